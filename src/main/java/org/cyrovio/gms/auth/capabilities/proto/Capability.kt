/*
 * Defines a proto2 message holding a capability's name, type and status, a repeated list of
 * visibility packages, and any unknown wire fields, along with its builder and binary adapter. The
 * companion ADAPTER sizes, encodes and decodes the message using tags 1, 2, 3 and 5. It hands the
 * enum fields to the CapabilityType and CapabilityStatus adapters and each list element to
 * VisibilityPackage.ADAPTER. Decoding keeps unrecognised tags and out-of-range enum numbers in
 * unknownFields, and encoding writes them back, so those bytes survive a round trip. Builder and
 * copy are the two ways to derive a new instance from an existing one.
 */
package org.cyrovio.gms.auth.capabilities.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Capability(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.CapabilityType#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val type: CapabilityType? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.CapabilityStatus#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val status: CapabilityStatus? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.VisibilityPackage#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    @JvmField
    val visibility: List<VisibilityPackage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Capability, Capability.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries every field and the unknown bytes across, so calling build() on the untouched
     * builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.type = type
        builder.status = status
        builder.visibility = visibility
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Capability) return false
        // Unknown fields take part in equality, so two messages whose known fields match but whose
        // retained bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (visibility != other.visibility) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed,
        // so a message whose hash really comes out as 0 is recomputed on every call. Each field is
        // folded in as result * 37 + fieldHash, with null counting as 0. For example, an
        // unknown-fields hash of 0 and a name hash of 5 give 0 * 37 + 5 = 5 before type is added.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + visibility.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty visibility list are left out, so a message with only status set
        // prints as Capability{status=STATUS_ALLOWED}. The name passes through sanitize before it
        // is printed.
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (status != null) result += """status=$status"""
        if (visibility.isNotEmpty()) result += """visibility=$visibility"""
        return result.joinToString(prefix = "Capability{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, including its unknown fields.
     */
    fun copy(
        name: String? = this.name,
        type: CapabilityType? = this.type,
        status: CapabilityStatus? = this.status,
        visibility: List<VisibilityPackage> = this.visibility,
        unknownFields: ByteString = this.unknownFields
    ): Capability = Capability(name, type, status, visibility, unknownFields)

    class Builder : Message.Builder<Capability, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var type: CapabilityType? = null

        @JvmField
        var status: CapabilityStatus? = null

        @JvmField
        var visibility: List<VisibilityPackage> = listOf()

        fun name(name: String?) = apply { this.name = name }

        fun type(type: CapabilityType?) = apply { this.type = type }

        fun status(status: CapabilityStatus?) = apply { this.status = status }

        // Rejects a list that contains null elements before storing it; assigning the public field
        // directly skips this check.
        fun visibility(visibility: List<VisibilityPackage>) = apply {
            checkElementsNotNull(visibility)
            this.visibility = visibility
        }

        // Unknown fields collected on the builder through addUnknownFields become the new
        // message's unknownFields.
        override fun build(): Capability = Capability(name, type, status, visibility,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Capability> = object : ProtoAdapter<Capability>(
            FieldEncoding.LENGTH_DELIMITED, 
            Capability::class, 
            "type.googleapis.com/Capability", 
            Syntax.PROTO_2, 
            null, 
            "account_state.proto"
        ) {
            // Must agree byte for byte with encode. Null singular fields and an empty list add
            // nothing, so a message with every field at its default sizes to just its unknown
            // bytes.
            override fun encodedSize(value: Capability): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += CapabilityType.ADAPTER.encodedSizeWithTag(2, value.type)
                size += CapabilityStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                size += VisibilityPackage.ADAPTER.asRepeated().encodedSizeWithTag(5, value.visibility)
                return size
            }

            // Writes the known fields in ascending tag order and appends the retained unknown
            // bytes last.
            override fun encode(writer: ProtoWriter, value: Capability) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                CapabilityType.ADAPTER.encodeWithTag(writer, 2, value.type)
                CapabilityStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                VisibilityPackage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.visibility)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so fields are written in
            // the opposite order here. This produces the same layout as the forward encode: tag 1
            // first and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: Capability) {
                writer.writeBytes(value.unknownFields)
                VisibilityPackage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.visibility)
                CapabilityStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                CapabilityType.ADAPTER.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Every field starts null or empty, so a tag absent from the input keeps its default.
            // When a singular tag appears more than once, the last occurrence wins.
            override fun decode(reader: ProtoReader): Capability {
                var name: String? = null
                var type: CapabilityType? = null
                var status: CapabilityStatus? = null
                val visibility = mutableListOf<VisibilityPackage>()
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes of this message, as bounded by
                    // beginMessage, have been consumed.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching CapabilityType constant is not dropped. It is
                        // recorded as a varint unknown field under tag 2 and type stays null, so
                        // re-encoding writes the number back.
                        2 -> try {
                            type = CapabilityType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Unmatched status numbers are kept under tag 3 in the same way as
                        // unmatched type numbers.
                        3 -> try {
                            status = CapabilityStatus.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each occurrence of tag 5 appends one decoded element, so the list keeps
                        // wire order.
                        5 -> visibility.add(VisibilityPackage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields runs after the loop and returns every byte set
                // aside by readUnknownField and addUnknownField.
                return Capability(
                    name = name,
                    type = type,
                    status = status,
                    visibility = visibility,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Drops the unknown bytes and redacts each visibility element through its own adapter;
            // name, type and status are returned unchanged.
            override fun redact(value: Capability): Capability = value.copy(
                visibility = value.visibility.redactElements(VisibilityPackage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers set up a fresh Builder inside a lambda, for example Capability.build {
         * status = CapabilityStatus.STATUS_ALLOWED }, and then builds it.
         */
        fun build(body: Builder.() -> Unit): Capability {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds a protobuf message with three fields: an optional byte field at tag 1, a repeated
 * nested-message field at tag 3 and a repeated byte field at tag 4. The companion ADAPTER converts
 * it to and from the wire format. Encoding runs encodedSize and one of the two encode overloads,
 * while decode gathers the fields and hands them to the constructor. Builder and copy create new
 * instances rather than changing one, and tags the adapter does not recognize survive a decode and
 * re-encode through unknownFields. Because an instance never changes, its hash code can be
 * computed once and cached in the base Message.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A null securePayload means tag 1 was absent, so it is neither written nor counted in the size.
 * The two list parameters are plain arguments that become the read-only properties declared below.
 */
class SecurePaymentsData(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 0, tag = 1)
    @JvmField
    val securePayload: ByteString? = null,
    secureFieldRefs: List<SecureFieldReference> = listOf(),
    secureDataEntries: List<ByteString> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecurePaymentsData, SecurePaymentsData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.SecureFieldReference#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    @JvmField
    val secureFieldRefs: List<SecureFieldReference> = immutableCopyOf("secureFieldRefs", secureFieldRefs)

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REPEATED, schemaIndex = 2)
    @JvmField
    val secureDataEntries: List<ByteString> = immutableCopyOf("secureDataEntries", secureDataEntries)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SecurePaymentsData> = object : ProtoAdapter<SecurePaymentsData>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePaymentsData::class,
            "type.googleapis.com/SecurePaymentsData",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Adds key, length and payload bytes for each field that is present. For example, a
            // 3-byte securePayload adds 1 key byte, 1 length byte and 3 data bytes, 5 in all,
            // while empty lists and a null payload add 0.
            override fun encodedSize(value: SecurePaymentsData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.securePayload)
                size += SecureFieldReference.ADAPTER.asRepeated().encodedSizeWithTag(3, value.secureFieldRefs)
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(4, value.secureDataEntries)
                return size
            }

            // Writes the fields in tag order 1, 3, 4, followed by the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: SecurePaymentsData) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.securePayload)
                SecureFieldReference.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.secureFieldRefs)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.secureDataEntries)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields are written here in
            // the opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SecurePaymentsData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.secureDataEntries)
                SecureFieldReference.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.secureFieldRefs)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.securePayload)
            }

            // Each occurrence of tag 3 or 4 appends one element to its list, while a repeated tag
            // 1 keeps only the last value read. forEachTag returns the bytes of every tag passed
            // to readUnknownField.
            override fun decode(reader: ProtoReader): SecurePaymentsData {
                var securePayload: ByteString? = null
                val secureFieldRefs = mutableListOf<SecureFieldReference>()
                val secureDataEntries = mutableListOf<ByteString>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> securePayload = ProtoAdapter.BYTES.decode(reader)
                        3 -> secureFieldRefs.add(SecureFieldReference.ADAPTER.decode(reader))
                        4 -> secureDataEntries.add(ProtoAdapter.BYTES.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePaymentsData(
                    securePayload = securePayload,
                    secureFieldRefs = secureFieldRefs,
                    secureDataEntries = secureDataEntries,
                    unknownFields = unknownFields
                )
            }

            // Redacts only the nested references, element by element, and drops the unknown
            // fields. securePayload and secureDataEntries are carried over unchanged.
            override fun redact(value: SecurePaymentsData): SecurePaymentsData = value.copy(
                secureFieldRefs = value.secureFieldRefs.redactElements(SecureFieldReference.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets callers configure a Builder inside a lambda and get the built message in a single
        // expression.
        inline fun build(body: Builder.() -> Unit): SecurePaymentsData = Builder().apply(body).build()
    }

    /**
     * Starts the builder from this message's current values, with its unknown fields appended, so
     * calling build() on an untouched builder yields an equal message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.securePayload = securePayload
        it.secureFieldRefs = secureFieldRefs
        it.secureDataEntries = secureDataEntries
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePaymentsData) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized data are not equal. Lists compare element by element, in order.
        if (unknownFields != other.unknownFields) return false
        if (securePayload != other.securePayload) return false
        if (secureFieldRefs != other.secureFieldRefs) return false
        if (secureDataEntries != other.secureDataEntries) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base message; 0 means not computed yet
        var result = super.hashCode
        // If the computed hash is itself 0, it is not cached and is recomputed on each call, which
        // gives the same value every time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (securePayload?.hashCode() ?: 0)
            result = result * 37 + secureFieldRefs.hashCode()
            result = result * 37 + secureDataEntries.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null payload and empty lists are left out, so an empty message prints as
        // "SecurePaymentsData{}".
        if (securePayload != null) result += "securePayload=$securePayload"
        if (secureFieldRefs.isNotEmpty()) result += "secureFieldRefs=$secureFieldRefs"
        if (secureDataEntries.isNotEmpty()) result += "secureDataEntries=$secureDataEntries"
        return result.joinToString(prefix = "SecurePaymentsData{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to this instance's value, so copy(securePayload = x) changes only
     * that field.
     */
    fun copy(
        securePayload: ByteString? = this.securePayload,
        secureFieldRefs: List<SecureFieldReference> = this.secureFieldRefs,
        secureDataEntries: List<ByteString> = this.secureDataEntries,
        unknownFields: ByteString = this.unknownFields,
    ): SecurePaymentsData = SecurePaymentsData(securePayload, secureFieldRefs, secureDataEntries, unknownFields)

    /**
     * Mutable counterpart used to assemble a message. Its setters return the builder for chaining,
     * and build() passes the fields through the constructor.
     */
    class Builder : Message.Builder<SecurePaymentsData, Builder>() {
        @JvmField
        var securePayload: ByteString? = null
        @JvmField
        var secureFieldRefs: List<SecureFieldReference> = emptyList()
        @JvmField
        var secureDataEntries: List<ByteString> = emptyList()

        fun securePayload(securePayload: ByteString?): Builder {
            this.securePayload = securePayload
            return this
        }

        fun secureFieldRefs(secureFieldRefs: List<SecureFieldReference>): Builder {
            // Rejects null elements, which Java callers can place in a list despite its Kotlin
            // element type.
            checkElementsNotNull(secureFieldRefs)
            this.secureFieldRefs = secureFieldRefs
            return this
        }

        fun secureDataEntries(secureDataEntries: List<ByteString>): Builder {
            checkElementsNotNull(secureDataEntries)
            this.secureDataEntries = secureDataEntries
            return this
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): SecurePaymentsData {
            return SecurePaymentsData(
                securePayload = securePayload,
                secureFieldRefs = secureFieldRefs,
                secureDataEntries = secureDataEntries,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

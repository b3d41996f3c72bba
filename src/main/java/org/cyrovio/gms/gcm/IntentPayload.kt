/*
 * Describes an intent-like record as a proto2 message with a class name, an action, two integer
 * fields and a repeated list of IntentExtra pairs, converted to and from bytes by the companion
 * ADAPTER. The adapter hands each extras element to IntentExtra.ADAPTER for sizing, encoding,
 * decoding and redaction, so any change to that message's layout carries through here. Decoding
 * gathers extras in a mutable list, which the constructor copies into an immutable one.
 * Unrecognised tags are kept as unknown fields and written after the known ones.
 */
package org.cyrovio.gms.gcm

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IntentPayload(
        @JvmField
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0) val className: String? = null,
        @JvmField
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1) val action: String? = null,
        @JvmField
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2) val launchType: Int? = null,
        extras: List<IntentExtra> = emptyList(),
        @JvmField
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4) val flags: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<IntentPayload, IntentPayload.Builder>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy of the constructor argument, so later changes to the mutable
     * list built during decode, or to a caller's list, do not alter this message.
     */
    @JvmField
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.gcm.IntentExtra#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
    val extras: List<IntentExtra> = immutableCopyOf("extras", extras)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.className = className
        builder.action = action
        builder.launchType = launchType
        // The builder gets the same immutable list instance, so the way to change elements is to
        // pass a new list through extras().
        builder.extras = extras
        builder.flags = flags
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntentPayload) return false
        if (unknownFields != other.unknownFields) return false
        if (className != other.className) return false
        if (action != other.action) return false
        if (launchType != other.launchType) return false
        // List equality compares element by element and in order, so the same extras in a
        // different order make the messages unequal.
        if (extras != other.extras) return false
        if (flags != other.flags) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the cached hash as not yet computed, so a result that truly comes out as zero
        // is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (className?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            // An integer field adds its own value and null adds 0, so a null launchType and a
            // launchType of 0 contribute the same amount.
            result = result * 37 + (launchType ?: 0)
            result = result * 37 + extras.hashCode()
            result = result * 37 + (flags ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (className != null) result += """className=${sanitize(className)}"""
        if (action != null) result += """action=${sanitize(action)}"""
        if (launchType != null) result += """launchType=$launchType"""
        // An empty extras list is left out of the text just like a null scalar. Each element
        // prints through IntentExtra.toString.
        if (extras.isNotEmpty()) result += """extras=$extras"""
        if (flags != null) result += """flags=$flags"""
        return result.joinToString(prefix = "IntentPayload{", separator = ", ", postfix = "}")
    }

    fun copy(
            className: String? = this.className,
            action: String? = this.action,
            launchType: Int? = this.launchType,
            extras: List<IntentExtra> = this.extras,
            flags: Int? = this.flags,
            unknownFields: ByteString = this.unknownFields
    ): IntentPayload = IntentPayload(className, action, launchType, extras, flags, unknownFields)

    class Builder : Message.Builder<IntentPayload, Builder>() {
        @JvmField
        var className: String? = null

        @JvmField
        var action: String? = null

        @JvmField
        var launchType: Int? = null

        @JvmField
        var extras: List<IntentExtra> = emptyList()

        @JvmField
        var flags: Int? = null

        fun className(className: String?): Builder {
            this.className = className
            return this
        }

        fun action(action: String?): Builder {
            this.action = action
            return this
        }

        fun launchType(launchType: Int?): Builder {
            this.launchType = launchType
            return this
        }

        fun extras(extras: List<IntentExtra>): Builder {
            // Rejects a list that holds a null element here, at the call, rather than later when
            // the message is built.
            checkElementsNotNull(extras)
            this.extras = extras
            return this
        }

        fun flags(flags: Int?): Builder {
            this.flags = flags
            return this
        }

        override fun build(): IntentPayload = IntentPayload(
                className = className,
                action = action,
                launchType = launchType,
                extras = extras,
                flags = flags,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntentPayload> = object : ProtoAdapter<IntentPayload>(
                FieldEncoding.LENGTH_DELIMITED,
                IntentPayload::class,
                "type.googleapis.com/social.boq.notifications.gmscoreapi.IntentPayload",
                Syntax.PROTO_2,
                null,
                "gnots.proto"
        ) {
            override fun encodedSize(value: IntentPayload): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.className)
                size += STRING.encodedSizeWithTag(2, value.action)
                size += INT32.encodedSizeWithTag(3, value.launchType)
                // The repeated adapter sizes each extra as its own tag-4 record and gives 0 for an
                // empty list. Because INT32 uses varints, a negative launchType or flags costs 10
                // bytes plus the tag byte, while a value of 1 costs 2 bytes in total.
                size += IntentExtra.ADAPTER.asRepeated().encodedSizeWithTag(4, value.extras)
                size += INT32.encodedSizeWithTag(5, value.flags)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntentPayload) {
                STRING.encodeWithTag(writer, 1, value.className)
                STRING.encodeWithTag(writer, 2, value.action)
                INT32.encodeWithTag(writer, 3, value.launchType)
                IntentExtra.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.extras)
                INT32.encodeWithTag(writer, 5, value.flags)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order because ReverseProtoWriter fills from the
            // end, giving the same bytes as the forward encode: tags 1 to 5 and then the unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: IntentPayload) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 5, value.flags)
                IntentExtra.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.extras)
                INT32.encodeWithTag(writer, 3, value.launchType)
                STRING.encodeWithTag(writer, 2, value.action)
                STRING.encodeWithTag(writer, 1, value.className)
            }

            override fun decode(reader: ProtoReader): IntentPayload {
                var className: String? = null
                var action: String? = null
                var launchType: Int? = null
                val extras = mutableListOf<IntentExtra>()
                var flags: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> className = STRING.decode(reader)
                        2 -> action = STRING.decode(reader)
                        3 -> launchType = INT32.decode(reader)
                        // Each tag-4 occurrence appends one decoded extra, keeping wire order. A
                        // scalar tag that repeats keeps only its last value.
                        4 -> extras.add(IntentExtra.ADAPTER.decode(reader))
                        5 -> flags = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntentPayload(
                        className = className,
                        action = action,
                        launchType = launchType,
                        extras = extras,
                        flags = flags,
                        unknownFields = unknownFields
                )
            }

            // Each extra goes through IntentExtra's redact, which clears only its unknown fields.
            // This message's unknown fields are dropped too, and the scalar fields stay as they
            // are.
            override fun redact(value: IntentPayload): IntentPayload = value.copy(
                    extras = value.extras.redactElements(IntentExtra.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a fresh Builder and then builds it, e.g. build { action = "a";
         * extras = listOf(e) }.
         */
        fun build(body: Builder.() -> Unit): IntentPayload {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds one optional string key and one optional string value as a proto2 message, and converts it
 * to and from the protobuf wire format through the companion ADAPTER. When decoding, tags other
 * than 1 and 2 are kept as unknown fields, so re-encoding writes them back out. The Builder and
 * copy both end in the primary constructor. hashCode is worked out once and then cached in the
 * base class.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IntentExtra(
        @JvmField
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0) val key: String? = null,
        @JvmField
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", declaredName = "value", schemaIndex = 1)
        val value_: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<IntentExtra, IntentExtra.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntentExtra) return false
        // Unknown fields count toward equality, so two messages with the same key and value_ are
        // unequal if their kept bytes differ.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero in the inherited slot means not yet computed, so a hash that truly comes out as
        // zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes each string before it goes into the text, and null fields are left out,
        // so an empty message prints IntentExtra{}.
        if (key != null) result += """key=${sanitize(key)}"""
        if (value_ != null) result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "IntentExtra{", separator = ", ", postfix = "}")
    }

    fun copy(key: String? = this.key, value_: String? = this.value_, unknownFields: ByteString = this.unknownFields): IntentExtra = IntentExtra(key, value_, unknownFields)

    class Builder : Message.Builder<IntentExtra, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var value_: String? = null

        fun key(key: String?): Builder {
            this.key = key
            return this
        }

        fun value_(value_: String?): Builder {
            this.value_ = value_
            return this
        }

        override fun build(): IntentExtra = IntentExtra(
                key = key,
                value_ = value_,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntentExtra> = object : ProtoAdapter<IntentExtra>(
                FieldEncoding.LENGTH_DELIMITED,
                IntentExtra::class,
                "type.googleapis.com/social.boq.notifications.gmscoreapi.IntentExtra",
                Syntax.PROTO_2,
                null,
                "gnots.proto"
        ) {
            override fun encodedSize(value: IntentExtra): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for null, so unset fields cost nothing. A key of
                // "a" costs 3 bytes: one tag byte, one length byte and one data byte.
                size += STRING.encodedSizeWithTag(1, value.key)
                size += STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntentExtra) {
                STRING.encodeWithTag(writer, 1, value.key)
                STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first
            // and tag 1 last gives the same byte order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: IntentExtra) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 2, value.value_)
                STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): IntentExtra {
                var key: String? = null
                var value_: String? = null
                // If a tag repeats, the later value replaces the earlier one. Other tags are read
                // into the ByteString that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = STRING.decode(reader)
                        2 -> value_ = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntentExtra(
                        key = key,
                        value_ = value_,
                        unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction drops only the unknown fields and keeps
            // key and value_ as they are.
            override fun redact(value: IntentExtra): IntentExtra = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and then builds it, e.g. build { key = "k"; value_ =
         * "v" }.
         */
        fun build(body: Builder.() -> Unit): IntentExtra {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Carries a required type string and a required byte blob as a proto2 message. ADAPTER converts it
 * to and from protobuf wire format and keeps unrecognised tags as raw bytes. Both decoding and
 * Builder.build() refuse to produce an instance when either field is missing, so every constructed
 * BinaryPayload has both values. Equality, hashing and toString cover both fields, and equality
 * and hashing also cover the unknown bytes.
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
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BinaryPayload(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0
    )
    val type: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REQUIRED,
        declaredName = "data",
        schemaIndex = 1
    )
    val data_: ByteString,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BinaryPayload, BinaryPayload.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder() = Builder().also {
        it.type = type
        it.data_ = data_
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BinaryPayload) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Both fields are non-null by type, so no null fallback is needed, unlike in optional
            // messages.
            result = result * 37 + type.hashCode()
            result = result * 37 + data_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed. The bytes use ByteString's own toString, while the type
        // goes through sanitize.
        result += """type=${sanitize(type)}"""
        result += """data_=$data_"""
        return result.joinToString(prefix = "BinaryPayload{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: String = this.type,
        data_: ByteString = this.data_,
        unknownFields: ByteString = this.unknownFields
    ): BinaryPayload = BinaryPayload(type, data_, unknownFields)

    /**
     * Builder fields are nullable even though the message's fields are not, so build() can detect
     * a field that was never set.
     */
    class Builder : Message.Builder<BinaryPayload, Builder>() {
        @JvmField
        var type: String? = null

        @JvmField
        var data_: ByteString? = null

        fun type(type: String) = apply {
            this.type = type
        }

        fun data_(data_: ByteString) = apply {
            this.data_ = data_
        }

        // Throws the exception returned by missingRequiredFields, naming the first unset field
        // checked, type before data_.
        override fun build(): BinaryPayload {
            return BinaryPayload(
                type = type ?: throw missingRequiredFields(type, "type"),
                data_ = data_ ?: throw missingRequiredFields(data_, "data_"),
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BinaryPayload> = object : ProtoAdapter<BinaryPayload>(
            FieldEncoding.LENGTH_DELIMITED, 
            BinaryPayload::class, 
            "type.googleapis.com/social.boq.notifications.gmscoreapi.BinaryPayload", 
            Syntax.PROTO_2, 
            null, 
            "gnots.proto"
        ) {
            // Both fields are always present, so the size always includes both tags plus the
            // unknown bytes.
            override fun encodedSize(value: BinaryPayload): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) +
                ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_) 

            override fun encode(writer: ProtoWriter, value: BinaryPayload) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are reversed because the reverse writer prepends; the final byte order is
            // field 1, field 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: BinaryPayload) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): BinaryPayload {
                var type: String? = null
                var data_: ByteString? = null
                // Any tag other than 1 or 2 is kept via readUnknownField; a repeated tag
                // overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> data_ = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A payload lacking either tag fails here rather than yielding a partial object;
                // the missing data field is reported under the name data, while the Builder
                // reports data_.
                return BinaryPayload(
                    type = type ?: throw missingRequiredFields(type, "type"),
                    data_ = data_ ?: throw missingRequiredFields(data_, "data"),
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are removed; the type and data are kept, since neither is marked
            // redacted.
            override fun redact(value: BinaryPayload): BinaryPayload = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Unlike the optional case, this throws when the lambda leaves type or data_ unset.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

/*
 * Holds a protobuf message with an optional nested AnswerInfo under tag 1 and an optional uint32
 * theme under tag 2, and converts it to and from bytes through the Wire library. Instances are
 * immutable, and changes go through Builder, copy or newBuilder, each of which carries over the
 * unknown fields read from the input. ADAPTER does all sizing, encoding, decoding and redaction,
 * and hands the nested AnswerInfo to AnswerInfo.ADAPTER. A null field is left out of the bytes and
 * of toString, and two nulls count as equal.
 */
package org.cyrovio.gms.googlehelp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ResponseContent(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.googlehelp.AnswerInfo#ADAPTER", schemaIndex = 0)
    @JvmField
    val info: AnswerInfo? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", schemaIndex = 1)
    @JvmField
    val theme: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseContent, ResponseContent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.info = info
        builder.theme = theme
        // Copying the unknown fields keeps tags this class does not know, so a message rebuilt
        // from this builder encodes them again unchanged.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseContent) return false
        // Unknown bytes are part of equality, so two messages with the same info and theme but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        if (theme != other.theme) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example an unknownFields hash of 5, a null info and a theme of 2 give
            // (5*37+0)*37+2 = 6847.
            result = result * 37 + (info?.hashCode() ?: 0)
            result = result * 37 + (theme?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (info != null) result += """info=$info"""
        if (theme != null) result += """theme=$theme"""
        return result.joinToString(prefix = "ResponseContent{", separator = ", ", postfix = "}")
    }

    fun copy(
        info: AnswerInfo? = this.info,
        theme: Int? = this.theme,
        unknownFields: ByteString = this.unknownFields,
    ): ResponseContent = ResponseContent(info, theme, unknownFields)

    class Builder : Message.Builder<ResponseContent, Builder>() {
        @JvmField
        var info: AnswerInfo? = null

        @JvmField
        var theme: Int? = null

        fun info(info: AnswerInfo?): Builder {
            this.info = info
            return this
        }

        fun theme(theme: Int?): Builder {
            this.theme = theme
            return this
        }

        override fun build(): ResponseContent {
            return ResponseContent(
                info = info,
                theme = theme,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseContent> = object : ProtoAdapter<ResponseContent>(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseContent::class,
            "type.googleapis.com/ResponseContent",
            Syntax.PROTO_2,
            null,
            "help.proto"
        ) {
            override fun encodedSize(value: ResponseContent): Int {
                // The size is the unknown bytes plus each present field with its tag and any
                // length prefix; encodedSizeWithTag gives 0 for a null field, so absent fields add
                // nothing.
                var size = value.unknownFields.size
                size += AnswerInfo.ADAPTER.encodedSizeWithTag(1, value.info)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.theme)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseContent) {
                AnswerInfo.ADAPTER.encodeWithTag(writer, 1, value.info)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.theme)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown fields
            // first and tag 1 last yields the same byte order as the forward encode: tag 1, then
            // tag 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ResponseContent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.theme)
                AnswerInfo.ADAPTER.encodeWithTag(writer, 1, value.info)
            }

            override fun decode(reader: ProtoReader): ResponseContent {
                var info: AnswerInfo? = null
                var theme: Int? = null
                // forEachTag reads to the end of this message and returns the bytes of every tag
                // sent to readUnknownField; if a known tag repeats, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info = AnswerInfo.ADAPTER.decode(reader)
                        // UINT32 yields a signed Int, so a value above Int.MAX_VALUE comes out
                        // negative, for example 4294967295 reads as -1.
                        2 -> theme = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResponseContent(
                    info = info,
                    theme = theme,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes the unknown fields and redacts the nested info through its own
            // adapter, but keeps theme as it is.
            override fun redact(value: ResponseContent): ResponseContent = value.copy(
                info = value.info?.let(AnswerInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies body to a fresh Builder and builds it; for example build { theme = 3 } gives a
         * message with only theme set and no info.
         */
        inline fun build(body: Builder.() -> Unit): ResponseContent = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}

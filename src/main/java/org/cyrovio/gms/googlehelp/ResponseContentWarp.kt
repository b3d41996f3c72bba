/*
 * Wraps one optional ResponseContent under tag 1 as a message of its own, so that content travels
 * as a nested length-delimited field through the Wire library. ADAPTER does all sizing, encoding,
 * decoding and redaction, and passes the inner message to ResponseContent.ADAPTER for each of
 * these steps. Any tag other than 1 is kept as raw unknown bytes and written back after the
 * content. Builder, copy and newBuilder carry the unknown fields along, so an edited message
 * re-encodes them unchanged.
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

class ResponseContentWarp(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.googlehelp.ResponseContent#ADAPTER", schemaIndex = 0)
    @JvmField
    val content: ResponseContent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseContentWarp, ResponseContentWarp.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.content = content
        // Without this step a message rebuilt from the builder would lose the tags this class does
        // not decode.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseContentWarp) return false
        // Unknown bytes count in equality, so wrappers with equal content but different unknown
        // fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed, so a hash that really is 0 is recomputed on each
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null content adds 0; for example an unknownFields hash of 7 and no content give
            // 7*37 = 259.
            result = result * 37 + (content?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (content != null) result += """content=$content"""
        return result.joinToString(prefix = "ResponseContentWarp{", separator = ", ", postfix = "}")
    }

    fun copy(content: ResponseContent? = this.content, unknownFields: ByteString = this.unknownFields):
            ResponseContentWarp = ResponseContentWarp(content, unknownFields)

    class Builder : Message.Builder<ResponseContentWarp, Builder>() {
        @JvmField
        var content: ResponseContent? = null

        fun content(content: ResponseContent?): Builder {
            this.content = content
            return this
        }

        override fun build(): ResponseContentWarp {
            return ResponseContentWarp(
                content = content,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseContentWarp> = object : ProtoAdapter<ResponseContentWarp>(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseContentWarp::class,
            "type.googleapis.com/ResponseContentWarp",
            Syntax.PROTO_2,
            null,
            "help.proto"
        ) {
            override fun encodedSize(value: ResponseContentWarp): Int {
                var size = value.unknownFields.size
                // For example, content that encodes to 5 bytes adds one key byte for tag 1, one
                // length byte and the 5 bytes, so 7 in all when there are no unknown fields.
                size += ResponseContent.ADAPTER.encodedSizeWithTag(1, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseContentWarp) {
                ResponseContent.ADAPTER.encodeWithTag(writer, 1, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so writing unknown bytes before the content
            // leaves the content first in the output, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResponseContentWarp) {
                writer.writeBytes(value.unknownFields)
                ResponseContent.ADAPTER.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): ResponseContentWarp {
                var content: ResponseContent? = null
                // Reads until this message ends and collects every tag other than 1 as unknown
                // bytes; if tag 1 appears twice, the later content replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ResponseContent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResponseContentWarp(
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown fields and redacts the inner content, which in turn
            // redacts its own info and drops its own unknown fields.
            override fun redact(value: ResponseContentWarp): ResponseContentWarp = value.copy(
                content = value.content?.let(ResponseContent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies body to a new Builder and builds it; for example build { content = c } wraps c
         * with no unknown fields.
         */
        inline fun build(body: Builder.() -> Unit): ResponseContentWarp =
            Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}

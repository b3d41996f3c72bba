/*
 * Defines a proto2 message holding one optional string at tag 3, following the same Wire pattern
 * as UIInfo. Instances are immutable and change through copy or through newBuilder and build.
 * ADAPTER measures, writes and reads that single tag. Any other tag, including 1 or 2, is kept as
 * unknownFields, so a decode-then-encode round trip preserves it.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * url is null when tag 3 is absent. An empty string is a present value and is still written.
 */
class URL(
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val url: String? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<URL, URL.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, just as in UIInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is URL) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is cached like in UIInfo, and an absent url contributes 0.
            result = result * 37 + (url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The url text passes through Wire's sanitize before being embedded, unlike the raw
        // numbers in UIInfo's toString.
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "URL{", separator = ", ", postfix = "}")
    }

    fun copy(url: String? = this.url, unknownFields: ByteString = this.unknownFields): URL =
        URL(url, unknownFields)

    class Builder : Message.Builder<URL, Builder>() {
        @JvmField
        var url: String? = null

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        override fun build(): URL {
            return URL(
                url = url,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {

        /**
         * 通过构建代码块创建消息
         *
         * @param body 构建代码块
         */
        inline fun build(body: Builder.() -> Unit): URL = Builder().apply(body).build()

        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER = object : ProtoAdapter<URL>(
            FieldEncoding.LENGTH_DELIMITED,
            URL::class,
            "type.googleapis.com/URL",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: URL): Int {
                var size = value.unknownFields.size
                // Tag 3 with a length-delimited wire type needs a one-byte key, so url="abc" adds
                // 1 key byte, 1 length byte and 3 payload bytes, for 5. A null url adds 0. The
                // length counts UTF-8 bytes, so a non-ASCII character can take more than one.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: URL) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields go into the reverse buffer first so they land after tag 3 in the
            // output, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: URL) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            }

            override fun decode(reader: ProtoReader): URL {
                var url: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 3 repeats, the last string read is the one kept.
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return URL(
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // The url string is kept and only the unknown bytes are cleared.
            override fun redact(value: URL): URL {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}

/*
 * Defines a proto2 message that nests one optional URL message at tag 1, encoded as a key, a
 * length prefix and the URL's own bytes. Every adapter step hands the nested part to URL.ADAPTER.
 * encodedSize adds the URL's size plus key and prefix, both encoders write through that adapter,
 * and decode passes the embedded bytes to URL.ADAPTER.decode. Builder, copy, equality and hashing
 * follow the same pattern as URL, with the nested message compared and hashed by its own methods.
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
import okio.ByteString

/**
 * 封装 [URL]
 */
class URLWrapper(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.URL#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val url: URL? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<URLWrapper, URLWrapper.Builder>(ADAPTER, unknownFields) {

    /**
     * The nested URL is passed to the builder as the same object, together with the wrapper's
     * unknown bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The url comparison uses URL.equals, which also compares that message's unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is URLWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Prints the nested message through URL.toString, so the output looks like
        // URLWrapper{url=URL{url=abc}}.
        if (url != null) result += """url=$url"""
        return result.joinToString(prefix = "URLWrapper{", separator = ", ", postfix = "}")
    }

    fun copy(url: URL? = this.url, unknownFields: ByteString = this.unknownFields): URLWrapper =
        URLWrapper(url, unknownFields)

    class Builder : Message.Builder<URLWrapper, Builder>() {
        @JvmField
        var url: URL? = null

        fun url(url: URL?): Builder {
            this.url = url
            return this
        }

        override fun build(): URLWrapper {
            return URLWrapper(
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
        inline fun build(body: Builder.() -> Unit): URLWrapper = Builder().apply(body).build()

        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER = object : ProtoAdapter<URLWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            URLWrapper::class,
            "type.googleapis.com/URLWrapper",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: URLWrapper): Int {
                var size = value.unknownFields.size
                // A nested URL with url="abc" is 5 bytes (see URL), and this adds one key byte and
                // one length byte, for 7 in total. A null url adds 0.
                size += URL.ADAPTER.encodedSizeWithTag(1, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: URLWrapper) {
                URL.ADAPTER.encodeWithTag(writer, 1, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // The wrapper's unknown bytes are written first into the reverse buffer so that they
            // follow the nested URL in the final output.
            override fun encode(writer: ReverseProtoWriter, value: URLWrapper) {
                writer.writeBytes(value.unknownFields)
                URL.ADAPTER.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): URLWrapper {
                var url: URL? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the earlier nested URL instead of merging into
                        // it.
                        1 -> url = URL.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return URLWrapper(
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested URL through URL.ADAPTER.redact, which clears its
            // unknown bytes too. A null url stays null.
            override fun redact(value: URLWrapper): URLWrapper {
                return value.copy(
                    url = value.url?.let(URL.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}

/*
 * Holds a protobuf message with two optional strings, url at tag 1 and basePath at tag 2, and
 * converts it to and from the wire format through the companion ADAPTER. decode reads tags into
 * local variables and builds an instance from them. encodedSize and the two encode methods write
 * the fields back out, keeping any unrecognized bytes in unknownFields. Builder, newBuilder and
 * copy each create a new instance, since the message itself never changes, and that lets its hash
 * code be cached.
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

class ServerEndpoint(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
    @JvmField
    val url: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
    @JvmField
    val basePath: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServerEndpoint, ServerEndpoint.Builder>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ServerEndpoint> = object : ProtoAdapter<ServerEndpoint>(
            FieldEncoding.LENGTH_DELIMITED,
            ServerEndpoint::class,
            "type.googleapis.com/ServerEndpoint",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null field contributes 0 bytes. For a url of "ab", the total is 1 key byte, 1
            // length byte and 2 UTF-8 bytes, 4 in all.
            override fun encodedSize(value: ServerEndpoint): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.basePath)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ServerEndpoint) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.basePath)
                writer.writeBytes(value.unknownFields)
            }

            // Written last to first because the reverse writer prepends, which gives the same
            // layout as the forward encode: tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ServerEndpoint) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.basePath)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            // If a tag appears more than once, the last value read wins. Any other tag is read as
            // unknown, and its bytes come back from forEachTag.
            override fun decode(reader: ProtoReader): ServerEndpoint {
                var url: String? = null
                var basePath: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> basePath = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServerEndpoint(
                    url = url,
                    basePath = basePath,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown fields; url and basePath are kept as they are.
            override fun redact(value: ServerEndpoint): ServerEndpoint = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): ServerEndpoint = Builder().apply(body).build()
    }

    override fun newBuilder(): Builder = Builder().also {
        it.url = url
        it.basePath = basePath
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServerEndpoint) return false
        // Unrecognized bytes count toward equality, not only the two strings.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (basePath != other.basePath) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base message; 0 means not computed yet
        var result = super.hashCode
        // A hash that computes to 0 is not cached, so it is recomputed on each call with the same
        // result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (basePath?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters such as commas and braces in the value, so they cannot be
        // confused with the surrounding "{...}" and separator format.
        if (url != null) result += "url=" + sanitize(url)
        if (basePath != null) result += "basePath=" + sanitize(basePath)
        return result.joinToString(prefix = "ServerEndpoint{", separator = ", ", postfix = "}")
    }

    /**
     * Any omitted argument keeps this instance's value.
     */
    fun copy(
        url: String? = this.url,
        basePath: String? = this.basePath,
        unknownFields: ByteString = this.unknownFields,
    ): ServerEndpoint = ServerEndpoint(url, basePath, unknownFields)

    /**
     * Neither field is validated, and a field left null is absent from the encoded output.
     */
    class Builder : Message.Builder<ServerEndpoint, Builder>() {
        @JvmField
        var url: String? = null
        @JvmField
        var basePath: String? = null

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun basePath(basePath: String?): Builder {
            this.basePath = basePath
            return this
        }

        override fun build(): ServerEndpoint {
            return ServerEndpoint(
                url = url,
                basePath = basePath,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

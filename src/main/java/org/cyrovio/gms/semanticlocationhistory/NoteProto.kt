/*
 * Holds one optional text string at tag 1 as a proto2 message and converts it to and from protobuf
 * bytes with Wire. The companion ADAPTER reads the string and keeps any other tags as raw
 * unknownFields, writing them back after the string. Builder and copy produce changed instances.
 */
package org.cyrovio.gms.semanticlocationhistory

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

class NoteProto(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NoteProto, NoteProto.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.content = content
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so notes with the same content can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoteProto) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Cached in the inherited field and recomputed while it is 0; a null content adds 0 to the
     * unknownFields hash times 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (content?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The content goes through sanitize before printing, and a null content prints as NoteProto{}.
     */
    override fun toString(): String = buildList {
        if (content != null) add("content=${sanitize(content)}")
    }.joinToString(prefix = "NoteProto{", separator = ", ", postfix = "}")

    fun copy(content: String? = this.content, unknownFields: ByteString = this.unknownFields):
            NoteProto = NoteProto(content, unknownFields)

    class Builder : Message.Builder<NoteProto, Builder>() {
        @JvmField
        var content: String? = null

        fun content(content: String?) = apply { this.content = content }

        override fun build(): NoteProto = NoteProto(content, buildUnknownFields())
    }

    companion object {
        @JvmField
        @Suppress("Unchecked_Cast")
        val ADAPTER: ProtoAdapter<NoteProto> = object : ProtoAdapter<NoteProto>(
            FieldEncoding.LENGTH_DELIMITED,
            NoteProto::class,
            "type.googleapis.com/semanticlocationhistory.NoteProto",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // The string is sized in UTF-8 plus its key and length prefix: content "hi" costs 1
            // key byte, 1 length byte and 2 data bytes, 4 in total, while null costs 0.
            override fun encodedSize(`value`: NoteProto): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NoteProto) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the back, so unknown bytes are written first to end
            // up after the string.
            override fun encode(writer: ReverseProtoWriter, `value`: NoteProto) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): NoteProto {
                var `content`: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier string, so the last one read
                        // wins.
                        1 -> `content` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NoteProto(
                    content = `content`,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are cleared; the content is left unchanged.
            override fun redact(`value`: NoteProto): NoteProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds a note from a fresh Builder configured by the lambda.
         */
        inline fun build(body: NoteProto.Builder.() -> Unit) = Builder().apply(body).build()
    }
}

/*
 * Holds an optional integer id, an optional url string and one more optional integer as a proto2
 * message under tags 2, 3 and 4, serialized by the Wire runtime through ADAPTER. Tags it does not
 * recognize, tag 1 included, are kept as raw bytes in unknownFields and written back after the
 * known fields. Instances are immutable, so new values come from copy or from newBuilder followed
 * by Builder.build. The size, forward-encode, reverse-encode and decode paths must list the same
 * tags with the same adapters, or the computed size and the written bytes disagree.
 */
package org.cyrovio.gms.games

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

class UploadLinkInfo(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0, tag = 2)
    @JvmField val id: Int? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 3)
    @JvmField val url: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2, tag = 4)
    @JvmField val unknownFileInt4: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadLinkInfo, UploadLinkInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies all three fields and the unknown bytes, so build on the returned builder gives a
     * message equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.id = id
        it.url = url
        it.unknownFileInt4 = unknownFileInt4
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadLinkInfo)
            return false
        return unknownFields == other.unknownFields &&
            id == other.id && url == other.url && unknownFileInt4 == other.unknownFileInt4
    }

    /**
     * The result is cached in the inherited hashCode field, and a hash of exactly 0 is recomputed
     * on every call. With u as the unknown-field hash and only id = 7 set, it gives ((u*37 + 7)*37
     * + 0)*37 + 0.
     */
    override fun hashCode() = hashCode.takeIf { it != 0 } ?: ((((unknownFields.hashCode() * 37 +
        (id?.hashCode() ?: 0)) * 37 +
        (url?.hashCode() ?: 0)) * 37 +
        (unknownFileInt4?.hashCode() ?: 0))).also { hashCode = it }

    /**
     * Absent fields are skipped. The url goes through Wire's sanitize, which escapes characters
     * that could be mistaken for the braces and commas of this format.
     */
    override fun toString() = "UploadLinkInfo{" + buildList {
        id?.let { add("id=$it") }
        url?.let { add("url=${sanitize(it)}") }
        unknownFileInt4?.let { add("unknownFileInt4=$it") }
    }.joinToString(", ") + "}"

    fun copy(
        id: Int? = this.id,
        url: String? = this.url,
        unknownFileInt4: Int? = this.unknownFileInt4,
        unknownFields: ByteString = this.unknownFields,
    ): UploadLinkInfo {
        return UploadLinkInfo(id, url, unknownFileInt4, unknownFields)
    }

    class Builder : Message.Builder<UploadLinkInfo, Builder>() {
        var id: Int? = null
        var url: String? = null
        var unknownFileInt4: Int? = null

        fun id(value: Int?) = apply { this.id = value }
        fun url(value: String?) = apply { this.url = value }
        fun unknownFileInt4(value: Int?) = apply { this.unknownFileInt4 = value }
        override fun build() = UploadLinkInfo(id, url, unknownFileInt4, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UploadLinkInfo> = object : ProtoAdapter<UploadLinkInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UploadLinkInfo::class,
            "type.googleapis.com/google.play.games.games.v1.UploadLinkInfo",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            // Each null field adds 0. A url of "abc" adds 5 bytes: key 26 for tag 3 with the
            // length-delimited type, a length byte of 3, then the three UTF-8 bytes. An id of 7
            // adds 2 bytes.
            override fun encodedSize(value: UploadLinkInfo) =
                INT32.encodedSizeWithTag(2, value.id) +
                    STRING.encodedSizeWithTag(3, value.url) +
                    INT32.encodedSizeWithTag(4, value.unknownFileInt4) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UploadLinkInfo) {
                INT32.encodeWithTag(writer, 2, value.id)
                STRING.encodeWithTag(writer, 3, value.url)
                INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so fields are written in descending
            // tag order with unknown bytes first, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UploadLinkInfo) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                STRING.encodeWithTag(writer, 3, value.url)
                INT32.encodeWithTag(writer, 2, value.id)
            }

            override fun decode(reader: ProtoReader): UploadLinkInfo {
                var id: Int? = null
                var url: String? = null
                var unknownFileInt4: Int? = null
                // A repeated tag keeps the last value read. Unrecognized tags, including 1, are
                // gathered into the ByteString that forEachTag returns.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    2 -> id = INT32.decode(reader)
                    3 -> url = STRING.decode(reader)
                    4 -> unknownFileInt4 = INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UploadLinkInfo(id, url, unknownFileInt4, unknownFields)
            }

            // Only the unknown bytes are cleared; id and url are not marked redacted and pass
            // through unchanged.
            override fun redact(value: UploadLinkInfo) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds in one expression, e.g. build { id = 2; url = "x" }.
         */
        inline fun build(body: UploadLinkInfo.Builder.() -> Unit) =
            UploadLinkInfo.Builder().apply(body).build()
    }
}

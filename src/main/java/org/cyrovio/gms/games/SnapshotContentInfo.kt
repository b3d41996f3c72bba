/*
 * Holds where and how a snapshot's content is stored, as four optional string and integer fields
 * in an immutable proto2 message that the Wire library reads and writes. ADAPTER decodes bytes
 * into the constructor and keeps unrecognized tags as unknownFields, and encode writes the known
 * tags 1 to 4 followed by those kept bytes. newBuilder, the Builder setters and build let a caller
 * change fields while the unknown bytes travel along unchanged.
 */
package org.cyrovio.gms.games

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Null means the field is absent on the wire; size is a signed 64-bit value, so nothing here stops
 * it from being negative.
 */
class SnapshotContentInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val token: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val contentHash: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
    )
    val size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SnapshotContentInfo, SnapshotContentInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Carries the unknown bytes across, so newBuilder().build() equals the original.
     */
    public override fun newBuilder(): Builder = Builder().also {
        it.token = token
        it.url = url
        it.contentHash = contentHash
        it.size = size
        it.addUnknownFields(unknownFields)
    }

    /**
     * Unknown fields are compared first, so a differing unrecognized tag makes otherwise identical
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SnapshotContentInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (url != other.url) return false
        if (contentHash != other.contentHash) return false
        if (size != other.size) return false
        return true
    }

    /**
     * Cached once per instance because the fields never change; a computed value of zero cannot be
     * told apart from the unset marker and is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (contentHash?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are skipped, so a message with only size 300 prints as
     * SnapshotContentInfo{size=300}; strings pass through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=${sanitize(token)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (contentHash != null) result += """contentHash=${sanitize(contentHash)}"""
        if (size != null) result += """size=$size"""
        return result.joinToString(prefix = "SnapshotContentInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value, unknownFields included.
     */
    fun copy(
        token: String? = this.token,
        url: String? = this.url,
        contentHash: String? = this.contentHash,
        size: Long? = this.size,
        unknownFields: ByteString = this.unknownFields,
    ): SnapshotContentInfo = SnapshotContentInfo(token, url, contentHash, size, unknownFields)

    /**
     * Setters return the builder for chaining; build reads the fields at call time and can be
     * called repeatedly.
     */
    class Builder : Message.Builder<SnapshotContentInfo, Builder>() {
        @JvmField
        var token: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var contentHash: String? = null

        @JvmField
        var size: Long? = null

        fun token(token: String?): Builder {
            this.token = token
            return this
        }

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun contentHash(contentHash: String?): Builder {
            this.contentHash = contentHash
            return this
        }

        fun size(size: Long?): Builder {
            this.size = size
            return this
        }

        // The unknown bytes come from buildUnknownFields, which is filled by addUnknownFields in
        // newBuilder.
        public override fun build(): SnapshotContentInfo = SnapshotContentInfo(
            token = token,
            url = url,
            contentHash = contentHash,
            size = size,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SnapshotContentInfo> = object :
            ProtoAdapter<SnapshotContentInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                SnapshotContentInfo::class, 
                "type.googleapis.com/google.play.games.games.v1.SnapshotContentInfo", 
                PROTO_2, 
                null, 
                "snapshot.proto"
            ) {
            // Each present field adds its key plus its payload, and null fields add nothing. For
            // example, size 300 costs three bytes: one key byte (tag 4 with the varint type,
            // giving 32) and two varint bytes, since 300 exceeds 127. A string adds a key, a
            // length varint and its UTF-8 bytes.
            override fun encodedSize(value: SnapshotContentInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contentHash)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.size)
                return size
            }

            // Writes the tags in ascending order, then the unknown bytes unchanged; encodedSize
            // must match this output.
            override fun encode(writer: ProtoWriter, value: SnapshotContentInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contentHash)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.size)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode: the reverse writer prepends, so the unknown bytes go
            // first and the tags follow in descending order to end up in the same final layout.
            override fun encode(writer: ReverseProtoWriter, value: SnapshotContentInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contentHash)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            // Tags 1 to 4 are read into locals; every other tag is handed to readUnknownField, and
            // those bytes are what forEachTag returns. If a tag appears twice, the later value
            // replaces the earlier one.
            override fun decode(reader: ProtoReader): SnapshotContentInfo {
                var token: String? = null
                var url: String? = null
                var contentHash: String? = null
                var size: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> url = ProtoAdapter.STRING.decode(reader)
                        3 -> contentHash = ProtoAdapter.STRING.decode(reader)
                        4 -> size = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SnapshotContentInfo(
                    token = token,
                    url = url,
                    contentHash = contentHash,
                    size = size,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes; token, url and contentHash are left in the result
            // unchanged.
            override fun redact(value: SnapshotContentInfo): SnapshotContentInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin-only shorthand that runs the block on a fresh Builder and builds it, as in build
         * { size = 300 }.
         */
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit): SnapshotContentInfo = Builder().apply(body).build()
    }
}

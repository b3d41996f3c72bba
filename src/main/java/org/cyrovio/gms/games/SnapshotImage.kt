/*
 * Holds a snapshot image record as an immutable proto2 message with six optional fields (four
 * strings and two int32 sizes), plus any unrecognized wire bytes kept verbatim. Changes go through
 * newBuilder or copy, which carry every field and the retained unknown bytes into a new instance.
 * The companion ADAPTER turns instances into wire bytes and back, so encodedSize, both encode
 * paths and decode must all use the same tag numbers. Equality and hashing include the unknown
 * bytes, so two messages decoded from inputs that differ only in unrecognized tags are not equal.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

/**
 * google.play.games.games.v1.SnapshotImage, declared in snapshot.proto.
 */
class SnapshotImage(
    // tag 1 — token
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val token: String? = null,
    // tag 2 — image URL
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField
    val imageUrl: String? = null,
    // tag 3 — width
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    @JvmField
    val width: Int? = null,
    // tag 4 — height
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 3)
    @JvmField
    val height: Int? = null,
    // tag 5 — content hash
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    @JvmField
    val contentHash: String? = null,
    // tag 6 — MIME type
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5)
    @JvmField
    val mimeType: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SnapshotImage, SnapshotImage.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies each field and re-appends the retained unknown bytes, so calling build() on an
     * unchanged builder yields a message equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.token = token
        it.imageUrl = imageUrl
        it.width = width
        it.height = height
        it.contentHash = contentHash
        it.mimeType = mimeType
        it.addUnknownFields(unknownFields)
    }

    /**
     * Checks unknownFields before the declared fields; null on both sides counts as a match, so an
     * absent field equals an absent field but not an empty string.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SnapshotImage) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (imageUrl != other.imageUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (contentHash != other.contentHash) return false
        if (mimeType != other.mimeType) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed
        var result = super.hashCode
        // A computed hash that happens to be 0 is indistinguishable from the not-yet-computed
        // marker, so it is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds one field's hash, with null
            // contributing 0; the result therefore depends on the order of the fields.
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (imageUrl?.hashCode() ?: 0)
            result = result * 37 + (width?.hashCode() ?: 0)
            result = result * 37 + (height?.hashCode() ?: 0)
            result = result * 37 + (contentHash?.hashCode() ?: 0)
            result = result * 37 + (mimeType?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, passing strings through sanitize and printing ints as they are;
     * with only width=3 and height=4 set, the output is SnapshotImage{width=3, height=4}. Unknown
     * bytes never appear.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (token != null) result.add("token=" + sanitize(token))
        if (imageUrl != null) result.add("imageUrl=" + sanitize(imageUrl))
        if (width != null) result.add("width=" + width)
        if (height != null) result.add("height=" + height)
        if (contentHash != null) result.add("contentHash=" + sanitize(contentHash))
        if (mimeType != null) result.add("mimeType=" + sanitize(mimeType))
        return result.joinToString(separator = ", ", prefix = "SnapshotImage{", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(width = 5) changes only the width and
     * keeps the other fields and the unknown bytes.
     */
    fun copy(
        token: String? = this.token,
        imageUrl: String? = this.imageUrl,
        width: Int? = this.width,
        height: Int? = this.height,
        contentHash: String? = this.contentHash,
        mimeType: String? = this.mimeType,
        unknownFields: ByteString = this.unknownFields,
    ): SnapshotImage = SnapshotImage(token, imageUrl, width, height, contentHash, mimeType, unknownFields)

    /**
     * Mutable counterpart whose fields all start as null; each setter returns the same builder, so
     * calls can be chained.
     */
    class Builder : Message.Builder<SnapshotImage, Builder>() {
        @JvmField
        var token: String? = null
        @JvmField
        var imageUrl: String? = null
        @JvmField
        var width: Int? = null
        @JvmField
        var height: Int? = null
        @JvmField
        var contentHash: String? = null
        @JvmField
        var mimeType: String? = null

        fun token(token: String?) = apply { this.token = token }
        fun imageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }
        fun width(width: Int?) = apply { this.width = width }
        fun height(height: Int?) = apply { this.height = height }
        fun contentHash(contentHash: String?) = apply { this.contentHash = contentHash }
        fun mimeType(mimeType: String?) = apply { this.mimeType = mimeType }

        // buildUnknownFields() carries over any bytes added through addUnknownFields, which is how
        // newBuilder preserves them.
        override fun build() = SnapshotImage(
            token = token,
            imageUrl = imageUrl,
            width = width,
            height = height,
            contentHash = contentHash,
            mimeType = mimeType,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Registers the type URL and proto2 syntax. The length-delimited encoding applies when
         * this message is embedded as a field in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SnapshotImage> = object : ProtoAdapter<SnapshotImage>(
            FieldEncoding.LENGTH_DELIMITED, SnapshotImage::class,
            "type.googleapis.com/google.play.games.games.v1.SnapshotImage", Syntax.PROTO_2, null, "snapshot.proto"
        ) {
            // Adds up per-field sizes, where encodedSizeWithTag returns 0 for null, so absent
            // fields cost nothing. For example, width=3 alone takes 2 bytes: one key byte for tag
            // 3 as a varint, then one value byte.
            override fun encodedSize(value: SnapshotImage) =
                STRING.encodedSizeWithTag(1, value.token) +
                STRING.encodedSizeWithTag(2, value.imageUrl) +
                INT32.encodedSizeWithTag(3, value.width) +
                INT32.encodedSizeWithTag(4, value.height) +
                STRING.encodedSizeWithTag(5, value.contentHash) +
                STRING.encodedSizeWithTag(6, value.mimeType) +
                value.unknownFields.size

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: SnapshotImage) {
                // Writes the fields in ascending tag order and skips nulls, then appends the
                // unknown bytes unchanged at the end.
                STRING.encodeWithTag(writer, 1, value.token)
                STRING.encodeWithTag(writer, 2, value.imageUrl)
                INT32.encodeWithTag(writer, 3, value.width)
                INT32.encodeWithTag(writer, 4, value.height)
                STRING.encodeWithTag(writer, 5, value.contentHash)
                STRING.encodeWithTag(writer, 6, value.mimeType)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: SnapshotImage) {
                // The reverse writer fills its output from back to front, so the calls run in
                // mirror order, unknown bytes first and then tags 6 down to 1, to produce the same
                // byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 6, value.mimeType)
                STRING.encodeWithTag(writer, 5, value.contentHash)
                INT32.encodeWithTag(writer, 4, value.height)
                INT32.encodeWithTag(writer, 3, value.width)
                STRING.encodeWithTag(writer, 2, value.imageUrl)
                STRING.encodeWithTag(writer, 1, value.token)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): SnapshotImage {
                var token: String? = null
                var imageUrl: String? = null
                var width: Int? = null
                var height: Int? = null
                var contentHash: String? = null
                var mimeType: String? = null
                // The returned value must be handed to endMessageAndGetUnknownFields to close this
                // nesting level. It is named token_ so it does not shadow the token field.
                val token_ = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up. A repeated known
                    // tag overwrites the earlier value, and any other tag is passed to
                    // readUnknownField, which collects it for the message.
                    when (val f = reader.nextTag()) {
                        -1 -> break
                        1 -> token = STRING.decode(reader)
                        2 -> imageUrl = STRING.decode(reader)
                        3 -> width = INT32.decode(reader)
                        4 -> height = INT32.decode(reader)
                        5 -> contentHash = STRING.decode(reader)
                        6 -> mimeType = STRING.decode(reader)
                        else -> reader.readUnknownField(f)
                    }
                }
                // Fields never seen stay null, and the collected unknown bytes go into the new
                // instance, so re-encoding it keeps them.
                return SnapshotImage(
                    token = token,
                    imageUrl = imageUrl,
                    width = width,
                    height = height,
                    contentHash = contentHash,
                    mimeType = mimeType,
                    unknownFields = reader.endMessageAndGetUnknownFields(token_)
                )
            }

            // Every field becomes null and the unknown bytes are dropped, so a redacted message
            // encodes to zero bytes.
            override fun redact(value: SnapshotImage) = value.copy(token = null, imageUrl = null, width = null, height = null, contentHash = null, mimeType = null, unknownFields = ByteString.EMPTY)
        }

        /**
         * Runs the block on a fresh builder and then builds it; for example, build { width = 3 }
         * gives a message with only width set.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

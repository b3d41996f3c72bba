/*
 * Holds two optional URL strings as an immutable proto2 message and converts them to and from the
 * protobuf wire format. The companion ADAPTER does all the byte work. encodedSize and encode write
 * tags 5 and 28, and decode reads them back while keeping any other tag as unknownFields bytes.
 * Builder and copy are the two ways to get a changed instance, and newBuilder carries both fields
 * and the unknown bytes across so nothing read from the wire is lost on a round trip.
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
 * Both fields default to null, which means the tag is absent on the wire. unknownFields holds the
 * raw bytes of tags this class does not name, and they are written back out unchanged.
 */
class ThumbnailImageView(
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val lightUrl: String? = null,
    @field:WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField
    val darkUrl: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ThumbnailImageView, ThumbnailImageView.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.lightUrl = lightUrl
        builder.darkUrl = darkUrl
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two instances with the same URLs but different
     * unread tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThumbnailImageView) return false
        return unknownFields == other.unknownFields &&
                lightUrl == other.lightUrl &&
                darkUrl == other.darkUrl
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field doubles as a cache, with 0 meaning not yet computed. A hash
        // that really works out to 0 is simply recomputed on each call, which still gives the
        // right result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (lightUrl?.hashCode() ?: 0)
            result = result * 37 + (darkUrl?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an instance with only lightUrl "a" prints
     * ThumbnailImageView{lightUrl=a} and an empty one prints ThumbnailImageView{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        lightUrl?.let { result += """lightUrl=${sanitize(it)}""" }
        darkUrl?.let { result += """darkUrl=${sanitize(it)}""" }
        return result.joinToString(prefix = "ThumbnailImageView{", separator = ", ", postfix = "}")
    }

    fun copy(
        lightUrl: String? = this.lightUrl,
        darkUrl: String? = this.darkUrl,
        unknownFields: ByteString = this.unknownFields
    ): ThumbnailImageView = ThumbnailImageView(lightUrl, darkUrl, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThumbnailImageView> =
            object : ProtoAdapter<ThumbnailImageView>(
                FieldEncoding.LENGTH_DELIMITED,
                ThumbnailImageView::class,
                "type.googleapis.com/ThumbnailImageView",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(value: ThumbnailImageView): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lightUrl)
                    // A null field adds nothing. The key is the tag shifted left three bits plus
                    // wire type 2, so tag 5 gives 42 in one byte while tag 28 gives 226, which
                    // needs two varint bytes. A two-character darkUrl therefore costs 2 + 1 + 2 =
                    // 5 bytes, against 4 for the same value in lightUrl.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.darkUrl)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ThumbnailImageView) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lightUrl)
                    ProtoAdapter.STRING.encodeWithTag(writer, 28, value.darkUrl)
                    writer.writeBytes(value.unknownFields)
                }

                // This writer fills its buffer from the end, so the steps run in the opposite
                // order to the forward encode and leave the same bytes: tag 5, tag 28, then the
                // unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: ThumbnailImageView) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 28, value.darkUrl)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lightUrl)
                }

                override fun decode(reader: ProtoReader): ThumbnailImageView {
                    var lightUrl: String? = null
                    var darkUrl: String? = null
                    // forEachTag hands over each tag in turn and returns the bytes gathered by
                    // readUnknownField. If a tag repeats, the later value overwrites the earlier
                    // one.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            5 -> lightUrl = ProtoAdapter.STRING.decode(reader)
                            28 -> darkUrl = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ThumbnailImageView(
                        lightUrl = lightUrl,
                        darkUrl = darkUrl,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; both URLs are kept as they are.
                override fun redact(value: ThumbnailImageView): ThumbnailImageView = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): ThumbnailImageView = Builder().apply(body).build()
    }

    class Builder : Message.Builder<ThumbnailImageView, Builder>() {
        @JvmField
        var lightUrl: String? = null

        @JvmField
        var darkUrl: String? = null

        fun lightUrl(lightUrl: String?) = apply { this.lightUrl = lightUrl }
        fun darkUrl(darkUrl: String?) = apply { this.darkUrl = darkUrl }
        /**
         * buildUnknownFields turns whatever addUnknownFields collected into the bytes the new
         * message keeps, so a builder from newBuilder rebuilds an equal instance.
         */
        override fun build() = ThumbnailImageView(
            lightUrl = this.lightUrl,
            darkUrl = this.darkUrl,
            unknownFields = this.buildUnknownFields()
        )
    }
    
}

/*
 * Defines an immutable proto2 message that holds a repeated list of ImageView entries under tag 1
 * and an optional ViewInfo under tag 2, and keeps any unrecognized wire bytes in unknownFields.
 * The companion ADAPTER converts between instances and the wire format and hands each nested value
 * to ImageView.ADAPTER or ViewInfo.ADAPTER. Builder, copy and decode all end in the same
 * constructor. Equality and the cached hash cover both fields and the unknown bytes, so two
 * messages with equal fields but different unknown data are not equal.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ImageGroup(
    imageView: List<ImageView> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val viewInfo: ViewInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageGroup, ImageGroup.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The constructor argument goes through immutableCopyOf rather than being stored as given;
     * decode relies on this because it passes in a MutableList that it built itself.
     */
    @JvmField
    val imageView: List<ImageView> = immutableCopyOf("imageView", imageView)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers. It also carries the unknown bytes across, so
     * newBuilder().build() keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.imageView = imageView
        builder.viewInfo = viewInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageGroup) return false
        if (unknownFields != other.unknownFields) return false
        if (imageView != other.imageView) return false
        if (viewInfo != other.viewInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the inherited hashCode field, where 0 means "not yet computed"; a
        // hash that really works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + imageView.hashCode()
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null viewInfo are left out, so a message with neither prints
        // "ImageGroup{}"; unknown fields are never printed.
        if (imageView.isNotEmpty()) result += """imageView=$imageView"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        return result.joinToString(prefix = "ImageGroup{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value; redact uses this to replace only selected
     * fields.
     */
    fun copy(
        imageView: List<ImageView> = this.imageView,
        viewInfo: ViewInfo? = this.viewInfo,
        unknownFields: ByteString = this.unknownFields,
    ): ImageGroup = ImageGroup(imageView, viewInfo, unknownFields)

    class Builder : Message.Builder<ImageGroup, Builder>() {
        @JvmField
        var imageView: List<ImageView> = emptyList()

        @JvmField
        var viewInfo: ViewInfo? = null

        fun imageView(imageView: List<ImageView>): Builder {
            // Rejects lists with null entries, which only Java callers can pass. Assigning the
            // public field directly skips this check.
            checkElementsNotNull(imageView)
            this.imageView = imageView
            return this
        }

        fun viewInfo(viewInfo: ViewInfo?): Builder {
            this.viewInfo = viewInfo
            return this
        }

        // buildUnknownFields gathers the bytes added through addUnknownFields, for example by
        // newBuilder.
        override fun build(): ImageGroup = ImageGroup(
            imageView = imageView,
            viewInfo = viewInfo,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ImageGroup> = object : ProtoAdapter<ImageGroup>(
            FieldEncoding.LENGTH_DELIMITED,
            ImageGroup::class,
            "type.googleapis.com/ImageGroup",
            PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null viewInfo or an empty list adds 0 bytes, so an empty message's size equals the
            // length of its unknown bytes.
            override fun encodedSize(`value`: ImageGroup): Int {
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.asRepeated().encodedSizeWithTag(1, value.imageView)
                size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ImageGroup) {
                // The forward writer emits tag 1 entries, then tag 2, then the unknown bytes.
                ImageView.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.imageView)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ImageGroup) {
                // The reverse writer fills from the end, so the calls run in the opposite order to
                // produce the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                ImageView.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.imageView)
            }

            override fun decode(reader: ProtoReader): ImageGroup {
                val imageView = mutableListOf<ImageView>()
                var viewInfo: ViewInfo? = null
                // Each tag 1 record appends in wire order. If tag 2 appears twice, the later one
                // wins. Any other tag is kept as raw bytes in the ByteString that forEachTag
                // returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> imageView.add(ImageView.ADAPTER.decode(reader))
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ImageGroup(
                    imageView = imageView,
                    viewInfo = viewInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts every list element and the nested viewInfo through their own adapters and
            // drops all unknown bytes.
            override fun redact(`value`: ImageGroup): ImageGroup = value.copy(
                imageView = value.imageView.redactElements(ImageView.ADAPTER),
                viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the lambda on a fresh Builder, for example build { viewInfo = v }, then calls
         * build().
         */
        inline fun build(body: Builder.() -> Unit): ImageGroup = Builder().apply(body).build()
    }
}

/*
 * Defines a protobuf message that groups five optional nested messages (thumbnail, view, image,
 * icon and animation) and moves them through Wire encoding. Instances are immutable, so changes go
 * through newBuilder() or copy(). The companion ADAPTER does all wire work: it reads unknown tags
 * into unknownFields and writes them back out, so a decode-then-encode round trip keeps them. The
 * known tags are 1, 2, 4, 5 and 6; tag 3 has no field here, so on decode it ends up among the
 * unknown fields.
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
 * ImageView Message：嵌套缩略图、视图、图片、图标和动画信息
 */
class ImageView(
    thumbnailImageView: ThumbnailImageView? = null,
    viewInfo: ViewInfo? = null,
    imageInfo: ImageInfo? = null,
    iconView: IconView? = null,
    animation: Animation? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImageView, ImageView.Builder>(ADAPTER, unknownFields) {

    // 1. 缩略图配置 (ThumbnailImageView)：tag 1
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ThumbnailImageView#ADAPTER",
        schemaIndex = 0
    )
    /**
     * Null means tag 1 was absent, and encode then writes nothing for it.
     */
    @JvmField
    val thumbnailImageView: ThumbnailImageView? = thumbnailImageView

    // 2. 视图信息（ViewInfo）：tag 2
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val viewInfo: ViewInfo? = viewInfo

    // 3. 图片信息（ImageInfo）：tag 4
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ImageInfo#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val imageInfo: ImageInfo? = imageInfo

    // 4. 图标视图（IconView）：tag 5
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.IconView#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val iconView: IconView? = iconView

    // 5. 动画信息（Animation）：tag 6（oneof AnimationType）
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.Animation#ADAPTER",
        schemaIndex = 4,
        oneofName = "AnimationType"
    )
    /**
     * The oneofName puts this field in the AnimationType group of the schema; it is the only field
     * in this class with that oneof name.
     */
    @JvmField
    val animation: Animation? = animation

    /**
     * Copies every field plus unknownFields into a fresh Builder, so calling build() on an
     * unchanged builder gives a message equal to this one.
     */
    override fun newBuilder() = Builder().apply {
        this.thumbnailImageView = this@ImageView.thumbnailImageView
        this.viewInfo = this@ImageView.viewInfo
        this.imageInfo = this@ImageView.imageInfo
        this.iconView = this@ImageView.iconView
        this.animation = this@ImageView.animation
        addUnknownFields(this@ImageView.unknownFields)
    }

    /**
     * Unknown fields are compared first, so two messages with identical known fields but different
     * unrecognised bytes are unequal; nested messages compare by their own equals.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is ImageView -> false
        unknownFields != other.unknownFields -> false
        thumbnailImageView != other.thumbnailImageView -> false
        viewInfo != other.viewInfo -> false
        imageInfo != other.imageInfo -> false
        iconView != other.iconView -> false
        animation != other.animation -> false
        else -> true
    }

    /**
     * The result is cached in Message's hashCode field, so a computed value of 0 cannot be told
     * apart from "not yet computed" and is recomputed on each call. Each step adds one field's
     * hash (0 for null) and then multiplies by 37, except the last step. For example, with
     * unknown-field hash u and only viewInfo set with hash h, the result is u·37^5 + h·37^3,
     * wrapping on Int overflow.
     */
    override fun hashCode() = if (hashCode != 0) hashCode else (unknownFields.hashCode() * 37).let {
        (it + (thumbnailImageView?.hashCode() ?: 0)) * 37
    }.let {
        (it + (viewInfo?.hashCode() ?: 0)) * 37
    }.let {
        (it + (imageInfo?.hashCode() ?: 0)) * 37
    }.let {
        (it + (iconView?.hashCode() ?: 0)) * 37
    }.let {
        (it + (animation?.hashCode() ?: 0)).also { result -> hashCode = result }
    }

    /**
     * Only non-null fields are listed, so an empty message prints "ImageView{}"; unknown fields
     * never appear.
     */
    override fun toString() = mutableListOf<String>().also {
        thumbnailImageView?.let { t -> it += "thumbnailImageView=$t" }
        viewInfo?.let { t -> it += "viewInfo=$t" }
        imageInfo?.let { t -> it += "imageInfo=$t" }
        iconView?.let { t -> it += "iconView=$t" }
        animation?.let { t -> it += "animation=$t" }
    }.joinToString(", ", "ImageView{", "}")

    /**
     * Any argument left out keeps this message's value, including unknownFields; pass null to
     * clear a field.
     */
    fun copy(
        thumbnailImageView: ThumbnailImageView? = this.thumbnailImageView,
        viewInfo: ViewInfo? = this.viewInfo,
        imageInfo: ImageInfo? = this.imageInfo,
        iconView: IconView? = this.iconView,
        animation: Animation? = this.animation,
        unknownFields: ByteString = this.unknownFields
    ): ImageView = ImageView(thumbnailImageView, viewInfo, imageInfo, iconView, animation, unknownFields)

    // 构建器：给Wire框架用，也给你手动new对象用
    class Builder : Message.Builder<ImageView, Builder>() {
        // All builder fields start null, so an untouched builder builds an empty message.
        @JvmField var thumbnailImageView: ThumbnailImageView? = null
        @JvmField var viewInfo: ViewInfo? = null
        @JvmField var imageInfo: ImageInfo? = null
        @JvmField var iconView: IconView? = null
        @JvmField var animation: Animation? = null

        /** Configures the [thumbnailImageView] field and returns this builder. */
        fun thumbnailImageView(thumbnailImageView: ThumbnailImageView?) = apply { this.thumbnailImageView = thumbnailImageView }

        /** Configures the [viewInfo] field and returns this builder. */
        fun viewInfo(viewInfo: ViewInfo?) = apply { this.viewInfo = viewInfo }

        /** Configures the [imageInfo] field and returns this builder. */
        fun imageInfo(imageInfo: ImageInfo?) = apply { this.imageInfo = imageInfo }

        /** Configures the [iconView] field and returns this builder. */
        fun iconView(iconView: IconView?) = apply { this.iconView = iconView }

        /**
         * Configures the [animation] field and returns this builder.
         */
        fun animation(animation: Animation?) = apply { this.animation = animation }

        // buildUnknownFields() gathers the bytes added through addUnknownFields, such as those
        // copied in by newBuilder().
        override fun build() = ImageView(
            thumbnailImageView = thumbnailImageView,
            viewInfo = viewInfo,
            imageInfo = imageInfo,
            iconView = iconView,
            animation = animation,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * The adapter is passed to the Message superclass and drives size, encode, decode and
     * redaction; it is declared proto2 and tied to Purchase.proto under the type URL shown.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageView> = object : ProtoAdapter<ImageView>(
            FieldEncoding.LENGTH_DELIMITED,
            ImageView::class,
            "type.googleapis.com/ImageView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Sums each present field's tag, length and body size plus the raw unknown bytes;
            // encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing. This
            // must stay in step with both encode methods, because a parent's length prefix for
            // this message is taken from it.
            override fun encodedSize(value: org.cyrovio.vending.billing.proto.ImageView) = value.unknownFields.size +
                    ThumbnailImageView.ADAPTER.encodedSizeWithTag(1, value.thumbnailImageView) +
                    ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo) +
                    ImageInfo.ADAPTER.encodedSizeWithTag(4, value.imageInfo) +
                    IconView.ADAPTER.encodedSizeWithTag(5, value.iconView) +
                    Animation.ADAPTER.encodedSizeWithTag(6, value.animation)

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // at the end.
            override fun encode(writer: ProtoWriter, value: org.cyrovio.vending.billing.proto.ImageView) {
                value.thumbnailImageView?.let { extImg -> ThumbnailImageView.ADAPTER.encodeWithTag(writer, 1, extImg) }
                value.viewInfo?.let { viewInfo -> ViewInfo.ADAPTER.encodeWithTag(writer, 2, viewInfo) }
                value.imageInfo?.let { imageInfo -> ImageInfo.ADAPTER.encodeWithTag(writer, 4, imageInfo) }
                value.iconView?.let { iconView -> IconView.ADAPTER.encodeWithTag(writer, 5, iconView) }
                value.animation?.let { animation -> Animation.ADAPTER.encodeWithTag(writer, 6, animation) }
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front, so the fields are written here
            // in reverse to produce the same byte order as the forward encode: tags 1 to 6 first,
            // unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: org.cyrovio.vending.billing.proto.ImageView) {
                writer.writeBytes(value.unknownFields)
                value.animation?.let { animation -> Animation.ADAPTER.encodeWithTag(writer, 6, animation) }
                value.iconView?.let { iconView -> IconView.ADAPTER.encodeWithTag(writer, 5, iconView) }
                value.imageInfo?.let { imageInfo -> ImageInfo.ADAPTER.encodeWithTag(writer, 4, imageInfo) }
                value.viewInfo?.let { viewInfo -> ViewInfo.ADAPTER.encodeWithTag(writer, 2, viewInfo) }
                value.thumbnailImageView?.let { extImg -> ThumbnailImageView.ADAPTER.encodeWithTag(writer, 1, extImg) }
            }

            // beginMessage and endMessageAndGetUnknownFields must bracket the loop with the same
            // token; nextTag returns -1 once this message's bytes are used up.
            override fun decode(reader: ProtoReader): org.cyrovio.vending.billing.proto.ImageView {
                var thumbnailImageView: ThumbnailImageView? = null
                var viewInfo: ViewInfo? = null
                var imageInfo: ImageInfo? = null
                var iconView: IconView? = null
                var animation: Animation? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last occurrence is
                        // kept.
                        1 -> thumbnailImageView = ThumbnailImageView.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        4 -> imageInfo = ImageInfo.ADAPTER.decode(reader)
                        5 -> iconView = IconView.ADAPTER.decode(reader)
                        6 -> animation = Animation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown tags, including 3, were buffered by readUnknownField and come back here
                // as one ByteString.
                return org.cyrovio.vending.billing.proto.ImageView(
                    thumbnailImageView = thumbnailImageView,
                    viewInfo = viewInfo,
                    imageInfo = imageInfo,
                    iconView = iconView,
                    animation = animation,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into each present nested message through that message's own
            // adapter and drops the unknown fields.
            override fun redact(value: org.cyrovio.vending.billing.proto.ImageView) = value.copy(
                thumbnailImageView = value.thumbnailImageView?.let { ThumbnailImageView.ADAPTER.redact(it) },
                viewInfo = value.viewInfo?.let { ViewInfo.ADAPTER.redact(it) },
                imageInfo = value.imageInfo?.let { ImageInfo.ADAPTER.redact(it) },
                iconView = value.iconView?.let { IconView.ADAPTER.redact(it) },
                animation = value.animation?.let { Animation.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * A fixed version for Java serialization of Message instances.
         */
        private const val serialVersionUID: Long = 0L

        // 快速构建函数：在 Builder 上执行 body 后构建 ImageView
        inline fun build(crossinline body: Builder.() -> Unit): ImageView {
            // The body runs on a fresh Builder; for example, ImageView.build { viewInfo = v }
            // yields a message with only viewInfo set.
            val builder = Builder().apply(body)
            return builder.build()
        }
    }
}

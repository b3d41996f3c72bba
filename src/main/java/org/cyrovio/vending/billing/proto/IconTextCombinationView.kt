/*
 * Holds one proto2 message from Purchase.proto that groups a header image, text views, view info,
 * a badge and a footer image group, and converts it to and from protobuf bytes through the Wire
 * library. Instances are immutable. Changes go through newBuilder or copy, and both rebuild
 * through the constructor, so the repeated list is always copied into an immutable list. The
 * companion ADAPTER does all encoding, size calculation, decoding and redaction. Tags the decoder
 * does not recognise are kept in unknownFields and written back out, so a decode/encode round trip
 * keeps them.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every field is optional, and a null means the tag was absent on the wire. Each WireField
 * annotation ties a property to its tag number and to the adapter for its type. schemaIndex gives
 * declaration order 0 to 5, while the tags themselves are 1, 2, 5, 6, 9 and 12.
 */
class IconTextCombinationView(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER", schemaIndex = 0)
    val headerImageView: ImageView? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER", schemaIndex = 1)
    val playTextView: PlayTextView? = null,
    singleLineTextView: List<SingleLineTextView> = emptyList(),
    @field:WireField(tag = 6, adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER", schemaIndex = 3)
    val viewInfo: ViewInfo? = null,
    @field:WireField(tag = 9, adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER", schemaIndex = 4)
    val badgeTextView: PlayTextView? = null,
    @field:WireField(tag = 12, adapter = "org.cyrovio.vending.billing.proto.ImageGroup#ADAPTER", schemaIndex = 5)
    val footerImageGroup: ImageGroup? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconTextCombinationView, IconTextCombinationView.Builder>(ADAPTER, unknownFields) {

    /**
     * Declared in the body rather than as a constructor val so the caller's list first passes
     * through immutableCopyOf. An empty list means no tag 5 entries.
     */
    @field:WireField(tag = 5, adapter = "org.cyrovio.vending.billing.proto.SingleLineTextView#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
    val singleLineTextView: List<SingleLineTextView> = immutableCopyOf("singleLineTextView", singleLineTextView)

    /**
     * Copies every field, including the unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.headerImageView = headerImageView
        builder.playTextView = playTextView
        builder.singleLineTextView = singleLineTextView
        builder.viewInfo = viewInfo
        builder.badgeTextView = badgeTextView
        builder.footerImageGroup = footerImageGroup
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two messages with the same known fields but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconTextCombinationView) return false
        if (unknownFields != other.unknownFields) return false
        if (headerImageView != other.headerImageView) return false
        if (playTextView != other.playTextView) return false
        if (singleLineTextView != other.singleLineTextView) return false
        if (viewInfo != other.viewInfo) return false
        if (badgeTextView != other.badgeTextView) return false
        if (footerImageGroup != other.footerImageGroup) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means "not
     * computed yet", so a message whose hash really is 0 is recomputed on every call. Each step
     * multiplies by 37 and adds the next field's hash, with null adding 0. For example, a running
     * value of 5 followed by a null viewInfo becomes 185.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (headerImageView?.hashCode() ?: 0)
            result = result * 37 + (playTextView?.hashCode() ?: 0)
            result = result * 37 + singleLineTextView.hashCode()
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (badgeTextView?.hashCode() ?: 0)
            result = result * 37 + (footerImageGroup?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Shows only non-null fields and a non-empty list, e.g. IconTextCombinationView{viewInfo=...,
     * badgeTextView=...}; unknown fields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (headerImageView != null) result += """headerImageView=$headerImageView"""
        if (playTextView != null) result += """playTextView=$playTextView"""
        if (singleLineTextView.isNotEmpty()) result += """singleLineTextView=$singleLineTextView"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (badgeTextView != null) result += """badgeTextView=$badgeTextView"""
        if (footerImageGroup != null) result += """footerImageGroup=$footerImageGroup"""
        return result.joinToString(prefix = "IconTextCombinationView{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes. redact uses
     * this to swap in redacted children and empty unknown fields.
     */
    fun copy(
        headerImageView: ImageView? = this.headerImageView,
        playTextView: PlayTextView? = this.playTextView,
        singleLineTextView: List<SingleLineTextView> = this.singleLineTextView,
        viewInfo: ViewInfo? = this.viewInfo,
        badgeTextView: PlayTextView? = this.badgeTextView,
        footerImageGroup: ImageGroup? = this.footerImageGroup,
        unknownFields: ByteString = this.unknownFields
    ): IconTextCombinationView = IconTextCombinationView(headerImageView, playTextView, singleLineTextView, viewInfo, badgeTextView, footerImageGroup, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and the companion build helper. Only the fluent list
     * setter checks its input; everything else is accepted as given until build().
     */
    class Builder : Message.Builder<IconTextCombinationView, Builder>() {
        var headerImageView: ImageView? = null
        var playTextView: PlayTextView? = null
        var singleLineTextView: List<SingleLineTextView> = emptyList()
        var viewInfo: ViewInfo? = null
        var badgeTextView: PlayTextView? = null
        var footerImageGroup: ImageGroup? = null

        fun headerImageView(headerImageView: ImageView?) = apply { this.headerImageView = headerImageView }
        fun playTextView(playTextView: PlayTextView?) = apply { this.playTextView = playTextView }
        // checkElementsNotNull rejects a list containing null elements at call time; assigning the
        // property directly skips that check.
        fun singleLineTextView(singleLineTextView: List<SingleLineTextView>) = apply {
            checkElementsNotNull(singleLineTextView)
            this.singleLineTextView = singleLineTextView
        }
        fun viewInfo(viewInfo: ViewInfo?) = apply { this.viewInfo = viewInfo }
        fun badgeTextView(badgeTextView: PlayTextView?) = apply { this.badgeTextView = badgeTextView }
        fun footerImageGroup(footerImageGroup: ImageGroup?) = apply { this.footerImageGroup = footerImageGroup }

        // buildUnknownFields returns what was added through addUnknownFields, so unknown tags
        // copied in by newBuilder survive a rebuild.
        override fun build(): IconTextCombinationView = IconTextCombinationView(
            headerImageView = headerImageView,
            playTextView = playTextView,
            singleLineTextView = singleLineTextView,
            viewInfo = viewInfo,
            badgeTextView = badgeTextView,
            footerImageGroup = footerImageGroup,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED means that when this message is nested inside another, it is written as
         * a length-prefixed field. The type URL and proto file name identify the type, e.g. when
         * it is packed in an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IconTextCombinationView> = object : ProtoAdapter<IconTextCombinationView>(
            FieldEncoding.LENGTH_DELIMITED,
            IconTextCombinationView::class,
            "type.googleapis.com/IconTextCombinationView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Sums each field's tagged size, where a null field or an empty list adds 0, plus the
            // raw length of the unknown bytes. The total must equal what encode writes, because a
            // parent's length prefix is taken from it.
            override fun encodedSize(value: IconTextCombinationView): Int {
                var size = value.unknownFields.size
                size += ImageView.ADAPTER.encodedSizeWithTag(1, value.headerImageView)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(2, value.playTextView)
                size += SingleLineTextView.ADAPTER.asRepeated().encodedSizeWithTag(5, value.singleLineTextView)
                size += ViewInfo.ADAPTER.encodedSizeWithTag(6, value.viewInfo)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(9, value.badgeTextView)
                size += ImageGroup.ADAPTER.encodedSizeWithTag(12, value.footerImageGroup)
                return size
            }

            // Writes known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: IconTextCombinationView) {
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.headerImageView)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView)
                SingleLineTextView.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.singleLineTextView)
                ViewInfo.ADAPTER.encodeWithTag(writer, 6, value.viewInfo)
                PlayTextView.ADAPTER.encodeWithTag(writer, 9, value.badgeTextView)
                ImageGroup.ADAPTER.encodeWithTag(writer, 12, value.footerImageGroup)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so fields are written in
            // the opposite order and the finished bytes match the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: IconTextCombinationView) {
                writer.writeBytes(value.unknownFields)
                ImageGroup.ADAPTER.encodeWithTag(writer, 12, value.footerImageGroup)
                PlayTextView.ADAPTER.encodeWithTag(writer, 9, value.badgeTextView)
                ViewInfo.ADAPTER.encodeWithTag(writer, 6, value.viewInfo)
                SingleLineTextView.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.singleLineTextView)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView)
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.headerImageView)
            }

            // Fields may arrive in any order. For single-valued tags a later occurrence overwrites
            // an earlier one, while tag 5 appends, so repeated entries keep their wire order.
            override fun decode(reader: ProtoReader): IconTextCombinationView {
                var headerImageView: ImageView? = null
                var playTextView: PlayTextView? = null
                val singleLineTextView = mutableListOf<SingleLineTextView>()
                var viewInfo: ViewInfo? = null
                var badgeTextView: PlayTextView? = null
                var footerImageGroup: ImageGroup? = null
                // forEachTag reads tags until the message ends and returns the bytes buffered by
                // readUnknownField. For example, a tag 7 field lands in unknownFields instead of
                // being lost.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> headerImageView = ImageView.ADAPTER.decode(reader)
                        2 -> playTextView = PlayTextView.ADAPTER.decode(reader)
                        5 -> singleLineTextView.add(SingleLineTextView.ADAPTER.decode(reader))
                        6 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        9 -> badgeTextView = PlayTextView.ADAPTER.decode(reader)
                        12 -> footerImageGroup = ImageGroup.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IconTextCombinationView(
                    headerImageView = headerImageView,
                    playTextView = playTextView,
                    singleLineTextView = singleLineTextView,
                    viewInfo = viewInfo,
                    badgeTextView = badgeTextView,
                    footerImageGroup = footerImageGroup,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and the list is redacted element
            // by element. Unknown fields are dropped because their content cannot be inspected.
            override fun redact(value: IconTextCombinationView): IconTextCombinationView = value.copy(
                headerImageView = value.headerImageView?.let { ImageView.ADAPTER.redact(it) },
                playTextView = value.playTextView?.let { PlayTextView.ADAPTER.redact(it) },
                singleLineTextView = value.singleLineTextView.redactElements(SingleLineTextView.ADAPTER),
                viewInfo = value.viewInfo?.let { ViewInfo.ADAPTER.redact(it) },
                badgeTextView = value.badgeTextView?.let { PlayTextView.ADAPTER.redact(it) },
                footerImageGroup = value.footerImageGroup?.let { ImageGroup.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
        /**
         * Lets callers write IconTextCombinationView.build { viewInfo = v } instead of handling a
         * Builder by hand.
         */
        inline fun build(body: Builder.() -> Unit): IconTextCombinationView = Builder().apply(body).build()
    }
}

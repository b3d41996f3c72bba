/*
 * Models one protobuf message holding three optional shared fields and a one-of group of seven
 * view messages, with immutable value semantics and a nested ADAPTER that turns it into wire bytes
 * and back. Data flows in three ways. The builder collects fields and calls the constructor in
 * build(). ADAPTER.decode reads tags into locals and then calls the same constructor. copy() and
 * redact() also rebuild through it. Every path therefore passes the init check that at most one of
 * the seven group fields is set. Tags the decoder does not know are kept as raw bytes in
 * unknownFields and written back out after the known fields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.internal.sanitize

import com.squareup.wire.internal.countNonNull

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
 * Immutable message whose fields carry their tag, adapter and schema position in WireField
 * annotations. The seven fields tagged with oneofName UiComponent share one slot and are mutually
 * exclusive, while uiInfo, viewInfo and tag may be combined freely with any of them.
 */
class ContentComponent(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.UIInfo#ADAPTER", schemaIndex = 0)
    val uiInfo: UIInfo? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER", schemaIndex = 1)
    val viewInfo: ViewInfo? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    val tag: String? = null,
    @field:WireField(
        tag = 20,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.ClickableTextView#ADAPTER",
        schemaIndex = 3
    )
    val clickableTextView: ClickableTextView? = null,
    @field:WireField(
        tag = 21,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.ViewGroup#ADAPTER",
        schemaIndex = 4
    )
    val viewGroup: ViewGroup? = null,
    @field:WireField(
        tag = 23,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.DividerView#ADAPTER",
        schemaIndex = 5
    )
    val dividerView: DividerView? = null,
    @field:WireField(
        tag = 26,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.InstrumentItemView#ADAPTER",
        schemaIndex = 6
    )
    val instrumentItemView: InstrumentItemView? = null,
    @field:WireField(
        tag = 27,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.ModuloImageView#ADAPTER",
        schemaIndex = 7
    )
    val moduloImageView: ModuloImageView? = null,
    @field:WireField(
        tag = 37,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.IconTextCombinationView#ADAPTER",
        schemaIndex = 8
    )
    val iconTextCombinationView: IconTextCombinationView? = null,
    @field:WireField(
        tag = 57,
        oneofName = "UiComponent",
        adapter = "org.cyrovio.vending.billing.proto.ButtonGroupView#ADAPTER",
        schemaIndex = 9
    )
    val buttonGroupView: ButtonGroupView? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ContentComponent, ContentComponent.Builder>(ADAPTER, unknownFields) {
    // Runs for every instance, including ones made by build(), copy() and ADAPTER.decode. A
    // message that sets, for example, both viewGroup and dividerView fails here with
    // IllegalArgumentException instead of being built, and zero non-null group fields is allowed.
    init {
        require(countNonNull(
            clickableTextView, viewGroup, dividerView,
            instrumentItemView, moduloImageView, iconTextCombinationView,
            buttonGroupView
        ) <= 1) { "At most one of clickableTextView, viewGroup, dividerView, instrumentItemView, moduloImageView, iconTextCombinationView, buttonGroupView may be non-null" }
    }

    // Copies every field and the raw unknown bytes into a fresh Builder. Direct field assignment
    // is used rather than the group setters because those setters clear the sibling fields; since
    // this instance already passed the init check, at most one group field is copied as non-null
    // anyway.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uiInfo = uiInfo
        builder.viewInfo = viewInfo
        builder.tag = tag
        builder.clickableTextView = clickableTextView
        builder.viewGroup = viewGroup
        builder.dividerView = dividerView
        builder.instrumentItemView = instrumentItemView
        builder.moduloImageView = moduloImageView
        builder.iconTextCombinationView = iconTextCombinationView
        builder.buttonGroupView = buttonGroupView
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Structural equality over all ten fields plus unknownFields. Two messages with the same known
    // fields but different preserved unknown bytes compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContentComponent) return false
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (viewInfo != other.viewInfo) return false
        if (tag != other.tag) return false
        if (clickableTextView != other.clickableTextView) return false
        if (viewGroup != other.viewGroup) return false
        if (dividerView != other.dividerView) return false
        if (instrumentItemView != other.instrumentItemView) return false
        if (moduloImageView != other.moduloImageView) return false
        if (iconTextCombinationView != other.iconTextCombinationView) return false
        if (buttonGroupView != other.buttonGroupView) return false
        return true
    }

    // Caches the hash in the inherited hashCode field, where 0 means not yet computed. If the
    // folded result happens to be 0 it is never stored as a cache hit, so it is recomputed on
    // every call. Each step multiplies by 37 and adds the next field's hash, with null
    // contributing 0, so field order matters to the value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + (clickableTextView?.hashCode() ?: 0)
            result = result * 37 + (viewGroup?.hashCode() ?: 0)
            result = result * 37 + (dividerView?.hashCode() ?: 0)
            result = result * 37 + (instrumentItemView?.hashCode() ?: 0)
            result = result * 37 + (moduloImageView?.hashCode() ?: 0)
            result = result * 37 + (iconTextCombinationView?.hashCode() ?: 0)
            result = result * 37 + (buttonGroupView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so a message with nothing set prints as ContentComponent{}. The
    // tag string goes through sanitize before being embedded, while nested messages use their own
    // toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiInfo != null) result += """uiInfo=$uiInfo"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        // The non-null assertion is needed because tag is a property read from a string template,
        // where smart casting does not apply.
        if (tag != null) result += """tag=${sanitize(tag!!)}"""
        if (clickableTextView != null) result += """clickableTextView=$clickableTextView"""
        if (viewGroup != null) result += """viewGroup=$viewGroup"""
        if (dividerView != null) result += """dividerView=$dividerView"""
        if (instrumentItemView != null) result += """instrumentItemView=$instrumentItemView"""
        if (moduloImageView != null) result += """moduloImageView=$moduloImageView"""
        if (iconTextCombinationView != null) result += """iconTextCombinationView=$iconTextCombinationView"""
        if (buttonGroupView != null) result += """buttonGroupView=$buttonGroupView"""
        return result.joinToString(prefix = "ContentComponent{", separator = ", ", postfix = "}")
    }

    // Goes through the primary constructor, so the one-of check runs again. Calling copy(viewGroup
    // = x) on an instance that holds dividerView throws unless dividerView = null is passed as
    // well, because the defaults keep every current value.
    fun copy(
        uiInfo: UIInfo? = this.uiInfo,
        viewInfo: ViewInfo? = this.viewInfo,
        tag: String? = this.tag,
        clickableTextView: ClickableTextView? = this.clickableTextView,
        viewGroup: ViewGroup? = this.viewGroup,
        dividerView: DividerView? = this.dividerView,
        instrumentItemView: InstrumentItemView? = this.instrumentItemView,
        moduloImageView: ModuloImageView? = this.moduloImageView,
        iconTextCombinationView: IconTextCombinationView? = this.iconTextCombinationView,
        buttonGroupView: ButtonGroupView? = this.buttonGroupView,
        unknownFields: ByteString = this.unknownFields
    ): ContentComponent = ContentComponent(
        uiInfo, viewInfo, tag, clickableTextView, viewGroup, dividerView,
        instrumentItemView, moduloImageView, iconTextCombinationView, buttonGroupView, unknownFields
    )

    // Mutable accumulator for ContentComponent. Fields are public JVM fields so they can be set
    // directly, but the group setters below are what keep the one-of rule; assigning two group
    // fields directly only fails later, when build() runs the constructor check.
    class Builder : Message.Builder<ContentComponent, Builder>() {
        @JvmField
        var uiInfo: UIInfo? = null

        @JvmField
        var viewInfo: ViewInfo? = null

        @JvmField
        var tag: String? = null

        @JvmField
        var clickableTextView: ClickableTextView? = null

        @JvmField
        var viewGroup: ViewGroup? = null

        @JvmField
        var dividerView: DividerView? = null

        @JvmField
        var instrumentItemView: InstrumentItemView? = null

        @JvmField
        var moduloImageView: ModuloImageView? = null

        @JvmField
        var iconTextCombinationView: IconTextCombinationView? = null

        @JvmField
        var buttonGroupView: ButtonGroupView? = null
        // The three shared-field setters touch only their own field and return the same builder
        // for chaining.
        fun uiInfo(uiInfo: UIInfo?): Builder = apply { this.uiInfo = uiInfo }
        fun viewInfo(viewInfo: ViewInfo?): Builder = apply { this.viewInfo = viewInfo }
        fun tag(tag: String?): Builder = apply { this.tag = tag }
        // Each group setter stores its argument and nulls the other six, so the last setter called
        // wins. Passing null clears the whole group, leaving no group field set.
        fun clickableTextView(clickableTextView: ClickableTextView?): Builder =
            apply {
                this.clickableTextView = clickableTextView
                this.viewGroup = null
                this.dividerView = null
                this.instrumentItemView = null
                this.moduloImageView = null
                this.iconTextCombinationView = null
                this.buttonGroupView = null
            }

        fun viewGroup(viewGroup: ViewGroup?): Builder =
            apply {
                this.viewGroup = viewGroup
                this.clickableTextView = null
                this.dividerView = null
                this.instrumentItemView = null
                this.moduloImageView = null
                this.iconTextCombinationView = null
                this.buttonGroupView = null
            }

        fun dividerView(dividerView: DividerView?): Builder =
            apply {
                this.dividerView = dividerView
                this.clickableTextView = null
                this.viewGroup = null
                this.instrumentItemView = null
                this.moduloImageView = null
                this.iconTextCombinationView = null
                this.buttonGroupView = null
            }

        fun instrumentItemView(instrumentItemView: InstrumentItemView?): Builder =
            apply {
                this.instrumentItemView = instrumentItemView
                this.clickableTextView = null
                this.viewGroup = null
                this.dividerView = null
                this.moduloImageView = null
                this.iconTextCombinationView = null
                this.buttonGroupView = null
            }

        fun moduloImageView(moduloImageView: ModuloImageView?): Builder =
            apply {
                this.moduloImageView = moduloImageView
                this.clickableTextView = null
                this.viewGroup = null
                this.dividerView = null
                this.instrumentItemView = null
                this.iconTextCombinationView = null
                this.buttonGroupView = null
            }

        fun iconTextCombinationView(iconTextCombinationView: IconTextCombinationView?): Builder =
            apply {
                this.iconTextCombinationView = iconTextCombinationView
                this.clickableTextView = null
                this.viewGroup = null
                this.dividerView = null
                this.instrumentItemView = null
                this.moduloImageView = null
                this.buttonGroupView = null
            }

        fun buttonGroupView(buttonGroupView: ButtonGroupView?): Builder =
            apply {
                this.buttonGroupView = buttonGroupView
                this.clickableTextView = null
                this.viewGroup = null
                this.dividerView = null
                this.instrumentItemView = null
                this.moduloImageView = null
                this.iconTextCombinationView = null
            }

        // Unknown bytes gathered through addUnknownFields are packed by buildUnknownFields. Any
        // one-of violation made through direct field assignment surfaces here as the init
        // exception.
        override fun build(): ContentComponent {
            return ContentComponent(
                uiInfo = uiInfo,
                viewInfo = viewInfo,
                tag = tag,
                clickableTextView = clickableTextView,
                viewGroup = viewGroup,
                dividerView = dividerView,
                instrumentItemView = instrumentItemView,
                moduloImageView = moduloImageView,
                iconTextCombinationView = iconTextCombinationView,
                buttonGroupView = buttonGroupView,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Holds the shared adapter plus a lambda-based build helper.
    companion object {
        /**
         * The adapter is declared length-delimited, as messages are on the wire, under PROTO_2
         * syntax, with the type URL and source file name used for identification.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ContentComponent> = object : ProtoAdapter<ContentComponent>(
            FieldEncoding.LENGTH_DELIMITED,
            ContentComponent::class,
            "type.googleapis.com/ContentComponent",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Sums the size of each field with its tag header; the library's encodedSizeWithTag
            // counts a null value as 0 bytes, so absent fields cost nothing. The raw unknown byte
            // count is added at the end, matching what encode appends, so this size must change in
            // step with both encode methods.
            override fun encodedSize(value: ContentComponent): Int =
                UIInfo.ADAPTER.encodedSizeWithTag(1, value.uiInfo) +
                        ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo) +
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.tag) +
                        ClickableTextView.ADAPTER.encodedSizeWithTag(20, value.clickableTextView) +
                        ViewGroup.ADAPTER.encodedSizeWithTag(21, value.viewGroup) +
                        DividerView.ADAPTER.encodedSizeWithTag(23, value.dividerView) +
                        InstrumentItemView.ADAPTER.encodedSizeWithTag(26, value.instrumentItemView) +
                        ModuloImageView.ADAPTER.encodedSizeWithTag(27, value.moduloImageView) +
                        IconTextCombinationView.ADAPTER.encodedSizeWithTag(
                            37,
                            value.iconTextCombinationView
                        ) +
                        ButtonGroupView.ADAPTER.encodedSizeWithTag(57, value.buttonGroupView) +
                        value.unknownFields.size

            // Writes fields in ascending tag order, skipping nulls, then appends the preserved
            // unknown bytes unchanged after them.
            override fun encode(writer: ProtoWriter, value: ContentComponent) {
                UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                ClickableTextView.ADAPTER.encodeWithTag(writer, 20, value.clickableTextView)
                ViewGroup.ADAPTER.encodeWithTag(writer, 21, value.viewGroup)
                DividerView.ADAPTER.encodeWithTag(writer, 23, value.dividerView)
                InstrumentItemView.ADAPTER.encodeWithTag(writer, 26, value.instrumentItemView)
                ModuloImageView.ADAPTER.encodeWithTag(writer, 27, value.moduloImageView)
                IconTextCombinationView.ADAPTER.encodeWithTag(
                    writer,
                    37,
                    value.iconTextCombinationView
                )
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 57, value.buttonGroupView)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds its output from the end backwards, so the calls go in
            // exact reverse. Unknown bytes are written first here so they end up last, giving the
            // same byte layout as the forward encode above; reordering one method without the
            // other would make the two outputs differ.
            override fun encode(writer: ReverseProtoWriter, value: ContentComponent) {
                writer.writeBytes(value.unknownFields)
                ButtonGroupView.ADAPTER.encodeWithTag(writer, 57, value.buttonGroupView)
                IconTextCombinationView.ADAPTER.encodeWithTag(
                    writer,
                    37,
                    value.iconTextCombinationView
                )
                ModuloImageView.ADAPTER.encodeWithTag(writer, 27, value.moduloImageView)
                InstrumentItemView.ADAPTER.encodeWithTag(writer, 26, value.instrumentItemView)
                DividerView.ADAPTER.encodeWithTag(writer, 23, value.dividerView)
                ViewGroup.ADAPTER.encodeWithTag(writer, 21, value.viewGroup)
                ClickableTextView.ADAPTER.encodeWithTag(writer, 20, value.clickableTextView)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
            }

            // Starts every field as null so that tags absent from the input stay unset, which is
            // how proto2 optional fields read as missing.
            override fun decode(reader: ProtoReader): ContentComponent {
                var uiInfo: UIInfo? = null
                var viewInfo: ViewInfo? = null
                var tag: String? = null
                var clickableTextView: ClickableTextView? = null
                var viewGroup: ViewGroup? = null
                var dividerView: DividerView? = null
                var instrumentItemView: InstrumentItemView? = null
                var moduloImageView: ModuloImageView? = null
                var iconTextCombinationView: IconTextCombinationView? = null
                var buttonGroupView: ButtonGroupView? = null
                // forEachTag loops over every field in the message and returns the bytes captured
                // by readUnknownField for unrecognized tags, which become unknownFields.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        // A repeated tag simply overwrites the local with the later value, so for
                        // input with tag 1 twice, only the second uiInfo survives.
                        1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                        2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        4 -> tag = ProtoAdapter.STRING.decode(reader)
                        // Group tags are decoded into separate locals without clearing each other.
                        // Input carrying, for example, both tag 20 and tag 21 therefore reaches
                        // the constructor with two group fields set, and decode fails with the
                        // init exception.
                        20 -> clickableTextView = ClickableTextView.ADAPTER.decode(reader)
                        21 -> viewGroup = ViewGroup.ADAPTER.decode(reader)
                        23 -> dividerView = DividerView.ADAPTER.decode(reader)
                        26 -> instrumentItemView = InstrumentItemView.ADAPTER.decode(reader)
                        27 -> moduloImageView = ModuloImageView.ADAPTER.decode(reader)
                        37 -> iconTextCombinationView =
                            IconTextCombinationView.ADAPTER.decode(reader)

                        57 -> buttonGroupView = ButtonGroupView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                // Building through the constructor applies the one-of check to decoded data.
                return ContentComponent(
                    uiInfo = uiInfo,
                    viewInfo = viewInfo,
                    tag = tag,
                    clickableTextView = clickableTextView,
                    viewGroup = viewGroup,
                    dividerView = dividerView,
                    instrumentItemView = instrumentItemView,
                    moduloImageView = moduloImageView,
                    iconTextCombinationView = iconTextCombinationView,
                    buttonGroupView = buttonGroupView,
                    unknownFields = unknownFields
                )
            }

            // Runs each nested message through its own adapter's redact and drops all unknown
            // bytes. The tag string is passed through unchanged because copy keeps its current
            // value. Redacting a non-null group field gives a non-null result, so the one-of state
            // is preserved and the copy passes the init check.
            override fun redact(value: ContentComponent): ContentComponent =
                value.copy(
                    uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                    viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                    clickableTextView = value.clickableTextView?.let(ClickableTextView.ADAPTER::redact),
                    viewGroup = value.viewGroup?.let(ViewGroup.ADAPTER::redact),
                    dividerView = value.dividerView?.let(DividerView.ADAPTER::redact),
                    instrumentItemView = value.instrumentItemView?.let(InstrumentItemView.ADAPTER::redact),
                    moduloImageView = value.moduloImageView?.let(ModuloImageView.ADAPTER::redact),
                    iconTextCombinationView = value.iconTextCombinationView?.let(
                        IconTextCombinationView.ADAPTER::redact
                    ),
                    buttonGroupView = value.buttonGroupView?.let(ButtonGroupView.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed serialization version for the class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write ContentComponent.build { tag("x"); viewGroup(v) }. The block runs
         * against a new Builder before build() is called, so all builder rules and the constructor
         * check apply.
         */
        inline fun build(body: Builder.() -> Unit): ContentComponent {
            return Builder().apply(body).build()
        }
    }
}

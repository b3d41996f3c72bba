/*
 * Immutable Wire protobuf message with optional uiInfo, viewInfo and tag fields, plus at most one
 * of three view fields that share the UiComponent oneof. The companion ADAPTER turns bytes into
 * instances through decode and writes them back through encode. Builder and copy are the ways to
 * derive changed instances, and every path ends in the primary constructor, whose init block
 * enforces the oneof rule. Tags that decode does not recognise are kept in unknownFields and
 * written back out with the known fields, so they survive a round trip.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * ```
 * message FooterComponent {
 *     UIInfo uiInfo = 1;
 *     ViewInfo viewInfo = 2;
 *     string tag = 5;
 *     oneof UiComponent {
 *         ButtonGroupView buttonGroupView = 22;
 *         DividerView dividerView = 24;
 *         IconTextCombinationView iconTextCombinationView = 25;
 *     }
 * }* ```
 */
class FooterComponent(
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.UIInfo#ADAPTER",
        schemaIndex = 0,
        tag = 1
    )
    val uiInfo: UIInfo? = null,
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER",
        schemaIndex = 1,
        tag = 2
    )
    val viewInfo: ViewInfo? = null,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        tag = 5
    )
    val tag: String? = null,
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.ButtonGroupView#ADAPTER",
        oneofName = "UiComponent",
        schemaIndex = 3,
        tag = 22
    )
    val buttonGroupView: ButtonGroupView? = null,
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.DividerView#ADAPTER",
        oneofName = "UiComponent",
        schemaIndex = 4,
        tag = 24
    )
    val dividerView: DividerView? = null,
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.IconTextCombinationView#ADAPTER",
        oneofName = "UiComponent",
        schemaIndex = 5,
        tag = 25
    )
    val iconTextCombinationView: IconTextCombinationView? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) :
    com.squareup.wire.Message<FooterComponent, FooterComponent.Builder>(ADAPTER, unknownFields) {
    /**
     * Runs for every construction, including decode, copy and Builder.build, so any path that
     * leaves two of the three oneof fields set throws IllegalArgumentException; all three null is
     * allowed.
     */
    init {
        require(
            com.squareup.wire.internal.countNonNull(
                buttonGroupView,
                dividerView,
                iconTextCombinationView
            ) <= 1
        ) { "At most one of buttonGroupView, dividerView, iconTextCombinationView may be non-null" }
    }

    /**
     * Assigns the oneof fields directly rather than through their setters, so no field clears
     * another; this is fine because the init block already guarantees that at most one is set.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uiInfo = uiInfo
        builder.viewInfo = viewInfo
        builder.tag = tag
        builder.buttonGroupView = buttonGroupView
        builder.dividerView = dividerView
        builder.iconTextCombinationView = iconTextCombinationView
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields first as a cheap early exit, then each field by value, so two
     * messages that differ only in unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FooterComponent) return false
        if (unknownFields != other.unknownFields) return false
        return uiInfo == other.uiInfo
                && viewInfo == other.viewInfo
                && tag == other.tag
                && buttonGroupView == other.buttonGroupView
                && dividerView == other.dividerView
                && iconTextCombinationView == other.iconTextCombinationView
    }

    /**
     * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning not
     * yet computed, so a result that happens to be 0 is recomputed on each call. Each step
     * multiplies by 37 and adds the next field's hash, with null counting as 0 and Int overflow
     * wrapping. For example, with only tag set to hash h and unknownFields hash u, the result is
     * u*37^6 + h*37^3.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + (buttonGroupView?.hashCode() ?: 0)
            result = result * 37 + (dividerView?.hashCode() ?: 0)
            result = result * 37 + (iconTextCombinationView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so an empty message prints FooterComponent{}. The tag string
     * goes through sanitize before being embedded, while nested messages use their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiInfo != null) result += """uiInfo=$uiInfo"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (tag != null) result += """tag=${sanitize(tag)}"""
        if (buttonGroupView != null) result += """buttonGroupView=$buttonGroupView"""
        if (dividerView != null) result += """dividerView=$dividerView"""
        if (iconTextCombinationView != null) result += """iconTextCombinationView=$iconTextCombinationView"""
        return result.joinToString(prefix = "FooterComponent{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the primary constructor, so the oneof check runs again: copy(dividerView = d)
     * on an instance that already holds buttonGroupView throws, because the old value is kept by
     * default.
     */
    fun copy(
        uiInfo: UIInfo? = this.uiInfo,
        viewInfo: ViewInfo? = this.viewInfo,
        tag: String? = this.tag,
        buttonGroupView: ButtonGroupView? = this.buttonGroupView,
        dividerView: DividerView? = this.dividerView,
        iconTextCombinationView: IconTextCombinationView? = this.iconTextCombinationView,
        unknownFields: okio.ByteString = this.unknownFields
    ): FooterComponent = FooterComponent(
        uiInfo, viewInfo, tag, buttonGroupView, dividerView,
        iconTextCombinationView, unknownFields
    )

    class Builder : com.squareup.wire.Message.Builder<FooterComponent, Builder>() {
        @JvmField
        var uiInfo: UIInfo? = null

        @JvmField
        var viewInfo: ViewInfo? = null

        @JvmField
        var tag: String? = null

        @JvmField
        var buttonGroupView: ButtonGroupView? = null

        @JvmField
        var dividerView: DividerView? = null

        @JvmField
        var iconTextCombinationView: IconTextCombinationView? = null

        fun uiInfo(uiInfo: UIInfo?): Builder {
            this.uiInfo = uiInfo
            return this
        }

        fun viewInfo(viewInfo: ViewInfo?): Builder {
            this.viewInfo = viewInfo
            return this
        }

        fun tag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        // Sets buttonGroupView and clears the other two oneof members so that build() passes the
        // init check; passing null leaves all three cleared.
        fun buttonGroupView(buttonGroupView: ButtonGroupView?): Builder {
            this.buttonGroupView = buttonGroupView
            this.dividerView = null
            this.iconTextCombinationView = null
            return this
        }

        // Same clearing rule as buttonGroupView(): dividerView wins and the other two oneof
        // members become null.
        fun dividerView(dividerView: DividerView?): Builder {
            this.dividerView = dividerView
            this.buttonGroupView = null
            this.iconTextCombinationView = null
            return this
        }

        // Same clearing rule: iconTextCombinationView wins and buttonGroupView and dividerView
        // become null.
        fun iconTextCombinationView(iconTextCombinationView: IconTextCombinationView?): Builder {
            this.iconTextCombinationView = iconTextCombinationView
            this.buttonGroupView = null
            this.dividerView = null
            return this
        }

        // Passes buildUnknownFields(), the bytes gathered through addUnknownFields, into the
        // constructor, so the init block may reject an inconsistent oneof at this point.
        override fun build(): FooterComponent = FooterComponent(
            uiInfo, viewInfo, tag, buttonGroupView, dividerView,
            iconTextCombinationView, buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single encoder and decoder for the message, set up for length-delimited encoding with
         * PROTO_2 syntax and Purchase.proto recorded as the source file. Each nested field is
         * delegated to that type's own ADAPTER.
         */
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<FooterComponent> =
            object : com.squareup.wire.ProtoAdapter<FooterComponent>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                FooterComponent::class,
                "type.googleapis.com/FooterComponent",
                com.squareup.wire.Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Adds the unknownFields byte count to each field's size including its tag key;
                // encodedSizeWithTag yields 0 for a null value, so absent fields cost nothing.
                override fun encodedSize(value: FooterComponent): Int {
                    var size = value.unknownFields.size
                    size += UIInfo.ADAPTER.encodedSizeWithTag(1, value.uiInfo)
                    size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.viewInfo)
                    size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
                    size += ButtonGroupView.ADAPTER.encodedSizeWithTag(22, value.buttonGroupView)
                    size += DividerView.ADAPTER.encodedSizeWithTag(24, value.dividerView)
                    size += IconTextCombinationView.ADAPTER.encodedSizeWithTag(
                        25,
                        value.iconTextCombinationView
                    )
                    return size
                }

                // Forward writer: writes known fields in ascending tag order, with null values
                // skipped by encodeWithTag, then the preserved unknown bytes last.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: FooterComponent) {
                    UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
                    ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
                    ButtonGroupView.ADAPTER.encodeWithTag(writer, 22, value.buttonGroupView)
                    DividerView.ADAPTER.encodeWithTag(writer, 24, value.dividerView)
                    IconTextCombinationView.ADAPTER.encodeWithTag(
                        writer,
                        25,
                        value.iconTextCombinationView
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in
                // the opposite order of the forward encode to produce the same byte layout; the
                // unknown bytes written first here end up last in the output.
                override fun encode(
                    writer: com.squareup.wire.ReverseProtoWriter,
                    value: FooterComponent
                ) {
                    writer.writeBytes(value.unknownFields)
                    IconTextCombinationView.ADAPTER.encodeWithTag(
                        writer,
                        25,
                        value.iconTextCombinationView
                    )
                    DividerView.ADAPTER.encodeWithTag(writer, 24, value.dividerView)
                    ButtonGroupView.ADAPTER.encodeWithTag(writer, 22, value.buttonGroupView)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
                    ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.viewInfo)
                    UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
                }

                // Starts every field as null and lets forEachTag visit each tag in the input;
                // forEachTag returns the bytes that readUnknownField collected for tags not listed
                // below.
                override fun decode(reader: com.squareup.wire.ProtoReader): FooterComponent {
                    var uiInfo: UIInfo? = null
                    var viewInfo: ViewInfo? = null
                    var tag: String? = null
                    var buttonGroupView: ButtonGroupView? = null
                    var dividerView: DividerView? = null
                    var iconTextCombinationView: IconTextCombinationView? = null
                    val unknownFields = reader.forEachTag { fieldTag ->
                        when (fieldTag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // in the input wins.
                            1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                            2 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                            5 -> tag = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            // If the input carries two different oneof tags, say 22 and 24, both
                            // locals end up set and the constructor below throws
                            // IllegalArgumentException.
                            22 -> buttonGroupView = ButtonGroupView.ADAPTER.decode(reader)
                            24 -> dividerView = DividerView.ADAPTER.decode(reader)
                            25 -> iconTextCombinationView = IconTextCombinationView.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(fieldTag)
                        }
                    }
                    return FooterComponent(
                        uiInfo = uiInfo,
                        viewInfo = viewInfo,
                        tag = tag,
                        buttonGroupView = buttonGroupView,
                        dividerView = dividerView,
                        iconTextCombinationView = iconTextCombinationView,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each nested message through its own adapter and drops unknownFields; tag
                // has no redaction step and is kept as is through copy's default.
                override fun redact(value: FooterComponent): FooterComponent = value.copy(
                    uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                    viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                    buttonGroupView = value.buttonGroupView?.let(ButtonGroupView.ADAPTER::redact),
                    dividerView = value.dividerView?.let(DividerView.ADAPTER::redact),
                    iconTextCombinationView = value.iconTextCombinationView?.let(
                        IconTextCombinationView.ADAPTER::redact
                    ),
                    unknownFields = okio.ByteString.EMPTY
                )
            }

        /**
         * Fixed serialization version id for this message class.
         */
        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): FooterComponent {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

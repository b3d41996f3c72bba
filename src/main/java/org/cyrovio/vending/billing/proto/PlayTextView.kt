/*
 * Holds a protobuf text view message and converts it to and from wire bytes through the companion
 * ADAPTER. The fields text and textType share the TextData oneof, so at most one may be set. The
 * constructor enforces this, and the Builder's text and textType setters each clear the other.
 * Instances are immutable: newBuilder and copy produce changed instances, and build runs the same
 * constructor check. ADAPTER sizes, writes, reads and redacts the fields by tag, and hands nested
 * values to the ViewInfo, TextInfo and TextSpan adapters.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PlayTextView(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, oneofName = "TextData") @JvmField val text: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1, oneofName = "TextData") @JvmField val textType: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2) @JvmField val isHtml: Boolean? = null,
    @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER", schemaIndex = 3) @JvmField val viewInfo: ViewInfo? = null,
    @field:WireField(tag = 4, adapter = "org.cyrovio.vending.billing.proto.TextInfo#ADAPTER", schemaIndex = 4) @JvmField val textInfo: TextInfo? = null,
    textSpan: List<TextSpan> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlayTextView, PlayTextView.Builder>(ADAPTER, unknownFields) {
    /**
     * Runs for every construction, including decode, copy and build. Because decode keeps whatever
     * it reads, a message carrying both tag 1 and tag 10 fails here with IllegalArgumentException.
     * The same happens for copy(text = "x") on an instance whose textType is set.
     */
    init {
        require(countNonNull(text, textType) <= 1) { "At most one of text, textType may be non-null" }
    }

    /**
     * Kept as the list returned by immutableCopyOf, so a list passed in can change later without
     * affecting this message; decode, for example, passes in a mutable list.
     */
    @field:WireField(tag = 7, adapter = "org.cyrovio.vending.billing.proto.TextSpan#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 5)
    @JvmField
    val textSpan: List<TextSpan> = immutableCopyOf("textSpan", textSpan)

    /**
     * Copies fields straight into the Builder's properties rather than through its setters, so the
     * oneof clearing in text and textType is skipped. That is harmless here because this instance
     * already holds at most one of them.
     */
    public override fun newBuilder() = Builder().also {
        it.text = text
        it.textType = textType
        it.isHtml = isHtml
        it.viewInfo = viewInfo
        it.textInfo = textInfo
        it.textSpan = textSpan
        it.addUnknownFields(unknownFields)
    }

    /**
     * Compares unknownFields first and then each field, with textSpan compared by list equality.
     * Two messages with the same known fields but different preserved unknown bytes are therefore
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayTextView) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (textType != other.textType) return false
        if (isHtml != other.isHtml) return false
        if (viewInfo != other.viewInfo) return false
        if (textInfo != other.textInfo) return false
        if (textSpan != other.textSpan) return false
        return true
    }

    /**
     * Caches the result in the base class's hashCode property, where 0 means not yet computed, so
     * a hash that happens to come out as 0 is recomputed on each call. Each field is folded in as
     * result * 37 + fieldHash, with null counting as 0, in the same order that equals compares
     * them.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (textType?.hashCode() ?: 0)
            result = result * 37 + (isHtml?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            result = result * 37 + (textInfo?.hashCode() ?: 0)
            result = result * 37 + textSpan.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, skipping nulls and an empty textSpan, and passes text
     * through sanitize. For example, textType = 5 with isHtml = true gives
     * PlayTextView{textType=5, isHtml=true}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=${sanitize(text)}"""
        if (textType != null) result += """textType=$textType"""
        if (isHtml != null) result += """isHtml=$isHtml"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        if (textInfo != null) result += """textInfo=$textInfo"""
        if (textSpan.isNotEmpty()) result += """textSpan=$textSpan"""
        return result.joinToString(prefix = "PlayTextView{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so the oneof check applies to the result and textSpan goes
     * through immutableCopyOf again.
     */
    public fun copy(
        text: String? = this.text,
        textType: Int? = this.textType,
        isHtml: Boolean? = this.isHtml,
        viewInfo: ViewInfo? = this.viewInfo,
        textInfo: TextInfo? = this.textInfo,
        textSpan: List<TextSpan> = this.textSpan,
        unknownFields: ByteString = this.unknownFields,
    ):
            PlayTextView = PlayTextView(text, textType, isHtml, viewInfo, textInfo, textSpan,
        unknownFields)

    public class Builder : Message.Builder<PlayTextView, Builder>() {
        // These public fields can be assigned directly, which bypasses the null-element check in
        // textSpan and the oneof clearing in text and textType. If both text and textType are set
        // this way, build throws.
        @JvmField
        public var text: String? = null

        @JvmField
        public var textType: Int? = null

        @JvmField
        public var isHtml: Boolean? = null

        @JvmField
        public var viewInfo: ViewInfo? = null

        @JvmField
        public var textInfo: TextInfo? = null

        @JvmField
        public var textSpan: List<TextSpan> = listOf()

        public fun isHtml(isHtml: Boolean?): Builder = apply {
            this.isHtml = isHtml
        }

        public fun viewInfo(viewInfo: ViewInfo?): Builder = apply {
            this.viewInfo = viewInfo
        }

        public fun textInfo(textInfo: TextInfo?): Builder = apply {
            this.textInfo = textInfo
        }

        // Rejects a list that contains null elements, then stores it as given until build passes
        // it to the constructor.
        public fun textSpan(textSpan: List<TextSpan>): Builder = apply {
            checkElementsNotNull(textSpan)
            this.textSpan = textSpan
        }

        // Setting text clears textType, which keeps the TextData oneof to one member; textType
        // below does the reverse. When both setters are called, the later call wins.
        public fun text(text: String?): Builder = apply {
            this.text = text
            this.textType = null
        }

        public fun textType(textType: Int?): Builder = apply {
            this.textType = textType
            this.text = null
        }

        // Passes along the unknown fields the builder has collected. The constructor repeats the
        // oneof check for values assigned directly to the fields.
        public override fun build(): PlayTextView = PlayTextView(
            text,
            textType,
            isHtml,
            viewInfo,
            textInfo,
            textSpan,
            buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PlayTextView> = object : ProtoAdapter<PlayTextView>(
            FieldEncoding.LENGTH_DELIMITED, 
            PlayTextView::class, 
            "type.googleapis.com/PlayTextView", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Adds the size of each present field, tag included, to the size of the stored unknown
            // bytes. encodedSizeWithTag counts a null value as 0 bytes, and each TextSpan in the
            // repeated field is counted with its own tag and length prefix.
            public override fun encodedSize(value: PlayTextView): Int = value.unknownFields.size +
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) +
                ProtoAdapter.INT32.encodedSizeWithTag(10, value.textType) +
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isHtml) +
                ViewInfo.ADAPTER.encodedSizeWithTag(3, value.viewInfo) +
                TextInfo.ADAPTER.encodedSizeWithTag(4, value.textInfo) +
                TextSpan.ADAPTER.asRepeated().encodedSizeWithTag(7, value.textSpan)

            // Writes the plain fields in tag order, then the oneof members text and textType, then
            // the preserved unknown bytes. A null field writes nothing.
            public override fun encode(writer: ProtoWriter, value: PlayTextView): Unit {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHtml)
                ViewInfo.ADAPTER.encodeWithTag(writer, 3, value.viewInfo)
                TextInfo.ADAPTER.encodeWithTag(writer, 4, value.textInfo)
                TextSpan.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.textSpan)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.textType)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so these calls run in the exact
            // reverse of the forward encode and produce the same byte order.
            public override fun encode(writer: ReverseProtoWriter, value: PlayTextView): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.textType)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                TextSpan.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.textSpan)
                TextInfo.ADAPTER.encodeWithTag(writer, 4, value.textInfo)
                ViewInfo.ADAPTER.encodeWithTag(writer, 3, value.viewInfo)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHtml)
            }

            // Reads tags until the message ends; forEachTag returns the bytes that
            // readUnknownField collected for unrecognized tags. When a singular tag repeats, the
            // later value overwrites the earlier one, while each tag 7 appends one more TextSpan
            // in arrival order.
            public override fun decode(reader: ProtoReader): PlayTextView {
                var text: String? = null
                var textType: Int? = null
                var isHtml: Boolean? = null
                var viewInfo: ViewInfo? = null
                var textInfo: TextInfo? = null
                val textSpan = mutableListOf<TextSpan>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        2 -> isHtml = ProtoAdapter.BOOL.decode(reader)
                        3 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        4 -> textInfo = TextInfo.ADAPTER.decode(reader)
                        7 -> textSpan.add(TextSpan.ADAPTER.decode(reader))
                        10 -> textType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlayTextView(
                    text = text,
                    textType = textType,
                    isHtml = isHtml,
                    viewInfo = viewInfo,
                    textInfo = textInfo,
                    textSpan = textSpan,
                    unknownFields = unknownFields
                )
            }

            // Keeps text, textType and isHtml as they are, redacts each nested message through its
            // own adapter, and drops the unknown bytes.
            public override fun redact(value: PlayTextView): PlayTextView = value.copy(
                viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                textInfo = value.textInfo?.let(TextInfo.ADAPTER::redact),
                textSpan = value.textSpan.redactElements(TextSpan.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Fills a fresh Builder inside the lambda and returns the built message, so the
         * constructor's oneof check still applies.
         */
        public fun build(body: Builder.() -> Unit): PlayTextView = Builder().apply(body).build()
    }
}

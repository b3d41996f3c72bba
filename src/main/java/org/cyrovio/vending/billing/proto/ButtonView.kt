/*
 * Defines a button message with Wire: its fields, a Builder, and an adapter that turns it into
 * protobuf bytes and back. Text comes from either `text` or `fixedTextType`, never both. The
 * constructor checks that rule, so it applies to values from the Builder, `copy` and decoding
 * alike. `newBuilder` and `copy` carry the unrecognised bytes along, so re-encoding a decoded
 * value keeps fields this class does not model.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 and 9 share the TextData oneof. `unknownFields` holds the raw tagged bytes of any other
 * field read during decoding.
 */
class ButtonView(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        oneofName = "TextData",
    )
    val text: String? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        oneofName = "TextData",
    )
    val fixedTextType: Int? = null,

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 2,
    )
    val action: Action? = null,

    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ViewInfo#ADAPTER",
        schemaIndex = 3,
    )
    val viewInfo: ViewInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ButtonView, ButtonView.Builder>(ADAPTER, unknownFields) {
    init {
        // Passing both `text` and `fixedTextType` throws IllegalArgumentException. So `copy(text =
        // "a")` on a value whose `fixedTextType` is set fails unless `fixedTextType = null` is
        // also passed.
        require(countNonNull(text, fixedTextType) <= 1) {
            "At most one of text, fixedTextType may be non-null"
        }
    }

    /**
     * Copies every field, unknown bytes included, so `newBuilder().build()` equals the original.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.text = text
        builder.fixedTextType = fixedTextType
        builder.action = action
        builder.viewInfo = viewInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, so two buttons that differ only in unrecognised fields are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ButtonView) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (fixedTextType != other.fixedTextType) return false
        if (action != other.action) return false
        if (viewInfo != other.viewInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited `hashCode` field, where 0 means "not computed yet".
        // A value whose hash really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            // The Int is used as its own hash. For example, fixedTextType 5 after a running result
            // r gives r * 37 + 5.
            result = result * 37 + (fixedTextType ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (viewInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // `sanitize` escapes the string so the output still parses as a list of name=value pairs.
        if (text != null) result += """text=${sanitize(text)}"""
        if (fixedTextType != null) result += """fixedTextType=$fixedTextType"""
        if (action != null) result += """action=$action"""
        if (viewInfo != null) result += """viewInfo=$viewInfo"""
        return result.joinToString(prefix = "ButtonView{", separator = ", ", postfix = "}")
    }

    /**
     * Goes straight to the constructor, not through the Builder, so the oneof check in `init`
     * applies.
     */
    fun copy(
        text: String? = this.text,
        fixedTextType: Int? = this.fixedTextType,
        action: Action? = this.action,
        viewInfo: ViewInfo? = this.viewInfo,
        unknownFields: ByteString = this.unknownFields,
    ): ButtonView = ButtonView(text, fixedTextType, action, viewInfo, unknownFields)

    /**
     * Mutable counterpart used to assemble a ButtonView field by field. `build` then makes the
     * immutable value.
     */
    class Builder : Message.Builder<ButtonView, Builder>() {
        @JvmField
        var text: String? = null

        @JvmField
        var fixedTextType: Int? = null

        @JvmField
        var action: Action? = null

        @JvmField
        var viewInfo: ViewInfo? = null

        fun action(action: Action?): Builder {
            this.action = action
            return this
        }

        fun viewInfo(viewInfo: ViewInfo?): Builder {
            this.viewInfo = viewInfo
            return this
        }

        // Clears `fixedTextType`, so the last oneof setter called wins. Writing the public fields
        // directly skips this clearing, and `build` then throws if both are set.
        fun text(text: String?): Builder {
            this.text = text
            this.fixedTextType = null
            return this
        }

        fun fixedTextType(fixedTextType: Int?): Builder {
            this.fixedTextType = fixedTextType
            this.text = null
            return this
        }

        // Unknown bytes added via `addUnknownFields` are carried into the result.
        override fun build(): ButtonView {
            return ButtonView(
                text = text,
                fixedTextType = fixedTextType,
                action = action,
                viewInfo = viewInfo,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Proto2 adapter with no identity value. Each field, even one at its default, is written
         * whenever it is non-null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ButtonView> = object : ProtoAdapter<ButtonView>(
            FieldEncoding.LENGTH_DELIMITED,
            ButtonView::class,
            "type.googleapis.com/ButtonView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Must equal the byte count `encode` writes. Unknown bytes are counted as-is because
            // they already include their tags.
            override fun encodedSize(value: ButtonView): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.fixedTextType)
                size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
                size += ViewInfo.ADAPTER.encodedSizeWithTag(4, value.viewInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ButtonView) {
                // Writes action and viewInfo, then the oneof members, then the preserved unknown
                // bytes.
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
                ViewInfo.ADAPTER.encodeWithTag(writer, 4, value.viewInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.fixedTextType)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ButtonView) {
                // The reverse writer builds output from the end backwards. Emitting the same
                // fields in the opposite order yields the same byte layout as the forward
                // `encode`.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.fixedTextType)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                ViewInfo.ADAPTER.encodeWithTag(writer, 4, value.viewInfo)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action)
            }

            override fun decode(reader: ProtoReader): ButtonView {
                var text: String? = null
                var fixedTextType: Int? = null
                var action: Action? = null
                var viewInfo: ViewInfo? = null
                // Reads tags until the message ends. A tag seen twice keeps its last value. Input
                // carrying both tag 1 and tag 9 makes the constructor throw. Unrecognised tags are
                // collected and returned as `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        9 -> fixedTextType = ProtoAdapter.INT32.decode(reader)
                        2 -> action = Action.ADAPTER.decode(reader)
                        4 -> viewInfo = ViewInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ButtonView(
                    text = text,
                    fixedTextType = fixedTextType,
                    action = action,
                    viewInfo = viewInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts action and viewInfo through their own adapters, keeps the text fields, and
            // drops unknown bytes.
            override fun redact(value: ButtonView): ButtonView = value.copy(
                action = value.action?.let(Action.ADAPTER::redact),
                viewInfo = value.viewInfo?.let(ViewInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs `body` on a fresh Builder and builds it, e.g. `ButtonView.build { text("Buy") }`.
         */
        inline fun build(body: Builder.() -> Unit): ButtonView = Builder().apply(body).build()
    }
}

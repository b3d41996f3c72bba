/*
 * Defines an immutable proto2 message for one instrument row, built on the Wire runtime. It holds
 * optional icon, text, tips, state image, action and extra-info sub-messages. Values come from the
 * constructor, copy, the Builder or ADAPTER.decode, and ADAPTER.encode and encodedSize turn them
 * back into bytes. The message uses tags 1, 2, 3, 5, 6 and 7; any other tag, including 4, is kept
 * as raw bytes in unknownFields, so a decode followed by an encode carries it through. When a
 * field is added, the adapter, newBuilder, copy, equals, hashCode and toString all have to be
 * changed together.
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
import java.io.IOException
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means the field is absent on the wire;
 * unknownFields defaults to no bytes.
 */
class InstrumentItemView(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val icon: ImageView? = null,

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val text: PlayTextView? = null,

    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val tips: PlayTextView? = null,

    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val state: ImageView? = null,

    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 4
    )
    @JvmField
    val action: Action? = null,

    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 5
    )
    @JvmField
    val extraInfo: PlayTextView? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstrumentItemView, InstrumentItemView.Builder>(ADAPTER, unknownFields)
{
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
     * without changes yields a message equal to this one.
     */
    override fun newBuilder(): Builder
    {
        val builder = Builder()
        builder.icon = icon
        builder.text = text
        builder.tips = tips
        builder.state = state
        builder.action = action
        builder.extraInfo = extraInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is InstrumentItemView) return false
        // Unknown fields take part in equality, so two messages with the same known fields are not
        // equal if only one of them carries an unrecognised tag such as 4.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        if (tips != other.tips) return false
        if (state != other.state) return false
        if (action != other.action) return false
        if (extraInfo != other.extraInfo) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The base class caches the hash here, and 0 means it has not been computed yet. A message
        // whose hash really works out to 0 is recomputed on every call, which gives the same
        // answer, only more slowly.
        var result = super.hashCode
        if (result == 0)
        {
            result = unknownFields.hashCode()
            // Each field is folded in declaration order with multiplier 37, and null counts as 0.
            // Moving the same value from text to tips therefore generally changes the hash.
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (tips?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (extraInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a message with nothing set prints as InstrumentItemView{};
     * unknown fields are never shown.
     */
    override fun toString(): String
    {
        val result = mutableListOf<String>()
        if (icon != null) result += "icon=$icon"
        if (text != null) result += "text=$text"
        if (tips != null) result += "tips=$tips"
        if (state != null) result += "state=$state"
        if (action != null) result += "action=$action"
        if (extraInfo != null) result += "extraInfo=$extraInfo"
        return result.joinToString(prefix = "InstrumentItemView{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(tips = null) clears only tips and
     * keeps every other field and the unknown bytes.
     */
    fun copy(
        icon: ImageView? = this.icon,
        text: PlayTextView? = this.text,
        tips: PlayTextView? = this.tips,
        state: ImageView? = this.state,
        action: Action? = this.action,
        extraInfo: PlayTextView? = this.extraInfo,
        unknownFields: ByteString = this.unknownFields
    ) = InstrumentItemView(
        icon = icon,
        text = text,
        tips = tips,
        state = state,
        action = action,
        extraInfo = extraInfo,
        unknownFields = unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This is the single shared codec for the type. It uses LENGTH_DELIMITED because, inside
        // another message, it is written as a length-prefixed byte block. The type URL identifies
        // it when packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<InstrumentItemView> = object : ProtoAdapter<InstrumentItemView>(
            FieldEncoding.LENGTH_DELIMITED,
            InstrumentItemView::class,
            "type.googleapis.com/InstrumentItemView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Must equal the number of bytes encode writes. Wire's encodedSizeWithTag gives 0 for
            // a null value, so only present fields and the raw unknown bytes add to the total.
            override fun encodedSize(value: InstrumentItemView): Int = value.unknownFields.size + 
                ImageView.ADAPTER.encodedSizeWithTag(
                    1,
                    value.icon
                ) + 
                PlayTextView.ADAPTER.encodedSizeWithTag(
                    2,
                    value.text
                ) + 
                PlayTextView.ADAPTER.encodedSizeWithTag(
                    3,
                    value.tips
                ) + 
                ImageView.ADAPTER.encodedSizeWithTag(
                    5,
                    value.state
                ) + 
                Action.ADAPTER.encodedSizeWithTag(
                    6,
                    value.action
                ) + 
                PlayTextView.ADAPTER.encodedSizeWithTag(
                    7,
                    value.extraInfo
                )
            

            // Writes fields in ascending tag order and appends the unknown bytes last.
            // encodeWithTag writes nothing for null, so an empty message encodes as zero bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: InstrumentItemView)
            {
                ImageView.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.icon
                )
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.text
                )
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.tips
                )
                ImageView.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.state
                )
                Action.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.action
                )
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.extraInfo
                )
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards. The steps therefore run
            // in the opposite order, unknown bytes first and then tags 7 down to 1, to produce the
            // same byte layout as the forward encoder.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: InstrumentItemView)
            {
                writer.writeBytes(value.unknownFields)
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    7,
                    value.extraInfo
                )
                Action.ADAPTER.encodeWithTag(
                    writer,
                    6,
                    value.action
                )
                ImageView.ADAPTER.encodeWithTag(
                    writer,
                    5,
                    value.state
                )
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.tips
                )
                PlayTextView.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.text
                )
                ImageView.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.icon
                )
            }

            // Reads one tag at a time until the message ends. forEachTag gathers the bytes of
            // every tag the when branch hands to readUnknownField and returns them as
            // unknownFields.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): InstrumentItemView
            {
                var icon: ImageView? = null
                var text: PlayTextView? = null
                var tips: PlayTextView? = null
                var state: ImageView? = null
                var action: Action? = null
                var extraInfo: PlayTextView? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later occurrence is assigned over the
                        // earlier one; the two are not merged.
                        1 -> icon = ImageView.ADAPTER.decode(reader)
                        2 -> text = PlayTextView.ADAPTER.decode(reader)
                        3 -> tips = PlayTextView.ADAPTER.decode(reader)
                        5 -> state = ImageView.ADAPTER.decode(reader)
                        6 -> action = Action.ADAPTER.decode(reader)
                        7 -> extraInfo = PlayTextView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InstrumentItemView(
                    icon = icon,
                    text = text,
                    tips = tips,
                    state = state,
                    action = action,
                    extraInfo = extraInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present sub-message through its own adapter and drops all unknown
            // bytes; null fields stay null.
            override fun redact(value: InstrumentItemView): InstrumentItemView = value.copy(
                icon = value.icon?.let(ImageView.ADAPTER::redact),
                text = value.text?.let(PlayTextView.ADAPTER::redact),
                tips = value.tips?.let(PlayTextView.ADAPTER::redact),
                state = value.state?.let(ImageView.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                extraInfo = value.extraInfo?.let(PlayTextView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Kotlin builder entry point: InstrumentItemView.build { icon = x } runs the block on a
        // new Builder and returns the built message.
        @Suppress("FunctionName")
        inline fun build(body: Builder.() -> Unit): InstrumentItemView = Builder().apply(body).build()
    }
    /**
     * Mutable counterpart used to assemble a message. The public fields and the chaining setters
     * change the same state, and unknown bytes are added through the base Builder's
     * addUnknownFields.
     */
    class Builder : Message.Builder<InstrumentItemView, Builder>()
    {
        @JvmField
        var icon: ImageView? = null

        @JvmField
        var text: PlayTextView? = null

        @JvmField
        var tips: PlayTextView? = null

        @JvmField
        var state: ImageView? = null

        @JvmField
        var action: Action? = null

        @JvmField
        var extraInfo: PlayTextView? = null

        fun icon(icon: ImageView?) = apply { this.icon = icon }

        fun text(text: PlayTextView?) = apply { this.text = text }

        fun tips(tips: PlayTextView?) = apply { this.tips = tips }

        fun state(state: ImageView?) = apply { this.state = state }

        fun action(action: Action?) = apply { this.action = action }

        fun extraInfo(extraInfo: PlayTextView?) = apply { this.extraInfo = extraInfo }

        /**
         * buildUnknownFields returns the bytes added through addUnknownFields, such as those
         * newBuilder copied in.
         */
        override fun build(): InstrumentItemView
        {
            return InstrumentItemView(
                icon = icon,
                text = text,
                tips = tips,
                state = state,
                action = action,
                extraInfo = extraInfo,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

/*
 * Holds a theme made of three optional ColorPair values (background, accent, text) as an immutable
 * protobuf message, with a Builder for step-by-step construction and a ProtoAdapter that turns it
 * into wire bytes and back. Decoding reads tags 1 to 3 into the fields and keeps every other tag
 * as raw unknownFields bytes. Encoding writes those bytes back after the known fields, so data
 * this class does not recognise survives a round trip. newBuilder, copy and the Builder's build
 * move the values and the unknown bytes between message and Builder, and redact hands each present
 * pair to ColorPair's own adapter.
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

class DefaultTheme(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ColorPair#ADAPTER",
        schemaIndex = 0
    )
    val backgroundColors: ColorPair? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ColorPair#ADAPTER",
        schemaIndex = 1
    )
    val accentColors: ColorPair? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ColorPair#ADAPTER",
        schemaIndex = 2
    )
    val textColors: ColorPair? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DefaultTheme, DefaultTheme.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three pairs and the kept unknown bytes, so building the returned Builder
     * unchanged gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.backgroundColors = backgroundColors
        builder.accentColors = accentColors
        builder.textColors = textColors
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality: two themes with the same colours but different kept
     * unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DefaultTheme) return false
        if (unknownFields != other.unknownFields) return false
        if (backgroundColors != other.backgroundColors) return false
        if (accentColors != other.accentColors) return false
        if (textColors != other.textColors) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed; a theme
     * whose hash really is 0 is recomputed on each call but still gives the same value. Each step
     * multiplies by 37 and adds the next field's hash, and a null field adds 0, so with
     * unknown-bytes hash u and only accentColors set with hash a the result is
     * ((u*37+0)*37+a)*37+0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (backgroundColors?.hashCode() ?: 0)
            result = result * 37 + (accentColors?.hashCode() ?: 0)
            result = result * 37 + (textColors?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a theme with only textColors prints as
     * DefaultTheme{textColors=...} and an empty one as DefaultTheme{}; unknown bytes are never
     * printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (backgroundColors != null) result += """backgroundColors=$backgroundColors"""
        if (accentColors != null) result += """accentColors=$accentColors"""
        if (textColors != null) result += """textColors=$textColors"""
        return result.joinToString(prefix = "DefaultTheme{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(textColors = null) keeps the other two
     * pairs and the unknown bytes.
     */
    fun copy(
        backgroundColors: ColorPair? = this.backgroundColors,
        accentColors: ColorPair? = this.accentColors,
        textColors: ColorPair? = this.textColors,
        unknownFields: ByteString = this.unknownFields,
    ): DefaultTheme = DefaultTheme(backgroundColors, accentColors, textColors, unknownFields)

    class Builder : Message.Builder<DefaultTheme, Builder>() {
        @JvmField
        var backgroundColors: ColorPair? = null

        @JvmField
        var accentColors: ColorPair? = null

        @JvmField
        var textColors: ColorPair? = null

        fun backgroundColors(backgroundColors: ColorPair?): Builder {
            this.backgroundColors = backgroundColors
            return this
        }

        fun accentColors(accentColors: ColorPair?): Builder {
            this.accentColors = accentColors
            return this
        }

        fun textColors(textColors: ColorPair?): Builder {
            this.textColors = textColors
            return this
        }

        // Unknown bytes come from whatever was passed to addUnknownFields, as newBuilder does.
        override fun build(): DefaultTheme = DefaultTheme(
            backgroundColors = backgroundColors,
            accentColors = accentColors,
            textColors = textColors,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DefaultTheme> = object : ProtoAdapter<DefaultTheme>(
            FieldEncoding.LENGTH_DELIMITED, 
            DefaultTheme::class, 
            "type.googleapis.com/DefaultTheme", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Must match encode byte for byte, because an enclosing message uses this size as the
            // length prefix; a null pair adds 0 since encodedSizeWithTag skips nulls.
            override fun encodedSize(value: DefaultTheme): Int {
                var size = value.unknownFields.size
                size += ColorPair.ADAPTER.encodedSizeWithTag(1, value.backgroundColors)
                size += ColorPair.ADAPTER.encodedSizeWithTag(2, value.accentColors)
                size += ColorPair.ADAPTER.encodedSizeWithTag(3, value.textColors)
                return size
            }

            // Writes tags in ascending order and the unknown bytes last; a null pair writes
            // nothing.
            override fun encode(writer: ProtoWriter, value: DefaultTheme) {
                ColorPair.ADAPTER.encodeWithTag(writer, 1, value.backgroundColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 2, value.accentColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 3, value.textColors)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so writing the unknown
            // bytes first and the tags from 3 down to 1 gives the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: DefaultTheme) {
                writer.writeBytes(value.unknownFields)
                ColorPair.ADAPTER.encodeWithTag(writer, 3, value.textColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 2, value.accentColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 1, value.backgroundColors)
            }

            override fun decode(reader: ProtoReader): DefaultTheme {
                var backgroundColors: ColorPair? = null
                var accentColors: ColorPair? = null
                var textColors: ColorPair? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField, and these
                // become unknownFields; if a tag occurs twice, the later pair replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> backgroundColors = ColorPair.ADAPTER.decode(reader)
                        2 -> accentColors = ColorPair.ADAPTER.decode(reader)
                        3 -> textColors = ColorPair.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DefaultTheme(
                    backgroundColors = backgroundColors,
                    accentColors = accentColors,
                    textColors = textColors,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts each present pair through ColorPair's adapter;
            // absent pairs stay null.
            override fun redact(value: DefaultTheme): DefaultTheme = value.copy(
                backgroundColors = value.backgroundColors?.let(ColorPair.ADAPTER::redact),
                accentColors = value.accentColors?.let(ColorPair.ADAPTER::redact),
                textColors = value.textColors?.let(ColorPair.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write DefaultTheme.build { accentColors = pair } instead of chaining
         * Builder setters.
         */
        inline fun build(block: Builder.() -> Unit): DefaultTheme = Builder().apply(block).build()
    }
}

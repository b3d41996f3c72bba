/*
 * Models a proto2 message holding two optional ColorPair values, one for background and one for
 * text, and converts it to and from protobuf bytes through Wire. Instances are immutable, so
 * changes go through copy or through Builder, whose build also carries over any unknown fields it
 * has collected. ADAPTER handles sizing, encoding, decoding and redaction, and hands each nested
 * field to ColorPair.ADAPTER. Fields with unrecognized tags are kept as raw bytes, so they survive
 * a decode followed by an encode.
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

class ThemeColors(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ColorPair#ADAPTER",
        schemaIndex = 0,
    )
    val backgroundColors: ColorPair? = null,

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ColorPair#ADAPTER",
        schemaIndex = 1,
    )
    val textColors: ColorPair? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ThemeColors, ThemeColors.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies both fields and the unknown fields, so calling build on the result gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.backgroundColors = backgroundColors
        builder.textColors = textColors
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThemeColors) return false
        // Unknown fields count toward equality, so two messages with the same colors but different
        // unrecognized bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (backgroundColors != other.backgroundColors) return false
        if (textColors != other.textColors) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose real hash is 0 is recomputed on every call. With both fields null and
     * unknown-field hash h, the result is h*37*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (backgroundColors?.hashCode() ?: 0)
            result = result * 37 + (textColors?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with neither color prints as ThemeColors{}; unknown
     * fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (backgroundColors != null) result += """backgroundColors=$backgroundColors"""
        if (textColors != null) result += """textColors=$textColors"""
        return result.joinToString(
            prefix = "ThemeColors{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        backgroundColors: ColorPair? = this.backgroundColors,
        textColors: ColorPair? = this.textColors,
        unknownFields: ByteString = this.unknownFields
    ): ThemeColors = ThemeColors(backgroundColors = backgroundColors, textColors = textColors, unknownFields = unknownFields)

    class Builder : Message.Builder<ThemeColors, Builder>() {
        @JvmField
        var backgroundColors: ColorPair? = null

        @JvmField
        var textColors: ColorPair? = null

        fun backgroundColors(backgroundColors: ColorPair?) = apply {
            this.backgroundColors = backgroundColors
        }

        fun textColors(textColors: ColorPair?) = apply {
            this.textColors = textColors
        }

        override fun build(): ThemeColors = ThemeColors(
            backgroundColors = backgroundColors,
            textColors = textColors,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThemeColors> = object : ProtoAdapter<ThemeColors>(
            FieldEncoding.LENGTH_DELIMITED, 
            ThemeColors::class, 
            "type.googleapis.com/ThemeColors", 
            Syntax.PROTO_2, 
            null, "Purchase.proto"
        ) {
            // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing
            // and the size must match what encode writes.
            override fun encodedSize(value: ThemeColors): Int {
                var size = value.unknownFields.size
                size += ColorPair.ADAPTER.encodedSizeWithTag(1, value.backgroundColors)
                size += ColorPair.ADAPTER.encodedSizeWithTag(2, value.textColors)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ThemeColors) {
                ColorPair.ADAPTER.encodeWithTag(writer, 1, value.backgroundColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 2, value.textColors)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to give the same bytes as the forward encode: tag 1, then tag 2, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ThemeColors) {
                writer.writeBytes(value.unknownFields)
                ColorPair.ADAPTER.encodeWithTag(writer, 2, value.textColors)
                ColorPair.ADAPTER.encodeWithTag(writer, 1, value.backgroundColors)
            }

            override fun decode(reader: ProtoReader): ThemeColors {
                var backgroundColors: ColorPair? = null
                var textColors: ColorPair? = null
                // If a tag appears more than once, each later value replaces the earlier one; any
                // other tag is copied into the returned unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> backgroundColors = ColorPair.ADAPTER.decode(reader)
                        2 -> textColors = ColorPair.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ThemeColors(
                    backgroundColors = backgroundColors,
                    textColors = textColors,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each present ColorPair and drops the unknown fields, since
            // their contents cannot be inspected.
            override fun redact(value: ThemeColors): ThemeColors = value.copy(
                backgroundColors = value.backgroundColors?.let(ColorPair.ADAPTER::redact),
                textColors = value.textColors?.let(ColorPair.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a fresh Builder and then builds it, so unset fields stay null.
         */
        fun build(body: Builder.() -> Unit): ThemeColors {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

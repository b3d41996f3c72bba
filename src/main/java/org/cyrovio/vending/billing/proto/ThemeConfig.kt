/*
 * Wraps a proto2 message whose six fields share the oneof "c", so a value carries at most one of a
 * string, three nested messages, a color scheme or an int. The constructor enforces that rule, and
 * each Builder setter keeps it by nulling the other five. ADAPTER turns instances into wire bytes
 * and back, keeping unrecognised tags in unknownFields. hashCode is computed lazily and cached in
 * the Message base's hashCode field.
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
 * Uses tags 1 and 3 through 7 only. Tag 2, like any other unlisted tag, is not mapped to a
 * property, so a decoder keeps it as raw bytes in unknownFields.
 */
class ThemeConfig(
    @field:WireField(tag = 1, oneofName = "c", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val themeString: String? = null,
    @field:WireField(tag = 3, oneofName = "c", adapter = "org.cyrovio.vending.billing.proto.DefaultTheme#ADAPTER", schemaIndex = 1)
    @JvmField
    val defaultTheme: DefaultTheme? = null,
    @field:WireField(tag = 4, oneofName = "c", adapter = "org.cyrovio.vending.billing.proto.EmptyTheme#ADAPTER", schemaIndex = 2)
    @JvmField
    val emptyTheme: EmptyTheme? = null,
    @field:WireField(tag = 5, oneofName = "c", adapter = "org.cyrovio.vending.billing.proto.ThemeColors#ADAPTER", schemaIndex = 3)
    @JvmField
    val customColors: ThemeColors? = null,
    @field:WireField(tag = 6, oneofName = "c", adapter = "org.cyrovio.vending.billing.proto.ColorScheme#ADAPTER", schemaIndex = 4)
    @JvmField
    val colorScheme: ColorScheme? = null,
    @field:WireField(tag = 7, oneofName = "c", adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 5)
    @JvmField
    val themeStyle: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ThemeConfig, ThemeConfig.Builder>(ADAPTER, unknownFields) {
    init {
        // Throws IllegalArgumentException when two or more fields are set. For example,
        // themeString "a" with themeStyle 3 gives a count of 2 and fails, while an all-null
        // instance (count 0) is allowed.
        require(countNonNull(themeString, defaultTheme, emptyTheme, customColors, colorScheme, themeStyle) <= 1) {
            "At most one of themeString, defaultTheme, emptyTheme, customColors, colorScheme, themeStyle may be non-null"
        }
    }

    /**
     * Assigns the Builder properties directly rather than through the clearing setters, which is
     * fine because this instance already holds at most one member.
     */
    override fun newBuilder(): Builder = Builder().apply {
        themeString = this@ThemeConfig.themeString
        defaultTheme = this@ThemeConfig.defaultTheme
        emptyTheme = this@ThemeConfig.emptyTheme
        customColors = this@ThemeConfig.customColors
        colorScheme = this@ThemeConfig.colorScheme
        themeStyle = this@ThemeConfig.themeStyle
        addUnknownFields(unknownFields)
    }

    /**
     * Unknown fields count toward equality, so two messages with the same set member but different
     * extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThemeConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (themeString != other.themeString) return false
        if (defaultTheme != other.defaultTheme) return false
        if (emptyTheme != other.emptyTheme) return false
        if (customColors != other.customColors) return false
        if (colorScheme != other.colorScheme) return false
        if (themeStyle != other.themeStyle) return false
        return true
    }

    /**
     * A stored value of 0 means "not yet computed". If the mix itself comes out as 0, it is
     * recomputed on every call. Each step multiplies the running value by 37 before adding the
     * next field's hash, and null adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (themeString?.hashCode() ?: 0)
            result = result * 37 + (defaultTheme?.hashCode() ?: 0)
            result = result * 37 + (emptyTheme?.hashCode() ?: 0)
            result = result * 37 + (customColors?.hashCode() ?: 0)
            result = result * 37 + (colorScheme?.hashCode() ?: 0)
            result = result * 37 + (themeStyle?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and never the unknown bytes, so an empty instance prints as
     * ThemeConfig{}. The string goes through sanitize before it is embedded.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (themeString != null) result += """themeString=${sanitize(themeString)}"""
        if (defaultTheme != null) result += """defaultTheme=$defaultTheme"""
        if (emptyTheme != null) result += """emptyTheme=$emptyTheme"""
        if (customColors != null) result += """customColors=$customColors"""
        if (colorScheme != null) result += """colorScheme=$colorScheme"""
        if (themeStyle != null) result += """themeStyle=$themeStyle"""
        return result.joinToString(prefix = "ThemeConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Unlike the Builder setters, copy does not clear the other members. Calling copy(themeStyle =
     * 1) on an instance whose themeString is set makes two fields non-null, and the constructor
     * throws.
     */
    fun copy(
        themeString: String? = this.themeString,
        defaultTheme: DefaultTheme? = this.defaultTheme,
        emptyTheme: EmptyTheme? = this.emptyTheme,
        customColors: ThemeColors? = this.customColors,
        colorScheme: ColorScheme? = this.colorScheme,
        themeStyle: Int? = this.themeStyle,
        unknownFields: ByteString = this.unknownFields
    ): ThemeConfig = ThemeConfig(themeString, defaultTheme, emptyTheme, customColors, colorScheme, themeStyle, unknownFields)

    /**
     * The properties are public, and assigning them directly skips the mutual clearing. build then
     * throws if more than one ends up non-null.
     */
    class Builder : Message.Builder<ThemeConfig, Builder>() {
        @JvmField
        var themeString: String? = null

        @JvmField
        var defaultTheme: DefaultTheme? = null

        @JvmField
        var emptyTheme: EmptyTheme? = null

        @JvmField
        var customColors: ThemeColors? = null

        @JvmField
        var colorScheme: ColorScheme? = null

        @JvmField
        var themeStyle: Int? = null

        // Passing null here leaves every member null, which clears the oneof entirely.
        fun themeString(themeString: String?): Builder {
            this.themeString = themeString
            this.defaultTheme = null
            this.emptyTheme = null
            this.customColors = null
            this.colorScheme = null
            this.themeStyle = null
            return this
        }

        fun defaultTheme(defaultTheme: DefaultTheme?): Builder {
            this.defaultTheme = defaultTheme
            this.themeString = null
            this.emptyTheme = null
            this.customColors = null
            this.colorScheme = null
            this.themeStyle = null
            return this
        }

        fun emptyTheme(emptyTheme: EmptyTheme?): Builder {
            this.emptyTheme = emptyTheme
            this.themeString = null
            this.defaultTheme = null
            this.customColors = null
            this.colorScheme = null
            this.themeStyle = null
            return this
        }

        fun customColors(customColors: ThemeColors?): Builder {
            this.customColors = customColors
            this.themeString = null
            this.defaultTheme = null
            this.emptyTheme = null
            this.colorScheme = null
            this.themeStyle = null
            return this
        }

        fun colorScheme(colorScheme: ColorScheme?): Builder {
            this.colorScheme = colorScheme
            this.themeString = null
            this.defaultTheme = null
            this.emptyTheme = null
            this.customColors = null
            this.themeStyle = null
            return this
        }

        fun themeStyle(themeStyle: Int?): Builder {
            this.themeStyle = themeStyle
            this.themeString = null
            this.defaultTheme = null
            this.emptyTheme = null
            this.customColors = null
            this.colorScheme = null
            return this
        }

        // Attaches any unknown fields gathered through addUnknownFields, such as those copied in
        // by newBuilder.
        override fun build(): ThemeConfig = ThemeConfig(themeString, defaultTheme, emptyTheme, customColors, colorScheme, themeStyle, buildUnknownFields())
    }

    companion object {
        /**
         * Fixed serialization version for the Message base's Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Encodes the message as a length-delimited value for proto2 under the type URL shown.
         * Other messages embed ThemeConfig through this adapter, and decode returns plain
         * instances.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ThemeConfig> = object : ProtoAdapter<ThemeConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            ThemeConfig::class,
            "type.googleapis.com/ThemeConfig",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so only the one set member plus the raw
            // unknown bytes count toward the size.
            override fun encodedSize(value: ThemeConfig): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.themeString)
                size += DefaultTheme.ADAPTER.encodedSizeWithTag(3, value.defaultTheme)
                size += EmptyTheme.ADAPTER.encodedSizeWithTag(4, value.emptyTheme)
                size += ThemeColors.ADAPTER.encodedSizeWithTag(5, value.customColors)
                size += ColorScheme.ADAPTER.encodedSizeWithTag(6, value.colorScheme)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.themeStyle)
                return size
            }

            // Writes in ascending tag order, then appends the unknown bytes unchanged after the
            // known fields.
            override fun encode(writer: ProtoWriter, value: ThemeConfig) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.themeString)
                DefaultTheme.ADAPTER.encodeWithTag(writer, 3, value.defaultTheme)
                EmptyTheme.ADAPTER.encodeWithTag(writer, 4, value.emptyTheme)
                ThemeColors.ADAPTER.encodeWithTag(writer, 5, value.customColors)
                ColorScheme.ADAPTER.encodeWithTag(writer, 6, value.colorScheme)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.themeStyle)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so steps run in the reverse order
            // of the forward encode. The bytes produced still read tag 1 first and the unknown
            // fields last.
            override fun encode(writer: ReverseProtoWriter, value: ThemeConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.themeStyle)
                ColorScheme.ADAPTER.encodeWithTag(writer, 6, value.colorScheme)
                ThemeColors.ADAPTER.encodeWithTag(writer, 5, value.customColors)
                EmptyTheme.ADAPTER.encodeWithTag(writer, 4, value.emptyTheme)
                DefaultTheme.ADAPTER.encodeWithTag(writer, 3, value.defaultTheme)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.themeString)
            }

            // Each member starts as null and stays null unless its tag appears. If a tag repeats,
            // the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): ThemeConfig {
                var themeString: String? = null
                var defaultTheme: DefaultTheme? = null
                var emptyTheme: EmptyTheme? = null
                var customColors: ThemeColors? = null
                var colorScheme: ColorScheme? = null
                var themeStyle: Int? = null
                // The token marks where this message starts and must be handed to
                // endMessageAndGetUnknownFields to close it and collect the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    // A nextTag of -1 means the message's bytes are used up. Anything not listed
                    // falls to readUnknownField, which records it for the unknown-field result.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> themeString = ProtoAdapter.STRING.decode(reader)
                        3 -> defaultTheme = DefaultTheme.ADAPTER.decode(reader)
                        4 -> emptyTheme = EmptyTheme.ADAPTER.decode(reader)
                        5 -> customColors = ThemeColors.ADAPTER.decode(reader)
                        6 -> colorScheme = ColorScheme.ADAPTER.decode(reader)
                        7 -> themeStyle = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's oneof check runs here, so input carrying two different
                // members, for instance tags 1 and 7, fails to decode with
                // IllegalArgumentException.
                return ThemeConfig(themeString, defaultTheme, emptyTheme, customColors, colorScheme, themeStyle, reader.endMessageAndGetUnknownFields(token))
            }

            // Only the nested message members are passed through their own adapters' redact.
            // themeString and themeStyle are kept as they are, and unknown bytes are dropped.
            override fun redact(value: ThemeConfig): ThemeConfig = value.copy(
                defaultTheme = value.defaultTheme?.let(DefaultTheme.ADAPTER::redact),
                emptyTheme = value.emptyTheme?.let(EmptyTheme.ADAPTER::redact),
                customColors = value.customColors?.let(ThemeColors.ADAPTER::redact),
                colorScheme = value.colorScheme?.let(ColorScheme.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the lambda on a fresh Builder and builds it, so the oneof check applies to whatever
         * the lambda assigned.
         */
        inline fun build(body: Builder.() -> Unit): ThemeConfig = Builder().apply(body).build()
    }
}

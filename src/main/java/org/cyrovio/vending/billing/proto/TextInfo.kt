/*
 * Defines an immutable proto2 message of text display settings with one pair of fields that
 * exclude each other, plus its Wire codec and a mutable builder. Values come from the constructor,
 * from `copy`, from `Builder.build` or from `ADAPTER.decode`, and every path ends in the primary
 * constructor, whose `init` check rejects both color fields being set at once. `ADAPTER` turns an
 * instance into bytes and back, and it keeps tags it does not know in `unknownFields` so they are
 * written out again. `newBuilder` copies an instance into a `Builder`, and `build()` closes the
 * loop.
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
import okio.ByteString

/**
 * Tags 2 and 39 form the `TextColor` oneof. The other scalars are optional and stay null when
 * absent, which means they are left out when encoding.
 */
class TextInfo(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", oneofName = "TextColor", schemaIndex = 0)
    @JvmField
    val textColorValue: kotlin.Int? = null,
    @field:WireField(tag = 39, adapter = "com.squareup.wire.ProtoAdapter#INT32", oneofName = "TextColor", schemaIndex = 1)
    @JvmField
    val textColorType: kotlin.Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    @JvmField
    val maxLines: kotlin.Int? = null,
    gravity: kotlin.collections.List<kotlin.Int> = emptyList(),
    @field:WireField(tag = 36, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4)
    @JvmField
    val textAlignmentType: kotlin.Int? = null,
    @field:WireField(tag = 41, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 5)
    @JvmField
    val styleType: kotlin.Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextInfo, TextInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter is wrapped by Wire's `immutableCopyOf`, so the exposed list is
     * meant to be read-only whatever list the caller passed.
     */
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED, schemaIndex = 3)
    @JvmField
    val gravity: kotlin.collections.List<kotlin.Int> = immutableCopyOf("gravity", gravity)

    /**
     * This runs for every construction path, so decoding bytes that carry both tag 2 and tag 39
     * throws `IllegalArgumentException` instead of returning an instance.
     */
    init {
        require(
            com.squareup.wire.internal.countNonNull(
                textColorValue,
                textColorType
            ) <= 1
        ) { "At most one of textColorValue, textColorType may be non-null" }
    }

    /**
     * Unknown fields are carried into the builder, so `newBuilder().build()` keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.textColorValue = this.textColorValue
        builder.textColorType = this.textColorType
        builder.maxLines = this.maxLines
        builder.gravity = this.gravity
        builder.textAlignmentType = this.textAlignmentType
        builder.styleType = this.styleType
        builder.addUnknownFields(this.unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in the comparison, so two messages with the same known fields but
     * different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (textColorValue != other.textColorValue) return false
        if (textColorType != other.textColorType) return false
        if (maxLines != other.maxLines) return false
        if (gravity != other.gravity) return false
        if (textAlignmentType != other.textAlignmentType) return false
        if (styleType != other.styleType) return false
        return true
    }

    /**
     * The hash is cached in the inherited `hashCode` field, with 0 meaning "not computed yet". A
     * message whose hash really is 0 is recomputed on every call.
     */
    override fun hashCode(): kotlin.Int {
        var result = hashCode
        // Each null scalar counts as 0, so a null `maxLines` and a `maxLines` of 0 add the same
        // amount.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (textColorValue ?: 0)
            result = result * 37 + (textColorType ?: 0)
            result = result * 37 + (maxLines ?: 0)
            result = result * 37 + gravity.hashCode()
            result = result * 37 + (textAlignmentType ?: 0)
            result = result * 37 + (styleType ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set or non-empty are listed. For example, `maxLines=2` with
     * `gravity=[1, 3]` prints `TextInfo{maxLines=2, gravity=[1, 3]}`.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (textColorValue != null) result += """textColorValue=$textColorValue"""
        if (textColorType != null) result += """textColorType=$textColorType"""
        if (maxLines != null) result += """maxLines=$maxLines"""
        if (gravity.isNotEmpty()) result += """gravity=$gravity"""
        if (textAlignmentType != null) result += """textAlignmentType=$textAlignmentType"""
        if (styleType != null) result += """styleType=$styleType"""
        return result.joinToString(prefix = "TextInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Unlike the builder setters, this does not clear the other `TextColor` field, so passing a
     * non-null value for both throws in `init`.
     */
    fun copy(
        textColorValue: kotlin.Int? = this.textColorValue,
        textColorType: kotlin.Int? = this.textColorType,
        maxLines: kotlin.Int? = this.maxLines,
        gravity: kotlin.collections.List<kotlin.Int> = this.gravity,
        textAlignmentType: kotlin.Int? = this.textAlignmentType,
        styleType: kotlin.Int? = this.styleType,
        unknownFields: ByteString = this.unknownFields,
    ): TextInfo = TextInfo(
        textColorValue = textColorValue,
        textColorType = textColorType,
        maxLines = maxLines,
        gravity = gravity,
        textAlignmentType = textAlignmentType,
        styleType = styleType,
        unknownFields = unknownFields
    )

    /**
     * `serialVersionUID` and `build` sit alongside `ADAPTER`, which is declared `LENGTH_DELIMITED`
     * so it can be nested in other messages.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextInfo> = object : ProtoAdapter<TextInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TextInfo::class,
            "type.googleapis.com/TextInfo",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Null fields and an empty `gravity` add 0 bytes, so the result can be the size of
            // `unknownFields` alone.
            override fun encodedSize(value: TextInfo): kotlin.Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.textColorValue)
                size += ProtoAdapter.INT32.encodedSizeWithTag(39, value.textColorType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.maxLines)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(17, value.gravity)
                size += ProtoAdapter.INT32.encodedSizeWithTag(36, value.textAlignmentType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(41, value.styleType)
                return size
            }

            // Writes fields in a fixed order, with the oneof pair after the plain fields and the
            // unknown bytes last. Null values write nothing.
            override fun encode(writer: ProtoWriter, value: TextInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.maxLines)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 17, value.gravity)
                ProtoAdapter.INT32.encodeWithTag(writer, 36, value.textAlignmentType)
                ProtoAdapter.INT32.encodeWithTag(writer, 41, value.styleType)
                // At most one of these two lines writes anything, because `init` allows only one
                // non-null color field.
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.textColorValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 39, value.textColorType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends its output, so the steps run in the exact opposite order
            // of the forward `encode` to produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: TextInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 39, value.textColorType)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.textColorValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 41, value.styleType)
                ProtoAdapter.INT32.encodeWithTag(writer, 36, value.textAlignmentType)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 17, value.gravity)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.maxLines)
            }

            // Collects fields into locals as tags arrive and builds the message once at the end. A
            // scalar tag that repeats overwrites the earlier value, so the last one wins.
            override fun decode(reader: ProtoReader): TextInfo {
                var textColorValue: kotlin.Int? = null
                var textColorType: kotlin.Int? = null
                var maxLines: kotlin.Int? = null
                val gravity = mutableListOf<kotlin.Int>()
                var textAlignmentType: kotlin.Int? = null
                var styleType: kotlin.Int? = null
                // `forEachTag` returns the bytes of every tag sent to `readUnknownField`, and
                // those bytes become `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> textColorValue = ProtoAdapter.INT32.decode(reader)
                        39 -> textColorType = ProtoAdapter.INT32.decode(reader)
                        6 -> maxLines = ProtoAdapter.INT32.decode(reader)
                        // Each tag 17 appends one element, so gravity values keep the order in
                        // which they appear on the wire.
                        17 -> gravity.add(ProtoAdapter.INT32.decode(reader))
                        36 -> textAlignmentType = ProtoAdapter.INT32.decode(reader)
                        41 -> styleType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If both color tags were read, this constructor call throws through the `init`
                // check.
                return TextInfo(
                    textColorValue = textColorValue,
                    textColorType = textColorType,
                    maxLines = maxLines,
                    gravity = gravity,
                    textAlignmentType = textAlignmentType,
                    styleType = styleType,
                    unknownFields = unknownFields
                )
            }

            // No field is treated as sensitive, so redaction only drops the unknown bytes and
            // keeps every known field.
            override fun redact(value: TextInfo): TextInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Lets callers set builder fields in a lambda. The oneof rule is still enforced at
        // `build()`.
        fun build(body: Builder.() -> Unit): TextInfo = Builder().apply(body).build()
    }

    /**
     * Public fields can be assigned directly, but that skips the setters' oneof clearing and
     * null-element check.
     */
    class Builder : Message.Builder<TextInfo, Builder>() {
        @JvmField
        var textColorValue: kotlin.Int? = null
        @JvmField
        var textColorType: kotlin.Int? = null
        @JvmField
        var maxLines: kotlin.Int? = null
        @JvmField
        var gravity: kotlin.collections.List<kotlin.Int> = emptyList()
        @JvmField
        var textAlignmentType: kotlin.Int? = null
        @JvmField
        var styleType: kotlin.Int? = null
        /**
         * Setting one `TextColor` member clears the other, so chained setters keep the oneof
         * valid. For example, `textColorType(5).textColorValue(3)` leaves only `textColorValue`
         * set to 3.
         */
        fun textColorValue(textColorValue: kotlin.Int?) = apply {
            this.textColorValue = textColorValue
            this.textColorType = null
        }

        fun textColorType(textColorType: kotlin.Int?) = apply {
            this.textColorType = textColorType
            this.textColorValue = null
        }

        fun maxLines(maxLines: kotlin.Int?) = apply {
            this.maxLines = maxLines
        }

        /**
         * Rejects lists that hold null elements, which can come from Java callers.
         */
        fun gravity(gravity: kotlin.collections.List<kotlin.Int>) = apply {
            checkElementsNotNull(gravity)
            this.gravity = gravity
        }

        fun textAlignmentType(textAlignmentType: kotlin.Int?) = apply {
            this.textAlignmentType = textAlignmentType
        }

        fun styleType(styleType: kotlin.Int?) = apply {
            this.styleType = styleType
        }

        /**
         * Unknown bytes added through `addUnknownFields` are passed on through
         * `buildUnknownFields()`.
         */
        override fun build(): TextInfo = TextInfo(
            textColorValue = textColorValue,
            textColorType = textColorType,
            maxLines = maxLines,
            gravity = gravity,
            textAlignmentType = textAlignmentType,
            styleType = styleType,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Stores two optional colour values, tags 1 and 2, as a proto2 message whose fields are written as
 * unsigned 32-bit varints by the companion ADAPTER. The message is immutable. Builder, newBuilder,
 * copy and the inline build helper each produce a new instance rather than changing an existing
 * one. Fields left null are skipped in the size, the encoding and toString, and unrecognized tags
 * are kept as raw bytes and re-emitted after the known fields. The wire type is unsigned, but the
 * Kotlin fields are Int, so values at or above 2^31 appear as negative numbers.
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

/**
 * UINT32 values live in a signed Int. For example, 0xFF000000 is 4278190080 on the wire but reads
 * back as -16777216 here, with the same 32 bits.
 */
class ColorPair(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                schemaIndex = 0
        )
        @JvmField
        val primaryColor: Int? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                schemaIndex = 1
        )
        @JvmField
        val secondaryColor: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ColorPair, ColorPair.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.primaryColor = primaryColor
        builder.secondaryColor = secondaryColor
        // Unknown bytes travel into the builder so that build keeps them, matching what decode
        // stored.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ColorPair) return false
        // Equality needs the unknown bytes and both colours to match. A missing colour equals only
        // another missing colour, not 0.
        if (unknownFields != other.unknownFields) return false
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null colour adds 0, so a pair with no primary colour and one with primary colour 0
            // can hash alike while still not being equal.
            result = result * 37 + (primaryColor ?: 0)
            result = result * 37 + (secondaryColor ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Values print as signed Ints, so a colour above 2^31 shows up negative here.
        if (primaryColor != null) result += """primaryColor=$primaryColor"""
        if (secondaryColor != null) result += """secondaryColor=$secondaryColor"""
        return result.joinToString(prefix = """ColorPair{""", separator = """, """, postfix = """}""")
    }

    fun copy(
            primaryColor: Int? = this.primaryColor,
            secondaryColor: Int? = this.secondaryColor,
            unknownFields: ByteString = this.unknownFields
    ): ColorPair = ColorPair(primaryColor, secondaryColor, unknownFields)

    /**
     * The setters return the builder for chaining. Its fields start null, and build passes them
     * along unchecked.
     */
    class Builder : Message.Builder<ColorPair, Builder>() {
        @JvmField
        var primaryColor: Int? = null

        @JvmField
        var secondaryColor: Int? = null

        fun primaryColor(primaryColor: Int?): Builder {
            this.primaryColor = primaryColor
            return this
        }

        fun secondaryColor(secondaryColor: Int?): Builder {
            this.secondaryColor = secondaryColor
            return this
        }

        override fun build(): ColorPair = ColorPair(
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ColorPair> = object : ProtoAdapter<ColorPair>(
                FieldEncoding.LENGTH_DELIMITED,
                ColorPair::class,
                "type.googleapis.com/ColorPair",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
        ) {
            override fun encodedSize(`value`: ColorPair): Int {
                var size = value.unknownFields.size
                // UINT32 sizes the Int's bits as unsigned. A negative Int such as -16777216 costs
                // 5 value bytes plus 1 tag byte, not the 10 value bytes a negative INT32 would
                // take.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.primaryColor)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.secondaryColor)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ColorPair) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.primaryColor)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.secondaryColor)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ColorPair) {
                // The reverse writer prepends, so the unknown bytes are written first and tag 2
                // before tag 1. This gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.secondaryColor)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.primaryColor)
            }

            override fun decode(reader: ProtoReader): ColorPair {
                var primaryColor: Int? = null
                var secondaryColor: Int? = null
                // Each tag not handled below is copied into the bytes that forEachTag returns. A
                // repeated colour tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> primaryColor = ProtoAdapter.UINT32.decode(reader)
                        2 -> secondaryColor = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ColorPair(
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. Both colours are kept, since neither field is
            // marked as redacted.
            override fun redact(`value`: ColorPair): ColorPair = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs body against a fresh Builder and builds at once, so a colour the body does not set
         * stays null.
         */
        inline fun build(body: Builder.() -> Unit): ColorPair = Builder().apply(body).build()
    }
}

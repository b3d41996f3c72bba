/*
 * Holds a proto2 message with one optional 32-bit integer at field tag 2, plus any fields the
 * reader did not recognise, which are kept as raw bytes. The companion ADAPTER converts between
 * bytes and instances. Its decode collects tag 2 and sends every other tag to the unknown-field
 * buffer, and both encode paths write those bytes back so they survive a round trip. Because
 * scheme is read-only, Builder and copy produce new instances. equals and hashCode take both
 * scheme and the preserved unknown bytes into account.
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

class ColorScheme(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val scheme: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ColorScheme, ColorScheme.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields are carried into the builder so a rebuilt message still re-encodes them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.scheme = scheme
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ColorScheme) return false
        // Two messages with the same scheme but different unrecognised bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (scheme != other.scheme) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning "not computed yet", so a hash that
        // really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null scheme adds 0, the same as scheme 0, so with empty unknown fields both hash
            // alike, while equals still tells them apart.
            result = result * 37 + (scheme ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null scheme yields just "ColorScheme{}".
        if (scheme != null) result += """scheme=$scheme"""
        return result.joinToString(prefix = "ColorScheme{", separator = ", ", postfix = "}")
    }

    fun copy(scheme: Int? = this.scheme, unknownFields: ByteString = this.unknownFields): ColorScheme =
        ColorScheme(scheme, unknownFields)

    class Builder : Message.Builder<ColorScheme, Builder>() {
        @JvmField
        var scheme: Int? = null

        fun scheme(scheme: Int?): Builder {
            this.scheme = scheme
            return this
        }

        override fun build(): ColorScheme {
            return ColorScheme(
                    scheme = scheme,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ColorScheme> = object : ProtoAdapter<ColorScheme>(
            FieldEncoding.LENGTH_DELIMITED,
            ColorScheme::class,
            "type.googleapis.com/ColorScheme",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ColorScheme): Int {
                var size = value.unknownFields.size
                // A null scheme adds nothing here, so a message with no scheme and no unknown
                // bytes has size 0.
                size += ProtoAdapter.INT32.encodedSizeWithTag(
                    2,
                    value.scheme
                )
                return size
            }

            override fun encode(writer: ProtoWriter, value: ColorScheme) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.scheme)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ColorScheme) {
                // The reverse writer fills its output from the end, so writing unknown bytes first
                // places them after tag 2, the same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.scheme)
            }

            override fun decode(reader: ProtoReader): ColorScheme {
                var scheme: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 2 occurs more than once, the last value read wins.
                        2 -> scheme = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ColorScheme(
                    scheme = scheme,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps scheme and discards only the unrecognised bytes.
            override fun redact(value: ColorScheme): ColorScheme = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(block: Builder.() -> Unit): ColorScheme = Builder().apply(block).build()
    }
}

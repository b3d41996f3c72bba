/*
 * Defines an immutable protobuf message with one optional nested Dimension at tag 1, together with
 * its Builder and a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The
 * constructor, copy, newBuilder followed by build, and the companion build lambda all end in the
 * same constructor. Bytes for tags the decoder does not recognise are kept in unknownFields. They
 * are written back out on encode and take part in equality and hashing.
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

class BulletSpan(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.Dimension#ADAPTER", schemaIndex = 0)
    val gapWidth: Dimension? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BulletSpan, BulletSpan.Builder>(ADAPTER, unknownFields) {
    /**
     * The retained unknown bytes are carried over as well, so calling build() on an untouched
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.gapWidth = gapWidth
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BulletSpan) return false
        // Two spans with the same gapWidth but different unrecognised bytes compare as unequal.
        if (unknownFields != other.unknownFields) return false
        if (gapWidth != other.gapWidth) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash here, with 0 meaning not yet computed, so a hash that
        // happens to come out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, with gapWidth null the hash is unknownFields.hashCode() * 37 + 0.
            result = result * 37 + (gapWidth?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so a span without gapWidth prints as BulletSpan{}.
        if (gapWidth != null) result += """gapWidth=$gapWidth"""
        return result.joinToString(prefix = "BulletSpan{", separator = ", ", postfix = "}")
    }

    fun copy(gapWidth: Dimension? = this.gapWidth, unknownFields: ByteString = this.unknownFields) = BulletSpan(gapWidth, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BulletSpan> = object : ProtoAdapter<BulletSpan>(
            FieldEncoding.LENGTH_DELIMITED, 
            BulletSpan::class, 
            "type.googleapis.com/BulletSpan", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: BulletSpan): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for a null value, so an empty span with no unknown
                // bytes has size 0.
                size += Dimension.ADAPTER.encodedSizeWithTag(1, value.gapWidth)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BulletSpan) {
                Dimension.ADAPTER.encodeWithTag(writer, 1, value.gapWidth)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: BulletSpan) {
                writer.writeBytes(value.unknownFields)
                Dimension.ADAPTER.encodeWithTag(writer, 1, value.gapWidth)
            }

            override fun decode(reader: ProtoReader): BulletSpan {
                var gapWidth: Dimension? = null
                // forEachTag returns the bytes gathered by readUnknownField; if tag 1 appears
                // twice, the last Dimension read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gapWidth = Dimension.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BulletSpan(
                    gapWidth = gapWidth,
                    unknownFields = unknownFields
                )
            }

            // Only the nested Dimension is redacted, through its own adapter, and the unknown
            // bytes are dropped.
            override fun redact(value: BulletSpan): BulletSpan = value.copy(
                gapWidth = value.gapWidth?.let(Dimension.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        // Applies the lambda to a fresh Builder and then builds, as a shorthand for the builder
        // chain.
        fun build(body: Builder.() -> Unit): BulletSpan {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    class Builder : Message.Builder<BulletSpan, Builder>() {
        @JvmField
        var gapWidth: Dimension? = null

        fun gapWidth(gapWidth: Dimension?): Builder {
            this.gapWidth = gapWidth
            return this
        }

        /**
         * buildUnknownFields supplies whatever bytes were added through addUnknownFields, such as
         * those copied in by newBuilder.
         */
        public override fun build(): BulletSpan {
            return BulletSpan(
                gapWidth = gapWidth,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

/*
 * Carries one identifier split into two optional 64-bit halves, high and low, and converts it to
 * and from protobuf bytes through ADAPTER. Both halves use fixed-width encoding, so a present half
 * takes the same space whatever its value, and negative Longs are stored bit for bit. Tags that
 * decode does not recognise are kept in unknownFields and written back after the two halves on
 * encode. DestinationProto embeds this type and uses ADAPTER for its nested size, encoding and
 * redaction.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FeatureId(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FIXED64", schemaIndex = 0)
    val high: Long? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FIXED64", schemaIndex = 1)
    val low: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureId, FeatureId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.high = high
        builder.low = low
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureId) return false
        if (unknownFields != other.unknownFields) return false
        // Compared as boxed Longs by value, so null differs from 0.
        if (high != other.high) return false
        if (low != other.low) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the upper and lower 32 bits together, and a null half adds 0,
            // the same as a stored 0.
            result = result * 37 + (high?.hashCode() ?: 0)
            result = result * 37 + (low?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Values print as signed decimals, so a half with its top bit set shows as negative.
        if (high != null) result += """high=$high"""
        if (low != null) result += """low=$low"""
        return result.joinToString(prefix = "FeatureId{", separator = ", ", postfix = "}")
    }

    fun copy(high: Long? = this.high, low: Long? = this.low, unknownFields: ByteString = this.unknownFields): FeatureId =
            FeatureId(high, low, unknownFields)

    class Builder : Message.Builder<FeatureId, Builder>() {
        @JvmField
        var high: Long? = null

        @JvmField
        var low: Long? = null

        fun high(high: Long?): Builder {
            this.high = high
            return this
        }

        fun low(low: Long?): Builder {
            this.low = low
            return this
        }

        public override fun build(): FeatureId = FeatureId(
                high = high,
                low = low,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FeatureId> = object : ProtoAdapter<FeatureId>(
                FieldEncoding.LENGTH_DELIMITED,
                FeatureId::class,
                "type.googleapis.com/semanticlocationhistory.FeatureId",
                Syntax.PROTO_2,
                null,
                "segment.proto"
        ) {
            override fun encodedSize(value: FeatureId): Int {
                var size = value.unknownFields.size
                // FIXED64 size does not depend on the value. A present half costs one tag byte
                // plus eight data bytes, 9 in all, so both halves give 18, and a null half costs
                // 0.
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.high)
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(2, value.low)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeatureId) {
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.high)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.low)
                // Unknown bytes follow the known tags, so a round trip keeps them.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FeatureId) {
                writer.writeBytes(value.unknownFields)
                // low comes before high because the reverse writer builds the output back to
                // front; the final bytes still read tag 1 then tag 2.
                ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.low)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.high)
            }

            override fun decode(reader: ProtoReader): FeatureId {
                var high: Long? = null
                var low: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last one read is
                        // kept.
                        1 -> high = ProtoAdapter.FIXED64.decode(reader)
                        2 -> low = ProtoAdapter.FIXED64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent halves stay null, not 0.
                return FeatureId(
                        high = high,
                        low = low,
                        unknownFields = unknownFields
                )
            }

            // high and low are kept and only unknown bytes are removed. This is the value
            // DestinationProto's redact stores for its nested field.
            override fun redact(value: FeatureId): FeatureId = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds through a fresh Builder, e.g. FeatureId.build { high = 1L; low = 2L }.
         */
        inline fun build(body: Builder.() -> Unit): FeatureId = Builder().apply(body).build()
    }
}

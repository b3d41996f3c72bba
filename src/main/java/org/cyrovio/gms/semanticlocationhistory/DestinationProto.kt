/*
 * Wraps one optional FeatureId as a protobuf message and hands the nested value's size, encoding,
 * decoding and redaction to FeatureId.ADAPTER. Decode reads tag 1 as an embedded FeatureId and
 * keeps every other tag as raw bytes in unknownFields. Encode writes those bytes back after the
 * known field. Builder, copy and newBuilder pass along the same FeatureId reference they were
 * given rather than building a new one.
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

class DestinationProto(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.semanticlocationhistory.FeatureId#ADAPTER", schemaIndex = 0)
    val feature_id: FeatureId? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DestinationProto, DestinationProto.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.feature_id = feature_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DestinationProto) return false
        if (unknownFields != other.unknownFields) return false
        // Equality of the nested FeatureId compares its high, low and unknown bytes.
        if (feature_id != other.feature_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds in the nested message's own cached hash, and a missing feature_id adds 0.
            result = result * 37 + (feature_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The nested value prints through FeatureId.toString, e.g. feature_id=FeatureId{high=1,
        // low=2}.
        if (feature_id != null) result += """feature_id=$feature_id"""
        return result.joinToString(prefix = "DestinationProto{", separator = ", ", postfix = "}")
    }

    fun copy(feature_id: FeatureId? = this.feature_id, unknownFields: ByteString = this.unknownFields): DestinationProto =
            DestinationProto(feature_id, unknownFields)

    class Builder : Message.Builder<DestinationProto, Builder>() {
        @JvmField
        var feature_id: FeatureId? = null

        fun feature_id(feature_id: FeatureId?): Builder {
            this.feature_id = feature_id
            return this
        }

        public override fun build(): DestinationProto = DestinationProto(
                feature_id = feature_id,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DestinationProto> = object : ProtoAdapter<DestinationProto>(
                FieldEncoding.LENGTH_DELIMITED,
                DestinationProto::class,
                "type.googleapis.com/semanticlocationhistory.DestinationProto",
                Syntax.PROTO_2,
                null,
                "segment.proto"
        ) {
            override fun encodedSize(value: DestinationProto): Int {
                var size = value.unknownFields.size
                // A nested message counts as a tag byte, then a length prefix, then its body. A
                // FeatureId with both high and low set has an 18-byte body, so this adds 1 + 1 +
                // 18 = 20. A null feature_id adds nothing.
                size += FeatureId.ADAPTER.encodedSizeWithTag(1, value.feature_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DestinationProto) {
                // A null value writes nothing, so an absent feature_id produces no tag 1 at all.
                FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DestinationProto) {
                // The order runs opposite to the forward encode because the reverse writer fills
                // from the end.
                writer.writeBytes(value.unknownFields)
                FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
            }

            override fun decode(reader: ProtoReader): DestinationProto {
                var feature_id: FeatureId? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode replaces the previous
                        // value, so the last FeatureId read is kept.
                        1 -> feature_id = FeatureId.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DestinationProto(
                        feature_id = feature_id,
                        unknownFields = unknownFields
                )
            }

            // Redaction recurses: the nested FeatureId is redacted by its own adapter, which drops
            // its unknown bytes, and this message's unknown bytes are dropped too. A null
            // feature_id stays null.
            override fun redact(value: DestinationProto): DestinationProto = value.copy(
                    feature_id = value.feature_id?.let(FeatureId.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Entry point for building in one block, e.g. DestinationProto.build { feature_id = id }.
         */
        inline fun build(body: Builder.() -> Unit): DestinationProto = Builder().apply(body).build()
    }
}

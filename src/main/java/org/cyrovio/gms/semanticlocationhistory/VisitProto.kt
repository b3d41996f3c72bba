/*
 * Defines a proto2 message for a visit that Wire encodes and decodes, with five optional fields.
 * Instances are immutable. Builder holds the same fields as mutable vars, and newBuilder and build
 * convert between the two forms. The companion ADAPTER computes sizes, encodes forward or in
 * reverse, and decodes. It also redacts by passing place to PlaceCandidate.ADAPTER. Unrecognized
 * wire fields are kept in unknownFields through decode, copy and rebuild, so re-encoding does not
 * drop them.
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
import java.lang.Float as JFloat

/**
 * Every field is nullable, and null means absent on the wire. The tags are 1, 2, 4, 5 and 6, so an
 * incoming tag 3 lands in unknownFields.
 */
class VisitProto(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val hierarchy_level: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 1
    )
    @JvmField
    val probability: Float? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.semanticlocationhistory.PlaceCandidate#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val place: PlaceCandidate? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3
    )
    @JvmField
    val is_inferred: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4
    )
    @JvmField
    val is_confirmed: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VisitProto, VisitProto.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets the unknown fields too, so newBuilder().build() gives a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hierarchy_level = hierarchy_level
        builder.probability = probability
        builder.place = place
        builder.is_inferred = is_inferred
        builder.is_confirmed = is_confirmed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown field bytes take part in equality, so two visits with the same known fields but
     * different extra bytes are unequal. probability is a nullable Float, so the comparison uses
     * equals: NaN equals NaN, and 0.0f differs from -0.0f.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VisitProto) return false
        if (unknownFields != other.unknownFields) return false
        if (hierarchy_level != other.hierarchy_level) return false
        if (probability != other.probability) return false
        if (place != other.place) return false
        if (is_inferred != other.is_inferred) return false
        return is_confirmed == other.is_confirmed
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, with hierarchy_level = 2 and the rest null, the chain gives u*37^5 +
            // 2*37^4, where u is the unknown fields' hash.
            result = result * 37 + (hierarchy_level ?: 0)
            // Using bit patterns keeps the hash consistent with equals, which treats NaN as equal
            // to NaN and separates the two zero signs.
            result = result * 37 + (probability?.let { JFloat.floatToIntBits(it) } ?: 0)
            result = result * 37 + (place?.hashCode() ?: 0)
            result = result * 37 + (is_inferred?.hashCode() ?: 0)
            result = result * 37 + (is_confirmed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with no fields set prints as VisitProto{}.
     */
    override fun toString(): String {
        val components = mutableListOf<String>()
        if (hierarchy_level != null) components.add("hierarchy_level=$hierarchy_level")
        if (probability != null) components.add("probability=$probability")
        if (place != null) components.add("place=$place")
        if (is_inferred != null) components.add("is_inferred=$is_inferred")
        if (is_confirmed != null) components.add("is_confirmed=$is_confirmed")
        return components.joinToString(
            prefix = "VisitProto{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * The copy is shallow: the new message shares the same PlaceCandidate instance.
     */
    fun copy(
        hierarchy_level: Int? = this.hierarchy_level,
        probability: Float? = this.probability,
        place: PlaceCandidate? = this.place,
        is_inferred: Boolean? = this.is_inferred,
        is_confirmed: Boolean? = this.is_confirmed,
        unknownFields: ByteString = this.unknownFields
    ): VisitProto = VisitProto(hierarchy_level, probability, place, is_inferred, is_confirmed, unknownFields)

    /**
     * Each setter returns the builder so calls can be chained. Fields can also be assigned
     * directly, since they are public JvmField vars.
     */
    class Builder : Message.Builder<VisitProto, Builder>() {
        @JvmField
        var hierarchy_level: Int? = null
        @JvmField
        var probability: Float? = null
        @JvmField
        var place: PlaceCandidate? = null
        @JvmField
        var is_inferred: Boolean? = null
        @JvmField
        var is_confirmed: Boolean? = null

        fun hierarchy_level(hierarchy_level: Int?): Builder {
            this.hierarchy_level = hierarchy_level
            return this
        }

        fun probability(probability: Float?): Builder {
            this.probability = probability
            return this
        }

        fun place(place: PlaceCandidate?): Builder {
            this.place = place
            return this
        }

        fun is_inferred(is_inferred: Boolean?): Builder {
            this.is_inferred = is_inferred
            return this
        }

        fun is_confirmed(is_confirmed: Boolean?): Builder {
            this.is_confirmed = is_confirmed
            return this
        }

        // buildUnknownFields carries over any bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): VisitProto =
            VisitProto(
                hierarchy_level = hierarchy_level,
                probability = probability,
                place = place,
                is_inferred = is_inferred,
                is_confirmed = is_confirmed,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Wire uses the type URL, proto2 syntax and source file name when it resolves or describes
         * this message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VisitProto> = object : ProtoAdapter<VisitProto>(
            FieldEncoding.LENGTH_DELIMITED, 
            VisitProto::class, 
            "type.googleapis.com/semanticlocationhistory.VisitProto", 
            Syntax.PROTO_2, 
            null, 
            "segment.proto"
        ) {
            // encodedSizeWithTag yields 0 for a null value, so absent fields add nothing. For
            // example, is_inferred = true alone costs 2 bytes: one for the tag and one for the
            // varint.
            override fun encodedSize(value: VisitProto): Int = 
                value.unknownFields.size +
                INT32.encodedSizeWithTag(1, value.hierarchy_level) +
                FLOAT.encodedSizeWithTag(2, value.probability) +
                PlaceCandidate.ADAPTER.encodedSizeWithTag(4, value.place) +
                BOOL.encodedSizeWithTag(5, value.is_inferred) +
                BOOL.encodedSizeWithTag(6, value.is_confirmed)

            override fun encode(writer: ProtoWriter, value: VisitProto) {
                INT32.encodeWithTag(writer, 1, value.hierarchy_level)
                FLOAT.encodeWithTag(writer, 2, value.probability)
                PlaceCandidate.ADAPTER.encodeWithTag(writer, 4, value.place)
                BOOL.encodeWithTag(writer, 5, value.is_inferred)
                BOOL.encodeWithTag(writer, 6, value.is_confirmed)
                // Unknown bytes go after the known fields, in the same order decode would meet
                // them again.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start. Writing the
            // fields in the opposite order therefore gives the same byte layout as the forward
            // encode above.
            override fun encode(writer: ReverseProtoWriter, value: VisitProto) {
                writer.writeBytes(value.unknownFields)
                BOOL.encodeWithTag(writer, 6, value.is_confirmed)
                BOOL.encodeWithTag(writer, 5, value.is_inferred)
                PlaceCandidate.ADAPTER.encodeWithTag(writer, 4, value.place)
                FLOAT.encodeWithTag(writer, 2, value.probability)
                INT32.encodeWithTag(writer, 1, value.hierarchy_level)
            }

            // Fields may arrive in any order. If a tag repeats, the later value replaces the
            // earlier one, including for place, which is not merged.
            override fun decode(reader: ProtoReader): VisitProto {
                var hierarchy_level: Int? = null
                var probability: Float? = null
                var place: PlaceCandidate? = null
                var is_inferred: Boolean? = null
                var is_confirmed: Boolean? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields to
                // close this message and collect the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Any tag not listed, such as
                    // 3, is read by readUnknownField and kept for re-encoding.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> hierarchy_level = INT32.decode(reader)
                        2 -> probability = FLOAT.decode(reader)
                        4 -> place = PlaceCandidate.ADAPTER.decode(reader)
                        5 -> is_inferred = BOOL.decode(reader)
                        6 -> is_confirmed = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VisitProto(
                    hierarchy_level = hierarchy_level,
                    probability = probability,
                    place = place,
                    is_inferred = is_inferred,
                    is_confirmed = is_confirmed,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only place is redacted further, by its own adapter. The scalar fields are kept, and
            // unknown bytes are dropped because their contents cannot be inspected.
            override fun redact(value: VisitProto): VisitProto = value.copy(
                place = value.place?.let { PlaceCandidate.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This gives builder-lambda construction. For example, build { probability = 0.5f } yields
         * a message with only probability set.
         */
        fun build(body: Builder.() -> Unit): VisitProto = 
            Builder().apply(body).build()
    }
}

/*
 * Immutable Wire protobuf message for one candidate place, with a builder, a copy method,
 * equality, and the adapter that reads and writes its proto2 bytes. Every field is nullable, and
 * null means the field is absent on the wire: the adapter skips null fields when sizing and
 * writing. Decoding collects tags into local variables and builds the message once at the end.
 * Unrecognized tags and unrecognized enum numbers are kept in unknownFields so they survive a
 * re-encode. newBuilder, copy and Builder.build all carry unknownFields along, while redact drops
 * them.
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

/**
 * Tags jump from 3 to 5, so a tag 4 on the wire maps to no property and ends up in unknownFields
 * through the decoder's fallback branch.
 */
class PlaceCandidate(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.FeatureId#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val feature_id: FeatureId? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.semanticlocationhistory.SemanticType#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val semantic_type: SemanticType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 2
    )
    @JvmField
    val probability: Float? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.semanticlocationhistory.LatLngE7#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val location: LatLngE7? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    @JvmField
    val unknown_field_6: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.gms.semanticlocationhistory.TopPlaceType#ADAPTER",
        schemaIndex = 5
    )
    @JvmField
    val top_place_type: TopPlaceType? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 6
    )
    @JvmField
    val radius_meters: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PlaceCandidate, PlaceCandidate.Builder>(ADAPTER, unknownFields) {
    // Seeds a builder with every current value, including the unknown field bytes, so calling
    // build() on an untouched builder yields an equal message.
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.feature_id = feature_id
        builder.semantic_type = semantic_type
        builder.probability = probability
        builder.location = location
        builder.unknown_field_6 = unknown_field_6
        builder.top_place_type = top_place_type
        builder.radius_meters = radius_meters
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlaceCandidate) return false
        // Unknown fields take part in equality, so two candidates with identical known fields but
        // different preserved bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        // The known fields are compared pairwise only after the cheaper identity, type and
        // unknown-byte checks have passed.
        return feature_id == other.feature_id
                && semantic_type == other.semantic_type
                && probability == other.probability
                && location == other.location
                && unknown_field_6 == other.unknown_field_6
                && top_place_type == other.top_place_type
                && radius_meters == other.radius_meters
    }

    override fun hashCode(): Int {
        // hashCode here is the cache inherited from Message, where 0 means not yet computed. A
        // message whose real hash works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (feature_id?.hashCode() ?: 0)
        result = result * 37 + (semantic_type?.hashCode() ?: 0)
        result = result * 37 + (probability?.hashCode() ?: 0)
        result = result * 37 + (location?.hashCode() ?: 0)
        // The Int serves as its own hash. For example, unknown_field_6 = 3 adds 3 after the
        // running result is multiplied by 37, and null adds 0 like the other absent fields.
        result = result * 37 + (unknown_field_6 ?: 0)
        result = result * 37 + (top_place_type?.hashCode() ?: 0)
        result = result * 37 + (radius_meters?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Only non-null fields are listed, and unknownFields is never printed, so a message with no
    // fields set renders as PlaceCandidate{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (feature_id != null) result += """feature_id=$feature_id"""
        if (semantic_type != null) result += """semantic_type=$semantic_type"""
        if (probability != null) result += """probability=$probability"""
        if (location != null) result += """location=$location"""
        if (unknown_field_6 != null) result += """unknown_field_6=$unknown_field_6"""
        if (top_place_type != null) result += """top_place_type=$top_place_type"""
        if (radius_meters != null) result += """radius_meters=$radius_meters"""
        return result.joinToString(prefix = "PlaceCandidate{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this message's value; redact below relies on this to change only
    // three fields.
    fun copy(
        feature_id: FeatureId? = this.feature_id,
        semantic_type: SemanticType? = this.semantic_type,
        probability: Float? = this.probability,
        location: LatLngE7? = this.location,
        unknown_field_6: Int? = this.unknown_field_6,
        top_place_type: TopPlaceType? = this.top_place_type,
        radius_meters: Double? = this.radius_meters,
        unknownFields: ByteString = this.unknownFields
    ): PlaceCandidate = PlaceCandidate(
        feature_id, semantic_type, probability, location, unknown_field_6, top_place_type, radius_meters, unknownFields
    )

    // Mutable counterpart used by newBuilder and the companion build. Each setter returns the same
    // builder so calls can chain, and nothing is checked until build.
    class Builder : Message.Builder<PlaceCandidate, Builder>() {
        @JvmField
        var feature_id: org.cyrovio.gms.semanticlocationhistory.FeatureId? = null

        @JvmField
        var semantic_type: org.cyrovio.gms.semanticlocationhistory.SemanticType? = null

        @JvmField
        var probability: Float? = null

        @JvmField
        var location: org.cyrovio.gms.semanticlocationhistory.LatLngE7? = null

        @JvmField
        var unknown_field_6: Int? = null

        @JvmField
        var top_place_type: org.cyrovio.gms.semanticlocationhistory.TopPlaceType? = null

        @JvmField
        var radius_meters: Double? = null

        fun feature_id(feature_id: org.cyrovio.gms.semanticlocationhistory.FeatureId?): Builder {
            this.feature_id = feature_id
            return this
        }

        fun semantic_type(semantic_type: org.cyrovio.gms.semanticlocationhistory.SemanticType?): Builder {
            this.semantic_type = semantic_type
            return this
        }

        fun probability(probability: Float?): Builder {
            this.probability = probability
            return this
        }

        fun location(location: org.cyrovio.gms.semanticlocationhistory.LatLngE7?): Builder {
            this.location = location
            return this
        }

        fun unknown_field_6(unknown_field_6: Int?): Builder {
            this.unknown_field_6 = unknown_field_6
            return this
        }

        fun top_place_type(top_place_type: org.cyrovio.gms.semanticlocationhistory.TopPlaceType?): Builder {
            this.top_place_type = top_place_type
            return this
        }

        fun radius_meters(radius_meters: Double?): Builder {
            this.radius_meters = radius_meters
            return this
        }

        // buildUnknownFields hands over whatever newBuilder or addUnknownFields put in, so
        // preserved bytes pass through a builder round trip.
        override fun build(): PlaceCandidate = PlaceCandidate(
            feature_id,
            semantic_type,
            probability,
            location,
            unknown_field_6,
            top_place_type,
            radius_meters,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is how a PlaceCandidate is framed when nested in another message. The
         * type URL, proto2 syntax and source file name are metadata held by the adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PlaceCandidate> = object : ProtoAdapter<PlaceCandidate>(
            FieldEncoding.LENGTH_DELIMITED,
            PlaceCandidate::class,
            "type.googleapis.com/semanticlocationhistory.PlaceCandidate",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // Sums the tagged size of each field, with null fields adding 0. For example,
            // probability = 0.5f alone costs 5 bytes (1 tag byte plus 4 for the fixed 32-bit
            // float). Adding radius_meters costs 9 more (1 plus 8), giving 14 plus the size of
            // unknownFields.
            override fun encodedSize(value: PlaceCandidate): Int =
                FeatureId.ADAPTER.encodedSizeWithTag(1, value.feature_id) +
                        SemanticType.ADAPTER.encodedSizeWithTag(2, value.semantic_type) +
                        FLOAT.encodedSizeWithTag(3, value.probability) +
                        LatLngE7.ADAPTER.encodedSizeWithTag(5, value.location) +
                        INT32.encodedSizeWithTag(6, value.unknown_field_6) +
                        TopPlaceType.ADAPTER.encodedSizeWithTag(7, value.top_place_type) +
                        DOUBLE.encodedSizeWithTag(8, value.radius_meters) +
                        value.unknownFields.size

            // Writes fields in ascending tag order and appends the preserved unknown bytes last,
            // so the byte count matches encodedSize.
            override fun encode(writer: ProtoWriter, value: PlaceCandidate) {
                FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
                SemanticType.ADAPTER.encodeWithTag(writer, 2, value.semantic_type)
                FLOAT.encodeWithTag(writer, 3, value.probability)
                LatLngE7.ADAPTER.encodeWithTag(writer, 5, value.location)
                INT32.encodeWithTag(writer, 6, value.unknown_field_6)
                TopPlaceType.ADAPTER.encodeWithTag(writer, 7, value.top_place_type)
                DOUBLE.encodeWithTag(writer, 8, value.radius_meters)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output back to front, so fields are written in
            // descending tag order with unknownFields first. The finished bytes then read in the
            // same order as the forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: PlaceCandidate) {
                writer.writeBytes(value.unknownFields)
                DOUBLE.encodeWithTag(writer, 8, value.radius_meters)
                TopPlaceType.ADAPTER.encodeWithTag(writer, 7, value.top_place_type)
                INT32.encodeWithTag(writer, 6, value.unknown_field_6)
                LatLngE7.ADAPTER.encodeWithTag(writer, 5, value.location)
                FLOAT.encodeWithTag(writer, 3, value.probability)
                SemanticType.ADAPTER.encodeWithTag(writer, 2, value.semantic_type)
                FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
            }

            override fun decode(reader: ProtoReader): PlaceCandidate {
                var feature_id: org.cyrovio.gms.semanticlocationhistory.FeatureId? = null
                var semantic_type: org.cyrovio.gms.semanticlocationhistory.SemanticType? = null
                var probability: Float? = null
                var location: org.cyrovio.gms.semanticlocationhistory.LatLngE7? = null
                var unknown_field_6: Int? = null
                var top_place_type: org.cyrovio.gms.semanticlocationhistory.TopPlaceType? = null
                var radius_meters: Double? = null
                // forEachTag calls the lambda for each tag in the stream and returns the bytes
                // recorded through readUnknownField and addUnknownField. If a tag repeats, the
                // later value overwrites the earlier one in these locals.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> feature_id =
                            org.cyrovio.gms.semanticlocationhistory.FeatureId.ADAPTER.decode(reader)
                        // A number that SemanticType does not know throws instead of returning.
                        // The catch keeps that number as an unknown varint under tag 2 so it is
                        // not lost on re-encode, and semantic_type stays null.
                        2 -> try {
                            semantic_type =
                                org.cyrovio.gms.semanticlocationhistory.SemanticType.ADAPTER.decode(
                                        reader
                                    )
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The value is re-recorded as a varint because enum numbers are
                            // varint-encoded on the wire, so a later encode reproduces the same
                            // tag and number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> probability = FLOAT.decode(reader)
                        5 -> location =
                            org.cyrovio.gms.semanticlocationhistory.LatLngE7.ADAPTER.decode(reader)
                        6 -> unknown_field_6 = INT32.decode(reader)
                        // Same handling as tag 2, applied to a TopPlaceType number outside the
                        // known constants.
                        7 -> try {
                            top_place_type =
                                org.cyrovio.gms.semanticlocationhistory.TopPlaceType.ADAPTER.decode(
                                        reader
                                    )
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> radius_meters = DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields that never appeared in the stream stay null rather than taking proto
                // default values.
                return PlaceCandidate(
                    feature_id = feature_id,
                    semantic_type = semantic_type,
                    probability = probability,
                    location = location,
                    unknown_field_6 = unknown_field_6,
                    top_place_type = top_place_type,
                    radius_meters = radius_meters,
                    unknownFields = unknownFields
                )
            }

            // Replaces feature_id and location with their own adapters' redacted forms and drops
            // all unknown bytes. semantic_type, probability, unknown_field_6, top_place_type and
            // radius_meters are left as they were.
            override fun redact(value: PlaceCandidate): PlaceCandidate = value.copy(
                feature_id = value.feature_id?.let(FeatureId.ADAPTER::redact),
                location = value.location?.let(LatLngE7.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Java-serializable, and this fixed zero version id is the one used for that
         * serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point: PlaceCandidate.build { probability = 0.5f } creates a Builder, runs the
         * block on it, then calls build().
         */
        inline fun build(body: Builder.() -> Unit): PlaceCandidate = Builder().apply(body).build()
    }
}

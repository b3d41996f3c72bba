/*
 * Defines a proto3 message that pairs a feature enum with an opaque byte payload, together with
 * the Wire adapter that converts it to and from the binary wire format. Instances are immutable,
 * so changes go through newBuilder or copy, and Builder.build attaches any unknown fields the
 * builder has buffered. The adapter skips fields that equal their defaults (UNKNOWN and empty
 * bytes) when it sizes and encodes a message. It keeps unrecognized tags, including unrecognized
 * enum numbers, as unknown fields, so they survive a decode and re-encode.
 */
package selrato

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Metadata applicable to a single remote feature.
 */
class FeatureMetadata(
    @field:WireField(
        tag = 1,
        adapter = "selrato.FeatureMetadata\$Feature#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "featureType",
        schemaIndex = 0,
    )
    @JvmField
    val feature_type: Feature = Feature.UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val metadata: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureMetadata, FeatureMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * The numbers are the wire values, and UNKNOWN at 0 is the proto3 default, so a message
     * holding UNKNOWN writes nothing for field 1.
     */
    enum class Feature(override val value: Int) : WireEnum {
        UNKNOWN(0),
        AUTHZEN(1),
        BETTER_TOGETHER(2),
        ;

        companion object {
            /**
             * This enum adapter uses UNKNOWN as its default; during decode, a number with no
             * constant surfaces as EnumConstantNotFoundException, which the message adapter
             * catches.
             */
            @JvmField val ADAPTER: ProtoAdapter<Feature> = object : EnumAdapter<Feature>(
                Feature::class,
                Syntax.PROTO_3,
                UNKNOWN
            ) {
                override fun fromValue(value: Int): Feature? = Feature.fromValue(value)
            }

            /**
             * Any number outside 0..2 gives null instead of throwing; fromValue(3), for example,
             * returns null.
             */
            @JvmStatic
            fun fromValue(value: Int): Feature? = when (value) {
                0 -> UNKNOWN
                1 -> AUTHZEN
                2 -> BETTER_TOGETHER
                else -> null
            }
        }
    }

    /**
     * Unknown fields are copied into the builder, so a rebuilt message keeps the bytes this class
     * could not interpret.
     */
    override fun newBuilder(): Builder = Builder().apply {
        feature_type = this@FeatureMetadata.feature_type
        metadata = this@FeatureMetadata.metadata
        addUnknownFields(unknownFields)
    }

    /**
     * Unknown fields count toward equality, so two messages with the same known fields but
     * different preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (feature_type != other.feature_type) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; if
     * the combined value is itself 0, it is recomputed on each call. Caching holds because every
     * input is a val.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + feature_type.hashCode()
            hash = hash * 37 + metadata.hashCode()
            hashCode = hash
        }
        return hash
    }

    /**
     * Both fields are printed even when they hold their defaults, and unknown fields are left out.
     */
    override fun toString(): String {
        val results = mutableListOf<String>()
        results += "feature_type=${feature_type}"
        results += "metadata=${metadata}"
        return results.joinToString(
            prefix = "FeatureMetadata{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        feature_type: Feature = this.feature_type,
        metadata: ByteString = this.metadata,
        unknownFields: ByteString = this.unknownFields,
    ): FeatureMetadata = FeatureMetadata(
        feature_type = feature_type,
        metadata = metadata,
        unknownFields = unknownFields,
    )

    /**
     * This is the mutable counterpart used by newBuilder and the companion build helper, and its
     * fields start at the proto3 defaults.
     */
    class Builder : Message.Builder<FeatureMetadata, Builder>() {
        @JvmField
        var feature_type: Feature = Feature.UNKNOWN

        @JvmField
        var metadata: ByteString = ByteString.EMPTY

        fun feature_type(feature_type: Feature) = apply {
            this.feature_type = feature_type
        }

        fun metadata(metadata: ByteString) = apply {
            this.metadata = metadata
        }

        // buildUnknownFields collects whatever was added through addUnknownFields, such as the
        // bytes newBuilder copied in.
        override fun build(): FeatureMetadata = FeatureMetadata(
            feature_type = feature_type,
            metadata = metadata,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureMetadata> = object : ProtoAdapter<FeatureMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            FeatureMetadata::class,
            "type.googleapis.com/selrato.FeatureMetadata",
            Syntax.PROTO_3,
            null,
            "cryptauth/cryptauth_client_app_metadata.proto"
        ) {
            // The size is the tagged size of each non-default field plus the raw unknown bytes.
            // For AUTHZEN with 3 metadata bytes, field 1 costs 2 bytes (key plus varint 1) and
            // field 2 costs 5 (key, length and 3 bytes), giving 7 before unknowns.
            override fun encodedSize(value: FeatureMetadata): Int {
                var size = value.unknownFields.size
                if (value.feature_type != Feature.UNKNOWN) size += Feature.ADAPTER.encodedSizeWithTag(1, value.feature_type)
                if (value.metadata != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(2, value.metadata)
                return size
            }

            // This uses the same default checks as encodedSize, so the bytes written match the
            // computed size; known fields go in tag order and unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: FeatureMetadata) {
                if (value.feature_type != Feature.UNKNOWN) Feature.ADAPTER.encodeWithTag(writer, 1, value.feature_type)
                if (value.metadata != ByteString.EMPTY) BYTES.encodeWithTag(writer, 2, value.metadata)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output back to front, so the steps run in the opposite
            // order to produce the same layout as the forward encoder: field 1, then field 2, then
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: FeatureMetadata) {
                writer.writeBytes(value.unknownFields)
                if (value.metadata != ByteString.EMPTY) BYTES.encodeWithTag(writer, 2, value.metadata)
                if (value.feature_type != Feature.UNKNOWN) Feature.ADAPTER.encodeWithTag(writer, 1, value.feature_type)
            }

            // Decoding starts from the defaults, so absent fields keep them; a tag that appears
            // more than once keeps its last value because each read overwrites the previous one.
            override fun decode(reader: ProtoReader): FeatureMetadata {
                var feature_type: Feature = Feature.UNKNOWN
                var metadata: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no constant is stored as an unknown varint under tag
                        // 1 instead of failing the decode, and feature_type keeps whatever value
                        // it already had.
                        1 -> try {
                            feature_type = Feature.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> metadata = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeatureMetadata(
                    feature_type = feature_type,
                    metadata = metadata,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped here; feature_type and metadata come back unchanged.
            override fun redact(value: FeatureMetadata): FeatureMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block on a fresh Builder and then builds the message.
         */
        inline fun build(body: Builder.() -> Unit): FeatureMetadata = Builder().apply(body).build()
    }
}

/*
 * Holds a proto2 message with four optional scalar fields and a string-keyed map of
 * SharedOverrideValue messages, and converts it to and from protobuf bytes through the Wire
 * runtime. Bytes enter through ADAPTER.decode, and values can also be made through the
 * constructor, Builder or build; ADAPTER.encode writes them back out. Every path that makes an
 * instance, including copy and Builder.build, goes through the constructor, so the override map is
 * always copied into an immutable map. Tags this class does not know are kept in unknownFields, so
 * they survive a decode and re-encode.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar stays null when its tag was absent from the input, so an unset field can be told
 * apart from one explicitly set to an empty string or zero.
 */
class SharedConfigurationMetadata(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val snapshotToken: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
    val experimentToken: ByteString? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    val serverToken: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 3)
    val serverTimestamp: Long? = null,
    overrides: Map<String, SharedOverrideValue> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharedConfigurationMetadata, SharedConfigurationMetadata.Builder>(ADAPTER, unknownFields) {

    /**
     * Declared in the body so the constructor argument can be copied with immutableCopyOf; later
     * changes to the caller's map do not reach this message.
     */
    @field:WireField(tag = 5, adapter = "org.cyrovio.gms.phenotype.SharedOverrideValue#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    val overrides: Map<String, SharedOverrideValue> = immutableCopyOf("overrides", overrides)

    /**
     * Goes through the constructor, so the map is copied again and the new instance starts with an
     * empty hash cache.
     */
    fun copy(
        snapshotToken: String? = this.snapshotToken,
        experimentToken: ByteString? = this.experimentToken,
        serverToken: String? = this.serverToken,
        serverTimestamp: Long? = this.serverTimestamp,
        overrides: Map<String, SharedOverrideValue> = this.overrides,
        unknownFields: ByteString = this.unknownFields
    ): SharedConfigurationMetadata = SharedConfigurationMetadata(snapshotToken, experimentToken, serverToken, serverTimestamp, overrides, unknownFields)

    /**
     * The builder gets the same immutable map reference; assigning builder.overrides replaces that
     * map rather than changing it in place.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotToken = snapshotToken
        builder.experimentToken = experimentToken
        builder.serverToken = serverToken
        builder.serverTimestamp = serverTimestamp
        builder.overrides = overrides
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in equality, so two messages with identical known fields but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SharedConfigurationMetadata) return false
        return unknownFields == other.unknownFields
            && snapshotToken == other.snapshotToken
            && experimentToken == other.experimentToken
            && serverToken == other.serverToken
            && serverTimestamp == other.serverTimestamp
            && overrides == other.overrides
    }

    /**
     * The inherited hashCode field starts at 0 and caches the first computed value; a hash that
     * happens to compute to 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (snapshotToken?.hashCode() ?: 0)
            // Each step multiplies by 37 before adding, so a result r with field hash h becomes r
            // * 37 + h, and the order of the fields changes the result.
            result = result * 37 + (experimentToken?.hashCode() ?: 0)
            result = result * 37 + (serverToken?.hashCode() ?: 0)
            result = result * 37 + (serverTimestamp?.hashCode() ?: 0)
            result = result * 37 + overrides.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty map are left out, so a message with only serverTimestamp = 5 prints
     * as SharedConfigurationMetadata{serverTimestamp=5}; string fields are passed through sanitize
     * first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (snapshotToken != null) result += """snapshotToken=${sanitize(snapshotToken)}"""
        if (experimentToken != null) result += """experimentToken=$experimentToken"""
        if (serverToken != null) result += """serverToken=${sanitize(serverToken)}"""
        if (serverTimestamp != null) result += """serverTimestamp=$serverTimestamp"""
        if (overrides.isNotEmpty()) result += """overrides=$overrides"""
        return result.joinToString(prefix = "SharedConfigurationMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of the message; its fields are public via JvmField and its setters
     * return this for chaining.
     */
    class Builder : Message.Builder<SharedConfigurationMetadata, Builder>() {
        @JvmField
        var snapshotToken: String? = null
        @JvmField
        var experimentToken: ByteString? = null
        @JvmField
        var serverToken: String? = null
        @JvmField
        var serverTimestamp: Long? = null
        @JvmField
        var overrides: Map<String, SharedOverrideValue> = emptyMap()

        fun snapshotToken(snapshotToken: String?): Builder {
            this.snapshotToken = snapshotToken
            return this
        }

        fun experimentToken(experimentToken: ByteString?): Builder {
            this.experimentToken = experimentToken
            return this
        }

        fun serverToken(serverToken: String?): Builder {
            this.serverToken = serverToken
            return this
        }

        fun serverTimestamp(serverTimestamp: Long?): Builder {
            this.serverTimestamp = serverTimestamp
            return this
        }

        fun overrides(overrides: Map<String, SharedOverrideValue>): Builder {
            this.overrides = overrides
            return this
        }

        /**
         * buildUnknownFields supplies any bytes given to addUnknownFields, for example those
         * copied in by newBuilder.
         */
        override fun build(): SharedConfigurationMetadata = SharedConfigurationMetadata(snapshotToken, experimentToken, serverToken, serverTimestamp, overrides, buildUnknownFields())
    }

    companion object {
        /**
         * Uses LENGTH_DELIMITED because the message is embedded in other messages as a
         * length-prefixed field; the type URL and proto2 syntax identify it to the Wire runtime.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SharedConfigurationMetadata> = object : ProtoAdapter<SharedConfigurationMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            SharedConfigurationMetadata::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.SharedConfigurationMetadata",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // Lazy, so SharedOverrideValue.ADAPTER is read on first use rather than while this
            // companion is being initialized.
            private val overridesAdapter: ProtoAdapter<Map<String, SharedOverrideValue>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, SharedOverrideValue.ADAPTER) }

            // Must give the exact byte count that encode writes; a null field adds 0, and the map
            // adapter counts one tag-5 entry for each key.
            override fun encodedSize(value: SharedConfigurationMetadata): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.snapshotToken) + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.experimentToken) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.serverToken) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.serverTimestamp) + overridesAdapter.encodedSizeWithTag(5, value.overrides)

            // Writes tags 1 to 5 in ascending order, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: SharedConfigurationMetadata) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotToken)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.experimentToken)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serverToken)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.serverTimestamp)
                overridesAdapter.encodeWithTag(writer, 5, value.overrides)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so writing in the opposite
            // order gives the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SharedConfigurationMetadata) {
                writer.writeBytes(value.unknownFields)
                overridesAdapter.encodeWithTag(writer, 5, value.overrides)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.serverTimestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.serverToken)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.experimentToken)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotToken)
            }

            // A scalar tag that appears more than once keeps its last value; each tag-5 occurrence
            // carries one map entry, and putAll merges them so a repeated key keeps the later
            // value.
            override fun decode(reader: ProtoReader): SharedConfigurationMetadata {
                var snapshotToken: String? = null
                var experimentToken: ByteString? = null
                var serverToken: String? = null
                var serverTimestamp: Long? = null
                val overrides = mutableMapOf<String, SharedOverrideValue>()
                // forEachTag returns the bytes of every tag handed to readUnknownField, and those
                // become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> snapshotToken = ProtoAdapter.STRING.decode(reader)
                    2 -> experimentToken = ProtoAdapter.BYTES.decode(reader)
                    3 -> serverToken = ProtoAdapter.STRING.decode(reader)
                    4 -> serverTimestamp = ProtoAdapter.INT64.decode(reader)
                    5 -> overrides.putAll(overridesAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return SharedConfigurationMetadata(
                    snapshotToken = snapshotToken,
                    experimentToken = experimentToken,
                    serverToken = serverToken,
                    serverTimestamp = serverTimestamp,
                    overrides = overrides,
                    unknownFields = unknownFields
                )
            }

            // Keeps the scalar fields as they are, redacts each override value with its own
            // adapter, and drops unknown fields entirely.
            override fun redact(value: SharedConfigurationMetadata): SharedConfigurationMetadata = value.copy(
                overrides = value.overrides.redactElements(SharedOverrideValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write build { serverTimestamp = 5 } instead of creating and building a
         * Builder by hand.
         */
        inline fun build(body: Builder.() -> Unit): SharedConfigurationMetadata = Builder().apply(body).build()
    }
}

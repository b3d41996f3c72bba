/*
 * Defines two nested proto2 message types for the Wire runtime: GmsConfig, holding an optional
 * GmsVersionInfo at tag 3, and GmsVersionInfo, holding an optional int32 at tag 10. Instances are
 * immutable and are changed through newBuilder, setters and build, or through copy. Encoding,
 * decoding and redaction run through each companion ADAPTER, and GmsConfig's adapter hands the
 * nested field to GmsVersionInfo.ADAPTER. Tags the adapters do not recognise are kept as raw
 * unknownFields bytes and written back out, so such data round-trips unchanged.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * Fields left null are absent on the wire, because Wire's encodeWithTag and encodedSizeWithTag
 * skip a null value, so a default GmsConfig encodes to just its unknownFields bytes.
 */
class GmsConfig(
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.gcm.GmsConfig${'$'}GmsVersionInfo#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val versionInfo: GmsVersionInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GmsConfig, GmsConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a mutable builder with the current field and the retained unknown bytes, so build() on
     * an unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.versionInfo = versionInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages match only if both the declared field and the unknownFields bytes match, so
     * messages decoded from inputs with different unrecognised tags are unequal even when
     * versionInfo is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GmsConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (versionInfo != other.versionInfo) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
     * message whose computed hash is 0 is recomputed on each call and gives the same result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (versionInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (versionInfo != null) result += """versionInfo=$versionInfo"""
        return result.joinToString(prefix = "GmsConfig{", separator = ", ", postfix = "}")
    }

    fun copy(versionInfo: GmsVersionInfo? = this.versionInfo, unknownFields: ByteString =
            this.unknownFields): GmsConfig = GmsConfig(versionInfo, unknownFields)

    class Builder : Message.Builder<GmsConfig, Builder>() {
        @JvmField
        var versionInfo: GmsVersionInfo? = null

        fun versionInfo(versionInfo: GmsVersionInfo?) = apply {
            this.versionInfo = versionInfo
        }

        override fun build(): GmsConfig = GmsConfig(
            versionInfo = versionInfo,
            unknownFields = buildUnknownFields()
        )
    }

    class GmsVersionInfo(
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 0
        )
        @JvmField
        val version: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<GmsVersionInfo, GmsVersionInfo.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.version = version
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is GmsVersionInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (version != other.version) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // version is added as its Int value, so version 5 with an unknownFields hash h
                // gives h * 37 + 5, and a null version adds 0.
                result = result * 37 + (version ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (version != null) result += """version=$version"""
            return result.joinToString(prefix = "GmsVersionInfo{", separator = ", ", postfix =
                    "}")
        }

        fun copy(version: Int? = this.version, unknownFields: ByteString =
                this.unknownFields): GmsVersionInfo = GmsVersionInfo(version, unknownFields)

        class Builder : Message.Builder<GmsVersionInfo, Builder>() {
            @JvmField
            var version: Int? = null

            fun version(version: Int?) = apply {
                this.version = version
            }

            override fun build(): GmsVersionInfo = GmsVersionInfo(
                version = version,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<GmsVersionInfo> = object : ProtoAdapter<GmsVersionInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                GmsVersionInfo::class,
                "type.googleapis.com/social.boq.notifications.gmscoreapi.GmsConfig.GmsVersionInfo",
                PROTO_2,
                null,
                "gnots.proto"
            ) {
                // For version 5 the key for tag 10 as a varint is (10 << 3) | 0 = 80, one byte,
                // plus one byte for the value, so 2 bytes before any unknown bytes; a negative
                // version takes a 10-byte varint, giving 11.
                override fun encodedSize(value: GmsVersionInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.version)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: GmsVersionInfo) {
                    // Declared fields go first, then unknown bytes are appended unchanged, so
                    // re-encoding a decoded message keeps tags this adapter does not know.
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.version)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: GmsVersionInfo) {
                    // ReverseProtoWriter fills its buffer from the end backwards, so the steps run
                    // in the opposite order to the forward encode to produce the same byte layout.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.version)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): GmsVersionInfo {
                    var version: Int? = null
                    // forEachTag walks this message's fields and returns the bytes captured by
                    // readUnknownField; if tag 10 occurs more than once, the last value wins
                    // because each one overwrites version.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            10 -> version = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GmsVersionInfo(
                        version = version,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: GmsVersionInfo): GmsVersionInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            fun build(body: Builder.() -> Unit): GmsVersionInfo = Builder().apply(body).build()
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GmsConfig> = object : ProtoAdapter<GmsConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            GmsConfig::class,
            "type.googleapis.com/social.boq.notifications.gmscoreapi.GmsConfig",
            PROTO_2,
            null,
            "gnots.proto"
        ) {
            // With versionInfo holding version 5 the nested body is 2 bytes, and tag 3 as
            // length-delimited adds a key byte ((3 << 3) | 2 = 26) and a one-byte length, giving 4
            // bytes plus the unknown bytes.
            override fun encodedSize(value: GmsConfig): Int {
                var size = value.unknownFields.size
                size += GmsVersionInfo.ADAPTER.encodedSizeWithTag(3, value.versionInfo)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GmsConfig) {
                GmsVersionInfo.ADAPTER.encodeWithTag(writer, 3, value.versionInfo)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GmsConfig) {
                writer.writeBytes(value.unknownFields)
                GmsVersionInfo.ADAPTER.encodeWithTag(writer, 3, value.versionInfo)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GmsConfig {
                var versionInfo: GmsVersionInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 3 occurrence is decoded into a fresh GmsVersionInfo that
                        // replaces the previous one; repeated occurrences are not merged field by
                        // field.
                        3 -> versionInfo = GmsVersionInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GmsConfig(
                    versionInfo = versionInfo,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested message through its own adapter and drops unknown
            // bytes at both levels, while a null versionInfo stays null.
            override fun redact(value: GmsConfig): GmsConfig = value.copy(
                versionInfo = value.versionInfo?.let(GmsVersionInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and builds it, for example GmsConfig.build {
         * versionInfo = GmsVersionInfo.build { version = 5 } }.
         */
        fun build(body: Builder.() -> Unit): GmsConfig = Builder().apply(body).build()
    }
}

/*
 * Holds a small protobuf message of two optional int32 values, enabled and allowed, using the Wire
 * runtime. The companion ADAPTER encodes and decodes it, and any unrecognised tags are kept as
 * unknown bytes so they survive a round trip. Instances are immutable, and changes go through
 * newBuilder, copy or the Builder.
 */
package org.cyrovio.gms.udc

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
 * Both fields are nullable so that an absent field (null) stays distinct from an explicit 0. Only
 * non-null values are written when encoding.
 */
class GlobalSettings(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val enabled: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val allowed: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GlobalSettings, GlobalSettings.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.enabled = enabled
        builder.allowed = allowed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GlobalSettings) return false
        // Unknown bytes count toward equality, just as the declared fields do.
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        if (allowed != other.allowed) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the cached hash as not yet computed. For example, with unknown-field hash u,
        // enabled = 1 and allowed = null, the result is (u*37 + 1)*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + (allowed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints only the fields that are set; unknown bytes are never shown.
     */
    override fun toString(): String = buildList {
        if (enabled != null) add("enabled=$enabled")
        if (allowed != null) add("allowed=$allowed")
    }.joinToString(prefix = "GlobalSettings{", separator = ", ", postfix = "}")

    fun copy(
        enabled: Int? = this.enabled,
        allowed: Int? = this.allowed,
        unknownFields: ByteString = this.unknownFields
    ): GlobalSettings = GlobalSettings(enabled, allowed, unknownFields)

    class Builder : Message.Builder<GlobalSettings, Builder>() {
        @JvmField
        var enabled: Int? = null
        @JvmField
        var allowed: Int? = null

        fun enabled(enabled: Int?): Builder {
            this.enabled = enabled
            return this
        }

        fun allowed(allowed: Int?): Builder {
            this.allowed = allowed
            return this
        }

        override fun build(): GlobalSettings {
            return GlobalSettings(enabled, allowed, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GlobalSettings> = object : ProtoAdapter<GlobalSettings>(
            FieldEncoding.LENGTH_DELIMITED,
            GlobalSettings::class,
            "type.googleapis.com/GlobalSettings",
            Syntax.PROTO_2,
            null,
            "controlsettings.proto"
        ) {
            // Must agree with encode. For example, enabled = 1 costs one tag byte plus one varint
            // byte, so 2 bytes, while a negative int32 is sign-extended to a 10-byte varint.
            override fun encodedSize(value: GlobalSettings): Int = value.unknownFields.size + ProtoAdapter.INT32.encodedSizeWithTag(1, value.enabled) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.allowed)

            override fun encode(writer: ProtoWriter, value: GlobalSettings) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.enabled)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.allowed)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so tag 2 is written before tag 1
            // and unknown bytes go in first. The final order then matches the forward encoder: tag
            // 1, tag 2, unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GlobalSettings) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.allowed)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.enabled)
            }

            override fun decode(reader: ProtoReader): GlobalSettings {
                var enabled: Int? = null
                var allowed: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats in the input, the last value read wins.
                        1 -> enabled = ProtoAdapter.INT32.decode(reader)
                        2 -> allowed = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GlobalSettings(enabled, allowed, unknownFields)
            }

            // Only the unknown bytes are cleared, and enabled and allowed keep their values.
            override fun redact(value: GlobalSettings): GlobalSettings = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a fresh Builder and builds the message, for example build {
         * enabled = 1 }.
         */
        inline fun build(body: Builder.() -> Unit): GlobalSettings = Builder().apply(body).build()
    }
}

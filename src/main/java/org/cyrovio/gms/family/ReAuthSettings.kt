/*
 * Holds a protobuf message with two optional nested ReAuthSettingsOption values at tags 1 and 2,
 * and converts it to and from wire bytes through the Wire runtime. The companion ADAPTER frames
 * the two fields and hands each nested value to ReAuthSettingsOption.ADAPTER for its body. Builder
 * and copy() create new immutable instances. Bytes under unrecognised tags survive decoding,
 * equality and re-encoding.
 */
package org.cyrovio.gms.family

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

class ReAuthSettings(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.family.ReAuthSettingsOption#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val option1: ReAuthSettingsOption? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.family.ReAuthSettingsOption#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val option2: ReAuthSettingsOption? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReAuthSettings, ReAuthSettings.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.option1 = option1
        builder.option2 = option2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReAuthSettings) return false
        // Options are compared with their own equals, and unknown bytes count as well, so settings
        // that differ only in unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (option1 != other.option1) return false
        if (option2 != other.option2) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the base class; the option hashes are folded in with factor
        // 37 in field order, so swapping option1 and option2 usually changes the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (option1?.hashCode() ?: 0)
            result = result * 37 + (option2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each present option prints through its own toString, nested inside ReAuthSettings{...},
        // and null options are skipped.
        if (option1 != null) result += "option1=$option1"
        if (option2 != null) result += "option2=$option2"
        return result.joinToString(prefix = "ReAuthSettings{", separator = ", ", postfix = "}")
    }

    fun copy(
        option1: ReAuthSettingsOption? = this.option1,
        option2: ReAuthSettingsOption? = this.option2,
        unknownFields: ByteString = this.unknownFields,
    ): ReAuthSettings = ReAuthSettings(option1, option2, unknownFields)

    class Builder : Message.Builder<ReAuthSettings, Builder>() {
        @JvmField
        var option1: ReAuthSettingsOption? = null

        @JvmField
        var option2: ReAuthSettingsOption? = null

        fun option1(option1: ReAuthSettingsOption?): Builder {
            this.option1 = option1
            return this
        }

        fun option2(option2: ReAuthSettingsOption?): Builder {
            this.option2 = option2
            return this
        }

        override fun build(): ReAuthSettings = ReAuthSettings(
            option1 = option1,
            option2 = option2,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReAuthSettings> = object : ProtoAdapter<ReAuthSettings>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReAuthSettings::class, 
            "type.googleapis.com/google.familymanagement.v1.ReAuthSettings", 
            Syntax.PROTO_2, 
            null, 
            "familymanagement.proto"
        ) {
            // For each present option, encodedSizeWithTag adds a one-byte key, the varint length
            // of the nested body and the body itself. An option whose body encodes to 3 bytes
            // therefore adds 5, and a null option adds 0.
            override fun encodedSize(value: ReAuthSettings): Int {
                var size = value.unknownFields.size
                size += ReAuthSettingsOption.ADAPTER.encodedSizeWithTag(1, value.option1)
                size += ReAuthSettingsOption.ADAPTER.encodedSizeWithTag(2, value.option2)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ReAuthSettings) {
                // Writes tag 1 before tag 2 and the unknown bytes last, so with this writer the
                // known fields come before any preserved unknown tags, wherever those stood in the
                // decoded input.
                ReAuthSettingsOption.ADAPTER.encodeWithTag(writer, 1, value.option1)
                ReAuthSettingsOption.ADAPTER.encodeWithTag(writer, 2, value.option2)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ReAuthSettings) {
                // This mirrors the forward encode: the reverse writer prepends, so writing unknown
                // bytes, then tag 2, then tag 1 gives the same byte sequence.
                writer.writeBytes(value.unknownFields)
                ReAuthSettingsOption.ADAPTER.encodeWithTag(writer, 2, value.option2)
                ReAuthSettingsOption.ADAPTER.encodeWithTag(writer, 1, value.option1)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ReAuthSettings {
                var option1: ReAuthSettingsOption? = null
                var option2: ReAuthSettingsOption? = null
                // Each nested option is decoded by its own adapter. A repeated tag replaces the
                // earlier option instead of merging with it, and all other tags are kept as raw
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> option1 = ReAuthSettingsOption.ADAPTER.decode(reader)
                        2 -> option2 = ReAuthSettingsOption.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReAuthSettings(
                    option1 = option1,
                    option2 = option2,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses: each present option goes through
            // ReAuthSettingsOption.ADAPTER.redact, null options stay null, and the unknown bytes
            // are emptied.
            override fun redact(value: ReAuthSettings): ReAuthSettings = value.copy(
                option1 = value.option1?.let(ReAuthSettingsOption.ADAPTER::redact),
                option2 = value.option2?.let(ReAuthSettingsOption.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builder DSL entry point: fields are set inside the lambda, and the message is built once
         * the lambda returns.
         */
        inline fun build(block: Builder.() -> Unit): ReAuthSettings = Builder().apply(block).build()
    }
}

/*
 * Carries an optional int32 at tag 1, a nested PhenotypeDeviceConfig at tag 2 and an int64 at tag
 * 12, and converts them to and from proto2 bytes with the Wire runtime. The companion ADAPTER
 * handles sizing, forward and reverse encoding, decoding and redaction, and hands the nested field
 * to PhenotypeDeviceConfig.ADAPTER. Each field is nullable, with null meaning the tag was absent.
 * Tags the adapter does not recognize are carried in unknownFields and written back on encode.
 * Instances come from the constructor, copy, or a Builder obtained from newBuilder or the
 * companion build function.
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

import okio.ByteString

class SyncInfo(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 0
    )
    val syncType: Int? = null,
    @field:WireField(
            tag = 2,
            adapter = "org.cyrovio.gms.phenotype.PhenotypeDeviceConfig#ADAPTER",
            schemaIndex = 1
    )
    val deviceConfig: PhenotypeDeviceConfig? = null,
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 2
    )
    val timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncInfo, SyncInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three fields and the unknown bytes, so newBuilder().build() gives a message equal
     * to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.syncType = syncType
        builder.deviceConfig = deviceConfig
        builder.timestamp = timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SyncInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (syncType != other.syncType) return false
        if (deviceConfig != other.deviceConfig) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * The hash combines unknownFields and the three fields with a factor of 37, using 0 for each
     * null. The result is cached in the base Message field, where 0 is treated as not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (syncType ?: 0)
            result = result * 37 + (deviceConfig?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with no fields prints SyncInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (syncType != null) result += """syncType=$syncType"""
        if (deviceConfig != null) result += """deviceConfig=$deviceConfig"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "SyncInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        syncType: Int? = this.syncType,
        deviceConfig: PhenotypeDeviceConfig? = this.deviceConfig,
        timestamp: Long? = this.timestamp,
        unknownFields: ByteString = this.unknownFields
    ): SyncInfo = SyncInfo(syncType, deviceConfig, timestamp, unknownFields)

    class Builder : Message.Builder<SyncInfo, Builder>() {
        var syncType: Int? = null

        var deviceConfig: PhenotypeDeviceConfig? = null

        var timestamp: Long? = null

        fun syncType(syncType: Int?): Builder {
            this.syncType = syncType
            return this
        }

        fun deviceConfig(deviceConfig: PhenotypeDeviceConfig?): Builder {
            this.deviceConfig = deviceConfig
            return this
        }

        fun timestamp(timestamp: Long?): Builder {
            this.timestamp = timestamp
            return this
        }

        // No field is required. buildUnknownFields turns the bytes gathered through
        // addUnknownFields into the new message's unknownFields.
        override fun build(): SyncInfo = SyncInfo(
                syncType = syncType,
                deviceConfig = deviceConfig,
                timestamp = timestamp,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SyncInfo> = object : ProtoAdapter<SyncInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                SyncInfo::class, 
                "type.googleapis.com/org.cyrovio.gms.phenotype.SyncInfo", 
                Syntax.PROTO_2, 
                null, 
                "phenotype.proto"
        ) {
            // Each null field adds 0. For example, syncType 1 costs 2 bytes: key 0x08 plus a
            // one-byte varint. Timestamp 1000 costs 3 bytes: tag 12 gives key 96 in one byte, plus
            // a two-byte varint. With no deviceConfig and no unknown fields, the size is 5. A
            // negative syncType takes a ten-byte varint.
            override fun encodedSize(value: SyncInfo): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.syncType)
                size += PhenotypeDeviceConfig.ADAPTER.encodedSizeWithTag(2, value.deviceConfig)
                size += INT64.encodedSizeWithTag(12, value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SyncInfo) {
                INT32.encodeWithTag(writer, 1, value.syncType)
                PhenotypeDeviceConfig.ADAPTER.encodeWithTag(writer, 2, value.deviceConfig)
                INT64.encodeWithTag(writer, 12, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown bytes are written first
            // and fields follow in descending tag order. This yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SyncInfo) {
                writer.writeBytes(value.unknownFields)
                INT64.encodeWithTag(writer, 12, value.timestamp)
                PhenotypeDeviceConfig.ADAPTER.encodeWithTag(writer, 2, value.deviceConfig)
                INT32.encodeWithTag(writer, 1, value.syncType)
            }

            override fun decode(reader: ProtoReader): SyncInfo {
                var syncType: Int? = null
                var deviceConfig: PhenotypeDeviceConfig? = null
                var timestamp: Long? = null
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField. A repeated tag overwrites the earlier value, and for
                // tag 2 the nested message is replaced rather than merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> syncType = INT32.decode(reader)
                        2 -> deviceConfig = PhenotypeDeviceConfig.ADAPTER.decode(reader)
                        12 -> timestamp = INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SyncInfo(
                        syncType = syncType,
                        deviceConfig = deviceConfig,
                        timestamp = timestamp,
                        unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown bytes here and passes deviceConfig through its own
            // adapter's redact. The two numeric fields are kept.
            override fun redact(value: SyncInfo): SyncInfo = value.copy(
                    deviceConfig = value.deviceConfig?.let(PhenotypeDeviceConfig.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): SyncInfo = Builder().apply(body).build()
    }
}

/*
 * Models a protobuf message that holds two optional nested records, one in the credentialEncrypted
 * field and one in deviceEncrypted, plus any bytes it did not recognize. Instances are immutable,
 * and changes go through newBuilder or copy, with Builder.build putting together a new instance.
 * ADAPTER turns instances into wire bytes and back, handing each nested record to that type's own
 * adapter under tags 1 and 2. Unknown fields read during decode are kept and written back
 * unchanged on encode, so data from a newer schema survives a round trip.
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

class SharedStorageInfo(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.phenotype.CredentialStorageInfo#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val credentialEncrypted: CredentialStorageInfo? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.phenotype.DeviceStorageInfo#ADAPTER", schemaIndex = 1)
    @JvmField
    val deviceEncrypted: DeviceStorageInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharedStorageInfo, SharedStorageInfo.Builder>(
    ADAPTER,
    unknownFields
) {

    /**
     * Seeds the builder with every current field, including the unknown bytes, so calling build on
     * an untouched builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.credentialEncrypted = credentialEncrypted
        builder.deviceEncrypted = deviceEncrypted
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SharedStorageInfo) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (credentialEncrypted != other.credentialEncrypted) return false
        if (deviceEncrypted != other.deviceEncrypted) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed; a
        // message whose hash really is zero is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, and an
            // absent field counts as 0.
            result = result * 37 + (credentialEncrypted?.hashCode() ?: 0)
            result = result * 37 + (deviceEncrypted?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with neither record prints as
        // SharedStorageInfo{}.
        val result: MutableList<Any?> = ArrayList()
        if (credentialEncrypted != null) result.add("credentialEncrypted=$credentialEncrypted")
        if (deviceEncrypted != null) result.add("deviceEncrypted=$deviceEncrypted")
        return result.joinToString(", ", "SharedStorageInfo{", "}")
    }

    /**
     * Parameters default to the current values, so copy(deviceEncrypted = null) clears that one
     * field and keeps the other field and the unknown bytes.
     */
    fun copy(
        credentialEncrypted: CredentialStorageInfo? = this.credentialEncrypted,
        deviceEncrypted: DeviceStorageInfo? = this.deviceEncrypted,
        unknownFields: ByteString = this.unknownFields,
    ): SharedStorageInfo = SharedStorageInfo(credentialEncrypted, deviceEncrypted, unknownFields)

    class Builder : Message.Builder<SharedStorageInfo, Builder>() {
        @JvmField
        var credentialEncrypted: CredentialStorageInfo? = null
        @JvmField
        var deviceEncrypted: DeviceStorageInfo? = null

        // Setters return the builder so calls can be chained.
        fun credentialEncrypted(credentialEncrypted: CredentialStorageInfo?): Builder {
            this.credentialEncrypted = credentialEncrypted
            return this
        }

        fun deviceEncrypted(deviceEncrypted: DeviceStorageInfo?): Builder {
            this.deviceEncrypted = deviceEncrypted
            return this
        }

        override fun build(): SharedStorageInfo {
            // buildUnknownFields gathers the bytes added through addUnknownFields, such as those
            // newBuilder copied in.
            return SharedStorageInfo(
                credentialEncrypted = credentialEncrypted,
                deviceEncrypted = deviceEncrypted,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SharedStorageInfo> = object : ProtoAdapter<SharedStorageInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SharedStorageInfo::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.SharedStorageInfo",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields add no bytes; this
            // total has to match what encode actually writes.
            override fun encodedSize(value: SharedStorageInfo): Int = value.unknownFields.size + CredentialStorageInfo.ADAPTER.encodedSizeWithTag(1, value.credentialEncrypted) + DeviceStorageInfo.ADAPTER.encodedSizeWithTag(2, value.deviceEncrypted)

            // Writes fields in tag order, 1 then 2, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: SharedStorageInfo) {
                CredentialStorageInfo.ADAPTER.encodeWithTag(writer, 1, value.credentialEncrypted)
                DeviceStorageInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceEncrypted)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter lays out bytes from back to front, so writing the unknown bytes
            // first and tag 1 last gives the same final order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SharedStorageInfo) {
                writer.writeBytes(value.unknownFields)
                DeviceStorageInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceEncrypted)
                CredentialStorageInfo.ADAPTER.encodeWithTag(writer, 1, value.credentialEncrypted)
            }

            override fun decode(reader: ProtoReader): SharedStorageInfo {
                var credentialEncrypted: CredentialStorageInfo? = null
                var deviceEncrypted: DeviceStorageInfo? = null
                // forEachTag walks every field of this message and returns the bytes that
                // readUnknownField captured along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value replaces the earlier
                        // one rather than being merged with it.
                        1 -> credentialEncrypted = CredentialStorageInfo.ADAPTER.decode(reader)
                        2 -> deviceEncrypted = DeviceStorageInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SharedStorageInfo(
                    credentialEncrypted = credentialEncrypted,
                    deviceEncrypted = deviceEncrypted,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each nested record that is present and drops the unknown
            // bytes, because their content cannot be inspected.
            override fun redact(value: SharedStorageInfo): SharedStorageInfo = value.copy(
                credentialEncrypted = value.credentialEncrypted?.let { CredentialStorageInfo.ADAPTER.redact(it) },
                deviceEncrypted = value.deviceEncrypted?.let { DeviceStorageInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers write SharedStorageInfo.build { deviceEncrypted = d } to set fields on a
         * fresh builder and get the built message back.
         */
        fun build(body: Builder.() -> Unit): SharedStorageInfo = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}

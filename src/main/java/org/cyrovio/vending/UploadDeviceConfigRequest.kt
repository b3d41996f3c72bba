/*
 * Models a proto2 message with three optional fields: a DeviceConfig at tag 1 and strings at tags
 * 2 and 3. It also keeps the raw bytes of any tags it does not recognise. Instances are immutable;
 * copy, newBuilder and the Builder produce changed versions. The companion ADAPTER, handed to
 * Message's constructor, computes size, encodes forward and in reverse, decodes and redacts, and
 * every path keeps or drops the unknown bytes on purpose.
 */
package org.cyrovio.vending

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

import org.cyrovio.gms.checkin.DeviceConfig

class UploadDeviceConfigRequest(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.checkin.DeviceConfig#ADAPTER", schemaIndex = 0)
    @JvmField
    val deviceConfiguration: DeviceConfig? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField
    val manufacturer: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val gcmRegistrationId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadDeviceConfigRequest, UploadDeviceConfigRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * The unknown fields are seeded too, so a builder round trip rebuilds a message that still
     * carries the unrecognised bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.deviceConfiguration = deviceConfiguration
        builder.manufacturer = manufacturer
        builder.gcmRegistrationId = gcmRegistrationId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with identical known fields but
     * different unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadDeviceConfigRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (deviceConfiguration != other.deviceConfiguration) return false
        if (manufacturer != other.manufacturer) return false
        if (gcmRegistrationId != other.gcmRegistrationId) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, with zero meaning not yet computed. A
     * message whose combined hash really is 0 is therefore recomputed on every call. Each field is
     * folded in with multiplier 37, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (deviceConfiguration?.hashCode() ?: 0)
            result = result * 37 + (manufacturer?.hashCode() ?: 0)
            result = result * 37 + (gcmRegistrationId?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and string values pass through sanitize, so a message with every
     * field null prints as UploadDeviceConfigRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (deviceConfiguration != null) result += """deviceConfiguration=$deviceConfiguration"""
        if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
        if (gcmRegistrationId != null) result += """gcmRegistrationId=${sanitize(gcmRegistrationId)}"""
        return result.joinToString(prefix = "UploadDeviceConfigRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only the named arguments change, and
     * passing null explicitly clears a field.
     */
    fun copy(
        deviceConfiguration: DeviceConfig? = this.deviceConfiguration,
        manufacturer: String? = this.manufacturer,
        gcmRegistrationId: String? = this.gcmRegistrationId,
        unknownFields: ByteString = this.unknownFields,
    ): UploadDeviceConfigRequest = UploadDeviceConfigRequest(deviceConfiguration, manufacturer, gcmRegistrationId,
        unknownFields)

    class Builder : Message.Builder<UploadDeviceConfigRequest, Builder>() {
        @JvmField
        var deviceConfiguration: DeviceConfig? = null

        @JvmField
        var manufacturer: String? = null

        @JvmField
        var gcmRegistrationId: String? = null

        fun deviceConfiguration(deviceConfiguration: DeviceConfig?): Builder {
            this.deviceConfiguration = deviceConfiguration
            return this
        }

        fun manufacturer(manufacturer: String?): Builder {
            this.manufacturer = manufacturer
            return this
        }

        fun gcmRegistrationId(gcmRegistrationId: String?): Builder {
            this.gcmRegistrationId = gcmRegistrationId
            return this
        }

        // buildUnknownFields returns whatever was added through addUnknownFields, which is how
        // newBuilder's copied bytes reach the new message.
        override fun build(): UploadDeviceConfigRequest = UploadDeviceConfigRequest(
            deviceConfiguration = deviceConfiguration,
            manufacturer = manufacturer,
            gcmRegistrationId = gcmRegistrationId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UploadDeviceConfigRequest> = object : ProtoAdapter<UploadDeviceConfigRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UploadDeviceConfigRequest::class,
            "type.googleapis.com/UploadDeviceConfigRequest",
            Syntax.PROTO_2,
            null,
            "uploaddeviceconfig.proto"
        ) {
            // A null field adds nothing to the size, so the smallest result is just the length of
            // the unknown bytes.
            override fun encodedSize(value: UploadDeviceConfigRequest): Int {
                var size = value.unknownFields.size
                size += DeviceConfig.ADAPTER.encodedSizeWithTag(1, value.deviceConfiguration)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.manufacturer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gcmRegistrationId)
                return size
            }

            // Known fields are written in ascending tag order, and the preserved unknown bytes are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: UploadDeviceConfigRequest) {
                DeviceConfig.ADAPTER.encodeWithTag(writer, 1, value.deviceConfiguration)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.manufacturer)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gcmRegistrationId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so these calls run in
            // the opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UploadDeviceConfigRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gcmRegistrationId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.manufacturer)
                DeviceConfig.ADAPTER.encodeWithTag(writer, 1, value.deviceConfiguration)
            }

            // If a tag repeats in the input, the later value overwrites the earlier one. Tags
            // other than 1 to 3 are read and collected into the ByteString that forEachTag
            // returns.
            override fun decode(reader: ProtoReader): UploadDeviceConfigRequest {
                var deviceConfiguration: DeviceConfig? = null
                var manufacturer: String? = null
                var gcmRegistrationId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deviceConfiguration = DeviceConfig.ADAPTER.decode(reader)
                        2 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                        3 -> gcmRegistrationId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UploadDeviceConfigRequest(
                    deviceConfiguration = deviceConfiguration,
                    manufacturer = manufacturer,
                    gcmRegistrationId = gcmRegistrationId,
                    unknownFields = unknownFields
                )
            }

            // The nested config is redacted by its own adapter and unknown bytes are dropped,
            // while the two strings are kept unchanged.
            override fun redact(value: UploadDeviceConfigRequest): UploadDeviceConfigRequest = value.copy(
                deviceConfiguration = value.deviceConfiguration?.let(DeviceConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and builds it. For example, build { manufacturer =
         * "x" } yields a message with only tag 2 set.
         */
        fun build(body: Builder.() -> Unit): UploadDeviceConfigRequest = Builder().apply(body).build()
    }
}

/*
 * Defines an immutable protocol-buffers message of ten optional scalar and nested fields, along
 * with the adapter that turns it into bytes and back. Instances come from the constructor, from
 * copy, or from the mutable Builder, whose build call also gathers any unknown fields collected
 * along the way. ADAPTER is the one codec: encodedSize, both encode overloads and decode must
 * agree on the same tag-to-field mapping. Bytes under tags the message does not declare are kept
 * in unknownFields, so a decode followed by an encode still carries them. Equality, hashing and
 * copying cover the same ten fields plus unknownFields.
 */
package org.cyrovio.gms.fmd

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Every field is nullable with a null default, so an unset field and a field absent from the wire
 * look the same. The tag in each WireField annotation decides the wire position, not the parameter
 * order, while schemaIndex follows parameter order. unknownFields holds the raw bytes of
 * undeclared fields and is handed to the Message base together with ADAPTER.
 */
class SitrepRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
        schemaIndex = 0
    )
    @JvmField
    val android_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val gms_version: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val gcm_registration_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.fmd.DeviceAdminStatus#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val device_admin_status: DeviceAdminStatus? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    @JvmField
    val reason: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5
    )
    @JvmField
    val retry_reason: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6
    )
    @JvmField
    val sdk_version: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7
    )
    @JvmField
    val phone_type: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    @JvmField
    val device_data_version: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 9
    )
    @JvmField
    val lockscreen_enabled: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SitrepRequest, SitrepRequest.Builder>(ADAPTER, unknownFields) {
    // Seeds a mutable Builder with every field and the unknown bytes, so changing one field and
    // calling build keeps everything else, including data this type cannot read.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.android_id = android_id
        builder.gms_version = gms_version
        builder.gcm_registration_id = gcm_registration_id
        builder.device_admin_status = device_admin_status
        builder.reason = reason
        builder.retry_reason = retry_reason
        builder.sdk_version = sdk_version
        builder.phone_type = phone_type
        builder.device_data_version = device_data_version
        builder.lockscreen_enabled = lockscreen_enabled
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when their unknown bytes and all ten fields match; unknownFields
    // is compared first, so messages that differ only in unrecognised data fail early. A null
    // field equals only another null, so an unset reason is not equal to reason = 0.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SitrepRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (android_id != other.android_id) return false
        if (gms_version != other.gms_version) return false
        if (gcm_registration_id != other.gcm_registration_id) return false
        if (device_admin_status != other.device_admin_status) return false
        if (reason != other.reason) return false
        if (retry_reason != other.retry_reason) return false
        if (sdk_version != other.sdk_version) return false
        if (phone_type != other.phone_type) return false
        if (device_data_version != other.device_data_version) return false
        if (lockscreen_enabled != other.lockscreen_enabled) return false
        return true
    }

    // The result is cached in the hashCode field inherited from Message, with 0 meaning not yet
    // computed; a message whose true hash is 0 is simply recomputed on each call, which gives the
    // same answer because the object is immutable. Each field is folded in with factor 37, null
    // counts as 0, and Int overflow just wraps. Example: with unknownFields hashing to h and only
    // reason = 5 set, the value after reason is h·37^5 + 5, followed by five more multiplications
    // by 37 for the later fields.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (android_id?.hashCode() ?: 0)
            result = result * 37 + (gms_version?.hashCode() ?: 0)
            result = result * 37 + (gcm_registration_id?.hashCode() ?: 0)
            result = result * 37 + (device_admin_status?.hashCode() ?: 0)
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + (retry_reason?.hashCode() ?: 0)
            result = result * 37 + (sdk_version?.hashCode() ?: 0)
            result = result * 37 + (phone_type?.hashCode() ?: 0)
            result = result * 37 + (device_data_version?.hashCode() ?: 0)
            result = result * 37 + (lockscreen_enabled?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only fields that are set, in ascending tag order, and never prints unknownFields.
    // Example: reason = 3 and sdk_version = 30 give SitrepRequest{reason=3, sdk_version=30}; a
    // message with nothing set gives SitrepRequest{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (android_id != null) result += """android_id=$android_id"""
        if (gms_version != null) result += """gms_version=$gms_version"""
        // Both string fields go through sanitize before printing, so the text shown may differ
        // from the raw stored value.
        if (gcm_registration_id != null) result += """gcm_registration_id=${sanitize(gcm_registration_id)}"""
        if (device_admin_status != null) result += """device_admin_status=$device_admin_status"""
        if (reason != null) result += """reason=$reason"""
        if (retry_reason != null) result += """retry_reason=$retry_reason"""
        if (sdk_version != null) result += """sdk_version=$sdk_version"""
        if (phone_type != null) result += """phone_type=$phone_type"""
        if (device_data_version != null) result += """device_data_version=${sanitize(device_data_version)}"""
        if (lockscreen_enabled != null) result += """lockscreen_enabled=$lockscreen_enabled"""
        return result.joinToString(prefix = "SitrepRequest{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only what changes.
    // unknownFields is carried over too unless replaced, as redact does with an empty ByteString.
    fun copy(
        android_id: Long? = this.android_id,
        gms_version: Int? = this.gms_version,
        gcm_registration_id: String? = this.gcm_registration_id,
        device_admin_status: DeviceAdminStatus? = this.device_admin_status,
        reason: Int? = this.reason,
        retry_reason: Int? = this.retry_reason,
        sdk_version: Int? = this.sdk_version,
        phone_type: Int? = this.phone_type,
        device_data_version: String? = this.device_data_version,
        lockscreen_enabled: Boolean? = this.lockscreen_enabled,
        unknownFields: ByteString = this.unknownFields
    ): SitrepRequest = SitrepRequest(android_id, gms_version, gcm_registration_id, device_admin_status, reason, retry_reason, sdk_version, phone_type, device_data_version, lockscreen_enabled, unknownFields)

    // Mutable counterpart used by newBuilder and by the companion build function. Setters return
    // the same Builder so calls can be chained, and nothing is checked before build, which accepts
    // any combination, including all nulls.
    class Builder : Message.Builder<SitrepRequest, Builder>() {
        // These public fields mirror the message fields one for one and start as null; they may be
        // assigned directly or through the chained setters below.
        @JvmField
        var android_id: Long? = null

        @JvmField
        var gms_version: Int? = null

        @JvmField
        var gcm_registration_id: String? = null

        @JvmField
        var device_admin_status: DeviceAdminStatus? = null

        @JvmField
        var reason: Int? = null

        @JvmField
        var retry_reason: Int? = null

        @JvmField
        var sdk_version: Int? = null

        @JvmField
        var phone_type: Int? = null

        @JvmField
        var device_data_version: String? = null

        @JvmField
        var lockscreen_enabled: Boolean? = null

        // Passing null clears a value that newBuilder had copied in, so that field is left off the
        // wire.
        fun android_id(android_id: Long?) = apply { this.android_id = android_id }

        fun gms_version(gms_version: Int?) = apply { this.gms_version = gms_version }

        fun gcm_registration_id(gcm_registration_id: String?) = apply { this.gcm_registration_id = gcm_registration_id }

        fun device_admin_status(device_admin_status: DeviceAdminStatus?) = apply { this.device_admin_status = device_admin_status }

        fun reason(reason: Int?) = apply { this.reason = reason }

        fun retry_reason(retry_reason: Int?) = apply { this.retry_reason = retry_reason }

        fun sdk_version(sdk_version: Int?) = apply { this.sdk_version = sdk_version }

        fun phone_type(phone_type: Int?) = apply { this.phone_type = phone_type }

        fun device_data_version(device_data_version: String?) = apply { this.device_data_version = device_data_version }

        fun lockscreen_enabled(lockscreen_enabled: Boolean?) = apply { this.lockscreen_enabled = lockscreen_enabled }

        // buildUnknownFields returns the bytes added through addUnknownFields, so a Builder
        // obtained from newBuilder keeps the source message's unrecognised data.
        override fun build(): SitrepRequest = SitrepRequest(android_id, gms_version, gcm_registration_id, device_admin_status, reason, retry_reason, sdk_version, phone_type, device_data_version, lockscreen_enabled, buildUnknownFields())
    }

    companion object {
        /**
         * The single codec for this message, used by the Message base constructor and by any
         * message that embeds this one. LENGTH_DELIMITED is how the whole message is framed when
         * nested. The remaining arguments record the type URL, proto2 syntax and the source schema
         * path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SitrepRequest> = object : ProtoAdapter<SitrepRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SitrepRequest::class,
            "type.googleapis.com/google.internal.fmd.SitrepRequest",
            Syntax.PROTO_2,
            null,
            "fmd/spot.proto"
        ) {
            // Must count exactly the bytes that encode writes. Null fields add 0, and each set
            // field adds its tag key plus its payload. Example: a set android_id costs 1 key byte
            // plus 8 fixed bytes = 9 whatever its value, while gms_version = 300 costs 1 key byte
            // plus a 2-byte varint = 3; a negative INT32 takes a 10-byte varint.
            override fun encodedSize(value: SitrepRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.android_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.gms_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.gcm_registration_id)
                size += DeviceAdminStatus.ADAPTER.encodedSizeWithTag(5, value.device_admin_status)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.reason)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.retry_reason)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.sdk_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.phone_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.device_data_version)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.lockscreen_enabled)
                return size
            }

            // Writes set fields in ascending tag order and appends the unknown bytes last, so
            // unrecognised data comes after the known fields whatever its original position.
            override fun encode(writer: ProtoWriter, value: SitrepRequest) {
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.android_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gms_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gcm_registration_id)
                DeviceAdminStatus.ADAPTER.encodeWithTag(writer, 5, value.device_admin_status)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.reason)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.retry_reason)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.sdk_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.phone_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_data_version)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.lockscreen_enabled)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the exact
            // reverse of the forward encode to produce the same byte sequence. Adding or
            // reordering a field means editing both overloads and encodedSize together.
            override fun encode(writer: ReverseProtoWriter, value: SitrepRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.lockscreen_enabled)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_data_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.phone_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.sdk_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.retry_reason)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.reason)
                DeviceAdminStatus.ADAPTER.encodeWithTag(writer, 5, value.device_admin_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gcm_registration_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gms_version)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.android_id)
            }

            // Reads every field on the wire into locals; fields never seen stay null. If a tag
            // appears twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): SitrepRequest {
                var android_id: Long? = null
                var gms_version: Int? = null
                var gcm_registration_id: String? = null
                var device_admin_status: DeviceAdminStatus? = null
                var reason: Int? = null
                var retry_reason: Int? = null
                var sdk_version: Int? = null
                var phone_type: Int? = null
                var device_data_version: String? = null
                var lockscreen_enabled: Boolean? = null
                // forEachTag runs the block once per field and returns the bytes kept by
                // readUnknownField, which is how tags outside the declared set end up in
                // unknownFields instead of being lost.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> android_id = ProtoAdapter.FIXED64.decode(reader)
                        2 -> gms_version = ProtoAdapter.INT32.decode(reader)
                        4 -> gcm_registration_id = ProtoAdapter.STRING.decode(reader)
                        // Delegates to DeviceAdminStatus.ADAPTER, so changes to that type's wire
                        // form are picked up here without edits.
                        5 -> device_admin_status = DeviceAdminStatus.ADAPTER.decode(reader)
                        6 -> reason = ProtoAdapter.INT32.decode(reader)
                        7 -> retry_reason = ProtoAdapter.INT32.decode(reader)
                        8 -> sdk_version = ProtoAdapter.INT32.decode(reader)
                        9 -> phone_type = ProtoAdapter.INT32.decode(reader)
                        10 -> device_data_version = ProtoAdapter.STRING.decode(reader)
                        12 -> lockscreen_enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its constructor parameter, so the order of the
                // parameter list does not matter here.
                return SitrepRequest(
                    android_id = android_id,
                    gms_version = gms_version,
                    gcm_registration_id = gcm_registration_id,
                    device_admin_status = device_admin_status,
                    reason = reason,
                    retry_reason = retry_reason,
                    sdk_version = sdk_version,
                    phone_type = phone_type,
                    device_data_version = device_data_version,
                    lockscreen_enabled = lockscreen_enabled,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes removed and the nested status passed through
            // its own redact. The other nine fields come back unchanged, and a null status stays
            // null because of the ?.let.
            override fun redact(value: SitrepRequest): SitrepRequest = value.copy(
                device_admin_status = value.device_admin_status?.let(DeviceAdminStatus.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Entry point for the builder-lambda style: creates a fresh Builder, lets body set fields
         * on it, then builds. Any field the body leaves alone stays null. Example: build { reason
         * = 2 } yields a message with only reason set.
         */
        fun build(body: Builder.() -> Unit): SitrepRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

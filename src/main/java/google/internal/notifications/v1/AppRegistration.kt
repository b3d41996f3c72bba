/*
 * Defines a protobuf message with two optional strings and two optional 64-bit integers, along
 * with a Builder and a companion ProtoAdapter that converts it to and from the wire format.
 * Instances come from the constructor, copy or Builder.build. The adapter's decode reads tags 1 to
 * 4 and keeps the bytes of any other tag as unknownFields, and every encode path writes those
 * bytes back out. Equality, hashing and newBuilder all include the unknown bytes, while redact
 * drops them.
 */
package google.internal.notifications.v1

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
 * Every field is nullable and defaults to null, meaning absent. Absent fields are skipped on
 * encode, so an instance with no fields set encodes to just its unknownFields.
 */
class AppRegistration(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val regId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val packageName: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2
    )
    @JvmField
    val androidId: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3
    )
    @JvmField
    val userSerialNumber: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppRegistration, AppRegistration.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves every field and the retained unknown bytes into a fresh Builder, so calling build() on
     * it without edits yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.regId = regId
        builder.packageName = packageName
        builder.androidId = androidId
        builder.userSerialNumber = userSerialNumber
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same four fields but different
     * unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppRegistration) return false
        if (unknownFields != other.unknownFields) return false
        if (regId != other.regId) return false
        if (packageName != other.packageName) return false
        if (androidId != other.androidId) return false
        if (userSerialNumber != other.userSerialNumber) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
     * result that happens to be 0 is recomputed on every call. Each field is folded in as
     * result*37 plus its hash, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (regId?.hashCode() ?: 0)
            result = result * 37 + (packageName?.hashCode() ?: 0)
            result = result * 37 + (androidId?.hashCode() ?: 0)
            result = result * 37 + (userSerialNumber?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields. Strings go through sanitize, while numbers print as they are.
     * For example, an instance with only androidId 5 set gives AppRegistration{androidId=5}.
     * Unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (regId != null) result += """regId=${sanitize(regId)}"""
        if (packageName != null) result += """packageName=${sanitize(packageName)}"""
        if (androidId != null) result += """androidId=$androidId"""
        if (userSerialNumber != null) result += """userSerialNumber=$userSerialNumber"""
        return result.joinToString(prefix = "AppRegistration{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including its unknown bytes.
     */
    fun copy(
        regId: String? = this.regId,
        packageName: String? = this.packageName,
        androidId: Long? = this.androidId,
        userSerialNumber: Long? = this.userSerialNumber,
        unknownFields: ByteString = this.unknownFields
    ): AppRegistration = AppRegistration(regId, packageName, androidId, userSerialNumber, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and by the companion build helper. Each setter
     * returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<AppRegistration, Builder>() {
        @JvmField
        var regId: String? = null

        @JvmField
        var packageName: String? = null

        @JvmField
        var androidId: Long? = null

        @JvmField
        var userSerialNumber: Long? = null

        fun regId(regId: String?) = apply { this.regId = regId }

        fun packageName(packageName: String?) = apply { this.packageName = packageName }

        fun androidId(androidId: Long?) = apply { this.androidId = androidId }

        fun userSerialNumber(userSerialNumber: Long?) = apply {
            this.userSerialNumber = userSerialNumber
        }

        // The unknownFields come from whatever addUnknownFields gathered, and are empty if nothing
        // was added.
        override fun build(): AppRegistration = AppRegistration(
            regId = regId,
            packageName = packageName,
            androidId = androidId,
            userSerialNumber = userSerialNumber,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppRegistration> = object : ProtoAdapter<AppRegistration>(
            FieldEncoding.LENGTH_DELIMITED,
            AppRegistration::class,
            "type.googleapis.com/google.internal.notifications.v1.AppRegistration",
            Syntax.PROTO_2,
            null,
            "registration.proto"
        ) {
            // Sums the tag, length and payload bytes of each present field, and null fields add 0.
            // For regId "abc" that is 1 tag byte, 1 length byte and 3 payload bytes, which is 5 in
            // total. An androidId of 1 adds 2 bytes, and any negative Long is written as a 10-byte
            // varint.
            override fun encodedSize(`value`: AppRegistration): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.regId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.androidId)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.userSerialNumber)
                return size
            }

            // Writes the fields in ascending tag order, then writes the unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: AppRegistration) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.regId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.androidId)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.userSerialNumber)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so these steps run in the
            // opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: AppRegistration) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.userSerialNumber)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.androidId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.regId)
            }

            // If a tag appears more than once, the later value overwrites the earlier one. Tags
            // other than 1 to 4 are consumed by readUnknownField, and forEachTag returns their raw
            // bytes as unknownFields.
            override fun decode(reader: ProtoReader): AppRegistration {
                var regId: String? = null
                var packageName: String? = null
                var androidId: Long? = null
                var userSerialNumber: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> regId = ProtoAdapter.STRING.decode(reader)
                    2 -> packageName = ProtoAdapter.STRING.decode(reader)
                    3 -> androidId = ProtoAdapter.INT64.decode(reader)
                    4 -> userSerialNumber = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return AppRegistration(
                    regId = regId,
                    packageName = packageName,
                    androidId = androidId,
                    userSerialNumber = userSerialNumber,
                    unknownFields = unknownFields
                )
            }

            // None of the four fields is altered; only the unknown bytes are cleared.
            override fun redact(`value`: AppRegistration): AppRegistration = value.copy(
                regId = value.regId,
                packageName = value.packageName,
                androidId = value.androidId,
                userSerialNumber = value.userSerialNumber,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds an instance by running block against a new Builder, for example build { regId =
         * "x" }.
         */
        inline fun build(block: Builder.() -> Unit): AppRegistration = 
      Builder().apply(block).build()
    }
}

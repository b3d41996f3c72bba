/*
 * Wraps one optional 32-bit device type in an immutable Wire protobuf message and converts it to
 * and from bytes. The companion ADAPTER encodes, sizes, decodes and redacts instances. newBuilder,
 * Builder and copy produce changed versions without altering the original. Any tag other than 1
 * that decode reads is kept in unknownFields and written after deviceType on encode, so
 * unrecognised data survives a round trip.
 */
package org.cyrovio.gms.auth.folsom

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
 * Metadata for iOS clients of the security domain.
 */
class IOSMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val deviceType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IOSMetadata, IOSMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts from the current deviceType and unknown fields, so only the values later
     * set on it differ in the built message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.deviceType = deviceType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IOSMetadata) return false
        return unknownFields == other.unknownFields && deviceType == other.deviceType
    }

    public override fun hashCode(): Int {
        var hashCode = super.hashCode
        if (hashCode == 0) {
            // After the first call the hash is cached in the base class, unless the result is
            // zero. For deviceType 7 the value is the unknown-fields hash times 37 plus 7, and a
            // null deviceType adds 0.
            hashCode = unknownFields.hashCode() * 37 + (deviceType?.hashCode() ?: 0)
            super.hashCode = hashCode
        }
        return hashCode
    }

    public override fun toString(): String {
        val builder = StringBuilder()
        // Only set fields are listed; the leading ", " is replaced by the prefix below
        if (deviceType != null) builder.append(", deviceType=").append(deviceType)
        return builder.replace(0, 2, "IOSMetadata{").append('}').toString()
    }

    /**
     * Passing null for deviceType gives a message without that field, and the field then encodes
     * to no bytes.
     */
    public fun copy(deviceType: Int? = this.deviceType, unknownFields: ByteString = this.unknownFields): IOSMetadata =
            IOSMetadata(deviceType, unknownFields)

    public class Builder : Message.Builder<IOSMetadata, Builder>() {
        @JvmField
        public var deviceType: Int? = null

        public fun deviceType(deviceType: Int?): Builder {
            this.deviceType = deviceType
            return this
        }

        public override fun build(): IOSMetadata = IOSMetadata(deviceType, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IOSMetadata> = object : ProtoAdapter<IOSMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            IOSMetadata::class, 
            "type.googleapis.com/google.internal.identity.securitydomain.v1.IOSMetadata", 
            Syntax.PROTO_2, 
            null, 
            "securitydomainmembers.proto"
        ) {
            public override fun encodedSize(value: IOSMetadata): Int {
                var size = value.unknownFields.size
                // A null deviceType adds 0. A value of 5 adds 2 bytes, one for the tag and one
                // varint byte. A negative value is sign-extended to a 10-byte varint and adds 11.
                size += INT32.encodedSizeWithTag(1, value.deviceType)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: IOSMetadata) {
                INT32.encodeWithTag(writer, 1, value.deviceType)
                writer.writeBytes(value.unknownFields)
            }

            // The writer works back to front, so the unknown fields go in first and end up after
            // the deviceType field.
            public override fun encode(writer: ReverseProtoWriter, `value`: IOSMetadata) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 1, value.deviceType)
            }

            public override fun decode(reader: ProtoReader): IOSMetadata {
                var deviceType: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 1 replaces the earlier value.
                        1 -> deviceType = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return IOSMetadata(deviceType, unknownFields)
            }

            // Clears the unknown fields and keeps deviceType.
            public override fun redact(`value`: IOSMetadata): IOSMetadata = value.copy(unknownFields =
                    ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): IOSMetadata = Builder().apply(body).build()
    }
}

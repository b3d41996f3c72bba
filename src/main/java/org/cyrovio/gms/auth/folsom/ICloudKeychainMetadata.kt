/*
 * Holds two optional byte fields, a public key and key data, in an immutable Wire protobuf message
 * and converts it to and from the wire format. Instances are made directly, through the mutable
 * Builder from newBuilder, or through copy. The companion ADAPTER does all encoding, size
 * calculation, decoding and redaction. Tags that decode does not recognise are kept as
 * unknownFields and written back after the known fields, so a decode-encode round trip preserves
 * them.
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
 * Metadata for icloud keychain items.
 */
class ICloudKeychainMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0,
    )
    @JvmField
    val publicKey: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1,
    )
    @JvmField
    val keyData: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ICloudKeychainMetadata, ICloudKeychainMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the retained unknown fields into a fresh Builder, so calling build()
     * on an unchanged builder gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.publicKey = publicKey
        builder.keyData = keyData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ICloudKeychainMetadata) return false
        // Unknown fields count toward equality, so two messages with identical keys but different
        // retained unknown bytes are not equal.
        return unknownFields == other.unknownFields && publicKey == other.publicKey
                && keyData == other.keyData
    }

    public override fun hashCode(): Int {
        // The result is cached in the base class field, where zero means not yet computed, so a
        // hash that happens to be zero is recomputed on every call. A null field adds 0 before the
        // multiply by 37.
        var hashCode = super.hashCode
        if (hashCode == 0) {
            hashCode = (unknownFields.hashCode() * 37 + (publicKey?.hashCode() ?: 0)) * 37 + (keyData?.hashCode() ?: 0)
            super.hashCode = hashCode
        }
        return hashCode
    }

    public override fun toString(): String {
        val builder = StringBuilder()
        // Only set fields are listed; the leading ", " is replaced by the prefix below
        if (publicKey != null) builder.append(", publicKey=").append(publicKey)
        if (keyData != null) builder.append(", keyData=").append(keyData)
        // When no field is set the builder is empty and replace clamps its end index, so the
        // result is just the type name with empty braces.
        return builder.replace(0, 2, "ICloudKeychainMetadata{").append('}').toString()
    }

    public fun copy(
        publicKey: ByteString? = this.publicKey,
        keyData: ByteString? = this.keyData,
        unknownFields: ByteString = this.unknownFields,
    ): ICloudKeychainMetadata = ICloudKeychainMetadata(publicKey, keyData, unknownFields)

    /**
     * Mutable counterpart for assembling a message. Each setter returns the builder for chaining,
     * and build() copies the current values and unknown fields into a new immutable message.
     */
    public class Builder :
        Message.Builder<ICloudKeychainMetadata, Builder>() {
        @JvmField
        public var publicKey: ByteString? = null

        @JvmField
        public var keyData: ByteString? = null

        public fun publicKey(publicKey: ByteString?): Builder {
            this.publicKey = publicKey
            return this
        }

        public fun keyData(keyData: ByteString?): Builder {
            this.keyData = keyData
            return this
        }

        public override fun build(): ICloudKeychainMetadata = ICloudKeychainMetadata(publicKey, keyData, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ICloudKeychainMetadata> = object : ProtoAdapter<ICloudKeychainMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            ICloudKeychainMetadata::class, 
            "type.googleapis.com/google.internal.identity.securitydomain.v1.ICloudKeychainMetadata", 
            Syntax.PROTO_2, 
            null, 
            "securitydomainmembers.proto"
        ) {
            // A null field adds nothing. A 32-byte publicKey costs one tag byte, one length byte
            // and 32 data bytes, which is 34 bytes, plus the size of the unknown fields.
            public override fun encodedSize(value: ICloudKeychainMetadata): Int {
                var size = value.unknownFields.size
                size += BYTES.encodedSizeWithTag(1, value.publicKey)
                size += BYTES.encodedSizeWithTag(2, value.keyData)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ICloudKeychainMetadata) {
                BYTES.encodeWithTag(writer, 1, value.publicKey)
                BYTES.encodeWithTag(writer, 2, value.keyData)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order. This gives the same layout as the forward encode: field 1, then field 2, then
            // the unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: ICloudKeychainMetadata) {
                writer.writeBytes(value.unknownFields)
                BYTES.encodeWithTag(writer, 2, value.keyData)
                BYTES.encodeWithTag(writer, 1, value.publicKey)
            }

            public override fun decode(reader: ProtoReader): ICloudKeychainMetadata {
                var publicKey: ByteString? = null
                var keyData: ByteString? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message. A repeated tag overwrites the
                    // earlier value, so the last occurrence wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> publicKey = BYTES.decode(reader)
                        2 -> keyData = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ICloudKeychainMetadata(publicKey, keyData, unknownFields)
            }

            // Both byte fields and the unknown fields are dropped, so the redacted message carries
            // no data.
            public override fun redact(`value`: ICloudKeychainMetadata): ICloudKeychainMetadata = value.copy(publicKey = null, keyData = null, unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): ICloudKeychainMetadata = Builder().apply(body).build()
    }
}

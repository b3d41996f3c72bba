/*
 * Models a proto2 message with four optional fields (a string, two byte strings and a nested
 * KeyVersion) and converts it to and from protobuf wire bytes through the companion ADAPTER.
 * Decoding gathers fields by tag and keeps tags it does not recognise as raw unknownFields, which
 * both encoders write back, so a decode then encode round trip preserves them. Fields are
 * immutable vals, so changes go through copy or a Builder that is filled and then built; redact
 * derives a copy for logging.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class RecoveryKeyInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0) @JvmField val hint: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1) @JvmField val publicKey: ByteString? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2) @JvmField val encryptedKey: ByteString? = null,
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.auth.folsom.KeyVersion#ADAPTER", schemaIndex = 3) @JvmField val keyVersion: KeyVersion? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RecoveryKeyInfo, RecoveryKeyInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the unknown bytes, so calling build() on an untouched builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hint = hint
        builder.publicKey = publicKey
        builder.encryptedKey = encryptedKey
        builder.keyVersion = keyVersion
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecoveryKeyInfo) return false
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different extra tags are not equal.
        return unknownFields == other.unknownFields && hint == other.hint && publicKey == other.publicKey && encryptedKey == other.encryptedKey && keyVersion == other.keyVersion
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // message whose hash really is 0 recomputes on each call. Null fields contribute 0 through
        // Kotlin's nullable hashCode.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + hint.hashCode()
        result = result * 37 + publicKey.hashCode()
        result = result * 37 + encryptedKey.hashCode()
        result = result * 37 + keyVersion.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val args = mutableListOf<String>()
        // Only non-null fields are listed, and the hint passes through sanitize; an instance with
        // only keyVersion set prints as RecoveryKeyInfo{keyVersion=...}.
        if (hint != null) args += """hint=${sanitize(hint)}"""
        if (publicKey != null) args += """publicKey=$publicKey"""
        if (encryptedKey != null) args += """encryptedKey=$encryptedKey"""
        if (keyVersion != null) args += """keyVersion=$keyVersion"""
        return args.joinToString(prefix = "RecoveryKeyInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        hint: String? = this.hint,
        publicKey: ByteString? = this.publicKey,
        encryptedKey: ByteString? = this.encryptedKey,
        keyVersion: KeyVersion? = this.keyVersion,
        unknownFields: ByteString = this.unknownFields
    ): RecoveryKeyInfo = RecoveryKeyInfo(hint, publicKey, encryptedKey, keyVersion, unknownFields)

    class Builder : com.squareup.wire.Message.Builder<RecoveryKeyInfo, Builder>() {
        @JvmField
        var hint: String? = null

        @JvmField
        var publicKey: ByteString? = null

        @JvmField
        var encryptedKey: ByteString? = null

        @JvmField
        var keyVersion: KeyVersion? = null

        fun hint(hint: String?) = apply { this.hint = hint }

        fun publicKey(publicKey: ByteString?) = apply { this.publicKey = publicKey }

        fun encryptedKey(encryptedKey: ByteString?) = apply { this.encryptedKey = encryptedKey }

        fun keyVersion(keyVersion: KeyVersion?) = apply { this.keyVersion = keyVersion }

        // buildUnknownFields carries over bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build() = RecoveryKeyInfo(hint, publicKey, encryptedKey, keyVersion, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecoveryKeyInfo> = object : ProtoAdapter<RecoveryKeyInfo>(FieldEncoding.LENGTH_DELIMITED, RecoveryKeyInfo::class, "type.googleapis.com/google.internal.identity.securitydomain.v1.RecoveryKeyInfo", Syntax.PROTO_2, null, "securitydomainmembers.proto") {
            override fun encodedSize(value: RecoveryKeyInfo): Int {
                // encodedSizeWithTag gives 0 for a null value, so absent fields add no bytes; this
                // total must match exactly what encode writes.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.publicKey)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.encryptedKey)
                size += KeyVersion.ADAPTER.encodedSizeWithTag(4, value.keyVersion)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: RecoveryKeyInfo) {
                // Known fields are written in tag order 1 to 4 with nulls skipped, and unknown
                // bytes are appended after them.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.encryptedKey)
                KeyVersion.ADAPTER.encodeWithTag(writer, 4, value.keyVersion)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: RecoveryKeyInfo) {
                // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes first
                // and tag 1 last yields the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                KeyVersion.ADAPTER.encodeWithTag(writer, 4, value.keyVersion)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.encryptedKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): RecoveryKeyInfo {
                var hint: String? = null
                var publicKey: ByteString? = null
                var encryptedKey: ByteString? = null
                var keyVersion: KeyVersion? = null
                // forEachTag visits each field in the input and returns the bytes captured by
                // readUnknownField; a repeated tag simply overwrites the earlier value, so the
                // last occurrence wins, and a missing tag leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> hint = ProtoAdapter.STRING.decode(reader)
                        2 -> publicKey = ProtoAdapter.BYTES.decode(reader)
                        3 -> encryptedKey = ProtoAdapter.BYTES.decode(reader)
                        4 -> keyVersion = KeyVersion.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecoveryKeyInfo(hint, publicKey, encryptedKey, keyVersion, unknownFields)
            }

            // Only keyVersion is redacted (through its own adapter) and unknown fields are
            // dropped; hint and both byte strings are kept unchanged in the copy.
            override fun redact(value: RecoveryKeyInfo): RecoveryKeyInfo = value.copy(keyVersion = value.keyVersion?.let { KeyVersion.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a fresh Builder and builds it, so RecoveryKeyInfo.build { hint =
         * "x" } gives a message with only hint set.
         */
        fun build(body: Builder.() -> Unit): RecoveryKeyInfo = Builder().apply(body).build()
    }
}

/*
 * Defines an immutable proto2 message with a vault handle, a nested vault key, an encrypted
 * secret, an account name and a repeated list of recovery key entries, and it keeps any
 * unrecognized fields as raw bytes. The companion ADAPTER converts instances to and from wire
 * bytes. Decoding reads tags until the message ends and collects unknown tags, and the two encode
 * paths write the same bytes forwards or in reverse. Builder, copy and decode all end in the
 * constructor, which takes an immutable copy of the recovery keys list.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GooglePasswordManagerMetadata(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 0)
    val vaultHandle: ByteString? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.auth.folsom.VaultKey#ADAPTER", schemaIndex = 1)
    val vaultKey: VaultKey? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2)
    val encryptedSecurityDomainSecret: ByteString? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val accountName: String? = null,
    recoveryKeys: List<RecoveryKeyInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GooglePasswordManagerMetadata, GooglePasswordManagerMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * This is a body property rather than a constructor val so that the list passed in is copied.
     * immutableCopyOf rejects null elements, and later changes to the caller's list, such as the
     * mutable list that decode builds, do not reach the message.
     */
    @field:WireField(tag = 5, adapter = "org.cyrovio.gms.auth.folsom.RecoveryKeyInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4)
    val recoveryKeys: List<RecoveryKeyInfo> = immutableCopyOf("recoveryKeys", recoveryKeys)

    /**
     * Every field and the unknown bytes are carried over, so calling build() on an unchanged
     * builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.vaultHandle = vaultHandle
        builder.vaultKey = vaultKey
        builder.encryptedSecurityDomainSecret = encryptedSecurityDomainSecret
        builder.accountName = accountName
        builder.recoveryKeys = recoveryKeys
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePasswordManagerMetadata) return false
        // Unknown bytes count here, so two messages with the same known fields but different
        // unrecognized data are not equal.
        return unknownFields == other.unknownFields &&
                vaultHandle == other.vaultHandle &&
                vaultKey == other.vaultKey &&
                encryptedSecurityDomainSecret == other.encryptedSecurityDomainSecret &&
                accountName == other.accountName &&
                recoveryKeys == other.recoveryKeys
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. Each step multiplies
        // by 37 and adds the next field's hash, with a null field counting as 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (vaultHandle?.hashCode() ?: 0)
            result = result * 37 + (vaultKey?.hashCode() ?: 0)
            result = result * 37 + (encryptedSecurityDomainSecret?.hashCode() ?: 0)
            result = result * 37 + (accountName?.hashCode() ?: 0)
            result = result * 37 + recoveryKeys.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields and a non-empty list are printed, so an empty message prints
        // GooglePasswordManagerMetadata{}. Unknown bytes are never shown.
        val entries = mutableListOf<String>()
        vaultHandle?.let { entries += "vaultHandle=$it" }
        vaultKey?.let { entries += "vaultKey=$it" }
        encryptedSecurityDomainSecret?.let { entries += "encryptedSecurityDomainSecret=$it" }
        // sanitize escapes characters in the account name so that they cannot be mistaken for the
        // separators or braces of this output.
        accountName?.let { entries += "accountName=${sanitize(it)}" }
        if (recoveryKeys.isNotEmpty()) entries += "recoveryKeys=$recoveryKeys"
        return entries.joinToString(prefix = "GooglePasswordManagerMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * This goes through the constructor, so the recovery keys are copied again and null elements
     * are rejected.
     */
    fun copy(
        vaultHandle: ByteString? = this.vaultHandle,
        vaultKey: VaultKey? = this.vaultKey,
        encryptedSecurityDomainSecret: ByteString? = this.encryptedSecurityDomainSecret,
        accountName: String? = this.accountName,
        recoveryKeys: List<RecoveryKeyInfo> = this.recoveryKeys,
        unknownFields: ByteString = this.unknownFields
    ): GooglePasswordManagerMetadata = GooglePasswordManagerMetadata(vaultHandle, vaultKey, encryptedSecurityDomainSecret, accountName, recoveryKeys, unknownFields)

    class Builder : Message.Builder<GooglePasswordManagerMetadata, Builder>() {
        @JvmField var vaultHandle: ByteString? = null
        @JvmField var vaultKey: VaultKey? = null
        @JvmField var encryptedSecurityDomainSecret: ByteString? = null
        @JvmField var accountName: String? = null
        @JvmField var recoveryKeys: List<RecoveryKeyInfo> = emptyList()

        fun vaultHandle(vaultHandle: ByteString?) = apply { this.vaultHandle = vaultHandle }
        fun vaultKey(vaultKey: VaultKey?) = apply { this.vaultKey = vaultKey }
        fun encryptedSecurityDomainSecret(encryptedSecurityDomainSecret: ByteString?) = apply { this.encryptedSecurityDomainSecret = encryptedSecurityDomainSecret }
        fun accountName(accountName: String?) = apply { this.accountName = accountName }
        // checkElementsNotNull fails when the list is set. If the public field is assigned
        // directly, this check is skipped, but the constructor's copy still rejects nulls at
        // build().
        fun recoveryKeys(recoveryKeys: List<RecoveryKeyInfo>) = apply { checkElementsNotNull(recoveryKeys); this.recoveryKeys = recoveryKeys }

        // buildUnknownFields returns the bytes gathered through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build(): GooglePasswordManagerMetadata = GooglePasswordManagerMetadata(vaultHandle, vaultKey, encryptedSecurityDomainSecret, accountName, recoveryKeys, buildUnknownFields())
    }

    companion object {
        /**
         * The adapter is length-delimited because the message is embedded as a sized blob. The
         * type URL names it for Any packing, and the last argument records its source proto file.
         */
        @JvmField val ADAPTER: ProtoAdapter<GooglePasswordManagerMetadata> = object : ProtoAdapter<GooglePasswordManagerMetadata>(
            FieldEncoding.LENGTH_DELIMITED,
            GooglePasswordManagerMetadata::class,
            "type.googleapis.com/google.internal.identity.securitydomain.v1.GooglePasswordManagerMetadata",
            Syntax.PROTO_2,
            null,
            "securitydomainmembers.proto"
        ) {
            // The total must equal exactly what encode writes. encodedSizeWithTag returns 0 for a
            // null field. For example, accountName "ab" costs 1 key byte, 1 length byte and 2 data
            // bytes, which is 4. Each recovery key adds its own tag and length.
            override fun encodedSize(value: GooglePasswordManagerMetadata): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.vaultHandle)
                size += VaultKey.ADAPTER.encodedSizeWithTag(2, value.vaultKey)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.encryptedSecurityDomainSecret)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.accountName)
                size += RecoveryKeyInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.recoveryKeys)
                return size
            }

            // Fields are written in tag order 1 to 5, and the preserved unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: GooglePasswordManagerMetadata) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.vaultHandle)
                VaultKey.ADAPTER.encodeWithTag(writer, 2, value.vaultKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.encryptedSecurityDomainSecret)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.accountName)
                RecoveryKeyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.recoveryKeys)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GooglePasswordManagerMetadata) {
                writer.writeBytes(value.unknownFields)
                RecoveryKeyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.recoveryKeys)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.accountName)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.encryptedSecurityDomainSecret)
                VaultKey.ADAPTER.encodeWithTag(writer, 2, value.vaultKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.vaultHandle)
            }

            // Fields that are missing from the input stay null. If a singular tag repeats, the
            // last value wins. Each tag 5 entry is appended to the list. The token from
            // beginMessage must be passed to endMessageAndGetUnknownFields to close this nested
            // scope.
            override fun decode(reader: ProtoReader): GooglePasswordManagerMetadata {
                var vaultHandle: ByteString? = null
                var vaultKey: VaultKey? = null
                var encryptedSecurityDomainSecret: ByteString? = null
                var accountName: String? = null
                val recoveryKeys = mutableListOf<RecoveryKeyInfo>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> vaultHandle = ProtoAdapter.BYTES.decode(reader)
                        2 -> vaultKey = VaultKey.ADAPTER.decode(reader)
                        3 -> encryptedSecurityDomainSecret = ProtoAdapter.BYTES.decode(reader)
                        4 -> accountName = ProtoAdapter.STRING.decode(reader)
                        5 -> recoveryKeys.add(RecoveryKeyInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GooglePasswordManagerMetadata(vaultHandle, vaultKey, encryptedSecurityDomainSecret, accountName, recoveryKeys, reader.endMessageAndGetUnknownFields(token))
            }

            // The vault key and every recovery key are passed through their own adapters' redact,
            // and unknown bytes are dropped. The handle, encrypted secret and account name are
            // copied unchanged.
            override fun redact(value: GooglePasswordManagerMetadata): GooglePasswordManagerMetadata = value.copy(
                vaultKey = value.vaultKey?.let { VaultKey.ADAPTER.redact(it) },
                recoveryKeys = value.recoveryKeys.redactElements(RecoveryKeyInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * This allows building in one expression, for example GooglePasswordManagerMetadata.build
         * { accountName = "x" }.
         */
        inline fun build(body: Builder.() -> Unit): GooglePasswordManagerMetadata = Builder().apply(body).build()
    }
}

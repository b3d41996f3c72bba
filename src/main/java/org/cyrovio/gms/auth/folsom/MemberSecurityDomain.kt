/*
 * Holds a protobuf (proto2) record for a security domain: an optional name, repeated member keys,
 * repeated trusted vault keys, optional current key metadata, and any unrecognized wire bytes. The
 * companion ADAPTER turns the record into bytes and back, and redacts it. Instances are built
 * through the constructor, copy, the Builder, or the companion build DSL. newBuilder seeds a
 * Builder from an existing instance. hashCode stores its first computed value in the inherited
 * hashCode field, so later calls reuse it.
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

class MemberSecurityDomain(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val name: String? = null,
    memberKeys: List<MemberKey> = emptyList(),
    trustedVaultKeys: List<TrustedVaultKey> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.auth.folsom.CurrentKeyMetadata#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val currentKeyMetadata: CurrentKeyMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberSecurityDomain, MemberSecurityDomain.Builder>(ADAPTER, unknownFields) {
    /**
     * The repeated fields are declared in the body because the constructor parameters go through
     * immutableCopyOf. The mutable lists passed in by decode or the Builder therefore can't alter
     * the message afterward.
     */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.auth.folsom.MemberKey#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val memberKeys: List<MemberKey> = immutableCopyOf("memberKeys", memberKeys)

    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.auth.folsom.TrustedVaultKey#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    @JvmField
    val trustedVaultKeys: List<TrustedVaultKey> = immutableCopyOf("trustedVaultKeys", trustedVaultKeys)

    /**
     * The Builder receives the same list instances, which is fine because its setters replace
     * lists rather than add to them. Copying unknownFields keeps unrecognized data through a
     * rebuild.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.memberKeys = memberKeys
        builder.trustedVaultKeys = trustedVaultKeys
        builder.currentKeyMetadata = currentKeyMetadata
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is part of equality, so two messages with identical known fields but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MemberSecurityDomain) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (memberKeys != other.memberKeys) {
            return false
        }
        if (trustedVaultKeys != other.trustedVaultKeys) {
            return false
        }
        if (currentKeyMetadata != other.currentKeyMetadata) {
            return false
        }
        return true
    }

    /**
     * A value of 0 means not yet computed. Each step multiplies the running value by 37 and adds
     * the next field's hash, with a null field adding 0. If the final value is itself 0, it is
     * recomputed on every call but stays the same.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + memberKeys.hashCode()
            result = result * 37 + trustedVaultKeys.hashCode()
            result = result * 37 + (currentKeyMetadata?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null and empty fields are left out, so a message with nothing set prints
     * "MemberSecurityDomain{}". Only name is passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) {
            result += """name=${sanitize(name)}"""
        }
        if (memberKeys.isNotEmpty()) {
            result += """memberKeys=$memberKeys"""
        }
        if (trustedVaultKeys.isNotEmpty()) {
            result += """trustedVaultKeys=$trustedVaultKeys"""
        }
        if (currentKeyMetadata != null) {
            result += """currentKeyMetadata=$currentKeyMetadata"""
        }
        return result.joinToString(prefix = "MemberSecurityDomain{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so the repeated lists are copied again and an empty or changed
     * unknownFields is kept exactly as given.
     */
    fun copy(
        name: String? = this.name,
        memberKeys: List<MemberKey> = this.memberKeys,
        trustedVaultKeys: List<TrustedVaultKey> = this.trustedVaultKeys,
        currentKeyMetadata: CurrentKeyMetadata? = this.currentKeyMetadata,
        unknownFields: ByteString = this.unknownFields
    ): MemberSecurityDomain = MemberSecurityDomain(name, memberKeys, trustedVaultKeys, currentKeyMetadata,
        unknownFields)

    /**
     * Fields are public for Java callers, while the setter methods return the Builder for
     * chaining.
     */
    class Builder : Message.Builder<MemberSecurityDomain, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var memberKeys: List<MemberKey> = emptyList()

        @JvmField
        var trustedVaultKeys: List<TrustedVaultKey> = emptyList()

        @JvmField
        var currentKeyMetadata: CurrentKeyMetadata? = null

        @JvmName("name")
        fun name(name: String?) = apply {
            this.name = name
        }

        @JvmName("memberKeys")
        fun memberKeys(memberKeys: List<MemberKey>) = apply {
            // Kotlin's type already forbids null elements, but a Java caller can still pass them.
            // This check rejects such a list before it is stored.
            checkElementsNotNull(memberKeys)
            this.memberKeys = memberKeys
        }

        @JvmName("trustedVaultKeys")
        fun trustedVaultKeys(trustedVaultKeys: List<TrustedVaultKey>) = apply {
            checkElementsNotNull(trustedVaultKeys)
            this.trustedVaultKeys = trustedVaultKeys
        }

        @JvmName("currentKeyMetadata")
        fun currentKeyMetadata(currentKeyMetadata: CurrentKeyMetadata?) = apply {
            this.currentKeyMetadata = currentKeyMetadata
        }

        // buildUnknownFields gathers any unknown fields added through addUnknownFields, for
        // example by newBuilder.
        public override fun build(): MemberSecurityDomain = MemberSecurityDomain(
            name = name,
            memberKeys = memberKeys,
            trustedVaultKeys = trustedVaultKeys,
            currentKeyMetadata = currentKeyMetadata,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Messages use LENGTH_DELIMITED encoding because a nested message is written as a length
         * prefix followed by its bytes. The type URL and proto file name identify the schema.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MemberSecurityDomain> = object :
            ProtoAdapter<MemberSecurityDomain>(
                FieldEncoding.LENGTH_DELIMITED, 
                MemberSecurityDomain::class, 
                "type.googleapis.com/google.internal.identity.securitydomain.v1.MemberSecurityDomain", 
                Syntax.PROTO_2, 
                null, 
                "securitydomainmembers.proto"
            ) {
            // Must agree byte for byte with encode. A null optional field or an empty list
            // contributes 0, so an all-default message with no unknown fields has size 0.
            override fun encodedSize(value: MemberSecurityDomain): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += MemberKey.ADAPTER.asRepeated().encodedSizeWithTag(3, value.memberKeys)
                size += TrustedVaultKey.ADAPTER.asRepeated().encodedSizeWithTag(4, value.trustedVaultKeys)
                size += CurrentKeyMetadata.ADAPTER.encodedSizeWithTag(5, value.currentKeyMetadata)
                return size
            }

            // Known fields are written in ascending tag order (1, 3, 4, 5), with the unknown bytes
            // appended last.
            override fun encode(writer: ProtoWriter, value: MemberSecurityDomain) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                MemberKey.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.memberKeys)
                TrustedVaultKey.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.trustedVaultKeys)
                CurrentKeyMetadata.ADAPTER.encodeWithTag(writer, 5, value.currentKeyMetadata)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in the
            // opposite order to give the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MemberSecurityDomain) {
                writer.writeBytes(value.unknownFields)
                CurrentKeyMetadata.ADAPTER.encodeWithTag(writer, 5, value.currentKeyMetadata)
                TrustedVaultKey.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.trustedVaultKeys)
                MemberKey.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.memberKeys)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Each occurrence of tag 3 or 4 appends one element, so tags 3, 3, 5 give two member
            // keys and one metadata. For tags 1 and 5, a later occurrence replaces an earlier one.
            override fun decode(reader: ProtoReader): MemberSecurityDomain {
                var name: String? = null
                val memberKeys = mutableListOf<MemberKey>()
                val trustedVaultKeys = mutableListOf<TrustedVaultKey>()
                var currentKeyMetadata: CurrentKeyMetadata? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes. Unrecognized tags are
                    // kept by readUnknownField and returned by
                    // endMessageAndGetUnknownFields(token).
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> memberKeys += MemberKey.ADAPTER.decode(reader)
                        4 -> trustedVaultKeys += TrustedVaultKey.ADAPTER.decode(reader)
                        5 -> currentKeyMetadata = CurrentKeyMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemberSecurityDomain(
                    name = name,
                    memberKeys = memberKeys,
                    trustedVaultKeys = trustedVaultKeys,
                    currentKeyMetadata = currentKeyMetadata,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Nested keys and metadata are redacted by their own adapters, and unknown fields are
            // dropped. name is carried over unchanged.
            override fun redact(value: MemberSecurityDomain) = value.copy(
    memberKeys = value.memberKeys.redactElements(MemberKey.ADAPTER),
    trustedVaultKeys = value.trustedVaultKeys.redactElements(TrustedVaultKey.ADAPTER),
    currentKeyMetadata = value.currentKeyMetadata?.let(CurrentKeyMetadata.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
)
        }

        /**
         * Lets Kotlin callers write MemberSecurityDomain.build { name = ... }. The lambda sets
         * Builder fields directly, so it skips the null-element checks in the setter methods.
         */
        fun build(body: Builder.() -> Unit): MemberSecurityDomain = Builder().apply(body).build()
    }
}

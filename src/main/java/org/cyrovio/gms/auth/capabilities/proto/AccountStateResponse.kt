package org.cyrovio.gms.auth.capabilities.proto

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional. A null singular field or an empty services list adds nothing to the
 * encoded bytes, is left out of toString, and adds 0 to the hash.
 */
class AccountStateResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val primaryEmail: String? = null,
    services: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.Capabilities#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val capabilities: Capabilities? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.ProfileInfo#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val profile: ProfileInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    @JvmField
    val obfuscatedGaiaId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountStateResponse, AccountStateResponse.Builder>(ADAPTER, unknownFields) {

    /**
     * services is declared in the body rather than as a constructor property so the incoming list
     * can pass through immutableCopyOf before it is stored.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val services: List<String> = immutableCopyOf("services", services)

    /**
     * The builder receives the very same list and nested objects, not copies. The unknown bytes
     * are added so that build() on an untouched builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.primaryEmail = primaryEmail
        builder.services = services
        builder.capabilities = capabilities
        builder.profile = profile
        builder.obfuscatedGaiaId = obfuscatedGaiaId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, so two messages with identical known fields but different
     * unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountStateResponse) return false
        if (unknownFields != other.unknownFields) return false
        return primaryEmail == other.primaryEmail
                && services == other.services
                && capabilities == other.capabilities
                && profile == other.profile
                && obfuscatedGaiaId == other.obfuscatedGaiaId
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose true hash works out to 0 is therefore recomputed on every call. Each step
     * multiplies by 37 and adds the next field's hash, with null fields adding 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (primaryEmail?.hashCode() ?: 0)
            result = result * 37 + services.hashCode()
            result = result * 37 + (capabilities?.hashCode() ?: 0)
            result = result * 37 + (profile?.hashCode() ?: 0)
            result = result * 37 + (obfuscatedGaiaId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set appear, and string values go through sanitize. A message with only
     * primaryEmail = "x" prints as AccountStateResponse{primaryEmail=x}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (primaryEmail != null) result += """primaryEmail=${sanitize(primaryEmail)}"""
        if (services.isNotEmpty()) result += """services=${sanitize(services)}"""
        if (capabilities != null) result += """capabilities=$capabilities"""
        if (profile != null) result += """profile=$profile"""
        if (obfuscatedGaiaId != null) result += """obfuscatedGaiaId=${sanitize(obfuscatedGaiaId)}"""
        return result.joinToString(
            prefix = "AccountStateResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes. The result
     * goes through the constructor again, so services is stored through immutableCopyOf once more.
     */
    fun copy(
        primaryEmail: String? = this.primaryEmail,
        services: List<String> = this.services,
        capabilities: Capabilities? = this.capabilities,
        profile: ProfileInfo? = this.profile,
        obfuscatedGaiaId: String? = this.obfuscatedGaiaId,
        unknownFields: ByteString = this.unknownFields
    ) = AccountStateResponse(primaryEmail, services, capabilities, profile, obfuscatedGaiaId, unknownFields)

    /**
     * Fields start at the same defaults as the constructor, so build() on a fresh Builder gives an
     * all-empty message.
     */
    class Builder : Message.Builder<AccountStateResponse, Builder>() {
        @JvmField
        var primaryEmail: String? = null

        @JvmField
        var services: List<String> = emptyList()

        @JvmField
        var capabilities: Capabilities? = null

        @JvmField
        var profile: ProfileInfo? = null

        @JvmField
        var obfuscatedGaiaId: String? = null

        fun primaryEmail(primaryEmail: String?): Builder {
            this.primaryEmail = primaryEmail
            return this
        }

        // Only this setter runs checkElementsNotNull. Assigning the services field directly skips
        // that check.
        fun services(services: List<String>): Builder {
            checkElementsNotNull(services)
            this.services = services
            return this
        }

        fun capabilities(capabilities: Capabilities?): Builder {
            this.capabilities = capabilities
            return this
        }

        fun profile(profile: ProfileInfo?): Builder {
            this.profile = profile
            return this
        }

        fun obfuscatedGaiaId(obfuscatedGaiaId: String?): Builder {
            this.obfuscatedGaiaId = obfuscatedGaiaId
            return this
        }

        // buildUnknownFields() supplies whatever unknown bytes were added, including those copied
        // in by newBuilder.
        override fun build() = AccountStateResponse(
            primaryEmail = primaryEmail,
            services = services,
            capabilities = capabilities,
            profile = profile,
            obfuscatedGaiaId = obfuscatedGaiaId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is declared for length-delimited nested use under proto2 rules, with
         * account_state.proto as its source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AccountStateResponse> = object : ProtoAdapter<AccountStateResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            AccountStateResponse::class,
            "type.googleapis.com/AccountStateResponse",
            Syntax.PROTO_2,
            null,
            "account_state.proto"
        ) {
            // The size is the unknown bytes plus each field's tagged size. Null singular fields
            // and an empty list contribute 0, which keeps this total matching what encode writes.
            override fun encodedSize(value: AccountStateResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.primaryEmail)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.services)
                size += Capabilities.ADAPTER.encodedSizeWithTag(3, value.capabilities)
                size += ProfileInfo.ADAPTER.encodedSizeWithTag(4, value.profile)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.obfuscatedGaiaId)
                return size
            }

            // Fields are written in ascending tag order, and unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: AccountStateResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.primaryEmail)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.services)
                Capabilities.ADAPTER.encodeWithTag(writer, 3, value.capabilities)
                ProfileInfo.ADAPTER.encodeWithTag(writer, 4, value.profile)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.obfuscatedGaiaId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order. Unknown bytes go first and tag 1 last, and the output ends up byte for byte
            // the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AccountStateResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.obfuscatedGaiaId)
                ProfileInfo.ADAPTER.encodeWithTag(writer, 4, value.profile)
                Capabilities.ADAPTER.encodeWithTag(writer, 3, value.capabilities)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.services)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.primaryEmail)
            }

            // Singular tags keep their last occurrence, so if tag 1 appears twice the second
            // string wins. Each tag 2 occurrence is appended, which keeps the wire order of
            // services.
            override fun decode(reader: ProtoReader): AccountStateResponse {
                var primaryEmail: String? = null
                val services = mutableListOf<String>()
                var capabilities: Capabilities? = null
                var profile: ProfileInfo? = null
                var obfuscatedGaiaId: String? = null
                // forEachTag returns the bytes gathered by readUnknownField for tags other than 1
                // to 5, and these become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> primaryEmail = ProtoAdapter.STRING.decode(reader)
                        2 -> services.add(ProtoAdapter.STRING.decode(reader))
                        3 -> capabilities = Capabilities.ADAPTER.decode(reader)
                        4 -> profile = ProfileInfo.ADAPTER.decode(reader)
                        5 -> obfuscatedGaiaId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AccountStateResponse(
                    primaryEmail = primaryEmail,
                    services = services,
                    capabilities = capabilities,
                    profile = profile,
                    obfuscatedGaiaId = obfuscatedGaiaId,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: AccountStateResponse): AccountStateResponse = value.copy(
                capabilities = value.capabilities?.let { Capabilities.ADAPTER.redact(it) },
                profile = value.profile?.let { ProfileInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets a caller write AccountStateResponse.build { primaryEmail = "x" }. The lambda runs
         * on a new Builder before build() is called.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

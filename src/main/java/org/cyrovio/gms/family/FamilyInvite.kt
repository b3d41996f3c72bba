/*
 * Defines an immutable proto2 message for an invitation record, with eight optional fields, and
 * the Wire adapter that converts it to and from protobuf bytes. ADAPTER.decode fills local
 * variables tag by tag and then builds one instance. Encoding walks the same fields by tag number,
 * skips nulls and adds any bytes that decoding did not recognise. Builder, newBuilder and copy
 * move values between the immutable message and a mutable form, and nested fields are sized,
 * encoded, decoded and redacted by their own types' ADAPTER objects.
 */
package org.cyrovio.gms.family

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
 * Every field is nullable, and null means the field is absent on the wire. The declared tags are
 * 1–5, 7, 8 and 11, so tags 6, 9 and 10 arriving in input end up in unknownFields.
 */
class FamilyInvite(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val invitationId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.family.InviteInfo#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val inviteInfo: InviteInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.family.MemberProfile#ADAPTER",
        schemaIndex = 2,
    )
    @JvmField
    val profile: MemberProfile? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.family.FamilyRole#ADAPTER",
        schemaIndex = 3,
    )
    @JvmField
    val role: FamilyRole? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 4,
    )
    @JvmField
    val inviteState: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
    )
    @JvmField
    val appId: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    @JvmField
    val invitationMessage: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
    )
    @JvmField
    val contactId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyInvite, FamilyInvite.Builder>(ADAPTER, unknownFields) {
    // Copies each field and the retained unknown bytes, so calling build() on the result without
    // changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.invitationId = invitationId
        builder.inviteInfo = inviteInfo
        builder.profile = profile
        builder.role = role
        builder.inviteState = inviteState
        builder.appId = appId
        builder.invitationMessage = invitationMessage
        builder.contactId = contactId
        builder.addUnknownFields(unknownFields)
        return builder
    }
    // Equality includes unknownFields, so two messages with the same known values but different
    // unrecognised bytes (for example, a role number kept from decoding) are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyInvite) return false
        if (unknownFields != other.unknownFields) return false
        if (invitationId != other.invitationId) return false
        if (inviteInfo != other.inviteInfo) return false
        if (profile != other.profile) return false
        if (role != other.role) return false
        if (inviteState != other.inviteState) return false
        if (appId != other.appId) return false
        if (invitationMessage != other.invitationMessage) return false
        if (contactId != other.contactId) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means not yet computed.
        var result = hashCode
        // Null fields contribute 0 through Kotlin's nullable hashCode. If the combined value
        // happens to be 0, it is recomputed on each call, with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + invitationId.hashCode()
            result = result * 37 + inviteInfo.hashCode()
            result = result * 37 + profile.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + inviteState.hashCode()
            result = result * 37 + appId.hashCode()
            result = result * 37 + invitationMessage.hashCode()
            result = result * 37 + contactId.hashCode()
            hashCode = result
        }
        return result
    }
    // Lists only non-null fields, in tag order; strings go through sanitize and nested messages
    // use their own toString. With only invitationId "a" and inviteState 2, the output is
    // FamilyInvite{invitationId=a, inviteState=2}; an empty message gives FamilyInvite{}.
    override fun toString(): String = buildList {
            if (invitationId != null) add("invitationId=${sanitize(invitationId)}")
            if (inviteInfo != null) add("inviteInfo=$inviteInfo")
            if (profile != null) add("profile=$profile")
            if (role != null) add("role=$role")
            if (inviteState != null) add("inviteState=$inviteState")
            if (appId != null) add("appId=${sanitize(appId)}")
            if (invitationMessage != null) add("invitationMessage=${sanitize(invitationMessage)}")
            if (contactId != null) add("contactId=${sanitize(contactId)}")
    }.joinToString(
            separator = ", ", prefix = "FamilyInvite{", postfix = "}"
        )
    // Each parameter defaults to the current value, so copy(role = null) clears only the role and
    // keeps unknownFields; redact below builds on this.
    fun copy(
        invitationId: String? = this.invitationId,
        inviteInfo: InviteInfo? = this.inviteInfo,
        profile: MemberProfile? = this.profile,
        role: FamilyRole? = this.role,
        inviteState: Long? = this.inviteState,
        appId: String? = this.appId,
        invitationMessage: String? = this.invitationMessage,
        contactId: String? = this.contactId,
        unknownFields: ByteString = this.unknownFields,
    ): FamilyInvite = FamilyInvite(
            invitationId,
            inviteInfo,
            profile,
            role,
            inviteState,
            appId,
            invitationMessage,
            contactId,
            unknownFields,
        )
    // Mutable counterpart of the message, with public fields for Java callers. Each setter returns
    // the same builder for chaining, and unknown bytes are gathered by the base class until build
    // drains them.
    class Builder : Message.Builder<FamilyInvite, Builder>() {
        @JvmField
        var invitationId: String? = null
        @JvmField
        var inviteInfo: InviteInfo? = null
        @JvmField
        var profile: MemberProfile? = null
        @JvmField
        var role: FamilyRole? = null
        @JvmField
        var inviteState: Long? = null
        @JvmField
        var appId: String? = null
        @JvmField
        var invitationMessage: String? = null
        @JvmField
        var contactId: String? = null
        fun invitationId(invitationId: String?) = apply {
            this.invitationId = invitationId
        }
        fun inviteInfo(inviteInfo: InviteInfo?) = apply {
            this.inviteInfo = inviteInfo
        }
        fun profile(profile: MemberProfile?) = apply {
            this.profile = profile
        }
        fun role(role: FamilyRole?) = apply {
            this.role = role
        }
        fun inviteState(inviteState: Long?) = apply {
            this.inviteState = inviteState
        }
        fun appId(appId: String?) = apply {
            this.appId = appId
        }
        fun invitationMessage(invitationMessage: String?) = apply {
            this.invitationMessage = invitationMessage
        }
        fun contactId(contactId: String?) = apply {
            this.contactId = contactId
        }
        // Reads the field values at call time, so changing the builder afterwards does not alter a
        // message already built.
        override fun build(): FamilyInvite = FamilyInvite(
                invitationId,
                inviteInfo,
                profile,
                role,
                inviteState,
                appId,
                invitationMessage,
                contactId,
                buildUnknownFields(),
            )
    }
    companion object {
        private const val serialVersionUID: Long = 0L
        /**
         * The constructor arguments declare length-delimited encoding when nested, the type URL,
         * proto2 syntax, no identity value and the schema file name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FamilyInvite> = object : ProtoAdapter<FamilyInvite>(
            FieldEncoding.LENGTH_DELIMITED,
            FamilyInvite::class,
            "type.googleapis.com/google.familymanagement.v1.FamilyInvite",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Adds the unknown bytes to each field's tagged size, and a null field adds 0. For
            // invitationId "ab" alone: one key byte, one length byte and two bytes of text give 4;
            // even tag 11's key still fits in one byte.
            override fun encodedSize(value: FamilyInvite): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.invitationId)
                size += InviteInfo.ADAPTER.encodedSizeWithTag(2, value.inviteInfo)
                size += MemberProfile.ADAPTER.encodedSizeWithTag(3, value.profile)
                size += FamilyRole.ADAPTER.encodedSizeWithTag(4, value.role)
                // INT64 writes a varint, so a negative inviteState takes ten bytes plus its key.
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.inviteState)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.appId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.invitationMessage)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.contactId)
                return size
            }
            // Emits fields in ascending tag order and the unknown bytes last; encodeWithTag writes
            // nothing for a null value.
            override fun encode(writer: ProtoWriter, value: FamilyInvite) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitationId)
                InviteInfo.ADAPTER.encodeWithTag(writer, 2, value.inviteInfo)
                MemberProfile.ADAPTER.encodeWithTag(writer, 3, value.profile)
                FamilyRole.ADAPTER.encodeWithTag(writer, 4, value.role)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.inviteState)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.appId)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.invitationMessage)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.contactId)
                writer.writeBytes(value.unknownFields)
            }
            // The reverse writer fills its buffer from the end, so the steps run in mirror order
            // (unknown bytes first, tag 1 last) to produce the same layout as the forward encode.
            // A new field has to be added to both methods at matching positions.
            override fun encode(writer: ReverseProtoWriter, value: FamilyInvite) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.contactId)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.invitationMessage)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.appId)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.inviteState)
                FamilyRole.ADAPTER.encodeWithTag(writer, 4, value.role)
                MemberProfile.ADAPTER.encodeWithTag(writer, 3, value.profile)
                InviteInfo.ADAPTER.encodeWithTag(writer, 2, value.inviteInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitationId)
            }
            // Locals start as null, so absent tags stay null, and a tag repeated in the input
            // keeps its last value. forEachTag returns the bytes of every tag sent to
            // readUnknownField.
            override fun decode(reader: ProtoReader): FamilyInvite {
                var invitationId: String? = null
                var inviteInfo: InviteInfo? = null
                var profile: MemberProfile? = null
                var role: FamilyRole? = null
                var inviteState: Long? = null
                var appId: String? = null
                var invitationMessage: String? = null
                var contactId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> invitationId = ProtoAdapter.STRING.decode(reader)
                        2 -> inviteInfo = InviteInfo.ADAPTER.decode(reader)
                        3 -> profile = MemberProfile.ADAPTER.decode(reader)
                        // A role number that FamilyRole does not know leaves role null but is kept
                        // as a varint unknown field. Re-encoding then still writes it, but after
                        // the known fields rather than in its original place.
                        4 ->
                            try {
                                role = FamilyRole.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Keep unrecognized enum values as unknown fields.
                                reader.addUnknownField(
                                    tag,
                                    FieldEncoding.VARINT,
                                    e.value.toLong(),
                                )
                            }
                        5 -> inviteState = ProtoAdapter.INT64.decode(reader)
                        7 -> appId = ProtoAdapter.STRING.decode(reader)
                        8 -> invitationMessage = ProtoAdapter.STRING.decode(reader)
                        11 -> contactId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FamilyInvite(
                    invitationId = invitationId,
                    inviteInfo = inviteInfo,
                    profile = profile,
                    role = role,
                    inviteState = inviteState,
                    appId = appId,
                    invitationMessage = invitationMessage,
                    contactId = contactId,
                    unknownFields = unknownFields,
                )
            }
            // Nested messages are passed through their own adapters' redact and unknown bytes are
            // dropped; the strings, role and inviteState are copied unchanged.
            override fun redact(value: FamilyInvite): FamilyInvite = value.copy(
                    inviteInfo = value.inviteInfo?.let(InviteInfo.ADAPTER::redact),
                    profile = value.profile?.let(MemberProfile.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
        }

        /**
         * FamilyInvite.build { invitationId = "x" } creates a Builder, runs the block on it and
         * returns build().
         */
        inline fun build(block: Builder.() -> Unit): FamilyInvite = Builder().apply(block).build()
    }
}

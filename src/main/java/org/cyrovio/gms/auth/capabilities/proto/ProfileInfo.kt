/*
 * Holds an optional first, last and display name as an immutable proto2 message using Wire, and
 * keeps any fields it does not recognise as raw bytes. The companion's ADAPTER converts between
 * instances and the wire format. Decoding reads tags 1–3 into the three strings and gathers every
 * other tag into unknownFields. Both encoders write the same fields back and then append those
 * bytes. The properties are read-only, so a changed instance comes from copy or from a Builder
 * that newBuilder seeds from an existing message.
 */
package org.cyrovio.gms.auth.capabilities.proto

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

class ProfileInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val firstName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val lastName: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val displayName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProfileInfo, ProfileInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Carries the unknown fields over as well, so a message that is decoded, edited through the
     * builder and re-encoded still holds tags this class does not model.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.firstName = firstName
        builder.lastName = lastName
        builder.displayName = displayName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : Message.Builder<ProfileInfo, Builder>() {
        @JvmField
        var firstName: String? = null
        @JvmField
        var lastName: String? = null
        @JvmField
        var displayName: String? = null

        fun firstName(firstName: String?): Builder {
            this.firstName = firstName
            return this
        }

        fun lastName(lastName: String?): Builder {
            this.lastName = lastName
            return this
        }

        fun displayName(displayName: String?): Builder {
            this.displayName = displayName
            return this
        }

        /**
         * buildUnknownFields returns whatever was added through addUnknownFields, such as the
         * bytes newBuilder passed in.
         */
        override fun build(): ProfileInfo {
            return ProfileInfo(
                firstName = this.firstName,
                lastName = this.lastName,
                displayName = this.displayName,
                unknownFields = this.buildUnknownFields()
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileInfo) return false
        // Unknown fields take part in equality, so two messages with the same names but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (displayName != other.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        // A value of 0 counts as not yet computed, and the result is cached in the base class
        // after the first call. A hash that really is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0. With an unknown-field hash h and firstName "a" (hash 97), this
            // step gives h * 37 + 97.
            result = result * 37 + (firstName?.hashCode() ?: 0)
            result = result * 37 + (lastName?.hashCode() ?: 0)
            result = result * 37 + (displayName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only lastName set prints as
        // ProfileInfo{lastName=...}. Unknown fields never appear in the output.
        if (firstName != null) result += """firstName=${sanitize(firstName)}"""
        if (lastName != null) result += """lastName=${sanitize(lastName)}"""
        if (displayName != null) result += """displayName=${sanitize(displayName)}"""
        return result.joinToString(prefix = "ProfileInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the named ones change.
     */
    fun copy(
        firstName: String? = this.firstName,
        lastName: String? = this.lastName,
        displayName: String? = this.displayName,
        unknownFields: ByteString = this.unknownFields
    ): ProfileInfo {
        return ProfileInfo(
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            unknownFields = unknownFields
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProfileInfo> = object : ProtoAdapter<ProfileInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ProfileInfo::class,
            "type.googleapis.com/ProfileInfo",
            Syntax.PROTO_2,
            null,
            "account_state.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so unset names add nothing. The total
            // must match what encode writes.
            override fun encodedSize(value: ProfileInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.firstName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.displayName)
                return size
            }

            // Writes tags in ascending order and the raw unknown bytes last. encodeWithTag skips
            // null fields.
            override fun encode(writer: ProtoWriter, value: ProfileInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firstName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastName)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills from the end, so the steps run in reverse. The resulting
            // layout is the same as the forward encoder: tag 1, 2, 3, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ProfileInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.displayName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastName)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firstName)
            }

            override fun decode(reader: ProtoReader): ProfileInfo {
                var firstName: String? = null
                var lastName: String? = null
                var displayName: String? = null
                // forEachTag returns the bytes collected by readUnknownField for tags not handled
                // here. If a tag repeats, the later value overwrites the earlier one, and an
                // absent tag leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> firstName = ProtoAdapter.STRING.decode(reader)
                        2 -> lastName = ProtoAdapter.STRING.decode(reader)
                        3 -> displayName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProfileInfo(
                    firstName = firstName,
                    lastName = lastName,
                    displayName = displayName,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; the known fields are kept.
            override fun redact(value: ProfileInfo): ProfileInfo {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder, so a caller can write ProfileInfo.build { firstName
         * = "x" } and get the built message.
         */
        fun build(body: Builder.() -> Unit): ProfileInfo {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

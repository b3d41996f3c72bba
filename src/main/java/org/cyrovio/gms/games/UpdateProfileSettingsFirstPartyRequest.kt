/*
 * Holds a request with an optional locale string and an optional ProfileSettings message, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Encoding writes tag 2,
 * then tag 3, then any unknown bytes. Decoding accepts tags in any order and keeps unrecognised
 * ones in unknownFields, so they survive a round trip. Builder, copy and newBuilder move values
 * between the immutable message and its mutable form.
 */
package org.cyrovio.gms.games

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

class UpdateProfileSettingsFirstPartyRequest(
        @field:WireField(
                tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0,
        ) val locale: String? = null,
        @field:WireField(
                tag = 3, adapter = "org.cyrovio.gms.games.ProfileSettings#ADAPTER", schemaIndex = 1,
        ) val profile_settings: ProfileSettings? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateProfileSettingsFirstPartyRequest, UpdateProfileSettingsFirstPartyRequest.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.locale = locale
        builder.profile_settings = profile_settings
        // Copying unknownFields into the builder means build() will write the unrecognised bytes
        // out again.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateProfileSettingsFirstPartyRequest) return false
        // Unknown bytes count toward equality, so two requests with the same locale and settings
        // still differ if only one of them carries extra unrecognised fields.
        if (unknownFields != other.unknownFields) return false
        if (locale != other.locale) return false
        if (profile_settings != other.profile_settings) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field from Message, and 0 means it has not been computed yet; a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, with null counting as 0, so
            // the order of the fields affects the result.
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (profile_settings?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty request prints as
        // UpdateProfileSettingsFirstPartyRequest{}; locale passes through sanitize, while
        // profile_settings uses its own toString.
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (profile_settings != null) result += """profile_settings=$profile_settings"""
        return result.joinToString(prefix = "UpdateProfileSettingsFirstPartyRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
            locale: String? = this.locale,
            profile_settings: ProfileSettings? = this.profile_settings,
            unknownFields: ByteString = this.unknownFields
    ): UpdateProfileSettingsFirstPartyRequest = UpdateProfileSettingsFirstPartyRequest(locale, profile_settings, unknownFields)

    class Builder : Message.Builder<UpdateProfileSettingsFirstPartyRequest, Builder>() {
        @JvmField
        var locale: String? = null

        @JvmField
        var profile_settings: ProfileSettings? = null

        fun locale(locale: String?): Builder {
            this.locale = locale
            return this
        }

        fun profile_settings(profile_settings: ProfileSettings?): Builder {
            this.profile_settings = profile_settings
            return this
        }

        override fun build(): UpdateProfileSettingsFirstPartyRequest = UpdateProfileSettingsFirstPartyRequest(
                locale = locale,
                profile_settings = profile_settings,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateProfileSettingsFirstPartyRequest> = object : ProtoAdapter<UpdateProfileSettingsFirstPartyRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                UpdateProfileSettingsFirstPartyRequest::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.UpdateProfileSettingsFirstPartyRequest",
                Syntax.PROTO_2,
                null,
                "games.proto"
        ) {
            // Adds each field's tagged size to the raw unknown bytes, and a null field adds 0. For
            // locale "en", the tag-2 key takes 1 byte, the length 1 byte and the text 2 bytes, for
            // a total of 4.
            override fun encodedSize(value: UpdateProfileSettingsFirstPartyRequest): Int = ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale) +
                    ProfileSettings.ADAPTER.encodedSizeWithTag(3, value.profile_settings) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UpdateProfileSettingsFirstPartyRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                ProfileSettings.ADAPTER.encodeWithTag(writer, 3, value.profile_settings)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so this writes the
            // unknown bytes first and tag 2 last; the output ends up in the same order as the
            // forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: UpdateProfileSettingsFirstPartyRequest) {
                writer.writeBytes(value.unknownFields)
                ProfileSettings.ADAPTER.encodeWithTag(writer, 3, value.profile_settings)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
            }

            override fun decode(reader: ProtoReader): UpdateProfileSettingsFirstPartyRequest {
                var locale: String? = null
                var profile_settings: ProfileSettings? = null
                // forEachTag reads until the message ends and returns the bytes kept by
                // readUnknownField. A repeated tag overwrites the earlier value, so if tag 3
                // appears twice only the last ProfileSettings is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> locale = ProtoAdapter.STRING.decode(reader)
                        3 -> profile_settings = ProfileSettings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateProfileSettingsFirstPartyRequest(
                        locale = locale,
                        profile_settings = profile_settings,
                        unknownFields = unknownFields
                )
            }

            // Hands profile_settings to the ProfileSettings adapter's redact, keeps locale
            // unchanged and drops every unknown byte.
            override fun redact(value: UpdateProfileSettingsFirstPartyRequest): UpdateProfileSettingsFirstPartyRequest = value.copy(
                    profile_settings = value.profile_settings?.let(ProfileSettings.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder, as in build { locale = "en" }, then returns the
         * built request.
         */
        fun build(body: Builder.() -> Unit): UpdateProfileSettingsFirstPartyRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

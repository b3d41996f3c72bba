/*
 * Defines an immutable protocol-buffer message with six optional fields, where a null field means
 * the field is absent from the encoded bytes. The Builder gathers values one at a time, and
 * `build()` turns them into a message. `newBuilder()` goes the other way, seeding a Builder from
 * an existing message. ADAPTER converts between the message and its proto2 wire form. Bytes for
 * tags the decoder does not know are kept in `unknownFields`, and they pass through decode,
 * `newBuilder`, `copy` and encode unchanged. Because those bytes are part of `equals` and
 * `hashCode`, they also affect equality.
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

/**
 * The fields use tags 1, 2, 3, 4, 7 and 8. Input carrying tag 5 or 6 (or any other tag) is not
 * dropped; its raw bytes end up in `unknownFields`.
 */
class UiSignInProfileSettings(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val kind: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1
    )
    @JvmField
    val settings_changes_prohibited: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2
    )
    @JvmField
    val profile_visible: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    @JvmField
    val gamer_tag: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4
    )
    @JvmField
    val profile_discoverable_via_google_account: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    @JvmField
    val stock_gamer_avatar_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UiSignInProfileSettings, UiSignInProfileSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the unknown bytes, so calling `build()` on the result without
     * changes yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.kind = kind
        builder.settings_changes_prohibited = settings_changes_prohibited
        builder.profile_visible = profile_visible
        builder.gamer_tag = gamer_tag
        builder.profile_discoverable_via_google_account = profile_discoverable_via_google_account
        builder.stock_gamer_avatar_url = stock_gamer_avatar_url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first. Two messages with identical known fields but different
     * unrecognised tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiSignInProfileSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (settings_changes_prohibited != other.settings_changes_prohibited) return false
        if (profile_visible != other.profile_visible) return false
        if (gamer_tag != other.gamer_tag) return false
        if (profile_discoverable_via_google_account != other.profile_discoverable_via_google_account) return false
        if (stock_gamer_avatar_url != other.stock_gamer_avatar_url) return false
        return true
    }

    /**
     * The result is cached in the inherited `hashCode` field, with 0 meaning "not yet computed". A
     * message whose real hash is 0 is recomputed on every call, which is correct but slower. Each
     * step multiplies by 37 and adds the next field's hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (kind?.hashCode() ?: 0)
            result = result * 37 + (settings_changes_prohibited?.hashCode() ?: 0)
            result = result * 37 + (profile_visible?.hashCode() ?: 0)
            result = result * 37 + (gamer_tag?.hashCode() ?: 0)
            result = result * 37 + (profile_discoverable_via_google_account?.hashCode() ?: 0)
            result = result * 37 + (stock_gamer_avatar_url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and the string values pass through `sanitize`. Unknown
     * bytes are never printed. A message with every field null prints as
     * `UiSignInProfileSettings{}`.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (kind != null) result += """kind=${sanitize(kind)}"""
        if (settings_changes_prohibited != null) result += """settings_changes_prohibited=$settings_changes_prohibited"""
        if (profile_visible != null) result += """profile_visible=$profile_visible"""
        if (gamer_tag != null) result += """gamer_tag=${sanitize(gamer_tag)}"""
        if (profile_discoverable_via_google_account != null) result += """profile_discoverable_via_google_account=$profile_discoverable_via_google_account"""
        if (stock_gamer_avatar_url != null) result += """stock_gamer_avatar_url=${sanitize(stock_gamer_avatar_url)}"""
        return result.joinToString(prefix = "UiSignInProfileSettings{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only the named arguments change. Passing
     * null explicitly clears a field.
     */
    fun copy(
        kind: String? = this.kind,
        settings_changes_prohibited: Boolean? = this.settings_changes_prohibited,
        profile_visible: Boolean? = this.profile_visible,
        gamer_tag: String? = this.gamer_tag,
        profile_discoverable_via_google_account: Boolean? = this.profile_discoverable_via_google_account,
        stock_gamer_avatar_url: String? = this.stock_gamer_avatar_url,
        unknownFields: ByteString = this.unknownFields
    ): UiSignInProfileSettings = UiSignInProfileSettings(kind, settings_changes_prohibited, profile_visible,
        gamer_tag, profile_discoverable_via_google_account, stock_gamer_avatar_url, unknownFields)

    /**
     * A mutable counterpart of the message. All fields start null, and the same Builder can be
     * reused for several `build()` calls.
     */
    class Builder : Message.Builder<UiSignInProfileSettings, Builder>() {
        @JvmField
        var kind: String? = null

        @JvmField
        var settings_changes_prohibited: Boolean? = null

        @JvmField
        var profile_visible: Boolean? = null

        @JvmField
        var gamer_tag: String? = null

        @JvmField
        var profile_discoverable_via_google_account: Boolean? = null

        @JvmField
        var stock_gamer_avatar_url: String? = null

        // Returns the same Builder so setter calls can be chained. Passing null clears the field.
        fun kind(kind: String?): Builder {
            this.kind = kind
            return this
        }

        fun settings_changes_prohibited(settings_changes_prohibited: Boolean?): Builder {
            this.settings_changes_prohibited = settings_changes_prohibited
            return this
        }

        fun profile_visible(profile_visible: Boolean?): Builder {
            this.profile_visible = profile_visible
            return this
        }

        fun gamer_tag(gamer_tag: String?): Builder {
            this.gamer_tag = gamer_tag
            return this
        }

        fun profile_discoverable_via_google_account(profile_discoverable_via_google_account: Boolean?):
                Builder {
            this.profile_discoverable_via_google_account = profile_discoverable_via_google_account
            return this
        }

        fun stock_gamer_avatar_url(stock_gamer_avatar_url: String?): Builder {
            this.stock_gamer_avatar_url = stock_gamer_avatar_url
            return this
        }

        // Reads the fields at call time, so changes made to the Builder afterwards do not affect a
        // message already built. `buildUnknownFields()` supplies any bytes added through
        // `addUnknownFields`.
        override fun build(): UiSignInProfileSettings = UiSignInProfileSettings(
            kind = kind,
            settings_changes_prohibited = settings_changes_prohibited,
            profile_visible = profile_visible,
            gamer_tag = gamer_tag,
            profile_discoverable_via_google_account = profile_discoverable_via_google_account,
            stock_gamer_avatar_url = stock_gamer_avatar_url,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Uses LENGTH_DELIMITED because the message is written as a length-prefixed byte block
         * when it is embedded in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UiSignInProfileSettings> = object :
            ProtoAdapter<UiSignInProfileSettings>(
            FieldEncoding.LENGTH_DELIMITED,
            UiSignInProfileSettings::class, "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.UiSignInProfileSettings", Syntax.PROTO_2, null, "games.proto") {
            // Must agree byte for byte with both `encode` methods. A null field adds 0. For
            // example, `kind = "ab"` adds 4: one key byte, one length byte and two data bytes. A
            // true `profile_visible` adds 2.
            override fun encodedSize(`value`: UiSignInProfileSettings): Int = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.kind) + BOOL.encodedSizeWithTag(2, value.settings_changes_prohibited) + BOOL.encodedSizeWithTag(3, value.profile_visible) + STRING.encodedSizeWithTag(4, value.gamer_tag) + BOOL.encodedSizeWithTag(7, value.profile_discoverable_via_google_account) + STRING.encodedSizeWithTag(8, value.stock_gamer_avatar_url)

            // Writes the known fields in ascending tag order and appends the unknown bytes last.
            // Null fields are skipped entirely.
            override fun encode(writer: ProtoWriter, `value`: UiSignInProfileSettings) {
                STRING.encodeWithTag(writer, 1, value.kind)
                BOOL.encodeWithTag(writer, 2, value.settings_changes_prohibited)
                BOOL.encodeWithTag(writer, 3, value.profile_visible)
                STRING.encodeWithTag(writer, 4, value.gamer_tag)
                BOOL.encodeWithTag(writer, 7, value.profile_discoverable_via_google_account)
                STRING.encodeWithTag(writer, 8, value.stock_gamer_avatar_url)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards. Emitting the steps in
            // exactly the opposite order therefore produces the same byte sequence as the forward
            // `encode`.
            override fun encode(writer: ReverseProtoWriter, `value`: UiSignInProfileSettings) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 8, value.stock_gamer_avatar_url)
                BOOL.encodeWithTag(writer, 7, value.profile_discoverable_via_google_account)
                STRING.encodeWithTag(writer, 4, value.gamer_tag)
                BOOL.encodeWithTag(writer, 3, value.profile_visible)
                BOOL.encodeWithTag(writer, 2, value.settings_changes_prohibited)
                STRING.encodeWithTag(writer, 1, value.kind)
            }

            // Every local starts as null, so any tag missing from the input stays absent rather
            // than taking a default value. If a tag appears more than once, the last occurrence
            // wins.
            override fun decode(reader: ProtoReader): UiSignInProfileSettings {
                var kind: String? = null
                var settings_changes_prohibited: Boolean? = null
                var profile_visible: Boolean? = null
                var gamer_tag: String? = null
                var profile_discoverable_via_google_account: Boolean? = null
                var stock_gamer_avatar_url: String? = null
                // `forEachTag` loops until the message ends and then returns the bytes saved by
                // `readUnknownField`, which become the new message's `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> kind = STRING.decode(reader)
                        2 -> settings_changes_prohibited = BOOL.decode(reader)
                        3 -> profile_visible = BOOL.decode(reader)
                        4 -> gamer_tag = STRING.decode(reader)
                        7 -> profile_discoverable_via_google_account = BOOL.decode(reader)
                        8 -> stock_gamer_avatar_url = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UiSignInProfileSettings(
                    kind = kind,
                    settings_changes_prohibited = settings_changes_prohibited,
                    profile_visible = profile_visible,
                    gamer_tag = gamer_tag,
                    profile_discoverable_via_google_account = profile_discoverable_via_google_account,
                    stock_gamer_avatar_url = stock_gamer_avatar_url,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes. Every known field, strings included, is kept as it
            // is.
            override fun redact(`value`: UiSignInProfileSettings): UiSignInProfileSettings =
                value.copy(
                unknownFields = ByteString.EMPTY)
        }

        /**
         * A fixed serial version keeps Java-serialized instances readable as long as the class
         * shape does not change.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Creates a fresh Builder, runs the lambda against it and builds. For example, `build {
         * profile_visible = true }` gives a message with only tag 3 set.
         */
        fun build(body: Builder.() -> Unit): UiSignInProfileSettings {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds a player's profile settings as an immutable proto2 message built on the Wire runtime, with
 * twelve optional fields that are null when absent. Values come in through the constructor, the
 * Builder or the decode method of ADAPTER. They go out through ADAPTER's encode methods, which
 * write only the non-null fields under their fixed tags and then any retained unknown bytes.
 * newBuilder and copy carry every field and the unknown bytes across, so data from a newer schema
 * survives a read-modify-write cycle. equals, hashCode and toString all treat null as different
 * from false or zero, which matches proto2 field presence.
 */
package org.cyrovio.gms.games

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
 * Each constructor property is tied to a field tag through WireField, whose adapter string names
 * the codec for that field. The tags are not contiguous (3 to 8, then 11, 13, 19, 22, 23, 24).
 * Changing any tag number changes the wire format and breaks compatibility with data that is
 * already encoded. unknownFields holds the raw bytes of tags this class does not know and defaults
 * to empty.
 */
class ProfileSettings(
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0
    )
    @JvmField val profile_visible: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField val gamer_tag: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2
    )
    @JvmField val profile_visibility_was_chosen_by_player: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3
    )
    @JvmField val profile_discoverable_via_google_account: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4
    )
    @JvmField val gamer_tag_is_explicitly_set: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    @JvmField val stock_gamer_avatar_url: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6
    )
    @JvmField val always_auto_sign_in: Boolean? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7
    )
    @JvmField val auto_sign_in: Boolean? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 8
    )
    @JvmField val games_lite_player_stats_enabled: Boolean? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 9
    )
    @JvmField val friends_list_visibility: Int? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 10
    )
    @JvmField val play_together_status: Int? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 11
    )
    @JvmField val gamer_tag_source: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProfileSettings, ProfileSettings.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a new mutable Builder. The Builder shares no state with this
    // instance, so editing it never alters this message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.profile_visible = profile_visible
        builder.gamer_tag = gamer_tag
        builder.profile_visibility_was_chosen_by_player = profile_visibility_was_chosen_by_player
        builder.profile_discoverable_via_google_account = profile_discoverable_via_google_account
        builder.gamer_tag_is_explicitly_set = gamer_tag_is_explicitly_set
        builder.stock_gamer_avatar_url = stock_gamer_avatar_url
        builder.always_auto_sign_in = always_auto_sign_in
        builder.auto_sign_in = auto_sign_in
        builder.games_lite_player_stats_enabled = games_lite_player_stats_enabled
        builder.friends_list_visibility = friends_list_visibility
        builder.play_together_status = play_together_status
        builder.gamer_tag_source = gamer_tag_source
        // Without this step, bytes from unrecognized tags would be dropped when the builder is
        // built again, and data that a newer sender included would be lost.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only if every field matches under null-aware equality. This means
    // null and false count as different values, and so do null and 0 for the integer fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileSettings) return false
        // Unknown bytes take part in equality. Two messages with identical known fields but
        // different unrecognized tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        return profile_visible == other.profile_visible &&
                gamer_tag == other.gamer_tag &&
                profile_visibility_was_chosen_by_player == other.profile_visibility_was_chosen_by_player &&
                profile_discoverable_via_google_account == other.profile_discoverable_via_google_account &&
                gamer_tag_is_explicitly_set == other.gamer_tag_is_explicitly_set &&
                stock_gamer_avatar_url == other.stock_gamer_avatar_url &&
                always_auto_sign_in == other.always_auto_sign_in &&
                auto_sign_in == other.auto_sign_in &&
                games_lite_player_stats_enabled == other.games_lite_player_stats_enabled &&
                friends_list_visibility == other.friends_list_visibility &&
                play_together_status == other.play_together_status &&
                gamer_tag_source == other.gamer_tag_source
    }

    // Folds the unknown bytes and then each field into the result, multiplying by 37 at every step
    // in declaration order. The result is cached in the hashCode property inherited from Message,
    // which only works because every property here is a val.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero also serves as the not-yet-computed marker. A message whose hash happens to come
        // out as 0 is recomputed on every call; the value stays correct and only the caching is
        // lost.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A Boolean hashes as in Java, 1231 for true and 1237 for false, while null
            // contributes 0. For example, a true profile_visible adds 1231 after the running total
            // is multiplied by 37, so absent and present fields hash differently.
            result = result * 37 + (profile_visible?.hashCode() ?: 0)
            result = result * 37 + (gamer_tag?.hashCode() ?: 0)
            result = result * 37 + (profile_visibility_was_chosen_by_player?.hashCode() ?: 0)
            result = result * 37 + (profile_discoverable_via_google_account?.hashCode() ?: 0)
            result = result * 37 + (gamer_tag_is_explicitly_set?.hashCode() ?: 0)
            result = result * 37 + (stock_gamer_avatar_url?.hashCode() ?: 0)
            result = result * 37 + (always_auto_sign_in?.hashCode() ?: 0)
            result = result * 37 + (auto_sign_in?.hashCode() ?: 0)
            result = result * 37 + (games_lite_player_stats_enabled?.hashCode() ?: 0)
            // Int fields are added as their raw value, which equals their Java hash code, and null
            // again contributes 0.
            result = result * 37 + (friends_list_visibility ?: 0)
            result = result * 37 + (play_together_status ?: 0)
            result = result * 37 + (gamer_tag_source ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in declaration order. For example, a message with just
    // profile_visible = true and auto_sign_in = false prints as
    // ProfileSettings{profile_visible=true, auto_sign_in=false}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (profile_visible != null) result += "profile_visible=${profile_visible}"
        // String fields go through sanitize, which escapes characters such as commas and braces.
        // Without it, a value could be mistaken for the separators or the closing brace of this
        // output.
        if (gamer_tag != null) result += "gamer_tag=${sanitize(gamer_tag)}"
        if (profile_visibility_was_chosen_by_player != null) {
            result += "profile_visibility_was_chosen_by_player=${profile_visibility_was_chosen_by_player}"
        }
        if (profile_discoverable_via_google_account != null) {
            result += "profile_discoverable_via_google_account=${profile_discoverable_via_google_account}"
        }
        if (gamer_tag_is_explicitly_set != null) {
            result += "gamer_tag_is_explicitly_set=${gamer_tag_is_explicitly_set}"
        }
        if (stock_gamer_avatar_url != null) {
            result += "stock_gamer_avatar_url=${sanitize(stock_gamer_avatar_url)}"
        }
        if (always_auto_sign_in != null) result += "always_auto_sign_in=${always_auto_sign_in}"
        if (auto_sign_in != null) result += "auto_sign_in=${auto_sign_in}"
        if (games_lite_player_stats_enabled != null) {
            result += "games_lite_player_stats_enabled=${games_lite_player_stats_enabled}"
        }
        if (friends_list_visibility != null) result += "friends_list_visibility=${friends_list_visibility}"
        if (play_together_status != null) result += "play_together_status=${play_together_status}"
        if (gamer_tag_source != null) result += "gamer_tag_source=${gamer_tag_source}"
        // joinToString adds the prefix and postfix even around an empty list, so a message with no
        // fields set prints as ProfileSettings{}.
        return result.joinToString(prefix = "ProfileSettings{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which each omitted argument keeps this instance's value. Pass null
    // explicitly to clear a field. unknownFields is carried over unless it is replaced, which is
    // exactly what redact uses to drop only those bytes.
    fun copy(
        profile_visible: Boolean? = this.profile_visible,
        gamer_tag: String? = this.gamer_tag,
        profile_visibility_was_chosen_by_player: Boolean? =
            this.profile_visibility_was_chosen_by_player,
        profile_discoverable_via_google_account: Boolean? =
            this.profile_discoverable_via_google_account,
        gamer_tag_is_explicitly_set: Boolean? = this.gamer_tag_is_explicitly_set,
        stock_gamer_avatar_url: String? = this.stock_gamer_avatar_url,
        always_auto_sign_in: Boolean? = this.always_auto_sign_in,
        auto_sign_in: Boolean? = this.auto_sign_in,
        games_lite_player_stats_enabled: Boolean? = this.games_lite_player_stats_enabled,
        friends_list_visibility: Int? = this.friends_list_visibility,
        play_together_status: Int? = this.play_together_status,
        gamer_tag_source: Int? = this.gamer_tag_source,
        unknownFields: ByteString = this.unknownFields
    ): ProfileSettings = ProfileSettings(
        profile_visible,
        gamer_tag,
        profile_visibility_was_chosen_by_player,
        profile_discoverable_via_google_account,
        gamer_tag_is_explicitly_set,
        stock_gamer_avatar_url,
        always_auto_sign_in,
        auto_sign_in,
        games_lite_player_stats_enabled,
        friends_list_visibility,
        play_together_status,
        gamer_tag_source,
        unknownFields
    )

    // Mutable counterpart of the message. Each fluent setter returns the same Builder so calls can
    // be chained, and every field starts as null so unset ones stay absent after build.
    class Builder : Message.Builder<ProfileSettings, Builder>() {
        @JvmField var profile_visible: Boolean? = null
        @JvmField var gamer_tag: String? = null
        @JvmField var profile_visibility_was_chosen_by_player: Boolean? = null
        @JvmField var profile_discoverable_via_google_account: Boolean? = null
        @JvmField var gamer_tag_is_explicitly_set: Boolean? = null
        @JvmField var stock_gamer_avatar_url: String? = null
        @JvmField var always_auto_sign_in: Boolean? = null
        @JvmField var auto_sign_in: Boolean? = null
        @JvmField var games_lite_player_stats_enabled: Boolean? = null
        @JvmField var friends_list_visibility: Int? = null
        @JvmField var play_together_status: Int? = null
        @JvmField var gamer_tag_source: Int? = null

        // Each setter accepts null, which clears the field so it is left out of the encoded
        // output.
        fun profile_visible(profile_visible: Boolean?) = apply { this.profile_visible = profile_visible }
        fun gamer_tag(gamer_tag: String?) = apply { this.gamer_tag = gamer_tag }
        fun profile_visibility_was_chosen_by_player(profile_visibility_was_chosen_by_player: Boolean?) =
            apply { this.profile_visibility_was_chosen_by_player = profile_visibility_was_chosen_by_player }
        fun profile_discoverable_via_google_account(profile_discoverable_via_google_account: Boolean?) =
            apply { this.profile_discoverable_via_google_account = profile_discoverable_via_google_account }
        fun gamer_tag_is_explicitly_set(gamer_tag_is_explicitly_set: Boolean?) =
            apply { this.gamer_tag_is_explicitly_set = gamer_tag_is_explicitly_set }
        fun stock_gamer_avatar_url(stock_gamer_avatar_url: String?) =
            apply { this.stock_gamer_avatar_url = stock_gamer_avatar_url }
        fun always_auto_sign_in(always_auto_sign_in: Boolean?) =
            apply { this.always_auto_sign_in = always_auto_sign_in }
        fun auto_sign_in(auto_sign_in: Boolean?) = apply { this.auto_sign_in = auto_sign_in }
        fun games_lite_player_stats_enabled(games_lite_player_stats_enabled: Boolean?) =
            apply { this.games_lite_player_stats_enabled = games_lite_player_stats_enabled }
        fun friends_list_visibility(friends_list_visibility: Int?) =
            apply { this.friends_list_visibility = friends_list_visibility }
        fun play_together_status(play_together_status: Int?) =
            apply { this.play_together_status = play_together_status }
        fun gamer_tag_source(gamer_tag_source: Int?) = apply { this.gamer_tag_source = gamer_tag_source }

        // Reads the current field values without resetting them, so one Builder can produce
        // several equal messages. buildUnknownFields returns whatever bytes were added through
        // addUnknownFields, or empty if none were.
        override fun build() = ProfileSettings(
            profile_visible = profile_visible,
            gamer_tag = gamer_tag,
            profile_visibility_was_chosen_by_player = profile_visibility_was_chosen_by_player,
            profile_discoverable_via_google_account = profile_discoverable_via_google_account,
            gamer_tag_is_explicitly_set = gamer_tag_is_explicitly_set,
            stock_gamer_avatar_url = stock_gamer_avatar_url,
            always_auto_sign_in = always_auto_sign_in,
            auto_sign_in = auto_sign_in,
            games_lite_player_stats_enabled = games_lite_player_stats_enabled,
            friends_list_visibility = friends_list_visibility,
            play_together_status = play_together_status,
            gamer_tag_source = gamer_tag_source,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Codec shared by every instance and passed to the Message superclass. LENGTH_DELIMITED
         * means that when this message sits inside another, it is written as a length-prefixed
         * block. PROTO_2 gives every field presence, so null is written as nothing rather than as
         * a default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProfileSettings> =
            object : ProtoAdapter<ProfileSettings>(
                FieldEncoding.LENGTH_DELIMITED,
                ProfileSettings::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.ProfileSettings",
                Syntax.PROTO_2,
                null,
                "games.proto"
            ) {
                // Sums each field's tagged size, with a null field contributing 0 bytes. The sum
                // must agree byte for byte with what encode writes, because an enclosing message
                // uses it as the length prefix. Tags up to 15 need a one-byte key, while tags 19
                // to 24 need two.
                override fun encodedSize(value: ProfileSettings) =
                    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.profile_visible) +
                            ProtoAdapter.STRING.encodedSizeWithTag(4, value.gamer_tag) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.profile_visibility_was_chosen_by_player) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.profile_discoverable_via_google_account) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.gamer_tag_is_explicitly_set) +
                            ProtoAdapter.STRING.encodedSizeWithTag(8, value.stock_gamer_avatar_url) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(11, value.always_auto_sign_in) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(13, value.auto_sign_in) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(19, value.games_lite_player_stats_enabled) +
                            ProtoAdapter.INT32.encodedSizeWithTag(22, value.friends_list_visibility) +
                            ProtoAdapter.INT32.encodedSizeWithTag(23, value.play_together_status) +
                            ProtoAdapter.INT32.encodedSizeWithTag(24, value.gamer_tag_source) +
                            value.unknownFields.size

                // Writes the fields in ascending tag order and appends the unknown bytes last.
                // encodeWithTag skips null values, so absent fields never appear on the wire,
                // while an explicit false or 0 is still written.
                override fun encode(writer: ProtoWriter, value: ProfileSettings) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.profile_visible)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gamer_tag)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.profile_visibility_was_chosen_by_player)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.profile_discoverable_via_google_account)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.gamer_tag_is_explicitly_set)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.stock_gamer_avatar_url)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.always_auto_sign_in)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.auto_sign_in)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.games_lite_player_stats_enabled)
                    ProtoAdapter.INT32.encodeWithTag(writer, 22, value.friends_list_visibility)
                    ProtoAdapter.INT32.encodeWithTag(writer, 23, value.play_together_status)
                    ProtoAdapter.INT32.encodeWithTag(writer, 24, value.gamer_tag_source)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end toward the front, so these
                // steps run in the opposite order to the forward encode. The resulting bytes are
                // identical to the forward encode: tag 3 comes first and the unknown bytes come
                // last.
                override fun encode(writer: ReverseProtoWriter, value: ProfileSettings) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 24, value.gamer_tag_source)
                    ProtoAdapter.INT32.encodeWithTag(writer, 23, value.play_together_status)
                    ProtoAdapter.INT32.encodeWithTag(writer, 22, value.friends_list_visibility)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.games_lite_player_stats_enabled)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.auto_sign_in)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.always_auto_sign_in)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.stock_gamer_avatar_url)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.gamer_tag_is_explicitly_set)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.profile_discoverable_via_google_account)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.profile_visibility_was_chosen_by_player)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gamer_tag)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.profile_visible)
                }

                // Starts every field as null so that tags missing from the input stay absent. If a
                // tag appears more than once, the later value overwrites the earlier one, as
                // proto2 specifies for singular fields.
                override fun decode(reader: ProtoReader): ProfileSettings {
                    var profile_visible: Boolean? = null
                    var gamer_tag: String? = null
                    var profile_visibility_was_chosen_by_player: Boolean? = null
                    var profile_discoverable_via_google_account: Boolean? = null
                    var gamer_tag_is_explicitly_set: Boolean? = null
                    var stock_gamer_avatar_url: String? = null
                    var always_auto_sign_in: Boolean? = null
                    var auto_sign_in: Boolean? = null
                    var games_lite_player_stats_enabled: Boolean? = null
                    var friends_list_visibility: Int? = null
                    var play_together_status: Int? = null
                    var gamer_tag_source: Int? = null
                    // forEachTag loops until the end of the current message and returns the bytes
                    // collected by readUnknownField. Unrecognized tags are therefore kept rather
                    // than discarded, and they are written out again on encode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            3 -> profile_visible = ProtoAdapter.BOOL.decode(reader)
                            4 -> gamer_tag = ProtoAdapter.STRING.decode(reader)
                            5 -> profile_visibility_was_chosen_by_player =
                                ProtoAdapter.BOOL.decode(reader)
                            6 -> profile_discoverable_via_google_account =
                                ProtoAdapter.BOOL.decode(reader)
                            7 -> gamer_tag_is_explicitly_set =
                                ProtoAdapter.BOOL.decode(reader)
                            8 -> stock_gamer_avatar_url = ProtoAdapter.STRING.decode(reader)
                            11 -> always_auto_sign_in = ProtoAdapter.BOOL.decode(reader)
                            13 -> auto_sign_in = ProtoAdapter.BOOL.decode(reader)
                            19 -> games_lite_player_stats_enabled =
                                ProtoAdapter.BOOL.decode(reader)
                            // INT32 values are read as varints and narrowed to Int, so the
                            // ten-byte form of a negative number decodes back to the original
                            // negative value.
                            22 -> friends_list_visibility = ProtoAdapter.INT32.decode(reader)
                            23 -> play_together_status = ProtoAdapter.INT32.decode(reader)
                            24 -> gamer_tag_source = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the message directly rather than through a Builder. No field is
                    // required, so empty input yields a message whose fields are all null.
                    return ProfileSettings(
                        profile_visible = profile_visible,
                        gamer_tag = gamer_tag,
                        profile_visibility_was_chosen_by_player =
                            profile_visibility_was_chosen_by_player,
                        profile_discoverable_via_google_account =
                            profile_discoverable_via_google_account,
                        gamer_tag_is_explicitly_set = gamer_tag_is_explicitly_set,
                        stock_gamer_avatar_url = stock_gamer_avatar_url,
                        always_auto_sign_in = always_auto_sign_in,
                        auto_sign_in = auto_sign_in,
                        games_lite_player_stats_enabled = games_lite_player_stats_enabled,
                        friends_list_visibility = friends_list_visibility,
                        play_together_status = play_together_status,
                        gamer_tag_source = gamer_tag_source,
                        unknownFields = unknownFields
                    )
                }

                // Clears only the unknown bytes. No field here is marked as redacted, so every
                // known value, including gamer_tag and stock_gamer_avatar_url, survives redaction.
                override fun redact(value: ProfileSettings) = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Lets callers write ProfileSettings.build { gamer_tag = "x"; auto_sign_in = true }. The
         * block runs on a new Builder, which is then built.
         */
        inline fun build(body: Builder.() -> Unit): ProfileSettings = Builder().apply(body).build()

        /**
         * Pins the Java serialization version of this class, so serialized forms stay compatible
         * as long as the value is not changed.
         */
        private const val serialVersionUID: Long = 0L
    }
}

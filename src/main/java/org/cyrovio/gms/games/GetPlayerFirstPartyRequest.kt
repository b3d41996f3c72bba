/*
 * Defines a proto2 request message with two optional strings, locale (tag 1) and player_id (tag
 * 2), and keeps any unrecognized wire bytes in unknownFields. The companion ADAPTER does all wire
 * work: decode gathers tags into locals and builds an immutable instance, while encode and
 * encodedSize handle the set fields and then the kept unknown bytes. A changed instance comes from
 * copy or from a Builder; newBuilder seeds a Builder from an existing message, unknown bytes
 * included.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetPlayerFirstPartyRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val locale: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val player_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPlayerFirstPartyRequest, GetPlayerFirstPartyRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.locale = locale
        builder.player_id = player_id
        // Carrying the unknown bytes over means a decode, edit, encode round trip still emits tags
        // this class does not know.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPlayerFirstPartyRequest) return false
        // Unknown bytes count toward equality, so two requests with the same locale and player_id
        // but different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (locale != other.locale) return false
        if (player_id != other.player_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash, so swapping the
            // locale and player_id values changes the result; null fields add 0.
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (player_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a request with only locale "en" prints as
        // GetPlayerFirstPartyRequest{locale=en}.
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (player_id != null) result += """player_id=${sanitize(player_id)}"""
        return result.joinToString(prefix = "GetPlayerFirstPartyRequest{", separator = ", ",
                postfix = "}")
    }

    fun copy(
        locale: String? = this.locale,
        player_id: String? = this.player_id,
        unknownFields: ByteString = this.unknownFields
    ): GetPlayerFirstPartyRequest = GetPlayerFirstPartyRequest(locale, player_id, unknownFields)

    class Builder : Message.Builder<GetPlayerFirstPartyRequest, Builder>() {
        @JvmField
        var locale: String? = null

        @JvmField
        var player_id: String? = null

        fun locale(locale: String?): Builder {
            this.locale = locale
            return this
        }

        fun player_id(player_id: String?): Builder {
            this.player_id = player_id
            return this
        }

        override fun build(): GetPlayerFirstPartyRequest = GetPlayerFirstPartyRequest(locale, player_id, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetPlayerFirstPartyRequest> = object : ProtoAdapter<GetPlayerFirstPartyRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetPlayerFirstPartyRequest::class, 
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.GetPlayerFirstPartyRequest", 
            Syntax.PROTO_2, 
            null, 
            "games.proto"
        ) {
            override fun encodedSize(value: GetPlayerFirstPartyRequest): Int {
                var size = value.unknownFields.size
                // Null values add 0; locale "en" adds 4 bytes: one key byte for tag 1, one length
                // byte and two UTF-8 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.player_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPlayerFirstPartyRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.player_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these calls run in the opposite
            // order to the forward encode and still yield tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GetPlayerFirstPartyRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.player_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
            }

            override fun decode(reader: ProtoReader): GetPlayerFirstPartyRequest {
                var locale: String? = null
                var player_id: String? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField; a repeated
                // tag keeps its last value, and an absent tag leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> locale = ProtoAdapter.STRING.decode(reader)
                        2 -> player_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPlayerFirstPartyRequest(
                    locale = locale,
                    player_id = player_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction only drops the unknown bytes and leaves
            // locale and player_id as they are.
            override fun redact(value: GetPlayerFirstPartyRequest): GetPlayerFirstPartyRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a fresh Builder and builds the result, e.g. build { locale = "en"
         * }.
         */
        fun build(body: Builder.() -> Unit): GetPlayerFirstPartyRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds a response with an optional kind string, an optional 32-bit status and an optional
 * player_id string, and converts it to and from protobuf bytes through the companion ADAPTER. The
 * fields use tags 1, 2 and 4. Any other tag found on the wire, including 3, is kept in
 * unknownFields and written back out unchanged after the known fields. Builder, copy and
 * newBuilder move values between the immutable message and its mutable form, and carry
 * unknownFields with them each time.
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

class UpdateProfileSettingsFirstPartyResponse(
        @field:WireField(
                tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0,
        ) val kind: String? = null,
        @field:WireField(
                tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1,
        ) val status: Int? = null,
        @field:WireField(
                tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2,
        ) val player_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateProfileSettingsFirstPartyResponse, UpdateProfileSettingsFirstPartyResponse.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.kind = kind
        builder.status = status
        builder.player_id = player_id
        // Carrying the unknown bytes over means a response rebuilt from this builder re-encodes
        // tags it does not recognise.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateProfileSettingsFirstPartyResponse) return false
        // Unrecognised bytes are compared too, so responses that match on kind, status and
        // player_id can still be unequal.
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (status != other.status) return false
        if (player_id != other.player_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the Message field hashCode, with 0 meaning not yet computed; a
        // hash that really equals 0 is therefore worked out again on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (kind?.hashCode() ?: 0)
            // Integer's hashCode is the value itself, so a status of 5 adds 5 here after the
            // running total is multiplied by 37.
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (player_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (kind != null) result += """kind=${sanitize(kind)}"""
        // status prints as a plain number, while the two strings pass through sanitize; null
        // fields are left out entirely.
        if (status != null) result += """status=$status"""
        if (player_id != null) result += """player_id=${sanitize(player_id)}"""
        return result.joinToString(prefix = "UpdateProfileSettingsFirstPartyResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is not given keeps its current value, unknownFields included.
     */
    fun copy(
            kind: String? = this.kind,
            status: Int? = this.status,
            player_id: String? = this.player_id,
            unknownFields: ByteString = this.unknownFields
    ): UpdateProfileSettingsFirstPartyResponse = UpdateProfileSettingsFirstPartyResponse(kind, status, player_id, unknownFields)

    class Builder : Message.Builder<UpdateProfileSettingsFirstPartyResponse, Builder>() {
        @JvmField
        var kind: String? = null

        @JvmField
        var status: Int? = null

        @JvmField
        var player_id: String? = null

        fun kind(kind: String?): Builder {
            this.kind = kind
            return this
        }

        fun status(status: Int?): Builder {
            this.status = status
            return this
        }

        fun player_id(player_id: String?): Builder {
            this.player_id = player_id
            return this
        }

        override fun build(): UpdateProfileSettingsFirstPartyResponse = UpdateProfileSettingsFirstPartyResponse(
                kind = kind,
                status = status,
                player_id = player_id,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateProfileSettingsFirstPartyResponse> = object : ProtoAdapter<UpdateProfileSettingsFirstPartyResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                UpdateProfileSettingsFirstPartyResponse::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.UpdateProfileSettingsFirstPartyResponse",
                Syntax.PROTO_2,
                null,
                "games.proto"
        ) {
            // A null field adds nothing. Status 5 costs 2 bytes, 1 for the key and 1 for the
            // varint. Status -1 costs 11 bytes, because a negative int32 is written as a 10-byte
            // varint.
            override fun encodedSize(value: UpdateProfileSettingsFirstPartyResponse): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.kind) +
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.status) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.player_id) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UpdateProfileSettingsFirstPartyResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.player_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so the unknown bytes go first and
            // tag 1 goes last; this gives the same byte order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: UpdateProfileSettingsFirstPartyResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.player_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
            }

            override fun decode(reader: ProtoReader): UpdateProfileSettingsFirstPartyResponse {
                var kind: String? = null
                var status: Int? = null
                var player_id: String? = null
                // forEachTag keeps reading until the message ends; its return value is the bytes
                // that readUnknownField collected for tags this when does not handle.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> kind = ProtoAdapter.STRING.decode(reader)
                        // If a tag appears more than once, each later value replaces the earlier
                        // one, so only the last status read is kept.
                        2 -> status = ProtoAdapter.INT32.decode(reader)
                        4 -> player_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateProfileSettingsFirstPartyResponse(
                        kind = kind,
                        status = status,
                        player_id = player_id,
                        unknownFields = unknownFields
                )
            }

            // Redaction only empties unknownFields; kind, status and player_id stay as they are.
            override fun redact(value: UpdateProfileSettingsFirstPartyResponse): UpdateProfileSettingsFirstPartyResponse = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder, as in build { status = 0 }, and returns the result
         * of build().
         */
        fun build(body: Builder.() -> Unit): UpdateProfileSettingsFirstPartyResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Defines the proto2 response message paired with the request, holding an optional string kind
 * (tag 1) and an optional opaque byte payload player_data (tag 2), plus unrecognized wire bytes in
 * unknownFields. The companion ADAPTER decodes tags into locals and builds an immutable instance;
 * encode and encodedSize write the set fields and then the kept unknown bytes. player_data is
 * carried as raw bytes and is not parsed here.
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

class GetPlayerFirstPartyResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val kind: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    val player_data: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPlayerFirstPartyResponse, GetPlayerFirstPartyResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.kind = kind
        builder.player_data = player_data
        // Copying unknownFields into the builder keeps tags this class does not know through a
        // rebuild.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPlayerFirstPartyResponse) return false
        // Byte content of unknownFields and player_data is compared by value, so equal payloads in
        // different ByteString instances still match.
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (player_data != other.player_data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The cached hash uses 0 as "not computed", so a message hashing to 0 is recomputed each
        // time; null fields add 0 after each multiply by 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (kind?.hashCode() ?: 0)
            result = result * 37 + (player_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (kind != null) result += """kind=${sanitize(kind)}"""
        // Unlike kind, the bytes are not passed through sanitize and print through ByteString's
        // own toString.
        if (player_data != null) result += """player_data=$player_data"""
        return result.joinToString(prefix = "GetPlayerFirstPartyResponse{", separator = ", ",
                postfix = "}")
    }

    fun copy(
        kind: String? = this.kind,
        player_data: ByteString? = this.player_data,
        unknownFields: ByteString = this.unknownFields
    ): GetPlayerFirstPartyResponse = GetPlayerFirstPartyResponse(kind, player_data, unknownFields)

    class Builder : Message.Builder<GetPlayerFirstPartyResponse, Builder>() {
        @JvmField
        var kind: String? = null

        @JvmField
        var player_data: ByteString? = null

        fun kind(kind: String?): Builder {
            this.kind = kind
            return this
        }

        fun player_data(player_data: ByteString?): Builder {
            this.player_data = player_data
            return this
        }

        override fun build(): GetPlayerFirstPartyResponse = GetPlayerFirstPartyResponse(kind, player_data, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetPlayerFirstPartyResponse> = object : ProtoAdapter<GetPlayerFirstPartyResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetPlayerFirstPartyResponse::class, 
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.GetPlayerFirstPartyResponse", 
            Syntax.PROTO_2, 
            null, 
            "games.proto"
        ) {
            override fun encodedSize(value: GetPlayerFirstPartyResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.kind)
                // Null player_data adds nothing; a 3-byte payload adds 5: one key byte for tag 2,
                // one length byte and the 3 bytes.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.player_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPlayerFirstPartyResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.player_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown bytes go first and tag 1
            // last, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetPlayerFirstPartyResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.player_data)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
            }

            override fun decode(reader: ProtoReader): GetPlayerFirstPartyResponse {
                var kind: String? = null
                var player_data: ByteString? = null
                // An absent tag leaves its field null, a repeated tag keeps its last value, and
                // any other tag number is kept in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> kind = ProtoAdapter.STRING.decode(reader)
                        2 -> player_data = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPlayerFirstPartyResponse(
                    kind = kind,
                    player_data = player_data,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so both kind and player_data stay in the redacted copy;
            // only the unknown bytes are cleared.
            override fun redact(value: GetPlayerFirstPartyResponse): GetPlayerFirstPartyResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a new Builder, e.g. build { kind = "x"; player_data = bytes }, then
         * builds the immutable message.
         */
        fun build(body: Builder.() -> Unit): GetPlayerFirstPartyResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

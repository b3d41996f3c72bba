/*
 * Represents a protobuf message with one optional int32 field, status, under tag 1, and keeps any
 * unrecognised fields as raw bytes so they survive a round trip. The companion ADAPTER does all
 * wire work, covering size, forward and reverse encoding, decoding and redaction, and is handed to
 * the Message base class with the unknown bytes. Builder collects values mutably, and build()
 * turns them into an immutable instance. newBuilder and copy go the other way, starting from an
 * existing message.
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
import okio.ByteString

class CheckGamerTagFirstPartyResponse(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
        val status: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckGamerTagFirstPartyResponse, CheckGamerTagFirstPartyResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.status = status
        // Handing the unknown bytes to the builder lets build() reattach them through
        // buildUnknownFields, so they are kept through newBuilder().build().
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckGamerTagFirstPartyResponse) return false
        // Unknown bytes take part in equality, so two messages with the same status but different
        // unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and 0 means not yet computed, so a message whose hash
        // really is 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null status counts as 0 here, so status null and status 0 hash alike even though
            // equals tells them apart.
            result = result * 37 + (status ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null status is left out, so an empty message prints as
        // CheckGamerTagFirstPartyResponse{}.
        if (status != null) result += """status=$status"""
        return result.joinToString(prefix = "CheckGamerTagFirstPartyResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
            status: Int? = this.status,
            unknownFields: ByteString = this.unknownFields
    ): CheckGamerTagFirstPartyResponse = CheckGamerTagFirstPartyResponse(status, unknownFields)

    class Builder : Message.Builder<CheckGamerTagFirstPartyResponse, Builder>() {
        @JvmField
        var status: Int? = null

        fun status(status: Int?): Builder {
            this.status = status
            return this
        }

        override fun build(): CheckGamerTagFirstPartyResponse = CheckGamerTagFirstPartyResponse(
                status = status,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckGamerTagFirstPartyResponse> = object : ProtoAdapter<CheckGamerTagFirstPartyResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                CheckGamerTagFirstPartyResponse::class, 
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.CheckGamerTagFirstPartyResponse", 
                Syntax.PROTO_2, 
                null, 
                "games.proto"
        ) {
            override fun encodedSize(value: CheckGamerTagFirstPartyResponse): Int {
                var size = value.unknownFields.size
                // A null status adds nothing to the size because Wire sizes a null value as 0
                // bytes and writes nothing for it.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckGamerTagFirstPartyResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from the end, so unknown bytes are written first
            // to land after field 1, the same order the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: CheckGamerTagFirstPartyResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
            }

            override fun decode(reader: ProtoReader): CheckGamerTagFirstPartyResponse {
                var status: Int? = null
                // forEachTag returns the bytes of every tag sent to readUnknownField. If tag 1
                // appears twice, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> status = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckGamerTagFirstPartyResponse(
                        status = status,
                        unknownFields = unknownFields
                )
            }

            // Redaction keeps status and drops only the unknown bytes.
            override fun redact(value: CheckGamerTagFirstPartyResponse): CheckGamerTagFirstPartyResponse = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * The body lambda runs against a fresh Builder, so fields it never sets stay null.
         */
        fun build(body: Builder.() -> Unit): CheckGamerTagFirstPartyResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

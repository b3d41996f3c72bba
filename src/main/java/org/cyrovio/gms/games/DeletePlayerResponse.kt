/*
 * Models a protocol buffer message that declares no fields of its own, so all it carries is
 * unknown-field bytes kept from decoding. ADAPTER decodes by passing every tag to the reader as
 * unknown, and both encode paths write those bytes back unchanged, so decoding and then encoding
 * reproduces the input. equals, hashCode and copy depend on unknownFields alone, toString ignores
 * it, and redact clears it.
 */
package org.cyrovio.gms.games

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class DeletePlayerResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeletePlayerResponse, DeletePlayerResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown bytes over, so calling build() on the returned builder yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeletePlayerResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed on every call rather than cached, and consistent with equals because both look
     * only at unknownFields.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Prints the same text for every instance, even for two whose unknown bytes differ and which
     * equals treats as unequal.
     */
    override fun toString(): String {
        return "DeletePlayerResponse{}"
    }

    fun copy(unknownFields: ByteString = this.unknownFields) = DeletePlayerResponse(unknownFields)

    class Builder : com.squareup.wire.Message.Builder<DeletePlayerResponse, Builder>() {
        override fun build(): DeletePlayerResponse {
            return DeletePlayerResponse(buildUnknownFields())
        }
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DeletePlayerResponse> = object : ProtoAdapter<DeletePlayerResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            DeletePlayerResponse::class,
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.DeletePlayerResponse",
            Syntax.PROTO_2,
            null,
            "games.proto"
        ) {
            // The size is exactly the unknown bytes, so an instance without them encodes to zero
            // bytes.
            override fun encodedSize(value: DeletePlayerResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeletePlayerResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeletePlayerResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag up to -1, the end-of-message signal, is kept as unknown, and the token
            // from beginMessage must be handed back to endMessageAndGetUnknownFields to collect
            // those bytes.
            override fun decode(reader: ProtoReader): DeletePlayerResponse {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    else reader.readUnknownField(tag)
                }
                return DeletePlayerResponse(
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: DeletePlayerResponse): DeletePlayerResponse {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()

    }
}

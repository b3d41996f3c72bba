/*
 * A proto2 message with no declared fields, so its only content is the unknownFields bytes it
 * keeps. Decoding treats every tag as unknown and encoding writes those bytes back unchanged, so a
 * round trip keeps whatever the sender included. Builder, copy and the companion ADAPTER all pass
 * only unknownFields along.
 */
package org.cyrovio.gms.fmd

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class RemotePayloadResponse(
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RemotePayloadResponse, RemotePayloadResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemotePayloadResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached, and both equality and hashing rest only on the raw unknown bytes.
     * Two decoded responses are therefore equal only when their bytes match.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The unknown bytes are never printed, so every instance shows the same text.
     */
    override fun toString(): String = "RemotePayloadResponse{}"

    fun copy(unknownFields: ByteString = this.unknownFields): RemotePayloadResponse = RemotePayloadResponse(unknownFields)

    class Builder : Message.Builder<RemotePayloadResponse, Builder>() {
        override fun build(): RemotePayloadResponse = RemotePayloadResponse(buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemotePayloadResponse> = object : ProtoAdapter<RemotePayloadResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                RemotePayloadResponse::class,
                "type.googleapis.com/google.internal.fmd.RemotePayloadResponse",
                Syntax.PROTO_2,
                null,
                "fmd/spot.proto"
        ) {
            // The encoded size is just the length of the kept unknown bytes.
            override fun encodedSize(value: RemotePayloadResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemotePayloadResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single write, order does not matter, and the output matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: RemotePayloadResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemotePayloadResponse {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return RemotePayloadResponse(
                        unknownFields = unknownFields
                )
            }

            // Dropping the unknown bytes removes the only content, so every redacted response
            // equals RemotePayloadResponse().
            override fun redact(value: RemotePayloadResponse): RemotePayloadResponse = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): RemotePayloadResponse = Builder().apply(body).build()
    }
}

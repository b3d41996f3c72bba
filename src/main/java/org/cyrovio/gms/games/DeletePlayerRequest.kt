/*
 * Holds a protobuf request message with no declared fields; its only content is unknown-field
 * bytes, which the companion ADAPTER reads, writes and sizes as one block. Decoding and then
 * encoding reproduces those bytes, while redact empties them.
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

class DeletePlayerRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeletePlayerRequest, DeletePlayerRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality rests only on the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeletePlayerRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed on each call from the unknown bytes rather than cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The list stays empty, so the result is always DeletePlayerRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "DeletePlayerRequest{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): DeletePlayerRequest = DeletePlayerRequest(unknownFields)

    class Builder : Message.Builder<DeletePlayerRequest, Builder>() {
        override fun build(): DeletePlayerRequest = DeletePlayerRequest(
            unknownFields = buildUnknownFields()
        )
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeletePlayerRequest> = object : ProtoAdapter<DeletePlayerRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            DeletePlayerRequest::class,
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.DeletePlayerRequest",
            Syntax.PROTO_2,
            null,
            "games.proto"
        ) {
            // No tags are declared, so nothing is added beyond the unknown bytes.
            override fun encodedSize(value: DeletePlayerRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeletePlayerRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Identical to the forward encode, because a single chunk has no order to reverse.
            override fun encode(writer: ReverseProtoWriter, value: DeletePlayerRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Each tag found goes to readUnknownField, so input containing any tags still decodes
            // and keeps them.
            override fun decode(reader: ProtoReader): DeletePlayerRequest {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return DeletePlayerRequest(
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes, giving a message equal to a default-constructed one.
            override fun redact(value: DeletePlayerRequest): DeletePlayerRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder, then builds.
         */
        fun build(body: Builder.() -> Unit): DeletePlayerRequest = Builder().apply(body).build()
    }
}

/*
 * Holds a protobuf message that declares no fields, so its whole content is the unknown-field
 * bytes it was decoded with or given, and converts it through the companion ADAPTER. Equality,
 * hashing, copying and both encode paths act on those bytes alone, and redact turns any instance
 * into an empty one.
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

class DeleteApplicationDataResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteApplicationDataResponse, DeleteApplicationDataResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * With no declared fields, two instances are equal exactly when their unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteApplicationDataResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike the request that has fields; it is the hash of the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always prints DeleteApplicationDataResponse{} because there are no fields to list; unknown
     * bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "DeleteApplicationDataResponse{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): DeleteApplicationDataResponse =
        DeleteApplicationDataResponse(unknownFields)

    class Builder : Message.Builder<DeleteApplicationDataResponse, Builder>() {
        override fun build(): DeleteApplicationDataResponse = DeleteApplicationDataResponse(
            unknownFields = buildUnknownFields()
        )
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteApplicationDataResponse> =
            object : ProtoAdapter<DeleteApplicationDataResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                DeleteApplicationDataResponse::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.DeleteApplicationDataResponse",
                Syntax.PROTO_2,
                null,
                "games.proto"
            ) {
                // The size is the byte count of the unknown fields.
                override fun encodedSize(value: DeleteApplicationDataResponse): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: DeleteApplicationDataResponse) {
                    writer.writeBytes(value.unknownFields)
                }

                // Same as the forward encode, because there is only one chunk to write and so no
                // order to reverse.
                override fun encode(writer: ReverseProtoWriter, value: DeleteApplicationDataResponse) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag read is kept as an unknown field, so decoding drops no data from the
                // input.
                override fun decode(reader: ProtoReader): DeleteApplicationDataResponse {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return DeleteApplicationDataResponse(
                        unknownFields = unknownFields
                    )
                }

                // Returns an empty message, since unknown bytes are all an instance holds.
                override fun redact(value: DeleteApplicationDataResponse): DeleteApplicationDataResponse =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }

        private const val serialVersionUID: Long = 0L

        /**
         * Builder entry point for a lambda; with no fields, the body can only add unknown fields.
         */
        fun build(body: Builder.() -> Unit): DeleteApplicationDataResponse = Builder().apply(body).build()
    }
}

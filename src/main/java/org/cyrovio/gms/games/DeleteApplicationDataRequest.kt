/*
 * Holds a protobuf message with an optional string under tag 1 and an optional 32-bit integer
 * under tag 2, along with the raw bytes of any tags it does not recognise, and converts it to and
 * from the wire format through the companion ADAPTER. Instances are immutable, so changes go
 * through newBuilder or copy, and Builder.build gathers the fields and the buffered unknown bytes
 * into a new instance. The adapter sizes, writes and reads the two tags in step, so a change to a
 * tag must be made in the WireField annotation, encodedSize, both encode overloads and decode
 * together.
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
 * The suppression covers the hashCode arithmetic, which multiplies by 37 and is allowed to wrap.
 */
@Suppress("integer_overflow")
class DeleteApplicationDataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val gameId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val status: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteApplicationDataRequest, DeleteApplicationDataRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over both fields and the unknown bytes, so building without changes gives an object
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.gameId = gameId
        builder.status = status
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two messages with the same gameId and status but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteApplicationDataRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (gameId != other.gameId) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where zero means unset, so a message whose
     * hash comes out as 0 is recomputed on each call. For example, with gameId null and status 5
     * the result is unknownFields.hashCode() times 1369 plus 5, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (gameId?.hashCode() ?: 0)
            result = result * 37 + (status ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a message with neither field set prints as
     * DeleteApplicationDataRequest{}; gameId is passed through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (gameId != null) result += """gameId=${sanitize(gameId)}"""
        if (status != null) result += """status=$status"""
        return result.joinToString(prefix = "DeleteApplicationDataRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        gameId: String? = this.gameId,
        status: Int? = this.status,
        unknownFields: ByteString = this.unknownFields,
    ): DeleteApplicationDataRequest = DeleteApplicationDataRequest(gameId, status, unknownFields)

    class Builder : Message.Builder<DeleteApplicationDataRequest, Builder>() {
        @JvmField
        var gameId: String? = null

        @JvmField
        var status: Int? = null

        fun gameId(gameId: String?): Builder {
            this.gameId = gameId
            return this
        }

        fun status(status: Int?): Builder {
            this.status = status
            return this
        }

        override fun build(): DeleteApplicationDataRequest = DeleteApplicationDataRequest(
            gameId = gameId,
            status = status,
            unknownFields = buildUnknownFields()
        )
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteApplicationDataRequest> = object : ProtoAdapter<DeleteApplicationDataRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            DeleteApplicationDataRequest::class,
            "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.DeleteApplicationDataRequest",
            Syntax.PROTO_2,
            null,
            "games.proto"
        ) {
            override fun encodedSize(value: DeleteApplicationDataRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
                return size
            }

            // Writes tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: DeleteApplicationDataRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the fields are written in the opposite order to
            // produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DeleteApplicationDataRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
            }

            // If a tag repeats, the later value replaces the earlier one; tags other than 1 and 2
            // are kept as unknown bytes, and decoding continues.
            override fun decode(reader: ProtoReader): DeleteApplicationDataRequest {
                var gameId: String? = null
                var status: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gameId = ProtoAdapter.STRING.decode(reader)
                        2 -> status = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteApplicationDataRequest(
                    gameId = gameId,
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; gameId and status are kept because neither
            // WireField is marked as redacted.
            override fun redact(value: DeleteApplicationDataRequest): DeleteApplicationDataRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller set builder fields inside a lambda and returns the built message.
         */
        fun build(body: Builder.() -> Unit): DeleteApplicationDataRequest = Builder().apply(body).build()
    }
}

/*
 * Holds a protobuf message with an optional int32 at tag 2 and an optional string at tag 4, and
 * converts it to and from wire bytes through the Wire runtime. The companion ADAPTER does all
 * sizing, encoding and decoding, and the Message base class sends its own encode calls to it.
 * Builder and copy() make new immutable instances. Bytes under tags the adapter does not know are
 * kept through decode, equality and re-encoding.
 */
package org.cyrovio.gms.family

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
import java.io.IOException

class ReAuthProofTokensRequest(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val type: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    @JvmField
    val password: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReAuthProofTokensRequest, ReAuthProofTokensRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with every field, including the unknown bytes, so calling build() on an
     * untouched builder gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.password = password
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReAuthProofTokensRequest) return false
        // Unknown bytes count toward equality, so two messages with the same type and password but
        // different unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (password != other.password) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache lives in the Message base class, where 0 means not yet computed; a message
        // whose hash really is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (password?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += "type=$type"
        // Null fields are left out, so an empty message prints as ReAuthProofTokensRequest{}; the
        // password passes through Wire's sanitize before it is joined.
        if (password != null) result += """password=${sanitize(password)}"""
        return result.joinToString(prefix = "ReAuthProofTokensRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: Int? = this.type,
        password: String? = this.password,
        unknownFields: ByteString = this.unknownFields,
    ): ReAuthProofTokensRequest = ReAuthProofTokensRequest(type, password, unknownFields)

    class Builder : Message.Builder<ReAuthProofTokensRequest, Builder>() {
        @JvmField
        var type: Int? = null

        @JvmField
        var password: String? = null

        fun type(type: Int?): Builder {
            this.type = type
            return this
        }

        fun password(password: String?): Builder {
            this.password = password
            return this
        }

        override fun build(): ReAuthProofTokensRequest = ReAuthProofTokensRequest(
            type = type,
            password = password,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReAuthProofTokensRequest> = object : ProtoAdapter<ReAuthProofTokensRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReAuthProofTokensRequest::class, 
            "type.googleapis.com/google.familymanagement.v1.ReAuthProofTokensRequest", 
            Syntax.PROTO_2, 
            null, 
            "familymanagement.proto"
        ) {
            // Null fields add nothing. Example with no unknown bytes: type=1 costs a one-byte key
            // plus a one-byte varint, and password "ab" costs a key, a one-byte length and two
            // bytes, for a total of 6. A negative type takes a ten-byte varint, as protobuf int32
            // encoding requires.
            override fun encodedSize(value: ReAuthProofTokensRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.password)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ReAuthProofTokensRequest) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ReAuthProofTokensRequest) {
                // The reverse writer fills its buffer from the end, so it writes the unknown bytes
                // first and tag 4 before tag 2 to produce the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ReAuthProofTokensRequest {
                var type: Int? = null
                var password: String? = null
                // forEachTag gathers the bytes of every unhandled tag into the returned
                // ByteString; if a known tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        4 -> password = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReAuthProofTokensRequest(
                    type = type,
                    password = password,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes dropped and both known fields kept as they
            // are.
            override fun redact(value: ReAuthProofTokensRequest): ReAuthProofTokensRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write ReAuthProofTokensRequest.build { type = 1 } instead of chaining
         * setters.
         */
        inline fun build(block: Builder.() -> Unit): ReAuthProofTokensRequest = Builder().apply(block).build()
    }
}

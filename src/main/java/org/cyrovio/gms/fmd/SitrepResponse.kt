/*
 * Models a protobuf message with no declared fields, so everything it receives is held as raw
 * unknown-field bytes and written back unchanged. The companion ADAPTER decodes by collecting
 * every tag as unknown and encodes by writing those same bytes. Because those bytes are the only
 * state, equality, hashing, copying and redaction all work on them alone.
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

public class SitrepResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SitrepResponse, SitrepResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().apply {
        addUnknownFields(unknownFields)
    }

    /**
     * With no declared fields, two instances are equal exactly when their stored unknown bytes
     * match, so decoding the same input twice gives equal messages.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SitrepResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed from the bytes on every call; nothing is cached in the base class's hashCode
     * slot.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always returns the same fixed text, so unknown bytes never appear in logs.
     */
    override fun toString(): String {
        return "SitrepResponse{}"
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): SitrepResponse =
        SitrepResponse(unknownFields)

    public class Builder : Message.Builder<SitrepResponse, Builder>() {
        override fun build(): SitrepResponse {
            return SitrepResponse(
                unknownFields = buildUnknownFields()
            )
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SitrepResponse> = object :
                ProtoAdapter<SitrepResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            SitrepResponse::class,
            "type.googleapis.com/google.internal.fmd.SitrepResponse",
            Syntax.PROTO_2,
            null,
            "fmd/spot.proto"
        ) {
            // The encoded size is just the length of the stored bytes, for example 5 stored bytes
            // gives 5. It must match what encode writes, because an enclosing message uses this
            // size as its length prefix.
            override fun encodedSize(`value`: SitrepResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SitrepResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // A single write, so the back-to-front order of this writer has no effect here.
            override fun encode(writer: ReverseProtoWriter, `value`: SitrepResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Every field read goes to readUnknownField, and nextTag returns -1 at the end of this
            // message's bytes.
            override fun decode(reader: ProtoReader): SitrepResponse {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back to close this nesting level and
                // collect the bytes gathered since then.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return SitrepResponse(
                    unknownFields = unknownFields
                )
            }

            // Clearing the bytes empties the message, so a redacted instance encodes to zero
            // bytes.
            override fun redact(`value`: SitrepResponse): SitrepResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and then builds it.
         */
        @JvmSynthetic
        public inline fun build(body: Builder.() -> Unit): SitrepResponse = Builder().apply(body).build()
    }
}

/*
 * Represents a protobuf message with no declared fields, so its whole content is whatever bytes it
 * carries as unknown fields. The companion ADAPTER copies those bytes straight through on encode
 * and collects every tag it reads into unknownFields on decode. An empty input therefore yields an
 * instance with empty unknown fields. Builder, newBuilder and copy only move the unknown bytes
 * around.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A request to initially use a security domain.
 */
class InitialEnrollmentRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<InitialEnrollmentRequest, InitialEnrollmentRequest.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitialEnrollmentRequest) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Unlike the messages with fields, this hash is not cached. It is just the hash of the unknown
     * bytes, which matches equals comparing only those bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        val builder = StringBuilder()
        // The builder is empty, so replace clamps its end index to zero. The result is the type
        // name followed by empty braces, whatever unknown fields are held.
        return builder.replace(0, 2, "InitialEnrollmentRequest{").append('}').toString()
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): InitialEnrollmentRequest = InitialEnrollmentRequest(unknownFields)

    public class Builder : Message.Builder<InitialEnrollmentRequest, Builder>() {
        public override fun build(): InitialEnrollmentRequest = InitialEnrollmentRequest(buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InitialEnrollmentRequest> = object :
                ProtoAdapter<InitialEnrollmentRequest>(FieldEncoding.LENGTH_DELIMITED, InitialEnrollmentRequest::class, 
                "type.googleapis.com/org.cyrovio.gms.auth.folsom.InitialEnrollmentRequest", Syntax.PROTO_2, null, "folsomkeystore.proto"
                ) {
            // The encoded size equals the number of retained unknown bytes, since nothing else is
            // written.
            public override fun encodedSize(value: InitialEnrollmentRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: InitialEnrollmentRequest) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: InitialEnrollmentRequest) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): InitialEnrollmentRequest {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // Every tag before the end marker is unknown here, so each field is read and
                    // kept rather than interpreted.
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return InitialEnrollmentRequest(unknownFields)
            }

            // Redaction leaves an empty message, since the unknown bytes are its only content.
            public override fun redact(`value`: InitialEnrollmentRequest): InitialEnrollmentRequest = value.copy(unknownFields =
                    ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): InitialEnrollmentRequest = Builder().apply(body).build()
    }
}

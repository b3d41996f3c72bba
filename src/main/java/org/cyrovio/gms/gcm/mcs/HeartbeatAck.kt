/*
 * Holds one HeartbeatAck protocol-buffer message from mcs.proto and converts it to and from the
 * wire format through ADAPTER in the companion object. The message has three optional fields: two
 * int32 values at tags 1 and 2 and one int64 at tag 3. Instances are immutable, so changes go
 * through newBuilder, copy or the build DSL, and each of these carries the known fields and any
 * unrecognized tag bytes into a new instance. ADAPTER reads tags in any order, keeps unknown tags
 * in unknownFields and writes them back after the known fields, so a decode and encode round trip
 * preserves them.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class HeartbeatAck(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 0
        )
        val stream_id: Int? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 1
        )
        val last_stream_id_received: Int? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                schemaIndex = 2
        )
        val status: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAck, HeartbeatAck.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every known field and the unknown-field bytes, so calling build() on the unchanged
     * result gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stream_id = stream_id
        builder.last_stream_id_received = last_stream_id_received
        builder.status = status
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatAck) return false
        // Unknown fields take part in equality: two acks with the same three values but different
        // unrecognized tag bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (stream_id != other.stream_id) return false
        if (last_stream_id_received != other.last_stream_id_received) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode field, where 0 means it has not been
        // computed yet; a message whose hash really comes out as 0 recomputes it on every call.
        // Example: stream_id=5, last_stream_id_received=3, status=null and an unknown-field hash h
        // give ((h*37+5)*37+3)*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (stream_id ?: 0)
            result = result * 37 + (last_stream_id_received ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as HeartbeatAck{}, and
        // unknownFields never appear in the text.
        if (stream_id != null) result += """stream_id=$stream_id"""
        if (last_stream_id_received != null) result += """last_stream_id_received=$last_stream_id_received"""
        if (status != null) result += """status=$status"""
        return result.joinToString(prefix = "HeartbeatAck{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(status = 1L) changes only status and
     * keeps the other two fields and the unknown bytes.
     */
    fun copy(
            stream_id: Int? = this.stream_id,
            last_stream_id_received: Int? = this.last_stream_id_received,
            status: Long? = this.status,
            unknownFields: ByteString = this.unknownFields
    ): HeartbeatAck = HeartbeatAck(stream_id, last_stream_id_received, status, unknownFields)

    /**
     * Mutable counterpart used by newBuilder, the companion build DSL and Java callers; the fields
     * are public through JvmField, and each setter returns the same builder for chaining.
     */
    class Builder : Message.Builder<HeartbeatAck, Builder>() {
        @JvmField
        var stream_id: Int? = null

        @JvmField
        var last_stream_id_received: Int? = null

        @JvmField
        var status: Long? = null

        /**
         * Sets [HeartbeatAck.stream_id].
         */
        fun stream_id(stream_id: Int?): Builder {
            this.stream_id = stream_id
            return this
        }

        /**
         * Sets [HeartbeatAck.last_stream_id_received].
         */
        fun last_stream_id_received(last_stream_id_received: Int?): Builder {
            this.last_stream_id_received = last_stream_id_received
            return this
        }

        /**
         * Sets [HeartbeatAck.status].
         */
        fun status(status: Long?): Builder {
            this.status = status
            return this
        }

        // The unknown bytes collected through addUnknownFields are joined into one ByteString
        // here.
        override fun build(): HeartbeatAck = HeartbeatAck(
                stream_id = stream_id,
                last_stream_id_received = last_stream_id_received,
                status = status,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatAck> = object : ProtoAdapter<HeartbeatAck>(
                FieldEncoding.LENGTH_DELIMITED, 
                HeartbeatAck::class, 
                "type.googleapis.com/HeartbeatAck", 
                Syntax.PROTO_2, 
                null, 
                "mcs.proto"
        ) {
            // A null field adds 0 bytes because its tag is not written, so only set fields and the
            // raw unknown bytes count toward the size.
            override fun encodedSize(value: HeartbeatAck): Int = value.unknownFields.size +
            INT32.encodedSizeWithTag(1, value.stream_id) +
            INT32.encodedSizeWithTag(2, value.last_stream_id_received) +
            INT64.encodedSizeWithTag(3, value.status)

            // The forward writer emits tags in the order 1, 2, 3, skips null fields and appends
            // the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: HeartbeatAck) {
                INT32.encodeWithTag(writer, 1, value.stream_id)
                INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                INT64.encodeWithTag(writer, 3, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HeartbeatAck) {
                writer.writeBytes(value.unknownFields)
                INT64.encodeWithTag(writer, 3, value.status)
                INT32.encodeWithTag(writer, 2, value.last_stream_id_received)
                INT32.encodeWithTag(writer, 1, value.stream_id)
            }

            // Fields absent from the input stay null, and no proto2 defaults are filled in. If a
            // tag appears twice, the last value read wins because each branch simply overwrites
            // the variable.
            override fun decode(reader: ProtoReader): HeartbeatAck {
                var stream_id: Int? = null
                var last_stream_id_received: Int? = null
                var status: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stream_id = INT32.decode(reader)
                        2 -> last_stream_id_received = INT32.decode(reader)
                        3 -> status = INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatAck(
                        stream_id = stream_id,
                        last_stream_id_received = last_stream_id_received,
                        status = status,
                        unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redaction only drops the unknown bytes and
            // keeps all three values.
            override fun redact(value: HeartbeatAck): HeartbeatAck = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder, as in build { stream_id = 1 }, and then builds the
         * message; fields the body does not set stay null.
         */
        fun build(body: Builder.() -> Unit): HeartbeatAck {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

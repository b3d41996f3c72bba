/*
 * Defines an immutable protobuf message with two optional unsigned integer fields, seconds under
 * tag 1 and nanos under tag 2, serialized through the Wire library. A changed value comes from
 * newBuilder, copy or the companion build DSL, since the properties are read-only. The companion
 * ADAPTER does all wire work: it sizes, encodes forward or in reverse, decodes and redacts. Tags
 * other than 1 and 2 met while decoding are kept as raw bytes in unknownFields, so re-encoding
 * writes them back unchanged.
 */
package org.cyrovio.vending.proto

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
 * A null property means the field is absent and is skipped on encoding, which is distinct from a
 * present zero.
 */
class Timestamp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 0
    )
    val seconds: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 1
    )
    val nanos: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {

    /**
     * Seeds the builder with every current value, unknown bytes included, so build() without edits
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.seconds = seconds
        builder.nanos = nanos
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timestamp) return false
        // Unknown bytes take part in equality, so two messages with the same seconds and nanos but
        // different unread tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (seconds != other.seconds) return false
        if (nanos != other.nanos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field; zero means not yet computed, so a
        // message whose hash really is zero is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (seconds?.hashCode() ?: 0)
            result = result * 37 + (nanos?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are left out, e.g. seconds=5 and nanos=null print as Timestamp{seconds=5};
     * unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (seconds != null) result += """seconds=$seconds"""
        if (nanos != null) result += """nanos=$nanos"""
        return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
    }

    fun copy(
        seconds: Long? = this.seconds,
        nanos: Int? = this.nanos,
        unknownFields: ByteString = this.unknownFields
    ): Timestamp = Timestamp(seconds, nanos, unknownFields)

    /**
     * Mutable and not thread-confined; each build() creates a new message from the current field
     * values.
     */
    class Builder : Message.Builder<Timestamp, Builder>() {
        var seconds: Long? = null

        var nanos: Int? = null

        fun seconds(seconds: Long?): Builder {
            this.seconds = seconds
            return this
        }

        fun nanos(nanos: Int?): Builder {
            this.nanos = nanos
            return this
        }

        override fun build(): Timestamp {
            return Timestamp(
                seconds = seconds,
                nanos = nanos,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Created with LENGTH_DELIMITED encoding, so when nested inside another message the body
         * is written with a length prefix.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
            FieldEncoding.LENGTH_DELIMITED, 
            Timestamp::class, 
            "type.googleapis.com/Timestamp", 
            Syntax.PROTO_2, 
            null, 
            "Timestamp.proto"
        ) {
            // Null fields add zero bytes; e.g. seconds=1 and nanos=null give one key byte plus one
            // varint byte, 2 in total, plus the size of any unknown bytes.
            override fun encodedSize(value: Timestamp): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.seconds)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.nanos)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Timestamp) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.seconds)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.nanos)
                // Unknown bytes go last, after the known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so steps run in the opposite order
            // to encode(ProtoWriter) to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: Timestamp) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.nanos)
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.seconds)
            }

            override fun decode(reader: ProtoReader): Timestamp {
                var seconds: Long? = null
                var nanos: Int? = null
                
                val token = reader.beginMessage()
                var nextTag = reader.nextTag()
                while (nextTag != -1) {
                    when (nextTag) {
                        // If a tag repeats, the later value overwrites the earlier one.
                        1 -> seconds = ProtoAdapter.UINT64.decode(reader)
                        2 -> nanos = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                    nextTag = reader.nextTag()
                }
                // Must be called with the token from beginMessage after the loop ends; it returns
                // the bytes of every tag skipped by readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                
                return Timestamp(seconds, nanos, unknownFields)
            }

            // Only the unknown bytes are removed; seconds and nanos are kept as they are.
            override fun redact(value: Timestamp): Timestamp = value.copy (
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder, e.g. build { seconds = 10 } gives a message with
         * nanos absent.
         */
        inline fun build(body: Builder.() -> Unit): Timestamp {
            return Builder().apply(body).build()
        }
    }
}

/*
 * Immutable protocol-buffer message carrying an optional 64-bit seconds count under tag 1 and an
 * optional 32-bit nanos count under tag 2, plus retained unknown bytes. ADAPTER encodes and
 * decodes it, and copy and Builder produce changed instances. equals, hashCode and toString cover
 * both fields and the unknown bytes. Either field may be null, meaning absent on the wire, and
 * nothing checks nanos against seconds or limits its range.
 */
package org.cyrovio.gms.semanticlocationhistory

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
 * Both fields default to null, so Timestamp() has nothing set and encodes to just its unknown
 * bytes.
 */
class Timestamp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0
    )
    @JvmField
    val seconds: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val nanos: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {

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
        if (unknownFields != other.unknownFields) return false
        // Fields are compared as nullable values, so a null field is not equal to one set to 0.
        if (seconds != other.seconds) return false
        if (nanos != other.nanos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, the same as a field set to 0. For unknown-field hash U, seconds
            // 2 and nanos 3 the result is (U * 37 + 2) * 37 + 3.
            result = result * 37 + (seconds?.hashCode() ?: 0)
            result = result * 37 + (nanos ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are listed, so Timestamp(seconds = 5) prints Timestamp{seconds=5}.
        if (seconds != null) result.add("seconds=$seconds")
        if (nanos != null) result.add("nanos=$nanos")
        return result.joinToString(
            prefix = "Timestamp{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        seconds: Long? = this.seconds,
        nanos: Int? = this.nanos,
        unknownFields: ByteString = this.unknownFields
    ) = Timestamp(seconds, nanos, unknownFields)

    class Builder : Message.Builder<Timestamp, Builder>() {
        @JvmField
        var seconds: Long? = null

        @JvmField
        var nanos: Int? = null

        // Both setters accept null, which clears the field.
        fun seconds(seconds: Long?): Builder {
            this.seconds = seconds
            return this
        }

        fun nanos(nanos: Int?): Builder {
            this.nanos = nanos
            return this
        }

        override fun build() = Timestamp(seconds, nanos, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
            FieldEncoding.LENGTH_DELIMITED,
            Timestamp::class,
            "type.googleapis.com/semanticlocationhistory.Timestamp",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // A null field adds no bytes, matching encode, which writes nothing for a null value.
            override fun encodedSize(value: Timestamp) =
                ProtoAdapter.INT64.encodedSizeWithTag(1, value.seconds) +
                        ProtoAdapter.INT32.encodedSizeWithTag(2, value.nanos) +
                        value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Timestamp) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seconds)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.nanos)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Timestamp) {
                // Written in reverse of the forward encoder (unknown bytes, then nanos, then
                // seconds) because ReverseProtoWriter builds output from the end, leaving tag 1
                // first.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.nanos)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seconds)
            }

            override fun decode(reader: ProtoReader): Timestamp {
                var seconds: Long? = null
                var nanos: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the last value read wins; tags other
                        // than 1 and 2 are kept as unknown fields.
                        1 -> seconds = ProtoAdapter.INT64.decode(reader)
                        2 -> nanos = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Timestamp(
                    seconds = seconds,
                    nanos = nanos,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears both fields and drops the unknown bytes, leaving an empty Timestamp.
            override fun redact(value: Timestamp) = value.copy(
                seconds = null,
                nanos = null,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

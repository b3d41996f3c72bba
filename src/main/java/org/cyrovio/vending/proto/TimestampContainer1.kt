/*
 * Defines an immutable protobuf message with an optional string at tag 1 and an optional nested
 * Timestamp message at tag 2, and keeps any unrecognized fields as raw bytes. Instances come from
 * the constructor, from copy, or from the mutable Builder, whose build call takes a snapshot of
 * its fields. The companion ADAPTER does all wire-format work: encoding writes tag 1, then tag 2,
 * then the preserved unknown bytes, and decoding turns those bytes back into a new instance.
 * Because unknown fields are kept, a decode and re-encode round trip keeps fields this class does
 * not recognize.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TimestampContainer1(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val timestamp: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.proto.Timestamp#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val wrapper: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer1, TimestampContainer1.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp = timestamp
        builder.wrapper = wrapper
        // Carries the preserved unknown bytes into the builder so that build() re-attaches them
        // through buildUnknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer1) return false
        // Unknown fields take part in equality, so two messages with the same known values but
        // different extra bytes are not equal.
        return unknownFields == other.unknownFields
                && timestamp == other.timestamp
                && wrapper == other.wrapper
    }

    override fun hashCode(): Int {
        // hashCode is the cached value held by Message, where 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields contribute 0, so with both values null the result is just
            // unknownFields.hashCode() multiplied by 37 twice.
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (wrapper?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the string for display, and null fields are omitted, so a message with
        // neither value set prints TimestampContainer1{}.
        if (timestamp != null) result += """timestamp=${sanitize(timestamp)}"""
        if (wrapper != null) result += """wrapper=$wrapper"""
        return result.joinToString(prefix = "TimestampContainer1{", separator = ", ", postfix = "}")
    }

    fun copy(
        timestamp: String? = this.timestamp,
        wrapper: Timestamp? = this.wrapper,
        unknownFields: ByteString = this.unknownFields
    ): TimestampContainer1 = TimestampContainer1(timestamp, wrapper, unknownFields)

    class Builder() : Message.Builder<TimestampContainer1, Builder>() {
        @JvmField
        var timestamp: String? = null

        @JvmField
        var wrapper: Timestamp? = null

        fun timestamp(timestamp: String?) = apply {
            this.timestamp = timestamp
        }

        fun wrapper(wrapper: Timestamp?) = apply {
            this.wrapper = wrapper
        }

        override fun build() = TimestampContainer1(timestamp, wrapper, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer1> = object : ProtoAdapter<TimestampContainer1>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampContainer1::class, 
            "type.googleapis.com/TimestampContainer1", 
            Syntax.PROTO_2, 
            null, 
            "Timestamp.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so a message with no fields set and
            // no unknown bytes has size 0.
            override fun encodedSize(value: TimestampContainer1): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.timestamp)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.wrapper)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer1) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timestamp)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.wrapper)
                // Unknown bytes are appended unchanged after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer1) {
                // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first and tag 1 last yields the same byte order as the forward encode above.
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.wrapper)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): TimestampContainer1 {
                var timestamp: String? = null
                var wrapper: Timestamp? = null
                // forEachTag visits every field and returns the bytes of those passed to
                // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timestamp = ProtoAdapter.STRING.decode(reader)
                        2 -> wrapper = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer1(
                    timestamp = timestamp,
                    wrapper = wrapper,
                    unknownFields = unknownFields
                )
            }

            // The string at tag 1 is kept as is, the nested message goes through Timestamp's own
            // redaction, and unknown bytes are dropped.
            override fun redact(value: TimestampContainer1): TimestampContainer1 = value.copy(
                wrapper = value.wrapper?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a fresh Builder and builds, e.g. build { timestamp = "x" } yields a
         * message with only tag 1 set and no unknown fields.
         */
        fun build(body: Builder.() -> Unit): TimestampContainer1 = Builder().apply(body).build()
    }
}

/*
 * Wraps a single optional Timestamp as field 1 of a proto2 message and keeps unrecognised fields
 * as raw bytes, so they are written back out unchanged on re-encode. It is the type of
 * TimestampContainer2's wrapper field, and that class's adapter calls this ADAPTER to size, write,
 * read and redact it. State is immutable: newBuilder and copy carry the timestamp and unknown
 * bytes forward, and the companion ADAPTER converts between instances and wire bytes.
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

class TimestampWrapper(
    @field:WireField(schemaIndex=0, tag=1, adapter="org.cyrovio.vending.proto.Timestamp#ADAPTER")
    val timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampWrapper, TimestampWrapper.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies both the timestamp and the retained unknown bytes, so an unchanged builder rebuilds
     * an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp = timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampWrapper) return false
        // Unrecognised bytes count toward equality as well as the timestamp.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the base class's cached hash when it is nonzero. Otherwise it computes the
        // unknownFields hash times 37 plus the timestamp's hash, or 0 if the timestamp is absent,
        // and stores the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With no timestamp the list is empty, so the message prints as TimestampWrapper{}.
     */
    override fun toString() = buildList {
        if (timestamp != null) add("timestamp=$timestamp")
    }.joinToString(prefix = "TimestampWrapper{", separator = ", ", postfix = "}")

    fun copy(
        timestamp: Timestamp? = this.timestamp,
        unknownFields: ByteString = this.unknownFields
    ): TimestampWrapper = TimestampWrapper(timestamp, unknownFields)

    class Builder : Message.Builder<TimestampWrapper, Builder>() {
        @kotlin.jvm.JvmField
        var timestamp: Timestamp? = null

        fun timestamp(timestamp: Timestamp?): Builder {
            this.timestamp = timestamp
            return this
        }

        override fun build(): TimestampWrapper {
            return TimestampWrapper(
                timestamp = timestamp,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TimestampWrapper> = object : ProtoAdapter<TimestampWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            TimestampWrapper::class,
            "type.googleapis.com/TimestampWrapper",
            Syntax.PROTO_2,
            null,
            "Timestamp.proto"
        ) {
            override fun encodedSize(value: TimestampWrapper): Int {
                // The size is the raw unknown bytes plus the tagged, length-prefixed timestamp,
                // which adds zero when the timestamp is absent.
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampWrapper) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer prepends. That puts them
            // after the timestamp in the final output, just as the forward encode does.
            override fun encode(writer: ReverseProtoWriter, value: TimestampWrapper) {
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.timestamp)
            }

            override fun decode(reader: ProtoReader): TimestampWrapper {
                var timestamp: Timestamp? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier timestamp, and every other tag
                        // is kept as an unknown field.
                        1 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampWrapper(
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // The timestamp is redacted through its own adapter, and unknown bytes are discarded.
            override fun redact(value: TimestampWrapper): TimestampWrapper = value.copy(
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the lambda against a new Builder and returns the message it builds.
         */
        fun build(body: Builder.() -> Unit): TimestampWrapper {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds an optional TimestampWrapper under field 1 and an optional Timestamp under field 2 as a
 * proto2 message, and keeps any fields it does not recognise as raw bytes so they survive a decode
 * and re-encode. Instances are immutable: changes go through newBuilder or copy, and Builder.build
 * makes a fresh instance. The companion ADAPTER does the wire work. Its size, encode and decode
 * methods hand each present field to the nested types' adapters, and redact strips unknown bytes
 * and redacts the nested values.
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

class TimestampContainer2(
    @field:WireField(schemaIndex=0, tag=1, adapter="org.cyrovio.vending.proto.TimestampWrapper#ADAPTER")
    val wrapper: TimestampWrapper? = null,
    @field:WireField(schemaIndex=1, tag=2, adapter="org.cyrovio.vending.proto.Timestamp#ADAPTER")
    val timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer2, TimestampContainer2.Builder>(ADAPTER, unknownFields) {

    /**
     * Seeds the builder with both fields and the retained unknown bytes, so build() on an
     * untouched builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.wrapper = wrapper
        builder.timestamp = timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer2) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (wrapper != other.wrapper) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in the inherited hashCode field, where 0 means not yet computed,
        // so a message whose hash really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0, and each step multiplies the running result by 37 before
            // adding the next field's hash.
            result = result * 37 + (wrapper?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a message with only timestamp set prints as
     * TimestampContainer2{timestamp=...} and an empty one prints as TimestampContainer2{}.
     */
    override fun toString() = buildList {
        if (wrapper != null) add("wrapper=$wrapper")
        if (timestamp != null) add("timestamp=$timestamp")
    }.joinToString(prefix = "TimestampContainer2{", separator = ", ", postfix = "}")

    fun copy(
        wrapper: TimestampWrapper? = this.wrapper,
        timestamp: Timestamp? = this.timestamp,
        unknownFields: ByteString = this.unknownFields
    ): TimestampContainer2 = TimestampContainer2(wrapper, timestamp, unknownFields)

    class Builder : Message.Builder<TimestampContainer2, Builder>() {
        @kotlin.jvm.JvmField
        var wrapper: TimestampWrapper? = null

        @kotlin.jvm.JvmField
        var timestamp: Timestamp? = null

        fun wrapper(wrapper: TimestampWrapper?): Builder {
            this.wrapper = wrapper
            return this
        }

        fun timestamp(timestamp: Timestamp?): Builder {
            this.timestamp = timestamp
            return this
        }

        // Unknown fields gathered through addUnknownFields are attached here, and wrapper and
        // timestamp are passed on as they stand with no checks.
        override fun build(): TimestampContainer2 {
            return TimestampContainer2(
                wrapper = wrapper,
                timestamp = timestamp,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer2> = object : ProtoAdapter<TimestampContainer2>(
            FieldEncoding.LENGTH_DELIMITED,
            TimestampContainer2::class,
            "type.googleapis.com/TimestampContainer2",
            Syntax.PROTO_2,
            null,
            "Timestamp.proto"
        ) {
            override fun encodedSize(value: TimestampContainer2): Int {
                // Unknown bytes are counted as they are because they already carry their own tags,
                // and an absent field adds nothing to the size.
                var size = value.unknownFields.size
                size += TimestampWrapper.ADAPTER.encodedSizeWithTag(1, value.wrapper)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer2) {
                // Known fields go out in tag order, 1 then 2, followed by the unknown bytes, and a
                // null field writes nothing.
                TimestampWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer2) {
                // The reverse writer fills its buffer from the end, so these steps run in the
                // opposite order to the forward encode to produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.timestamp)
                TimestampWrapper.ADAPTER.encodeWithTag(writer, 1, value.wrapper)
            }

            override fun decode(reader: ProtoReader): TimestampContainer2 {
                var wrapper: TimestampWrapper? = null
                var timestamp: Timestamp? = null
                // forEachTag walks every field in the message and returns the bytes of those
                // passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag occurs more than once, the later value replaces the earlier one
                        // rather than merging with it.
                        1 -> wrapper = TimestampWrapper.ADAPTER.decode(reader)
                        2 -> timestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer2(
                    wrapper = wrapper,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into both nested messages and drops all unknown bytes.
            override fun redact(value: TimestampContainer2): TimestampContainer2 = value.copy(
                wrapper = value.wrapper?.let(TimestampWrapper.ADAPTER::redact),
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers set fields inside a lambda on a fresh Builder, for example build {
         * timestamp = t }, and returns the built message.
         */
        fun build(body: Builder.() -> Unit): TimestampContainer2 {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

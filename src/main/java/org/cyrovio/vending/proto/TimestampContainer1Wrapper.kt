/*
 * Defines an immutable protobuf message that pairs an optional string androidId at tag 1 with an
 * optional TimestampContainer1 at tag 2, and keeps unrecognized fields as raw bytes. Its ADAPTER
 * hands the nested field to TimestampContainer1.ADAPTER for sizing, encoding, decoding and
 * redaction, so the two messages form a two-level tree on the wire. Values are built with the
 * constructor, with copy, or with the Builder. Calling newBuilder and then build reproduces an
 * equal message, including its unknown bytes.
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

class TimestampContainer1Wrapper(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val androidId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.proto.TimestampContainer1#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val container: TimestampContainer1? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer1Wrapper, TimestampContainer1Wrapper.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.androidId = androidId
        builder.container = container
        // Without this step, a message rebuilt through newBuilder would lose the fields that
        // decode could not recognize.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer1Wrapper) return false
        // The container comparison relies on TimestampContainer1.equals, which also compares the
        // nested message's unknown bytes.
        return unknownFields == other.unknownFields
                && androidId == other.androidId
                && container == other.container
    }

    override fun hashCode(): Int {
        // Uses the same caching as the inner message: the stored hash lives on Message and is only
        // reused once it is nonzero.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (androidId?.hashCode() ?: 0)
            // The container's own cached hashCode is reused here, so once that value has been
            // computed it is not worked out again when the wrapper is hashed.
            result = result * 37 + (container?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // androidId is escaped by sanitize, while container prints through its own toString,
        // giving e.g. TimestampContainer1Wrapper{androidId=a, container=TimestampContainer1{...}}.
        if (androidId != null) result += """androidId=${sanitize(androidId)}"""
        if (container != null) result += """container=$container"""
        return result.joinToString(prefix = "TimestampContainer1Wrapper{", separator = ", ", postfix = "}")
    }

    fun copy(
        androidId: String? = this.androidId,
        container: TimestampContainer1? = this.container,
        unknownFields: ByteString = this.unknownFields
    ): TimestampContainer1Wrapper = TimestampContainer1Wrapper(androidId, container, unknownFields)

    class Builder() : Message.Builder<TimestampContainer1Wrapper, Builder>() {
        @JvmField
        var androidId: String? = null

        @JvmField
        var container: TimestampContainer1? = null

        fun androidId(androidId: String?) = apply {
            this.androidId = androidId
        }

        fun container(container: TimestampContainer1?) = apply {
            this.container = container
        }

        override fun build() = TimestampContainer1Wrapper(androidId, container, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer1Wrapper> = object :
            ProtoAdapter<TimestampContainer1Wrapper>(
                FieldEncoding.LENGTH_DELIMITED, 
                TimestampContainer1Wrapper::class, 
                "type.googleapis.com/TimestampContainer1Wrapper", 
                Syntax.PROTO_2, 
                null, 
                "Timestamp.proto"
            ) {
            override fun encodedSize(value: TimestampContainer1Wrapper): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.androidId)
                // encodedSizeWithTag counts the tag, the length prefix and the nested body of the
                // length-delimited container, and a null container adds 0.
                size += TimestampContainer1.ADAPTER.encodedSizeWithTag(2, value.container)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer1Wrapper) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.androidId)
                // The container is written as a length-delimited field holding its own encoding,
                // and a null container writes nothing.
                TimestampContainer1.ADAPTER.encodeWithTag(writer, 2, value.container)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer1Wrapper) {
                // The order is the reverse of the forward encode because the reverse writer
                // prepends, which keeps the output of both encoders byte-for-byte identical.
                writer.writeBytes(value.unknownFields)
                TimestampContainer1.ADAPTER.encodeWithTag(writer, 2, value.container)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.androidId)
            }

            override fun decode(reader: ProtoReader): TimestampContainer1Wrapper {
                var androidId: String? = null
                var container: TimestampContainer1? = null
                // For tag 2, the reader is handed to TimestampContainer1.ADAPTER, which reads only
                // the nested message's bytes before control returns to this loop.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> androidId = ProtoAdapter.STRING.decode(reader)
                        2 -> container = TimestampContainer1.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimestampContainer1Wrapper(
                    androidId = androidId,
                    container = container,
                    unknownFields = unknownFields
                )
            }

            // androidId passes through unchanged, only the container is redacted, through the
            // nested adapter, and the top-level unknown bytes are cleared.
            override fun redact(value: TimestampContainer1Wrapper): TimestampContainer1Wrapper = value.copy(
                container = value.container?.let(TimestampContainer1.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a fresh Builder and builds, e.g. build { androidId = "a"; container = c
         * } sets both tags and leaves the unknown fields empty.
         */
        fun build(body: Builder.() -> Unit): TimestampContainer1Wrapper = Builder().apply(body).build()
    }
}

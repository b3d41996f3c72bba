/*
 * Defines an immutable protobuf message that holds two optional nested messages, container1Wrapper
 * under tag 3 and container2 under tag 6, serialized through the Wire library. It writes no field
 * bytes of its own for the children; sizing, encoding, decoding and redaction of each child are
 * handed to the ADAPTER object of that child's class, and the results are framed by tag here.
 * Decoding reads tags in a loop until the message ends and keeps tags other than 3 and 6 as raw
 * bytes in unknownFields, which are written again on encoding. Changed values come from
 * newBuilder, copy or the companion build DSL.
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
 * Tags 3 and 6 are the numbers written on the wire; schemaIndex only gives declaration order, not
 * the tag.
 */
class TimestampContainer(
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.proto.TimestampContainer1Wrapper#ADAPTER",
        schemaIndex = 0
    )
    val container1Wrapper: TimestampContainer1Wrapper? = null,
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.proto.TimestampContainer2#ADAPTER",
        schemaIndex = 1
    )
    val container2: TimestampContainer2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampContainer, TimestampContainer.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies the child references, not deep copies of them, into the builder along with the
     * unknown bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.container1Wrapper = container1Wrapper
        builder.container2 = container2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimestampContainer) return false
        // Children are compared with their own equals, so equality is deep as far as those classes
        // define it.
        if (unknownFields != other.unknownFields) return false
        if (container1Wrapper != other.container1Wrapper) return false
        if (container2 != other.container2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Cached in the inherited hashCode field and computed once from the unknown bytes and both
        // children's hashes; a result of zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (container1Wrapper?.hashCode() ?: 0)
            result = result * 37 + (container2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints each present child via its own toString and omits absent ones, so an empty message
     * prints TimestampContainer{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (container1Wrapper != null) result += """container1Wrapper=$container1Wrapper"""
        if (container2 != null) result += """container2=$container2"""
        return result.joinToString(prefix = "TimestampContainer{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(container2 = null) keeps
     * container1Wrapper and the unknown bytes.
     */
    fun copy(
        container1Wrapper: TimestampContainer1Wrapper? = this.container1Wrapper,
        container2: TimestampContainer2? = this.container2,
        unknownFields: ByteString = this.unknownFields
    ): TimestampContainer = TimestampContainer(container1Wrapper, container2, unknownFields)

    /**
     * Setters return the same builder for chaining; build() may be called several times, each time
     * making a new message.
     */
    class Builder : Message.Builder<TimestampContainer, Builder>() {
        var container1Wrapper: TimestampContainer1Wrapper? = null

        var container2: TimestampContainer2? = null

        fun container1Wrapper(container1Wrapper: TimestampContainer1Wrapper?): Builder {
            this.container1Wrapper = container1Wrapper
            return this
        }

        fun container2(container2: TimestampContainer2?): Builder {
            this.container2 = container2
            return this
        }

        // buildUnknownFields gathers the bytes added through addUnknownFields, as newBuilder does
        // for an existing message.
        override fun build(): TimestampContainer {
            return TimestampContainer(
                container1Wrapper = container1Wrapper,
                container2 = container2,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Registered under the type URL and source file shown, with LENGTH_DELIMITED framing used
         * when this message is itself nested.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TimestampContainer> = object : ProtoAdapter<TimestampContainer>(
            FieldEncoding.LENGTH_DELIMITED, 
            TimestampContainer::class, 
            "type.googleapis.com/TimestampContainer", 
            Syntax.PROTO_2, 
            null, 
            "Timestamp.proto"
        ) {
            override fun encodedSize(value: TimestampContainer): Int {
                var size = value.unknownFields.size
                // A null child adds nothing; a present child adds its tag key, its length prefix
                // and its body size as reported by the child adapter.
                size += TimestampContainer1Wrapper.ADAPTER.encodedSizeWithTag(3, value.container1Wrapper)
                size += TimestampContainer2.ADAPTER.encodedSizeWithTag(6, value.container2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimestampContainer) {
                TimestampContainer1Wrapper.ADAPTER.encodeWithTag(writer, 3, value.container1Wrapper)
                TimestampContainer2.ADAPTER.encodeWithTag(writer, 6, value.container2)
                // Known fields are written in ascending tag order, 3 before 6, then the preserved
                // unknown bytes.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknown bytes, then tag 6, then tag 3 are written to
            // give the same layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: TimestampContainer) {
                writer.writeBytes(value.unknownFields)
                TimestampContainer2.ADAPTER.encodeWithTag(writer, 6, value.container2)
                TimestampContainer1Wrapper.ADAPTER.encodeWithTag(writer, 3, value.container1Wrapper)
            }

            // Children are decoded only when their tag appears, so a message with neither tag
            // yields both fields null.
            override fun decode(reader: ProtoReader): TimestampContainer {
                var container1Wrapper: TimestampContainer1Wrapper? = null
                var container2: TimestampContainer2? = null
                
                val token = reader.beginMessage()
                var nextTag = reader.nextTag()
                while (nextTag != -1) {
                    when (nextTag) {
                        // A repeated tag replaces the previously decoded child instead of merging
                        // the two.
                        3 -> container1Wrapper = TimestampContainer1Wrapper.ADAPTER.decode(reader)
                        6 -> container2 = TimestampContainer2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                    nextTag = reader.nextTag()
                }
                // Closes the message begun with token and returns the bytes collected for every
                // unrecognized tag.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                
                return TimestampContainer(container1Wrapper, container2, unknownFields)
            }

            // Redaction is recursive: each present child is passed through its own adapter's
            // redact, null children stay null, and this message's unknown bytes are dropped.
            override fun redact(value: TimestampContainer): TimestampContainer = value.copy (
                container1Wrapper = value.container1Wrapper?.let { TimestampContainer1Wrapper.ADAPTER.redact(it) },
                container2 = value.container2?.let { TimestampContainer2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and builds it, e.g. build { container2 = x } leaves
         * container1Wrapper null.
         */
        inline fun build(body: Builder.() -> Unit): TimestampContainer {
            return Builder().apply(body).build()
        }
    }
}

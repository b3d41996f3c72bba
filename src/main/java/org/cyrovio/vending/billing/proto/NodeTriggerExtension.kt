/*
 * Carries one optional int32, interactionType, under tag 1 as an immutable proto2 message, along
 * with any field bytes it does not recognise. A message comes from the constructor, from copy, or
 * from a Builder. The companion ADAPTER measures, writes, reads and redacts it through
 * ProtoAdapter.INT32. Unknown bytes are kept on decode and written back on encode, so data from
 * other tags survives a round trip.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NodeTriggerExtension(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val interactionType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NodeTriggerExtension, NodeTriggerExtension.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.interactionType = interactionType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknown bytes first and then the value, so matching interactionType with different
     * unrecognised bytes is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NodeTriggerExtension) return false
        if (unknownFields != other.unknownFields) return false
        if (interactionType != other.interactionType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The nullable Int is added as it is, with null counted as 0, so null and 0 hash the
            // same while equals still tells them apart; unknown hash 1 with interactionType 4
            // gives 1*37+4 = 41.
            result = result * 37 + (interactionType ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Prints NodeTriggerExtension{} when interactionType is null.
        if (interactionType != null) result += """interactionType=$interactionType"""
        return result.joinToString(prefix = "NodeTriggerExtension{", separator = ", ", postfix =
                "}")
    }

    /**
     * Arguments default to the current values, so copy() with no arguments gives an equal message.
     */
    fun copy(interactionType: Int? = this.interactionType, unknownFields: ByteString =
            this.unknownFields) = NodeTriggerExtension(interactionType, unknownFields)

    class Builder : Message.Builder<NodeTriggerExtension, Builder>() {
        var interactionType: Int? = null

        fun interactionType(interactionType: Int?): Builder {
            this.interactionType = interactionType
            return this
        }

        // Pairs the builder's value with the unknown bytes added to it.
        override fun build(): NodeTriggerExtension = NodeTriggerExtension(interactionType,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NodeTriggerExtension> = object : ProtoAdapter<NodeTriggerExtension>(
            FieldEncoding.LENGTH_DELIMITED, 
            NodeTriggerExtension::class, 
            "type.googleapis.com/NodeTriggerExtension", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: NodeTriggerExtension): Int {
                var size = value.unknownFields.size
                // The tag takes one byte, and INT32 uses a varint that spends ten bytes on any
                // negative number, so a value of 5 adds 2 bytes and -1 adds 11, while null adds
                // none.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.interactionType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NodeTriggerExtension) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.interactionType)
                writer.writeBytes(value.unknownFields)
            }

            // With a single field, writing the unknown bytes first in reverse places them after
            // tag 1 in the output, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NodeTriggerExtension) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.interactionType)
            }

            override fun decode(reader: ProtoReader): NodeTriggerExtension {
                var interactionType: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one read
                        // wins.
                        1 -> interactionType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NodeTriggerExtension(
                    interactionType = interactionType,
                    unknownFields = unknownFields
                )
            }

            // interactionType is kept as it is; only the unknown bytes are cleared.
            override fun redact(value: NodeTriggerExtension): NodeTriggerExtension =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and returns the built message, as in build {
         * interactionType = 2 }.
         */
        fun build(body: Builder.() -> Unit): NodeTriggerExtension {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

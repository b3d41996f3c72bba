/*
 * Wraps one optional ComponentTreeNode as tag 1 of a proto2 message and keeps any unrecognised
 * tags as raw bytes. Decoding, sizing, encoding and redaction all hand the nested node to
 * ComponentTreeNode.ADAPTER, so the cost of each operation grows with the child's contents.
 * Instances are immutable: changes go through copy or through newBuilder followed by build, and
 * both carry the unknown bytes along.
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

class ScrollNodeExtension(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER", schemaIndex = 0)
    val child: ComponentTreeNode? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScrollNodeExtension, ScrollNodeExtension.Builder>(
ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.child = child
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScrollNodeExtension) return false
        if (unknownFields != other.unknownFields) return false
        // child is compared with its own equals, so equality depends on the nested node's contents
        // and on the unknown bytes, not on identity.
        if (child != other.child) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The combined value is cached in the inherited hashCode field once it is nonzero, so
            // the child's hash is only asked for again when this total came out as 0.
            result = result * 37 + (child?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The child's full toString is embedded, so output length follows the size of the nested
        // node.
        if (child != null) result += """child=$child"""
        return result.joinToString(prefix = "ScrollNodeExtension{", separator = ", ", postfix = "}")
    }

    fun copy(child: ComponentTreeNode? = this.child, unknownFields: ByteString =
            this.unknownFields): ScrollNodeExtension = ScrollNodeExtension(child, unknownFields)

    class Builder : Message.Builder<ScrollNodeExtension,
            Builder>() {
        @JvmField
        var child: ComponentTreeNode? = null

        fun child(child: ComponentTreeNode?): Builder {
            this.child = child
            return this
        }

        // buildUnknownFields turns any bytes added to the builder into the message's unknown
        // fields.
        override fun build(): ScrollNodeExtension = ScrollNodeExtension(child = child,
            unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScrollNodeExtension> = object :
                ProtoAdapter<ScrollNodeExtension>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScrollNodeExtension::class, 
        "type.googleapis.com/ScrollNodeExtension", 
        Syntax.PROTO_2, 
        null, 
        "Purchase.proto"
      ) {
            override fun encodedSize(value: ScrollNodeExtension): Int {
                var size = value.unknownFields.size
                // A null child adds nothing; a set child adds one key byte for tag 1, a varint
                // length prefix and the child's own size, e.g. a 10-byte child costs 12 bytes.
                size += ComponentTreeNode.ADAPTER.encodedSizeWithTag(1, value.child)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScrollNodeExtension) {
                ComponentTreeNode.ADAPTER.encodeWithTag(writer, 1, value.child)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ScrollNodeExtension) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer prepends, so writing the unknown bytes first still leaves the
                // child ahead of them in the output.
                ComponentTreeNode.ADAPTER.encodeWithTag(writer, 1, value.child)
            }

            override fun decode(reader: ProtoReader): ScrollNodeExtension {
                var child: ComponentTreeNode? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier child rather than merging into it.
                        1 -> child = ComponentTreeNode.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScrollNodeExtension(
                    child = child,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the child through its adapter and clears the unknown bytes.
            override fun redact(value: ScrollNodeExtension): ScrollNodeExtension = value.copy(
                child = value.child?.let(ComponentTreeNode.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers configure the builder in a lambda, e.g. build { child = node }, and get the
         * built message back.
         */
        inline fun build(block: Builder.() -> Unit): ScrollNodeExtension = Builder().apply(block).build()
    }
}

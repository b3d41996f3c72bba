/*
 * Holds a protobuf message with an optional int32 condition value under tag 1 and a repeated list
 * of ComponentTreeNode children under tag 2, plus any unrecognized field bytes, which are kept so
 * they survive a round trip. The companion ADAPTER moves instances to and from proto2 wire bytes:
 * decode gathers fields tag by tag into locals and then calls the constructor, while the two
 * encode paths write the same fields in opposite orders for forward and reverse writers. Instances
 * are read-only, so changes go through copy, or through newBuilder followed by Builder.build.
 * Equality and the cached hash cover the unknown bytes as well as both declared fields.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A null conditionValue stands for an absent tag 1, so nothing is written for it, whereas 0 is
 * written as a real value.
 */
class ConditionalNodeExtension(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val conditionValue: Int? = null,
    children: List<ComponentTreeNode> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConditionalNodeExtension, ConditionalNodeExtension.Builder>(ADAPTER, unknownFields) {
    /**
     * The field annotation sits on this body property because the constructor argument is passed
     * through immutableCopyOf before it is stored.
     */
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    @JvmField
    val children: List<ComponentTreeNode> = immutableCopyOf("children", children)

    /**
     * Copies the fields and the unknown bytes into the builder, so calling build on an unchanged
     * builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.conditionValue = conditionValue
        builder.children = children
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConditionalNodeExtension) return false
        // Unknown bytes are compared first, so two messages that differ only in unrecognized
        // fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (conditionValue != other.conditionValue) return false
        if (children != other.children) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed; a message
        // whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null conditionValue adds the same 0 as a conditionValue of 0. With empty unknown
            // bytes hashing to h, a value of 5 and empty children hashing to 1, the result is
            // (h*37+5)*37+1.
            result = result * 37 + (conditionValue ?: 0)
            result = result * 37 + children.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are left out, so an empty message prints as
        // ConditionalNodeExtension{}.
        conditionValue?.let { result += """conditionValue=$it""" }
        if (children.isNotEmpty()) result += """children=$children"""
        return result.joinToString(
            prefix = "ConditionalNodeExtension{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        conditionValue: Int? = this.conditionValue,
        children: List<ComponentTreeNode> = this.children,
        unknownFields: ByteString = this.unknownFields
    ): ConditionalNodeExtension =
        ConditionalNodeExtension(conditionValue, children, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConditionalNodeExtension> = object : ProtoAdapter<ConditionalNodeExtension>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConditionalNodeExtension::class, 
            "type.googleapis.com/ConditionalNodeExtension", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ConditionalNodeExtension): Int {
                var size = value.unknownFields.size
                // A null value adds 0 bytes. This total has to match what encode writes, because
                // enclosing messages use it as the length prefix.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.conditionValue)
                size += ComponentTreeNode.ADAPTER.asRepeated().encodedSizeWithTag(2, value.children)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConditionalNodeExtension) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionValue)
                ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.children)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ConditionalNodeExtension) {
                // The reverse writer fills its buffer from the end, so writing the unknown bytes,
                // then tag 2, then tag 1 produces the same byte order as the forward encode: 1, 2,
                // unknown.
                writer.writeBytes(value.unknownFields)
                ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.children)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionValue)
            }

            override fun decode(reader: ProtoReader): ConditionalNodeExtension {
                // If tag 1 appears more than once, the last value wins. Each tag 2 record is
                // appended, so children keep their wire order. The unknown bytes collected by
                // readUnknownField become the return value of forEachTag.
                var conditionValue: Int? = null
                val children = mutableListOf<ComponentTreeNode>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conditionValue = ProtoAdapter.INT32.decode(reader)
                        2 -> children.add(ComponentTreeNode.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConditionalNodeExtension(
                    conditionValue = conditionValue,
                    children = children,
                    unknownFields = unknownFields
                )
            }

            // Keeps conditionValue, redacts each child through its own adapter, and drops the
            // unknown bytes.
            override fun redact(value: ConditionalNodeExtension): ConditionalNodeExtension = value.copy(
                children = value.children.redactElements(ComponentTreeNode.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Runs the block against a fresh Builder and then builds, for DSL-style construction.
        inline fun build(block: Builder.() -> Unit): ConditionalNodeExtension = Builder().apply(block).build()
    }

    class Builder : Message.Builder<ConditionalNodeExtension, Builder>() {
        @JvmField
        var conditionValue: Int? = null
        @JvmField
        var children: List<ComponentTreeNode> = emptyList()

        fun conditionValue(conditionValue: Int?): Builder {
            this.conditionValue = conditionValue
            return this
        }

        fun children(children: List<ComponentTreeNode>): Builder {
            // Rejects null elements up front. Assigning the children field directly skips this
            // check.
            checkElementsNotNull(children)
            this.children = children
            return this
        }

        /**
         * buildUnknownFields supplies the bytes added through addUnknownFields, or empty bytes if
         * none were added.
         */
        override fun build(): ConditionalNodeExtension = ConditionalNodeExtension(
            conditionValue,
            children,
            buildUnknownFields()
        )
    }
}

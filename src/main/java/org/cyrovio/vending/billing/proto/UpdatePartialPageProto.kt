/*
 * Defines a proto2 message made of five repeated fields: component tree nodes, 64-bit integers,
 * page elements and two separate lists of data values. The constructor stores each list through
 * immutableCopyOf, the Builder collects lists for build, and the companion ADAPTER sizes, encodes,
 * decodes and redacts instances. Decoding appends each occurrence of a known tag to its list in
 * wire order. Bytes under any other tag go into unknownFields and are written after the known
 * fields when the message is encoded.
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
 * Every list defaults to empty, and an empty repeated field encodes to nothing. An instance built
 * with no arguments therefore has an encoded size of just its unknownFields.
 */
class UpdatePartialPageProto(
    treeFragments: List<ComponentTreeNode> = emptyList(),
    toRemove: List<Long> = emptyList(),
    toAddOrReplaceData: List<PageElement> = emptyList(),
    toReplaceDataValue: List<DataValue> = emptyList(),
    toReplaceDataValuePreservingExtension: List<DataValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatePartialPageProto, UpdatePartialPageProto.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val treeFragments: List<ComponentTreeNode> = immutableCopyOf("treeFragments", treeFragments)

    /**
     * The known tags are 1, 4, 5, 6 and 11, and decode sends every other tag number to
     * unknownFields. Changing a tag in an annotation also means changing the matching lines in
     * encodedSize, both encode methods and decode.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    val toRemove: List<Long> = immutableCopyOf("toRemove", toRemove)

    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.PageElement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    val toAddOrReplaceData: List<PageElement> = immutableCopyOf("toAddOrReplaceData", toAddOrReplaceData)

    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.DataValue#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    val toReplaceDataValue: List<DataValue> = immutableCopyOf("toReplaceDataValue", toReplaceDataValue)

    @field:WireField(
        tag = 11,
        adapter = "org.cyrovio.vending.billing.proto.DataValue#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    /**
     * Uses the same element type and adapter as toReplaceDataValue. Only the tag (11 rather than
     * 6) keeps the two lists apart on the wire.
     */
    val toReplaceDataValuePreservingExtension: List<DataValue> =
        immutableCopyOf("toReplaceDataValuePreservingExtension", toReplaceDataValuePreservingExtension)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // Builder properties are typed List, so code that uses the builder changes a field by
        // assigning a new list, not by adding to this one.
        builder.treeFragments = this.treeFragments
        builder.toRemove = this.toRemove
        builder.toAddOrReplaceData = this.toAddOrReplaceData
        builder.toReplaceDataValue = this.toReplaceDataValue
        builder.toReplaceDataValuePreservingExtension = this.toReplaceDataValuePreservingExtension
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UpdatePartialPageProto) {
            return false
        }
        // Lists compare element by element and in order, so toRemove values of [1, 2] and [2, 1]
        // make two messages unequal. unknownFields must also match byte for byte.
        return unknownFields == other.unknownFields &&
                treeFragments == other.treeFragments &&
                toRemove == other.toRemove &&
                toAddOrReplaceData == other.toAddOrReplaceData &&
                toReplaceDataValue == other.toReplaceDataValue &&
                toReplaceDataValuePreservingExtension == other.toReplaceDataValuePreservingExtension
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The hash is folded in a fixed order, multiplying by 37 before adding each list. If
            // this order changed, equal messages would still agree, but the hash values would
            // differ from before.
            result = unknownFields.hashCode()
            result = result * 37 + treeFragments.hashCode()
            result = result * 37 + toRemove.hashCode()
            result = result * 37 + toAddOrReplaceData.hashCode()
            result = result * 37 + toReplaceDataValue.hashCode()
            result = result * 37 + toReplaceDataValuePreservingExtension.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out. A message with only toRemove = [9] prints as
        // UpdatePartialPageProto{toRemove=[9]}.
        if (treeFragments.isNotEmpty()) result += """treeFragments=$treeFragments"""
        if (toRemove.isNotEmpty()) result += """toRemove=$toRemove"""
        if (toAddOrReplaceData.isNotEmpty()) result += """toAddOrReplaceData=$toAddOrReplaceData"""
        if (toReplaceDataValue.isNotEmpty()) result += """toReplaceDataValue=$toReplaceDataValue"""
        if (toReplaceDataValuePreservingExtension.isNotEmpty()) result += """toReplaceDataValuePreservingExtension=$toReplaceDataValuePreservingExtension"""
        return result.joinToString(
            prefix = "UpdatePartialPageProto{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        treeFragments: List<ComponentTreeNode> = this.treeFragments,
        toRemove: List<Long> = this.toRemove,
        toAddOrReplaceData: List<PageElement> = this.toAddOrReplaceData,
        toReplaceDataValue: List<DataValue> = this.toReplaceDataValue,
        toReplaceDataValuePreservingExtension: List<DataValue> = this.toReplaceDataValuePreservingExtension,
        unknownFields: ByteString = this.unknownFields
    ): UpdatePartialPageProto = UpdatePartialPageProto(
        treeFragments, 
        toRemove, 
        toAddOrReplaceData, 
        toReplaceDataValue, 
        toReplaceDataValuePreservingExtension, 
        unknownFields
    )

    class Builder : Message.Builder<UpdatePartialPageProto, Builder>() {
        var treeFragments: List<ComponentTreeNode> = emptyList()
        var toRemove: List<Long> = emptyList()
        var toAddOrReplaceData: List<PageElement> = emptyList()
        var toReplaceDataValue: List<DataValue> = emptyList()
        var toReplaceDataValuePreservingExtension: List<DataValue> = emptyList()

        fun treeFragments(treeFragments: List<ComponentTreeNode>): Builder {
            // The setters reject null elements straight away. Assigning the var directly, as
            // newBuilder does, skips this check.
            checkElementsNotNull(treeFragments)
            this.treeFragments = treeFragments
            return this
        }

        fun toRemove(toRemove: List<Long>): Builder {
            checkElementsNotNull(toRemove)
            this.toRemove = toRemove
            return this
        }

        fun toAddOrReplaceData(toAddOrReplaceData: List<PageElement>): Builder {
            checkElementsNotNull(toAddOrReplaceData)
            this.toAddOrReplaceData = toAddOrReplaceData
            return this
        }

        fun toReplaceDataValue(toReplaceDataValue: List<DataValue>): Builder {
            checkElementsNotNull(toReplaceDataValue)
            this.toReplaceDataValue = toReplaceDataValue
            return this
        }

        fun toReplaceDataValuePreservingExtension(toReplaceDataValuePreservingExtension: List<DataValue>): Builder {
            checkElementsNotNull(toReplaceDataValuePreservingExtension)
            this.toReplaceDataValuePreservingExtension = toReplaceDataValuePreservingExtension
            return this
        }

        // buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
        // newBuilder copies from a message.
        override fun build(): UpdatePartialPageProto = UpdatePartialPageProto(
            treeFragments, 
            toRemove, 
            toAddOrReplaceData, 
            toReplaceDataValue, 
            toReplaceDataValuePreservingExtension, 
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdatePartialPageProto> = object : ProtoAdapter<UpdatePartialPageProto>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdatePartialPageProto::class, 
            "type.googleapis.com/UpdatePartialPageProto", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: UpdatePartialPageProto): Int {
                var size = value.unknownFields.size
                // Each repeated message element costs a key, a length prefix and its body. An
                // empty list adds 0.
                size += ComponentTreeNode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.treeFragments)
                // toRemove is written unpacked, with one key per element. For [3, 5] that is 4
                // bytes: one key byte for tag 4 as a varint and one value byte for each number.
                size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(4, value.toRemove)
                size += PageElement.ADAPTER.asRepeated().encodedSizeWithTag(5, value.toAddOrReplaceData)
                size += DataValue.ADAPTER.asRepeated().encodedSizeWithTag(6, value.toReplaceDataValue)
                // Tag 11 still fits in a one-byte key, because (11 << 3) | 2 is 90, which is below
                // 128.
                size += DataValue.ADAPTER.asRepeated().encodedSizeWithTag(11, value.toReplaceDataValuePreservingExtension)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdatePartialPageProto) {
                ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.treeFragments)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 4, value.toRemove)
                PageElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.toAddOrReplaceData)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.toReplaceDataValue)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.toReplaceDataValuePreservingExtension)
                // Unknown bytes go last, so after a round trip they follow all known fields, even
                // if they came first in the input.
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode. The reverse writer prepends, so writing
            // unknownFields first and tag 1 last gives the same byte order as the method above.
            override fun encode(writer: ReverseProtoWriter, value: UpdatePartialPageProto) {
                writer.writeBytes(value.unknownFields)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.toReplaceDataValuePreservingExtension)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.toReplaceDataValue)
                PageElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.toAddOrReplaceData)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 4, value.toRemove)
                ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.treeFragments)
            }

            override fun decode(reader: ProtoReader): UpdatePartialPageProto {
                val treeFragments = mutableListOf<ComponentTreeNode>()
                val toRemove = mutableListOf<Long>()
                val toAddOrReplaceData = mutableListOf<PageElement>()
                val toReplaceDataValue = mutableListOf<DataValue>()
                val toReplaceDataValuePreservingExtension = mutableListOf<DataValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence adds one element, and tags may interleave. For example,
                        // tags 1, 4, 1 give two tree fragments and one entry in toRemove, and each
                        // list keeps its own read order.
                        1 -> treeFragments.add(ComponentTreeNode.ADAPTER.decode(reader))
                        // Reads one varint for each tag-4 occurrence, which matches the unpacked
                        // form that encode writes.
                        4 -> toRemove.add(ProtoAdapter.INT64.decode(reader))
                        5 -> toAddOrReplaceData.add(PageElement.ADAPTER.decode(reader))
                        6 -> toReplaceDataValue.add(DataValue.ADAPTER.decode(reader))
                        11 -> toReplaceDataValuePreservingExtension.add(DataValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdatePartialPageProto(
                    treeFragments = treeFragments,
                    toRemove = toRemove,
                    toAddOrReplaceData = toAddOrReplaceData,
                    toReplaceDataValue = toReplaceDataValue,
                    toReplaceDataValuePreservingExtension = toReplaceDataValuePreservingExtension,
                    unknownFields = unknownFields
                )
            }

            // Each message element is redacted by its own adapter. toRemove is copied unchanged
            // and the unknown bytes are dropped.
            override fun redact(value: UpdatePartialPageProto): UpdatePartialPageProto = value.copy(
                treeFragments = value.treeFragments.redactElements(ComponentTreeNode.ADAPTER),
                toAddOrReplaceData = value.toAddOrReplaceData.redactElements(PageElement.ADAPTER),
                toReplaceDataValue = value.toReplaceDataValue.redactElements(DataValue.ADAPTER),
                toReplaceDataValuePreservingExtension = value.toReplaceDataValuePreservingExtension.redactElements(DataValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs block on a fresh Builder, so any list that block does not set stays empty.
         */
        fun build(block: Builder.() -> Unit): UpdatePartialPageProto = Builder().apply(block).build()
    }
}

/*
 * A proto2 message type built on the Wire runtime, holding two optional 64-bit ids, a repeated
 * list of TriggerRule entries, an optional 32-bit type id and four optional nested extension
 * messages with very large tag numbers. Every way of making a value goes through the primary
 * constructor: the Builder, copy, the companion build helper and ADAPTER.decode. The constructor
 * freezes the list into an unmodifiable copy, so instances are immutable. ADAPTER turns values
 * into protobuf bytes and back, and it keeps unrecognised tags as raw bytes so they survive a
 * decode and re-encode. The hash is computed once and then cached in the Message base class.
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
 * A null scalar or nested field means the field is absent and is not written. The list parameter
 * is not itself a property; the property of the same name below stores a copy of it.
 */
class ComponentTreeNode(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    @JvmField
    val nodeId: Long? = null,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1)
    @JvmField
    val conditionRef: Long? = null,

    nodeDataFieldRefs: List<org.cyrovio.vending.billing.proto.TriggerRule> = emptyList<org.cyrovio.vending.billing.proto.TriggerRule>(),

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 3)
    @JvmField
    val nodeTypeId: Int? = null,

    @field:WireField(tag = 214299793, adapter = "org.cyrovio.vending.billing.proto.ContainerNodeExtension#ADAPTER", schemaIndex = 4)
    @JvmField
    val containerExt: ContainerNodeExtension? = null,

    @field:WireField(tag = 231420908, adapter = "org.cyrovio.vending.billing.proto.ConditionalNodeExtension#ADAPTER", schemaIndex = 5)
    @JvmField
    val conditionalExt: ConditionalNodeExtension? = null,

    @field:WireField(tag = 264434503, adapter = "org.cyrovio.vending.billing.proto.FullSheetNodeExtension#ADAPTER", schemaIndex = 6)
    @JvmField
    val fullSheetExt: FullSheetNodeExtension? = null,

    @field:WireField(tag = 229613734, adapter = "org.cyrovio.vending.billing.proto.ScrollNodeExtension#ADAPTER", schemaIndex = 7)
    @JvmField
    val scrollExt: ScrollNodeExtension? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComponentTreeNode, ComponentTreeNode.Builder>(ADAPTER, unknownFields) {
    // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list or to the
    // mutable list built by decode cannot reach this message.
    @field:WireField(tag = 4, adapter = "org.cyrovio.vending.billing.proto.TriggerRule#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
    @JvmField
    val nodeDataFieldRefs: List<org.cyrovio.vending.billing.proto.TriggerRule> = immutableCopyOf("nodeDataFieldRefs", nodeDataFieldRefs)

    // The builder starts with the same unmodifiable list. Calling nodeDataFieldRefs(...) on it
    // replaces the reference rather than editing this message. addUnknownFields carries the
    // preserved raw bytes, so build() on an unchanged builder gives an equal message.
    override fun newBuilder(): Builder = Builder().apply {
        nodeId = this@ComponentTreeNode.nodeId
        conditionRef = this@ComponentTreeNode.conditionRef
        nodeDataFieldRefs = this@ComponentTreeNode.nodeDataFieldRefs
        nodeTypeId = this@ComponentTreeNode.nodeTypeId
        containerExt = this@ComponentTreeNode.containerExt
        conditionalExt = this@ComponentTreeNode.conditionalExt
        fullSheetExt = this@ComponentTreeNode.fullSheetExt
        scrollExt = this@ComponentTreeNode.scrollExt
        addUnknownFields(unknownFields)
    }

    // unknownFields is compared first. Two nodes whose known fields match but whose preserved
    // unrecognised bytes differ are therefore not equal. Lists compare element by element, in
    // order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ComponentTreeNode) return false
        if (unknownFields != other.unknownFields) return false
        if (nodeId != other.nodeId) return false
        if (conditionRef != other.conditionRef) return false
        if (nodeDataFieldRefs != other.nodeDataFieldRefs) return false
        if (nodeTypeId != other.nodeTypeId) return false
        if (containerExt != other.containerExt) return false
        if (conditionalExt != other.conditionalExt) return false
        if (fullSheetExt != other.fullSheetExt) return false
        if (scrollExt != other.scrollExt) return false
        return true
    }

    // A cached value of 0 means "not yet computed". A node whose real hash is 0 is recomputed on
    // every call, but it still gives the same result. Each step multiplies by 37 and adds the next
    // field's hash, with 0 for null. nodeTypeId adds its Int value directly, so nodeTypeId = 2
    // contributes 2 at its step.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (nodeId?.hashCode() ?: 0)
            result = result * 37 + (conditionRef?.hashCode() ?: 0)
            result = result * 37 + nodeDataFieldRefs.hashCode()
            result = result * 37 + (nodeTypeId ?: 0)
            result = result * 37 + (containerExt?.hashCode() ?: 0)
            result = result * 37 + (conditionalExt?.hashCode() ?: 0)
            result = result * 37 + (fullSheetExt?.hashCode() ?: 0)
            result = result * 37 + (scrollExt?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null fields and an empty list are left out. A node with only nodeTypeId = 7 prints
    // "ComponentTreeNode{nodeTypeId=7}", and an all-default node prints "ComponentTreeNode{}".
    // Unknown fields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (nodeId != null) result += "nodeId=$nodeId"
        if (conditionRef != null) result += "conditionRef=$conditionRef"
        if (nodeDataFieldRefs.isNotEmpty()) result += "nodeDataFieldRefs=$nodeDataFieldRefs"
        if (nodeTypeId != null) result += "nodeTypeId=$nodeTypeId"
        if (containerExt != null) result += "containerExt=$containerExt"
        if (conditionalExt != null) result += "conditionalExt=$conditionalExt"
        if (fullSheetExt != null) result += "fullSheetExt=$fullSheetExt"
        if (scrollExt != null) result += "scrollExt=$scrollExt"
        return result.joinToString(prefix = "ComponentTreeNode{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only the named fields change. The result
    // goes through the constructor, so a list passed in is copied again and is not shared.
    fun copy(
        nodeId: Long? = this.nodeId,
        conditionRef: Long? = this.conditionRef,
        nodeDataFieldRefs: List<TriggerRule> = this.nodeDataFieldRefs,
        nodeTypeId: Int? = this.nodeTypeId,
        containerExt: ContainerNodeExtension? = this.containerExt,
        conditionalExt: ConditionalNodeExtension? = this.conditionalExt,
        fullSheetExt: FullSheetNodeExtension? = this.fullSheetExt,
        scrollExt: ScrollNodeExtension? = this.scrollExt,
        unknownFields: ByteString = this.unknownFields,
    ): ComponentTreeNode = ComponentTreeNode(
        nodeId = nodeId,
        conditionRef = conditionRef,
        nodeDataFieldRefs = nodeDataFieldRefs,
        nodeTypeId = nodeTypeId,
        containerExt = containerExt,
        conditionalExt = conditionalExt,
        fullSheetExt = fullSheetExt,
        scrollExt = scrollExt,
        unknownFields = unknownFields,
    )

    // A mutable counterpart used to assemble a node step by step. The @JvmField properties can be
    // assigned directly from Java, which skips the null-element check done by the
    // nodeDataFieldRefs setter method.
    class Builder : Message.Builder<ComponentTreeNode, Builder>() {
        @JvmField
        var nodeId: Long? = null

        @JvmField
        var conditionRef: Long? = null

        @JvmField
        var nodeDataFieldRefs: List<org.cyrovio.vending.billing.proto.TriggerRule> = emptyList<org.cyrovio.vending.billing.proto.TriggerRule>()

        @JvmField
        var nodeTypeId: Int? = null

        @JvmField
        var containerExt: ContainerNodeExtension? = null

        @JvmField
        var conditionalExt: ConditionalNodeExtension? = null

        @JvmField
        var fullSheetExt: FullSheetNodeExtension? = null

        @JvmField
        var scrollExt: ScrollNodeExtension? = null

        fun nodeId(nodeId: Long?) = apply { this.nodeId = nodeId }
        fun conditionRef(conditionRef: Long?) = apply { this.conditionRef = conditionRef }
        // Rejects a list that contains a null element before storing it, so a bad list fails here
        // rather than later in the constructor or the encoder.
        fun nodeDataFieldRefs(nodeDataFieldRefs: List<org.cyrovio.vending.billing.proto.TriggerRule>) = apply {
            checkElementsNotNull(nodeDataFieldRefs)
            this.nodeDataFieldRefs = nodeDataFieldRefs
        }

        fun nodeTypeId(nodeTypeId: Int?) = apply { this.nodeTypeId = nodeTypeId }
        fun containerExt(containerExt: ContainerNodeExtension?) = apply { this.containerExt = containerExt }
        fun conditionalExt(conditionalExt: ConditionalNodeExtension?) = apply { this.conditionalExt = conditionalExt }
        fun fullSheetExt(fullSheetExt: FullSheetNodeExtension?) = apply { this.fullSheetExt = fullSheetExt }
        fun scrollExt(scrollExt: ScrollNodeExtension?) = apply { this.scrollExt = scrollExt }

        // buildUnknownFields returns the raw bytes collected through addUnknownFields. A fresh
        // builder has none of these bytes, so it gives an empty ByteString.
        override fun build(): ComponentTreeNode = ComponentTreeNode(
            nodeId = nodeId,
            conditionRef = conditionRef,
            nodeDataFieldRefs = nodeDataFieldRefs,
            nodeTypeId = nodeTypeId,
            containerExt = containerExt,
            conditionalExt = conditionalExt,
            fullSheetExt = fullSheetExt,
            scrollExt = scrollExt,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        /**
         * Fixes the Java serialization version, so serialized forms stay readable while this value
         * is unchanged.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The single codec for this type, referenced by every instance through the Message
         * constructor. It declares length-delimited wire encoding, the type URL, proto2 syntax and
         * the source .proto file name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ComponentTreeNode> = object : ProtoAdapter<ComponentTreeNode>(
            FieldEncoding.LENGTH_DELIMITED,
            ComponentTreeNode::class,
            "type.googleapis.com/ComponentTreeNode",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // The total must match exactly what encode writes, because an enclosing message uses
            // it for the length prefix. encodedSizeWithTag counts 0 for a null field. The repeated
            // adapter counts a tag and length for each list element, so an empty list adds 0.
            override fun encodedSize(value: ComponentTreeNode): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.nodeId)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.conditionRef)
                size += org.cyrovio.vending.billing.proto.TriggerRule.ADAPTER.asRepeated().encodedSizeWithTag(4, value.nodeDataFieldRefs)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.nodeTypeId)
                size += ContainerNodeExtension.ADAPTER.encodedSizeWithTag(214299793, value.containerExt)
                size += ConditionalNodeExtension.ADAPTER.encodedSizeWithTag(231420908, value.conditionalExt)
                size += FullSheetNodeExtension.ADAPTER.encodedSizeWithTag(264434503, value.fullSheetExt)
                size += ScrollNodeExtension.ADAPTER.encodedSizeWithTag(229613734, value.scrollExt)
                return size
            }

            // Writes fields in declaration order, with unknown bytes last. The four extension tags
            // are not in numeric order (264434503 comes before 229613734); decode accepts tags in
            // any order, so this is still readable.
            override fun encode(writer: ProtoWriter, value: ComponentTreeNode) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nodeId)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conditionRef)
                org.cyrovio.vending.billing.proto.TriggerRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.nodeDataFieldRefs)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.nodeTypeId)
                ContainerNodeExtension.ADAPTER.encodeWithTag(writer, 214299793, value.containerExt)
                ConditionalNodeExtension.ADAPTER.encodeWithTag(writer, 231420908, value.conditionalExt)
                FullSheetNodeExtension.ADAPTER.encodeWithTag(writer, 264434503, value.fullSheetExt)
                ScrollNodeExtension.ADAPTER.encodeWithTag(writer, 229613734, value.scrollExt)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the calls here run in exactly the
            // opposite order to the forward encode. The finished bytes then come out in the same
            // order as the forward version.
            override fun encode(writer: ReverseProtoWriter, value: ComponentTreeNode) {
                writer.writeBytes(value.unknownFields)
                ScrollNodeExtension.ADAPTER.encodeWithTag(writer, 229613734, value.scrollExt)
                FullSheetNodeExtension.ADAPTER.encodeWithTag(writer, 264434503, value.fullSheetExt)
                ConditionalNodeExtension.ADAPTER.encodeWithTag(writer, 231420908, value.conditionalExt)
                ContainerNodeExtension.ADAPTER.encodeWithTag(writer, 214299793, value.containerExt)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.nodeTypeId)
                org.cyrovio.vending.billing.proto.TriggerRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.nodeDataFieldRefs)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conditionRef)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nodeId)
            }

            // Any tag never seen leaves its field null, and the list empty. If a scalar or
            // nested-message tag appears twice, the later value replaces the earlier one; the code
            // does no merging.
            override fun decode(reader: ProtoReader): ComponentTreeNode {
                var nodeId: Long? = null
                var conditionRef: Long? = null
                val nodeDataFieldRefs = mutableListOf<org.cyrovio.vending.billing.proto.TriggerRule>()
                var nodeTypeId: Int? = null
                var containerExt: ContainerNodeExtension? = null
                var conditionalExt: ConditionalNodeExtension? = null
                var fullSheetExt: FullSheetNodeExtension? = null
                var scrollExt: ScrollNodeExtension? = null
                // forEachTag runs the lambda for each tag until the message ends. It returns the
                // bytes saved by readUnknownField, and that becomes the new node's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> nodeId = ProtoAdapter.INT64.decode(reader)
                        3 -> conditionRef = ProtoAdapter.INT64.decode(reader)
                        // Each tag-4 occurrence decodes one TriggerRule and appends it, so the
                        // list keeps the order the elements appeared in on the wire.
                        4 -> nodeDataFieldRefs.add(org.cyrovio.vending.billing.proto.TriggerRule.ADAPTER.decode(reader))
                        5 -> nodeTypeId = ProtoAdapter.INT32.decode(reader)
                        214299793 -> containerExt = ContainerNodeExtension.ADAPTER.decode(reader)
                        231420908 -> conditionalExt = ConditionalNodeExtension.ADAPTER.decode(reader)
                        264434503 -> fullSheetExt = FullSheetNodeExtension.ADAPTER.decode(reader)
                        229613734 -> scrollExt = ScrollNodeExtension.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is handed to the constructor, which copies it into an
                // unmodifiable list before the node is returned.
                return ComponentTreeNode(
                    nodeId = nodeId,
                    conditionRef = conditionRef,
                    nodeDataFieldRefs = nodeDataFieldRefs,
                    nodeTypeId = nodeTypeId,
                    containerExt = containerExt,
                    conditionalExt = conditionalExt,
                    fullSheetExt = fullSheetExt,
                    scrollExt = scrollExt,
                    unknownFields = unknownFields,
                )
            }

            // Keeps the two ids and nodeTypeId as they are. It redacts each list element and each
            // present nested message with that type's own adapter, and it drops all unknown bytes.
            // Null nested fields stay null.
            override fun redact(value: ComponentTreeNode): ComponentTreeNode = value.copy(
                nodeDataFieldRefs = value.nodeDataFieldRefs.redactElements(org.cyrovio.vending.billing.proto.TriggerRule.ADAPTER),
                containerExt = value.containerExt?.let(ContainerNodeExtension.ADAPTER::redact),
                conditionalExt = value.conditionalExt?.let(ConditionalNodeExtension.ADAPTER::redact),
                fullSheetExt = value.fullSheetExt?.let(FullSheetNodeExtension.ADAPTER::redact),
                scrollExt = value.scrollExt?.let(ScrollNodeExtension.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * A short way to build a node from a block, for example build { nodeId = 5L; nodeTypeId =
         * 2 }. It runs the block on a fresh Builder and then calls build().
         */
        inline fun build(body: Builder.() -> Unit): ComponentTreeNode =
            Builder().apply(body).build()
    }
}

/*
 * Defines an immutable protobuf message holding an ordered list of ComponentTreeNode children, an
 * optional LayoutModeProto and an optional footer node, with a mutable Builder and a ProtoAdapter.
 * Data enters through the constructor, the Builder, the build DSL or ADAPTER.decode, and leaves
 * through ADAPTER's two encode methods. newBuilder and copy carry the current fields and the
 * unknown bytes forward, so tags this schema does not declare survive a decode-edit-encode round
 * trip. Equality and hashing cover the three fields plus those unknown bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

/**
 * The children argument is copied into an immutable list, so later changes to the caller's list do
 * not show through children.
 */
class ContainerNodeExtension(children: List<ComponentTreeNode> = emptyList(), layoutMode: LayoutModeProto? = null, footer: ComponentTreeNode? = null, unknownFields: okio.ByteString = okio.ByteString.EMPTY): com.squareup.wire.Message<ContainerNodeExtension, ContainerNodeExtension.Builder>(ADAPTER, unknownFields){
    /**
     * Tag 1 is repeated: on the wire each child is its own tag-1 record, and decode appends them
     * in the order read.
     */
    @field:com.squareup.wire.WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER", label = com.squareup.wire.WireField.Label.REPEATED, schemaIndex = 0)
    val children: List<ComponentTreeNode> = immutableCopyOf("children", children)

    /**
     * Tag 2 holds an enum; a number this build does not recognise ends up in unknownFields instead
     * of here (see decode).
     */
    @field:com.squareup.wire.WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.LayoutModeProto#ADAPTER", schemaIndex = 1)
    val layoutMode: LayoutModeProto? = layoutMode

    @field:com.squareup.wire.WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER", schemaIndex = 2)
    val footer: ComponentTreeNode? = footer
    /**
     * Seeds a fresh Builder with every field and the unknown bytes, so build() on an unchanged
     * builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.children = children
        builder.layoutMode = layoutMode
        builder.footer = footer
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared too, so two messages with the same declared fields but different
     * retained tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContainerNodeExtension) return false
        if (unknownFields != other.unknownFields) return false
        if (children != other.children) return false
        if (layoutMode != other.layoutMode) return false
        if (footer != other.footer) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose combined hash is exactly 0 is recomputed on every call. Null fields add 0, and
     * each step multiplies by 37 before adding, so field order affects the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + children.hashCode()
        result = result * 37 + (layoutMode?.hashCode() ?: 0)
        result = result * 37 + (footer?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only present fields are listed: with no children and only a layout mode set the output is
     * ContainerNodeExtension{layoutMode=...}, and with nothing set it is ContainerNodeExtension{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (children.isNotEmpty()) result += """children=$children"""
        if (layoutMode != null) result += """layoutMode=$layoutMode"""
        if (footer != null) result += """footer=$footer"""
        return result.joinToString(prefix = "ContainerNodeExtension{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(children: List<ComponentTreeNode> = this.children, layoutMode: LayoutModeProto? = this.layoutMode, footer: ComponentTreeNode? = this.footer, unknownFields: okio.ByteString = this.unknownFields): ContainerNodeExtension = ContainerNodeExtension(children, layoutMode, footer, unknownFields)

    /**
     * Fields start empty or null, matching the constructor defaults, so an untouched builder
     * builds an empty message.
     */
    class Builder: com.squareup.wire.Message.Builder<ContainerNodeExtension, Builder>() {
        @JvmField
        var children: List<ComponentTreeNode> = emptyList()

        @JvmField
        var layoutMode: LayoutModeProto? = null

        @JvmField
        var footer: ComponentTreeNode? = null
        // Rejects a list that holds a null element before storing it.
        fun children(children: List<ComponentTreeNode>): ContainerNodeExtension.Builder {
            checkElementsNotNull(children)
            this.children = children
            return this
        }

        fun layoutMode(layoutMode: LayoutModeProto?): ContainerNodeExtension.Builder {
            this.layoutMode = layoutMode
            return this
        }

        fun footer(footer: ComponentTreeNode?): ContainerNodeExtension.Builder {
            this.footer = footer
            return this
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): ContainerNodeExtension {
            return ContainerNodeExtension(children, layoutMode, footer, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ContainerNodeExtension> =
            object : com.squareup.wire.ProtoAdapter<ContainerNodeExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                ContainerNodeExtension::class,
                "type.googleapis.com/ContainerNodeExtension",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // An empty children list and null fields each add 0, so a message with nothing set
                // sizes to just its unknown bytes.
                override fun encodedSize(`value`: ContainerNodeExtension): Int {
                    var size = value.unknownFields.size
                    size += ComponentTreeNode.ADAPTER.asRepeated().encodedSizeWithTag(1, value.children)
                    size += LayoutModeProto.ADAPTER.encodedSizeWithTag(2, value.layoutMode)
                    size += ComponentTreeNode.ADAPTER.encodedSizeWithTag(3, value.footer)
                    return size
                }

                // Writes tags 1, 2 and 3 in ascending order, then appends the retained unknown
                // bytes.
                override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: ContainerNodeExtension) {
                    ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.children)
                    LayoutModeProto.ADAPTER.encodeWithTag(writer, 2, value.layoutMode)
                    ComponentTreeNode.ADAPTER.encodeWithTag(writer, 3, value.footer)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so the steps run in
                // the opposite order, unknown bytes first and tag 1 last, to yield the same byte
                // layout as the forward encode.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: ContainerNodeExtension) {
                    writer.writeBytes(value.unknownFields)
                    ComponentTreeNode.ADAPTER.encodeWithTag(writer, 3, value.footer)
                    LayoutModeProto.ADAPTER.encodeWithTag(writer, 2, value.layoutMode)
                    ComponentTreeNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.children)
                }

                // Reads tags until the message ends: tag-1 records append, while a repeated tag 2
                // or 3 replaces the earlier value. forEachTag returns the bytes of every tag
                // passed to readUnknownField or addUnknownField.
                override fun decode(reader: com.squareup.wire.ProtoReader): ContainerNodeExtension {
                    val children = mutableListOf<ComponentTreeNode>()
                    var layoutMode: LayoutModeProto? = null
                    var footer: ComponentTreeNode? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> children.add(ComponentTreeNode.ADAPTER.decode(reader))
                            // If the number is not a known LayoutModeProto constant, layoutMode
                            // keeps its previous value and the raw number is stored as a varint
                            // unknown field under tag 2, so re-encoding still emits it.
                            2 -> try {
                                layoutMode = LayoutModeProto.ADAPTER.decode(reader)
                            } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognized enum values are kept as unknown fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> footer = ComponentTreeNode.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ContainerNodeExtension(
                        children = children,
                        layoutMode = layoutMode,
                        footer = footer,
                        unknownFields = unknownFields
                    )
                }

                // Each child and the footer are redacted through ComponentTreeNode's adapter and
                // all unknown bytes are dropped; layoutMode is copied unchanged.
                override fun redact(`value`: ContainerNodeExtension): ContainerNodeExtension = value.copy(
                    children = value.children.redactElements(ComponentTreeNode.ADAPTER),
                    footer = value.footer?.let(ComponentTreeNode.ADAPTER::redact),
                    unknownFields = okio.ByteString.EMPTY
                )
            }
        private const val serialVersionUID: Long = 0

        /**
         * DSL entry point: for example build { footer(node) } yields a message with only footer
         * set.
         */
        fun build(body: Builder.() -> Unit): ContainerNodeExtension {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

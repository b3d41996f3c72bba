/*
 * Defines an immutable proto2 message, built on Wire, that holds an optional component tree in
 * field 1, a repeated list of page elements in field 3, and any unrecognised fields as raw bytes.
 * To change a value, callers use copy() or take a Builder from newBuilder(), set its fields, then
 * call build() to get a fresh instance. The companion ADAPTER does all the wire work. decode
 * collects tags into locals and then calls the constructor; the forward and reverse encoders write
 * the same fields in mirrored order; encodedSize adds up the same pieces. Nested values are
 * delegated to the ComponentTreeNode and PageElement adapters.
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
 * pageElements comes in as a plain constructor parameter rather than a property, so the class body
 * can store its own copy in the property below. unknownFields is passed to Message, which exposes
 * it.
 */
class InitializePartialPageProto(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER",
        schemaIndex = 0
    )
    val componentTree: ComponentTreeNode? = null,
    pageElements: List<PageElement> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitializePartialPageProto, InitializePartialPageProto.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PageElement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Goes through Wire's immutableCopyOf, so the message does not hold on to a caller's mutable
     * list, such as the one decode fills.
     */
    val pageElements: List<PageElement> = immutableCopyOf("pageElements", pageElements)

    /**
     * The builder receives the same read-only list reference, so Builder setters replace the list
     * rather than edit it.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.componentTree = componentTree
        builder.pageElements = pageElements
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializePartialPageProto) return false
        // Preserved unknown bytes count toward equality, so two messages with identical known
        // fields but different extra fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (componentTree != other.componentTree) return false
        if (pageElements != other.pageElements) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, and 0 means "not yet computed". A
        // message whose true hash is 0 therefore recomputes it on every call. With a null tree and
        // unknown-bytes hash h, the result is (h*37 + 0)*37 + the list hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (componentTree?.hashCode() ?: 0)
            result = result * 37 + pageElements.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (componentTree != null) result += "componentTree=$componentTree"
        // A null tree and an empty list are both left out, so an empty message prints as
        // InitializePartialPageProto{}.
        if (pageElements.isNotEmpty()) result += "pageElements=$pageElements"
        return result.joinToString(prefix = "InitializePartialPageProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        componentTree: ComponentTreeNode? = this.componentTree,
        pageElements: List<PageElement> = this.pageElements,
        unknownFields: ByteString = this.unknownFields
    ): InitializePartialPageProto = InitializePartialPageProto(componentTree, pageElements, unknownFields)

    class Builder : Message.Builder<InitializePartialPageProto, Builder>() {
        @JvmField
        var componentTree: ComponentTreeNode? = null

        @JvmField
        var pageElements: List<PageElement> = listOf()
        fun componentTree(componentTree: ComponentTreeNode?): Builder {
            this.componentTree = componentTree
            return this
        }

        fun pageElements(pageElements: List<PageElement>): Builder {
            // Rejects lists that contain null elements. Assigning the @JvmField property directly
            // skips this check.
            checkElementsNotNull(pageElements)
            this.pageElements = pageElements
            return this
        }

        // Attaches any unknown fields buffered in the builder, so bytes preserved by newBuilder
        // survive a rebuild.
        override fun build(): InitializePartialPageProto {
            return InitializePartialPageProto(
                componentTree = componentTree,
                pageElements = pageElements,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /** Builder method for [InitializePartialPageProto]. */
        inline fun build(body: Builder.() -> Unit): InitializePartialPageProto =
            Builder().apply(body).build()

        /**
         * LENGTH_DELIMITED means that when this message is nested in another, it is written as a
         * length-prefixed byte block. The type URL and "Purchase.proto" identify its schema.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InitializePartialPageProto> = object :
            ProtoAdapter<InitializePartialPageProto>(
                FieldEncoding.LENGTH_DELIMITED,
                InitializePartialPageProto::class,
                "type.googleapis.com/InitializePartialPageProto",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
            // This must match exactly what encode writes. A null tree adds 0 and an empty list
            // adds 0, so an empty message with no unknown fields encodes to 0 bytes.
            override fun encodedSize(value: InitializePartialPageProto): Int {
                var size = value.unknownFields.size
                size += ComponentTreeNode.ADAPTER.encodedSizeWithTag(1, value.componentTree)
                size += PageElement.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pageElements)
                return size
            }

            // The forward path writes field 1, then every element of field 3 under its own tag,
            // then the preserved unknown bytes. A null tree writes nothing.
            override fun encode(writer: ProtoWriter, value: InitializePartialPageProto) {
                ComponentTreeNode.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.componentTree
                )
                PageElement
                    .ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pageElements)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: InitializePartialPageProto) {
                // ReverseProtoWriter builds the output from back to front, so writing unknown
                // bytes first, then field 3, then field 1 yields the same byte order as the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                PageElement.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 3, value.pageElements)
                ComponentTreeNode.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.componentTree
                )
            }

            override fun decode(reader: ProtoReader): InitializePartialPageProto {
                var componentTree: ComponentTreeNode? = null
                val pageElements = mutableListOf<PageElement>()
                // forEachTag reads until the end of this message, runs the block once per tag, and
                // returns the bytes of every field passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode replaces the previous
                        // value, so the last occurrence wins.
                        1 -> componentTree = ComponentTreeNode.ADAPTER.decode(reader)
                        3 -> {
                            // Each occurrence of tag 3 appends one element, so list order follows
                            // wire order.
                            pageElements.add(PageElement.ADAPTER.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitializePartialPageProto(
                    componentTree = componentTree,
                    pageElements = pageElements,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the nested tree and each page element redacted by their own
            // adapters, and drops all unknown bytes.
            override fun redact(value: InitializePartialPageProto): InitializePartialPageProto =
                value.copy(
                    componentTree = value.componentTree?.let(ComponentTreeNode.ADAPTER::redact),
                    pageElements = value.pageElements.redactElements(PageElement.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}

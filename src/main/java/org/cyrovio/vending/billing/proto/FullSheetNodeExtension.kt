/*
 * Immutable Wire protobuf message that wraps one optional ComponentTreeNode named child, plus any
 * unrecognised bytes kept in unknownFields. Instances come from the constructor, Builder.build,
 * copy or ADAPTER.decode, and ADAPTER.encode writes child followed by the unknown bytes. Because
 * child is itself a message, encoding, decoding and redaction recurse through
 * ComponentTreeNode.ADAPTER.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.WireField

/**
 * ```
 * message FullSheetNodeExtension {
 *     ComponentTreeNode child = 1;
 * }* ```
 */
class FullSheetNodeExtension(
    @WireField(
        adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER",
        schemaIndex = 0,
        tag = 1
    )
    val child: ComponentTreeNode? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<FullSheetNodeExtension, FullSheetNodeExtension.Builder>(
    ADAPTER,
    unknownFields
) {
    /**
     * Carries over both child and the unknown bytes, so newBuilder().build() yields an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.child = child
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknown bytes before child, so a message decoded with extra fields never equals one
     * built without them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FullSheetNodeExtension) return false
        if (unknownFields != other.unknownFields) return false
        return child == other.child
    }

    /**
     * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. With
     * unknownFields hash u and child hash c the value is u*37 + c, and an absent child adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (child?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An absent child prints FullSheetNodeExtension{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (child != null) result += """child=$child"""
        return result.joinToString(prefix = "FullSheetNodeExtension{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the primary constructor; with no oneof here, any combination of arguments is
     * accepted.
     */
    fun copy(
        child: ComponentTreeNode? = this.child,
        unknownFields: okio.ByteString = this.unknownFields
    ): FullSheetNodeExtension = FullSheetNodeExtension(child, unknownFields)

    class Builder :
        com.squareup.wire.Message.Builder<FullSheetNodeExtension, Builder>() {
        @JvmField
        var child: ComponentTreeNode? = null

        fun child(child: ComponentTreeNode?): Builder {
            this.child = child
            return this
        }

        override fun build(): FullSheetNodeExtension =
            FullSheetNodeExtension(child, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<FullSheetNodeExtension> =
            object : com.squareup.wire.ProtoAdapter<FullSheetNodeExtension>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                FullSheetNodeExtension::class,
                "type.googleapis.com/FullSheetNodeExtension",
                com.squareup.wire.Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Adds the unknown byte count to child's size including its tag key; a null child
                // contributes 0.
                override fun encodedSize(value: FullSheetNodeExtension): Int {
                    var size = value.unknownFields.size
                    size += ComponentTreeNode.ADAPTER.encodedSizeWithTag(1, value.child)
                    return size
                }

                override fun encode(
                    writer: com.squareup.wire.ProtoWriter,
                    value: FullSheetNodeExtension
                ) {
                    ComponentTreeNode.ADAPTER.encodeWithTag(writer, 1, value.child)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end, so unknown bytes written first land after
                // child, matching the forward layout.
                override fun encode(
                    writer: com.squareup.wire.ReverseProtoWriter,
                    value: FullSheetNodeExtension
                ) {
                    writer.writeBytes(value.unknownFields)
                    ComponentTreeNode.ADAPTER.encodeWithTag(writer, 1, value.child)
                }

                // If tag 1 appears more than once, the last value is kept. Any other tag is stored
                // by readUnknownField and returned by forEachTag as unknownFields.
                override fun decode(reader: com.squareup.wire.ProtoReader): FullSheetNodeExtension {
                    var child: ComponentTreeNode? = null
                    val unknownFields = reader.forEachTag { fieldTag ->
                        when (fieldTag) {
                            1 -> child = ComponentTreeNode.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(fieldTag)
                        }
                    }
                    return FullSheetNodeExtension(
                        child = child,
                        unknownFields = unknownFields
                    )
                }

                // Redacts child recursively through its adapter and discards all unknown bytes.
                override fun redact(value: FullSheetNodeExtension): FullSheetNodeExtension =
                    value.copy(child = value.child?.let(ComponentTreeNode.ADAPTER::redact),
                        unknownFields = okio.ByteString.EMPTY)
            }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and returns the built message, for example build {
         * child = node }.
         */
        fun build(body: Builder.() -> Unit): FullSheetNodeExtension {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

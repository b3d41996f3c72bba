/*
 * Defines a protobuf message with one declared field, a repeated list of BundleItem at tag 1, and
 * keeps any unrecognised fields as raw bytes. ADAPTER decodes each tag-1 entry into the list and
 * collects every other tag into unknownFields. Encoding writes the list and then those bytes.
 * Builder is the mutable counterpart: newBuilder loads it from an instance, and build turns it
 * back into an immutable one.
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

class ResponseBundle(
    bundleItem: List<BundleItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResponseBundle, ResponseBundle.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.BundleItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val bundleItem: List<BundleItem> = immutableCopyOf("bundleItem", bundleItem)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The field already holds an immutable copy, so the builder can share it without copying.
        builder.bundleItem = bundleItem
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseBundle) return false
        if (unknownFields != other.unknownFields) return false
        if (bundleItem != other.bundleItem) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it has not been computed yet. A message
        // whose hash works out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bundleItem.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no items prints as ResponseBundle{}.
        // Unknown fields are never printed.
        if (bundleItem.isNotEmpty()) result += """bundleItem=$bundleItem"""
        return result.joinToString(prefix = "ResponseBundle{", separator = ", ", postfix = "}")
    }

    fun copy(
        bundleItem: List<BundleItem> = this.bundleItem,
        unknownFields: ByteString = this.unknownFields
    ): ResponseBundle = ResponseBundle(bundleItem, unknownFields)

    class Builder : Message.Builder<ResponseBundle, Builder>() {
        @JvmField
        var bundleItem: List<BundleItem> = emptyList()

        fun bundleItem(bundleItem: List<BundleItem>) = apply {
            // Rejects a list that contains null elements. Assigning the field directly skips this
            // check.
            checkElementsNotNull(bundleItem)
            this.bundleItem = bundleItem
        }

        override fun build(): ResponseBundle = ResponseBundle(
            bundleItem = bundleItem,
            unknownFields = buildUnknownFields()
        )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseBundle> = object :
            ProtoAdapter<ResponseBundle>(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseBundle::class,
            "type.googleapis.com/ResponseBundle",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ResponseBundle): Int {
                var size = value.unknownFields.size
                // Each item costs a key byte, a length prefix and its own bytes. For example, two
                // items of 5 bytes each come to 7 + 7 = 14, plus the unknown bytes.
                size += BundleItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bundleItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseBundle) {
                BundleItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bundleItem)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown bytes first
            // places them after the items, which gives the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResponseBundle) {
                writer.writeBytes(value.unknownFields)
                BundleItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bundleItem)
            }

            override fun decode(reader: ProtoReader): ResponseBundle {
                var bundleItem = mutableListOf<BundleItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence on the wire becomes one element, appended in the
                        // order it was read.
                        1 -> bundleItem.add(BundleItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResponseBundle(
                    bundleItem = bundleItem,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted through BundleItem's adapter, and the unknown bytes are
            // dropped entirely.
            override fun redact(value: ResponseBundle): ResponseBundle = value.copy(
                bundleItem = value.bundleItem.redactElements(BundleItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )

        }

        /**
         * Applies body to a fresh Builder and builds it, for example build { bundleItem = items }.
         */
        inline fun build(body: Builder.() -> Unit): ResponseBundle = Builder().apply(body).build()
    }
}

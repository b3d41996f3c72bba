/*
 * Wraps a repeated list of PurchaseItem messages under tag 1, together with unrecognized fields
 * kept as raw bytes. Its companion ADAPTER encodes the list element by element and decodes it one
 * tag occurrence at a time, handing each item to PurchaseItem.ADAPTER. Builder, copy and the build
 * lambda all end in the constructor, which fixes the list as an immutable copy.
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

class OwnedPurchase(
    purchaseItem: List<PurchaseItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OwnedPurchase, OwnedPurchase.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated rather than packed: each item is a separate length-delimited entry with its own tag
     * 1 key. The constructor stores an immutable copy and rejects null elements.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val purchaseItem: List<PurchaseItem> = immutableCopyOf("purchaseItem", purchaseItem)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.purchaseItem = purchaseItem
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OwnedPurchase) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        return true
    }

    /**
     * Cached like the other Wire messages, with 0 marking an uncomputed hash; unknown fields feed
     * the result, so they also affect equals.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + purchaseItem.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as OwnedPurchase{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchaseItem.isNotEmpty()) result += "purchaseItem=$purchaseItem"
        return result.joinToString(", ", prefix = "OwnedPurchase{", postfix = "}")
    }

    fun copy(
        purchaseItem: List<PurchaseItem> = this.purchaseItem,
        unknownFields: ByteString = this.unknownFields,
    ): OwnedPurchase = OwnedPurchase(purchaseItem, unknownFields)

    class Builder : Message.Builder<OwnedPurchase, Builder>() {
        @JvmField
        var purchaseItem: List<PurchaseItem> = emptyList()

        // Rejects null elements; the stored list is copied again when build() calls the
        // constructor.
        fun purchaseItem(purchaseItem: List<PurchaseItem>): Builder {
            checkElementsNotNull(purchaseItem)
            this.purchaseItem = purchaseItem
            return this
        }

        override fun build(): OwnedPurchase = OwnedPurchase(
            purchaseItem = purchaseItem,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OwnedPurchase> = object : ProtoAdapter<OwnedPurchase>(
            FieldEncoding.LENGTH_DELIMITED,
            OwnedPurchase::class,
            "type.googleapis.com/OwnedPurchase",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Empty unknown fields and an empty list give 0. Each item adds one key byte for tag
            // 1, a varint length and the item's own size, so a 5-byte item costs 7.
            override fun encodedSize(value: OwnedPurchase): Int {
                var size = value.unknownFields.size
                size += PurchaseItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.purchaseItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OwnedPurchase) {
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchaseItem)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order keeps the output identical to the forward encode: items first, unknown
            // fields last.
            override fun encode(writer: ReverseProtoWriter, value: OwnedPurchase) {
                writer.writeBytes(value.unknownFields)
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchaseItem)
            }

            // Items are appended in wire order, so decoding preserves their sequence; any other
            // tag is kept in unknownFields.
            override fun decode(reader: ProtoReader): OwnedPurchase {
                val purchaseItem = mutableListOf<PurchaseItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> purchaseItem.add(PurchaseItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OwnedPurchase(
                    purchaseItem = purchaseItem,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted by PurchaseItem.ADAPTER, and unknown fields are dropped.
            override fun redact(value: OwnedPurchase): OwnedPurchase = value.copy(
                purchaseItem = value.purchaseItem.redactElements(PurchaseItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * For example, OwnedPurchase.build { purchaseItem = items } creates a Builder, applies the
         * block and builds.
         */
        fun build(body: Builder.() -> Unit): OwnedPurchase = Builder().apply(body).build()
    }
}

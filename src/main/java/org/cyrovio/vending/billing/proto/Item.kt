/*
 * Item is a proto2 message with an optional Offer under tag 8, a list of nested Items under tag 11
 * and optional DocumentDetails under tag 13, plus any unknown fields kept as raw bytes. ADAPTER
 * decodes wire bytes into an Item and encodes an Item back, sizing nested Items by calling itself.
 * Builder collects values and build() turns them into an immutable Item. newBuilder() and copy()
 * run the other way, starting from an existing instance. equals, hashCode and toString take in all
 * three fields and, except for toString, the unknown fields too.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class Item(
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.Offer#ADAPTER",
        schemaIndex = 0
    )
    val offer: Offer? = null,
    subItem: List<Item> = emptyList(),
    @field:WireField(
        tag = 13,
        adapter = "org.cyrovio.vending.billing.proto.DocumentDetails#ADAPTER",
        schemaIndex = 2
    )
    val details: DocumentDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Item, Item.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 11,
        adapter = "org.cyrovio.vending.billing.proto.Item#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The property shadows the constructor parameter with an immutable copy, so a list the caller
     * later changes, such as the mutable list filled in decode, cannot change this message.
     */
    val subItem: List<Item> = immutableCopyOf("subItem", subItem)

    /**
     * The unknown fields go back into the builder, so build() on an unchanged builder yields an
     * Item equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.offer = offer
        builder.subItem = subItem
        builder.details = details
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two Items whose known fields match but whose
     * unrecognised bytes differ are not equal. subItem is compared element by element, which
     * recurses through nested Items.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        if (unknownFields != other.unknownFields) return false
        if (offer != other.offer) return false
        if (subItem != other.subItem) return false
        if (details != other.details) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose hash really works out to 0 is therefore recomputed on every call. Each step
     * multiplies by 37 and adds the next field, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (offer?.hashCode() ?: 0)
            result = result * 37 + subItem.hashCode()
            result = result * 37 + (details?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set appear, so an Item with nothing set prints as "Item{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (offer != null) result += """offer=$offer"""
        if (subItem.isNotEmpty()) result += """subItem=$subItem"""
        if (details != null) result += """details=$details"""
        return result.joinToString(
            prefix = "Item{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this instance's value, unknown fields included.
     */
    fun copy(
        offer: Offer? = this.offer,
        subItem: List<Item> = this.subItem,
        details: DocumentDetails? = this.details,
        unknownFields: ByteString = this.unknownFields
    ) = Item(offer, subItem, details, unknownFields)

    class Builder : Message.Builder<Item, Builder>() {
        @JvmField
        var offer: Offer? = null

        @JvmField
        var subItem: List<Item> = emptyList()

        @JvmField
        var details: DocumentDetails? = null

        fun offer(offer: Offer?): Builder {
            this.offer = offer
            return this
        }

        // A list holding a null element is rejected here. Assigning the @JvmField directly skips
        // this check.
        fun subItem(subItem: List<@JvmSuppressWildcards Item>): Builder {
            checkElementsNotNull(subItem)
            this.subItem = subItem
            return this
        }

        fun details(details: DocumentDetails?): Builder {
            this.details = details
            return this
        }

        // Unknown fields gathered by the builder go into the new Item.
        override fun build(): Item {
            return Item(
                offer = offer,
                subItem = subItem,
                details = details,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
            FieldEncoding.LENGTH_DELIMITED, 
            Item::class, 
            "type.googleapis.com/Item",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: Item): Int {
                var size = value.unknownFields.size
                size += Offer.ADAPTER.encodedSizeWithTag(8, value.offer)
                // Each element is sized as its own tag-11 record, and an empty list adds 0.
                size += Item.ADAPTER.asRepeated().encodedSizeWithTag(11, value.subItem)
                size += DocumentDetails.ADAPTER.encodedSizeWithTag(13, value.details)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Item) {
                Offer.ADAPTER.encodeWithTag(writer, 8, value.offer)
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.subItem)
                DocumentDetails.ADAPTER.encodeWithTag(writer, 13, value.details)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written here in the
            // opposite order. The finished bytes then match the forward encode: tag 8, then 11,
            // then 13, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: Item) {
                writer.writeBytes(value.unknownFields)
                DocumentDetails.ADAPTER.encodeWithTag(writer, 13, value.details)
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.subItem)
                Offer.ADAPTER.encodeWithTag(writer, 8, value.offer)
            }

            override fun decode(reader: ProtoReader): Item {
                var offer: Offer? = null
                val subItem = mutableListOf<Item>()
                var details: DocumentDetails? = null
                // forEachTag returns the bytes of every field sent to readUnknownField. A second
                // tag 8 or 13 replaces the earlier value, while each tag 11 appends one more
                // nested Item.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        8 -> offer = Offer.ADAPTER.decode(reader)
                        11 -> subItem.add(Item.ADAPTER.decode(reader))
                        13 -> details = DocumentDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Item(
                    offer = offer,
                    subItem = subItem,
                    details = details,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the offer, each nested Item and the details, and drops the
            // unknown fields at every level.
            override fun redact(value: Item): Item = value.copy(
                offer = value.offer?.let(Offer.ADAPTER::redact),
                subItem = value.subItem.redactElements(Item.ADAPTER),
                details = value.details?.let(DocumentDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builds an Item from a lambda that sets builder fields, for example Item.build { details
         * = d }.
         */
        inline fun build(body: Builder.() -> Unit): Item = Builder().apply(body).build()
    }
}

/*
 * Wraps a list of MetadataItem records as a repeated field at tag 1 and converts it to and from
 * protobuf bytes with Wire. Decoding collects each tag 1 record in order into a mutable list,
 * which the constructor passes through immutableCopyOf before storing. Encoding writes each
 * element as its own tag 1 record through MetadataItem.ADAPTER, and tags it does not know are kept
 * in unknownFields and written after the items.
 */
package org.cyrovio.gms.semanticlocationhistory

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

class MetadataItems(
    items: List<MetadataItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MetadataItems, MetadataItems.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.MetadataItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val items: List<MetadataItem> = immutableCopyOf("items", items)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.items = items
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Lists match only with equal items in the same order, and the unknown bytes must match as
     * well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetadataItems) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Cached in the inherited field while non-zero; the list hash is combined with the
     * unknownFields hash using a factor of 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as MetadataItems{}.
     */
    override fun toString(): String = buildList {
        if (items.isNotEmpty()) add("items=$items")
    }.joinToString(prefix = "MetadataItems{", separator = ", ", postfix = "}")

    fun copy(items: List<MetadataItem> = this.items, unknownFields: ByteString = this.unknownFields):
            MetadataItems = MetadataItems(items, unknownFields)

    class Builder : Message.Builder<MetadataItems, Builder>() {
        @JvmField
        var items: List<MetadataItem> = emptyList()

        // checkElementsNotNull rejects a list holding a null element; assigning the items field
        // directly does not pass through this check.
        fun items(items: List<MetadataItem>) = apply {
            checkElementsNotNull(items)
            this.items = items
        }

        override fun build(): MetadataItems = MetadataItems(items, buildUnknownFields())
    }

    companion object {
        @JvmField
        @Suppress("Unchecked_Cast")
        val ADAPTER: ProtoAdapter<MetadataItems> = object : ProtoAdapter<MetadataItems>(
            FieldEncoding.LENGTH_DELIMITED,
            MetadataItems::class,
            "type.googleapis.com/semanticlocationhistory.MetadataItems",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // Each element pays its own key and length prefix: two items of 3 encoded bytes cost 1
            // + 1 + 3 = 5 bytes each, 10 in total, and an empty list costs 0.
            override fun encodedSize(`value`: MetadataItems): Int {
                var size = value.unknownFields.size
                size += MetadataItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MetadataItems) {
                MetadataItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown bytes written first still land
            // after the items.
            override fun encode(writer: ReverseProtoWriter, `value`: MetadataItems) {
                writer.writeBytes(value.unknownFields)
                MetadataItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): MetadataItems {
                val `items` = mutableListOf<MetadataItem>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Items are appended as read, keeping wire order and keeping duplicates as
                        // separate entries.
                        1 -> `items`.add(MetadataItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MetadataItems(
                    items = `items`,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // redactElements runs MetadataItem redaction on every element, and unknown bytes are
            // dropped.
            override fun redact(`value`: MetadataItems): MetadataItems = value.copy(
                items = value.items.redactElements(MetadataItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: MetadataItems.Builder.() -> Unit) = Builder().apply(body).build()
    }
}

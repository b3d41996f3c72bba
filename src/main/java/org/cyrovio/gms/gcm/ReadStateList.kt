/*
 * Wraps a repeated list of ReadStateItem messages, under tag 1 of a proto2 message, and converts
 * it to and from protobuf bytes. The companion ADAPTER measures, encodes, decodes and redacts the
 * message, and hands each element to ReadStateItem.ADAPTER. Tags it does not recognise are kept as
 * raw bytes in unknownFields and written back out on encode. Builder is the mutable path:
 * newBuilder copies the current values into one, and build creates a new message.
 */
package org.cyrovio.gms.gcm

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

class ReadStateList(
    items: List<ReadStateItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReadStateList, ReadStateList.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.gcm.ReadStateItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val items: List<ReadStateItem> = immutableCopyOf("items", items)

    override fun newBuilder(): Builder = Builder().also {
        it.items = items
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadStateList) return false
        return unknownFields == other.unknownFields && items == other.items
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a message whose real hash is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val fields = mutableListOf<String>()
        // An empty list is left out, so an empty message prints as "ReadStateList{}".
        if (items.isNotEmpty()) fields += "items=$items"
        return fields.joinToString(prefix = "ReadStateList{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<ReadStateItem> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): ReadStateList = ReadStateList(items, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ReadStateList> = object : ProtoAdapter<ReadStateList>(
            FieldEncoding.LENGTH_DELIMITED,
            ReadStateList::class,
            "type.googleapis.com/social.boq.notifications.gmscoreapi.ReadStateList",
            Syntax.PROTO_2,
            null,
            "gnots.proto"
        ) {
            override fun encodedSize(value: ReadStateList): Int {
                // The size is the tagged size of all items plus the raw length of the preserved
                // unknown bytes, which matches exactly what encode writes.
                return ReadStateItem.ADAPTER.asRepeated()
                    .encodedSizeWithTag(1, value.items) + value.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: ReadStateList) {
                ReadStateItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown fields first
            // here places them last, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ReadStateList) {
                writer.writeBytes(value.unknownFields)
                ReadStateItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ReadStateList {
                val items = mutableListOf<ReadStateItem>()
                val token = reader.beginMessage()
                while (true) {
                    val field = reader.nextTag()
                    if (field == -1) break
                    when (field) {
                        // Each tag-1 occurrence appends one item, so repeated entries collect in
                        // wire order; any other tag is buffered as an unknown field.
                        1 -> items += ReadStateItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(field)
                    }
                }
                // The token from beginMessage must be passed back here to collect the unknown
                // fields buffered while reading this message.
                return ReadStateList(items = items, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Each item is redacted through its own adapter, and all unknown fields are dropped.
            override fun redact(value: ReadStateList): ReadStateList = value.copy(
                items = value.items.redactElements(ReadStateItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): ReadStateList =
            Builder().apply(body).build()
    }

    class Builder : Message.Builder<ReadStateList, Builder>() {
        @JvmField
        var items: List<ReadStateItem> = emptyList()

        fun items(items: List<ReadStateItem>) = apply {
            // Null elements are rejected here, but assigning the public items field directly skips
            // this check.
            checkElementsNotNull(items)
            this.items = items
        }

        override fun build(): ReadStateList = ReadStateList(
            items = items,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * PurchaseResult is a Wire-based protobuf (proto2) message that holds an ordered list of
 * PurchaseResultItem entries under field tag 1, and it keeps any fields it does not recognise as
 * raw unknown-field bytes. You construct it directly, through Builder, or by decoding with
 * ADAPTER. ADAPTER encodes each item with PurchaseResultItem.ADAPTER and appends the unknown-field
 * bytes after the known fields. newBuilder, copy and build let you change the message without
 * editing it in place, and the unknown fields are carried through each of these routes.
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

class PurchaseResult(
    items: List<PurchaseResultItem> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseResult, PurchaseResult.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseResultItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    @JvmField
    val items: List<PurchaseResultItem> = immutableCopyOf("items", items)

    /**
     * The builder receives the same items list and the stored unknown fields, so building it again
     * without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val result = Builder()
        result.items = items
        result.addUnknownFields(unknownFields)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseResult) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning it has not been
        // computed yet; a real hash of 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list leaves the output as just "PurchaseResult{}".
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "PurchaseResult{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments you leave out keep this message's values, so copy(items = x) keeps the existing
     * unknown fields.
     */
    fun copy(
        items: List<PurchaseResultItem> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): PurchaseResult = PurchaseResult(items, unknownFields)

    class Builder : Message.Builder<PurchaseResult, Builder>() {

        @JvmField
        var items: List<PurchaseResultItem> = listOf()

        fun items(items: List<PurchaseResultItem>): Builder {
            // This rejects a list that contains null elements before it is stored, so the builder
            // never holds one.
            checkElementsNotNull(items)
            this.items = items
            return this
        }

        // buildUnknownFields gathers whatever was added through addUnknownFields, including the
        // bytes that newBuilder copied in.
        override fun build(): PurchaseResult = PurchaseResult(
            items = items,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseResult> = object : ProtoAdapter<PurchaseResult>(
            FieldEncoding.LENGTH_DELIMITED,
            PurchaseResult::class,
            "type.googleapis.com/PurchaseResult",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // This must match the bytes that encode writes: the sum of every tagged item record
            // plus the raw unknown-field length.
            override fun encodedSize(value: PurchaseResult): Int = value.unknownFields.size +
                    PurchaseResultItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)

            override fun encode(writer: ProtoWriter, value: PurchaseResult) {
                PurchaseResultItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first
            // and items second still produces items before unknown fields in the output.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseResult) {
                writer.writeBytes(value.unknownFields)
                PurchaseResultItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): PurchaseResult {
                val items = mutableListOf<PurchaseResultItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence decodes one nested item and appends it, keeping
                        // stream order; any other tag is collected into the unknown-field bytes
                        // that forEachTag returns.
                        1 -> items.add(PurchaseResultItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseResult(
                    items = items,
                    unknownFields = unknownFields
                )
            }

            // Every item is redacted through PurchaseResultItem.ADAPTER, and unknown fields are
            // dropped because their contents cannot be inspected.
            override fun redact(value: PurchaseResult): PurchaseResult = value.copy(
                items = value.items.redactElements(PurchaseResultItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        /**
         * This runs the lambda on a fresh Builder and then builds it, for example build {
         * items(listOf(item)) }.
         */
        public inline fun build(body: Builder.() -> Unit): PurchaseResult = Builder().apply(body)
                .build()
    }
}

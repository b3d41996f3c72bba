/*
 * Holds a proto2 message from Purchase.proto that carries an optional purchase item (tag 1) and
 * optional failure details (tag 2), using the Wire runtime. Instances are immutable; to change
 * one, call copy or newBuilder, set fields, then build. The companion ADAPTER converts between the
 * object and wire bytes, handing each nested field to that type's own ADAPTER. It keeps tags it
 * does not recognise in unknownFields, so they survive a decode followed by an encode.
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

import okio.ByteString

class AcknowledgePurchaseResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
        schemaIndex = 0,
    )
    val purchaseItem: PurchaseItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.FailedResponse#ADAPTER",
        schemaIndex = 1,
    )
    val failedResponse: FailedResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcknowledgePurchaseResponse, AcknowledgePurchaseResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies unknownFields as well as the named fields, so a message rebuilt from this builder
     * still re-encodes any unrecognised tags it was decoded with.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.purchaseItem = purchaseItem
        builder.failedResponse = failedResponse
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgePurchaseResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        if (failedResponse != other.failedResponse) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached field from Message, where 0 means not yet computed; a
        // message whose real hash works out to 0 is simply recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null; for an
            // unknown-fields hash u, no purchase item and a failure hash f, the result is (u*37 +
            // 0)*37 + f.
            result = result * 37 + (purchaseItem?.hashCode() ?: 0)
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither field set prints as
        // AcknowledgePurchaseResponse{}.
        if (purchaseItem != null) result += """purchaseItem=$purchaseItem"""
        if (failedResponse != null) result += """failedResponse=$failedResponse"""
        return result.joinToString(prefix = "AcknowledgePurchaseResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        purchaseItem: PurchaseItem? = this.purchaseItem,
        failedResponse: FailedResponse? = this.failedResponse,
        unknownFields: ByteString = this.unknownFields,
    ): AcknowledgePurchaseResponse = AcknowledgePurchaseResponse(purchaseItem, failedResponse, unknownFields)

    class Builder : Message.Builder<AcknowledgePurchaseResponse, Builder>() {
        @JvmField
        var purchaseItem: PurchaseItem? = null

        @JvmField
        var failedResponse: FailedResponse? = null

        fun purchaseItem(purchaseItem: PurchaseItem?): Builder {
            this.purchaseItem = purchaseItem
            return this
        }

        fun failedResponse(failedResponse: FailedResponse?): Builder {
            this.failedResponse = failedResponse
            return this
        }

        override fun build(): AcknowledgePurchaseResponse = AcknowledgePurchaseResponse(
            purchaseItem = purchaseItem,
            failedResponse = failedResponse,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgePurchaseResponse> = object :
            ProtoAdapter<AcknowledgePurchaseResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                AcknowledgePurchaseResponse::class,
                "type.googleapis.com/AcknowledgePurchaseResponse",
                Syntax.PROTO_2,
                null,
                "Purchase.proto",
            ) {
            // Nested adapters count nothing for a null value, so only present fields add bytes; a
            // purchase item that encodes to zero bytes still costs 2 here, a one-byte key (1<<3|2
            // = 10) plus a one-byte length of 0.
            override fun encodedSize(value: AcknowledgePurchaseResponse): Int {
                var size = value.unknownFields.size
                size += PurchaseItem.ADAPTER.encodedSizeWithTag(1, value.purchaseItem)
                size += FailedResponse.ADAPTER.encodedSizeWithTag(2, value.failedResponse)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last, so unrecognised
            // tags end up after the known ones wherever they appeared in the input.
            override fun encode(writer: ProtoWriter, value: AcknowledgePurchaseResponse) {
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
                FailedResponse.ADAPTER.encodeWithTag(writer, 2, value.failedResponse)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode to yield the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: AcknowledgePurchaseResponse) {
                writer.writeBytes(value.unknownFields)
                FailedResponse.ADAPTER.encodeWithTag(writer, 2, value.failedResponse)
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
            }

            override fun decode(reader: ProtoReader): AcknowledgePurchaseResponse {
                var purchaseItem: PurchaseItem? = null
                var failedResponse: FailedResponse? = null
                // forEachTag visits every tag and returns the bytes of those handed to
                // readUnknownField; a repeated tag 1 or 2 overwrites the earlier value, so the
                // last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> purchaseItem = PurchaseItem.ADAPTER.decode(reader)
                        2 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgePurchaseResponse(
                    purchaseItem = purchaseItem,
                    failedResponse = failedResponse,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter and drops unknownFields, so
            // redacted output carries no unrecognised tags.
            override fun redact(value: AcknowledgePurchaseResponse): AcknowledgePurchaseResponse = value.copy(
                purchaseItem = value.purchaseItem?.let(PurchaseItem.ADAPTER::redact),
                failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
        inline
        fun build(body: Builder.() -> Unit): AcknowledgePurchaseResponse = Builder().apply(body).build()
    }
}

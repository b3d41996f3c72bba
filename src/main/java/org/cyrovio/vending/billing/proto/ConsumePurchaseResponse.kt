/*
 * Holds the result message for consuming a purchase, with an optional PurchaseItem under tag 1 and
 * an optional FailedResponse under tag 3; tag 2 is not declared. The companion ADAPTER decodes
 * both nested messages through their own adapters and keeps every other tag, tag 2 included, as
 * unknown bytes that are written back out on encode. Nothing here stops both fields from being set
 * or both from being null, so callers have to check each one themselves. Changes go through copy,
 * or through newBuilder and Builder.build, and equality and the cached hash include the unknown
 * bytes.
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

class ConsumePurchaseResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val purchaseItem: PurchaseItem? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.FailedResponse#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val failedResponse: FailedResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsumePurchaseResponse, ConsumePurchaseResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both nested references and the unknown bytes, so an unchanged builder rebuilds an
     * equal message.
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
        if (other !is ConsumePurchaseResponse) return false
        // Unknown bytes count toward equality, so a stray tag 2 value makes two otherwise
        // identical responses unequal.
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        if (failedResponse != other.failedResponse) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. Each null field adds 0, so with unknown
        // bytes hashing to h, a null purchaseItem and a failedResponse hashing to f, the result is
        // (h*37+0)*37+f.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (purchaseItem?.hashCode() ?: 0)
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so a response with neither field prints as
        // ConsumePurchaseResponse{}.
        if (purchaseItem != null) result += """purchaseItem=$purchaseItem"""
        if (failedResponse != null) result += """failedResponse=$failedResponse"""
        return result.joinToString(
            prefix = "ConsumePurchaseResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        purchaseItem: PurchaseItem? = this.purchaseItem,
        failedResponse: FailedResponse? = this.failedResponse,
        unknownFields: ByteString = this.unknownFields
    ): ConsumePurchaseResponse =
        ConsumePurchaseResponse(purchaseItem, failedResponse, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConsumePurchaseResponse> = object : ProtoAdapter<ConsumePurchaseResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConsumePurchaseResponse::class, 
            "type.googleapis.com/ConsumePurchaseResponse", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ConsumePurchaseResponse): Int {
                var size = value.unknownFields.size
                // Each nested size includes its tag and length prefix and is 0 when the field is
                // null. The sum has to equal what encode writes.
                size += PurchaseItem.ADAPTER.encodedSizeWithTag(1, value.purchaseItem)
                size += FailedResponse.ADAPTER.encodedSizeWithTag(3, value.failedResponse)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConsumePurchaseResponse) {
                // The forward writer emits tag 1, then tag 3, then the unknown bytes.
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
                FailedResponse.ADAPTER.encodeWithTag(writer, 3, value.failedResponse)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ConsumePurchaseResponse) {
                // Written in reverse (unknown bytes, tag 3, tag 1) because the reverse writer
                // prepends, which yields the same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                FailedResponse.ADAPTER.encodeWithTag(writer, 3, value.failedResponse)
                PurchaseItem.ADAPTER.encodeWithTag(writer, 1, value.purchaseItem)
            }

            override fun decode(reader: ProtoReader): ConsumePurchaseResponse {
                var purchaseItem: PurchaseItem? = null
                var failedResponse: FailedResponse? = null
                // Any tag other than 1 or 3 is read as an unknown field. If a tag appears more
                // than once, the last decoded value replaces the earlier one rather than being
                // merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> purchaseItem = PurchaseItem.ADAPTER.decode(reader)
                        3 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConsumePurchaseResponse(
                    purchaseItem = purchaseItem,
                    failedResponse = failedResponse,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, null fields stay null,
            // and the unknown bytes are dropped.
            override fun redact(value: ConsumePurchaseResponse): ConsumePurchaseResponse = value.copy(
                purchaseItem = value.purchaseItem?.let { PurchaseItem.ADAPTER.redact(it) },
                failedResponse = value.failedResponse?.let { FailedResponse.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Applies the block to a new Builder and then builds, for DSL-style construction.
        inline fun build(block: Builder.() -> Unit): ConsumePurchaseResponse = Builder().apply(block).build()
    }

    class Builder : Message.Builder<ConsumePurchaseResponse, Builder>() {
        @JvmField
        var purchaseItem: PurchaseItem? = null
        @JvmField
        var failedResponse: FailedResponse? = null

        /**
         * Neither setter checks its value, so the builder can end up with both fields set, one, or
         * none.
         */
        fun purchaseItem(purchaseItem: PurchaseItem?): Builder {
            this.purchaseItem = purchaseItem
            return this
        }

        fun failedResponse(failedResponse: FailedResponse?): Builder {
            this.failedResponse = failedResponse
            return this
        }

        /**
         * The unknown bytes come from buildUnknownFields, so bytes added through addUnknownFields,
         * such as those copied in newBuilder, are carried into the new message.
         */
        override fun build(): ConsumePurchaseResponse = ConsumePurchaseResponse(
            purchaseItem,
            failedResponse,
            buildUnknownFields()
        )
    }
}

/*
 * Holds one purchase result as an immutable proto2 message: a list of purchase items (tag 3), and
 * an optional owned purchase (tag 8), signature (tag 9) and purchase response (tag 10), plus any
 * unrecognised wire bytes, which are kept so they survive a decode and re-encode. Callers build
 * instances with the constructor, the Builder or the build DSL, change them with copy, or read
 * them from bytes with ADAPTER. ADAPTER turns an instance into bytes and back, and its redact
 * produces a stripped copy. The Builder and newBuilder carry the same field set in both
 * directions.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

// Message generated from Purchase.proto
class AcquireResult(
    purchaseItem: List<PurchaseItem> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.OwnedPurchase#ADAPTER",
        schemaIndex = 1
    )
    val ownedPurchase: OwnedPurchase? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val signature: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseResponse#ADAPTER",
        schemaIndex = 3
    )
    val purchaseResponse: PurchaseResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcquireResult, AcquireResult.Builder>(ADAPTER, unknownFields) {
    /**
     * The list is declared in the class body rather than as a constructor property so that it can
     * be copied first; schemaIndex 0 still places it first in the schema.
     */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PurchaseItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Stores an immutable copy of the caller's list, so later changes to the list passed in do not
     * reach this message.
     */
    val purchaseItem: List<PurchaseItem> = immutableCopyOf("purchaseItem", purchaseItem)

    /**
     * Returns a builder seeded with this message's values, including its unknown fields. The list
     * handed over is the message's own immutable copy.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.purchaseItem = purchaseItem
        builder.ownedPurchase = ownedPurchase
        builder.signature = signature
        builder.purchaseResponse = purchaseResponse
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with identical known fields but
     * different retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquireResult) return false
        if (unknownFields != other.unknownFields) return false
        if (purchaseItem != other.purchaseItem) return false
        if (ownedPurchase != other.ownedPurchase) return false
        if (signature != other.signature) return false
        if (purchaseResponse != other.purchaseResponse) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 is therefore recomputed on every call. Null fields contribute
     * 0 through Kotlin's nullable hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + purchaseItem.hashCode()
            result = result * 37 + ownedPurchase.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + purchaseResponse.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty and non-null fields are listed, so a message with nothing set prints as
     * "AcquireResult{}". The signature goes through sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchaseItem.isNotEmpty()) result += """purchaseItem=$purchaseItem"""
        if (ownedPurchase != null) result += """ownedPurchase=$ownedPurchase"""
        if (signature != null) result += """signature=${sanitize(signature)}"""
        if (purchaseResponse != null) result += """purchaseResponse=$purchaseResponse"""
        return result.joinToString(
            prefix = "AcquireResult{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Each parameter defaults to the current value, so copy(signature = null) keeps everything
     * else, including the unknown fields.
     */
    fun copy(
        purchaseItem: List<PurchaseItem> = this.purchaseItem,
        ownedPurchase: OwnedPurchase? = this.ownedPurchase,
        signature: String? = this.signature,
        purchaseResponse: PurchaseResponse? = this.purchaseResponse,
        unknownFields: ByteString = this.unknownFields,
    ): AcquireResult = AcquireResult(purchaseItem, ownedPurchase, signature, purchaseResponse, unknownFields)

    /**
     * Mutable counterpart of the message. Its fields are public for Java callers.
     */
    class Builder : Message.Builder<AcquireResult, Builder>() {
        @JvmField
        var purchaseItem: List<PurchaseItem> = emptyList()

        @JvmField
        var ownedPurchase: OwnedPurchase? = null

        @JvmField
        var signature: String? = null

        @JvmField
        var purchaseResponse: PurchaseResponse? = null

        // Rejects a list containing null elements. Assigning the public field directly skips this
        // check.
        fun purchaseItem(purchaseItem: List<PurchaseItem>) = apply {
            checkElementsNotNull(purchaseItem)
            this.purchaseItem = purchaseItem
        }

        fun ownedPurchase(ownedPurchase: OwnedPurchase?) = apply {
            this.ownedPurchase = ownedPurchase
        }

        fun signature(signature: String?) = apply {
            this.signature = signature
        }

        fun purchaseResponse(purchaseResponse: PurchaseResponse?) = apply {
            this.purchaseResponse = purchaseResponse
        }

        // Goes through the constructor, so the list is copied again. Bytes added through
        // addUnknownFields are gathered by buildUnknownFields.
        override fun build() = AcquireResult(
            purchaseItem = purchaseItem,
            ownedPurchase = ownedPurchase,
            signature = signature,
            purchaseResponse = purchaseResponse,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Encodes as length-delimited, with this type URL, proto2 syntax and the Purchase.proto
         * source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AcquireResult> = object : ProtoAdapter<AcquireResult>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquireResult::class,
            "type.googleapis.com/AcquireResult",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Adds up the tag-plus-value size of each field. A null optional field or an empty
            // list adds 0, so an empty message with no unknown bytes has size 0.
            override fun encodedSize(value: AcquireResult): Int {
                var size = value.unknownFields.size
                size += PurchaseItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.purchaseItem)
                size += OwnedPurchase.ADAPTER.encodedSizeWithTag(8, value.ownedPurchase)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.signature)
                size += PurchaseResponse.ADAPTER.encodedSizeWithTag(10, value.purchaseResponse)
                return size
            }

            // The forward writer emits fields in ascending tag order (3, 8, 9, 10) and then the
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: AcquireResult) {
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.purchaseItem)
                OwnedPurchase.ADAPTER.encodeWithTag(writer, 8, value.ownedPurchase)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.signature)
                PurchaseResponse.ADAPTER.encodeWithTag(writer, 10, value.purchaseResponse)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it writes everything in the
            // opposite order to give the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AcquireResult) {
                writer.writeBytes(value.unknownFields)
                PurchaseResponse.ADAPTER.encodeWithTag(writer, 10, value.purchaseResponse)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.signature)
                OwnedPurchase.ADAPTER.encodeWithTag(writer, 8, value.ownedPurchase)
                PurchaseItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.purchaseItem)
            }

            // Reads tags until the message ends. Any tag other than 3, 8, 9 or 10 is kept as
            // unknown bytes instead of being dropped.
            override fun decode(reader: ProtoReader): AcquireResult {
                var purchaseItem: MutableList<PurchaseItem>? = null
                var ownedPurchase: OwnedPurchase? = null
                var signature: String? = null
                var purchaseResponse: PurchaseResponse? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Creates the list only when the first item arrives. Each tag-3 record
                        // appends one item, so the items keep their wire order.
                        3 -> {
                            if (purchaseItem == null) {
                                purchaseItem = mutableListOf()
                            }
                            purchaseItem!!.add(PurchaseItem.ADAPTER.decode(reader))
                        }
                        // If a singular tag appears more than once, each read overwrites the
                        // previous one, so the last occurrence wins.
                        8 -> ownedPurchase = OwnedPurchase.ADAPTER.decode(reader)
                        9 -> signature = ProtoAdapter.STRING.decode(reader)
                        10 -> purchaseResponse = PurchaseResponse.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // When no tag-3 record was seen, the result gets an empty list rather than null.
                return AcquireResult(
                    purchaseItem = purchaseItem ?: emptyList(),
                    ownedPurchase = ownedPurchase,
                    signature = signature,
                    purchaseResponse = purchaseResponse,
                    unknownFields = unknownFields
                )
            }

            // Redacts nested messages through their own adapters and clears the unknown fields.
            // The signature is kept unchanged because copy defaults it to the current value.
            override fun redact(value: AcquireResult): AcquireResult = value.copy(
                purchaseItem = value.purchaseItem.redactElements(PurchaseItem.ADAPTER),
                ownedPurchase = value.ownedPurchase?.let(OwnedPurchase.ADAPTER::redact),
                purchaseResponse = value.purchaseResponse?.let(PurchaseResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a fresh Builder and then builds, e.g. AcquireResult.build {
         * signature = "s" }.
         */
        inline fun build(body: Builder.() -> Unit): AcquireResult = Builder().apply(body).build()
    }
}

/*
 * Immutable protobuf message (proto2, from Purchase.proto) that holds an optional document id, an
 * optional subscription purchase and an optional in-app purchase under tags 1, 6 and 7. A message
 * is made through the constructor, the Builder, copy or the companion's build lambda, and
 * newBuilder turns it back into a Builder holding the same values. The companion ADAPTER does all
 * serialization: encodedSize, both encode overloads and decode share one mapping from tag to
 * field. Decode keeps any tags it does not recognize as unknownFields, so re-encoding writes them
 * back out. hashCode caches its first nonzero result in the base Message.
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

/**
 * The tag in each WireField, not the order of the constructor parameters, decides where a field
 * sits on the wire; the adapter string names the ProtoAdapter for that field.
 */
class PurchaseItemData(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.DocId#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val docId: DocId? = null,
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.SubsPurchase#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val subsPurchase: SubsPurchase? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.vending.billing.proto.InAppPurchase#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val inAppPurchase: InAppPurchase? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseItemData, PurchaseItemData.Builder>(ADAPTER, unknownFields) {
    /**
     * The unknown bytes are copied into the builder, so newBuilder().build() re-encodes the same
     * unrecognized tags.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.docId = docId
        builder.subsPurchase = subsPurchase
        builder.inAppPurchase = inAppPurchase
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so two messages with identical known fields but
     * different preserved tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseItemData) return false
        if (unknownFields != other.unknownFields) return false
        if (docId != other.docId) return false
        if (subsPurchase != other.subsPurchase) return false
        if (inAppPurchase != other.inAppPurchase) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not computed, so a
     * hash that truly is 0 is recomputed on each call. Example: if unknownFields hashes to 1 and
     * all three fields are null, the result is ((1*37)*37)*37 = 50653.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (docId?.hashCode() ?: 0)
            result = result * 37 + (subsPurchase?.hashCode() ?: 0)
            result = result * 37 + (inAppPurchase?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an empty message prints as PurchaseItemData{}; unknownFields
     * are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (docId != null) result += """docId=$docId"""
        if (subsPurchase != null) result += """subsPurchase=$subsPurchase"""
        if (inAppPurchase != null) result += """inAppPurchase=$inAppPurchase"""
        return result.joinToString(
            prefix = "PurchaseItemData{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this message's value, including unknownFields; passing null
     * clears that field.
     */
    fun copy(
        docId: DocId? = this.docId,
        subsPurchase: SubsPurchase? = this.subsPurchase,
        inAppPurchase: InAppPurchase? = this.inAppPurchase,
        unknownFields: ByteString = this.unknownFields
    ): PurchaseItemData = PurchaseItemData(docId, subsPurchase, inAppPurchase, unknownFields)

    /**
     * Mutable counterpart of the message; each setter returns the same Builder so calls can be
     * chained.
     */
    class Builder : Message.Builder<PurchaseItemData, Builder>() {
        @JvmField
        var docId: DocId? = null

        @JvmField
        var subsPurchase: SubsPurchase? = null

        @JvmField
        var inAppPurchase: InAppPurchase? = null

        fun docId(docId: DocId?): Builder {
            this.docId = docId
            return this
        }

        fun subsPurchase(subsPurchase: SubsPurchase?): Builder {
            this.subsPurchase = subsPurchase
            return this
        }

        fun inAppPurchase(inAppPurchase: InAppPurchase?): Builder {
            this.inAppPurchase = inAppPurchase
            return this
        }

        // buildUnknownFields returns whatever was added with addUnknownFields, such as the bytes
        // that newBuilder carried over.
        override fun build(): PurchaseItemData = PurchaseItemData(
            docId = docId,
            subsPurchase = subsPurchase,
            inAppPurchase = inAppPurchase,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Registered under the type URL type.googleapis.com/PurchaseItemData; LENGTH_DELIMITED
         * because this message is embedded in others as a length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseItemData> = object :
            ProtoAdapter<PurchaseItemData>(
                FieldEncoding.LENGTH_DELIMITED,
                PurchaseItemData::class, 
                "type.googleapis.com/PurchaseItemData", 
                Syntax.PROTO_2, 
                null, 
                "Purchase.proto"
            ) {
            // A null field adds 0 bytes. A present field adds its tag key, a length prefix and its
            // body, and the raw unknown bytes are added unchanged.
            override fun encodedSize(value: PurchaseItemData): Int {
                var size = value.unknownFields.size
                size += DocId.ADAPTER.encodedSizeWithTag(1, value.docId)
                size += SubsPurchase.ADAPTER.encodedSizeWithTag(6, value.subsPurchase)
                size += InAppPurchase.ADAPTER.encodedSizeWithTag(7, value.inAppPurchase)
                return size
            }

            // Fields are written in tag order 1, 6, 7, with the unknown bytes last; a null field
            // writes nothing.
            override fun encode(writer: ProtoWriter, value: PurchaseItemData) {
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
                SubsPurchase.ADAPTER.encodeWithTag(writer, 6, value.subsPurchase)
                InAppPurchase.ADAPTER.encodeWithTag(writer, 7, value.inAppPurchase)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // and then tags 7, 6, 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseItemData) {
                writer.writeBytes(value.unknownFields)
                InAppPurchase.ADAPTER.encodeWithTag(writer, 7, value.inAppPurchase)
                SubsPurchase.ADAPTER.encodeWithTag(writer, 6, value.subsPurchase)
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
            }

            // Each field starts null, so a tag missing from the input stays absent. If a tag
            // appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): PurchaseItemData {
                var docId: DocId? = null
                var subsPurchase: SubsPurchase? = null
                var inAppPurchase: InAppPurchase? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField, and these
                // become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> docId = DocId.ADAPTER.decode(reader)
                        6 -> subsPurchase = SubsPurchase.ADAPTER.decode(reader)
                        7 -> inAppPurchase = InAppPurchase.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseItemData(
                    docId = docId,
                    subsPurchase = subsPurchase,
                    inAppPurchase = inAppPurchase,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted through its own adapter, and all unknown
            // bytes are dropped.
            override fun redact(value: PurchaseItemData): PurchaseItemData = value.copy(
                docId = value.docId?.let(DocId.ADAPTER::redact),
                subsPurchase = value.subsPurchase?.let(SubsPurchase.ADAPTER::redact),
                inAppPurchase = value.inAppPurchase?.let(InAppPurchase.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin-style entry point: the lambda sets the Builder's fields, for example build {
         * docId = id }, and then build() creates the message.
         */
        fun build(body: Builder.() -> Unit): PurchaseItemData {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

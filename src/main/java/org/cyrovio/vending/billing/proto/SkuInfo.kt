/*
 * Models a proto2 message from Purchase.proto with a single repeated field, a list of SkuItem
 * under tag 1, and keeps any unrecognised fields as raw bytes. SkuDetailsResponse nests a list of
 * these under its tag 6. Instances come from the constructor, from the Builder or from
 * ADAPTER.decode, and they are written out by ADAPTER's forward and reverse encoders. The list is
 * copied into an immutable list at construction, so an instance does not change after it is built,
 * and its hash can be cached.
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

class SkuInfo(
    skuItem: List<SkuItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuInfo, SkuInfo.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.SkuItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val skuItem: List<SkuItem> = immutableCopyOf("skuItem", skuItem)

    /**
     * The builder shares this instance's immutable list and a copy of its unrecognised bytes, so a
     * rebuilt message keeps both.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.skuItem = skuItem
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Messages with the same items but different unrecognised bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (skuItem != other.skuItem) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, and 0 means not yet computed. The value is
     * unknownFields.hashCode() * 37 + skuItem.hashCode(). A hash that happens to equal 0 is
     * recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + skuItem.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as SkuInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (skuItem.isNotEmpty()) result += """skuItem=$skuItem"""
        return result.joinToString(
            prefix = "SkuInfo{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        skuItem: List<SkuItem> = this.skuItem,
        unknownFields: ByteString = this.unknownFields
    ): SkuInfo = SkuInfo(skuItem, unknownFields)

    class Builder : Message.Builder<SkuInfo, Builder>() {
        @JvmField
        var skuItem: List<SkuItem> = emptyList()

        // This setter rejects a list that contains null. Assigning the @JvmField property directly
        // bypasses that check.
        fun skuItem(skuItem: List<SkuItem>): Builder {
            checkElementsNotNull(skuItem)
            this.skuItem = skuItem
            return this
        }

        override fun build(): SkuInfo {
            return SkuInfo(
                skuItem = skuItem,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SkuInfo> = object : ProtoAdapter<SkuInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuInfo::class,
            "type.googleapis.com/SkuInfo",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // An empty list contributes nothing, so the size is then just the number of
            // unrecognised bytes.
            override fun encodedSize(value: SkuInfo): Int {
                var size = value.unknownFields.size
                size += SkuItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.skuItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuInfo) {
                SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuItem)
                writer.writeBytes(value.unknownFields)
            }

            // The unrecognised bytes are written first here because the reverse writer prepends.
            // In the finished output they still follow the tag-1 items, just as in the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: SkuInfo) {
                writer.writeBytes(value.unknownFields)
                SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuItem)
            }

            // Each tag-1 occurrence appends one decoded SkuItem in the order it is read. Any other
            // tag is kept in the returned unknown bytes rather than dropped.
            override fun decode(reader: ProtoReader): SkuInfo {
                val skuItem = mutableListOf<SkuItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> skuItem.add(SkuItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuInfo(
                    skuItem = skuItem,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted through SkuItem's adapter and the unrecognised bytes are
            // cleared.
            override fun redact(value: SkuInfo): SkuInfo = value.copy(
                skuItem = value.skuItem.redactElements(SkuItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies the block to a new Builder and builds, for example SkuInfo.build { skuItem =
         * items }.
         */
        fun build(body: Builder.() -> Unit): SkuInfo = Builder().apply(body).build()
    }
}

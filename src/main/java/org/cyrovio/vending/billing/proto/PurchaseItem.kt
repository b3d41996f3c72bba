/*
 * Defines an immutable proto2 message that holds one repeated list of PurchaseItemData under tag
 * 4, plus unrecognised wire bytes. The Builder, copy and the companion build helper all end in the
 * constructor, which copies the list. ADAPTER writes each element as its own tag-4 record, reads
 * the elements back in wire order, and keeps every other tag as unknownFields. redact passes each
 * element through PurchaseItemData.ADAPTER and drops the unknown bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class PurchaseItem(
	purchaseItemData: List<PurchaseItemData> = listOf(),
	unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseItem, PurchaseItem.Builder>(ADAPTER, unknownFields) {
	/**
	 * The tag number on the wire is 4. Changing it would stop existing encoded bytes from being
	 * read into this field.
	 */
	@field:WireField(
		tag = 4,
		adapter = "org.cyrovio.vending.billing.proto.PurchaseItemData#ADAPTER",
		label = WireField.Label.REPEATED,
		schemaIndex = 0
	)
	@JvmField
	val purchaseItemData: List<PurchaseItemData> = immutableCopyOf("purchaseItemData", purchaseItemData)

	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.purchaseItemData = purchaseItemData
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * Extra wire bytes take part in equality, so messages with the same list can still differ.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is PurchaseItem) return false
		if (unknownFields != other.unknownFields) return false
		if (purchaseItemData != other.purchaseItemData) return false
		return true
	}

	/**
	 * This uses the same cache as the other message, where 0 means unset: the unknownFields hash
	 * times 37, plus the list hash.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + purchaseItemData.hashCode()
			hashCode = result
		}
		return result
	}

	/**
	 * An empty list prints PurchaseItem{}. Elements are shown through their own toString, and
	 * sanitize is not called here.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (purchaseItemData.isNotEmpty()) result += """purchaseItemData=$purchaseItemData"""
		return result.joinToString(
			prefix = "PurchaseItem{",
			separator = ", ",
			postfix = "}"
		)
	}

	fun copy(
		purchaseItemData: List<PurchaseItemData> = this.purchaseItemData,
		unknownFields: ByteString = this.unknownFields
	): PurchaseItem = PurchaseItem(purchaseItemData, unknownFields)

	/**
	 * Assigning the purchaseItemData field directly skips the null-element check that the setter
	 * runs.
	 */
	class Builder : Message.Builder<PurchaseItem, Builder>() {
		@JvmField
		var purchaseItemData: List<PurchaseItemData> = listOf()

		fun purchaseItemData(purchaseItemData: List<PurchaseItemData>): Builder {
			checkElementsNotNull(purchaseItemData)
			this.purchaseItemData = purchaseItemData
			return this
		}

		override fun build(): PurchaseItem = PurchaseItem(purchaseItemData, buildUnknownFields())
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<PurchaseItem> = object : ProtoAdapter<PurchaseItem>(
			FieldEncoding.LENGTH_DELIMITED,
			PurchaseItem::class,
			"type.googleapis.com/PurchaseItem",
			PROTO_2,
			null,
			"Purchase.proto"
		) {
			override fun encodedSize(value: PurchaseItem): Int {
				var size = value.unknownFields.size
				size += PurchaseItemData.ADAPTER.asRepeated().encodedSizeWithTag(4, value.purchaseItemData)
				return size
			}

			override fun encode(writer: ProtoWriter, value: PurchaseItem) {
				PurchaseItemData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.purchaseItemData)
				writer.writeBytes(value.unknownFields)
			}

			// The unknown bytes go into the reverse writer first, so they end up last, which
			// matches the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: PurchaseItem) {
				writer.writeBytes(value.unknownFields)
				PurchaseItemData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.purchaseItemData)
			}

			// Each tag-4 occurrence decodes one PurchaseItemData and appends it, so wire order is
			// kept. Input with no tag 4 gives an empty list.
			override fun decode(reader: ProtoReader): PurchaseItem {
				var purchaseItemData: MutableList<PurchaseItemData>? = mutableListOf()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						4 -> purchaseItemData!!.add(PurchaseItemData.ADAPTER.decode(reader))
						else -> reader.readUnknownField(tag)
					}
				}
				return PurchaseItem(
					purchaseItemData = purchaseItemData!!,
					unknownFields = unknownFields
				)
			}

			// redactElements redacts each element through PurchaseItemData.ADAPTER, and
			// unknownFields are cleared.
			override fun redact(value: PurchaseItem): PurchaseItem = value.copy(
				purchaseItemData = value.purchaseItemData.redactElements(PurchaseItemData.ADAPTER),
				unknownFields = ByteString.EMPTY
			)
		}

		/**
		 * Runs the lambda on a new Builder and then builds, so any fields the lambda does not set
		 * keep their defaults.
		 */
		fun build(body: Builder.() -> Unit): PurchaseItem = Builder().apply(body).build()
	}
}

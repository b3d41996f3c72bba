/*
 * Defines an immutable proto2 message with three repeated string fields, an optional continuation
 * token, an optional nested FailedResponse, and any unrecognised wire bytes. Every way of making
 * an instance (constructor, copy, Builder, companion build) ends in the constructor, which copies
 * each list. ADAPTER turns instances into wire bytes and back. decode gathers tags 1 to 5 into
 * locals and keeps every other tag as unknownFields. The two encode paths write the same fields,
 * one forward and one in mirrored order. equals and hashCode include unknownFields with the
 * declared fields, but toString leaves them out.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each list parameter is copied by immutableCopyOf before it is stored, so a caller who later
 * changes their mutable list does not change the message. unknownFields goes to Message so the
 * bytes can be written again on encode.
 */
class PurchaseHistoryResponse(
	productId: List<String> = listOf(),
	purchaseJson: List<String> = listOf(),
	signature: List<String> = listOf(),
	continuationToken: String? = null,
	failedResponse: FailedResponse? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseHistoryResponse, PurchaseHistoryResponse.Builder>(ADAPTER, unknownFields) {
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.REPEATED,
		schemaIndex = 0
	)
	/**
	 * Repeated tag 1: each element is written as its own tag-1 record, and an empty list writes
	 * nothing.
	 */
	@JvmField
	val productId: List<String> = immutableCopyOf("productId", productId)

	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.REPEATED,
		schemaIndex = 1
	)
	@JvmField
	val purchaseJson: List<String> = immutableCopyOf("purchaseJson", purchaseJson)

	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.REPEATED,
		schemaIndex = 2
	)
	@JvmField
	val signature: List<String> = immutableCopyOf("signature", signature)

	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		schemaIndex = 3
	)
	/**
	 * Optional tag 4: null is left out of the encoding entirely.
	 */
	@JvmField
	val continuationToken: String? = continuationToken

	@field:WireField(
		tag = 5,
		adapter = "org.cyrovio.vending.billing.proto.FailedResponse#ADAPTER",
		schemaIndex = 4
	)
	@JvmField
	val failedResponse: FailedResponse? = failedResponse

	/**
	 * The lists are passed to the builder by reference. Because they are immutable, the builder's
	 * setters replace them rather than change them.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.productId = productId
		builder.purchaseJson = purchaseJson
		builder.signature = signature
		builder.continuationToken = continuationToken
		builder.failedResponse = failedResponse
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * unknownFields is compared first, so two messages with equal declared fields but different
	 * extra wire bytes are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is PurchaseHistoryResponse) return false
		if (unknownFields != other.unknownFields) return false
		if (productId != other.productId) return false
		if (purchaseJson != other.purchaseJson) return false
		if (signature != other.signature) return false
		if (continuationToken != other.continuationToken) return false
		if (failedResponse != other.failedResponse) return false
		return true
	}

	/**
	 * The result is cached in the inherited hashCode field, and 0 means "not computed", so a
	 * message whose real hash is 0 recomputes it on every call. Each step multiplies by 37 and
	 * adds the next field's hash, with null counting as 0. For example, an unknownFields hash of 1
	 * and a productId hash of 2 give 1*37+2 = 39 before purchaseJson is folded in.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + productId.hashCode()
			result = result * 37 + purchaseJson.hashCode()
			result = result * 37 + signature.hashCode()
			result = result * 37 + (continuationToken?.hashCode() ?: 0)
			result = result * 37 + (failedResponse?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * Only non-empty lists and non-null values are listed, so an all-default message prints
	 * PurchaseHistoryResponse{}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (productId.isNotEmpty()) result += """productId=${sanitize(productId)}"""
		if (purchaseJson.isNotEmpty()) result += """purchaseJson=${sanitize(purchaseJson)}"""
		if (signature.isNotEmpty()) result += """signature=${sanitize(signature)}"""
		if (continuationToken != null) result += """continuationToken=${sanitize(continuationToken)}"""
		if (failedResponse != null) result += """failedResponse=$failedResponse"""
		return result.joinToString(
			prefix = "PurchaseHistoryResponse{",
			separator = ", ",
			postfix = "}"
		)
	}

	/**
	 * Any argument left out keeps this message's value, and the result goes back through the
	 * constructor, which copies the lists again.
	 */
	fun copy(
		productId: List<String> = this.productId,
		purchaseJson: List<String> = this.purchaseJson,
		signature: List<String> = this.signature,
		continuationToken: String? = this.continuationToken,
		failedResponse: FailedResponse? = this.failedResponse,
		unknownFields: ByteString = this.unknownFields
	): PurchaseHistoryResponse = PurchaseHistoryResponse(
		productId, purchaseJson, signature, continuationToken, failedResponse,
		unknownFields
	)

	/**
	 * The public fields can be assigned directly, which skips the null-element checks that the
	 * setter methods run.
	 */
	class Builder : Message.Builder<PurchaseHistoryResponse, Builder>() {
		@JvmField
		var productId: List<String> = listOf()
		@JvmField
		var purchaseJson: List<String> = listOf()
		@JvmField
		var signature: List<String> = listOf()
		@JvmField
		var continuationToken: String? = null
		@JvmField
		var failedResponse: FailedResponse? = null

		// checkElementsNotNull rejects a list that holds a null element here, at set time rather
		// than at build.
		fun productId(productId: List<String>): Builder {
			checkElementsNotNull(productId)
			this.productId = productId
			return this
		}

		fun purchaseJson(purchaseJson: List<String>): Builder {
			checkElementsNotNull(purchaseJson)
			this.purchaseJson = purchaseJson
			return this
		}

		fun signature(signature: List<String>): Builder {
			checkElementsNotNull(signature)
			this.signature = signature
			return this
		}

		fun continuationToken(continuationToken: String?): Builder {
			this.continuationToken = continuationToken
			return this
		}

		fun failedResponse(failedResponse: FailedResponse?): Builder {
			this.failedResponse = failedResponse
			return this
		}

		// buildUnknownFields returns the bytes added through addUnknownFields, such as those
		// newBuilder copies in.
		override fun build(): PurchaseHistoryResponse = PurchaseHistoryResponse(
			productId, purchaseJson, signature, continuationToken, failedResponse,
			buildUnknownFields()
		)
	}

	companion object {
		private const val serialVersionUID: Long = 0L

		/**
		 * LENGTH_DELIMITED means that when this message is nested inside another, it is written as
		 * a length-prefixed block.
		 */
		@JvmField
		val ADAPTER: ProtoAdapter<PurchaseHistoryResponse> = object : ProtoAdapter<PurchaseHistoryResponse>(
			FieldEncoding.LENGTH_DELIMITED, 
			PurchaseHistoryResponse::class, 
			"type.googleapis.com/PurchaseHistoryResponse", 
			PROTO_2, 
			null, 
			"Purchase.proto"
		) {
			// The size is the sum of each field's tagged size plus the raw unknown bytes, and it
			// must match what encode writes.
			override fun encodedSize(value: PurchaseHistoryResponse): Int {
				var size = value.unknownFields.size
				size += STRING.asRepeated().encodedSizeWithTag(1, value.productId)
				size += STRING.asRepeated().encodedSizeWithTag(2, value.purchaseJson)
				size += STRING.asRepeated().encodedSizeWithTag(3, value.signature)
				size += STRING.encodedSizeWithTag(4, value.continuationToken)
				size += FailedResponse.ADAPTER.encodedSizeWithTag(5, value.failedResponse)
				return size
			}

			override fun encode(writer: ProtoWriter, value: PurchaseHistoryResponse) {
				STRING.asRepeated().encodeWithTag(writer, 1, value.productId)
				STRING.asRepeated().encodeWithTag(writer, 2, value.purchaseJson)
				STRING.asRepeated().encodeWithTag(writer, 3, value.signature)
				STRING.encodeWithTag(writer, 4, value.continuationToken)
				FailedResponse.ADAPTER.encodeWithTag(writer, 5, value.failedResponse)
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills its output from the end. The steps therefore run opposite
			// to the forward encode, and the resulting byte order is the same: fields 1 to 5, then
			// the unknown bytes.
			override fun encode(writer: ReverseProtoWriter, value: PurchaseHistoryResponse) {
				writer.writeBytes(value.unknownFields)
				FailedResponse.ADAPTER.encodeWithTag(writer, 5, value.failedResponse)
				STRING.encodeWithTag(writer, 4, value.continuationToken)
				STRING.asRepeated().encodeWithTag(writer, 3, value.signature)
				STRING.asRepeated().encodeWithTag(writer, 2, value.purchaseJson)
				STRING.asRepeated().encodeWithTag(writer, 1, value.productId)
			}

			// The lists start empty, so input with no tag 1 decodes to an empty productId. A
			// repeated tag 1, 2 or 3 appends a value, while a repeated tag 4 or 5 keeps only the
			// last value. readUnknownField saves any other tag into the bytes that forEachTag
			// returns.
			override fun decode(reader: ProtoReader): PurchaseHistoryResponse {
				var productId: MutableList<String>? = mutableListOf()
				var purchaseJson: MutableList<String>? = mutableListOf()
				var signature: MutableList<String>? = mutableListOf()
				var continuationToken: String? = null
				var failedResponse: FailedResponse? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> productId!!.add(STRING.decode(reader))
						2 -> purchaseJson!!.add(STRING.decode(reader))
						3 -> signature!!.add(STRING.decode(reader))
						4 -> continuationToken = STRING.decode(reader)
						5 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return PurchaseHistoryResponse(
					productId = productId!!,
					purchaseJson = purchaseJson!!,
					signature = signature!!,
					continuationToken = continuationToken,
					failedResponse = failedResponse,
					unknownFields = unknownFields
				)
			}

			// Only the nested FailedResponse is redacted, through its own adapter, and
			// unknownFields are dropped. The string fields are kept because none of them is marked
			// redacted.
			override fun redact(value: PurchaseHistoryResponse): PurchaseHistoryResponse = value.copy(
				failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		/**
		 * For example, PurchaseHistoryResponse.build { continuationToken = "x" } sets that builder
		 * field and then builds.
		 */
		fun build(body: Builder.() -> Unit): PurchaseHistoryResponse = Builder().apply(body).build()
	}
}

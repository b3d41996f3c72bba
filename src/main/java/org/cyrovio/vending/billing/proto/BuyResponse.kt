/*
 * Defines, with Wire, a purchase reply message whose one modelled field is an optional delivery
 * token. The adapter reads and writes that token under tag 55. Bytes under any other tag are kept
 * as unknown fields, so decoding then encoding reproduces them. The Builder, `newBuilder` and
 * `copy` all carry the token and those unknown bytes together.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * `deliveryToken` is null when tag 55 was absent from the decoded input.
 */
class BuyResponse(
    @field:WireField(
        tag = 55,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val deliveryToken: String? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BuyResponse, BuyResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Includes the unknown bytes, so a rebuilt value equals this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.deliveryToken = deliveryToken
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BuyResponse) return false
        // Differing unknown bytes alone make two replies unequal.
        if (unknownFields != other.unknownFields) return false
        if (deliveryToken != other.deliveryToken) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited field, with 0 meaning "not computed". A hash that really is 0 is
        // recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (deliveryToken?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The token is escaped by `sanitize`, and the output lists it only when present.
        if (deliveryToken != null) result += """deliveryToken=${sanitize(deliveryToken)}"""
        return result.joinToString(prefix = "BuyResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Changing only the token keeps the existing unknown bytes.
     */
    fun copy(deliveryToken: String? = this.deliveryToken, unknownFields: ByteString =
            this.unknownFields): BuyResponse = BuyResponse(deliveryToken, unknownFields)

    class Builder : Message.Builder<BuyResponse, Builder>() {
        @JvmField
        var deliveryToken: String? = null

        fun deliveryToken(deliveryToken: String?): Builder {
            this.deliveryToken = deliveryToken
            return this
        }

        // Unknown bytes added to the Builder become the message's `unknownFields`.
        override fun build(): BuyResponse {
            return BuyResponse(deliveryToken = deliveryToken, unknownFields = buildUnknownFields())
        }
    }

    companion object {
        /**
         * Proto2 adapter without an identity value. The token is written whenever it is non-null,
         * even if empty.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BuyResponse> = object : ProtoAdapter<BuyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            BuyResponse::class,
            "type.googleapis.com/BuyResponse",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Tag 55 with the length-delimited wire type gives key (55 << 3) | 2 = 442, which
            // takes two varint bytes. A 10-byte ASCII token therefore adds 2 + 1 + 10 = 13 bytes
            // to the unknown-field size.
            override fun encodedSize(value: BuyResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(55, value.deliveryToken)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BuyResponse) {
                // Token first, then the preserved unknown bytes, matching the size computed above.
                ProtoAdapter.STRING.encodeWithTag(writer, 55, value.deliveryToken)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BuyResponse) {
                // Reverse order because this writer fills from the end, giving the same final
                // bytes as the forward encoder.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 55, value.deliveryToken)
            }

            override fun decode(reader: ProtoReader): BuyResponse {
                var deliveryToken: String? = null
                // Repeated tag 55 keeps the last token read. All other tags are gathered into the
                // returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        55 -> deliveryToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BuyResponse(
                    deliveryToken = deliveryToken,
                    unknownFields = unknownFields
                )
            }

            // Keeps the token and clears only the unknown bytes.
            override fun redact(value: BuyResponse): BuyResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization id for this Message subclass.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Applies `body` to a new Builder and returns the built reply.
         */
        inline fun build(body: Builder.() -> Unit): BuyResponse = Builder().apply(body).build()
    }
}

/*
 * Carries a purchase token and a developer payload, both optional strings, as a proto2 message,
 * and encodes and decodes it with Wire. ADAPTER writes tag 1 (purchaseToken) and then tag 2
 * (developerPayload), and any tags it does not recognise are kept in unknownFields and appended
 * after them. Decoding accepts the tags in any order and keeps unrecognised ones. newBuilder and
 * copy carry all three parts over, and equals and hashCode cover them too. A Builder collects the
 * values before build() creates the message.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Either field may be null independently, and encoding then omits that tag.
 */
class AcknowledgePurchaseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val purchaseToken: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val developerPayload: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<AcknowledgePurchaseRequest, AcknowledgePurchaseRequest.Builder>(
    ADAPTER,
    unknownFields
) {


    /**
     * Both fields and the unknown bytes are copied, so a builder made here and built unchanged
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.purchaseToken = purchaseToken
        builder.developerPayload = developerPayload
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcknowledgePurchaseRequest) return false
        // Checks run from unknownFields to purchaseToken to developerPayload, and the first
        // mismatch returns false.
        if (unknownFields != other.unknownFields) return false
        if (purchaseToken != other.purchaseToken) return false
        if (developerPayload != other.developerPayload) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means "not yet computed". The hash is
        // ((u*37)+p)*37+d, using 0 for a null string, so with both strings null it is u*37*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (purchaseToken?.hashCode() ?: 0)
            result = result * 37 + (developerPayload?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, joined by ", ". For example, with just a token it
        // prints AcknowledgePurchaseRequest{purchaseToken=...}.
        if (purchaseToken != null) result += """purchaseToken=${sanitize(purchaseToken)}"""
        if (developerPayload != null) result += """developerPayload=${
            sanitize(
                developerPayload
            )
        }"""
        return result.joinToString(prefix = "AcknowledgePurchaseRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, and the original instance is unchanged.
     */
    fun copy(
        purchaseToken: String? = this.purchaseToken,
        developerPayload: String? = this.developerPayload,
        unknownFields: ByteString = this.unknownFields
    ): AcknowledgePurchaseRequest = AcknowledgePurchaseRequest(purchaseToken, developerPayload, unknownFields)

    /**
     * Fields can be set as properties or through chained setters. Both write the same vars, which
     * build() reads once.
     */
    class Builder : com.squareup.wire.Message.Builder<AcknowledgePurchaseRequest, Builder>() {
        var purchaseToken: String? = null

        var developerPayload: String? = null

        fun purchaseToken(purchaseToken: String?): Builder {
            this.purchaseToken = purchaseToken
            return this
        }

        fun developerPayload(developerPayload: String?): Builder {
            this.developerPayload = developerPayload
            return this
        }

        override fun build(): AcknowledgePurchaseRequest {
            return AcknowledgePurchaseRequest(
                purchaseToken,
                developerPayload,
                buildUnknownFields()
            )
        }
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<AcknowledgePurchaseRequest> = object : ProtoAdapter<AcknowledgePurchaseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            AcknowledgePurchaseRequest::class, 
            "type.googleapis.com/AcknowledgePurchaseRequest",
            Syntax.PROTO_2, 
            null,
            "Purchase.proto"
        ) {
            // Each tag contributes only when its string is non-null. With purchaseToken "t" and
            // developerPayload null the size is 3 (key, length and one byte) plus the unknown
            // bytes.
            override fun encodedSize(value: AcknowledgePurchaseRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.purchaseToken)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.developerPayload)
                return size
            }

            // Writes in tag order, then the unknown bytes, so the output has tag 1, then tag 2,
            // then unrecognised fields.
            override fun encode(writer: ProtoWriter, value: AcknowledgePurchaseRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchaseToken)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.developerPayload)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the back, so the steps run in the opposite
            // order. The result matches the forward encoder: tag 1, tag 2, unknown.
            override fun encode(writer: ReverseProtoWriter, value: AcknowledgePurchaseRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.developerPayload)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchaseToken)
            }

            override fun decode(reader: ProtoReader): AcknowledgePurchaseRequest {
                var purchaseToken: String? = null
                var developerPayload: String? = null
                // Tags may come in any order, and a repeated tag overwrites the value read
                // earlier. Anything other than 1 or 2 is stored in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> purchaseToken = ProtoAdapter.STRING.decode(reader)
                        2 -> developerPayload = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcknowledgePurchaseRequest(
                    purchaseToken,
                    developerPayload,
                    unknownFields
                )
            }

            // Both strings stay in the redacted copy, and only the unknown bytes are removed.
            override fun redact(value: AcknowledgePurchaseRequest): AcknowledgePurchaseRequest {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Declared for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a fresh Builder as its receiver and returns the built message, so a
         * caller can set properties in a block.
         */
        fun build(body: Builder.() -> Unit): AcknowledgePurchaseRequest {
            val builder = Builder()
            body(builder)
            return builder.build()
        }
    }
}

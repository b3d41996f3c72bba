/*
 * Protobuf message (proto2, from Purchase.proto) that reports a purchase outcome as an optional
 * success flag at tag 1 and an optional nested ResponseBundle at tag 2. It is created through the
 * constructor, the Builder, copy or the companion's build lambda, and newBuilder copies a message
 * back into a Builder. The companion ADAPTER sizes, encodes and decodes using one mapping from tag
 * to field, and carries unrecognized tags through as unknownFields.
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
 * isSuccessful is a nullable Boolean, so an unset flag (null) stays distinct from an explicit
 * false, and only a set value is written.
 */
class PurchaseResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0
    )
    @JvmField
    val isSuccessful: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ResponseBundle#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val responseBundle: ResponseBundle? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseResponse, PurchaseResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.isSuccessful = isSuccessful
        builder.responseBundle = responseBundle
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * A null flag is not equal to false, and differing unknown bytes also make two responses
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (isSuccessful != other.isSuccessful) return false
        if (responseBundle != other.responseBundle) return false
        return true
    }

    /**
     * Cached in the base class field, where 0 means not computed. Example: with unknownFields
     * hashing to 1 and both fields null, the result is (1*37)*37 = 1369. Setting isSuccessful =
     * true adds true's hash of 1231 at the first step: (37+1231)*37 = 46916.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (isSuccessful?.hashCode() ?: 0)
            result = result * 37 + (responseBundle?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields are printed, so isSuccessful=false appears but a null flag does not.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (isSuccessful != null) result += """isSuccessful=$isSuccessful"""
        if (responseBundle != null) result += """responseBundle=$responseBundle"""
        return result.joinToString(
            prefix = "PurchaseResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Arguments left out keep this message's values, including unknownFields.
     */
    fun copy(
        isSuccessful: Boolean? = this.isSuccessful,
        responseBundle: ResponseBundle? = this.responseBundle,
        unknownFields: ByteString = this.unknownFields
    ): PurchaseResponse = PurchaseResponse(isSuccessful, responseBundle, unknownFields)

    class Builder : Message.Builder<PurchaseResponse, Builder>() {
        @JvmField
        var isSuccessful: Boolean? = null

        @JvmField
        var responseBundle: ResponseBundle? = null

        fun isSuccessful(isSuccessful: Boolean?): Builder {
            this.isSuccessful = isSuccessful
            return this
        }

        fun responseBundle(responseBundle: ResponseBundle?): Builder {
            this.responseBundle = responseBundle
            return this
        }

        // The unknown bytes come from buildUnknownFields, so those carried over by newBuilder
        // survive the rebuild.
        override fun build(): PurchaseResponse = PurchaseResponse(
            isSuccessful = isSuccessful,
            responseBundle = responseBundle,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Registered under the type URL type.googleapis.com/PurchaseResponse and written as a
         * length-delimited block when nested.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseResponse> = object :
            ProtoAdapter<PurchaseResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                PurchaseResponse::class, 
                "type.googleapis.com/PurchaseResponse", 
                Syntax.PROTO_2, 
                null, 
                "Purchase.proto"
            ) {
            // A set flag costs 2 bytes, one for the key of tag 1 and one for the varint value; a
            // null flag costs nothing. The bundle adds a key, a length prefix and its body.
            override fun encodedSize(value: PurchaseResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isSuccessful)
                size += ResponseBundle.ADAPTER.encodedSizeWithTag(2, value.responseBundle)
                return size
            }

            // Written in tag order 1 then 2, with the unknown bytes last; null fields write
            // nothing.
            override fun encode(writer: ProtoWriter, value: PurchaseResponse) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccessful)
                ResponseBundle.ADAPTER.encodeWithTag(writer, 2, value.responseBundle)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse (unknown bytes, then tag 2, then tag 1) so that the finished
            // buffer reads tag 1, tag 2, unknown bytes, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseResponse) {
                writer.writeBytes(value.unknownFields)
                ResponseBundle.ADAPTER.encodeWithTag(writer, 2, value.responseBundle)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccessful)
            }

            // Tags missing from the input leave their fields null, and a tag that appears twice
            // keeps its last value.
            override fun decode(reader: ProtoReader): PurchaseResponse {
                var isSuccessful: Boolean? = null
                var responseBundle: ResponseBundle? = null
                // Tags other than 1 and 2 are kept through readUnknownField and returned here as
                // the unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isSuccessful = ProtoAdapter.BOOL.decode(reader)
                        2 -> responseBundle = ResponseBundle.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseResponse(
                    isSuccessful = isSuccessful,
                    responseBundle = responseBundle,
                    unknownFields = unknownFields
                )
            }

            // Only the nested bundle is redacted and the unknown bytes are dropped; isSuccessful
            // keeps its value because copy defaults it to the current one.
            override fun redact(value: PurchaseResponse): PurchaseResponse = value.copy(
                responseBundle = value.responseBundle?.let(ResponseBundle.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builder lambda entry point, for example build { isSuccessful = true }, which then calls
         * build() on the configured Builder.
         */
        fun build(body: Builder.() -> Unit): PurchaseResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

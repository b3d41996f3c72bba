/*
 * Models a proto2 message from Purchase.proto with four fields: a repeated SkuDetails list under
 * tag 1, an optional boolean under tag 2, an optional FailedResponse under tag 4 and a repeated
 * SkuInfo list under tag 6. Any fields it does not recognise are kept as raw bytes in
 * unknownFields. Instances come from the constructor, from the Builder or from ADAPTER.decode, and
 * they leave through ADAPTER's two encoders. Every one of these paths carries unknownFields along,
 * so re-encoding keeps tags that this class does not model. The lists are copied into immutable
 * lists at construction, so a built instance does not change, and hashCode can safely cache its
 * result.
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

class SkuDetailsResponse(
    details: List<SkuDetails> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1
    )
    @JvmField
    val unknown2: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.FailedResponse#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val failedResponse: FailedResponse? = null,
    skuInfo: List<SkuInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuDetailsResponse, SkuDetailsResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copying the list at construction means that later changes to the caller's list do not show
     * through in this message.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.SkuDetails#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val details: List<SkuDetails> = immutableCopyOf("details", details)

    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.SkuInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    @JvmField
    val skuInfo: List<SkuInfo> = immutableCopyOf("skuInfo", skuInfo)

    /**
     * The builder receives this instance's immutable lists. The Builder's setters replace a list
     * rather than adding to it, so building from the builder never alters this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.details = details
        builder.unknown2 = unknown2
        builder.failedResponse = failedResponse
        builder.skuInfo = skuInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is compared as well, so two messages with the same known fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (details != other.details) return false
        if (unknown2 != other.unknown2) return false
        if (failedResponse != other.failedResponse) return false
        if (skuInfo != other.skuInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose real hash is 0 is therefore recomputed on every call. Each field is folded in with
        // a multiplier of 37, and a null optional field adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + details.hashCode()
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            result = result * 37 + (failedResponse?.hashCode() ?: 0)
            result = result * 37 + skuInfo.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists and null fields are left out. A message with only unknown2 set to true prints as
     * SkuDetailsResponse{unknown2=true}, and an empty message prints as SkuDetailsResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (details.isNotEmpty()) result += """details=$details"""
        if (unknown2 != null) result += """unknown2=$unknown2"""
        if (failedResponse != null) result += """failedResponse=$failedResponse"""
        if (skuInfo.isNotEmpty()) result += """skuInfo=$skuInfo"""
        return result.joinToString(
            prefix = "SkuDetailsResponse{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this instance's value, and the lists are copied again by the
     * constructor.
     */
    fun copy(
        details: List<SkuDetails> = this.details,
        unknown2: Boolean? = this.unknown2,
        failedResponse: FailedResponse? = this.failedResponse,
        skuInfo: List<SkuInfo> = this.skuInfo,
        unknownFields: ByteString = this.unknownFields
    ): SkuDetailsResponse = SkuDetailsResponse(details, unknown2, failedResponse, skuInfo, unknownFields)

    class Builder : Message.Builder<SkuDetailsResponse, Builder>() {
        @JvmField
        var details: List<SkuDetails> = emptyList()

        @JvmField
        var unknown2: Boolean? = null

        @JvmField
        var failedResponse: FailedResponse? = null

        @JvmField
        var skuInfo: List<SkuInfo> = emptyList()

        // This setter rejects a list that contains null. Assigning the @JvmField property directly
        // skips that check.
        fun details(details: List<SkuDetails>): Builder {
            checkElementsNotNull(details)
            this.details = details
            return this
        }

        fun unknown2(unknown2: Boolean?): Builder {
            this.unknown2 = unknown2
            return this
        }

        fun failedResponse(failedResponse: FailedResponse?): Builder {
            this.failedResponse = failedResponse
            return this
        }

        // This setter applies the same null-element check as details().
        fun skuInfo(skuInfo: List<SkuInfo>): Builder {
            checkElementsNotNull(skuInfo)
            this.skuInfo = skuInfo
            return this
        }

        // buildUnknownFields gathers the raw bytes added through addUnknownFields, for example the
        // ones newBuilder copies over.
        override fun build(): SkuDetailsResponse {
            return SkuDetailsResponse(
                details = details,
                unknown2 = unknown2,
                failedResponse = failedResponse,
                skuInfo = skuInfo,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The encoding is length-delimited because the message is written with a length prefix
         * when nested. The type URL is the name used when the message is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsResponse> = object : ProtoAdapter<SkuDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetailsResponse::class,
            "type.googleapis.com/SkuDetailsResponse",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Each field counts its tag, length and value bytes. A null optional field or an empty
            // list adds 0, so an empty message with no unknown bytes has size 0.
            override fun encodedSize(value: SkuDetailsResponse): Int {
                var size = value.unknownFields.size
                size += SkuDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.details)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknown2)
                size += FailedResponse.ADAPTER.encodedSizeWithTag(4, value.failedResponse)
                size += SkuInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.skuInfo)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unrecognised bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: SkuDetailsResponse) {
                SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
                FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
                SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the exact reverse of the forward encoder, because ReverseProtoWriter
            // fills its buffer from the end. The final bytes therefore come out in the same order
            // as the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: SkuDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                SkuInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.skuInfo)
                FailedResponse.ADAPTER.encodeWithTag(writer, 4, value.failedResponse)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknown2)
                SkuDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details)
            }

            // forEachTag reads tags until the end of the message and returns the bytes of every
            // tag handed to readUnknownField. A repeated tag that appears several times appends in
            // the order it is read. For tags 2 and 4 a later occurrence overwrites an earlier one.
            // Tags that are absent stay null or empty.
            override fun decode(reader: ProtoReader): SkuDetailsResponse {
                val details = mutableListOf<SkuDetails>()
                var unknown2: Boolean? = null
                var failedResponse: FailedResponse? = null
                val skuInfo = mutableListOf<SkuInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> details.add(SkuDetails.ADAPTER.decode(reader))
                        2 -> unknown2 = ProtoAdapter.BOOL.decode(reader)
                        4 -> failedResponse = FailedResponse.ADAPTER.decode(reader)
                        6 -> skuInfo.add(SkuInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuDetailsResponse(
                    details = details,
                    unknown2 = unknown2,
                    failedResponse = failedResponse,
                    skuInfo = skuInfo,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and the unrecognised bytes
            // are dropped. The boolean under tag 2 is kept unchanged.
            override fun redact(value: SkuDetailsResponse): SkuDetailsResponse = value.copy(
                details = value.details.redactElements(SkuDetails.ADAPTER),
                failedResponse = value.failedResponse?.let(FailedResponse.ADAPTER::redact),
                skuInfo = value.skuInfo.redactElements(SkuInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the block against a fresh Builder and then builds, for example
         * SkuDetailsResponse.build { unknown2 = true }.
         */
        fun build(body: Builder.() -> Unit): SkuDetailsResponse = Builder().apply(body).build()
    }
}

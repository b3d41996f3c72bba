/*
 * Models a proto2 message whose only known field is an optional AccountStateRequestHeader under
 * tag 1, plus any unrecognized bytes kept as unknownFields. ADAPTER is the codec: decode reads
 * tags into a new instance, encode and encodedSize handle the header and then the retained unknown
 * bytes, and redact hands the header to the header's own adapter. Builder and newBuilder copy
 * state in both directions, and the companion build helper runs a lambda on a fresh Builder.
 * Instances are immutable, so copy and newBuilder are the ways to derive a changed version.
 */
package org.cyrovio.gms.auth.capabilities.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AccountStateRequest(
    @field:WireField(adapter = "org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader#ADAPTER", schemaIndex = 0, tag = 1)
    @JvmField
    val requestHeader: AccountStateRequestHeader? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountStateRequest, org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest.Builder>(ADAPTER,
    unknownFields) {
    /**
     * Carries unknownFields into the builder so that build() returns a message that re-encodes the
     * same unrecognized bytes.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.requestHeader = requestHeader
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest) return false
        // Unknown bytes count toward equality, so two requests with equal headers but different
        // retained unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (requestHeader != other.requestHeader) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, and 0 means not yet computed, so a result
        // that happens to be 0 is recomputed on every call. Example: with a null header and
        // unknownFields hashing to h, the result is h*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (requestHeader?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        if (requestHeader != null) arrayList += "requestHeader=$requestHeader"
        return arrayList.joinToString(", ", "AccountStateRequest{", "}")
    }

    fun copy(
        requestHeader: AccountStateRequestHeader? = this.requestHeader,
        unknownFields: ByteString = this.unknownFields
    ): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest = org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest(
        requestHeader,
        unknownFields
    )

    class Builder : Message.Builder<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest, Builder>() {
        @JvmField
        var requestHeader: AccountStateRequestHeader? = null

        fun requestHeader(requestHeader: AccountStateRequestHeader?): Builder = apply {
            this.requestHeader = requestHeader
        }

        override fun build(): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest = org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest(
            requestHeader = requestHeader,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest> = object :
            ProtoAdapter<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest>(FieldEncoding.LENGTH_DELIMITED,
                org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest::class, "type.googleapis.com/AccountStateRequest", Syntax.PROTO_2, null, "account_state.proto") {
            // encodedSizeWithTag yields 0 for a null header, so a request with no header and no
            // unknown bytes encodes to zero bytes.
            override fun encodedSize(value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest): Int = value.unknownFields.size + AccountStateRequestHeader.ADAPTER.encodedSizeWithTag(1, value.requestHeader)

            override fun encode(writer: ProtoWriter, value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest) {
                AccountStateRequestHeader.ADAPTER.encodeWithTag(writer, 1, value.requestHeader)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter emits back to front, so writing the unknown bytes first places
            // them after tag 1 in the output, the same layout the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest) {
                writer.writeBytes(value.unknownFields)
                AccountStateRequestHeader.ADAPTER.encodeWithTag(writer, 1, value.requestHeader)
            }

            override fun decode(reader: ProtoReader): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest {
                var requestHeader: AccountStateRequestHeader? = null
                // forEachTag gathers every unmatched tag into the returned ByteString. If tag 1
                // appears twice, the later decode replaces the earlier one.
                val unknownFields = reader.forEachTag { when (it) {
                    1 -> requestHeader = AccountStateRequestHeader.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(it)
                } }
                return org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest(
                    requestHeader = requestHeader,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the header and drops all unknown bytes, so unrecognized data
            // never survives in a redacted copy.
            override fun redact(value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequest = value.copy(
                requestHeader = value.requestHeader?.let { AccountStateRequestHeader.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write AccountStateRequest.build { requestHeader = h } instead of chaining
         * builder calls.
         */
        inline fun build(body: AccountStateRequest.Builder.() -> Unit): AccountStateRequest = AccountStateRequest.Builder().apply(body).build()
    }
}

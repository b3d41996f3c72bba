/*
 * Defines a protobuf message that carries an optional nested IapCommonResponse under tag 1 and an
 * optional raw byte field named encryptedData under tag 2, with Wire handling serialization.
 * Instances are immutable; changes go through newBuilder or copy, which carry over the
 * unknown-field bytes so tags this schema does not know survive a decode and re-encode round trip.
 * The companion ADAPTER is the single codec: it sizes, writes forward or in reverse, reads and
 * redacts instances. Equality and hashing cover both known fields and the retained unknown bytes.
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

class IapResponseWrapper(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.IapCommonResponse#ADAPTER", schemaIndex = 0)
    @JvmField val iapResponse: IapCommonResponse? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
    @JvmField val encryptedData: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IapResponseWrapper, IapResponseWrapper.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.iapResponse = iapResponse
        builder.encryptedData = encryptedData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IapResponseWrapper) return false
        // Unknown bytes count toward equality, so two messages with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (iapResponse != other.iapResponse) return false
        if (encryptedData != other.encryptedData) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is memoised in the base class field, where zero means not yet computed; a
        // result that is genuinely zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before each addition makes the result depend on field order, and
            // null fields contribute zero.
            result = result * 37 + (iapResponse?.hashCode() ?: 0)
            result = result * 37 + (encryptedData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (iapResponse != null) result += "iapResponse=$iapResponse"
        if (encryptedData != null) result += "encryptedData=$encryptedData"
        return result.joinToString(prefix = "IapResponseWrapper{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(encryptedData = x) keeps iapResponse
     * and the unknown bytes unchanged.
     */
    fun copy(
        iapResponse: IapCommonResponse? = this.iapResponse,
        encryptedData: ByteString? = this.encryptedData,
        unknownFields: ByteString = this.unknownFields,
    ) = IapResponseWrapper(iapResponse, encryptedData, unknownFields)

    class Builder : Message.Builder<IapResponseWrapper, Builder>() {
        @JvmField var iapResponse: IapCommonResponse? = null
        @JvmField var encryptedData: ByteString? = null

        fun iapResponse(iapResponse: IapCommonResponse?) = apply {
            this.iapResponse = iapResponse
        }

        fun encryptedData(encryptedData: ByteString?) = apply {
            this.encryptedData = encryptedData
        }

        // buildUnknownFields gathers whatever addUnknownFields received, for example from
        // newBuilder, so round-tripped tags are not lost.
        override fun build() = IapResponseWrapper(
            iapResponse = iapResponse,
            encryptedData = encryptedData,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<IapResponseWrapper> = object : ProtoAdapter<IapResponseWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            IapResponseWrapper::class,
            "type.googleapis.com/IapResponseWrapper",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Null fields add nothing to the size, so an empty message with no unknown bytes
            // measures zero.
            override fun encodedSize(value: IapResponseWrapper): Int {
                var size = value.unknownFields.size
                size += IapCommonResponse.ADAPTER.encodedSizeWithTag(1, value.iapResponse)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encryptedData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IapResponseWrapper) {
                IapCommonResponse.ADAPTER.encodeWithTag(writer, 1, value.iapResponse)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // to the forward encode; the bytes still come out as tag 1, tag 2, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: IapResponseWrapper) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
                IapCommonResponse.ADAPTER.encodeWithTag(writer, 1, value.iapResponse)
            }

            override fun decode(reader: ProtoReader): IapResponseWrapper {
                var iapResponse: IapCommonResponse? = null
                var encryptedData: ByteString? = null
                // forEachTag walks each tag until the message ends and returns the bytes captured
                // by readUnknownField, which become the unknownFields argument.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of a tag overwrites the variable, so if tag 1 appears
                        // twice the later value is kept.
                        1 -> iapResponse = IapCommonResponse.ADAPTER.decode(reader)
                        2 -> encryptedData = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IapResponseWrapper(
                    iapResponse = iapResponse,
                    encryptedData = encryptedData,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown bytes and redacts the nested response, while
            // encryptedData is copied over as it is.
            override fun redact(value: IapResponseWrapper) = value.copy(
                iapResponse = value.iapResponse?.let(IapCommonResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers write IapResponseWrapper.build { iapResponse = r } rather than chaining
         * builder calls.
         */
        fun build(body: Builder.() -> Unit): IapResponseWrapper = Builder().apply(body).build()
    }
}

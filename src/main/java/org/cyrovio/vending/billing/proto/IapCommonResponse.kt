/*
 * Carries up to three optional nested messages, clientToken at tag 1, responseBody at tag 2 and
 * secureDataHeader at tag 3, along with unrecognised field bytes, and serialises them with Wire in
 * proto2 form. Instances are immutable: newBuilder, copy and the Builder each create a new object,
 * and the Builder starts every field at null. The companion ADAPTER computes sizes, encodes to
 * forward and reverse writers, decodes and redacts, passing each field to the nested type's own
 * adapter. A null field is absent both on the wire and in toString.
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
 * responseBody is the only field here that names the InitializeResponseUnknownOneof group, so
 * setting it never clears another field of this class.
 */
public class IapCommonResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ClientToken${'$'}Info1#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    public val clientToken: ClientToken.Info1? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.InitializeResponseUnknown2#ADAPTER",
        oneofName = "InitializeResponseUnknownOneof",
        schemaIndex = 1,
    )
    @JvmField
    public val responseBody: InitializeResponseUnknown2? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.SecureDataHeader#ADAPTER",
        schemaIndex = 2,
    )
    @JvmField
    public val secureDataHeader: SecureDataHeader? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IapCommonResponse, IapCommonResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field and the unknown bytes are carried over, so calling build without changes gives
     * an equal message.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientToken = clientToken
        builder.responseBody = responseBody
        builder.secureDataHeader = secureDataHeader
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IapCommonResponse) return false
        // Unknown bytes count toward equality, as do all three nested fields.
        if (unknownFields != other.unknownFields) return false
        if (clientToken != other.clientToken) return false
        if (responseBody != other.responseBody) return false
        if (secureDataHeader != other.secureDataHeader) return false
        return true
    }

    public override fun hashCode(): Int {
        // A null field contributes 0, so with all three null and no unknown fields the hash is ((1
        // * 37) * 37) * 37 = 50653, computed once and then cached.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (clientToken?.hashCode() ?: 0)
            result = result * 37 + (responseBody?.hashCode() ?: 0)
            result = result * 37 + (secureDataHeader?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so an empty message prints as IapCommonResponse{}.
        if (clientToken != null) result += """clientToken=$clientToken"""
        if (responseBody != null) result += """responseBody=$responseBody"""
        if (secureDataHeader != null) result += """secureDataHeader=$secureDataHeader"""
        return result.joinToString(prefix = "IapCommonResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    public fun copy(
        clientToken: ClientToken.Info1? = this.clientToken,
        responseBody: InitializeResponseUnknown2? = this.responseBody,
        secureDataHeader: SecureDataHeader? = this.secureDataHeader,
        unknownFields: ByteString = this.unknownFields,
    ): IapCommonResponse = IapCommonResponse(clientToken, responseBody, secureDataHeader, unknownFields)

    public class Builder : Message.Builder<IapCommonResponse, Builder>() {
        @JvmField
        public var clientToken: ClientToken.Info1? = null

        @JvmField
        public var responseBody: InitializeResponseUnknown2? = null

        @JvmField
        public var secureDataHeader: SecureDataHeader? = null

        public fun clientToken(clientToken: ClientToken.Info1?): Builder {
            this.clientToken = clientToken
            return this
        }

        public fun responseBody(responseBody: InitializeResponseUnknown2?): Builder {
            this.responseBody = responseBody
            return this
        }

        public fun secureDataHeader(secureDataHeader: SecureDataHeader?): Builder {
            this.secureDataHeader = secureDataHeader
            return this
        }

        // buildUnknownFields gathers the bytes added through addUnknownFields, for example by
        // newBuilder.
        public override fun build(): IapCommonResponse = IapCommonResponse(
            clientToken = clientToken,
            responseBody = responseBody,
            secureDataHeader = secureDataHeader,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IapCommonResponse> = object : ProtoAdapter<IapCommonResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            IapCommonResponse::class,
            "type.googleapis.com/IapCommonResponse",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            public override fun encodedSize(`value`: IapCommonResponse): Int {
                // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing to the
                // total.
                var size = value.unknownFields.size
                size += ClientToken.Info1.ADAPTER.encodedSizeWithTag(1, value.clientToken)
                size += InitializeResponseUnknown2.ADAPTER.encodedSizeWithTag(2, value.responseBody)
                size += SecureDataHeader.ADAPTER.encodedSizeWithTag(3, value.secureDataHeader)
                return size
            }

            // The fields are written as tag 1, then 3, then 2, followed by the unknown bytes, and
            // a null field writes nothing. The reverse encoder has to mirror exactly this order.
            public override fun encode(writer: ProtoWriter, `value`: IapCommonResponse): Unit {
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
                SecureDataHeader.ADAPTER.encodeWithTag(writer, 3, value.secureDataHeader)
                InitializeResponseUnknown2.ADAPTER.encodeWithTag(writer, 2, value.responseBody)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in the exact reverse of the forward encoder because this writer
            // prepends, so both encoders emit the same bytes in the order 1, 3, 2, then unknown.
            public override fun encode(writer: ReverseProtoWriter, `value`: IapCommonResponse): Unit {
                writer.writeBytes(value.unknownFields)
                InitializeResponseUnknown2.ADAPTER.encodeWithTag(writer, 2, value.responseBody)
                SecureDataHeader.ADAPTER.encodeWithTag(writer, 3, value.secureDataHeader)
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
            }

            public override fun decode(reader: ProtoReader): IapCommonResponse {
                var clientToken: ClientToken.Info1? = null
                var responseBody: InitializeResponseUnknown2? = null
                var secureDataHeader: SecureDataHeader? = null
                // If a tag repeats, the later occurrence replaces the earlier one, because each
                // branch assigns rather than merges.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> clientToken = ClientToken.Info1.ADAPTER.decode(reader)
                        2 -> responseBody = InitializeResponseUnknown2.ADAPTER.decode(reader)
                        3 -> secureDataHeader = SecureDataHeader.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IapCommonResponse(
                    clientToken = clientToken,
                    responseBody = responseBody,
                    secureDataHeader = secureDataHeader,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, nulls stay null, and the
            // unknown bytes are cleared.
            public override fun redact(`value`: IapCommonResponse): IapCommonResponse = value.copy(
                clientToken = value.clientToken?.let(ClientToken.Info1.ADAPTER::redact),
                responseBody = value.responseBody?.let(InitializeResponseUnknown2.ADAPTER::redact),
                secureDataHeader = value.secureDataHeader?.let(SecureDataHeader.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Kotlin callers set fields on a fresh Builder inside a lambda, as in
         * IapCommonResponse.build { responseBody = body }, and get the built message back.
         */
        public fun build(body: Builder.() -> Unit): IapCommonResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

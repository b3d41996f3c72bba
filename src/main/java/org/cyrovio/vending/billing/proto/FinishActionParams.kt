/*
 * Defines a protobuf message with Wire that holds up to six optional fields: a result code and
 * five nested messages, tagged 1 to 6. It comes with a builder, a copy helper, and a companion
 * ProtoAdapter that measures, writes, reads and redacts the message. Data flows in two directions.
 * Decoding goes through ADAPTER.decode into the constructor. Encoding reads the immutable
 * properties back out through encodedSize and one of the two encode methods, which must agree byte
 * for byte. Bytes under tags the adapter does not recognize are kept in unknownFields, so a decode
 * followed by an encode keeps them.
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
 * Every property is nullable and defaults to null, which stands for a field absent on the wire.
 * unknownFields holds the raw bytes of unrecognized tags and is passed to the Message superclass
 * together with ADAPTER.
 */
class FinishActionParams(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ResultCode#ADAPTER",
        schemaIndex = 0
    )
    val resultCode: ResultCode? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.IntegratorCallbackData#ADAPTER",
        schemaIndex = 1
    )
    val integratorCallbackData: IntegratorCallbackData? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ClientCallbackData#ADAPTER",
        schemaIndex = 2
    )
    val clientCallbackData: ClientCallbackData? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ApiErrorData#ADAPTER",
        schemaIndex = 3
    )
    val apiErrorData: ApiErrorData? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.SecurePaymentsData#ADAPTER",
        schemaIndex = 4
    )
    val securePaymentsData: SecurePaymentsData? = null,
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.vending.billing.proto.AdditionalData#ADAPTER",
        schemaIndex = 5
    )
    val additionalData: AdditionalData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FinishActionParams, FinishActionParams.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes into a fresh Builder. Calling build() on it
     * without changes therefore gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resultCode = resultCode
        builder.integratorCallbackData = integratorCallbackData
        builder.clientCallbackData = clientCallbackData
        builder.apiErrorData = apiErrorData
        builder.securePaymentsData = securePaymentsData
        builder.additionalData = additionalData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality. Two messages with the same six fields but different
     * unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FinishActionParams) return false
        if (unknownFields != other.unknownFields) return false
        if (resultCode != other.resultCode) return false
        if (integratorCallbackData != other.integratorCallbackData) return false
        if (clientCallbackData != other.clientCallbackData) return false
        if (apiErrorData != other.apiErrorData) return false
        if (securePaymentsData != other.securePaymentsData) return false
        if (additionalData != other.additionalData) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode serves as a cache, with 0 meaning "not computed yet". If the combined
        // hash really comes out as 0, it is recomputed on every call. Each step multiplies by 37
        // and adds the next field's hash, or 0 when the field is null.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (resultCode?.hashCode() ?: 0)
            result = result * 37 + (integratorCallbackData?.hashCode() ?: 0)
            result = result * 37 + (clientCallbackData?.hashCode() ?: 0)
            result = result * 37 + (apiErrorData?.hashCode() ?: 0)
            result = result * 37 + (securePaymentsData?.hashCode() ?: 0)
            result = result * 37 + (additionalData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and unknown bytes are never shown. A message with every
     * field null prints as FinishActionParams{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (resultCode != null) result += """resultCode=$resultCode"""
        if (integratorCallbackData != null) result += """integratorCallbackData=$integratorCallbackData"""
        if (clientCallbackData != null) result += """clientCallbackData=$clientCallbackData"""
        if (apiErrorData != null) result += """apiErrorData=$apiErrorData"""
        if (securePaymentsData != null) result += """securePaymentsData=$securePaymentsData"""
        if (additionalData != null) result += """additionalData=$additionalData"""
        return result.joinToString(prefix = "FinishActionParams{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(apiErrorData = null) clears only that
     * field and keeps the unknown bytes.
     */
    fun copy(
        resultCode: ResultCode? = this.resultCode,
        integratorCallbackData: IntegratorCallbackData? = this.integratorCallbackData,
        clientCallbackData: ClientCallbackData? = this.clientCallbackData,
        apiErrorData: ApiErrorData? = this.apiErrorData,
        securePaymentsData: SecurePaymentsData? = this.securePaymentsData,
        additionalData: AdditionalData? = this.additionalData,
        unknownFields: ByteString = this.unknownFields
    ): FinishActionParams = FinishActionParams(resultCode, integratorCallbackData, clientCallbackData,
        apiErrorData, securePaymentsData, additionalData, unknownFields)

    class Builder : Message.Builder<FinishActionParams, Builder>() {
        @JvmField
        var resultCode: ResultCode? = null

        @JvmField
        var integratorCallbackData: IntegratorCallbackData? = null

        @JvmField
        var clientCallbackData: ClientCallbackData? = null

        @JvmField
        var apiErrorData: ApiErrorData? = null

        @JvmField
        var securePaymentsData: SecurePaymentsData? = null

        @JvmField
        var additionalData: AdditionalData? = null

        fun resultCode(resultCode: ResultCode?): Builder {
            this.resultCode = resultCode
            return this
        }

        fun integratorCallbackData(integratorCallbackData: IntegratorCallbackData?): Builder {
            this.integratorCallbackData = integratorCallbackData
            return this
        }

        fun clientCallbackData(clientCallbackData: ClientCallbackData?): Builder {
            this.clientCallbackData = clientCallbackData
            return this
        }

        fun apiErrorData(apiErrorData: ApiErrorData?): Builder {
            this.apiErrorData = apiErrorData
            return this
        }

        fun securePaymentsData(securePaymentsData: SecurePaymentsData?): Builder {
            this.securePaymentsData = securePaymentsData
            return this
        }

        fun additionalData(additionalData: AdditionalData?): Builder {
            this.additionalData = additionalData
            return this
        }

        // buildUnknownFields() returns the bytes gathered by addUnknownFields, for example those
        // copied in by newBuilder.
        override fun build(): FinishActionParams = FinishActionParams(resultCode, integratorCallbackData,
            clientCallbackData, apiErrorData, securePaymentsData, additionalData, buildUnknownFields())
    }

    companion object {
        /**
         * The message is encoded as length-delimited proto2. It is identified by the given type
         * URL and by Purchase.proto as its source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FinishActionParams> = object : ProtoAdapter<FinishActionParams>(
            FieldEncoding.LENGTH_DELIMITED,
            FinishActionParams::class,
            "type.googleapis.com/FinishActionParams",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // The sum has to equal exactly what encode writes, because callers use it to size the
            // length prefix. Wire's encodedSizeWithTag returns 0 for a null value, so absent
            // fields add nothing.
            override fun encodedSize(value: FinishActionParams): Int {
                var size = value.unknownFields.size
                size += ResultCode.ADAPTER.encodedSizeWithTag(1, value.resultCode)
                size += IntegratorCallbackData.ADAPTER.encodedSizeWithTag(2, value.integratorCallbackData)
                size += ClientCallbackData.ADAPTER.encodedSizeWithTag(3, value.clientCallbackData)
                size += ApiErrorData.ADAPTER.encodedSizeWithTag(4, value.apiErrorData)
                size += SecurePaymentsData.ADAPTER.encodedSizeWithTag(5, value.securePaymentsData)
                size += AdditionalData.ADAPTER.encodedSizeWithTag(6, value.additionalData)
                return size
            }

            // The forward writer emits tags in ascending order, 1 to 6, and appends the preserved
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, value: FinishActionParams): Unit {
                ResultCode.ADAPTER.encodeWithTag(writer, 1, value.resultCode)
                IntegratorCallbackData.ADAPTER.encodeWithTag(writer, 2, value.integratorCallbackData)
                ClientCallbackData.ADAPTER.encodeWithTag(writer, 3, value.clientCallbackData)
                ApiErrorData.ADAPTER.encodeWithTag(writer, 4, value.apiErrorData)
                SecurePaymentsData.ADAPTER.encodeWithTag(writer, 5, value.securePaymentsData)
                AdditionalData.ADAPTER.encodeWithTag(writer, 6, value.additionalData)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward. For that reason, the
            // steps of the forward encode run here in exact reverse order, unknown bytes first and
            // tag 1 last, so both writers produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: FinishActionParams): Unit {
                writer.writeBytes(value.unknownFields)
                AdditionalData.ADAPTER.encodeWithTag(writer, 6, value.additionalData)
                SecurePaymentsData.ADAPTER.encodeWithTag(writer, 5, value.securePaymentsData)
                ApiErrorData.ADAPTER.encodeWithTag(writer, 4, value.apiErrorData)
                ClientCallbackData.ADAPTER.encodeWithTag(writer, 3, value.clientCallbackData)
                IntegratorCallbackData.ADAPTER.encodeWithTag(writer, 2, value.integratorCallbackData)
                ResultCode.ADAPTER.encodeWithTag(writer, 1, value.resultCode)
            }

            // Each field starts out null and is only set when its tag shows up. Because every
            // occurrence is a plain assignment, a tag that repeats keeps its last decoded value.
            // forEachTag returns the bytes recorded through readUnknownField and addUnknownField,
            // and those become unknownFields.
            override fun decode(reader: ProtoReader): FinishActionParams {
                var resultCode: ResultCode? = null
                var integratorCallbackData: IntegratorCallbackData? = null
                var clientCallbackData: ClientCallbackData? = null
                var apiErrorData: ApiErrorData? = null
                var securePaymentsData: SecurePaymentsData? = null
                var additionalData: AdditionalData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // ResultCode.ADAPTER can throw EnumConstantNotFoundException for a number
                        // it does not know. In that case resultCode stays null, and the number is
                        // stored as an unknown varint under tag 1. For example, an unknown value
                        // 99 comes back out as tag 1 with value 99 when the message is re-encoded.
                        1 -> try {
                            resultCode = ResultCode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> integratorCallbackData = IntegratorCallbackData.ADAPTER.decode(reader)
                        3 -> clientCallbackData = ClientCallbackData.ADAPTER.decode(reader)
                        4 -> apiErrorData = ApiErrorData.ADAPTER.decode(reader)
                        5 -> securePaymentsData = SecurePaymentsData.ADAPTER.decode(reader)
                        6 -> additionalData = AdditionalData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FinishActionParams(
                    resultCode = resultCode,
                    integratorCallbackData = integratorCallbackData,
                    clientCallbackData = clientCallbackData,
                    apiErrorData = apiErrorData,
                    securePaymentsData = securePaymentsData,
                    additionalData = additionalData,
                    unknownFields = unknownFields
                )
            }

            // resultCode is carried over unchanged. Each nested message that is present goes
            // through its own adapter's redact, and absent ones stay null. All unknown bytes are
            // dropped, because they cannot be inspected for sensitive content.
            override fun redact(value: FinishActionParams): FinishActionParams = value.copy(
                integratorCallbackData = value.integratorCallbackData?.let(IntegratorCallbackData.ADAPTER::redact),
                clientCallbackData = value.clientCallbackData?.let(ClientCallbackData.ADAPTER::redact),
                apiErrorData = value.apiErrorData?.let(ApiErrorData.ADAPTER::redact),
                securePaymentsData = value.securePaymentsData?.let(SecurePaymentsData.ADAPTER::redact),
                additionalData = value.additionalData?.let(AdditionalData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and builds the result. For example,
         * FinishActionParams.build { resultCode = x } gives a message in which only tag 1 is set.
         */
        fun build(body: Builder.() -> Unit): FinishActionParams = Builder().apply(body).build()
    }
}

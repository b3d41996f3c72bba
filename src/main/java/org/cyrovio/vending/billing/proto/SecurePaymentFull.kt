/*
 * Holds an optional payload, server endpoint and method params as one proto2 message and converts
 * it to and from the wire format through ADAPTER. Instances are immutable, so changes go through
 * copy() or through newBuilder(). newBuilder() hands back a Builder that collects fields and
 * produces a new message with build(). The adapter encodes each present field under tags 1 to 3 by
 * delegating to the nested types' adapters. It keeps unrecognised tags as raw bytes in
 * unknownFields so they survive a decode and re-encode, and it strips those bytes when redacting.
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
 * All three fields are optional and default to null; a null field is left out of the encoded bytes
 * and out of toString, and it contributes 0 to hashCode.
 */
class SecurePaymentFull(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.SecurePayloadData#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val payloadData: SecurePayloadData? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ServerEndpoint#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val serverEndpoint: ServerEndpoint? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.PaymentMethodParams#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val methodParams: PaymentMethodParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurePaymentFull, SecurePaymentFull.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the unknown bytes, so calling build() on an unchanged builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payloadData = payloadData
        builder.serverEndpoint = serverEndpoint
        builder.methodParams = methodParams
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePaymentFull) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (payloadData != other.payloadData) return false
        if (serverEndpoint != other.serverEndpoint) return false
        if (methodParams != other.methodParams) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field is a cache inherited from Message, and 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // e.g. unknown bytes hashing to h and only payloadData set with hash p gives
            // (h*37+p)*37*37.
            result = result * 37 + (payloadData?.hashCode() ?: 0)
            result = result * 37 + (serverEndpoint?.hashCode() ?: 0)
            result = result * 37 + (methodParams?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so a message with none set prints as
        // SecurePaymentFull{}.
        val result = buildList {
            if (payloadData != null) add("payloadData=$payloadData")
            if (serverEndpoint != null) add("serverEndpoint=$serverEndpoint")
            if (methodParams != null) add("methodParams=$methodParams")
        }
        return result.joinToString(prefix = "SecurePaymentFull{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the named fields change and the
     * original instance is left as it is.
     */
    fun copy(
        payloadData: SecurePayloadData? = this.payloadData,
        serverEndpoint: ServerEndpoint? = this.serverEndpoint,
        methodParams: PaymentMethodParams? = this.methodParams,
        unknownFields: ByteString = this.unknownFields
    ): SecurePaymentFull =
        SecurePaymentFull(payloadData, serverEndpoint, methodParams, unknownFields)

    /**
     * Mutable counterpart used by newBuilder() and the build DSL; each setter returns the builder
     * so calls can be chained.
     */
    class Builder : Message.Builder<SecurePaymentFull, Builder>() {
        @JvmField
        var payloadData: SecurePayloadData? = null
        @JvmField
        var serverEndpoint: ServerEndpoint? = null
        @JvmField
        var methodParams: PaymentMethodParams? = null
        fun payloadData(payloadData: SecurePayloadData?): Builder {
            this.payloadData = payloadData
            return this
        }

        fun serverEndpoint(serverEndpoint: ServerEndpoint?): Builder {
            this.serverEndpoint = serverEndpoint
            return this
        }

        fun methodParams(methodParams: PaymentMethodParams?): Builder {
            this.methodParams = methodParams
            return this
        }

        // buildUnknownFields() supplies whatever unknown bytes were added, such as those copied in
        // by newBuilder().
        override fun build(): SecurePaymentFull =
            SecurePaymentFull(payloadData, serverEndpoint, methodParams, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Builder for [SecurePaymentFull].
         */
        inline fun build(body: Builder.() -> Unit): SecurePaymentFull =
            Builder().apply(body).build()

        /**
         * Length-delimited because the type is a message; every encode, decode and redact for this
         * type runs through this object.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SecurePaymentFull> = object : ProtoAdapter<SecurePaymentFull>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePaymentFull::class,
            "type.googleapis.com/SecurePaymentFull",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SecurePaymentFull): Int {
                // Starts from the raw unknown bytes because encode appends them verbatim;
                // encodedSizeWithTag adds 0 for a null field, so absent fields cost nothing.
                var size = value.unknownFields.size
                size += SecurePayloadData.ADAPTER.encodedSizeWithTag(1, value.payloadData)
                size += ServerEndpoint.ADAPTER.encodedSizeWithTag(2, value.serverEndpoint)
                size += PaymentMethodParams.ADAPTER.encodedSizeWithTag(3, value.methodParams)
                return size
            }

            // Writes the known fields in ascending tag order, skipping nulls, and then the unknown
            // bytes last.
            override fun encode(writer: ProtoWriter, value: SecurePaymentFull) {
                SecurePayloadData.ADAPTER.encodeWithTag(writer, 1, value.payloadData)
                ServerEndpoint.ADAPTER.encodeWithTag(writer, 2, value.serverEndpoint)
                PaymentMethodParams.ADAPTER.encodeWithTag(writer, 3, value.methodParams)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SecurePaymentFull) {
                // The reverse writer fills its buffer from the end, so writing the unknown bytes
                // first and then tags 3, 2, 1 produces the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                PaymentMethodParams.ADAPTER.encodeWithTag(writer, 3, value.methodParams)
                ServerEndpoint.ADAPTER.encodeWithTag(writer, 2, value.serverEndpoint)
                SecurePayloadData.ADAPTER.encodeWithTag(writer, 1, value.payloadData)
            }

            override fun decode(reader: ProtoReader): SecurePaymentFull {
                var payloadData: SecurePayloadData? = null
                var serverEndpoint: ServerEndpoint? = null
                var methodParams: PaymentMethodParams? = null
                // forEachTag loops until the message ends and returns the bytes that
                // readUnknownField captured; a repeated tag overwrites the earlier value rather
                // than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> payloadData = SecurePayloadData.ADAPTER.decode(reader)
                        2 -> serverEndpoint = ServerEndpoint.ADAPTER.decode(reader)
                        3 -> methodParams = PaymentMethodParams.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePaymentFull(payloadData, serverEndpoint, methodParams, unknownFields)
            }

            // Each present nested message is passed through its own adapter's redact, and the
            // unknown bytes are replaced with empty ones.
            override fun redact(value: SecurePaymentFull): SecurePaymentFull = value.copy(
                payloadData = value.payloadData?.let(SecurePayloadData.ADAPTER::redact),
                serverEndpoint = value.serverEndpoint?.let(ServerEndpoint.ADAPTER::redact),
                methodParams = value.methodParams?.let(PaymentMethodParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}

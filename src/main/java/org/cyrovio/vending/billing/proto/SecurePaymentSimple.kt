/*
 * Holds a protobuf message with an optional byte payload at tag 1, an optional nested
 * PaymentMethodParams at tag 2, and any unrecognised fields read from the wire. The companion
 * ADAPTER converts between instances and proto2 bytes. decode fills local variables tag by tag and
 * then constructs the message. encodedSize and both encode overloads emit only non-null fields,
 * followed by the preserved unknown bytes. The message is immutable: Builder and copy produce new
 * instances, and newBuilder seeds a Builder from an existing message so one field can be changed
 * and rebuilt.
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

class SecurePaymentSimple(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0
    ) val payload: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.PaymentMethodParams#ADAPTER",
        schemaIndex = 1
    ) val methodParams: PaymentMethodParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurePaymentSimple, SecurePaymentSimple.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so calling build() on an untouched builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.payload = payload
        builder.methodParams = methodParams
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality compares both fields and the raw unknown bytes, so two messages that differ only in
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePaymentSimple) return false
        return unknownFields == other.unknownFields
                && payload == other.payload
                && methodParams == other.methodParams
    }

    /**
     * Caches the hash in the inherited hashCode field, where zero means "not yet computed". A
     * message whose hash really comes out as 0 is therefore recomputed on every call. The fields
     * are vals, so a cached value stays valid.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (methodParams?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields and never shows unknown fields; with both fields null the result
     * is SecurePaymentSimple{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (payload != null) result += """payload=$payload"""
        if (methodParams != null) result += """methodParams=$methodParams"""
        return result.joinToString(prefix = "SecurePaymentSimple{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new message in which any argument left out keeps this message's value.
     */
    fun copy(
        payload: ByteString? = this.payload,
        methodParams: PaymentMethodParams? = this.methodParams,
        unknownFields: ByteString = this.unknownFields
    ): SecurePaymentSimple =
        SecurePaymentSimple(payload, methodParams, unknownFields)

    class Builder : Message.Builder<SecurePaymentSimple, Builder>() {
        @JvmField
        var payload: ByteString? = null

        @JvmField
        var methodParams: PaymentMethodParams? = null

        fun payload(payload: ByteString?) = apply { this.payload = payload }

        fun methodParams(methodParams: PaymentMethodParams?) = apply { this.methodParams = methodParams }

        // Unknown bytes collected through addUnknownFields are attached to the built message.
        override fun build() = SecurePaymentSimple(payload, methodParams, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecurePaymentSimple> = object : ProtoAdapter<SecurePaymentSimple>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePaymentSimple::class,
            "type.googleapis.com/SecurePaymentSimple",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Null fields add 0 bytes, so a message with no fields and no unknown bytes has size
            // 0. The total must match what encode writes.
            override fun encodedSize(value: SecurePaymentSimple): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
                size += PaymentMethodParams.ADAPTER.encodedSizeWithTag(2, value.methodParams)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecurePaymentSimple) {
                // encodeWithTag skips null values; the byte order is tag 1, then tag 2, then the
                // unknown bytes.
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                PaymentMethodParams.ADAPTER.encodeWithTag(writer, 2, value.methodParams)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SecurePaymentSimple) {
                // The reverse writer prepends, so the calls run opposite to the forward encoder to
                // give the same byte order: payload, params, unknown bytes.
                writer.writeBytes(value.unknownFields)
                PaymentMethodParams.ADAPTER.encodeWithTag(writer, 2, value.methodParams)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
            }

            override fun decode(reader: ProtoReader): SecurePaymentSimple {
                var payload: ByteString? = null
                var methodParams: PaymentMethodParams? = null
                // forEachTag reads until the message ends and returns the bytes of every field
                // handed to readUnknownField. If a tag appears twice, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> payload = ProtoAdapter.BYTES.decode(reader)
                        2 -> methodParams = PaymentMethodParams.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePaymentSimple(
                    payload = payload,
                    methodParams = methodParams,
                    unknownFields = unknownFields
                )
            }

            // payload is kept unchanged; only the nested params go through their own redact, and
            // the unknown bytes are dropped.
            override fun redact(value: SecurePaymentSimple): SecurePaymentSimple {
                return value.copy(
                    methodParams = value.methodParams?.let(PaymentMethodParams.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a fresh Builder, for example build { payload = bytes }, then builds
         * the message.
         */
        fun build(body: Builder.() -> Unit): SecurePaymentSimple = Builder().apply(body).build()
    }
}

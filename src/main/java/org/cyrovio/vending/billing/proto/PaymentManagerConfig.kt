/*
 * Holds one optional bytes field, o2ActionToken at tag 7, as an immutable protobuf message for the
 * Wire runtime, and keeps any other tags it meets as raw unknownFields so they survive a decode
 * and re-encode. Messages come from the constructor, copy or the mutable Builder, whose build()
 * hands its field and collected unknown bytes to the constructor. The companion ADAPTER turns
 * messages into bytes and back, and equals, hashCode and toString read the same two values it
 * writes.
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

class PaymentManagerConfig(

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0,
    )
    @JvmField
    val o2ActionToken: ByteString? = null,

    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<PaymentManagerConfig, PaymentManagerConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with both the token and the unknown bytes, so calling build() without
     * changes gives a message equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.o2ActionToken = o2ActionToken
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentManagerConfig) return false
        // Unknown fields count toward equality: two messages with the same token but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (o2ActionToken != other.o2ActionToken) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result; 0 means not yet computed, so a hash that really comes
        // out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (o2ActionToken?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with no token prints as
     * PaymentManagerConfig{}.
     */
    override fun toString() = buildList<String> {
        if (o2ActionToken != null) add("o2ActionToken=$o2ActionToken")
    }.joinToString(prefix = "PaymentManagerConfig{", separator = ", ", postfix = "}")

    fun copy(
        o2ActionToken: ByteString? = this.o2ActionToken,
        unknownFields: ByteString = this.unknownFields
    ): PaymentManagerConfig = PaymentManagerConfig(o2ActionToken, unknownFields)

    class Builder : Message.Builder<PaymentManagerConfig, Builder>() {

        @JvmField
        var o2ActionToken: ByteString? = null

        fun o2ActionToken(o2ActionToken: ByteString?) = apply {
            this.o2ActionToken = o2ActionToken
        }

        override fun build() = PaymentManagerConfig(o2ActionToken, buildUnknownFields())
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<PaymentManagerConfig> = object : ProtoAdapter<PaymentManagerConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentManagerConfig::class,
            "type.googleapis.com/PaymentManagerConfig",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null token adds no bytes; a 3-byte token costs 1 key byte, 1 length byte and 3
            // data bytes, 5 in all.
            override fun encodedSize(value: PaymentManagerConfig) =
                value.unknownFields.size +
                        ProtoAdapter.BYTES.encodedSizeWithTag(7, value.o2ActionToken)

            override fun encode(writer: ProtoWriter, value: PaymentManagerConfig) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.o2ActionToken)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown fields first
            // here puts them after tag 7 in the output, the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PaymentManagerConfig) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.o2ActionToken)
            }

            override fun decode(reader: ProtoReader): PaymentManagerConfig {
                var o2ActionToken: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 7 appears more than once, the last value read wins.
                        7 -> o2ActionToken =
                            ProtoAdapter.BYTES.decode(reader)

                        else -> reader.readUnknownField(tag)
                    }
                }
                return PaymentManagerConfig(
                    o2ActionToken = o2ActionToken,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields; the token is kept because its field is not
            // marked as redacted.
            override fun redact(value: PaymentManagerConfig) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        @Suppress("FunctionName")
        inline fun build(body: Builder.() -> Unit): PaymentManagerConfig = Builder().apply(body).build()
    }
}

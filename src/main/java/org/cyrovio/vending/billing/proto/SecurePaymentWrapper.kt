/*
 * Wraps one optional SecurePaymentSelector at tag 25 in a protobuf message and keeps any
 * unrecognised fields read from the wire. The companion ADAPTER handles proto2 encoding and
 * decoding: it writes the selector only when set and appends the stored unknown bytes. Because the
 * message is immutable, Builder, newBuilder and copy are the ways to get changed instances.
 * Redaction passes the selector to its own adapter and drops the unknown bytes.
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

class SecurePaymentWrapper(
    @field:WireField(
        tag = 25,
        adapter = "org.cyrovio.vending.billing.proto.SecurePaymentSelector#ADAPTER",
        schemaIndex = 0
    ) val selector: SecurePaymentSelector? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurePaymentWrapper, SecurePaymentWrapper.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with the selector and the unknown bytes, so an unchanged rebuild is equal
     * to this message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.selector = selector
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so wrappers with the same selector but different
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePaymentWrapper) return false
        return unknownFields == other.unknownFields
                && selector == other.selector
    }

    /**
     * The hash is computed once and cached. A real hash of 0 cannot be told apart from "not
     * computed", so it is recalculated on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (selector?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With no selector the output is just SecurePaymentWrapper{}; unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (selector != null) result += """selector=$selector"""
        return result.joinToString(prefix = "SecurePaymentWrapper{", separator = ", ", postfix = "}")
    }

    fun copy(selector: SecurePaymentSelector? = this.selector, unknownFields: ByteString = this.unknownFields): SecurePaymentWrapper
            = SecurePaymentWrapper(selector, unknownFields)

    class Builder : Message.Builder<SecurePaymentWrapper, Builder>() {
        @JvmField
        var selector: SecurePaymentSelector? = null

        fun selector(selector: SecurePaymentSelector?) = apply { this.selector = selector }

        override fun build() = SecurePaymentWrapper(selector, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecurePaymentWrapper> = object : ProtoAdapter<SecurePaymentWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePaymentWrapper::class,
            "type.googleapis.com/SecurePaymentWrapper",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // For tag 25 the field key is (25 << 3) | 2 = 202, which needs a two-byte varint. An
            // absent selector adds nothing.
            override fun encodedSize(value: SecurePaymentWrapper): Int {
                var size = value.unknownFields.size
                size += SecurePaymentSelector.ADAPTER.encodedSizeWithTag(25, value.selector)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecurePaymentWrapper) {
                SecurePaymentSelector.ADAPTER.encodeWithTag(writer, 25, value.selector)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing the unknown bytes first places them after
            // the selector, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SecurePaymentWrapper) {
                writer.writeBytes(value.unknownFields)
                SecurePaymentSelector.ADAPTER.encodeWithTag(writer, 25, value.selector)
            }

            override fun decode(reader: ProtoReader): SecurePaymentWrapper {
                var selector: SecurePaymentSelector? = null
                // Every tag other than 25 is kept as unknown bytes. If tag 25 repeats, only the
                // last decoded selector remains.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        25 -> selector = SecurePaymentSelector.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePaymentWrapper(
                    selector = selector,
                    unknownFields = unknownFields
                )
            }

            // A null selector stays null; otherwise its adapter decides what is redacted. The
            // unknown bytes are always discarded.
            override fun redact(value: SecurePaymentWrapper): SecurePaymentWrapper = value.copy(
                selector = value.selector?.let(SecurePaymentSelector.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Configures a fresh Builder with body and builds the message at once.
         */
        fun build(body: Builder.() -> Unit): SecurePaymentWrapper = Builder().apply(body).build()
    }
}

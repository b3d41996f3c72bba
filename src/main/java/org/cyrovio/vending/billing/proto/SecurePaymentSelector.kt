/*
 * Wraps either a simple or a full secure payment configuration, never both, together with an
 * optional integer payment type. It converts the whole message to and from proto2 wire format
 * through ADAPTER. The two configurations form the oneof named config: the init block rejects
 * instances with both set, and the Builder setters clear the other member so that build() keeps
 * that rule. Encoding writes paymentType (tag 3) before the config (tag 10 or 11). Decoding fills
 * whichever tags appear and keeps unrecognised ones as raw unknownFields, and redaction clears
 * those bytes while keeping paymentType.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * simpleConfig and fullConfig share the oneof config, so at most one of them is non-null;
 * paymentType is independent of both, and null means it is absent.
 */
class SecurePaymentSelector(
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.SecurePaymentSimple#ADAPTER",
        oneofName = "config",
        schemaIndex = 0
    )
    @JvmField
    val simpleConfig: SecurePaymentSimple? = null,
    @field:WireField(
        tag = 11,
        adapter = "org.cyrovio.vending.billing.proto.SecurePaymentFull#ADAPTER",
        oneofName = "config",
        schemaIndex = 1
    )
    @JvmField
    val fullConfig: SecurePaymentFull? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val paymentType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurePaymentSelector, SecurePaymentSelector.Builder>(ADAPTER, unknownFields) {
    init {
        // Runs on every construction path, including decode, copy and build; e.g. passing both
        // configs throws IllegalArgumentException, while passing neither is allowed.
        require(countNonNull(simpleConfig, fullConfig) <= 1) {
            "At most one of simpleConfig, fullConfig may be non-null"
        }
    }

    /**
     * Copies fields straight into the builder's vars, bypassing the setters; this keeps the oneof
     * rule because an existing instance already holds at most one config.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.simpleConfig = simpleConfig
        builder.fullConfig = fullConfig
        builder.paymentType = paymentType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePaymentSelector) return false
        // Unknown bytes are compared too, so matching known fields alone do not make two selectors
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (simpleConfig != other.simpleConfig) return false
        if (fullConfig != other.fullConfig) return false
        if (paymentType != other.paymentType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (simpleConfig?.hashCode() ?: 0)
            result = result * 37 + (fullConfig?.hashCode() ?: 0)
            // paymentType adds its own int value; e.g. unknownFields hash h, no configs and
            // paymentType 2 gives h*37*37*37+2, stored in the cached field unless the result is 0.
            result = result * 37 + (paymentType ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList {
            if (simpleConfig != null) add("simpleConfig=$simpleConfig")
            if (fullConfig != null) add("fullConfig=$fullConfig")
            if (paymentType != null) add("paymentType=$paymentType")
        }
        return result.joinToString(prefix = "SecurePaymentSelector{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so copy(fullConfig = x) on an instance that already has
     * simpleConfig throws unless simpleConfig = null is passed as well.
     */
    fun copy(
        simpleConfig: SecurePaymentSimple? = this.simpleConfig,
        fullConfig: SecurePaymentFull? = this.fullConfig,
        paymentType: Int? = this.paymentType,
        unknownFields: ByteString = this.unknownFields
    ): SecurePaymentSelector = SecurePaymentSelector(simpleConfig, fullConfig, paymentType, unknownFields)

    /**
     * The vars are public fields, so assigning both configs directly skips the clearing done by
     * the setters and makes build() throw.
     */
    class Builder : Message.Builder<SecurePaymentSelector, Builder>() {
        @JvmField
        var simpleConfig: SecurePaymentSimple? = null
        @JvmField
        var fullConfig: SecurePaymentFull? = null
        @JvmField
        var paymentType: Int? = null
        fun paymentType(paymentType: Int?): Builder {
            this.paymentType = paymentType
            return this
        }

        // Setting one member of the oneof nulls the other, so the last setter called wins, and
        // passing null leaves both cleared.
        fun simpleConfig(simpleConfig: SecurePaymentSimple?): Builder {
            this.simpleConfig = simpleConfig
            this.fullConfig = null
            return this
        }

        fun fullConfig(fullConfig: SecurePaymentFull?): Builder {
            this.fullConfig = fullConfig
            this.simpleConfig = null
            return this
        }

        override fun build(): SecurePaymentSelector = SecurePaymentSelector(simpleConfig, fullConfig, paymentType, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Builder for [SecurePaymentSelector].
         */
        inline fun build(body: Builder.() -> Unit): SecurePaymentSelector =
            Builder().apply(body).build()

        /**
         * Length-delimited proto2 adapter in which tags 10 and 11 carry nested messages and tag 3
         * carries a varint int32.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SecurePaymentSelector> = object : ProtoAdapter<SecurePaymentSelector>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePaymentSelector::class,
            "type.googleapis.com/SecurePaymentSelector",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SecurePaymentSelector): Int {
                // Sums the unknown bytes plus each present field with its tag, with null fields
                // adding 0; with only paymentType set, the size is the unknown bytes plus one key
                // byte and the varint for the value.
                var size = value.unknownFields.size
                size += SecurePaymentSimple.ADAPTER.encodedSizeWithTag(10, value.simpleConfig)
                size += SecurePaymentFull.ADAPTER.encodedSizeWithTag(11, value.fullConfig)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.paymentType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecurePaymentSelector) {
                // Fields go out in ascending tag number, 3 before 10 and 11, rather than in
                // declaration order, and the unknown bytes follow last.
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.paymentType)
                SecurePaymentSimple.ADAPTER.encodeWithTag(writer, 10, value.simpleConfig)
                SecurePaymentFull.ADAPTER.encodeWithTag(writer, 11, value.fullConfig)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SecurePaymentSelector) {
                // Mirrors the forward encoder: because the reverse writer prepends, writing the
                // unknown bytes, then 11, 10 and 3 yields the same bytes as encode(ProtoWriter).
                writer.writeBytes(value.unknownFields)
                SecurePaymentFull.ADAPTER.encodeWithTag(writer, 11, value.fullConfig)
                SecurePaymentSimple.ADAPTER.encodeWithTag(writer, 10, value.simpleConfig)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.paymentType)
            }

            override fun decode(reader: ProtoReader): SecurePaymentSelector {
                var simpleConfig: SecurePaymentSimple? = null
                var fullConfig: SecurePaymentFull? = null
                var paymentType: Int? = null
                // If the input carries both tag 10 and tag 11, both locals end up set and the
                // constructor's check throws; a repeated tag keeps only its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> simpleConfig = SecurePaymentSimple.ADAPTER.decode(reader)
                        11 -> fullConfig = SecurePaymentFull.ADAPTER.decode(reader)
                        3 -> paymentType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePaymentSelector(simpleConfig, fullConfig, paymentType, unknownFields)
            }

            // Nested configs are redacted by their own adapters and unknown bytes are dropped,
            // while paymentType is kept as it is; copy keeps the existing oneof state, so the init
            // check still passes.
            override fun redact(value: SecurePaymentSelector): SecurePaymentSelector = value.copy(
                simpleConfig = value.simpleConfig?.let(SecurePaymentSimple.ADAPTER::redact),
                fullConfig = value.fullConfig?.let(SecurePaymentFull.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

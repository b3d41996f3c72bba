/*
 * Holds one repeated list of SkuParam messages under tag 1, plus the bytes of any fields it does
 * not recognise, and serialises it with Wire in proto2 form. The constructor takes an immutable
 * copy of the list, and newBuilder, copy and the Builder always produce new instances rather than
 * changing one. The companion ADAPTER sizes, encodes, decodes and redacts the message, handing
 * each element to SkuParam.ADAPTER.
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

public class IABX(
    skuParam: List<SkuParam> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IABX, IABX.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.SkuParam#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    @JvmField
    public val skuParam: List<SkuParam> = immutableCopyOf("skuParam", skuParam)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        // The list is already immutable, so the builder can share it without copying.
        builder.skuParam = skuParam
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IABX) return false
        // Unknown fields take part in equality, so two messages with the same list but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (skuParam != other.skuParam) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. An
        // empty list with no unknown fields hashes to 1 * 37 + 1 = 38.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + skuParam.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a default message prints as IABX{}.
        if (skuParam.isNotEmpty()) result += """skuParam=$skuParam"""
        return result.joinToString(prefix = "IABX{", separator = ", ", postfix = "}")
    }

    public fun copy(
        skuParam: List<SkuParam> = this.skuParam,
        unknownFields: ByteString = this.unknownFields,
    ): IABX = IABX(skuParam, unknownFields)

    public class Builder : Message.Builder<IABX, Builder>() {
        @JvmField
        public var skuParam: List<SkuParam> = listOf()

        public fun skuParam(skuParam: List<SkuParam>): Builder {
            // Rejects a list containing null as soon as it is set, rather than only when build
            // copies it.
            checkElementsNotNull(skuParam)
            this.skuParam = skuParam
            return this
        }

        // buildUnknownFields returns whatever addUnknownFields collected, such as the bytes copied
        // in by newBuilder.
        public override fun build(): IABX = IABX(
            skuParam = skuParam,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IABX> = object : ProtoAdapter<IABX>(
            FieldEncoding.LENGTH_DELIMITED,
            IABX::class,
            "type.googleapis.com/IABX",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            public override fun encodedSize(`value`: IABX): Int {
                // Starts from the raw byte count of the unknown fields, then adds the repeated
                // field's size, which includes a tag and length prefix for each element.
                var size = value.unknownFields.size
                size += SkuParam.ADAPTER.asRepeated().encodedSizeWithTag(1, value.skuParam)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: IABX): Unit {
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuParam)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from back to front, so writing the unknown
            // fields first puts them last, giving the same byte order as the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: IABX): Unit {
                writer.writeBytes(value.unknownFields)
                SkuParam.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skuParam)
            }

            public override fun decode(reader: ProtoReader): IABX {
                // Each tag-1 occurrence appends one element, so elements keep their wire order;
                // other tags are kept as unknown bytes and returned by forEachTag.
                var skuParam = mutableListOf<SkuParam>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> skuParam.add(SkuParam.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IABX(
                    skuParam = skuParam,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted through SkuParam's adapter, and the unknown fields are
            // dropped.
            public override fun redact(`value`: IABX): IABX = value.copy(
                skuParam = value.skuParam.redactElements(SkuParam.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets Kotlin callers configure a fresh Builder inside a lambda, as in IABX.build {
         * skuParam = list }, and get the built message back.
         */
        public fun build(body: Builder.() -> Unit): IABX {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

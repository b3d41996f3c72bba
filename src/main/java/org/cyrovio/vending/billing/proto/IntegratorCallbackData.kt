/*
 * Defines a proto2 message whose payload is a oneof: either primaryData (tag 1) or secondaryData
 * (tag 2) holds raw bytes, or neither does. The constructor enforces that at most one is set, and
 * every way of creating a value runs that check: decode, copy and Builder.build. The Builder's
 * chaining setters clear the other member, but assigning its public fields directly does not, so
 * build can then throw. ADAPTER encodes, sizes and decodes in the same tag-by-tag pattern as
 * InstrumentItemView.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

class IntegratorCallbackData(
    @field:WireField(
        tag = 1,
        oneofName = "payload",
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0
    )
    @JvmField
    val primaryData: ByteString? = null,

    @field:WireField(
        tag = 2,
        oneofName = "payload",
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    @JvmField
    val secondaryData: ByteString? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntegratorCallbackData, IntegratorCallbackData.Builder>(ADAPTER, unknownFields)
{
    init
    {
        // countNonNull counts the arguments that are not null. With both payloads set it returns
        // 2, and require throws IllegalArgumentException carrying the message below.
        require(
            countNonNull(
                primaryData,
                secondaryData
            ) <= 1
        ) { "At most one of primaryData, secondaryData may be non-null" }
    }

    override fun newBuilder(): Builder
    {
        val builder = Builder()
        builder.primaryData = primaryData
        builder.secondaryData = secondaryData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is IntegratorCallbackData) return false
        // ByteString equality compares content, so two separately decoded payloads with identical
        // bytes are equal.
        if (unknownFields != other.unknownFields) return false
        if (primaryData != other.primaryData) return false
        if (secondaryData != other.secondaryData) return false
        return true
    }

    override fun hashCode(): Int
    {
        // Same cached-hash scheme as InstrumentItemView: 0 means not computed, and each payload is
        // folded in with multiplier 37, with null counting as 0.
        var result = super.hashCode
        if (result == 0)
        {
            result = unknownFields.hashCode()
            result = result * 37 + (primaryData?.hashCode() ?: 0)
            result = result * 37 + (secondaryData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String
    {
        val result = mutableListOf<String>()
        if (primaryData != null) result += "primaryData=$primaryData"
        if (secondaryData != null) result += "secondaryData=$secondaryData"
        return result.joinToString(prefix = "IntegratorCallbackData{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values. Calling copy(primaryData = x) on a value whose
     * secondaryData is set therefore keeps both and fails the init check. Pass secondaryData =
     * null as well to switch members.
     */
    fun copy(
        primaryData: ByteString? = this.primaryData,
        secondaryData: ByteString? = this.secondaryData,
        unknownFields: ByteString = this.unknownFields
    ) = IntegratorCallbackData(
        primaryData = primaryData,
        secondaryData = secondaryData,
        unknownFields = unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<IntegratorCallbackData> = object : ProtoAdapter<IntegratorCallbackData>(
            FieldEncoding.LENGTH_DELIMITED,
            IntegratorCallbackData::class,
            "type.googleapis.com/IntegratorCallbackData",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // For a valid value at most one payload term is non-zero, because a null payload adds
            // nothing.
            override fun encodedSize(value: IntegratorCallbackData): Int = value.unknownFields.size + 
                ProtoAdapter.BYTES.encodedSizeWithTag(
                    1,
                    value.primaryData
                ) + 
                ProtoAdapter.BYTES.encodedSizeWithTag(
                    2,
                    value.secondaryData
                )
            

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: IntegratorCallbackData)
            {
                ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    1,
                    value.primaryData
                )
                ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    2,
                    value.secondaryData
                )
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: IntegratorCallbackData)
            {
                // Reverse order (unknown bytes, then tag 2, then tag 1) gives the same layout as
                // the forward encoder.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    2,
                    value.secondaryData
                )
                ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    1,
                    value.primaryData
                )
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): IntegratorCallbackData
            {
                var primaryData: ByteString? = null
                var secondaryData: ByteString? = null
                // If the input carries both tag 1 and tag 2, both locals end up set, and the
                // constructor call below throws IllegalArgumentException. A repeated tag 1 on its
                // own simply keeps the later bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> primaryData = ProtoAdapter.BYTES.decode(reader)
                        2 -> secondaryData = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntegratorCallbackData(
                    primaryData = primaryData,
                    secondaryData = secondaryData,
                    unknownFields = unknownFields
                )
            }

            // The payload fields are kept; only unknown fields are dropped.
            override fun redact(value: IntegratorCallbackData): IntegratorCallbackData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @Suppress("FunctionName")
        inline fun build(body: Builder.() -> Unit): IntegratorCallbackData = Builder().apply(body).build()
    }
    class Builder : Message.Builder<IntegratorCallbackData, Builder>()
    {
        @JvmField
        var primaryData: ByteString? = null

        @JvmField
        var secondaryData: ByteString? = null

        /**
         * Setting one member clears the other. Passing null therefore leaves neither payload set.
         */
        fun primaryData(primaryData: ByteString?) = apply {
            this.primaryData = primaryData
            this.secondaryData = null
        }

        fun secondaryData(secondaryData: ByteString?) = apply {
            this.secondaryData = secondaryData
            this.primaryData = null
        }

        override fun build(): IntegratorCallbackData
        {
            // The constructor's oneof check runs here too, so build throws if both public fields
            // were assigned directly.
            return IntegratorCallbackData(
                primaryData = primaryData,
                secondaryData = secondaryData,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

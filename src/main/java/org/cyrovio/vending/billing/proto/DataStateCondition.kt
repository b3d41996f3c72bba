/*
 * Holds an optional pair of 32-bit integers, matchType and matchValue, as an immutable Wire
 * protobuf message together with its binary codec. The Builder and copy create new instances, and
 * newBuilder turns an instance back into a Builder; all three carry any unrecognised bytes along
 * in unknownFields. The companion ADAPTER computes sizes, encodes and decodes, and it is passed to
 * the Message superclass so that instances serialize through it. Field tags 1 and 2 link the
 * properties to the wire format, and they must agree across the WireField annotations, encode,
 * decode and encodedSize.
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
import java.io.IOException

/**
 * Both properties are nullable because proto2 fields may be absent, and a null field is not
 * written at all.
 */
class DataStateCondition (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val matchType: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val matchValue: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataStateCondition, DataStateCondition.Builder>(ADAPTER, unknownFields) {

    /**
     * Fills a Builder with the current values and unknown bytes, so calling build() on it
     * unchanged gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.matchType = matchType
        builder.matchValue = matchValue
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataStateCondition) return false
        // Unknown bytes count toward equality, so two messages with the same fields but different
        // unrecognised data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (matchType != other.matchType) return false
        if (matchValue != other.matchValue) return false
        return true
    }

    // The result is cached in Message.hashCode; 0 means it has not been computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, and an absent field adds
            // 0.
            result = result * 37 + (matchType?.hashCode() ?: 0)
            result = result * 37 + (matchValue?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so a message with only matchValue = 5 prints as
        // DataStateCondition{matchValue=5}, and unknown fields never appear.
        if (matchType != null) result += "matchType=$matchType"
        if (matchValue != null) result += "matchValue=$matchValue"
        return result.joinToString(prefix = "DataStateCondition{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, while passing null explicitly clears that
     * field.
     */
    fun copy(
        matchType: Int? = this.matchType,
        matchValue: Int? = this.matchValue,
        unknownFields: ByteString = this.unknownFields,
    ): DataStateCondition = DataStateCondition(matchType, matchValue, unknownFields)

    /**
     * Mutable counterpart for assembling a message step by step; each setter returns the builder
     * so calls can be chained.
     */
    class Builder : Message.Builder<DataStateCondition, Builder>() {
        @JvmField
        var matchType: Int? = null

        @JvmField
        var matchValue: Int? = null

        fun matchType(matchType: Int?): Builder {
            this.matchType = matchType
            return this
        }

        fun matchValue(matchValue: Int?): Builder {
            this.matchValue = matchValue
            return this
        }

        // buildUnknownFields supplies the bytes added through addUnknownFields, which is how
        // newBuilder carries them over.
        override fun build(): DataStateCondition {
            return DataStateCondition(
                matchType = matchType,
                matchValue = matchValue,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DataStateCondition> = object : ProtoAdapter<DataStateCondition>(
            FieldEncoding.LENGTH_DELIMITED, 
            DataStateCondition::class, 
            "type.googleapis.com/DataStateCondition", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto",
        ) {
            // Sums the bytes that encode will write. A null field costs 0, and matchType = 1 costs
            // 2 (one key byte for tag 1 and one varint byte). A negative value costs 11, because
            // int32 negatives are sign-extended to a 10-byte varint.
            override fun encodedSize(value: DataStateCondition): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.matchType)
                size += INT32.encodedSizeWithTag(2, value.matchValue)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: DataStateCondition) {
                // Fields go out in tag order with the unknown bytes last, which is the same layout
                // the reverse encoder produces.
                INT32.encodeWithTag(writer, 1, value.matchType)
                INT32.encodeWithTag(writer, 2, value.matchValue)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: DataStateCondition) {
                // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first and tag 1 last gives the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 2, value.matchValue)
                INT32.encodeWithTag(writer, 1, value.matchType)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): DataStateCondition {
                var matchType: Int? = null
                var matchValue: Int? = null
                // forEachTag reads every field and returns the bytes of those passed to
                // readUnknownField; if a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> matchType = INT32.decode(reader)
                        2 -> matchValue = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataStateCondition(
                    matchType = matchType,
                    matchValue = matchValue,
                    unknownFields = unknownFields
                )
            }

            // Neither integer is treated as sensitive, so redaction only drops the unknown bytes.
            override fun redact(value: DataStateCondition): DataStateCondition = 
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }
        /**
         * Kotlin shorthand: DataStateCondition.build { matchType = 1 } applies the block to a
         * fresh Builder and builds it.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

/*
 * Pairs two optional 32-bit integers, flags and conditionValue, from Purchase.proto in an
 * immutable Wire message that also keeps any unrecognised bytes. The companion ADAPTER decodes
 * tags 1 and 2 into the constructor and writes them back with either writer. newBuilder, copy and
 * the Builder carry both values and the unknown bytes between instances, and equality, hashing and
 * toString cover the same three values.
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
 * Both fields are null when absent from the input. An explicit 0 stays distinct from absent,
 * because a non-null 0 is still written with its tag.
 */
class ConditionValueAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val flags: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val conditionValue: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConditionValueAction, ConditionValueAction.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.flags = flags
        builder.conditionValue = conditionValue
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so an instance decoded from input with extra tags is
     * not equal to one built with the same flags and conditionValue.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConditionValueAction) return false
        if (unknownFields != other.unknownFields) return false
        if (flags != other.flags) return false
        if (conditionValue != other.conditionValue) return false
        return true
    }

    /**
     * Cached in the base class field after the first call. Absent values add 0, so flags = null
     * and flags = 0 give the same hash, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (flags ?: 0)
            result = result * 37 + (conditionValue ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are left out, so flags 1 with no conditionValue prints
     * ConditionValueAction{flags=1}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (flags != null) result += """flags=$flags"""
        if (conditionValue != null) result += """conditionValue=$conditionValue"""
        return result.joinToString(prefix = "ConditionValueAction{", separator = ", ", postfix = "}")
    }

    /**
     * copy(conditionValue = null) removes that field from the next encoding while keeping flags
     * and unknownFields.
     */
    fun copy(
        flags: Int? = this.flags,
        conditionValue: Int? = this.conditionValue,
        unknownFields: ByteString = this.unknownFields
    ): ConditionValueAction = ConditionValueAction(flags, conditionValue, unknownFields)

    class Builder : Message.Builder<ConditionValueAction, Builder>() {
        @JvmField
        var flags: Int? = null

        @JvmField
        var conditionValue: Int? = null

        fun flags(flags: Int?): Builder {
            this.flags = flags
            return this
        }

        fun conditionValue(conditionValue: Int?): Builder {
            this.conditionValue = conditionValue
            return this
        }

        override fun build(): ConditionValueAction = ConditionValueAction(
            flags = flags,
            conditionValue = conditionValue,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConditionValueAction> = object :
                ProtoAdapter<ConditionValueAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConditionValueAction::class, 
            "type.googleapis.com/ConditionValueAction", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Must equal the bytes encode writes: flags = 5 alone costs 1 key byte plus 1 value
            // byte, 2 in all, while a negative value costs 10 value bytes because INT32 is
            // sign-extended.
            override fun encodedSize(value: ConditionValueAction): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.flags)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.conditionValue)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConditionValueAction) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.flags)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conditionValue)
                writer.writeBytes(value.unknownFields)
            }

            // Writes unknown bytes first and tag 1 last. Because ReverseProtoWriter fills from the
            // end, the result reads tag 1, then tag 2, then the unknown bytes, like the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ConditionValueAction) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conditionValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.flags)
            }

            // Later copies of tag 1 or 2 overwrite earlier ones; other tags are collected as
            // unknown fields under the token from beginMessage.
            override fun decode(reader: ProtoReader): ConditionValueAction {
                var flags: Int? = null
                var conditionValue: Int? = null
                val token = reader.beginMessage()
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> flags = ProtoAdapter.INT32.decode(reader)
                    2 -> conditionValue = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                return ConditionValueAction(
                    flags = flags,
                    conditionValue = conditionValue,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither field is marked redacted, so only the unknown bytes are removed.
            override fun redact(value: ConditionValueAction): ConditionValueAction = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * ConditionValueAction.build { flags = 1 } runs the block on a new Builder and returns its
         * build result.
         */
        fun build(body: Builder.() -> Unit): ConditionValueAction {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

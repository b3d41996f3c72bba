/*
 * Wraps one optional 32-bit integer, derivedId, as a protobuf message under tag 1, together with a
 * Builder and a ProtoAdapter for wire bytes. Decoding reads tag 1 as an int32 and keeps every
 * other tag as unknownFields bytes, which encoding writes back after the field. newBuilder, copy
 * and the Builder carry both the value and those bytes.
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

class DerivedApkId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val derivedId: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DerivedApkId, DerivedApkId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.derivedId = derivedId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same derivedId are not equal
     * if those bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DerivedApkId) return false
        if (unknownFields != other.unknownFields) return false
        if (derivedId != other.derivedId) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed. The integer itself
     * is added after multiplying by 37, so a null derivedId and a derivedId of 0 hash alike; with
     * unknown-bytes hash u and derivedId 5 the result is u*37+5, and Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (derivedId ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints DerivedApkId{derivedId=7} when the value is set and DerivedApkId{} when it is null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (derivedId != null) result += """derivedId=$derivedId"""
        return result.joinToString(prefix = "DerivedApkId{", separator = ", ", postfix = "}")
    }

    fun copy(
        derivedId: Int? = this.derivedId,
        unknownFields: ByteString = this.unknownFields,
    ): DerivedApkId = DerivedApkId(derivedId, unknownFields)

    class Builder : Message.Builder<DerivedApkId, Builder>() {
        @JvmField
        var derivedId: Int? = null

        fun derivedId(derivedId: Int?): Builder {
            this.derivedId = derivedId
            return this
        }

        override fun build(): DerivedApkId = DerivedApkId(
            derivedId = derivedId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DerivedApkId> = object : ProtoAdapter<DerivedApkId>(
            FieldEncoding.LENGTH_DELIMITED, 
            DerivedApkId::class, 
            "type.googleapis.com/DerivedApkId", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // A null derivedId adds nothing. A set one adds one tag byte plus its varint length,
            // so 5 takes 2 bytes, while a negative int32 takes ten varint bytes.
            override fun encodedSize(value: DerivedApkId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.derivedId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DerivedApkId) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.derivedId)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, so the unknown bytes end up after tag 1, the same as in the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DerivedApkId) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.derivedId)
            }

            override fun decode(reader: ProtoReader): DerivedApkId {
                var derivedId: Int? = null
                // If tag 1 occurs more than once, the last value read is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> derivedId = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DerivedApkId(
                    derivedId = derivedId,
                    unknownFields = unknownFields
                )
            }

            // derivedId is kept as it is; only the unknown bytes are dropped.
            override fun redact(value: DerivedApkId): DerivedApkId = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(block: Builder.() -> Unit): DerivedApkId = Builder().apply(block).build()
    }
}

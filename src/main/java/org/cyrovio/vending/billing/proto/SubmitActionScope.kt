/*
 * Holds a proto2 message with two optional integers, a 64-bit value at tag 1 and a 32-bit value at
 * tag 2, plus any unrecognised bytes read off the wire. It converts to and from protobuf bytes
 * through the Wire runtime. Instances never change; newBuilder and copy produce changed versions,
 * and Builder.build hands the values and collected unknown bytes to the constructor. The companion
 * ADAPTER does all sizing, writing, reading and redaction, and a null field is absent on the wire.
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

class SubmitActionScope(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0
    ) val scopeComponentId: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    ) val scopeType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitActionScope, SubmitActionScope.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds the builder with the current values and stored unknown bytes, so building it unchanged
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.scopeComponentId = scopeComponentId
        builder.scopeType = scopeType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same known values but
     * different unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubmitActionScope) return false
        return unknownFields == other.unknownFields
                && scopeComponentId == other.scopeComponentId
                && scopeType == other.scopeType
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed, so
     * a hash that truly comes out 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (scopeComponentId?.hashCode() ?: 0)
            result = result * 37 + (scopeType?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and unknown bytes are never shown, so an empty message prints as
     * SubmitActionScope{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        scopeComponentId?.let { result += """scopeComponentId=$it""" }
        scopeType?.let { result += """scopeType=$it""" }
        return result.joinToString(prefix = "SubmitActionScope{", separator = ", ", postfix = "}")
    }

    fun copy(
        scopeComponentId: Long? = this.scopeComponentId,
        scopeType: Int? = this.scopeType,
        unknownFields: ByteString = this.unknownFields
    ) = SubmitActionScope(scopeComponentId, scopeType, unknownFields)

    class Builder : Message.Builder<SubmitActionScope, Builder>() {
        var scopeComponentId: Long? = null

        var scopeType: Int? = null

        fun scopeComponentId(scopeComponentId: Long?) =
            apply { this.scopeComponentId = scopeComponentId }

        fun scopeType(scopeType: Int?) = apply { this.scopeType = scopeType }

        override fun build() =
            SubmitActionScope(
                scopeComponentId = scopeComponentId,
                scopeType = scopeType,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubmitActionScope> = object :
            ProtoAdapter<SubmitActionScope>(
                FieldEncoding.LENGTH_DELIMITED,
                SubmitActionScope::class,
                "type.googleapis.com/SubmitActionScope",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
            // Each present field costs one tag byte plus its varint, and a null field costs 0.
            // Example: scopeComponentId 1 and scopeType 2 take 2 bytes each, 4 in all, while a
            // negative scopeType takes 11, since an int32 varint is sign-extended to ten bytes.
            override fun encodedSize(value: SubmitActionScope) = value.unknownFields.size +
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.scopeComponentId) +
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.scopeType)

            override fun encode(writer: ProtoWriter, value: SubmitActionScope) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.scopeComponentId)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.scopeType)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the end, so the steps run in reverse to give the
            // same layout as the forward encode: field 1, field 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SubmitActionScope) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.scopeType)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.scopeComponentId)
            }

            override fun decode(reader: ProtoReader): SubmitActionScope {
                var scopeComponentId: Long? = null
                var scopeType: Int? = null
                // forEachTag visits every field in the input and returns the bytes kept by
                // readUnknownField. A repeated tag keeps the last value read, because each case
                // simply reassigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> scopeComponentId = ProtoAdapter.INT64.decode(reader)
                        2 -> scopeType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubmitActionScope(
                    scopeComponentId = scopeComponentId,
                    scopeType = scopeType,
                    unknownFields = unknownFields
                )
            }

            // Neither known field is marked for redaction, so only the unknown bytes are dropped.
            override fun redact(value: SubmitActionScope) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): SubmitActionScope =
            Builder().apply(body).build()
    }
}

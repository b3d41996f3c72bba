/*
 * Holds an optional 64-bit target component id (tag 1) and an optional nested FieldPath (tag 2) as
 * an immutable proto2 message, and keeps any unrecognized wire bytes in unknownFields. The
 * companion ADAPTER does all wire work: encodedSize sums the per-field sizes, the two encode
 * overloads write the same bytes through a forward or a reverse writer, and decode rebuilds an
 * instance from tags. Builder, newBuilder, copy and the build lambda are the ways to derive
 * modified instances, since the properties are read-only.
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
 * A null property means the field is absent on the wire, because Wire's encodeWithTag writes
 * nothing for a null value.
 */
class DataFieldReference(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
    )
    val targetComponentId: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.FieldPath#ADAPTER",
        schemaIndex = 1,
    )
    val fieldPath: FieldPath? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataFieldReference, DataFieldReference.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.targetComponentId = targetComponentId
        builder.fieldPath = fieldPath
        // Carrying the unknown bytes into the builder lets a newBuilder().build() round trip
        // re-emit fields this class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataFieldReference) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (targetComponentId != other.targetComponentId) return false
        if (fieldPath != other.fieldPath) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really
        // comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (targetComponentId?.hashCode() ?: 0)
            result = result * 37 + (fieldPath?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only targetComponentId = 5 prints as
        // DataFieldReference{targetComponentId=5}.
        if (targetComponentId != null) result += """targetComponentId=$targetComponentId"""
        if (fieldPath != null) result += """fieldPath=$fieldPath"""
        return result.joinToString(prefix = "DataFieldReference{", separator = ", ", postfix = "}")
    }

    fun copy(
        targetComponentId: Long? = this.targetComponentId,
        fieldPath: FieldPath? = this.fieldPath,
        unknownFields: ByteString = this.unknownFields,
    ): DataFieldReference = DataFieldReference(targetComponentId, fieldPath, unknownFields)

    class Builder : Message.Builder<DataFieldReference, Builder>() {
        @JvmField
        var targetComponentId: Long? = null

        @JvmField
        var fieldPath: FieldPath? = null

        fun targetComponentId(targetComponentId: Long?): Builder {
            this.targetComponentId = targetComponentId
            return this
        }

        fun fieldPath(fieldPath: FieldPath?): Builder {
            this.fieldPath = fieldPath
            return this
        }

        // buildUnknownFields hands over whatever unknown bytes were added to the builder,
        // including those copied in by newBuilder.
        override fun build(): DataFieldReference {
            return DataFieldReference(
                targetComponentId = targetComponentId,
                fieldPath = fieldPath,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DataFieldReference> = object : ProtoAdapter<DataFieldReference>(
            FieldEncoding.LENGTH_DELIMITED,
            DataFieldReference::class,
            "type.googleapis.com/DataFieldReference",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Each null field adds 0, so an empty message's size is just the length of its unknown
            // bytes.
            override fun encodedSize(value: DataFieldReference): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetComponentId)
                size += FieldPath.ADAPTER.encodedSizeWithTag(2, value.fieldPath)
                return size
            }

            // Writes tag 1, then tag 2, then the raw unknown bytes, which is the same byte layout
            // the reverse overload produces.
            override fun encode(writer: ProtoWriter, value: DataFieldReference) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetComponentId)
                FieldPath.ADAPTER.encodeWithTag(writer, 2, value.fieldPath)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so calling the fields from last to first gives the same
            // output as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DataFieldReference) {
                writer.writeBytes(value.unknownFields)
                FieldPath.ADAPTER.encodeWithTag(writer, 2, value.fieldPath)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetComponentId)
            }

            override fun decode(reader: ProtoReader): DataFieldReference {
                var targetComponentId: Long? = null
                var fieldPath: FieldPath? = null
                // forEachTag reads until the end of this message and returns the unknown tags it
                // collected; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> targetComponentId = ProtoAdapter.INT64.decode(reader)
                        2 -> fieldPath = FieldPath.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataFieldReference(
                    targetComponentId = targetComponentId,
                    fieldPath = fieldPath,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops the unknown bytes and redacts the nested path through FieldPath's
            // own adapter, while the component id is kept.
            override fun redact(value: DataFieldReference): DataFieldReference = value.copy(
                fieldPath = value.fieldPath?.let(FieldPath.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * For example, build { targetComponentId = 7 } yields a message with only tag 1 set.
         */
        fun build(body: Builder.() -> Unit): DataFieldReference = Builder().apply(body).build()
    }
}

/*
 * Holds one proto2 message made only of a repeated list of SnapshotValue messages, and converts it
 * to and from wire bytes through the Wire runtime. The constructor copies the list, so a row does
 * not change after creation; edits go through copy(), or through newBuilder() and Builder.build().
 * The companion ADAPTER handles each element with SnapshotValue.ADAPTER under tag 1, so a row's
 * bytes depend on that nested adapter. Bytes under other tags are kept in unknownFields and
 * written back unchanged.
 */
package com.google.android.gms.geller.externaldb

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

class SnapshotRow(
    values: List<SnapshotValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SnapshotRow, SnapshotRow.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.google.android.gms.geller.externaldb.SnapshotValue#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Copied at construction, so the caller's list can change later without affecting this row.
     */
    val values: List<SnapshotValue> = immutableCopyOf("values", values)

    override fun newBuilder(): Builder = Builder().also {
        it.values = values
        it.addUnknownFields(unknownFields)
    }

    /**
     * Element comparison relies on SnapshotValue's own equals, and retained unknown bytes must
     * match too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SnapshotRow) return false
        if (unknownFields != other.unknownFields) return false
        if (values != other.values) return false
        return true
    }

    /**
     * Cached in the inherited field, where 0 means not yet computed. The result is unknownFields'
     * hash times 37 plus the list hash, which is built from each SnapshotValue's hashCode.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Elements print through their own toString with no sanitize step, and a row with no values
     * prints as SnapshotRow{}.
     */
    override fun toString(): String = buildList {
        if (values.isNotEmpty()) add("values=$values")
    }.joinToString(prefix = "SnapshotRow{", separator = ", ", postfix = "}")

    fun copy(
        values: List<SnapshotValue> = this.values,
        unknownFields: ByteString = this.unknownFields
    ): SnapshotRow = SnapshotRow(values, unknownFields)

    class Builder : Message.Builder<SnapshotRow, Builder>() {
        @JvmField
        var values: List<SnapshotValue> = emptyList()

        // Throws on a null element when the list is set rather than in build().
        fun values(values: List<SnapshotValue>): Builder {
            checkElementsNotNull(values)
            this.values = values
            return this
        }

        override fun build(): SnapshotRow = SnapshotRow(
            values = values,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SnapshotRow> = object : ProtoAdapter<SnapshotRow>(
            FieldEncoding.LENGTH_DELIMITED, 
            SnapshotRow::class, 
            "type.googleapis.com/geller.externaldb.SnapshotRow", 
            Syntax.PROTO_2, 
            null, 
            "externaldbsync.proto"
        ) {
            // Each element adds its tag, a length prefix and its size from SnapshotValue.ADAPTER,
            // so a row with no elements and no unknown bytes has size 0.
            override fun encodedSize(value: SnapshotRow): Int {
                var size = value.unknownFields.size
                size += SnapshotValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SnapshotRow) {
                SnapshotValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknown bytes first places them
            // after the elements, as the forward encode does.
            override fun encode(writer: ReverseProtoWriter, value: SnapshotRow) {
                writer.writeBytes(value.unknownFields)
                SnapshotValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
            }

            // Each tag 1 decodes one nested SnapshotValue and appends it, so input order is kept:
            // three tag-1 entries give a list of three in the same order.
            override fun decode(reader: ProtoReader): SnapshotRow {
                val values = mutableListOf<SnapshotValue>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> values.add(SnapshotValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SnapshotRow(values, reader.endMessageAndGetUnknownFields(token))
            }

            // Unlike FilterDef's redact, each element is also replaced by the redacted form from
            // SnapshotValue.ADAPTER, and then the row's unknown bytes are dropped.
            override fun redact(value: SnapshotRow): SnapshotRow = value.copy(
                values = value.values.redactElements(SnapshotValue.ADAPTER), 
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Builds a row from a lambda that sets Builder fields, in one call.
         */
        inline fun build(body: Builder.() -> Unit): SnapshotRow = Builder().apply(body).build()
    }
}

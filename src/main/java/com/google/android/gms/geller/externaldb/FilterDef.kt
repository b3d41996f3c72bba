/*
 * Holds one proto2 message with an optional column name, an optional enabled flag, a repeated
 * string list and a repeated int32 list, and converts it to and from wire bytes through the Wire
 * runtime. The constructor copies both lists, so an instance does not change after creation. Edits
 * go through copy(), or through newBuilder(), whose Builder collects fields and calls the
 * constructor again in build(). The companion ADAPTER does all sizing, encoding, decoding and
 * redaction, and its tags 1 to 4 must match the WireField annotations on the properties. Bytes
 * under tags it does not know are kept in unknownFields and written back out unchanged.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FilterDef(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val columnName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1
    )
    val enabled: Boolean? = null,
    values: List<String> = emptyList(),
    ops: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FilterDef, FilterDef.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * Copied into an immutable list at construction, so the caller can change its own list
     * afterwards without affecting this message.
     */
    val values: List<String> = immutableCopyOf("values", values)

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * Copied for the same reason as values; each element is written and read as an int32 under tag
     * 4.
     */
    val ops: List<Int> = immutableCopyOf("ops", ops)

    /**
     * Copies every field, including retained unknown bytes, into a fresh Builder, so calling
     * build() with no changes gives an equal message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.columnName = columnName
        it.enabled = enabled
        it.values = values
        it.ops = ops
        it.addUnknownFields(unknownFields)
    }

    /**
     * Compares unknownFields too, so two messages with equal known fields but different retained
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilterDef) return false
        if (unknownFields != other.unknownFields) return false
        if (columnName != other.columnName) return false
        if (enabled != other.enabled) return false
        if (values != other.values) return false
        if (ops != other.ops) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
     * field's hash, with a null scalar counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (columnName?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + values.hashCode()
            result = result * 37 + ops.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only set fields, leaving out null scalars and empty lists, so a message with nothing
     * set prints as FilterDef{}; string contents pass through sanitize first.
     */
    override fun toString(): String = buildList {
        if (columnName != null) add("columnName=${sanitize(columnName)}")
        if (enabled != null) add("enabled=$enabled")
        if (values.isNotEmpty()) add("values=${sanitize(values)}")
        if (ops.isNotEmpty()) add("ops=$ops")
    }.joinToString(prefix = "FilterDef{", separator = ", ", postfix = "}")

    /**
     * Goes back through the constructor, so the lists are copied again. Passing unknownFields =
     * ByteString.EMPTY drops the retained bytes, which is what redact does.
     */
    fun copy(
        columnName: String? = this.columnName,
        enabled: Boolean? = this.enabled,
        values: List<String> = this.values,
        ops: List<Int> = this.ops,
        unknownFields: ByteString = this.unknownFields
    ): FilterDef = FilterDef(columnName, enabled, values, ops, unknownFields)

    class Builder : Message.Builder<FilterDef, Builder>() {
        @JvmField
        var columnName: String? = null

        @JvmField
        var enabled: Boolean? = null

        @JvmField
        var values: List<String> = emptyList()

        @JvmField
        var ops: List<Int> = emptyList()

        fun columnName(columnName: String?): Builder {
            this.columnName = columnName
            return this
        }

        fun enabled(enabled: Boolean?): Builder {
            this.enabled = enabled
            return this
        }

        // Rejects a list holding null elements when it is set, not later in build().
        fun values(values: List<String>): Builder {
            checkElementsNotNull(values)
            this.values = values
            return this
        }

        fun ops(ops: List<Int>): Builder {
            checkElementsNotNull(ops)
            this.ops = ops
            return this
        }

        // Unknown bytes added through addUnknownFields are gathered by buildUnknownFields and
        // handed to the new message.
        override fun build(): FilterDef = FilterDef(
            columnName = columnName,
            enabled = enabled,
            values = values,
            ops = ops,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FilterDef> = object : ProtoAdapter<FilterDef>(
            FieldEncoding.LENGTH_DELIMITED, 
            FilterDef::class, 
            "type.googleapis.com/geller.externaldb.FilterDef", 
            Syntax.PROTO_2, 
            null, 
            "externaldbsync.proto"
        ) {
            // Must agree byte for byte with encode. A null scalar adds nothing, and every list
            // element is counted with its own tag.
            override fun encodedSize(value: FilterDef): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.columnName)
                size += BOOL.encodedSizeWithTag(2, value.enabled)
                size += STRING.asRepeated().encodedSizeWithTag(3, value.values)
                size += INT32.asRepeated().encodedSizeWithTag(4, value.ops)
                return size
            }

            // Writes fields in tag order and then appends the unknown bytes, so they always follow
            // the known fields.
            override fun encode(writer: ProtoWriter, value: FilterDef) {
                STRING.encodeWithTag(writer, 1, value.columnName)
                BOOL.encodeWithTag(writer, 2, value.enabled)
                STRING.asRepeated().encodeWithTag(writer, 3, value.values)
                INT32.asRepeated().encodeWithTag(writer, 4, value.ops)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run opposite to the
            // forward encode and produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: FilterDef) {
                writer.writeBytes(value.unknownFields)
                INT32.asRepeated().encodeWithTag(writer, 4, value.ops)
                STRING.asRepeated().encodeWithTag(writer, 3, value.values)
                BOOL.encodeWithTag(writer, 2, value.enabled)
                STRING.encodeWithTag(writer, 1, value.columnName)
            }

            // Starts from null scalars and empty lists, so fields missing from the input keep
            // those defaults. A repeated tag 1 or 2 leaves the last value, while each tag 3 or 4
            // appends one element. For input tag 1 "a", tag 3 "x", tag 1 "b", columnName ends as
            // "b" and values as ["x"].
            override fun decode(reader: ProtoReader): FilterDef {
                var columnName: String? = null
                var enabled: Boolean? = null
                val values = mutableListOf<String>()
                val ops = mutableListOf<Int>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> columnName = STRING.decode(reader)
                        2 -> enabled = BOOL.decode(reader)
                        3 -> values.add(STRING.decode(reader))
                        4 -> ops.add(INT32.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes this message and returns the bytes of every
                // tag passed to readUnknownField.
                return FilterDef(columnName, enabled, values, ops, reader.endMessageAndGetUnknownFields(token))
            }

            // No property here is marked redacted, so every known value is kept and only the
            // unknown bytes are dropped.
            override fun redact(value: FilterDef): FilterDef = 
                value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Lets a caller set Builder fields inside a lambda and get the built message in one call.
         */
        inline fun build(body: Builder.() -> Unit): FilterDef = Builder().apply(body).build()
    }
}

/*
 * Models a proto2 table description with an optional name, an optional primary flag and two
 * repeated lists of column and filter definitions, and converts it to and from protobuf bytes
 * through the companion ADAPTER. The constructor stores its own copies of both lists, so the
 * message does not hold the caller's list objects. Builder keeps the same fields as mutable
 * properties, checks list elements for null in its setter methods, and passes everything to the
 * constructor together with the collected unknown-field bytes. Decoding appends each tag 3 or tag
 * 4 entry to its list in arrival order, and encoding writes the lists back in that order under the
 * same tags.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ExternalDbTable(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  public val tableName: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1)
  public val isPrimary: Boolean? = null,
  columns: List<ColumnDef> = emptyList(),
  filters: List<FilterDef> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalDbTable, ExternalDbTable.Builder>(ADAPTER, unknownFields) {
  /**
   * Held as a copy made by immutableCopyOf rather than the list passed in, such as the mutable
   * list filled in decode, and the name argument labels that copy step.
   */
  @field:WireField(tag = 3,
      adapter = "com.google.android.gms.geller.externaldb.ColumnDef#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2)
  public val columns: List<ColumnDef> = immutableCopyOf("columns", columns)

  /**
   * Copied in the same way as columns and under the same rule, with its own label.
   */
  @field:WireField(tag = 4,
      adapter = "com.google.android.gms.geller.externaldb.FilterDef#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3)
  public val filters: List<FilterDef> = immutableCopyOf("filters", filters)

  /**
   * The lists go to the builder unchanged. Replacing them on the builder leaves this message
   * untouched.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tableName = tableName
    builder.isPrimary = isPrimary
    builder.columns = columns
    builder.filters = filters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * List equality checks elements pairwise in order, so the same columns in a different order make
   * two tables unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalDbTable) return false
    if (unknownFields != other.unknownFields) return false
    if (tableName != other.tableName) return false
    if (isPrimary != other.isPrimary) return false
    if (columns != other.columns) return false
    if (filters != other.filters) return false
    return true
  }

  /**
   * Empty lists still add their list hash, while null scalars add 0. Example: with isPrimary true,
   * that step adds Boolean true's hash, 1231, after multiplying by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tableName?.hashCode() ?: 0)
      result = result * 37 + (isPrimary?.hashCode() ?: 0)
      result = result * 37 + columns.hashCode()
      result = result * 37 + filters.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, as null scalars are, so an empty table prints as ExternalDbTable{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tableName != null) result += """tableName=${sanitize(tableName)}"""
    if (isPrimary != null) result += """isPrimary=$isPrimary"""
    if (columns.isNotEmpty()) result += """columns=$columns"""
    if (filters.isNotEmpty()) result += """filters=$filters"""
    return result.joinToString(prefix = "ExternalDbTable{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tableName: String? = this.tableName,
    isPrimary: Boolean? = this.isPrimary,
    columns: List<ColumnDef> = this.columns,
    filters: List<FilterDef> = this.filters,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalDbTable = ExternalDbTable(tableName, isPrimary, columns, filters, unknownFields)

  public class Builder : Message.Builder<ExternalDbTable, Builder>() {
    public var tableName: String? = null

    public var isPrimary: Boolean? = null

    // Defaults to empty rather than null because a repeated field has no absent state.
    public var columns: List<ColumnDef> = emptyList()

    public var filters: List<FilterDef> = emptyList()

    public fun tableName(tableName: String?): Builder {
      this.tableName = tableName
      return this
    }

    public fun isPrimary(isPrimary: Boolean?): Builder {
      this.isPrimary = isPrimary
      return this
    }

    // checkElementsNotNull rejects a list that holds a null element at the moment it is set.
    // Assigning the columns property directly skips this check.
    public fun columns(columns: List<ColumnDef>): Builder {
      checkElementsNotNull(columns)
      this.columns = columns
      return this
    }

    public fun filters(filters: List<FilterDef>): Builder {
      checkElementsNotNull(filters)
      this.filters = filters
      return this
    }

    // The constructor copies both lists, so changing the builder's lists after build does not
    // affect the built table.
    public override fun build(): ExternalDbTable = ExternalDbTable(
      tableName = tableName,
      isPrimary = isPrimary,
      columns = columns,
      filters = filters,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalDbTable> = object : ProtoAdapter<ExternalDbTable>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalDbTable::class, 
      "type.googleapis.com/geller.externaldb.ExternalDbTable", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // asRepeated sizes each element as its own tagged record, so the total grows with every list
      // entry and an empty list adds nothing.
      public override fun encodedSize(`value`: ExternalDbTable): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tableName)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isPrimary)
        size += ColumnDef.ADAPTER.asRepeated().encodedSizeWithTag(3, value.columns)
        size += FilterDef.ADAPTER.asRepeated().encodedSizeWithTag(4, value.filters)
        return size
      }

      // Writes the fields in ascending tag order and each list element as a separate tag 3 or tag
      // 4 record, then appends the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ExternalDbTable): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tableName)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isPrimary)
        ColumnDef.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.columns)
        FilterDef.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.filters)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse (unknown bytes, filters, columns, isPrimary, tableName)
      // because this writer builds the output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: ExternalDbTable): Unit {
        writer.writeBytes(value.unknownFields)
        FilterDef.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.filters)
        ColumnDef.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.columns)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isPrimary)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tableName)
      }

      public override fun decode(reader: ProtoReader): ExternalDbTable {
        var tableName: String? = null
        var isPrimary: Boolean? = null
        // Mutable accumulators for the repeated tags, which the constructor later copies.
        val columns = mutableListOf<ColumnDef>()
        val filters = mutableListOf<FilterDef>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tableName = ProtoAdapter.STRING.decode(reader)
            2 -> isPrimary = ProtoAdapter.BOOL.decode(reader)
            // Each tag 3 occurrence decodes one ColumnDef and appends it, so duplicates are kept
            // and entries stay in wire order even when they are interleaved with tag 4.
            3 -> columns.add(ColumnDef.ADAPTER.decode(reader))
            4 -> filters.add(FilterDef.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalDbTable(
          tableName = tableName,
          isPrimary = isPrimary,
          columns = columns,
          filters = filters,
          unknownFields = unknownFields
        )
      }

      // Redacts every column and filter through its element adapter and drops the unknown bytes,
      // while tableName and isPrimary pass through unchanged.
      public override fun redact(`value`: ExternalDbTable): ExternalDbTable = value.copy(
        columns = value.columns.redactElements(ColumnDef.ADAPTER),
        filters = value.filters.redactElements(FilterDef.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same shortcut as the Builder flow, for example ExternalDbTable.build { tableName = "t";
     * isPrimary = true }.
     */
    public inline fun build(body: Builder.() -> Unit): ExternalDbTable = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

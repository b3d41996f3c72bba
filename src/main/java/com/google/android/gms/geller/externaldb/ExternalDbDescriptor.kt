/*
 * Describes an external database as a protobuf message that holds an optional version and an
 * ordered list of ExternalDbTable messages. The constructor, copy, Builder.build and
 * ADAPTER.decode all create instances through the constructor, which stores tables through
 * immutableCopyOf. ADAPTER encodes version under tag 2 and each table under tag 3, and it hands
 * the table bytes to ExternalDbTable.ADAPTER. Tags it does not recognize are kept in unknownFields
 * and written back on encode.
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

/**
 * Field tags start at 2, so a tag 1 in incoming bytes is not read into any field and ends up in
 * unknownFields.
 */
class ExternalDbDescriptor(
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  val version: Int? = null,
  tables: List<ExternalDbTable> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalDbDescriptor, ExternalDbDescriptor.Builder>(ADAPTER, unknownFields) {
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.google.android.gms.geller.externaldb.ExternalDbTable#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The field is declared in the class body so that the constructor argument goes through
   * immutableCopyOf before it is stored.
   */
  val tables: List<ExternalDbTable> = immutableCopyOf("tables", tables)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.tables = tables
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalDbDescriptor) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (tables != other.tables) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. The
   * list's hash combines the hashCode of each table in order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + tables.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty table list is left out, so a descriptor with version 3 and no tables prints
   * ExternalDbDescriptor{version=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=$version"""
    if (tables.isNotEmpty()) result += """tables=$tables"""
    return result.joinToString(prefix = "ExternalDbDescriptor{", separator = ", ", postfix = "}")
  }

  fun copy(
    version: Int? = this.version,
    tables: List<ExternalDbTable> = this.tables,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalDbDescriptor = ExternalDbDescriptor(version, tables, unknownFields)

  class Builder : Message.Builder<ExternalDbDescriptor, Builder>() {
    @JvmField
    var version: Int? = null

    @JvmField
    var tables: List<ExternalDbTable> = emptyList()

    fun version(version: Int?): Builder {
      this.version = version
      return this
    }

    // checkElementsNotNull rejects a list that contains null when this setter is called. Assigning
    // the field directly skips that check.
    fun tables(tables: List<ExternalDbTable>): Builder {
      checkElementsNotNull(tables)
      this.tables = tables
      return this
    }

    override fun build(): ExternalDbDescriptor =
        ExternalDbDescriptor(
    	  version = version,
    	  tables = tables,
    	  unknownFields = buildUnknownFields()
    	)
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalDbDescriptor> = object :
        ProtoAdapter<ExternalDbDescriptor>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalDbDescriptor::class, 
      "type.googleapis.com/geller.externaldb.ExternalDbDescriptor", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      override fun encodedSize(value: ExternalDbDescriptor): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
        // asRepeated sizes one tagged record per table, so three tables give three tag-3 entries
        // and an empty list adds nothing.
        size += ExternalDbTable.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tables)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExternalDbDescriptor) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        ExternalDbTable.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tables)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields go first and tags
      // follow in descending order. This gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ExternalDbDescriptor) {
        writer.writeBytes(value.unknownFields)
        ExternalDbTable.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tables)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
      }

      // Each tag-3 record appends one table in the order it is read. A repeated tag 2 keeps only
      // its last value.
      override fun decode(reader: ProtoReader): ExternalDbDescriptor {
        var version: Int? = null
        val tables = mutableListOf<ExternalDbTable>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> version = ProtoAdapter.INT32.decode(reader)
            3 -> tables.add(ExternalDbTable.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalDbDescriptor(
          version = version,
          tables = tables,
          unknownFields = unknownFields
        )
      }

      // The version is kept, each table is redacted through ExternalDbTable.ADAPTER, and the
      // unknown fields are dropped.
      override fun redact(value: ExternalDbDescriptor): ExternalDbDescriptor = value.copy(
        tables = value.tables.redactElements(ExternalDbTable.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a new Builder and then builds it, as in build { version(1) }.
     */
    inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
  }
}

/*
 * Holds one protobuf message, in proto2 syntax, that carries a table's rows with their column
 * names, an id range, a database id, a timestamp and device details. Instances come from the
 * constructor, from copy, or from the mutable Builder, and newBuilder hands every field back to a
 * Builder. The companion ADAPTER does the byte work: encodedSize, the two encode methods and
 * decode use the same tags 1 to 9, and unrecognized tags are kept as unknownFields so they survive
 * a decode and re-encode. redact returns a copy with the nested messages redacted, and hashCode
 * keeps its result in the inherited hashCode field after the first call.
 */
package com.google.android.gms.geller.externaldb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields are nullable so that a missing optional field stays distinct from zero or an empty
 * string. The two repeated fields arrive as plain constructor parameters and are stored through
 * immutableCopyOf in the class body, with the field name passed in for its error messages.
 */
public class ExternalDbSnapshot(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
  public val tableName: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1)
  public val startId: Long? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2)
  public val endId: Long? = null,
  columnNames: List<String> = emptyList(),
  rows: List<SnapshotRow> = emptyList(),
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 5)
  public val databaseId: Long? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6)
  public val deviceModel: String? = null,
  @field:WireField(tag = 8,
      adapter = "com.google.android.gms.geller.externaldb.TimestampMicros#ADAPTER",
      schemaIndex = 7)
  public val timestamp: TimestampMicros? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 8)
  public val deviceIdentifier: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExternalDbSnapshot, ExternalDbSnapshot.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val columnNames: List<String> = immutableCopyOf("columnNames", columnNames)

  @field:WireField(
    tag = 5,
    adapter = "com.google.android.gms.geller.externaldb.SnapshotRow#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val rows: List<SnapshotRow> = immutableCopyOf("rows", rows)

  /**
   * Every field, including unknownFields, is handed over, so calling build() on an unchanged
   * builder yields a message equal to this one. The lists are assigned directly, not through the
   * checking setters.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tableName = tableName
    builder.startId = startId
    builder.endId = endId
    builder.columnNames = columnNames
    builder.rows = rows
    builder.databaseId = databaseId
    builder.deviceModel = deviceModel
    builder.timestamp = timestamp
    builder.deviceIdentifier = deviceIdentifier
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared along with the declared fields, so two messages that differ only in
   * unrecognized tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalDbSnapshot) return false
    if (unknownFields != other.unknownFields) return false
    if (tableName != other.tableName) return false
    if (startId != other.startId) return false
    if (endId != other.endId) return false
    if (columnNames != other.columnNames) return false
    if (rows != other.rows) return false
    if (databaseId != other.databaseId) return false
    if (deviceModel != other.deviceModel) return false
    if (timestamp != other.timestamp) return false
    if (deviceIdentifier != other.deviceIdentifier) return false
    return true
  }

  /**
   * A cached value of 0 means "not computed yet", so a message whose hash really is 0 recomputes
   * it on each call. Null fields add 0, so with every field null the result is
   * unknownFields.hashCode() multiplied by 37 nine times, with Int overflow wrapping.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tableName.hashCode()
      result = result * 37 + startId.hashCode()
      result = result * 37 + endId.hashCode()
      result = result * 37 + columnNames.hashCode()
      result = result * 37 + rows.hashCode()
      result = result * 37 + databaseId.hashCode()
      result = result * 37 + deviceModel.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + deviceIdentifier.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are left out, and string values pass through sanitize. For
   * example, a message with only startId 5 and endId 9 prints as ExternalDbSnapshot{startId=5,
   * endId=9}. unknownFields never appears in the output.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tableName != null) result += """tableName=${sanitize(tableName)}"""
    if (startId != null) result += """startId=$startId"""
    if (endId != null) result += """endId=$endId"""
    if (columnNames.isNotEmpty()) result += """columnNames=${sanitize(columnNames)}"""
    if (rows.isNotEmpty()) result += """rows=$rows"""
    if (databaseId != null) result += """databaseId=$databaseId"""
    if (deviceModel != null) result += """deviceModel=${sanitize(deviceModel)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (deviceIdentifier != null) result += """deviceIdentifier=${sanitize(deviceIdentifier)}"""
    return result.joinToString(prefix = "ExternalDbSnapshot{", separator = ", ", postfix = "}")
  }

  /**
   * The values go back through the primary constructor, so list arguments pass through
   * immutableCopyOf again. Unknown bytes are kept unless a new value is passed.
   */
  public fun copy(
    tableName: String? = this.tableName,
    startId: Long? = this.startId,
    endId: Long? = this.endId,
    columnNames: List<String> = this.columnNames,
    rows: List<SnapshotRow> = this.rows,
    databaseId: Long? = this.databaseId,
    deviceModel: String? = this.deviceModel,
    timestamp: TimestampMicros? = this.timestamp,
    deviceIdentifier: String? = this.deviceIdentifier,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalDbSnapshot = ExternalDbSnapshot(tableName, startId, endId, columnNames, rows,
      databaseId, deviceModel, timestamp, deviceIdentifier, unknownFields)

  public class Builder : Message.Builder<ExternalDbSnapshot, Builder>() {
    @JvmField
    public var tableName: String? = null

    @JvmField
    public var startId: Long? = null

    @JvmField
    public var endId: Long? = null

    @JvmField
    public var columnNames: List<String> = emptyList()

    @JvmField
    public var rows: List<SnapshotRow> = emptyList()

    @JvmField
    public var databaseId: Long? = null

    @JvmField
    public var deviceModel: String? = null

    @JvmField
    public var timestamp: TimestampMicros? = null

    @JvmField
    public var deviceIdentifier: String? = null

    public fun tableName(tableName: String?): Builder {
      this.tableName = tableName
      return this
    }

    public fun startId(startId: Long?): Builder {
      this.startId = startId
      return this
    }

    public fun endId(endId: Long?): Builder {
      this.endId = endId
      return this
    }

    // The check runs before the list is stored, so a list with a null element never reaches the
    // builder; the list itself is kept as given, not copied.
    public fun columnNames(columnNames: List<String>): Builder {
      checkElementsNotNull(columnNames)
      this.columnNames = columnNames
      return this
    }

    public fun rows(rows: List<SnapshotRow>): Builder {
      checkElementsNotNull(rows)
      this.rows = rows
      return this
    }

    public fun databaseId(databaseId: Long?): Builder {
      this.databaseId = databaseId
      return this
    }

    public fun deviceModel(deviceModel: String?): Builder {
      this.deviceModel = deviceModel
      return this
    }

    public fun timestamp(timestamp: TimestampMicros?): Builder {
      this.timestamp = timestamp
      return this
    }

    public fun deviceIdentifier(deviceIdentifier: String?): Builder {
      this.deviceIdentifier = deviceIdentifier
      return this
    }

    // buildUnknownFields collects whatever was added through addUnknownFields, such as the bytes
    // newBuilder carried over.
    public override fun build(): ExternalDbSnapshot = ExternalDbSnapshot(
      tableName = tableName,
      startId = startId,
      endId = endId,
      columnNames = columnNames,
      rows = rows,
      databaseId = databaseId,
      deviceModel = deviceModel,
      timestamp = timestamp,
      deviceIdentifier = deviceIdentifier,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The constructor arguments give length-delimited encoding, the type URL, proto2 syntax, no
     * identity value, and the source .proto file name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ExternalDbSnapshot> = object :
        ProtoAdapter<ExternalDbSnapshot>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalDbSnapshot::class, 
      "type.googleapis.com/geller.externaldb.ExternalDbSnapshot", 
      PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null value, and the repeated form returns 0 for an
      // empty list, so absent fields cost no bytes. For example, startId = 5 costs one tag byte (2
      // shl 3 or 0 = 16) plus a one-byte varint, which is 2 bytes. Each repeated element carries
      // its own tag.
      public override fun encodedSize(`value`: ExternalDbSnapshot): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tableName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.startId)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.endId)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.columnNames)
        size += SnapshotRow.ADAPTER.asRepeated().encodedSizeWithTag(5, value.rows)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.databaseId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.deviceModel)
        size += TimestampMicros.ADAPTER.encodedSizeWithTag(8, value.timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.deviceIdentifier)
        return size
      }

      // Fields go out in ascending tag order, with the unknown bytes last. Any field added here
      // must also be added to encodedSize and to the reverse encoder so that their outputs match.
      public override fun encode(writer: ProtoWriter, `value`: ExternalDbSnapshot) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tableName)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startId)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endId)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.columnNames)
        SnapshotRow.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.rows)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.databaseId)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deviceModel)
        TimestampMicros.ADAPTER.encodeWithTag(writer, 8, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.deviceIdentifier)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order for the reverse writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: ExternalDbSnapshot) {
        // Unknown bytes are written first here so that they end up last in the output, matching
        // the layout of the forward encoder.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.deviceIdentifier)
        TimestampMicros.ADAPTER.encodeWithTag(writer, 8, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deviceModel)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.databaseId)
        SnapshotRow.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.rows)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.columnNames)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endId)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startId)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tableName)
      }

      // Each field starts as null or an empty list, so tags that never appear stay absent in the
      // result. forEachTag returns the unrecognized tags gathered by readUnknownField as
      // unknownFields.
      public override fun decode(reader: ProtoReader): ExternalDbSnapshot {
        var tableName: String? = null
        var startId: Long? = null
        var endId: Long? = null
        val columnNames = mutableListOf<String>()
        val rows = mutableListOf<SnapshotRow>()
        var databaseId: Long? = null
        var deviceModel: String? = null
        var timestamp: TimestampMicros? = null
        var deviceIdentifier: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For scalar tags, a later occurrence overwrites an earlier one, so the last value on
            // the wire wins.
            1 -> tableName = ProtoAdapter.STRING.decode(reader)
            2 -> startId = ProtoAdapter.INT64.decode(reader)
            3 -> endId = ProtoAdapter.INT64.decode(reader)
            // Each tag-4 occurrence appends one element: tag 4 "a" followed by tag 4 "b" decodes
            // to ["a", "b"].
            4 -> columnNames.add(ProtoAdapter.STRING.decode(reader))
            // Each nested row is decoded on its own by SnapshotRow.ADAPTER and appended in wire
            // order.
            5 -> rows.add(SnapshotRow.ADAPTER.decode(reader))
            6 -> databaseId = ProtoAdapter.INT64.decode(reader)
            7 -> deviceModel = ProtoAdapter.STRING.decode(reader)
            8 -> timestamp = TimestampMicros.ADAPTER.decode(reader)
            9 -> deviceIdentifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalDbSnapshot(
          tableName = tableName,
          startId = startId,
          endId = endId,
          columnNames = columnNames,
          rows = rows,
          databaseId = databaseId,
          deviceModel = deviceModel,
          timestamp = timestamp,
          deviceIdentifier = deviceIdentifier,
          unknownFields = unknownFields
        )
      }

      // Only the nested rows and timestamp go through their own adapters' redaction. copy carries
      // the scalar fields over unchanged, and unknownFields is dropped.
      public override fun redact(`value`: ExternalDbSnapshot): ExternalDbSnapshot = value.copy(
        rows = value.rows.redactElements(SnapshotRow.ADAPTER),
        timestamp = value.timestamp?.let(TimestampMicros.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The block runs against a fresh Builder before build, so ExternalDbSnapshot.build { startId =
     * 1; endId = 10 } yields a message with only those two fields set.
     */
    public fun build(body: Builder.() -> Unit): ExternalDbSnapshot = Builder().apply(body).build()
  }
}

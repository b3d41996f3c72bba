/*
 * Holds a column's default value as a protobuf message with five optional fields, and the init
 * block allows at most one of them to be non-null. The constructor, copy, Builder.build and
 * ADAPTER.decode all create instances through the constructor, so the one-value rule is checked on
 * every path. ADAPTER turns instances into protobuf bytes and back, using tags 1 to 5 in field
 * order. Tags it does not recognize are kept in unknownFields, so they survive a decode followed
 * by an encode.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Default value of a column. At most one field may be set in a ColumnDefaultValue,
 * indicating the type and default value of the column.
 */
class ColumnDefaultValue(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    oneofName = "value",
    schemaIndex = 0,
  )
  val intValue: Long? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    oneofName = "value",
    schemaIndex = 1,
  )
  val doubleValue: Double? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "value",
    schemaIndex = 2,
  )
  val stringValue: String? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    oneofName = "value",
    schemaIndex = 3,
  )
  val bytesValue: ByteString? = null,
  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    oneofName = "value",
    schemaIndex = 4,
  )
  val boolValue: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ColumnDefaultValue, ColumnDefaultValue.Builder>(ADAPTER, unknownFields) {
  /**
   * Every construction path reaches this check, so an instance never holds two values. For
   * example, copy(doubleValue = 1.0) on an instance whose intValue is 5 fails here with
   * IllegalArgumentException, and so does decoding bytes that carry both tag 1 and tag 2.
   */
  init {
    require(countNonNull(intValue, doubleValue, stringValue, bytesValue, boolValue) <= 1) {
      "At most one of intValue, doubleValue, stringValue, bytesValue, boolValue may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.intValue = intValue
    builder.doubleValue = doubleValue
    builder.stringValue = stringValue
    builder.bytesValue = bytesValue
    builder.boolValue = boolValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ColumnDefaultValue) return false
    if (unknownFields != other.unknownFields) return false
    if (intValue != other.intValue) return false
    if (doubleValue != other.doubleValue) return false
    if (stringValue != other.stringValue) return false
    if (bytesValue != other.bytesValue) return false
    if (boolValue != other.boolValue) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose computed hash is exactly 0 is therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (intValue?.hashCode() ?: 0)
      result = result * 37 + (doubleValue?.hashCode() ?: 0)
      result = result * 37 + (stringValue?.hashCode() ?: 0)
      result = result * 37 + (bytesValue?.hashCode() ?: 0)
      result = result * 37 + (boolValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an instance with intValue = 5 prints
   * ColumnDefaultValue{intValue=5} and an empty one prints ColumnDefaultValue{}. The string value
   * is passed through sanitize before it is printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (intValue != null) result += """intValue=$intValue"""
    if (doubleValue != null) result += """doubleValue=$doubleValue"""
    if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
    if (bytesValue != null) result += """bytesValue=$bytesValue"""
    if (boolValue != null) result += """boolValue=$boolValue"""
    return result.joinToString(prefix = "ColumnDefaultValue{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments you leave out keep their current values. To change which kind of value is held, pass
   * null for the old field, as in copy(intValue = null, stringValue = "a"); otherwise the init
   * check rejects two set values.
   */
  fun copy(
    intValue: Long? = this.intValue,
    doubleValue: Double? = this.doubleValue,
    stringValue: String? = this.stringValue,
    bytesValue: ByteString? = this.bytesValue,
    boolValue: Boolean? = this.boolValue,
    unknownFields: ByteString = this.unknownFields,
  ): ColumnDefaultValue = ColumnDefaultValue(intValue, doubleValue, stringValue, bytesValue, boolValue,
      unknownFields)

  /**
   * The fields can be assigned directly, which does not clear the other fields. Setting two of
   * them that way makes build throw from the init check.
   */
  class Builder : Message.Builder<ColumnDefaultValue, Builder>() {
    @JvmField
    var intValue: Long? = null

    @JvmField
    var doubleValue: Double? = null

    @JvmField
    var stringValue: String? = null

    @JvmField
    var bytesValue: ByteString? = null

    @JvmField
    var boolValue: Boolean? = null

    // Each of the five setters clears the other four fields, so a builder filled only through
    // setters holds at most one value. Passing null leaves no value set at all.
    fun intValue(intValue: Long?): Builder {
      this.intValue = intValue
      this.doubleValue = null
      this.stringValue = null
      this.bytesValue = null
      this.boolValue = null
      return this
    }

    fun doubleValue(doubleValue: Double?): Builder {
      this.doubleValue = doubleValue
      this.intValue = null
      this.stringValue = null
      this.bytesValue = null
      this.boolValue = null
      return this
    }

    fun stringValue(stringValue: String?): Builder {
      this.stringValue = stringValue
      this.intValue = null
      this.doubleValue = null
      this.bytesValue = null
      this.boolValue = null
      return this
    }

    fun bytesValue(bytesValue: ByteString?): Builder {
      this.bytesValue = bytesValue
      this.intValue = null
      this.doubleValue = null
      this.stringValue = null
      this.boolValue = null
      return this
    }

    fun boolValue(boolValue: Boolean?): Builder {
      this.boolValue = boolValue
      this.intValue = null
      this.doubleValue = null
      this.stringValue = null
      this.bytesValue = null
      return this
    }

    // Unknown fields gathered through addUnknownFields, such as those newBuilder copies in, are
    // carried into the new instance.
    override fun build(): ColumnDefaultValue =
        ColumnDefaultValue(
    	  intValue = intValue,
    	  doubleValue = doubleValue,
    	  stringValue = stringValue,
    	  bytesValue = bytesValue,
    	  boolValue = boolValue,
    	  unknownFields = buildUnknownFields()
    	)
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ColumnDefaultValue> = object :
        ProtoAdapter<ColumnDefaultValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      ColumnDefaultValue::class, 
      "type.googleapis.com/geller.externaldb.ColumnDefaultValue", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // Null fields add no bytes. With at most one value set, the size is the unknown-field bytes
      // plus at most one tagged field.
      override fun encodedSize(value: ColumnDefaultValue): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.doubleValue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.stringValue)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.bytesValue)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.boolValue)
        return size
      }

      // Fields are written in ascending tag order, followed by the unknown-field bytes.
      override fun encode(writer: ProtoWriter, value: ColumnDefaultValue) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.bytesValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolValue)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first and then
      // the tags in descending order gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ColumnDefaultValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolValue)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.bytesValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intValue)
      }

      // A tag that appears more than once keeps its last value. Unrecognized tags are collected by
      // forEachTag into the returned unknownFields.
      override fun decode(reader: ProtoReader): ColumnDefaultValue {
        var intValue: Long? = null
        var doubleValue: Double? = null
        var stringValue: String? = null
        var bytesValue: ByteString? = null
        var boolValue: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intValue = ProtoAdapter.INT64.decode(reader)
            2 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
            3 -> stringValue = ProtoAdapter.STRING.decode(reader)
            4 -> bytesValue = ProtoAdapter.BYTES.decode(reader)
            5 -> boolValue = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ColumnDefaultValue(
          intValue = intValue,
          doubleValue = doubleValue,
          stringValue = stringValue,
          bytesValue = bytesValue,
          boolValue = boolValue,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction keeps the held value and drops only the
      // unknown fields.
      override fun redact(value: ColumnDefaultValue): ColumnDefaultValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a new Builder and then builds it, as in build { intValue(5) }.
     */
    inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
  }
}

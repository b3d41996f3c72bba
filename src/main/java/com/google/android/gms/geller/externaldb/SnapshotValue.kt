/*
 * Holds one protobuf value that is at most one of an int64, a double, a string, bytes or a bool,
 * and converts it to and from the wire format with the Wire library. The constructor enforces the
 * one-of rule. The Builder's setter methods keep that rule by clearing the other four fields.
 * ADAPTER handles sizing, encoding in both writer directions, decoding and redaction. Tags outside
 * 1 to 5 are carried in unknownFields, so they survive a decode followed by an encode.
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
 * The five fields map to tags 1 to 5 of the oneof named value. An instance with all five null is
 * allowed and encodes only its unknown fields.
 */
class SnapshotValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    oneofName = "value",
    schemaIndex = 0
  )
  @JvmField
  val intValue: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    oneofName = "value",
    schemaIndex = 1
  )
  @JvmField
  val doubleValue: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "value",
    schemaIndex = 2
  )
  @JvmField
  val stringValue: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    oneofName = "value",
    schemaIndex = 3
  )
  @JvmField
  val bytesValue: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    oneofName = "value",
    schemaIndex = 4
  )
  @JvmField
  val boolValue: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SnapshotValue, SnapshotValue.Builder>(ADAPTER, unknownFields) {
  init {
    // Throws IllegalArgumentException when two or more fields are set, for example intValue = 1
    // together with boolValue = true. Because decode, build and copy all go through this
    // constructor, callers of any of them must expect this exception.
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
    if (other !is SnapshotValue) return false
    // Unknown fields are part of equality, so two values with the same stringValue but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (intValue != other.intValue) return false
    if (doubleValue != other.doubleValue) return false
    if (stringValue != other.stringValue) return false
    if (bytesValue != other.bytesValue) return false
    if (boolValue != other.boolValue) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the hashCode property inherited from Message. A computed hash of
    // exactly 0 looks the same as "not yet computed", so in that case it is recomputed on every
    // call.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (intValue != null) result += """intValue=$intValue"""
    if (doubleValue != null) result += """doubleValue=$doubleValue"""
    if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
    if (bytesValue != null) result += """bytesValue=$bytesValue"""
    if (boolValue != null) result += """boolValue=$boolValue"""
    return result.joinToString(prefix = "SnapshotValue{", separator = ", ", postfix = "}")
  }

  /**
   * copy runs the constructor again, so setting a second field while the first is kept throws. To
   * switch types, pass null for the old field, as in copy(intValue = null, stringValue = "a").
   */
  fun copy(
    intValue: Long? = this.intValue,
    doubleValue: Double? = this.doubleValue,
    stringValue: String? = this.stringValue,
    bytesValue: ByteString? = this.bytesValue,
    boolValue: Boolean? = this.boolValue,
    unknownFields: ByteString = this.unknownFields
  ): SnapshotValue = SnapshotValue(intValue, doubleValue, stringValue, bytesValue, boolValue, unknownFields)

  class Builder : Message.Builder<SnapshotValue, Builder>() {
  // Assigning these fields directly skips the clearing done by the setter methods, so setting two
  // of them this way makes build() throw.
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

    // Each setter stores its own argument and nulls the other four, so the last setter called
    // decides the value. Passing null leaves all five fields empty.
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

    override fun build(): SnapshotValue {
      return SnapshotValue(
        intValue = intValue,
        doubleValue = doubleValue,
        stringValue = stringValue,
        bytesValue = bytesValue,
        boolValue = boolValue,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SnapshotValue> = object : ProtoAdapter<SnapshotValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      SnapshotValue::class, 
      "type.googleapis.com/geller.externaldb.SnapshotValue", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // Null fields add nothing to the size. A set double costs 9 bytes (1 tag byte plus 8 fixed
      // bytes). A bool costs 2. An int64 of -1 costs 11, because a negative varint takes 10 bytes.
      override fun encodedSize(value: SnapshotValue): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.doubleValue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.stringValue)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.bytesValue)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.boolValue)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SnapshotValue) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.bytesValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolValue)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and then
      // tags from 5 down to 1 therefore gives the same byte order as the forward encode: tag 1
      // first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: SnapshotValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolValue)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.bytesValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intValue)
      }

      override fun decode(reader: ProtoReader): SnapshotValue {
        var intValue: Long? = null
        var doubleValue: Double? = null
        var stringValue: String? = null
        var bytesValue: ByteString? = null
        var boolValue: Boolean? = null
        // forEachTag returns the bytes that readUnknownField collects for any tag outside 1 to 5.
        // If a tag is repeated in the input, the last occurrence wins. If two different value tags
        // are present, the constructor's check rejects the message.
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
        return SnapshotValue(
          intValue = intValue,
          doubleValue = doubleValue,
          stringValue = stringValue,
          bytesValue = bytesValue,
          boolValue = boolValue,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SnapshotValue): SnapshotValue {
        // Only unknownFields are dropped. The oneof value itself is kept as it is.
        return value.copy(unknownFields = ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
    
    /**
     * Runs body on a new Builder and then calls build, so the same one-of check applies.
     */
    inline fun build(body: Builder.() -> Unit): SnapshotValue = Builder().apply(body).build()
  }
}

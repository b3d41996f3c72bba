/*
 * Carries an optional int64 and an optional int32 as a protobuf message that ADAPTER encodes and
 * decodes with the Wire library. The two fields are independent: setting one never clears the
 * other, and no range or unit check is applied to either. Tags other than 1 and 2 are kept in
 * unknownFields, so they pass through a decode and re-encode unchanged.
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
import okio.ByteString

/**
 * Both values are stored exactly as given, and either may be null on its own.
 */
class TimestampMicros(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0
  )
  @JvmField
  val timestampMicros: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1
  )
  @JvmField
  val timezoneOffsetMinutes: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TimestampMicros, TimestampMicros.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestampMicros = timestampMicros
    builder.timezoneOffsetMinutes = timezoneOffsetMinutes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimestampMicros) return false
    if (unknownFields != other.unknownFields) return false
    if (timestampMicros != other.timestampMicros) return false
    if (timezoneOffsetMinutes != other.timezoneOffsetMinutes) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is computed once and stored in the inherited hashCode property. A result of 0 is
    // simply computed again on the next call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestampMicros?.hashCode() ?: 0)
      result = result * 37 + (timezoneOffsetMinutes?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestampMicros != null) result += """timestampMicros=$timestampMicros"""
    if (timezoneOffsetMinutes != null) result += """timezoneOffsetMinutes=$timezoneOffsetMinutes"""
    return result.joinToString(prefix = "TimestampMicros{", separator = ", ", postfix = "}")
  }

  /**
   * The result keeps the current unknownFields unless a replacement is passed.
   */
  fun copy(
    timestampMicros: Long? = this.timestampMicros,
    timezoneOffsetMinutes: Int? = this.timezoneOffsetMinutes,
    unknownFields: ByteString = this.unknownFields
  ): TimestampMicros = TimestampMicros(timestampMicros, timezoneOffsetMinutes, unknownFields)

  class Builder : Message.Builder<TimestampMicros, Builder>() {
  @JvmField
    var timestampMicros: Long? = null
    @JvmField
    var timezoneOffsetMinutes: Int? = null

    // Unlike a oneof setter, this touches only its own field, so the two setters can be called in
    // any order.
    fun timestampMicros(timestampMicros: Long?): Builder {
      this.timestampMicros = timestampMicros
      return this
    }

    fun timezoneOffsetMinutes(timezoneOffsetMinutes: Int?): Builder {
      this.timezoneOffsetMinutes = timezoneOffsetMinutes
      return this
    }

    override fun build(): TimestampMicros {
      return TimestampMicros(
        timestampMicros = timestampMicros,
        timezoneOffsetMinutes = timezoneOffsetMinutes,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimestampMicros> = object : ProtoAdapter<TimestampMicros>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimestampMicros::class, 
      "type.googleapis.com/geller.externaldb.TimestampMicros", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // For timestampMicros = 1 and timezoneOffsetMinutes = 60 the size is 2 + 2 = 4 bytes. An
      // offset of -60 instead costs 11 bytes, because a negative int32 is sign-extended to a
      // 10-byte varint.
      override fun encodedSize(value: TimestampMicros): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestampMicros)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.timezoneOffsetMinutes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TimestampMicros) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampMicros)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.timezoneOffsetMinutes)
        writer.writeBytes(value.unknownFields)
      }

      // This goes in reverse of the forward encode, because ReverseProtoWriter prepends. The
      // output bytes match: tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TimestampMicros) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.timezoneOffsetMinutes)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampMicros)
      }

      override fun decode(reader: ProtoReader): TimestampMicros {
        var timestampMicros: Long? = null
        var timezoneOffsetMinutes: Int? = null
        // A tag missing from the input leaves its field null, so "absent" and "never set" cannot
        // be told apart. A repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestampMicros = ProtoAdapter.INT64.decode(reader)
            2 -> timezoneOffsetMinutes = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimestampMicros(
          timestampMicros = timestampMicros,
          timezoneOffsetMinutes = timezoneOffsetMinutes,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: TimestampMicros): TimestampMicros {
        // Both fields are kept. Only the unrecognised tag bytes are removed.
        return value.copy(unknownFields = ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
    
    /**
     * Applies body to a new Builder and returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): TimestampMicros = Builder().apply(body).build()
  }
}

/*
 * Wraps a single optional 64-bit timestamp as a proto2 message and converts it to and from the
 * wire format through the companion ADAPTER. Instances are immutable, and newBuilder and copy are
 * the ways to get a changed version. Fields with tags other than 1 are kept as raw bytes in
 * unknownFields and written back after the known field.
 */
package com.google.android.gms.geller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * Timestamp of a single element; `timestampMicros` is given in microseconds.
 */
class ElementTimestamp(
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
  @JvmField
  val timestampMicros: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ElementTimestamp, ElementTimestamp.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries unknownFields into the builder so that a rebuilt message still encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestampMicros = timestampMicros
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ElementTimestamp) return false
    if (unknownFields != other.unknownFields) return false
    if (timestampMicros != other.timestampMicros) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
   * null timestampMicros adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestampMicros?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val fieldStrings = mutableListOf<String>()
    // An unset timestamp prints as ElementTimestamp{}.
    if (timestampMicros != null) fieldStrings += "timestampMicros=$timestampMicros"
    return fieldStrings.joinToString(", ", prefix = "ElementTimestamp{", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values. Pass timestampMicros = null to clear the field.
   */
  fun copy(
    timestampMicros: Long? = this.timestampMicros,
    unknownFields: ByteString = this.unknownFields,
  ): ElementTimestamp = ElementTimestamp(timestampMicros, unknownFields)

  class Builder : Message.Builder<ElementTimestamp, Builder>() {
    @JvmField
    var timestampMicros: Long? = null

    fun timestampMicros(timestampMicros: Long?): Builder = apply {
      this.timestampMicros = timestampMicros
    }

    override fun build() = ElementTimestamp(timestampMicros, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): ElementTimestamp =
      Builder().apply(body).build()

    /**
     * Length-delimited proto2 adapter that handles every size, encode, decode and redact call for
     * this type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ElementTimestamp> = object :
        ProtoAdapter<ElementTimestamp>(
          FieldEncoding.LENGTH_DELIMITED,
          ElementTimestamp::class,
          "type.googleapis.com/geller.oneplatform.ElementTimestamp",
          Syntax.PROTO_2,
          null,
          "batchsync.proto"
        ) {
      // INT64 is varint-encoded. A value of 0 takes 1 tag byte plus 1 value byte, 2 in all; any
      // negative value takes 10 value bytes plus the tag. A null value adds nothing.
      override fun encodedSize(value: ElementTimestamp): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestampMicros)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ElementTimestamp) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampMicros)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ElementTimestamp) {
        // The reverse writer fills its output from the end, so the unknown bytes are written first
        // here and land after field 1, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestampMicros)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ElementTimestamp {
        var timestampMicros: Long? = null
        // The token bounds this message and must be passed to endMessageAndGetUnknownFields after
        // the loop.
        val token = reader.beginMessage()
        while (true) {
          // nextTag yields -1 once this message's bytes are consumed. A repeated tag 1 keeps the
          // last value read.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> timestampMicros = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ElementTimestamp(timestampMicros = timestampMicros,
            unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // Redaction keeps the timestamp and drops only the unknown fields.
      override fun redact(value: ElementTimestamp): ElementTimestamp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

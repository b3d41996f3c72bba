/*
 * Stores DocumentInfo as the raw bytes of its fields, with no parsing. The adapter turns every
 * incoming tag into unknownFields and writes those bytes back as they are. The builder, copy and
 * equality all move or compare that single ByteString, so a decode followed by an encode
 * reproduces the input.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * None of its fields is known: all of them are kept in unknownFields and written back as read.
 */
public class DocumentInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DocumentInfo, DocumentInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carrying the bytes into the builder keeps content through a newBuilder and build round trip.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Comparison is on raw bytes, so the same fields in a different order compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DocumentInfo) return false
    return unknownFields == other.unknownFields
  }

  /**
   * This hash is taken from the same bytes as equals, as equal objects require.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DocumentInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DocumentInfo = DocumentInfo(unknownFields)

  public class Builder : Message.Builder<DocumentInfo, Builder>() {
    // Whatever bytes were added to the builder become the new message's fields.
    override fun build(): DocumentInfo = DocumentInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DocumentInfo> = object : ProtoAdapter<DocumentInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DocumentInfo::class,
      "type.googleapis.com/DocumentInfo",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // For 8 bytes of stored fields this returns 8, because they are written with nothing added.
      override fun encodedSize(`value`: DocumentInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DocumentInfo) {
        // The bytes already contain tags and values, so they are written without change.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DocumentInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Collects every field as unknown, then wraps the result in a new DocumentInfo.
      override fun decode(reader: ProtoReader): DocumentInfo = DocumentInfo(reader.forEachTag(reader::readUnknownField))

      // Redaction yields an empty DocumentInfo with an encoded size of 0.
      override fun redact(`value`: DocumentInfo): DocumentInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

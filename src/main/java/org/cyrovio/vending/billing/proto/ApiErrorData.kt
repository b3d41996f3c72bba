/*
 * Holds an ApiErrorData message as raw bytes. decode gathers every field into unknownFields, and
 * encode writes those bytes back unchanged. Equality, hashing, copy and the Builder all pass the
 * same ByteString along, so a message that is read and sent again keeps its content.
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
public class ApiErrorData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiErrorData, ApiErrorData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality compares the stored bytes one by one, so two messages with the same fields in a
   * different order are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiErrorData) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The stored bytes are left out, so logging a message never prints its field content.
   */
  override fun toString(): String = "ApiErrorData{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ApiErrorData = ApiErrorData(unknownFields)

  public class Builder : Message.Builder<ApiErrorData, Builder>() {
    override fun build(): ApiErrorData = ApiErrorData(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiErrorData> = object : ProtoAdapter<ApiErrorData>(
      FieldEncoding.LENGTH_DELIMITED,
      ApiErrorData::class,
      "type.googleapis.com/ApiErrorData",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // The stored bytes are written with no wrapper, so their count is the whole size: 12 bytes
      // read give 12 here.
      override fun encodedSize(`value`: ApiErrorData): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ApiErrorData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ApiErrorData) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField, which keeps that field, and then returns
      // everything kept as one ByteString.
      override fun decode(reader: ProtoReader): ApiErrorData = ApiErrorData(reader.forEachTag(reader::readUnknownField))

      // Dropping every byte leaves an empty message, whose encodedSize is 0.
      override fun redact(`value`: ApiErrorData): ApiErrorData = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

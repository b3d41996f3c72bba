/*
 * Models FailedResponse without any known fields. Reading keeps every field's bytes in
 * unknownFields, and writing reproduces them exactly. Builder, copy, equals and hashCode pass
 * along or compare that ByteString alone, so two responses differ only in those bytes.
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
public class FailedResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FailedResponse, FailedResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder begins from this response's bytes, so newBuilder().build() equals the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal responses must have identical bytes, so the same fields reordered do not count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FailedResponse) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, so nothing from a response reaches the log.
   */
  override fun toString(): String = "FailedResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FailedResponse = FailedResponse(unknownFields)

  public class Builder : Message.Builder<FailedResponse, Builder>() {
    // A builder given no bytes produces an empty FailedResponse.
    override fun build(): FailedResponse = FailedResponse(buildUnknownFields())
  }

  public companion object {
    /**
     * As a field inside another message, this type gets a length prefix, as LENGTH_DELIMITED
     * declares.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FailedResponse> = object : ProtoAdapter<FailedResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      FailedResponse::class,
      "type.googleapis.com/FailedResponse",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // The size is the stored byte count; 20 bytes read give 20.
      override fun encodedSize(`value`: FailedResponse): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FailedResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FailedResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Any field the reader meets, whatever its tag or wire type, is kept as raw bytes.
      override fun decode(reader: ProtoReader): FailedResponse = FailedResponse(reader.forEachTag(reader::readUnknownField))

      // No field can be kept selectively, so redaction clears every byte.
      override fun redact(`value`: FailedResponse): FailedResponse = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

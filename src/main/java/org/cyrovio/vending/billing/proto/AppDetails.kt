/*
 * Keeps an AppDetails message as the raw field bytes it was decoded from. The adapter fills
 * unknownFields when reading and emits them unchanged when writing, and the builder, copy, equals
 * and hashCode all work on that one ByteString.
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
public class AppDetails(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppDetails, AppDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with this message's bytes, so building it unchanged gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppDetails) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Hashes the same bytes that equals compares, which keeps the two consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AppDetails{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): AppDetails = AppDetails(unknownFields)

  public class Builder : Message.Builder<AppDetails, Builder>() {
    // buildUnknownFields returns the bytes added to the builder, or ByteString.EMPTY when none
    // were added.
    override fun build(): AppDetails = AppDetails(buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED means that, as a field of another message, this type is written with a
     * length prefix.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AppDetails> = object : ProtoAdapter<AppDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      AppDetails::class,
      "type.googleapis.com/AppDetails",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      override fun encodedSize(`value`: AppDetails): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AppDetails) {
        // The stored bytes are already tag-encoded fields, so they go out as they are.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AppDetails) {
        // The reverse writer gets the same single block of bytes, so both writers produce
        // identical output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppDetails = AppDetails(reader.forEachTag(reader::readUnknownField))

      // Redacting removes all content: the copy has empty unknownFields and encodes to 0 bytes.
      override fun redact(`value`: AppDetails): AppDetails = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

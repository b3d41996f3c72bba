/*
 * A field-less protobuf message of the family-management schema, read and written through Wire.
 * The adapter's decode walks every tag with forEachTag, keeps each one through readUnknownField
 * and builds the message from the collected ByteString. Both encode overloads write that
 * ByteString back in a single call. equals, hashCode, newBuilder and copy depend on nothing but
 * those bytes.
 */
package org.cyrovio.gms.family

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
public class FamilyInviteText(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyInviteText, FamilyInviteText.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal when their stored bytes match, so two empty ones, such as those built
   * with the default argument, are always equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyInviteText) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the stored bytes never show up in a log line.
   */
  override fun toString(): String = "FamilyInviteText{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FamilyInviteText = FamilyInviteText(unknownFields)

  public class Builder : Message.Builder<FamilyInviteText, Builder>() {
    override fun build(): FamilyInviteText = FamilyInviteText(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyInviteText> = object : ProtoAdapter<FamilyInviteText>(
      FieldEncoding.LENGTH_DELIMITED,
      FamilyInviteText::class,
      "type.googleapis.com/google.familymanagement.v1.FamilyInviteText",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // The size equals the stored byte count, which is exactly what both encode overloads write.
      override fun encodedSize(`value`: FamilyInviteText): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FamilyInviteText) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single block, so both encode paths give the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: FamilyInviteText) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyInviteText = FamilyInviteText(reader.forEachTag(reader::readUnknownField))

      // The redacted copy is empty and encodes to zero bytes.
      override fun redact(`value`: FamilyInviteText): FamilyInviteText = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Carries a family-management message that declares no fields, encoded and decoded with Wire.
 * decode gathers every field through readUnknownField into one ByteString, and the constructor
 * stores it as unknownFields. Both encode overloads and encodedSize read only that ByteString, as
 * do equals and hashCode. newBuilder and copy pass the bytes on, and redact replaces them with an
 * empty ByteString.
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
public class FamilyPageHeader(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyPageHeader, FamilyPageHeader.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the current bytes keeps them when the builder is turned back into a
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity is checked first as a shortcut. Otherwise equality comes down to comparing the stored
   * bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyPageHeader) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Hashes the same bytes that equals compares, so equal messages share a hash.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FamilyPageHeader{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FamilyPageHeader = FamilyPageHeader(unknownFields)

  public class Builder : Message.Builder<FamilyPageHeader, Builder>() {
    override fun build(): FamilyPageHeader = FamilyPageHeader(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyPageHeader> = object : ProtoAdapter<FamilyPageHeader>(
      FieldEncoding.LENGTH_DELIMITED,
      FamilyPageHeader::class,
      "type.googleapis.com/google.familymanagement.v1.FamilyPageHeader",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // Returns the stored byte count: an instance holding 4 bytes reports 4.
      override fun encodedSize(`value`: FamilyPageHeader): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FamilyPageHeader) {
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same single block as the forward writer, so the output does not depend on which
      // writer is used.
      override fun encode(writer: ReverseProtoWriter, `value`: FamilyPageHeader) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyPageHeader = FamilyPageHeader(reader.forEachTag(reader::readUnknownField))

      // Drops all stored bytes, so the redacted message prints, compares and encodes as an empty
      // one.
      override fun redact(`value`: FamilyPageHeader): FamilyPageHeader = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

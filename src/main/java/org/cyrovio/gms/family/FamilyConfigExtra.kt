/*
 * Wraps a field-less message of the family-management schema for the Wire runtime. Decoding passes
 * every tag to readUnknownField, so the whole body lands in one unknownFields ByteString.
 * Encoding, sizing, equality and hashing all work on that ByteString alone. The builder and copy
 * carry the bytes over, and redact drops them.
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
public class FamilyConfigExtra(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyConfigExtra, FamilyConfigExtra.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts out holding this message's bytes, so calling build() with no changes yields
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyConfigExtra) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Agrees with equals, since both look only at unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FamilyConfigExtra{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FamilyConfigExtra = FamilyConfigExtra(unknownFields)

  public class Builder : Message.Builder<FamilyConfigExtra, Builder>() {
    override fun build(): FamilyConfigExtra = FamilyConfigExtra(buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED means that, when this message is nested in another, it is written with a
     * length prefix ahead of its bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyConfigExtra> = object : ProtoAdapter<FamilyConfigExtra>(
      FieldEncoding.LENGTH_DELIMITED,
      FamilyConfigExtra::class,
      "type.googleapis.com/google.familymanagement.v1.FamilyConfigExtra",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // No known field adds to the size, so it is the byte count of unknownFields: 12 stored bytes
      // give 12.
      override fun encodedSize(`value`: FamilyConfigExtra): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FamilyConfigExtra) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FamilyConfigExtra) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FamilyConfigExtra = FamilyConfigExtra(reader.forEachTag(reader::readUnknownField))

      // The result holds no bytes, so it encodes to an empty body.
      override fun redact(`value`: FamilyConfigExtra): FamilyConfigExtra = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed at 0 so that serialized instances do not depend on a computed class hash.
     */
    private const val serialVersionUID: Long = 0L
  }
}

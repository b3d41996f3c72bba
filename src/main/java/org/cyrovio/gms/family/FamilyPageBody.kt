/*
 * Models a message with no declared fields for the family-management schema using Wire. Whatever
 * tags arrive are gathered by decode into unknownFields, and that ByteString is the message's only
 * state. Encoding writes it out in one block, and encodedSize reports its length. The builder,
 * copy and redact each produce a new instance from those bytes or from none.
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
public class FamilyPageBody(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyPageBody, FamilyPageBody.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder already holds this message's bytes, so build() on it gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyPageBody) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FamilyPageBody{}"

  /**
   * The default argument keeps the current bytes. Passing ByteString.EMPTY gives the same result
   * as redact.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): FamilyPageBody = FamilyPageBody(unknownFields)

  public class Builder : Message.Builder<FamilyPageBody, Builder>() {
    override fun build(): FamilyPageBody = FamilyPageBody(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyPageBody> = object : ProtoAdapter<FamilyPageBody>(
      FieldEncoding.LENGTH_DELIMITED,
      FamilyPageBody::class,
      "type.googleapis.com/google.familymanagement.v1.FamilyPageBody",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // A message holding 9 unknown bytes reports a size of 9, since nothing else is written.
      override fun encodedSize(`value`: FamilyPageBody): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FamilyPageBody) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FamilyPageBody) {
        writer.writeBytes(value.unknownFields)
      }

      // Empty input runs no tag, so decode then yields a message whose unknownFields is empty.
      override fun decode(reader: ProtoReader): FamilyPageBody = FamilyPageBody(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: FamilyPageBody): FamilyPageBody = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Kept at 0 so that Java serialization does not derive a version from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * A Wire message type from the family-management schema that has no declared fields. Reading it
 * sends every field through readUnknownField, and the gathered ByteString is stored as
 * unknownFields. Writing emits that ByteString as one block, and its length is the encoded size.
 * Equality, hashing, the builder and copy all depend on those bytes and nothing else.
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
public class PlaceHolder(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaceHolder, PlaceHolder.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the bytes into the builder means building it with no edits gives back an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An instance is always equal to itself. Otherwise two instances are equal only when their
   * stored bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaceHolder) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Shows no content, so the stored bytes never reach logs through toString.
   */
  override fun toString(): String = "PlaceHolder{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PlaceHolder = PlaceHolder(unknownFields)

  public class Builder : Message.Builder<PlaceHolder, Builder>() {
    override fun build(): PlaceHolder = PlaceHolder(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaceHolder> = object : ProtoAdapter<PlaceHolder>(
      FieldEncoding.LENGTH_DELIMITED,
      PlaceHolder::class,
      "type.googleapis.com/google.familymanagement.v1.PlaceHolder",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // With no declared field to count, the size is the stored byte count: 6 bytes give 6.
      override fun encodedSize(`value`: PlaceHolder): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PlaceHolder) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PlaceHolder) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PlaceHolder = PlaceHolder(reader.forEachTag(reader::readUnknownField))

      // Replacing the bytes with an empty ByteString leaves a message that encodes to zero bytes.
      override fun redact(`value`: PlaceHolder): PlaceHolder = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

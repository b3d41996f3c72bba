/*
 * Represents Dimension only by the field bytes read from the wire. Decoding stores every field in
 * unknownFields, and encoding writes them back in the same order. All other members copy or
 * compare that ByteString, so nothing is ever interpreted or changed.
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
public class Dimension(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Dimension, Dimension.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the stored bytes into the new builder, so a rebuilt Dimension matches the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two Dimensions match only if their stored bytes match, including the order of fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dimension) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no field content, because none is known.
   */
  override fun toString(): String = "Dimension{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Dimension = Dimension(unknownFields)

  public class Builder : Message.Builder<Dimension, Builder>() {
    // An empty builder yields a Dimension with ByteString.EMPTY, which encodes to nothing.
    override fun build(): Dimension = Dimension(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Dimension> = object : ProtoAdapter<Dimension>(
      FieldEncoding.LENGTH_DELIMITED,
      Dimension::class,
      "type.googleapis.com/Dimension",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // The byte count of the stored fields is the whole encoded size.
      override fun encodedSize(`value`: Dimension): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Dimension) {
        // Writes the kept bytes unchanged, which reproduces the fields as they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Dimension) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag passes each tag to readUnknownField and returns all the collected bytes.
      override fun decode(reader: ProtoReader): Dimension = Dimension(reader.forEachTag(reader::readUnknownField))

      // Everything is dropped, so the redacted Dimension is empty.
      override fun redact(`value`: Dimension): Dimension = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

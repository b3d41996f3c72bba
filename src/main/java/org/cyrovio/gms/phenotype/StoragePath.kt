/*
 * A Wire protobuf message with no declared fields. Equality, hashing, the builder and copy all
 * come down to its unknownFields bytes, so two values are equal only when those bytes match.
 */
package org.cyrovio.gms.phenotype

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
public class StoragePath(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoragePath, StoragePath.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoragePath) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "StoragePath{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): StoragePath = StoragePath(unknownFields)

  public class Builder : Message.Builder<StoragePath, Builder>() {
    override fun build(): StoragePath = StoragePath(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StoragePath> = object : ProtoAdapter<StoragePath>(
      FieldEncoding.LENGTH_DELIMITED,
      StoragePath::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.StoragePath",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // The size is only the raw bytes, since there is no tagged field to add.
      override fun encodedSize(`value`: StoragePath): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: StoragePath) {
        writer.writeBytes(value.unknownFields)
      }

      // Gives the same output as the forward writer, since a single block of bytes has no field
      // order to reverse.
      override fun encode(writer: ReverseProtoWriter, `value`: StoragePath) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StoragePath = StoragePath(reader.forEachTag(reader::readUnknownField))

      // Redaction drops every byte, so a redacted value encodes to an empty message.
      override fun redact(`value`: StoragePath): StoragePath = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps a proto3 message without declared fields, holding its full encoding in unknownFields.
 * Decoding gathers every tag there and encoding replays the bytes. Equality and hashing depend on
 * those bytes alone, so messages compare by their exact encoding.
 */
package selrato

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
public class Timestamp(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Copying the bytes into the builder lets build() reproduce this message unchanged.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timestamp) return false
    // Messages match only when their raw bytes match byte for byte, so field order matters.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string never shows the stored bytes, even when the message is not empty.
   */
  override fun toString(): String = "Timestamp{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Timestamp = Timestamp(unknownFields)

  public class Builder : Message.Builder<Timestamp, Builder>() {
    override fun build(): Timestamp = Timestamp(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
      FieldEncoding.LENGTH_DELIMITED,
      Timestamp::class,
      "type.googleapis.com/selrato.Timestamp",
      Syntax.PROTO_3,
      null,
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // No field is re-encoded, so the size is the byte count held. For example, 12 stored bytes
      // give 12.
      override fun encodedSize(`value`: Timestamp): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Timestamp) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Timestamp) {
        writer.writeBytes(value.unknownFields)
      }

      // Each field read is appended by readUnknownField to the bytes returned by forEachTag.
      override fun decode(reader: ProtoReader): Timestamp = Timestamp(reader.forEachTag(reader::readUnknownField))

      // The redacted copy has no bytes and so encodes to an empty body.
      override fun redact(`value`: Timestamp): Timestamp = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

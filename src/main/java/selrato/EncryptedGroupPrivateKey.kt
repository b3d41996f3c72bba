/*
 * Keeps a proto3 message as an uninterpreted byte string. The adapter reads each field into
 * unknownFields and writes them back verbatim. The builder, copy, equals and hashCode all pass
 * around or compare only those bytes, so a decode followed by an encode reproduces the input
 * exactly.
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
public class EncryptedGroupPrivateKey(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EncryptedGroupPrivateKey, EncryptedGroupPrivateKey.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts with this message's bytes, so build() without changes yields an equal
    // message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EncryptedGroupPrivateKey) return false
    // Only the byte content decides equality. A message with the same fields in another order is
    // not equal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Nothing from the bytes is printed, whatever they hold.
   */
  override fun toString(): String = "EncryptedGroupPrivateKey{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): EncryptedGroupPrivateKey = EncryptedGroupPrivateKey(unknownFields)

  public class Builder : Message.Builder<EncryptedGroupPrivateKey, Builder>() {
    override fun build(): EncryptedGroupPrivateKey = EncryptedGroupPrivateKey(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EncryptedGroupPrivateKey> = object : ProtoAdapter<EncryptedGroupPrivateKey>(
      FieldEncoding.LENGTH_DELIMITED,
      EncryptedGroupPrivateKey::class,
      "type.googleapis.com/selrato.EncryptedGroupPrivateKey",
      Syntax.PROTO_3,
      null,
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // Size equals the stored byte count because those bytes are written as they are. An empty
      // message reports 0.
      override fun encodedSize(`value`: EncryptedGroupPrivateKey): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: EncryptedGroupPrivateKey) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EncryptedGroupPrivateKey) {
        // The bytes go out as one block, so writing back-to-front does not change their order.
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is handed to readUnknownField, so each field lands in the byte string that
      // forEachTag returns.
      override fun decode(reader: ProtoReader): EncryptedGroupPrivateKey = EncryptedGroupPrivateKey(reader.forEachTag(reader::readUnknownField))

      // Clearing the bytes leaves a message that encodes to nothing.
      override fun redact(`value`: EncryptedGroupPrivateKey): EncryptedGroupPrivateKey = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

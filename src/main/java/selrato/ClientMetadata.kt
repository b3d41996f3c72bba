/*
 * Keeps ClientMetadata as the raw bytes of its fields under proto3 syntax. The adapter stores
 * every decoded field in unknownFields and writes them back unchanged on either writer. Builder,
 * copy, equals and hashCode share that one ByteString, so metadata is relayed without being read.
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
public class ClientMetadata(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientMetadata, ClientMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder inherits this message's bytes, so rebuilding it gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Same type and identical bytes are required, and the field order in the bytes matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientMetadata) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The bytes are not printed, so no metadata shows up in logs.
   */
  override fun toString(): String = "ClientMetadata{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ClientMetadata = ClientMetadata(unknownFields)

  public class Builder : Message.Builder<ClientMetadata, Builder>() {
    // No bytes given means empty metadata, which encodes to nothing.
    override fun build(): ClientMetadata = ClientMetadata(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientMetadata> = object : ProtoAdapter<ClientMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      ClientMetadata::class,
      "type.googleapis.com/selrato.ClientMetadata",
      Syntax.PROTO_3,
      null,
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // 16 stored bytes give a size of 16, because nothing else is written.
      override fun encodedSize(`value`: ClientMetadata): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ClientMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ClientMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag becomes an unknown field, and the collected bytes form the new message.
      override fun decode(reader: ProtoReader): ClientMetadata = ClientMetadata(reader.forEachTag(reader::readUnknownField))

      // All bytes are dropped, leaving empty metadata.
      override fun redact(`value`: ClientMetadata): ClientMetadata = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

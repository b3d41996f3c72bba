/*
 * Holds a proto2 message, through Wire, as nothing but the raw bytes of its unknown fields.
 * ADAPTER.decode gathers every field it reads into unknownFields, and both encode methods copy
 * that ByteString out again. equals, hashCode, newBuilder and copy all work on that one
 * ByteString.
 */
package google.internal.notifications.v1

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
public class NotificationChannel(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationChannel, NotificationChannel.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current bytes, so calling build() with no changes gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares raw bytes, so the same fields read in a different order give unequal messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationChannel) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "NotificationChannel{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): NotificationChannel = NotificationChannel(unknownFields)

  public class Builder : Message.Builder<NotificationChannel, Builder>() {
    override fun build(): NotificationChannel = NotificationChannel(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotificationChannel> = object : ProtoAdapter<NotificationChannel>(
      FieldEncoding.LENGTH_DELIMITED,
      NotificationChannel::class,
      "type.googleapis.com/google.internal.notifications.v1.NotificationChannel",
      Syntax.PROTO_2,
      null,
      "registration.proto"
    ) {
      // Must match what encode writes, because an enclosing message uses this size as the length
      // prefix; 7 bytes read gives 7.
      override fun encodedSize(`value`: NotificationChannel): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: NotificationChannel) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NotificationChannel) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NotificationChannel = NotificationChannel(reader.forEachTag(reader::readUnknownField))

      // Drops every byte, so a redacted value equals NotificationChannel().
      override fun redact(`value`: NotificationChannel): NotificationChannel = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

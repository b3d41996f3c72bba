/*
 * Wraps a proto2 message whose content, as far as this code goes, is only the raw bytes of its
 * unknown fields. Decoding collects each field met into unknownFields; encoding writes that
 * ByteString back as it is, and encodedSize reports its length. Equality, hashing, copying and
 * building all rest on those bytes alone.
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
public class NotificationChannelGroup(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationChannelGroup, NotificationChannelGroup.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Byte-for-byte on unknownFields, so identical fields stored in another order compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationChannelGroup) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Uses the same bytes as equals, so equal messages always hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "NotificationChannelGroup{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): NotificationChannelGroup = NotificationChannelGroup(unknownFields)

  public class Builder : Message.Builder<NotificationChannelGroup, Builder>() {
    override fun build(): NotificationChannelGroup = NotificationChannelGroup(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotificationChannelGroup> = object : ProtoAdapter<NotificationChannelGroup>(
      FieldEncoding.LENGTH_DELIMITED,
      NotificationChannelGroup::class,
      "type.googleapis.com/google.internal.notifications.v1.NotificationChannelGroup",
      Syntax.PROTO_2,
      null,
      "registration.proto"
    ) {
      // Only the stored bytes are written, so the size is their length, for example 12 for 12
      // bytes read; any mismatch would break an enclosing length prefix.
      override fun encodedSize(`value`: NotificationChannelGroup): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: NotificationChannelGroup) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NotificationChannelGroup) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField and returns what was gathered, so an empty
      // body yields an empty group.
      override fun decode(reader: ProtoReader): NotificationChannelGroup = NotificationChannelGroup(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: NotificationChannelGroup): NotificationChannelGroup = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a proto2 message by its encoded bytes alone, so decode and encode reproduce the input
 * exactly. Each tag read is kept in the unknown-field buffer, and that buffer is written back on
 * encode. encodedSize reports its length for use as a length prefix. Copying, building and
 * equality all go through that ByteString.
 */
package org.cyrovio.gms.gcm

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
public class IconInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IconInfo, IconInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IconInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "IconInfo{}"

  /**
   * With no argument, the copy holds the same bytes and is equal to the original. Passing
   * ByteString.EMPTY yields a message that encodes to zero bytes.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): IconInfo = IconInfo(unknownFields)

  public class Builder : Message.Builder<IconInfo, Builder>() {
    override fun build(): IconInfo = IconInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IconInfo> = object : ProtoAdapter<IconInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      IconInfo::class,
      "type.googleapis.com/social.boq.notifications.gmscoreapi.IconInfo",
      Syntax.PROTO_2,
      null,
      "gnots.proto"
    ) {
      override fun encodedSize(`value`: IconInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: IconInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IconInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IconInfo = IconInfo(reader.forEachTag(reader::readUnknownField))

      // Emptying the bytes leaves a value equal to IconInfo() that encodes to zero bytes.
      override fun redact(`value`: IconInfo): IconInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

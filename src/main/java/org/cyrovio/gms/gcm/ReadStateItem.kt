/*
 * Treats a proto2 message as one opaque ByteString that passes through decode and encode
 * unchanged. Decoding keeps each tag in the unknown-field buffer, and encoding writes that buffer
 * back. The encoded size is the buffer's length, which enclosing messages use as the length
 * prefix. Builder, copy, equals and hashCode use only those bytes.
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
public class ReadStateItem(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadStateItem, ReadStateItem.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadStateItem) return false
    // Two instances are equal only when their byte blocks match exactly, so a reordering of fields
    // makes them unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ReadStateItem{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ReadStateItem = ReadStateItem(unknownFields)

  public class Builder : Message.Builder<ReadStateItem, Builder>() {
    override fun build(): ReadStateItem = ReadStateItem(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadStateItem> = object : ProtoAdapter<ReadStateItem>(
      FieldEncoding.LENGTH_DELIMITED,
      ReadStateItem::class,
      "type.googleapis.com/social.boq.notifications.gmscoreapi.ReadStateItem",
      Syntax.PROTO_2,
      null,
      "gnots.proto"
    ) {
      override fun encodedSize(`value`: ReadStateItem): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ReadStateItem) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ReadStateItem) {
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField keeps each tag's raw bytes, and forEachTag returns them all. Input 10 05
      // is stored as those 2 bytes.
      override fun decode(reader: ProtoReader): ReadStateItem = ReadStateItem(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ReadStateItem): ReadStateItem = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

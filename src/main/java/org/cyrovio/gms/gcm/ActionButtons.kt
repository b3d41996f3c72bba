/*
 * Wraps a proto2 message as one untouched byte block, so whatever is decoded is encoded back
 * identically. The adapter feeds every tag into the unknown-field buffer on decode. On encode it
 * writes that buffer as it is, and it reports the buffer's length as the size. Builder, copy,
 * equality and hashing move or compare only that ByteString.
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
public class ActionButtons(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActionButtons, ActionButtons.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActionButtons) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ActionButtons{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ActionButtons = ActionButtons(unknownFields)

  public class Builder : Message.Builder<ActionButtons, Builder>() {
    override fun build(): ActionButtons = ActionButtons(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActionButtons> = object : ProtoAdapter<ActionButtons>(
      FieldEncoding.LENGTH_DELIMITED,
      ActionButtons::class,
      "type.googleapis.com/social.boq.notifications.gmscoreapi.ActionButtons",
      Syntax.PROTO_2,
      null,
      "gnots.proto"
    ) {
      // This length becomes the prefix in an enclosing message, so it has to match what encode
      // writes. Bytes 10 05 give 2.
      override fun encodedSize(`value`: ActionButtons): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ActionButtons) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ActionButtons) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActionButtons = ActionButtons(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ActionButtons): ActionButtons = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

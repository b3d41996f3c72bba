/*
 * Keeps a proto2 message as raw encoded bytes and writes them back unchanged, so a round trip
 * keeps every field. Decode collects each tag into the unknown-field buffer. Both encode overloads
 * emit that buffer, and encodedSize returns its length for the enclosing length prefix. Builder,
 * copy and equality depend only on this ByteString.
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
public class ActionIntent(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActionIntent, ActionIntent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActionIntent) return false
    // Only the bytes are compared, so fields that match but appear in a different order make the
    // instances unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ActionIntent{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ActionIntent = ActionIntent(unknownFields)

  public class Builder : Message.Builder<ActionIntent, Builder>() {
    override fun build(): ActionIntent = ActionIntent(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActionIntent> = object : ProtoAdapter<ActionIntent>(
      FieldEncoding.LENGTH_DELIMITED,
      ActionIntent::class,
      "type.googleapis.com/social.boq.notifications.gmscoreapi.ActionIntent",
      Syntax.PROTO_2,
      null,
      "gnots.proto"
    ) {
      override fun encodedSize(`value`: ActionIntent): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ActionIntent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ActionIntent) {
        writer.writeBytes(value.unknownFields)
      }

      // Every field, whatever its tag, is kept by readUnknownField, and forEachTag returns the
      // lot. An empty input gives ByteString.EMPTY.
      override fun decode(reader: ProtoReader): ActionIntent = ActionIntent(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ActionIntent): ActionIntent = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

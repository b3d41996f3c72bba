/*
 * Carries a proto2 message whose body stays as raw bytes, so it is encoded back exactly as it was
 * decoded. The decoder passes every tag into the unknown-field buffer. The encoders write that
 * buffer, and encodedSize returns its length to keep enclosing length prefixes correct. The
 * builder, copy and equality methods work only on that ByteString.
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
public class IntentActions(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntentActions, IntentActions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntentActions) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "IntentActions{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): IntentActions = IntentActions(unknownFields)

  /**
   * The built message holds only the bytes added with addUnknownFields. A builder with nothing
   * added builds an instance that encodes to zero bytes.
   */
  public class Builder : Message.Builder<IntentActions, Builder>() {
    override fun build(): IntentActions = IntentActions(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntentActions> = object : ProtoAdapter<IntentActions>(
      FieldEncoding.LENGTH_DELIMITED,
      IntentActions::class,
      "type.googleapis.com/social.boq.notifications.gmscoreapi.IntentActions",
      Syntax.PROTO_2,
      null,
      "gnots.proto"
    ) {
      override fun encodedSize(`value`: IntentActions): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: IntentActions) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IntentActions) {
        // The buffer goes out in one piece, so writing back to front produces the same bytes as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IntentActions = IntentActions(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: IntentActions): IntentActions = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

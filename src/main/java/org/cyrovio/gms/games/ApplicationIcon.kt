/*
 * Carries a proto2 message whose whole body stays as opaque bytes, so it survives a decode and
 * encode round trip without change. Decoding collects every field into the unknown-field buffer,
 * and both encode paths write that buffer back unchanged. The size reported for length prefixes is
 * the buffer's length. Builder, copy, equals and hashCode all work on that one ByteString.
 */
package org.cyrovio.gms.games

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
public class ApplicationIcon(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplicationIcon, ApplicationIcon.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplicationIcon) return false
    // Equality compares raw bytes, so the same fields written in a different order compare
    // unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ApplicationIcon{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ApplicationIcon = ApplicationIcon(unknownFields)

  public class Builder : Message.Builder<ApplicationIcon, Builder>() {
    override fun build(): ApplicationIcon = ApplicationIcon(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplicationIcon> = object : ProtoAdapter<ApplicationIcon>(
      FieldEncoding.LENGTH_DELIMITED,
      ApplicationIcon::class,
      "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.ApplicationIcon",
      Syntax.PROTO_2,
      null,
      "games.proto"
    ) {
      override fun encodedSize(`value`: ApplicationIcon): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ApplicationIcon) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ApplicationIcon) {
        // Only one chunk is written, so the back-to-front order of ReverseProtoWriter leaves the
        // bytes as they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApplicationIcon = ApplicationIcon(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ApplicationIcon): ApplicationIcon = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents a proto2 message purely by its encoded bytes, so a decoded value encodes back to the
 * identical bytes. The decoder sends each tag into the unknown-field buffer, and the encoders
 * write that buffer back. encodedSize reports its length for the enclosing length prefix. Builder,
 * copy, equals and hashCode all work only on that ByteString.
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
public class Snapshot(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Snapshot, Snapshot.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Snapshot) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output never shows the stored bytes, so two unequal instances print the same.
   */
  override fun toString(): String = "Snapshot{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Snapshot = Snapshot(unknownFields)

  public class Builder : Message.Builder<Snapshot, Builder>() {
    override fun build(): Snapshot = Snapshot(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Snapshot> = object : ProtoAdapter<Snapshot>(
      FieldEncoding.LENGTH_DELIMITED,
      Snapshot::class,
      "type.googleapis.com/google.play.games.games.v1.Snapshot",
      Syntax.PROTO_2,
      null,
      "snapshot.proto"
    ) {
      override fun encodedSize(`value`: Snapshot): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Snapshot) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Snapshot) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Snapshot = Snapshot(reader.forEachTag(reader::readUnknownField))

      // With the bytes emptied, the redacted value encodes to nothing and equals a default
      // Snapshot().
      override fun redact(`value`: Snapshot): Snapshot = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Stores a proto2 message as raw bytes and writes them back unchanged, so nothing is lost between
 * decode and encode. Decoding routes each tag into the unknown-field buffer. Both encoders emit
 * that buffer, and encodedSize returns its length so that enclosing length prefixes stay correct.
 * Copying, building, equality and hashing all deal only in that ByteString.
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
public class GameSnapshot(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameSnapshot, GameSnapshot.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSnapshot) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GameSnapshot{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GameSnapshot = GameSnapshot(unknownFields)

  public class Builder : Message.Builder<GameSnapshot, Builder>() {
    override fun build(): GameSnapshot = GameSnapshot(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GameSnapshot> = object : ProtoAdapter<GameSnapshot>(
      FieldEncoding.LENGTH_DELIMITED,
      GameSnapshot::class,
      "type.googleapis.com/google.play.games.games.v1.GameSnapshot",
      Syntax.PROTO_2,
      null,
      "snapshot.proto"
    ) {
      // The size is the raw byte count, because encode adds no tag or length of its own. Stored
      // bytes 10 05 give 2.
      override fun encodedSize(`value`: GameSnapshot): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GameSnapshot) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GameSnapshot) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField. The bytes forEachTag returns become the instance's
      // only state, and an empty input becomes an empty ByteString.
      override fun decode(reader: ProtoReader): GameSnapshot = GameSnapshot(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: GameSnapshot): GameSnapshot = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a proto2 message as its raw encoded bytes, which pass through decode and encode unchanged.
 * Decoding puts each tag into the unknown-field buffer, and encoding writes that buffer back out.
 * encodedSize equals the buffer's length, so enclosing length prefixes agree with the bytes
 * written. Building, copying, equality and hashing use that ByteString and nothing else.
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
public class SnapshotTimeInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SnapshotTimeInfo, SnapshotTimeInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SnapshotTimeInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SnapshotTimeInfo{}"

  /**
   * The default keeps the current bytes, so copy() with no argument gives an equal instance.
   * Passing ByteString.EMPTY gives one that encodes to zero bytes.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): SnapshotTimeInfo = SnapshotTimeInfo(unknownFields)

  public class Builder : Message.Builder<SnapshotTimeInfo, Builder>() {
    override fun build(): SnapshotTimeInfo = SnapshotTimeInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SnapshotTimeInfo> = object : ProtoAdapter<SnapshotTimeInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      SnapshotTimeInfo::class,
      "type.googleapis.com/google.play.games.games.v1.SnapshotTimeInfo",
      Syntax.PROTO_2,
      null,
      "snapshot.proto"
    ) {
      override fun encodedSize(`value`: SnapshotTimeInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SnapshotTimeInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SnapshotTimeInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag is kept raw by readUnknownField, and forEachTag returns all of them. Bytes 08 01
      // 10 02 come back as those same 4 bytes.
      override fun decode(reader: ProtoReader): SnapshotTimeInfo = SnapshotTimeInfo(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: SnapshotTimeInfo): SnapshotTimeInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

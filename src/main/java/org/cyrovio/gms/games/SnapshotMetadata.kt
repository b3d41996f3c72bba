/*
 * Treats a proto2 message body as one opaque ByteString, so decode followed by encode reproduces
 * the input. The adapter reads each tag into the unknown-field buffer. It writes that buffer back
 * through either writer and reports its length as the encoded size. Builder, copy and the equality
 * methods all rely only on that byte block.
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
public class SnapshotMetadata(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SnapshotMetadata, SnapshotMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SnapshotMetadata) return false
    return unknownFields == other.unknownFields
  }

  /**
   * The hash is taken from the same bytes equals compares, so equal instances always hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SnapshotMetadata{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SnapshotMetadata = SnapshotMetadata(unknownFields)

  public class Builder : Message.Builder<SnapshotMetadata, Builder>() {
    override fun build(): SnapshotMetadata = SnapshotMetadata(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SnapshotMetadata> = object : ProtoAdapter<SnapshotMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      SnapshotMetadata::class,
      "type.googleapis.com/google.play.games.games.v1.SnapshotMetadata",
      Syntax.PROTO_2,
      null,
      "snapshot.proto"
    ) {
      override fun encodedSize(`value`: SnapshotMetadata): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SnapshotMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SnapshotMetadata) {
        // ReverseProtoWriter writes back to front, but a single writeBytes call keeps the block's
        // internal order. The output therefore matches the forward encoder's.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SnapshotMetadata = SnapshotMetadata(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: SnapshotMetadata): SnapshotMetadata = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

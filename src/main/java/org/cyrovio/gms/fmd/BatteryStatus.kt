/*
 * A Wire message from fmd/spot.proto that declares no fields. Decoding stores every field it
 * meets, through readUnknownField, in one unknownFields ByteString. Encoding writes that
 * ByteString back as a single block, and the encoded size is its length. Equality, hashing, the
 * builder and copy look only at those bytes, and redact clears them.
 */
package org.cyrovio.gms.fmd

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
public class BatteryStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryStatus, BatteryStatus.Builder>(ADAPTER, unknownFields) {
  /**
   * Giving the builder the current bytes means build() with no edits returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Separate instances compare equal when their stored bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryStatus) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Hashes the same bytes that equals compares, so equal messages hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "BatteryStatus{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): BatteryStatus = BatteryStatus(unknownFields)

  public class Builder : Message.Builder<BatteryStatus, Builder>() {
    override fun build(): BatteryStatus = BatteryStatus(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatteryStatus> = object : ProtoAdapter<BatteryStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      BatteryStatus::class,
      "type.googleapis.com/google.internal.fmd.BatteryStatus",
      Syntax.PROTO_2,
      null,
      "fmd/spot.proto"
    ) {
      // The size is the stored byte count: 10 stored bytes give 10, and an empty message gives 0.
      override fun encodedSize(`value`: BatteryStatus): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: BatteryStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BatteryStatus) {
        writer.writeBytes(value.unknownFields)
      }

      // Input with no tags gives a message with empty unknownFields.
      override fun decode(reader: ProtoReader): BatteryStatus = BatteryStatus(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: BatteryStatus): BatteryStatus = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed at 0 so the serialized form keeps one version number.
     */
    private const val serialVersionUID: Long = 0L
  }
}

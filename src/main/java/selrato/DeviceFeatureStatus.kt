/*
 * Holds a proto3 message whose whole body is kept as opaque bytes, so decoding and re-encoding
 * pass every field through unchanged. The adapter collects each tag into unknownFields, and
 * encoding writes those same bytes back. Equality, hashing, copying and building all work only on
 * that byte string.
 */
package selrato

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
public class DeviceFeatureStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceFeatureStatus, DeviceFeatureStatus.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carrying the bytes over means that building an untouched builder gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceFeatureStatus) return false
    // Equality compares raw bytes, so two messages holding the same fields in a different order
    // are unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DeviceFeatureStatus{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DeviceFeatureStatus = DeviceFeatureStatus(unknownFields)

  public class Builder : Message.Builder<DeviceFeatureStatus, Builder>() {
    override fun build(): DeviceFeatureStatus = DeviceFeatureStatus(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceFeatureStatus> = object : ProtoAdapter<DeviceFeatureStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceFeatureStatus::class,
      "type.googleapis.com/selrato.DeviceFeatureStatus",
      Syntax.PROTO_3,
      null,
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // The stored bytes are already encoded tag-value pairs, so their count is the body size. For
      // 7 stored bytes this returns 7, and the enclosing writer adds any tag and length prefix.
      override fun encodedSize(`value`: DeviceFeatureStatus): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DeviceFeatureStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceFeatureStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceFeatureStatus = DeviceFeatureStatus(reader.forEachTag(reader::readUnknownField))

      // Redaction drops every byte, so the result encodes to an empty body.
      override fun redact(`value`: DeviceFeatureStatus): DeviceFeatureStatus = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

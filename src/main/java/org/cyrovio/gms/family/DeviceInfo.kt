/*
 * Represents a proto2 message, through Wire, only by the bytes of its unknown fields.
 * ADAPTER.decode reads each tag into unknownFields, both encode methods write that ByteString back
 * unchanged, and encodedSize reports its length. Building, copying, equality and hashing all go
 * through those same bytes.
 */
package org.cyrovio.gms.family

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
public class DeviceInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceInfo, DeviceInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Loads the current bytes into the new builder, so building it untouched gives an equal
   * DeviceInfo.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceInfo) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Matches equals, because both depend only on unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DeviceInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DeviceInfo = DeviceInfo(unknownFields)

  public class Builder : Message.Builder<DeviceInfo, Builder>() {
    override fun build(): DeviceInfo = DeviceInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceInfo::class,
      "type.googleapis.com/google.familymanagement.v1.DeviceInfo",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // Must equal the bytes encode writes, because an enclosing message's length prefix comes
      // from it; 6 bytes stored give 6.
      override fun encodedSize(`value`: DeviceInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DeviceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField keeps each tag that forEachTag meets, and the bytes gathered become the
      // new value's unknownFields.
      override fun decode(reader: ProtoReader): DeviceInfo = DeviceInfo(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: DeviceInfo): DeviceInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

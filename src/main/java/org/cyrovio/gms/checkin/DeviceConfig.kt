/*
 * Carries a proto2 message, through Wire, solely as the raw bytes of its unknown fields.
 * ADAPTER.decode keeps every field it reads in unknownFields, and both encoders write those bytes
 * back, so they pass through unaltered. Builder, copy, equals and hashCode rely on that one
 * ByteString only.
 */
package org.cyrovio.gms.checkin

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
public class DeviceConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceConfig, DeviceConfig.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only for identical bytes; the same fields stored in another order make unequal configs.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceConfig) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DeviceConfig{}"

  /**
   * Defaults to the current bytes; redact passes ByteString.EMPTY to get an empty config.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): DeviceConfig = DeviceConfig(unknownFields)

  public class Builder : Message.Builder<DeviceConfig, Builder>() {
    override fun build(): DeviceConfig = DeviceConfig(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceConfig> = object : ProtoAdapter<DeviceConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceConfig::class,
      "type.googleapis.com/DeviceConfig",
      Syntax.PROTO_2,
      null,
      "uploaddeviceconfig.proto"
    ) {
      // Gives the length of the bytes that encode writes, which an enclosing length prefix needs;
      // 30 stored bytes give 30.
      override fun encodedSize(`value`: DeviceConfig): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DeviceConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceConfig = DeviceConfig(reader.forEachTag(reader::readUnknownField))

      // Throws away every byte, so the result equals DeviceConfig().
      override fun redact(`value`: DeviceConfig): DeviceConfig = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

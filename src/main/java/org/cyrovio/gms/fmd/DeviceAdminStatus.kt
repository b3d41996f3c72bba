/*
 * Wraps a field-less message defined in fmd/spot.proto for Wire. Every incoming field is read as
 * unknown and collected into the one ByteString an instance stores. Both writers receive that
 * ByteString whole, and encodedSize returns its length. The builder, copy and redact make new
 * instances carrying the same bytes or an empty ByteString, and equals and hashCode compare only
 * those bytes.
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
public class DeviceAdminStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceAdminStatus, DeviceAdminStatus.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the stored bytes keeps them through a build() with no changes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks identity first, then compares the stored bytes. Any other type is never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceAdminStatus) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DeviceAdminStatus{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DeviceAdminStatus = DeviceAdminStatus(unknownFields)

  public class Builder : Message.Builder<DeviceAdminStatus, Builder>() {
    override fun build(): DeviceAdminStatus = DeviceAdminStatus(buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED makes an enclosing message write this one with a length prefix before its
     * bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceAdminStatus> = object : ProtoAdapter<DeviceAdminStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceAdminStatus::class,
      "type.googleapis.com/google.internal.fmd.DeviceAdminStatus",
      Syntax.PROTO_2,
      null,
      "fmd/spot.proto"
    ) {
      // Nothing besides the stored bytes is written, so 8 bytes give a size of 8.
      override fun encodedSize(`value`: DeviceAdminStatus): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DeviceAdminStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeviceAdminStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceAdminStatus = DeviceAdminStatus(reader.forEachTag(reader::readUnknownField))

      // Returns an empty instance that prints, compares and encodes as one with no bytes.
      override fun redact(`value`: DeviceAdminStatus): DeviceAdminStatus = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

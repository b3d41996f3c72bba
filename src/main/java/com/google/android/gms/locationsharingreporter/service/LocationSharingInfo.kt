/*
 * Wraps a proto2 message whose fields are all unknown here and keeps their raw encoded bytes in
 * unknownFields. The adapter decodes by collecting every tag as an unknown field and encodes by
 * writing those bytes back as they are, so a message passes through unchanged. Equality, hashing,
 * copy and the Builder all work only on that byte string.
 */
package com.google.android.gms.locationsharingreporter.service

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
public class LocationSharingInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationSharingInfo, LocationSharingInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carries the stored bytes into the builder, so build() produces a message equal to this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationSharingInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the raw bytes do not appear in the string.
   */
  override fun toString(): String = "LocationSharingInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): LocationSharingInfo = LocationSharingInfo(unknownFields)

  public class Builder : Message.Builder<LocationSharingInfo, Builder>() {
    override fun build(): LocationSharingInfo = LocationSharingInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationSharingInfo> = object : ProtoAdapter<LocationSharingInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      LocationSharingInfo::class,
      "type.googleapis.com/com.google.android.gms.locationsharingreporter.service.LocationSharingInfo",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/reporting.proto"
    ) {
      // The size is just the byte count of unknownFields, since encode writes nothing else; 12
      // stored bytes give 12.
      override fun encodedSize(`value`: LocationSharingInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: LocationSharingInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LocationSharingInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField and returns the collected bytes, which
      // become the new message's unknownFields.
      override fun decode(reader: ProtoReader): LocationSharingInfo = LocationSharingInfo(reader.forEachTag(reader::readUnknownField))

      // Redaction drops all bytes, leaving an empty message.
      override fun redact(`value`: LocationSharingInfo): LocationSharingInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Keeps a proto2 message as one opaque byte string. Decoding collects every tag into
 * unknownFields, and encoding writes those bytes back verbatim in either writer direction.
 * Equality, hashing, copy and the builder work only on this string, so no field is ever
 * interpreted or altered on the way through.
 */
package social.userlocation.frontend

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
public class LocationReportingRecord(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationReportingRecord, LocationReportingRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Because the builder inherits the bytes, build() on it unchanged gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationReportingRecord) return false
    // Raw byte equality decides the result, so differently ordered encodings of the same fields
    // are unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LocationReportingRecord{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): LocationReportingRecord = LocationReportingRecord(unknownFields)

  public class Builder : Message.Builder<LocationReportingRecord, Builder>() {
    // A fresh builder with nothing added builds a message with empty bytes.
    override fun build(): LocationReportingRecord = LocationReportingRecord(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationReportingRecord> = object : ProtoAdapter<LocationReportingRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      LocationReportingRecord::class,
      "type.googleapis.com/social.userlocation.frontend.LocationReportingRecord",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // The stored bytes are the whole body, so the size is their length. For example, 3 bytes
      // give 3, with any prefix added by the caller.
      override fun encodedSize(`value`: LocationReportingRecord): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: LocationReportingRecord) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LocationReportingRecord) {
        // Written as a single block, the bytes keep their order even though this writer fills from
        // the end.
        writer.writeBytes(value.unknownFields)
      }

      // readUnknownField stores each tag's field, and forEachTag returns all of them as one byte
      // string.
      override fun decode(reader: ProtoReader): LocationReportingRecord = LocationReportingRecord(reader.forEachTag(reader::readUnknownField))

      // The redacted copy holds no bytes.
      override fun redact(`value`: LocationReportingRecord): LocationReportingRecord = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a proto2 message with no declared fields as raw bytes. The adapter stores every field it
 * reads in unknownFields and writes them back unchanged. Copy, builder, equals and hashCode all
 * rely only on this byte string, so a decoded value re-encodes to identical bytes.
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
public class GeoPoint(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeoPoint, GeoPoint.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Seeding the builder with the stored bytes makes an unchanged build() equal to this message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeoPoint) return false
    // Comparison is byte-wise, so the same fields encoded in a different order make unequal
    // messages.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GeoPoint{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GeoPoint = GeoPoint(unknownFields)

  public class Builder : Message.Builder<GeoPoint, Builder>() {
    override fun build(): GeoPoint = GeoPoint(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GeoPoint> = object : ProtoAdapter<GeoPoint>(
      FieldEncoding.LENGTH_DELIMITED,
      GeoPoint::class,
      "type.googleapis.com/social.userlocation.frontend.GeoPoint",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // The body is exactly the stored bytes, so its size is their length. An empty message gives
      // 0.
      override fun encodedSize(`value`: GeoPoint): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GeoPoint) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GeoPoint) {
        // The block is written whole, so the reverse writer keeps the bytes in their original
        // order.
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag visits each tag, and readUnknownField stores that field, so nothing read is
      // lost.
      override fun decode(reader: ProtoReader): GeoPoint = GeoPoint(reader.forEachTag(reader::readUnknownField))

      // Dropping all bytes yields a message that writes an empty body.
      override fun redact(`value`: GeoPoint): GeoPoint = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

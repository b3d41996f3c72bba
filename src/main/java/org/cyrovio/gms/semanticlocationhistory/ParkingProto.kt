/*
 * Describes one parking record as an immutable proto2 message: two optional Timestamps, an
 * optional nested ParkingLocation, two integer codes and a float radius. A Wire adapter reads and
 * writes its protobuf form. The adapter hands each nested field to Timestamp.ADAPTER or
 * ParkingLocation.ADAPTER, so those messages are embedded as length-delimited fields. encodedSize,
 * both encode overloads, decode and redact each list tags 1 through 6. A new field has to be added
 * to all of them, and also to equals, hashCode, toString, copy, newBuilder and Builder.
 * Unrecognized tags survive in unknownFields across decode and encode.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Absent fields stay null. parking_type and parking_source are raw int32 values with no range or
 * enum check, so any number read from the wire is kept.
 */
public class ParkingProto(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.Timestamp#ADAPTER",
    schemaIndex = 0,
  )
  public val start_time: Timestamp? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.semanticlocationhistory.Timestamp#ADAPTER",
    schemaIndex = 1,
  )
  public val end_time: Timestamp? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.semanticlocationhistory.ParkingLocation#ADAPTER",
    schemaIndex = 2,
  )
  public val location: ParkingLocation? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  public val parking_type: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4,
  )
  public val parking_source: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    schemaIndex = 5,
  )
  public val radius_meters: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ParkingProto, ParkingProto.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start_time = start_time
    builder.end_time = end_time
    builder.location = location
    builder.parking_type = parking_type
    builder.parking_source = parking_source
    builder.radius_meters = radius_meters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParkingProto) return false
    if (unknownFields != other.unknownFields) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    // Nested ParkingLocation and Timestamp values compare through their own equals, which in
    // ParkingLocation's case also compares its unknown fields.
    if (location != other.location) return false
    if (parking_type != other.parking_type) return false
    if (parking_source != other.parking_source) return false
    if (radius_meters != other.radius_meters) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field. This works because every property here is a
    // val and cannot change after construction.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (parking_type ?: 0)
      // Integer fields add their own value and null adds 0. So parking_source null and
      // parking_source 0 hash alike, although equals still tells them apart.
      result = result * 37 + (parking_source ?: 0)
      result = result * 37 + (radius_meters?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (start_time != null) result += """start_time=$start_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (location != null) result += """location=$location"""
    if (parking_type != null) result += """parking_type=$parking_type"""
    if (parking_source != null) result += """parking_source=$parking_source"""
    if (radius_meters != null) result += """radius_meters=$radius_meters"""
    return result.joinToString(prefix = "ParkingProto{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps unknownFields by default, so a message with one field changed still carries the
   * extra bytes unless unknownFields = ByteString.EMPTY is passed.
   */
  public fun copy(
    start_time: Timestamp? = this.start_time,
    end_time: Timestamp? = this.end_time,
    location: ParkingLocation? = this.location,
    parking_type: Int? = this.parking_type,
    parking_source: Int? = this.parking_source,
    radius_meters: Float? = this.radius_meters,
    unknownFields: ByteString = this.unknownFields,
  ): ParkingProto = ParkingProto(start_time, end_time, location, parking_type, parking_source,
      radius_meters, unknownFields)

  @Suppress("DEPRECATION")
  public class Builder : Message.Builder<ParkingProto, Builder>() {
    @JvmField
    public var start_time: Timestamp? = null

    @JvmField
    public var end_time: Timestamp? = null

    @JvmField
    public var location: ParkingLocation? = null

    @JvmField
    public var parking_type: Int? = null

    @JvmField
    public var parking_source: Int? = null

    @JvmField
    public var radius_meters: Float? = null

    public fun start_time(start_time: Timestamp?): Builder {
      this.start_time = start_time
      return this
    }

    public fun end_time(end_time: Timestamp?): Builder {
      this.end_time = end_time
      return this
    }

    public fun location(location: ParkingLocation?): Builder {
      this.location = location
      return this
    }

    public fun parking_type(parking_type: Int?): Builder {
      this.parking_type = parking_type
      return this
    }

    public fun parking_source(parking_source: Int?): Builder {
      this.parking_source = parking_source
      return this
    }

    public fun radius_meters(radius_meters: Float?): Builder {
      this.radius_meters = radius_meters
      return this
    }

    // Each call constructs a new message from the builder's current fields, so later setter calls
    // do not change messages already built.
    public override fun build(): ParkingProto = ParkingProto(
      start_time = start_time,
      end_time = end_time,
      location = location,
      parking_type = parking_type,
      parking_source = parking_source,
      radius_meters = radius_meters,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED tells any enclosing message to write this one as a length prefix followed
     * by its body.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ParkingProto> = object : ProtoAdapter<ParkingProto>(
      FieldEncoding.LENGTH_DELIMITED, 
      ParkingProto::class, 
      "type.googleapis.com/semanticlocationhistory.ParkingProto", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(value: ParkingProto): Int {
        var size = value.unknownFields.size
        // Each nested message costs its key byte, a length varint and its own encodedSize, and
        // nothing when null. For example, a Timestamp body of 8 bytes under tag 1 adds 1 + 1 + 8 =
        // 10.
        size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.start_time)
        size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.end_time)
        size += ParkingLocation.ADAPTER.encodedSizeWithTag(3, value.location)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.parking_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.parking_source)
        // The radius is a fixed 32-bit float: 1 key byte plus 4 value bytes, 5 in total whenever
        // it is set, even to 0.0f.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.radius_meters)
        return size
      }

      // Writes fields in ascending tag order, then the unknown bytes. The total must match
      // encodedSize, since that count serves as the length prefix when this message is nested.
      public override fun encode(writer: ProtoWriter, `value`: ParkingProto) {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.start_time)
        Timestamp.ADAPTER.encodeWithTag(writer, 2, value.end_time)
        ParkingLocation.ADAPTER.encodeWithTag(writer, 3, value.location)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.parking_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.parking_source)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.radius_meters)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse because ReverseProtoWriter prepends. Unknown bytes
      // go first here so that they end up last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: ParkingProto) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.radius_meters)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.parking_source)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.parking_type)
        ParkingLocation.ADAPTER.encodeWithTag(writer, 3, value.location)
        Timestamp.ADAPTER.encodeWithTag(writer, 2, value.end_time)
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.start_time)
      }

      public override fun decode(reader: ProtoReader): ParkingProto {
        var start_time: Timestamp? = null
        var end_time: Timestamp? = null
        var location: ParkingLocation? = null
        var parking_type: Int? = null
        var parking_source: Int? = null
        var radius_meters: Float? = null
        // forEachTag stops at the end of this message. Nested decodes for tags 1 to 3 therefore
        // consume only their own length-delimited bytes, and a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_time = Timestamp.ADAPTER.decode(reader)
            2 -> end_time = Timestamp.ADAPTER.decode(reader)
            3 -> location = ParkingLocation.ADAPTER.decode(reader)
            4 -> parking_type = ProtoAdapter.INT32.decode(reader)
            5 -> parking_source = ProtoAdapter.INT32.decode(reader)
            6 -> radius_meters = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ParkingProto(
          start_time = start_time,
          end_time = end_time,
          location = location,
          parking_type = parking_type,
          parking_source = parking_source,
          radius_meters = radius_meters,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the two timestamps and the location and drops unknown fields.
      // parking_type, parking_source and radius_meters are returned unchanged.
      public override fun redact(`value`: ParkingProto): ParkingProto = value.copy(
        start_time = value.start_time?.let(Timestamp.ADAPTER::redact),
        end_time = value.end_time?.let(Timestamp.ADAPTER::redact),
        location = value.location?.let(ParkingLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry point: ParkingProto.build { radius_meters = 12f } configures a fresh Builder and
     * returns its built message.
     */
    public inline fun build(block: Builder.() -> kotlin.Unit): ParkingProto = Builder().apply(block).build()
  }
}

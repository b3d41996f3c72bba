/*
 * Defines an immutable proto2 message with an optional coordinate and an optional integer level,
 * together with the Wire adapter that converts it to and from protobuf bytes. Instances come from
 * the constructor, from Builder.build (reached through newBuilder or the build DSL), or from
 * ADAPTER.decode. encode and encodedSize read the same two fields, so the byte count and the bytes
 * written agree. Tags the decoder does not recognize are kept as unknownFields and written back
 * unchanged, so a decode then encode round trip preserves them.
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
 * A null property means the tag was absent on the wire, so a level of 0 stays distinct from an
 * unset level.
 */
public class ParkingLocation(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.LatLngE7#ADAPTER",
    schemaIndex = 0,
  )
  public val location: LatLngE7? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val level: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ParkingLocation, ParkingLocation.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.location = location
    builder.level = level
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParkingLocation) return false
    // unknownFields take part in equality, so two messages with the same location and level but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (level != other.level) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means "not computed yet". A
    // message whose hash really comes out as 0 is recomputed on every call and gives the same
    // value each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (location?.hashCode() ?: 0)
      // A null level contributes 0, just like level 0. With both fields null the result is
      // unknownFields.hashCode() * 37 * 37.
      result = result * 37 + (level ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (location != null) result += """location=$location"""
    if (level != null) result += """level=$level"""
    return result.joinToString(prefix = "ParkingLocation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    location: LatLngE7? = this.location,
    level: Int? = this.level,
    unknownFields: ByteString = this.unknownFields,
  ): ParkingLocation = ParkingLocation(location, level, unknownFields)

  @Suppress("DEPRECATION")
  public class Builder : Message.Builder<ParkingLocation, Builder>() {
    @JvmField
    public var location: LatLngE7? = null

    @JvmField
    public var level: Int? = null

    public fun location(location: LatLngE7?): Builder {
      this.location = location
      return this
    }

    public fun level(level: Int?): Builder {
      this.level = level
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields gathered, so newBuilder().build()
    // equals the message it came from.
    public override fun build(): ParkingLocation = ParkingLocation(
      location = location,
      level = level,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ParkingLocation> = object :
        ProtoAdapter<ParkingLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ParkingLocation::class, 
      "type.googleapis.com/semanticlocationhistory.ParkingLocation", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(value: ParkingLocation): Int {
        var size = value.unknownFields.size
        size += LatLngE7.ADAPTER.encodedSizeWithTag(1, value.location)
        // A null level adds nothing. Level 5 adds 2 bytes (key 24 plus the value), while a
        // negative level adds 11, because int32 negatives are sign-extended to a 10-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.level)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ParkingLocation) {
        LatLngE7.ADAPTER.encodeWithTag(writer, 1, value.location)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first and the
      // tags in descending order therefore yields the same layout as the forward encode: tag 1,
      // then tag 3, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: ParkingLocation) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
        LatLngE7.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      public override fun decode(reader: ProtoReader): ParkingLocation {
        var location: LatLngE7? = null
        var level: Int? = null
        // forEachTag loops until this message's bytes end and returns the bytes of every tag
        // handed to readUnknownField. If a tag appears twice, the later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location = LatLngE7.ADAPTER.decode(reader)
            3 -> level = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ParkingLocation(
          location = location,
          level = level,
          unknownFields = unknownFields
        )
      }

      // Only the nested location is passed through its own adapter's redact. level is kept as is,
      // and unknown fields are dropped.
      public override fun redact(`value`: ParkingLocation): ParkingLocation =
          value.copy(location = value.location?.let(LatLngE7.ADAPTER::redact),
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write ParkingLocation.build { level = 2 }, which configures a fresh Builder and
     * then builds it.
     */
    public inline fun build(block: Builder.() -> kotlin.Unit): ParkingLocation =
        Builder().apply(block).build()
  }
}

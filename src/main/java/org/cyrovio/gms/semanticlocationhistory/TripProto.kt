/*
 * Defines an immutable proto2 trip message and its binary codec, using the Wire runtime: an
 * optional duration in seconds, an ordered list of destinations, optional name-components and
 * origin sub-messages, a completion flag, and any unrecognized bytes kept as unknown fields.
 * Builder collects values and build() turns them into a message, while newBuilder() goes the other
 * way. The companion's ADAPTER sizes, writes (forward and reverse), reads and redacts instances,
 * and delegates each nested field to that type's own ADAPTER.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Every constructor parameter is optional, so TripProto() is the empty message, and ADAPTER is
 * handed to Message so the base class can encode this instance.
 */
public class TripProto(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  @JvmField
  public val duration_seconds: Long? = null,
  destinations: List<DestinationProto> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.semanticlocationhistory.TripNameComponents#ADAPTER",
    schemaIndex = 2,
  )
  @JvmField
  public val name_components: TripNameComponents? = null,
  @field:WireField(
    tag = 4,
    adapter = "org.cyrovio.gms.semanticlocationhistory.TripOrigin#ADAPTER",
    schemaIndex = 3,
  )
  @JvmField
  public val origin: TripOrigin? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  @JvmField
  public val is_complete: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripProto, TripProto.Builder>(ADAPTER, unknownFields) {
  /**
   * destinations is declared in the body rather than as a constructor property so that the stored
   * value comes from immutableCopyOf, not the caller's list reference.
   */
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.semanticlocationhistory.DestinationProto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  @JvmField
  public val destinations: List<DestinationProto> = immutableCopyOf("destinations", destinations)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.duration_seconds = duration_seconds
    builder.destinations = destinations
    builder.name_components = name_components
    builder.origin = origin
    builder.is_complete = is_complete
    // Carrying unknownFields into the builder lets a decode, edit and re-encode round trip keep
    // tags this class does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripProto) return false
    // Unknown bytes count toward equality, so two messages with equal known fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (duration_seconds != other.duration_seconds) return false
    if (destinations != other.destinations) return false
    if (name_components != other.name_components) return false
    if (origin != other.origin) return false
    if (is_complete != other.is_complete) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, and 0 means not yet computed; a message
    // whose computed hash is truly 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (duration_seconds?.hashCode() ?: 0)
      result = result * 37 + destinations.hashCode()
      result = result * 37 + (name_components?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (is_complete?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (duration_seconds != null) result += """duration_seconds=$duration_seconds"""
    // An empty list is left out, as are null fields, so a default instance prints as
    // "TripProto{}".
    if (destinations.isNotEmpty()) result += """destinations=$destinations"""
    if (name_components != null) result += """name_components=$name_components"""
    if (origin != null) result += """origin=$origin"""
    if (is_complete != null) result += """is_complete=$is_complete"""
    return result.joinToString(prefix = "TripProto{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the primary constructor, so the destinations list passes through
   * immutableCopyOf again.
   */
  public fun copy(
    duration_seconds: Long? = this.duration_seconds,
    destinations: List<DestinationProto> = this.destinations,
    name_components: TripNameComponents? = this.name_components,
    origin: TripOrigin? = this.origin,
    is_complete: Boolean? = this.is_complete,
    unknownFields: ByteString = this.unknownFields,
  ): TripProto = TripProto(duration_seconds, destinations, name_components, origin, is_complete,
      unknownFields)

  public class Builder : Message.Builder<TripProto, Builder>() {
    @JvmField
    public var duration_seconds: Long? = null

    @JvmField
    public var destinations: List<DestinationProto> = emptyList()

    @JvmField
    public var name_components: TripNameComponents? = null

    @JvmField
    public var origin: TripOrigin? = null

    @JvmField
    public var is_complete: Boolean? = null

    public fun duration_seconds(duration_seconds: Long?): Builder {
      this.duration_seconds = duration_seconds
      return this
    }

    public fun destinations(destinations: List<DestinationProto>): Builder {
      // The Kotlin type already forbids null elements, so this check matters for Java callers or
      // unchecked casts, and it rejects the list before it is stored.
      checkElementsNotNull(destinations)
      this.destinations = destinations
      return this
    }

    public fun name_components(name_components: TripNameComponents?): Builder {
      this.name_components = name_components
      return this
    }

    public fun origin(origin: TripOrigin?): Builder {
      this.origin = origin
      return this
    }

    public fun is_complete(is_complete: Boolean?): Builder {
      this.is_complete = is_complete
      return this
    }

    // buildUnknownFields() gathers whatever addUnknownFields put into the builder, including those
    // copied by newBuilder().
    public override fun build(): TripProto = TripProto(
      duration_seconds = duration_seconds,
      destinations = destinations,
      name_components = name_components,
      origin = origin,
      is_complete = is_complete,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The URL and Syntax.PROTO_2 identify the schema type, and "segment.proto" names its source
     * file; LENGTH_DELIMITED is how this message is framed when nested inside another.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TripProto> = object : ProtoAdapter<TripProto>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripProto::class, 
      "type.googleapis.com/semanticlocationhistory.TripProto", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(value: TripProto): Int {
        var size = value.unknownFields.size
        // A null field contributes 0 bytes and is never written; for example, duration_seconds =
        // 90 costs 2 bytes: one tag byte for field 1 and one varint byte, since 90 < 128.
        size += INT64.encodedSizeWithTag(1, value.duration_seconds)
        // asRepeated sizes each destination as its own tag-2 record with a length prefix, so an
        // empty list adds nothing.
        size += DestinationProto.ADAPTER.asRepeated().encodedSizeWithTag(2, value.destinations)
        size += TripNameComponents.ADAPTER.encodedSizeWithTag(3, value.name_components)
        size += TripOrigin.ADAPTER.encodedSizeWithTag(4, value.origin)
        size += BOOL.encodedSizeWithTag(5, value.is_complete)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TripProto) {
        INT64.encodeWithTag(writer, 1, value.duration_seconds)
        DestinationProto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.destinations)
        TripNameComponents.ADAPTER.encodeWithTag(writer, 3, value.name_components)
        TripOrigin.ADAPTER.encodeWithTag(writer, 4, value.origin)
        BOOL.encodeWithTag(writer, 5, value.is_complete)
        // Unknown bytes are written after the known fields, so they keep their raw form and are
        // not re-tagged.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // to produce the same byte layout as the forward encode: unknown fields first here, yet last
      // in the output.
      public override fun encode(writer: ReverseProtoWriter, value: TripProto) {
        writer.writeBytes(value.unknownFields)
        BOOL.encodeWithTag(writer, 5, value.is_complete)
        TripOrigin.ADAPTER.encodeWithTag(writer, 4, value.origin)
        TripNameComponents.ADAPTER.encodeWithTag(writer, 3, value.name_components)
        DestinationProto.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.destinations)
        INT64.encodeWithTag(writer, 1, value.duration_seconds)
      }

      public override fun decode(reader: ProtoReader): TripProto {
        var duration_seconds: Long? = null
        val destinations = mutableListOf<DestinationProto>()
        var name_components: TripNameComponents? = null
        var origin: TripOrigin? = null
        var is_complete: Boolean? = null
        // forEachTag reads each field in wire order and returns the bytes that readUnknownField
        // recorded, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For the scalar tags 1 and 5, a field that appears more than once keeps its last
            // value.
            1 -> duration_seconds = INT64.decode(reader)
            // Each tag-2 record is appended, so destinations keep the order in which they appear
            // on the wire.
            2 -> destinations.add(DestinationProto.ADAPTER.decode(reader))
            3 -> name_components = TripNameComponents.ADAPTER.decode(reader)
            4 -> origin = TripOrigin.ADAPTER.decode(reader)
            5 -> is_complete = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TripProto(
          duration_seconds = duration_seconds,
          destinations = destinations,
          name_components = name_components,
          origin = origin,
          is_complete = is_complete,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps duration_seconds and is_complete, delegates nested messages to their own
      // adapters, and drops unknown fields completely.
      public override fun redact(value: TripProto): TripProto = value.copy(
        destinations = value.destinations.redactElements(DestinationProto.ADAPTER),
        name_components = value.name_components?.let(TripNameComponents.ADAPTER::redact),
        origin = value.origin?.let(TripOrigin.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and builds it, so callers can write TripProto.build { origin =
     * ... } without holding the builder.
     */
    public fun build(body: Builder.() -> Unit): TripProto {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

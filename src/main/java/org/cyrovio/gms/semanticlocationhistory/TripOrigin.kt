/*
 * Holds an optional FeatureId (tag 1) and an optional LatLngE7 location (tag 2) of a proto2
 * message and converts them to and from protobuf bytes through the companion ADAPTER. Each field
 * stays null when its tag is missing from the input. Tags other than 1 and 2 are kept as raw
 * unknown bytes and written back after the known fields. Instances come from the constructor,
 * copy, the Builder or the companion build function, which all end in the same constructor.
 * Equality, hashing and toString treat a null field as absent.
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

class TripOrigin(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.FeatureId#ADAPTER",
    schemaIndex = 0,
  )
  public val feature_id: FeatureId? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.semanticlocationhistory.LatLngE7#ADAPTER",
    schemaIndex = 1,
  )
  public val location: LatLngE7? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripOrigin, TripOrigin.Builder>(ADAPTER, unknownFields) {
  /**
   * Both fields and the unknown bytes go into a fresh builder, so calling build() on it unchanged
   * yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.feature_id = feature_id
    builder.location = location
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripOrigin) return false
    // Messages whose known fields match but whose unrecognised bytes differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (feature_id != other.feature_id) return false
    if (location != other.location) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached after the first call, and a null field contributes 0. For example, with
    // unknown-bytes hash 0, no feature_id and a location hashing to 5, the result is (0*37+0)*37+5
    // = 5.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feature_id?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so an empty origin prints as TripOrigin{}.
    if (feature_id != null) result += """feature_id=$feature_id"""
    if (location != null) result += """location=$location"""
    return result.joinToString(prefix = "TripOrigin{", separator = ", ", postfix = "}")
  }

  public fun copy(
    feature_id: FeatureId? = this.feature_id,
    location: LatLngE7? = this.location,
    unknownFields: ByteString = this.unknownFields,
  ): TripOrigin = TripOrigin(feature_id, location, unknownFields)

  public class Builder : Message.Builder<TripOrigin, Builder>() {
    @JvmField
    public var feature_id: FeatureId? = null

    @JvmField
    public var location: LatLngE7? = null

    // There is no null check: passing null clears the field, and it is then absent from the
    // encoding.
    public fun feature_id(feature_id: FeatureId?): Builder {
      this.feature_id = feature_id
      return this
    }

    public fun location(location: LatLngE7?): Builder {
      this.location = location
      return this
    }

    public override fun build(): TripOrigin = TripOrigin(feature_id, location, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripOrigin> = object : ProtoAdapter<TripOrigin>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripOrigin::class, 
      "type.googleapis.com/semanticlocationhistory.TripOrigin", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(`value`: TripOrigin): Int {
        var size = value.unknownFields.size
        // A null field adds 0 here, and encodeWithTag writes nothing for it, so an absent field
        // costs no bytes.
        size += FeatureId.ADAPTER.encodedSizeWithTag(1, value.feature_id)
        size += LatLngE7.ADAPTER.encodedSizeWithTag(2, value.location)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TripOrigin): Unit {
        FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
        LatLngE7.ADAPTER.encodeWithTag(writer, 2, value.location)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse order (unknown bytes, then tag 2, then tag 1) because the
      // reverse writer prepends. The output therefore reads tag 1, tag 2, unknown bytes, the same
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TripOrigin): Unit {
        writer.writeBytes(value.unknownFields)
        LatLngE7.ADAPTER.encodeWithTag(writer, 2, value.location)
        FeatureId.ADAPTER.encodeWithTag(writer, 1, value.feature_id)
      }

      public override fun decode(reader: ProtoReader): TripOrigin {
        var feature_id: FeatureId? = null
        var location: LatLngE7? = null
        // forEachTag reads until the message ends and returns the bytes of every field handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // If a tag appears more than once, the later value replaces the earlier one; nothing is
          // merged.
          1 -> feature_id = FeatureId.ADAPTER.decode(reader)
          2 -> location = LatLngE7.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return TripOrigin(
          feature_id = feature_id,
          location = location,
          unknownFields = unknownFields
        )
      }

      // A nested message is redacted through its own adapter only when present; a null field stays
      // null, and the unknown bytes are dropped.
      public override fun redact(`value`: TripOrigin): TripOrigin = value.copy(
        feature_id = value.feature_id?.let(FeatureId.ADAPTER::redact),
        location = value.location?.let(LatLngE7.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The lambda sets builder fields, and build() then produces the message with any unknown
     * fields added inside it.
     */
    public fun build(body: Builder.() -> Unit): TripOrigin {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

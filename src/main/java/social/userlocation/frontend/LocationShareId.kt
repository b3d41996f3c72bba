/*
 * Holds an optional string oid and an optional nested LocationShareAuth as an immutable proto2
 * message, and converts it to and from protobuf wire bytes through the ADAPTER object in its
 * companion. Reading goes through ADAPTER.decode, which collects tags 4 and 10 and keeps every
 * other tag as raw unknownFields bytes. Writing uses encodedSize together with one of the two
 * encode overloads. The class has no setters, so changes go through copy, or through newBuilder
 * followed by setting Builder fields and calling build.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class LocationShareId(
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  public val oid: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "social.userlocation.frontend.LocationShareAuth#ADAPTER",
    schemaIndex = 1
  )
  public val locationShareAuth: LocationShareAuth? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationShareId, LocationShareId.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.oid = oid
    builder.locationShareAuth = locationShareAuth
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationShareId) return false
    // Unknown field bytes count toward equality, so two ids with the same oid and auth but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (oid != other.oid) return false
    if (locationShareAuth != other.locationShareAuth) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (oid?.hashCode() ?: 0)
      result = result * 37 + (locationShareAuth?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // oid is passed through sanitize before it is placed between the braces and comma separators;
    // the nested auth is printed through its own toString.
    if (oid != null) result += """oid=${sanitize(oid)}"""
    if (locationShareAuth != null) result += """locationShareAuth=$locationShareAuth"""
    return result.joinToString(prefix = "LocationShareId{", separator = ", ", postfix = "}")
  }

  public fun copy(
    oid: String? = this.oid,
    locationShareAuth: LocationShareAuth? = this.locationShareAuth,
    unknownFields: ByteString = this.unknownFields
  ): LocationShareId = LocationShareId(oid, locationShareAuth, unknownFields)

  public class Builder : Message.Builder<LocationShareId, Builder>() {
    public var oid: String? = null

    public var locationShareAuth: LocationShareAuth? = null

    public fun oid(oid: String?): Builder {
      this.oid = oid
      return this
    }

    public fun locationShareAuth(locationShareAuth: LocationShareAuth?): Builder {
      this.locationShareAuth = locationShareAuth
      return this
    }

    public override fun build(): LocationShareId = LocationShareId(
      oid = oid,
      locationShareAuth = locationShareAuth,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationShareId> = object :
        ProtoAdapter<LocationShareId>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationShareId::class, 
      "type.googleapis.com/social.userlocation.frontend.LocationShareId", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      public override fun encodedSize(value: LocationShareId): Int {
        var size = value.unknownFields.size
        // A null field adds nothing, since encodedSizeWithTag counts 0 for null; an oid of "abc"
        // costs 5 bytes: one key byte, one length byte and three characters.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.oid)
        size += LocationShareAuth.ADAPTER.encodedSizeWithTag(10, value.locationShareAuth)
        return size
      }

      // Fields are written in ascending tag order, followed by the unknown bytes as they were
      // read, so the output length matches encodedSize.
      public override fun encode(writer: ProtoWriter, value: LocationShareId): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.oid)
        LocationShareAuth.ADAPTER.encodeWithTag(writer, 10, value.locationShareAuth)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse to
      // give the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: LocationShareId): Unit {
        writer.writeBytes(value.unknownFields)
        LocationShareAuth.ADAPTER.encodeWithTag(writer, 10, value.locationShareAuth)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.oid)
      }

      public override fun decode(reader: ProtoReader): LocationShareId {
        var oid: String? = null
        var locationShareAuth: LocationShareAuth? = null
        // forEachTag returns the bytes of the skipped tags; when a known tag appears twice, the
        // later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> oid = ProtoAdapter.STRING.decode(reader)
            10 -> locationShareAuth = LocationShareAuth.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationShareId(
          oid = oid,
          locationShareAuth = locationShareAuth,
          unknownFields = unknownFields
        )
      }

      // oid is kept as it is, the nested auth goes through its own adapter's redact, and all
      // unknown bytes are dropped.
      public override fun redact(`value`: LocationShareId): LocationShareId = value.copy(
        locationShareAuth = value.locationShareAuth?.let(LocationShareAuth.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder, so a caller can write LocationShareId.build { oid = "x"
     * }; any field left unset stays null.
     */
    public fun build(body: Builder.() -> Unit): LocationShareId {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

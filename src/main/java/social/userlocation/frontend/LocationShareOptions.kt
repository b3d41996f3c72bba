/*
 * Carries an optional nested LocationShareId and two optional int32 values, shareType and
 * conditionType, as an immutable proto2 message under tags 1, 2 and 3. The companion ADAPTER
 * sizes, writes, reads and redacts the message, and it hands tag 1 to LocationShareId.ADAPTER at
 * each of these steps. On decode, the nested id is built as a complete object before the outer
 * message wraps it. Instances are created from code through Builder, copy or the build block, and
 * the only state shared among them is the hash cache inherited from Message.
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
import okio.ByteString

public class LocationShareOptions(
  @field:WireField(
    tag = 1,
    adapter = "social.userlocation.frontend.LocationShareId#ADAPTER",
    schemaIndex = 0
  )
  public val locationShareId: LocationShareId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1
  )
  public val shareType: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2
  )
  public val conditionType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationShareOptions, LocationShareOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field is copied, including the unknown bytes, so calling build on an unchanged builder
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.locationShareId = locationShareId
    builder.shareType = shareType
    builder.conditionType = conditionType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationShareOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (locationShareId != other.locationShareId) return false
    if (shareType != other.shareType) return false
    if (conditionType != other.conditionType) return false
    return true
  }

  /**
   * With an unknown-field hash h, no id, shareType 2 and conditionType 3, the result is ((h*37 +
   * 0)*37 + 2)*37 + 3, and Int arithmetic wraps on overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (locationShareId?.hashCode() ?: 0)
      // Int fields add their value directly and null counts as 0, so a null shareType and a
      // shareType of 0 hash the same, though equals still tells them apart.
      result = result * 37 + (shareType ?: 0)
      result = result * 37 + (conditionType ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (locationShareId != null) result += """locationShareId=$locationShareId"""
    if (shareType != null) result += """shareType=$shareType"""
    if (conditionType != null) result += """conditionType=$conditionType"""
    return result.joinToString(prefix = "LocationShareOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    locationShareId: LocationShareId? = this.locationShareId,
    shareType: Int? = this.shareType,
    conditionType: Int? = this.conditionType,
    unknownFields: ByteString = this.unknownFields
  ): LocationShareOptions = LocationShareOptions(locationShareId, shareType, conditionType,
      unknownFields)

  /**
   * Holds mutable nullable copies of the fields. Each setter returns the builder so calls can be
   * chained, and build takes a snapshot of the current values together with any unknown bytes
   * added.
   */
  public class Builder : Message.Builder<LocationShareOptions, Builder>() {
    public var locationShareId: LocationShareId? = null

    public var shareType: Int? = null

    public var conditionType: Int? = null

    public fun locationShareId(locationShareId: LocationShareId?): Builder {
      this.locationShareId = locationShareId
      return this
    }

    public fun shareType(shareType: Int?): Builder {
      this.shareType = shareType
      return this
    }

    public fun conditionType(conditionType: Int?): Builder {
      this.conditionType = conditionType
      return this
    }

    public override fun build(): LocationShareOptions = LocationShareOptions(
      locationShareId = locationShareId,
      shareType = shareType,
      conditionType = conditionType,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocationShareOptions> = object :
        ProtoAdapter<LocationShareOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationShareOptions::class, 
      "type.googleapis.com/social.userlocation.frontend.LocationShareOptions", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      public override fun encodedSize(value: LocationShareOptions): Int {
        var size = value.unknownFields.size
        size += LocationShareId.ADAPTER.encodedSizeWithTag(1, value.locationShareId)
        // INT32 values are written as varints, so a shareType of 2 costs 2 bytes (key plus one
        // byte), while a negative value such as -1 takes 11 bytes because negatives are
        // sign-extended to ten varint bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.shareType)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.conditionType)
        return size
      }

      // Tags are written in ascending order 1, 2, 3, then the unknown bytes; the nested id is
      // written length-prefixed, with its length taken from LocationShareId.ADAPTER's encodedSize.
      public override fun encode(writer: ProtoWriter, value: LocationShareOptions): Unit {
        LocationShareId.ADAPTER.encodeWithTag(writer, 1, value.locationShareId)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.shareType)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conditionType)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because ReverseProtoWriter writes from the end of its buffer
      // backwards, so the bytes come out in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: LocationShareOptions): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conditionType)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.shareType)
        LocationShareId.ADAPTER.encodeWithTag(writer, 1, value.locationShareId)
      }

      public override fun decode(reader: ProtoReader): LocationShareOptions {
        var locationShareId: LocationShareId? = null
        var shareType: Int? = null
        var conditionType: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested id is read by its own adapter; a second occurrence of tag 1 replaces the
            // first instead of merging with it, and tags other than 1 to 3 are kept as unknown
            // bytes.
            1 -> locationShareId = LocationShareId.ADAPTER.decode(reader)
            2 -> shareType = ProtoAdapter.INT32.decode(reader)
            3 -> conditionType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationShareOptions(
          locationShareId = locationShareId,
          shareType = shareType,
          conditionType = conditionType,
          unknownFields = unknownFields
        )
      }

      // shareType and conditionType are kept as they are; only the nested id is passed through
      // LocationShareId.ADAPTER.redact, which redacts its auth in turn, and all unknown bytes are
      // dropped at this level.
      public override fun redact(`value`: LocationShareOptions): LocationShareOptions =
          value.copy(
        locationShareId = value.locationShareId?.let(LocationShareId.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies body to a fresh Builder and builds the result; fields the block does not set stay
     * null.
     */
    public fun build(body: Builder.() -> Unit): LocationShareOptions {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds one proto2 message of four optional fields and its Wire adapter, which turns the message
 * into bytes and back. Decoding reads each tag into a local and passes unrecognized tags on as
 * unknownFields. The constructor, Builder, newBuilder and copy carry those unknown bytes along, so
 * a decoded message written out again keeps them. A null field means the field is absent: it is
 * skipped on encode and left out of toString. The hash code is cached in the inherited hashCode
 * field after the first computation.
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

/**
 * Tags are 1, 2, 5 and 10 and are not contiguous, so new fields need their own unused tag numbers.
 * schemaIndex gives each field's declaration order.
 */
class LocationReportingParameters(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  @JvmField
  val serverTimestamp: Long? = null,
  /**
   * If reporting is allowed or not.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  @JvmField
  val isReportingEnabled: Boolean? = null,
  /**
   * How long location sharing will continue, in seconds.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  @JvmField
  val shareRemainingTimeSec: Int? = null,
  /**
   * If there are additional restrictions in place.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  @JvmField
  val hasAdditionalRestrictions: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocationReportingParameters, LocationReportingParameters.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field plus the unknown bytes, so a message rebuilt from this builder encodes the
   * same as the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.serverTimestamp = serverTimestamp
    builder.isReportingEnabled = isReportingEnabled
    builder.shareRemainingTimeSec = shareRemainingTimeSec
    builder.hasAdditionalRestrictions = hasAdditionalRestrictions
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count too: two messages with equal known fields but different unrecognized tags
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationReportingParameters) return false
    if (unknownFields != other.unknownFields) return false
    if (serverTimestamp != other.serverTimestamp) return false
    if (isReportingEnabled != other.isReportingEnabled) return false
    if (shareRemainingTimeSec != other.shareRemainingTimeSec) return false
    if (hasAdditionalRestrictions != other.hasAdditionalRestrictions) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks "not yet computed". A message whose computed hash is 0 is recomputed on every
    // call, which gives the same result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. With all four
      // fields null this leaves the unknownFields hash times 37 to the fourth power.
      result = result * 37 + (serverTimestamp?.hashCode() ?: 0)
      result = result * 37 + (isReportingEnabled?.hashCode() ?: 0)
      result = result * 37 + (shareRemainingTimeSec?.hashCode() ?: 0)
      result = result * 37 + (hasAdditionalRestrictions?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with every field null prints as
   * LocationReportingParameters{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (serverTimestamp != null) result += """serverTimestamp=$serverTimestamp"""
    if (isReportingEnabled != null) result += """isReportingEnabled=$isReportingEnabled"""
    if (shareRemainingTimeSec != null) result += """shareRemainingTimeSec=$shareRemainingTimeSec"""
    if (hasAdditionalRestrictions != null) result += """hasAdditionalRestrictions=$hasAdditionalRestrictions"""
    return result.joinToString(prefix = "LocationReportingParameters{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this message's value. Passing null clears that field.
   */
  fun copy(
    serverTimestamp: Long? = this.serverTimestamp,
    isReportingEnabled: Boolean? = this.isReportingEnabled,
    shareRemainingTimeSec: Int? = this.shareRemainingTimeSec,
    hasAdditionalRestrictions: Boolean? = this.hasAdditionalRestrictions,
    unknownFields: ByteString = this.unknownFields,
  ): LocationReportingParameters =
      LocationReportingParameters(serverTimestamp, isReportingEnabled, shareRemainingTimeSec,
      hasAdditionalRestrictions, unknownFields)

  /**
   * Mutable and chainable: each setter returns the same builder. Nothing is checked, since every
   * field may stay null.
   */
  class Builder : Message.Builder<LocationReportingParameters, Builder>() {
    @JvmField
    var serverTimestamp: Long? = null

    @JvmField
    var isReportingEnabled: Boolean? = null

    @JvmField
    var shareRemainingTimeSec: Int? = null

    @JvmField
    var hasAdditionalRestrictions: Boolean? = null

    fun serverTimestamp(serverTimestamp: Long?): Builder {
      this.serverTimestamp = serverTimestamp
      return this
    }

    fun isReportingEnabled(isReportingEnabled: Boolean?): Builder {
      this.isReportingEnabled = isReportingEnabled
      return this
    }

    fun shareRemainingTimeSec(shareRemainingTimeSec: Int?): Builder {
      this.shareRemainingTimeSec = shareRemainingTimeSec
      return this
    }

    fun hasAdditionalRestrictions(hasAdditionalRestrictions: Boolean?): Builder {
      this.hasAdditionalRestrictions = hasAdditionalRestrictions
      return this
    }

    // buildUnknownFields gathers the bytes that addUnknownFields added, for example in newBuilder.
    override fun build(): LocationReportingParameters =
        LocationReportingParameters(serverTimestamp, isReportingEnabled,
        shareRemainingTimeSec, hasAdditionalRestrictions, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationReportingParameters> = object :
        ProtoAdapter<LocationReportingParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationReportingParameters::class, 
      "type.googleapis.com/social.userlocation.frontend.LocationReportingParameters", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Null fields add 0, so the size of an all-null message is just the length of its unknown
      // bytes.
      override fun encodedSize(`value`: LocationReportingParameters): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.serverTimestamp)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isReportingEnabled)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.shareRemainingTimeSec)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.hasAdditionalRestrictions)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: LocationReportingParameters) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.serverTimestamp)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isReportingEnabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.shareRemainingTimeSec)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.hasAdditionalRestrictions)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in mirrored order:
      // unknown bytes first, then tags 10, 5, 2, 1. The bytes then come out in the same order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LocationReportingParameters) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.hasAdditionalRestrictions)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.shareRemainingTimeSec)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isReportingEnabled)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.serverTimestamp)
      }

      override fun decode(reader: ProtoReader): LocationReportingParameters {
        var serverTimestamp: Long? = null
        var isReportingEnabled: Boolean? = null
        var shareRemainingTimeSec: Int? = null
        var hasAdditionalRestrictions: Boolean? = null
        // forEachTag returns the bytes of every tag that went to readUnknownField. If a tag
        // appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serverTimestamp = ProtoAdapter.INT64.decode(reader)
            2 -> isReportingEnabled = ProtoAdapter.BOOL.decode(reader)
            5 -> shareRemainingTimeSec = ProtoAdapter.INT32.decode(reader)
            10 -> hasAdditionalRestrictions = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationReportingParameters(
          serverTimestamp = serverTimestamp,
          isReportingEnabled = isReportingEnabled,
          shareRemainingTimeSec = shareRemainingTimeSec,
          hasAdditionalRestrictions = hasAdditionalRestrictions,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only strips the unknown bytes and keeps
      // all four known values.
      override fun redact(`value`: LocationReportingParameters): LocationReportingParameters =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds it. For example, build {
     * isReportingEnabled = true } gives a message with only tag 2 set.
     */
    fun build(body: Builder.() -> Unit): LocationReportingParameters {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

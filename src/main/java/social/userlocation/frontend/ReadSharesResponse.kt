/*
 * Defines a proto2 response message holding a repeated list of shares on tag 2, optional reporting
 * parameters on tag 12 and an optional boolean on tag 14. The constructor stores an immutable copy
 * of the list it is given, so later changes to the caller's list don't reach the message. The
 * companion `ADAPTER` sizes, encodes forward or in reverse, decodes and redacts. Decoding appends
 * each tag-2 record to a list in wire order. `Builder`, `copy` and `newBuilder` carry every field
 * plus `unknownFields`, and `hashCode` is cached in the base class.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ReadSharesResponse(
  pinpointLocationSharesList: List<PinpointLocationShare> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "social.userlocation.frontend.LocationReportingParameters#ADAPTER",
    schemaIndex = 1,
  )
  val locationReportingParameters: LocationReportingParameters? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  val isNoticeUpdated: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadSharesResponse, ReadSharesResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "social.userlocation.frontend.PinpointLocationShare#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor parameter is copied into an immutable list; the field name is passed along so
   * the copy can name the field when reporting a problem.
   */
  val pinpointLocationSharesList: List<PinpointLocationShare> =
      immutableCopyOf("pinpointLocationSharesList", pinpointLocationSharesList)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the message's immutable list; the list setter below replaces it
    // wholesale rather than appending.
    builder.pinpointLocationSharesList = pinpointLocationSharesList
    builder.locationReportingParameters = locationReportingParameters
    builder.isNoticeUpdated = isNoticeUpdated
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadSharesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element in order, so the same shares in a different order make
    // the responses unequal.
    if (pinpointLocationSharesList != other.pinpointLocationSharesList) return false
    if (locationReportingParameters != other.locationReportingParameters) return false
    if (isNoticeUpdated != other.isNoticeUpdated) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Unlike a null field's 0, an empty list still contributes its `List` hash of 1, and the
      // list hash depends on element order.
      result = result * 37 + pinpointLocationSharesList.hashCode()
      result = result * 37 + (locationReportingParameters?.hashCode() ?: 0)
      result = result * 37 + (isNoticeUpdated?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, the same as null fields, so an empty response prints
    // as "ReadSharesResponse{}".
    if (pinpointLocationSharesList.isNotEmpty()) result +=
        """pinpointLocationSharesList=$pinpointLocationSharesList"""
    if (locationReportingParameters != null) result +=
        """locationReportingParameters=$locationReportingParameters"""
    if (isNoticeUpdated != null) result += """isNoticeUpdated=$isNoticeUpdated"""
    return result.joinToString(prefix = "ReadSharesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    pinpointLocationSharesList: List<PinpointLocationShare> = this.pinpointLocationSharesList,
    locationReportingParameters: LocationReportingParameters? =
        this.locationReportingParameters,
    isNoticeUpdated: Boolean? = this.isNoticeUpdated,
    unknownFields: ByteString = this.unknownFields,
  ): ReadSharesResponse = ReadSharesResponse(pinpointLocationSharesList, locationReportingParameters, isNoticeUpdated, unknownFields)

  public class Builder : Message.Builder<ReadSharesResponse, Builder>() {
    @JvmField
    public var pinpointLocationSharesList: List<PinpointLocationShare> = emptyList()

    @JvmField
    public var locationReportingParameters: LocationReportingParameters? = null

    @JvmField
    public var isNoticeUpdated: Boolean? = null

    // `checkElementsNotNull` rejects a list containing null before it is stored; the list is kept
    // as given and only copied when `build()` passes it to the constructor.
    public fun pinpointLocationSharesList(pinpointLocationSharesList: List<PinpointLocationShare>):
        Builder = apply {
      checkElementsNotNull(pinpointLocationSharesList)
      this.pinpointLocationSharesList = pinpointLocationSharesList
    }

    public fun locationReportingParameters(locationReportingParameters:
        LocationReportingParameters?): Builder = apply {
      this.locationReportingParameters = locationReportingParameters
    }

    public fun isNoticeUpdated(isNoticeUpdated: Boolean?): Builder = apply {
      this.isNoticeUpdated = isNoticeUpdated
    }

    public override fun build(): ReadSharesResponse = ReadSharesResponse(
      pinpointLocationSharesList,
      locationReportingParameters,
      isNoticeUpdated,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadSharesResponse> = object :
        ProtoAdapter<ReadSharesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadSharesResponse::class, 
      "type.googleapis.com/social.userlocation.frontend.ReadSharesResponse", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      public override fun encodedSize(value: ReadSharesResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter writes one length-delimited tag-2 record per share, so three shares
        // cost three tags plus their bodies, and an empty list adds nothing.
        size += PinpointLocationShare.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pinpointLocationSharesList)
        size += LocationReportingParameters.ADAPTER.encodedSizeWithTag(12, value.locationReportingParameters)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.isNoticeUpdated)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReadSharesResponse) {
        PinpointLocationShare.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pinpointLocationSharesList)
        LocationReportingParameters.ADAPTER.encodeWithTag(writer, 12, value.locationReportingParameters)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.isNoticeUpdated)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front for the reverse writer, so the final bytes come out as tags 2, 12
      // and 14, followed by the unknown bytes, the same as the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, value: ReadSharesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.isNoticeUpdated)
        LocationReportingParameters.ADAPTER.encodeWithTag(writer, 12,
            value.locationReportingParameters)
        PinpointLocationShare.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.pinpointLocationSharesList)
      }

      public override fun decode(reader: ProtoReader): ReadSharesResponse {
        // The mutable accumulator is needed because shares arrive one record at a time; the
        // constructor later makes its own immutable copy.
        val pinpointLocationSharesList = mutableListOf<PinpointLocationShare>()
        var locationReportingParameters: LocationReportingParameters? = null
        var isNoticeUpdated: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-2 occurrence appends one decoded share, keeping wire order, while tags 12
            // and 14 keep only their last occurrence.
            2 -> pinpointLocationSharesList.add(PinpointLocationShare.ADAPTER.decode(reader))
            12 -> locationReportingParameters = LocationReportingParameters.ADAPTER.decode(reader)
            14 -> isNoticeUpdated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadSharesResponse(
          pinpointLocationSharesList = pinpointLocationSharesList,
          locationReportingParameters = locationReportingParameters,
          isNoticeUpdated = isNoticeUpdated,
          unknownFields = unknownFields
        )
      }

      // Every share is redacted one by one through its adapter, and the parameters are redacted if
      // present. `isNoticeUpdated` passes through unchanged via `copy`'s default, and unknown
      // fields are cleared.
      public override fun redact(value: ReadSharesResponse): ReadSharesResponse = value.copy(
        pinpointLocationSharesList =
            value.pinpointLocationSharesList.redactElements(PinpointLocationShare.ADAPTER),
        locationReportingParameters = value.locationReportingParameters?.let(LocationReportingParameters.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry: configures a fresh `Builder` inside the block and returns the built response.
     */
    public fun build(body: Builder.() -> Unit): ReadSharesResponse = Builder().apply(body).build()
  }
}

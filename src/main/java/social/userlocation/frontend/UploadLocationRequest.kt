/*
 * Models one proto2 request message as an immutable value: eight optional fields, a repeated
 * DeviceLocationMessage list, and the raw bytes of any fields it does not recognise. Values come
 * from the constructor, copy, the Builder, or ADAPTER.decode, which reads tagged fields from a
 * ProtoReader. ADAPTER turns them back into bytes and redacts them. Unrecognised tags are kept in
 * unknownFields and written out again, so they survive a decode/encode round trip. A new field has
 * to be threaded through the constructor, newBuilder, Builder, equals, hashCode, toString, copy
 * and every ADAPTER method, or it is silently lost on one of these paths.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Each constructor property is bound to a wire tag by its WireField annotation. schemaIndex gives
 * declaration order, while tag is the number written on the wire. A null value means the field is
 * absent and is encoded as nothing. The list parameter has no annotation here because the stored
 * property is declared separately in the class body.
 */
public class UploadLocationRequest(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  public val requestCreationTime: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  public val isUserReportingDisabled: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "social.userlocation.frontend.LocationReportingRecord#ADAPTER",
    schemaIndex = 2,
  )
  public val locationReportingRecord: LocationReportingRecord? = null,
  @field:WireField(
    tag = 5,
    adapter = "social.userlocation.frontend.ClientEnvironment#ADAPTER",
    schemaIndex = 3,
  )
  public val clientEnvironment: ClientEnvironment? = null,
  deviceLocationMessageList: List<DeviceLocationMessage> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "social.userlocation.frontend.GeofenceReportingConfig#ADAPTER",
    schemaIndex = 5,
  )
  public val geofenceReportingConfig: GeofenceReportingConfig? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 6,
  )
  public val shouldEnableGeofencingOptimization: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "social.userlocation.frontend.UploadConfig#ADAPTER",
    schemaIndex = 7,
  )
  public val uploadConfig: UploadConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadLocationRequest, UploadLocationRequest.Builder>(ADAPTER, unknownFields) {
  // The repeated annotation sits on the body property, not on the parameter, because the stored
  // value is what immutableCopyOf returns rather than the caller's list. REPEATED means each
  // element is written as its own tag-6 record.
  @field:WireField(
    tag = 6,
    adapter = "social.userlocation.frontend.DeviceLocationMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // The string argument is the field name that immutableCopyOf uses when it reports a rejected
  // list.
  public val deviceLocationMessageList: List<DeviceLocationMessage> =
      immutableCopyOf("deviceLocationMessageList", deviceLocationMessageList)

  // Every field and the unknown bytes are carried over, so calling build() on an untouched builder
  // gives a message equal to this one. The list reference is handed over as is.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.requestCreationTime = requestCreationTime
    builder.isUserReportingDisabled = isUserReportingDisabled
    builder.locationReportingRecord = locationReportingRecord
    builder.clientEnvironment = clientEnvironment
    builder.deviceLocationMessageList = deviceLocationMessageList
    builder.geofenceReportingConfig = geofenceReportingConfig
    builder.shouldEnableGeofencingOptimization = shouldEnableGeofencingOptimization
    builder.uploadConfig = uploadConfig
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first, so two messages with the same known fields but different
  // unrecognised bytes are not equal. The list is compared element by element in order.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadLocationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (requestCreationTime != other.requestCreationTime) return false
    if (isUserReportingDisabled != other.isUserReportingDisabled) return false
    if (locationReportingRecord != other.locationReportingRecord) return false
    if (clientEnvironment != other.clientEnvironment) return false
    if (deviceLocationMessageList != other.deviceLocationMessageList) return false
    if (geofenceReportingConfig != other.geofenceReportingConfig) return false
    if (shouldEnableGeofencingOptimization != other.shouldEnableGeofencingOptimization) return false
    if (uploadConfig != other.uploadConfig) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
  // message whose hash really is 0 is therefore recomputed on every call. Each step is result * 37
  // + field hash, where a null field counts as 0 and an empty list counts as 1. Int overflow wraps
  // around silently, so only consistency with equals matters, not the size of the value.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (requestCreationTime?.hashCode() ?: 0)
    result = result * 37 + (isUserReportingDisabled?.hashCode() ?: 0)
    result = result * 37 + (locationReportingRecord?.hashCode() ?: 0)
    result = result * 37 + (clientEnvironment?.hashCode() ?: 0)
    result = result * 37 + deviceLocationMessageList.hashCode()
    result = result * 37 + (geofenceReportingConfig?.hashCode() ?: 0)
    result = result * 37 + (shouldEnableGeofencingOptimization?.hashCode() ?: 0)
    result = result * 37 + (uploadConfig?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Null fields and an empty list are left out, and unknownFields is never printed. For example,
  // with only requestCreationTime = 5 the result is UploadLocationRequest{requestCreationTime=5},
  // and with nothing set it is UploadLocationRequest{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (requestCreationTime != null) result += """requestCreationTime=$requestCreationTime"""
    if (isUserReportingDisabled != null) result +=
        """isUserReportingDisabled=$isUserReportingDisabled"""
    if (locationReportingRecord != null) result +=
        """locationReportingRecord=$locationReportingRecord"""
    if (clientEnvironment != null) result += """clientEnvironment=$clientEnvironment"""
    if (deviceLocationMessageList.isNotEmpty()) result +=
        """deviceLocationMessageList=$deviceLocationMessageList"""
    if (geofenceReportingConfig != null) result +=
        """geofenceReportingConfig=$geofenceReportingConfig"""
    if (shouldEnableGeofencingOptimization != null) result +=
        """shouldEnableGeofencingOptimization=$shouldEnableGeofencingOptimization"""
    if (uploadConfig != null) result += """uploadConfig=$uploadConfig"""
    return result.joinToString(prefix = "UploadLocationRequest{", separator = ", ", postfix = "}")
  }

  // The new value goes through the primary constructor, so the list passes through immutableCopyOf
  // again. Any argument left out keeps the current value, including the unknown bytes.
  public fun copy(
    requestCreationTime: Long? = this.requestCreationTime,
    isUserReportingDisabled: Boolean? = this.isUserReportingDisabled,
    locationReportingRecord: LocationReportingRecord? = this.locationReportingRecord,
    clientEnvironment: ClientEnvironment? = this.clientEnvironment,
    deviceLocationMessageList: List<DeviceLocationMessage> = this.deviceLocationMessageList,
    geofenceReportingConfig: GeofenceReportingConfig? = this.geofenceReportingConfig,
    shouldEnableGeofencingOptimization: Boolean? = this.shouldEnableGeofencingOptimization,
    uploadConfig: UploadConfig? = this.uploadConfig,
    unknownFields: ByteString = this.unknownFields,
  ): UploadLocationRequest = UploadLocationRequest(requestCreationTime, isUserReportingDisabled,
      locationReportingRecord, clientEnvironment, deviceLocationMessageList,
      geofenceReportingConfig, shouldEnableGeofencingOptimization, uploadConfig, unknownFields)

  // The properties are public JvmField vars, so Java code can assign them directly. That path
  // skips the null-element check in the deviceLocationMessageList setter; only the constructor's
  // immutableCopyOf still runs, at build time.
  public class Builder : Message.Builder<UploadLocationRequest, Builder>() {
    @JvmField
    public var requestCreationTime: Long? = null

    @JvmField
    public var isUserReportingDisabled: Boolean? = null

    @JvmField
    public var locationReportingRecord: LocationReportingRecord? = null

    @JvmField
    public var clientEnvironment: ClientEnvironment? = null

    @JvmField
    public var deviceLocationMessageList: List<DeviceLocationMessage> = emptyList()

    @JvmField
    public var geofenceReportingConfig: GeofenceReportingConfig? = null

    @JvmField
    public var shouldEnableGeofencingOptimization: Boolean? = null

    @JvmField
    public var uploadConfig: UploadConfig? = null

    public fun requestCreationTime(requestCreationTime: Long?): Builder = apply {
      this.requestCreationTime = requestCreationTime
    }

    public fun isUserReportingDisabled(isUserReportingDisabled: Boolean?): Builder = apply {
      this.isUserReportingDisabled = isUserReportingDisabled
    }

    public fun locationReportingRecord(locationReportingRecord: LocationReportingRecord?): Builder =
        apply {
      this.locationReportingRecord = locationReportingRecord
    }

    public fun clientEnvironment(clientEnvironment: ClientEnvironment?): Builder = apply {
      this.clientEnvironment = clientEnvironment
    }

    public fun deviceLocationMessageList(deviceLocationMessageList: List<DeviceLocationMessage>):
        Builder = apply {
      // The parameter type already excludes nulls in Kotlin; this check matters for lists that
      // come from Java, and it rejects them when they are set rather than later at build.
      checkElementsNotNull(deviceLocationMessageList)
      this.deviceLocationMessageList = deviceLocationMessageList
    }

    public fun geofenceReportingConfig(geofenceReportingConfig: GeofenceReportingConfig?): Builder =
        apply {
      this.geofenceReportingConfig = geofenceReportingConfig
    }

    public fun shouldEnableGeofencingOptimization(shouldEnableGeofencingOptimization: Boolean?):
        Builder = apply {
      this.shouldEnableGeofencingOptimization = shouldEnableGeofencingOptimization
    }

    public fun uploadConfig(uploadConfig: UploadConfig?): Builder = apply {
      this.uploadConfig = uploadConfig
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
    // in by newBuilder. build() can be called more than once, and each call yields a new message.
    public override fun build(): UploadLocationRequest = UploadLocationRequest(
      requestCreationTime = requestCreationTime,
      isUserReportingDisabled = isUserReportingDisabled,
      locationReportingRecord = locationReportingRecord,
      clientEnvironment = clientEnvironment,
      deviceLocationMessageList = deviceLocationMessageList,
      geofenceReportingConfig = geofenceReportingConfig,
      shouldEnableGeofencingOptimization = shouldEnableGeofencingOptimization,
      uploadConfig = uploadConfig,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadLocationRequest> = object :
        ProtoAdapter<UploadLocationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UploadLocationRequest::class,
      "type.googleapis.com/social.userlocation.frontend.UploadLocationRequest",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // This must add up exactly what encode writes. encodedSizeWithTag gives 0 for a null field,
      // so absent fields cost nothing. The repeated adapter counts a tag and length prefix for
      // every element.
      public override fun encodedSize(`value`: UploadLocationRequest): Int {
        var size = value.unknownFields.size
        size += INT64.encodedSizeWithTag(2, value.requestCreationTime)
        size += BOOL.encodedSizeWithTag(3, value.isUserReportingDisabled)
        size += LocationReportingRecord.ADAPTER.encodedSizeWithTag(4, value.locationReportingRecord)
        size += ClientEnvironment.ADAPTER.encodedSizeWithTag(5, value.clientEnvironment)
        size += DeviceLocationMessage.ADAPTER.asRepeated().encodedSizeWithTag(6,
            value.deviceLocationMessageList)
        size += GeofenceReportingConfig.ADAPTER.encodedSizeWithTag(7, value.geofenceReportingConfig)
        size += BOOL.encodedSizeWithTag(9, value.shouldEnableGeofencingOptimization)
        size += UploadConfig.ADAPTER.encodedSizeWithTag(10, value.uploadConfig)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: UploadLocationRequest): Unit {
        INT64.encodeWithTag(writer, 2, value.requestCreationTime)
        BOOL.encodeWithTag(writer, 3, value.isUserReportingDisabled)
        LocationReportingRecord.ADAPTER.encodeWithTag(writer, 4, value.locationReportingRecord)
        ClientEnvironment.ADAPTER.encodeWithTag(writer, 5, value.clientEnvironment)
        DeviceLocationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 6,
            value.deviceLocationMessageList)
        GeofenceReportingConfig.ADAPTER.encodeWithTag(writer, 7, value.geofenceReportingConfig)
        BOOL.encodeWithTag(writer, 9, value.shouldEnableGeofencingOptimization)
        UploadConfig.ADAPTER.encodeWithTag(writer, 10, value.uploadConfig)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the calls run in exactly
      // the reverse order of the forward encode. The unknown bytes are written first here, yet
      // they still end up last in the output. Reordering any line would make the two encoders
      // disagree.
      public override fun encode(writer: ReverseProtoWriter, `value`: UploadLocationRequest): Unit {
        writer.writeBytes(value.unknownFields)
        UploadConfig.ADAPTER.encodeWithTag(writer, 10, value.uploadConfig)
        BOOL.encodeWithTag(writer, 9, value.shouldEnableGeofencingOptimization)
        GeofenceReportingConfig.ADAPTER.encodeWithTag(writer, 7, value.geofenceReportingConfig)
        DeviceLocationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 6,
            value.deviceLocationMessageList)
        ClientEnvironment.ADAPTER.encodeWithTag(writer, 5, value.clientEnvironment)
        LocationReportingRecord.ADAPTER.encodeWithTag(writer, 4, value.locationReportingRecord)
        BOOL.encodeWithTag(writer, 3, value.isUserReportingDisabled)
        INT64.encodeWithTag(writer, 2, value.requestCreationTime)
      }

      // forEachTag calls the block once for each field until the message ends, and returns the
      // bytes kept by readUnknownField. If a non-repeated tag appears more than once, the last
      // value wins. Any tag not listed, such as 1 or 8, goes to the unknown bytes instead of
      // failing.
      public override fun decode(reader: ProtoReader): UploadLocationRequest {
        var requestCreationTime: Long? = null
        var isUserReportingDisabled: Boolean? = null
        var locationReportingRecord: LocationReportingRecord? = null
        var clientEnvironment: ClientEnvironment? = null
        val deviceLocationMessageList = mutableListOf<DeviceLocationMessage>()
        var geofenceReportingConfig: GeofenceReportingConfig? = null
        var shouldEnableGeofencingOptimization: Boolean? = null
        var uploadConfig: UploadConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> requestCreationTime = INT64.decode(reader)
            3 -> isUserReportingDisabled = BOOL.decode(reader)
            4 -> locationReportingRecord = LocationReportingRecord.ADAPTER.decode(reader)
            5 -> clientEnvironment = ClientEnvironment.ADAPTER.decode(reader)
            // Each tag-6 record adds one element, so occurrences spread between other fields keep
            // the order in which they arrived.
            6 -> deviceLocationMessageList.add(DeviceLocationMessage.ADAPTER.decode(reader))
            7 -> geofenceReportingConfig = GeofenceReportingConfig.ADAPTER.decode(reader)
            9 -> shouldEnableGeofencingOptimization = BOOL.decode(reader)
            10 -> uploadConfig = UploadConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable local list is passed to the constructor, which stores it only through
        // immutableCopyOf.
        return UploadLocationRequest(
          requestCreationTime = requestCreationTime,
          isUserReportingDisabled = isUserReportingDisabled,
          locationReportingRecord = locationReportingRecord,
          clientEnvironment = clientEnvironment,
          deviceLocationMessageList = deviceLocationMessageList,
          geofenceReportingConfig = geofenceReportingConfig,
          shouldEnableGeofencingOptimization = shouldEnableGeofencingOptimization,
          uploadConfig = uploadConfig,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements are redacted by their own adapters, and a null stays
      // null. The unknown bytes are dropped. requestCreationTime and the two Boolean fields are
      // kept unchanged, because copy falls back to their current values.
      public override fun redact(`value`: UploadLocationRequest): UploadLocationRequest =
          value.copy(
        locationReportingRecord = value.locationReportingRecord?.let(LocationReportingRecord.ADAPTER::redact),
        clientEnvironment = value.clientEnvironment?.let(ClientEnvironment.ADAPTER::redact),
        deviceLocationMessageList =
            value.deviceLocationMessageList.redactElements(DeviceLocationMessage.ADAPTER),
        geofenceReportingConfig = value.geofenceReportingConfig?.let(GeofenceReportingConfig.ADAPTER::redact),
        uploadConfig = value.uploadConfig?.let(UploadConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * For example, UploadLocationRequest.build { requestCreationTime = 1L } runs the block on a
     * fresh Builder and then builds it. Fields the block does not set stay null or empty.
     */
    public fun build(body: Builder.() -> Unit): UploadLocationRequest = Builder().apply(body).build()
  }
}

/*
 * Defines a protobuf message record for a device location report, with an optional timestamp,
 * point, accuracy, battery info, wearable status code and place candidate identifier, plus a
 * repeated list under tag 5. Instances are immutable; the nested Builder collects values field by
 * field and build() turns them into a record. The companion ADAPTER converts between records and
 * wire bytes: encodedSize, the two encode overloads and decode all use the same tag numbers. Tags
 * the decoder does not map, including 6, are kept in unknownFields and written back out on encode,
 * so unmapped data survives a round trip.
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

/**
 * Every scalar and nested field is nullable and defaults to null, meaning the field was absent
 * rather than zero; the list defaults to empty. The schemaIndex values run 0 to 6 in declaration
 * order, while tags skip 6, so tag 7 has index 5 and tag 8 has index 6.
 */
class DeviceLocationRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  val eventTimestampMillis: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "social.userlocation.frontend.GeoPoint#ADAPTER",
    schemaIndex = 1,
  )
  val geoPoint: GeoPoint? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    schemaIndex = 2,
  )
  val accuracy: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "social.userlocation.frontend.BatteryInfo#ADAPTER",
    schemaIndex = 3,
  )
  val batteryInfo: BatteryInfo? = null,
  unKnownMessage5: List<UnknownIntMessage> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "social.userlocation.frontend.WearableStatusCode#ADAPTER",
    schemaIndex = 5,
  )
  val wearableStatusCode: WearableStatusCode? = null,
  @field:WireField(
    tag = 8,
    adapter = "social.userlocation.frontend.PlaceCandidateIdentifier#ADAPTER",
    schemaIndex = 6,
  )
  val placeCandidateIdentifier: PlaceCandidateIdentifier? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceLocationRecord, DeviceLocationRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * This annotation sits on the property rather than on the constructor parameter, because the
   * parameter is only an input that the property copies.
   */
  @WireField(
    tag = 5,
    adapter = "social.userlocation.frontend.UnknownIntMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Stores an immutable copy of the list, so later changes to the caller's list do not show up in
   * this record.
   */
  public val unKnownMessage5: List<UnknownIntMessage> = immutableCopyOf("unKnownMessage5", unKnownMessage5)

  /**
   * Copies every field and the unknown fields, so calling build() straight away gives a record
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventTimestampMillis = eventTimestampMillis
    builder.geoPoint = geoPoint
    builder.accuracy = accuracy
    builder.batteryInfo = batteryInfo
    builder.unKnownMessage5 = unKnownMessage5
    builder.wearableStatusCode = wearableStatusCode
    builder.placeCandidateIdentifier = placeCandidateIdentifier
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields are compared first, so two records with the same known fields but different
   * leftover bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceLocationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (eventTimestampMillis != other.eventTimestampMillis) return false
    if (geoPoint != other.geoPoint) return false
    if (accuracy != other.accuracy) return false
    if (batteryInfo != other.batteryInfo) return false
    if (unKnownMessage5 != other.unKnownMessage5) return false
    if (wearableStatusCode != other.wearableStatusCode) return false
    if (placeCandidateIdentifier != other.placeCandidateIdentifier) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means it has not been computed
   * yet. If the real hash happens to be 0, it is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, using 0 for null. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (eventTimestampMillis?.hashCode() ?: 0)
      result = result * 37 + (geoPoint?.hashCode() ?: 0)
      result = result * 37 + (accuracy?.hashCode() ?: 0)
      result = result * 37 + (batteryInfo?.hashCode() ?: 0)
      result = result * 37 + unKnownMessage5.hashCode()
      result = result * 37 + (wearableStatusCode?.hashCode() ?: 0)
      result = result * 37 + (placeCandidateIdentifier?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set appear, so an empty record prints as DeviceLocationRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (eventTimestampMillis != null) result += """eventTimestampMillis=$eventTimestampMillis"""
    if (geoPoint != null) result += """geoPoint=$geoPoint"""
    if (accuracy != null) result += """accuracy=$accuracy"""
    if (batteryInfo != null) result += """batteryInfo=$batteryInfo"""
    if (unKnownMessage5.isNotEmpty()) result += """unKnownMessage5=$unKnownMessage5"""
    if (wearableStatusCode != null) result += """wearableStatusCode=$wearableStatusCode"""
    if (placeCandidateIdentifier != null) result +=
        """placeCandidateIdentifier=$placeCandidateIdentifier"""
    return result.joinToString(prefix = "DeviceLocationRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields. redact relies on this
   * to replace only the fields it names.
   */
  fun copy(
    eventTimestampMillis: Long? = this.eventTimestampMillis,
    geoPoint: GeoPoint? = this.geoPoint,
    accuracy: Double? = this.accuracy,
    batteryInfo: BatteryInfo? = this.batteryInfo,
    unKnownMessage5: List<UnknownIntMessage> = this.unKnownMessage5,
    wearableStatusCode: WearableStatusCode? = this.wearableStatusCode,
    placeCandidateIdentifier: PlaceCandidateIdentifier? = this.placeCandidateIdentifier,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceLocationRecord = DeviceLocationRecord(
    eventTimestampMillis = eventTimestampMillis,
    geoPoint = geoPoint,
    accuracy = accuracy,
    batteryInfo = batteryInfo,
    unKnownMessage5 = unKnownMessage5,
    wearableStatusCode = wearableStatusCode,
    placeCandidateIdentifier = placeCandidateIdentifier,
    unknownFields = unknownFields
  )

  class Builder : Message.Builder<DeviceLocationRecord, Builder>() {
    @JvmField
    var eventTimestampMillis: Long? = null

    @JvmField
    var geoPoint: GeoPoint? = null

    @JvmField
    var accuracy: Double? = null

    @JvmField
    var batteryInfo: BatteryInfo? = null

    @JvmField
    var unKnownMessage5: List<UnknownIntMessage> = emptyList()

    @JvmField
    var wearableStatusCode: WearableStatusCode? = null

    @JvmField
    var placeCandidateIdentifier: PlaceCandidateIdentifier? = null

    // Each setter returns this, so calls can be chained before build().
    fun eventTimestampMillis(eventTimestampMillis: Long?): Builder {
      this.eventTimestampMillis = eventTimestampMillis
      return this
    }

    fun geoPoint(geoPoint: GeoPoint?): Builder {
      this.geoPoint = geoPoint
      return this
    }

    fun accuracy(accuracy: Double?): Builder {
      this.accuracy = accuracy
      return this
    }

    fun batteryInfo(batteryInfo: BatteryInfo?): Builder {
      this.batteryInfo = batteryInfo
      return this
    }

    // Rejects a list that contains a null element before storing it. The list is stored as given,
    // and the record's constructor makes the copy later.
    fun unKnownMessage5(unKnownMessage5: List<UnknownIntMessage>): Builder {
      checkElementsNotNull(unKnownMessage5)
      this.unKnownMessage5 = unKnownMessage5
      return this
    }

    fun wearableStatusCode(wearableStatusCode: WearableStatusCode?): Builder {
      this.wearableStatusCode = wearableStatusCode
      return this
    }

    fun placeCandidateIdentifier(placeCandidateIdentifier: PlaceCandidateIdentifier?): Builder {
      this.placeCandidateIdentifier = placeCandidateIdentifier
      return this
    }

    // buildUnknownFields() gathers whatever was passed to addUnknownFields, for example by
    // newBuilder, so those bytes carry over into the new record.
    override fun build(): DeviceLocationRecord = DeviceLocationRecord(
      eventTimestampMillis = eventTimestampMillis,
      geoPoint = geoPoint,
      accuracy = accuracy,
      batteryInfo = batteryInfo,
      unKnownMessage5 = unKnownMessage5,
      wearableStatusCode = wearableStatusCode,
      placeCandidateIdentifier = placeCandidateIdentifier,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter declares LENGTH_DELIMITED encoding, so when a record is nested inside another
     * message it is written as a length prefix followed by its bytes. It also declares proto2
     * syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceLocationRecord> = object :
        ProtoAdapter<DeviceLocationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceLocationRecord::class, 
      "type.googleapis.com/social.userlocation.frontend.DeviceLocationRecord", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Adds the size of each field together with its tag; a field that is null or an empty list
      // contributes 0. The result must match what encode writes, because the byte count of an
      // embedded message is written ahead of its bytes.
      override fun encodedSize(`value`: DeviceLocationRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.eventTimestampMillis)
        size += GeoPoint.ADAPTER.encodedSizeWithTag(2, value.geoPoint)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.accuracy)
        size += BatteryInfo.ADAPTER.encodedSizeWithTag(4, value.batteryInfo)
        size += UnknownIntMessage.ADAPTER.asRepeated().encodedSizeWithTag(5, value.unKnownMessage5)
        size += WearableStatusCode.ADAPTER.encodedSizeWithTag(7, value.wearableStatusCode)
        size += PlaceCandidateIdentifier.ADAPTER.encodedSizeWithTag(8, value.placeCandidateIdentifier)
        return size
      }

      // Writes fields in ascending tag order and puts the raw unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: DeviceLocationRecord) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.eventTimestampMillis)
        GeoPoint.ADAPTER.encodeWithTag(writer, 2, value.geoPoint)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
        BatteryInfo.ADAPTER.encodeWithTag(writer, 4, value.batteryInfo)
        UnknownIntMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.unKnownMessage5)
        WearableStatusCode.ADAPTER.encodeWithTag(writer, 7, value.wearableStatusCode)
        PlaceCandidateIdentifier.ADAPTER.encodeWithTag(writer, 8, value.placeCandidateIdentifier)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the start, so fields are written
      // here in the opposite order. The finished bytes then match the forward encoder: tag 1 first
      // and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceLocationRecord) {
        writer.writeBytes(value.unknownFields)
        PlaceCandidateIdentifier.ADAPTER.encodeWithTag(writer, 8, value.placeCandidateIdentifier)
        WearableStatusCode.ADAPTER.encodeWithTag(writer, 7, value.wearableStatusCode)
        UnknownIntMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.unKnownMessage5)
        BatteryInfo.ADAPTER.encodeWithTag(writer, 4, value.batteryInfo)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
        GeoPoint.ADAPTER.encodeWithTag(writer, 2, value.geoPoint)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.eventTimestampMillis)
      }

      // Locals start at null or empty, so any tag missing from the input leaves that field absent
      // in the result.
      override fun decode(reader: ProtoReader): DeviceLocationRecord {
        var eventTimestampMillis: Long? = null
        var geoPoint: GeoPoint? = null
        var accuracy: Double? = null
        var batteryInfo: BatteryInfo? = null
        val unKnownMessage5 = mutableListOf<UnknownIntMessage>()
        var wearableStatusCode: WearableStatusCode? = null
        var placeCandidateIdentifier: PlaceCandidateIdentifier? = null
        // forEachTag reads every tag up to the end of this message and returns the bytes collected
        // by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a single-valued tag that appears more than once, the last value read replaces
            // the earlier ones.
            1 -> eventTimestampMillis = ProtoAdapter.INT64.decode(reader)
            2 -> geoPoint = GeoPoint.ADAPTER.decode(reader)
            3 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
            4 -> batteryInfo = BatteryInfo.ADAPTER.decode(reader)
            // Each occurrence of tag 5 appends one element. For example, three tag-5 entries in
            // the input give a list of three in their original order.
            5 -> unKnownMessage5.add(UnknownIntMessage.ADAPTER.decode(reader))
            7 -> wearableStatusCode = WearableStatusCode.ADAPTER.decode(reader)
            // Tag 6 and any other unmapped tag fall through to the else branch, which keeps the
            // field's raw bytes for re-encoding.
            8 -> placeCandidateIdentifier = PlaceCandidateIdentifier.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceLocationRecord(
          eventTimestampMillis = eventTimestampMillis,
          geoPoint = geoPoint,
          accuracy = accuracy,
          batteryInfo = batteryInfo,
          unKnownMessage5 = unKnownMessage5,
          wearableStatusCode = wearableStatusCode,
          placeCandidateIdentifier = placeCandidateIdentifier,
          unknownFields = unknownFields
        )
      }

      // Nested messages are replaced by whatever their own adapters' redact returns, and list
      // elements are redacted one by one. eventTimestampMillis and accuracy are copied unchanged.
      // Unknown bytes are dropped entirely.
      override fun redact(`value`: DeviceLocationRecord): DeviceLocationRecord = value.copy(
        geoPoint = value.geoPoint?.let(GeoPoint.ADAPTER::redact),
        batteryInfo = value.batteryInfo?.let(BatteryInfo.ADAPTER::redact),
        unKnownMessage5 = value.unKnownMessage5.redactElements(UnknownIntMessage.ADAPTER),
        wearableStatusCode = value.wearableStatusCode?.let(WearableStatusCode.ADAPTER::redact),
        placeCandidateIdentifier =
            value.placeCandidateIdentifier?.let(PlaceCandidateIdentifier.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets a fixed version id for Java serialization of records.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers fill a fresh Builder inside a lambda, for example build { accuracy = 5.0 }, and
     * get the finished record back.
     */
    fun build(body: Builder.() -> Unit): DeviceLocationRecord {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

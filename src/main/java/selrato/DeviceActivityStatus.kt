/*
 * Holds one device's id, last activity time in seconds, connectivity status and optional
 * last-update timestamp as an immutable proto3 message, and converts it to and from protobuf bytes
 * with Wire. Changes go through copy or through Builder, whose build() gathers the same four
 * fields plus any buffered unknown fields. The companion ADAPTER does the sizing, encoding,
 * decoding and redaction. It skips every field that holds its proto3 default, so encodedSize and
 * both encode methods must test the same conditions. Unknown fields read during decode are kept
 * and written back out with the message.
 */
package selrato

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

public class DeviceActivityStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 0,
  )
  public val device_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastActivityTimeSec",
    schemaIndex = 1,
  )
  public val last_activity_time_sec: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "selrato.ConnectivityStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectivityStatus",
    schemaIndex = 2,
  )
  public val connectivity_status: ConnectivityStatus = ConnectivityStatus.UNKNOWN_CONNECTIVITY,
  @field:WireField(
    tag = 4,
    adapter = "selrato.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastUpdateTime",
    schemaIndex = 3,
  )
  public val last_update_time: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceActivityStatus, DeviceActivityStatus.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes, so calling build() on the result without
   * changes gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_id = device_id
    builder.last_activity_time_sec = last_activity_time_sec
    builder.connectivity_status = connectivity_status
    builder.last_update_time = last_update_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same four fields but different
   * preserved unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceActivityStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (last_activity_time_sec != other.last_activity_time_sec) return false
    if (connectivity_status != other.connectivity_status) return false
    if (last_update_time != other.last_update_time) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means not yet computed, so a message
   * whose hash happens to come out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + last_activity_time_sec.hashCode()
      result = result * 37 + connectivity_status.hashCode()
      // A null timestamp adds 0 here, matching how equals treats two null timestamps as equal.
      result = result * 37 + (last_update_time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are never printed, and the timestamp is left out when null; for example, an
   * all-default message prints DeviceActivityStatus{device_id=, last_activity_time_sec=0,
   * connectivity_status=UNKNOWN_CONNECTIVITY}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_id=${sanitize(device_id)}"""
    result += """last_activity_time_sec=$last_activity_time_sec"""
    result += """connectivity_status=$connectivity_status"""
    if (last_update_time != null) result += """last_update_time=$last_update_time"""
    return result.joinToString(prefix = "DeviceActivityStatus{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless it is passed, so a copy re-encodes any unrecognised data
   * it was decoded with.
   */
  public fun copy(
    device_id: String = this.device_id,
    last_activity_time_sec: Long = this.last_activity_time_sec,
    connectivity_status: ConnectivityStatus = this.connectivity_status,
    last_update_time: Timestamp? = this.last_update_time,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceActivityStatus = DeviceActivityStatus(device_id, last_activity_time_sec,
      connectivity_status, last_update_time, unknownFields)

  /**
   * The fields start at the same proto3 defaults as the constructor, so an untouched Builder
   * builds a message equal to DeviceActivityStatus().
   */
  public class Builder : Message.Builder<DeviceActivityStatus, Builder>() {
    @JvmField
    public var device_id: String = ""

    @JvmField
    public var last_activity_time_sec: Long = 0L

    @JvmField
    public var connectivity_status: ConnectivityStatus = ConnectivityStatus.UNKNOWN_CONNECTIVITY

    @JvmField
    public var last_update_time: Timestamp? = null

    public fun device_id(device_id: String): Builder {
      this.device_id = device_id
      return this
    }

    public fun last_activity_time_sec(last_activity_time_sec: Long): Builder {
      this.last_activity_time_sec = last_activity_time_sec
      return this
    }

    public fun connectivity_status(connectivity_status: ConnectivityStatus): Builder {
      this.connectivity_status = connectivity_status
      return this
    }

    public fun last_update_time(last_update_time: Timestamp?): Builder {
      this.last_update_time = last_update_time
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields collected, for example the bytes copied
    // in by newBuilder.
    public override fun build(): DeviceActivityStatus = DeviceActivityStatus(device_id,
        last_activity_time_sec, connectivity_status, last_update_time, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceActivityStatus> = object :
        ProtoAdapter<DeviceActivityStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceActivityStatus::class, 
      "type.googleapis.com/selrato.DeviceActivityStatus", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // Only non-default fields are counted. For example, device_id "ab" with everything else at
      // default gives 1 key byte, 1 length byte and 2 data bytes, which is 4 plus the size of the
      // unknown bytes.
      public override fun encodedSize(value: DeviceActivityStatus): Int {
        var size = value.unknownFields.size
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        // A negative value still counts as non-default, and as an int64 varint it takes 10 bytes.
        if (value.last_activity_time_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.last_activity_time_sec)
        if (value.connectivity_status != ConnectivityStatus.UNKNOWN_CONNECTIVITY) size +=
            ConnectivityStatus.ADAPTER.encodedSizeWithTag(3, value.connectivity_status)
        if (value.last_update_time != null) size += Timestamp.ADAPTER.encodedSizeWithTag(4,
            value.last_update_time)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes are written after
      // them.
      public override fun encode(writer: ProtoWriter, value: DeviceActivityStatus) {
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        if (value.last_activity_time_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.last_activity_time_sec)
        if (value.connectivity_status != ConnectivityStatus.UNKNOWN_CONNECTIVITY)
            ConnectivityStatus.ADAPTER.encodeWithTag(writer, 3, value.connectivity_status)
        if (value.last_update_time != null) Timestamp.ADAPTER.encodeWithTag(writer, 4,
            value.last_update_time)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from back to front, so the steps here run in the
      // opposite order to the forward encode, and the finished bytes come out in the same layout.
      public override fun encode(writer: ReverseProtoWriter, value: DeviceActivityStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.last_update_time != null) Timestamp.ADAPTER.encodeWithTag(writer, 4,
            value.last_update_time)
        if (value.connectivity_status != ConnectivityStatus.UNKNOWN_CONNECTIVITY)
            ConnectivityStatus.ADAPTER.encodeWithTag(writer, 3, value.connectivity_status)
        if (value.last_activity_time_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.last_activity_time_sec)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
      }

      // The locals start at the defaults, so a field missing from the input keeps its default.
      // When a tag repeats, each decode overwrites the local, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): DeviceActivityStatus {
        var device_id: String = ""
        var last_activity_time_sec: Long = 0L
        var connectivity_status: ConnectivityStatus = ConnectivityStatus.UNKNOWN_CONNECTIVITY
        var last_update_time: Timestamp? = null
        val unknownFields =
            reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> last_activity_time_sec = ProtoAdapter.INT64.decode(reader)
            // An enum number this adapter does not recognise does not fail the decode. It is kept
            // as a varint unknown field, and connectivity_status keeps whatever value it held
            // before.
            3 -> try {
              connectivity_status = ConnectivityStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 4 replaces the earlier Timestamp instead of merging into it.
            4 -> last_update_time = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns the unknown fields gathered by readUnknownField and addUnknownField
        // during the loop.
        return DeviceActivityStatus(
          device_id = device_id,
          last_activity_time_sec = last_activity_time_sec,
          connectivity_status = connectivity_status,
          last_update_time = last_update_time,
          unknownFields = unknownFields
        )
      }

      // Only the timestamp is passed to its adapter's redact, and unknown bytes are dropped. The
      // other three fields are returned unchanged.
      public override fun redact(value: DeviceActivityStatus): DeviceActivityStatus =
          value.copy(
        last_update_time = value.last_update_time?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers write build { device_id = "x" }, which applies the block to a new
     * Builder and then calls build().
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): DeviceActivityStatus = Builder().apply(body).build()
  }
}

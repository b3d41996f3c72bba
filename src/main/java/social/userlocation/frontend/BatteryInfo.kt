/*
 * Holds an optional charging flag and battery percentage as an immutable proto2 message, which the
 * companion ADAPTER writes as fields 1 and 2 and reads back. Instances come from the constructor,
 * the mutable Builder or the build lambda. newBuilder and copy carry the values back the other
 * way, including the kept bytes of tags this class does not recognise.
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
import java.io.IOException

/**
 * Nullable fields let an absent value differ from false or 0. unknownFields keeps tags this class
 * does not recognise, so they survive decoding and re-encoding.
 */
public class BatteryInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  @JvmField
  public val isCharging: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  @JvmField
  public val batteryLevelPercent: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryInfo, BatteryInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.isCharging = isCharging
    builder.batteryLevelPercent = batteryLevelPercent
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryInfo) return false
    // Two messages with the same known values but different unknown bytes are still unequal.
    if (unknownFields != other.unknownFields) return false
    if (isCharging != other.isCharging) return false
    if (batteryLevelPercent != other.batteryLevelPercent) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. For example,
    // with isCharging true (Boolean hash 1231) and level 80, the result is u*37*37 + 1231*37 + 80
    // = u*1369 + 45627, where u is the hash of the unknown bytes.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (isCharging?.hashCode() ?: 0)
      result = result * 37 + (batteryLevelPercent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an empty message prints as BatteryInfo{}. Unknown bytes are
    // never shown.
    if (isCharging != null) result += """isCharging=$isCharging"""
    if (batteryLevelPercent != null) result += """batteryLevelPercent=$batteryLevelPercent"""
    return result.joinToString(prefix = "BatteryInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    isCharging: Boolean? = this.isCharging,
    batteryLevelPercent: Int? = this.batteryLevelPercent,
    unknownFields: ByteString = this.unknownFields,
  ): BatteryInfo =
      BatteryInfo(isCharging, batteryLevelPercent, unknownFields)

  public class Builder : Message.Builder<BatteryInfo, Builder>() {
    @JvmField
    public var isCharging: Boolean? = null

    @JvmField
    public var batteryLevelPercent: Int? = null

    public fun isCharging(isCharging: Boolean?): Builder {
      this.isCharging = isCharging
      return this
    }

    public fun batteryLevelPercent(batteryLevelPercent: Int?): Builder {
      this.batteryLevelPercent = batteryLevelPercent
      return this
    }

    override fun build(): BatteryInfo = BatteryInfo(
      isCharging = isCharging,
      batteryLevelPercent = batteryLevelPercent,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatteryInfo> = object :
        ProtoAdapter<BatteryInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryInfo::class, 
      "type.googleapis.com/social.userlocation.frontend.BatteryInfo", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Null fields add nothing. For example, isCharging true takes 2 bytes (tag plus value) and
      // level 80 takes 2 bytes (tag plus a one-byte varint), giving 4 plus the unknown bytes. A
      // negative level needs a 10-byte varint.
      override fun encodedSize(value: BatteryInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isCharging)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.batteryLevelPercent)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BatteryInfo) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isCharging)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batteryLevelPercent)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so these steps run in the opposite order
      // to the forward encode. This gives the same layout: field 1, then field 2, then the unknown
      // bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: BatteryInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batteryLevelPercent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isCharging)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BatteryInfo {
        var isCharging: Boolean? = null
        var batteryLevelPercent: Int? = null
        // A repeated tag overwrites the earlier value, and fields never seen stay null. Any other
        // tag is read as unknown, and forEachTag returns those as the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isCharging = ProtoAdapter.BOOL.decode(reader)
            2 -> batteryLevelPercent = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryInfo(
          isCharging = isCharging,
          batteryLevelPercent = batteryLevelPercent,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped.
      override fun redact(value: BatteryInfo): BatteryInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): BatteryInfo {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

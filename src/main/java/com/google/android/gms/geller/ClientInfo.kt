/*
 * Models a proto2 message whose only known field is an optional DeviceInfo under tag 6, along with
 * the Wire adapter that serialises it. ADAPTER.decode scans the tags, decoding tag 6 into
 * deviceInfo and saving everything else as unknownFields. The encoders emit deviceInfo and then
 * the saved bytes, so unrecognised data is kept across a round trip. Fields are read-only, so a
 * changed instance comes from newBuilder, copy or the companion build block.
 */
package com.google.android.gms.geller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

class ClientInfo(
  @field:WireField(
    tag = 6,
    adapter = "com.google.android.gms.geller.DeviceInfo#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val deviceInfo: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.deviceInfo = deviceInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (deviceInfo != other.deviceInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed. A null deviceInfo
    // contributes 0, so the result is then just the unknownFields hash multiplied by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deviceInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (deviceInfo != null) result += """deviceInfo=$deviceInfo"""
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  fun copy(deviceInfo: DeviceInfo? = this.deviceInfo, unknownFields: ByteString =
      this.unknownFields): ClientInfo = ClientInfo(deviceInfo, unknownFields)

  class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    var deviceInfo: DeviceInfo? = null

    fun deviceInfo(deviceInfo: DeviceInfo?): Builder {
      this.deviceInfo = deviceInfo
      return this
    }

    override fun build(): ClientInfo = ClientInfo(deviceInfo, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/geller.oneplatform.ClientInfo", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: ClientInfo): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts nothing for a null deviceInfo, so a ClientInfo with no fields
        // set sizes to just its unknown bytes.
        size += DeviceInfo.ADAPTER.encodedSizeWithTag(6, value.deviceInfo)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ClientInfo) {
        DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.deviceInfo)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
        // The reverse writer builds output back to front, so the unknown bytes written first end
        // up after the tag-6 field, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.deviceInfo)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ClientInfo {
        var deviceInfo: DeviceInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 6 appears more than once, the last decoded value replaces the earlier ones
            // instead of merging with them.
            6 -> deviceInfo = DeviceInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientInfo(
          deviceInfo = deviceInfo,
          unknownFields = unknownFields
        )
      }

      // A present DeviceInfo is redacted through its own adapter while null stays null, and
      // unknownFields is cleared because it cannot be inspected.
      override fun redact(value: ClientInfo): ClientInfo = value.copy(
        deviceInfo = value.deviceInfo?.let(DeviceInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): ClientInfo {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

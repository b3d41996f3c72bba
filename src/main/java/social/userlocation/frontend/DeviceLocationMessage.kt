/*
 * Represents a proto2 message that holds one optional DeviceLocationRecord under field tag 1 and
 * keeps any unrecognised wire bytes as unknown fields. The message is immutable: changes go
 * through newBuilder or copy, and Builder.build returns a new instance. ADAPTER converts instances
 * to and from the wire format, sizes them and produces redacted copies. Whenever the record is
 * present, every step hands it to DeviceLocationRecord.ADAPTER.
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

class DeviceLocationMessage(
  deviceLocationRecord: DeviceLocationRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceLocationMessage, DeviceLocationMessage.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "social.userlocation.frontend.DeviceLocationRecord#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  val deviceLocationRecord: DeviceLocationRecord? = deviceLocationRecord

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.deviceLocationRecord = deviceLocationRecord
    // Carrying the unknown bytes over keeps them in a rebuilt message, so fields this code does
    // not recognise survive a round trip.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceLocationMessage) return false
    // Unknown fields count toward equality, so two messages with equal records but different
    // leftover bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deviceLocationRecord != other.deviceLocationRecord) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value is reused, and 0 means not yet computed, so a message whose hash really is
    // 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deviceLocationRecord?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null record is left out, so an empty message prints as DeviceLocationMessage{}.
    if (deviceLocationRecord != null) result += """deviceLocationRecord=$deviceLocationRecord"""
    return result.joinToString(prefix = "DeviceLocationMessage{", separator = ", ", postfix = "}")
  }

  fun copy(deviceLocationRecord: DeviceLocationRecord? = this.deviceLocationRecord,
      unknownFields: ByteString = this.unknownFields): DeviceLocationMessage =
      DeviceLocationMessage(deviceLocationRecord, unknownFields)

  class Builder : Message.Builder<DeviceLocationMessage, Builder>() {
    @JvmField
    var deviceLocationRecord: DeviceLocationRecord? = null

    fun deviceLocationRecord(deviceLocationRecord: DeviceLocationRecord?): Builder {
      this.deviceLocationRecord = deviceLocationRecord
      return this
    }

    override fun build(): DeviceLocationMessage = DeviceLocationMessage(
      deviceLocationRecord = deviceLocationRecord,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceLocationMessage> = object :
        ProtoAdapter<DeviceLocationMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceLocationMessage::class, 
      "type.googleapis.com/social.userlocation.frontend.DeviceLocationMessage", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(value: DeviceLocationMessage): Int {
        var size = value.unknownFields.size
        // When the record is null, this adds nothing, so an empty message is sized from its
        // unknown bytes alone.
        size += DeviceLocationRecord.ADAPTER.encodedSizeWithTag(1, value.deviceLocationRecord)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceLocationMessage) {
        DeviceLocationRecord.ADAPTER.encodeWithTag(writer, 1, value.deviceLocationRecord)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the unknown fields are written first
      // in order to end up after field 1, as the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: DeviceLocationMessage) {
        writer.writeBytes(value.unknownFields)
        DeviceLocationRecord.ADAPTER.encodeWithTag(writer, 1, value.deviceLocationRecord)
      }

      override fun decode(reader: ProtoReader): DeviceLocationMessage {
        var deviceLocationRecord: DeviceLocationRecord? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later record replaces the earlier one.
            1 -> deviceLocationRecord = DeviceLocationRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceLocationMessage(
          deviceLocationRecord = deviceLocationRecord,
          unknownFields = unknownFields
        )
      }

      // Redaction removes all unknown bytes and redacts a present record through its own adapter.
      override fun redact(value: DeviceLocationMessage): DeviceLocationMessage = value.copy(
        deviceLocationRecord = value.deviceLocationRecord?.let(DeviceLocationRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    fun build(body: Builder.() -> Unit): DeviceLocationMessage = Builder().apply(body).build()
  }
}

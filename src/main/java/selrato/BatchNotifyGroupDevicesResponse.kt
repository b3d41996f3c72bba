/*
 * A message with no declared fields: its only content is whatever unrecognized field bytes arrive
 * on the wire. The companion ADAPTER decodes every tag into that byte string and writes it back
 * unchanged. Equality, hashing, copy and the Builder all carry just that string, and redaction
 * yields an empty instance.
 */
package selrato

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BatchNotifyGroupDevicesResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchNotifyGroupDevicesResponse, BatchNotifyGroupDevicesResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the unknown bytes, so rebuilding gives an equal message with the same
   * encoding.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchNotifyGroupDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached. It is computed from the unknown bytes alone, so two instances with
   * equal bytes hash the same.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are never printed, so every instance renders as the same text.
   */
  override fun toString(): String = "BatchNotifyGroupDevicesResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): BatchNotifyGroupDevicesResponse =
      BatchNotifyGroupDevicesResponse(unknownFields)

  class Builder : Message.Builder<BatchNotifyGroupDevicesResponse, Builder>() {
    override fun build(): BatchNotifyGroupDevicesResponse =
        BatchNotifyGroupDevicesResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchNotifyGroupDevicesResponse> = object :
        ProtoAdapter<BatchNotifyGroupDevicesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchNotifyGroupDevicesResponse::class, 
      "type.googleapis.com/selrato.BatchNotifyGroupDevicesResponse", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      override fun encodedSize(value: BatchNotifyGroupDevicesResponse): Int {
        // The size is exactly the unknown byte count, so an instance decoded from an empty buffer
        // encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchNotifyGroupDevicesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatchNotifyGroupDevicesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, up to the -1 that nextTag returns at the message end, goes through
      // readUnknownField, so unfamiliar fields survive a decode and re-encode round trip.
      override fun decode(reader: ProtoReader): BatchNotifyGroupDevicesResponse {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchNotifyGroupDevicesResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      override fun redact(value: BatchNotifyGroupDevicesResponse): BatchNotifyGroupDevicesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(block: Builder.() -> Unit): BatchNotifyGroupDevicesResponse =
        Builder().apply(block).build()
  }
}

/*
 * Models a proto2 message that declares no fields, so every field it meets while decoding is kept
 * as raw unknown-field bytes and written back unchanged on encode. The companion ADAPTER sizes,
 * encodes, decodes and redacts it, while newBuilder and Builder.build carry those bytes across a
 * builder round trip.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class RemoveSharesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveSharesRequest, RemoveSharesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes into a fresh builder so that build() returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * With no declared fields, two instances are equal exactly when their unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveSharesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "RemoveSharesRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields):
      RemoveSharesRequest = RemoveSharesRequest(unknownFields)

  class Builder :
      Message.Builder<RemoveSharesRequest, Builder>() {
    override fun build(): RemoveSharesRequest = RemoveSharesRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveSharesRequest> = object :
        ProtoAdapter<RemoveSharesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveSharesRequest::class, 
      "type.googleapis.com/social.userlocation.frontend.RemoveSharesRequest", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // The size is just the unknown byte count: a message that decoded a single 3-byte field
      // reports 3, and an empty one reports 0.
      override fun encodedSize(`value`: RemoveSharesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RemoveSharesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RemoveSharesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RemoveSharesRequest {
        // Every tag goes to readUnknownField, so nothing read is dropped.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return RemoveSharesRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes makes the redacted message encode to zero bytes.
      override fun redact(`value`: RemoveSharesRequest): RemoveSharesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): RemoveSharesRequest = Builder().apply(body).build()
  }
}

/*
 * Represents a proto2 message with no declared fields, whose whole content is the unknown-field
 * bytes it was decoded from. Decoding collects every tag into those bytes, encoding writes them
 * back verbatim, and the companion ADAPTER also sizes and redacts instances; Builder carries the
 * bytes when a copy is edited.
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

class RemoveSharesResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveSharesResponse, RemoveSharesResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the current unknown bytes; without this a rebuilt response would lose
   * them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on the unknown bytes since there is nothing else to compare.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveSharesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from the unknown bytes, with no cached value.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "RemoveSharesResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields):
      RemoveSharesResponse = RemoveSharesResponse(unknownFields)

  class Builder :
      Message.Builder<RemoveSharesResponse, Builder>() {
    override fun build(): RemoveSharesResponse = RemoveSharesResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveSharesResponse> = object :
        ProtoAdapter<RemoveSharesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveSharesResponse::class, 
      "type.googleapis.com/social.userlocation.frontend.RemoveSharesResponse", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(`value`: RemoveSharesResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RemoveSharesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Reverse and forward writers emit the same single block of bytes, so order does not matter
      // here.
      override fun encode(writer: ReverseProtoWriter, `value`: RemoveSharesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RemoveSharesResponse {
        // forEachTag returns the unknown bytes gathered as each tag is passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return RemoveSharesResponse(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: RemoveSharesResponse): RemoveSharesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): RemoveSharesResponse = Builder().apply(body).build()
  }
}

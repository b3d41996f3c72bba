/*
 * Declares a message with no fields of its own, so its whole content is whatever unknown fields
 * arrive in the bytes. ADAPTER decodes every tag into unknownFields and writes them back
 * unchanged. Its encoded size is exactly the length of those bytes, so a request built from
 * nothing encodes to zero bytes.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class UploadLocationIfShareExistsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadLocationIfShareExistsRequest, UploadLocationIfShareExistsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadLocationIfShareExistsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached, unlike in messages with fields, and depends only on the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not printed, so two unequal requests can print the same text.
   */
  override fun toString(): String = "UploadLocationIfShareExistsRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields):
      UploadLocationIfShareExistsRequest = UploadLocationIfShareExistsRequest(unknownFields)

  class Builder : Message.Builder<UploadLocationIfShareExistsRequest, Builder>() {
    override fun build(): UploadLocationIfShareExistsRequest =
        UploadLocationIfShareExistsRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UploadLocationIfShareExistsRequest> = object :
        ProtoAdapter<UploadLocationIfShareExistsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadLocationIfShareExistsRequest::class, 
      "type.googleapis.com/social.userlocation.frontend.UploadLocationIfShareExistsRequest", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(`value`: UploadLocationIfShareExistsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UploadLocationIfShareExistsRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: UploadLocationIfShareExistsRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UploadLocationIfShareExistsRequest {
        // Every tag, whatever its number, is read as an unknown field and kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UploadLocationIfShareExistsRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing, so the result equals a freshly built empty request.
      override fun redact(`value`: UploadLocationIfShareExistsRequest):
          UploadLocationIfShareExistsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The Builder has no setters, so body can act only through Message.Builder methods such as
     * addUnknownFields.
     */
    inline fun build(body: Builder.() -> Unit): UploadLocationIfShareExistsRequest = Builder().apply(body).build()
  }
}

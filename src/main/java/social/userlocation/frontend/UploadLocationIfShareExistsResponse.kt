/*
 * Defines a protobuf message that declares no fields and carries only unknown fields, together
 * with its builder and its Wire ProtoAdapter. Decoding stores every tag as unknown-field bytes,
 * and encoding writes those bytes back out, so any content passes through unchanged. Equality and
 * hashing depend only on those bytes. Redaction discards them.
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

// Source: social.userlocation.frontend.UploadLocationIfShareExistsResponse in locationsharingreporter/user_location_frontend_service.proto
class UploadLocationIfShareExistsResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadLocationIfShareExistsResponse, UploadLocationIfShareExistsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are copied into the builder so that build() returns a message equal to this
   * one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal exactly when their unknown-field bytes match, so any two empty
   * responses are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadLocationIfShareExistsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * No field content is printed, even when unknown fields are present.
   */
  override fun toString(): String = "UploadLocationIfShareExistsResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): UploadLocationIfShareExistsResponse =
      UploadLocationIfShareExistsResponse(unknownFields)

  class Builder : Message.Builder<UploadLocationIfShareExistsResponse, Builder>() {
    override fun build(): UploadLocationIfShareExistsResponse =
        UploadLocationIfShareExistsResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UploadLocationIfShareExistsResponse> =
        object : ProtoAdapter<UploadLocationIfShareExistsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadLocationIfShareExistsResponse::class, 
      "type.googleapis.com/social.userlocation.frontend.UploadLocationIfShareExistsResponse", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // The size is the byte length of the unknown fields alone, for example 0 for an empty
      // response.
      override fun encodedSize(value: UploadLocationIfShareExistsResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UploadLocationIfShareExistsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer receives the same single byte block as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UploadLocationIfShareExistsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UploadLocationIfShareExistsResponse {
        val token = reader.beginMessage()
        // The message has no known fields; every tag is kept as an unknown field.
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of the message, which ends the loop.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        // The token from beginMessage must be passed here, and the call returns the bytes that
        // readUnknownField collected.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return UploadLocationIfShareExistsResponse(
          unknownFields = unknownFields
        )
      }

      // All unknown fields are dropped, so a redacted copy encodes to zero bytes.
      override fun redact(value: UploadLocationIfShareExistsResponse): UploadLocationIfShareExistsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * With an empty body this returns an empty response.
     */
    inline fun build(body: Builder.() -> Unit): UploadLocationIfShareExistsResponse =
        Builder().apply(body).build()
  }
}

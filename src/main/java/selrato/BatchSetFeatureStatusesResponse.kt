/*
 * Declares no fields, so each instance holds only the unrecognized bytes read from the wire. The
 * companion ADAPTER decodes every tag into that byte string and writes it back verbatim. Equality,
 * hashing, copy and the Builder all work on that string alone, and redaction returns an instance
 * with no unknown bytes.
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

/**
 * Response to the request to enable or disable FeatureTypes for given devices. 
 */
class BatchSetFeatureStatusesResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchSetFeatureStatusesResponse, BatchSetFeatureStatusesResponse.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Copies the unknown bytes into the new builder, so build gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSetFeatureStatusesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from the unknown bytes; nothing is cached here.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "BatchSetFeatureStatusesResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): BatchSetFeatureStatusesResponse =
      BatchSetFeatureStatusesResponse(unknownFields)

  class Builder : Message.Builder<BatchSetFeatureStatusesResponse, Builder>() {
    override fun build(): BatchSetFeatureStatusesResponse =
        BatchSetFeatureStatusesResponse(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchSetFeatureStatusesResponse> = object :
        ProtoAdapter<BatchSetFeatureStatusesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSetFeatureStatusesResponse::class, 
      "type.googleapis.com/selrato.BatchSetFeatureStatusesResponse", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // The size is exactly the unknown byte count, so an instance with none encodes to 0 bytes.
      override fun encodedSize(value: BatchSetFeatureStatusesResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchSetFeatureStatusesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatchSetFeatureStatusesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until nextTag returns -1 and stores each one through readUnknownField, which
      // keeps fields this type does not declare.
      override fun decode(reader: ProtoReader): BatchSetFeatureStatusesResponse {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSetFeatureStatusesResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Replaces the unknown bytes with an empty string, leaving a message that encodes to
      // nothing.
      override fun redact(value: BatchSetFeatureStatusesResponse): BatchSetFeatureStatusesResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(block: Builder.() -> Unit): BatchSetFeatureStatusesResponse =
        Builder().apply(block).build()
  }
}

/*
 * Models a protobuf request message with no declared fields, so all it holds is whatever
 * unrecognised bytes it was given or decoded. Decoding stores every tag as unknown bytes, and both
 * encode paths write those bytes back unchanged, so decoding then encoding keeps the fields
 * received. Equality and hash depend only on those bytes, and redaction empties them. The Builder,
 * copy and the companion build helper all end in the primary constructor with a ByteString.
 */
package google.internal.notifications.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class FetchLatestThreadsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchLatestThreadsRequest, FetchLatestThreadsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchLatestThreadsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached; it is recomputed from the unknown bytes on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so this always returns FetchLatestThreadsRequest{} and never shows
    // the unknown bytes.
    return result.joinToString(prefix = "FetchLatestThreadsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): FetchLatestThreadsRequest =
      FetchLatestThreadsRequest(unknownFields)

  public class Builder : Message.Builder<FetchLatestThreadsRequest, Builder>() {
    override fun build(): FetchLatestThreadsRequest = FetchLatestThreadsRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchLatestThreadsRequest> = object :
        ProtoAdapter<FetchLatestThreadsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchLatestThreadsRequest::class, 
      "type.googleapis.com/google.internal.notifications.v1.FetchLatestThreadsRequest", 
      Syntax.PROTO_2, 
      null, 
      "registration.proto"
    ) {
      override fun encodedSize(`value`: FetchLatestThreadsRequest): Int {
        // With no fields of its own, the encoded size is exactly the length of the stored unknown
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FetchLatestThreadsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FetchLatestThreadsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FetchLatestThreadsRequest {
        // Every tag, whatever its number, goes to readUnknownField, so nothing in the input is
        // dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return FetchLatestThreadsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a message equal to FetchLatestThreadsRequest().
      override fun redact(`value`: FetchLatestThreadsRequest): FetchLatestThreadsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): FetchLatestThreadsRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

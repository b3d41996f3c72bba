/*
 * Models a protobuf response message with no declared fields, carrying only the unrecognised bytes
 * it was built or decoded with. The companion ADAPTER reads every tag into those bytes and writes
 * them back as they are, in both the forward and reverse writers. Two responses are equal only
 * when their unknown bytes match, and the hash follows the same bytes. Builder, copy and the
 * companion build helper all create instances through the primary constructor.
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

public class FetchLatestThreadsResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchLatestThreadsResponse,
    FetchLatestThreadsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchLatestThreadsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed from the unknown bytes on each call rather than cached.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the result is always FetchLatestThreadsResponse{}
    // whatever bytes the message holds.
    return result.joinToString(prefix = "FetchLatestThreadsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): FetchLatestThreadsResponse =
      FetchLatestThreadsResponse(unknownFields)

  public class Builder : Message.Builder<FetchLatestThreadsResponse, Builder>() {
    override fun build(): FetchLatestThreadsResponse = FetchLatestThreadsResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchLatestThreadsResponse> = object :
        ProtoAdapter<FetchLatestThreadsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchLatestThreadsResponse::class, 
      "type.googleapis.com/google.internal.notifications.v1.FetchLatestThreadsResponse", 
      Syntax.PROTO_2, 
      null, 
      "registration.proto"
    ) {
      override fun encodedSize(`value`: FetchLatestThreadsResponse): Int {
        // The size is just the unknown bytes, since no declared field adds a tag or value.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FetchLatestThreadsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FetchLatestThreadsResponse) {
        // With a single block to write, its position in the reverse buffer matches the forward
        // encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FetchLatestThreadsResponse {
        // All tags are routed to readUnknownField, so the decoded response keeps every field it
        // received.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return FetchLatestThreadsResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown bytes, leaving a message equal to
      // FetchLatestThreadsResponse().
      override fun redact(`value`: FetchLatestThreadsResponse): FetchLatestThreadsResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): FetchLatestThreadsResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Carries one optional int32 status in field 1 and converts it to and from protobuf bytes through
 * ADAPTER. Decoding builds an instance from bytes and keeps every other tag as raw unknownFields.
 * newBuilder, copy and the Builder rebuild instances from those same two values. equals, hashCode
 * and toString also read only those two values.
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
import kotlin.jvm.JvmField
import okio.ByteString

class UpdateSharesStateResponse(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 0,
  )
  @JvmField
  val status: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateSharesStateResponse, UpdateSharesStateResponse.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateSharesStateResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a message
    // whose hash works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null status adds 0, so null and 0 hash the same here, while equals still tells them
      // apart.
      result = result * 37 + (status ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as UpdateSharesStateResponse{}.
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "UpdateSharesStateResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(status: Int? = this.status, unknownFields: ByteString = this.unknownFields):
      UpdateSharesStateResponse = UpdateSharesStateResponse(status, unknownFields)

  class Builder : Message.Builder<UpdateSharesStateResponse, Builder>() {
    @JvmField
    var status: Int? = null

    fun status(status: Int?): Builder {
      this.status = status
      return this
    }

    override fun build(): UpdateSharesStateResponse = UpdateSharesStateResponse(
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateSharesStateResponse> = object :
        ProtoAdapter<UpdateSharesStateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateSharesStateResponse::class, 
      "type.googleapis.com/social.userlocation.frontend.UpdateSharesStateResponse", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(`value`: UpdateSharesStateResponse): Int {
        var size = value.unknownFields.size
        // A null status adds no bytes. Status 5 takes 2 bytes: one tag byte and one varint byte. A
        // negative int32 takes 11 bytes, because it is sign-extended to a ten-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateSharesStateResponse): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateSharesStateResponse): Unit {
        // The reverse writer fills its buffer from the end, so writing the unknown fields first
        // places them after field 1, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): UpdateSharesStateResponse {
        var status: Int? = null
        // If tag 1 appears more than once, the last value wins. Every other tag is copied into the
        // returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateSharesStateResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; status is kept as it is.
      override fun redact(`value`: UpdateSharesStateResponse): UpdateSharesStateResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and then builds it; for example, build { status = 3 } gives a
     * response with status 3.
     */
    inline fun build(body: Builder.() -> Unit): UpdateSharesStateResponse = Builder().apply(body).build()
  }
}

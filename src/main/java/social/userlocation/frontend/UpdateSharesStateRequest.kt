/*
 * Wraps one optional UserSharingState under field tag 1 in a proto2 message, keeping any other
 * fields as unknown bytes. The companion ADAPTER decodes tag 1 through UserSharingState.ADAPTER
 * and routes every other tag to the unknown bytes; encoding, sizing and redaction delegate the
 * nested value to that same adapter. Builder holds a mutable userSharingState until build()
 * combines it with the accumulated unknown fields, and newBuilder copies both back so an edit
 * keeps them.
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

class UpdateSharesStateRequest(
  @field:WireField(
    tag = 1,
    adapter = "social.userlocation.frontend.UserSharingState#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val userSharingState: UserSharingState? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateSharesStateRequest, UpdateSharesStateRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.userSharingState = userSharingState
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateSharesStateRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (userSharingState != other.userSharingState) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
   * whose hash comes out 0 recomputes on each call. Each step multiplies by 37 and adds the nested
   * hash, or 0 when userSharingState is null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (userSharingState?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null userSharingState is left out, giving UpdateSharesStateRequest{} for an empty request.
    if (userSharingState != null) result += """userSharingState=$userSharingState"""
    return result.joinToString(prefix = "UpdateSharesStateRequest{", separator = ", ", postfix = "}")
  }

  fun copy(userSharingState: UserSharingState? = this.userSharingState, unknownFields: ByteString =
      this.unknownFields): UpdateSharesStateRequest = UpdateSharesStateRequest(userSharingState,
      unknownFields)

  class Builder :
      Message.Builder<UpdateSharesStateRequest, Builder>() {
    @JvmField
    var userSharingState: UserSharingState? = null

    fun userSharingState(userSharingState: UserSharingState?): Builder {
      this.userSharingState = userSharingState
      return this
    }

    override fun build(): UpdateSharesStateRequest = UpdateSharesStateRequest(
      userSharingState = userSharingState,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateSharesStateRequest> = object :
        ProtoAdapter<UpdateSharesStateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateSharesStateRequest::class, 
      "type.googleapis.com/social.userlocation.frontend.UpdateSharesStateRequest", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(`value`: UpdateSharesStateRequest): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds nothing for a null value; otherwise it counts the tag, the
        // length prefix and the nested bytes.
        size += UserSharingState.ADAPTER.encodedSizeWithTag(1, value.userSharingState)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateSharesStateRequest) {
        UserSharingState.ADAPTER.encodeWithTag(writer, 1, value.userSharingState)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first to land
      // after field 1, matching the forward writer's output.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateSharesStateRequest) {
        writer.writeBytes(value.unknownFields)
        UserSharingState.ADAPTER.encodeWithTag(writer, 1, value.userSharingState)
      }

      override fun decode(reader: ProtoReader): UpdateSharesStateRequest {
        var userSharingState: UserSharingState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded value replaces earlier ones.
            1 -> userSharingState = UserSharingState.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateSharesStateRequest(
          userSharingState = userSharingState,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested state and drops the unknown bytes; a null state stays
      // null.
      override fun redact(`value`: UpdateSharesStateRequest): UpdateSharesStateRequest = value.copy(
        userSharingState = value.userSharingState?.let(UserSharingState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): UpdateSharesStateRequest = Builder().apply(body).build()
  }
}

/*
 * Holds one page of security domain members plus a token for the next page, as an immutable
 * message with a companion ADAPTER for the protobuf wire format. Decoding collects repeated field
 * 1 into members, keeps the last field 2 as nextPageToken and saves all other tags as
 * unknownFields, which encoding writes back. newBuilder, copy and the companion build block make
 * new instances and leave the original unchanged.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListSecurityDomainMembersResponse(
  members: List<SecurityDomainMemberResponse> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val nextPageToken: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListSecurityDomainMembersResponse, ListSecurityDomainMembersResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so the constructor argument can pass through immutableCopyOf, which means
   * later changes to the caller's list do not reach this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.auth.folsom.SecurityDomainMemberResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  @JvmField
  val members: List<SecurityDomainMemberResponse> = immutableCopyOf("members", members)

  /**
   * Unknown bytes are carried over, so building without changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.members = members
    builder.nextPageToken = nextPageToken
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count here, so two messages with the same members and token but different
   * unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSecurityDomainMembersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (members != other.members) return false
    if (nextPageToken != other.nextPageToken) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that really
   * comes out as 0 is recomputed on every call; a null token adds 0 through Kotlin's nullable
   * hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + members.hashCode()
      result = result * 37 + nextPageToken.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty members and a null token are left out, so an empty message prints as
   * ListSecurityDomainMembersResponse{}, and the token is escaped by sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (members.isNotEmpty()) result += """members=$members"""
    if (nextPageToken != null) result += """nextPageToken=${sanitize(nextPageToken)}"""
    return result.joinToString(prefix = "ListSecurityDomainMembersResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    members: List<SecurityDomainMemberResponse> = this.members,
    nextPageToken: String? = this.nextPageToken,
    unknownFields: ByteString = this.unknownFields
  ): ListSecurityDomainMembersResponse = ListSecurityDomainMembersResponse(members, nextPageToken, unknownFields)

  class Builder : Message.Builder<ListSecurityDomainMembersResponse, Builder>() {
    @JvmField
    var members: List<SecurityDomainMemberResponse> = emptyList()

    @JvmField
    var nextPageToken: String? = null

    fun members(members: List<SecurityDomainMemberResponse>): Builder {
      // Rejects null elements, but assigning the members field directly skips this check.
      checkElementsNotNull(members)
      this.members = members
      return this
    }

    fun nextPageToken(nextPageToken: String?): Builder {
      this.nextPageToken = nextPageToken
      return this
    }

    override fun build(): ListSecurityDomainMembersResponse = ListSecurityDomainMembersResponse(
      members = members,
      nextPageToken = nextPageToken,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListSecurityDomainMembersResponse> = object : ProtoAdapter<ListSecurityDomainMembersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSecurityDomainMembersResponse::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.ListSecurityDomainMembersResponse", 
      Syntax.PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // A null token adds nothing, while a token "ab" adds 4 bytes: one key byte for field 2, one
      // length byte and two data bytes.
      override fun encodedSize(value: ListSecurityDomainMembersResponse): Int {
        var size = value.unknownFields.size
        size += SecurityDomainMemberResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.members)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nextPageToken)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSecurityDomainMembersResponse) {
        SecurityDomainMemberResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextPageToken)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields go in reverse here to give the forward
      // encode's byte order: members, token, unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: ListSecurityDomainMembersResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextPageToken)
        SecurityDomainMemberResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
      }

      override fun decode(reader: ProtoReader): ListSecurityDomainMembersResponse {
        var nextPageToken: String? = null
        val members = mutableListOf<SecurityDomainMemberResponse>()
        // Tag-1 entries are appended in arrival order, a repeated tag 2 keeps only its last value,
        // and forEachTag returns the bytes of every other tag as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> members.add(SecurityDomainMemberResponse.ADAPTER.decode(reader))
            2 -> nextPageToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSecurityDomainMembersResponse(
          members = members,
          nextPageToken = nextPageToken,
          unknownFields = unknownFields
        )
      }

      // Each member is redacted by its own adapter and unknown fields are dropped, while
      // nextPageToken is kept as it is.
      override fun redact(value: ListSecurityDomainMembersResponse): ListSecurityDomainMembersResponse = value.copy(
        members = value.members.redactElements(SecurityDomainMemberResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Fields the block leaves unset keep their defaults: no members and a null token.
     */
    fun build(body: Builder.() -> Unit): ListSecurityDomainMembersResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

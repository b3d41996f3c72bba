/*
 * Holds an optional user id as an immutable proto2 message built on the Wire library. The
 * companion ADAPTER decodes field 1 and keeps every other tag as raw unknownFields bytes, and
 * encoding writes them back after field 1, so unrecognized data survives a round trip. Changes go
 * through Builder or copy, because an instance is never mutated.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

// Source: social.boq.notifications.gmscoreapi.UserInfo in gnots.proto
class UserInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val userId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo, UserInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carrying the unknown bytes over as well means build() on an untouched builder yields an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.userId = userId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache inherited from Message, and 0 means not yet computed, so a hash that
    // truly comes out as 0 is recomputed on every call. A null userId contributes 0 to the sum.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (userId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null userId is left out, which gives just UserInfo{}.
    if (userId != null) result += """userId=${sanitize(userId)}"""
    return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
  }

  fun copy(userId: String? = this.userId, unknownFields: ByteString = this.unknownFields) =
      UserInfo(userId, unknownFields)

  class Builder : Message.Builder<UserInfo, Builder>() {
    @JvmField
    var userId: String? = null

    fun userId(userId: String?): Builder {
      this.userId = userId
      return this
    }

    override fun build(): UserInfo = UserInfo(
      userId = userId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserInfo> = object : ProtoAdapter<UserInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInfo::class, 
      "type.googleapis.com/social.boq.notifications.gmscoreapi.UserInfo", 
      Syntax.PROTO_2, 
      null, 
      "gnots.proto"
    ) {
      override fun encodedSize(`value`: UserInfo): Int {
        var size = value.unknownFields.size
        // A null userId adds nothing. The userId "ab" adds 4 bytes: one tag byte, one length byte
        // and two UTF-8 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserInfo) {
        // The reverse writer fills bytes back to front, so writing the unknown fields first puts
        // them after field 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
      }

      override fun decode(reader: ProtoReader): UserInfo {
        var userId: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> userId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInfo(
          userId = userId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; userId is kept unchanged.
      override fun redact(`value`: UserInfo): UserInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and then builds, so any field the body never sets stays null.
     */
    fun build(body: Builder.() -> Unit): UserInfo {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

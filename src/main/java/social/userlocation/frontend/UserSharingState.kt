/*
 * Holds four optional protobuf proto2 fields (two INT32 values, a string and a bool) as an
 * immutable message, and converts it to and from wire bytes through the ADAPTER in the companion
 * object. Messages are created by the constructor, by copy, by the Builder or by ADAPTER.decode.
 * Builders come from newBuilder, which seeds them from an existing message. Field tags not listed
 * here are kept as raw unknownFields bytes, so they survive a decode-then-encode round trip.
 * equals, hashCode and encoding all include those bytes.
 */
package social.userlocation.frontend

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null field means the value is absent: it is left out when encoding and skipped by toString.
 * The tags are 1, 2, 3 and 6, and the code uses no tags 4 or 5.
 */
class UserSharingState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  @JvmField
  val isSharingEnabled: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  @JvmField
  val hasSignedTos: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val countryCode: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  @JvmField
  val isUpdate: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSharingState, UserSharingState.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown bytes, so build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.isSharingEnabled = isSharingEnabled
    builder.hasSignedTos = hasSignedTos
    builder.countryCode = countryCode
    builder.isUpdate = isUpdate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSharingState) return false
    // Two messages with the same known fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (isSharingEnabled != other.isSharingEnabled) return false
    if (hasSignedTos != other.hasSignedTos) return false
    if (countryCode != other.countryCode) return false
    if (isUpdate != other.isUpdate) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, and 0 means "not yet computed". A hash
   * that really comes out as 0 is therefore recomputed on each call. The Int fields are added as
   * their raw values, and null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (isSharingEnabled ?: 0)
      result = result * 37 + (hasSignedTos ?: 0)
      result = result * 37 + (countryCode?.hashCode() ?: 0)
      result = result * 37 + (isUpdate?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (isSharingEnabled != null) result += """isSharingEnabled=$isSharingEnabled"""
    if (hasSignedTos != null) result += """hasSignedTos=$hasSignedTos"""
    // sanitize is applied only to the string field, because the other fields are numbers or
    // booleans. With no fields set, the result is "UserSharingState{}".
    if (countryCode != null) result += """countryCode=${sanitize(countryCode)}"""
    if (isUpdate != null) result += """isUpdate=$isUpdate"""
    return result.joinToString(prefix = "UserSharingState{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(isUpdate = true) changes only that field
   * and keeps the unknown bytes.
   */
  fun copy(
    isSharingEnabled: Int? = this.isSharingEnabled,
    hasSignedTos: Int? = this.hasSignedTos,
    countryCode: String? = this.countryCode,
    isUpdate: Boolean? = this.isUpdate,
    unknownFields: ByteString = this.unknownFields,
  ): UserSharingState = UserSharingState(isSharingEnabled, hasSignedTos, countryCode, isUpdate,
      unknownFields)

  class Builder : Message.Builder<UserSharingState, Builder>() {
    @JvmField
    var isSharingEnabled: Int? = null

    @JvmField
    var hasSignedTos: Int? = null

    @JvmField
    var countryCode: String? = null

    @JvmField
    var isUpdate: Boolean? = null

    fun isSharingEnabled(isSharingEnabled: Int?): Builder {
      this.isSharingEnabled = isSharingEnabled
      return this
    }

    fun hasSignedTos(hasSignedTos: Int?): Builder {
      this.hasSignedTos = hasSignedTos
      return this
    }

    fun countryCode(countryCode: String?): Builder {
      this.countryCode = countryCode
      return this
    }

    fun isUpdate(isUpdate: Boolean?): Builder {
      this.isUpdate = isUpdate
      return this
    }

    // buildUnknownFields() gathers any bytes added through addUnknownFields, for example those
    // copied in by newBuilder.
    override fun build(): UserSharingState = UserSharingState(
      isSharingEnabled = isSharingEnabled,
      hasSignedTos = hasSignedTos,
      countryCode = countryCode,
      isUpdate = isUpdate,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserSharingState> = object : ProtoAdapter<UserSharingState>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSharingState::class, 
      "type.googleapis.com/social.userlocation.frontend.UserSharingState", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // This must match the bytes the encode methods write. A null field adds 0. isUpdate = true
      // adds 2 (one key byte for tag 6 and one value byte). countryCode "US" adds 4 (key, length,
      // two bytes). A negative INT32 takes a 10-byte varint.
      override fun encodedSize(value: UserSharingState): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.isSharingEnabled)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.hasSignedTos)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.countryCode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isUpdate)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes are appended at the
      // end.
      override fun encode(writer: ProtoWriter, value: UserSharingState) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.isSharingEnabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.hasSignedTos)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.countryCode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isUpdate)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so the steps run in the opposite
      // order. The final bytes match the forward encode: tags 1, 2, 3, 6, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: UserSharingState) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isUpdate)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.countryCode)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.hasSignedTos)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.isSharingEnabled)
      }

      override fun decode(reader: ProtoReader): UserSharingState {
        var isSharingEnabled: Int? = null
        var hasSignedTos: Int? = null
        var countryCode: String? = null
        var isUpdate: Boolean? = null
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField. If a tag repeats, each assignment overwrites the last, so the last
        // value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isSharingEnabled = ProtoAdapter.INT32.decode(reader)
            2 -> hasSignedTos = ProtoAdapter.INT32.decode(reader)
            3 -> countryCode = ProtoAdapter.STRING.decode(reader)
            6 -> isUpdate = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSharingState(
          isSharingEnabled = isSharingEnabled,
          hasSignedTos = hasSignedTos,
          countryCode = countryCode,
          isUpdate = isUpdate,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, because no known field is marked for redaction.
      override fun redact(value: UserSharingState): UserSharingState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a new Builder and then builds, as in build { isUpdate = true }.
     */
    inline fun build(body: Builder.() -> Unit): UserSharingState = Builder().apply(body).build()
  }
}

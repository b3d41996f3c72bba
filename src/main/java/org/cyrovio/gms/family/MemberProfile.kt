/*
 * A protobuf message, written with the Wire library, that holds five optional string fields under
 * tags 1, 3, 4, 6 and 9, plus the raw bytes of any tags it does not know. Decoding goes through
 * the companion ADAPTER, which reads tags into locals and then builds one immutable instance;
 * encoding writes the same fields back, and the size pass and both writers must agree on the tags.
 * Builder, newBuilder, copy and the companion build function give ways to derive changed
 * instances, and each carries unknownFields along. The hash is cached in the inherited hashCode
 * field after the first call.
 */
package org.cyrovio.gms.family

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
 * A null field means the tag was absent. Tags 2, 5, 7 and 8 have no field here, so decode keeps
 * them in unknownFields and re-encoding writes them back unchanged.
 */
class MemberProfile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  @JvmField
  val displayName: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val profilePhotoUrl: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  @JvmField
  val email: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3
  )
  @JvmField
  val familyName: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4
  )
  @JvmField
  val defaultPhotoUrl: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberProfile, MemberProfile.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five fields and the unknown bytes, so calling build() on the result without changes
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.displayName = displayName
    builder.profilePhotoUrl = profilePhotoUrl
    builder.email = email
    builder.familyName = familyName
    builder.defaultPhotoUrl = defaultPhotoUrl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemberProfile) return false
    // Unknown bytes take part in equality, so two messages with the same five strings but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (displayName != other.displayName) return false
    if (profilePhotoUrl != other.profilePhotoUrl) return false
    if (email != other.email) return false
    if (familyName != other.familyName) return false
    if (defaultPhotoUrl != other.defaultPhotoUrl) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 counts as not yet computed, so a message whose hash works out to exactly
    // 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0, so field
      // order matters. For example, the same string stored in email hashes differently than when
      // stored in familyName.
      result = unknownFields.hashCode()
      result = result * 37 + (displayName?.hashCode() ?: 0)
      result = result * 37 + (profilePhotoUrl?.hashCode() ?: 0)
      result = result * 37 + (email?.hashCode() ?: 0)
      result = result * 37 + (familyName?.hashCode() ?: 0)
      result = result * 37 + (defaultPhotoUrl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null fields are left out entirely. A message with only email set prints as
    // MemberProfile{email=...}, and one with no fields set prints MemberProfile{}.
    val result = mutableListOf<String>()
    if (displayName != null) result += """displayName=${sanitize(displayName)}"""
    if (profilePhotoUrl != null) result +=
        """profilePhotoUrl=${sanitize(profilePhotoUrl)}"""
    if (email != null) result += """email=${sanitize(email)}"""
    if (familyName != null) result += """familyName=${sanitize(familyName)}"""
    if (defaultPhotoUrl != null) result +=
        """defaultPhotoUrl=${sanitize(defaultPhotoUrl)}"""
    return result.joinToString(prefix = "MemberProfile{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to this message's value, so copy(email = null) changes only that
   * field and keeps the unknown bytes.
   */
  public fun copy(
    displayName: String? = this.displayName,
    profilePhotoUrl: String? = this.profilePhotoUrl,
    email: String? = this.email,
    familyName: String? = this.familyName,
    defaultPhotoUrl: String? = this.defaultPhotoUrl,
    unknownFields: ByteString = this.unknownFields
  ): MemberProfile = MemberProfile(displayName, profilePhotoUrl, email, familyName, defaultPhotoUrl,
      unknownFields)

  /**
   * The fields are public and mutable, and each setter returns this so calls can be chained.
   * Nothing is checked before build().
   */
  public class Builder : Message.Builder<MemberProfile, Builder>() {
    @JvmField
    public var displayName: String? = null

    @JvmField
    public var profilePhotoUrl: String? = null

    @JvmField
    public var email: String? = null

    @JvmField
    public var familyName: String? = null

    @JvmField
    public var defaultPhotoUrl: String? = null

    public fun displayName(displayName: String?): Builder {
      this.displayName = displayName
      return this
    }

    public fun profilePhotoUrl(profilePhotoUrl: String?): Builder {
      this.profilePhotoUrl = profilePhotoUrl
      return this
    }

    public fun email(email: String?): Builder {
      this.email = email
      return this
    }

    public fun familyName(familyName: String?): Builder {
      this.familyName = familyName
      return this
    }

    public fun defaultPhotoUrl(defaultPhotoUrl: String?): Builder {
      this.defaultPhotoUrl = defaultPhotoUrl
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, for example those
    // copied in by newBuilder.
    public override fun build(): MemberProfile = MemberProfile(displayName, profilePhotoUrl, email,
        familyName, defaultPhotoUrl, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is embedded in another. The type
     * URL and PROTO_2 syntax identify the schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MemberProfile> = object : ProtoAdapter<MemberProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemberProfile::class, 
      "type.googleapis.com/google.familymanagement.v1.MemberProfile", 
      Syntax.PROTO_2, 
      null, 
      "familymanagement.proto"
    ) {
      // Must total the bytes that encode writes. A null field adds 0, because the library skips
      // null values when sizing and writing with a tag.
      public override fun encodedSize(`value`: MemberProfile): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.displayName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.profilePhotoUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.familyName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.defaultPhotoUrl)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: MemberProfile) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.profilePhotoUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.familyName)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.defaultPhotoUrl)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
      // opposite order to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MemberProfile) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.defaultPhotoUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.familyName)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.profilePhotoUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayName)
      }

      public override fun decode(reader: ProtoReader): MemberProfile {
        var displayName: String? = null
        var profilePhotoUrl: String? = null
        var email: String? = null
        var familyName: String? = null
        var defaultPhotoUrl: String? = null
        // forEachTag calls the block once per field read and returns the collected unknown-field
        // bytes. If a tag repeats, the later value overwrites the earlier one, and any tag not
        // listed goes to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> displayName = ProtoAdapter.STRING.decode(reader)
            3 -> profilePhotoUrl = ProtoAdapter.STRING.decode(reader)
            4 -> email = ProtoAdapter.STRING.decode(reader)
            6 -> familyName = ProtoAdapter.STRING.decode(reader)
            9 -> defaultPhotoUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemberProfile(
          displayName = displayName,
          profilePhotoUrl = profilePhotoUrl,
          email = email,
          familyName = familyName,
          defaultPhotoUrl = defaultPhotoUrl,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five string fields, including email, stay as they
      // are.
      public override fun redact(`value`: MemberProfile): MemberProfile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a new Builder and builds the result. For example, build { email = "x" }
     * gives a message with only email set.
     */
    public fun build(body: Builder.() -> Unit): MemberProfile = Builder().apply(body).build()
  }
}

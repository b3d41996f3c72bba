/*
 * Holds one proto2 message with an optional id string, a role enum, a nested profile message, a
 * second string and a repeated int32 list, and converts it to and from wire bytes. Instances are
 * immutable, and copy, the Builder and the companion build block all end in the primary
 * constructor. The companion ADAPTER does the byte work: encodedSize sizes the output, two encode
 * overloads write the fields by tag, and decode reads them back. Tags that decode does not
 * recognize are kept as raw bytes in unknownFields, so decoding and then encoding again keeps
 * them.
 */
package org.cyrovio.gms.family

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable or empty by default, so a no-argument call gives a message that encodes
 * to zero bytes.
 */
public class FamilyMember(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  public val memberId: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.family.FamilyRole#ADAPTER",
    schemaIndex = 1
  )
  public val role: FamilyRole? = null,
  @field:WireField(
    tag = 4,
    adapter = "org.cyrovio.gms.family.MemberProfile#ADAPTER",
    schemaIndex = 2
  )
  public val profile: MemberProfile? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3
  )
  public val hohGivenName: String? = null,
  tags: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyMember, FamilyMember.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED,
    schemaIndex = 4
  )
  /**
   * Copied into an immutable list at construction, so later edits to the list the caller passed in
   * do not reach this message; order and duplicates are kept.
   */
  public val tags: List<Int> = immutableCopyOf("tags", tags)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers, who use copy or the companion build block instead; Java callers
   * get a Builder preloaded with every field and the unknown bytes, so calling build() on it
   * unchanged yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.memberId = memberId
    builder.role = role
    builder.profile = profile
    builder.hohGivenName = hohGivenName
    builder.tags = tags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part, so two messages with the same known fields but different unrecognized
   * tags are not equal; profile is compared through its own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyMember) return false
    if (unknownFields != other.unknownFields) return false
    if (memberId != other.memberId) return false
    if (role != other.role) return false
    if (profile != other.profile) return false
    if (hohGivenName != other.hohGivenName) return false
    if (tags != other.tags) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 means not yet computed; a
   * message whose real hash is 0 is recomputed on each call but still gives the same value.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (memberId?.hashCode() ?: 0)
      result = result * 37 + (role?.hashCode() ?: 0)
      result = result * 37 + (profile?.hashCode() ?: 0)
      result = result * 37 + (hohGivenName?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, so FamilyMember(memberId = "a", tags = listOf(5)) prints
   * FamilyMember{memberId=a, tags=[5]} and an empty message prints FamilyMember{}; the two strings
   * go through sanitize, while role and profile use their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (memberId != null) result += """memberId=${sanitize(memberId)}"""
    if (role != null) result += """role=$role"""
    if (profile != null) result += """profile=$profile"""
    if (hohGivenName != null) result += """hohGivenName=${sanitize(hohGivenName)}"""
    if (tags.isNotEmpty()) result += """tags=$tags"""
    return result.joinToString(prefix = "FamilyMember{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, unknownFields included; redact relies on
   * this to replace just two fields.
   */
  public fun copy(
    memberId: String? = this.memberId,
    role: FamilyRole? = this.role,
    profile: MemberProfile? = this.profile,
    hohGivenName: String? = this.hohGivenName,
    tags: List<Int> = this.tags,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyMember = FamilyMember(memberId, role, profile, hohGivenName, tags, unknownFields)

  /**
   * Mutable counterpart for Java callers: the fields are public and each setter returns the same
   * Builder for chaining.
   */
  public class Builder : Message.Builder<FamilyMember, Builder>() {
    @JvmField
    public var memberId: String? = null

    @JvmField
    public var role: FamilyRole? = null

    @JvmField
    public var profile: MemberProfile? = null

    @JvmField
    public var hohGivenName: String? = null

    @JvmField
    public var tags: List<Int> = emptyList()

    public fun memberId(memberId: String?): Builder {
      this.memberId = memberId
      return this
    }

    public fun role(role: FamilyRole?): Builder {
      this.role = role
      return this
    }

    public fun profile(profile: MemberProfile?): Builder {
      this.profile = profile
      return this
    }

    public fun hohGivenName(hohGivenName: String?): Builder {
      this.hohGivenName = hohGivenName
      return this
    }

    // Rejects a list with a null element up front, which a Java caller could pass; the list is
    // stored as given and copied only when build() reaches the constructor.
    public fun tags(tags: List<Int>): Builder {
      checkElementsNotNull(tags)
      this.tags = tags
      return this
    }

    // Unknown bytes added through addUnknownFields, for example by newBuilder, are attached to the
    // new message here.
    public override fun build(): FamilyMember = FamilyMember(memberId, role, profile, hohGivenName,
        tags, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyMember> = object : ProtoAdapter<FamilyMember>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyMember::class, 
      "type.googleapis.com/google.familymanagement.v1.FamilyMember", 
      Syntax.PROTO_2, 
      null, 
      "familymanagement.proto"
    ) {
      // Each encodedSizeWithTag call adds 0 for a null field or an empty tags list, so only
      // present fields count; the repeated adapter gives every element its own tag 7 key, so three
      // tags cost three one-byte keys plus their varints.
      public override fun encodedSize(`value`: FamilyMember): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.memberId)
        size += FamilyRole.ADAPTER.encodedSizeWithTag(3, value.role)
        size += MemberProfile.ADAPTER.encodedSizeWithTag(4, value.profile)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.hohGivenName)
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(7, value.tags)
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes last, and the total matches
      // encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: FamilyMember) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.memberId)
        FamilyRole.ADAPTER.encodeWithTag(writer, 3, value.role)
        MemberProfile.ADAPTER.encodeWithTag(writer, 4, value.profile)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.hohGivenName)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.tags)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to the forward
      // encode to leave the same byte sequence: tag 1 first and the unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: FamilyMember) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.tags)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.hohGivenName)
        MemberProfile.ADAPTER.encodeWithTag(writer, 4, value.profile)
        FamilyRole.ADAPTER.encodeWithTag(writer, 3, value.role)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.memberId)
      }

      // Tags may arrive in any order; for single fields a repeated tag overwrites the earlier
      // value, so the last occurrence wins, while each tag 7 adds one entry to tags.
      public override fun decode(reader: ProtoReader): FamilyMember {
        var memberId: String? = null
        var role: FamilyRole? = null
        var profile: MemberProfile? = null
        var hohGivenName: String? = null
        val tags = mutableListOf<Int>()
        // forEachTag loops until the message ends and returns the bytes of every tag passed to
        // readUnknownField or addUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> memberId = ProtoAdapter.STRING.decode(reader)
            // An enum number with no FamilyRole constant leaves role null and saves the raw number
            // as a varint unknown field under tag 3, so encoding the message again still writes
            // it.
            3 -> try {
              role = FamilyRole.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> profile = MemberProfile.ADAPTER.decode(reader)
            6 -> hohGivenName = ProtoAdapter.STRING.decode(reader)
            7 -> tags.add(ProtoAdapter.INT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyMember(
          memberId = memberId,
          role = role,
          profile = profile,
          hohGivenName = hohGivenName,
          tags = tags,
          unknownFields = unknownFields
        )
      }

      // Runs MemberProfile's own redaction on a present profile and drops all unknown bytes;
      // memberId, role, hohGivenName and tags are copied unchanged.
      public override fun redact(`value`: FamilyMember): FamilyMember = value.copy(
        profile = value.profile?.let(MemberProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin-only shortcut: FamilyMember.build { memberId = "x" } runs the block on a fresh
     * Builder and returns the built message.
     */
    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): FamilyMember = Builder().apply(block).build()
  }
}

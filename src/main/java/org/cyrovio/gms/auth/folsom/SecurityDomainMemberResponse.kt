/*
 * Holds one security-domain member as an immutable protobuf message and converts it to and from
 * wire bytes through the companion ADAPTER. Decoding gathers fields tag by tag into locals and
 * then calls the constructor. Encoding, sizing and redaction read the properties back, while
 * Builder and copy produce changed instances without touching this one. Bytes under tags the
 * adapter does not know are kept in unknownFields, so decoding and then encoding carries them
 * through.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SecurityDomainMemberResponse(
  /** Full member name. */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val name: String? = null,
  /** Opaque timestamp of when the member was created. */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 1,
  )
  @JvmField
  val createTime: ByteString? = null,
  securityDomains: List<MemberSecurityDomain> = emptyList(),
  /** Type of this member. */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  @JvmField
  val memberType: Int? = null,
  /** Fields specific to this member type */
  @field:WireField(
    tag = 6,
    adapter = "org.cyrovio.gms.auth.folsom.MemberMetadata#ADAPTER",
    schemaIndex = 4,
  )
  @JvmField
  val memberMetadata: MemberMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecurityDomainMemberResponse,
    SecurityDomainMemberResponse.Builder>(ADAPTER, unknownFields) {
  /** Security domains this member belongs to. */
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.auth.folsom.MemberSecurityDomain#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The constructor parameter of the same name is passed through immutableCopyOf under the label
   * "securityDomains". Every other member reads this property, never the raw parameter.
   */
  @JvmField
  val securityDomains: List<MemberSecurityDomain> =
      immutableCopyOf("securityDomains", securityDomains)

  /**
   * The unknownFields are added to the builder so that build() brings them back through
   * buildUnknownFields. Without that line, a round trip through newBuilder would drop them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.createTime = createTime
    builder.securityDomains = securityDomains
    builder.memberType = memberType
    builder.memberMetadata = memberMetadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityDomainMemberResponse) return false
    // Unknown bytes take part in equality, so two members with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (createTime != other.createTime) return false
    if (securityDomains != other.securityDomains) return false
    if (memberType != other.memberType) return false
    if (memberMetadata != other.memberMetadata) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts at 0 and is cached once computed, so a computed result of 0 looks unset and
    // is recomputed on every call. Each step multiplies by 37 and adds the next field, with null
    // counting as 0. For example, memberType 2 after a running value of 10 gives 372.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (createTime?.hashCode() ?: 0)
      result = result * 37 + securityDomains.hashCode()
      result = result * 37 + (memberType ?: 0)
      result = result * 37 + (memberMetadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, and an empty securityDomains list is left out, so a member with
   * nothing set prints as SecurityDomainMemberResponse{}. Only name goes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (createTime != null) result += """createTime=$createTime"""
    if (securityDomains.isNotEmpty()) result +=
        """securityDomains=$securityDomains"""
    if (memberType != null) result += """memberType=$memberType"""
    if (memberMetadata != null) result += """memberMetadata=$memberMetadata"""
    return result.joinToString(prefix = "SecurityDomainMemberResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    name: String? = this.name,
    createTime: ByteString? = this.createTime,
    securityDomains: List<MemberSecurityDomain> = this.securityDomains,
    memberType: Int? = this.memberType,
    memberMetadata: MemberMetadata? = this.memberMetadata,
    unknownFields: ByteString = this.unknownFields,
  ): SecurityDomainMemberResponse = SecurityDomainMemberResponse(name, createTime,
      securityDomains, memberType, memberMetadata, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SecurityDomainMemberResponse> = object :
        ProtoAdapter<SecurityDomainMemberResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityDomainMemberResponse::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.SecurityDomainMemberResponse",
      Syntax.PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // A null field adds nothing through encodedSizeWithTag, so the total is the unknown bytes
      // plus only the fields that are present. Tag 5 is not part of this message, so any bytes for
      // it sit in unknownFields. This sum must agree with what both encode methods write.
      override fun encodedSize(`value`: SecurityDomainMemberResponse): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
          ProtoAdapter.BYTES.encodedSizeWithTag(2, value.createTime) +
          MemberSecurityDomain.ADAPTER.asRepeated().encodedSizeWithTag(3, value.securityDomains) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.memberType) +
          MemberMetadata.ADAPTER.encodedSizeWithTag(6, value.memberMetadata)

      // Writes fields in ascending tag order and appends the unknown bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: SecurityDomainMemberResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.createTime)
        MemberSecurityDomain.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.securityDomains)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.memberType)
        MemberMetadata.ADAPTER.encodeWithTag(writer, 6, value.memberMetadata)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output back to front. Writing unknown bytes first and then
      // the fields in descending tag order gives the same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SecurityDomainMemberResponse) {
        writer.writeBytes(value.unknownFields)
        MemberMetadata.ADAPTER.encodeWithTag(writer, 6, value.memberMetadata)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.memberType)
        MemberSecurityDomain.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.securityDomains)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.createTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Fields start as null or as an empty list, so any tag that never appears stays unset after
      // decoding.
      override fun decode(reader: ProtoReader): SecurityDomainMemberResponse {
        var name: String? = null
        var createTime: ByteString? = null
        val securityDomains = mutableListOf<MemberSecurityDomain>()
        var memberType: Int? = null
        var memberMetadata: MemberMetadata? = null
        // forEachTag visits every field and returns the bytes that readUnknownField recorded. For
        // example, an unrecognised tag 5 ends up in unknownFields rather than being lost.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> createTime = ProtoAdapter.BYTES.decode(reader)
            // Tag 3 is repeated, so each occurrence appends. For the single-value tags a later
            // occurrence overwrites an earlier one, and a second tag 6 replaces the earlier
            // MemberMetadata instead of merging with it.
            3 -> securityDomains.add(MemberSecurityDomain.ADAPTER.decode(reader))
            4 -> memberType = ProtoAdapter.INT32.decode(reader)
            6 -> memberMetadata = MemberMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityDomainMemberResponse(
          name = name,
          createTime = createTime,
          securityDomains = securityDomains,
          memberType = memberType,
          memberMetadata = memberMetadata,
          unknownFields = unknownFields
        )
      }

      // Redaction descends into each MemberSecurityDomain and into memberMetadata with their own
      // adapters and drops the unknown bytes. The name, createTime and memberType fields are
      // copied unchanged.
      override fun redact(`value`: SecurityDomainMemberResponse): SecurityDomainMemberResponse =
          value.copy(
        securityDomains = value.securityDomains.redactElements(MemberSecurityDomain.ADAPTER),
        memberMetadata = value.memberMetadata?.let(MemberMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Lets callers fill a Builder inside a lambda, such as build { name = "x"; memberType = 1 },
    // and returns the built message.
    fun build(body: Builder.() -> Unit): SecurityDomainMemberResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }

  class Builder : Message.Builder<SecurityDomainMemberResponse,
      Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var createTime: ByteString? = null

    @JvmField
    var securityDomains: List<MemberSecurityDomain> = listOf()

    @JvmField
    var memberType: Int? = null

    @JvmField
    var memberMetadata: MemberMetadata? = null

    fun name(name: String?) = apply { this.name = name }

    fun createTime(createTime: ByteString?) = apply { this.createTime = createTime }

    /**
     * Rejects a list containing null elements through checkElementsNotNull. Assigning the
     * securityDomains field directly skips that check.
     */
    fun securityDomains(securityDomains: List<MemberSecurityDomain>) = apply {
      checkElementsNotNull(securityDomains)
      this.securityDomains = securityDomains
    }

    fun memberType(memberType: Int?) = apply { this.memberType = memberType }

    fun memberMetadata(memberMetadata: MemberMetadata?) = apply { this.memberMetadata =
        memberMetadata }

    /**
     * buildUnknownFields returns whatever addUnknownFields collected, including the bytes brought
     * over by newBuilder.
     */
    override fun build(): SecurityDomainMemberResponse = SecurityDomainMemberResponse(
      name = name,
      createTime = createTime,
      securityDomains = securityDomains,
      memberType = memberType,
      memberMetadata = memberMetadata,
      unknownFields = buildUnknownFields()
    )
  }
}

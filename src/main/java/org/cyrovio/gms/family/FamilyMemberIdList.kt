/*
 * Holds a small proto2 message with an optional id string under tag 1 and a repeated int32 list
 * under tag 2, and converts it to and from wire bytes. Instances are immutable, and copy, the
 * Builder and the companion build block all end in the primary constructor. The companion ADAPTER
 * sizes, encodes and decodes the two tags. Any other tag is kept as raw bytes in unknownFields, so
 * decoding and then encoding again preserves it.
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

public class FamilyMemberIdList(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  public val memberId: String? = null,
  unKnownInt2: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyMemberIdList, FamilyMemberIdList.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Copied into an immutable list at construction, so the caller's list can change afterwards
   * without affecting this message; order and duplicates are kept.
   */
  public val unKnownInt2: List<Int> = immutableCopyOf("unKnownInt2", unKnownInt2)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin; gives Java callers a Builder holding both fields and the unknown bytes, so
   * building it unchanged gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.memberId = memberId
    builder.unKnownInt2 = unKnownInt2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared too, so messages that differ only in unrecognized tags are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyMemberIdList) return false
    if (unknownFields != other.unknownFields) return false
    if (memberId != other.memberId) return false
    if (unKnownInt2 != other.unKnownInt2) return false
    return true
  }

  /**
   * Cached after the first call in the inherited hashCode field, with 0 meaning not yet computed;
   * the mix starts from the unknown bytes and multiplies by 37 before adding each field.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (memberId?.hashCode() ?: 0)
      result = result * 37 + unKnownInt2.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Omits a null memberId and an empty list: memberId "m1" with unKnownInt2 [1, 2] prints
   * FamilyMemberIdList{memberId=m1, unKnownInt2=[1, 2]}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (memberId != null) result += """memberId=${sanitize(memberId)}"""
    if (unKnownInt2.isNotEmpty()) result += """unKnownInt2=$unKnownInt2"""
    return result.joinToString(prefix = "FamilyMemberIdList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    memberId: String? = this.memberId,
    unKnownInt2: List<Int> = this.unKnownInt2,
    unknownFields: ByteString = this.unknownFields,
  ): FamilyMemberIdList = FamilyMemberIdList(memberId, unKnownInt2, unknownFields)

  public class Builder : Message.Builder<FamilyMemberIdList, Builder>() {
    @JvmField
    public var memberId: String? = null

    @JvmField
    public var unKnownInt2: List<Int> = emptyList()

    public fun memberId(memberId: String?): Builder {
      this.memberId = memberId
      return this
    }

    // Throws on a null element, which only a Java caller can supply; the list itself is copied
    // later, in the constructor.
    public fun unKnownInt2(unKnownInt2: List<Int>): Builder {
      checkElementsNotNull(unKnownInt2)
      this.unKnownInt2 = unKnownInt2
      return this
    }

    public override fun build(): FamilyMemberIdList = FamilyMemberIdList(memberId, unKnownInt2,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyMemberIdList> = object : ProtoAdapter<FamilyMemberIdList>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyMemberIdList::class, 
      "type.googleapis.com/google.familymanagement.v1.FamilyMemberIdList", 
      Syntax.PROTO_2, 
      null, 
      "familymanagement.proto"
    ) {
      // A null memberId and an empty list each add 0; otherwise every list element gets its own
      // one-byte tag 2 key, so [1, 300] costs 1+1 plus 1+2 = 5 bytes.
      public override fun encodedSize(`value`: FamilyMemberIdList): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.memberId)
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.unKnownInt2)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FamilyMemberIdList) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.memberId)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.unKnownInt2)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so this runs the forward encode in reverse order
      // and yields identical bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: FamilyMemberIdList) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.unKnownInt2)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.memberId)
      }

      // A repeated tag 1 overwrites memberId, so the last one wins; each tag 2 appends one value,
      // and every other tag goes to readUnknownField and ends up in unknownFields.
      public override fun decode(reader: ProtoReader): FamilyMemberIdList {
        var memberId: String? = null
        val unKnownInt2 = mutableListOf<Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> memberId = ProtoAdapter.STRING.decode(reader)
            2 -> unKnownInt2.add(ProtoAdapter.INT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyMemberIdList(
          memberId = memberId,
          unKnownInt2 = unKnownInt2,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; memberId and unKnownInt2 are kept as they are.
      public override fun redact(`value`: FamilyMemberIdList): FamilyMemberIdList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin-only shortcut: runs the block on a new Builder and returns the result of build().
     */
    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): FamilyMemberIdList = Builder().apply(block).build()
  }
}

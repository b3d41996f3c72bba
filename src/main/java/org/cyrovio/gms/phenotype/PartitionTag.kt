/*
 * Holds an immutable proto2 message of two optional fields, an INT64 ordinal and a bytes tag, plus
 * any unrecognised field bytes. The companion ADAPTER encodes and decodes it, and newBuilder,
 * Builder and copy derive changed instances while keeping unknownFields. Field lists are repeated
 * in equals, hashCode, toString, the builder and every adapter method, so all of them must change
 * together.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PartitionTag(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  @JvmField
  val ordinal: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 1,
  )
  @JvmField
  val tag: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartitionTag, PartitionTag.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ordinal = ordinal
    builder.tag = tag
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality compares unknownFields as well as ordinal and tag, so identical known values with
   * different leftover bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartitionTag) return false
    if (unknownFields != other.unknownFields) return false
    if (ordinal != other.ordinal) return false
    if (tag != other.tag) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning "not computed yet"; null fields
   * contribute 0. For example, with no unknown fields, a null ordinal and a null tag, the result
   * is 0 and is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ordinal.hashCode()
      result = result * 37 + tag.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, so a message with only ordinal 7 prints as
   * "PartitionTag{ordinal=7}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ordinal != null) result += """ordinal=$ordinal"""
    if (tag != null) result += """tag=$tag"""
    return result.joinToString(prefix = "PartitionTag{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including unknownFields.
   */
  fun copy(
    ordinal: Long? = this.ordinal,
    tag: ByteString? = this.tag,
    unknownFields: ByteString = this.unknownFields,
  ): PartitionTag = PartitionTag(
    ordinal = ordinal,
    tag = tag,
    unknownFields = unknownFields
  )

  class Builder : Message.Builder<PartitionTag, Builder>() {
    @JvmField
    var ordinal: Long? = null

    @JvmField
    var tag: ByteString? = null

    fun ordinal(ordinal: Long?): Builder {
      this.ordinal = ordinal
      return this
    }

    fun tag(tag: ByteString?): Builder {
      this.tag = tag
      return this
    }

    override fun build(): PartitionTag = PartitionTag(
      ordinal = ordinal,
      tag = tag,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PartitionTag> = object : ProtoAdapter<PartitionTag>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartitionTag::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.PartitionTag", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      // Must equal the byte count that encode produces. A null field adds 0 bytes. A negative
      // ordinal costs 11 bytes as INT64 (1 key plus a 10-byte varint), while ordinal 1 costs 2
      // bytes.
      override fun encodedSize(`value`: PartitionTag): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ordinal)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.tag)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PartitionTag) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ordinal)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.tag)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the reverse of the forward encode's order because ReverseProtoWriter fills from
      // the end, so the final bytes come out as tag 1, tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PartitionTag) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.tag)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ordinal)
      }

      // A repeated tag overwrites the earlier value, and any tag other than 1 or 2 ends up in the
      // returned unknownFields.
      override fun decode(reader: ProtoReader): PartitionTag {
        var ordinal: Long? = null
        var tag: ByteString? = null
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            1 -> ordinal = ProtoAdapter.INT64.decode(reader)
            2 -> tag = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return PartitionTag(
          ordinal = ordinal,
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are removed; ordinal and tag are kept as they are.
      override fun redact(`value`: PartitionTag): PartitionTag = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builds a message from a builder block, e.g. PartitionTag.build { ordinal = 1L }.
     */
    inline fun build(body: Builder.() -> Unit): PartitionTag = Builder().apply(body).build()
  }
}

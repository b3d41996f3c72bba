/*
 * A proto2 message with an optional partition tag, a repeated list of flag values and an optional
 * integer partition type, keeping unknown fields as raw bytes. Instances are immutable: the
 * Builder collects values and build() passes them through the constructor, while newBuilder() and
 * copy() start from an existing message. The companion ADAPTER sizes, encodes, decodes and redacts
 * messages by handing each field to the PartitionTag, FlagValue and INT32 adapters under tags 1, 2
 * and 3.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FlagPartition(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.phenotype.PartitionTag#ADAPTER",
    schemaIndex = 0,
  )
  val tag: PartitionTag? = null,
  flags: List<FlagValue> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  val partitionType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlagPartition, FlagPartition.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.phenotype.FlagValue#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Stored as an immutable copy, so later changes to the list passed in, such as the mutable list
   * filled in decode, do not show through.
   */
  public val flags: List<FlagValue> = immutableCopyOf("flags", flags)

  /**
   * Shares the already immutable flags list with the builder and carries over unknown fields, so
   * build() on an untouched builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tag = tag
    builder.flags = flags
    builder.partitionType = partitionType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlagPartition) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unparsed bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    if (flags != other.flags) return false
    if (partitionType != other.partitionType) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A null
    // partitionType adds 0, the same as a partitionType of 0, but equals() still tells the two
    // apart.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + flags.hashCode()
      result = result * 37 + (partitionType ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty list are left out, so a message holding only partitionType 3 prints
    // as FlagPartition{partitionType=3}.
    if (tag != null) result += """tag=$tag"""
    if (flags.isNotEmpty()) result += """flags=$flags"""
    if (partitionType != null) result += """partitionType=$partitionType"""
    return result.joinToString(prefix = "FlagPartition{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tag: PartitionTag? = this.tag,
    flags: List<FlagValue> = this.flags,
    partitionType: Int? = this.partitionType,
    unknownFields: ByteString = this.unknownFields,
  ): FlagPartition = FlagPartition(tag, flags, partitionType, unknownFields)

  public class Builder : Message.Builder<FlagPartition, Builder>() {
    @JvmField
    public var tag: PartitionTag? = null

    @JvmField
    public var flags: List<FlagValue> = emptyList()

    @JvmField
    public var partitionType: Int? = null

    public fun tag(tag: PartitionTag?): Builder = apply {
      this.tag = tag
    }

    // Lists with null elements are rejected here; assigning the public field directly skips this
    // check.
    public fun flags(flags: List<FlagValue>): Builder = apply {
      checkElementsNotNull(flags)
      this.flags = flags
    }

    public fun partitionType(partitionType: Int?): Builder = apply {
      this.partitionType = partitionType
    }

    public override fun build(): FlagPartition = FlagPartition(
      tag = tag,
      flags = flags,
      partitionType = partitionType,
      unknownFields = buildUnknownFields(),
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FlagPartition> = object : ProtoAdapter<FlagPartition>(
      FieldEncoding.LENGTH_DELIMITED, 
      FlagPartition::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.FlagPartition", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      // Sums the unknown bytes and each tagged field. A null tag or partitionType adds nothing, as
      // does an empty flags list, and every flag is sized as its own tag-2 entry.
      public override fun encodedSize(`value`: FlagPartition): Int {
        var size = value.unknownFields.size
        size += PartitionTag.ADAPTER.encodedSizeWithTag(1, value.tag)
        size += FlagValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.flags)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.partitionType)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FlagPartition) {
        PartitionTag.ADAPTER.encodeWithTag(writer, 1, value.tag)
        FlagValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.flags)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.partitionType)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. This gives the same byte layout as the forward encoder: tags 1, 2 and 3, then
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: FlagPartition) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.partitionType)
        FlagValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.flags)
        PartitionTag.ADAPTER.encodeWithTag(writer, 1, value.tag)
      }

      public override fun decode(reader: ProtoReader): FlagPartition {
        var tag: PartitionTag? = null
        val flags = mutableListOf<FlagValue>()
        var partitionType: Int? = null
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            // A repeated tag 1 or 3 overwrites the earlier value, while each tag-2 entry appends
            // another flag.
            1 -> tag = PartitionTag.ADAPTER.decode(reader)
            2 -> flags.add(FlagValue.ADAPTER.decode(reader))
            3 -> partitionType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return FlagPartition(
          tag = tag,
          flags = flags,
          partitionType = partitionType,
          unknownFields = unknownFields
        )
      }

      // Redacts the tag and every flag through their own adapters and drops unknown fields;
      // partitionType is kept as it is.
      public override fun redact(`value`: FlagPartition): FlagPartition = value.copy(
        tag = value.tag?.let(PartitionTag.ADAPTER::redact),
        flags = value.flags.redactElements(FlagValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a fresh Builder and builds the result.
     */
    public inline fun build(body: Builder.() -> Unit): FlagPartition = Builder().apply(body).build()
  }
}

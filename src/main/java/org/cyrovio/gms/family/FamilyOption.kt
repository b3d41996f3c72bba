/*
 * Holds one option as an optional integer id plus a list of FamilyOptionContent entries, and turns
 * it into and out of protobuf bytes through the Wire ADAPTER in the companion object. Decoding
 * reads tags 1 and 2 into locals and then calls the constructor, while encoding writes the same
 * tags and lets FamilyOptionContent.ADAPTER handle each list element. Tags the adapter does not
 * know are kept as raw unknownFields and written back after the known fields, so a decode followed
 * by an encode keeps them. Builder, copy and decode all end in the constructor, which copies the
 * list.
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
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class FamilyOption(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 0
    )
    val optionId: Int? = null,
    optionContents: List<FamilyOptionContent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyOption, FamilyOption.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 2,
            adapter = "org.cyrovio.gms.family.FamilyOptionContent#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1
    )
    /**
     * The argument is copied into an immutable list, so later changes to the caller's list, such
     * as the decoder's mutable list, do not reach this message.
     */
    val optionContents: List<FamilyOptionContent> = immutableCopyOf("optionContents", optionContents)

    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.optionId = optionId
        builder.optionContents = optionContents
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyOption) return false
        if (unknownFields != other.unknownFields) return false
        if (optionId != other.optionId) return false
        if (optionContents != other.optionContents) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode is a cache in which 0 means not yet computed. A hash that really works
        // out to 0 is recomputed on each call, and it gives the same result each time because the
        // fields are vals.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (optionId?.hashCode() ?: 0)
            result = result * 37 + optionContents.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (optionId != null) result += """optionId=$optionId"""
        // An unset id and an empty list are both left out, so a message with nothing set prints as
        // FamilyOption{}.
        if (optionContents.isNotEmpty()) result += """optionContents=$optionContents"""
        return result.joinToString(prefix = "FamilyOption{", separator = ", ", postfix = "}")
    }

    public fun copy(
        optionId: Int? = this.optionId,
        optionContents: List<FamilyOptionContent> = this.optionContents,
        unknownFields: ByteString = this.unknownFields
    ): FamilyOption = FamilyOption(optionId, optionContents, unknownFields)

    class Builder : Message.Builder<FamilyOption, Builder>() {
    @JvmField
    var optionId: Int? = null
    @JvmField
    var optionContents: List<FamilyOptionContent> = emptyList()
    public fun optionId(optionId: Int?): Builder {
        this.optionId = optionId
        return this
    }

    public fun optionContents(optionContents: List<FamilyOptionContent>): Builder {
        // Throws if any element of the list is null.
        checkElementsNotNull(optionContents)
        this.optionContents = optionContents
        return this
    }

    public override fun build(): FamilyOption = FamilyOption(
        optionId = optionId,
        optionContents = optionContents,
        unknownFields = buildUnknownFields()
    )
}

    public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyOption> = object : ProtoAdapter<FamilyOption>(
    FieldEncoding.LENGTH_DELIMITED, 
    FamilyOption::class, 
    "type.googleapis.com/google.familymanagement.v1.FamilyOption",
    Syntax.PROTO_2,
    null,
    "familymanagement.proto"
    ) {
      // Adds the unknown bytes to each field's tag-plus-value size. A null optionId adds 0, and
      // the repeated adapter adds one tagged, length-prefixed record per element, so an empty list
      // adds nothing.
      public override fun encodedSize(`value`: FamilyOption): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.optionId)
        size += FamilyOptionContent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.optionContents)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FamilyOption): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.optionId)
        FamilyOptionContent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.optionContents)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode. The output still comes out as tag 1, then tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: FamilyOption): Unit {
        writer.writeBytes(value.unknownFields)
        FamilyOptionContent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.optionContents)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.optionId)
      }

      public override fun decode(reader: ProtoReader): FamilyOption {
        var optionId: Int? = null
        val optionContents = mutableListOf<FamilyOptionContent>()
        // forEachTag visits every field in the input and returns what readUnknownField collected.
        // A repeated tag 1 leaves the last value read, while each tag 2 appends another element.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> optionId = ProtoAdapter.INT32.decode(reader)
            2 -> optionContents.add(FamilyOptionContent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyOption(
          optionId = optionId,
          optionContents = optionContents,
          unknownFields = unknownFields
        )
      }

      // Each content element goes through its own adapter's redact and the unknown bytes are
      // dropped; optionId is kept.
      public override fun redact(`value`: FamilyOption): FamilyOption = value.copy(
        optionContents = value.optionContents.redactElements(FamilyOptionContent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The lambda sets fields on a fresh Builder, and build() runs once after the lambda returns.
     */
    public fun build(body: Builder.() -> Unit): FamilyOption {
        val builder = Builder()
        builder.body()
        return builder.build()
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * A proto2 message made of a packed list of int32 numbers under tag 1 and an optional string under
 * tag 2. Instances are built through the constructor, `copy`, or `Builder` and its `build` DSL.
 * The companion `ADAPTER` turns them into protobuf bytes and back. Tags it doesn't recognise are
 * kept in `unknownFields` and written out again, so data round-trips. `equals`, `hashCode` and
 * `toString` compare, hash and print both fields along with those unknown bytes.
 */
package org.cyrovio.vending.billing.proto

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FieldPath(
    fieldNumbers: List<Int> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        schemaIndex = 1
    )
    public val `value_`: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FieldPath, FieldPath.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
    schemaIndex = 0
  )
  public val fieldNumbers: List<Int> = immutableCopyOf("fieldNumbers", fieldNumbers)

  public override fun newBuilder(): Builder = Builder().also {
    it.fieldNumbers = fieldNumbers
    it.value_ = value_
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FieldPath) return false
    if (unknownFields != other.unknownFields) return false
    if (fieldNumbers != other.fieldNumbers) return false
    if (`value_` != other.`value_`) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in `super.hashCode`, with 0 meaning "not computed yet". A message whose
    // computed hash happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fieldNumbers.hashCode()
      result = result * 37 + (`value_`?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null string are left out of the output, so a message with neither prints
    // as `FieldPath{}`. The string goes through `sanitize` before printing.
    if (fieldNumbers.isNotEmpty()) result += """fieldNumbers=$fieldNumbers"""
    if (`value_` != null) result += """value_=${sanitize(`value_`)}"""
    return result.joinToString(prefix = "FieldPath{", separator = ", ", postfix = "}")
  }

  public fun copy(
    fieldNumbers: List<Int> = this.fieldNumbers,
    `value_`: String? = this.`value_`,
    unknownFields: ByteString = this.unknownFields,
  ): FieldPath = FieldPath(fieldNumbers, `value_`, unknownFields)

  public class Builder : Message.Builder<FieldPath, Builder>() {
    @JvmField
    public var fieldNumbers: List<Int> = emptyList()

    @JvmField
    public var `value_`: String? = null

    public fun fieldNumbers(fieldNumbers: List<Int>): Builder {
      // Elements are checked before the list is stored, so a null element fails here rather than
      // later during `build` or encoding.
      checkElementsNotNull(fieldNumbers)
      this.fieldNumbers = fieldNumbers
      return this
    }

    public fun `value_`(`value_`: String?): Builder {
      this.`value_` = `value_`
      return this
    }

    public override fun build(): FieldPath = FieldPath(
      fieldNumbers = fieldNumbers,
      `value_` = `value_`,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FieldPath> = object : ProtoAdapter<FieldPath>(
      FieldEncoding.LENGTH_DELIMITED, 
      FieldPath::class, 
      "type.googleapis.com/FieldPath", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      public override fun encodedSize(`value`: FieldPath): Int {
        var size = value.unknownFields.size
        size += INT32.asPacked().encodedSizeWithTag(1, value.fieldNumbers)
        size += STRING.encodedSizeWithTag(2, value.`value_`)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FieldPath) {
        INT32.asPacked().encodeWithTag(writer, 1, value.fieldNumbers)
        STRING.encodeWithTag(writer, 2, value.`value_`)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. Writing unknown fields, then tag 2, then tag 1 gives the same byte layout as the
      // forward `encode`: tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: FieldPath) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 2, value.`value_`)
        INT32.asPacked().encodeWithTag(writer, 1, value.fieldNumbers)
      }

      public override fun decode(reader: ProtoReader): FieldPath {
        var fieldNumbers: MutableList<Int>? = null
        var `value_`: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (fieldNumbers == null) {
                // Every varint takes at least 1 byte, so the field's minimum byte length is an
                // upper bound on its element count. For example, a 10-byte packed payload
                // pre-sizes the list to 10. `coerceAtMost` keeps the `toInt` conversion from
                // overflowing.
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                fieldNumbers = ArrayList(initialCapacity)
              }
              // `tryDecode` appends to the same list on each occurrence, so several tag 1 entries
              // in the input accumulate into one list.
              INT32.tryDecode(reader, fieldNumbers)
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> `value_` = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 1 never appeared, the list was never allocated, and the message gets an empty
        // list instead.
        return FieldPath(
          fieldNumbers = fieldNumbers.orEmpty(),
          `value_` = `value_`,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields. Neither declared field is marked as redacted, so both
      // are kept.
      public override fun redact(`value`: FieldPath): FieldPath = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public fun build(body: Builder.() -> Unit): FieldPath = Builder().apply(body).build()
  }
}

/*
 * Immutable Wire protobuf message that wraps an ordered list of DynamicValue elements under
 * repeated tag 1 and keeps any unrecognized fields as raw bytes. The companion ADAPTER writes each
 * element as its own tag 1 record and, when decoding, reads them back in the order they appear.
 * Builder, newBuilder and copy produce changed instances from existing ones, and newBuilder
 * carries the unknown bytes forward. Equality and hashing cover both the list and the unknown
 * bytes.
 */
package com.google.android.gms.geller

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

public class DynamicList(
  items: List<DynamicValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DynamicList, DynamicList.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.geller.DynamicValue#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Read-only copy of the constructor's list, made by immutableCopyOf, so later changes to the
   * caller's list do not show here.
   */
  @JvmField
  public val items: List<DynamicValue> = immutableCopyOf("items", items)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.items = items
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DynamicList) return false
    // Unknown bytes are compared as well, so equal items alone do not make two lists equal.
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is cached in super.hashCode, where 0 means not yet computed, and the list's
      // hash depends on the order of its elements.
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default instance prints as DynamicList{}.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "DynamicList{", separator = ", ", postfix = "}")
  }

  public fun copy(items: List<DynamicValue> = this.items, unknownFields: ByteString =
      this.unknownFields): DynamicList = DynamicList(items, unknownFields)

  public class Builder : Message.Builder<DynamicList, Builder>() {
    @JvmField
    public var items: List<DynamicValue> = emptyList()

    public fun items(items: List<DynamicValue>): Builder = apply {
      // Null elements are rejected here when the list is set, not at build; assigning the items
      // field directly does not go through this check.
      checkElementsNotNull(items)
      this.items = items
    }

    public override fun build(): DynamicList = DynamicList(
      items = items,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DynamicList> = object : ProtoAdapter<DynamicList>(
      FieldEncoding.LENGTH_DELIMITED,
      DynamicList::class,
      "type.googleapis.com/geller.oneplatform.DynamicList",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      public override fun encodedSize(`value`: DynamicList): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag and length prefix, and an empty list adds 0.
        size += DynamicValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DynamicList) {
        DynamicValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because ReverseProtoWriter fills its output from the end,
      // so they still come after the items in the result.
      public override fun encode(writer: ReverseProtoWriter, `value`: DynamicList) {
        writer.writeBytes(value.unknownFields)
        DynamicValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      public override fun decode(reader: ProtoReader): DynamicList {
        val items = mutableListOf<DynamicValue>()
        // Bytes of the tags passed to readUnknownField are collected and returned here as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record is one element and is appended in wire order, so [x, y] written as
            // two records decodes back to [x, y].
            1 -> items.add(DynamicValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DynamicList(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through DynamicValue.ADAPTER, the order is kept, and the unknown
      // bytes are dropped.
      public override fun redact(`value`: DynamicList): DynamicList = value.copy(
        items = value.items.redactElements(DynamicValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin-only shorthand that runs the lambda on a fresh Builder and then builds it;
     * JvmSynthetic hides it from Java callers.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): DynamicList = Builder().apply(body).build()
  }
}

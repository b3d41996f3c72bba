/*
 * Holds one optional proto2 int32 field, type at tag 1, as an immutable message that also keeps
 * the bytes of any tags it does not know. ADAPTER sizes, writes and reads the wire form, while
 * Builder, newBuilder and copy produce changed instances. The unknown bytes pass through each of
 * these paths, so decoding and then re-encoding keeps them.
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

import okio.ByteString

class AdditionalData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
      )
    val type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdditionalData, AdditionalData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdditionalData) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that truly
   * comes out as 0 is redone on each call. A null type adds 0, and type = 5 gives
   * unknownFields.hashCode() * 37 + 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unset fields are skipped: type = 3 prints AdditionalData{type=3}, and an empty message prints
   * AdditionalData{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "AdditionalData{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: Int? = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): AdditionalData = AdditionalData(type, unknownFields)

  class Builder : Message.Builder<AdditionalData, Builder>() {
    @JvmField
    var type: Int? = null

    fun type(type: Int?): Builder {
      this.type = type
      return this
    }

    override fun build(): AdditionalData = AdditionalData(type, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AdditionalData> = object : ProtoAdapter<AdditionalData>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdditionalData::class, 
      "type.googleapis.com/AdditionalData", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // A null type costs nothing. Type = 5 takes one key byte and one value byte, while any
      // negative type takes ten value bytes.
      override fun encodedSize(value: AdditionalData): Int {
        var size = value.unknownFields.size
        size += INT32.encodedSizeWithTag(1, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AdditionalData) {
        INT32.encodeWithTag(writer, 1, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so the unknown bytes go first and come out after tag 1, as
      // in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AdditionalData) {
        writer.writeBytes(value.unknownFields)
        INT32.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): AdditionalData {
        var type: Int? = null
        // A repeated tag 1 keeps its last value; other tags are read as unknown and returned by
        // forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AdditionalData(
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; type is kept.
      override fun redact(value: AdditionalData): AdditionalData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(block: Builder.() -> Unit): AdditionalData = Builder().apply(block).build()
  }
}

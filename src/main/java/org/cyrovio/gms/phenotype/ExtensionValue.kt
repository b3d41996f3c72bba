/*
 * Wraps one optional bytes field as a Wire message. decode reads tag 1 into data_ and keeps every
 * other tag as unknown bytes, which both encode methods write back after or before data_,
 * depending on the writer's direction. A null data_ is omitted from the output, so it encodes
 * differently from an empty ByteString, which is written with a zero length.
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

/**
 * The value of an extension flag. The tag of data is not known from the tree; 1 is chosen.
 */
class ExtensionValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    schemaIndex = 0
  )
  @JvmField
  val data_: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtensionValue, ExtensionValue.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same data_ and unknown bytes, so build() without changes returns an equal
   * value.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_ = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A null data_ and an empty one are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionValue) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Caches the hash in the inherited field; a null data_ adds 0 to unknownFields.hashCode() * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_ != null) result += """data_=$data_"""
    return result.joinToString(prefix = "ExtensionValue{", separator = ", ", postfix = "}")
  }

  fun copy(data_: ByteString? = this.data_, unknownFields: ByteString = this.unknownFields): ExtensionValue =
      ExtensionValue(data_, unknownFields)

  class Builder : Message.Builder<ExtensionValue, Builder>() {
    @JvmField
    var data_: ByteString? = null

    override fun build(): ExtensionValue = ExtensionValue(data_, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionValue> = object : ProtoAdapter<ExtensionValue>(
      FieldEncoding.LENGTH_DELIMITED,
      ExtensionValue::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.ExtensionValue",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // BYTES.encodedSizeWithTag gives 0 for null, so an empty message sizes as its unknown bytes
      // alone.
      override fun encodedSize(`value`: ExtensionValue): Int =
          value.unknownFields.size + ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)

      override fun encode(writer: ProtoWriter, `value`: ExtensionValue) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): ExtensionValue {
        var data_: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read is kept.
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionValue(data_, unknownFields)
      }

      // data_ is kept unchanged; only the unknown bytes are cleared.
      override fun redact(`value`: ExtensionValue): ExtensionValue = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

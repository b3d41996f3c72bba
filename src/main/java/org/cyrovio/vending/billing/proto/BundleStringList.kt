/*
 * Holds a protobuf message with one repeated string field under tag 1, using the Wire library's
 * Message and ProtoAdapter types. The ADAPTER companion decodes wire bytes into an immutable
 * instance and encodes it back, and it keeps any unrecognised tags in unknownFields so they
 * survive a round trip. Builder collects a list and build() turns it into a message, while
 * newBuilder() and copy() go the other way, from a message back to editable values.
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

class BundleStringList(
  value_: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BundleStringList, BundleStringList.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    declaredName = "value",
    schemaIndex = 0
  )
  @JvmField
  val value_: List<String> = immutableCopyOf("value_", value_)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.value_ = value_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BundleStringList) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not computed yet", so a
    // message whose hash really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the two parts as unknownFields hash times 37 plus the list hash; for example, 2
      // and 5 give 2*37+5 = 79.
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no strings prints as "BundleStringList{}".
    if (value_.isNotEmpty()) result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "BundleStringList{", separator = ", ", postfix = "}")
  }

  fun copy(value_: List<String> = this.value_, unknownFields: ByteString = this.unknownFields):
      BundleStringList = BundleStringList(value_, unknownFields)

  class Builder : Message.Builder<BundleStringList, Builder>() {
    @JvmField
    var value_: List<String> = emptyList()

    /**
     * Sets the value of Field(value_).
     */
    fun value_(value_: List<String>): Builder {
      // Rejects a list holding null elements before it is stored, so build() never sees one.
      checkElementsNotNull(value_)
      this.value_ = value_
      return this
    }

    override fun build(): BundleStringList = BundleStringList(
      value_ = value_,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BundleStringList> = object : ProtoAdapter<BundleStringList>(
      FieldEncoding.LENGTH_DELIMITED, 
      BundleStringList::class, 
      "type.googleapis.com/BundleStringList", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      override fun encodedSize(value: BundleStringList): Int {
        var size = value.unknownFields.size
        // Each element is written as its own tag-1 record and an empty list adds nothing; for
        // example, ["ab"] costs 1 tag byte, 1 length byte and 2 data bytes, which is 4.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BundleStringList) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing the unknown fields first
      // places them after field 1 in the output, the same layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: BundleStringList) {
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): BundleStringList {
        var value_: MutableList<String>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created on the first tag-1 record, and each record appends one string in
            // wire order; with no such record the message gets emptyList().
            1 -> (value_ ?: mutableListOf<String>().also { value_ = it }).add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BundleStringList(
          value_ = value_ ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields, and the strings are kept.
      override fun redact(value: BundleStringList): BundleStringList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    inline fun build(body: Builder.() -> Unit): BundleStringList = Builder().apply(body).build()
  }
}

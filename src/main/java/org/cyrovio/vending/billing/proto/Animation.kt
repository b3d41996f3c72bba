/*
 * Models an animation as two optional proto2 int32 fields, type at tag 1 and repeatCount at tag 2,
 * and keeps unrecognized tags as raw bytes. The companion ADAPTER computes the encoded size,
 * writes the fields with a forward or a reverse writer, and decodes them back. Builder and copy
 * make new instances because the message itself is immutable.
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

class Animation(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
      )
    val type: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
    val repeatCount: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Animation, Animation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.repeatCount = repeatCount
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two messages with the same type and repeatCount but
   * different unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Animation) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (repeatCount != other.repeatCount) return false
    return true
  }

  /**
   * Computed lazily and saved in the inherited hashCode field, where 0 marks it as missing. With
   * type = 1 and repeatCount = 3 the value is (unknownFields.hashCode() * 37 + 1) * 37 + 3.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + repeatCount.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (repeatCount != null) result += """repeatCount=$repeatCount"""
    return result.joinToString(prefix = "Animation{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, so copy(repeatCount = 0) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(
    type: Int? = this.type,
    repeatCount: Int? = this.repeatCount,
    unknownFields: ByteString = this.unknownFields,
  ): Animation = Animation(type, repeatCount, unknownFields)

  class Builder : Message.Builder<Animation, Builder>() {
    @JvmField
    var type: Int? = null

    @JvmField
    var repeatCount: Int? = null

    fun type(type: Int?): Builder {
      this.type = type
      return this
    }

    fun repeatCount(repeatCount: Int?): Builder {
      this.repeatCount = repeatCount
      return this
    }

    override fun build(): Animation = Animation(type, repeatCount, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Animation> = object : ProtoAdapter<Animation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Animation::class, 
      "type.googleapis.com/Animation", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // type = 2 and repeatCount = 0 give 2 + 2 = 4 bytes. A zero that is set is still written,
      // unlike a null.
      override fun encodedSize(value: Animation): Int {
        var size = value.unknownFields.size
        size += INT32.encodedSizeWithTag(1, value.type)
        size += INT32.encodedSizeWithTag(2, value.repeatCount)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Animation) {
        INT32.encodeWithTag(writer, 1, value.type)
        INT32.encodeWithTag(writer, 2, value.repeatCount)
        writer.writeBytes(value.unknownFields)
      }

      // The writer prepends, so writing repeatCount before type puts type first in the output.
      override fun encode(writer: ReverseProtoWriter, value: Animation) {
        writer.writeBytes(value.unknownFields)
        INT32.encodeWithTag(writer, 2, value.repeatCount)
        INT32.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): Animation {
        var type: Int? = null
        var repeatCount: Int? = null
        // Values for tags 1 and 2 are overwritten by later repeats; anything else goes into the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = INT32.decode(reader)
            2 -> repeatCount = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Animation(
          type = type,
          repeatCount = repeatCount,
          unknownFields = unknownFields
        )
      }

      // Keeps type and repeatCount and clears only the unknown bytes.
      override fun redact(value: Animation): Animation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(block: Builder.() -> Unit): Animation = Builder().apply(block).build()
  }
}

/*
 * Carries two optional proto2 int32 values, resultingActionType at tag 1 and animatedImageState at
 * tag 2, plus the raw bytes of unrecognized tags. Instances are immutable, so changes go through
 * newBuilder, Builder or copy. The companion ADAPTER turns a message into bytes and back, writing
 * the known fields in tag order followed by the unknown bytes.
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

class AnimatedImageAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
      )
    val resultingActionType: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
      )
    val animatedImageState: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AnimatedImageAction, AnimatedImageAction.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so build() on an untouched builder gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resultingActionType = resultingActionType
    builder.animatedImageState = animatedImageState
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnimatedImageAction) return false
    if (unknownFields != other.unknownFields) return false
    if (resultingActionType != other.resultingActionType) return false
    if (animatedImageState != other.animatedImageState) return false
    return true
  }

  /**
   * Each field is folded in as result * 37 + value, with null counting as 0. For example,
   * resultingActionType = 2 with no state gives (unknownFields.hashCode() * 37 + 2) * 37. The
   * total is stored in the inherited hashCode field and reused unless it is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + resultingActionType.hashCode()
      result = result * 37 + animatedImageState.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields appear, joined by commas, as in AnimatedImageAction{resultingActionType=1,
    // animatedImageState=4}.
    if (resultingActionType != null) result += """resultingActionType=$resultingActionType"""
    if (animatedImageState != null) result += """animatedImageState=$animatedImageState"""
    return result.joinToString(prefix = "AnimatedImageAction{", separator = ", ", postfix = "}")
  }

  fun copy(
    resultingActionType: Int? = this.resultingActionType,
    animatedImageState: Int? = this.animatedImageState,
    unknownFields: ByteString = this.unknownFields,
  ): AnimatedImageAction =
      AnimatedImageAction(resultingActionType, animatedImageState, unknownFields)

  class Builder : Message.Builder<AnimatedImageAction, Builder>() {
    @JvmField
    var resultingActionType: Int? = null

    @JvmField
    var animatedImageState: Int? = null

    fun resultingActionType(resultingActionType: Int?): Builder {
      this.resultingActionType = resultingActionType
      return this
    }

    fun animatedImageState(animatedImageState: Int?): Builder {
      this.animatedImageState = animatedImageState
      return this
    }

    override fun build(): AnimatedImageAction =
        AnimatedImageAction(resultingActionType, animatedImageState, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnimatedImageAction> = object : ProtoAdapter<AnimatedImageAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnimatedImageAction::class, 
      "type.googleapis.com/AnimatedImageAction", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // Sums each present field with its key. resultingActionType = 1 and animatedImageState = 300
      // give 2 + 3 = 5 bytes, because 300 needs a two-byte varint.
      override fun encodedSize(value: AnimatedImageAction): Int {
        var size = value.unknownFields.size
        size += INT32.encodedSizeWithTag(1, value.resultingActionType)
        size += INT32.encodedSizeWithTag(2, value.animatedImageState)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AnimatedImageAction) {
        INT32.encodeWithTag(writer, 1, value.resultingActionType)
        INT32.encodeWithTag(writer, 2, value.animatedImageState)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are emitted in falling tag order because this writer prepends. The buffer therefore
      // ends up as tag 1, tag 2, then the unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AnimatedImageAction) {
        writer.writeBytes(value.unknownFields)
        INT32.encodeWithTag(writer, 2, value.animatedImageState)
        INT32.encodeWithTag(writer, 1, value.resultingActionType)
      }

      override fun decode(reader: ProtoReader): AnimatedImageAction {
        var resultingActionType: Int? = null
        var animatedImageState: Int? = null
        // Reads until the message ends. A later repeat of tag 1 or 2 overwrites the earlier value,
        // and any other tag is kept in the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resultingActionType = INT32.decode(reader)
            2 -> animatedImageState = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnimatedImageAction(
          resultingActionType = resultingActionType,
          animatedImageState = animatedImageState,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; neither field is marked redacted, so both stay.
      override fun redact(value: AnimatedImageAction): AnimatedImageAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs block on a fresh Builder, so build { animatedImageState = 2 } yields a message with
     * only tag 2 set.
     */
    inline fun build(block: Builder.() -> Unit): AnimatedImageAction = Builder().apply(block).build()
  }
}

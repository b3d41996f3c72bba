/*
 * Holds a protobuf message with one optional nested field, a NewButtonView under tag 6, using
 * Wire's Message and ProtoAdapter. ADAPTER reads and writes the nested value by handing off to
 * NewButtonView.ADAPTER, and unrecognised tags are kept in unknownFields for re-encoding. Builder,
 * newBuilder() and copy() convert between the immutable message and editable values.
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

class ButtonGroupView(
  @field:WireField(
    tag = 6,
    adapter = "org.cyrovio.vending.billing.proto.NewButtonView#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val newButtonView: NewButtonView? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ButtonGroupView, ButtonGroupView.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.newButtonView = newButtonView
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ButtonGroupView) return false
    if (unknownFields != other.unknownFields) return false
    if (newButtonView != other.newButtonView) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A missing newButtonView adds 0, so the hash is unknownFields hash times 37 in that case.
      result = result * 37 + (newButtonView?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent field is omitted, giving "ButtonGroupView{}" when nothing is set.
    if (newButtonView != null) result += """newButtonView=$newButtonView"""
    return result.joinToString(prefix = "ButtonGroupView{", separator = ", ", postfix = "}")
  }

  fun copy(newButtonView: NewButtonView? = this.newButtonView, unknownFields: ByteString =
      this.unknownFields): ButtonGroupView = ButtonGroupView(newButtonView, unknownFields)

  class Builder : Message.Builder<ButtonGroupView, Builder>() {
    @JvmField
    var newButtonView: NewButtonView? = null

    /**
     * Sets the value of Field(newButtonView).
     */
    fun newButtonView(newButtonView: NewButtonView?): Builder {
      // No check is made, because the field is optional; passing null clears a previously set
      // value.
      this.newButtonView = newButtonView
      return this
    }

    override fun build(): ButtonGroupView = ButtonGroupView(
      newButtonView = newButtonView,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ButtonGroupView> = object : ProtoAdapter<ButtonGroupView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ButtonGroupView::class, 
      "type.googleapis.com/ButtonGroupView", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      override fun encodedSize(value: ButtonGroupView): Int {
        var size = value.unknownFields.size
        // A null newButtonView adds no bytes, so the size can be just that of the unknown fields.
        size += NewButtonView.ADAPTER.encodedSizeWithTag(6, value.newButtonView)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ButtonGroupView) {
        NewButtonView.ADAPTER.encodeWithTag(writer, 6, value.newButtonView)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because ReverseProtoWriter builds from the end, which
      // puts them after tag 6 in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: ButtonGroupView) {
        writer.writeBytes(value.unknownFields)
        NewButtonView.ADAPTER.encodeWithTag(writer, 6, value.newButtonView)
      }

      override fun decode(reader: ProtoReader): ButtonGroupView {
        var newButtonView: NewButtonView? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 6 appears more than once, each decode overwrites the last, so only the final
            // occurrence is kept and earlier ones are not merged.
            6 -> newButtonView = NewButtonView.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ButtonGroupView(
          newButtonView = newButtonView,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested view through its own adapter, so its sensitive parts
      // are stripped too, and it clears this message's unknown fields.
      override fun redact(value: ButtonGroupView): ButtonGroupView = value.copy(
        newButtonView = value.newButtonView?.let(NewButtonView.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the lambda against a fresh Builder and then builds, letting callers set newButtonView
     * in one expression.
     */
    inline fun build(body: Builder.() -> Unit): ButtonGroupView = Builder().apply(body).build()
  }
}

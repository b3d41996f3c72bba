/*
 * Holds an optional image view and an optional action as a proto2 message, with value equality, a
 * cached hash, a builder and a Wire adapter. The adapter reads tags 1 and 2 into the two fields
 * and keeps the bytes of any other tag as unknown fields. It writes those bytes back out, so
 * unrecognized data survives a decode and re-encode.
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

class ModuloImageView(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  val imageView: ImageView? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
    schemaIndex = 1,
  )
  @JvmField
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModuloImageView, ModuloImageView.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with this message's fields and unknown bytes, so editing and rebuilding keeps
   * data this class does not model.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.imageView = imageView
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same image view and action but
   * different preserved bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModuloImageView) return false
    if (unknownFields != other.unknownFields) return false
    if (imageView != other.imageView) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored zero means the hash is not computed yet. For example, unknown-field hash 5, no
    // image view and action hash 2 give 5*37+0=185, then 185*37+2=6847, which is saved for later
    // calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (imageView?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (imageView != null) result += """imageView=$imageView"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "ModuloImageView{", separator = ", ", postfix = "}")
  }

  fun copy(
    imageView: ImageView? = this.imageView,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ModuloImageView {
    return ModuloImageView(imageView, action, unknownFields)
  }

  class Builder : Message.Builder<ModuloImageView, Builder>() {
    @JvmField
    var imageView: ImageView? = null

    @JvmField
    var action: Action? = null

    fun imageView(imageView: ImageView?): Builder {
      this.imageView = imageView
      return this
    }

    fun action(action: Action?): Builder {
      this.action = action
      return this
    }

    /**
     * Gathers the bytes added through addUnknownFields into the new message's unknownFields.
     */
    override fun build(): ModuloImageView {
      return ModuloImageView(
        imageView = imageView,
        action = action,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ModuloImageView> = object :
        ProtoAdapter<ModuloImageView>(
          FieldEncoding.LENGTH_DELIMITED, 
          ModuloImageView::class, 
          "type.googleapis.com/ModuloImageView", 
          Syntax.PROTO_2, 
          null, 
          "Purchase.proto"
        ) {
      override fun encodedSize(`value`: ModuloImageView): Int {
        var size = value.unknownFields.size
        size += ImageView.ADAPTER.encodedSizeWithTag(1, value.imageView)
        size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ModuloImageView) {
        ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView)
        Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order to
      // produce the forward encoding's bytes: tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ModuloImageView) {
        writer.writeBytes(value.unknownFields)
        Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView)
      }

      override fun decode(reader: ProtoReader): ModuloImageView {
        var imageView: ImageView? = null
        var action: Action? = null
        // Tags other than 1 and 2 go through readUnknownField and end up in the returned bytes. If
        // a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> imageView = ImageView.ADAPTER.decode(reader)
            2 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModuloImageView(
          imageView = imageView,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message with its own adapter, drops all unknown bytes and
      // leaves absent fields null.
      override fun redact(`value`: ModuloImageView): ModuloImageView = value.copy(
        imageView = value.imageView?.let(ImageView.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets callers set fields in a lambda on a fresh Builder, as in build { action = a }, before
     * the message is built.
     */
    fun build(body: Builder.() -> Unit): ModuloImageView {
      val builder = Builder()
      builder.body()
      return builder.build()
    }

    private const val serialVersionUID: Long = 0L
  }
}

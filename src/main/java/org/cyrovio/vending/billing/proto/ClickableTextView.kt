/*
 * Holds an immutable proto2 message that pairs an optional PlayTextView with an optional Action,
 * and converts it to and from the protobuf wire format. The companion ADAPTER decodes both nested
 * messages through their own adapters and keeps bytes under unrecognized tags in unknownFields, so
 * they survive re-encoding. Builder and newBuilder give a mutable round trip, and copy makes
 * modified instances.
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

/**
 * Both fields are nullable, and a null field is neither counted in the size nor written.
 */
class ClickableTextView(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val playTextView: PlayTextView? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
    schemaIndex = 1
  )
  @JvmField
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClickableTextView, ClickableTextView.Builder>(ADAPTER, unknownFields)
    {

  /**
   * The unknown bytes are carried over so that build() puts them back.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.playTextView = playTextView
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ClickableTextView) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (playTextView != other.playTextView) {
      return false
    }
    if (action != other.action) {
      return false
    }
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning "not computed". Each nested
   * field is folded in as hash * 37 plus its hash, or plus 0 when it is null.
   */
  override fun hashCode(): Int {
    var hash = hashCode
    if (hash == 0) {
      hash = unknownFields.hashCode()
      hash = hash * 37 + (playTextView?.hashCode() ?: 0)
      hash = hash * 37 + (action?.hashCode() ?: 0)
      hashCode = hash
    }
    return hash
  }

  /**
   * A message with neither field set prints "ClickableTextView{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (playTextView != null) {
      result += """playTextView=$playTextView"""
    }
    if (action != null) {
      result += """action=$action"""
    }
    return result.joinToString(prefix = "ClickableTextView{", separator = ", ", postfix = "}")
  }

  fun copy(
    playTextView: PlayTextView? = this.playTextView,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ClickableTextView = ClickableTextView(playTextView, action, unknownFields)

  class Builder : Message.Builder<ClickableTextView, Builder>() {
    @JvmField
    var playTextView: PlayTextView? = null

    @JvmField
    var action: Action? = null

    fun playTextView(playTextView: PlayTextView?): Builder {
      this.playTextView = playTextView
      return this
    }

    fun action(action: Action?): Builder {
      this.action = action
      return this
    }

    override fun build(): ClickableTextView = ClickableTextView(playTextView, action,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClickableTextView> = object :
        ProtoAdapter<ClickableTextView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClickableTextView::class, 
      "type.googleapis.com/ClickableTextView", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // Each nested adapter includes the tag and length prefix in its size, and this sum must
      // match what encode writes.
      override fun encodedSize(value: ClickableTextView): Int {
        var size = value.unknownFields.size
        size += PlayTextView.ADAPTER.encodedSizeWithTag(1, value.playTextView)
        size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClickableTextView) {
        PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView)
        Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in reverse because this writer prepends. The resulting bytes are tag 1, then tag
      // 2, then the unknown bytes, the same order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ClickableTextView) {
        writer.writeBytes(value.unknownFields)
        Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView)
      }

      // A repeated tag keeps only the last decoded value. The nested adapters do the
      // length-delimited reads for tags 1 and 2.
      override fun decode(reader: ProtoReader): ClickableTextView {
        var playTextView: PlayTextView? = null
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> playTextView = PlayTextView.ADAPTER.decode(reader)
            2 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClickableTextView(
          playTextView = playTextView,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted with their own adapters and the unrecognized bytes are
      // discarded, so nothing undeclared survives redaction.
      override fun redact(value: ClickableTextView): ClickableTextView = value.copy(
        playTextView = value.playTextView?.let(PlayTextView.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and returns the built message.
     */
    inline fun build(body: ClickableTextView.Builder.() -> Unit): ClickableTextView =
        Builder().apply(body).build()
  }
}

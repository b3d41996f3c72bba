/*
 * Wraps one optional ScreenFinishAction under tag 3 as a protobuf message. The companion ADAPTER
 * sizes, encodes, decodes and redacts it, and keeps unrecognized tags as raw unknown bytes so they
 * survive a decode and re-encode.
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

class PurchaseAction(
  @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.ScreenFinishAction#ADAPTER", schemaIndex = 0) @JvmField val finish: ScreenFinishAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PurchaseAction, PurchaseAction.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies finish and the preserved unknown bytes into a new Builder, so calling build on it
   * yields an equal message.
   */
  public override fun newBuilder() = Builder().also {
        it.finish = finish
        it.addUnknownFields(unknownFields)
    }

  /**
   * Compares unknownFields as well as finish, so messages that differ only in preserved unknown
   * tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseAction) return false
    if (unknownFields != other.unknownFields) return false
    if (finish != other.finish) return false
    return true
  }

  /**
   * Cached in the base class property, with 0 meaning not yet computed. The hash is
   * unknownFields.hashCode() * 37 plus the hash of finish, or plus 0 when finish is null.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (finish?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A message with finish unset prints as PurchaseAction{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (finish != null) result += """finish=$finish"""
    return result.joinToString(prefix = "PurchaseAction{", separator = ", ", postfix = "}")
  }

  public fun copy(finish: ScreenFinishAction? = this.finish, unknownFields: ByteString =
      this.unknownFields): PurchaseAction = PurchaseAction(finish, unknownFields)

  public class Builder : Message.Builder<PurchaseAction, Builder>() {
    @JvmField
    public var finish: ScreenFinishAction? = null

    public fun finish(finish: ScreenFinishAction?): Builder = apply {
      this.finish = finish
    }

    public override fun build(): PurchaseAction = PurchaseAction(
        finish
        , buildUnknownFields()
        )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PurchaseAction> = object :
        ProtoAdapter<PurchaseAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseAction::class, 
      "type.googleapis.com/PurchaseAction", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // An absent finish adds 0 bytes, so a message with no finish and no unknown bytes has an
      // encoded size of 0.
      public override fun encodedSize(value: PurchaseAction): Int = 
        value.unknownFields.size + ScreenFinishAction.ADAPTER.encodedSizeWithTag(3,
            value.finish)

      public override fun encode(writer: ProtoWriter, value: PurchaseAction): Unit {
        ScreenFinishAction.ADAPTER.encodeWithTag(writer, 3, value.finish)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here and
      // land after field 3, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PurchaseAction): Unit {
        writer.writeBytes(value.unknownFields)
        ScreenFinishAction.ADAPTER.encodeWithTag(writer, 3, value.finish)
      }

      // If tag 3 occurs more than once, the last decoded value replaces the earlier ones. All
      // other tags are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): PurchaseAction {
        var finish: ScreenFinishAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> finish = ScreenFinishAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseAction(
          finish = finish,
          unknownFields = unknownFields
        )
      }

      // Redacts finish through its own adapter and clears the unknown bytes, since their content
      // cannot be inspected.
      public override fun redact(value: PurchaseAction): PurchaseAction = value.copy(
        finish = value.finish?.let(ScreenFinishAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the block to a new Builder and returns the message it builds.
     */
    public fun build(block: Builder.() -> Unit): PurchaseAction = Builder().apply(block).build()
  }
}

/*
 * Passes ExtAction through as the bytes of its fields. The adapter records every field it reads in
 * unknownFields, and writing emits exactly those bytes. newBuilder, copy, equals and hashCode all
 * depend on that same ByteString, so the message changes only when a builder is given new bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * None of its fields is known: all of them are kept in unknownFields and written back as read.
 */
public class ExtAction(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtAction, ExtAction.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder holds this message's bytes, so an unchanged rebuild equals the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity, then type, then the bytes decide equality, in that order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtAction) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is the same for every ExtAction, because the bytes are not shown.
   */
  override fun toString(): String = "ExtAction{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ExtAction = ExtAction(unknownFields)

  public class Builder : Message.Builder<ExtAction, Builder>() {
    // The result holds exactly the bytes the builder collected.
    override fun build(): ExtAction = ExtAction(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtAction> = object : ProtoAdapter<ExtAction>(
      FieldEncoding.LENGTH_DELIMITED,
      ExtAction::class,
      "type.googleapis.com/ExtAction",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // No field is known, so the size is the count of stored bytes.
      override fun encodedSize(`value`: ExtAction): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ExtAction) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtAction) {
        // Both writer kinds receive one block of bytes, so the output does not depend on the
        // writer.
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, and the bytes gathered become the new message.
      override fun decode(reader: ProtoReader): ExtAction = ExtAction(reader.forEachTag(reader::readUnknownField))

      // The result keeps nothing and encodes to 0 bytes.
      override fun redact(`value`: ExtAction): ExtAction = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

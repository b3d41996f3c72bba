/*
 * Holds a proto2 message purely as its encoded bytes, so a decoded value encodes back to the
 * identical bytes. The adapter gathers every tag into the unknown-field buffer, writes that buffer
 * back out, and reports its length as the size. Builder, copy and the equality methods only move
 * or compare that ByteString.
 */
package org.cyrovio.gms.googlehelp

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
public class AnswerInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnswerInfo, AnswerInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnswerInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AnswerInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): AnswerInfo = AnswerInfo(unknownFields)

  public class Builder : Message.Builder<AnswerInfo, Builder>() {
    override fun build(): AnswerInfo = AnswerInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnswerInfo> = object : ProtoAdapter<AnswerInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AnswerInfo::class,
      "type.googleapis.com/AnswerInfo",
      Syntax.PROTO_2,
      null,
      "help.proto"
    ) {
      // This must match the count of bytes encode writes, or an enclosing length prefix would be
      // wrong. Stored bytes 08 01 give 2.
      override fun encodedSize(`value`: AnswerInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AnswerInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AnswerInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AnswerInfo = AnswerInfo(reader.forEachTag(reader::readUnknownField))

      // The redacted copy has no bytes, so it encodes to nothing and equals AnswerInfo().
      override fun redact(`value`: AnswerInfo): AnswerInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

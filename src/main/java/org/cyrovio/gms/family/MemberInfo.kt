/*
 * Represents a family-management message with no declared fields through the Wire runtime. decode
 * keeps each field it meets as unknown, and the resulting ByteString is the only state an instance
 * has. encode writes that ByteString out in one call, and encodedSize is its length. newBuilder,
 * copy and redact each create a new instance from the bytes or from an empty ByteString.
 */
package org.cyrovio.gms.family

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
public class MemberInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemberInfo, MemberInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the current bytes first, so build() reproduces an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemberInfo) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Follows equals by hashing only the stored bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "MemberInfo{}"

  /**
   * Called with no argument, it gives an equal message holding the same bytes.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): MemberInfo = MemberInfo(unknownFields)

  public class Builder : Message.Builder<MemberInfo, Builder>() {
    override fun build(): MemberInfo = MemberInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MemberInfo> = object : ProtoAdapter<MemberInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      MemberInfo::class,
      "type.googleapis.com/google.familymanagement.v1.MemberInfo",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // The stored bytes are the whole encoding, so their length is the size: 20 bytes give 20.
      override fun encodedSize(`value`: MemberInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: MemberInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MemberInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MemberInfo = MemberInfo(reader.forEachTag(reader::readUnknownField))

      // The copy holds no bytes and encodes to an empty body.
      override fun redact(`value`: MemberInfo): MemberInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a proto2 message as a single block of raw bytes, so decoding and then re-encoding it gives
 * back exactly the input. On decode, the adapter passes every tag into the unknown-field buffer.
 * On encode, it writes that buffer out as it is, and encodedSize reports the same byte count. The
 * builder and copy only move the byte block from one instance to another, while equals and
 * hashCode look at nothing else.
 */
package org.cyrovio.gms.fmd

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
public class PasswordRequirements(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PasswordRequirements, PasswordRequirements.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PasswordRequirements) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "PasswordRequirements{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PasswordRequirements = PasswordRequirements(unknownFields)

  public class Builder : Message.Builder<PasswordRequirements, Builder>() {
    override fun build(): PasswordRequirements = PasswordRequirements(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PasswordRequirements> = object : ProtoAdapter<PasswordRequirements>(
      FieldEncoding.LENGTH_DELIMITED,
      PasswordRequirements::class,
      "type.googleapis.com/google.internal.fmd.PasswordRequirements",
      Syntax.PROTO_2,
      null,
      "fmd/spot.proto"
    ) {
      // This must equal the number of bytes encode writes, because an enclosing message uses it as
      // the length prefix. For stored bytes 08 01 it returns 2.
      override fun encodedSize(`value`: PasswordRequirements): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PasswordRequirements) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PasswordRequirements) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField, which keeps the raw field, and then returns
      // all the kept bytes. An empty body yields ByteString.EMPTY, whose size is 0.
      override fun decode(reader: ProtoReader): PasswordRequirements = PasswordRequirements(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: PasswordRequirements): PasswordRequirements = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

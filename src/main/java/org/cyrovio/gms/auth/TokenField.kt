/*
 * Represents a proto2 message, through Wire, solely by the bytes of its unknown fields. ADAPTER
 * reads every tag into unknownFields and writes the same bytes out again, and equality, hashing
 * and copies depend on nothing else.
 */
package org.cyrovio.gms.auth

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
public class TokenField(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TokenField, TokenField.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the current bytes into the builder, so building again without changes gives an equal
   * TokenField.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TokenField) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Agrees with equals, because both look only at unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TokenField{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): TokenField = TokenField(unknownFields)

  public class Builder : Message.Builder<TokenField, Builder>() {
    override fun build(): TokenField = TokenField(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TokenField> = object : ProtoAdapter<TokenField>(
      FieldEncoding.LENGTH_DELIMITED,
      TokenField::class,
      "type.googleapis.com/TokenField",
      Syntax.PROTO_2,
      null,
      "auth.proto"
    ) {
      // Counts exactly the bytes that encode writes; a value holding 9 bytes reports 9, and an
      // empty one reports 0.
      override fun encodedSize(`value`: TokenField): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TokenField) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TokenField) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag goes to readUnknownField, and forEachTag returns everything read as one
      // ByteString, so no field is dropped.
      override fun decode(reader: ProtoReader): TokenField = TokenField(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: TokenField): TokenField = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Keeps a proto2 message, through Wire, as the opaque bytes of its unknown fields. decode gathers
 * every tag into unknownFields, and encode, with either writer, emits those bytes unchanged, so
 * the bytes written are the bytes read.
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
public class Cookie(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Cookie, Cookie.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the bytes are identical, so the order of fields matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Cookie) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the bare name, whatever bytes are held, so no content reaches logs.
   */
  override fun toString(): String = "Cookie{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): Cookie = Cookie(unknownFields)

  /**
   * build() returns the bytes that were collected through addUnknownFields.
   */
  public class Builder : Message.Builder<Cookie, Builder>() {
    override fun build(): Cookie = Cookie(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Cookie> = object : ProtoAdapter<Cookie>(
      FieldEncoding.LENGTH_DELIMITED,
      Cookie::class,
      "type.googleapis.com/Cookie",
      Syntax.PROTO_2,
      null,
      "auth.proto"
    ) {
      // Has to equal what encode writes, because the caller length-prefixes the value; for 5
      // stored bytes this gives 5.
      override fun encodedSize(`value`: Cookie): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Cookie) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Cookie) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Cookie = Cookie(reader.forEachTag(reader::readUnknownField))

      // Empties the bytes, which leaves a value equal to Cookie().
      override fun redact(`value`: Cookie): Cookie = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Keeps a proto2 message as an uninterpreted byte block, so the bytes that come in are the bytes
 * that go out. The adapter's decode gathers every tag into the unknown-field buffer. Encode writes
 * that buffer back, and encodedSize gives its length for use as a length prefix. Builder, copy,
 * equality and hashing only pass along or compare that one ByteString.
 */
package org.cyrovio.gms.games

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
public class FirstPartyApplication(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirstPartyApplication, FirstPartyApplication.Builder>(ADAPTER, unknownFields) {
  /**
   * The stored bytes are copied into the builder, so calling build() straight away gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirstPartyApplication) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FirstPartyApplication{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FirstPartyApplication = FirstPartyApplication(unknownFields)

  public class Builder : Message.Builder<FirstPartyApplication, Builder>() {
    override fun build(): FirstPartyApplication = FirstPartyApplication(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FirstPartyApplication> = object : ProtoAdapter<FirstPartyApplication>(
      FieldEncoding.LENGTH_DELIMITED,
      FirstPartyApplication::class,
      "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.FirstPartyApplication",
      Syntax.PROTO_2,
      null,
      "games.proto"
    ) {
      override fun encodedSize(`value`: FirstPartyApplication): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FirstPartyApplication) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FirstPartyApplication) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FirstPartyApplication = FirstPartyApplication(reader.forEachTag(reader::readUnknownField))

      // Redaction drops every byte, so the result encodes to zero bytes. It still prints as
      // FirstPartyApplication{}, the same as the unredacted value.
      override fun redact(`value`: FirstPartyApplication): FirstPartyApplication = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps ClientToken, and its nested Info1 message, as raw field bytes. Each type has its own
 * adapter that copies unknownFields in on decode and out on encode. Builders and copy carry those
 * bytes across unchanged. ClientToken's adapter never decodes an Info1 itself, so any Info1 inside
 * a token stays part of the token's raw bytes.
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
public class ClientToken(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientToken, ClientToken.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the current bytes means newBuilder().build() round-trips to an equal
   * token.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity is decided only by the stored bytes, so a token equals another exactly when their
   * encodings match byte for byte.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientToken) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ClientToken{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ClientToken = ClientToken(unknownFields)

  public class Builder : Message.Builder<ClientToken, Builder>() {
    override fun build(): ClientToken = ClientToken(buildUnknownFields())
  }

  /**
   * None of its fields is known: all of them are kept in unknownFields and written back as read.
   */
  public class Info1(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Info1, Info1.Builder>(ADAPTER, unknownFields) {
    /**
     * The same round trip as the outer type: the builder starts from this message's bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }
  
    /**
     * An Info1 never equals a ClientToken, even when both hold the same bytes, because the type
     * check comes first.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Info1) return false
      return unknownFields == other.unknownFields
    }
  
    override fun hashCode(): Int = unknownFields.hashCode()
  
    override fun toString(): String = "Info1{}"
  
    public fun copy(unknownFields: ByteString = this.unknownFields): Info1 = Info1(unknownFields)
  
    public class Builder : Message.Builder<Info1, Builder>() {
      override fun build(): Info1 = Info1(buildUnknownFields())
    }
  
    /**
     * Inside Info1, the name ADAPTER resolves to this nearer companion rather than to
     * ClientToken's, so Info1 messages use the Info1 codec.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Info1> = object : ProtoAdapter<Info1>(
        FieldEncoding.LENGTH_DELIMITED,
        Info1::class,
        "type.googleapis.com/ClientToken.Info1",
        Syntax.PROTO_2,
        null,
        "Purchase.proto"
      ) {
        // The size is just the byte count of the kept fields, since nothing else is written.
        override fun encodedSize(`value`: Info1): Int = value.unknownFields.size
  
        override fun encode(writer: ProtoWriter, `value`: Info1) {
          writer.writeBytes(value.unknownFields)
        }
  
        override fun encode(writer: ReverseProtoWriter, `value`: Info1) {
          writer.writeBytes(value.unknownFields)
        }
  
        // Every tag is read as an unknown field, so all of an Info1's content ends up in
        // unknownFields.
        override fun decode(reader: ProtoReader): Info1 = Info1(reader.forEachTag(reader::readUnknownField))
  
        // The redacted copy keeps no bytes at all.
        override fun redact(`value`: Info1): Info1 = value.copy(unknownFields = ByteString.EMPTY)
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The type URL and source file given here describe the message to Wire and take no part in
   * encoding.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientToken> = object : ProtoAdapter<ClientToken>(
      FieldEncoding.LENGTH_DELIMITED,
      ClientToken::class,
      "type.googleapis.com/ClientToken",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // With no known fields, the encoded size equals unknownFields.size; an empty token gives 0.
      override fun encodedSize(`value`: ClientToken): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ClientToken) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ClientToken) {
        writer.writeBytes(value.unknownFields)
      }

      // A token read from 30 bytes of fields holds those 30 bytes and writes the same 30 back.
      override fun decode(reader: ProtoReader): ClientToken = ClientToken(reader.forEachTag(reader::readUnknownField))

      // Redaction cannot keep only some fields, because none are known, so it empties the token
      // entirely.
      override fun redact(`value`: ClientToken): ClientToken = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

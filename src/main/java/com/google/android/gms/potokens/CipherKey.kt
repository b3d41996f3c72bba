/*
 * Carries a protobuf message whose contents this code does not interpret. Decoding collects every
 * tag into one byte string, and encoding writes that string back as it is, so a decode-then-encode
 * round trip gives back the same field bytes. The Builder, copy, equality, hashing and redaction
 * all work on that byte string alone. ADAPTER is the codec given to the Message base class, so the
 * base class serializes through it.
 */
package com.google.android.gms.potokens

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
public class CipherKey(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CipherKey, CipherKey.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder is seeded with the current bytes, so calling build() on an untouched builder
   * returns an equal CipherKey.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality depends only on the raw field bytes. Two keys decoded from identical bytes are equal,
   * and keys that differ by one byte are not.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CipherKey) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no contents whatever the bytes hold, so two unequal keys print the same text.
   */
  override fun toString(): String = "CipherKey{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CipherKey = CipherKey(unknownFields)

  public class Builder : Message.Builder<CipherKey, Builder>() {
    override fun build(): CipherKey = CipherKey(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CipherKey> = object : ProtoAdapter<CipherKey>(
      FieldEncoding.LENGTH_DELIMITED,
      CipherKey::class,
      "type.googleapis.com/CipherKey",
      Syntax.PROTO_2,
      null,
      "potoken.proto"
    ) {
      // The size is the byte count of unknownFields because encode adds no tags of its own. It has
      // to match what encode writes, or the length prefix in an enclosing message is wrong.
      override fun encodedSize(`value`: CipherKey): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CipherKey) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer has to emit exactly the same bytes as the forward path above.
      override fun encode(writer: ReverseProtoWriter, `value`: CipherKey) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag passes each tag to readUnknownField, which keeps it, and returns the collected
      // bytes. An empty message yields an empty byte string.
      override fun decode(reader: ProtoReader): CipherKey = CipherKey(reader.forEachTag(reader::readUnknownField))

      // Every byte is dropped because no field is known to be safe to keep. The result equals a
      // CipherKey built with no arguments.
      override fun redact(`value`: CipherKey): CipherKey = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Java serialization version id. Changing it makes previously serialized CipherKey values fail
     * to deserialize.
     */
    private const val serialVersionUID: Long = 0L
  }
}

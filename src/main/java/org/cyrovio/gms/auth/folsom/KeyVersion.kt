/*
 * Stores a proto2 message, through Wire, as nothing more than the bytes of its unknown fields.
 * decode collects every field read into unknownFields, the encode methods write them back
 * unchanged, and encodedSize returns their length. Equality and hashing compare that ByteString
 * alone.
 */
package org.cyrovio.gms.auth.folsom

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
public class KeyVersion(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyVersion, KeyVersion.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Byte-wise on unknownFields, so two versions holding the same fields in another order differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyVersion) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Never shows the held bytes; every value prints the same bare name.
   */
  override fun toString(): String = "KeyVersion{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): KeyVersion = KeyVersion(unknownFields)

  public class Builder : Message.Builder<KeyVersion, Builder>() {
    override fun build(): KeyVersion = KeyVersion(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyVersion> = object : ProtoAdapter<KeyVersion>(
      FieldEncoding.LENGTH_DELIMITED,
      KeyVersion::class,
      "type.googleapis.com/google.internal.identity.securitydomain.v1.KeyVersion",
      Syntax.PROTO_2,
      null,
      "securitydomainmembers.proto"
    ) {
      // Counts exactly what encode writes, which an enclosing message relies on for its length
      // prefix; 4 bytes give 4.
      override fun encodedSize(`value`: KeyVersion): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: KeyVersion) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: KeyVersion) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag passes each tag to readUnknownField and returns every byte read, so nothing is
      // lost.
      override fun decode(reader: ProtoReader): KeyVersion = KeyVersion(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: KeyVersion): KeyVersion = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

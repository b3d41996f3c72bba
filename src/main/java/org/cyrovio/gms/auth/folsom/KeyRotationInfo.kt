/*
 * Keeps a proto2 message, through Wire, only as the bytes of its unknown fields. ADAPTER.decode
 * reads every tag into unknownFields, encode writes those bytes back, and encodedSize gives their
 * count. newBuilder, copy, equals and hashCode all pass on or compare the same ByteString.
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
public class KeyRotationInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyRotationInfo, KeyRotationInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Starts the builder from the current bytes, so an unchanged build() returns an equal
   * KeyRotationInfo.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity first; after that only the stored bytes decide, so reordered fields compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyRotationInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "KeyRotationInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): KeyRotationInfo = KeyRotationInfo(unknownFields)

  public class Builder : Message.Builder<KeyRotationInfo, Builder>() {
    override fun build(): KeyRotationInfo = KeyRotationInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KeyRotationInfo> = object : ProtoAdapter<KeyRotationInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      KeyRotationInfo::class,
      "type.googleapis.com/google.internal.identity.securitydomain.v1.KeyRotationInfo",
      Syntax.PROTO_2,
      null,
      "securitydomainmembers.proto"
    ) {
      // Must equal the output of encode, since the surrounding length prefix is taken from it; 15
      // bytes stored give 15.
      override fun encodedSize(`value`: KeyRotationInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: KeyRotationInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: KeyRotationInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KeyRotationInfo = KeyRotationInfo(reader.forEachTag(reader::readUnknownField))

      // Drops all bytes, giving a value equal to KeyRotationInfo().
      override fun redact(`value`: KeyRotationInfo): KeyRotationInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Kept fixed for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}

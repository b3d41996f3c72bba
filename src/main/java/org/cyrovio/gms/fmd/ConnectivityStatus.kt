/*
 * Holds a message from fmd/spot.proto with no declared fields, handled by the Wire runtime. decode
 * walks each tag with forEachTag and keeps it through readUnknownField, then builds the message
 * from the gathered ByteString. Both encode overloads write that ByteString in one call.
 * newBuilder and copy pass the bytes on, redact empties them, and equality and hashing use nothing
 * else.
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
public class ConnectivityStatus(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConnectivityStatus, ConnectivityStatus.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder begins with this message's bytes, so it rebuilds an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectivityStatus) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so the stored bytes stay out of log output.
   */
  override fun toString(): String = "ConnectivityStatus{}"

  /**
   * The default argument keeps the bytes. Passing ByteString.EMPTY matches what redact returns.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): ConnectivityStatus = ConnectivityStatus(unknownFields)

  public class Builder : Message.Builder<ConnectivityStatus, Builder>() {
    override fun build(): ConnectivityStatus = ConnectivityStatus(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectivityStatus> = object : ProtoAdapter<ConnectivityStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      ConnectivityStatus::class,
      "type.googleapis.com/google.internal.fmd.ConnectivityStatus",
      Syntax.PROTO_2,
      null,
      "fmd/spot.proto"
    ) {
      // The stored bytes are the entire encoding, so 15 bytes give a size of 15.
      override fun encodedSize(`value`: ConnectivityStatus): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ConnectivityStatus) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer receives the same single block, so both encode paths produce identical
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ConnectivityStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConnectivityStatus = ConnectivityStatus(reader.forEachTag(reader::readUnknownField))

      // The copy holds no bytes and encodes to an empty body.
      override fun redact(`value`: ConnectivityStatus): ConnectivityStatus = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Held at 0 so serialization does not compute a version from the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}

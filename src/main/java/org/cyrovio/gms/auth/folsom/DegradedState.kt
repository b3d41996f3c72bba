/*
 * Holds a proto2 message, through Wire, as just the bytes of its unknown fields. Decoding stores
 * every field read in unknownFields, encoding writes them back, and equality and hashing compare
 * them. The type URL names a package other than this class's, and values packed in Any are matched
 * by that URL.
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
public class DegradedState(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DegradedState, DegradedState.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any type other than DegradedState is unequal; otherwise the stored bytes must match one for
   * one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DegradedState) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DegradedState{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DegradedState = DegradedState(unknownFields)

  public class Builder : Message.Builder<DegradedState, Builder>() {
    override fun build(): DegradedState = DegradedState(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DegradedState> = object : ProtoAdapter<DegradedState>(
      FieldEncoding.LENGTH_DELIMITED,
      DegradedState::class,
      "type.googleapis.com/google.internal.identity.securitydomain.v1.DegradedState",
      Syntax.PROTO_2,
      null,
      "securitydomainmembers.proto"
    ) {
      // Reports the length of the bytes that encode writes, since an enclosing message prefixes
      // this value with it; 3 bytes read give 3.
      override fun encodedSize(`value`: DegradedState): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DegradedState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DegradedState) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag read is kept by readUnknownField, and forEachTag returns the lot for the new
      // value.
      override fun decode(reader: ProtoReader): DegradedState = DegradedState(reader.forEachTag(reader::readUnknownField))

      // Removes every byte, so the redacted state equals DegradedState().
      override fun redact(`value`: DegradedState): DegradedState = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a proto2 request, through Wire, purely as the raw bytes of its unknown fields.
 * ADAPTER.decode reads every tag into unknownFields; the two encode methods and encodedSize then
 * work from that same ByteString, so what comes in goes out unchanged. Builder, copy, equals and
 * hashCode pass along or compare those bytes and nothing more.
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
public class DegradedRecoverabilityFixRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DegradedRecoverabilityFixRequest, DegradedRecoverabilityFixRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The identity check is a shortcut; any other type is unequal, and otherwise the bytes must
   * match exactly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DegradedRecoverabilityFixRequest) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DegradedRecoverabilityFixRequest{}"

  /**
   * Defaults to the current bytes; redact passes ByteString.EMPTY to get an empty request.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): DegradedRecoverabilityFixRequest = DegradedRecoverabilityFixRequest(unknownFields)

  public class Builder : Message.Builder<DegradedRecoverabilityFixRequest, Builder>() {
    override fun build(): DegradedRecoverabilityFixRequest = DegradedRecoverabilityFixRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DegradedRecoverabilityFixRequest> = object : ProtoAdapter<DegradedRecoverabilityFixRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DegradedRecoverabilityFixRequest::class,
      "type.googleapis.com/org.cyrovio.gms.auth.folsom.DegradedRecoverabilityFixRequest",
      Syntax.PROTO_2,
      null,
      "folsomkeystore.proto"
    ) {
      // Equals the number of bytes written, because nothing but unknownFields is emitted; 20
      // stored bytes give 20.
      override fun encodedSize(`value`: DegradedRecoverabilityFixRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DegradedRecoverabilityFixRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same bytes as the forward encode; the two must stay in step so either writer
      // path gives identical output.
      override fun encode(writer: ReverseProtoWriter, `value`: DegradedRecoverabilityFixRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DegradedRecoverabilityFixRequest = DegradedRecoverabilityFixRequest(reader.forEachTag(reader::readUnknownField))

      // Clears all bytes, so the result equals a default-built request.
      override fun redact(`value`: DegradedRecoverabilityFixRequest): DegradedRecoverabilityFixRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

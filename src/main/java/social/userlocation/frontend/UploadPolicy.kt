/*
 * Holds a proto2 message without known fields as its encoded bytes. The adapter puts every decoded
 * field into unknownFields and writes the bytes back unchanged. Builder, copy, equals and hashCode
 * use only that string, so two values are equal exactly when their encodings match.
 */
package social.userlocation.frontend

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
public class UploadPolicy(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadPolicy, UploadPolicy.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the bytes, so an unchanged build() recreates this message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadPolicy) return false
    // Equality is by exact bytes, so field order changes the result.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "UploadPolicy{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): UploadPolicy = UploadPolicy(unknownFields)

  public class Builder : Message.Builder<UploadPolicy, Builder>() {
    override fun build(): UploadPolicy = UploadPolicy(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadPolicy> = object : ProtoAdapter<UploadPolicy>(
      FieldEncoding.LENGTH_DELIMITED,
      UploadPolicy::class,
      "type.googleapis.com/social.userlocation.frontend.UploadPolicy",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Size is the stored byte count, since the bytes are written as they are. An empty message
      // is 0.
      override fun encodedSize(`value`: UploadPolicy): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: UploadPolicy) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UploadPolicy) {
        // The bytes are written whole, so their order survives the back-to-front writer.
        writer.writeBytes(value.unknownFields)
      }

      // Each tag read is kept by readUnknownField in the byte string forEachTag hands back.
      override fun decode(reader: ProtoReader): UploadPolicy = UploadPolicy(reader.forEachTag(reader::readUnknownField))

      // Redaction empties the byte string, so nothing is encoded.
      override fun redact(`value`: UploadPolicy): UploadPolicy = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

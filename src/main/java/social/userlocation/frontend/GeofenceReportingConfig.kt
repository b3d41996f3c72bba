/*
 * Represents a proto2 message purely by its encoded bytes. The adapter's decode routes every tag
 * into unknownFields, and both encode methods write that byte string back as one piece. Builder,
 * copy, equality and hash all use only those bytes, so a read followed by a write returns the
 * input unchanged.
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
public class GeofenceReportingConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GeofenceReportingConfig, GeofenceReportingConfig.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The new builder holds this message's bytes, so calling build() straight away returns an
    // equal message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeofenceReportingConfig) return false
    // Equal only when the bytes are identical. Reordered but otherwise equal fields compare
    // unequal.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output stays the same no matter how many bytes are stored.
   */
  override fun toString(): String = "GeofenceReportingConfig{}"

  /**
   * The default keeps the current bytes. Passing ByteString.EMPTY gives an empty message, as
   * redact does.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GeofenceReportingConfig = GeofenceReportingConfig(unknownFields)

  public class Builder : Message.Builder<GeofenceReportingConfig, Builder>() {
    override fun build(): GeofenceReportingConfig = GeofenceReportingConfig(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GeofenceReportingConfig> = object : ProtoAdapter<GeofenceReportingConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      GeofenceReportingConfig::class,
      "type.googleapis.com/social.userlocation.frontend.GeofenceReportingConfig",
      Syntax.PROTO_2,
      null,
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Nothing is re-encoded, so the size is the stored length. For example, 20 bytes report 20.
      override fun encodedSize(`value`: GeofenceReportingConfig): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GeofenceReportingConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GeofenceReportingConfig) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, so all fields end up in the returned byte string.
      override fun decode(reader: ProtoReader): GeofenceReportingConfig = GeofenceReportingConfig(reader.forEachTag(reader::readUnknownField))

      // Redaction leaves no bytes at all.
      override fun redact(`value`: GeofenceReportingConfig): GeofenceReportingConfig = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

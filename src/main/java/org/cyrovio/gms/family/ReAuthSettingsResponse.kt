/*
 * Wraps one optional ReAuthSettings message at wire tag 1 as a proto2 message and keeps
 * unrecognized bytes in unknownFields. Its ADAPTER hands the nested message to
 * ReAuthSettings.ADAPTER for sizing, encoding, decoding and redaction, and it only handles the tag
 * and unknown bytes itself. Builder, newBuilder and copy pass the same settings reference and
 * unknown bytes between the mutable and immutable forms.
 */
package org.cyrovio.gms.family

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null settings value means tag 1 is absent, and nothing is written for it when encoding.
 */
class ReAuthSettingsResponse(
  @field:WireField(tag = 1, adapter = "org.cyrovio.gms.family.ReAuthSettings#ADAPTER", schemaIndex = 0) @JvmField val settings: ReAuthSettings? =
      null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReAuthSettingsResponse, ReAuthSettingsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.settings = settings
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Relies on ReAuthSettings equality for the nested message and also requires identical unknown
   * bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReAuthSettingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (settings != other.settings) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message once computed
    var result = super.hashCode
    // Zero marks an uncomputed hash. Once computed, the value is stored in the base message and
    // reused.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (settings?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested message is printed through its own toString, with no sanitize call at this level.
    if (settings != null) result += """settings=$settings"""
    return result.joinToString(prefix = "ReAuthSettingsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    settings: ReAuthSettings? = this.settings,
    unknownFields: ByteString = this.unknownFields
  ): ReAuthSettingsResponse = ReAuthSettingsResponse(settings, unknownFields)

  class Builder : Message.Builder<ReAuthSettingsResponse, Builder>() {
    @JvmField
    var settings: ReAuthSettings? = null

    fun settings(settings: ReAuthSettings?) = apply { this.settings = settings }

    override fun build() = ReAuthSettingsResponse(
      settings = settings,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReAuthSettingsResponse> = object : ProtoAdapter<ReAuthSettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReAuthSettingsResponse::class, 
      "type.googleapis.com/google.familymanagement.v1.ReAuthSettingsResponse", 
      Syntax.PROTO_2, 
      null, 
      "familymanagement.proto"
    ) {
      // The nested message counts as a length-delimited field, so its size includes the tag and
      // length prefix. The result is 0 extra bytes when settings is null.
      override fun encodedSize(value: ReAuthSettingsResponse): Int {
        var size = value.unknownFields.size
        size += ReAuthSettings.ADAPTER.encodedSizeWithTag(1, value.settings)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReAuthSettingsResponse) {
        ReAuthSettings.ADAPTER.encodeWithTag(writer, 1, value.settings)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknown bytes are written first to end
      // up after tag 1.
      override fun encode(writer: ReverseProtoWriter, `value`: ReAuthSettingsResponse) {
        writer.writeBytes(value.unknownFields)
        ReAuthSettings.ADAPTER.encodeWithTag(writer, 1, value.settings)
      }

      override fun decode(reader: ProtoReader): ReAuthSettingsResponse {
        var settings: ReAuthSettings? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 field replaces the earlier settings instead of merging with it.
            1 -> settings = ReAuthSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReAuthSettingsResponse(
          settings = settings,
          unknownFields = unknownFields
        )
      }

      // Redaction goes down into the nested message through its own adapter and then drops this
      // level's unknown bytes.
      override fun redact(`value`: ReAuthSettingsResponse): ReAuthSettingsResponse = value.copy(
        settings = value.settings?.let(ReAuthSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and returns the built message, for example build {
     * settings = s }.
     */
    fun build(body: Builder.() -> Unit): ReAuthSettingsResponse = Builder().apply(body).build()
  }
}

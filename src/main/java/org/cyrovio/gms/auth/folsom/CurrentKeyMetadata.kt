/*
 * Carries an optional nested KeyRotationInfo at field 1, declared in a oneof named metadata, as a
 * proto2 message handled by the companion ADAPTER. Size, encode and decode hand the nested value
 * to KeyRotationInfo.ADAPTER and keep every other tag as unknownFields. Equality and hashing rely
 * on the nested message's own equals and hashCode. Redaction recurses into the nested message
 * before dropping this message's unknown bytes.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

class CurrentKeyMetadata(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.auth.folsom.KeyRotationInfo#ADAPTER",
    oneofName = "metadata",
    schemaIndex = 0,
  )
  @JvmField
  val keyRotationInfo: KeyRotationInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrentKeyMetadata, CurrentKeyMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.keyRotationInfo = keyRotationInfo
    builder.addUnknownFields(unknownFields)
    // Builder gets the same nested instance and the unknown bytes, so an unchanged build() returns
    // an equal message.
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrentKeyMetadata) return false
    if (unknownFields != other.unknownFields) return false
    // The nested messages are compared with their own equals, so a difference anywhere inside them
    // makes these unequal.
    if (keyRotationInfo != other.keyRotationInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The nested hash is folded in with multiplier 37 on top of the unknown-field hash, and a
      // missing nested value contributes 0.
      result = result * 37 + (keyRotationInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested value prints through its own toString, so a set message shows
    // CurrentKeyMetadata{keyRotationInfo=...} and an unset one shows CurrentKeyMetadata{}.
    if (keyRotationInfo != null) result += """keyRotationInfo=$keyRotationInfo"""
    return result.joinToString(prefix = "CurrentKeyMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(keyRotationInfo: KeyRotationInfo? = this.keyRotationInfo, unknownFields: ByteString =
      this.unknownFields): CurrentKeyMetadata = CurrentKeyMetadata(keyRotationInfo, unknownFields)

  class Builder : Message.Builder<CurrentKeyMetadata, Builder>() {
    @JvmField
    var keyRotationInfo: KeyRotationInfo? = null

    fun keyRotationInfo(keyRotationInfo: KeyRotationInfo?): Builder {
      this.keyRotationInfo = keyRotationInfo
      return this
    }

    override fun build(): CurrentKeyMetadata = CurrentKeyMetadata(
      keyRotationInfo = keyRotationInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrentKeyMetadata> = object : 
        ProtoAdapter<CurrentKeyMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      CurrentKeyMetadata::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.CurrentKeyMetadata", 
      PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      override fun encodedSize(value: CurrentKeyMetadata): Int {
        var size = value.unknownFields.size
        // A length-delimited nested value costs a key byte (8), a varint length and its body, so a
        // 10-byte body adds 12 bytes; null adds 0.
        size += KeyRotationInfo.ADAPTER.encodedSizeWithTag(1, value.keyRotationInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CurrentKeyMetadata) {
        // The nested adapter writes the length prefix before the body; a null value writes nothing
        // for field 1.
        KeyRotationInfo.ADAPTER.encodeWithTag(writer, 1, value.keyRotationInfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CurrentKeyMetadata) {
        writer.writeBytes(value.unknownFields)
        // Written in reverse order because ReverseProtoWriter builds the output from the end,
        // giving the same bytes as the forward encoder.
        KeyRotationInfo.ADAPTER.encodeWithTag(writer, 1, value.keyRotationInfo)
      }

      override fun decode(reader: ProtoReader): CurrentKeyMetadata {
        var keyRotationInfo: KeyRotationInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 decodes a whole nested message and replaces any earlier one
            // rather than merging into it.
            1 -> keyRotationInfo = KeyRotationInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrentKeyMetadata(
          keyRotationInfo = keyRotationInfo,
          unknownFields = unknownFields
        )
      }

      // The nested value is passed to KeyRotationInfo's own redact, and a missing one stays null.
      override fun redact(value: CurrentKeyMetadata): CurrentKeyMetadata = value.copy(
        keyRotationInfo = value.keyRotationInfo?.let(KeyRotationInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Applies the lambda to a new Builder and returns the built message, for example build {
     * keyRotationInfo = info }.
     */
    inline fun build(body: Builder.() -> Unit): CurrentKeyMetadata = Builder().apply(body).build()
  }
}

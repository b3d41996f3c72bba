/*
 * Holds one optional boolean, isPrimary, as a proto2 message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding reads field 2 and keeps every other tag as raw
 * unknownFields bytes. newBuilder, copy, equals and both encoders carry those bytes along, so
 * decoding and then re-encoding does not drop them. Instances are read-only, and Builder or the
 * companion build helper is the way to assemble one.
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

class AndroidMetadata(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  @JvmField
  val isPrimary: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidMetadata, AndroidMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.isPrimary = isPrimary
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (isPrimary != other.isPrimary) return false
    return true
  }

  override fun hashCode(): Int {
    // Message caches the hash, with 0 meaning not yet computed, so the hash is built once; a hash
    // that happens to work out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the field onto the unknown-field hash: with unknown hash h and isPrimary true this
      // gives h * 37 + 1231, and null adds 0.
      result = result * 37 + (isPrimary?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an unset message prints AndroidMetadata{} and a set one prints
    // AndroidMetadata{isPrimary=true}.
    if (isPrimary != null) result += """isPrimary=$isPrimary"""
    return result.joinToString(prefix = "AndroidMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(isPrimary: Boolean? = this.isPrimary, unknownFields: ByteString = this.unknownFields): AndroidMetadata = AndroidMetadata(isPrimary, unknownFields)

  class Builder : Message.Builder<AndroidMetadata, Builder>() {
    @JvmField
    var isPrimary: Boolean? = null

    fun isPrimary(isPrimary: Boolean?): Builder {
      this.isPrimary = isPrimary
      return this
    }

    override fun build(): AndroidMetadata = AndroidMetadata(
      isPrimary = isPrimary,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidMetadata> = object : ProtoAdapter<AndroidMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AndroidMetadata::class,
      "type.googleapis.com/google.internal.identity.securitydomain.v1.AndroidMetadata",
      PROTO_2,
      null,
      "securitydomainmembers.proto"
    ) {
      override fun encodedSize(value: AndroidMetadata): Int {
        var size = value.unknownFields.size
        // A null isPrimary adds nothing; true or false adds 2 bytes, one for the key (field 2,
        // varint type, byte 16) and one for the value.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isPrimary)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AndroidMetadata) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isPrimary)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AndroidMetadata) {
        // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
        // order to the forward encode to give the same byte layout.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isPrimary)
      }

      override fun decode(reader: ProtoReader): AndroidMetadata {
        var isPrimary: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 appears more than once, each decode overwrites the previous one, so the
            // last value wins.
            2 -> isPrimary = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidMetadata(
          isPrimary = isPrimary,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; isPrimary is kept as it is.
      override fun redact(value: AndroidMetadata): AndroidMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): AndroidMetadata = Builder().apply(body).build()
  }
}

/*
 * Models a proto2 message with a single optional isPrimary flag at field 1, serialized by the Wire
 * runtime through the companion ADAPTER. decode collects any unrecognized tags into unknownFields,
 * and encode writes them back after the known field. Both newBuilder and copy carry the unknown
 * bytes forward, so edited messages keep them. Equality, hashing and encoding all depend on the
 * same two values, the flag and the unknown bytes.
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

class ChromeBrowserMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  @JvmField
  val isPrimary: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChromeBrowserMetadata, ChromeBrowserMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.isPrimary = isPrimary
    // Copying the unknown bytes as well as the field means build() on an untouched builder yields
    // a message equal to this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChromeBrowserMetadata) return false
    // Preserved unknown bytes count toward equality, so two messages with the same isPrimary but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (isPrimary != other.isPrimary) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Same cached scheme as the Message hash slot: with unknown hash h, false gives h * 37 +
      // 1237, and null gives h * 37.
      result = result * 37 + (isPrimary?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (isPrimary != null) result += """isPrimary=$isPrimary"""
    return result.joinToString(prefix = "ChromeBrowserMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(isPrimary: Boolean? = this.isPrimary, unknownFields: ByteString = this.unknownFields):
      ChromeBrowserMetadata = ChromeBrowserMetadata(isPrimary, unknownFields)

  class Builder : Message.Builder<ChromeBrowserMetadata, Builder>() {
    @JvmField
    var isPrimary: Boolean? = null

    fun isPrimary(isPrimary: Boolean?): Builder {
      this.isPrimary = isPrimary
      return this
    }

    override fun build(): ChromeBrowserMetadata = ChromeBrowserMetadata(
      isPrimary = isPrimary,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChromeBrowserMetadata> = object :
        ProtoAdapter<ChromeBrowserMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChromeBrowserMetadata::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.ChromeBrowserMetadata", 
      PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      override fun encodedSize(value: ChromeBrowserMetadata): Int {
        var size = value.unknownFields.size
        // Field 1 uses key byte 8, so a set flag costs 2 bytes in total and a null flag costs
        // nothing.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isPrimary)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChromeBrowserMetadata) {
        // Wire skips a null value here, so an unset flag produces no bytes for field 1 at all.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isPrimary)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ChromeBrowserMetadata) {
        // Reverse writing puts the unknown bytes down first so that, once the buffer is read front
        // to back, they follow field 1 just as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isPrimary)
      }

      override fun decode(reader: ProtoReader): ChromeBrowserMetadata {
        var isPrimary: Boolean? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and that
        // ByteString becomes the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 simply replaces the earlier value.
            1 -> isPrimary = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChromeBrowserMetadata(
          isPrimary = isPrimary,
          unknownFields = unknownFields
        )
      }

      // Redaction strips the unrecognized bytes while isPrimary passes through unchanged.
      override fun redact(value: ChromeBrowserMetadata): ChromeBrowserMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and builds it, for example build { isPrimary = true }.
     */
    inline fun build(body: Builder.() -> Unit): ChromeBrowserMetadata = Builder().apply(body).build()
  }
}

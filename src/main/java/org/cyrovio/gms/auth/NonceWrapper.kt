/*
 * Wraps a single optional nonce string (tag 1) in a proto2 message and converts it to and from
 * protobuf bytes through ADAPTER. Any other tags are kept as unknownFields and written back after
 * the nonce. Instances are immutable, so changes go through copy, or through newBuilder followed
 * by build.
 */
package org.cyrovio.gms.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NonceWrapper(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  @JvmField
  val nonce: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NonceWrapper, NonceWrapper.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nonce = nonce
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NonceWrapper) return false
    // Unknown bytes take part in equality, so a message that carried extra tags differs from one
    // that did not.
    if (unknownFields != other.unknownFields) return false
    if (nonce != other.nonce) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (nonce?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes separator characters inside the nonce so they cannot be confused with the
    // surrounding braces and commas.
    if (nonce != null) result += """nonce=${sanitize(nonce)}"""
    return result.joinToString(prefix = "NonceWrapper{", separator = ", ", postfix = "}")
  }

  fun copy(nonce: String? = this.nonce, unknownFields: ByteString = this.unknownFields): NonceWrapper
      = NonceWrapper(nonce, unknownFields)

  class Builder : Message.Builder<NonceWrapper, Builder>() {
    @JvmField
    var nonce: String? = null

    fun nonce(nonce: String?): Builder {
      this.nonce = nonce
      return this
    }

    override fun build(): NonceWrapper = NonceWrapper(
      nonce = nonce,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NonceWrapper> = object : ProtoAdapter<NonceWrapper>(
      FieldEncoding.LENGTH_DELIMITED,
      NonceWrapper::class,
      "type.googleapis.com/NonceWrapper",
      PROTO_2,
      null,
      "auth.proto"
    ) {
      // A null nonce adds 0. The nonce "abc" adds one tag byte, one length byte and three UTF-8
      // bytes, 5 in all.
      override fun encodedSize(`value`: NonceWrapper): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.nonce)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NonceWrapper) {
        STRING.encodeWithTag(writer, 1, value.nonce)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse order because the reverse writer fills its buffer from the end, so the
      // result matches encode(ProtoWriter): nonce first, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: NonceWrapper) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 1, value.nonce)
      }

      override fun decode(reader: ProtoReader): NonceWrapper {
        var nonce: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last nonce in the stream wins.
            1 -> nonce = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NonceWrapper(
          nonce = nonce,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the nonce and drops only the unknown fields.
      override fun redact(`value`: NonceWrapper): NonceWrapper = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): NonceWrapper = Builder().apply(body).build()
  }
}

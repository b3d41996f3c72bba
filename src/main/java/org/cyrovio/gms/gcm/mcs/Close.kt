/*
 * Defines an immutable proto2 message with no declared fields, which carries only the unknown
 * bytes it was decoded with. The companion ADAPTER treats every incoming tag as unknown and writes
 * those bytes back unchanged, so its encoded size is exactly their length.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Close(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Close, Close.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Close) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached and has no extra terms, so two instances with equal unknown bytes hash
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is always Close{}, whatever unknown bytes are held.
    return result.joinToString(prefix = "Close{", separator = ", ", postfix = "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields) = Close(unknownFields)

  class Builder : Message.Builder<Close, Builder>() {
    override fun build(): Close = Close(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Close> = object : ProtoAdapter<Close>(
      FieldEncoding.LENGTH_DELIMITED, 
      Close::class, 
      "type.googleapis.com/Close", 
      Syntax.PROTO_2, 
      null, 
      "mcs.proto"
    ) {
      // An instance decoded from nothing encodes to 0 bytes.
      override fun encodedSize(`value`: Close): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Close) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Close) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Close {
        // Every tag goes to readUnknownField, so all input fields are kept as raw bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Close(
          unknownFields = unknownFields
        )
      }

      // Redacting always gives a Close with no content, equal to Close().
      override fun redact(`value`: Close): Close = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The Builder declares no fields, so body can only add unknown fields before the build.
     */
    fun build(body: Builder.() -> Unit): Close {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

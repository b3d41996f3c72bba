/*
 * Carries a protobuf message with two optional fields, raw bytes under tag 1 and a string under
 * tag 2, and converts it through the companion ADAPTER. The two fields are independent, so either,
 * both or neither may be set. The property data_ is written under the schema name "data" via
 * declaredName. Unknown tags read during decode are kept and written back after the known fields
 * on encode.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MetadataContent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    schemaIndex = 0
  )
  val data_: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  val text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MetadataContent, MetadataContent.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_ = data_
    builder.text = text
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetadataContent) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (text != other.text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash, with null counting as 0. A null field
      // and a field whose hash is 0 therefore affect the result alike.
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_ != null) result += """data_=$data_"""
    // text passes through sanitize, which escapes characters such as commas and braces so they
    // cannot blur the field boundaries of this output. data_ is printed through ByteString's own
    // toString.
    if (text != null) result += """text=${sanitize(text)}"""
    return """MetadataContent{${result.joinToString(", ")}}"""
  }

  fun copy(
    data_: ByteString? = this.data_,
    text: String? = this.text,
    unknownFields: ByteString = this.unknownFields
  ): MetadataContent = MetadataContent(data_, text, unknownFields)

  class Builder : Message.Builder<MetadataContent, Builder>() {
    @JvmField
    var data_: ByteString? = null

    @JvmField
    var text: String? = null

    fun data_(data_: ByteString?): Builder {
      this.data_ = data_
      return this
    }

    fun text(text: String?): Builder {
      this.text = text
      return this
    }

    override fun build(): MetadataContent {
      return MetadataContent(
        data_ = data_,
        text = text,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MetadataContent> = object :
      ProtoAdapter<MetadataContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetadataContent::class, 
      "type.googleapis.com/semanticlocationhistory.MetadataContent", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      // Each set field costs a tag byte, a varint length and its payload. For example, text "abc"
      // adds 1 + 1 + 3 = 5 bytes. A 200-byte data_ adds 1 + 2 + 200 = 203 bytes, because 200 needs
      // a two-byte varint length.
      override fun encodedSize(value: MetadataContent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MetadataContent) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because this writer builds its buffer from the end. The
      // resulting bytes match the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: MetadataContent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): MetadataContent {
        var data_: ByteString? = null
        var text: String? = null
        // If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MetadataContent(
          data_ = data_,
          text = text,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction keeps data_ and text as they are and only
      // strips the unknown bytes.
      override fun redact(value: MetadataContent): MetadataContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): MetadataContent = Builder().apply(body).build()
  }
}

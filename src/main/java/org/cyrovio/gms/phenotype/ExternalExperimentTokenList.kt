/*
 * Wraps a repeated bytes field as a Wire message. decode appends one token for each tag 1 entry
 * and keeps other tags as unknown bytes; encode and the reverse encode write the same tokens and
 * bytes in mirrored order, and encodedSize must total exactly what they write. The constructor
 * freezes the token list, so every instance, whether built, copied or decoded, holds an
 * unchangeable copy.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The external experiment tokens stored for one namespace. The tag is not known from the tree; 1 is
 * chosen.
 */
class ExternalExperimentTokenList(
  tokens: List<ByteString> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalExperimentTokenList, ExternalExperimentTokenList.Builder>(ADAPTER, unknownFields) {
  /**
   * Each token is written as its own length-delimited tag 1 entry; an empty token is still
   * written, with length 0, and so takes up a list slot when read back.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Copied on construction; the builder and copy share this frozen list until a new one is
   * assigned.
   */
  @JvmField
  val tokens: List<ByteString> = immutableCopyOf("tokens", tokens)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tokens = tokens
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Tokens compare as ByteString values, by content and in list order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalExperimentTokenList) return false
    if (unknownFields != other.unknownFields) return false
    if (tokens != other.tokens) return false
    return true
  }

  /**
   * Cached in the inherited field once computed; 0 stands for not yet computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tokens.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Tokens print through ByteString's own toString; an empty list prints as
   * ExternalExperimentTokenList{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (tokens.isNotEmpty()) result += """tokens=$tokens"""
    return result.joinToString(prefix = "ExternalExperimentTokenList{", separator = ", ", postfix = "}")
  }

  fun copy(
    tokens: List<ByteString> = this.tokens,
    unknownFields: ByteString = this.unknownFields
  ): ExternalExperimentTokenList = ExternalExperimentTokenList(tokens, unknownFields)

  class Builder : Message.Builder<ExternalExperimentTokenList, Builder>() {
    @JvmField
    var tokens: List<ByteString> = listOf()

    override fun build(): ExternalExperimentTokenList = ExternalExperimentTokenList(tokens, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ExternalExperimentTokenList> = object : ProtoAdapter<ExternalExperimentTokenList>(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalExperimentTokenList::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.ExternalExperimentTokenList",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // Sums the tag and length prefix of every token plus the unknown bytes, which matches what
      // the two encode methods write.
      override fun encodedSize(`value`: ExternalExperimentTokenList): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.tokens)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExternalExperimentTokenList) {
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.tokens)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes come first here because this writer prepends, so they end up after the
      // tokens as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ExternalExperimentTokenList) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.tokens)
      }

      override fun decode(reader: ProtoReader): ExternalExperimentTokenList {
        val tokens = mutableListOf<ByteString>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Duplicate tokens are all appended in stream order.
            1 -> tokens.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalExperimentTokenList(tokens, unknownFields)
      }

      // Token bytes are kept; only the unknown bytes are dropped.
      override fun redact(`value`: ExternalExperimentTokenList): ExternalExperimentTokenList = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

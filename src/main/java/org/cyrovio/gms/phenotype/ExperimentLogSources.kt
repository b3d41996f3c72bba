/*
 * Wraps a repeated string field as a Wire message. decode appends one name per tag 1 occurrence
 * and keeps other tags as unknown bytes. encode writes the names, then those bytes; the reverse
 * encode writes them in the opposite order, so both produce the same bytes, and encodedSize sums
 * the same parts. The constructor freezes the list, so Builder, copy and decoded messages all hold
 * an unchangeable copy.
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
 * A list of names delivered in a bytes flag: log sources, or configuration packages. The tag is not
 * known from the tree; 1 is chosen.
 */
class ExperimentLogSources(
  names: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExperimentLogSources, ExperimentLogSources.Builder>(ADAPTER, unknownFields) {
  /**
   * Each name is written as its own tag 1 entry, in list order; an empty list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Copied on construction, so a caller's mutable list can change afterwards without affecting
   * this message.
   */
  @JvmField
  val names: List<String> = immutableCopyOf("names", names)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.names = names
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Names compare by order as well as content, and differing unknown bytes alone make two lists
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExperimentLogSources) return false
    if (unknownFields != other.unknownFields) return false
    if (names != other.names) return false
    return true
  }

  /**
   * Cached after the first call; for example, with no unknown bytes the result is 37 times the
   * empty ByteString hash plus the list hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + names.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as ExperimentLogSources{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (names.isNotEmpty()) result += """names=$names"""
    return result.joinToString(prefix = "ExperimentLogSources{", separator = ", ", postfix = "}")
  }

  fun copy(
    names: List<String> = this.names,
    unknownFields: ByteString = this.unknownFields
  ): ExperimentLogSources = ExperimentLogSources(names, unknownFields)

  class Builder : Message.Builder<ExperimentLogSources, Builder>() {
    @JvmField
    var names: List<String> = listOf()

    override fun build(): ExperimentLogSources = ExperimentLogSources(names, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ExperimentLogSources> = object : ProtoAdapter<ExperimentLogSources>(
      FieldEncoding.LENGTH_DELIMITED,
      ExperimentLogSources::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.ExperimentLogSources",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      override fun encodedSize(`value`: ExperimentLogSources): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.names)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExperimentLogSources) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.names)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExperimentLogSources) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.names)
      }

      // Duplicate names are all kept; nothing is sorted or removed.
      override fun decode(reader: ProtoReader): ExperimentLogSources {
        val names = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> names.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExperimentLogSources(names, unknownFields)
      }

      // Names are kept, since strings have no redaction here; only the unknown bytes are dropped.
      override fun redact(`value`: ExperimentLogSources): ExperimentLogSources = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

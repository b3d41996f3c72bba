/*
 * Wraps a repeated string field and an optional bool as a Wire message. decode appends names from
 * tag 1 and sets replace from tag 2, keeping any other tag as unknown bytes. The forward encode
 * writes names, replace, then the unknown bytes, and the reverse encode writes them from the end
 * so both give the same output; encodedSize sums the same parts. Since replace is nullable, null,
 * meaning absent on the wire, can be told apart from an explicit false.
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
 * Log source names that replace (replace = true) or extend the registered ones. The tags are not
 * known from the tree; 1 and 2 are chosen.
 */
class LogSourcePolicy(
  names: List<String> = listOf(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1
  )
  @JvmField
  val replace: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogSourcePolicy, LogSourcePolicy.Builder>(ADAPTER, unknownFields) {
  /**
   * Written as one tag 1 entry per name, in list order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Copied on construction, so later changes to the caller's list are not seen.
   */
  @JvmField
  val names: List<String> = immutableCopyOf("names", names)

  /**
   * The names list is shared with the builder as is; replace and the unknown bytes carry over
   * unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.names = names
    builder.replace = replace
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * replace = null and replace = false are unequal, as are lists in a different order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogSourcePolicy) return false
    if (unknownFields != other.unknownFields) return false
    if (names != other.names) return false
    if (replace != other.replace) return false
    return true
  }

  /**
   * replace folds in as its Boolean hash, or 0 when null, after names; the total is cached in the
   * inherited field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + names.hashCode()
      result = result * 37 + (replace?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set parts are printed, so names [a] with no replace prints LogSourcePolicy{names=[a]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (names.isNotEmpty()) result += """names=$names"""
    if (replace != null) result += """replace=$replace"""
    return result.joinToString(prefix = "LogSourcePolicy{", separator = ", ", postfix = "}")
  }

  fun copy(
    names: List<String> = this.names,
    replace: Boolean? = this.replace,
    unknownFields: ByteString = this.unknownFields
  ): LogSourcePolicy = LogSourcePolicy(names, replace, unknownFields)

  class Builder : Message.Builder<LogSourcePolicy, Builder>() {
    @JvmField
    var names: List<String> = listOf()

    @JvmField
    var replace: Boolean? = null

    override fun build(): LogSourcePolicy = LogSourcePolicy(names, replace, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<LogSourcePolicy> = object : ProtoAdapter<LogSourcePolicy>(
      FieldEncoding.LENGTH_DELIMITED,
      LogSourcePolicy::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.LogSourcePolicy",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // A null replace adds 0 bytes; false is still encoded, as its tag plus one byte.
      override fun encodedSize(`value`: LogSourcePolicy): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.names)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.replace)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogSourcePolicy) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.names)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.replace)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse, unknown bytes first, then tag 2 and tag 1, so the output has the same
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LogSourcePolicy) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.replace)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.names)
      }

      // Starts from no names and a null replace, so a message with no tag 2 decodes with replace
      // still null.
      override fun decode(reader: ProtoReader): LogSourcePolicy {
        val names = mutableListOf<String>()
        var replace: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> names.add(ProtoAdapter.STRING.decode(reader))
            // A repeated tag 2 keeps the last value read.
            2 -> replace = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogSourcePolicy(names, replace, unknownFields)
      }

      // Names and replace are kept; only the unknown bytes are cleared.
      override fun redact(`value`: LogSourcePolicy): LogSourcePolicy = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}

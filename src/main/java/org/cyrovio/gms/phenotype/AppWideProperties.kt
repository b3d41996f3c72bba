/*
 * Wraps one optional opaque byte field, properties, at tag 1 as an immutable proto2 message whose
 * contents this code never interprets. Unrecognized tags are kept as raw bytes and carried through
 * newBuilder, copy and re-encoding. The companion ADAPTER sizes, encodes, decodes and redacts
 * instances, and it leaves the field out entirely when it is null.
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
import java.io.IOException
import okio.ByteString

class AppWideProperties(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val properties: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppWideProperties, AppWideProperties.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.properties = properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * ByteString equality compares contents, and unknown bytes are compared too, so the same
   * properties with different unrecognized tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppWideProperties) return false
    if (unknownFields != other.unknownFields) return false
    if (properties != other.properties) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field; 0 marks it unset, so a computed hash of 0
   * is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (properties?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An unset field is omitted, so a message with null properties prints as AppWideProperties{}.
    if (properties != null) result += """properties=$properties"""
    return result.joinToString(prefix = "AppWideProperties{", separator = ", ", postfix = "}")
  }

  fun copy(properties: ByteString? = this.properties, unknownFields: ByteString =
      this.unknownFields): AppWideProperties = AppWideProperties(properties, unknownFields)

  class Builder : Message.Builder<AppWideProperties, Builder>() {
    @JvmField
    var properties: ByteString? = null

    fun properties(properties: ByteString?): Builder {
      this.properties = properties
      return this
    }

    override fun build(): AppWideProperties = AppWideProperties(
        properties = properties,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AppWideProperties> = object : ProtoAdapter<AppWideProperties>(
        FieldEncoding.LENGTH_DELIMITED, 
        AppWideProperties::class, 
        "type.googleapis.com/org.cyrovio.gms.phenotype.AppWideProperties", 
        Syntax.PROTO_2, 
        null, 
        "phenotype.proto"
    ) {
      override fun encodedSize(`value`: AppWideProperties): Int {
        var size = value.unknownFields.size
        // Length-delimited encoding counts the tag, a length varint and the bytes themselves; a
        // null field adds 0.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.properties)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: AppWideProperties) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.properties)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: AppWideProperties) {
        // Unknown bytes go first because the reverse writer fills from the end, which gives tag 1
        // then the unknown fields, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.properties)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AppWideProperties {
        var properties: ByteString? = null
        // Every tag except 1 is kept as unknown bytes; a repeated tag 1 keeps only the last value
        // read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> properties = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppWideProperties(
            properties = properties,
            unknownFields = unknownFields
        )
      }

      // properties is kept; only the unknown bytes are cleared.
      override fun redact(`value`: AppWideProperties): AppWideProperties = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs body on a fresh Builder and then builds; fields left unset stay null.
     */
    inline fun build(body: Builder.() -> Unit): AppWideProperties = Builder().apply(body).build()
  }
}

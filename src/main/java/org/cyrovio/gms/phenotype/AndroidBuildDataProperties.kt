/*
 * Holds one optional 64-bit field, baselineCl, at tag 4 as an immutable proto2 message, and keeps
 * any unrecognized tags as raw bytes so they survive a decode–encode round trip. Changes go
 * through newBuilder or copy, which carry both the field and those unknown bytes into a new
 * instance. The companion ADAPTER sizes, encodes, decodes and redacts instances, and a null
 * baselineCl is left out of the encoding.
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

class AndroidBuildDataProperties(
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val baselineCl: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AndroidBuildDataProperties, AndroidBuildDataProperties.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.baselineCl = baselineCl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same baselineCl but different
   * unrecognized tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidBuildDataProperties) return false
    if (unknownFields != other.unknownFields) return false
    if (baselineCl != other.baselineCl) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
   * that happens to be 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (baselineCl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (baselineCl != null) result += """baselineCl=$baselineCl"""
    return result.joinToString(prefix = "AndroidBuildDataProperties{", separator = ", ", postfix = "}")
  }

  fun copy(
    baselineCl: Long? = this.baselineCl,
    unknownFields: ByteString = this.unknownFields
  ): AndroidBuildDataProperties = AndroidBuildDataProperties(baselineCl, unknownFields)

  class Builder : Message.Builder<AndroidBuildDataProperties, Builder>() {
    @JvmField
    var baselineCl: Long? = null

    fun baselineCl(baselineCl: Long?): Builder {
      this.baselineCl = baselineCl
      return this
    }

    override fun build(): AndroidBuildDataProperties = AndroidBuildDataProperties(
        baselineCl = baselineCl,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Decode never applies this value: an absent tag 4 leaves baselineCl null.
     */
    const val DEFAULT_BASELINECL: Long = -1L

    @JvmField
    val ADAPTER: ProtoAdapter<AndroidBuildDataProperties> = object : ProtoAdapter<AndroidBuildDataProperties>(
        FieldEncoding.LENGTH_DELIMITED, 
        AndroidBuildDataProperties::class, 
        "type.googleapis.com/org.cyrovio.gms.phenotype.AndroidBuildDataProperties", 
        Syntax.PROTO_2, 
        null, 
        "phenotype.proto"
    ) {
      override fun encodedSize(`value`: AndroidBuildDataProperties): Int {
        // Size is the raw unknown bytes plus the tagged varint for baselineCl, which adds nothing
        // when the field is null.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.baselineCl)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: AndroidBuildDataProperties) {
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.baselineCl)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: AndroidBuildDataProperties) {
        // The reverse writer fills from the back, so writing the unknown bytes first here gives
        // the same byte order as the forward encode: tag 4, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.baselineCl)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AndroidBuildDataProperties {
        var baselineCl: Long? = null
        // forEachTag collects every tag other than 4 into the returned unknown-field bytes; if tag
        // 4 appears more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> baselineCl = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidBuildDataProperties(
            baselineCl = baselineCl,
            unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; baselineCl is kept as is.
      override fun redact(`value`: AndroidBuildDataProperties): AndroidBuildDataProperties = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    inline fun build(body: Builder.() -> Unit): AndroidBuildDataProperties = Builder().apply(body).build()
  }
}

/*
 * Represents a key and value pair: a string key under tag 1 and a 32-bit integer under tag 2. The
 * property value_ is written under the schema name "value" via declaredName. ADAPTER sizes, writes
 * and reads the two fields in tag order and keeps unrecognised tags as unknownFields. Builder and
 * copy() both produce new instances, since the message itself is immutable.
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

class MetadataEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MetadataEntry, MetadataEntry.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value_ = value_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetadataEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      // An Int hashes to itself, so value_ is added directly. For example, key null and value_ 5
      // give (h * 37 + 0) * 37 + 5, where h is the hash of the unknown bytes.
      result = result * 37 + (value_ ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (value_ != null) result += """value_=$value_"""
    return """MetadataEntry{${result.joinToString(", ")}}"""
  }

  fun copy(
    key: String? = this.key,
    value_: Int? = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): MetadataEntry = MetadataEntry(key, value_, unknownFields)

  class Builder : Message.Builder<MetadataEntry, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value_: Int? = null

    fun key(key: String?): Builder {
      this.key = key
      return this
    }

    fun value_(value_: Int?): Builder {
      this.value_ = value_
      return this
    }

    override fun build(): MetadataEntry {
      return MetadataEntry(
        key = key,
        value_ = value_,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MetadataEntry> = object :
      ProtoAdapter<MetadataEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetadataEntry::class, 
      "type.googleapis.com/semanticlocationhistory.MetadataEntry", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      // INT32 values are varints of their two's-complement form. value_ 300 costs one tag byte
      // plus two varint bytes, 3 in all. Negative values are sign-extended to 64 bits, so value_
      // -1 takes a 10-byte varint and 11 bytes in all.
      override fun encodedSize(value: MetadataEntry): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MetadataEntry) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so the fields are written in reverse. The final order then
      // matches the forward encode: key, value, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: MetadataEntry) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      override fun decode(reader: ProtoReader): MetadataEntry {
        var key: String? = null
        var value_: Int? = null
        // A repeated tag replaces the earlier value, so the last key or value read wins.
        // Unrecognised tags go into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MetadataEntry(
          key = key,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as redacted, so only the unknown bytes are stripped and the key
      // and value stay visible.
      override fun redact(value: MetadataEntry): MetadataEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): MetadataEntry = Builder().apply(body).build()
  }
}

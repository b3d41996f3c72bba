/*
 * Holds a required key and value string pair as an immutable proto2 message for the Wire library.
 * Both fields are non-null Kotlin properties, so every instance has both. Both the Builder and the
 * decoder throw when either field is absent, rather than building a partial message. The companion
 * ADAPTER writes key, then value, then any unknown tags kept from decoding, so unrecognized data
 * survives a round trip.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  @JvmField
  val key: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  @kotlin.jvm.JvmField
  val value_: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppData, AppData.Builder>(ADAPTER, unknownFields) {

  /**
   * The builder starts with both required fields set, so build() on it cannot fail.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value_ = value_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppData) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The fields are non-null, so no null fallback is needed. The result is cached in the inherited
   * hashCode field, with 0 as the "not computed" marker.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always shown, because they can never be null.
    result += """key=${sanitize(key)}"""
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "AppData{", separator = ", ", postfix = "}")
  }

  fun copy(
    key: String = this.key,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ) = AppData(key, value_, unknownFields)

  class Builder : Message.Builder<AppData, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value_: String? = null

    fun key(key: String): Builder {
      this.key = key
      return this
    }

    fun value_(value_: String): Builder {
      this.value_ = value_
      return this
    }

    // For example, a builder with only key set fails on the value_ check. Nothing is built in that
    // case.
    override fun build(): AppData {
      val key = key ?: throw missingRequiredFields(key, "key")
      val value_ = value_ ?: throw missingRequiredFields(value_, "value_")
      return AppData(key, value_, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppData> = object : ProtoAdapter<AppData>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppData::class, 
      "type.googleapis.com/AppData", 
      Syntax.PROTO_2, 
      null, 
      "mcs.proto"
    ) {
      override fun encodedSize(`value`: AppData): Int {
        var size = value.unknownFields.size
        // Required strings are always written, even when empty. For example, key "id" costs 4
        // bytes: a tag byte, a length byte and two UTF-8 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in the reverse of the forward order: unknown fields, then tag 2, then
      // tag 1. The back-to-front writer turns this into the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AppData) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      override fun decode(reader: ProtoReader): AppData {
        var key: String? = null
        var value_: String? = null
        // Tags may arrive in any order; a repeated tag keeps its last value, and unmatched tags
        // are collected as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input lacking tag 1 or tag 2 fails here instead of yielding a message with missing
        // fields.
        return AppData(
          key = key ?: throw missingRequiredFields(key, "key"),
          value_ = value_ ?: throw missingRequiredFields(value_, "value"),
          unknownFields = unknownFields
        )
      }

      // Key and value are kept unchanged; only the unknown bytes are removed.
      override fun redact(`value`: AppData): AppData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Throws just as Builder.build() does if body leaves key or value_ unset.
     */
    fun build(body: Builder.() -> Unit): AppData {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds an immutable proto2 message with a string, a nested CipherKey and an int32, all optional,
 * and converts it to and from protobuf bytes through Wire. It follows the same pattern as Key:
 * copy or a Builder makes changed versions, and the companion ADAPTER sizes, writes and reads the
 * fields, passing the nested CipherKey to CipherKey.ADAPTER. Tags other than 1 to 3 are kept as
 * unknownFields, so a decode followed by a re-encode keeps them.
 */
package com.google.android.gms.potokens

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

class KeyData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val typeUrl: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.google.android.gms.potokens.CipherKey#ADAPTER",
    declaredName = "value",
    schemaIndex = 1,
  )
  @JvmField
  val value_: CipherKey? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  @JvmField
  val keyMaterialType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeyData, KeyData.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes across too, so a KeyData rebuilt from this builder still re-encodes
   * them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.typeUrl = typeUrl
    builder.value_ = value_
    builder.keyMaterialType = keyMaterialType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeyData) return false
    if (unknownFields != other.unknownFields) return false
    if (typeUrl != other.typeUrl) return false
    if (value_ != other.value_) return false
    if (keyMaterialType != other.keyMaterialType) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field; a result of 0 cannot be told apart
   * from not computed, so it is redone on each call. The fold order is unknownFields, typeUrl,
   * value_, keyMaterialType, each as result * 37 + field hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (typeUrl?.hashCode() ?: 0)
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (keyMaterialType ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * typeUrl passes through Wire's sanitize before printing, while value_ uses CipherKey's own
   * toString; null fields are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (typeUrl != null) result += """typeUrl=${sanitize(typeUrl)}"""
    if (value_ != null) result += """value_=$value_"""
    if (keyMaterialType != null) result += """keyMaterialType=$keyMaterialType"""
    return result.joinToString(prefix = "KeyData{", separator = ", ", postfix = "}")
  }

  fun copy(
    typeUrl: String? = this.typeUrl,
    value_: CipherKey? = this.value_,
    keyMaterialType: Int? = this.keyMaterialType,
    unknownFields: ByteString = this.unknownFields,
  ): KeyData = KeyData(typeUrl, value_, keyMaterialType, unknownFields)

  class Builder : Message.Builder<KeyData, Builder>() {
    @JvmField
    var typeUrl: String? = null

    @JvmField
    var value_: CipherKey? = null

    @JvmField
    var keyMaterialType: Int? = null

    fun typeUrl(typeUrl: String?): Builder {
      this.typeUrl = typeUrl
      return this
    }

    fun value_(value_: CipherKey?): Builder {
      this.value_ = value_
      return this
    }

    fun keyMaterialType(keyMaterialType: Int?): Builder {
      this.keyMaterialType = keyMaterialType
      return this
    }

    override fun build(): KeyData = KeyData(
      typeUrl = typeUrl,
      value_ = value_,
      keyMaterialType = keyMaterialType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeyData> = object : ProtoAdapter<KeyData>(
      FieldEncoding.LENGTH_DELIMITED,
      KeyData::class,
      "type.googleapis.com/KeyData",
      Syntax.PROTO_2,
      null,
      "potoken.proto"
    ) {
      // A string is sized by its UTF-8 length: typeUrl = "abc" costs 5 bytes (key byte 0x0A,
      // length 3, then three bytes). The nested CipherKey adds its key byte, a length varint and
      // its own encoded size.
      override fun encodedSize(value: KeyData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.typeUrl)
        size += CipherKey.ADAPTER.encodedSizeWithTag(2, value.value_)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.keyMaterialType)
        return size
      }

      override fun encode(writer: ProtoWriter, value: KeyData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.typeUrl)
        CipherKey.ADAPTER.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.keyMaterialType)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order for the reverse writer.
      override fun encode(writer: ReverseProtoWriter, value: KeyData) {
        // The reverse writer fills from the end, so this order yields tags 1, 2, 3 followed by
        // unknown fields, the same bytes as the forward encoder.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.keyMaterialType)
        CipherKey.ADAPTER.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.typeUrl)
      }

      // Fields missing from the input decode as null. When a tag appears twice the later value
      // wins, and a repeated tag 2 replaces the CipherKey rather than merging with it.
      override fun decode(reader: ProtoReader): KeyData {
        var typeUrl: String? = null
        var value_: CipherKey? = null
        var keyMaterialType: Int? = null
        // forEachTag reads until the message ends and returns the bytes recorded by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> typeUrl = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = CipherKey.ADAPTER.decode(reader)
            3 -> keyMaterialType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeyData(
          typeUrl = typeUrl,
          value_ = value_,
          keyMaterialType = keyMaterialType,
          unknownFields = unknownFields
        )
      }

      // Only the nested CipherKey is redacted, by its adapter, and unknown fields are cleared;
      // typeUrl and keyMaterialType pass through unchanged.
      override fun redact(value: KeyData): KeyData = value.copy(
        value_ = value.value_?.let(CipherKey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): KeyData {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds an immutable proto2 message made of one nested KeyData and three optional int32 fields,
 * and turns it into and out of protobuf bytes through Wire. Changed versions come from copy or
 * from a Builder, which newBuilder seeds with every field plus the unknown bytes. The companion
 * ADAPTER does all wire work: encodedSize and both encoders must agree field by field, and decode
 * keeps unrecognised tags as unknownFields so they survive a re-encode.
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
import okio.ByteString

class Key(
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.potokens.KeyData#ADAPTER",
    declaredName = "data",
    schemaIndex = 0,
  )
  @JvmField
  val data_: KeyData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  @JvmField
  val status: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  @JvmField
  val keyId: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  @JvmField
  val outputPrefixType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Key, Key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_ = data_
    builder.status = status
    builder.keyId = keyId
    builder.outputPrefixType = outputPrefixType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown field bytes count too, so two keys with identical known fields but different unread
   * extras are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Key) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (status != other.status) return false
    if (keyId != other.keyId) return false
    if (outputPrefixType != other.outputPrefixType) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a key
   * whose hash comes out as 0 is recomputed on each call. Each field is folded in as result * 37 +
   * value, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + (status ?: 0)
      result = result * 37 + (keyId ?: 0)
      result = result * 37 + (outputPrefixType ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so an empty key prints as Key{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_ != null) result += """data_=$data_"""
    if (status != null) result += """status=$status"""
    if (keyId != null) result += """keyId=$keyId"""
    if (outputPrefixType != null) result += """outputPrefixType=$outputPrefixType"""
    return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(keyId = 7) changes only keyId and keeps
   * the unknown fields.
   */
  fun copy(
    data_: KeyData? = this.data_,
    status: Int? = this.status,
    keyId: Int? = this.keyId,
    outputPrefixType: Int? = this.outputPrefixType,
    unknownFields: ByteString = this.unknownFields,
  ): Key = Key(data_, status, keyId, outputPrefixType, unknownFields)

  class Builder : Message.Builder<Key, Builder>() {
    @JvmField
    var data_: KeyData? = null

    @JvmField
    var status: Int? = null

    @JvmField
    var keyId: Int? = null

    @JvmField
    var outputPrefixType: Int? = null

    fun data_(data_: KeyData?): Builder {
      this.data_ = data_
      return this
    }

    fun status(status: Int?): Builder {
      this.status = status
      return this
    }

    fun keyId(keyId: Int?): Builder {
      this.keyId = keyId
      return this
    }

    fun outputPrefixType(outputPrefixType: Int?): Builder {
      this.outputPrefixType = outputPrefixType
      return this
    }

    override fun build(): Key = Key(
      data_ = data_,
      status = status,
      keyId = keyId,
      outputPrefixType = outputPrefixType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
      FieldEncoding.LENGTH_DELIMITED,
      Key::class,
      "type.googleapis.com/Key",
      Syntax.PROTO_2,
      null,
      "potoken.proto"
    ) {
      // Must count exactly the bytes encode writes, and a null field adds 0. For example keyId = 5
      // costs 2 bytes (key byte 0x18 and varint 5), while status = -1 costs 11, as negative int32
      // values are sign-extended to a 10-byte varint.
      override fun encodedSize(value: Key): Int {
        var size = value.unknownFields.size
        size += KeyData.ADAPTER.encodedSizeWithTag(1, value.data_)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.keyId)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.outputPrefixType)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Key) {
        KeyData.ADAPTER.encodeWithTag(writer, 1, value.data_)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.keyId)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.outputPrefixType)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order for the reverse writer.
      override fun encode(writer: ReverseProtoWriter, value: Key) {
        // Written first so it lands last, giving the same bytes as the forward encoder: tags 1 to
        // 4, then unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.outputPrefixType)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.keyId)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
        KeyData.ADAPTER.encodeWithTag(writer, 1, value.data_)
      }

      // Absent tags stay null. A repeated tag overwrites the earlier value, so a second tag 1
      // replaces the nested KeyData instead of merging into it.
      override fun decode(reader: ProtoReader): Key {
        var data_: KeyData? = null
        var status: Int? = null
        var keyId: Int? = null
        var outputPrefixType: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = KeyData.ADAPTER.decode(reader)
            2 -> status = ProtoAdapter.INT32.decode(reader)
            3 -> keyId = ProtoAdapter.INT32.decode(reader)
            4 -> outputPrefixType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Key(
          data_ = data_,
          status = status,
          keyId = keyId,
          outputPrefixType = outputPrefixType,
          unknownFields = unknownFields
        )
      }

      // Nested KeyData is redacted through its own adapter and unknown fields are dropped; the int
      // fields are kept as they are.
      override fun redact(value: Key): Key = value.copy(
        data_ = value.data_?.let(KeyData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write Key.build { keyId = 3 }: the block runs on a fresh Builder, then build()
     * is called.
     */
    fun build(body: Builder.() -> Unit): Key {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds one protobuf message with two 32-bit integers and four byte fields, and converts it to and
 * from the protobuf wire format through the shared ADAPTER. Values are immutable, and changes go
 * through copy or through newBuilder, which seeds a mutable Builder whose build() returns a new
 * Keys. ADAPTER.decode keeps the bytes of any field number it does not know in unknownFields, and
 * encode writes them back out unchanged. Every field is nullable, and a null field is left out of
 * the encoded bytes.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Keys(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0
  )
  val unknownFieldB: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1
  )
  val keyVersion: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 2
  )
  val keyMetadata: ByteString? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 3
  )
  val extraData: ByteString? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 4
  )
  val keyMaterial: ByteString? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 5
  )
  val encryptedKeyMaterial: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Keys, Keys.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, the unknown-field bytes included, so newBuilder().build() gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unknownFieldB = unknownFieldB
    builder.keyVersion = keyVersion
    builder.keyMetadata = keyMetadata
    builder.extraData = extraData
    builder.keyMaterial = keyMaterial
    builder.encryptedKeyMaterial = encryptedKeyMaterial
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown-field bytes are compared too, so two messages that differ only in an unrecognised tag
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Keys) return false
    if (unknownFields != other.unknownFields) return false
    if (unknownFieldB != other.unknownFieldB) return false
    if (keyVersion != other.keyVersion) return false
    if (keyMetadata != other.keyMetadata) return false
    if (extraData != other.extraData) return false
    if (keyMaterial != other.keyMaterial) return false
    if (encryptedKeyMaterial != other.encryptedKeyMaterial) return false
    return true
  }

  /**
   * The hash is cached in the base class, and zero marks it as not yet computed, so a hash that
   * works out to exactly zero is recomputed on every call. Each step multiplies by 37 and adds the
   * next field, with null counted as 0, so a null Int and an Int of 0 hash alike.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unknownFieldB ?: 0)
      result = result * 37 + (keyVersion ?: 0)
      result = result * 37 + (keyMetadata?.hashCode() ?: 0)
      result = result * 37 + (extraData?.hashCode() ?: 0)
      result = result * 37 + (keyMaterial?.hashCode() ?: 0)
      result = result * 37 + (encryptedKeyMaterial?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with just keyVersion = 2 prints as
   * Keys{keyVersion=2}. Unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unknownFieldB != null) result.add("unknownFieldB=$unknownFieldB")
    if (keyVersion != null) result.add("keyVersion=$keyVersion")
    if (keyMetadata != null) result.add("keyMetadata=$keyMetadata")
    if (extraData != null) result.add("extraData=$extraData")
    if (keyMaterial != null) result.add("keyMaterial=$keyMaterial")
    if (encryptedKeyMaterial != null) result.add("encryptedKeyMaterial=$encryptedKeyMaterial")
    return result.joinToString(prefix = "Keys{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(keyVersion = 3) changes that field only
   * and keeps the unknown-field bytes.
   */
  fun copy(
    unknownFieldB: Int? = this.unknownFieldB,
    keyVersion: Int? = this.keyVersion,
    keyMetadata: ByteString? = this.keyMetadata,
    extraData: ByteString? = this.extraData,
    keyMaterial: ByteString? = this.keyMaterial,
    encryptedKeyMaterial: ByteString? = this.encryptedKeyMaterial,
    unknownFields: ByteString = this.unknownFields
  ): Keys = Keys(unknownFieldB, keyVersion, keyMetadata, extraData, keyMaterial, encryptedKeyMaterial, unknownFields)

  /**
   * Setters return the builder so calls can be chained, and the fields are also public for direct
   * assignment.
   */
  class Builder : Message.Builder<Keys, Builder>() {
    @JvmField
    var unknownFieldB: Int? = null

    @JvmField
    var keyVersion: Int? = null

    @JvmField
    var keyMetadata: ByteString? = null

    @JvmField
    var extraData: ByteString? = null

    @JvmField
    var keyMaterial: ByteString? = null

    @JvmField
    var encryptedKeyMaterial: ByteString? = null

    fun unknownFieldB(unknownFieldB: Int?): Builder {
      this.unknownFieldB = unknownFieldB
      return this
    }

    fun keyVersion(keyVersion: Int?): Builder {
      this.keyVersion = keyVersion
      return this
    }

    fun keyMetadata(keyMetadata: ByteString?): Builder {
      this.keyMetadata = keyMetadata
      return this
    }

    fun extraData(extraData: ByteString?): Builder {
      this.extraData = extraData
      return this
    }

    fun keyMaterial(keyMaterial: ByteString?): Builder {
      this.keyMaterial = keyMaterial
      return this
    }

    fun encryptedKeyMaterial(encryptedKeyMaterial: ByteString?): Builder {
      this.encryptedKeyMaterial = encryptedKeyMaterial
      return this
    }

    override fun build(): Keys = Keys(unknownFieldB, keyVersion, keyMetadata, extraData, keyMaterial, encryptedKeyMaterial, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED means a Keys nested in another message is written as a length-prefixed
     * blob. PROTO_2 fits the nullable fields, where an absent field is not the same as zero or
     * empty.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Keys> = object : ProtoAdapter<Keys>(
      FieldEncoding.LENGTH_DELIMITED, 
      Keys::class, 
      "type.googleapis.com/org.cyrovio.gms.auth.folsom.Keys", 
      Syntax.PROTO_2, 
      null, 
      "folsomkeystore.proto"
    ) {
      // This must equal what encode writes, because the size becomes the length prefix when the
      // message is nested. Null fields add 0. Example: keyVersion = 2 alone costs 2 bytes, and a
      // 5-byte keyMaterial under tag 10 costs 7 (key byte 82, length byte 5, then 5 bytes of
      // payload).
      override fun encodedSize(value: Keys): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unknownFieldB)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.keyVersion)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.keyMetadata)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.extraData)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.keyMaterial)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(11, value.encryptedKeyMaterial)
        return size
      }

      // Fields go out in ascending tag order, with the unknown-field bytes last. encodeWithTag
      // writes nothing for a null value.
      override fun encode(writer: ProtoWriter, value: Keys) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknownFieldB)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.keyVersion)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.keyMetadata)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.extraData)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.keyMaterial)
        ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.encryptedKeyMaterial)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode and still produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: Keys) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.encryptedKeyMaterial)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.keyMaterial)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.extraData)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.keyMetadata)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.keyVersion)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknownFieldB)
      }

      override fun decode(reader: ProtoReader): Keys {
        var unknownFieldB: Int? = null
        var keyVersion: Int? = null
        var keyMetadata: ByteString? = null
        var extraData: ByteString? = null
        var keyMaterial: ByteString? = null
        var encryptedKeyMaterial: ByteString? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // captured. A repeated tag overwrites its earlier value, so the last one wins, and tags 5
        // to 9 are kept as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unknownFieldB = ProtoAdapter.INT32.decode(reader)
            2 -> keyVersion = ProtoAdapter.INT32.decode(reader)
            3 -> keyMetadata = ProtoAdapter.BYTES.decode(reader)
            4 -> extraData = ProtoAdapter.BYTES.decode(reader)
            10 -> keyMaterial = ProtoAdapter.BYTES.decode(reader)
            11 -> encryptedKeyMaterial = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Keys(
          unknownFieldB = unknownFieldB,
          keyVersion = keyVersion,
          keyMetadata = keyMetadata,
          extraData = extraData,
          keyMaterial = keyMaterial,
          encryptedKeyMaterial = encryptedKeyMaterial,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are dropped; all six declared fields are kept as they are.
      override fun redact(value: Keys): Keys = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * Lets a message be built in one expression, for example Keys.build { keyVersion = 2 }.
     */
    inline fun build(body: Builder.() -> Unit): Keys = Builder().apply(body).build()
  }
}

/*
 * Wraps a required key type and an optional nested EcP256PublicKey, stored as tag 1 and tag 2.
 * ADAPTER delegates each field to PublicKeyType.ADAPTER and EcP256PublicKey.ADAPTER. Decoding
 * reads both tags, turns an unrecognized type number into an unknown field, and then requires that
 * a type was found. Nothing here ties the type to whether the nested key is present, so any type
 * is accepted with or without a nested key.
 */
package securemessage

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

public class GenericPublicKey(
  @field:WireField(
    tag = 1,
    adapter = "securemessage.PublicKeyType#ADAPTER",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0
  )
  public val type: PublicKeyType,
  @field:WireField(
    tag = 2,
    adapter = "securemessage.EcP256PublicKey#ADAPTER",
    schemaIndex = 1
  )
  public val ec_p256_public_key: EcP256PublicKey? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenericPublicKey, GenericPublicKey.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.ec_p256_public_key = ec_p256_public_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericPublicKey) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (ec_p256_public_key != other.ec_p256_public_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      // An absent nested key adds 0 to the running hash after the multiply by 37.
      result = result * 37 + (ec_p256_public_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // When the nested key is absent, it is left out of the string entirely rather than printed as
    // null.
    if (ec_p256_public_key != null) result += """ec_p256_public_key=$ec_p256_public_key"""
    return result.joinToString(prefix = "GenericPublicKey{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: PublicKeyType = this.type,
    ec_p256_public_key: EcP256PublicKey? = this.ec_p256_public_key,
    unknownFields: ByteString = this.unknownFields,
  ): GenericPublicKey = GenericPublicKey(type, ec_p256_public_key, unknownFields)

  public class Builder : Message.Builder<GenericPublicKey, Builder>() {
    public var type: PublicKeyType? = null

    public var ec_p256_public_key: EcP256PublicKey? = null

    public fun type(type: PublicKeyType): Builder {
      this.type = type
      return this
    }

    // The parameter accepts null, so a caller can clear a nested key that newBuilder copied in.
    public fun ec_p256_public_key(ec_p256_public_key: EcP256PublicKey?): Builder {
      this.ec_p256_public_key = ec_p256_public_key
      return this
    }

    override fun build(): GenericPublicKey {
      // Only type is required; the nested key may stay null.
      val type = type ?: throw missingRequiredFields(type, "type")
      return GenericPublicKey(
        type = type,
        ec_p256_public_key = ec_p256_public_key,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GenericPublicKey> = object : ProtoAdapter<GenericPublicKey>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenericPublicKey::class, 
      "type.googleapis.com/securemessage.GenericPublicKey", 
      Syntax.PROTO_2, 
      null, 
      "cryptauth/securemessage.proto"
    ) {
      override fun encodedSize(`value`: GenericPublicKey): Int {
        var size = value.unknownFields.size
        size += PublicKeyType.ADAPTER.encodedSizeWithTag(1, value.type)
        // A null nested key adds no bytes, because encodedSizeWithTag returns 0 for null.
        size += EcP256PublicKey.ADAPTER.encodedSizeWithTag(2, value.ec_p256_public_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GenericPublicKey) {
        PublicKeyType.ADAPTER.encodeWithTag(writer, 1, value.type)
        // encodeWithTag writes nothing for a null value, so an absent nested key leaves no tag 2
        // in the output.
        EcP256PublicKey.ADAPTER.encodeWithTag(writer, 2, value.ec_p256_public_key)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written back to front, so the resulting bytes match the forward encode:
      // type, then the nested key, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GenericPublicKey) {
        writer.writeBytes(value.unknownFields)
        EcP256PublicKey.ADAPTER.encodeWithTag(writer, 2, value.ec_p256_public_key)
        PublicKeyType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GenericPublicKey {
        var type: PublicKeyType? = null
        var ec_p256_public_key: EcP256PublicKey? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A type number outside PublicKeyType makes the enum adapter throw, and the number is
            // kept as an unknown varint under tag 1 so that re-encoding preserves it. type then
            // stays null; for input whose only tag 1 carries 7, decode ends in the missing-field
            // error below.
            1 -> try {
              type = PublicKeyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> ec_p256_public_key = EcP256PublicKey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenericPublicKey(
          type = type ?: throw missingRequiredFields(type, "type"),
          ec_p256_public_key = ec_p256_public_key,
          unknownFields = unknownFields
        )
      }

      // Unlike EcP256PublicKey's redact, this one also reaches into the nested key, which in turn
      // drops only its own unknown fields.
      override fun redact(`value`: GenericPublicKey): GenericPublicKey = value.copy(
        ec_p256_public_key = value.ec_p256_public_key?.let(EcP256PublicKey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * @param body The block of generated code
     * we expect to execute from the provided builder.
     */
    public inline fun build(body: Builder.() -> Unit): GenericPublicKey =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

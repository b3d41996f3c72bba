/*
 * Holds a message with two required byte fields, x and y, plus any unknown fields kept from
 * decoding, and converts it to and from protobuf bytes through ADAPTER. Builder collects the
 * fields one at a time, and its build method checks that both are set. The decode method fills
 * local variables from the stream and enforces the same rule. Instances are immutable, so
 * newBuilder or copy is the way to make a changed value.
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

public class EcP256PublicKey(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0
  )
  public val x: ByteString,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1
  )
  public val y: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EcP256PublicKey, EcP256PublicKey.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.x = x
    builder.y = y
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EcP256PublicKey) return false
    // Unknown fields count toward equality, so two keys with equal x and y still differ if one of
    // them carried extra tags from decoding.
    if (unknownFields != other.unknownFields) return false
    if (x != other.x) return false
    if (y != other.y) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; for
    // example, with hashes 1, 2 and 3 for unknownFields, x and y, the result is (1*37+2)*37+3 =
    // 1446.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + x.hashCode()
      result = result * 37 + y.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """x=$x"""
    result += """y=$y"""
    return result.joinToString(prefix = "EcP256PublicKey{", separator = ", ", postfix = "}")
  }

  public fun copy(
    x: ByteString = this.x,
    y: ByteString = this.y,
    unknownFields: ByteString = this.unknownFields,
  ): EcP256PublicKey = EcP256PublicKey(x, y, unknownFields)

  public class Builder : Message.Builder<EcP256PublicKey, Builder>() {
    public var x: ByteString? = null

    public var y: ByteString? = null

    public fun x(x: ByteString): Builder {
      this.x = x
      return this
    }

    public fun y(y: ByteString): Builder {
      this.y = y
      return this
    }

    // This throws from missingRequiredFields when x or y was never set, so a Builder cannot yield
    // a key with a null field.
    override fun build(): EcP256PublicKey {
      val x = x ?: throw missingRequiredFields(x, "x")
      val y = y ?: throw missingRequiredFields(y, "y")
      return EcP256PublicKey(
        x = x,
        y = y,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EcP256PublicKey> = object : ProtoAdapter<EcP256PublicKey>(
      FieldEncoding.LENGTH_DELIMITED, 
      EcP256PublicKey::class, 
      "type.googleapis.com/securemessage.EcP256PublicKey", 
      Syntax.PROTO_2, 
      null, 
      "cryptauth/securemessage.proto"
    ) {
      // This counts the tag and length prefix of each field plus the raw unknown bytes, so it
      // matches exactly what encode writes.
      override fun encodedSize(`value`: EcP256PublicKey): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.x)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.y)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EcP256PublicKey) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.x)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.y)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields go in the opposite order; the
      // bytes come out the same as from the forward encode: x, then y, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: EcP256PublicKey) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.y)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.x)
      }

      override fun decode(reader: ProtoReader): EcP256PublicKey {
        var x: ByteString? = null
        var y: ByteString? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField; if tag 1 or 2
        // appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> x = ProtoAdapter.BYTES.decode(reader)
            2 -> y = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A stream that lacks tag 1 or tag 2 fails here instead of producing a partial key.
        return EcP256PublicKey(
          x = x ?: throw missingRequiredFields(x, "x"),
          y = y ?: throw missingRequiredFields(y, "y"),
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed; x and y stay as they are, because neither field is
      // marked for redaction.
      override fun redact(`value`: EcP256PublicKey): EcP256PublicKey = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * @param body The block of generated code
     * we expect to execute from the provided builder.
     */
    public inline fun build(body: Builder.() -> Unit): EcP256PublicKey =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto2 message with one optional int32 field at tag 1 and encodes, decodes and
 * compares it through the Wire runtime. Instances are immutable: changes go through newBuilder or
 * copy, and both carry the unknownFields bytes along. ADAPTER is passed to the Message base class
 * and handles the wire format, keeping fields it does not recognise as raw bytes. Those bytes
 * count in equality, hashing and size, and only redact drops them.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

class UnknownIntMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  @JvmField
  public val unknowInt1: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnknownIntMessage, UnknownIntMessage.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown fields into the builder, so that build() turns them back into identical
   * bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unknowInt1 = unknowInt1
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A null field and a field set to 0 are not equal here, although both add 0 to hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnknownIntMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (unknowInt1 != other.unknowInt1) return false
    return true
  }

  /**
   * The base-class slot caches the hash, and 0 means it has not been computed yet. A hash that
   * really comes out as 0 is worked out again on every call. Example: unknown-field hash h with
   * unknowInt1 = 5 gives h*37+5.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unknowInt1 ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unknowInt1 != null) result += """unknowInt1=$unknowInt1"""
    return result.joinToString(prefix = "hflh{", separator = ", ", postfix = "}")
  }

  public fun copy(unknowInt1: Int? = this.unknowInt1,
      unknownFields: ByteString = this.unknownFields): UnknownIntMessage =
      UnknownIntMessage(unknowInt1, unknownFields)

  class Builder : Message.Builder<UnknownIntMessage, Builder>() {
    @JvmField
    public var unknowInt1: Int? = null

    public fun unknowInt1(unknowInt1: Int?): Builder {
      this.unknowInt1 = unknowInt1
      return this
    }

    override fun build(): UnknownIntMessage = UnknownIntMessage(unknowInt1, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnknownIntMessage> = object : ProtoAdapter<UnknownIntMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnknownIntMessage::class, 
      "type.googleapis.com/social.userlocation.frontend.hflh", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(value: UnknownIntMessage): Int {
        var size = value.unknownFields.size
        // A null field writes nothing and adds 0 to the size.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unknowInt1)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnknownIntMessage) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknowInt1)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so writing the unknown bytes first
      // places them after field 1, in the same order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UnknownIntMessage) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknowInt1)
      }

      override fun decode(reader: ProtoReader): UnknownIntMessage {
        var unknowInt1: Int? = null
        // forEachTag gathers each unrecognised tag read by readUnknownField into the returned
        // ByteString. If tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unknowInt1 = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnknownIntMessage(
          unknowInt1 = unknowInt1,
          unknownFields = unknownFields
        )
      }

      // Keeps unknowInt1 and drops only the preserved unknown bytes.
      override fun redact(value: UnknownIntMessage): UnknownIntMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds, for example build { unknowInt1 = 3 }.
     */
    public fun build(body: Builder.() -> Unit): UnknownIntMessage {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

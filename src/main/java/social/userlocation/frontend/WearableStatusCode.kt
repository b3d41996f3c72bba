/*
 * Models a proto2 message that holds one optional int32, wearableStateCode, at tag 1. The Message
 * base class handles serialization through the companion ADAPTER, which reads and writes the tag
 * and keeps any other tags as raw unknownFields bytes. Callers get new instances from the Builder,
 * from copy or from the build lambda. equals, hashCode, encodedSize and both encoders all take the
 * unknown bytes into account, and redact is the only path that discards them.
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

class WearableStatusCode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  @JvmField
  public val wearableStateCode: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WearableStatusCode, WearableStatusCode.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same unknown bytes, so an unchanged rebuild stays equal to this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.wearableStateCode = wearableStateCode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count here, so two messages with the same wearableStateCode but different
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WearableStatusCode) return false
    if (unknownFields != other.unknownFields) return false
    if (wearableStateCode != other.wearableStateCode) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 stands for not yet computed. Example:
   * unknown-field hash h and wearableStateCode = 2 give h*37+2, while a null code adds 0 just as
   * the value 0 does.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (wearableStateCode ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (wearableStateCode != null) result += """wearableStateCode=$wearableStateCode"""
    // Fields that are null are left out, so an empty message prints as WearableStatusCode{}.
    return result.joinToString(prefix = "WearableStatusCode{", separator = ", ", postfix = "}")
  }

  public fun copy(wearableStateCode: Int? = this.wearableStateCode,
      unknownFields: ByteString = this.unknownFields): WearableStatusCode =
      WearableStatusCode(wearableStateCode, unknownFields)

  class Builder : Message.Builder<WearableStatusCode, Builder>() {
    @JvmField
    public var wearableStateCode: Int? = null

    public fun wearableStateCode(wearableStateCode: Int?): Builder {
      this.wearableStateCode = wearableStateCode
      return this
    }

    override fun build(): WearableStatusCode = WearableStatusCode(wearableStateCode,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WearableStatusCode> = object : ProtoAdapter<WearableStatusCode>(
      FieldEncoding.LENGTH_DELIMITED, 
      WearableStatusCode::class, 
      "type.googleapis.com/social.userlocation.frontend.WearableStatusCode", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(value: WearableStatusCode): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so the size is then just the unknown
        // bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.wearableStateCode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WearableStatusCode) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.wearableStateCode)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends, which is why this order is the opposite of the forward
      // encode. The output still has tag 1 before the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: WearableStatusCode) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.wearableStateCode)
      }

      override fun decode(reader: ProtoReader): WearableStatusCode {
        var wearableStateCode: Int? = null
        // Each tag other than 1 is read by readUnknownField and ends up in the ByteString that
        // forEachTag returns. A value read later for tag 1 replaces an earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> wearableStateCode = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WearableStatusCode(
          wearableStateCode = wearableStateCode,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields, and wearableStateCode passes through unchanged.
      override fun redact(value: WearableStatusCode): WearableStatusCode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builder-lambda shortcut. The lambda sets fields on a new Builder before build() runs, and
     * any field it leaves alone stays null.
     */
    public fun build(body: Builder.() -> Unit): WearableStatusCode {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

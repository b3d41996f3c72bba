/*
 * Wraps a single optional 32-bit triggerType in a proto2 message and converts it to and from
 * protobuf bytes through the companion ADAPTER, which TriggerRule uses for one of its extension
 * fields. Decoding keeps any tag other than 1 in unknownFields, and both encoders write those
 * bytes back, so data this class does not model survives a round trip. Fields are read-only, so a
 * changed instance comes only from Builder, newBuilder or copy.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TriggerTypeExtension(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  val triggerType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TriggerTypeExtension, TriggerTypeExtension.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.triggerType = triggerType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TriggerTypeExtension) return false
    // Unknown bytes count in equality, so two messages with the same triggerType can still differ.
    if (unknownFields != other.unknownFields) return false
    if (triggerType != other.triggerType) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with 0 meaning not yet computed; a null triggerType adds the
    // same as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (triggerType ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An unset triggerType prints as TriggerTypeExtension{}.
    if (triggerType != null) result += """triggerType=$triggerType"""
    return result.joinToString(prefix = "TriggerTypeExtension{", separator = ", ", postfix = "}")
  }

  fun copy(triggerType: Int? = this.triggerType, unknownFields: ByteString = this.unknownFields):
      TriggerTypeExtension = TriggerTypeExtension(triggerType, unknownFields)

  class Builder : Message.Builder<TriggerTypeExtension, Builder>() {
    @JvmField
    var triggerType: Int? = null

    fun triggerType(triggerType: Int?): Builder {
      this.triggerType = triggerType
      return this
    }

    override fun build(): TriggerTypeExtension = TriggerTypeExtension(
      triggerType = triggerType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TriggerTypeExtension> = object :
        ProtoAdapter<TriggerTypeExtension>(
      FieldEncoding.LENGTH_DELIMITED, 
      TriggerTypeExtension::class, 
      "type.googleapis.com/TriggerTypeExtension", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // triggerType 3 takes 2 bytes (key byte 8, value byte 3). A negative value such as -1 takes
      // 11 bytes, because int32 negatives are sign-extended to a 10-byte varint. A null value adds
      // nothing.
      override fun encodedSize(value: TriggerTypeExtension): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.triggerType)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TriggerTypeExtension) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.triggerType)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer fills from the end, which
      // leaves them after field 1, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TriggerTypeExtension) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.triggerType)
      }

      override fun decode(reader: ProtoReader): TriggerTypeExtension {
        var triggerType: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one wins.
            1 -> triggerType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TriggerTypeExtension(
          triggerType = triggerType,
          unknownFields = unknownFields
        )
      }

      // triggerType is kept; only the unrecognised bytes are dropped.
      override fun redact(value: TriggerTypeExtension): TriggerTypeExtension = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder, e.g. TriggerTypeExtension.build { triggerType = 3 }.
     */
    fun build(body: Builder.() -> Unit): TriggerTypeExtension = Builder().apply(body).build()
  }
}

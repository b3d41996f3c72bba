/*
 * Represents a proto2 message carrying one optional FeatureMap under tag 4, plus the Wire adapter
 * that converts it to and from bytes. ADAPTER.decode reads tag 4 into features and keeps every
 * other tag as unknownFields. Both encoders write features and those unknown bytes back out, so
 * fields outside the schema survive re-encoding. The message is read-only; Builder, copy and the
 * companion build block are the ways to derive a modified instance.
 */
package com.google.android.gms.geller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

class DeviceCapabilities(
  @field:WireField(
    tag = 4,
    adapter = "com.google.android.gms.geller.FeatureMap#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val features: FeatureMap? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceCapabilities, DeviceCapabilities.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.features = features
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceCapabilities) return false
    if (unknownFields != other.unknownFields) return false
    if (features != other.features) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means unset. For example, an
    // unknownFields hash of 2 and a features hash of 5 give 2*37+5 = 79, which is stored and
    // returned on later calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (features?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (features != null) result += """features=$features"""
    return result.joinToString(prefix = "DeviceCapabilities{", separator = ", ", postfix = "}")
  }

  fun copy(features: FeatureMap? = this.features, unknownFields: ByteString =
      this.unknownFields): DeviceCapabilities = DeviceCapabilities(features, unknownFields)

  class Builder : Message.Builder<DeviceCapabilities, Builder>() {
    @JvmField
    var features: FeatureMap? = null

    fun features(features: FeatureMap?): Builder {
      this.features = features
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those that
    // newBuilder carries over from an existing message.
    override fun build(): DeviceCapabilities = DeviceCapabilities(features, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceCapabilities> = object :
        ProtoAdapter<DeviceCapabilities>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceCapabilities::class, 
      "type.googleapis.com/geller.oneplatform.DeviceCapabilities", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: DeviceCapabilities): Int {
        var size = value.unknownFields.size
        // A null features contributes zero bytes, because encodedSizeWithTag and encodeWithTag
        // both skip null values.
        size += FeatureMap.ADAPTER.encodedSizeWithTag(4, value.features)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: DeviceCapabilities) {
        FeatureMap.ADAPTER.encodeWithTag(writer, 4, value.features)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: DeviceCapabilities) {
        // The reverse writer prepends each write, so writing the unknown bytes first leaves them
        // after tag 4, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        FeatureMap.ADAPTER.encodeWithTag(writer, 4, value.features)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DeviceCapabilities {
        var features: FeatureMap? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 4 overwrites features with the last decoded value rather than merging
            // the maps.
            4 -> features = FeatureMap.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceCapabilities(
          features = features,
          unknownFields = unknownFields
        )
      }

      // Redaction passes a present FeatureMap through its adapter's redact and empties
      // unknownFields, since unparsed bytes cannot be filtered field by field.
      override fun redact(value: DeviceCapabilities): DeviceCapabilities = value.copy(
        features = value.features?.let(FeatureMap.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): DeviceCapabilities {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

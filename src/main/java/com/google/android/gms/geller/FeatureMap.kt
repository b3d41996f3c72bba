/*
 * Wraps a proto map from string keys to DynamicValue under tag 1, together with unrecognized wire
 * bytes. The constructor freezes the map. ADAPTER encodes and decodes it through a lazily built
 * map adapter, and Builder, copy and newBuilder all feed the constructor.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FeatureMap(
  features: Map<String, DynamicValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureMap, FeatureMap.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.google.android.gms.geller.DynamicValue#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf gives an unmodifiable copy, so changes to the map passed in or to a builder's
   * map don't reach this message.
   */
  public val features: Map<String, DynamicValue> = immutableCopyOf("features", features)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.features = features
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureMap) return false
    if (unknownFields != other.unknownFields) return false
    if (features != other.features) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode, where 0 means not yet computed, so a combined hash of exactly 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + features.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is omitted, so FeatureMap() prints FeatureMap{}.
    if (features.isNotEmpty()) result += """features=$features"""
    return result.joinToString(
      prefix = "FeatureMap{",
      separator = ", ",
      postfix = "}",
    )
  }

  public fun copy(features: Map<String, DynamicValue> = this.features, unknownFields: ByteString =
      this.unknownFields): FeatureMap = FeatureMap(features, unknownFields)

  public class Builder : Message.Builder<FeatureMap, Builder>() {
    @JvmField
    public var features: Map<String, DynamicValue> = mapOf()

    public fun features(features: Map<String, @JvmWildcard DynamicValue>): Builder {
      // Stores the map as given with no null check on its values; the constructor makes the frozen
      // copy at build time.
      this.features = features
      return this
    }

    @Suppress("UNCHECKED_CAST")
    public override fun build(): FeatureMap = FeatureMap(
      features = features,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): FeatureMap = Builder().apply(body).build()

    @JvmField
    public val ADAPTER: ProtoAdapter<FeatureMap> = object : ProtoAdapter<FeatureMap>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureMap::class, 
      "type.googleapis.com/geller.oneplatform.FeatureMap", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      // Built on first use and then shared by encodedSize, both encode methods and decode. Each
      // map entry goes on the wire as one tag-1 record holding the key and the DynamicValue.
      private val featuresAdapter: ProtoAdapter<Map<String, DynamicValue>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, DynamicValue.ADAPTER)
      }

      override fun encodedSize(value: FeatureMap): Int {
        var size = value.unknownFields.size
        // An empty map adds 0 to the size.
        size += featuresAdapter.encodedSizeWithTag(1, value.features)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeatureMap) {
        featuresAdapter.encodeWithTag(writer, 1, value.features)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeatureMap) {
        // Reverses the forward encoder's order because ReverseProtoWriter writes from the end of
        // its buffer.
        writer.writeBytes(value.unknownFields)
        featuresAdapter.encodeWithTag(writer, 1, value.features)
      }

      override fun decode(reader: ProtoReader): FeatureMap {
        val features = mutableMapOf<String, DynamicValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to a one-entry map. putAll merges them, so a key that
            // appears twice keeps the value read last.
            1 -> features.putAll(featuresAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FeatureMap(
          features = features,
          unknownFields = unknownFields
        )
      }

      // Redacts each DynamicValue while keeping the keys, and drops the unknown bytes.
      @Suppress("DEPRECATION")
      override fun redact(`value`: FeatureMap): FeatureMap = value.copy(
        features = value.features.redactElements(DynamicValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

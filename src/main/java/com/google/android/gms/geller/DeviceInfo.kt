/*
 * Immutable Wire protobuf message that holds an optional DeviceCapabilities under tag 8 and a
 * string-keyed map of DynamicValue under tag 22, and keeps any unrecognized tags as raw bytes. The
 * companion ADAPTER converts instances to and from proto2 wire bytes. The fields are read-only, so
 * Builder, newBuilder and copy are the ways to get a changed instance, and newBuilder carries the
 * unknown bytes forward. equals, hashCode and toString all cover the two fields, and equals and
 * hashCode also cover the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class DeviceInfo(
  @field:WireField(
    tag = 8,
    adapter = "com.google.android.gms.geller.DeviceCapabilities#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  public val capabilities: DeviceCapabilities? = null,
  attributes: Map<String, DynamicValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceInfo, DeviceInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 22,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.google.android.gms.geller.DynamicValue#ADAPTER",
    schemaIndex = 1,
  )
  /**
   * Read-only copy of the map given to the constructor, made by immutableCopyOf, so later changes
   * to the caller's map do not reach this message.
   */
  @JvmField
  public val attributes: Map<String, DynamicValue> = immutableCopyOf("attributes", attributes)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.capabilities = capabilities
    builder.attributes = attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceInfo) return false
    // Unknown bytes count too, so two messages with the same known fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (capabilities != other.capabilities) return false
    if (attributes != other.attributes) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out to
    // exactly 0 is recomputed on every call; the answer stays the same because no field can
    // change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null capabilities adds 0, and each step multiplies by 37 before adding the next field,
      // so the order of fields affects the result.
      result = result * 37 + (capabilities?.hashCode() ?: 0)
      result = result * 37 + attributes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields at their default, null or empty, are left out, so a default instance prints as
    // DeviceInfo{}.
    if (capabilities != null) result += """capabilities=$capabilities"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this instance's values, and the result goes through the constructor,
   * so the attributes map is copied again.
   */
  public fun copy(
    capabilities: DeviceCapabilities? = this.capabilities,
    attributes: Map<String, DynamicValue> = this.attributes,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceInfo = DeviceInfo(capabilities, attributes, unknownFields)

  /**
   * Mutable counterpart for assembling a DeviceInfo; its values are only handed to the constructor
   * when build runs.
   */
  public class Builder : Message.Builder<DeviceInfo, Builder>() {
    @JvmField
    public var capabilities: DeviceCapabilities? = null

    @JvmField
    public var attributes: Map<String, DynamicValue> = emptyMap()

    public fun capabilities(capabilities: DeviceCapabilities?): Builder = apply {
      this.capabilities = capabilities
    }

    public fun attributes(attributes: Map<String, DynamicValue>): Builder = apply {
      this.attributes = attributes
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those that
    // newBuilder carried over.
    public override fun build(): DeviceInfo = DeviceInfo(
      capabilities = capabilities,
      attributes = attributes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceInfo::class,
      "type.googleapis.com/geller.oneplatform.DeviceInfo",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      // Map adapter for field 22, built on first use and reused after that.
      private val attributesAdapter: ProtoAdapter<Map<String, DynamicValue>> by lazy {
        ProtoAdapter.newMapAdapter(STRING, DynamicValue.ADAPTER)
      }

      public override fun encodedSize(`value`: DeviceInfo): Int {
        var size = value.unknownFields.size
        // A null capabilities and an empty map both add nothing, so a default instance with no
        // unknown bytes has size 0.
        size += DeviceCapabilities.ADAPTER.encodedSizeWithTag(8, value.capabilities)
        size += attributesAdapter.encodedSizeWithTag(22, value.attributes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceInfo) {
        DeviceCapabilities.ADAPTER.encodeWithTag(writer, 8, value.capabilities)
        attributesAdapter.encodeWithTag(writer, 22, value.attributes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so these steps run in the reverse order
      // of the encode above and give the same layout: field 8, then field 22, then the unknown
      // bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceInfo) {
        writer.writeBytes(value.unknownFields)
        attributesAdapter.encodeWithTag(writer, 22, value.attributes)
        DeviceCapabilities.ADAPTER.encodeWithTag(writer, 8, value.capabilities)
      }

      public override fun decode(reader: ProtoReader): DeviceInfo {
        var capabilities: DeviceCapabilities? = null
        val attributes = mutableMapOf<String, DynamicValue>()
        // forEachTag visits every field of the message and returns the bytes of the tags passed to
        // readUnknownField, and those become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 8 appears more than once, the last occurrence replaces the earlier ones
            // instead of being merged with them.
            8 -> capabilities = DeviceCapabilities.ADAPTER.decode(reader)
            // Each field 22 record decodes to a map entry and putAll merges it, so a later
            // duplicate key wins: entries k→a then k→b leave k→b.
            22 -> attributes.putAll(attributesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceInfo(
          capabilities = capabilities,
          attributes = attributes,
          unknownFields = unknownFields
        )
      }

      // Redaction runs the nested adapters over capabilities and over every attribute value, keeps
      // the map keys, and drops the unknown bytes entirely.
      public override fun redact(`value`: DeviceInfo): DeviceInfo = value.copy(
        capabilities = value.capabilities?.let(DeviceCapabilities.ADAPTER::redact),
        attributes = value.attributes.redactElements(DynamicValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin-only shorthand that runs the lambda on a fresh Builder and then builds it;
     * JvmSynthetic hides it from Java callers.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): DeviceInfo = Builder().apply(body).build()
  }
}

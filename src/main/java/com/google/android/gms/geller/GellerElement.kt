/*
 * Holds one protobuf element with four optional fields: a string id, a GellerAny payload, a
 * timestamp and an extension message, plus any tags it did not recognise. The companion ADAPTER
 * turns bytes into an instance and back. decode gathers fields into locals and then calls the
 * constructor, and both encode overloads write the same byte layout. Builder and copy make new
 * instances from an existing one, since the message itself is never changed. equals and hashCode
 * cover the four fields and the unknown bytes.
 */
package com.google.android.gms.geller

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GellerElement(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val elementId: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.google.android.gms.geller.GellerAny#ADAPTER",
    schemaIndex = 1,
  )
  public val payload: GellerAny? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.google.android.gms.geller.ElementTimestamp#ADAPTER",
    schemaIndex = 2,
  )
  public val timestamp: ElementTimestamp? = null,
  @field:WireField(
    tag = 9099,
    adapter = "com.google.android.gms.geller.ExtensionData#ADAPTER",
    schemaIndex = 3,
  )
  public val extension: ExtensionData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GellerElement, GellerElement.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes, so build() on an untouched builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.elementId = elementId
    builder.payload = payload
    builder.timestamp = timestamp
    builder.extension = extension
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GellerElement) return false
    // Unknown bytes are compared too, so two elements with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (elementId != other.elementId) return false
    if (payload != other.payload) return false
    if (timestamp != other.timestamp) return false
    if (extension != other.extension) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash here, and 0 means it has not been computed yet; a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and a null
      // field adds 0, so field order changes the result.
      result = result * 37 + (elementId?.hashCode() ?: 0)
      result = result * 37 + (payload?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (extension?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an element with nothing set prints as GellerElement{}; only the
    // string goes through sanitize, and nested messages use their own toString.
    if (elementId != null) result += """elementId=${sanitize(elementId)}"""
    if (payload != null) result += """payload=$payload"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (extension != null) result += """extension=$extension"""
    return result.joinToString(prefix = "GellerElement{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(payload = p) changes only the payload and
   * keeps the unknown bytes.
   */
  public fun copy(
    elementId: String? = this.elementId,
    payload: GellerAny? = this.payload,
    timestamp: ElementTimestamp? = this.timestamp,
    extension: ExtensionData? = this.extension,
    unknownFields: ByteString = this.unknownFields,
  ): GellerElement = GellerElement(elementId, payload, timestamp, extension, unknownFields)

  /**
   * Mutable counterpart of the message: every field starts null, and each setter returns the same
   * builder so calls can be chained.
   */
  public class Builder : Message.Builder<GellerElement, Builder>() {
    public var elementId: String? = null

    public var payload: GellerAny? = null

    public var timestamp: ElementTimestamp? = null

    public var extension: ExtensionData? = null

    public fun elementId(elementId: String?): Builder {
      this.elementId = elementId
      return this
    }

    public fun payload(payload: GellerAny?): Builder {
      this.payload = payload
      return this
    }

    public fun timestamp(timestamp: ElementTimestamp?): Builder {
      this.timestamp = timestamp
      return this
    }

    public fun extension(extension: ExtensionData?): Builder {
      this.extension = extension
      return this
    }

    // Attaches the unknown bytes gathered through addUnknownFields, so they survive a
    // newBuilder()/build() round trip.
    public override fun build(): GellerElement = GellerElement(
      elementId = elementId,
      payload = payload,
      timestamp = timestamp,
      extension = extension,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED lets this message be nested inside others, and PROTO_2 with batchsync.proto
     * records the schema it belongs to.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GellerElement> = object :
        ProtoAdapter<GellerElement>(
      FieldEncoding.LENGTH_DELIMITED, 
      GellerElement::class, 
      "type.googleapis.com/geller.oneplatform.GellerElement", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      public override fun encodedSize(`value`: GellerElement): Int {
        // Starts from the raw unknown byte count; each encodedSizeWithTag call adds a field's key
        // and value, or nothing when that field is null.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.elementId)
        size += GellerAny.ADAPTER.encodedSizeWithTag(3, value.payload)
        size += ElementTimestamp.ADAPTER.encodedSizeWithTag(6, value.timestamp)
        size += ExtensionData.ADAPTER.encodedSizeWithTag(9099, value.extension)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GellerElement) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.elementId)
        GellerAny.ADAPTER.encodeWithTag(writer, 3, value.payload)
        ElementTimestamp.ADAPTER.encodeWithTag(writer, 6, value.timestamp)
        ExtensionData.ADAPTER.encodeWithTag(writer, 9099, value.extension)
        // Known fields go out in ascending tag order (2, 3, 6, 9099), and the kept unknown bytes
        // come last.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GellerElement) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to produce the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        ExtensionData.ADAPTER.encodeWithTag(writer, 9099, value.extension)
        ElementTimestamp.ADAPTER.encodeWithTag(writer, 6, value.timestamp)
        GellerAny.ADAPTER.encodeWithTag(writer, 3, value.payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.elementId)
      }

      public override fun decode(reader: ProtoReader): GellerElement {
        var elementId: String? = null
        var payload: GellerAny? = null
        var timestamp: ElementTimestamp? = null
        var extension: ExtensionData? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField kept
        // for any tag not listed below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each decode overwrites the local, so the last
            // occurrence wins.
            2 -> elementId = ProtoAdapter.STRING.decode(reader)
            3 -> payload = GellerAny.ADAPTER.decode(reader)
            6 -> timestamp = ElementTimestamp.ADAPTER.decode(reader)
            9099 -> extension = ExtensionData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GellerElement(
          elementId = elementId,
          payload = payload,
          timestamp = timestamp,
          extension = extension,
          unknownFields = unknownFields
        )
      }

      // The string id is kept as it is, nested messages are redacted through their own adapters,
      // and unknown bytes are dropped.
      public override fun redact(`value`: GellerElement): GellerElement = value.copy(
        payload = value.payload?.let(GellerAny.ADAPTER::redact),
        timestamp = value.timestamp?.let(ElementTimestamp.ADAPTER::redact),
        extension = value.extension?.let(ExtensionData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a fresh Builder and builds it, e.g. GellerElement.build { elementId = "x"
     * }.
     */
    public inline fun build(block: Builder.() -> Unit): GellerElement = Builder().apply(block).build()
  }
}

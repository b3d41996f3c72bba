/*
 * An immutable proto2 message that holds one optional appId string under tag 1. It is built either
 * through Builder or through the companion build block. The companion ADAPTER sizes, encodes,
 * decodes and redacts it. Decoding stores tag 1 and keeps every other tag as raw unknownFields
 * bytes, and both encoders write those bytes back out. equals and hashCode include unknownFields,
 * so two messages that differ only in unrecognized bytes are unequal.
 */
package org.cyrovio.gms.family

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CallerInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  public val appId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallerInfo, CallerInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes over as well, so building from an untouched builder gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.appId = appId
    builder.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (appId != other.appId) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose hash really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // A null appId adds 0, so the result is the unknownFields hash times 37.
    result = result * 37 + (appId?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String = buildList {
    // A null appId is left out entirely, which gives "CallerInfo{}".
    if (appId != null) add("appId=${sanitize(appId)}")
  }.joinToString(
      prefix = "CallerInfo{",
      separator = ", ",
      postfix = "}"
   )

  public fun copy(
    appId: String? = this.appId,
    unknownFields: ByteString = this.unknownFields,
  ): CallerInfo = CallerInfo(appId, unknownFields)

  public class Builder :
      Message.Builder<CallerInfo, Builder>() {
    @JvmField
    public var appId: String? = null

    public fun appId(appId: String?): Builder {
      this.appId = appId
      return this
    }

    public override fun build(): CallerInfo = CallerInfo(
      appId = appId,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    @Suppress("BlockingMethodInNonBlockingContext")
    public val ADAPTER: ProtoAdapter<CallerInfo> = object : ProtoAdapter<CallerInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CallerInfo::class,
      "type.googleapis.com/google.familymanagement.v1.CallerInfo",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      public override fun encodedSize(value: CallerInfo): Int {
        var size = value.unknownFields.size
        // For a null appId this adds 0, so an empty message's size is just its unknown bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CallerInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Writing the unknown bytes
      // first therefore places them after tag 1, the same layout the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, value: CallerInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId)
      }

      public override fun decode(reader: ProtoReader): CallerInfo {
        var appId: String? = null
        // forEachTag returns the bytes gathered by readUnknownField as the new message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> appId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallerInfo(
          appId = appId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; appId is kept as it is.
      public override fun redact(value: CallerInfo): CallerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): CallerInfo = Builder().apply(body).build()
  }
}

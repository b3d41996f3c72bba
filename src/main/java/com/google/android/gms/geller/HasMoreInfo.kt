/*
 * Holds a single optional boolean at tag 1, together with any unrecognised tags, and the companion
 * ADAPTER converts it to and from protobuf bytes. A null hasMore means the field was absent, which
 * is different from false. Builder and copy produce new instances, while equals and hashCode cover
 * the flag and the unknown bytes.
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
import okio.ByteString

public class HasMoreInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  public val hasMore: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HasMoreInfo, HasMoreInfo.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hasMore = hasMore
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HasMoreInfo) return false
    // Unknown bytes count toward equality, so two messages with the same flag can still differ.
    if (unknownFields != other.unknownFields) return false
    if (hasMore != other.hasMore) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet, and it is filled in on the first call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hasMore?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null flag prints HasMoreInfo{}, while false prints HasMoreInfo{hasMore=false}.
    if (hasMore != null) result += """hasMore=$hasMore"""
    return result.joinToString(prefix = "HasMoreInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(hasMore: Boolean? = this.hasMore, unknownFields: ByteString =
      this.unknownFields): HasMoreInfo = HasMoreInfo(hasMore, unknownFields)

  public class Builder : Message.Builder<HasMoreInfo, Builder>() {
    public var hasMore: Boolean? = null

    public fun hasMore(hasMore: Boolean?): Builder {
      this.hasMore = hasMore
      return this
    }

    public override fun build(): HasMoreInfo = HasMoreInfo(
      hasMore = hasMore,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HasMoreInfo> = object :
        ProtoAdapter<HasMoreInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      HasMoreInfo::class, 
      "type.googleapis.com/geller.oneplatform.HasMoreInfo", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      public override fun encodedSize(`value`: HasMoreInfo): Int {
        var size = value.unknownFields.size
        // A set flag costs 2 bytes, one for the key ((1 << 3) | 0 = 8) and one for the varint
        // value, so true with no unknown bytes gives a size of 2; null adds 0.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.hasMore)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HasMoreInfo) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasMore)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: HasMoreInfo) {
        // Written in the reverse order of the forward encode because ReverseProtoWriter builds its
        // output from the end.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasMore)
      }

      public override fun decode(reader: ProtoReader): HasMoreInfo {
        var hasMore: Boolean? = null
        // The flag stays null unless tag 1 is present, and a repeated tag 1 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hasMore = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HasMoreInfo(
          hasMore = hasMore,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the flag is kept as it is.
      public override fun redact(`value`: HasMoreInfo): HasMoreInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a fresh Builder, e.g. HasMoreInfo.build { hasMore = true }.
     */
    public inline fun build(block: Builder.() -> Unit): HasMoreInfo = Builder().apply(block).build()
  }
}

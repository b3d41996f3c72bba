/*
 * Holds one item of a proto2 sync response as an immutable Wire message: either an error or a sync
 * result, plus an optional data type and an optional has-more marker. Items can come from the
 * constructor, copy, the Builder or the companion build helper, and every one of these ends in the
 * constructor's check that at most one of the two result fields is set. The ADAPTER object sizes,
 * encodes (forward or reverse), decodes and redacts items. Unknown fields read on decode are kept
 * and written back on encode.
 */
package com.google.android.gms.geller

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SyncResponseItem(
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.geller.ErrorResult#ADAPTER",
    oneofName = "result",
    schemaIndex = 0,
  )
  val error: ErrorResult? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.google.android.gms.geller.SyncResult#ADAPTER",
    oneofName = "result",
    schemaIndex = 1,
  )
  val syncResult: SyncResult? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.google.android.gms.geller.GellerDataType#ADAPTER",
    schemaIndex = 2,
  )
  val dataType: GellerDataType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.google.android.gms.geller.HasMoreInfo#ADAPTER",
    schemaIndex = 3,
  )
  val hasMore: HasMoreInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SyncResponseItem, SyncResponseItem.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, so setting both error and syncResult gives 2 and
    // throws IllegalArgumentException, while neither set gives 0 and passes.
    require(countNonNull(error, syncResult) <= 1) {
      "At most one of error, syncResult may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.error = error
    builder.syncResult = syncResult
    builder.dataType = dataType
    builder.hasMore = hasMore
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SyncResponseItem) return false
    // Unknown fields count toward equality, so two items with the same known fields but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (error != other.error) return false
    if (syncResult != other.syncResult) return false
    if (dataType != other.dataType) return false
    if (hasMore != other.hasMore) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed; a hash that really comes
    // out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, and a null field
      // adds 0.
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (syncResult?.hashCode() ?: 0)
      result = result * 37 + (dataType?.hashCode() ?: 0)
      result = result * 37 + (hasMore?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (error != null) result += """error=$error"""
    if (syncResult != null) result += """syncResult=$syncResult"""
    if (dataType != null) result += """dataType=$dataType"""
    if (hasMore != null) result += """hasMore=$hasMore"""
    // Only non-null fields are listed, so an item with every field null prints as
    // SyncResponseItem{}.
    return result.joinToString(prefix = "SyncResponseItem{", separator = ", ", postfix = "}")
  }

  /**
   * Copy goes through the constructor, so passing non-null values for both error and syncResult
   * throws.
   */
  fun copy(
    error: ErrorResult? = this.error,
    syncResult: SyncResult? = this.syncResult,
    dataType: GellerDataType? = this.dataType,
    hasMore: HasMoreInfo? = this.hasMore,
    unknownFields: ByteString = this.unknownFields,
  ): SyncResponseItem = SyncResponseItem(error, syncResult, dataType, hasMore, unknownFields)

  /**
   * The fields are public, so assigning them directly skips the clearing done in error() and
   * syncResult(), and build() then throws if both are set.
   */
  class Builder : Message.Builder<SyncResponseItem, Builder>() {
    @JvmField
    var error: ErrorResult? = null

    @JvmField
    var syncResult: SyncResult? = null

    @JvmField
    var dataType: GellerDataType? = null

    @JvmField
    var hasMore: HasMoreInfo? = null

    fun dataType(dataType: GellerDataType?): Builder {
      this.dataType = dataType
      return this
    }

    fun hasMore(hasMore: HasMoreInfo?): Builder {
      this.hasMore = hasMore
      return this
    }

    fun error(error: ErrorResult?): Builder {
      this.error = error
      // Clearing the other result field keeps the one-of rule, so the last of error() or
      // syncResult() called wins.
      this.syncResult = null
      return this
    }

    fun syncResult(syncResult: SyncResult?): Builder {
      this.syncResult = syncResult
      // Mirrors error(): setting a sync result drops any error set earlier.
      this.error = null
      return this
    }

    override fun build(): SyncResponseItem = SyncResponseItem(error, syncResult, dataType, hasMore,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SyncResponseItem> = object : ProtoAdapter<SyncResponseItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      SyncResponseItem::class, 
      "type.googleapis.com/geller.oneplatform.SyncResponseItem", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: SyncResponseItem): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag adds 0 for a null value, so absent fields cost nothing.
        size += ErrorResult.ADAPTER.encodedSizeWithTag(1, value.error)
        size += SyncResult.ADAPTER.encodedSizeWithTag(2, value.syncResult)
        size += GellerDataType.ADAPTER.encodedSizeWithTag(3, value.dataType)
        size += HasMoreInfo.ADAPTER.encodedSizeWithTag(4, value.hasMore)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SyncResponseItem) {
        // Fields are written as 3, 4, 1, 2 rather than by tag number, and decode accepts tags in
        // any order.
        GellerDataType.ADAPTER.encodeWithTag(writer, 3, value.dataType)
        HasMoreInfo.ADAPTER.encodeWithTag(writer, 4, value.hasMore)
        ErrorResult.ADAPTER.encodeWithTag(writer, 1, value.error)
        SyncResult.ADAPTER.encodeWithTag(writer, 2, value.syncResult)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SyncResponseItem) {
        // The reverse writer prepends, so these calls run in the mirror order of the forward
        // encode and the finished bytes come out in the same order.
        writer.writeBytes(value.unknownFields)
        SyncResult.ADAPTER.encodeWithTag(writer, 2, value.syncResult)
        ErrorResult.ADAPTER.encodeWithTag(writer, 1, value.error)
        HasMoreInfo.ADAPTER.encodeWithTag(writer, 4, value.hasMore)
        GellerDataType.ADAPTER.encodeWithTag(writer, 3, value.dataType)
      }

      override fun decode(reader: ProtoReader): SyncResponseItem {
        var error: ErrorResult? = null
        var syncResult: SyncResult? = null
        var dataType: GellerDataType? = null
        var hasMore: HasMoreInfo? = null
        // forEachTag runs the block for each tag and returns the bytes of fields passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Assignment replaces any earlier value, so if a tag repeats, the last occurrence is
            // kept.
            1 -> error = ErrorResult.ADAPTER.decode(reader)
            2 -> syncResult = SyncResult.ADAPTER.decode(reader)
            3 -> try {
              dataType = GellerDataType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is not lost: it is stored as an unknown
              // varint under tag 3, so re-encoding writes it back, and dataType keeps its earlier
              // value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> hasMore = HasMoreInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SyncResponseItem(
          error = error,
          syncResult = syncResult,
          dataType = dataType,
          hasMore = hasMore,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, the enum is kept as it is, and
      // all unknown fields are dropped.
      override fun redact(value: SyncResponseItem): SyncResponseItem = value.copy(
        error = value.error?.let(ErrorResult.ADAPTER::redact),
        syncResult = value.syncResult?.let(SyncResult.ADAPTER::redact),
        dataType = value.dataType,
        hasMore = value.hasMore?.let(HasMoreInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The lambda sets fields on a fresh Builder and build() then checks them, so a body that
     * assigns both error and syncResult throws.
     */
    fun build(body: Builder.() -> Unit): SyncResponseItem {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

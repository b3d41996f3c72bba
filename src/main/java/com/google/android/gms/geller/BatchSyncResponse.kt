/*
 * Defines a proto2 message that holds a repeated list of SyncResponseItem entries plus any
 * unparsed bytes, together with the Wire adapter that reads and writes it. ADAPTER.decode collects
 * every tag-1 record into a list and keeps all other tags as unknownFields. Encoding writes the
 * list under tag 1 and then replays those saved bytes, so data the schema does not name survives a
 * round trip. Instances are read-only, so changes go through newBuilder or copy, and Builder.build
 * or the companion build block yields a fresh message.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

class BatchSyncResponse(
  items: List<SyncResponseItem> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchSyncResponse, BatchSyncResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.geller.SyncResponseItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  @JvmField
  val items: List<SyncResponseItem> = immutableCopyOf("items", items)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.items = items
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSyncResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "BatchSyncResponse{", separator = ", ", postfix = "}")
  }

  fun copy(items: List<SyncResponseItem> = this.items, unknownFields: ByteString =
      this.unknownFields): BatchSyncResponse = BatchSyncResponse(items, unknownFields)

  class Builder : Message.Builder<BatchSyncResponse, Builder>() {
    @JvmField
    var items: List<SyncResponseItem> = listOf()

    fun items(items: List<SyncResponseItem>): Builder {
      // Null elements are rejected here, when the list is set, rather than later when build copies
      // the list.
      checkElementsNotNull(items)
      this.items = items
      return this
    }

    override fun build(): BatchSyncResponse = BatchSyncResponse(items, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchSyncResponse> = object : ProtoAdapter<BatchSyncResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSyncResponse::class, 
      "type.googleapis.com/geller.oneplatform.BatchSyncResponse", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: BatchSyncResponse): Int {
        var size = value.unknownFields.size
        size += SyncResponseItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BatchSyncResponse) {
        SyncResponseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: BatchSyncResponse) {
        // ReverseProtoWriter fills its buffer from the end, so steps run in reverse order; writing
        // the unknown bytes first places them after the items, which matches the forward encoder's
        // layout.
        writer.writeBytes(value.unknownFields)
        SyncResponseItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BatchSyncResponse {
        var items = mutableListOf<SyncResponseItem>()
        // Each tag-1 occurrence appends one item, so repeated records accumulate in wire order,
        // and input with no tag 1 yields an empty list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(SyncResponseItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSyncResponse(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted by its own adapter, and unknownFields is dropped because its content
      // cannot be inspected field by field.
      override fun redact(value: BatchSyncResponse): BatchSyncResponse = value.copy(
        items = value.items.redactElements(SyncResponseItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): BatchSyncResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

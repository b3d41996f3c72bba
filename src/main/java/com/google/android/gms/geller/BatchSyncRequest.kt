/*
 * Models the BatchSync request as an immutable Wire proto2 message with client info, a repeated
 * list of sync items, a sync reason and a sync mode, plus any unknown fields kept as raw bytes.
 * Changes go through copy, or through newBuilder and build, and both construct a new message. The
 * ADAPTER companion does the wire work (sizing, forward and reverse encoding, decoding and
 * redaction) with the same tags 1 to 4 as the @WireField annotations.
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

/**
 * The request of GellerService/BatchSync, holding the request-side types of batchsync.proto. Its
 * tags are not known from the tree; 1 to 4 are chosen.
 */
class BatchSyncRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.geller.ClientInfo#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val clientInfo: ClientInfo? = null,
  syncItems: List<SyncItem> = listOf(),
  @field:WireField(
    tag = 3,
    adapter = "com.google.android.gms.geller.SyncReason#ADAPTER",
    schemaIndex = 2
  )
  @JvmField
  val syncReason: SyncReason? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.google.android.gms.geller.SyncMode#ADAPTER",
    schemaIndex = 3
  )
  @JvmField
  val syncMode: SyncMode? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchSyncRequest, BatchSyncRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument goes through immutableCopyOf, so the message keeps an immutable list
   * and not the caller's own.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.google.android.gms.geller.SyncItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  @JvmField
  val syncItems: List<SyncItem> = immutableCopyOf("syncItems", syncItems)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientInfo = clientInfo
    builder.syncItems = syncItems
    builder.syncReason = syncReason
    builder.syncMode = syncMode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSyncRequest) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (clientInfo != other.clientInfo) return false
    if (syncItems != other.syncItems) return false
    if (syncReason != other.syncReason) return false
    if (syncMode != other.syncMode) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field of the Message base, and 0 means not yet computed, so a message
    // whose hash works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field, so
      // field order affects the result.
      result = result * 37 + (clientInfo?.hashCode() ?: 0)
      result = result * 37 + syncItems.hashCode()
      result = result * 37 + (syncReason?.hashCode() ?: 0)
      result = result * 37 + (syncMode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (clientInfo != null) result += """clientInfo=$clientInfo"""
    // Null fields and an empty list are left out, so a message with nothing set prints as
    // BatchSyncRequest{}.
    if (syncItems.isNotEmpty()) result += """syncItems=$syncItems"""
    if (syncReason != null) result += """syncReason=$syncReason"""
    if (syncMode != null) result += """syncMode=$syncMode"""
    return result.joinToString(prefix = "BatchSyncRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    clientInfo: ClientInfo? = this.clientInfo,
    syncItems: List<SyncItem> = this.syncItems,
    syncReason: SyncReason? = this.syncReason,
    syncMode: SyncMode? = this.syncMode,
    unknownFields: ByteString = this.unknownFields
  ): BatchSyncRequest = BatchSyncRequest(clientInfo, syncItems, syncReason, syncMode, unknownFields)

  class Builder : Message.Builder<BatchSyncRequest, Builder>() {
    @JvmField
    var clientInfo: ClientInfo? = null

    @JvmField
    var syncItems: List<SyncItem> = listOf()

    @JvmField
    var syncReason: SyncReason? = null

    @JvmField
    var syncMode: SyncMode? = null

    // buildUnknownFields returns what addUnknownFields gathered, so unknown bytes survive a
    // newBuilder and build round trip.
    override fun build(): BatchSyncRequest =
        BatchSyncRequest(clientInfo, syncItems, syncReason, syncMode, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchSyncRequest> = object : ProtoAdapter<BatchSyncRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchSyncRequest::class,
      "type.googleapis.com/geller.oneplatform.BatchSyncRequest",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      // The size is the unknown bytes plus each field's tagged size; a null field or an empty list
      // adds nothing.
      override fun encodedSize(value: BatchSyncRequest): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.clientInfo)
        size += SyncItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.syncItems)
        size += SyncReason.ADAPTER.encodedSizeWithTag(3, value.syncReason)
        size += SyncMode.ADAPTER.encodedSizeWithTag(4, value.syncMode)
        return size
      }

      // Writes the fields in tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: BatchSyncRequest) {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.clientInfo)
        SyncItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.syncItems)
        SyncReason.ADAPTER.encodeWithTag(writer, 3, value.syncReason)
        SyncMode.ADAPTER.encodeWithTag(writer, 4, value.syncMode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields are written in the
      // opposite order to produce the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: BatchSyncRequest) {
        writer.writeBytes(value.unknownFields)
        SyncMode.ADAPTER.encodeWithTag(writer, 4, value.syncMode)
        SyncReason.ADAPTER.encodeWithTag(writer, 3, value.syncReason)
        SyncItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.syncItems)
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.clientInfo)
      }

      override fun decode(reader: ProtoReader): BatchSyncRequest {
        var clientInfo: ClientInfo? = null
        val syncItems = mutableListOf<SyncItem>()
        var syncReason: SyncReason? = null
        var syncMode: SyncMode? = null
        // forEachTag runs the block once per field and returns the bytes of every field recorded
        // as unknown. Tag 2 appends on each occurrence, while a repeated tag 1, 3 or 4 keeps the
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
            2 -> syncItems.add(SyncItem.ADAPTER.decode(reader))
            3 -> try {
              syncReason = SyncReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no constant is kept as an unknown varint under the same tag
              // instead of failing the decode, so it is written back on re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              syncMode = SyncMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSyncRequest(clientInfo, syncItems, syncReason, syncMode, unknownFields)
      }

      // Runs the ClientInfo and SyncItem adapters' own redact and drops unknown fields; syncReason
      // and syncMode are enums and stay as they are.
      override fun redact(value: BatchSyncRequest): BatchSyncRequest = value.copy(
        clientInfo = value.clientInfo?.let(ClientInfo.ADAPTER::redact),
        syncItems = value.syncItems.redactElements(SyncItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds an optional request context, a repeated list of per-device statuses and a deprecated
 * boolean, under proto3 field tags 1, 2 and 3. Instances come from the constructor, copy or the
 * Builder, and the companion ADAPTER converts them to and from wire bytes. Decoding gathers fields
 * into locals and then calls the constructor. Default values (null context, empty list, false) are
 * never written, so encodedSize, both encode paths and decode must agree on those omissions.
 */
package selrato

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
import okio.ByteString

/**
 * Enables or disables FeatureTypes for given devices. 
 */
class BatchSetFeatureStatusesRequest(
  @field:WireField(
    tag = 1,
    adapter = "selrato.RequestContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val context: RequestContext? = null,
  device_feature_statuses: List<DeviceFeatureStatus> = emptyList(),
  @Deprecated(
    message = "enable_exclusively is deprecated",
  )
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableExclusively",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val enable_exclusively: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchSetFeatureStatusesRequest, BatchSetFeatureStatusesRequest.Builder>(ADAPTER, unknownFields)
    {
  /**
   * The constructor parameter of the same name passes through immutableCopyOf, so this property is
   * read-only even when decode hands in its mutable list.
   */
  @field:WireField(
    tag = 2,
    adapter = "selrato.DeviceFeatureStatus#ADAPTER",
    jsonName = "deviceFeatureStatuses",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val device_feature_statuses: List<DeviceFeatureStatus> = immutableCopyOf("device_feature_statuses",
      device_feature_statuses)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.context = context
    builder.device_feature_statuses = device_feature_statuses
    builder.enable_exclusively = enable_exclusively
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSetFeatureStatusesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (device_feature_statuses != other.device_feature_statuses) return false
    if (enable_exclusively != other.enable_exclusively) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A message
    // whose hash really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order affects the
      // result; a null context adds 0.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + device_feature_statuses.hashCode()
      result = result * 37 + enable_exclusively.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Context and the list appear only when set, enable_exclusively is always shown and unknown
    // bytes never are. A default instance prints
    // BatchSetFeatureStatusesRequest{enable_exclusively=false}.
    if (context != null) result += """context=$context"""
    if (device_feature_statuses.isNotEmpty()) result += """device_feature_statuses=$device_feature_statuses"""
    result += """enable_exclusively=$enable_exclusively"""
    return result.joinToString(prefix = "BatchSetFeatureStatusesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    context: RequestContext? = this.context,
    device_feature_statuses: List<DeviceFeatureStatus> = this.device_feature_statuses,
    enable_exclusively: Boolean = this.enable_exclusively,
    unknownFields: ByteString = this.unknownFields,
  ): BatchSetFeatureStatusesRequest = BatchSetFeatureStatusesRequest(
    context = context,
    device_feature_statuses = device_feature_statuses,
    enable_exclusively = enable_exclusively,
    unknownFields = unknownFields
  )

  class Builder : Message.Builder<BatchSetFeatureStatusesRequest, Builder>() {
    @JvmField
    var context: RequestContext? = null

    // This is a public field, so assigning it directly skips the null-element check done by the
    // device_feature_statuses setter.
    @JvmField
    var device_feature_statuses: List<DeviceFeatureStatus> = emptyList()

    @JvmField
    var enable_exclusively: Boolean = false

    fun context(context: RequestContext?): Builder {
      this.context = context
      return this
    }

    fun device_feature_statuses(device_feature_statuses: List<DeviceFeatureStatus>): Builder {
      // Rejects a list with a null element before storing it, so build never receives one.
      checkElementsNotNull(device_feature_statuses)
      this.device_feature_statuses = device_feature_statuses
      return this
    }

    @Deprecated(
      message = "enable_exclusively is deprecated",
    )
    fun enable_exclusively(enable_exclusively: Boolean): Builder {
      this.enable_exclusively = enable_exclusively
      return this
    }

    override fun build(): BatchSetFeatureStatusesRequest = BatchSetFeatureStatusesRequest(
      context = context,
      device_feature_statuses = device_feature_statuses,
      enable_exclusively = enable_exclusively,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchSetFeatureStatusesRequest> = object :
        ProtoAdapter<BatchSetFeatureStatusesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSetFeatureStatusesRequest::class, 
      "type.googleapis.com/selrato.BatchSetFeatureStatusesRequest", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      override fun encodedSize(value: BatchSetFeatureStatusesRequest): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
        // The repeated adapter adds one tagged, length-prefixed entry per element and adds 0 for
        // an empty list.
        size += DeviceFeatureStatus.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.device_feature_statuses)
        // True costs two bytes: one key byte for tag 3 with varint wire type (3 shl 3 = 24) and
        // one value byte. False is the default and is not written.
        if (value.enable_exclusively != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.enable_exclusively)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchSetFeatureStatusesRequest) {
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        DeviceFeatureStatus.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.device_feature_statuses)
        if (value.enable_exclusively != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.enable_exclusively)
        // Unknown bytes are written after the known fields, so they follow tags 1 to 3 in the
        // output.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatchSetFeatureStatusesRequest) {
        // The reverse writer fills bytes back to front, so fields go in the opposite order,
        // unknown bytes first and context last. This yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.enable_exclusively != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.enable_exclusively)
        DeviceFeatureStatus.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.device_feature_statuses)
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): BatchSetFeatureStatusesRequest {
        var context: RequestContext? = null
        val device_feature_statuses = mutableListOf<DeviceFeatureStatus>()
        var enable_exclusively: Boolean = false
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. Tags other than 1 to 3 are kept by
          // readUnknownField and end up in unknownFields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 or tag 3 appears more than once, the last value read replaces the earlier
            // ones.
            1 -> context = RequestContext.ADAPTER.decode(reader)
            // Each occurrence of tag 2 appends one element, so the list order follows the wire
            // order.
            2 -> device_feature_statuses.add(DeviceFeatureStatus.ADAPTER.decode(reader))
            3 -> enable_exclusively = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSetFeatureStatusesRequest(
          context = context,
          device_feature_statuses = device_feature_statuses,
          enable_exclusively = enable_exclusively,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts the nested context and each list element through their own adapters and drops
      // unknown bytes; enable_exclusively is kept as is.
      override fun redact(value: BatchSetFeatureStatusesRequest): BatchSetFeatureStatusesRequest =
          value.copy(
        context = value.context?.let(RequestContext.ADAPTER::redact),
        device_feature_statuses = value.device_feature_statuses.redactElements(DeviceFeatureStatus.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block against a fresh Builder and then builds, so any field the block leaves alone
     * keeps its default.
     */
    inline fun build(block: Builder.() -> Unit): BatchSetFeatureStatusesRequest = Builder().apply(block).build()
  }
}

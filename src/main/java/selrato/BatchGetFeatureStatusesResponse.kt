/*
 * Holds a proto3 message with one repeated field of DeviceFeatureStatus entries under tag 1, plus
 * any unrecognized bytes kept in unknownFields. Instances are immutable. The constructor, copy and
 * Builder.build all go through the constructor, and it copies the list. The companion ADAPTER
 * computes the size, encodes forward and in reverse, decodes and redacts. Decode gathers every
 * tag-1 entry into a list and routes all other tags into unknownFields, so they survive
 * re-encoding.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class BatchGetFeatureStatusesResponse(
  device_feature_statuses: List<DeviceFeatureStatus> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetFeatureStatusesResponse, BatchGetFeatureStatusesResponse.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "selrato.DeviceFeatureStatus#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "deviceFeatureStatuses",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf copies the caller's list into an immutable one. Later changes to a list passed
   * in, including one held by a Builder, therefore do not reach this message.
   */
  public val device_feature_statuses: List<DeviceFeatureStatus> =
      immutableCopyOf("device_feature_statuses", device_feature_statuses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Shares the same list reference with the builder, which is harmless because the field is
   * immutable and build copies it again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_feature_statuses = device_feature_statuses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetFeatureStatusesResponse) return false
    // unknownFields is compared as well. Two messages with identical statuses but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (device_feature_statuses != other.device_feature_statuses) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 recomputes it on every call. Example: an unknown-bytes hash of 5 and a
    // list hash of 2 give 5*37+2=187.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_feature_statuses.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no statuses prints
    // BatchGetFeatureStatusesResponse{}.
    if (device_feature_statuses.isNotEmpty())
      result += """device_feature_statuses=$device_feature_statuses"""
    return result.joinToString(prefix = "BatchGetFeatureStatusesResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(device_feature_statuses: List<DeviceFeatureStatus> = this.device_feature_statuses,
      unknownFields: ByteString = this.unknownFields): BatchGetFeatureStatusesResponse =
      BatchGetFeatureStatusesResponse(device_feature_statuses, unknownFields)

  public class Builder : Message.Builder<BatchGetFeatureStatusesResponse, Builder>() {
    @JvmField
    public var device_feature_statuses: List<DeviceFeatureStatus> = emptyList()

    public fun device_feature_statuses(device_feature_statuses: List<DeviceFeatureStatus>): Builder
        {
      // Rejects a list containing null elements when it is set. The list is stored as given and
      // copied only in build.
      checkElementsNotNull(device_feature_statuses)
      this.device_feature_statuses = device_feature_statuses
      return this
    }

    public override fun build(): BatchGetFeatureStatusesResponse =
        BatchGetFeatureStatusesResponse(device_feature_statuses, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetFeatureStatusesResponse> =
        object : ProtoAdapter<BatchGetFeatureStatusesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetFeatureStatusesResponse::class, 
      "type.googleapis.com/selrato.BatchGetFeatureStatusesResponse", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      public override fun encodedSize(value: BatchGetFeatureStatusesResponse): Int {
        // Starts from the retained unknown bytes, which encode writes back verbatim after the
        // known field.
        var size = value.unknownFields.size
        // Each element becomes its own tag-1 length-delimited record, and an empty list adds 0
        // bytes.
        size += DeviceFeatureStatus.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.device_feature_statuses)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchGetFeatureStatusesResponse): Unit
          {
        DeviceFeatureStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.device_feature_statuses)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchGetFeatureStatusesResponse):
          Unit {
        // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
        // forward encode. The unknown bytes written first here end up last in the output.
        writer.writeBytes(value.unknownFields)
        DeviceFeatureStatus.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.device_feature_statuses)
      }

      public override fun decode(reader: ProtoReader): BatchGetFeatureStatusesResponse {
        val device_feature_statuses = mutableListOf<DeviceFeatureStatus>()
        // forEachTag visits every field and returns the bytes of the fields passed to
        // readUnknownField. Each tag-1 occurrence appends one element, so entries keep their wire
        // order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_feature_statuses.add(DeviceFeatureStatus.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetFeatureStatusesResponse(
          device_feature_statuses = device_feature_statuses,
          unknownFields = unknownFields
        )
      }

      // Redacts each status through its own adapter and discards the unknown bytes entirely.
      public override fun redact(value: BatchGetFeatureStatusesResponse): BatchGetFeatureStatusesResponse
          = value.copy(
        device_feature_statuses =
            value.device_feature_statuses.redactElements(DeviceFeatureStatus.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL. For example, build { device_feature_statuses = list } runs the block on a new
     * Builder and then calls build(), which copies the list.
     */
    public inline fun build(body: Builder.() -> Unit): BatchGetFeatureStatusesResponse =
        Builder().apply(body).build()
  }
}

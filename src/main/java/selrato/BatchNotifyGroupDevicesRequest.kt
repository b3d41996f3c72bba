/*
 * Holds a proto3 request with an optional RequestContext (tag 1), a repeated list of device id
 * strings (tag 2), a TargetService enum (tag 3) and a feature_type string (tag 4), plus
 * unrecognized bytes in unknownFields. The constructor, copy and Builder.build all go through the
 * constructor, which takes an immutable copy of the id list. ADAPTER sizes, encodes and decodes
 * the wire form. Tags 3 and 4 are skipped when they hold their defaults, so those fields cost no
 * bytes. Decoding keeps unknown tags and unrecognized enum numbers in unknownFields so they are
 * written back on re-encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY marks singular proto3 fields whose default value (null, TARGET_SERVICE_UNSPECIFIED
 * or the default string) is not written. notify_device_ids is a plain parameter so it can be
 * copied into the property below.
 */
public class BatchNotifyGroupDevicesRequest(
  @field:WireField(
    tag = 1,
    adapter = "selrato.RequestContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val context: RequestContext? = null,
  notify_device_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "selrato.TargetService#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetService",
    schemaIndex = 2,
  )
  public val target_service: TargetService = TargetService.TARGET_SERVICE_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "featureType",
    schemaIndex = 3,
  )
  public val feature_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchNotifyGroupDevicesRequest, BatchNotifyGroupDevicesRequest.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "notifyDeviceIds",
    schemaIndex = 1,
  )
  /**
   * Copied into an immutable list, so later changes to the passed list, including one held by a
   * Builder, cannot alter this request.
   */
  public val notify_device_ids: List<String> = immutableCopyOf("notify_device_ids",
      notify_device_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.context = context
    builder.notify_device_ids = notify_device_ids
    builder.target_service = target_service
    builder.feature_type = feature_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchNotifyGroupDevicesRequest) return false
    if (unknownFields != other.unknownFields) return false
    // All four fields and the retained unknown bytes must match. context uses its own equals, and
    // null equals only null.
    if (context != other.context) return false
    if (notify_device_ids != other.notify_device_ids) return false
    if (target_service != other.target_service) return false
    if (feature_type != other.feature_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null context contributes 0. Each step multiplies by 37 before adding, so field order
      // affects the result. The value is cached in hashCode, with 0 meaning not yet computed.
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + notify_device_ids.hashCode()
      result = result * 37 + target_service.hashCode()
      result = result * 37 + feature_type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (notify_device_ids.isNotEmpty())
      // sanitize escapes the strings for display. The list is omitted when empty, while
      // target_service and feature_type are always printed, even at their defaults.
      result += """notify_device_ids=${sanitize(notify_device_ids)}"""
    result += """target_service=$target_service"""
    result += """feature_type=${sanitize(feature_type)}"""
    return result.joinToString(prefix = "BatchNotifyGroupDevicesRequest{", separator = ", ", postfix
        = "}")
  }

  public fun copy(
    context: RequestContext? = this.context,
    notify_device_ids: List<String> = this.notify_device_ids,
    target_service: TargetService = this.target_service,
    feature_type: String = this.feature_type,
    unknownFields: ByteString = this.unknownFields,
  ): BatchNotifyGroupDevicesRequest = BatchNotifyGroupDevicesRequest(context, notify_device_ids,
      target_service, feature_type, unknownFields)

  public class Builder : Message.Builder<BatchNotifyGroupDevicesRequest, Builder>() {
    @JvmField
    public var context: RequestContext? = null

    @JvmField
    public var notify_device_ids: List<String> = emptyList()

    @JvmField
    public var target_service: TargetService = TargetService.TARGET_SERVICE_UNSPECIFIED

    @JvmField
    public var feature_type: String = ""

    public fun context(context: RequestContext?): Builder {
      this.context = context
      return this
    }

    public fun notify_device_ids(notify_device_ids: List<String>): Builder {
      // Throws if any element is null. The list is kept as given until build copies it.
      checkElementsNotNull(notify_device_ids)
      this.notify_device_ids = notify_device_ids
      return this
    }

    public fun target_service(target_service: TargetService): Builder {
      this.target_service = target_service
      return this
    }

    public fun feature_type(feature_type: String): Builder {
      this.feature_type = feature_type
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
    // newBuilder copies in.
    public override fun build(): BatchNotifyGroupDevicesRequest = BatchNotifyGroupDevicesRequest(
        context, notify_device_ids, target_service, feature_type, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchNotifyGroupDevicesRequest> =
        object : ProtoAdapter<BatchNotifyGroupDevicesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchNotifyGroupDevicesRequest::class, 
      "type.googleapis.com/selrato.BatchNotifyGroupDevicesRequest", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      public override fun encodedSize(value: BatchNotifyGroupDevicesRequest): Int {
        var size = value.unknownFields.size
        // A null context adds 0 bytes, because the size and encode helpers skip null values.
        size += RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
        // Strings are not packed. Each id gets its own tag-2 key and length prefix, so ["x","y"]
        // adds 3+3 = 6 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.notify_device_ids)
        // The unspecified value is not sent. This matches decode, which defaults an absent tag 3
        // to that same value.
        if (value.target_service != TargetService.TARGET_SERVICE_UNSPECIFIED)
            size += TargetService.ADAPTER.encodedSizeWithTag(3, value.target_service)
        // Example: feature_type "ab" adds 1 key byte, 1 length byte and 2 data bytes, 4 in all.
        if (value.feature_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.feature_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BatchNotifyGroupDevicesRequest): Unit {
        // Writes tags in ascending order and then the retained unknown bytes. The skip conditions
        // mirror encodedSize, so the computed size matches the bytes written.
        RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.notify_device_ids)
        if (value.target_service != TargetService.TARGET_SERVICE_UNSPECIFIED)
            TargetService.ADAPTER.encodeWithTag(writer, 3, value.target_service)
        if (value.feature_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feature_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: BatchNotifyGroupDevicesRequest):
          Unit {
        // The reverse writer builds from the back. Fields therefore go in descending tag order so
        // they come out ascending, with the unknown bytes last.
        writer.writeBytes(value.unknownFields)
        if (value.feature_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feature_type)
        if (value.target_service != TargetService.TARGET_SERVICE_UNSPECIFIED)
            TargetService.ADAPTER.encodeWithTag(writer, 3, value.target_service)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.notify_device_ids)
        RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      public override fun decode(reader: ProtoReader): BatchNotifyGroupDevicesRequest {
        var context: RequestContext? = null
        val notify_device_ids = mutableListOf<String>()
        var target_service: TargetService = TargetService.TARGET_SERVICE_UNSPECIFIED
        var feature_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later decoded context replaces the earlier one.
            1 -> context = RequestContext.ADAPTER.decode(reader)
            2 -> notify_device_ids.add(ProtoAdapter.STRING.decode(reader))
            3 -> try {
              target_service = TargetService.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no TargetService constant is kept as a varint unknown field
              // instead of failing, so re-encoding writes it back. target_service keeps its
              // previous value, TARGET_SERVICE_UNSPECIFIED if none was read.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> feature_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchNotifyGroupDevicesRequest(
          context = context,
          notify_device_ids = notify_device_ids,
          target_service = target_service,
          feature_type = feature_type,
          unknownFields = unknownFields
        )
      }

      // Only context is redacted, through its adapter, and the unknown bytes are dropped.
      // notify_device_ids, target_service and feature_type are copied unchanged.
      public override fun redact(value: BatchNotifyGroupDevicesRequest):
          BatchNotifyGroupDevicesRequest = value.copy(
        context = value.context?.let(RequestContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builder DSL. For example, build { feature_type = "f" } configures a fresh Builder and builds
     * it, which copies notify_device_ids.
     */
    public inline fun build(body: Builder.() -> Unit): BatchNotifyGroupDevicesRequest =
        Builder().apply(body).build()
  }
}

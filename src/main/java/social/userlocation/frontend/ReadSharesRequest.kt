/*
 * Defines a proto2 request message with two optional nested configs, carried on tags 2 and 4, on
 * the Wire runtime. Instances are immutable: `Builder`, `copy` and `newBuilder` produce changed
 * instances, and `newBuilder` seeds a `Builder` from an existing request. The companion `ADAPTER`
 * sizes, encodes, decodes and redacts the message. On decode, tags it doesn't recognize are kept
 * as `unknownFields` and written back after the known fields on the next encode.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ReadSharesRequest(
  @field:WireField(
    tag = 2,
    adapter = "social.userlocation.frontend.WearOsAccountAndLocationConfig#ADAPTER",
    schemaIndex = 0,
  )
  val config: WearOsAccountAndLocationConfig? = null,
  @field:WireField(
    tag = 4,
    adapter = "social.userlocation.frontend.GeofenceReportingConfig#ADAPTER",
    schemaIndex = 1,
  )
  val geofenceReportingConfig: GeofenceReportingConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadSharesRequest, ReadSharesRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.config = config
    builder.geofenceReportingConfig = geofenceReportingConfig
    // Carrying the unknown bytes over means a request rebuilt from this builder re-encodes any
    // fields this class did not recognize.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadSharesRequest) return false
    // `unknownFields` take part in equality, so two requests with equal configs but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (config != other.config) return false
    if (geofenceReportingConfig != other.geofenceReportingConfig) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class's `hashCode` field starts at 0 and caches the result; a computed value of
    // exactly 0 looks uncomputed and is recalculated on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null config contributes 0, so with both configs null the result is
      // `unknownFields.hashCode()` multiplied by 37 twice.
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + (geofenceReportingConfig?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so a request with neither config prints as "ReadSharesRequest{}".
    if (config != null) result += """config=$config"""
    if (geofenceReportingConfig != null) result += """geofenceReportingConfig=$geofenceReportingConfig"""
    return result.joinToString(prefix = "ReadSharesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    config: WearOsAccountAndLocationConfig? = this.config,
    geofenceReportingConfig: GeofenceReportingConfig? = this.geofenceReportingConfig,
    unknownFields: ByteString = this.unknownFields,
  ): ReadSharesRequest = ReadSharesRequest(config, geofenceReportingConfig, unknownFields)

  /**
   * Mutable counterpart used by `newBuilder` and the companion `build`; the fields are exposed as
   * `JvmField` for Java callers, and `build()` attaches any unknown fields that were added.
   */
  public class Builder : Message.Builder<ReadSharesRequest, Builder>() {
    @JvmField
    public var config: WearOsAccountAndLocationConfig? = null

    @JvmField
    public var geofenceReportingConfig: GeofenceReportingConfig? = null

    public fun config(config: WearOsAccountAndLocationConfig?): Builder = apply {
      this.config = config
    }

    public fun geofenceReportingConfig(geofenceReportingConfig: GeofenceReportingConfig?): Builder =
        apply {
      this.geofenceReportingConfig = geofenceReportingConfig
    }

    public override fun build(): ReadSharesRequest = ReadSharesRequest(
      config,
      geofenceReportingConfig,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadSharesRequest> = object :
        ProtoAdapter<ReadSharesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadSharesRequest::class, 
      "type.googleapis.com/social.userlocation.frontend.ReadSharesRequest", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      public override fun encodedSize(value: ReadSharesRequest): Int {
        // The total must equal exactly what `encode` writes: the preserved unknown bytes plus each
        // present field with its tag; a null field adds nothing.
        var size = value.unknownFields.size
        size += WearOsAccountAndLocationConfig.ADAPTER.encodedSizeWithTag(2, value.config)
        size += GeofenceReportingConfig.ADAPTER.encodedSizeWithTag(4, value.geofenceReportingConfig)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReadSharesRequest) {
        WearOsAccountAndLocationConfig.ADAPTER.encodeWithTag(writer, 2, value.config)
        GeofenceReportingConfig.ADAPTER.encodeWithTag(writer, 4, value.geofenceReportingConfig)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order to
      // the forward `encode`; both produce tag 2, then tag 4, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: ReadSharesRequest) {
        writer.writeBytes(value.unknownFields)
        GeofenceReportingConfig.ADAPTER.encodeWithTag(writer, 4, value.geofenceReportingConfig)
        WearOsAccountAndLocationConfig.ADAPTER.encodeWithTag(writer, 2, value.config)
      }

      public override fun decode(reader: ProtoReader): ReadSharesRequest {
        var config: WearOsAccountAndLocationConfig? = null
        var geofenceReportingConfig: GeofenceReportingConfig? = null
        // `forEachTag` reads until the message ends and returns whatever `readUnknownField`
        // collected; if a known tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> config = WearOsAccountAndLocationConfig.ADAPTER.decode(reader)
            4 -> geofenceReportingConfig = GeofenceReportingConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadSharesRequest(
          config = config,
          geofenceReportingConfig = geofenceReportingConfig,
          unknownFields = unknownFields
        )
      }

      // Each present config is redacted through its own adapter, and unknown fields are dropped
      // because their contents can't be inspected.
      public override fun redact(value: ReadSharesRequest): ReadSharesRequest = value.copy(
        config = value.config?.let(WearOsAccountAndLocationConfig.ADAPTER::redact),
        geofenceReportingConfig = value.geofenceReportingConfig?.let(GeofenceReportingConfig.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin DSL entry: runs the block on a fresh `Builder`, e.g. `build { config = c }`, then
     * builds.
     */
    public fun build(body: Builder.() -> Unit): ReadSharesRequest = Builder().apply(body).build()
  }
}

/*
 * Holds two optional proto2 bool fields, with tags 4 and 5, as an immutable message, and converts
 * it to and from wire bytes through the ADAPTER in the companion object. The constructor, copy,
 * the Builder and ADAPTER.decode all produce instances. newBuilder goes the other way and loads a
 * message's values into a builder. Bytes for any other tag are kept in unknownFields and written
 * back out after the two known fields. Those bytes take part in equals and hashCode.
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

/**
 * A null field is absent on the wire, which is different from false: a false value is still
 * encoded. It is also left out of toString.
 */
class WearOsAccountAndLocationConfig(
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
  )
  @JvmField
  val hasWearOsUsmAccount: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  @JvmField
  val isLocationReportingEnabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WearOsAccountAndLocationConfig, WearOsAccountAndLocationConfig.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Passing unknownFields through keeps unrecognized tags when a message is rebuilt from its
   * builder.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hasWearOsUsmAccount = hasWearOsUsmAccount
    builder.isLocationReportingEnabled = isLocationReportingEnabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes are compared before the two flags, so identical flags with different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WearOsAccountAndLocationConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (hasWearOsUsmAccount != other.hasWearOsUsmAccount) return false
    if (isLocationReportingEnabled != other.isLocationReportingEnabled) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not computed". A hash of
   * exactly 0 is therefore recomputed on every call. Null flags count as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hasWearOsUsmAccount?.hashCode() ?: 0)
      result = result * 37 + (isLocationReportingEnabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null flags appear. With both present the output is
   * "WearOsAccountAndLocationConfig{hasWearOsUsmAccount=true, isLocationReportingEnabled=false}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hasWearOsUsmAccount != null) result += """hasWearOsUsmAccount=$hasWearOsUsmAccount"""
    if (isLocationReportingEnabled != null) result +=
        """isLocationReportingEnabled=$isLocationReportingEnabled"""
    return result.joinToString(prefix = "WearOsAccountAndLocationConfig{", separator = ", ",
        postfix = "}")
  }

  /**
   * Fields not passed keep their current values, including the unknown bytes.
   */
  fun copy(
    hasWearOsUsmAccount: Boolean? = this.hasWearOsUsmAccount,
    isLocationReportingEnabled: Boolean? = this.isLocationReportingEnabled,
    unknownFields: ByteString = this.unknownFields,
  ): WearOsAccountAndLocationConfig = WearOsAccountAndLocationConfig(hasWearOsUsmAccount,
      isLocationReportingEnabled, unknownFields)

  class Builder : Message.Builder<WearOsAccountAndLocationConfig, Builder>() {
    @JvmField
    var hasWearOsUsmAccount: Boolean? = null

    @JvmField
    var isLocationReportingEnabled: Boolean? = null

    fun hasWearOsUsmAccount(hasWearOsUsmAccount: Boolean?): Builder {
      this.hasWearOsUsmAccount = hasWearOsUsmAccount
      return this
    }

    fun isLocationReportingEnabled(isLocationReportingEnabled: Boolean?): Builder {
      this.isLocationReportingEnabled = isLocationReportingEnabled
      return this
    }

    // The unknown bytes come from buildUnknownFields(), so anything passed to addUnknownFields is
    // carried into the message.
    override fun build(): WearOsAccountAndLocationConfig = WearOsAccountAndLocationConfig(
      hasWearOsUsmAccount = hasWearOsUsmAccount,
      isLocationReportingEnabled = isLocationReportingEnabled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WearOsAccountAndLocationConfig> = object :
        ProtoAdapter<WearOsAccountAndLocationConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      WearOsAccountAndLocationConfig::class, 
      "type.googleapis.com/social.userlocation.frontend.WearOsAccountAndLocationConfig", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // This must agree with the encode output. Each non-null bool costs 2 bytes (key plus value),
      // so both set with no unknown bytes gives 4.
      override fun encodedSize(value: WearOsAccountAndLocationConfig): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hasWearOsUsmAccount)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isLocationReportingEnabled)
        return size
      }

      // Tag 4 is written before tag 5, and the unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: WearOsAccountAndLocationConfig) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasWearOsUsmAccount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isLocationReportingEnabled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each step, so unknown bytes are written first and tag 4 last.
      // This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: WearOsAccountAndLocationConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isLocationReportingEnabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hasWearOsUsmAccount)
      }

      override fun decode(reader: ProtoReader): WearOsAccountAndLocationConfig {
        var hasWearOsUsmAccount: Boolean? = null
        var isLocationReportingEnabled: Boolean? = null
        // Each tag arrives in stream order. A repeated tag 4 or 5 replaces the earlier value, and
        // any other tag goes to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            4 -> hasWearOsUsmAccount = ProtoAdapter.BOOL.decode(reader)
            5 -> isLocationReportingEnabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WearOsAccountAndLocationConfig(
          hasWearOsUsmAccount = hasWearOsUsmAccount,
          isLocationReportingEnabled = isLocationReportingEnabled,
          unknownFields = unknownFields
        )
      }

      // No known field is marked for redaction, so both flags stay and only the unknown bytes are
      // cleared.
      override fun redact(value: WearOsAccountAndLocationConfig): WearOsAccountAndLocationConfig =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * A shorthand for Builder().apply(body).build(), as in build { isLocationReportingEnabled =
     * true }.
     */
    inline fun build(body: Builder.() -> Unit): WearOsAccountAndLocationConfig =
        Builder().apply(body).build()
  }
}

/*
 * Defines an optional-field proto2 message holding a CallerAppInfo at tag 1, a DeviceInfo at tag
 * 2, a RequestBody at tag 3 and a host string at tag 4. Its ADAPTER hands the three nested fields
 * to their own adapters, which write each one as a length-prefixed submessage, so sizing,
 * encoding, decoding and redaction all recurse into those types. Instances are immutable, as with
 * RequestBody, and are changed through copy or a Builder. Unrecognized tags are kept in
 * unknownFields.
 */
package org.cyrovio.gms.googlehelp

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Nested messages are held by reference, so equality, hashing and printing all rely on the nested
 * types' own implementations.
 */
class RequestContent(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.googlehelp.CallerAppInfo#ADAPTER",
    schemaIndex = 0,
  )
  val appInfo: CallerAppInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.googlehelp.DeviceInfo#ADAPTER",
    schemaIndex = 1,
  )
  val deviceInfo: DeviceInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.googlehelp.RequestBody#ADAPTER",
    schemaIndex = 2,
  )
  val body: RequestBody? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val host: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestContent, RequestContent.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin. The builder receives the same nested instances rather than copies of them,
   * along with this message's unknown bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.appInfo = appInfo
    builder.deviceInfo = deviceInfo
    builder.body = body
    builder.host = host
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A deep comparison, because each nested field is compared with its own equals. For body, that
   * includes the nested message's unknownFields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestContent) return false
    if (unknownFields != other.unknownFields) return false
    if (appInfo != other.appInfo) return false
    if (deviceInfo != other.deviceInfo) return false
    if (body != other.body) return false
    if (host != other.host) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means it has not been computed, so a true
    // hash of 0 is recomputed each call. Each nested message contributes its own hashCode, and a
    // null contributes 0.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (appInfo?.hashCode() ?: 0)
    result = result * 37 + (deviceInfo?.hashCode() ?: 0)
    result = result * 37 + (body?.hashCode() ?: 0)
    result = result * 37 + (host?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Nested messages print through their own toString without sanitize; only host is sanitized.
   * With only body set, and session="ab" inside it, the result is
   * RequestContent{body=RequestBody{session=ab}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (appInfo != null) result += """appInfo=$appInfo"""
    if (deviceInfo != null) result += """deviceInfo=$deviceInfo"""
    if (body != null) result += """body=$body"""
    if (host != null) result += """host=${sanitize(host)}"""
    return result.joinToString(prefix = "RequestContent{", separator = ", ", postfix = "}")
  }

  fun copy(
    appInfo: CallerAppInfo? = this.appInfo,
    deviceInfo: DeviceInfo? = this.deviceInfo,
    body: RequestBody? = this.body,
    host: String? = this.host,
    unknownFields: ByteString = this.unknownFields
  ): RequestContent = RequestContent(appInfo, deviceInfo, body, host, unknownFields)

  /**
   * Mutable counterpart for Java callers and the build DSL. Each setter returns this Builder for
   * chaining.
   */
  class Builder : Message.Builder<RequestContent, Builder>() {
    @JvmField
    var appInfo: CallerAppInfo? = null

    @JvmField
    var deviceInfo: DeviceInfo? = null

    @JvmField
    var body: RequestBody? = null

    @JvmField
    var host: String? = null

    fun appInfo(appInfo: CallerAppInfo?): Builder {
      this.appInfo = appInfo
      return this
    }

    fun deviceInfo(deviceInfo: DeviceInfo?): Builder {
      this.deviceInfo = deviceInfo
      return this
    }

    fun body(body: RequestBody?): Builder {
      this.body = body
      return this
    }

    fun host(host: String?): Builder {
      this.host = host
      return this
    }

    // Builds from whatever nested instances were assigned, plus any unknown bytes added to the
    // builder.
    override fun build(): RequestContent = RequestContent(appInfo, deviceInfo, body, host,
        buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED so that this message can itself be nested; its type URL and the source file
     * help.proto are recorded with the proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RequestContent> = object : ProtoAdapter<RequestContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestContent::class, 
      "type.googleapis.com/RequestContent", 
      PROTO_2, 
      null, 
      "help.proto"
    ) {
      // Each nested adapter's encodedSizeWithTag counts the key, the length prefix and the nested
      // size. A body holding only session="ab" has a nested size of 4, and adding one key byte
      // (3<<3|2=26) and one length byte gives 6.
      override fun encodedSize(value: RequestContent): Int {
        var size = value.unknownFields.size
        size += CallerAppInfo.ADAPTER.encodedSizeWithTag(1, value.appInfo)
        size += DeviceInfo.ADAPTER.encodedSizeWithTag(2, value.deviceInfo)
        size += RequestBody.ADAPTER.encodedSizeWithTag(3, value.body)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.host)
        return size
      }

      // Writes the fields in ascending tag order, skipping null ones, then appends the unknown
      // bytes.
      override fun encode(writer: ProtoWriter, value: RequestContent) {
        CallerAppInfo.ADAPTER.encodeWithTag(writer, 1, value.appInfo)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceInfo)
        RequestBody.ADAPTER.encodeWithTag(writer, 3, value.body)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host)
        writer.writeBytes(value.unknownFields)
      }

      // Exact reverse of the forward encoder, because the reverse writer prepends; the final byte
      // order is the same.
      override fun encode(writer: ReverseProtoWriter, value: RequestContent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host)
        RequestBody.ADAPTER.encodeWithTag(writer, 3, value.body)
        DeviceInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceInfo)
        CallerAppInfo.ADAPTER.encodeWithTag(writer, 1, value.appInfo)
      }

      // Each nested decode consumes one length-prefixed submessage. A repeated tag replaces the
      // earlier value outright instead of merging into it. Unrecognized tags end up in the
      // ByteString returned by forEachTag.
      override fun decode(reader: ProtoReader): RequestContent {
        var appInfo: CallerAppInfo? = null
        var deviceInfo: DeviceInfo? = null
        var body: RequestBody? = null
        var host: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> appInfo = CallerAppInfo.ADAPTER.decode(reader)
            2 -> deviceInfo = DeviceInfo.ADAPTER.decode(reader)
            3 -> body = RequestBody.ADAPTER.decode(reader)
            4 -> host = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestContent(
          appInfo = appInfo,
          deviceInfo = deviceInfo,
          body = body,
          host = host,
          unknownFields = unknownFields
        )
      }

      // Recurses into each non-null nested message through its adapter's redact, leaving null
      // fields null. host is kept as is, and the unknown bytes are dropped.
      override fun redact(value: RequestContent): RequestContent = value.copy(
        appInfo = value.appInfo?.let(CallerAppInfo.ADAPTER::redact),
        deviceInfo = value.deviceInfo?.let(DeviceInfo.ADAPTER::redact),
        body = value.body?.let(RequestBody.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry point: runs the block on a fresh Builder and builds the result.
     */
    inline fun build(body: Builder.() -> Unit): RequestContent = Builder().apply(body).build()
  }
}

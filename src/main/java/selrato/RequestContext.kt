/*
 * Holds four optional request fields as an immutable proto3 message: a group string, nested client
 * metadata, a device id and a device id token. It converts this message to and from protobuf wire
 * format. Instances come from the constructor, copy, a Builder filled field by field, or
 * ADAPTER.decode. ADAPTER is the one codec used for sizing, forward and reverse encoding, decoding
 * and redaction. Empty strings and a null metadata are the defaults and are never written, so
 * after a round trip they cannot be told apart from absent fields. Unrecognized tags survive
 * decoding in unknownFields and are written back after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class RequestContext(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val group: String = "",
  @field:WireField(
    tag = 2,
    adapter = "selrato.ClientMetadata#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientMetadata",
    schemaIndex = 1
  )
  @JvmField
  public val client_metadata: ClientMetadata? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 2
  )
  @JvmField
  public val device_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceIdToken",
    schemaIndex = 3
  )
  @JvmField
  public val device_id_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestContext, RequestContext.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown fields into a new Builder, so calling build() on
   * an untouched builder yields a message equal to this one.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.group = group
    builder.client_metadata = client_metadata
    builder.device_id = device_id
    builder.device_id_token = device_id_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields and all four fields, with client_metadata compared through its own
   * equals, so two messages that differ only in unknown bytes are not equal.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestContext) return false
    if (unknownFields != other.unknownFields) return false
    if (group != other.group) return false
    if (client_metadata != other.client_metadata) return false
    if (device_id != other.device_id) return false
    if (device_id_token != other.device_id_token) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, using 0 to mean not yet computed, so a
   * combined hash that really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field, with null metadata counting as 0, matching the fields checked by equals.
   */
  override public fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + (client_metadata?.hashCode() ?: 0)
      result = result * 37 + device_id.hashCode()
      result = result * 37 + device_id_token.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints the string fields even when empty, passing each through sanitize, and leaves the
   * metadata out when it is null; unknown fields are not shown.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += """group=${sanitize(group)}"""
    if (client_metadata != null) result += """client_metadata=$client_metadata"""
    result += """device_id=${sanitize(device_id)}"""
    result += """device_id_token=${sanitize(device_id_token)}"""
    return result.joinToString(prefix = "RequestContext{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new message in which every omitted argument keeps this instance's value.
   */
  public fun copy(
    group: String = this.group,
    client_metadata: ClientMetadata? = this.client_metadata,
    device_id: String = this.device_id,
    device_id_token: String = this.device_id_token,
    unknownFields: ByteString = this.unknownFields
  ): RequestContext = RequestContext(group, client_metadata, device_id, device_id_token,
      unknownFields)

  /**
   * Mutable staging area whose fields start at the constructor's defaults; each setter returns the
   * builder so calls can be chained.
   */
  public class Builder : Message.Builder<RequestContext, Builder>() {
    @JvmField
    public var group: String = ""

    @JvmField
    public var client_metadata: ClientMetadata? = null

    @JvmField
    public var device_id: String = ""

    @JvmField
    public var device_id_token: String = ""

    public fun group(group: String): Builder {
      this.group = group
      return this
    }

    public fun client_metadata(client_metadata: ClientMetadata?): Builder {
      this.client_metadata = client_metadata
      return this
    }

    public fun device_id(device_id: String): Builder {
      this.device_id = device_id
      return this
    }

    public fun device_id_token(device_id_token: String): Builder {
      this.device_id_token = device_id_token
      return this
    }

    // Combines the current field values with any unknown fields added through addUnknownFields.
    override public fun build(): RequestContext = RequestContext(
      group,
      client_metadata,
      device_id,
      device_id_token,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestContext> = object : ProtoAdapter<RequestContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestContext::class, 
      "type.googleapis.com/selrato.RequestContext", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // Must agree byte for byte with encode: each field is counted only under the same
      // non-default check that decides whether it is written, plus the raw length of unknown
      // fields. For example, a message with only group = "ab" counts 1 tag byte + 1 length byte +
      // 2 bytes = 4.
      override fun encodedSize(value: RequestContext): Int {
        var size = value.unknownFields.size
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group)
        if (value.client_metadata != null) size +=
            ClientMetadata.ADAPTER.encodedSizeWithTag(2, value.client_metadata)
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.device_id)
        if (value.device_id_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RequestContext) {
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
        if (value.client_metadata != null) ClientMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.client_metadata)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
        if (value.device_id_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_id_token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields go first and tags run
      // from 4 down to 1; the finished bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RequestContext) {
        writer.writeBytes(value.unknownFields)
        if (value.device_id_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.device_id_token)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
        if (value.client_metadata != null) ClientMetadata.ADAPTER.encodeWithTag(writer, 2,
            value.client_metadata)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
      }

      // Starts from the defaults, so missing tags leave empty strings and a null metadata; when a
      // tag appears more than once, the last value wins. Tags other than 1–4 are kept in the
      // ByteString returned by forEachTag.
      override fun decode(reader: ProtoReader): RequestContext {
        var group: String = ""
        var client_metadata: ClientMetadata? = null
        var device_id: String = ""
        var device_id_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group = ProtoAdapter.STRING.decode(reader)
            2 -> client_metadata = ClientMetadata.ADAPTER.decode(reader)
            3 -> device_id = ProtoAdapter.STRING.decode(reader)
            4 -> device_id_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestContext(
          group = group,
          client_metadata = client_metadata,
          device_id = device_id,
          device_id_token = device_id_token,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and redacts the nested metadata through its own adapter; the three
      // string fields are copied unchanged.
      override fun redact(value: RequestContext): RequestContext = value.copy(
        client_metadata = value.client_metadata?.let(ClientMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs body on a fresh Builder and returns the built message.
     */
    public inline fun build(body: Builder.() -> Unit): RequestContext =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

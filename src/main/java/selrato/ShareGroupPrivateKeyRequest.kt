/*
 * Defines an immutable proto3 request that carries an optional nested RequestContext and a list of
 * EncryptedGroupPrivateKey messages, together with the codec that writes and reads it in protobuf
 * wire format. The list is copied into an immutable list at construction, so later changes to the
 * caller's list do not reach the message. ADAPTER handles sizing, forward and reverse encoding,
 * decoding and redaction, and hands nested values to RequestContext.ADAPTER and
 * EncryptedGroupPrivateKey.ADAPTER. Builder.build, copy and decode all end in the constructor, so
 * the list copy happens on each of these paths.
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

/**
 * Encrypted group private key request
 */
public class ShareGroupPrivateKeyRequest(
  @field:WireField(
    tag = 1,
    adapter = "selrato.RequestContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val context: RequestContext? = null,
  encrypted_group_private_keys: List<EncryptedGroupPrivateKey> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareGroupPrivateKeyRequest, ShareGroupPrivateKeyRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Tag 2 is repeated: each element is written as its own length-delimited entry, and an empty
   * list writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "selrato.EncryptedGroupPrivateKey#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "encryptedGroupPrivateKeys",
    schemaIndex = 1
  )
  @JvmField
  public val encrypted_group_private_keys: List<EncryptedGroupPrivateKey> =
      immutableCopyOf("encrypted_group_private_keys", encrypted_group_private_keys)

  /**
   * Hands the already-immutable list to the builder, so replacing the list there with a new one
   * does not affect this message.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.context = context
    builder.encrypted_group_private_keys = encrypted_group_private_keys
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareGroupPrivateKeyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (encrypted_group_private_keys != other.encrypted_group_private_keys) return false
    return true
  }

  /**
   * Cached like the other messages here, with 0 meaning not yet computed; the list hash depends on
   * element order, as list equality in equals does.
   */
  override public fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + encrypted_group_private_keys.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Leaves out an entry when context is null or the list is empty, so a message with all defaults
   * prints as ShareGroupPrivateKeyRequest{}.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (context != null) result += """context=$context"""
    if (encrypted_group_private_keys.isNotEmpty()) result +=
        """encrypted_group_private_keys=$encrypted_group_private_keys"""
    return result.joinToString(prefix = "ShareGroupPrivateKeyRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    context: RequestContext? = this.context,
    encrypted_group_private_keys: List<EncryptedGroupPrivateKey> =
        this.encrypted_group_private_keys,
    unknownFields: ByteString = this.unknownFields
  ): ShareGroupPrivateKeyRequest = ShareGroupPrivateKeyRequest(context, encrypted_group_private_keys,
      unknownFields)

  public class Builder : Message.Builder<ShareGroupPrivateKeyRequest, Builder>() {
    @JvmField
    public var context: RequestContext? = null

    @JvmField
    public var encrypted_group_private_keys: List<EncryptedGroupPrivateKey> = emptyList()

    public fun context(context: RequestContext?): Builder {
      this.context = context
      return this
    }

    // Rejects a list that contains null elements before storing it; assigning the public field
    // directly skips this check.
    public fun encrypted_group_private_keys(encrypted_group_private_keys:
        List<EncryptedGroupPrivateKey>): Builder {
      checkElementsNotNull(encrypted_group_private_keys)
      this.encrypted_group_private_keys = encrypted_group_private_keys
      return this
    }

    override public fun build(): ShareGroupPrivateKeyRequest =
        ShareGroupPrivateKeyRequest(
      context,
      encrypted_group_private_keys,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareGroupPrivateKeyRequest> = object :
        ProtoAdapter<ShareGroupPrivateKeyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareGroupPrivateKeyRequest::class, 
      "type.googleapis.com/selrato.ShareGroupPrivateKeyRequest", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_devicesync.proto"
    ) {
      // The repeated adapter adds one tag-and-length prefix per element and adds 0 for an empty
      // list, matching what encode writes.
      override fun encodedSize(value: ShareGroupPrivateKeyRequest): Int {
        var size = value.unknownFields.size
        if (value.context != null) size += RequestContext.ADAPTER.encodedSizeWithTag(1,
            value.context)
        size += EncryptedGroupPrivateKey.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.encrypted_group_private_keys)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShareGroupPrivateKeyRequest) {
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        EncryptedGroupPrivateKey.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.encrypted_group_private_keys)
        writer.writeBytes(value.unknownFields)
      }

      // Writes backward: unknown fields, then the list, then context, so the finished bytes read
      // as context, list, then unknown fields, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ShareGroupPrivateKeyRequest) {
        writer.writeBytes(value.unknownFields)
        EncryptedGroupPrivateKey.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.encrypted_group_private_keys)
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      // Each tag-2 occurrence appends one decoded element, so elements keep their wire order,
      // while a repeated tag 1 keeps only the last context. Any other tag is kept as unknown
      // bytes.
      override fun decode(reader: ProtoReader): ShareGroupPrivateKeyRequest {
        var context: RequestContext? = null
        val encrypted_group_private_keys = mutableListOf<EncryptedGroupPrivateKey>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = RequestContext.ADAPTER.decode(reader)
            2 -> encrypted_group_private_keys.add(EncryptedGroupPrivateKey.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareGroupPrivateKeyRequest(
          context = context,
          encrypted_group_private_keys = encrypted_group_private_keys,
          unknownFields = unknownFields
        )
      }

      // Redacts the context and every list element through their adapters and discards unknown
      // fields.
      override fun redact(value: ShareGroupPrivateKeyRequest): ShareGroupPrivateKeyRequest =
          value.copy(
        context = value.context?.let(RequestContext.ADAPTER::redact),
        encrypted_group_private_keys =
            value.encrypted_group_private_keys.redactElements(EncryptedGroupPrivateKey.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Configures a fresh Builder with body and builds the request.
     */
    public inline fun build(body: Builder.() -> Unit): ShareGroupPrivateKeyRequest =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * A proto2 message that pairs an optional GmsConfig under tag 1 with an optional
 * NotificationIdentifierList under tag 2. Instances are immutable, and Builder gathers values
 * before build() creates one. ADAPTER computes the encoded size, encodes, decodes and redacts.
 * During decoding, unrecognised tags are kept in unknownFields and written back after the known
 * fields, so a decode followed by an encode keeps them.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

class FetchByIdentifierRequest(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.gcm.GmsConfig#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  val config: GmsConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.gcm.NotificationIdentifierList#ADAPTER",
    schemaIndex = 1,
  )
  @JvmField
  val identifiers: NotificationIdentifierList? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FetchByIdentifierRequest, FetchByIdentifierRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.config = config
    builder.identifiers = identifiers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchByIdentifierRequest) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (config != other.config) return false
    if (identifiers != other.identifiers) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, and 0 means it has not been computed yet. A hash that really
    // is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // When both fields are null, the result is the hash of unknownFields times 1369, which is 37
      // squared.
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + (identifiers?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with no fields set prints as
   * FetchByIdentifierRequest{}.
   */
  override fun toString(): String = buildList{
    if (config != null) add("config=$config")
    if (identifiers != null) add("identifiers=$identifiers")
  }.joinToString(prefix = "FetchByIdentifierRequest{", separator = ", ", postfix = "}")

  /**
   * The nested message references are passed through unchanged, and any argument left out keeps
   * the current value.
   */
  fun copy(
    config: GmsConfig? = this.config,
    identifiers: NotificationIdentifierList? = this.identifiers,
    unknownFields: ByteString = this.unknownFields
  ): FetchByIdentifierRequest = FetchByIdentifierRequest(config, identifiers, unknownFields)


  class Builder : Message.Builder<FetchByIdentifierRequest, Builder>() {
    @JvmField
    var config: GmsConfig? = null

    @JvmField
    var identifiers: NotificationIdentifierList? = null

    fun config(config: GmsConfig?): Builder {
      this.config = config
      return this
    }

    fun identifiers(identifiers: NotificationIdentifierList?): Builder {
      this.identifiers = identifiers
      return this
    }

    // Unknown fields gathered through addUnknownFields on the builder are attached to the new
    // message here.
    override fun build(): FetchByIdentifierRequest = FetchByIdentifierRequest(
      config = config,
      identifiers = identifiers,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<FetchByIdentifierRequest> =
        object : ProtoAdapter<FetchByIdentifierRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          FetchByIdentifierRequest::class, 
          "type.googleapis.com/social.boq.notifications.gmscoreapi.FetchByIdentifierRequest", 
          PROTO_2, 
          null, 
          "gnots.proto"
        ) {
      override fun encodedSize(`value`: FetchByIdentifierRequest): Int {
        var size = value.unknownFields.size
        // In Wire, a null value adds no bytes to the size, so an absent field costs nothing.
        size += GmsConfig.ADAPTER.encodedSizeWithTag(1, value.config)
        size += NotificationIdentifierList.ADAPTER.encodedSizeWithTag(2, value.identifiers)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: FetchByIdentifierRequest) {
        GmsConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
        NotificationIdentifierList.ADAPTER.encodeWithTag(writer, 2, value.identifiers)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: FetchByIdentifierRequest) {
        // ReverseProtoWriter fills its output from the end, so fields are written in reverse
        // order. The resulting bytes match the forward encode: tag 1, then tag 2, then the unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        NotificationIdentifierList.ADAPTER.encodeWithTag(writer, 2, value.identifiers)
        GmsConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): FetchByIdentifierRequest {
        var config: GmsConfig? = null
        var identifiers: NotificationIdentifierList? = null
        // forEachTag returns the bytes of every tag handled by readUnknownField. If tag 1 or tag 2
        // appears more than once, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> config = GmsConfig.ADAPTER.decode(reader)
            2 -> identifiers = NotificationIdentifierList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchByIdentifierRequest(
          config = config,
          identifiers = identifiers,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, and the unknown bytes are dropped.
      override fun redact(`value`: FetchByIdentifierRequest): FetchByIdentifierRequest = value.copy(
        config = value.config?.let(GmsConfig.ADAPTER::redact),
        identifiers = value.identifiers?.let(NotificationIdentifierList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the body on a new Builder and builds the result, allowing config and identifiers to be
     * set in a lambda.
     */
    inline fun build(body: Builder.() -> Unit): FetchByIdentifierRequest = Builder().apply(body).build()
  }
}

/*
 * Holds a three-field proto2 request (name, view, requestId) and converts it to and from wire
 * bytes through the companion ADAPTER. Changes go through copy, or through newBuilder followed by
 * build, and both carry the unknown fields along. The decoder leaves absent fields null and keeps
 * unrecognised tags as raw bytes, which encode writes back after the known fields.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetSecurityDomainRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1
  )
  val view: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  val requestId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSecurityDomainRequest, GetSecurityDomainRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.view = view
    builder.requestId = requestId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first, so differing unrecognised bytes make two otherwise
   * identical requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSecurityDomainRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (view != other.view) return false
    if (requestId != other.requestId) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base class, and 0 means not yet computed. Each field adds
    // result*37 plus its hash, with null adding 0, so with unknownFields hash h and only view=5
    // set the result is ((h*37)*37+5)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (view ?: 0)
      result = result * 37 + (requestId?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, strings go through sanitize, and unknownFields never appear; an
    // empty request prints GetSecurityDomainRequest{}.
    name?.let { result += """name=${sanitize(it)}""" }
    view?.let { result += """view=$it""" }
    requestId?.let { result += """requestId=${sanitize(it)}""" }
    return result.joinToString(prefix = "GetSecurityDomainRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    view: Int? = this.view,
    requestId: String? = this.requestId,
    unknownFields: ByteString = this.unknownFields
  ): GetSecurityDomainRequest = GetSecurityDomainRequest(name, view, requestId, unknownFields)

  /**
   * Setters return the same Builder for chaining and never validate, so build accepts every field
   * as null.
   */
  class Builder : Message.Builder<GetSecurityDomainRequest, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var view: Int? = null

    @JvmField
    var requestId: String? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun view(view: Int?): Builder {
      this.view = view
      return this
    }

    fun requestId(requestId: String?): Builder {
      this.requestId = requestId
      return this
    }

    override fun build(): GetSecurityDomainRequest = GetSecurityDomainRequest(
      name = name,
      view = view,
      requestId = requestId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetSecurityDomainRequest> = object : ProtoAdapter<GetSecurityDomainRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSecurityDomainRequest::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.GetSecurityDomainRequest", 
      PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // A null field contributes nothing. A set field costs its key byte plus its value, so
      // requestId "ab" adds 4 bytes: key, a length byte and two characters.
      override fun encodedSize(value: GetSecurityDomainRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.view)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.requestId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSecurityDomainRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.view)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.requestId)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the fields are written from the highest tag down; the
      // output bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetSecurityDomainRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.requestId)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.view)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): GetSecurityDomainRequest {
        var name: String? = null
        var view: Int? = null
        var requestId: String? = null
        // Fields may arrive in any order. A repeated tag keeps its last value, and any tag other
        // than 1 to 3 is saved into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> view = ProtoAdapter.INT32.decode(reader)
            3 -> requestId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSecurityDomainRequest(
          name = name,
          view = view,
          requestId = requestId,
          unknownFields = unknownFields
        )
      }

      // No field here is redacted; only the unknown fields are dropped, and name, view and
      // requestId are returned as they are.
      override fun redact(value: GetSecurityDomainRequest): GetSecurityDomainRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    fun build(body: Builder.() -> Unit): GetSecurityDomainRequest = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

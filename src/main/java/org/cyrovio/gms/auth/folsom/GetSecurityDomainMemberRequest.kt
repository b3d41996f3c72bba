/*
 * Holds a four-field proto2 request (name, view, filterOptions, requestId) and converts it to and
 * from wire bytes through the companion ADAPTER. Instances are immutable: copy or newBuilder,
 * which preloads a Builder with every field plus the unknown fields, are the ways to change one.
 * On decode, missing fields stay null and unrecognised tags are kept as raw bytes in
 * unknownFields, so re-encoding passes them through.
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

class GetSecurityDomainMemberRequest(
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
    adapter = "org.cyrovio.gms.auth.folsom.FilterOptions#ADAPTER",
    schemaIndex = 2
  )
  val filterOptions: FilterOptions? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3
  )
  val requestId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSecurityDomainMemberRequest, GetSecurityDomainMemberRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.view = view
    builder.filterOptions = filterOptions
    builder.requestId = requestId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two requests with the same four fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSecurityDomainMemberRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (view != other.view) return false
    if (filterOptions != other.filterOptions) return false
    if (requestId != other.requestId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
    // comes out as 0 is recomputed on every call. Starting from the unknownFields hash h, each
    // field is folded in as result*37 plus its hash, and null adds 0. With only view=5 set this
    // gives ((h*37)*37+5)*37*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (view ?: 0)
      result = result * 37 + (filterOptions?.hashCode() ?: 0)
      result = result * 37 + (requestId?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, strings pass through sanitize, and unknownFields are never
    // printed; a request with only view=3 prints GetSecurityDomainMemberRequest{view=3}.
    name?.let { result += """name=${sanitize(it)}""" }
    view?.let { result += """view=$it""" }
    filterOptions?.let { result += """filterOptions=$it""" }
    requestId?.let { result += """requestId=${sanitize(it)}""" }
    return result.joinToString(prefix = "GetSecurityDomainMemberRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this instance's value, so copy(view = 1) changes only view and keeps
   * the unknown fields.
   */
  fun copy(
    name: String? = this.name,
    view: Int? = this.view,
    filterOptions: FilterOptions? = this.filterOptions,
    requestId: String? = this.requestId,
    unknownFields: ByteString = this.unknownFields
  ): GetSecurityDomainMemberRequest = GetSecurityDomainMemberRequest(name, view, filterOptions, requestId, unknownFields)

  /**
   * Setters return the same Builder for chaining and validate nothing, so any field may be left
   * null.
   */
  class Builder : Message.Builder<GetSecurityDomainMemberRequest, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var view: Int? = null

    @JvmField
    var filterOptions: FilterOptions? = null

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

    fun filterOptions(filterOptions: FilterOptions?): Builder {
      this.filterOptions = filterOptions
      return this
    }

    fun requestId(requestId: String?): Builder {
      this.requestId = requestId
      return this
    }

    override fun build(): GetSecurityDomainMemberRequest = GetSecurityDomainMemberRequest(
      name = name,
      view = view,
      filterOptions = filterOptions,
      requestId = requestId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetSecurityDomainMemberRequest> = object : ProtoAdapter<GetSecurityDomainMemberRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSecurityDomainMemberRequest::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.GetSecurityDomainMemberRequest", 
      PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // A null field adds 0; otherwise a field adds its tag key plus its value. view=5 costs 2
      // bytes (one key byte for tag 2, one varint byte), while a negative view costs 11 because
      // INT32 negatives take a 10-byte varint.
      override fun encodedSize(value: GetSecurityDomainMemberRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.view)
        size += FilterOptions.ADAPTER.encodedSizeWithTag(3, value.filterOptions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.requestId)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSecurityDomainMemberRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.view)
        FilterOptions.ADAPTER.encodeWithTag(writer, 3, value.filterOptions)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.requestId)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse. The bytes still
      // read name, view, filterOptions, requestId and then the unknown fields, the same as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetSecurityDomainMemberRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.requestId)
        FilterOptions.ADAPTER.encodeWithTag(writer, 3, value.filterOptions)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.view)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): GetSecurityDomainMemberRequest {
        var name: String? = null
        var view: Int? = null
        var filterOptions: FilterOptions? = null
        var requestId: String? = null
        // forEachTag visits every field and returns the bytes of those passed to readUnknownField.
        // A repeated tag keeps only its last value, and filterOptions is replaced rather than
        // merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> view = ProtoAdapter.INT32.decode(reader)
            3 -> filterOptions = FilterOptions.ADAPTER.decode(reader)
            4 -> requestId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSecurityDomainMemberRequest(
          name = name,
          view = view,
          filterOptions = filterOptions,
          requestId = requestId,
          unknownFields = unknownFields
        )
      }

      // filterOptions is redacted by its own adapter and unknown fields are dropped; name, view
      // and requestId are kept unchanged.
      override fun redact(value: GetSecurityDomainMemberRequest): GetSecurityDomainMemberRequest = value.copy(
        filterOptions = value.filterOptions?.let(FilterOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The lambda runs against a fresh Builder, so build { view = 2 } yields a request with only
     * view set.
     */
    fun build(body: Builder.() -> Unit): GetSecurityDomainMemberRequest = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}

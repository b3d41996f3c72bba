/*
 * Carries one consent request naming an operation and a domain, as an immutable message encoded
 * and decoded by the companion ADAPTER. Decoding keeps unrecognised tags, and operation numbers
 * the enum does not know, as unknownFields, so encoding a decoded request writes them back.
 * Builder, copy and the companion build block produce new instances.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Consent request for LockScreen Knowledge Factor (LSKF) operations.
 */
class LskfConsentRequest(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.auth.folsom.LskfConsentOperation#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val operation: LskfConsentOperation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val domain: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LskfConsentRequest, LskfConsentRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.domain = domain
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so a request holding an unrecognised operation number
   * differs from one without it, even though both have a null operation.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LskfConsentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (domain != other.domain) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning not computed; a null operation or domain
   * adds 0 through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + operation.hashCode()
      result = result * 37 + domain.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so a request with only LSKF_CONSENT_VERIFY set prints as
    // LskfConsentRequest{operation=LSKF_CONSENT_VERIFY}.
    if (operation != null) result += """operation=$operation"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "LskfConsentRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    operation: LskfConsentOperation? = this.operation,
    domain: String? = this.domain,
    unknownFields: ByteString = this.unknownFields
  ): LskfConsentRequest = LskfConsentRequest(operation, domain, unknownFields)

  class Builder : Message.Builder<LskfConsentRequest, Builder>() {
    @JvmField
    var operation: LskfConsentOperation? = null

    @JvmField
    var domain: String? = null

    fun operation(operation: LskfConsentOperation?): Builder {
      this.operation = operation
      return this
    }

    fun domain(domain: String?): Builder {
      this.domain = domain
      return this
    }

    override fun build(): LskfConsentRequest = LskfConsentRequest(
      operation = operation,
      domain = domain,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LskfConsentRequest> = object : ProtoAdapter<LskfConsentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LskfConsentRequest::class, 
      "type.googleapis.com/org.cyrovio.gms.auth.folsom.LskfConsentRequest", 
      Syntax.PROTO_2, 
      null, 
      "folsomkeystore.proto"
    ) {
      // A null field adds no bytes; operation LSKF_CONSENT_ENROLL adds 2 bytes, one key byte for
      // field 1 and one varint byte for the value 1.
      override fun encodedSize(value: LskfConsentRequest): Int {
        var size = value.unknownFields.size
        size += LskfConsentOperation.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LskfConsentRequest) {
        LskfConsentOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends, so fields are written last to first to give the forward
      // encode's order: operation, domain, unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: LskfConsentRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        LskfConsentOperation.ADAPTER.encodeWithTag(writer, 1, value.operation)
      }

      override fun decode(reader: ProtoReader): LskfConsentRequest {
        var operation: LskfConsentOperation? = null
        var domain: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An operation number outside 0 to 3, such as 7, is not an error: the exception is
            // caught and the number is kept as a varint unknown field under tag 1, leaving
            // operation null or at a value set by an earlier tag 1.
            1 -> try {
              operation = LskfConsentOperation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 2 overwrites an earlier one, so only the last domain survives.
            2 -> domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LskfConsentRequest(
          operation = operation,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; operation and domain are copied unchanged.
      override fun redact(value: LskfConsentRequest): LskfConsentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Fields the block does not set stay null.
     */
    fun build(body: Builder.() -> Unit): LskfConsentRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

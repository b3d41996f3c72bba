/*
 * Holds an optional int32 unknowInt1 in field 1 and an optional nested UploadPolicy message in
 * field 2, and ADAPTER encodes and decodes both. The nested value is sized, written, read and
 * redacted by UploadPolicy.ADAPTER, so every step here depends on that adapter. Equality, hashing,
 * copy and the Builder all cover both fields plus the unknownFields kept from decoding.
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
import kotlin.jvm.JvmField
import okio.ByteString

class UploadConfig(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 0,
  )
  @JvmField
  val unknowInt1: Int? = null,
  @field:WireField(
      tag = 2,
      adapter = "social.userlocation.frontend.UploadPolicy#ADAPTER",
      schemaIndex = 1,
  )
  @JvmField
  val uploadPolicy: UploadPolicy? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadConfig, UploadConfig.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unknowInt1 = unknowInt1
    builder.uploadPolicy = uploadPolicy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (unknowInt1 != other.unknowInt1) return false
    if (uploadPolicy != other.uploadPolicy) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cached hash as not yet computed. Each field is folded in with a multiplier of
    // 37, and a null field adds 0. For example, with an unknownFields hash of h, unknowInt1 = 2
    // and no policy, the result is (h*37+2)*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unknowInt1 ?: 0)
      result = result * 37 + (uploadPolicy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a config holding just unknowInt1 = 4 prints as
    // UploadConfig{unknowInt1=4}.
    if (unknowInt1 != null) result += """unknowInt1=$unknowInt1"""
    if (uploadPolicy != null) result += """uploadPolicy=$uploadPolicy"""
    return result.joinToString(prefix = "UploadConfig{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknowInt1: Int? = this.unknowInt1,
    uploadPolicy: UploadPolicy? = this.uploadPolicy,
    unknownFields: ByteString = this.unknownFields,
  ): UploadConfig = UploadConfig(unknowInt1, uploadPolicy, unknownFields)

  class Builder : Message.Builder<UploadConfig, Builder>() {
    @JvmField
    var unknowInt1: Int? = null

    @JvmField
    var uploadPolicy: UploadPolicy? = null

    fun unknowInt1(unknowInt1: Int?): Builder {
      this.unknowInt1 = unknowInt1
      return this
    }

    fun uploadPolicy(uploadPolicy: UploadPolicy?): Builder {
      this.uploadPolicy = uploadPolicy
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields collected, for example through
    // newBuilder, so a decode, rebuild and encode round trip keeps unrecognised tags.
    override fun build(): UploadConfig = UploadConfig(
      unknowInt1 = unknowInt1,
      uploadPolicy = uploadPolicy,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UploadConfig> = object : ProtoAdapter<UploadConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadConfig::class, 
      "type.googleapis.com/social.userlocation.frontend.UploadConfig", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      override fun encodedSize(`value`: UploadConfig): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unknowInt1)
        // A non-null policy adds a tag byte, a varint length and the policy's own encoded size,
        // because it is written as a length-delimited message.
        size += UploadPolicy.ADAPTER.encodedSizeWithTag(2, value.uploadPolicy)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UploadConfig): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknowInt1)
        UploadPolicy.ADAPTER.encodeWithTag(writer, 2, value.uploadPolicy)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UploadConfig): Unit {
        // Fields are written in descending order because the reverse writer prepends. The final
        // bytes therefore hold field 1, then field 2, then the unknown fields, the same as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        UploadPolicy.ADAPTER.encodeWithTag(writer, 2, value.uploadPolicy)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknowInt1)
      }

      override fun decode(reader: ProtoReader): UploadConfig {
        var unknowInt1: Int? = null
        var uploadPolicy: UploadPolicy? = null
        // Tags are handled in the order they arrive. A repeated tag 2 replaces the earlier policy
        // rather than merging into it, and unrecognised tags are kept in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unknowInt1 = ProtoAdapter.INT32.decode(reader)
            2 -> uploadPolicy = UploadPolicy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadConfig(
          unknowInt1 = unknowInt1,
          uploadPolicy = uploadPolicy,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the policy through its own adapter and drops the unknown fields,
      // while unknowInt1 is kept unchanged.
      override fun redact(`value`: UploadConfig): UploadConfig = value.copy(
        uploadPolicy = value.uploadPolicy?.let(UploadPolicy.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * For example, build { uploadPolicy = p } yields a config with only field 2 set.
     */
    inline fun build(body: Builder.() -> Unit): UploadConfig = Builder().apply(body).build()
  }
}

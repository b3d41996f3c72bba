/*
 * Defines an immutable proto3 message with one enum field and three byte-string fields, plus the
 * mutable Builder and the ProtoAdapter that moves it to and from the wire. Callers build an
 * instance through Builder, through the companion build block, or through copy, and ADAPTER then
 * serialises it. Serialising skips every field still at its default and appends any retained
 * unknown bytes. Decoding fills local variables tag by tag and passes them to the constructor, so
 * decoded instances go through the same constructor as built ones. The hash is cached in a field
 * inherited from Message and reused on later calls.
 */
package selrato

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each constructor default is the proto3 identity value, and OMIT_IDENTITY means a field left at
 * that value is not written at all, so a default message encodes to just its unknown bytes.
 */
class CertificateRequest(
  @field:WireField(
    tag = 1,
    adapter = "selrato.CertificateRequest${'$'}CommonNameType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val type: CommonNameType = CommonNameType.UNKNOWN_COMMON_NAME_TYPE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val `data_`: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val token: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "additionalData",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val additional_data: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CertificateRequest, CertificateRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the retained unknown bytes, so newBuilder().build() yields an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.data_ = data_
    builder.token = token
    builder.additional_data = additional_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CertificateRequest) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (`data_` != other.`data_`) return false
    if (token != other.token) return false
    if (additional_data != other.additional_data) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 counts as not yet computed, so a message whose real hash is 0 recomputes
    // it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + hash, starting from the unknown fields' hash, so
      // field order changes the result.
      result = result * 37 + type.hashCode()
      result = result * 37 + `data_`.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + additional_data.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints every known field and leaves out unknown fields; it does not go through the adapter's
   * redact.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """data_=${`data_`}"""
    result += """token=$token"""
    result += """additional_data=$additional_data"""
    return result.joinToString(prefix = "CertificateRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, so copy(token = t) changes only token and
   * keeps the unknown fields.
   */
  fun copy(
    type: CommonNameType = this.type,
    `data_`: ByteString = this.`data_`,
    token: ByteString = this.token,
    additional_data: ByteString = this.additional_data,
    unknownFields: ByteString = this.unknownFields,
  ): CertificateRequest = CertificateRequest(type, `data_`, token, additional_data, unknownFields)

  /**
   * Each constant carries the integer written on the wire; 0 is the proto3 default and is never
   * encoded.
   */
  enum class CommonNameType(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN_COMMON_NAME_TYPE(0),
    PHONE_NUMBER(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonNameType> = object : EnumAdapter<CommonNameType>(
        CommonNameType::class,
        Syntax.PROTO_3,
        UNKNOWN_COMMON_NAME_TYPE
      ) {
        override fun fromValue(value: Int): CommonNameType? = CommonNameType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CommonNameType? = when (value) {
        0 -> UNKNOWN_COMMON_NAME_TYPE
        1 -> PHONE_NUMBER
        else -> null
      }
    }
  }

  /**
   * Fields start at the same defaults as the constructor, so build() on a fresh Builder gives a
   * message equal to CertificateRequest().
   */
  class Builder : Message.Builder<CertificateRequest, Builder>() {
    @JvmField
    var type: CommonNameType = CommonNameType.UNKNOWN_COMMON_NAME_TYPE

    @JvmField
    var `data_`: ByteString = ByteString.EMPTY

    @JvmField
    var token: ByteString = ByteString.EMPTY

    @JvmField
    var additional_data: ByteString = ByteString.EMPTY

    fun type(type: CommonNameType): Builder {
      this.type = type
      return this
    }

    fun `data_`(`data_`: ByteString): Builder {
      this.`data_` = `data_`
      return this
    }

    fun token(token: ByteString): Builder {
      this.token = token
      return this
    }

    fun additional_data(additional_data: ByteString): Builder {
      this.additional_data = additional_data
      return this
    }

    /**
     * buildUnknownFields returns whatever addUnknownFields gathered, for example bytes copied in
     * by newBuilder.
     */
    override fun build(): CertificateRequest = CertificateRequest(
      type = type,
      `data_` = `data_`,
      token = token,
      additional_data = additional_data,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CertificateRequest> = object :
        ProtoAdapter<CertificateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CertificateRequest::class, 
      "type.googleapis.com/selrato.CertificateRequest", 
      Syntax.PROTO_3, 
      null, 
      "cryptauth/cryptauth_enrollment.proto"
    ) {
      // Must skip exactly the fields that encode skips; for example, a 3-byte token adds 1 tag
      // byte + 1 length byte + 3 = 5.
      override fun encodedSize(value: CertificateRequest): Int {
        var size = value.unknownFields.size
        if (value.type != CommonNameType.UNKNOWN_COMMON_NAME_TYPE) size += CommonNameType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.`data_` != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.`data_`)
        if (value.token != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.token)
        if (value.additional_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.additional_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CertificateRequest) {
        if (value.type != CommonNameType.UNKNOWN_COMMON_NAME_TYPE) CommonNameType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.`data_`)
        if (value.token != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token)
        if (value.additional_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.additional_data)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields first and tag
      // 1 last gives the same byte order as the forward encode: tags 1 to 4, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: CertificateRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.additional_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.additional_data)
        if (value.token != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token)
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.`data_`)
        if (value.type != CommonNameType.UNKNOWN_COMMON_NAME_TYPE) CommonNameType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): CertificateRequest {
        var type: CommonNameType = CommonNameType.UNKNOWN_COMMON_NAME_TYPE
        var `data_`: ByteString = ByteString.EMPTY
        var token: ByteString = ByteString.EMPTY
        var additional_data: ByteString = ByteString.EMPTY
        // A field that repeats in the input overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = CommonNameType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as a VARINT unknown field and type keeps its
              // previous value, so re-encoding still carries the number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> `data_` = ProtoAdapter.BYTES.decode(reader)
            3 -> token = ProtoAdapter.BYTES.decode(reader)
            4 -> additional_data = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CertificateRequest(
          type = type,
          `data_` = `data_`,
          token = token,
          additional_data = additional_data,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields; the byte fields, token included, come back unchanged.
      override fun redact(value: CertificateRequest): CertificateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the block against a fresh Builder and then builds, so any field the block does not set
     * keeps its default.
     */
    fun build(body: Builder.() -> Unit): CertificateRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

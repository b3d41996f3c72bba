/*
 * A proto2 request message with four optional fields: a nested RequestContext (tag 1), a memberId
 * string (tag 2), a PlaceHolder (tag 3) and a MemberInfo (tag 5). It has no field for tag 4, so a
 * tag 4 found on input is kept in unknownFields and written back on encode. Instances come from
 * the constructor, copy, Builder or the companion build block. All encoding and decoding goes
 * through the companion ADAPTER, which hands each nested field to that type's own ADAPTER.
 * encodedSize must add up exactly the bytes the encoders write, so a field change has to be made
 * in the size, both encoders, decode and redact together.
 */
package org.cyrovio.gms.family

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

/**
 * Every field is nullable, and null means the field is absent on the wire.
 */
public class DeleteOperationRequest(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.family.RequestContext#ADAPTER",
    schemaIndex = 0
  )
  public val context: RequestContext? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  public val memberId: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.family.PlaceHolder#ADAPTER",
    schemaIndex = 2
  )
  public val placeHolder: PlaceHolder? = null,
  @field:WireField(
    tag = 5,
    adapter = "org.cyrovio.gms.family.MemberInfo#ADAPTER",
    schemaIndex = 3
  )
  public val memberInfo: MemberInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteOperationRequest, DeleteOperationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The nested messages are handed to the builder as the same references.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.context = context
    builder.memberId = memberId
    builder.placeHolder = placeHolder
    builder.memberInfo = memberInfo
    builder.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteOperationRequest) return false
    // Nested messages are compared through their own equals, so their unknown bytes also affect
    // equality here.
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    if (memberId != other.memberId) return false
    if (placeHolder != other.placeHolder) return false
    if (memberInfo != other.memberInfo) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The value is cached as in CallerInfo, with 0 meaning not yet computed.
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, with 0 for null. With all four
    // fields null the result is the unknownFields hash times 37 to the fourth power, and the field
    // order decides the value.
    result = result * 37 + (context?.hashCode() ?: 0)
    result = result * 37 + (memberId?.hashCode() ?: 0)
    result = result * 37 + (placeHolder?.hashCode() ?: 0)
    result = result * 37 + (memberInfo?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  public override fun toString(): String = buildList {
    // Nested messages print through their own toString; only the memberId string is passed through
    // sanitize.
    if (context != null) add("context=$context")
    if (memberId != null) add("memberId=${sanitize(memberId)}")
    if (placeHolder != null) add("placeHolder=$placeHolder")
    if (memberInfo != null) add("memberInfo=$memberInfo")
  }.joinToString(
      prefix = "DeleteOperationRequest{",
      separator = ", ",
      postfix = "}"
   )

  public fun copy(
    context: RequestContext? = this.context,
    memberId: String? = this.memberId,
    placeHolder: PlaceHolder? = this.placeHolder,
    memberInfo: MemberInfo? = this.memberInfo,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteOperationRequest = DeleteOperationRequest(context, memberId, placeHolder, memberInfo,
      unknownFields)

  public class Builder :
      Message.Builder<DeleteOperationRequest, Builder>() {
    @JvmField
    public var context: RequestContext? = null

    @JvmField
    public var memberId: String? = null

    @JvmField
    public var placeHolder: PlaceHolder? = null

    @JvmField
    public var memberInfo: MemberInfo? = null

    public fun context(context: RequestContext?): Builder {
      this.context = context
      return this
    }

    public fun memberId(memberId: String?): Builder {
      this.memberId = memberId
      return this
    }

    public fun placeHolder(placeHolder: PlaceHolder?): Builder {
      this.placeHolder = placeHolder
      return this
    }

    public fun memberInfo(memberInfo: MemberInfo?): Builder {
      this.memberInfo = memberInfo
      return this
    }

    // buildUnknownFields collects whatever was added through addUnknownFields, such as the bytes
    // copied in by newBuilder.
    public override fun build(): DeleteOperationRequest = DeleteOperationRequest(
      context = context,
      memberId = memberId,
      placeHolder = placeHolder,
      memberInfo = memberInfo,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    @Suppress("BlockingMethodInNonBlockingContext")
    public val ADAPTER: ProtoAdapter<DeleteOperationRequest> = object :
        ProtoAdapter<DeleteOperationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteOperationRequest::class,
      "type.googleapis.com/google.familymanagement.v1.DeleteOperationRequest",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      public override fun encodedSize(value: DeleteOperationRequest): Int {
        var size = value.unknownFields.size
        // Each nested adapter's size includes its tag and length prefix, and a null field adds 0.
        size += RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.memberId)
        size += PlaceHolder.ADAPTER.encodedSizeWithTag(3, value.placeHolder)
        size += MemberInfo.ADAPTER.encodedSizeWithTag(5, value.memberInfo)
        return size
      }

      // Writes the fields in ascending tag order 1, 2, 3, 5, then appends the preserved unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, value: DeleteOperationRequest) {
        RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memberId)
        PlaceHolder.ADAPTER.encodeWithTag(writer, 3, value.placeHolder)
        MemberInfo.ADAPTER.encodeWithTag(writer, 5, value.memberInfo)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: DeleteOperationRequest) {
        // The order is the exact reverse of the forward encoder because ReverseProtoWriter
        // prepends. The finished bytes come out the same: fields 1, 2, 3, 5, then the unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        MemberInfo.ADAPTER.encodeWithTag(writer, 5, value.memberInfo)
        PlaceHolder.ADAPTER.encodeWithTag(writer, 3, value.placeHolder)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memberId)
        RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      public override fun decode(reader: ProtoReader): DeleteOperationRequest {
        var context: RequestContext? = null
        var memberId: String? = null
        var placeHolder: PlaceHolder? = null
        var memberInfo: MemberInfo? = null
        // Nested messages are decoded from their length-delimited bytes by their own adapters. If
        // a tag repeats, the last value read replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = RequestContext.ADAPTER.decode(reader)
            2 -> memberId = ProtoAdapter.STRING.decode(reader)
            3 -> placeHolder = PlaceHolder.ADAPTER.decode(reader)
            // Tag 4 and any other unlisted tag fall through to readUnknownField.
            5 -> memberInfo = MemberInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteOperationRequest(
          context = context,
          memberId = memberId,
          placeHolder = placeHolder,
          memberInfo = memberInfo,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null nested message through its own adapter and clears the unknown bytes.
      // memberId is kept unchanged.
      public override fun redact(value: DeleteOperationRequest): DeleteOperationRequest =
          value.copy(
        context = value.context?.let(RequestContext.ADAPTER::redact),
        placeHolder = value.placeHolder?.let(PlaceHolder.ADAPTER::redact),
        memberInfo = value.memberInfo?.let(MemberInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a fresh Builder and then builds, for example build { memberId = "m" }.
     */
    public inline fun build(body: Builder.() -> Unit): DeleteOperationRequest =
        Builder().apply(body).build()
  }
}

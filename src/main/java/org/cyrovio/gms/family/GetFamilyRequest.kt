/*
 * Holds an immutable protocol-buffer request with four optional fields: context (tag 1), flag (tag
 * 2, an unsigned 32-bit varint held in a Kotlin Int), placeHolder (tag 3) and memberInfo (tag 5).
 * The companion ADAPTER converts it to and from wire bytes. When decoding, every other tag number,
 * including 4, is kept as raw unknownFields bytes, and both encode paths write those bytes back
 * out. New values come from copy, or from newBuilder followed by Builder.build. equals and
 * hashCode cover all four fields plus unknownFields, while toString shows only the non-null
 * fields.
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
import okio.ByteString
import java.io.IOException

/**
 * ```
 * message GetFamilyRequest {
 *   optional RequestContext context = 1;
 *   optional uint32 flag = 2;
 *   optional PlaceHolder placeHolder = 3;
 *   optional MemberInfo memberInfo = 5;
 * }
 * ```
 */
@Suppress("BlockingMethodInNonBlockingContext")
class GetFamilyRequest(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.family.RequestContext#ADAPTER", schemaIndex = 0)
    val context: RequestContext? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", schemaIndex = 1)
    val flag: Int? = null,
    @field:WireField(tag = 3, adapter = "org.cyrovio.gms.family.PlaceHolder#ADAPTER", schemaIndex = 2)
    val placeHolder: PlaceHolder? = null,
    @field:WireField(tag = 5, adapter = "org.cyrovio.gms.family.MemberInfo#ADAPTER", schemaIndex = 3)
    val memberInfo: MemberInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFamilyRequest, GetFamilyRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the unknown bytes into a new Builder, so build() without changes
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.context = context
        builder.flag = flag
        builder.placeHolder = placeHolder
        builder.memberInfo = memberInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFamilyRequest) return false
        // Unknown bytes take part in equality, so messages differing only in unrecognised tags,
        // such as tag 4, compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        if (flag != other.flag) return false
        if (placeHolder != other.placeHolder) return false
        if (memberInfo != other.memberInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cached value from Message, where 0 means "not computed". flag is mixed in as
        // its raw Int. For example, with flag = 2 it is added after the second multiply by 37 and
        // then multiplied by 37 twice more, contributing 2 × 37 × 37 = 2738 on top of the other
        // terms.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (flag ?: 0)
            result = result * 37 + (placeHolder?.hashCode() ?: 0)
            result = result * 37 + (memberInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (context != null) result += """context=$context"""
        if (flag != null) result += """flag=$flag"""
        if (placeHolder != null) result += """placeHolder=$placeHolder"""
        if (memberInfo != null) result += """memberInfo=$memberInfo"""
        // Lists only the non-null fields, so a request with just flag = 1 prints
        // "GetFamilyRequest{flag=1}", and unknownFields is never shown.
        return result.joinToString(prefix = "GetFamilyRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values; an explicit null clears that field in the new
     * instance.
     */
    fun copy(
        context: RequestContext? = this.context,
        flag: Int? = this.flag,
        placeHolder: PlaceHolder? = this.placeHolder,
        memberInfo: MemberInfo? = this.memberInfo,
        unknownFields: ByteString = this.unknownFields
    ): GetFamilyRequest = GetFamilyRequest(context, flag, placeHolder, memberInfo, unknownFields)

    class Builder : Message.Builder<GetFamilyRequest, Builder>() {
        @JvmField
        var context: RequestContext? = null
        @JvmField
        var flag: Int? = null
        @JvmField
        var placeHolder: PlaceHolder? = null
        @JvmField
        var memberInfo: MemberInfo? = null

        fun context(context: RequestContext?) = apply { this.context = context }

        fun flag(flag: Int?) = apply { this.flag = flag }

        fun placeHolder(placeHolder: PlaceHolder?) = apply { this.placeHolder = placeHolder }

        fun memberInfo(memberInfo: MemberInfo?) = apply { this.memberInfo = memberInfo }

        // Passes the unknown bytes gathered by addUnknownFields into the new message.
        override fun build() = GetFamilyRequest(context, flag, placeHolder, memberInfo, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFamilyRequest> = object : ProtoAdapter<GetFamilyRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFamilyRequest::class,
            "type.googleapis.com/google.familymanagement.v1.GetFamilyRequest",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Null fields contribute 0. For example, flag = 1 costs 2 bytes: a one-byte key for
            // tag 2 with varint wire type, plus a one-byte varint.
            override fun encodedSize(value: GetFamilyRequest): Int {
                var size = value.unknownFields.size
                size += RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.flag)
                size += PlaceHolder.ADAPTER.encodedSizeWithTag(3, value.placeHolder)
                size += MemberInfo.ADAPTER.encodedSizeWithTag(5, value.memberInfo)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GetFamilyRequest) {
                RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                // The Int is written as an unsigned varint, so a negative Int stands for an
                // unsigned value at or above 2^31 and encodes in 5 bytes.
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.flag)
                PlaceHolder.ADAPTER.encodeWithTag(writer, 3, value.placeHolder)
                MemberInfo.ADAPTER.encodeWithTag(writer, 5, value.memberInfo)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GetFamilyRequest) {
                // ReverseProtoWriter builds the output from the end backwards, so the fields are
                // written in descending tag order to produce the same ascending byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                MemberInfo.ADAPTER.encodeWithTag(writer, 5, value.memberInfo)
                PlaceHolder.ADAPTER.encodeWithTag(writer, 3, value.placeHolder)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.flag)
                RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetFamilyRequest {
                var context: RequestContext? = null
                var flag: Int? = null
                var placeHolder: PlaceHolder? = null
                var memberInfo: MemberInfo? = null
                // forEachTag reads each tag until the message ends and returns the bytes of all
                // tags handled by readUnknownField. A tag seen twice overwrites the earlier value,
                // so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = RequestContext.ADAPTER.decode(reader)
                        // Decodes back into an Int, so uint32 values above Int.MAX_VALUE come out
                        // negative, matching the encoding in encode.
                        2 -> flag = ProtoAdapter.UINT32.decode(reader)
                        3 -> placeHolder = PlaceHolder.ADAPTER.decode(reader)
                        5 -> memberInfo = MemberInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFamilyRequest(
                    context = context,
                    flag = flag,
                    placeHolder = placeHolder,
                    memberInfo = memberInfo,
                    unknownFields = unknownFields
                )
            }

            // flag is a plain number and is not listed here, so copy keeps it unchanged. The three
            // nested messages are redacted by their own adapters, and all unknown bytes are
            // dropped.
            override fun redact(value: GetFamilyRequest): GetFamilyRequest = value.copy(
                context = value.context?.let(RequestContext.ADAPTER::redact),
                placeHolder = value.placeHolder?.let(PlaceHolder.ADAPTER::redact),
                memberInfo = value.memberInfo?.let(MemberInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and builds the result; any field not set in the
         * lambda stays null.
         */
        infix fun build(body: Builder.() -> Unit): GetFamilyRequest = Builder().apply(body).build()
    }
}

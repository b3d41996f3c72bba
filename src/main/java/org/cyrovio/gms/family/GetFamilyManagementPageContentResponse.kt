/*
 * Holds an immutable protocol-buffer response with an optional header_ (tag 1) and an optional
 * body (tag 2), and converts it to and from wire bytes through the companion ADAPTER. Changes go
 * through copy, or through newBuilder and Builder.build, which produce a new instance instead of
 * altering this one. When decoding, ADAPTER keeps the bytes of any tag other than 1 or 2 in
 * unknownFields, and both encode paths write them back out, so unrecognised data survives a
 * decode-encode round trip. equals and hashCode cover both fields plus unknownFields, while
 * toString shows only the non-null fields.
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
 * message GetFamilyManagementPageContentResponse {
 *   optional FamilyPageHeader header = 1;
 *   optional FamilyPageBody body = 2;
 * }
 * ```
 */
@Suppress("BlockingMethodInNonBlockingContext")
class GetFamilyManagementPageContentResponse(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.family.FamilyPageHeader#ADAPTER", declaredName = "header", schemaIndex = 0)
    val header_: FamilyPageHeader? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.family.FamilyPageBody#ADAPTER", schemaIndex = 1)
    val body: FamilyPageBody? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFamilyManagementPageContentResponse, GetFamilyManagementPageContentResponse.Builder>(ADAPTER, unknownFields) {

    /**
     * Seeds a fresh Builder with the current fields and unknown bytes, so calling build() on the
     * untouched builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.header_ = header_
        builder.body = body
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFamilyManagementPageContentResponse) return false
        // Unknown bytes count toward equality, so two messages with identical header_ and body but
        // different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (header_ != other.header_) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message where 0 means "not yet computed"; a
        // result that happens to be 0 is therefore recomputed on each call. Each null field adds 0
        // before the next multiply by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (header_?.hashCode() ?: 0)
            result = result * 37 + (body?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped and unknownFields is never printed, so an empty message renders
        // as "GetFamilyManagementPageContentResponse{}".
        if (header_ != null) result += """header_=$header_"""
        if (body != null) result += """body=$body"""
        return result.joinToString(prefix = "GetFamilyManagementPageContentResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value; passing null explicitly clears that field in
     * the new instance.
     */
    fun copy(
        header_: FamilyPageHeader? = this.header_,
        body: FamilyPageBody? = this.body,
        unknownFields: ByteString = this.unknownFields
    ): GetFamilyManagementPageContentResponse = GetFamilyManagementPageContentResponse(header_, body, unknownFields)

    class Builder : Message.Builder<GetFamilyManagementPageContentResponse, Builder>() {
        @JvmField
        var header_: FamilyPageHeader? = null
        @JvmField
        var body: FamilyPageBody? = null

        fun header_(header_: FamilyPageHeader?) = apply { this.header_ = header_ }

        fun body(body: FamilyPageBody?) = apply { this.body = body }

        // buildUnknownFields returns the bytes collected through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build() = GetFamilyManagementPageContentResponse(header_, body, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFamilyManagementPageContentResponse> = object : ProtoAdapter<GetFamilyManagementPageContentResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFamilyManagementPageContentResponse::class,
            "type.googleapis.com/google.familymanagement.v1.GetFamilyManagementPageContentResponse",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Must match what encode writes. encodedSizeWithTag returns 0 for a null value, so
            // only the fields that are present and the raw unknown bytes add to the total.
            override fun encodedSize(value: GetFamilyManagementPageContentResponse): Int {
                var size = value.unknownFields.size
                size += FamilyPageHeader.ADAPTER.encodedSizeWithTag(1, value.header_)
                size += FamilyPageBody.ADAPTER.encodedSizeWithTag(2, value.body)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GetFamilyManagementPageContentResponse) {
                // Writes in ascending tag order and then appends the unknown bytes unchanged;
                // encodeWithTag writes nothing for a null field.
                FamilyPageHeader.ADAPTER.encodeWithTag(writer, 1, value.header_)
                FamilyPageBody.ADAPTER.encodeWithTag(writer, 2, value.body)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GetFamilyManagementPageContentResponse) {
                // ReverseProtoWriter fills its output from the end backwards, so the steps run in
                // the opposite order to the forward encode and yield the same byte sequence.
                writer.writeBytes(value.unknownFields)
                FamilyPageBody.ADAPTER.encodeWithTag(writer, 2, value.body)
                FamilyPageHeader.ADAPTER.encodeWithTag(writer, 1, value.header_)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetFamilyManagementPageContentResponse {
                var header_: FamilyPageHeader? = null
                var body: FamilyPageBody? = null
                // forEachTag reads tags until the message ends and returns the bytes of every tag
                // passed to readUnknownField. If tag 1 or 2 occurs more than once, each later
                // value overwrites the earlier one, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> header_ = FamilyPageHeader.ADAPTER.decode(reader)
                        2 -> body = FamilyPageBody.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFamilyManagementPageContentResponse(
                    header_ = header_,
                    body = body,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and lets each nested adapter redact its own message; a null
            // field stays null.
            override fun redact(value: GetFamilyManagementPageContentResponse): GetFamilyManagementPageContentResponse = value.copy(
                header_ = value.header_?.let(FamilyPageHeader.ADAPTER::redact),
                body = value.body?.let(FamilyPageBody.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a new Builder and builds it, so fields not set in the lambda stay
         * null.
         */
        infix fun build(body: Builder.() -> Unit): GetFamilyManagementPageContentResponse = Builder().apply(body).build()
    }
}

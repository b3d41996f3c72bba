/*
 * Defines the protobuf request message GetFamilyManagementConfigRequest as an immutable Wire
 * message with one nested RequestContext and three optional booleans. Values are made through the
 * constructor, copy, or the Builder (directly or through the build DSL at the bottom). They are
 * turned into bytes and back only through the companion ADAPTER. Tags the adapter does not know
 * are kept as raw bytes in unknownFields, so they survive a decode, copy and encode round trip.
 * The same unknownFields also take part in equality and hashing.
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

/**
 * Every field is nullable and defaults to null, and null means the tag is left out of the encoded
 * form.
 */
class GetFamilyManagementConfigRequest(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.family.RequestContext#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val context: RequestContext? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
    )
    @JvmField
    val unknownBool2: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    @JvmField
    val unknownBool3: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
    )
    @JvmField
    val directAdd: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFamilyManagementConfigRequest, GetFamilyManagementConfigRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the raw unknownFields, so a value built again from this
     * builder encodes to the same bytes.
     */
    override fun newBuilder(): Builder =
        Builder().also {
            it.context = context
            it.unknownBool2 = unknownBool2
            it.unknownBool3 = unknownBool3
            it.directAdd = directAdd
            it.addUnknownFields(unknownFields)
        }

    /**
     * Two instances with equal known fields but different unknown bytes are not equal, because
     * unknownFields is compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFamilyManagementConfigRequest) return false
        return unknownFields == other.unknownFields &&
            context == other.context &&
            unknownBool2 == other.unknownBool2 &&
            unknownBool3 == other.unknownBool3 &&
            directAdd == other.directAdd
    }

    /**
     * Caches the hash in the inherited hashCode field, which holds 0 until first use; if the
     * computed hash itself happens to be 0, it is simply computed again on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (unknownBool2?.hashCode() ?: 0)
            result = result * 37 + (unknownBool3?.hashCode() ?: 0)
            result = result * 37 + (directAdd?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so a message with nothing set prints as
     * GetFamilyManagementConfigRequest{} and unknownFields are never shown.
     */
    override fun toString(): String = buildList {
        context?.let { add("context=$it") }
        unknownBool2?.let { add("unknownBool2=$it") }
        unknownBool3?.let { add("unknownBool3=$it") }
        directAdd?.let { add("directAdd=$it") }
    }.joinToString(
        prefix = "GetFamilyManagementConfigRequest{",
        separator = ", ",
        postfix = "}",
    )

    /**
     * Any argument that is left out keeps the current value, including unknownFields, which redact
     * overrides with an empty value.
     */
    fun copy(
        context: RequestContext? = this.context,
        unknownBool2: Boolean? = this.unknownBool2,
        unknownBool3: Boolean? = this.unknownBool3,
        directAdd: Boolean? = this.directAdd,
        unknownFields: ByteString = this.unknownFields,
    ) = GetFamilyManagementConfigRequest(
        context = context,
        unknownBool2 = unknownBool2,
        unknownBool3 = unknownBool3,
        directAdd = directAdd,
        unknownFields = unknownFields,
    )

    /**
     * A mutable counterpart to the message; each setter returns the same builder so calls can be
     * chained, and nothing is checked before build.
     */
    class Builder : Message.Builder<GetFamilyManagementConfigRequest, Builder>() {
        @JvmField
        var context: RequestContext? = null

        @JvmField
        var unknownBool2: Boolean? = null

        @JvmField
        var unknownBool3: Boolean? = null

        @JvmField
        var directAdd: Boolean? = null

        /** Assign [context].*/
        fun context(context: RequestContext?): Builder = apply { this.context = context }

        /** Assign [unknownBool2].*/
        fun unknownBool2(unknownBool2: Boolean?): Builder = apply { this.unknownBool2 = unknownBool2 }

        /** Assign [unknownBool3].*/
        fun unknownBool3(unknownBool3: Boolean?): Builder = apply { this.unknownBool3 = unknownBool3 }

        /** Assign [directAdd].*/
        fun directAdd(directAdd: Boolean?): Builder = apply { this.directAdd = directAdd }

        // Takes the raw bytes collected by addUnknownFields, for example from newBuilder, as the
        // new message's unknownFields.
        override fun build() = GetFamilyManagementConfigRequest(
            context = context,
            unknownBool2 = unknownBool2,
            unknownBool3 = unknownBool3,
            directAdd = directAdd,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0

        /**
         * Proto2 default for tags 2 and 3; decode and build never use it, so an absent tag still
         * reads back as null.
         */
        const val DEFAULT_UNKNOWNBOOL2: Boolean = true

        const val DEFAULT_UNKNOWNBOOL3: Boolean = true

        /**
         * Encodes and decodes the message as length-delimited proto2 under the given type URL;
         * every other method here relies on it through the Message base class.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetFamilyManagementConfigRequest> = object : ProtoAdapter<GetFamilyManagementConfigRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFamilyManagementConfigRequest::class, 
            "type.googleapis.com/google.familymanagement.v1.GetFamilyManagementConfigRequest",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Null fields count for 0 bytes. For example, with only directAdd set: key (4 shl 3) =
            // 32 fits in one byte, plus one byte for the boolean, giving 2 + unknownFields.size.
            override fun encodedSize(value: GetFamilyManagementConfigRequest): Int = RequestContext.ADAPTER.encodedSizeWithTag(1, value.context) +
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unknownBool2) +
                ProtoAdapter.BOOL.encodedSizeWithTag(3, value.unknownBool3) +
                ProtoAdapter.BOOL.encodedSizeWithTag(4, value.directAdd) +
                value.unknownFields.size

            // Writes known tags in ascending order, then appends unknownFields unchanged.
            override fun encode(writer: ProtoWriter, value: GetFamilyManagementConfigRequest) {
                RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknownBool2)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.unknownBool3)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.directAdd)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // to produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetFamilyManagementConfigRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.directAdd)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.unknownBool3)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unknownBool2)
                RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            override fun decode(reader: ProtoReader): GetFamilyManagementConfigRequest {
                var context: RequestContext? = null
                var unknownBool2: Boolean? = null
                var unknownBool3: Boolean? = null
                var directAdd: Boolean? = null
                // forEachTag reads every tag until the end of the message and returns the bytes
                // passed to readUnknownField; if a known tag appears more than once, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = RequestContext.ADAPTER.decode(reader)
                        2 -> unknownBool2 = ProtoAdapter.BOOL.decode(reader)
                        3 -> unknownBool3 = ProtoAdapter.BOOL.decode(reader)
                        4 -> directAdd = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFamilyManagementConfigRequest(
                    context = context,
                    unknownBool2 = unknownBool2,
                    unknownBool3 = unknownBool3,
                    directAdd = directAdd,
                    unknownFields = unknownFields,
                )
            }

            // Redacts the nested context through its own adapter and drops unknownFields, while
            // the three booleans are kept as they are.
            override fun redact(value: GetFamilyManagementConfigRequest): GetFamilyManagementConfigRequest = value.copy(
                context = value.context?.let(RequestContext.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Lets callers set fields in a lambda that receives a fresh Builder, then builds the
         * message from it.
         */
        fun build(body: Builder.() -> Unit): GetFamilyManagementConfigRequest = Builder().apply(body).build()
    }
}

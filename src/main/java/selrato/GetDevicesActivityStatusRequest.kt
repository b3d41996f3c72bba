/*
 * Defines a proto3 request message that carries one optional RequestContext, with the Wire adapter
 * that sizes, encodes, decodes and redacts it. A null context means field 1 is absent: it is
 * skipped on encode, left out of toString and hashed as 0. Unknown tags read during decode are
 * kept and written back after the known field, and newBuilder and copy carry them forward.
 */
package selrato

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
 * The context is nullable rather than defaulted, so on the wire an absent context differs from one
 * that is present but empty.
 */
class GetDevicesActivityStatusRequest(
    @field:WireField(
        tag = 1,
        adapter = "selrato.RequestContext#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val context: RequestContext? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDevicesActivityStatusRequest, GetDevicesActivityStatusRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().apply {
        context = this@GetDevicesActivityStatusRequest.context
        addUnknownFields(unknownFields)
    }

    /**
     * The context is compared through its own equals, and unknown fields must match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDevicesActivityStatusRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (context != other.context) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field like other messages; a null context adds
     * 0, so the hash is then unknownFields.hashCode() * 37.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + (context?.hashCode() ?: 0)
            hashCode = hash
        }
        return hash
    }

    override fun toString(): String {
        val results = mutableListOf<String>()
        if (context != null) results += "context=${context}"
        return results.joinToString(
            prefix = "GetDevicesActivityStatusRequest{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        context: RequestContext? = this.context,
        unknownFields: ByteString = this.unknownFields,
    ): GetDevicesActivityStatusRequest = GetDevicesActivityStatusRequest(
        context = context,
        unknownFields = unknownFields,
    )

    class Builder : Message.Builder<GetDevicesActivityStatusRequest, Builder>() {
        @JvmField
        var context: RequestContext? = null

        fun context(context: RequestContext?) = apply {
            this.context = context
        }

        // Uses the unknown fields buffered in the builder, including any that newBuilder copied
        // in.
        override fun build(): GetDevicesActivityStatusRequest = GetDevicesActivityStatusRequest(
            context = context,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetDevicesActivityStatusRequest> = object : ProtoAdapter<GetDevicesActivityStatusRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetDevicesActivityStatusRequest::class,
            "type.googleapis.com/selrato.GetDevicesActivityStatusRequest",
            Syntax.PROTO_3,
            null,
            "cryptauth/cryptauth_devicesync.proto"
        ) {
            // encodedSizeWithTag counts the key and length prefix, so even a context whose own
            // encoding is zero bytes adds 2 bytes here.
            override fun encodedSize(value: GetDevicesActivityStatusRequest): Int {
                var size = value.unknownFields.size
                if (value.context != null) size += RequestContext.ADAPTER.encodedSizeWithTag(1, value.context)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetDevicesActivityStatusRequest) {
                if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknown bytes first so that, in the finished output, they
            // land after field 1, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: GetDevicesActivityStatusRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 1, value.context)
            }

            // If tag 1 appears more than once, the last decoded context replaces the earlier ones,
            // and nothing is merged.
            override fun decode(reader: ProtoReader): GetDevicesActivityStatusRequest {
                var context: RequestContext? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> context = RequestContext.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetDevicesActivityStatusRequest(
                    context = context,
                    unknownFields = unknownFields
                )
            }

            // Redaction is recursive: the nested context goes through its own adapter's redact,
            // and the unknown fields are dropped.
            override fun redact(value: GetDevicesActivityStatusRequest): GetDevicesActivityStatusRequest = value.copy(
                context = value.context?.let { RequestContext.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block on a new Builder and builds the message.
         */
        inline fun build(body: Builder.() -> Unit): GetDevicesActivityStatusRequest = Builder().apply(body).build()
    }
}

/*
 * Holds a proto2 message with an optional string domain (tag 1) and an optional boolean reset (tag
 * 2), and converts it to and from wire bytes through ADAPTER. Instances are immutable, so changes
 * go through newBuilder() or copy(). Decoding keeps the bytes of unrecognised tags in
 * unknownFields, and encoding writes them back after the known fields, so a decode followed by an
 * encode preserves them.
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
 * A null field is absent on the wire: encodeWithTag writes nothing for it, and decode leaves it
 * null when its tag never appears.
 */
class StartKeyRetrievalRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val domain: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
    )
    @JvmField
    val reset: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartKeyRetrievalRequest, StartKeyRetrievalRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown bytes as well, so build() on the result gives a message equal to this
     * one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.domain = domain
        builder.reset = reset
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartKeyRetrievalRequest) return false
        // Unknown bytes take part in equality, so two messages with the same domain and reset but
        // different unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (domain != other.domain) return false
        if (reset != other.reset) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in Message, where 0 means not yet computed, so a message whose
        // hash really is 0 recomputes it on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the field's hash, or 0 for null; for example, reset
        // = true adds Boolean's 1231 at the last step.
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + (reset?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the string, and null fields are left out, so an empty message prints
        // StartKeyRetrievalRequest{}.
        if (domain != null) result += """domain=${sanitize(domain)}"""
        if (reset != null) result += """reset=$reset"""
        return result.joinToString(prefix = "StartKeyRetrievalRequest{", separator = ", ", postfix = "}")
    }

    fun copy(domain: String? = this.domain, reset: Boolean? = this.reset, unknownFields: ByteString =
            this.unknownFields): StartKeyRetrievalRequest = StartKeyRetrievalRequest(domain, reset,
            unknownFields)

    class Builder : Message.Builder<StartKeyRetrievalRequest, Builder>() {
        @JvmField
        var domain: String? = null

        @JvmField
        var reset: Boolean? = null

        fun domain(domain: String?): Builder {
            this.domain = domain
            return this
        }

        fun reset(reset: Boolean?): Builder {
            this.reset = reset
            return this
        }

        override fun build(): StartKeyRetrievalRequest = StartKeyRetrievalRequest(
            domain = domain,
            reset = reset,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StartKeyRetrievalRequest> = object :
                ProtoAdapter<StartKeyRetrievalRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            StartKeyRetrievalRequest::class, 
            "type.googleapis.com/org.cyrovio.gms.auth.folsom.StartKeyRetrievalRequest", 
            Syntax.PROTO_2, 
            null, 
            "folsomkeystore.proto"
        ) {
            // Must equal the number of bytes encode writes, since an enclosing message uses it as
            // a length prefix; null fields add 0. For domain "ab" and reset true this is 1 tag + 1
            // length + 2 bytes, then 1 tag + 1 value byte, so 6 plus unknownFields.
            override fun encodedSize(value: StartKeyRetrievalRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.reset)
                return size
            }

            override fun encode(writer: ProtoWriter, value: StartKeyRetrievalRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reset)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in last to first and
            // come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: StartKeyRetrievalRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reset)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
            }

            override fun decode(reader: ProtoReader): StartKeyRetrievalRequest {
                var domain: String? = null
                var reset: Boolean? = null
                // forEachTag returns the bytes passed to readUnknownField as one ByteString; a
                // repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> domain = ProtoAdapter.STRING.decode(reader)
                        2 -> reset = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StartKeyRetrievalRequest(
                    domain = domain,
                    reset = reset,
                    unknownFields = unknownFields
                )
            }

            // Keeps domain and reset and drops only the unknown bytes.
            override fun redact(value: StartKeyRetrievalRequest): StartKeyRetrievalRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(block: Builder.() -> Unit): StartKeyRetrievalRequest = Builder().apply(block).build()
    }
}

/*
 * Models one protobuf message with three optional fields (a name, a current epoch and a nested
 * SecurityDomainState) and keeps any unrecognized field bytes so they survive a decode and encode
 * round trip. Instances are immutable. Builder is the mutable route for setting fields before
 * build(), and newBuilder() and copy() derive altered instances from an existing one. The
 * companion ADAPTER converts messages to and from wire bytes: decode gathers tags into locals and
 * then calls the constructor, while the two encode methods and encodedSize read the fields back
 * out in tag order.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.internal.sanitize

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
 * A null field means the field is absent, and Wire's encodedSizeWithTag and encodeWithTag write
 * nothing for a null value.
 */
class GetSecurityDomainResponse(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val name: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
        val currentEpoch: Int? = null,
        @field:WireField(tag = 3, adapter = "org.cyrovio.gms.auth.folsom.SecurityDomainState#ADAPTER", schemaIndex = 2)
        val state: SecurityDomainState? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSecurityDomainResponse, GetSecurityDomainResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies unknownFields as well, so calling build() on the returned builder gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.currentEpoch = currentEpoch
        builder.state = state
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSecurityDomainResponse) return false
        // Unrecognized bytes count toward equality, so two messages with the same known fields but
        // different unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (currentEpoch != other.currentEpoch) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cached hashCode inherited from Message, where 0 means not yet computed. A
        // message whose hash works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            // The epoch serves as its own hash, so a null epoch and an epoch of 0 hash the same,
            // although equals still tells them apart.
            result = result * 37 + (currentEpoch ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so name "a" with epoch 3 and no state prints
        // GetSecurityDomainResponse{name=a, currentEpoch=3}.
        if (name != null) result += """name=${sanitize(name)}"""
        if (currentEpoch != null) result += """currentEpoch=$currentEpoch"""
        if (state != null) result += """state=$state"""
        return result.joinToString(prefix = "GetSecurityDomainResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
            name: String? = this.name,
            currentEpoch: Int? = this.currentEpoch,
            state: SecurityDomainState? = this.state,
            unknownFields: ByteString = this.unknownFields,
    ) = GetSecurityDomainResponse(name, currentEpoch, state, unknownFields)

    class Builder : Message.Builder<GetSecurityDomainResponse, Builder>() {
        @JvmField
        var name: String? = null
        @JvmField
        var currentEpoch: Int? = null
        @JvmField
        var state: SecurityDomainState? = null

        fun name(name: String?) = apply { this.name = name }
        fun currentEpoch(currentEpoch: Int?) = apply { this.currentEpoch = currentEpoch }
        fun state(state: SecurityDomainState?) = apply { this.state = state }
        // buildUnknownFields() carries over any bytes added through addUnknownFields, for example
        // by newBuilder().
        override fun build() = GetSecurityDomainResponse(name, currentEpoch, state, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetSecurityDomainResponse> = object : ProtoAdapter<GetSecurityDomainResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetSecurityDomainResponse::class,
                "type.googleapis.com/google.internal.identity.securitydomain.v1.GetSecurityDomainResponse",
                Syntax.PROTO_2,
                null,
                "securitydomainmembers.proto"
        ) {
            // Must match the byte count that encode writes. Null fields add 0, so an empty message
            // with no unknown fields has size 0.
            override fun encodedSize(value: GetSecurityDomainResponse) = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.currentEpoch) +
                    SecurityDomainState.ADAPTER.encodedSizeWithTag(3, value.state)

            override fun encode(writer: ProtoWriter, value: GetSecurityDomainResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.currentEpoch)
                SecurityDomainState.ADAPTER.encodeWithTag(writer, 3, value.state)
                // Unknown fields go after the known fields, in the order they were collected
                // during decode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so fields are written in
            // reverse order to produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetSecurityDomainResponse) {
                writer.writeBytes(value.unknownFields)
                SecurityDomainState.ADAPTER.encodeWithTag(writer, 3, value.state)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.currentEpoch)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): GetSecurityDomainResponse {
                var name: String? = null
                var currentEpoch: Int? = null
                var state: SecurityDomainState? = null
                // Reads tags until the message ends and returns the bytes that readUnknownField
                // kept. If a tag repeats, its last value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> currentEpoch = ProtoAdapter.INT32.decode(reader)
                        3 -> state = SecurityDomainState.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSecurityDomainResponse(
                        name = name,
                        currentEpoch = currentEpoch,
                        state = state,
                        unknownFields = unknownFields
                )
            }

            // Redacts the nested state through its own adapter and drops unknown fields, while
            // name and currentEpoch are kept unchanged.
            override fun redact(value: GetSecurityDomainResponse) = value.copy(
                    state = value.state?.let { SecurityDomainState.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers set fields in a lambda with the Builder as receiver, then returns the built
         * message.
         */
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

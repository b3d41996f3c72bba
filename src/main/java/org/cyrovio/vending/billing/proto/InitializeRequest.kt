/*
 * Models a proto2 message with four optional fields: a nested ClientToken.Info1 at tag 1 and three
 * raw byte fields at tags 2 to 4. Instances are immutable, so changes go through newBuilder or
 * copy, and both keep any unknown fields retained from decoding. ADAPTER is handed to the Message
 * superclass, so encoding, decoding and redaction of every instance run through the companion
 * adapter's methods.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class InitializeRequest(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ClientToken${'$'}Info1#ADAPTER", schemaIndex = 0)
    @JvmField
    val clientToken: ClientToken.Info1? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
    @JvmField
    val encryptedPayload: ByteString? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2)
    @JvmField
    val unencryptedPayload: ByteString? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 3)
    @JvmField
    val uiTheme: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitializeRequest, InitializeRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with every current field plus the retained unknown bytes, so build on an
     * untouched builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientToken = clientToken
        builder.encryptedPayload = encryptedPayload
        builder.unencryptedPayload = unencryptedPayload
        builder.uiTheme = uiTheme
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new instance rather than changing this one. Omitted arguments keep their current
     * values, so copy(uiTheme = null) drops only tag 4 and keeps unknownFields.
     */
    fun copy(clientToken: ClientToken.Info1? = this.clientToken, encryptedPayload: ByteString? = this.encryptedPayload, unencryptedPayload: ByteString? = this.unencryptedPayload, uiTheme: ByteString? = this.uiTheme, unknownFields: ByteString = this.unknownFields): InitializeRequest = InitializeRequest(clientToken, encryptedPayload, unencryptedPayload, uiTheme, unknownFields)

    /**
     * The unknown bytes take part in equality, so two requests that differ only in unrecognised
     * tags are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (clientToken != other.clientToken) return false
        if (encryptedPayload != other.encryptedPayload) return false
        if (unencryptedPayload != other.unencryptedPayload) return false
        if (uiTheme != other.uiTheme) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. A message whose
        // real hash is 0 is recomputed on every call and gets the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, and null counts as 0, so the fold order
            // fixes the result.
            result = result * 37 + (clientToken?.hashCode() ?: 0)
            result = result * 37 + (encryptedPayload?.hashCode() ?: 0)
            result = result * 37 + (unencryptedPayload?.hashCode() ?: 0)
            result = result * 37 + (uiTheme?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only non-null fields, so an empty request prints as InitializeRequest{} and
        // unknown fields never appear.
        val result = mutableListOf<String>()
        if (clientToken != null) result += """clientToken=${clientToken}"""
        if (encryptedPayload != null) result += """encryptedPayload=${encryptedPayload}"""
        if (unencryptedPayload != null) result += """unencryptedPayload=${unencryptedPayload}"""
        if (uiTheme != null) result += """uiTheme=${uiTheme}"""
        return result.joinToString(prefix = "InitializeRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<InitializeRequest, Builder>() {
        @JvmField
        var clientToken: ClientToken.Info1? = null

        @JvmField
        var encryptedPayload: ByteString? = null

        @JvmField
        var unencryptedPayload: ByteString? = null

        @JvmField
        var uiTheme: ByteString? = null

        fun clientToken(clientToken: ClientToken.Info1?): Builder {
            this.clientToken = clientToken
            return this
        }

        fun encryptedPayload(encryptedPayload: ByteString?): Builder {
            this.encryptedPayload = encryptedPayload
            return this
        }

        fun unencryptedPayload(unencryptedPayload: ByteString?): Builder {
            this.unencryptedPayload = unencryptedPayload
            return this
        }

        fun uiTheme(uiTheme: ByteString?): Builder {
            this.uiTheme = uiTheme
            return this
        }

        /**
         * Passes the collected unknown bytes on, so they survive a newBuilder/build round trip.
         */
        override fun build(): InitializeRequest {
            return InitializeRequest(clientToken, encryptedPayload, unencryptedPayload, uiTheme, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InitializeRequest> = object : ProtoAdapter<InitializeRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            InitializeRequest::class,
            "type.googleapis.com/InitializeRequest",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag yields 0 for a null field, so an all-null request with no unknown
            // bytes has size 0.
            override fun encodedSize(value: InitializeRequest): Int {
                var size = value.unknownFields.size
                size += ClientToken.Info1.ADAPTER.encodedSizeWithTag(1, value.clientToken)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encryptedPayload)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.unencryptedPayload)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.uiTheme)
                return size
            }

            // Writes fields in ascending tag order and appends unknown bytes last.
            override fun encode(writer: ProtoWriter, value: InitializeRequest) {
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedPayload)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.unencryptedPayload)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.uiTheme)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run in
            // the opposite order to the forward encode. That gives identical bytes: tag 1 first,
            // unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: InitializeRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.uiTheme)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.unencryptedPayload)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedPayload)
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
            }

            // Every field starts null, so absent tags stay null. forEachTag returns the bytes that
            // readUnknownField kept for unrecognised tags.
            override fun decode(reader: ProtoReader): InitializeRequest {
                var clientToken: ClientToken.Info1? = null
                var encryptedPayload: ByteString? = null
                var unencryptedPayload: ByteString? = null
                var uiTheme: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag repeats, each later value replaces the earlier one, including
                        // the nested message at tag 1.
                        1 -> clientToken = ClientToken.Info1.ADAPTER.decode(reader)
                        2 -> encryptedPayload = ProtoAdapter.BYTES.decode(reader)
                        3 -> unencryptedPayload = ProtoAdapter.BYTES.decode(reader)
                        4 -> uiTheme = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitializeRequest(clientToken, encryptedPayload, unencryptedPayload, uiTheme, unknownFields)
            }

            // Only the client token goes through its own adapter's redact. The three byte fields
            // are copied unchanged, and unknown fields are discarded.
            override fun redact(value: InitializeRequest): InitializeRequest {
                return value.copy(
                    clientToken = value.clientToken?.let { ClientToken.Info1.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * DSL form, for example build { uiTheme = bytes }, which applies the block to a fresh
         * Builder and returns the built request.
         */
        inline fun build(body: Builder.() -> Unit): InitializeRequest = Builder().apply(body).build()
    }
}

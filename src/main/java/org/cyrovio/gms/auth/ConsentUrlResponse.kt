/*
 * Defines a proto2 message from auth.proto with an optional result code, consent URL and Cookie on
 * tags 2, 3 and 4, using the Wire runtime. Instances are immutable. Builder collects field values
 * and build() creates a message, while newBuilder and copy start from an existing one. The
 * companion ADAPTER does all wire work: sizing, forward and reverse encoding, decoding and
 * redaction. Tags it does not recognise are kept as raw unknownFields bytes, so they are written
 * back out after a decode and re-encode.
 */
package org.cyrovio.gms.auth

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
import java.io.IOException

/**
 * Each property is nullable, and null means the field is absent: the adapter writes nothing for a
 * null field and leaves a field null when its tag never appears.
 */
class ConsentUrlResponse(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val resultCode: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val consentUrl: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.auth.Cookie#ADAPTER",
        schemaIndex = 2
    )
    val cookie: Cookie? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsentUrlResponse, ConsentUrlResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resultCode = resultCode
        builder.consentUrl = consentUrl
        builder.cookie = cookie
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields take part in equality, so two messages with equal known fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConsentUrlResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (resultCode != other.resultCode) return false
        if (consentUrl != other.consentUrl) return false
        if (cookie != other.cookie) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 is read as "not yet computed", so a message
     * whose hash really is 0 recomputes it on every call. For example, resultCode 5 with the other
     * fields null and unknown-bytes hash h gives ((h*37+5)*37+0)*37+0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (resultCode ?: 0)
            result = result * 37 + (consentUrl?.hashCode() ?: 0)
            result = result * 37 + (cookie?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and unknownFields are never printed, so a message with only
     * resultCode 0 prints as ConsentUrlResponse{resultCode=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (resultCode != null) result += "resultCode=$resultCode"
        if (consentUrl != null) result += "consentUrl=${sanitize(consentUrl)}"
        if (cookie != null) result += "cookie=$cookie"
        return result.joinToString(prefix = "ConsentUrlResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        resultCode: Int? = this.resultCode,
        consentUrl: String? = this.consentUrl,
        cookie: Cookie? = this.cookie,
        unknownFields: ByteString = this.unknownFields
    ): ConsentUrlResponse = ConsentUrlResponse(resultCode, consentUrl, cookie, unknownFields)

    class Builder : Message.Builder<ConsentUrlResponse, Builder>() {
        @JvmField
        var resultCode: Int? = null

        @JvmField
        var consentUrl: String? = null

        @JvmField
        var cookie: Cookie? = null

        fun resultCode(resultCode: Int?) = apply { this.resultCode = resultCode }

        fun consentUrl(consentUrl: String?) = apply { this.consentUrl = consentUrl }

        fun cookie(cookie: Cookie?) = apply { this.cookie = cookie }

        // buildUnknownFields supplies the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): ConsentUrlResponse {
            return ConsentUrlResponse(resultCode, consentUrl, cookie, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConsentUrlResponse> = object : ProtoAdapter<ConsentUrlResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ConsentUrlResponse::class,
            "type.googleapis.com/ConsentUrlResponse",
            Syntax.PROTO_2,
            null,
            "auth.proto"
        ) {
            // This must match what encode writes. A null field adds 0, and the unknown bytes are
            // counted at their raw length.
            override fun encodedSize(value: ConsentUrlResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.resultCode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.consentUrl)
                size += Cookie.ADAPTER.encodedSizeWithTag(4, value.cookie)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ConsentUrlResponse) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.resultCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.consentUrl)
                Cookie.ADAPTER.encodeWithTag(writer, 4, value.cookie)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ConsentUrlResponse) {
                writer.writeBytes(value.unknownFields)
                Cookie.ADAPTER.encodeWithTag(writer, 4, value.cookie)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.consentUrl)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.resultCode)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ConsentUrlResponse {
                var resultCode: Int? = null
                var consentUrl: String? = null
                var cookie: Cookie? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. A tag that repeats overwrites
                    // the earlier value, so the last occurrence wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        2 -> resultCode = ProtoAdapter.INT32.decode(reader)
                        3 -> consentUrl = ProtoAdapter.STRING.decode(reader)
                        4 -> cookie = Cookie.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConsentUrlResponse(
                    resultCode = resultCode,
                    consentUrl = consentUrl,
                    cookie = cookie,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the nested Cookie is redacted through its own adapter, and unknown bytes are
            // dropped. resultCode and consentUrl pass through unchanged.
            override fun redact(value: ConsentUrlResponse): ConsentUrlResponse =
                value.copy(
                    cookie = value.cookie?.let { Cookie.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder and then builds, e.g. build { resultCode = 1 }.
         */
        fun build(body: Builder.() -> Unit): ConsentUrlResponse = Builder().apply(body).build()
    }
}

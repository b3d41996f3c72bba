/*
 * Defines a protocol-buffer message holding three byte-string fields: `auth` (tag 1), a repeated
 * `tokens` list (tag 2) and `signature` (tag 3), along with any unrecognized fields. Instances are
 * built in one of two ways: through the constructor, `copy`, or the mutable `Builder` and its
 * `build` DSL; or by `ADAPTER`, which decodes them from the wire. `ADAPTER` also handles size
 * calculation, encoding in forward and reverse order, and redaction. Equality, hashing and the
 * builder round trip all take `unknownFields` into account.
 */
package org.cyrovio.gms.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ItAuthData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 0)
    @JvmField
    val auth: ByteString? = null,
    tokens: List<ByteString> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2)
    @JvmField
    val signature: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItAuthData, ItAuthData.Builder>(ADAPTER, unknownFields) {
    /**
     * Unlike the other fields, `tokens` is declared in the body so the constructor argument passes
     * through `immutableCopyOf` before it is stored. Because tag 2 is repeated, the list may hold
     * any number of entries, including none.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REPEATED, schemaIndex = 1)
    @JvmField
    val tokens: List<ByteString> = immutableCopyOf("tokens", tokens)

    /**
     * Every field and the unknown fields are carried over, so calling `build()` on an unchanged
     * builder yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.auth = auth
        builder.tokens = tokens
        builder.signature = signature
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItAuthData) return false
        // Unknown fields take part in the comparison, so two messages that differ only in
        // unrecognized data are not equal.
        return unknownFields == other.unknownFields
                && auth == other.auth
                && tokens == other.tokens
                && signature == other.signature
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited `hashCode` field, with 0 meaning "not yet
        // computed". A hash that happens to be 0 is therefore recomputed on each call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (auth?.hashCode() ?: 0)
        result = result * 37 + tokens.hashCode()
        result = result * 37 + (signature?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are skipped. With only `signature` set, the output is
        // `ItAuthData{signature=...}`; with nothing set, it is `ItAuthData{}`.
        if (auth != null) result += """auth=$auth"""
        if (tokens.isNotEmpty()) result += """tokens=${tokens}"""
        if (signature != null) result += """signature=$signature"""
        return result.joinToString(prefix = "ItAuthData{", separator = ", ", postfix = "}")
    }

    fun copy(
        auth: ByteString? = this.auth,
        tokens: List<ByteString> = this.tokens,
        signature: ByteString? = this.signature,
        unknownFields: ByteString = this.unknownFields
    ): ItAuthData = ItAuthData(auth, tokens, signature, unknownFields)

    class Builder : Message.Builder<ItAuthData, Builder>() {
        @JvmField
        var auth: ByteString? = null

        @JvmField
        var tokens: List<ByteString> = emptyList()

        @JvmField
        var signature: ByteString? = null

        fun auth(auth: ByteString?) = apply { this.auth = auth }

        // Null elements are rejected here, but assigning the `tokens` field directly skips this
        // check.
        fun tokens(tokens: List<ByteString>) = apply {
            checkElementsNotNull(tokens)
            this.tokens = tokens
        }

        fun signature(signature: ByteString?) = apply { this.signature = signature }

        override fun build(): ItAuthData = ItAuthData(
            auth = auth,
            tokens = tokens,
            signature = signature,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItAuthData> = object : ProtoAdapter<ItAuthData>(
            FieldEncoding.LENGTH_DELIMITED,
            ItAuthData::class,
            "type.googleapis.com/ItAuthData",
            Syntax.PROTO_2,
            null,
            "auth.proto"
        ) {
            // Must agree byte for byte with both `encode` overloads. A null `auth` or `signature`
            // is treated as absent, and an empty `tokens` list writes no entries.
            override fun encodedSize(value: ItAuthData): Int = value.unknownFields.size +
                    ProtoAdapter.BYTES.encodedSizeWithTag(1, value.auth) +
                    ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(2, value.tokens) +
                    ProtoAdapter.BYTES.encodedSizeWithTag(3, value.signature)

            override fun encode(writer: ProtoWriter, value: ItAuthData) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.auth)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.tokens)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer prepends each write, so writing unknown fields first and the tags
            // in descending order produces the same byte order as the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: ItAuthData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 2, value.tokens)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.auth)
            }

            override fun decode(reader: ProtoReader): ItAuthData {
                var auth: ByteString? = null
                val tokens = mutableListOf<ByteString>()
                var signature: ByteString? = null
                // `forEachTag` returns the bytes of every tag that went to `readUnknownField`. If
                // tag 1 or 3 appears more than once, the last value wins, while each occurrence of
                // tag 2 appends another token.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> auth = ProtoAdapter.BYTES.decode(reader)
                        2 -> tokens.add(ProtoAdapter.BYTES.decode(reader))
                        3 -> signature = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItAuthData(
                    auth = auth,
                    tokens = tokens,
                    signature = signature,
                    unknownFields = unknownFields
                )
            }

            // All three known fields are kept as they are; only the unknown fields are dropped.
            override fun redact(value: ItAuthData): ItAuthData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the given block on a fresh builder, so `build { auth = x }` yields a message with
         * only `auth` set.
         */
        fun build(body: Builder.() -> Unit): ItAuthData = Builder().apply(body).build()
    }
}

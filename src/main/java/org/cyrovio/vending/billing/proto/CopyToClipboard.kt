/*
 * Defines an immutable protobuf message carrying one optional string, text, at tag 1, together
 * with its Builder and a ProtoAdapter that sizes, encodes, decodes and redacts it. Tags other than
 * 1 met during decode are kept as raw bytes, written back out after text, and included in equality
 * and hashing.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax

/**
 * When this is built by decode, unknownFields holds the bytes of any tags other than 1.
 */
class CopyToClipboard(text: String? = null, unknownFields: okio.ByteString = okio.ByteString.EMPTY): com.squareup.wire.Message<CopyToClipboard, CopyToClipboard.Builder>(ADAPTER, unknownFields){
    @field:com.squareup.wire.WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val text: String? = text
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.text = text
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CopyToClipboard) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Same caching scheme as the other messages: 0 means not yet computed, and a null text adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * The text goes through Wire's sanitize before being embedded; a null text gives
     * CopyToClipboard{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=${com.squareup.wire.internal.sanitize(text)}"""
        return result.joinToString(prefix = "CopyToClipboard{", separator = ", ", postfix = "}")
    }

    /**
     * Leaving unknownFields out keeps the retained bytes from this message.
     */
    fun copy(text: String? = this.text, unknownFields: okio.ByteString = this.unknownFields): CopyToClipboard =
        CopyToClipboard(text, unknownFields)

    class Builder: com.squareup.wire.Message.Builder<CopyToClipboard, Builder>() {
        @JvmField
        var text: String? = null
        fun text(text: String?): CopyToClipboard.Builder {
            this.text = text
            return this
        }

        override fun build(): CopyToClipboard {
            return CopyToClipboard(text, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<CopyToClipboard> =
            object : com.squareup.wire.ProtoAdapter<CopyToClipboard>(
                FieldEncoding.LENGTH_DELIMITED,
                CopyToClipboard::class,
                "type.googleapis.com/CopyToClipboard",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Example: text "hi" costs one tag byte, one length byte and two UTF-8 bytes, 4 in
                // all, plus the unknown bytes; a null text adds nothing.
                override fun encodedSize(`value`: CopyToClipboard): Int {
                    var size = value.unknownFields.size
                    size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    return size
                }

                // Text is written before the unknown bytes, so retained tags follow tag 1 in the
                // output.
                override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: CopyToClipboard) {
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes go first because the reverse writer places earlier writes later in
                // the output.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: CopyToClipboard) {
                    writer.writeBytes(value.unknownFields)
                    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                // A repeated tag 1 overwrites text, so the last occurrence wins; every other tag
                // is kept as unknown bytes.
                override fun decode(reader: com.squareup.wire.ProtoReader): CopyToClipboard {
                    var text: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> text = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CopyToClipboard(
                        text = text,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are cleared; text carries no redacted flag in its
                // annotation, so it is kept as is.
                override fun redact(`value`: CopyToClipboard): CopyToClipboard = value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
            }
        private const val serialVersionUID: Long = 0

        /**
         * Applies body to a fresh Builder, for example build { text("abc") }, then builds it.
         */
        fun build(body: Builder.() -> Unit): CopyToClipboard {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

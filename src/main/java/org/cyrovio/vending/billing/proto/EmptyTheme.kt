/*
 * Represents a proto2 message that declares no fields, so every tag found while decoding lands in
 * unknownFields and is written back unchanged on encode. Equality, hashing, size and both encoders
 * depend on those raw bytes alone. toString prints EmptyTheme{} whatever the bytes hold.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import java.io.IOException

class EmptyTheme(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyTheme, EmptyTheme.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also {
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyTheme) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed on each call from the unknown bytes rather than cached, which matches equals, since
     * that also compares only those bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = buildList<String> {
    }.joinToString(prefix = "EmptyTheme{", separator = ", ", postfix = "}")

    fun copy(
        unknownFields: ByteString = this.unknownFields
    ): EmptyTheme = EmptyTheme(unknownFields)

    class Builder : Message.Builder<EmptyTheme, Builder>() {
        override fun build(): EmptyTheme = EmptyTheme(buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyTheme> = object : ProtoAdapter<EmptyTheme>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyTheme::class,
            "type.googleapis.com/EmptyTheme",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // With no declared fields, the encoded size is just the length of the preserved bytes,
            // so an empty instance encodes to 0 bytes.
            override fun encodedSize(value: EmptyTheme): Int {
                var size = value.unknownFields.size
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EmptyTheme) {
                writer.writeBytes(value.unknownFields)
            }

            // Needs only one write, so there is no field order to reverse here.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: EmptyTheme) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EmptyTheme {
                // The when has only an else branch, so every tag is read as unknown and kept.
                // Decoding DynamicSku bytes here would keep all three strings as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyTheme(
                    unknownFields = unknownFields
                )
            }

            // Dropping the unknown bytes leaves nothing, so redaction always yields an instance
            // equal to EmptyTheme().
            override fun redact(value: EmptyTheme): EmptyTheme = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): EmptyTheme = Builder().apply(body).build()
    }
}

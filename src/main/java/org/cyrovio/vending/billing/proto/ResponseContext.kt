/*
 * Defines a protobuf message with no declared fields, so every field read from the wire is held
 * only as raw unknown bytes. ADAPTER passes each tag to readUnknownField when decoding and writes
 * the stored bytes back unchanged when encoding, so a decode followed by an encode keeps the
 * fields that were read. Builder and newBuilder carry only those bytes.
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

class ResponseContext(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResponseContext, ResponseContext.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseContext) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed afresh on every call rather than cached, and it depends only on the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Nothing is ever added to the list, so this always returns ResponseContext{} and never
        // shows the unknown bytes.
        return result.joinToString(prefix = "ResponseContext{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): ResponseContext =
        ResponseContext(unknownFields)

    class Builder : Message.Builder<ResponseContext, Builder>() {
        override fun build(): ResponseContext = ResponseContext(
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResponseContext> = object : ProtoAdapter<ResponseContext>(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseContext::class,
            "type.googleapis.com/ResponseContext",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ResponseContext): Int {
                // The size is exactly the number of stored unknown bytes, so 12 bytes read in
                // produce 12 bytes out.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseContext) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ResponseContext) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ResponseContext {
                // Every tag goes to readUnknownField, and forEachTag returns the collected bytes
                // once the message ends.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ResponseContext(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an empty message, because the unknown bytes are its only content.
            override fun redact(value: ResponseContext): ResponseContext = value.copy(
                unknownFields = ByteString.EMPTY
            )

        }

        inline fun build(body: Builder.() -> Unit): ResponseContext = Builder().apply(body).build()
    }
}

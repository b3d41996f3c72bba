/*
 * Models a proto2 message with one repeated string field, tokenization (tag 1), and keeps any
 * unrecognized wire fields as raw bytes. Decoding appends each tag-1 occurrence to a list in wire
 * order, and the constructor stores that list through immutableCopyOf. Encoding emits each element
 * as its own tag-1 entry, then the unknown bytes. newBuilder and build carry the list and unknown
 * bytes back and forth.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SecureDataHeader(
    tokenization: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecureDataHeader, SecureDataHeader.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Strings cannot be packed, so each element is written as a separate tag-1 entry, and an empty
     * list writes nothing.
     */
    @JvmField
    val tokenization: List<String> = immutableCopyOf("tokenization", tokenization)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder gets the message's list by assignment, so the null check in the
        // tokenization() setter is not run here.
        builder.tokenization = tokenization
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecureDataHeader) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so ["a","b"] and ["b","a"] make different headers.
        if (tokenization != other.tokenization) return false
        return true
    }

    override fun hashCode(): Int {
        // As in SecureDataEntry, 0 marks the cached hash as not yet computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tokenization.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a header with no tokens prints as SecureDataHeader{}.
        if (tokenization.isNotEmpty()) result += """tokenization=${sanitize(tokenization)}"""
        return result.joinToString(
            prefix = "SecureDataHeader{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        tokenization: List<String> = this.tokenization,
        unknownFields: ByteString = this.unknownFields,
    ): SecureDataHeader = SecureDataHeader(tokenization, unknownFields)

    class Builder : Message.Builder<SecureDataHeader, Builder>() {
        @JvmField
        var tokenization: List<String> = emptyList()

        fun tokenization(tokenization: List<String>): Builder {
            // Rejects a list that contains a null element before storing it.
            checkElementsNotNull(tokenization)
            this.tokenization = tokenization
            return this
        }

        override fun build(): SecureDataHeader = SecureDataHeader(
            tokenization = tokenization,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureDataHeader> = object : ProtoAdapter<SecureDataHeader>(
            FieldEncoding.LENGTH_DELIMITED,
            SecureDataHeader::class,
            "type.googleapis.com/SecureDataHeader",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SecureDataHeader): Int {
                var size = value.unknownFields.size
                // Each element costs a one-byte key (1<<3|2 = 10), a length varint and the UTF-8
                // bytes. For example, ["ab"] adds 1+1+2 = 4 bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.tokenization)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecureDataHeader) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.tokenization)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SecureDataHeader) {
                writer.writeBytes(value.unknownFields)
                // The unknown bytes are written first because the reverse writer builds from the
                // end. This keeps them after the tokens in the output.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.tokenization)
            }

            override fun decode(reader: ProtoReader): SecureDataHeader {
                val tokenization = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every occurrence is appended, so duplicate strings are kept in their
                        // wire order rather than overwriting one another.
                        1 -> tokenization.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecureDataHeader(
                    tokenization = tokenization,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps every token and strips only the unknown fields.
            override fun redact(value: SecureDataHeader): SecureDataHeader = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * For example, SecureDataHeader.build { tokenization = listOf("x") } gives a header with
         * one token.
         */
        inline fun build(body: Builder.() -> Unit) = Builder()
            .apply(body)
            .build()
    }
}

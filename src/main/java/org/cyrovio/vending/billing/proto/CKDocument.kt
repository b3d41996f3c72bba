/*
 * Holds an immutable proto2 message with an optional nested DocId, two strings that share the
 * oneof SkuOfferIdToken, and an optional int, and converts it to and from the protobuf wire
 * format. Decoding goes through the companion ADAPTER: it reads each tag into a local and then
 * calls the constructor, which rejects a set oneof pair. Builder is the mutable staging form, and
 * newBuilder and copy both pass back through the constructor. Bytes under unrecognized tags are
 * kept in unknownFields, so re-encoding writes them out again.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null property means the field is absent, and the encoders write nothing for it. Declaration
 * order differs from tag order: unknown3 has tag 3 but is declared after token14, which has tag 4.
 */
class CKDocument(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.DocId#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val docId: DocId? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "SkuOfferIdToken",
        schemaIndex = 1
    )
    @JvmField
    val token3: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "SkuOfferIdToken",
        schemaIndex = 2
    )
    @JvmField
    val token14: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3
    )
    @JvmField
    val unknown3: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CKDocument, CKDocument.Builder>(ADAPTER, unknownFields) {

    /**
     * Every creation path ends here, including decode, Builder.build and copy. Wire input that
     * carries both tag 2 and tag 4 therefore makes decode throw IllegalArgumentException.
     */
    init {
        // token3 and token14 belong to the same oneof
        require(countNonNull(token3, token14) <= 1) {
            "At most one of token3, token14 may be non-null"
        }
    }

    /**
     * Copies the fields straight across, so the oneof setters' clearing logic is not applied here.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.docId = docId
        builder.token3 = token3
        builder.token14 = token14
        builder.unknown3 = unknown3
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields but
     * different unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CKDocument) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (docId != other.docId) {
            return false
        }
        if (token3 != other.token3) {
            return false
        }
        if (token14 != other.token14) {
            return false
        }
        if (unknown3 != other.unknown3) {
            return false
        }
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not computed yet". A hash
     * that truly comes out as 0 is therefore recomputed on every call. An unknown3 of 5 adds 5 in
     * the last fold step.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + (docId?.hashCode() ?: 0)
            hash = hash * 37 + (token3?.hashCode() ?: 0)
            hash = hash * 37 + (token14?.hashCode() ?: 0)
            hash = hash * 37 + (unknown3 ?: 0)
            hashCode = hash
        }
        return hash
    }

    /**
     * Only non-null fields are listed, so an empty message prints "CKDocument{}". The strings are
     * passed through sanitize before they are shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (docId != null) {
            result += """docId=$docId"""
        }
        if (token3 != null) {
            result += """token3=${sanitize(token3)}"""
        }
        if (token14 != null) {
            result += """token14=${sanitize(token14)}"""
        }
        if (unknown3 != null) {
            result += """unknown3=$unknown3"""
        }
        return result.joinToString(prefix = "CKDocument{", separator = ", ", postfix = "}")
    }

    fun copy(
        docId: DocId? = this.docId,
        token3: String? = this.token3,
        token14: String? = this.token14,
        unknown3: Int? = this.unknown3,
        unknownFields: ByteString = this.unknownFields,
    ): CKDocument = CKDocument(docId, token3, token14, unknown3, unknownFields)

    class Builder : Message.Builder<CKDocument, Builder>() {
        @JvmField
        var docId: DocId? = null

        @JvmField
        var token3: String? = null

        @JvmField
        var token14: String? = null

        @JvmField
        var unknown3: Int? = null

        fun docId(docId: DocId?): Builder {
            this.docId = docId
            return this
        }

        fun unknown3(unknown3: Int?): Builder {
            this.unknown3 = unknown3
            return this
        }

        /**
         * At most one of token3, token14 may be non-null
         */
        fun token3(token3: String?): Builder {
            // The other oneof member is cleared first. For example, token14("a").token3("b")
            // leaves token3 = "b" and token14 = null. Assigning both public fields directly skips
            // this, and build() then throws.
            this.token14 = null
            this.token3 = token3
            return this
        }

        /**
         * At most one of token3, token14 may be non-null
         */
        fun token14(token14: String?): Builder {
            this.token3 = null
            this.token14 = token14
            return this
        }

        override fun build(): CKDocument =
            CKDocument(docId, token3, token14, unknown3, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CKDocument> = object : ProtoAdapter<CKDocument>(
            FieldEncoding.LENGTH_DELIMITED,
            CKDocument::class,
            "type.googleapis.com/CKDocument",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Absent fields add 0. This total must match the bytes that encode writes.
            override fun encodedSize(value: CKDocument): Int {
                var size = value.unknownFields.size
                size += DocId.ADAPTER.encodedSizeWithTag(1, value.docId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token3)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.token14)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.unknown3)
                return size
            }

            // Fields go out in the order 1, 3, 2, 4, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, value: CKDocument) {
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknown3)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token3)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token14)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the back, so the calls are made in reverse. The
            // output is the same as the forward encoder's: 1, 3, 2, 4, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: CKDocument) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token14)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token3)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknown3)
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
            }

            // If a tag repeats, the last value wins. Any other tag is read by readUnknownField and
            // collected into the ByteString that forEachTag returns.
            override fun decode(reader: ProtoReader): CKDocument {
                var docId: DocId? = null
                var token3: String? = null
                var token14: String? = null
                var unknown3: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> docId = DocId.ADAPTER.decode(reader)
                        2 -> token3 = ProtoAdapter.STRING.decode(reader)
                        4 -> token14 = ProtoAdapter.STRING.decode(reader)
                        3 -> unknown3 = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CKDocument(
                    docId = docId,
                    token3 = token3,
                    token14 = token14,
                    unknown3 = unknown3,
                    unknownFields = unknownFields
                )
            }

            // Only the nested DocId is redacted and the unknown bytes are dropped. token3, token14
            // and unknown3 are kept as they are.
            override fun redact(value: CKDocument): CKDocument = value.copy(
                docId = value.docId?.let(DocId.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder and then builds it, so the oneof check applies here as
         * well.
         */
        inline fun build(body: CKDocument.Builder.() -> Unit): CKDocument = Builder().apply(body)
            .build()
    }
}

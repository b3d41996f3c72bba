/*
 * Models one proto2 message that carries a nested DocId at tag 1 and two strings at tags 2 and 3.
 * It also keeps every tag it does not recognise as raw bytes, so those tags survive a decode
 * followed by a re-encode. Values are fixed at construction, and callers change them through copy,
 * or through newBuilder followed by build. The companion ADAPTER does all the wire work: decode
 * gathers the known tags into locals and hands them to the constructor, and encodedSize and the
 * two encode methods measure or write the same three fields. redact drops the unknown bytes and
 * passes the nested field to that field's own adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field means the tag was absent: encodedSizeWithTag counts zero for it and encodeWithTag
 * writes nothing, so absence round-trips as absence rather than as an empty value.
 */
class SkuItem (
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.DocId#ADAPTER",
        schemaIndex = 0,
    )
    val docId: DocId? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val unknown2: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SkuItem, SkuItem.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies all three fields and the unknown bytes into a fresh Builder, so calling build on it
     * straight away gives a message equal to this one.
     */
    override fun newBuilder() = Builder().also { builder ->
        builder.docId = docId
        builder.unknown2 = unknown2
        builder.token = token
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuItem) return false
        // Unknown bytes take part in equality, so two messages with matching known fields but
        // decoded from inputs with different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (docId != other.docId) return false
        if (unknown2 != other.unknown2) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            // Folds the parts as ((u*37 + d)*37 + n)*37 + t with Int overflow wrapping, where u,
            // d, n and t are the hashes of the unknown bytes, docId, unknown2 and token, and a
            // null field counts 0. If the sum happens to be 0, it is recomputed on every call.
            result = unknownFields.hashCode() * 37
            result = (result + (docId?.hashCode() ?: 0)) * 37
            result = (result + (unknown2?.hashCode() ?: 0)) * 37
            result = (result + (token?.hashCode() ?: 0))
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so an item holding just token "x" prints SkuItem{token=x};
        // the nested docId prints through its own toString.
        if (docId != null) result += "docId=$docId"
        if (unknown2 != null) result += "unknown2=${sanitize(unknown2)}"
        if (token != null) result += "token=${sanitize(token)}"
        return result.joinToString(prefix = "SkuItem{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(token = "t") keeps docId, unknown2 and
     * the unknown bytes and replaces only token.
     */
    fun copy(
        docId: DocId? = this.docId,
        unknown2: String? = this.unknown2,
        token: String? = this.token,
        unknownFields: ByteString = this.unknownFields,
    ): SkuItem = SkuItem(docId, unknown2, token, unknownFields)

    class Builder : Message.Builder<SkuItem, Builder>() {
        @JvmField
        var docId: DocId? = null

        @JvmField
        var unknown2: String? = null

        @JvmField
        var token: String? = null

        fun docId(docId: DocId?) = apply {
            this.docId = docId
        }

        fun unknown2(unknown2: String?) = apply {
            this.unknown2 = unknown2
        }

        fun token(token: String?) = apply {
            this.token = token
        }

        // buildUnknownFields supplies the unknown bytes added to this builder, for example by
        // newBuilder, as the new message's unknown fields.
        override fun build(): SkuItem = SkuItem(
            docId = docId,
            unknown2 = unknown2,
            token = token,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuItem> = object : ProtoAdapter<SkuItem>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuItem::class,
            "type.googleapis.com/SkuItem",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Must equal what encode writes: the unknown bytes plus each present field with its
            // tag. A token of "ab" adds 4 bytes: one tag byte (3<<3|2 = 26), one length byte and
            // two data bytes.
            override fun encodedSize(value: SkuItem): Int {
                var size = value.unknownFields.size
                size += DocId.ADAPTER.encodedSizeWithTag(1, value.docId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuItem) {
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in reverse tag order;
            // the finished bytes then read tag 1, 2, 3 and then the unknown bytes, the same layout
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SkuItem) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                DocId.ADAPTER.encodeWithTag(writer, 1, value.docId)
            }

            override fun decode(reader: ProtoReader): SkuItem {
                var docId: DocId? = null
                var unknown2: String? = null
                var token: String? = null
                // forEachTag runs the block once per tag read and returns the bytes captured by
                // readUnknownField. A tag seen twice overwrites the earlier value, so a second
                // docId replaces the first rather than merging with it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> docId = DocId.ADAPTER.decode(reader)
                        2 -> unknown2 = ProtoAdapter.STRING.decode(reader)
                        3 -> token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuItem(
                    docId = docId,
                    unknown2 = unknown2,
                    token = token,
                    unknownFields = unknownFields
                )
            }

            // Both strings are kept as they are; only docId goes through its adapter's redact, and
            // the unknown bytes are dropped, so a redacted item carries only known fields.
            override fun redact(value: SkuItem): SkuItem = value.copy(
                docId = value.docId?.let(DocId.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id used when the message is Java-serialized.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write SkuItem.build { token = "t" }, setting Builder fields inside the
         * block before build runs.
         */
        fun build(body: Builder.() -> Unit): SkuItem = Builder().apply(body).build()
    }
}

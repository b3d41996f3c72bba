/*
 * Holds one proto2 record and turns it to and from protobuf bytes through the Wire library; the
 * record has an optional nested MetadataContent at tag 1, an optional Timestamp at tag 3 and an
 * optional 32-bit integer at tag 4. The companion ADAPTER does all byte work. Its decode reads
 * tags into locals and then builds the item, while encodedSize and both encode methods walk the
 * same fields by tag. Any tag it does not know, such as 2, is kept as raw bytes in unknownFields
 * and written back out. Builder and copy give changed versions without touching the original.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MetadataItem(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.MetadataContent#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val content: MetadataContent? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.semanticlocationhistory.Timestamp#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val timestamp: Timestamp? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val unknown_field_4: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MetadataItem, MetadataItem.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.content = content
        builder.timestamp = timestamp
        builder.unknown_field_4 = unknown_field_4
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown field bytes count toward equality, so two items with equal known fields but
     * different extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetadataItem) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (timestamp != other.timestamp) return false
        if (unknown_field_4 != other.unknown_field_4) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; fields
     * fold in as ((u*37+c)*37+t)*37+f, with a null field adding 0, and a message whose real hash
     * is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (content?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (unknown_field_4?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        if (content != null) add("content=$content")
        if (timestamp != null) add("timestamp=$timestamp")
        if (unknown_field_4 != null) add("unknown_field_4=$unknown_field_4")
    }.joinToString(prefix = "MetadataItem{", separator = ", ", postfix = "}")

    /**
     * Every argument defaults to this instance's value, so copy(timestamp = t) keeps the other
     * fields and the unknown bytes.
     */
    fun copy(
        content: MetadataContent? = this.content,
        timestamp: Timestamp? = this.timestamp,
        unknown_field_4: Int? = this.unknown_field_4,
        unknownFields: ByteString = this.unknownFields
    ): MetadataItem = MetadataItem(content, timestamp, unknown_field_4, unknownFields)

    class Builder : Message.Builder<MetadataItem, Builder>() {
        @JvmField
        var content: MetadataContent? = null

        @JvmField
        var timestamp: Timestamp? = null

        @JvmField
        var unknown_field_4: Int? = null

        fun content(content: MetadataContent?) = apply { this.content = content }

        fun timestamp(timestamp: Timestamp?) = apply { this.timestamp = timestamp }

        fun unknown_field_4(unknown_field_4: Int?) = apply { this.unknown_field_4 = unknown_field_4 }

        // buildUnknownFields returns bytes added through newBuilder, so passing an item through a
        // builder keeps its unknown tags.
        override fun build(): MetadataItem =
            MetadataItem(content, timestamp, unknown_field_4, buildUnknownFields())
    }

    companion object {
        @JvmField
        @Suppress("Unchecked_Cast")
        val ADAPTER: ProtoAdapter<MetadataItem> = object : ProtoAdapter<MetadataItem>(
            FieldEncoding.LENGTH_DELIMITED,
            MetadataItem::class,
            "type.googleapis.com/semanticlocationhistory.MetadataItem",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // Null fields add 0 bytes; unknown_field_4 = 5 costs one key byte plus one value byte,
            // 2 in total, while a negative int32 is sign-extended to a 10-byte varint, 11 with its
            // key.
            override fun encodedSize(`value`: MetadataItem): Int {
                var size = value.unknownFields.size
                size += MetadataContent.ADAPTER.encodedSizeWithTag(1, value.content)
                size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.unknown_field_4)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MetadataItem) {
                MetadataContent.ADAPTER.encodeWithTag(writer, 1, value.content)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknown_field_4)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the back, so the unknown bytes come first and then
            // tags 4, 3 and 1, giving the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: MetadataItem) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknown_field_4)
                Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
                MetadataContent.ADAPTER.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): MetadataItem {
                var `content`: MetadataContent? = null
                var `timestamp`: Timestamp? = null
                var `unknown_field_4`: Int? = null
                // The token must be handed back to endMessageAndGetUnknownFields, which ends
                // reading at this message and returns the unknown bytes gathered meanwhile.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If a tag repeats, the later value replaces the earlier one instead of
                        // being merged.
                        1 -> `content` = MetadataContent.ADAPTER.decode(reader)
                        3 -> `timestamp` = Timestamp.ADAPTER.decode(reader)
                        4 -> `unknown_field_4` = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MetadataItem(
                    content = `content`,
                    timestamp = `timestamp`,
                    unknown_field_4 = `unknown_field_4`,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Nested content and timestamp are redacted by their own adapters and unknown bytes
            // are dropped, but unknown_field_4 stays as it was.
            override fun redact(`value`: MetadataItem): MetadataItem = value.copy(
                content = value.content?.let(MetadataContent.ADAPTER::redact),
                timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers write MetadataItem.build { timestamp = t } to configure a fresh Builder and
         * get the built item.
         */
        inline fun build(body: MetadataItem.Builder.() -> Unit) = Builder().apply(body).build()
    }
}

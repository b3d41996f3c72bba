/*
 * Stores a list of string document ids as a proto2 message with one repeated field at tag 1, and
 * converts it to and from the protobuf wire format through the Wire library. Bytes for tags the
 * adapter does not recognise are kept in unknownFields, written back after the ids, and count in
 * equality and hashing. Instances are immutable: changes go through copy, newBuilder or the
 * companion build function, while ADAPTER does all sizing, encoding, decoding and redaction.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SkuSerializedDocIds(
    docIds: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuSerializedDocIds, SkuSerializedDocIds.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The constructor argument goes through immutableCopyOf, so the message holds a read-only list
     * of its own and later changes to the caller's list do not show here.
     */
    @JvmField
    val docIds: List<String> = immutableCopyOf("docIds", docIds)

    /**
     * The builder gets the same read-only list and the unknown bytes, so building it unchanged
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.docIds = docIds
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuSerializedDocIds) return false
        if (unknownFields != other.unknownFields) return false
        if (docIds != other.docIds) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + docIds.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty id list is left out, so a message with no ids prints as SkuSerializedDocIds{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (docIds.isNotEmpty()) result += "docIds=${sanitize(docIds)}"
        return result.joinToString(prefix = "SkuSerializedDocIds{", separator = ", ", postfix = "}")
    }

    fun copy(
        docIds: List<String> = this.docIds,
        unknownFields: ByteString = this.unknownFields
    ): SkuSerializedDocIds = SkuSerializedDocIds(docIds, unknownFields)

    class Builder : Message.Builder<SkuSerializedDocIds, Builder>() {
        @JvmField
        var docIds: List<String> = emptyList()

        override fun build(): SkuSerializedDocIds = SkuSerializedDocIds(
            docIds = docIds,
            unknownFields = buildUnknownFields()
        )

        // Rejects a list holding null elements; assigning the docIds field directly skips this
        // check.
        fun docIds(docIds: List<String>): Builder {
            checkElementsNotNull(docIds)
            this.docIds = docIds
            return this
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuSerializedDocIds> = object : ProtoAdapter<SkuSerializedDocIds>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuSerializedDocIds::class,
            "type.googleapis.com/SkuSerializedDocIds",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Each id adds a one-byte key, a length varint and its UTF-8 bytes, so ids ["ab"] with
            // no unknown bytes give 1 + 1 + 2 = 4.
            override fun encodedSize(value: SkuSerializedDocIds): Int {
                var size = value.unknownFields.size
                size += STRING.asRepeated().encodedSizeWithTag(1, value.docIds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuSerializedDocIds) {
                STRING.asRepeated().encodeWithTag(writer, 1, value.docIds)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order
            // to the forward encode and both yield the ids followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SkuSerializedDocIds) {
                writer.writeBytes(value.unknownFields)
                STRING.asRepeated().encodeWithTag(writer, 1, value.docIds)
            }

            override fun decode(reader: ProtoReader): SkuSerializedDocIds {
                var docIds: MutableList<String>? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField gathered for every tag other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 appends one id in wire order, so duplicate ids are kept; the
                        // list is created only when the first id arrives.
                        1 -> if (docIds == null) {
                            docIds = mutableListOf()
                            docIds!!.add(STRING.decode(reader))
                        } else {
                            docIds!!.add(STRING.decode(reader))
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // Input without tag 1 yields an empty list, never null.
                return SkuSerializedDocIds(
                    docIds = docIds?.toList() ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so only the unknown bytes are dropped and the ids
            // stay.
            override fun redact(value: SkuSerializedDocIds): SkuSerializedDocIds =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): SkuSerializedDocIds {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds one proto2 message and converts it to and from wire bytes through ADAPTER. The message has
 * two optional int32 values, a packed int32 list, a repeated MetadataEntry list and a "data" oneof
 * that holds either a MetadataItem or a MetadataItems. Instances are immutable: the constructor
 * stores copies of both lists and rejects having both oneof members set. Builder holds mutable
 * fields, and its item and items setters clear each other before build() calls that same
 * constructor. ADAPTER.decode gathers tags into locals and constructs once, so parsed input passes
 * the same check, while unrecognized tags survive as unknownFields bytes until redact drops them.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * unknown_field_2 and entries are plain constructor parameters, not properties, so the class body
 * can declare properties of the same names that hold copies made by immutableCopyOf.
 */
class SegmentMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    val unknown_field_1: Int? = null,
    unknown_field_2: List<Int> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    val unknown_field_4: Int? = null,
    entries: List<MetadataEntry> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.semanticlocationhistory.MetadataItem#ADAPTER",
        oneofName = "data",
        schemaIndex = 4,
    )
    val item: MetadataItem? = null,
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.gms.semanticlocationhistory.MetadataItems#ADAPTER",
        oneofName = "data",
        schemaIndex = 5,
    )
    val items: MetadataItems? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegmentMetadata, SegmentMetadata.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * Packed int32 list under tag 2. When it is empty, toString leaves it out and the decoder
     * passes an empty list.
     */
    val unknown_field_2: List<Int> = immutableCopyOf("unknown_field_2", unknown_field_2)

    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.semanticlocationhistory.MetadataEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    /**
     * Repeated under tag 5, so each element is a separate field on the wire, and decode keeps the
     * order in which they arrived.
     */
    val entries: List<MetadataEntry> = immutableCopyOf("entries", entries)

    init {
        // item and items share the "data" oneof, so this throws IllegalArgumentException when both
        // are non-null. It runs for every construction path: the constructor, copy, Builder.build
        // and ADAPTER.decode.
        require(countNonNull(item, items) <= 1) {
            "At most one of item, items may be non-null"
        }
    }

    /**
     * Moves every field and the unknown bytes into a fresh Builder, so newBuilder().build() gives
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown_field_1 = unknown_field_1
        builder.unknown_field_2 = unknown_field_2
        builder.unknown_field_4 = unknown_field_4
        builder.entries = entries
        builder.item = item
        builder.items = items
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares the unknown bytes first, then each field in turn. Lists compare element by element,
     * so two messages decoded from the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SegmentMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown_field_1 != other.unknown_field_1) return false
        if (unknown_field_2 != other.unknown_field_2) return false
        if (unknown_field_4 != other.unknown_field_4) return false
        if (entries != other.entries) return false
        if (item != other.item) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose real hash is 0 is therefore recomputed on each call, and null fields contribute 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknown_field_1.hashCode()
            result = result * 37 + unknown_field_2.hashCode()
            result = result * 37 + unknown_field_4.hashCode()
            result = result * 37 + entries.hashCode()
            result = result * 37 + item.hashCode()
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set or non-empty. For example, a message with only
     * unknown_field_1 = 5 prints as SegmentMetadata{unknown_field_1=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (unknown_field_1 != null) result += """unknown_field_1=$unknown_field_1"""
        if (unknown_field_2.isNotEmpty()) result += """unknown_field_2=$unknown_field_2"""
        if (unknown_field_4 != null) result += """unknown_field_4=$unknown_field_4"""
        if (entries.isNotEmpty()) result += """entries=$entries"""
        if (item != null) result += """item=$item"""
        if (items != null) result += """items=$items"""
        return result.joinToString(prefix = "SegmentMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so the oneof check still applies. Calling copy(items = x) on a
     * message whose item is set throws unless item = null is passed too.
     */
    fun copy(
        unknown_field_1: Int? = this.unknown_field_1,
        unknown_field_2: List<Int> = this.unknown_field_2,
        unknown_field_4: Int? = this.unknown_field_4,
        entries: List<MetadataEntry> = this.entries,
        item: MetadataItem? = this.item,
        items: MetadataItems? = this.items,
        unknownFields: ByteString = this.unknownFields,
    ): SegmentMetadata = SegmentMetadata(
        unknown_field_1 = unknown_field_1,
        unknown_field_2 = unknown_field_2,
        unknown_field_4 = unknown_field_4,
        entries = entries,
        item = item,
        items = items,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<SegmentMetadata, Builder>() {
        // These fields can be assigned directly, which bypasses the clearing done by item() and
        // items(). Assigning both oneof fields this way makes build() throw.
        @JvmField
        var unknown_field_1: Int? = null

        @JvmField
        var unknown_field_2: List<Int> = emptyList()

        @JvmField
        var unknown_field_4: Int? = null

        @JvmField
        var entries: List<MetadataEntry> = emptyList()

        @JvmField
        var item: MetadataItem? = null

        @JvmField
        var items: MetadataItems? = null

        /**
         * Sets the value of [unknown_field_1].
         * @return this [Builder]
         */
        fun unknown_field_1(unknown_field_1: Int?): Builder {
            this.unknown_field_1 = unknown_field_1
            return this
        }

        /**
         * Sets the value of [unknown_field_2].
         * @return this [Builder]
         */
        fun unknown_field_2(unknown_field_2: List<Int>): Builder {
            // Rejects null elements, which Java callers could pass despite the Kotlin type.
            checkElementsNotNull(unknown_field_2)
            this.unknown_field_2 = unknown_field_2
            return this
        }

        /**
         * Sets the value of [unknown_field_4].
         * @return this [Builder]
         */
        fun unknown_field_4(unknown_field_4: Int?): Builder {
            this.unknown_field_4 = unknown_field_4
            return this
        }

        /**
         * Sets the value of [entries].
         * @return this [Builder]
         */
        fun entries(entries: List<MetadataEntry>): Builder {
            checkElementsNotNull(entries)
            this.entries = entries
            return this
        }

        /**
         * Sets the value of [item].
         * @return this [Builder]
         */
        fun item(item: MetadataItem?): Builder {
            this.item = item
            // Clears the other oneof member so the builder never holds both. Passing null
            // therefore leaves neither set.
            this.items = null
            return this
        }

        /**
         * Sets the value of [items].
         * @return this [Builder]
         */
        fun items(items: MetadataItems?): Builder {
            this.items = items
            // Mirrors item(): it sets items and clears item.
            this.item = null
            return this
        }

        // Builds through the constructor, which copies the lists and enforces the oneof rule.
        override fun build(): SegmentMetadata = SegmentMetadata(
            unknown_field_1 = unknown_field_1,
            unknown_field_2 = unknown_field_2,
            unknown_field_4 = unknown_field_4,
            entries = entries,
            item = item,
            items = items,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SegmentMetadata> = object :
            ProtoAdapter<SegmentMetadata>(
                FieldEncoding.LENGTH_DELIMITED, 
                SegmentMetadata::class, 
                "type.googleapis.com/semanticlocationhistory.SegmentMetadata", 
                Syntax.PROTO_2, 
                null, 
                "segment.proto"
            ) {
            override fun encodedSize(value: SegmentMetadata): Int {
                // Adds the raw unknown bytes to each field's tagged size. Null or empty fields add
                // nothing, so this must stay in step with both encode methods.
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.unknown_field_1)
                size += INT32.asPacked().encodedSizeWithTag(2, value.unknown_field_2)
                size += INT32.encodedSizeWithTag(4, value.unknown_field_4)
                size += MetadataEntry.ADAPTER.asRepeated().encodedSizeWithTag(5, value.entries)
                size += MetadataItem.ADAPTER.encodedSizeWithTag(3, value.item)
                size += MetadataItems.ADAPTER.encodedSizeWithTag(6, value.items)
                return size
            }

            // Writes tags in the order 1, 2, 4, 5, 3, 6 and then appends the unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: SegmentMetadata) {
                INT32.encodeWithTag(writer, 1, value.unknown_field_1)
                INT32.asPacked().encodeWithTag(writer, 2, value.unknown_field_2)
                INT32.encodeWithTag(writer, 4, value.unknown_field_4)
                MetadataEntry.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.entries)
                MetadataItem.ADAPTER.encodeWithTag(writer, 3, value.item)
                MetadataItems.ADAPTER.encodeWithTag(writer, 6, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these calls run in exact
            // reverse of the forward encode. That produces the same byte order, with the unknown
            // bytes last.
            override fun encode(writer: ReverseProtoWriter, value: SegmentMetadata) {
                writer.writeBytes(value.unknownFields)
                MetadataItems.ADAPTER.encodeWithTag(writer, 6, value.items)
                MetadataItem.ADAPTER.encodeWithTag(writer, 3, value.item)
                MetadataEntry.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.entries)
                INT32.encodeWithTag(writer, 4, value.unknown_field_4)
                INT32.asPacked().encodeWithTag(writer, 2, value.unknown_field_2)
                INT32.encodeWithTag(writer, 1, value.unknown_field_1)
            }

            // Collects every field into locals, then calls the constructor once at the end.
            override fun decode(reader: ProtoReader): SegmentMetadata {
                var unknown_field_1: Int? = null
                var unknown_field_2: MutableList<Int>? = null
                var unknown_field_4: Int? = null
                val entries = mutableListOf<MetadataEntry>()
                var item: MetadataItem? = null
                var items: MetadataItems? = null
                // forEachTag loops over all tags in the input and returns the bytes of those sent
                // to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last value read wins.
                        1 -> unknown_field_1 = INT32.decode(reader)
                        // Each int32 takes at least one byte, so the byte length bounds the
                        // element count, and a 10-byte packed run reserves capacity for 10. The
                        // list is created on the first tag-2 field and reused afterwards, so later
                        // tag-2 fields append to it.
                        2 -> {
                            // Size the packed list by the minimum byte length of the field
                            val list = unknown_field_2 ?: ArrayList<Int>(
                                (reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            ).also { unknown_field_2 = it }
                            INT32.tryDecode(reader, list)
                        }
                        4 -> unknown_field_4 = INT32.decode(reader)
                        // Each tag-5 field adds one decoded entry.
                        5 -> entries.add(MetadataEntry.ADAPTER.decode(reader))
                        // A later tag 3 replaces an earlier one. If tags 3 and 6 both arrive, the
                        // constructor below throws.
                        3 -> item = MetadataItem.ADAPTER.decode(reader)
                        6 -> items = MetadataItems.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes an empty list when no tag-2 field was seen.
                return SegmentMetadata(
                    unknown_field_1 = unknown_field_1,
                    unknown_field_2 = unknown_field_2 ?: emptyList(),
                    unknown_field_4 = unknown_field_4,
                    entries = entries,
                    item = item,
                    items = items,
                    unknownFields = unknownFields
                )
            }

            // Keeps the int values and int list as they are, redacts the nested entries, item and
            // items through their own adapters, and discards the unknown bytes.
            override fun redact(value: SegmentMetadata): SegmentMetadata = value.copy(
                entries = value.entries.redactElements(MetadataEntry.ADAPTER),
                item = value.item?.let(MetadataItem.ADAPTER::redact),
                items = value.items?.let(MetadataItems.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies the block to a fresh Builder and builds. For example, build { unknown_field_1 =
         * 5 } gives a message with only that field set.
         */
        fun build(body: Builder.() -> Unit): SegmentMetadata = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}

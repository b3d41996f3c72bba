/*
 * Defines an immutable proto2 message for a location history segment and the Wire adapter that
 * serializes it. Callers create values through the constructor, copy, the mutable Builder or the
 * companion build block. The companion ADAPTER then sizes, encodes, decodes and redacts them,
 * handing each nested field to the adapter of its own type. Fields the adapter cannot map travel
 * as raw bytes in unknownFields, so decoding and then encoding keeps them; these include tag 5 and
 * enum numbers it does not recognize. equals and hashCode both walk the eleven declared fields
 * plus unknownFields, while toString covers only the eleven.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import okio.ByteString.Companion.EMPTY

/**
 * Every field is nullable and defaults to null, which stands for absent on the wire. Tags run 1 to
 * 4 and 6 to 12, and no field uses tag 5. The WireField annotations give each field's tag, its
 * adapter and its schema order. unknownFields holds the raw bytes of anything decode did not map
 * to a field.
 */
class LocationHistorySegmentProto(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.Timestamp#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val start_time: Timestamp? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.semanticlocationhistory.Timestamp#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val end_time: Timestamp? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.semanticlocationhistory.SegmentTypeUnion#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val segment_data: SegmentTypeUnion? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3
    )
    @JvmField
    val is_deleted: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    @JvmField
    val segment_id: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5
    )
    @JvmField
    val hierarchy_level: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6
    )
    @JvmField
    val finalization_state: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "org.cyrovio.gms.semanticlocationhistory.FinalizationStatus#ADAPTER",
        schemaIndex = 7
    )
    @JvmField
    val finalization_status: FinalizationStatus? = null,
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.gms.semanticlocationhistory.TimelineDisplayMode#ADAPTER",
        schemaIndex = 8
    )
    @JvmField
    val display_mode: TimelineDisplayMode? = null,
    @field:WireField(
        tag = 11,
        adapter = "org.cyrovio.gms.semanticlocationhistory.SegmentSource#ADAPTER",
        schemaIndex = 9
    )
    @JvmField
    val source: SegmentSource? = null,
    @field:WireField(
        tag = 12,
        adapter = "org.cyrovio.gms.semanticlocationhistory.SegmentMetadata#ADAPTER",
        schemaIndex = 10
    )
    @JvmField
    val metadata: SegmentMetadata? = null,
    unknownFields: ByteString = EMPTY
) : Message<LocationHistorySegmentProto, LocationHistorySegmentProto.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a fresh Builder along with the retained unknown bytes, so calling
    // build() on an unchanged builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.start_time = start_time
        builder.end_time = end_time
        builder.segment_data = segment_data
        builder.is_deleted = is_deleted
        builder.segment_id = segment_id
        builder.hierarchy_level = hierarchy_level
        builder.finalization_state = finalization_state
        builder.finalization_status = finalization_status
        builder.display_mode = display_mode
        builder.source = source
        builder.metadata = metadata
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares field by field, and unknownFields takes part. Two segments with the same declared
    // fields are unequal if only one of them carried an extra unrecognized tag.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationHistorySegmentProto) return false
        if (unknownFields != other.unknownFields) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (segment_data != other.segment_data) return false
        if (is_deleted != other.is_deleted) return false
        if (segment_id != other.segment_id) return false
        if (hierarchy_level != other.hierarchy_level) return false
        if (finalization_state != other.finalization_state) return false
        if (finalization_status != other.finalization_status) return false
        if (display_mode != other.display_mode) return false
        if (source != other.source) return false
        if (metadata != other.metadata) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really comes out as 0 is recomputed on every call. Each step multiplies
    // the running value by 37 and adds the next field, with null contributing 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (start_time?.hashCode() ?: 0)
            result = result * 37 + (end_time?.hashCode() ?: 0)
            result = result * 37 + (segment_data?.hashCode() ?: 0)
            result = result * 37 + (is_deleted?.hashCode() ?: 0)
            result = result * 37 + (segment_id?.hashCode() ?: 0)
            // The Int fields are added as their own value. With a running result r and
            // hierarchy_level 3, this step gives r * 37 + 3, the same as adding the hash of 3.
            result = result * 37 + (hierarchy_level ?: 0)
            result = result * 37 + (finalization_state ?: 0)
            result = result * 37 + (finalization_status?.hashCode() ?: 0)
            result = result * 37 + (display_mode?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (metadata?.hashCode() ?: 0)
            // The value is stored only after all eleven fields are folded in. Because the message
            // is immutable, the cached value never goes stale.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so a segment with just is_deleted = false prints
    // LocationHistorySegmentProto{is_deleted=false}. unknownFields never appear in the output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (start_time != null) result += """start_time=$start_time"""
        if (end_time != null) result += """end_time=$end_time"""
        if (segment_data != null) result += """segment_data=$segment_data"""
        if (is_deleted != null) result += """is_deleted=$is_deleted"""
        // segment_id is the only string field and the only value passed through sanitize before it
        // is printed.
        if (segment_id != null) result += """segment_id=${sanitize(segment_id)}"""
        if (hierarchy_level != null) result += """hierarchy_level=$hierarchy_level"""
        if (finalization_state != null) result += """finalization_state=$finalization_state"""
        if (finalization_status != null) result += """finalization_status=$finalization_status"""
        if (display_mode != null) result += """display_mode=$display_mode"""
        if (source != null) result += """source=$source"""
        if (metadata != null) result += """metadata=$metadata"""
        return result.joinToString(prefix = "LocationHistorySegmentProto{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(is_deleted = true) changes one field
    // and keeps the rest, unknown bytes included. redact relies on this to override just a subset
    // of fields.
    fun copy(
        start_time: Timestamp? = this.start_time,
        end_time: Timestamp? = this.end_time,
        segment_data: SegmentTypeUnion? = this.segment_data,
        is_deleted: Boolean? = this.is_deleted,
        segment_id: String? = this.segment_id,
        hierarchy_level: Int? = this.hierarchy_level,
        finalization_state: Int? = this.finalization_state,
        finalization_status: FinalizationStatus? = this.finalization_status,
        display_mode: TimelineDisplayMode? = this.display_mode,
        source: SegmentSource? = this.source,
        metadata: SegmentMetadata? = this.metadata,
        unknownFields: ByteString = this.unknownFields
    ): LocationHistorySegmentProto = LocationHistorySegmentProto(
        start_time = start_time,
        end_time = end_time,
        segment_data = segment_data,
        is_deleted = is_deleted,
        segment_id = segment_id,
        hierarchy_level = hierarchy_level,
        finalization_state = finalization_state,
        finalization_status = finalization_status,
        display_mode = display_mode,
        source = source,
        metadata = metadata,
        unknownFields = unknownFields
    )

    // Mutable counterpart used by newBuilder and the companion build block. The setters only
    // assign and return the builder for chaining, so nothing is checked until build().
    class Builder : Message.Builder<LocationHistorySegmentProto, Builder>() {
        @JvmField
        var start_time: Timestamp? = null

        @JvmField
        var end_time: Timestamp? = null

        @JvmField
        var segment_data: SegmentTypeUnion? = null

        @JvmField
        var is_deleted: Boolean? = null

        @JvmField
        var segment_id: String? = null

        @JvmField
        var hierarchy_level: Int? = null

        @JvmField
        var finalization_state: Int? = null

        @JvmField
        var finalization_status: FinalizationStatus? = null

        @JvmField
        var display_mode: TimelineDisplayMode? = null

        @JvmField
        var source: SegmentSource? = null

        @JvmField
        var metadata: SegmentMetadata? = null

        fun start_time(start_time: Timestamp?): Builder {
            this.start_time = start_time
            return this
        }

        fun end_time(end_time: Timestamp?): Builder {
            this.end_time = end_time
            return this
        }

        fun segment_data(segment_data: SegmentTypeUnion?): Builder {
            this.segment_data = segment_data
            return this
        }

        fun is_deleted(is_deleted: Boolean?): Builder {
            this.is_deleted = is_deleted
            return this
        }

        fun segment_id(segment_id: String?): Builder {
            this.segment_id = segment_id
            return this
        }

        fun hierarchy_level(hierarchy_level: Int?): Builder {
            this.hierarchy_level = hierarchy_level
            return this
        }

        fun finalization_state(finalization_state: Int?): Builder {
            this.finalization_state = finalization_state
            return this
        }

        fun finalization_status(finalization_status: FinalizationStatus?): Builder {
            this.finalization_status = finalization_status
            return this
        }

        fun display_mode(display_mode: TimelineDisplayMode?): Builder {
            this.display_mode = display_mode
            return this
        }

        fun source(source: SegmentSource?): Builder {
            this.source = source
            return this
        }

        fun metadata(metadata: SegmentMetadata?): Builder {
            this.metadata = metadata
            return this
        }

        // buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
        // newBuilder carries a message's unknown fields into the rebuilt copy.
        override fun build(): LocationHistorySegmentProto = LocationHistorySegmentProto(
            start_time = start_time,
            end_time = end_time,
            segment_data = segment_data,
            is_deleted = is_deleted,
            segment_id = segment_id,
            hierarchy_level = hierarchy_level,
            finalization_state = finalization_state,
            finalization_status = finalization_status,
            display_mode = display_mode,
            source = source,
            metadata = metadata,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Adapter for the whole message: length-delimited when nested inside another message,
         * proto2 syntax, the type URL shown, and segment.proto as its source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LocationHistorySegmentProto> = object :
            ProtoAdapter<LocationHistorySegmentProto>(
                FieldEncoding.LENGTH_DELIMITED, 
                LocationHistorySegmentProto::class, 
                "type.googleapis.com/semanticlocationhistory.LocationHistorySegmentProto", 
                Syntax.PROTO_2, 
                null, 
                "segment.proto"
            ) {
            // Sums the retained unknown bytes and each field's tagged size, and Wire counts 0 for
            // a null field, so absent fields cost nothing. For example, is_deleted = true adds 2
            // bytes: one key byte and one varint byte. segment_id abc adds 5 bytes: one key byte,
            // one length byte holding 3, and the three characters.
            override fun encodedSize(value: LocationHistorySegmentProto): Int {
                var size = value.unknownFields.size
                size += Timestamp.ADAPTER.encodedSizeWithTag(1, value.start_time)
                size += Timestamp.ADAPTER.encodedSizeWithTag(2, value.end_time)
                size += SegmentTypeUnion.ADAPTER.encodedSizeWithTag(3, value.segment_data)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_deleted)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.segment_id)
                // INT32 values are written as varints. A negative hierarchy_level or
                // finalization_state therefore takes 10 bytes after its key, while a value from 0
                // to 127 takes one.
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.hierarchy_level)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.finalization_state)
                size += FinalizationStatus.ADAPTER.encodedSizeWithTag(9, value.finalization_status)
                size += TimelineDisplayMode.ADAPTER.encodedSizeWithTag(10, value.display_mode)
                size += SegmentSource.ADAPTER.encodedSizeWithTag(11, value.source)
                size += SegmentMetadata.ADAPTER.encodedSizeWithTag(12, value.metadata)
                return size
            }

            // Writes fields forward in ascending tag order and appends the unknown bytes last.
            // encodeWithTag skips null values, matching the zero sizes counted in encodedSize.
            override fun encode(writer: ProtoWriter, value: LocationHistorySegmentProto) {
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.start_time)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.end_time)
                SegmentTypeUnion.ADAPTER.encodeWithTag(writer, 3, value.segment_data)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_deleted)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.segment_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.hierarchy_level)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.finalization_state)
                FinalizationStatus.ADAPTER.encodeWithTag(writer, 9, value.finalization_status)
                TimelineDisplayMode.ADAPTER.encodeWithTag(writer, 10, value.display_mode)
                SegmentSource.ADAPTER.encodeWithTag(writer, 11, value.source)
                SegmentMetadata.ADAPTER.encodeWithTag(writer, 12, value.metadata)
                // Unknown bytes always go after every known field. A field that sat between known
                // tags in the input therefore moves to the end when re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so these calls run in the
            // opposite order of the forward encoder. The result is the same byte sequence, with
            // tag 1 first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: LocationHistorySegmentProto) {
                writer.writeBytes(value.unknownFields)
                SegmentMetadata.ADAPTER.encodeWithTag(writer, 12, value.metadata)
                SegmentSource.ADAPTER.encodeWithTag(writer, 11, value.source)
                TimelineDisplayMode.ADAPTER.encodeWithTag(writer, 10, value.display_mode)
                FinalizationStatus.ADAPTER.encodeWithTag(writer, 9, value.finalization_status)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.finalization_state)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.hierarchy_level)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.segment_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_deleted)
                SegmentTypeUnion.ADAPTER.encodeWithTag(writer, 3, value.segment_data)
                Timestamp.ADAPTER.encodeWithTag(writer, 2, value.end_time)
                Timestamp.ADAPTER.encodeWithTag(writer, 1, value.start_time)
            }

            override fun decode(reader: ProtoReader): LocationHistorySegmentProto {
                var start_time: Timestamp? = null
                var end_time: Timestamp? = null
                var segment_data: SegmentTypeUnion? = null
                var is_deleted: Boolean? = null
                var segment_id: String? = null
                var hierarchy_level: Int? = null
                var finalization_state: Int? = null
                var finalization_status: FinalizationStatus? = null
                var display_mode: TimelineDisplayMode? = null
                var source: SegmentSource? = null
                var metadata: SegmentMetadata? = null
                // forEachTag reads up to the end of this message and returns the unknown fields
                // the reader collected. Tag 5 and any other unlisted tag fall through to
                // readUnknownField and are kept as raw bytes. A repeated tag overwrites the
                // earlier value, and message-typed fields are replaced rather than merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> start_time = Timestamp.ADAPTER.decode(reader)
                        2 -> end_time = Timestamp.ADAPTER.decode(reader)
                        3 -> segment_data = SegmentTypeUnion.ADAPTER.decode(reader)
                        4 -> is_deleted = ProtoAdapter.BOOL.decode(reader)
                        6 -> segment_id = ProtoAdapter.STRING.decode(reader)
                        7 -> hierarchy_level = ProtoAdapter.INT32.decode(reader)
                        8 -> finalization_state = ProtoAdapter.INT32.decode(reader)
                        // For the three enum fields, an unrecognized number throws
                        // EnumConstantNotFoundException. The catch stores that number as a varint
                        // unknown field under the same tag, so the field stays null but the value
                        // survives re-encoding.
                        9 -> try {
                            finalization_status = FinalizationStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> try {
                            display_mode = TimelineDisplayMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> try {
                            source = SegmentSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> metadata = SegmentMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen on the wire stay null, so decoding an empty buffer gives a
                // segment whose eleven fields are all null.
                return LocationHistorySegmentProto(
                    start_time = start_time,
                    end_time = end_time,
                    segment_data = segment_data,
                    is_deleted = is_deleted,
                    segment_id = segment_id,
                    hierarchy_level = hierarchy_level,
                    finalization_state = finalization_state,
                    finalization_status = finalization_status,
                    display_mode = display_mode,
                    source = source,
                    metadata = metadata,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the four message-typed fields redacted by their own adapters and
            // every unknown byte dropped. is_deleted, segment_id, the two Int fields and the three
            // enum fields are copied unchanged.
            override fun redact(value: LocationHistorySegmentProto): LocationHistorySegmentProto = value.copy(
                start_time = value.start_time?.let(Timestamp.ADAPTER::redact),
                end_time = value.end_time?.let(Timestamp.ADAPTER::redact),
                segment_data = value.segment_data?.let(SegmentTypeUnion.ADAPTER::redact),
                metadata = value.metadata?.let(SegmentMetadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the given block against a fresh Builder and builds the result, for example build {
         * is_deleted = true; hierarchy_level = 2 }.
         */
        fun build(body: Builder.() -> Unit): LocationHistorySegmentProto {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Defines a proto2 message through Wire with five optional fields: two LatLngE7 values at tags 1
 * and 2, two floats at tags 3 and 4, and a nested ActivityCandidate at tag 6. The companion
 * ADAPTER passes each nested field to that type's own ADAPTER for sizing, encoding, decoding and
 * redaction, so the nested messages appear in the bytes as length-delimited sub-records.
 * Unrecognised tags are kept in unknownFields and written back after the known fields. Instances
 * are immutable; edits go through newBuilder() or copy().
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

class ActivityProto(
    start_location: LatLngE7? = null,
    end_location: LatLngE7? = null,
    distance_meters: Float? = null,
    duration_seconds: Float? = null,
    candidate: ActivityCandidate? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityProto, ActivityProto.Builder>(ADAPTER, unknownFields)
{
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.semanticlocationhistory.LatLngE7#ADAPTER", schemaIndex = 0)
    @JvmField
    val start_location: LatLngE7? = start_location

    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.semanticlocationhistory.LatLngE7#ADAPTER", schemaIndex = 1)
    @JvmField
    val end_location: LatLngE7? = end_location

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2)
    @JvmField
    val distance_meters: Float? = distance_meters

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
    @JvmField
    val duration_seconds: Float? = duration_seconds

    /**
     * No field uses tag 5, so a tag 5 in the input reaches readUnknownField in decode and is kept
     * with the unknown bytes.
     */
    @field:WireField(tag = 6, adapter = "org.cyrovio.gms.semanticlocationhistory.ActivityCandidate#ADAPTER", schemaIndex = 4)
    @JvmField
    val candidate: ActivityCandidate? = candidate

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.start_location = start_location
        builder.end_location = end_location
        builder.distance_meters = distance_meters
        builder.duration_seconds = duration_seconds
        builder.candidate = candidate
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivityProto) return false
        // Nested fields are compared with their own equals, so equality needs every nested
        // message, both floats and the unknown bytes to match.
        if (unknownFields != other.unknownFields) return false
        if (start_location != other.start_location) return false
        if (end_location != other.end_location) return false
        if (distance_meters != other.distance_meters) return false
        if (duration_seconds != other.duration_seconds) return false
        if (candidate != other.candidate) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value inherited from Message, where 0 means not yet computed; this is valid
        // because every field is a val.
        var result = hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode() * 37
            // Each later field multiplies the running value by 37 before adding, so field order
            // shapes the result. A null field adds 0 but still goes through the multiply step.
            hash += start_location?.hashCode() ?: 0
            hash = hash * 37 + (end_location?.hashCode() ?: 0)
            // Floats enter by raw bits. For example, distance_meters = 1.0f contributes 0x3F800000
            // at this step.
            hash = hash * 37 + (distance_meters?.toBits() ?: 0)
            hash = hash * 37 + (duration_seconds?.toBits() ?: 0)
            hash = hash * 37 + (candidate?.hashCode() ?: 0)
            result = hash
            hashCode = hash
        }
        return result
    }

    /**
     * Nested messages print through their own toString, so a set candidate appears as
     * "candidate=ActivityCandidate{...}", and null fields are omitted.
     */
    override fun toString(): String {
        val parts: MutableList<String> = ArrayList()
        if (start_location != null) parts.add("start_location=$start_location")
        if (end_location != null) parts.add("end_location=$end_location")
        if (distance_meters != null) parts.add("distance_meters=$distance_meters")
        if (duration_seconds != null) parts.add("duration_seconds=$duration_seconds")
        if (candidate != null) parts.add("candidate=$candidate")
        return parts.joinToString(separator = ", ", prefix = "ActivityProto{", postfix = "}")
    }

    /**
     * Only the named arguments change. copy(distance_meters = 5f) keeps both locations,
     * duration_seconds, candidate and unknownFields as they were.
     */
    fun copy(
        start_location: LatLngE7? = this.start_location,
        end_location: LatLngE7? = this.end_location,
        distance_meters: Float? = this.distance_meters,
        duration_seconds: Float? = this.duration_seconds,
        candidate: ActivityCandidate? = this.candidate,
        unknownFields: ByteString = this.unknownFields
    ) = ActivityProto(
        start_location = start_location,
        end_location = end_location,
        distance_meters = distance_meters,
        duration_seconds = duration_seconds,
        candidate = candidate,
        unknownFields = unknownFields
    )

    /**
     * Every field starts null and each setter returns the same Builder, so calls can be chained
     * before build().
     */
    class Builder : Message.Builder<ActivityProto, Builder>() {
        @JvmField
        var start_location: LatLngE7? = null

        @JvmField
        var end_location: LatLngE7? = null

        @JvmField
        var distance_meters: Float? = null

        @JvmField
        var duration_seconds: Float? = null

        @JvmField
        var candidate: ActivityCandidate? = null

        fun start_location(start_location: LatLngE7?): Builder {
            this.start_location = start_location
            return this
        }

        fun end_location(end_location: LatLngE7?): Builder {
            this.end_location = end_location
            return this
        }

        fun distance_meters(distance_meters: Float?): Builder {
            this.distance_meters = distance_meters
            return this
        }

        fun duration_seconds(duration_seconds: Float?): Builder {
            this.duration_seconds = duration_seconds
            return this
        }

        fun candidate(candidate: ActivityCandidate?): Builder {
            this.candidate = candidate
            return this
        }

        // Unknown bytes added to the builder are carried into the new message, so a newBuilder()
        // round trip preserves them.
        override fun build(): ActivityProto = ActivityProto(
            start_location = start_location,
            end_location = end_location,
            distance_meters = distance_meters,
            duration_seconds = duration_seconds,
            candidate = candidate,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ActivityProto> =
            object : ProtoAdapter<ActivityProto>(
                FieldEncoding.LENGTH_DELIMITED,
                ActivityProto::class,
                "type.googleapis.com/semanticlocationhistory.ActivityProto",
                Syntax.PROTO_2,
                null,
                "segment.proto"
            ) {
                // For a nested message, the size covers the tag, the length prefix and the nested
                // body. Null fields add 0. The total must match the bytes the forward encode
                // writes.
                override fun encodedSize(value: ActivityProto): Int {
                    var size = value.unknownFields.size
                    size += LatLngE7.ADAPTER.encodedSizeWithTag(1, value.start_location)
                    size += LatLngE7.ADAPTER.encodedSizeWithTag(2, value.end_location)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.distance_meters)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.duration_seconds)
                    size += ActivityCandidate.ADAPTER.encodedSizeWithTag(6, value.candidate)
                    return size
                }

                // Fields are written in tag order 1, 2, 3, 4, 6, followed by the unknown bytes.
                // Nothing is written for null fields.
                override fun encode(writer: ProtoWriter, value: ActivityProto) {
                    LatLngE7.ADAPTER.encodeWithTag(writer, 1, value.start_location)
                    LatLngE7.ADAPTER.encodeWithTag(writer, 2, value.end_location)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.distance_meters)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.duration_seconds)
                    ActivityCandidate.ADAPTER.encodeWithTag(writer, 6, value.candidate)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds its output from the end backwards, so this order
                // (unknown bytes, 6, 4, 3, 2, 1) gives the same final layout as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: ActivityProto) {
                    writer.writeBytes(value.unknownFields)
                    ActivityCandidate.ADAPTER.encodeWithTag(writer, 6, value.candidate)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.duration_seconds)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.distance_meters)
                    LatLngE7.ADAPTER.encodeWithTag(writer, 2, value.end_location)
                    LatLngE7.ADAPTER.encodeWithTag(writer, 1, value.start_location)
                }

                override fun decode(reader: ProtoReader): ActivityProto {
                    var start_location: LatLngE7? = null
                    var end_location: LatLngE7? = null
                    var distance_meters: Float? = null
                    var duration_seconds: Float? = null
                    var candidate: ActivityCandidate? = null
                    // Each nested ADAPTER.decode reads one length-delimited sub-record. A repeated
                    // tag is assigned again, so the last occurrence replaces earlier ones rather
                    // than merging with them. Tags that never appear stay null.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> start_location = LatLngE7.ADAPTER.decode(reader)
                            2 -> end_location = LatLngE7.ADAPTER.decode(reader)
                            3 -> distance_meters = ProtoAdapter.FLOAT.decode(reader)
                            4 -> duration_seconds = ProtoAdapter.FLOAT.decode(reader)
                            6 -> candidate = ActivityCandidate.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ActivityProto(
                        start_location = start_location,
                        end_location = end_location,
                        distance_meters = distance_meters,
                        duration_seconds = duration_seconds,
                        candidate = candidate,
                        unknownFields = unknownFields
                    )
                }

                // Nested messages are redacted through their own adapters, and the floats pass
                // through unchanged. Only this level's unknown bytes are cleared here; what each
                // nested redact removes is decided by that type's adapter.
                override fun redact(value: ActivityProto): ActivityProto = value.copy(
                    start_location = value.start_location?.let(LatLngE7.ADAPTER::redact),
                    end_location = value.end_location?.let(LatLngE7.ADAPTER::redact),
                    candidate = value.candidate?.let(ActivityCandidate.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * ActivityProto.build { distance_meters = 10f } applies the block to a new Builder and
         * builds the message.
         */
        inline fun build(body: Builder.() -> Unit): ActivityProto =
            Builder().apply(body).build()
    }
}

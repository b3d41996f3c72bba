/*
 * Defines a protobuf (proto2) message handled by the Wire runtime, with an optional int32 at tag 1
 * and an optional float at tag 2. Any unrecognised bytes are kept in unknownFields, so they
 * survive a decode and re-encode. Instances are immutable; you change them through newBuilder() or
 * copy(). The companion ADAPTER does all wire-format work, so encodedSize, both encode overloads
 * and decode must use the same tag numbers.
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

/**
 * Both fields are nullable; null means the tag was absent on the wire, and encoding then skips it.
 */
class ActivityCandidate(
    activity_type: Int? = null,
    probability: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityCandidate, ActivityCandidate.Builder>(ADAPTER, unknownFields)
{
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField
    val activity_type: Int? = activity_type

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
    @JvmField
    val probability: Float? = probability

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.activity_type = activity_type
        builder.probability = probability
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivityCandidate) return false
        // Unknown bytes take part in equality, so two messages with the same fields but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (activity_type != other.activity_type) return false
        if (probability != other.probability) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache slot inherited from Message, where 0 means not yet computed. A
        // message whose hash really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode() * 37
            hash += activity_type ?: 0
            // The float enters through its raw bits. For activity_type = 2 and probability = 1.0f,
            // this adds 0x3F800000 to (unknownHash * 37 + 2) * 37.
            hash = hash * 37 + (probability?.toBits() ?: 0)
            result = hash
            hashCode = hash
        }
        return result
    }

    override fun toString(): String {
        val parts: MutableList<String> = ArrayList()
        // Null fields are left out. An empty message prints "ActivityCandidate{}", and
        // activity_type = 3 with probability = 0.5 prints "ActivityCandidate{activity_type=3,
        // probability=0.5}".
        if (activity_type != null) parts.add("activity_type=$activity_type")
        if (probability != null) parts.add("probability=$probability")
        return parts.joinToString(separator = ", ", prefix = "ActivityCandidate{", postfix = "}")
    }

    /**
     * Omitted arguments default to the current values, including unknownFields, so a copy
     * re-encodes the same unrecognised bytes.
     */
    fun copy(
        activity_type: Int? = this.activity_type,
        probability: Float? = this.probability,
        unknownFields: ByteString = this.unknownFields
    ) = ActivityCandidate(
        activity_type = activity_type,
        probability = probability,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<ActivityCandidate, Builder>() {
        @JvmField
        var activity_type: Int? = null

        @JvmField
        var probability: Float? = null

        fun activity_type(activity_type: Int?): Builder {
            this.activity_type = activity_type
            return this
        }

        fun probability(probability: Float?): Builder {
            this.probability = probability
            return this
        }

        // buildUnknownFields() gathers the bytes passed to addUnknownFields, so
        // newBuilder().build() yields a message equal to the original.
        override fun build(): ActivityCandidate = ActivityCandidate(
            activity_type = activity_type,
            probability = probability,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ActivityCandidate> =
            object : ProtoAdapter<ActivityCandidate>(
                FieldEncoding.LENGTH_DELIMITED,
                ActivityCandidate::class,
                "type.googleapis.com/semanticlocationhistory.ActivityCandidate",
                Syntax.PROTO_2,
                null,
                "segment.proto"
            ) {
                // encodedSizeWithTag returns 0 for a null field, so an empty message with no
                // unknown bytes measures 0. This total must equal what encode writes.
                override fun encodedSize(value: ActivityCandidate): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.activity_type)
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.probability)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ActivityCandidate) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.activity_type)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.probability)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills from the end, so fields go in last-to-first here. The
                // result has the same byte order as the forward encode: tag 1, tag 2, then the
                // unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: ActivityCandidate) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.probability)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.activity_type)
                }

                override fun decode(reader: ProtoReader): ActivityCandidate {
                    var activity_type: Int? = null
                    var probability: Float? = null
                    // forEachTag reads to the end of the message and returns whatever
                    // readUnknownField captured. A repeated tag overwrites the earlier value, so
                    // the last occurrence wins, and a missing tag stays null.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> activity_type = ProtoAdapter.INT32.decode(reader)
                            2 -> probability = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ActivityCandidate(
                        activity_type = activity_type,
                        probability = probability,
                        unknownFields = unknownFields
                    )
                }

                // Neither field is marked redacted, so redaction only drops the unknown bytes and
                // keeps both values.
                override fun redact(value: ActivityCandidate): ActivityCandidate = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * ActivityCandidate.build { activity_type = 1 } runs the block on a fresh Builder and
         * returns the built message.
         */
        inline fun build(body: Builder.() -> Unit): ActivityCandidate =
            Builder().apply(body).build()
    }
}

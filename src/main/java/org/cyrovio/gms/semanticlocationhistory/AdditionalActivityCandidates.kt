/*
 * Holds a repeated list of ActivityCandidate messages under field tag 1 and converts it to and
 * from proto2 bytes through the companion ADAPTER. Decoding keeps tag-1 entries in arrival order
 * and stores every other tag as raw unknown-field bytes, which encoding writes back after the
 * candidates, so fields this class does not model survive a round trip. Equality, hashing and
 * redaction cover both the list and the unknown fields.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/** Wrapper for Repeated ActivityCandidates. */
class AdditionalActivityCandidates(
    candidates: List<ActivityCandidate> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AdditionalActivityCandidates, AdditionalActivityCandidates.Builder>(ADAPTER, unknownFields) {
    /**
     * As a repeated field, each candidate is its own tag-1 entry on the wire, not one packed
     * block.
     */
    @WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.ActivityCandidate#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    val candidates: List<ActivityCandidate> = immutableCopyOf("candidates", candidates)

    /**
     * The builder receives the same list and unknown-field bytes, so building it unchanged yields
     * an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.candidates = candidates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * List equality is element by element in order, so the same candidates in another order are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdditionalActivityCandidates) return false
        return unknownFields == other.unknownFields
                && candidates == other.candidates
    }

    override fun hashCode(): Int {
        // Cached in the hashCode field inherited from Message, where 0 means not yet computed, so
        // a hash that works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, an unknown-field hash of 2 and a list hash of 5 give 2 * 37 + 5 = 79.
            result = result * 37 + candidates.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so an empty message prints as AdditionalActivityCandidates{}.
        if (candidates.isNotEmpty()) result += """candidates=$candidates"""
        return result.joinToString(prefix = "AdditionalActivityCandidates{", separator = ", ", postfix = "}")
    }

    fun copy(
        candidates: List<ActivityCandidate> = this.candidates,
        unknownFields: ByteString = this.unknownFields
    ): AdditionalActivityCandidates =
        AdditionalActivityCandidates(candidates, unknownFields)

    class Builder : Message.Builder<AdditionalActivityCandidates, Builder>() {
        @JvmField
        var candidates: List<ActivityCandidate> = emptyList()

        fun candidates(candidates: List<ActivityCandidate>): Builder {
            // Rejects a list that holds null elements before storing it.
            checkElementsNotNull(candidates)
            this.candidates = candidates
            return this
        }

        override fun build(): AdditionalActivityCandidates =
                AdditionalActivityCandidates(
                    candidates = candidates,
                    unknownFields = buildUnknownFields()
                )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AdditionalActivityCandidates> = object : ProtoAdapter<AdditionalActivityCandidates>(
            FieldEncoding.LENGTH_DELIMITED, 
            AdditionalActivityCandidates::class, 
            "type.googleapis.com/semanticlocationhistory.AdditionalActivityCandidates", 
            PROTO_2, 
            null, 
            "segment.proto"
        ) {
            override fun encodedSize(value: AdditionalActivityCandidates): Int {
                var size = value.unknownFields.size
                // Example: two candidates of 5 encoded bytes each cost 1 tag byte, 1 length byte
                // and 5 payload bytes apiece, 14 bytes in all.
                size += ActivityCandidate.ADAPTER.asRepeated().encodedSizeWithTag(1, value.candidates)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AdditionalActivityCandidates) {
                ActivityCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so writing unknown fields first places them
            // after the candidates, the same order the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: AdditionalActivityCandidates) {
                writer.writeBytes(value.unknownFields)
                ActivityCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
            }

            override fun decode(reader: ProtoReader): AdditionalActivityCandidates {
                val candidates = mutableListOf<ActivityCandidate>()
                // The token marks this message's bounds and must be handed to
                // endMessageAndGetUnknownFields after the last tag.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> candidates.add(ActivityCandidate.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AdditionalActivityCandidates(candidates = candidates, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Each candidate is redacted by its own adapter, and all unknown-field bytes are
            // dropped because their contents are unknown.
            override fun redact(value: AdditionalActivityCandidates): AdditionalActivityCandidates =
                    value.copy(
                        candidates = value.candidates.redactElements(ActivityCandidate.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder, then builds, e.g. build { candidates = listOf(c) }.
         */
        fun build(body: Builder.() -> Unit): AdditionalActivityCandidates {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

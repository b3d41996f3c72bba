/*
 * Wraps a repeated list of PlaceCandidate messages in field tag 1 and reads and writes it as
 * proto2 through the companion ADAPTER. On decode, tag-1 entries are collected in wire order and
 * unrecognized tags are retained as unknown-field bytes. Encoding emits the candidates and then
 * those retained bytes. Messages can be made directly, through copy, or through a Builder from
 * newBuilder or the build function.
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

/** Wrapper for Repeated PlaceCandidates. */
class AdditionalPlaceCandidates(
    candidates: List<PlaceCandidate> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AdditionalPlaceCandidates, AdditionalPlaceCandidates.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 1: every PlaceCandidate is written as a separate tag-1 entry rather than
     * packed.
     */
    @WireField(tag = 1, adapter = "org.cyrovio.gms.semanticlocationhistory.PlaceCandidate#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val candidates: List<PlaceCandidate> = immutableCopyOf("candidates", candidates)

    /**
     * Carrying over the unknown fields lets a rebuilt message re-encode to the same bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.candidates = candidates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages match only if their unknown bytes match and their candidate lists hold equal
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdditionalPlaceCandidates) return false
        return unknownFields == other.unknownFields
                && candidates == other.candidates
    }

    override fun hashCode(): Int {
        // A stored value of 0 is treated as not yet computed, so the hash is worked out on first
        // use and then cached.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With an unknown-field hash of 1 and a list hash of 10, the result is 1 * 37 + 10 =
            // 47.
            result = result * 37 + candidates.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no candidates the output is just AdditionalPlaceCandidates{}.
        if (candidates.isNotEmpty()) result += """candidates=$candidates"""
        return result.joinToString(prefix = "AdditionalPlaceCandidates{", separator = ", ", postfix = "}")
    }

    fun copy(candidates: List<PlaceCandidate> = this.candidates, unknownFields: ByteString = this.unknownFields): AdditionalPlaceCandidates = AdditionalPlaceCandidates(candidates, unknownFields)

    class Builder : Message.Builder<AdditionalPlaceCandidates, Builder>() {
        @JvmField
        var candidates: List<PlaceCandidate> = emptyList()

        fun candidates(candidates: List<PlaceCandidate>): Builder {
            // Throws if any element is null, before the list is stored.
            checkElementsNotNull(candidates)
            this.candidates = candidates
            return this
        }

        override fun build(): AdditionalPlaceCandidates = AdditionalPlaceCandidates(
            candidates = candidates,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AdditionalPlaceCandidates> = object : ProtoAdapter<AdditionalPlaceCandidates>(
            FieldEncoding.LENGTH_DELIMITED,
            AdditionalPlaceCandidates::class,
            "type.googleapis.com/semanticlocationhistory.AdditionalPlaceCandidates",
            PROTO_2,
            null,
            "segment.proto"
        ) {
            override fun encodedSize(value: AdditionalPlaceCandidates): Int {
                var size = value.unknownFields.size
                // Adds one tag byte and one length prefix per candidate to its payload; one
                // candidate of 3 bytes adds 5.
                size += PlaceCandidate.ADAPTER.asRepeated().encodedSizeWithTag(1, value.candidates)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AdditionalPlaceCandidates) {
                PlaceCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the unknown bytes written first
            // still follow the candidates.
            override fun encode(writer: ReverseProtoWriter, value: AdditionalPlaceCandidates) {
                writer.writeBytes(value.unknownFields)
                PlaceCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
            }

            override fun decode(reader: ProtoReader): AdditionalPlaceCandidates {
                val candidates = mutableListOf<PlaceCandidate>()
                // The token from beginMessage is required again to close the message and collect
                // its unknown fields.
                val token = reader.beginMessage()
                while (true) {
                    // A tag of -1 ends the loop; tags other than 1 are skipped into the
                    // unknown-field buffer.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> candidates.add(PlaceCandidate.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AdditionalPlaceCandidates(candidates = candidates, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Candidates are redacted element by element with PlaceCandidate's adapter, and
            // unknown fields are cleared.
            override fun redact(value: AdditionalPlaceCandidates): AdditionalPlaceCandidates = value.copy(
                candidates = value.candidates.redactElements(PlaceCandidate.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a new Builder and returns the built message.
         */
        fun build(body: Builder.() -> Unit): AdditionalPlaceCandidates {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

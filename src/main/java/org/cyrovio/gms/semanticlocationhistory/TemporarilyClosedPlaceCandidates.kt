/*
 * Immutable protocol-buffer message holding a repeated list of PlaceCandidate entries under field
 * tag 1. It also keeps any unrecognized bytes so they survive a decode and re-encode. Instances
 * come from the constructor, copy or Builder. The companion ADAPTER converts between them and the
 * wire format, handing each element to PlaceCandidate.ADAPTER. Equality, hashing and toString look
 * only at the candidate list and the retained unknown fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TemporarilyClosedPlaceCandidates(
    candidates: List<PlaceCandidate> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TemporarilyClosedPlaceCandidates, TemporarilyClosedPlaceCandidates.Builder>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.PlaceCandidate#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val candidates: List<PlaceCandidate> = immutableCopyOf("candidates", candidates)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The list is already immutable, so the builder can hold it as is; build sends it back
        // through the constructor, which copies it again.
        builder.candidates = candidates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TemporarilyClosedPlaceCandidates) return false
        // Unknown fields count toward equality, so two messages with equal candidates but
        // different retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (candidates != other.candidates) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode field, where zero means not yet
        // computed, so a message whose hash really is zero recomputes it on every call. For
        // unknown-field hash U and list hash L the result is U * 37 + L.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + candidates.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no candidates prints as
        // TemporarilyClosedPlaceCandidates{}.
        if (candidates.isNotEmpty()) result.add("candidates=$candidates")
        return result.joinToString(
            prefix = "TemporarilyClosedPlaceCandidates{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        candidates: List<PlaceCandidate> = this.candidates,
        unknownFields: ByteString = this.unknownFields
    ) = TemporarilyClosedPlaceCandidates(candidates, unknownFields)

    class Builder : Message.Builder<TemporarilyClosedPlaceCandidates, Builder>() {
        @JvmField
        var candidates: List<PlaceCandidate> = emptyList()

        // Rejects null elements before storing; assigning the public field directly skips this
        // check.
        fun candidates(candidates: List<PlaceCandidate>): Builder {
            checkElementsNotNull(candidates)
            this.candidates = candidates
            return this
        }

        override fun build() = TemporarilyClosedPlaceCandidates(candidates, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TemporarilyClosedPlaceCandidates> =
            object : ProtoAdapter<TemporarilyClosedPlaceCandidates>(
                FieldEncoding.LENGTH_DELIMITED,
                TemporarilyClosedPlaceCandidates::class,
                "type.googleapis.com/semanticlocationhistory.TemporarilyClosedPlaceCandidates",
                Syntax.PROTO_2,
                null,
                "segment.proto"
            ) {
                // Must match encode byte for byte: each candidate's tagged, length-prefixed size
                // plus the raw unknown-field bytes, with an empty list adding zero.
                override fun encodedSize(value: TemporarilyClosedPlaceCandidates) =
                    PlaceCandidate.ADAPTER.asRepeated()
                        .encodedSizeWithTag(1, value.candidates) + value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: TemporarilyClosedPlaceCandidates) {
                    PlaceCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    value: TemporarilyClosedPlaceCandidates
                ) {
                    // ReverseProtoWriter fills its buffer from the end, so writing unknown fields
                    // first and candidates second yields the same byte order as the forward
                    // encoder.
                    writer.writeBytes(value.unknownFields)
                    PlaceCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.candidates)
                }

                override fun decode(reader: ProtoReader): TemporarilyClosedPlaceCandidates {
                    val candidates = mutableListOf<PlaceCandidate>()
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message. Each tag-1 occurrence
                        // appends one candidate, so entries keep their wire order, and any other
                        // tag is kept as an unknown field.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> candidates.add(PlaceCandidate.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TemporarilyClosedPlaceCandidates(
                        candidates,
                        reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Applies PlaceCandidate's own redaction to each element, keeping the list length,
                // and drops all unknown fields.
                override fun redact(value: TemporarilyClosedPlaceCandidates) =
                    value.copy(
                        candidates = value.candidates.redactElements(
                            PlaceCandidate.ADAPTER
                        ), unknownFields = ByteString.EMPTY
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}

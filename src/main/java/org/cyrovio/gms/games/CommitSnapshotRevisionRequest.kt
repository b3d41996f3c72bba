/*
 * Holds one protobuf message made of a snapshot name, a nested Snapshot, several string fields, a
 * repeated string field and an int, and converts it to and from the wire format with Wire.
 * Instances are immutable: changes go through copy, or through newBuilder and Builder.build, and
 * both paths end in the primary constructor. ADAPTER in the companion sizes, writes, reads and
 * redacts messages, and it is also the adapter handed to the Message base class. Tags the decoder
 * does not know are kept as raw bytes in unknownFields and written back out after the known
 * fields.
 */
package org.cyrovio.gms.games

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

/**
 * Request commit snapshot revision
 */
class CommitSnapshotRevisionRequest(

    /** Snapshot name */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val snapshotName: String? = null,

    /** Snapshot */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.games.Snapshot#ADAPTER",
        schemaIndex = 1
    )
    val snapshot: Snapshot? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val unknownFileString2: String? = null,
    
    unknownFileString4: List<String> = emptyList(),
    
    /** Random UUID */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    val randomUUID: String? = null,
    
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    val oneofField6: String? = null,
    
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6
    )
    val unknownFileInt7: Int? = null,
    
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CommitSnapshotRevisionRequest, CommitSnapshotRevisionRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * The repeated field is declared in the body, not in the constructor, so that the constructor
     * argument can first pass through immutableCopyOf and the property holds that immutable copy
     * rather than the caller's list.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    val unknownFileString4: List<String> = immutableCopyOf("unknownFileString4", unknownFileString4)

    /**
     * Copies every field, including the raw unknown-field bytes, into a fresh Builder, so calling
     * build() on an unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotName = snapshotName
        builder.snapshot = snapshot
        builder.unknownFileString2 = unknownFileString2
        builder.unknownFileString4 = unknownFileString4
        builder.randomUUID = randomUUID
        builder.oneofField6 = oneofField6
        builder.unknownFileInt7 = unknownFileInt7
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommitSnapshotRevisionRequest) return false
        
        // Unknown bytes are compared first, then each declared field, so two messages with the
        // same known values but different unknown bytes are unequal; hashCode folds in the same
        // set of fields, which keeps the two consistent.
        if (unknownFields != other.unknownFields) return false
        if (snapshotName != other.snapshotName) return false
        if (snapshot != other.snapshot) return false
        if (unknownFileString2 != other.unknownFileString2) return false
        if (unknownFileString4 != other.unknownFileString4) return false
        if (randomUUID != other.randomUUID) return false
        if (oneofField6 != other.oneofField6) return false
        if (unknownFileInt7 != other.unknownFileInt7) return false
        
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed, so a
        // message whose hash really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in as result * 37 + its hash, with null counting as 0; for
            // example, an unknown-field hash of 1 and a snapshotName hash of 2 give 1 * 37 + 2 =
            // 39 after this step.
            result = result * 37 + (snapshotName?.hashCode() ?: 0)
            result = result * 37 + (snapshot?.hashCode() ?: 0)
            result = result * 37 + (unknownFileString2?.hashCode() ?: 0)
            result = result * 37 + unknownFileString4.hashCode()
            result = result * 37 + (randomUUID?.hashCode() ?: 0)
            result = result * 37 + (oneofField6?.hashCode() ?: 0)
            // The Int serves as its own hash here, so unknownFileInt7 = 5 adds 5 to the running
            // total.
            result = result * 37 + (unknownFileInt7 ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists only the fields that are set: null values and an empty list are skipped, strings
        // pass through sanitize, and unknownFields never appear. A message with only
        // unknownFileInt7 = 3 prints as CommitSnapshotRevisionRequest{unknownFileInt7=3}.
        val result = buildList {
            if (snapshotName != null) add("snapshotName=${sanitize(snapshotName)}")
            if (snapshot != null) add("snapshot=$snapshot")
            if (unknownFileString2 != null) add("unknownFileString2=${sanitize(unknownFileString2)}")
            if (unknownFileString4.isNotEmpty()) add("unknownFileString4=${sanitize(unknownFileString4)}")
            if (randomUUID != null) add("randomUUID=${sanitize(randomUUID)}")
            if (oneofField6 != null) add("oneofField6=${sanitize(oneofField6)}")
            if (unknownFileInt7 != null) add("unknownFileInt7=$unknownFileInt7")
        }
        return result.joinToString(separator = ", ", prefix = "CommitSnapshotRevisionRequest{", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes; the list is
     * copied again by the constructor.
     */
    fun copy(
        snapshotName: String? = this.snapshotName,
        snapshot: Snapshot? = this.snapshot,
        unknownFileString2: String? = this.unknownFileString2,
        unknownFileString4: List<String> = this.unknownFileString4,
        randomUUID: String? = this.randomUUID,
        oneofField6: String? = this.oneofField6,
        unknownFileInt7: Int? = this.unknownFileInt7,
        unknownFields: ByteString = this.unknownFields
    ): CommitSnapshotRevisionRequest = CommitSnapshotRevisionRequest(
        snapshotName,
        snapshot,
        unknownFileString2,
        unknownFileString4,
        randomUUID,
        oneofField6,
        unknownFileInt7,
        unknownFields
    )

    /**
     * Mutable counterpart of the message; each setter returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<CommitSnapshotRevisionRequest, Builder>() {
        var snapshotName: String? = null
        var snapshot: Snapshot? = null
        var unknownFileString2: String? = null
        var unknownFileString4: List<String> = emptyList()
        var randomUUID: String? = null
        var oneofField6: String? = null
        var unknownFileInt7: Int? = null

        fun snapshotName(snapshotName: String?): Builder {
            this.snapshotName = snapshotName
            return this
        }

        fun snapshot(snapshot: Snapshot?): Builder {
            this.snapshot = snapshot
            return this
        }

        fun unknownFileString2(unknownFileString2: String?): Builder {
            this.unknownFileString2 = unknownFileString2
            return this
        }

        fun unknownFileString4(unknownFileString4: List<String>): Builder {
            // Rejects a list containing a null element before storing it; assigning the property
            // directly does not run this check.
            checkElementsNotNull(unknownFileString4)
            this.unknownFileString4 = unknownFileString4
            return this
        }

        fun randomUUID(randomUUID: String?): Builder {
            this.randomUUID = randomUUID
            return this
        }

        fun oneofField6(oneofField6: String?): Builder {
            this.oneofField6 = oneofField6
            return this
        }

        fun unknownFileInt7(unknownFileInt7: Int?): Builder {
            this.unknownFileInt7 = unknownFileInt7
            return this
        }

        // Unknown fields gathered through addUnknownFields become bytes here, and the constructor
        // then makes its own copy of the list.
        override fun build(): CommitSnapshotRevisionRequest = CommitSnapshotRevisionRequest(
            snapshotName,
            snapshot,
            unknownFileString2,
            unknownFileString4,
            randomUUID,
            oneofField6,
            unknownFileInt7,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * JvmField makes ADAPTER a plain static field on the class, the form named by adapter
         * strings such as org.cyrovio.gms.games.Snapshot#ADAPTER in the field annotations.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CommitSnapshotRevisionRequest> =
            object : ProtoAdapter<CommitSnapshotRevisionRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                CommitSnapshotRevisionRequest::class,
                "type.googleapis.com/google.play.games.games.v1.CommitSnapshotRevisionRequest",
                Syntax.PROTO_2,
                null,
                "snapshot.proto"
            ) {
                // Sums the tagged size of each field plus the raw unknown bytes; Wire's
                // encodedSizeWithTag counts a null field as 0, and the repeated adapter adds one
                // tagged entry per list element.
                override fun encodedSize(value: CommitSnapshotRevisionRequest): Int =
                    value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.snapshotName) +
                    Snapshot.ADAPTER.encodedSizeWithTag(3, value.snapshot) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknownFileString2) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.unknownFileString4) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.randomUUID) +
                    ProtoAdapter.STRING.encodedSizeWithTag(6, value.oneofField6) +
                    ProtoAdapter.INT32.encodedSizeWithTag(7, value.unknownFileInt7)

                // Writes the fields in declaration order, which puts tag 3 before tag 2, then
                // appends the unknown bytes unchanged; decode accepts any tag order, so this order
                // only shapes the exact bytes produced.
                override fun encode(writer: ProtoWriter, value: CommitSnapshotRevisionRequest) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
                    Snapshot.ADAPTER.encodeWithTag(writer, 3, value.snapshot)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknownFileString2)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.unknownFileString4)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.randomUUID)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.oneofField6)
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.unknownFileInt7)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end, so the fields go in opposite to
                // the forward encode, and both paths yield the same byte sequence with the unknown
                // bytes last.
                override fun encode(writer: ReverseProtoWriter, value: CommitSnapshotRevisionRequest) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.unknownFileInt7)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.oneofField6)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.randomUUID)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.unknownFileString4)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknownFileString2)
                    Snapshot.ADAPTER.encodeWithTag(writer, 3, value.snapshot)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
                }

                // Reads tags until this message ends and keeps the last value seen for each
                // singular field, while every tag 4 entry is appended, so entries "x" then "y" on
                // the wire give ["x", "y"].
                override fun decode(reader: ProtoReader): CommitSnapshotRevisionRequest {
                    var snapshotName: String? = null
                    var snapshot: Snapshot? = null
                    var unknownFileString2: String? = null
                    val unknownFileString4 = mutableListOf<String>()
                    var randomUUID: String? = null
                    var oneofField6: String? = null
                    var unknownFileInt7: Int? = null
                    
                    // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                    // after the loop, which closes the message and returns the bytes that
                    // readUnknownField saved for any other tag.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // -1 marks the end of this message's bytes.
                        if (tag == -1) break
                        when (tag) {
                            1 -> snapshotName = ProtoAdapter.STRING.decode(reader)
                            2 -> unknownFileString2 = ProtoAdapter.STRING.decode(reader)
                            // A nested Snapshot is decoded by its own adapter, and a second tag 3
                            // replaces the first one instead of merging with it.
                            3 -> snapshot = Snapshot.ADAPTER.decode(reader)
                            4 -> unknownFileString4.add(ProtoAdapter.STRING.decode(reader))
                            5 -> randomUUID = ProtoAdapter.STRING.decode(reader)
                            6 -> oneofField6 = ProtoAdapter.STRING.decode(reader)
                            7 -> unknownFileInt7 = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list is passed to the constructor, which copies it into the
                    // immutable property.
                    return CommitSnapshotRevisionRequest(
                        snapshotName = snapshotName,
                        snapshot = snapshot,
                        unknownFileString2 = unknownFileString2,
                        unknownFileString4 = unknownFileString4,
                        randomUUID = randomUUID,
                        oneofField6 = oneofField6,
                        unknownFileInt7 = unknownFileInt7,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Redaction only recurses into the nested snapshot and drops the unknown bytes;
                // the string and int fields are copied through unchanged.
                override fun redact(value: CommitSnapshotRevisionRequest): CommitSnapshotRevisionRequest =
                    value.copy(
                        snapshot = value.snapshot?.let { Snapshot.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
            }

        /**
         * Fixed serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a new Builder and builds the result; for example, build {
         * unknownFileInt7 = 7 } returns a message with only tag 7 set.
         */
        fun build(body: Builder.() -> Unit): CommitSnapshotRevisionRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

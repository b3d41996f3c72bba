/*
 * Holds a proto2 message with an optional string at tag 1 and optional int32 values at tags 2 and
 * 3, and converts it to and from the wire format through the ADAPTER in its companion. Instances
 * are immutable, so changes go through newBuilder, Builder or copy. Each of these carries the
 * unknown bytes forward, so tags this class doesn't read survive a decode-then-encode round trip.
 */
package org.cyrovio.gms.games

import com.squareup.wire.internal.sanitize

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
 * Every field is nullable and defaults to null, meaning absent. unknownFields holds raw bytes for
 * any other tag and is passed to Message together with ADAPTER.
 */
class ResolveSnapshotHeadRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val snapshotName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val unknownFileInt2: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val unknownFileInt3: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResolveSnapshotHeadRequest, ResolveSnapshotHeadRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotName = snapshotName
        builder.unknownFileInt2 = unknownFileInt2
        builder.unknownFileInt3 = unknownFileInt3
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so two messages with the same three values but
     * different unknownFields are unequal; hashCode mixes them in as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResolveSnapshotHeadRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (snapshotName != other.snapshotName) return false
        if (unknownFileInt2 != other.unknownFileInt2) return false
        if (unknownFileInt3 != other.unknownFileInt3) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache held by Message uses zero to mean not yet computed, so a real hash of zero is
        // worked out again on every call; since the fields never change, the result stays the
        // same.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (snapshotName?.hashCode() ?: 0)
            result = result * 37 + (unknownFileInt2 ?: 0)
            result = result * 37 + (unknownFileInt3 ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text entirely, and the string passes through sanitize so
        // its characters can't be confused with the surrounding separators and braces.
        if (snapshotName != null) result += """snapshotName=${sanitize(snapshotName)}"""
        if (unknownFileInt2 != null) result += """unknownFileInt2=$unknownFileInt2"""
        if (unknownFileInt3 != null) result += """unknownFileInt3=$unknownFileInt3"""
        return result.joinToString(prefix = "ResolveSnapshotHeadRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        snapshotName: String? = this.snapshotName,
        unknownFileInt2: Int? = this.unknownFileInt2,
        unknownFileInt3: Int? = this.unknownFileInt3,
        unknownFields: ByteString = this.unknownFields
    ): ResolveSnapshotHeadRequest = ResolveSnapshotHeadRequest(snapshotName, unknownFileInt2, unknownFileInt3, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResolveSnapshotHeadRequest> = object : ProtoAdapter<ResolveSnapshotHeadRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ResolveSnapshotHeadRequest::class,
            "type.googleapis.com/google.play.games.games.v1.ResolveSnapshotHeadRequest",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            // Must match exactly what encode writes, and encodedSizeWithTag gives 0 for a null
            // value. For example, snapshotName "abc" takes 5 bytes (1 key, 1 length, 3 data),
            // unknownFileInt2 = 5 takes 2, and a null unknownFileInt3 takes 0, for a total of 7
            // plus the unknown bytes; a negative int32 is sign-extended to a 10-byte varint, so -1
            // would take 11.
            override fun encodedSize(`value`: ResolveSnapshotHeadRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.snapshotName)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.unknownFileInt2)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.unknownFileInt3)
                return size
            }

            // encodeWithTag skips null fields, known tags go out in ascending order, and the
            // preserved unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, `value`: ResolveSnapshotHeadRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknownFileInt2)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknownFileInt3)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run
            // opposite to the forward encode and both give the same bytes: tags 1, 2, 3, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: ResolveSnapshotHeadRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unknownFileInt3)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknownFileInt2)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
            }

            override fun decode(reader: ProtoReader): ResolveSnapshotHeadRequest {
                var snapshotName: String? = null
                var unknownFileInt2: Int? = null
                var unknownFileInt3: Int? = null
                // forEachTag walks every field and returns the bytes collected by readUnknownField
                // for tags not matched here; if a tag repeats, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> snapshotName = ProtoAdapter.STRING.decode(reader)
                        2 -> unknownFileInt2 = ProtoAdapter.INT32.decode(reader)
                        3 -> unknownFileInt3 = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResolveSnapshotHeadRequest(
                    snapshotName = snapshotName,
                    unknownFileInt2 = unknownFileInt2,
                    unknownFileInt3 = unknownFileInt3,
                    unknownFields = unknownFields
                )
            }

            // No known field is marked sensitive, so redaction drops only the unknown bytes and
            // keeps all three values.
            override fun redact(`value`: ResolveSnapshotHeadRequest): ResolveSnapshotHeadRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): ResolveSnapshotHeadRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    class Builder : Message.Builder<ResolveSnapshotHeadRequest, Builder>() {
        @JvmField
        var snapshotName: String? = null

        @JvmField
        var unknownFileInt2: Int? = null

        @JvmField
        var unknownFileInt3: Int? = null

    fun snapshotName(snapshotName: String?)
        = apply { this.snapshotName = snapshotName }

    fun unknownFileInt2(unknownFileInt2: Int?)
        = apply { this.unknownFileInt2 = unknownFileInt2 }

    fun unknownFileInt3(unknownFileInt3: Int?)
        = apply { this.unknownFileInt3 = unknownFileInt3 }

        /**
         * Builder fields hold immutable values and buildUnknownFields returns a ByteString, so
         * changing the builder afterwards doesn't alter the returned message.
         */
        override fun build(): ResolveSnapshotHeadRequest = ResolveSnapshotHeadRequest(snapshotName, unknownFileInt2, unknownFileInt3, buildUnknownFields())
    }
}

/*
 * Models a protocol buffer message with two optional string fields, snapshotName at tag 1 and
 * snapshotId at tag 2, each null when absent. Values enter through the constructor, the Builder or
 * the build DSL. ADAPTER turns them into bytes and back, and keeps any tags it does not know as
 * unknownFields so they survive re-encoding. equals, hashCode and copy cover both fields plus the
 * unknown bytes, and hashCode caches its result in the base class field. redact keeps both strings
 * and drops only the unknown bytes.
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

class DeleteSnapshotInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val snapshotName: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val snapshotId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteSnapshotInfo, DeleteSnapshotInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so calling build() with no changes returns a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotName = snapshotName
        builder.snapshotId = snapshotId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteSnapshotInfo) return false
        // Unknown bytes take part in equality, so two messages with the same names but different
        // unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (snapshotName != other.snapshotName) return false
        if (snapshotId != other.snapshotId) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode holds 0 until the hash is first computed, so a hash that itself works out
        // to 0 is recomputed on every call. Example: with unknown-field hash 1, name hash 2 and id
        // hash 3, the result is (1*37+2)*37+3 = 1446.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (snapshotName?.hashCode() ?: 0)
            result = result * 37 + (snapshotId?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with both fields null prints as
        // DeleteSnapshotInfo{}.
        if (snapshotName != null) result += """snapshotName=${sanitize(snapshotName)}"""
        if (snapshotId != null) result += """snapshotId=${sanitize(snapshotId)}"""
        return result.joinToString(prefix = "DeleteSnapshotInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, so copy(snapshotId = null) clears only the id.
     */
    fun copy(
        snapshotName: String? = this.snapshotName,
        snapshotId: String? = this.snapshotId,
        unknownFields: ByteString = this.unknownFields
    ) =
        DeleteSnapshotInfo(snapshotName, snapshotId, unknownFields)

    class Builder : com.squareup.wire.Message.Builder<DeleteSnapshotInfo, Builder>() {
        @JvmField
        var snapshotName: String? = null

        @JvmField
        var snapshotId: String? = null

        fun snapshotName(snapshotName: String?): Builder {
            this.snapshotName = snapshotName
            return this
        }

        fun snapshotId(snapshotId: String?): Builder {
            this.snapshotId = snapshotId
            return this
        }

        override fun build(): DeleteSnapshotInfo {
            return DeleteSnapshotInfo(
                snapshotName = snapshotName,
                snapshotId = snapshotId,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DeleteSnapshotInfo> = object : ProtoAdapter<DeleteSnapshotInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DeleteSnapshotInfo::class,
            "type.googleapis.com/google.play.games.games.v1.DeleteSnapshotInfo",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            // Must equal the number of bytes encode writes, because that count becomes the length
            // prefix when this message is nested in another.
            override fun encodedSize(value: DeleteSnapshotInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.snapshotName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.snapshotId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeleteSnapshotInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.snapshotId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes fields in reverse tag order.
            override fun encode(writer: ReverseProtoWriter, value: DeleteSnapshotInfo) {
                // Unknown bytes are handed over first so that they end up after both known fields,
                // as in the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.snapshotId)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.snapshotName)
            }

            override fun decode(reader: ProtoReader): DeleteSnapshotInfo {
                var snapshotName: String? = null
                var snapshotId: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // A tag that appears more than once keeps its last value, and the reader
                    // buffers unknown tags until endMessageAndGetUnknownFields returns them.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> snapshotName = ProtoAdapter.STRING.decode(reader)
                        2 -> snapshotId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteSnapshotInfo(
                    snapshotName = snapshotName,
                    snapshotId = snapshotId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither string field is marked for redaction, so both pass through unchanged and
            // only the unknown bytes are removed.
            override fun redact(value: DeleteSnapshotInfo): DeleteSnapshotInfo {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Applies body to a fresh Builder, e.g. build { snapshotName = "a" } gives a message with
         * only snapshotName set.
         */
        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

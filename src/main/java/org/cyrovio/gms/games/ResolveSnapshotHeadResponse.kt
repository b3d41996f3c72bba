/*
 * Wraps an optional SnapshotMetadata at tag 1 as a proto2 message and converts it to and from the
 * wire format through the ADAPTER in its companion. Encoding, sizing, decoding and redacting the
 * nested value are delegated to SnapshotMetadata.ADAPTER. Unknown tags are kept as raw bytes that
 * Builder and copy carry forward.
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
import okio.ByteString

/**
 * snapshotMetadata is null when tag 1 is absent; otherwise it is embedded as a length-delimited
 * nested message.
 */
class ResolveSnapshotHeadResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.games.SnapshotMetadata#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val snapshotMetadata: SnapshotMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResolveSnapshotHeadResponse, ResolveSnapshotHeadResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotMetadata = snapshotMetadata
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResolveSnapshotHeadResponse) return false
        // Unknown bytes count toward equality, and the nested message is compared through its own
        // equals.
        if (unknownFields != other.unknownFields) return false
        if (snapshotMetadata != other.snapshotMetadata) return false
        return true
    }

    override fun hashCode(): Int {
        // Message caches the hash and uses zero to mean not yet computed; a missing
        // snapshotMetadata adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (snapshotMetadata?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (snapshotMetadata != null) result += """snapshotMetadata=$snapshotMetadata"""
        return result.joinToString(prefix = "ResolveSnapshotHeadResponse{", separator = ", ", postfix = "}")
    }

    fun copy(snapshotMetadata: SnapshotMetadata? = this.snapshotMetadata, unknownFields: ByteString = this.unknownFields): ResolveSnapshotHeadResponse = ResolveSnapshotHeadResponse(snapshotMetadata, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResolveSnapshotHeadResponse> = object : ProtoAdapter<ResolveSnapshotHeadResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ResolveSnapshotHeadResponse::class,
            "type.googleapis.com/google.play.games.games.v1.ResolveSnapshotHeadResponse",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            override fun encodedSize(`value`: ResolveSnapshotHeadResponse): Int {
                var size = value.unknownFields.size
                // Adds the nested message's key, length prefix and body, or nothing when it is
                // null; this must match what encode writes.
                size += SnapshotMetadata.ADAPTER.encodedSizeWithTag(1, value.snapshotMetadata)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ResolveSnapshotHeadResponse) {
                SnapshotMetadata.ADAPTER.encodeWithTag(writer, 1, value.snapshotMetadata)
                writer.writeBytes(value.unknownFields)
            }

            // The writer fills from the end backwards, so the unknown bytes written first land
            // after tag 1, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ResolveSnapshotHeadResponse) {
                writer.writeBytes(value.unknownFields)
                SnapshotMetadata.ADAPTER.encodeWithTag(writer, 1, value.snapshotMetadata)
            }

            override fun decode(reader: ProtoReader): ResolveSnapshotHeadResponse {
                var snapshotMetadata: SnapshotMetadata? = null
                // Any tag other than 1 is kept as unknown bytes; if tag 1 appears more than once,
                // the last decoded message replaces the earlier one rather than being merged with
                // it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> snapshotMetadata = SnapshotMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResolveSnapshotHeadResponse(snapshotMetadata = snapshotMetadata, unknownFields = unknownFields)
            }

            // Redaction also reaches into the nested message and lets SnapshotMetadata.ADAPTER
            // strip whatever it treats as sensitive; a null metadata stays null.
            override fun redact(`value`: ResolveSnapshotHeadResponse): ResolveSnapshotHeadResponse = value.copy(
                snapshotMetadata = value.snapshotMetadata?.let(SnapshotMetadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Fills a Builder inside the lambda and returns the built message in one expression.
        inline fun build(body: Builder.() -> Unit): ResolveSnapshotHeadResponse {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    class Builder : Message.Builder<ResolveSnapshotHeadResponse, Builder>() {
        @JvmField
        var snapshotMetadata: SnapshotMetadata? = null

    fun snapshotMetadata(snapshotMetadata: SnapshotMetadata?)
        = apply { this.snapshotMetadata = snapshotMetadata }

        /**
         * Passes the builder's current metadata and any added unknown bytes into a new immutable
         * message.
         */
        override fun build(): ResolveSnapshotHeadResponse = ResolveSnapshotHeadResponse(snapshotMetadata, buildUnknownFields())
    }
}

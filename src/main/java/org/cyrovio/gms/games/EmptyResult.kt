/*
 * Models a protocol buffer message with no declared fields, listed in the same schema file as
 * DeleteSnapshotInfo. Its only content is unknown-field bytes: decode stores every tag as unknown,
 * and both encode paths write those bytes back unchanged. equals, hashCode and copy depend on
 * nothing else, while toString prints a fixed text.
 */
package org.cyrovio.gms.games

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyResult(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResult, EmptyResult.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResult) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike DeleteSnapshotInfo; it delegates to the hash of the unknown bytes, which
     * keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        return "EmptyResult{}"
    }

    fun copy(unknownFields: ByteString = this.unknownFields) = EmptyResult(unknownFields)

    /**
     * Only unknown fields can be added, so build() on a fresh Builder gives an instance equal to
     * EmptyResult().
     */
    class Builder : com.squareup.wire.Message.Builder<EmptyResult, Builder>() {
        override fun build(): EmptyResult {
            return EmptyResult(buildUnknownFields())
        }
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResult> = object : ProtoAdapter<EmptyResult>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResult::class,
            "type.googleapis.com/google.play.games.games.v1.EmptyResult",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            override fun encodedSize(value: EmptyResult): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyResult) {
                writer.writeBytes(value.unknownFields)
            }

            // With only unknown bytes there is no field order to reverse, so this matches the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EmptyResult) {
                writer.writeBytes(value.unknownFields)
            }

            // Loops until nextTag returns -1, treating every tag as unknown, and the token from
            // beginMessage is required to end the message and collect the bytes.
            override fun decode(reader: ProtoReader): EmptyResult {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    else reader.readUnknownField(tag)
                }
                return EmptyResult(
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clearing the unknown bytes leaves nothing, so every redacted instance equals
            // EmptyResult().
            override fun redact(value: EmptyResult): EmptyResult {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

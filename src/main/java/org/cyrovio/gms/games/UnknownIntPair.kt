/*
 * Holds two optional 32-bit integers as a proto2 message that the Wire runtime reads and writes
 * through ADAPTER, keeping any unrecognized tags as raw bytes in unknownFields. Instances are
 * immutable, so changes go through copy, or through newBuilder and Builder.build. Decoding and
 * both encode paths agree on tag 1 for the first integer and tag 2 for the second. Unknown bytes
 * are written after the known fields, so a decoded message re-encodes with them kept.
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

class UnknownIntPair(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0, tag = 1)
    @JvmField val unknownFileInt1: Int? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1, tag = 2)
    @JvmField val unknownFileInt2: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnknownIntPair, UnknownIntPair.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies both fields and the unknown bytes, so build on the returned builder gives a message
     * equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.unknownFileInt1 = unknownFileInt1
        it.unknownFileInt2 = unknownFileInt2
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnknownIntPair)
            return false
        return unknownFields == other.unknownFields &&
            unknownFileInt1 == other.unknownFileInt1 && unknownFileInt2 == other.unknownFileInt2
    }

    /**
     * The result is cached in the inherited hashCode field. A hash that works out to 0 looks
     * uncached and is recomputed on every call. With u as the unknown-field hash, unknownFileInt1
     * = 5 and unknownFileInt2 absent give (u*37 + 5)*37 + 0.
     */
    override fun hashCode() = hashCode.takeIf { it != 0 } ?: (((unknownFields.hashCode() * 37 +
        (unknownFileInt1?.hashCode() ?: 0)) * 37 +
        (unknownFileInt2?.hashCode() ?: 0))).also { hashCode = it }

    /**
     * Absent fields are left out, so with only unknownFileInt1 = 5 this prints
     * ukq{unknownFileInt1=5}. Unknown fields never appear.
     */
    override fun toString() = "ukq{" + buildList {
        unknownFileInt1?.let { add("unknownFileInt1=$it") }
        unknownFileInt2?.let { add("unknownFileInt2=$it") }
    }.joinToString(", ") + "}"

    fun copy(
        unknownFileInt1: Int? = this.unknownFileInt1,
        unknownFileInt2: Int? = this.unknownFileInt2,
        unknownFields: ByteString = this.unknownFields,
    ): UnknownIntPair {
        return UnknownIntPair(unknownFileInt1, unknownFileInt2, unknownFields)
    }

    class Builder : Message.Builder<UnknownIntPair, Builder>() {
        var unknownFileInt1: Int? = null
        var unknownFileInt2: Int? = null

        fun unknownFileInt1(value: Int?) = apply { this.unknownFileInt1 = value }
        fun unknownFileInt2(value: Int?) = apply { this.unknownFileInt2 = value }
        override fun build() = UnknownIntPair(unknownFileInt1, unknownFileInt2, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UnknownIntPair> = object : ProtoAdapter<UnknownIntPair>(
            FieldEncoding.LENGTH_DELIMITED,
            UnknownIntPair::class,
            "type.googleapis.com/google.play.games.games.v1.ukq",
            Syntax.PROTO_2,
            null,
            "snapshot.proto"
        ) {
            // A null field costs 0 bytes. Tag 1 with value 5 costs 2 bytes: key 0x08 plus one
            // varint byte. A negative value costs 11 bytes, because int32 negatives are
            // sign-extended to 10-byte varints.
            override fun encodedSize(value: UnknownIntPair) =
                INT32.encodedSizeWithTag(1, value.unknownFileInt1) +
                    INT32.encodedSizeWithTag(2, value.unknownFileInt2) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UnknownIntPair) {
                INT32.encodeWithTag(writer, 1, value.unknownFileInt1)
                INT32.encodeWithTag(writer, 2, value.unknownFileInt2)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in backwards to give
            // the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UnknownIntPair) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 2, value.unknownFileInt2)
                INT32.encodeWithTag(writer, 1, value.unknownFileInt1)
            }

            override fun decode(reader: ProtoReader): UnknownIntPair {
                var unknownFileInt1: Int? = null
                var unknownFileInt2: Int? = null
                // If a tag repeats, the last value read wins. Any other tag is copied into the
                // bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> unknownFileInt1 = INT32.decode(reader)
                    2 -> unknownFileInt2 = INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UnknownIntPair(unknownFileInt1, unknownFileInt2, unknownFields)
            }

            // Only the unknown bytes are dropped; neither integer is marked redacted, so both
            // survive.
            override fun redact(value: UnknownIntPair) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: UnknownIntPair.Builder.() -> Unit) =
            UnknownIntPair.Builder().apply(body).build()
    }
}

/*
 * Represents a proto2 message with a single optional int32 field at tag 1, while bytes from tags
 * it does not recognise are held in unknownFields. The companion ADAPTER converts between bytes
 * and instances: decode fills the field and keeps the rest, and encodedSize and both encode
 * methods output tag 1 then the kept bytes. Builder, newBuilder and copy move both parts together,
 * so rebuilding a decoded message preserves what this class cannot interpret.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UnkMessage4(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val unknown1: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnkMessage4, UnkMessage4.Builder>(ADAPTER, unknownFields) {
    /**
     * Passing unknownFields on lets build() write the unread tags back unchanged.
     */
    override fun newBuilder() =
        Builder().also {
            it.unknown1 = unknown1
            it.addUnknownFields(unknownFields)
        }

    /**
     * Differing unknown bytes make messages unequal even when unknown1 matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnkMessage4) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        return true
    }

    /**
     * The inherited hashCode field caches the value, with 0 standing for "not computed", so a hash
     * equal to 0 is redone on each call. With unknown bytes hashing to h and unknown1 = 2, the
     * result is h*37 + 2; null contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unknown1 ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear and unknown bytes never do, so an empty message prints
     * UnkMessage4{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String?>()
        if (unknown1 != null) result.add("unknown1=$unknown1")
        return result.joinToString(prefix = "UnkMessage4{", separator = ", ", postfix = "}")
    }

    fun copy(unknown1: Int? = this.unknown1, unknownFields: ByteString = this.unknownFields): UnkMessage4 =
        UnkMessage4(unknown1, unknownFields)

    class Builder : Message.Builder<UnkMessage4, Builder>() {
        @JvmField
        var unknown1: Int? = null

        fun unknown1(unknown1: Int?): Builder {
            this.unknown1 = unknown1
            return this
        }

        override fun build() =
            UnkMessage4(unknown1 = unknown1, unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0

        @JvmField
        public val ADAPTER: ProtoAdapter<UnkMessage4> =
            object :
                ProtoAdapter<UnkMessage4>(
                    FieldEncoding.LENGTH_DELIMITED,
                    UnkMessage4::class,
                    "type.googleapis.com/UnkMessage4",
                    Syntax.PROTO_2,
                    null,
                    "Purchase.proto"
                ) {
                // unknown1 = null adds 0 bytes, 2 adds 2 (key 0x08 plus a one-byte varint), and
                // any negative adds 11, as int32 negatives take a 10-byte varint.
                override fun encodedSize(value: UnkMessage4): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unknown1)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: UnkMessage4) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknown1)
                    writer.writeBytes(value.unknownFields)
                }

                // Output grows from the end backwards, so emitting unknown bytes first places them
                // after tag 1, identical to the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: UnkMessage4) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknown1)
                }

                override fun decode(reader: ProtoReader): UnkMessage4 {
                    var unknown1: Int? = null
                    // The returned bytes are those gathered by readUnknownField; with several tag
                    // 1 entries the final one is kept.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> unknown1 = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UnkMessage4(
                        unknown1 = unknown1,
                        unknownFields = unknownFields
                    )
                }

                // Clears the unrecognised bytes but leaves unknown1, since that field carries no
                // redacted flag.
                override fun redact(value: UnkMessage4): UnkMessage4 = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        inline fun build(body: Builder.() -> Unit): UnkMessage4 =
            Builder().apply(body).build()
    }
}

/*
 * Holds a proto2 message with two optional string fields at tags 1 and 2, plus any unrecognised
 * tagged bytes kept in unknownFields. It follows the same pattern as the other message. The
 * immutable instance is rebuilt through newBuilder or copy. The companion ADAPTER sizes, writes
 * and reads the bytes using one shared tag mapping. Decoding keeps unmatched tags so that they
 * survive a round trip through this type.
 */
package org.cyrovio.vending.billing.proto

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
 * A null string means its tag was absent on decode and is not written on encode.
 */
class OfferSku(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val unknown1: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    @JvmField
    val unknown2: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OfferSku, OfferSku.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries both strings and the unknown bytes into the builder, so build() without edits gives
     * an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown1 = unknown1
        builder.unknown2 = unknown2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so differing unrecognised tags make otherwise identical
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferSku) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes the hash once and caches it in the hashCode field from Message; a result of 0
        // is treated as not cached and is computed again.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unknown1?.hashCode() ?: 0)
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Both values pass through sanitize before printing; with only unknown2 set the output has the
     * form "OfferSku{unknown2=...}".
     */
    override fun toString(): String = buildList(2) {
        if (unknown1 != null) add("unknown1=${sanitize(unknown1)}")
        if (unknown2 != null) add("unknown2=${sanitize(unknown2)}")
    }.joinToString(prefix = "OfferSku{", separator = ", ", postfix = "}")

    /**
     * Unnamed arguments keep their current values, so copy(unknown1 = null) drops just that field.
     */
    fun copy(
        unknown1: String? = this.unknown1,
        unknown2: String? = this.unknown2,
        unknownFields: ByteString = this.unknownFields,
    ): OfferSku = OfferSku(unknown1, unknown2, unknownFields)

    /**
     * Mutable counterpart filled by newBuilder or the companion build; each setter returns the
     * builder.
     */
    class Builder : Message.Builder<OfferSku, Builder>() {
        @JvmField
        var unknown1: String? = null

        @JvmField
        var unknown2: String? = null

        fun unknown1(unknown1: String?): Builder = apply { this.unknown1 = unknown1 }

        fun unknown2(unknown2: String?): Builder = apply { this.unknown2 = unknown2 }

        // Unknown bytes come from whatever was added to the builder through addUnknownFields.
        override fun build(): OfferSku = OfferSku(
            unknown1 = unknown1,
            unknown2 = unknown2,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Length-delimited proto2 adapter; encodedSize, encode and decode must all use tags 1 and
         * 2 for the same two fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OfferSku> = object : ProtoAdapter<OfferSku>(
            FieldEncoding.LENGTH_DELIMITED,
            OfferSku::class,
            "type.googleapis.com/OfferSku",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Size is the raw unknown byte count plus each present string with its one-byte key;
            // absent strings add 0.
            override fun encodedSize(value: OfferSku): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unknown1) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)

            // Tag 1 comes before tag 2, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: OfferSku) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                writer.writeBytes(value.unknownFields)
            }

            // Because this writer prepends, the steps are reversed so the final bytes match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: OfferSku) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): OfferSku {
                var unknown1: String? = null
                var unknown2: String? = null
                // A repeated tag replaces the earlier string. Tags other than 1 and 2 go into the
                // unknown bytes returned by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unknown1 = ProtoAdapter.STRING.decode(reader)
                        2 -> unknown2 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferSku(
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes and keeps both strings, since neither is
            // marked redacted.
            override fun redact(value: OfferSku): OfferSku = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a fresh Builder and builds it, e.g. OfferSku.build { unknown1 = "a" }.
         */
        fun build(body: Builder.() -> Unit): OfferSku = Builder().apply(body).build()
    }
}

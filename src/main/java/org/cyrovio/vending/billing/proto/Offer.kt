/*
 * Holds a proto2 message with three optional fields (an int64 at tag 1, an int32 at tag 8 and a
 * string at tag 19) and keeps any unrecognised tagged bytes in unknownFields. Instances are
 * immutable, so changes go through newBuilder or copy, and Builder.build assembles a new instance.
 * The companion ADAPTER does all binary work. encodedSize, both encode paths and decode must use
 * the same tag-to-field mapping, and decode keeps unmatched tags so that re-encoding writes them
 * back out.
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
 * A null field means the tag was absent, so it is skipped on encode and left out of toString.
 */
class Offer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
    )
    @JvmField
    val micros: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val offerType: Int? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    @JvmField
    val offerId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Offer, Offer.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every known field and the unknown bytes, so building without changes gives an
     * instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.micros = micros
        builder.offerType = offerType
        builder.offerId = offerId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared too, so two messages with the same three fields but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Offer) return false
        if (unknownFields != other.unknownFields) return false
        if (micros != other.micros) return false
        if (offerType != other.offerType) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hashCode from Message starts at 0, which means not yet computed; a hash that
        // happens to be 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (micros?.hashCode() ?: 0)
            result = result * 37 + (offerType?.hashCode() ?: 0)
            result = result * 37 + (offerId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, e.g. micros=5 and offerType=2 with offerId null gives
     * "Offer{micros=5, offerType=2}".
     */
    override fun toString(): String = buildList(3) {
        if (micros != null) add("micros=$micros")
        if (offerType != null) add("offerType=$offerType")
        if (offerId != null) add("offerId=${sanitize(offerId)}")
    }.joinToString(prefix = "Offer{", separator = ", ", postfix = "}")

    /**
     * Each argument defaults to the current value, so copy(offerType = 3) changes one field and
     * keeps the unknown bytes.
     */
    fun copy(
        micros: Long? = this.micros,
        offerType: Int? = this.offerType,
        offerId: String? = this.offerId,
        unknownFields: ByteString = this.unknownFields,
    ): Offer = Offer(micros, offerType, offerId, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and the companion build; setters return the builder
     * for chaining.
     */
    class Builder : Message.Builder<Offer, Builder>() {
        @JvmField
        var micros: Long? = null

        @JvmField
        var offerType: Int? = null

        @JvmField
        var offerId: String? = null

        fun micros(micros: Long?): Builder = apply { this.micros = micros }

        fun offerType(offerType: Int?): Builder = apply { this.offerType = offerType }

        fun offerId(offerId: String?): Builder = apply { this.offerId = offerId }

        // buildUnknownFields gathers bytes added through addUnknownFields, such as those carried
        // over by newBuilder.
        override fun build(): Offer = Offer(
            micros = micros,
            offerType = offerType,
            offerId = offerId,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Serialises as a length-delimited proto2 message; every method below lists the fields by
         * the same tags 1, 8 and 19.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Offer> = object : ProtoAdapter<Offer>(
            FieldEncoding.LENGTH_DELIMITED,
            Offer::class,
            "type.googleapis.com/Offer",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null field adds 0 bytes. Tag 19 needs a two-byte key, because (19 << 3) | 2 = 154
            // does not fit in one varint byte.
            override fun encodedSize(value: Offer): Int = value.unknownFields.size + ProtoAdapter.INT64.encodedSizeWithTag(1, value.micros) +
                    ProtoAdapter.INT32.encodedSizeWithTag(8, value.offerType) +
                    ProtoAdapter.STRING.encodedSizeWithTag(19, value.offerId)

            // Writes fields in ascending tag order, then appends the unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: Offer) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.micros)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.offerType)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.offerId)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from the end, so steps run in the reverse of the forward encode to
            // give the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: Offer) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.offerId)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.offerType)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.micros)
            }

            override fun decode(reader: ProtoReader): Offer {
                var micros: Long? = null
                var offerType: Int? = null
                var offerId: String? = null
                // Fields may arrive in any order, and a repeated tag overwrites the earlier value,
                // so the last occurrence wins. Any other tag is read into the returned unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> micros = ProtoAdapter.INT64.decode(reader)
                        8 -> offerType = ProtoAdapter.INT32.decode(reader)
                        19 -> offerId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Offer(
                    micros = micros,
                    offerType = offerType,
                    offerId = offerId,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes, because none of the three known fields is marked for
            // redaction.
            override fun redact(value: Offer): Offer = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a new Builder, e.g. Offer.build { micros = 5 } gives an Offer with only
         * micros set.
         */
        fun build(body: Builder.() -> Unit): Offer = Builder().apply(body).build()
    }
}

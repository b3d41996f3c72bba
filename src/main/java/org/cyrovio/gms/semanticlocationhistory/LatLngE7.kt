/*
 * Models a message with two optional signed 32-bit integer fields and converts it to and from
 * protobuf wire format through the Wire runtime. The immutable message keeps the two fields plus
 * the raw bytes of any tags it does not recognize. The Builder gathers fields and unknown bytes
 * until build(). The companion ADAPTER sizes, encodes, decodes and redacts instances. Changed
 * values come from copy() or newBuilder().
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
import okio.ByteString

class LatLngE7(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#SFIXED32",
        schemaIndex = 0
    )
    @JvmField
    val lat_e7: Int? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#SFIXED32",
        schemaIndex = 1
    )
    @JvmField
    val lng_e7: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) :

    Message<LatLngE7, LatLngE7.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        // Null fields are skipped, so the builder keeps its own null default and absence survives
        // a round trip.
        lat_e7?.let { builder.lat_e7 = it }
        lng_e7?.let { builder.lng_e7 = it }
        builder.addUnknownFields(unknownFields)
        return builder
    }


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LatLngE7) return false
        // Unrecognized bytes count toward equality, so two messages with the same coordinates but
        // different unknown tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (lat_e7 != other.lat_e7) return false
        if (lng_e7 != other.lng_e7) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed; a hash that really is 0 is recomputed on
        // each call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so null and 0 hash alike even though equals tells them apart;
            // with unknown hash h, lat 5 and lng 7, the result is (h*37+5)*37+7.
            result = result * 37 + (lat_e7 ?: 0)
            result = result * 37 + (lng_e7 ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so an instance with both fields null prints as LatLngE7{}.
        if (lat_e7 != null) result += "lat_e7=$lat_e7"
        if (lng_e7 != null) result += "lng_e7=$lng_e7"
        return result.joinToString(prefix = "LatLngE7{", separator = ", ", postfix = "}")
    }

    fun copy(
        lat_e7: Int? = this.lat_e7,
        lng_e7: Int? = this.lng_e7,
        unknownFields: ByteString = this.unknownFields,
    ): LatLngE7 = LatLngE7(lat_e7, lng_e7, unknownFields)


    class Builder : Message.Builder<LatLngE7, Builder>() {
        @JvmField
        var lat_e7: Int? = null
        @JvmField
        var lng_e7: Int? = null

        fun lat_e7(lat_e7: Int?): Builder {
            this.lat_e7 = lat_e7
            return this
        }

        fun lng_e7(lng_e7: Int?): Builder {
            this.lng_e7 = lng_e7
            return this
        }

        // buildUnknownFields() returns whatever bytes addUnknownFields() collected, such as those
        // copied in by newBuilder().
        override fun build(): LatLngE7 {
            return LatLngE7(
                lat_e7 = lat_e7,
                lng_e7 = lng_e7,
                unknownFields = buildUnknownFields(),
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LatLngE7> = object : ProtoAdapter<LatLngE7>(
            FieldEncoding.LENGTH_DELIMITED,
            LatLngE7::class,
            "type.googleapis.com/semanticlocationhistory.LatLngE7",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            override fun encodedSize(value: LatLngE7): Int {
                var size = value.unknownFields.size
                // A null field adds no bytes; a present one adds a one-byte key and four fixed
                // bytes, so both fields with no unknown bytes give 10.
                size += ProtoAdapter.SFIXED32.encodedSizeWithTag(1, value.lat_e7)
                size += ProtoAdapter.SFIXED32.encodedSizeWithTag(2, value.lng_e7)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LatLngE7) {
                ProtoAdapter.SFIXED32.encodeWithTag(writer, 1, value.lat_e7)
                ProtoAdapter.SFIXED32.encodeWithTag(writer, 2, value.lng_e7)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing in reverse order yields the same
            // byte order as the forward encode: tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: LatLngE7) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.SFIXED32.encodeWithTag(writer, 2, value.lng_e7)
                ProtoAdapter.SFIXED32.encodeWithTag(writer, 1, value.lat_e7)
            }

            override fun decode(reader: ProtoReader): LatLngE7 {
                val token = reader.beginMessage()
                var lat_e7: Int? = null
                var lng_e7: Int? = null
                while (true) {
                    // -1 marks the end of the message; a repeated tag overwrites the earlier
                    // value, and any other tag is kept as unknown bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> lat_e7 = ProtoAdapter.SFIXED32.decode(reader)
                        2 -> lng_e7 = ProtoAdapter.SFIXED32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Needs the token from beginMessage() and returns the bytes gathered by
                // readUnknownField().
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LatLngE7(lat_e7, lng_e7, unknownFields)
            }

            override fun redact(value: LatLngE7): LatLngE7 {
                // Redaction only drops unknown bytes; both coordinate fields are kept.
                return value.copy(unknownFields = ByteString.EMPTY)
            }

        }

        /**
         * For example, build { lat_e7 = 1 } yields a message whose lng_e7 is null.
         */
        inline fun build(body: Builder.() -> Unit): LatLngE7 = Builder().apply(body).build()
    }
}

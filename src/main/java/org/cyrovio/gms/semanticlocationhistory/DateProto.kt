/*
 * Holds an optional year, month and day as a protobuf message and converts it to and from wire
 * bytes through the ADAPTER in the companion. Decoding walks each tag of the input, fills the
 * three fields and keeps any tag it does not recognise as raw bytes in unknownFields. Encoding
 * writes those bytes back out after the known fields, so they survive a round trip. Because the
 * message fields are read-only, Builder and copy are the ways to derive a changed instance.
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

class DateProto(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    val year: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
    val month: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    val day: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DateProto, DateProto.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.year = year
        builder.month = month
        builder.day = day
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DateProto) return false
        // Unknown bytes are compared first, so two dates with the same year, month and day still
        // differ if one carried extra tags from its input.
        if (unknownFields != other.unknownFields) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash in hashCode. A computed value of exactly 0 looks the same
        // as not cached, so it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null adds 0, the same as a stored 0, so year = null and year = 0 hash alike while
            // equals still tells them apart.
            result = result * 37 + (year ?: 0)
            result = result * 37 + (month ?: 0)
            result = result * 37 + (day ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (year != null) result += """year=$year"""
        if (month != null) result += """month=$month"""
        if (day != null) result += """day=$day"""
        // Null fields are left out, so a message with no fields set prints as DateProto{}.
        return result.joinToString(prefix = "DateProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        year: Int? = this.year,
        month: Int? = this.month,
        day: Int? = this.day,
        unknownFields: ByteString = this.unknownFields
    ): DateProto = DateProto(year, month, day, unknownFields)

    class Builder : Message.Builder<DateProto, Builder>() {
        @JvmField
        var year: Int? = null
        @JvmField
        var month: Int? = null
        @JvmField
        var day: Int? = null

        fun year(year: Int?): Builder {
            this.year = year
            return this
        }

        fun month(month: Int?): Builder {
            this.month = month
            return this
        }

        fun day(day: Int?): Builder {
            this.day = day
            return this
        }

        // Unknown bytes gathered through addUnknownFields, as newBuilder does, are carried into
        // the built message.
        public override fun build(): DateProto = DateProto(
            year = year,
            month = month,
            day = day,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DateProto> = object : ProtoAdapter<DateProto>(
            FieldEncoding.LENGTH_DELIMITED,
            DateProto::class,
            "type.googleapis.com/semanticlocationhistory.DateProto",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // This count must match what encode writes, and a null field costs 0. For example,
            // month = 12 takes one tag byte plus one varint byte, 2 in all. A negative INT32 such
            // as day = -1 is sign-extended to a ten-byte varint, 11 in all.
            override fun encodedSize(value: DateProto): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.year)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.month)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.day)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DateProto) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day)
                // Unknown bytes go after the known tags, so decoding the output puts them back in
                // unknownFields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DateProto) {
                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encode to give the same byte order.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year)
            }

            override fun decode(reader: ProtoReader): DateProto {
                var year: Int? = null
                var month: Int? = null
                var day: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last one read is
                        // kept.
                        1 -> year = ProtoAdapter.INT32.decode(reader)
                        2 -> month = ProtoAdapter.INT32.decode(reader)
                        3 -> day = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags never seen stay null rather than 0.
                return DateProto(
                    year = year,
                    month = month,
                    day = day,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; year, month and day are kept as they are.
            override fun redact(value: DateProto): DateProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs body on a fresh Builder, e.g. DateProto.build { month = 3 }, then builds.
         */
        inline fun build(body: Builder.() -> Unit): DateProto = Builder().apply(body).build()
    }
}

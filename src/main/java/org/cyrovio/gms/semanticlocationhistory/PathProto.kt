/*
 * Holds three integer lists, lat_e7s, lng_e7s and offset_minutes, as a protobuf message, and
 * converts it to and from the wire format through the companion ADAPTER. Instances are not changed
 * in place: callers get a new one from copy, or from a Builder obtained through newBuilder or the
 * companion build. ADAPTER writes each list as a packed field: tags 4 and 5 as four-byte signed
 * fixed values and tag 6 as varints. Decoding gathers the values back into lists and keeps any
 * unrecognised tags as raw bytes in unknownFields, so re-encoding writes them out again.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class PathProto(
    lat_e7s: List<Int> = emptyList(),
    lng_e7s: List<Int> = emptyList(),
    offset_minutes: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PathProto, PathProto.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 4 is packed SFIXED32, so every element costs exactly four bytes whatever its sign, and
     * three values make a 12-byte payload.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#SFIXED32",
        label = WireField.Label.PACKED,
        schemaIndex = 0
    )
    @JvmField
    val lat_e7s: List<Int> = immutableCopyOf("lat_e7s", lat_e7s)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#SFIXED32",
        label = WireField.Label.PACKED,
        schemaIndex = 1
    )
    @JvmField
    val lng_e7s: List<Int> = immutableCopyOf("lng_e7s", lng_e7s)

    /**
     * Tag 6 is packed INT32, written as varints, so the cost per element varies: 60 takes one
     * byte, while -120 is sign-extended and takes ten.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
        schemaIndex = 2
    )
    @JvmField
    val offset_minutes: List<Int> = immutableCopyOf("offset_minutes", offset_minutes)

    /**
     * Hands the current lists and unknown bytes to a fresh Builder by reference; the Builder
     * setters replace whole lists rather than editing them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.lat_e7s = lat_e7s
        builder.lng_e7s = lng_e7s
        builder.offset_minutes = offset_minutes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is part of equality, so a message decoded with extra tags is not equal to one
     * built from the same three lists alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PathProto) return false
        if (unknownFields != other.unknownFields) return false
        if (lat_e7s != other.lat_e7s) return false
        if (lng_e7s != other.lng_e7s) return false
        if (offset_minutes != other.offset_minutes) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; each
     * step multiplies by 37 and adds the next part, and a hash that works out to 0 is recomputed
     * on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lat_e7s.hashCode()
            result = result * 37 + lng_e7s.hashCode()
            result = result * 37 + offset_minutes.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, so a message holding only lat_e7s [1, 2] prints as
     * PathProto{lat_e7s=[1, 2]} and an empty one as PathProto{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (lat_e7s.isNotEmpty()) result += """lat_e7s=$lat_e7s"""
        if (lng_e7s.isNotEmpty()) result += """lng_e7s=$lng_e7s"""
        if (offset_minutes.isNotEmpty()) result += """offset_minutes=$offset_minutes"""
        return result.joinToString(prefix = "PathProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        lat_e7s: List<Int> = this.lat_e7s,
        lng_e7s: List<Int> = this.lng_e7s,
        offset_minutes: List<Int> = this.offset_minutes,
        unknownFields: ByteString = this.unknownFields
    ): PathProto = PathProto(lat_e7s, lng_e7s, offset_minutes, unknownFields)

    /**
     * Its public fields can be assigned directly, which skips the checkElementsNotNull step that
     * the setter methods perform.
     */
    class Builder : Message.Builder<PathProto, Builder>() {
        @JvmField
        var lat_e7s: List<Int> = emptyList()

        @JvmField
        var lng_e7s: List<Int> = emptyList()

        @JvmField
        var offset_minutes: List<Int> = emptyList()

        fun lat_e7s(lat_e7s: List<Int>): Builder {
            checkElementsNotNull(lat_e7s)
            this.lat_e7s = lat_e7s
            return this
        }

        fun lng_e7s(lng_e7s: List<Int>): Builder {
            checkElementsNotNull(lng_e7s)
            this.lng_e7s = lng_e7s
            return this
        }

        fun offset_minutes(offset_minutes: List<Int>): Builder {
            checkElementsNotNull(offset_minutes)
            this.offset_minutes = offset_minutes
            return this
        }

        // Attaches the unknown bytes added through newBuilder or addUnknownFields to the new
        // message.
        override fun build(): PathProto {
            return PathProto(
                lat_e7s = lat_e7s,
                lng_e7s = lng_e7s,
                offset_minutes = offset_minutes,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Type URL and the "segment.proto" name identify the schema; when nested, the message is
         * encoded as length-delimited.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PathProto> = object : ProtoAdapter<PathProto>(
            FieldEncoding.LENGTH_DELIMITED,
            PathProto::class,
            "type.googleapis.com/semanticlocationhistory.PathProto",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // Each packed field counts its tag, length prefix and data: lat_e7s with three values
            // gives 1 + 1 + 12 = 14 bytes.
            override fun encodedSize(value: PathProto): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.SFIXED32.asPacked()
                    .encodedSizeWithTag(4, value.lat_e7s)
                size += ProtoAdapter.SFIXED32.asPacked()
                    .encodedSizeWithTag(5, value.lng_e7s)
                size += ProtoAdapter.INT32.asPacked()
                    .encodedSizeWithTag(6, value.offset_minutes)
                return size
            }

            // Writes tags 4, 5, 6 in order and then the preserved unknown bytes, so unrecognised
            // tags follow the known ones in the output.
            override fun encode(writer: ProtoWriter, value: PathProto) {
                ProtoAdapter.SFIXED32.asPacked().encodeWithTag(writer, 4, value.lat_e7s)
                ProtoAdapter.SFIXED32.asPacked().encodeWithTag(writer, 5, value.lng_e7s)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 6, value.offset_minutes)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PathProto) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 6, value.offset_minutes)
                ProtoAdapter.SFIXED32.asPacked().encodeWithTag(writer, 5, value.lng_e7s)
                ProtoAdapter.SFIXED32.asPacked().encodeWithTag(writer, 4, value.lat_e7s)
            }

            // Each list starts as null and is created when its tag first appears; tryDecode
            // appends a value in either packed or single-value form, so repeated occurrences of a
            // tag add to the same list.
            override fun decode(reader: ProtoReader): PathProto {
                var lat_e7s: MutableList<Int>? = null
                var lng_e7s: MutableList<Int>? = null
                var offset_minutes: MutableList<Int>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        4 -> {
                            if (lat_e7s == null) {
                                // Sizes the list from the field's byte length: SFIXED32 uses four
                                // bytes per element, so a 40-byte field reserves room for 10
                                // values, and coerceAtMost keeps the estimate in Int range before
                                // toInt.
                                lat_e7s = ArrayList((reader.nextFieldMinLengthInBytes() / 4).coerceAtMost(Integer.MAX_VALUE.toLong()).toInt())
                            }
                            ProtoAdapter.SFIXED32.tryDecode(reader, lat_e7s!!)
                        }
                        5 -> {
                            if (lng_e7s == null) {
                                lng_e7s = ArrayList((reader.nextFieldMinLengthInBytes() / 4).coerceAtMost(Integer.MAX_VALUE.toLong()).toInt())
                            }
                            ProtoAdapter.SFIXED32.tryDecode(reader, lng_e7s!!)
                        }
                        6 -> {
                            if (offset_minutes == null) {
                                // Varints take at least one byte each, so dividing by 1 gives an
                                // upper bound: a 40-byte field reserves 40 slots even when it
                                // holds fewer values.
                                offset_minutes = ArrayList((reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Integer.MAX_VALUE.toLong()).toInt())
                            }
                            ProtoAdapter.INT32.tryDecode(reader, offset_minutes!!)
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags that never appeared leave their list null, and orEmpty turns them into
                // empty lists.
                return PathProto(
                    lat_e7s = lat_e7s.orEmpty(),
                    lng_e7s = lng_e7s.orEmpty(),
                    offset_minutes = offset_minutes.orEmpty(),
                    unknownFields = unknownFields
                )
            }

            // Redaction here only drops the unknown bytes and keeps all three lists.
            override fun redact(value: PathProto): PathProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fills a Builder inside a lambda, for example build { lat_e7s = listOf(1, 2) }, which
         * assigns the field directly and then calls Builder.build.
         */
        fun build(body: Builder.() -> Unit): PathProto {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds an immutable proto2 message with three optional string fields under tags 1, 2 and 3, and
 * converts it to and from protobuf bytes through the ADAPTER in the companion object. Decoding
 * fills the three fields and collects every other tag into unknownFields. Encoding writes those
 * bytes back after the known fields, so unrecognized data survives a decode and encode round trip.
 * Because the properties are read-only, copy and the Builder are the ways to derive a changed
 * instance.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class DynamicSku (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val unknown1: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val unknown2: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val unknown3: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DynamicSku, DynamicSku.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries unknownFields over as well, so build() on an unmodified builder gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.unknown1 = unknown1
        it.unknown2 = unknown2
        it.unknown3 = unknown3
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DynamicSku) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        if (unknown3 != other.unknown3) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed. A null
     * field contributes 0, because Kotlin's hashCode on a nullable value returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknown1.hashCode()
            result = result * 37 + unknown2.hashCode()
            result = result * 37 + unknown3.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, each passed through sanitize, and never shows unknownFields, so
     * a message with all three fields null prints as DynamicSku{}.
     */
    override fun toString(): String = buildList<String> {
        if (unknown1 != null) add("unknown1=${sanitize(unknown1)}")
        if (unknown2 != null) add("unknown2=${sanitize(unknown2)}")
        if (unknown3 != null) add("unknown3=${sanitize(unknown3)}")
    }.joinToString(prefix = "DynamicSku{", separator = ", ", postfix = "}")

    fun copy(
        unknown1: String? = this.unknown1,
        unknown2: String? = this.unknown2,
        unknown3: String? = this.unknown3,
        unknownFields: ByteString = this.unknownFields
    ): DynamicSku = DynamicSku(unknown1, unknown2, unknown3, unknownFields)

    class Builder : Message.Builder<DynamicSku, Builder>() {
        @JvmField
        var unknown1: String? = null

        @JvmField
        var unknown2: String? = null

        @JvmField
        var unknown3: String? = null

        fun unknown1(unknown1: String?) = apply { this.unknown1 = unknown1 }

        fun unknown2(unknown2: String?) = apply { this.unknown2 = unknown2 }

        fun unknown3(unknown3: String?) = apply { this.unknown3 = unknown3 }

        override fun build(): DynamicSku = DynamicSku(
            unknown1 = unknown1,
            unknown2 = unknown2,
            unknown3 = unknown3,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DynamicSku> = object : ProtoAdapter<DynamicSku>(
            FieldEncoding.LENGTH_DELIMITED,
            DynamicSku::class,
            "type.googleapis.com/DynamicSku",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null field adds nothing, because encodedSizeWithTag gives 0 for a null value. The
            // preserved unknown bytes count at their raw length.
            override fun encodedSize(value: DynamicSku): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unknown1)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unknown2)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.unknown3)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: DynamicSku) {
                // Writes fields in ascending tag order and then the preserved unknown bytes. A
                // null field writes no tag at all.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknown3)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: DynamicSku) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknown3)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unknown2)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unknown1)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): DynamicSku {
                var unknown1: String? = null
                var unknown2: String? = null
                var unknown3: String? = null
                // forEachTag walks every tag until the message ends and returns the bytes gathered
                // by readUnknownField. If a tag repeats, the later value overwrites the earlier
                // one, and a field absent from the input stays null. Example: input with tags 1
                // and 5 sets unknown1, leaves unknown2 and unknown3 null, and keeps tag 5 in
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unknown1 = ProtoAdapter.STRING.decode(reader)
                        2 -> unknown2 = ProtoAdapter.STRING.decode(reader)
                        3 -> unknown3 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DynamicSku(
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknown3 = unknown3,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes and returns the three string fields unchanged.
            override fun redact(value: DynamicSku): DynamicSku = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and then builds it, e.g. DynamicSku.build { unknown1
         * = "a" } gives a message with only tag 1 set.
         */
        inline fun build(body: Builder.() -> Unit): DynamicSku = Builder().apply(body).build()
    }
}

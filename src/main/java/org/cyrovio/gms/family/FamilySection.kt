/*
 * Holds an optional int section id (tag 1) and an optional string content (tag 2) as an immutable
 * protobuf message, and keeps any unrecognised tags in unknownFields so they survive a decode and
 * re-encode. ADAPTER does all the wire work: decode reads tags into locals and then builds the
 * message, while encodedSize and both encode methods emit the fields in tag order. newBuilder
 * loads the current values, unknown bytes included, into a Builder, and build assembles a new
 * instance from it.
 */
package org.cyrovio.gms.family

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

class FamilySection(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val sectionId: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilySection, FamilySection.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sectionId = sectionId
        builder.content = content
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilySection) return false
        // Unknown bytes count toward equality, so messages with equal known fields but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sectionId != other.sectionId) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash works out to exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null sectionId adds 0, the same as sectionId = 0, so those two messages share a
            // hash while equals still tells them apart.
            result = result * 37 + (sectionId?.hashCode() ?: 0)
            result = result * 37 + (content?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // Null fields are left out, so an empty message prints as FamilySection{}.
        sectionId?.also { result += "sectionId=$it" }
        content?.also { result += "content=${sanitize(it)}" }

        return result.joinToString(prefix = "FamilySection{", separator = ", ", postfix = "}")
    }

    fun copy(
        sectionId: Int? = this.sectionId,
        content: String? = this.content,
        unknownFields: ByteString = this.unknownFields
    ) = FamilySection(sectionId, content, unknownFields)

    class Builder : Message.Builder<FamilySection, Builder>() {
        @JvmField
        var sectionId: Int? = null

        @JvmField
        var content: String? = null

        fun sectionId(sectionId: Int?) = apply { this.sectionId = sectionId }
        fun content(content: String?) = apply { this.content = content }

        override fun build() =
            FamilySection(
                sectionId = sectionId,
                content = content,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FamilySection> = object : ProtoAdapter<FamilySection>(
            FieldEncoding.LENGTH_DELIMITED,
            FamilySection::class,
            "type.googleapis.com/google.familymanagement.v1.FamilySection",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Null fields add nothing. For example, sectionId = 5 costs 2 bytes (key 0x08, varint
            // 5) and content "ab" costs 4 (key, length byte and two bytes), which gives 6 bytes
            // plus the unknown bytes.
            override fun encodedSize(value: FamilySection): Int =
                ProtoAdapter.INT32.encodedSizeWithTag(1, value.sectionId) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: FamilySection) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sectionId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknown bytes first and tag 1 last
            // gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FamilySection) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sectionId)
            }

            override fun decode(reader: ProtoReader): FamilySection {
                var sectionId: Int? = null
                var content: String? = null

                // A tag that appears twice keeps its last value, and unrecognised tags are
                // collected by readUnknownField into the bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> sectionId = ProtoAdapter.INT32.decode(reader)
                    2 -> content = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return FamilySection(
                    sectionId = sectionId,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and sectionId and content are kept as they are.
            override fun redact(value: FamilySection) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

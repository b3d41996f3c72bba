/*
 * Defines a proto2 message holding one optional FamilyInviteText under tag 5, together with its
 * Wire adapter, builder and copy helper. ADAPTER reads tag 5 into content and keeps every other
 * tag as unknown bytes. Encoding writes content when present, followed by those bytes, and redact
 * hands content to FamilyInviteText's own adapter.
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
import okio.ByteString

/**
 * Tag 5 is the only declared field, so tags 1–4 or any other number in the input are kept in
 * unknownFields.
 */
class FamilyInviteConfig(
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.family.FamilyInviteText#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val content: FamilyInviteText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyInviteConfig, FamilyInviteConfig.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.content = content
        builder.addUnknownFields(unknownFields)
        return builder
    }
    /**
     * Unknown bytes take part in equality, as in the other messages here.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyInviteConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means not yet computed.
        var result = hashCode
        // With content null, the result is just unknownFields.hashCode() times 37, since a null
        // field contributes 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            hashCode = result
        }
        return result
    }
    /**
     * Prints FamilyInviteConfig{} when content is null, otherwise the nested message's own text.
     */
    override fun toString(): String = buildList {
            if (content != null) add("content=$content")
    }.joinToString(
            separator = ", ", prefix = "FamilyInviteConfig{", postfix = "}"
        )
    /**
     * Both parameters default to the current values, so copy() alone yields an equal message.
     */
    fun copy(content: FamilyInviteText? = this.content, unknownFields: ByteString =
            this.unknownFields): FamilyInviteConfig = FamilyInviteConfig(content, unknownFields)
    class Builder : Message.Builder<FamilyInviteConfig, Builder>() {
        @JvmField
        var content: FamilyInviteText? = null
        fun content(content: FamilyInviteText?) = apply {
            this.content = content
        }
        // Uses the unknown bytes gathered on this builder, including those carried over by
        // newBuilder.
        override fun build(): FamilyInviteConfig = FamilyInviteConfig(content,
                buildUnknownFields())
    }
    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<FamilyInviteConfig> = object : ProtoAdapter<FamilyInviteConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            FamilyInviteConfig::class,
            "type.googleapis.com/google.familymanagement.v1.FamilyInviteConfig",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // With content null and no unknown bytes, the size is 0, and encoding then writes
            // nothing.
            override fun encodedSize(value: FamilyInviteConfig): Int {
                var size = value.unknownFields.size
                size += FamilyInviteText.ADAPTER.encodedSizeWithTag(5, value.content)
                return size
            }
            override fun encode(writer: ProtoWriter, value: FamilyInviteConfig) {
                FamilyInviteText.ADAPTER.encodeWithTag(writer, 5, value.content)
                writer.writeBytes(value.unknownFields)
            }
            // Mirror order of the forward encode, because the reverse writer fills its buffer from
            // the end.
            override fun encode(writer: ReverseProtoWriter, value: FamilyInviteConfig) {
                writer.writeBytes(value.unknownFields)
                FamilyInviteText.ADAPTER.encodeWithTag(writer, 5, value.content)
            }
            override fun decode(reader: ProtoReader): FamilyInviteConfig {
                var content: FamilyInviteText? = null
                // If tag 5 appears more than once, the later message replaces the earlier one
                // rather than being merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        5 -> content = FamilyInviteText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FamilyInviteConfig(content = content, unknownFields = unknownFields)
            }
            // Keeps only a redacted copy of content and drops the unknown bytes.
            override fun redact(value: FamilyInviteConfig): FamilyInviteConfig = value.copy(content =
                    value.content?.let(FamilyInviteText.ADAPTER::redact), unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Lets callers write FamilyInviteConfig.build { content = text } instead of driving the
         * Builder by hand.
         */
        inline fun build(block: Builder.() -> Unit): FamilyInviteConfig = Builder().apply(block).build()
    }
}

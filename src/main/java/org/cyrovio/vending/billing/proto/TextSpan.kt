/*
 * Defines an immutable proto2 message whose only known content is an optional `BulletSpan`, held
 * in the `Span` oneof under tag 4, together with its Wire codec and builder. Encoding and decoding
 * hand the nested value to `BulletSpan.ADAPTER`, and any other tags are kept as unknown bytes and
 * written back out. All creation paths go through the primary constructor, and `newBuilder` and
 * `build()` carry both the field and the unknown bytes across.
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

/**
 * The oneof has a single member, so no check is needed for conflicting fields.
 */
class TextSpan(
    @field:WireField(tag = 4, adapter = "org.cyrovio.vending.billing.proto.BulletSpan#ADAPTER", oneofName = "Span", schemaIndex = 0)
    @JvmField
    val bulletSpan: BulletSpan? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TextSpan, TextSpan.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the field and the unknown bytes so that `newBuilder().build()` equals the original.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.bulletSpan = this.bulletSpan
        builder.addUnknownFields(this.unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextSpan) return false
        if (unknownFields != other.unknownFields) return false
        if (bulletSpan != other.bulletSpan) return false
        return true
    }

    /**
     * Caches the hash in the inherited field, and an absent `bulletSpan` counts as 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (bulletSpan?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (bulletSpan != null) result += """bulletSpan=$bulletSpan"""
        return result.joinToString(prefix = "TextSpan{", separator = ", ", postfix = "}")
    }

    /**
     * Gives a new instance with any of the fields replaced; fields not named keep their current
     * values.
     */
    fun copy(bulletSpan: BulletSpan? = this.bulletSpan,
        unknownFields: ByteString = this.unknownFields,
    ): TextSpan = TextSpan(
        bulletSpan = bulletSpan,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextSpan> = object : ProtoAdapter<TextSpan>(
            FieldEncoding.LENGTH_DELIMITED,
            TextSpan::class,
            "type.googleapis.com/TextSpan",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // The nested message's size with its tag and length prefix is added to the unknown
            // bytes' length. A null span adds nothing.
            override fun encodedSize(value: TextSpan): kotlin.Int {
                var size = value.unknownFields.size
                size += BulletSpan.ADAPTER.encodedSizeWithTag(4, value.bulletSpan)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TextSpan) {
                BulletSpan.ADAPTER.encodeWithTag(writer, 4, value.bulletSpan)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are reversed from the forward `encode` because the reverse writer
            // prepends, so the output matches the forward layout.
            override fun encode(writer: ReverseProtoWriter, value: TextSpan) {
                writer.writeBytes(value.unknownFields)
                BulletSpan.ADAPTER.encodeWithTag(writer, 4, value.bulletSpan)
            }

            // Tags other than 4 are kept as unknown bytes, not dropped.
            override fun decode(reader: ProtoReader): TextSpan {
                var bulletSpan: BulletSpan? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 4 replaces the span decoded earlier instead of merging with
                        // it.
                        4 -> bulletSpan = BulletSpan.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TextSpan(
                    bulletSpan = bulletSpan,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested span through its own adapter and drops the unknown bytes here, so
            // redaction reaches every level of nesting.
            override fun redact(value: TextSpan): TextSpan = value.copy(
                bulletSpan = value.bulletSpan?.let(BulletSpan.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): TextSpan = Builder().apply(body).build()
    }

    /**
     * `bulletSpan` can be set directly or through the chaining setter; the two have the same
     * effect.
     */
    class Builder : Message.Builder<TextSpan, Builder>() {
        @JvmField
        var bulletSpan: BulletSpan? = null
        fun bulletSpan(bulletSpan: BulletSpan?) = apply {
            this.bulletSpan = bulletSpan
        }

        /**
         * The instance is built from the current field and any unknown bytes the builder has
         * collected.
         */
        override fun build(): TextSpan = TextSpan(
            bulletSpan = bulletSpan,
            unknownFields = buildUnknownFields()
        )
    }
}

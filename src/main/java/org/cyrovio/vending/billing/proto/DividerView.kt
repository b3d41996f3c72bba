/*
 * Represents a proto2 message with no declared fields, so its whole content is whatever bytes
 * arrive as unknown fields. The nested ADAPTER decodes by sending every tag into unknown-field
 * storage and encodes by writing those bytes back unchanged, so a round trip keeps them byte for
 * byte. Equality and hashing follow the same bytes, while toString shows none of them.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class DividerView(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DividerView, DividerView.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder() = Builder().also { builder ->
        builder.addUnknownFields(unknownFields)
    }

    /**
     * Two instances are equal exactly when their retained unknown-field bytes match; with no
     * unknown fields, any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DividerView) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Prints the same text no matter which unknown bytes are held.
     */
    override fun toString() = "DividerView{}"

    fun copy(unknownFields: ByteString = this.unknownFields) =
        DividerView(unknownFields)

    class Builder : Message.Builder<DividerView, Builder>() {

        override fun build() = DividerView(buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0

        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()

        @JvmField
        val ADAPTER: ProtoAdapter<DividerView> = object : ProtoAdapter<DividerView>(
            FieldEncoding.LENGTH_DELIMITED,
            DividerView::class,
            "type.googleapis.com/DividerView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // The size is just the retained unknown bytes, because there are no declared fields to
            // add.
            override fun encodedSize(value: DividerView): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DividerView) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DividerView) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag hands each tag to readUnknownField and returns the collected bytes, so
            // every tag, whatever its number, ends up in unknownFields.
            override fun decode(reader: ProtoReader): DividerView {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DividerView(
                    unknownFields = unknownFields,
                )
            }

            // Dropping the unknown bytes leaves an empty message, which encodes to zero bytes.
            override fun redact(value: DividerView): DividerView = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

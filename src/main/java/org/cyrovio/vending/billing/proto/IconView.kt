/*
 * Holds the IconView proto2 message from Purchase.proto, with an optional integer type and
 * optional text, and maps it to and from wire bytes through its companion ADAPTER. It follows the
 * same split as the neighbouring messages: immutable values, a mutable Builder for edits, and
 * unrecognised tags carried along in unknownFields so they are written back unchanged.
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

class IconView(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    val type: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconView, IconView.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.text = text
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconView) return false
        // Unknown bytes are compared first, so messages differing only in unrecognised tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field; a computed value of 0 is indistinguishable from "not
     * yet computed" and is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        // text passes through sanitize so that commas or braces inside the string do not blur
        // field boundaries in the printed form.
        if (text != null) result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "IconView{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: Int? = this.type, text: String? = this.text, unknownFields: ByteString = this.unknownFields
    ): IconView = IconView(type, text, unknownFields)

    class Builder : Message.Builder<IconView, Builder>() {
        var type: Int? = null
        var text: String? = null

        fun type(type: Int?) = apply { this.type = type }

        fun text(text: String?) = apply { this.text = text }

        override fun build(): IconView = IconView(
            type = type, text = text, unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IconView> = object : ProtoAdapter<IconView>(
            FieldEncoding.LENGTH_DELIMITED, IconView::class, "type.googleapis.com/IconView", Syntax.PROTO_2, null, "Purchase.proto"
        ) {
            // Example: type = 3 and text = "ab" cost 1 key byte plus 1 varint byte for tag 1, and
            // 1 key, 1 length and 2 data bytes for tag 2, so 6 bytes in total plus any unknown
            // bytes. A negative type is sign-extended to 10 varint bytes.
            override fun encodedSize(value: IconView): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IconView) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse order because this writer prepends, so the final byte
            // sequence is the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: IconView) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
            }

            // If tag 1 or 2 appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): IconView {
                var type: Int? = null
                var text: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.INT32.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IconView(
                    type = type, text = text, unknownFields = unknownFields
                )
            }

            // Both known fields are returned unchanged; only the unknown bytes are cleared.
            override fun redact(value: IconView): IconView = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
        inline fun build(body: Builder.() -> Unit): IconView = Builder().apply(body).build()
    }
}

/*
 * Models a protobuf message that holds four optional ImageView fields under tags 1 to 4 and an
 * optional PlayTextView under tag 5, and keeps bytes from any other tag as unknownFields. The
 * class is immutable, so callers get changed copies either through copy or by calling newBuilder,
 * setting the Builder's fields and calling build. The companion ADAPTER computes sizes, encodes
 * forward and in reverse, decodes and redacts. For each of these it hands every nested field to
 * the ImageView or PlayTextView adapter.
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

class ViewGroup(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 0
    )
    val imageView1: ImageView? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 1
    )
    val imageView2: ImageView? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 2
    )
    val imageView3: ImageView? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.ImageView#ADAPTER",
        schemaIndex = 3
    )
    val imageView4: ImageView? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 4
    )
    val playTextView: PlayTextView? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewGroup, ViewGroup.Builder>(ADAPTER, unknownFields) {
    /**
     * Every field is copied, unknownFields included, so calling build on an untouched builder
     * returns a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.imageView1 = imageView1
        builder.imageView2 = imageView2
        builder.imageView3 = imageView3
        builder.imageView4 = imageView4
        builder.playTextView = playTextView
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewGroup) return false
        // The unknown bytes are compared first, then each field with ==, which compares nested
        // messages by their own equals.
        if (unknownFields != other.unknownFields) return false
        if (imageView1 != other.imageView1) return false
        if (imageView2 != other.imageView2) return false
        if (imageView3 != other.imageView3) return false
        if (imageView4 != other.imageView4) return false
        if (playTextView != other.playTextView) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in Message, and 0 marks it as not yet computed; a hash that
        // really works out to 0 is therefore recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The five fields are folded in tag order as result * 37 + hash, with null counting as
            // 0; when every field is null the result is u * 37^5, where u is the unknownFields
            // hash, and Int overflow simply wraps.
            result = result * 37 + (imageView1?.hashCode() ?: 0)
            result = result * 37 + (imageView2?.hashCode() ?: 0)
            result = result * 37 + (imageView3?.hashCode() ?: 0)
            result = result * 37 + (imageView4?.hashCode() ?: 0)
            result = result * 37 + (playTextView?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Fields are listed in tag order and null ones are skipped; with only imageView2 and
        // playTextView set, the output is ViewGroup{imageView2=..., playTextView=...}.
        if (imageView1 != null) result += """imageView1=$imageView1"""
        if (imageView2 != null) result += """imageView2=$imageView2"""
        if (imageView3 != null) result += """imageView3=$imageView3"""
        if (imageView4 != null) result += """imageView4=$imageView4"""
        if (playTextView != null) result += """playTextView=$playTextView"""
        return result.joinToString(prefix = "ViewGroup{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so callers name only what changes; redact
     * relies on this to replace the nested fields and clear unknownFields in one call.
     */
    fun copy(
        imageView1: ImageView? = this.imageView1,
        imageView2: ImageView? = this.imageView2,
        imageView3: ImageView? = this.imageView3,
        imageView4: ImageView? = this.imageView4,
        playTextView: PlayTextView? = this.playTextView,
        unknownFields: ByteString = this.unknownFields
    ): ViewGroup = ViewGroup(imageView1, imageView2, imageView3, imageView4, playTextView,
        unknownFields)

    class Builder : Message.Builder<ViewGroup, Builder>() {
        @JvmField
        var imageView1: ImageView? = null

        @JvmField
        var imageView2: ImageView? = null

        @JvmField
        var imageView3: ImageView? = null

        @JvmField
        var imageView4: ImageView? = null

        @JvmField
        var playTextView: PlayTextView? = null

        // Each setter returns the same builder so that calls can be chained, and passing null
        // clears that field.
        fun imageView1(imageView1: ImageView?): Builder {
            this.imageView1 = imageView1
            return this
        }

        fun imageView2(imageView2: ImageView?): Builder {
            this.imageView2 = imageView2
            return this
        }

        fun imageView3(imageView3: ImageView?): Builder {
            this.imageView3 = imageView3
            return this
        }

        fun imageView4(imageView4: ImageView?): Builder {
            this.imageView4 = imageView4
            return this
        }

        fun playTextView(playTextView: PlayTextView?): Builder {
            this.playTextView = playTextView
            return this
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, for example the
        // ones newBuilder carried over.
        override fun build(): ViewGroup {
            return ViewGroup(
                imageView1 = imageView1,
                imageView2 = imageView2,
                imageView3 = imageView3,
                imageView4 = imageView4,
                playTextView = playTextView,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewGroup> = object : ProtoAdapter<ViewGroup>(
            FieldEncoding.LENGTH_DELIMITED,
            ViewGroup::class,
            "type.googleapis.com/ViewGroup",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Null fields add 0; if only imageView1 is set and its body is 3 bytes, the size is 1
            // key byte + 1 length byte + 3 = 5.
            override fun encodedSize(value: ViewGroup): Int = ImageView.ADAPTER.encodedSizeWithTag(
                1, value.imageView1) + ImageView.ADAPTER.encodedSizeWithTag(2, value.imageView2) + ImageView.ADAPTER.encodedSizeWithTag(
                3, value.imageView3) + ImageView.ADAPTER.encodedSizeWithTag(4, value.imageView4) + PlayTextView.ADAPTER.encodedSizeWithTag(5,
                value.playTextView) + value.unknownFields.size

            // Fields are written in ascending tag order, and the unknown bytes are appended after
            // all known fields.
            override fun encode(writer: ProtoWriter, value: ViewGroup) {
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView1)
                ImageView.ADAPTER.encodeWithTag(writer, 2, value.imageView2)
                ImageView.ADAPTER.encodeWithTag(writer, 3, value.imageView3)
                ImageView.ADAPTER.encodeWithTag(writer, 4, value.imageView4)
                PlayTextView.ADAPTER.encodeWithTag(writer, 5, value.playTextView)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so it writes the unknown bytes
            // first and then tags 5 down to 1; the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ViewGroup) {
                writer.writeBytes(value.unknownFields)
                PlayTextView.ADAPTER.encodeWithTag(writer, 5, value.playTextView)
                ImageView.ADAPTER.encodeWithTag(writer, 4, value.imageView4)
                ImageView.ADAPTER.encodeWithTag(writer, 3, value.imageView3)
                ImageView.ADAPTER.encodeWithTag(writer, 2, value.imageView2)
                ImageView.ADAPTER.encodeWithTag(writer, 1, value.imageView1)
            }

            override fun decode(reader: ProtoReader): ViewGroup {
                // Each local starts as null, so any field missing from the input stays null in the
                // result.
                var imageView1: ImageView? = null
                var imageView2: ImageView? = null
                var imageView3: ImageView? = null
                var imageView4: ImageView? = null
                var playTextView: PlayTextView? = null
                // Tags 1 to 5 go to their adapters, and any other tag, such as 6, is kept by
                // readUnknownField and returned as unknownFields; a repeated tag keeps only its
                // last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> imageView1 = ImageView.ADAPTER.decode(reader)
                        2 -> imageView2 = ImageView.ADAPTER.decode(reader)
                        3 -> imageView3 = ImageView.ADAPTER.decode(reader)
                        4 -> imageView4 = ImageView.ADAPTER.decode(reader)
                        5 -> playTextView = PlayTextView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewGroup(
                    imageView1 = imageView1,
                    imageView2 = imageView2,
                    imageView3 = imageView3,
                    imageView4 = imageView4,
                    playTextView = playTextView,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, null fields stay null,
            // and the unknown bytes are discarded.
            override fun redact(value: ViewGroup): ViewGroup = value.copy(
                imageView1 = value.imageView1?.let(ImageView.ADAPTER::redact),
                imageView2 = value.imageView2?.let(ImageView.ADAPTER::redact),
                imageView3 = value.imageView3?.let(ImageView.ADAPTER::redact),
                imageView4 = value.imageView4?.let(ImageView.ADAPTER::redact),
                playTextView = value.playTextView?.let(PlayTextView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version used when a ViewGroup goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and builds it; for example, build { imageView3 = v
         * } sets only tag 3.
         */
        inline fun build(block: Builder.() -> Unit): ViewGroup = Builder().apply(block).build()
    }
}

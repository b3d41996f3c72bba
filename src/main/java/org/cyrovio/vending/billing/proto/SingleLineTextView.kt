/*
 * Immutable Wire proto2 message that pairs two optional PlayTextView messages at tags 1 and 2 and
 * keeps the raw bytes of any other tags it meets. The Builder, copy and the build helper produce
 * instances, and the companion ADAPTER sizes, encodes, decodes and redacts them by delegating each
 * field to PlayTextView.ADAPTER. Unknown bytes gathered on decode are written again after the
 * known fields, so they survive a round trip.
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

class SingleLineTextView(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val playTextView1: PlayTextView? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.PlayTextView#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val playTextView2: PlayTextView? = null,
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SingleLineTextView, SingleLineTextView.Builder>(ADAPTER, unknownFields) {

    /**
     * The builder receives the same PlayTextView references and the unknown bytes, so calling
     * build() on it unchanged gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.playTextView1 = playTextView1
        builder.playTextView2 = playTextView2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleLineTextView) return false
        // Unknown bytes are compared too, so two views with equal text fields but different extra
        // tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (playTextView1 != other.playTextView1) return false
        if (playTextView2 != other.playTextView2) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field; 0 marks it as not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields add 0, so with unknown hash h and only playTextView1 set to hash p the
            // result is (h*37+p)*37.
            result = result * 37 + (playTextView1?.hashCode() ?: 0)
            result = result * 37 + (playTextView2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed; with both unset it prints SingleLineTextView{}.
        if (playTextView1 != null) result += """playTextView1=$playTextView1"""
        if (playTextView2 != null) result += """playTextView2=$playTextView2"""
        return result.joinToString(prefix = "SingleLineTextView{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so copy(playTextView2 = null) removes just the second
     * view.
     */
    fun copy(
        playTextView1: PlayTextView? = this.playTextView1,
        playTextView2: PlayTextView? = this.playTextView2,
        unknownFields: ByteString = this.unknownFields
    ): SingleLineTextView = SingleLineTextView(playTextView1, playTextView2, unknownFields)

    class Builder : Message.Builder<SingleLineTextView, Builder>() {
        @JvmField
        var playTextView1: PlayTextView? = null

        @JvmField
        var playTextView2: PlayTextView? = null

        fun playTextView1(playTextView1: PlayTextView?): Builder {
            this.playTextView1 = playTextView1
            return this
        }

        fun playTextView2(playTextView2: PlayTextView?): Builder {
            this.playTextView2 = playTextView2
            return this
        }

        // Unknown bytes come from buildUnknownFields, which holds whatever addUnknownFields
        // received.
        override fun build(): SingleLineTextView = SingleLineTextView(
            playTextView1 = playTextView1,
            playTextView2 = playTextView2,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SingleLineTextView> = object : ProtoAdapter<SingleLineTextView>(
            FieldEncoding.LENGTH_DELIMITED,
            SingleLineTextView::class,
            "type.googleapis.com/SingleLineTextView",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SingleLineTextView): Int {
                var size = value.unknownFields.size
                // A set nested view costs a tag byte, a length varint and its body, e.g. a 10-byte
                // PlayTextView adds 12 bytes; null adds 0.
                size += PlayTextView.ADAPTER.encodedSizeWithTag(1, value.playTextView1)
                size += PlayTextView.ADAPTER.encodedSizeWithTag(2, value.playTextView2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SingleLineTextView) {
                // Tags go out in ascending order and the preserved unknown bytes last.
                PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView1)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView2)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SingleLineTextView) {
                // The reverse writer builds from the back, so this mirrored order produces the
                // same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                PlayTextView.ADAPTER.encodeWithTag(writer, 2, value.playTextView2)
                PlayTextView.ADAPTER.encodeWithTag(writer, 1, value.playTextView1)
            }

            override fun decode(reader: ProtoReader): SingleLineTextView {
                var playTextView1: PlayTextView? = null
                var playTextView2: PlayTextView? = null
                // Each recognised tag is decoded by PlayTextView.ADAPTER; any other tag is read as
                // unknown and its bytes form the returned ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier view instead of merging with it.
                        1 -> playTextView1 = PlayTextView.ADAPTER.decode(reader)
                        2 -> playTextView2 = PlayTextView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SingleLineTextView(
                    playTextView1 = playTextView1,
                    playTextView2 = playTextView2,
                    unknownFields = unknownFields
                )
            }

            // Both nested views are redacted by their own adapter and all unknown bytes are
            // discarded.
            override fun redact(value: SingleLineTextView): SingleLineTextView = value.copy(
                playTextView1 = value.playTextView1?.let(PlayTextView.ADAPTER::redact),
                playTextView2 = value.playTextView2?.let(PlayTextView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and returns build(), e.g. build { playTextView1 = v
         * }.
         */
        inline fun build(body: Builder.() -> Unit): SingleLineTextView = Builder().apply(body).build()
    }
}

/*
 * Holds two optional ButtonView values under tags 1 and 2 as an immutable proto2 message, keeping
 * any field bytes it does not recognise. Instances come from the constructor, from copy, or from a
 * Builder whose build call gathers the set fields and any unknown bytes added to it. The companion
 * ADAPTER does all wire work: it measures, writes forward or in reverse, decodes and redacts,
 * passing each nested value to ButtonView.ADAPTER. equals, hashCode, toString, copy and the
 * adapter each list the fields one by one, so a new field must be added to every one of them.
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

class NewButtonView(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ButtonView#ADAPTER",
        schemaIndex = 0
    )
    val buttonView: ButtonView? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ButtonView#ADAPTER",
        schemaIndex = 1
    )
    val buttonView2: ButtonView? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NewButtonView, NewButtonView.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the kept unknown bytes into a fresh Builder, so calling build on an
     * unchanged builder gives back an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.buttonView = buttonView
        builder.buttonView2 = buttonView2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewButtonView) return false
        // Unknown bytes count toward equality, so two messages with the same buttons but different
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (buttonView != other.buttonView) return false
        if (buttonView2 != other.buttonView2) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet; a message whose hash really comes to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with 0 for null; for example,
            // unknown-bytes hash 5, buttonView hash 2 and a null buttonView2 give (5*37+2)*37+0 =
            // 6919.
            result = result * 37 + (buttonView?.hashCode() ?: 0)
            result = result * 37 + (buttonView2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with neither button prints NewButtonView{}.
        if (buttonView != null) result += """buttonView=$buttonView"""
        if (buttonView2 != null) result += """buttonView2=$buttonView2"""
        return result.joinToString(prefix = "NewButtonView{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the named overrides change.
     */
    fun copy(
        buttonView: ButtonView? = this.buttonView,
        buttonView2: ButtonView? = this.buttonView2,
        unknownFields: ByteString = this.unknownFields
    ): NewButtonView = NewButtonView(buttonView, buttonView2, unknownFields)

    class Builder : Message.Builder<NewButtonView, Builder>() {
        var buttonView: ButtonView? = null

        var buttonView2: ButtonView? = null

        fun buttonView(buttonView: ButtonView?): Builder {
            this.buttonView = buttonView
            return this
        }

        fun buttonView2(buttonView2: ButtonView?): Builder {
            this.buttonView2 = buttonView2
            return this
        }

        // buildUnknownFields supplies the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): NewButtonView = NewButtonView(buttonView, buttonView2,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NewButtonView> = object : ProtoAdapter<NewButtonView>(
            FieldEncoding.LENGTH_DELIMITED, 
            NewButtonView::class, 
            "type.googleapis.com/NewButtonView", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: NewButtonView): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag gives 0 for a null value, so an absent button adds nothing;
                // this total has to match what encode writes.
                size += ButtonView.ADAPTER.encodedSizeWithTag(1, value.buttonView)
                size += ButtonView.ADAPTER.encodedSizeWithTag(2, value.buttonView2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NewButtonView) {
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView)
                ButtonView.ADAPTER.encodeWithTag(writer, 2, value.buttonView2)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the steps run in the opposite order to the
            // forward encode to produce the same layout: tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: NewButtonView) {
                writer.writeBytes(value.unknownFields)
                ButtonView.ADAPTER.encodeWithTag(writer, 2, value.buttonView2)
                ButtonView.ADAPTER.encodeWithTag(writer, 1, value.buttonView)
            }

            override fun decode(reader: ProtoReader): NewButtonView {
                var buttonView: ButtonView? = null
                var buttonView2: ButtonView? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField kept for tags other than 1 and 2; if a tag repeats, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> buttonView = ButtonView.ADAPTER.decode(reader)
                        2 -> buttonView2 = ButtonView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NewButtonView(
                    buttonView = buttonView,
                    buttonView2 = buttonView2,
                    unknownFields = unknownFields
                )
            }

            // Each present button goes through ButtonView's own redact, and the unknown bytes are
            // dropped.
            override fun redact(value: NewButtonView): NewButtonView = value.copy(
                buttonView = value.buttonView?.let(ButtonView.ADAPTER::redact),
                buttonView2 = value.buttonView2?.let(ButtonView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a new Builder and then builds it, as in build { buttonView = x }.
         */
        fun build(body: Builder.() -> Unit): NewButtonView {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Wraps an optional PurchaseAction as tag 1 of a proto2 message and keeps any unrecognised tags as
 * raw bytes, so they survive a decode and re-encode. The companion ADAPTER does all byte work:
 * decode fills the action and gathers unknown tags, encodedSize and both encode methods write them
 * back, and redact strips them. Instances are immutable, so changes go through copy, or through
 * newBuilder and then build; both carry the unknown bytes along.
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

class ScreenActionState(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.PurchaseAction#ADAPTER", schemaIndex = 0)
    val action: PurchaseAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenActionState, ScreenActionState.Builder>(
ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.action = action
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenActionState) return false
        // Unknown bytes count toward equality, so two states with equal actions but different
        // retained unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // combination that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null action is left out, so an empty message prints as ScreenActionState{}.
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "ScreenActionState{", separator = ", ", postfix = "}")
    }

    fun copy(action: PurchaseAction? = this.action, unknownFields: ByteString = this.unknownFields):
            ScreenActionState = ScreenActionState(action, unknownFields)

    class Builder : Message.Builder<ScreenActionState,
            Builder>() {
        @JvmField
        var action: PurchaseAction? = null

        fun action(action: PurchaseAction?): Builder {
            this.action = action
            return this
        }

        override fun build(): ScreenActionState = ScreenActionState(action = action,
                unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenActionState> = object :
                ProtoAdapter<ScreenActionState>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScreenActionState::class, 
        "type.googleapis.com/ScreenActionState", 
        Syntax.PROTO_2, 
        null, 
        "Purchase.proto"
      ) {
            override fun encodedSize(value: ScreenActionState): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag gives 0 for a null action, so an absent field costs no bytes;
                // otherwise it counts the tag key, the length prefix and the nested message.
                size += PurchaseAction.ADAPTER.encodedSizeWithTag(1, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScreenActionState) {
                PurchaseAction.ADAPTER.encodeWithTag(writer, 1, value.action)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ScreenActionState) {
                // The reverse writer fills its buffer from the back, so writing unknown bytes
                // first and tag 1 second still puts tag 1 ahead of them in the output, matching
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                PurchaseAction.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): ScreenActionState {
                var action: PurchaseAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the later decode replaces the earlier
                        // value instead of merging with it.
                        1 -> action = PurchaseAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScreenActionState(
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // The nested action is redacted through its own adapter, and the unknown bytes are
            // dropped entirely.
            override fun redact(value: ScreenActionState): ScreenActionState = value.copy(
                action = value.action?.let(PurchaseAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers set builder fields inside a lambda, as in build { action = a }, and get the
         * finished message back.
         */
        inline fun build(block: Builder.() -> Unit): ScreenActionState = Builder().apply(block).build()
    }
}

/*
 * Models a protobuf message with two optional nested fields, a UIInfo under tag 2 and an Action
 * under tag 3, and keeps the bytes of any tag it does not recognize as unknownFields. Instances
 * are immutable, so changed versions come from copy or from newBuilder followed by build. The
 * companion ADAPTER turns instances into wire bytes and back, writing only the fields that are
 * non-null, and its redact method strips the unknown bytes while redacting the nested messages.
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

class ViewClickAction(
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.UIInfo#ADAPTER",
        schemaIndex = 0
    )
    val uiInfo: UIInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 1
    )
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewClickAction, ViewClickAction.Builder>(ADAPTER, unknownFields) {
    /**
     * unknownFields is carried into the builder, so a round trip through newBuilder and build
     * keeps bytes from unrecognized tags.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uiInfo = uiInfo
        builder.action = action
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewClickAction) return false
        // Unknown bytes count toward equality, so two messages with equal fields but different
        // unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uiInfo != other.uiInfo) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, and 0 means it has not been computed
        // yet, so a hash that really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in as result * 37 + its hash, with null counting as 0; with u
            // as the unknownFields hash, h as the uiInfo hash and action null, the result is (u *
            // 37 + h) * 37.
            result = result * 37 + (uiInfo?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiInfo != null) result += """uiInfo=$uiInfo"""
        if (action != null) result += """action=$action"""
        // Null fields are left out, so a message with neither field set prints ViewClickAction{}.
        return result.joinToString(prefix = "ViewClickAction{", separator = ", ", postfix = "}")
    }

    fun copy(
        uiInfo: UIInfo? = this.uiInfo,
        action: Action? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): ViewClickAction = ViewClickAction(uiInfo, action, unknownFields)

    class Builder : Message.Builder<ViewClickAction, Builder>() {
        @JvmField
        var uiInfo: UIInfo? = null

        @JvmField
        var action: Action? = null

        fun uiInfo(uiInfo: UIInfo?): Builder {
            this.uiInfo = uiInfo
            return this
        }

        fun action(action: Action?): Builder {
            this.action = action
            return this
        }

        override fun build(): ViewClickAction {
            return ViewClickAction(
                uiInfo = uiInfo,
                action = action,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ViewClickAction> = object : ProtoAdapter<ViewClickAction>(
            FieldEncoding.LENGTH_DELIMITED,
            ViewClickAction::class,
            "type.googleapis.com/ViewClickAction",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null field, and the unknown bytes are added at
            // their raw length because they are written back unchanged.
            override fun encodedSize(value: ViewClickAction): Int = UIInfo.ADAPTER.encodedSizeWithTag(
                2,
                value.uiInfo
            ) + Action.ADAPTER.encodedSizeWithTag(3, value.action) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ViewClickAction) {
                UIInfo.ADAPTER.encodeWithTag(writer, 2, value.uiInfo)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it emits the unknown bytes
            // first and then the fields in descending tag order; the resulting bytes match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ViewClickAction) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                UIInfo.ADAPTER.encodeWithTag(writer, 2, value.uiInfo)
            }

            override fun decode(reader: ProtoReader): ViewClickAction {
                var uiInfo: UIInfo? = null
                var action: Action? = null
                // forEachTag visits every field in this message's span and returns the bytes kept
                // by readUnknownField; if a tag appears twice, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> uiInfo = UIInfo.ADAPTER.decode(reader)
                        3 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ViewClickAction(
                    uiInfo = uiInfo,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and the unknown bytes are
            // dropped because they cannot be inspected.
            override fun redact(value: ViewClickAction): ViewClickAction = value.copy(
                uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block against a fresh Builder; for example, build { action = a } yields a
         * message with only action set.
         */
        inline fun build(block: Builder.() -> Unit): ViewClickAction = Builder().apply(block).build()
    }
}

/*
 * Immutable Wire message for proto2 that carries an optional screen id string and two optional
 * nested Action messages at tags 1, 7 and 8, together with the raw bytes of any tags it does not
 * recognise. Instances come from the constructor, the Builder, copy or the build helper, and the
 * companion ADAPTER converts them to and from wire bytes. Unknown tags collected while decoding
 * are written back after the known fields, so such data survives a round trip. equals, hashCode,
 * toString, copy, newBuilder and the adapter each name the fields one by one, so adding a field
 * means touching each of them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ShowAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val screenId: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val action: Action? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val action1: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ShowAction, ShowAction.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.screenId = screenId
        builder.action = action
        builder.action1 = action1
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShowAction) return false
        // Unknown bytes count toward equality, so messages that differ only in unrecognised tags
        // are unequal.
        if (unknownFields != other.unknownFields) return false
        if (screenId != other.screenId) return false
        if (action != other.action) return false
        if (action1 != other.action1) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that truly comes out 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash h and only screenId set to hash s, the result is
            // (h*37+s)*37*37, since null fields add 0.
            result = result * 37 + (screenId?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (action1?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so an empty message prints as ShowAction{}.
        if (screenId != null) result += """screenId=${sanitize(screenId)}"""
        if (action != null) result += """action=$action"""
        if (action1 != null) result += """action1=$action1"""
        return result.joinToString(prefix = "ShowAction{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(action = x) replaces only action and
     * keeps unknownFields.
     */
    fun copy(
        screenId: String? = this.screenId,
        action: Action? = this.action,
        action1: Action? = this.action1,
        unknownFields: ByteString = this.unknownFields
    ): ShowAction = ShowAction(screenId, action, action1, unknownFields)

    class Builder : Message.Builder<ShowAction, Builder>() {
        @JvmField
        var screenId: String? = null

        @JvmField
        var action: Action? = null

        @JvmField
        var action1: Action? = null

        fun screenId(screenId: String?): Builder {
            this.screenId = screenId
            return this
        }

        fun action(action: Action?): Builder {
            this.action = action
            return this
        }

        fun action1(action1: Action?): Builder {
            this.action1 = action1
            return this
        }

        // buildUnknownFields returns the bytes added via addUnknownFields, such as those
        // newBuilder carried over.
        override fun build(): ShowAction = ShowAction(
            screenId = screenId,
            action = action,
            action1 = action1,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShowAction> = object : ProtoAdapter<ShowAction>(
            FieldEncoding.LENGTH_DELIMITED,
            ShowAction::class,
            "type.googleapis.com/ShowAction",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: ShowAction): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag gives 0 for null; a screenId of "ab" adds 4 bytes: one tag
                // byte, one length byte and two text bytes.
                size += STRING.encodedSizeWithTag(1, value.screenId)
                size += Action.ADAPTER.encodedSizeWithTag(7, value.action)
                size += Action.ADAPTER.encodedSizeWithTag(8, value.action1)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShowAction) {
                STRING.encodeWithTag(writer, 1, value.screenId)
                Action.ADAPTER.encodeWithTag(writer, 7, value.action)
                Action.ADAPTER.encodeWithTag(writer, 8, value.action1)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ShowAction) {
                // ReverseProtoWriter fills from the end, so writing the unknown bytes first and
                // tag 1 last gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 8, value.action1)
                Action.ADAPTER.encodeWithTag(writer, 7, value.action)
                STRING.encodeWithTag(writer, 1, value.screenId)
            }

            override fun decode(reader: ProtoReader): ShowAction {
                var screenId: String? = null
                var action: Action? = null
                var action1: Action? = null
                // forEachTag reads to the end of the message and returns the bytes of every tag
                // handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears twice, the later value replaces the earlier one.
                        1 -> screenId = STRING.decode(reader)
                        7 -> action = Action.ADAPTER.decode(reader)
                        8 -> action1 = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShowAction(
                    screenId = screenId,
                    action = action,
                    action1 = action1,
                    unknownFields = unknownFields
                )
            }

            // Both Actions are redacted through their own adapter and unknown bytes are dropped;
            // screenId is kept as it is not marked redacted.
            override fun redact(value: ShowAction): ShowAction = value.copy(
                action = value.action?.let(Action.ADAPTER::redact),
                action1 = value.action1?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block on a new Builder and builds it, e.g. build { screenId = "x" }.
         */
        inline fun build(body: Builder.() -> Unit): ShowAction = Builder().apply(body).build()
    }
}

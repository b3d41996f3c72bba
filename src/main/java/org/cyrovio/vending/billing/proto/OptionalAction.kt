/*
 * Holds a protobuf message with a repeated int32 under tag 1, two optional Action messages under
 * tags 2 and 3, and any unrecognized fields as raw bytes. The companion ADAPTER converts between
 * instances and wire bytes. The Builder, copy and the build lambda all produce new instances
 * through the same constructor, and each instance caches its hash code after first use.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class OptionalAction(
    unknown1: List<Int> = emptyList(),
    @field:WireField(tag = 2, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER", schemaIndex = 1)
    val action1: Action? = null,
    @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER", schemaIndex = 2)
    val action2: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OptionalAction, OptionalAction.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor and copy both pass through this initializer, so the stored list is always an
     * immutable copy, checked for null elements under the name unknown1. A mutable list from
     * decode or from a Builder cannot change it afterward.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED, schemaIndex = 0)
    val unknown1: List<Int> = immutableCopyOf("unknown1", unknown1)

    /**
     * The builder takes the current values and unknown fields, so calling build() on an unchanged
     * builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown1 = unknown1
        builder.action1 = action1
        builder.action2 = action2
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OptionalAction) return false
        // Unknown fields count toward equality: two messages with the same known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (action1 != other.action1) return false
        if (action2 != other.action2) return false
        return true
    }

    /**
     * The result is cached in the Message hashCode field, where 0 means not yet computed; a
     * combination that happens to equal 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknown1.hashCode()
            result = result * 37 + (action1?.hashCode() ?: 0)
            result = result * 37 + (action2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists and null actions are left out, so a message with nothing set prints as
        // OptionalAction{}.
        if (unknown1.isNotEmpty()) result += "unknown1=$unknown1"
        if (action1 != null) result += "action1=$action1"
        if (action2 != null) result += "action2=$action2"
        return result.joinToString(", ", prefix = "OptionalAction{", postfix = "}")
    }

    fun copy(
        unknown1: List<Int> = this.unknown1,
        action1: Action? = this.action1,
        action2: Action? = this.action2,
        unknownFields: ByteString = this.unknownFields,
    ): OptionalAction = OptionalAction(unknown1, action1, action2, unknownFields)

    class Builder : Message.Builder<OptionalAction, Builder>() {
        @JvmField
        var unknown1: List<Int> = emptyList()

        @JvmField
        var action1: Action? = null

        @JvmField
        var action2: Action? = null

        fun unknown1(unknown1: List<Int>): Builder {
            checkElementsNotNull(unknown1)
            this.unknown1 = unknown1
            return this
        }

        fun action1(action1: Action?): Builder {
            this.action1 = action1
            return this
        }

        fun action2(action2: Action?): Builder {
            this.action2 = action2
            return this
        }

        override fun build(): OptionalAction = OptionalAction(
            unknown1 = unknown1,
            action1 = action1,
            action2 = action2,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OptionalAction> = object : ProtoAdapter<OptionalAction>(
            FieldEncoding.LENGTH_DELIMITED,
            OptionalAction::class,
            "type.googleapis.com/OptionalAction",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Must agree byte for byte with both encode methods. For unknown1 = [1, 2], each
            // element costs one key byte for tag 1 plus a one-byte varint, giving 4; absent
            // actions add nothing.
            override fun encodedSize(value: OptionalAction): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.unknown1)
                size += Action.ADAPTER.encodedSizeWithTag(2, value.action1)
                size += Action.ADAPTER.encodedSizeWithTag(3, value.action2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OptionalAction) {
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.unknown1)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action1)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action2)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backward, so fields are written in
            // the opposite order to the forward encode; the resulting bytes still start with tag 1
            // and end with the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: OptionalAction) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action2)
                Action.ADAPTER.encodeWithTag(writer, 2, value.action1)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): OptionalAction {
                val unknown1 = mutableListOf<Int>()
                var action1: Action? = null
                var action2: Action? = null
                // forEachTag returns the bytes of every tag routed to readUnknownField, which
                // keeps them for re-encoding. Each tag 1 occurrence appends one element, while a
                // repeated tag 2 or 3 replaces the earlier action.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unknown1.add(ProtoAdapter.INT32.decode(reader))
                        2 -> action1 = Action.ADAPTER.decode(reader)
                        3 -> action2 = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OptionalAction(
                    unknown1 = unknown1,
                    action1 = action1,
                    action2 = action2,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into both actions and drops unknown fields, while unknown1 is
            // kept unchanged.
            override fun redact(value: OptionalAction): OptionalAction = value.copy(
                action1 = value.action1?.let(Action.ADAPTER::redact),
                action2 = value.action2?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Kotlin-style construction: for example, OptionalAction.build { action1 = a } sets fields
         * on a fresh Builder and then builds.
         */
        fun build(body: Builder.() -> Unit): OptionalAction = Builder().apply(body).build()
    }
}

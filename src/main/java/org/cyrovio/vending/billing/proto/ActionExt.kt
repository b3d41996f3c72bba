/*
 * Wraps a single optional nested ExtAction at tag 1 in an immutable protobuf message that also
 * keeps the bytes of unrecognised fields. The companion ADAPTER decodes and encodes it, handing
 * the nested value to ExtAction.ADAPTER. Action reaches it through its actionExt field at tag
 * 148814548. Builder, newBuilder, copy and build create changed instances.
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

class ActionExt(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ExtAction#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val extAction: ExtAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionExt, ActionExt.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries extAction and the unknown bytes over, so building without changes gives an equal
     * ActionExt.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.extAction = extAction
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionExt) return false
        if (unknownFields != other.unknownFields) return false
        if (extAction != other.extAction) return false
        return true
    }

    /**
     * The hash starts from the unknown bytes' hash, which is multiplied by 37 before extAction's
     * hash, or 0, is added. It is cached with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extAction?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An ActionExt with no extAction prints as ActionExt{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (extAction != null) result += """extAction=$extAction"""
        return result.joinToString(prefix = "ActionExt{", separator = ", ", postfix = "}")
    }

    fun copy(extAction: ExtAction? = this.extAction, unknownFields: ByteString =
            this.unknownFields): ActionExt = ActionExt(extAction, unknownFields)

    class Builder : Message.Builder<ActionExt, Builder>() {
        @JvmField
        var extAction: ExtAction? = null

        fun extAction(extAction: ExtAction?): Builder {
            this.extAction = extAction
            return this
        }

        override fun build(): ActionExt = ActionExt(extAction, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionExt> = object : ProtoAdapter<ActionExt>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActionExt::class, 
            "type.googleapis.com/ActionExt", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Unknown bytes plus the tagged size of extAction, which is 0 when it is null; tag 1
            // keeps the key to one byte.
            override fun encodedSize(value: ActionExt): Int {
                var size = value.unknownFields.size
                size += ExtAction.ADAPTER.encodedSizeWithTag(1, value.extAction)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActionExt) {
                ExtAction.ADAPTER.encodeWithTag(writer, 1, value.extAction)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer builds output from the
            // end, which leaves them after extAction in the final bytes.
            override fun encode(writer: ReverseProtoWriter, value: ActionExt) {
                writer.writeBytes(value.unknownFields)
                ExtAction.ADAPTER.encodeWithTag(writer, 1, value.extAction)
            }

            // A missing tag 1 leaves extAction null, a repeated one keeps the last value, and
            // every other tag goes into the unknown bytes returned by forEachTag.
            override fun decode(reader: ProtoReader): ActionExt {
                var extAction: ExtAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> extAction = ExtAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionExt(
                    extAction = extAction,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested ExtAction, if any, and discards the unknown bytes.
            override fun redact(value: ActionExt): ActionExt = value.copy(
                extAction = value.extAction?.let(ExtAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and returns what it builds.
         */
        fun build(body: Builder.() -> Unit): ActionExt {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

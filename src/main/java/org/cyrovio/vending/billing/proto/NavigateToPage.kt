/*
 * Defines an immutable proto2 message from Purchase.proto with two optional strings, id and from,
 * and an optional nested Action. ADAPTER turns wire bytes into local variables and passes them to
 * the constructor, while Builder collects the same fields for mutation and rebuilds a message.
 * Unrecognised tags survive decode, newBuilder and encoding, and only redact clears them together
 * with redacting the nested action.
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

/**
 * Every field is optional and defaults to null. Unlike a oneof, the fields put no rule on each
 * other, so any combination is a valid message.
 */
class NavigateToPage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    @JvmField
    val from: String? = null,
    @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER", schemaIndex = 2)
    @JvmField
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NavigateToPage, NavigateToPage.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.from = from
        builder.action = action
        // Carrying the unknown bytes into the builder lets a message rebuilt from it encode the
        // same unrecognised tags again.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavigateToPage) return false
        // Unknown bytes are part of equality, so messages that match on id, from and action but
        // differ in unrecognised tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (from != other.from) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is stored in the base class field after the first computation. A stored 0 is
        // treated as not yet computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (from?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so a message with only from "x" prints
        // NavigateToPage{from=x}. String values go through sanitize first.
        if (id != null) result += """id=${sanitize(id)}"""
        if (from != null) result += """from=${sanitize(from)}"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "NavigateToPage{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String? = this.id,
        from: String? = this.from,
        action: Action? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): NavigateToPage = NavigateToPage(id, from, action, unknownFields)

    class Builder : Message.Builder<NavigateToPage, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var from: String? = null

        @JvmField
        var action: Action? = null

        fun id(id: String?) = apply { this.id = id }

        fun from(from: String?) = apply { this.from = from }

        fun action(action: Action?) = apply { this.action = action }

        // Unknown bytes gathered in the builder become the new message's unknown fields.
        override fun build(): NavigateToPage = NavigateToPage(id, from, action, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NavigateToPage> = object : ProtoAdapter<NavigateToPage>(
            FieldEncoding.LENGTH_DELIMITED, 
            NavigateToPage::class, 
            "type.googleapis.com/NavigateToPage", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // The total is the unknown bytes plus the tagged size of each non-null field. It must
            // match what the encode methods write.
            override fun encodedSize(value: NavigateToPage): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.from)
                size += Action.ADAPTER.encodedSizeWithTag(3, value.action)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NavigateToPage) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.from)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the back, so the fields are written from tag 3
            // down to tag 1 and the byte order matches the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: NavigateToPage) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 3, value.action)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.from)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): NavigateToPage {
                var id: String? = null
                var from: String? = null
                var action: Action? = null
                // A repeated tag overwrites the value read before it. Tags other than 1 to 3 are
                // kept as the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> from = ProtoAdapter.STRING.decode(reader)
                    3 -> action = Action.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return NavigateToPage(
                    id = id,
                    from = from,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Only the nested action is redacted, through its own adapter. The id and from strings
            // stay as they are, and unknown bytes are discarded.
            override fun redact(value: NavigateToPage): NavigateToPage = value.copy(
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller configure a fresh Builder inside a lambda and receive the built message
         * directly.
         */
        fun build(body: Builder.() -> Unit): NavigateToPage = Builder().apply(body).build()
    }
}

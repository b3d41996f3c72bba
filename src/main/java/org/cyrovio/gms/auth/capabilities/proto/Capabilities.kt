/*
 * Holds a message with two repeated fields, a list of Capability messages under tag 1 and a list
 * of pending strings under tag 2, and serializes it with Wire. ADAPTER decodes by appending each
 * occurrence of a tag to its list in wire order. It encodes by writing every element with its tag,
 * sending entries through Capability.ADAPTER. Builder and copy both end in the constructor, which
 * stores both lists through immutableCopyOf. Unknown tags are kept as raw bytes so that encoding
 * again carries them along.
 */
package org.cyrovio.gms.auth.capabilities.proto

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both lists default to empty, and an empty list is simply absent from the encoded bytes and from
 * toString.
 */
class Capabilities(
    entries: List<Capability> = emptyList(),
    pending: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Capabilities, Capabilities.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.auth.capabilities.proto.Capability#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val entries: List<Capability> = immutableCopyOf("entries", entries)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val pending: List<String> = immutableCopyOf("pending", pending)

    /**
     * The builder gets the stored lists themselves plus the unknown bytes, so building it
     * unchanged yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.entries = entries
        builder.pending = pending
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * List equality is order sensitive, so [a, b] and [b, a] under entries make two unequal
     * messages. Differing unknown bytes also make them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Capabilities) return false
        if (unknownFields != other.unknownFields) return false
        return entries == other.entries
                && pending == other.pending
    }

    /**
     * The result is cached in the inherited hashCode field with 0 as "not computed", so a real
     * hash of 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entries.hashCode()
            result = result * 37 + pending.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * pending strings go through sanitize, while entries print through each Capability's own
     * toString. With pending = ["p"] only, the output is Capabilities{pending=[p]}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (entries.isNotEmpty()) result += """entries=$entries"""
        if (pending.isNotEmpty()) result += """pending=${sanitize(pending)}"""
        return result.joinToString(
            prefix = "Capabilities{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Omitted arguments keep the current values, and the new lists again pass through
     * immutableCopyOf in the constructor.
     */
    fun copy(
        entries: List<Capability> = this.entries,
        pending: List<String> = this.pending,
        unknownFields: ByteString = this.unknownFields
    ) = Capabilities(entries, pending, unknownFields)

    class Builder : Message.Builder<Capabilities, Builder>() {
        @JvmField
        var entries: List<Capability> = emptyList()

        @JvmField
        var pending: List<String> = emptyList()

        // checkElementsNotNull runs only in these setters. Writing the entries or pending fields
        // directly bypasses it.
        fun entries(entries: List<Capability>): Builder {
            checkElementsNotNull(entries)
            this.entries = entries
            return this
        }

        fun pending(pending: List<String>): Builder {
            checkElementsNotNull(pending)
            this.pending = pending
            return this
        }

        override fun build() = Capabilities(
            entries = entries,
            pending = pending,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Registered as a length-delimited proto2 message from account_state.proto, which is how
         * AccountStateResponse.ADAPTER embeds it under tag 3.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Capabilities> = object : ProtoAdapter<Capabilities>(
            FieldEncoding.LENGTH_DELIMITED,
            Capabilities::class,
            "type.googleapis.com/Capabilities",
            Syntax.PROTO_2,
            null,
            "account_state.proto"
        ) {
            // The size is the unknown bytes plus every tagged element of both lists. Two pending
            // strings add two tag-and-length prefixes plus their bytes, and empty lists add 0.
            override fun encodedSize(value: Capabilities): Int {
                var size = value.unknownFields.size
                size += Capability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.pending)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Capabilities) {
                Capability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pending)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the buffer backwards, so unknown bytes, then pending, then
            // entries are written here to produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Capabilities) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pending)
                Capability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
            }

            // Repeated tags may be interleaved on the wire. Each occurrence is appended to its own
            // list, so the relative order within each list is kept.
            override fun decode(reader: ProtoReader): Capabilities {
                val entries = mutableListOf<Capability>()
                val pending = mutableListOf<String>()
                // Any tag other than 1 or 2 is read as unknown, and forEachTag returns those bytes
                // for the new message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> entries.add(Capability.ADAPTER.decode(reader))
                        2 -> pending.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Capabilities(
                    entries = entries,
                    pending = pending,
                    unknownFields = unknownFields
                )
            }

            // Each Capability is redacted by its own adapter and unknown bytes are cleared. The
            // pending strings are kept as they are.
            override fun redact(value: Capabilities): Capabilities = value.copy(
                entries = value.entries.redactElements(Capability.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the lambda on a fresh Builder and then builds it, for example Capabilities.build {
         * pending = listOf("p") }.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

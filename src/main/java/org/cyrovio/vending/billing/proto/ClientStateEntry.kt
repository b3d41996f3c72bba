/*
 * Represents a pair of optional signed 32-bit integers, a key in tag 1 and a value in tag 2, as a
 * proto2 message that the companion ADAPTER reads from and writes to the protobuf wire format. The
 * message is immutable. newBuilder and copy start from its current values, and Builder, used
 * through its chained setters or the inline build helper, produces a fresh instance. Each field
 * stays null unless it is set or decoded, and a null field is left out of both the computed size
 * and the encoded bytes. Unrecognized tags are kept as raw bytes and written back after the known
 * fields.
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

class ClientStateEntry(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 0
        )
        @JvmField
        val stateKey: Int? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 1
        )
        @JvmField
        val stateValue: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientStateEntry, ClientStateEntry.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stateKey = stateKey
        builder.stateValue = stateValue
        // Copying unknownFields too means a message rebuilt from this builder still carries tags
        // it could not decode.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientStateEntry) return false
        // Unknown bytes take part in equality, so entries that match on key and value but arrived
        // with different extra tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (stateKey != other.stateKey) return false
        if (stateValue != other.stateValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0, the same as a field set to 0. Those two cases can
            // therefore share a hash while still being unequal.
            result = result * 37 + (stateKey ?: 0)
            result = result * 37 + (stateValue ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed. For example, key 5 with no value prints as
        // ClientStateEntry{stateKey=5}.
        if (stateKey != null) result += """stateKey=$stateKey"""
        if (stateValue != null) result += """stateValue=$stateValue"""
        return result.joinToString(prefix = """ClientStateEntry{""", separator = """, """, postfix = """}""")
    }

    fun copy(
            stateKey: Int? = this.stateKey,
            stateValue: Int? = this.stateValue,
            unknownFields: ByteString = this.unknownFields
    ): ClientStateEntry = ClientStateEntry(stateKey, stateValue, unknownFields)

    class Builder : Message.Builder<ClientStateEntry, Builder>() {
        @JvmField
        var stateKey: Int? = null

        @JvmField
        var stateValue: Int? = null

        fun stateKey(stateKey: Int?): Builder {
            this.stateKey = stateKey
            return this
        }

        fun stateValue(stateValue: Int?): Builder {
            this.stateValue = stateValue
            return this
        }

        override fun build(): ClientStateEntry = ClientStateEntry(
                stateKey = stateKey,
                stateValue = stateValue,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientStateEntry> = object : ProtoAdapter<ClientStateEntry>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientStateEntry::class,
                "type.googleapis.com/ClientStateEntry",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
        ) {
            override fun encodedSize(`value`: ClientStateEntry): Int {
                var size = value.unknownFields.size
                // INT32 is a plain varint. stateKey 5 costs 2 bytes, one for the tag and one for
                // the value. Any negative number is sign-extended to 10 value bytes, 11 in total.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.stateKey)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.stateValue)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ClientStateEntry) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stateKey)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.stateValue)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ClientStateEntry) {
                // Reverse writing goes back to front, so the unknown bytes come first and tag 2
                // before tag 1. The result matches the forward encode: tag 1, tag 2, then unknown
                // bytes.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.stateValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stateKey)
            }

            override fun decode(reader: ProtoReader): ClientStateEntry {
                var stateKey: Int? = null
                var stateValue: Int? = null
                // forEachTag gathers every tag not matched below into the returned unknownFields
                // bytes. A repeated tag 1 or 2 keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stateKey = ProtoAdapter.INT32.decode(reader)
                        2 -> stateValue = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientStateEntry(
                        stateKey = stateKey,
                        stateValue = stateValue,
                        unknownFields = unknownFields
                )
            }

            // Both known fields pass through unchanged, and only the unknown bytes are removed.
            override fun redact(`value`: ClientStateEntry): ClientStateEntry = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs body on a fresh Builder, so any field it does not set stays null and is not
         * encoded.
         */
        inline fun build(body: Builder.() -> Unit): ClientStateEntry = Builder().apply(body).build()
    }
}

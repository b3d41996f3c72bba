/*
 * Holds one optional opaque byte payload in tag 1 as a proto2 message and converts it to and from
 * the protobuf wire format through the companion ADAPTER. Instances are immutable. Changes go
 * through newBuilder or copy, and the Builder collects values until build creates a new instance.
 * Decoding keeps any unrecognized tags as raw bytes in unknownFields, and encoding writes them
 * back after tag 1, so tags this class does not know survive a round trip.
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

class ClientCallbackData(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES",
                schemaIndex = 0
        )
        @JvmField
        val dataBytes: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientCallbackData, ClientCallbackData.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries over unknownFields as well as dataBytes, so a message edited through the builder and
     * rebuilt still re-emits the tags this class does not recognize.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataBytes = dataBytes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientCallbackData) return false
        // Unknown field bytes count toward equality: two messages with the same dataBytes but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (dataBytes != other.dataBytes) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed. A message whose real
        // hash is 0 simply recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dataBytes?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null payload is left out, so an empty message prints as ClientCallbackData{}.
        if (dataBytes != null) result += """dataBytes=$dataBytes"""
        return result.joinToString(prefix = """ClientCallbackData{""", separator = """, """, postfix = """}""")
    }

    fun copy(
            dataBytes: ByteString? = this.dataBytes,
            unknownFields: ByteString = this.unknownFields
    ): ClientCallbackData = ClientCallbackData(dataBytes, unknownFields)

    class Builder : Message.Builder<ClientCallbackData, Builder>() {
        @JvmField
        var dataBytes: ByteString? = null

        fun dataBytes(dataBytes: ByteString?): Builder {
            this.dataBytes = dataBytes
            return this
        }

        override fun build(): ClientCallbackData = ClientCallbackData(
                dataBytes = dataBytes,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClientCallbackData> = object : ProtoAdapter<ClientCallbackData>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientCallbackData::class,
                "type.googleapis.com/ClientCallbackData",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
        ) {
            override fun encodedSize(`value`: ClientCallbackData): Int {
                var size = value.unknownFields.size
                // A null payload adds 0. A 3-byte payload adds 5: one tag byte, one length byte
                // and the 3 data bytes.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.dataBytes)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ClientCallbackData) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.dataBytes)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ClientCallbackData) {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode and yield the same bytes.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.dataBytes)
            }

            override fun decode(reader: ProtoReader): ClientCallbackData {
                var dataBytes: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the previous one,
                        // so the last occurrence wins.
                        1 -> dataBytes = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientCallbackData(
                        dataBytes = dataBytes,
                        unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown bytes are dropped and
            // dataBytes is kept as is.
            override fun redact(`value`: ClientCallbackData): ClientCallbackData = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): ClientCallbackData = Builder().apply(body).build()
    }
}

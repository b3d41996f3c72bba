/*
 * Defines a proto2 message that holds one optional 32-bit integer at tag 1, together with any
 * bytes the decoder did not recognise. The companion ADAPTER turns bytes into instances and back.
 * newBuilder and Builder.build move data between the immutable message and a mutable builder, and
 * copy makes altered instances directly. Bytes that decode keeps in unknownFields are written back
 * after the known field, so they survive a round trip.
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

class UnkMessage5(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val unknown1: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UnkMessage5, UnkMessage5.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown1 = this.unknown1
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is UnkMessage5) {
            return false
        }
        // Two messages with the same unknown1 but different unrecognised bytes are not equal,
        // because unknownFields is compared as well.
        return unknownFields == other.unknownFields && unknown1 == other.unknown1
    }

    override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, and 0 means it has not been computed
        // yet. A message whose real hash is 0 recomputes it on every call and gets the same answer
        // each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unknown1?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a set field is listed. With unknown1 = 7 the result is UnkMessage5{unknown1=7}, and
        // with null it is UnkMessage5{}. Unknown bytes are never shown.
        if (unknown1 != null) result += """unknown1=$unknown1"""
        return result.joinToString(
            prefix = "UnkMessage5{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        unknown1: Int? = this.unknown1,
        unknownFields: ByteString = this.unknownFields
    ): UnkMessage5 = UnkMessage5(unknown1, unknownFields)

    class Builder : Message.Builder<UnkMessage5, Builder>() {
        var unknown1: Int? = null

        fun unknown1(unknown1: Int?): Builder {
            this.unknown1 = unknown1
            return this
        }

        override fun build(): UnkMessage5 = UnkMessage5(
            unknown1 = unknown1,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnkMessage5> = object :
            ProtoAdapter<UnkMessage5>(
                FieldEncoding.LENGTH_DELIMITED, 
                UnkMessage5::class, 
                "type.googleapis.com/UnkMessage5", 
                Syntax.PROTO_2, 
                null, 
                "Purchase.proto"
            ) {
            override fun encodedSize(value: UnkMessage5): Int {
                var size = value.unknownFields.size
                // A null unknown1 adds nothing. A value of 1 adds 2 bytes: one key byte for tag 1
                // as a varint and one value byte. A negative value takes 10 value bytes because it
                // is sign-extended.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.unknown1)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UnkMessage5) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknown1)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode and produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: UnkMessage5) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.unknown1)
            }

            override fun decode(reader: ProtoReader): UnkMessage5 {
                var unknown1: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> unknown1 = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UnkMessage5(
                    unknown1 = unknown1,
                    unknownFields = unknownFields
                )
            }

            // Only the unrecognised bytes are dropped, and unknown1 is kept as it is.
            override fun redact(value: UnkMessage5): UnkMessage5 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs block on a fresh Builder, so unknown1 stays null unless block sets it.
         */
        fun build(block: Builder.() -> Unit): UnkMessage5 = Builder().apply(block).build()
    }
}

/*
 * Models a protobuf oneof named Type: at most one of three optional nested messages may be set,
 * UnkMessage2 under tag 1, UnkMessage3 under tag 2 or UnkMessage4 under tag 3. The constructor
 * enforces this with a require check. The Builder's setters keep the rule by nulling the other two
 * whenever one is set. The companion ADAPTER sizes, writes, reads and redacts the message,
 * skipping absent members. Bytes for unrecognised tags are kept in unknownFields and written after
 * the known fields.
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
import com.squareup.wire.internal.countNonNull
import java.io.IOException
import okio.ByteString

/**
 * All three members default to null, so UnkMessage1() is a valid message with no Type member set.
 */
class UnkMessage1 constructor(
    @field:WireField(
        tag = 1, 
        adapter = "org.cyrovio.vending.billing.proto.UnkMessage2#ADAPTER", 
        oneofName = "Type",
        schemaIndex = 0
    )
    @JvmField
    val unknown1: UnkMessage2? = null,
    @field:WireField(
        tag = 2, 
        adapter = "org.cyrovio.vending.billing.proto.UnkMessage3#ADAPTER", 
        oneofName = "Type",
        schemaIndex = 1
    )
    @JvmField
    val unknown2: UnkMessage3? = null,
    @field:WireField(
        tag = 3, 
        adapter = "org.cyrovio.vending.billing.proto.UnkMessage4#ADAPTER", 
        oneofName = "Type",
        schemaIndex = 2
    )
    @JvmField
    val unknown3: UnkMessage4? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnkMessage1, UnkMessage1.Builder>(ADAPTER, unknownFields) {
    /**
     * Every construction path (builder, copy and decode) passes through here. Example: a message
     * with unknown1 and unknown3 both set counts 2 non-null members, so require throws
     * IllegalArgumentException.
     */
    init {
        require(countNonNull(unknown1, unknown2, unknown3) <= 1) { 
            "At most one of unknown1, unknown2, unknown3 may be non-null" 
        }
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unknown1 = unknown1
        builder.unknown2 = unknown2
        builder.unknown3 = unknown3
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnkMessage1) return false
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        if (unknown3 != other.unknown3) return false
        return true
    }

    /**
     * A null member contributes 0, so the hash depends only on the set member and the unknown
     * bytes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (unknown1?.hashCode() ?: 0)
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            result = result * 37 + (unknown3?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only the set member is printed; a message with just unknown2 set gives
     * "UnkMessage1{unknown2=...}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (unknown1 != null) result += """unknown1=$unknown1"""
        if (unknown2 != null) result += """unknown2=$unknown2"""
        if (unknown3 != null) result += """unknown3=$unknown3"""
        return result.joinToString(prefix = "UnkMessage1{", separator = ", ", postfix = "}")
    }

    /**
     * Unlike the Builder setters, copy does not clear the other members, so copy(unknown2 = x) on
     * a message that has unknown1 set fails the constructor check.
     */
    fun copy(
        unknown1: UnkMessage2? = this.unknown1,
        unknown2: UnkMessage3? = this.unknown2,
        unknown3: UnkMessage4? = this.unknown3,
        unknownFields: ByteString = this.unknownFields,
    ): UnkMessage1 = UnkMessage1(unknown1, unknown2, unknown3, unknownFields)

    /**
     * The fields are public; assigning them directly skips the clearing done by the setters, so
     * build can then throw.
     */
    class Builder : Message.Builder<UnkMessage1, Builder>() {
        @JvmField
        var unknown1: UnkMessage2? = null

        @JvmField
        var unknown2: UnkMessage3? = null

        @JvmField
        var unknown3: UnkMessage4? = null

        // Passing null clears all three members, leaving no Type member set.
        fun unknown1(unknown1: UnkMessage2?): Builder {
            this.unknown1 = unknown1
            this.unknown2 = null
            this.unknown3 = null
            return this
        }

        fun unknown2(unknown2: UnkMessage3?): Builder {
            this.unknown1 = null
            this.unknown2 = unknown2
            this.unknown3 = null
            return this
        }

        fun unknown3(unknown3: UnkMessage4?): Builder {
            this.unknown1 = null
            this.unknown2 = null
            this.unknown3 = unknown3
            return this
        }

        // Passes through the constructor, so the at-most-one rule is checked at build time.
        override fun build(): UnkMessage1 = UnkMessage1(
            unknown1 = unknown1,
            unknown2 = unknown2,
            unknown3 = unknown3,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnkMessage1> = object : ProtoAdapter<UnkMessage1>(
            FieldEncoding.LENGTH_DELIMITED,
            UnkMessage1::class,
            "type.googleapis.com/UnkMessage1",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null member adds 0 bytes. Example: only unknown1 set, with a 3-byte body, gives 1
            // tag byte + 1 length byte + 3 = 5 bytes, plus the unknown bytes.
            override fun encodedSize(value: UnkMessage1): Int  = 
                UnkMessage2.ADAPTER.encodedSizeWithTag(1, value.unknown1) + 
                    UnkMessage3.ADAPTER.encodedSizeWithTag(2, value.unknown2) + 
                    UnkMessage4.ADAPTER.encodedSizeWithTag(3, value.unknown3) + 
                        value.unknownFields.size

            // Absent members write nothing, so at most one tag appears before the unknown bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: UnkMessage1) {
                UnkMessage2.ADAPTER.encodeWithTag(writer, 1, value.unknown1)
                UnkMessage3.ADAPTER.encodeWithTag(writer, 2, value.unknown2)
                UnkMessage4.ADAPTER.encodeWithTag(writer, 3, value.unknown3)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse because the writer fills back to front, so the resulting bytes match
            // the forward encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: UnkMessage1) {
                writer.writeBytes(value.unknownFields)
                UnkMessage4.ADAPTER.encodeWithTag(writer, 3, value.unknown3)
                UnkMessage3.ADAPTER.encodeWithTag(writer, 2, value.unknown2)
                UnkMessage2.ADAPTER.encodeWithTag(writer, 1, value.unknown1)
            }

            // A repeated tag replaces the earlier value, so the last occurrence wins. Input
            // carrying two different Type tags leaves two members non-null, and the constructor
            // then throws IllegalArgumentException.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): UnkMessage1 {
                var unknown1: UnkMessage2? = null
                var unknown2: UnkMessage3? = null
                var unknown3: UnkMessage4? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unknown1 = UnkMessage2.ADAPTER.decode(reader)
                        2 -> unknown2 = UnkMessage3.ADAPTER.decode(reader)
                        3 -> unknown3 = UnkMessage4.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UnkMessage1(
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknown3 = unknown3,
                    unknownFields = unknownFields
                )
            }

            // Only the member that is set is redacted, through its own adapter; the unknown bytes
            // are dropped.
            override fun redact(value: UnkMessage1): UnkMessage1 = value.copy(
                unknown1 = value.unknown1?.let(UnkMessage2.ADAPTER::redact),
                unknown2 = value.unknown2?.let(UnkMessage3.ADAPTER::redact),
                unknown3 = value.unknown3?.let(UnkMessage4.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and builds it, so a lambda that calls two setters
         * keeps only the last member set.
         */
        inline fun build(body: Builder.() -> Unit): UnkMessage1 = Builder().apply(body).build()
    }
}

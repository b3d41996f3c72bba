/*
 * Defines an immutable proto2 message with a single optional 32-bit integer under tag 1, along
 * with a Builder and a Wire ProtoAdapter that encodes and decodes it. Bytes of any other tag met
 * while decoding are kept as unknown fields and written back after tag 1 on encode. Equality,
 * hashing, newBuilder and copy all include those retained bytes.
 */
package social.userlocation.frontend

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LocationShareCondition(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val conditionType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationShareCondition, LocationShareCondition.Builder>(ADAPTER, unknownFields) {
    /**
     * Copying the unknown fields here lets a rebuilt message keep tags this class does not read.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.conditionType = conditionType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationShareCondition) return false
        // Messages with equal conditionType but different unrecognised tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (conditionType != other.conditionType) return false
        return true
    }

    public override fun hashCode(): Int {
        // A cached value of zero is treated as not yet computed; a null conditionType contributes
        // 0 to the sum.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conditionType.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent value prints as LocationShareCondition{}, while conditionType = 5 prints as
        // LocationShareCondition{conditionType=5}.
        if (conditionType != null) result += """conditionType=$conditionType"""
        return result.joinToString(prefix = """LocationShareCondition{""", separator = """, """, postfix =
        """}""")
    }

    /**
     * Omitted arguments keep the current values, so copy(conditionType = 2) changes only that
     * field and keeps the unknown bytes.
     */
    public fun copy(conditionType: Int? = this.conditionType, unknownFields: ByteString =
        this.unknownFields): LocationShareCondition =
            LocationShareCondition(conditionType, unknownFields)

    public class Builder : Message.Builder<LocationShareCondition, Builder>() {
        @JvmField
        public var conditionType: Int? = null

        public fun conditionType(conditionType: Int?): Builder {
            this.conditionType = conditionType
            return this
        }

        // The unknown fields come only from addUnknownFields calls made on this builder.
        public override fun build(): LocationShareCondition = LocationShareCondition(
            conditionType,
            buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LocationShareCondition> = object :
                ProtoAdapter<LocationShareCondition>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationShareCondition::class, 
            "type.googleapis.com/social.userlocation.frontend.LocationShareCondition", 
            Syntax.PROTO_2, 
            null, 
            "locationsharingreporter/user_location_frontend_service.proto"
        ) {
            // Must agree with both encode methods; conditionType 5 takes one tag byte plus one
            // varint byte, 2 bytes, while a negative value such as -1 is sign-extended to a
            // 10-byte varint, 11 bytes, and null adds nothing.
            public override fun encodedSize(value: LocationShareCondition): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.conditionType)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: LocationShareCondition): Unit {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionType)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: LocationShareCondition):
                    Unit {
                // The reverse writer builds output back to front, so unknown bytes go first here
                // and still end up after tag 1.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionType)
            }

            public override fun decode(reader: ProtoReader): LocationShareCondition {
                var conditionType: Int? = null
                // Unmatched tags are collected by readUnknownField and returned by forEachTag; a
                // repeated tag 1 keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conditionType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocationShareCondition(
                    conditionType = conditionType,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; conditionType is kept.
            public override fun redact(value: LocationShareCondition): LocationShareCondition =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a fresh Builder and then builds it, so any field the lambda
         * leaves unset stays null.
         */
        public inline fun build(body: Builder.() -> Unit): LocationShareCondition =
                Builder().apply(body).build()
    }
}

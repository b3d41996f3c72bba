/*
 * Models a proto2 message with a repeated string unknown1 (tag 1), an optional Boolean unknown2
 * (tag 2), optional bytes unknown3 (tag 3), and unknownFields for any other tag. ADAPTER converts
 * between instances and protobuf bytes. decode gathers tag-1 strings into a list that the
 * constructor passes through immutableCopyOf, and encodedSize and both encode paths handle the
 * same three tags. newBuilder, Builder and copy carry all four values between instances, while
 * redact only clears unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class UserVerifying(
    unknown1: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1
    )
    val unknown2: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2
    )
    val unknown3: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserVerifying, UserVerifying.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Declared in the body so the incoming list can go through immutableCopyOf before it is kept;
     * newBuilder, equals, encode and toString all read this property.
     */
    val unknown1: List<String> = immutableCopyOf("unknown1", unknown1)

    /**
     * Hands all three fields and the unknown bytes to a new Builder, which then refers to the same
     * unknown1 list object.
     */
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
        if (other !is UserVerifying) return false
        // Compares unknown bytes first, then each field; lists are equal when they hold the same
        // strings in the same order.
        if (unknownFields != other.unknownFields) return false
        if (unknown1 != other.unknown1) return false
        if (unknown2 != other.unknown2) return false
        if (unknown3 != other.unknown3) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Folds unknownFields, unknown1, unknown2 and unknown3 in that order, multiplying by 37
        // before each addition, and null fields add 0. Example: with both optionals null the
        // result is (u * 37 + l) * 37 * 37, where u and l are the first two hashes. The inherited
        // hashCode field caches the value, and 0 means not yet computed.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknown1.hashCode()
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            result = result * 37 + (unknown3?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only a non-empty list or non-null fields appear, so a default instance prints as
        // UserVerifying{}.
        val result = mutableListOf<String>()
        if (unknown1.isNotEmpty()) result += """unknown1=${sanitize(unknown1)}"""
        if (unknown2 != null) result += """unknown2=$unknown2"""
        if (unknown3 != null) result += """unknown3=$unknown3"""
        return result.joinToString(prefix = "UserVerifying{", separator = ", ", postfix = "}")
    }

    fun copy(
        unknown1: List<String> = this.unknown1,
        unknown2: Boolean? = this.unknown2,
        unknown3: ByteString? = this.unknown3,
        unknownFields: ByteString = this.unknownFields
    ) = UserVerifying(
        unknown1 = unknown1,
        unknown2 = unknown2,
        unknown3 = unknown3,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<UserVerifying, Builder>() {
        var unknown1: List<String> = emptyList()

        var unknown2: Boolean? = null

        var unknown3: ByteString? = null

        // Only this setter runs checkElementsNotNull; assigning the unknown1 property directly
        // skips that check.
        fun unknown1(unknown1: List<String>) = apply {
            checkElementsNotNull(unknown1)
            this.unknown1 = unknown1
        }

        fun unknown2(unknown2: Boolean?) = apply { this.unknown2 = unknown2 }

        fun unknown3(unknown3: ByteString?) = apply { this.unknown3 = unknown3 }

        override fun build(): UserVerifying {
            return UserVerifying(
                unknown1 = unknown1,
                unknown2 = unknown2,
                unknown3 = unknown3,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserVerifying> = object : ProtoAdapter<UserVerifying>(
            FieldEncoding.LENGTH_DELIMITED,
            UserVerifying::class,
            "type.googleapis.com/UserVerifying",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: UserVerifying): Int {
                var size = value.unknownFields.size
                // The repeated adapter counts one tag-1 entry per string, so an empty list adds
                // nothing, and null optionals add nothing either.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.unknown1)
                size += BOOL.encodedSizeWithTag(2, value.unknown2)
                size += BYTES.encodedSizeWithTag(3, value.unknown3)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: UserVerifying) {
                // Writes tags 1, 2 and 3 in ascending order, then the preserved unknown bytes.
                STRING.asRepeated().encodeWithTag(writer, 1, value.unknown1)
                BOOL.encodeWithTag(writer, 2, value.unknown2)
                BYTES.encodeWithTag(writer, 3, value.unknown3)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: UserVerifying) {
                // Gives the same layout as the forward encode by emitting the parts last-to-first.
                writer.writeBytes(value.unknownFields)
                BYTES.encodeWithTag(writer, 3, value.unknown3)
                BOOL.encodeWithTag(writer, 2, value.unknown2)
                STRING.asRepeated().encodeWithTag(writer, 1, value.unknown1)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): UserVerifying {
                // Each tag-1 occurrence appends to this list in wire order. Repeated tag 2 or tag
                // 3 entries overwrite, so the last one wins. The list goes straight to the
                // constructor.
                var unknown1 = mutableListOf<String>()
                var unknown2: Boolean? = null
                var unknown3: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> unknown1.add(STRING.decode(reader))
                        2 -> unknown2 = BOOL.decode(reader)
                        3 -> unknown3 = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserVerifying(
                    unknown1 = unknown1,
                    unknown2 = unknown2,
                    unknown3 = unknown3,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three fields unchanged and clears only the unknown bytes.
            override fun redact(value: UserVerifying): UserVerifying = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builds from a receiver lambda, e.g. build { unknown2 = true } yields
         * UserVerifying{unknown2=true}.
         */
        fun build(body: Builder.() -> Unit): UserVerifying = Builder().apply(body).build()
    }
}

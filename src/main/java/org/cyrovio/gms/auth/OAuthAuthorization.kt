/*
 * Holds a protobuf message with a repeated int32 list of scope ids and an optional int32 duration
 * in seconds, and converts it to and from bytes through ADAPTER. Decoding reads fields into locals
 * and then calls the constructor, while Builder collects values and hands them to the same
 * constructor in build(). newBuilder() and copy() go the other way, turning a message back into
 * editable values. Fields whose tags are not declared here are kept as unknownFields and written
 * back after the known fields, so a decode followed by an encode keeps them.
 */
package org.cyrovio.gms.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class OAuthAuthorization(
    scopeIds: List<Int> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    public val effectiveDurationSeconds: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OAuthAuthorization, OAuthAuthorization.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
        schemaIndex = 0,
    )
    /**
     * Stores an immutable copy of the constructor argument, so later edits to the caller's or a
     * Builder's list never reach this message.
     */
    public val scopeIds: List<Int> = immutableCopyOf("scopeIds", scopeIds)

    /**
     * The builder gets the same immutable list reference, so a caller changes it by assigning a
     * new list rather than editing the old one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.scopeIds = scopeIds
        builder.effectiveDurationSeconds = effectiveDurationSeconds
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OAuthAuthorization) return false
        // Equality includes the preserved unknown bytes, so two messages with equal declared
        // fields but different extra data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (scopeIds != other.scopeIds) return false
        if (effectiveDurationSeconds != other.effectiveDurationSeconds) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed; a
        // message whose hash works out to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scopeIds.hashCode()
            result = result * 37 + (effectiveDurationSeconds ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty and null fields are left out, so a default message prints as
        // "OAuthAuthorization{}".
        if (scopeIds.isNotEmpty()) result += """scopeIds=$scopeIds"""
        if (effectiveDurationSeconds != null)
            result += """effectiveDurationSeconds=$effectiveDurationSeconds"""
        return result.joinToString(
            prefix = "OAuthAuthorization{",
            separator = ", ",
            postfix = "}"
        )
    }

    public fun copy(
        scopeIds: List<Int> = this.scopeIds,
        effectiveDurationSeconds: Int? = this.effectiveDurationSeconds,
        unknownFields: ByteString = this.unknownFields,
    ): OAuthAuthorization = OAuthAuthorization(scopeIds,
            effectiveDurationSeconds, unknownFields)

    public class Builder : Message.Builder<OAuthAuthorization, Builder>() {
        @JvmField
        public var scopeIds: List<Int> = emptyList()

        @JvmField
        public var effectiveDurationSeconds: Int? = null

        public fun scopeIds(scopeIds: List<Int>): Builder {
            // Rejects a list with null elements before storing it; assigning the @JvmField
            // directly skips this check.
            checkElementsNotNull(scopeIds)
            this.scopeIds = scopeIds
            return this
        }

        public fun effectiveDurationSeconds(effectiveDurationSeconds: Int?): Builder {
            this.effectiveDurationSeconds = effectiveDurationSeconds
            return this
        }

        // The constructor copies scopeIds, so changes made to the builder after build() do not
        // affect the result.
        public override fun build(): OAuthAuthorization = OAuthAuthorization(
            scopeIds = scopeIds,
            effectiveDurationSeconds = effectiveDurationSeconds,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OAuthAuthorization> = object :
                ProtoAdapter<OAuthAuthorization>(
            FieldEncoding.LENGTH_DELIMITED,
            OAuthAuthorization::class,
            "type.googleapis.com/OAuthAuthorization",
            PROTO_2,
            null,
            "auth.proto"
        ) {
            public override fun encodedSize(`value`: OAuthAuthorization): Int {
                var size = `value`.unknownFields.size
                // Example: scopeIds [1, 300] packs into one key byte, one length byte and 3
                // payload bytes (1 byte for 1, 2 for 300), which is 5 bytes, and duration 3600
                // adds a key byte plus a 2-byte varint, 3 bytes.
                size += INT32.asPacked().encodedSizeWithTag(1, `value`.scopeIds)
                size += INT32.encodedSizeWithTag(2, `value`.effectiveDurationSeconds)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: OAuthAuthorization): Unit {
                INT32.asPacked().encodeWithTag(writer, 1, `value`.scopeIds)
                INT32.encodeWithTag(writer, 2, `value`.effectiveDurationSeconds)
                writer.writeBytes(`value`.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so writing unknown bytes
            // first and tag 1 last produces the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: OAuthAuthorization): Unit {
                writer.writeBytes(`value`.unknownFields)
                INT32.encodeWithTag(writer, 2, `value`.effectiveDurationSeconds)
                INT32.asPacked().encodeWithTag(writer, 1, `value`.scopeIds)
            }

            public override fun decode(reader: ProtoReader): OAuthAuthorization {
                var scopeIds: MutableList<Int>? = null
                var effectiveDurationSeconds: Int? = null
                // forEachTag loops over every field in the message and returns the raw bytes of
                // the fields passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            // The list is made on the first tag-1 field only, and later tag-1
                            // fields append to it, so several packed chunks or unpacked single
                            // values are merged in wire order.
                            if (scopeIds == null) {
                                // Each packed int32 takes at least one byte
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                scopeIds = ArrayList<Int>(initialCapacity)
                            }
                            // tryDecode accepts both the packed and the unpacked form of the
                            // field.
                            INT32.tryDecode(reader, scopeIds!!)
                        }
                        // If tag 2 appears more than once, the last value wins.
                        2 -> effectiveDurationSeconds = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A missing tag 1 gives an empty list and a missing tag 2 gives null.
                return OAuthAuthorization(
                    scopeIds = scopeIds ?: emptyList(),
                    effectiveDurationSeconds = effectiveDurationSeconds,
                    unknownFields = unknownFields
                )
            }

            // No declared field is removed; redaction only drops the unknown bytes.
            public override fun redact(`value`: OAuthAuthorization): OAuthAuthorization =
                `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write OAuthAuthorization.build { effectiveDurationSeconds = 60 } and get
         * the built message back.
         */
        public inline fun build(body: Builder.() -> Unit): OAuthAuthorization =
                Builder().apply(body).build()
    }
}

/*
 * Models a proto2 message with an optional int32 key (tag 1) and an optional string value (tag 2),
 * and keeps any unrecognized wire fields as raw bytes. The companion ADAPTER does all encoding and
 * decoding. Decoding collects the fields into locals and then builds an immutable instance.
 * Encoding writes the two fields in tag order and then the preserved unknown bytes. newBuilder
 * seeds a Builder from an instance, so building it again gives an equal message. copy and the
 * build DSL are other ways to derive instances.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The Kotlin property is value_, and declaredName ties it to the schema name value. Both fields
 * are nullable, so a field missing from the wire stays null instead of becoming 0 or "".
 */
class SecureDataEntry(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField
    val key: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        declaredName = "value"
    )
    @JvmField
    val value_: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecureDataEntry, SecureDataEntry.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecureDataEntry) return false
        // Unknown bytes count toward equality, so two entries with the same key and value but
        // different unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the base class field, and 0 means "not yet computed". A hash
        // that really comes out as 0 is therefore recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null key adds 0, just like a key of 0. For example, with unknownFields hash h, key
            // 5 and value null, the result is (h*37+5)*37.
            result = result * 37 + (key ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (key != null) result += """key=$key"""
        // Null fields are left out, so an entry with nothing set prints as SecureDataEntry{}. The
        // string passes through sanitize before it is shown.
        if (value_ != null) result += """value_=${sanitize(value_)}"""
        return result.joinToString(
            prefix = "SecureDataEntry{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        key: Int? = this.key,
        value_: String? = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): SecureDataEntry = SecureDataEntry(key, value_, unknownFields)

    class Builder : Message.Builder<SecureDataEntry, Builder>() {
        @JvmField
        var key: Int? = null

        @JvmField
        var value_: String? = null

        fun key(key: Int?): Builder {
            this.key = key
            return this
        }

        fun value_(value_: String?): Builder {
            this.value_ = value_
            return this
        }

        // buildUnknownFields supplies the bytes gathered by addUnknownFields, such as those copied
        // in by newBuilder.
        override fun build(): SecureDataEntry = SecureDataEntry(
            key = key,
            value_ = value_,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureDataEntry> = object : ProtoAdapter<SecureDataEntry>(
            FieldEncoding.LENGTH_DELIMITED,
            SecureDataEntry::class,
            "type.googleapis.com/SecureDataEntry",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SecureDataEntry): Int {
                var size = value.unknownFields.size
                // The tag helpers add nothing for a null field, so an empty entry's size is just
                // its unknown bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecureDataEntry) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills the buffer from the end, so the steps run backwards. The
            // final bytes match the forward encode: tag 1, then tag 2, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: SecureDataEntry) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): SecureDataEntry {
                var key: Int? = null
                var value_: String? = null
                // forEachTag reads tags until the message ends and returns the bytes captured by
                // readUnknownField. If tag 1 or tag 2 appears more than once, the last occurrence
                // overwrites the earlier ones.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.INT32.decode(reader)
                        2 -> value_ = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecureDataEntry(
                    key = key,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields; the key and value are kept as they are.
            override fun redact(value: SecureDataEntry): SecureDataEntry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies body to a fresh Builder and builds it. For example, SecureDataEntry.build { key
         * = 3 } gives key 3 and a null value.
         */
        inline fun build(body: Builder.() -> Unit) = Builder()
            .apply(body)
            .build()
    }
}

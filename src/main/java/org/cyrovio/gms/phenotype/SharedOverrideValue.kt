/*
 * Defines an immutable protobuf message, encoded with Wire, that pairs an optional name (tag 10)
 * with at most one typed value from a five-way oneof: fixed64, bool, double, string or bytes.
 * Every way of making an instance goes through the constructor, which enforces the oneof:
 * Builder.build, copy, and the adapter's decode and redact. The companion ADAPTER sizes, writes
 * and reads the wire form. Tags it does not know are kept in unknownFields and written back out.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A null property is absent on the wire. unknownFields holds the raw bytes of undeclared tags kept
 * from decoding, so they survive a re-encode.
 */
class SharedOverrideValue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
        schemaIndex = 0,
        oneofName = "value"
    )
    val longValue: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
        oneofName = "value"
    )
    val boolValue: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 2,
        oneofName = "value"
    )
    val doubleValue: Double? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        oneofName = "value"
    )
    val stringValue: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 4,
        oneofName = "value"
    )
    val bytesValue: ByteString? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SharedOverrideValue, SharedOverrideValue.Builder>(ADAPTER, unknownFields) {

    init {
        // countNonNull counts the non-null arguments. With longValue = 5 and boolValue = true it
        // returns 2 and require throws IllegalArgumentException. With all five null the count is
        // 0, which is allowed.
        require(
            countNonNull(
                longValue,
                boolValue,
                doubleValue,
                stringValue,
                bytesValue
            ) <= 1
        ) { "At most one of longValue, boolValue, doubleValue, stringValue, bytesValue may be non-null" }
    }


    /**
     * Assigns the Builder fields directly instead of through the value setters, because each
     * setter nulls the other four value fields.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.longValue = longValue
        builder.boolValue = boolValue
        builder.doubleValue = doubleValue
        builder.stringValue = stringValue
        builder.bytesValue = bytesValue
        builder.name = name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so the same value decoded from inputs with different
     * extra tags compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SharedOverrideValue) return false
        if (unknownFields != other.unknownFields) return false
        if (longValue != other.longValue) return false
        if (boolValue != other.boolValue) return false
        if (doubleValue != other.doubleValue) return false
        if (stringValue != other.stringValue) return false
        if (bytesValue != other.bytesValue) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Message caches the hash in hashCode, with 0 meaning not yet computed, so a hash that
        // really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order affects the result.
            result = result * 37 + (longValue?.hashCode() ?: 0)
            result = result * 37 + (boolValue?.hashCode() ?: 0)
            result = result * 37 + (doubleValue?.hashCode() ?: 0)
            result = result * 37 + (stringValue?.hashCode() ?: 0)
            result = result * 37 + (bytesValue?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, and strings pass through sanitize so that commas or
        // braces in them are escaped. For boolValue true and name "a" the result is
        // SharedOverrideValue{boolValue=true, name=a}.
        val result = mutableListOf<String>()
        if (longValue != null) result += """longValue=$longValue"""
        if (boolValue != null) result += """boolValue=$boolValue"""
        if (doubleValue != null) result += """doubleValue=$doubleValue"""
        if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
        if (bytesValue != null) result += """bytesValue=$bytesValue"""
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "SharedOverrideValue{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so the oneof check runs again. On an instance whose longValue
     * is set, copy(boolValue = true) throws unless longValue = null is also passed.
     */
    fun copy(
        longValue: Long? = this.longValue,
        boolValue: Boolean? = this.boolValue,
        doubleValue: Double? = this.doubleValue,
        stringValue: String? = this.stringValue,
        bytesValue: ByteString? = this.bytesValue,
        name: String? = this.name,
        unknownFields: ByteString = this.unknownFields
    ): SharedOverrideValue = SharedOverrideValue(
        longValue = longValue, boolValue = boolValue, doubleValue = doubleValue,
        stringValue = stringValue, bytesValue = bytesValue, name = name,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<SharedOverrideValue, Builder>() {
        // Writing these public fields directly skips the clearing done by the value setters, so
        // setting two of them this way makes build throw.
        @JvmField
        var longValue: Long? = null

        @JvmField
        var boolValue: Boolean? = null

        @JvmField
        var doubleValue: Double? = null

        @JvmField
        var stringValue: String? = null

        @JvmField
        var bytesValue: ByteString? = null

        @JvmField
        var name: String? = null

        // name is outside the oneof, so setting it leaves the value fields untouched.
        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        // Each value setter stores its argument and nulls the other four value fields, so the last
        // setter called wins. Passing null clears the oneof entirely.
        fun longValue(longValue: Long?): Builder {
            this.longValue = longValue
            this.boolValue = null
            this.doubleValue = null
            this.stringValue = null
            this.bytesValue = null
            return this
        }

        fun boolValue(boolValue: Boolean?): Builder {
            this.boolValue = boolValue
            this.longValue = null
            this.doubleValue = null
            this.stringValue = null
            this.bytesValue = null
            return this
        }

        fun doubleValue(doubleValue: Double?): Builder {
            this.doubleValue = doubleValue
            this.longValue = null
            this.boolValue = null
            this.stringValue = null
            this.bytesValue = null
            return this
        }

        fun stringValue(stringValue: String?): Builder {
            this.stringValue = stringValue
            this.longValue = null
            this.boolValue = null
            this.doubleValue = null
            this.bytesValue = null
            return this
        }

        fun bytesValue(bytesValue: ByteString?): Builder {
            this.bytesValue = bytesValue
            this.longValue = null
            this.boolValue = null
            this.doubleValue = null
            this.stringValue = null
            return this
        }

        // The unknown bytes are whatever addUnknownFields collected, such as those copied in by
        // newBuilder.
        override fun build() = SharedOverrideValue(
            longValue = longValue, boolValue = boolValue, doubleValue = doubleValue,
            stringValue = stringValue, bytesValue = bytesValue, name = name,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the framing for an embedded message. Under proto2 syntax an unset
         * field stays null rather than taking a default.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SharedOverrideValue> = object : ProtoAdapter<SharedOverrideValue>(
            FieldEncoding.LENGTH_DELIMITED,
            SharedOverrideValue::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.SharedOverrideValue",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // Sums key and payload bytes for each present field, with null fields adding 0. A
            // longValue costs 9 bytes (1 key byte plus 8 fixed bytes), a boolValue costs 2, and a
            // name of "ab" costs 4 (key byte, length byte, two characters).
            override fun encodedSize(value: SharedOverrideValue): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.longValue)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.boolValue)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.doubleValue)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.stringValue)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.bytesValue)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.name)
                return size
            }

            // Writes name first, then tags 1 to 5, then the kept unknown bytes.
            override fun encode(writer: ProtoWriter, value: SharedOverrideValue) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.longValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.boolValue)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.doubleValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stringValue)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.bytesValue)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backward, so this exact opposite
            // order yields the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SharedOverrideValue) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.bytesValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stringValue)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.doubleValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.boolValue)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.longValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
            }

            override fun decode(reader: ProtoReader): SharedOverrideValue {
                var longValue: Long? = null
                var boolValue: Boolean? = null
                var doubleValue: Double? = null
                var stringValue: String? = null
                var bytesValue: ByteString? = null
                var name: String? = null
                // forEachTag visits every field and returns the bytes gathered by readUnknownField
                // for undeclared tags. If a tag appears twice, the last value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> longValue = ProtoAdapter.FIXED64.decode(reader)
                        2 -> boolValue = ProtoAdapter.BOOL.decode(reader)
                        3 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> stringValue = ProtoAdapter.STRING.decode(reader)
                        5 -> bytesValue = ProtoAdapter.BYTES.decode(reader)
                        10 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's oneof check also runs here, so input carrying two different
                // value tags, such as 1 and 2, makes decode throw IllegalArgumentException.
                return SharedOverrideValue(
                    longValue = longValue, boolValue = boolValue, doubleValue = doubleValue,
                    stringValue = stringValue, bytesValue = bytesValue, name = name,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction keeps every declared field and drops only
            // the unknown bytes.
            override fun redact(value: SharedOverrideValue): SharedOverrideValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies the block to a fresh Builder and builds it, for example build { name = "x";
         * boolValue(true) }.
         */
        inline fun build(body: Builder.() -> Unit): SharedOverrideValue {
            return Builder().apply(body).build()
        }

        private const val serialVersionUID: Long = 0L
    }
}

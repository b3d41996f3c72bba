/*
 * PurchaseResultItem is a Wire-based proto2 message that pairs an optional string key with at most
 * one value from the oneof "value": a string (tag 2), a boolean (tag 3) or an int64 (tag 5). The
 * constructor enforces that limit, and each Builder setter for one value clears the other two so
 * that build() satisfies it. ADAPTER writes the present fields in ascending tag order, skips null
 * ones, and appends the unknown-field bytes. During decoding, each tag overwrites its own
 * variable, so a repeated tag keeps the last value read.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PurchaseResultItem(
    key: String? = null,
    stringValue: String? = null,
    boolValue: Boolean? = null,
    intValue: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PurchaseResultItem, PurchaseResultItem.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val key: String? = key

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "value",
        schemaIndex = 1,
    )
    @JvmField
    val stringValue: String? = stringValue

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        oneofName = "value",
        schemaIndex = 2,
    )
    @JvmField
    val boolValue: Boolean? = boolValue

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        oneofName = "value",
        schemaIndex = 3,
    )
    @JvmField
    val intValue: Long? = intValue

    init {
        // For example, stringValue = "a" with boolValue = true counts 2 and throws
        // IllegalArgumentException, while three nulls count 0 and pass.
        require(countNonNull(stringValue, boolValue,
            intValue) <= 1) { "At most one of stringValue, boolValue, intValue may be non-null" }
    }

    /**
     * The fields are assigned directly rather than through the setters, which would clear each
     * other; the source message already has at most one value set.
     */
    override fun newBuilder(): Builder {
        val result = Builder()
        result.key = key
        result.stringValue = stringValue
        result.boolValue = boolValue
        result.intValue = intValue
        result.addUnknownFields(unknownFields)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseResultItem) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (stringValue != other.stringValue) return false
        if (boolValue != other.boolValue) return false
        if (intValue != other.intValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Kotlin's hashCode on a nullable value returns 0 for null, so a missing field still
            // adds result * 37 to the hash.
            result = result * 37 + key.hashCode()
            result = result * 37 + stringValue.hashCode()
            result = result * 37 + boolValue.hashCode()
            result = result * 37 + intValue.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize before they are placed in the comma-separated output, while
        // the boolean and number are printed as they are.
        if (key != null) result += """key=${sanitize(key)}"""
        if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
        if (boolValue != null) result += """boolValue=$boolValue"""
        if (intValue != null) result += """intValue=$intValue"""
        return result.joinToString(prefix = "PurchaseResultItem{", separator = ", ", postfix = "}")
    }

    /**
     * Passing a second non-null value without setting the current one to null makes the
     * constructor's require throw.
     */
    fun copy(
        key: String? = this.key,
        stringValue: String? = this.stringValue,
        boolValue: Boolean? = this.boolValue,
        intValue: Long? = this.intValue,
        unknownFields: ByteString = this.unknownFields
    ): PurchaseResultItem = PurchaseResultItem(key, stringValue, boolValue, intValue, unknownFields)

    class Builder : Message.Builder<PurchaseResultItem, Builder>() {
        // These public fields can be assigned directly, which skips the clearing done by the
        // setters; setting two value fields this way makes build() throw.
        @JvmField
        var key: String? = null

        @JvmField
        var stringValue: String? = null

        @JvmField
        var boolValue: Boolean? = null

        @JvmField
        var intValue: Long? = null

        fun key(key: String?): Builder {
            this.key = key
            return this
        }

        // Setting one oneof member nulls its siblings, so calling stringValue("x") after
        // intValue(5) leaves only the string.
        fun stringValue(stringValue: String?): Builder {
            this.stringValue = stringValue
            this.boolValue = null
            this.intValue = null
            return this
        }

        fun boolValue(boolValue: Boolean?): Builder {
            this.boolValue = boolValue
            this.stringValue = null
            this.intValue = null
            return this
        }

        fun intValue(intValue: Long?): Builder {
            this.intValue = intValue
            this.stringValue = null
            this.boolValue = null
            return this
        }

        // build() still goes through the constructor's check, so a builder whose oneof fields were
        // assigned directly with more than one value fails here.
        override fun build(): PurchaseResultItem = PurchaseResultItem(
            key = key,
            stringValue = stringValue,
            boolValue = boolValue,
            intValue = intValue,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseResultItem> = object : ProtoAdapter<PurchaseResultItem>(
            FieldEncoding.LENGTH_DELIMITED,
            PurchaseResultItem::class,
            "type.googleapis.com/PurchaseResultItem",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag adds 0 for a null value, so only the fields that are present
            // count, in the same way that encode skips null fields.
            override fun encodedSize(value: PurchaseResultItem): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.stringValue) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.boolValue) +
                    ProtoAdapter.INT64.encodedSizeWithTag(5, value.intValue)

            override fun encode(writer: ProtoWriter, value: PurchaseResultItem) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stringValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intValue)
                writer.writeBytes(value.unknownFields)
            }

            // The tags are written in descending order, with unknown fields first, because the
            // reverse writer prepends; the final bytes have tags 1, 2, 3, 5 and then unknown
            // fields, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PurchaseResultItem) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stringValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): PurchaseResultItem {
                var key: String? = null
                var stringValue: String? = null
                var boolValue: Boolean? = null
                var intValue: Long? = null
                // When the input has more than one of tags 2, 3 and 5, more than one variable ends
                // up non-null, and the constructor call below throws instead of returning.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> stringValue = ProtoAdapter.STRING.decode(reader)
                        3 -> boolValue = ProtoAdapter.BOOL.decode(reader)
                        5 -> intValue = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseResultItem(
                    key = key,
                    stringValue = stringValue,
                    boolValue = boolValue,
                    intValue = intValue,
                    unknownFields = unknownFields
                )
            }

            // None of the fields is marked redacted, so the key and the value are kept; only the
            // unknown-field bytes are cleared.
            override fun redact(value: PurchaseResultItem): PurchaseResultItem = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): PurchaseResultItem =
            Builder().apply(body).build()
    }
}

/*
 * Holds one named flag with optional typed values (a 64-bit integer, a boolean, a double, a string
 * and a nested ExtensionValue), plus an integer value type and a forced bit, as an immutable
 * protobuf message. To change a message, call newBuilder or copy, edit the Builder's mutable
 * fields, and build() a new instance. The companion ADAPTER sizes, encodes (forward or reverse),
 * decodes and redacts messages. Tags it does not recognise are kept as raw unknownFields bytes on
 * decode and written back on encode, so a round trip keeps them. The hash is cached in a field
 * inherited from Message.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means absent: that field is neither sized nor written. Only
 * tags 1 to 6, 9 and 10 are mapped, so data under any other tag, 7 and 8 included, ends up in
 * unknownFields.
 */
class FlagValue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val name: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1
    )
    val intValue: Long? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2
    )
    val boolValue: Boolean? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 3
    )
    val floatValue: Double? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    val stringValue: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.gms.phenotype.ExtensionValue#ADAPTER",
        schemaIndex = 5
    )
    val extensionValue: ExtensionValue? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 6
    )
    val valueType: Int? = null,

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 7
    )
    val isForced: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlagValue, FlagValue.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets every field and the unknown bytes, so building it unchanged gives an equal
     * message, and edits to the builder never touch this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.intValue = intValue
        builder.boolValue = boolValue
        builder.floatValue = floatValue
        builder.stringValue = stringValue
        builder.extensionValue = extensionValue
        builder.valueType = valueType
        builder.isForced = isForced
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in the comparison, so two messages with the same known fields but
     * different unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlagValue) return false
        return this.unknownFields == other.unknownFields && name == other.name && intValue == other.intValue && boolValue == other.boolValue && floatValue == other.floatValue && stringValue == other.stringValue && extensionValue == other.extensionValue && valueType == other.valueType && isForced == other.isForced
    }

    /**
     * Zero in the inherited cache means "not yet computed", so a message whose hash really is zero
     * recomputes it on each call. The hash folds each term as result = result * 37 + term, with
     * null fields adding 0; with two terms u and a the result is u * 37 + a.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (intValue?.hashCode() ?: 0)
            result = result * 37 + (boolValue?.hashCode() ?: 0)
            result = result * 37 + (floatValue?.hashCode() ?: 0)
            result = result * 37 + (stringValue?.hashCode() ?: 0)
            result = result * 37 + (extensionValue?.hashCode() ?: 0)
            result = result * 37 + (valueType?.hashCode() ?: 0)
            result = result * 37 + (isForced?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and strings go through sanitize, so a message with no
     * fields set prints "FlagValue{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (intValue != null) result += """intValue=$intValue"""
        if (boolValue != null) result += """boolValue=$boolValue"""
        if (floatValue != null) result += """floatValue=$floatValue"""
        if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
        if (extensionValue != null) result += """extensionValue=$extensionValue"""
        if (valueType != null) result += """valueType=$valueType"""
        if (isForced != null) result += """isForced=$isForced"""
        return result.joinToString(prefix = "FlagValue{", separator = ", ", postfix = "}")
    }

    /**
     * Each default is the current value, so a call names only what changes; passing null
     * explicitly clears that field.
     */
    fun copy(
        name: String? = this.name,
        intValue: Long? = this.intValue,
        boolValue: Boolean? = this.boolValue,
        floatValue: Double? = this.floatValue,
        stringValue: String? = this.stringValue,
        extensionValue: ExtensionValue? = this.extensionValue,
        valueType: Int? = this.valueType,
        isForced: Boolean? = this.isForced,
        unknownFields: ByteString = this.unknownFields,
    ): FlagValue = FlagValue(
        name, intValue, boolValue, floatValue, stringValue, extensionValue, valueType, isForced,
        unknownFields
    )

    class Builder : Message.Builder<FlagValue, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var intValue: Long? = null

        @JvmField
        var boolValue: Boolean? = null

        @JvmField
        var floatValue: Double? = null

        @JvmField
        var stringValue: String? = null

        @JvmField
        var extensionValue: ExtensionValue? = null

        @JvmField
        var valueType: Int? = null

        @JvmField
        var isForced: Boolean? = null

        fun name(name: String?) = apply { this.name = name }

        fun intValue(intValue: Long?) = apply { this.intValue = intValue }

        fun boolValue(boolValue: Boolean?) = apply { this.boolValue = boolValue }

        fun floatValue(floatValue: Double?) = apply { this.floatValue = floatValue }

        fun stringValue(stringValue: String?) = apply { this.stringValue = stringValue }

        fun extensionValue(extensionValue: ExtensionValue?) =
            apply { this.extensionValue = extensionValue }

        fun valueType(valueType: Int?) = apply { this.valueType = valueType }

        fun isForced(isForced: Boolean?) = apply { this.isForced = isForced }

        // buildUnknownFields returns the bytes collected through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build(): FlagValue =
            FlagValue(
                name, intValue, boolValue, floatValue, stringValue, extensionValue, valueType,
                isForced, buildUnknownFields()
            )
    }

    companion object {
        /**
         * A nested message travels as LENGTH_DELIMITED bytes; the type URL, the proto2 syntax and
         * the schema file name identify this type to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FlagValue> = object : ProtoAdapter<FlagValue>(
            FieldEncoding.LENGTH_DELIMITED,
            FlagValue::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.FlagValue",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing; this sum
            // has to match the bytes that both encode methods write.
            override fun encodedSize(value: FlagValue): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.intValue) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(3, value.boolValue) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.floatValue) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.stringValue) +
                    ExtensionValue.ADAPTER.encodedSizeWithTag(6, value.extensionValue) +
                    ProtoAdapter.INT32.encodedSizeWithTag(9, value.valueType) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isForced)

            // Fields go out in ascending tag order, and the unrecognised bytes from decoding are
            // appended after them.
            override fun encode(writer: ProtoWriter, value: FlagValue) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.intValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.floatValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stringValue)
                ExtensionValue.ADAPTER.encodeWithTag(writer, 6, value.extensionValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.valueType)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isForced)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end toward the start, so these calls run
            // in the opposite order to the forward encoder and yield the same layout: tag 1 first
            // and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: FlagValue) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isForced)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.valueType)
                ExtensionValue.ADAPTER.encodeWithTag(writer, 6, value.extensionValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stringValue)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.floatValue)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.intValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // A field whose tag never appears stays null. If a tag repeats, the later assignment
            // wins, so two tag-2 entries of 5 and 7 decode to intValue 7.
            override fun decode(reader: ProtoReader): FlagValue {
                var name: String? = null
                var intValue: Long? = null
                var boolValue: Boolean? = null
                var floatValue: Double? = null
                var stringValue: String? = null
                var extensionValue: ExtensionValue? = null
                var valueType: Int? = null
                var isForced: Boolean? = null
                // forEachTag reads tags until the message ends and returns the bytes that
                // readUnknownField stored, which become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> intValue = ProtoAdapter.INT64.decode(reader)
                        3 -> boolValue = ProtoAdapter.BOOL.decode(reader)
                        4 -> floatValue = ProtoAdapter.DOUBLE.decode(reader)
                        5 -> stringValue = ProtoAdapter.STRING.decode(reader)
                        6 -> extensionValue = ExtensionValue.ADAPTER.decode(reader)
                        9 -> valueType = ProtoAdapter.INT32.decode(reader)
                        10 -> isForced = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FlagValue(
                    name, intValue, boolValue, floatValue, stringValue, extensionValue, valueType,
                    isForced, unknownFields
                )
            }

            // The nested extension value is redacted through its own adapter and the unknown bytes
            // are dropped, since their content cannot be inspected. The other fields are copied as
            // they are.
            override fun redact(value: FlagValue): FlagValue = value.copy(
                extensionValue = value.extensionValue?.let { ExtensionValue.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Java-serializable, and this constant pins the stream version for this class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder and builds it, for example build { name = "a"; isForced =
         * true }.
         */
        fun build(body: Builder.() -> Unit): FlagValue = Builder().apply(body).build()
    }
}

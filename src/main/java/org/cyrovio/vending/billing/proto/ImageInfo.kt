/*
 * Defines an immutable proto2 message with four optional int32 fields: value_ (tag 1, declared
 * name "value") and valueType (tag 3) together form the ColorFilter oneof, while modeType (tag 2)
 * and scaleType (tag 5) stand alone. The constructor enforces the oneof rule, and every
 * construction path passes through it: Builder.build, copy and ADAPTER.decode. The Builder's oneof
 * setters clear the other member so that fluent use never breaks the rule. The companion ADAPTER
 * maps instances to and from the wire format and keeps unrecognized tags in unknownFields.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class ImageInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        declaredName = "value",
        oneofName = "ColorFilter",
        schemaIndex = 0,
    )
    @JvmField
    val value_: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        oneofName = "ColorFilter",
        schemaIndex = 1,
    )
    @JvmField
    val valueType: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    @JvmField
    val modeType: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    @JvmField
    val scaleType: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageInfo, ImageInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Throws IllegalArgumentException when both oneof members are set. For example, wire input
     * that carries both tag 1 and tag 3 decodes into two non-null values, and decode then fails
     * here.
     */
    init {
        require(countNonNull(value_, valueType) <= 1) {
            "At most one of value_, valueType may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers. Copying both oneof members is consistent because at most one of
     * them can be non-null.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.value_ = value_
        builder.valueType = valueType
        builder.modeType = modeType
        builder.scaleType = scaleType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (valueType != other.valueType) return false
        if (modeType != other.modeType) return false
        if (scaleType != other.scaleType) return false
        return true
    }

    /**
     * The cache works as in the other messages: 0 means not yet computed. Each non-null field is
     * folded in with a multiplier of 37, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (value_?.hashCode() ?: 0)
            result = result * 37 + (valueType?.hashCode() ?: 0)
            result = result * 37 + (modeType?.hashCode() ?: 0)
            result = result * 37 + (scaleType?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints only non-null fields, for example ImageInfo(modeType = 2) becomes
     * "ImageInfo{modeType=2}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (value_ != null) result += """value_=$value_"""
        if (valueType != null) result += """valueType=$valueType"""
        if (modeType != null) result += """modeType=$modeType"""
        if (scaleType != null) result += """scaleType=$scaleType"""
        return result.joinToString(prefix = "ImageInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps unspecified fields, including the other oneof member. So copy(valueType = 1) on an
     * instance whose value_ is set passes two non-null values to the constructor, and the init
     * check throws.
     */
    fun copy(
        value_: Int? = this.value_,
        valueType: Int? = this.valueType,
        modeType: Int? = this.modeType,
        scaleType: Int? = this.scaleType,
        unknownFields: ByteString = this.unknownFields,
    ): ImageInfo = ImageInfo(value_, valueType, modeType, scaleType, unknownFields)

    class Builder : Message.Builder<ImageInfo, Builder>() {
        // These public fields can be assigned directly, which skips the clearing done by the
        // setters; if both oneof fields end up non-null, build() throws.
        @JvmField
        var value_: Int? = null

        @JvmField
        var valueType: Int? = null

        @JvmField
        var modeType: Int? = null

        @JvmField
        var scaleType: Int? = null

        // Always clears valueType, even when given null, so value_(null) leaves both oneof members
        // unset.
        fun value_(value_: Int?): Builder {
            this.value_ = value_
            this.valueType = null
            return this
        }

        // Mirrors value_(): it clears value_ regardless of the argument.
        fun valueType(valueType: Int?): Builder {
            this.valueType = valueType
            this.value_ = null
            return this
        }

        fun modeType(modeType: Int?): Builder {
            this.modeType = modeType
            return this
        }

        fun scaleType(scaleType: Int?): Builder {
            this.scaleType = scaleType
            return this
        }

        // Unknown bytes come from addUnknownFields; the constructor's oneof check runs here.
        override fun build(): ImageInfo = ImageInfo(
            value_ = value_,
            valueType = valueType,
            modeType = modeType,
            scaleType = scaleType,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ImageInfo> = object : ProtoAdapter<ImageInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ImageInfo::class,
            "type.googleapis.com/ImageInfo",
            PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // The summation order does not matter, and each null field contributes 0 bytes.
            override fun encodedSize(`value`: ImageInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.value_)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.valueType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.modeType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.scaleType)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ImageInfo) {
                // The forward encode writes modeType, scaleType, value_, valueType and then the
                // unknown bytes; readers accept fields in any order.
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.modeType)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scaleType)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valueType)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ImageInfo) {
                // Calls run in reverse of the forward encode, so the reverse writer, which fills
                // from the end, yields the same byte layout.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valueType)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scaleType)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.modeType)
            }

            override fun decode(reader: ProtoReader): ImageInfo {
                var value_: Int? = null
                var valueType: Int? = null
                var modeType: Int? = null
                var scaleType: Int? = null
                // A tag that repeats keeps its last value. Tags other than 1, 2, 3 and 5 are kept
                // as raw bytes in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> value_ = ProtoAdapter.INT32.decode(reader)
                        3 -> valueType = ProtoAdapter.INT32.decode(reader)
                        2 -> modeType = ProtoAdapter.INT32.decode(reader)
                        5 -> scaleType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Building through the constructor applies the oneof check to decoded data as
                // well.
                return ImageInfo(
                    value_ = value_,
                    valueType = valueType,
                    modeType = modeType,
                    scaleType = scaleType,
                    unknownFields = unknownFields
                )
            }

            // All int fields survive redaction unchanged; only the unknown bytes are dropped.
            override fun redact(`value`: ImageInfo): ImageInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies the lambda to a fresh Builder and builds it, for example build { scaleType = 1
         * }.
         */
        inline fun build(body: Builder.() -> Unit): ImageInfo = Builder().apply(body).build()
    }
}

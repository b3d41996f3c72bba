/*
 * Defines a proto2 message with two optional int32 fields (tags 1 and 5) and one optional bytes
 * field (tag 2), built on the Wire runtime. Instances are immutable. Changes go through copy, or
 * through a Builder from newBuilder that build turns back into a message. The companion ADAPTER
 * does all wire-format work: encodedSize, both encoders and decode walk the same three tags. Any
 * tag the decoder does not know is kept as unknownFields, so re-encoding carries it through
 * unchanged.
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

/**
 * Every field is nullable, and null means the tag is absent. Encoding skips an absent field, which
 * is how proto2 optional presence is modelled here.
 */
class UIInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val uiType: Int? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    @JvmField
    val context: ByteString? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val classType: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<UIInfo, UIInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies all three fields and the retained unknown bytes, so calling build on the untouched
     * builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uiType = uiType
        builder.context = context
        builder.classType = classType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality also covers unknownFields, so two messages with the same known fields but different
     * leftover bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UIInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uiType != other.uiType) return false
        if (context != other.context) return false
        if (classType != other.classType) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, but a value that computes to 0 is
     * recomputed on every call. An absent int or absent context contributes 0 before the next
     * multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uiType ?: 0).hashCode()
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (classType ?: 0).hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with only uiType=3 prints as UIInfo{uiType=3}.
     * Context is shown through ByteString's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (uiType != null) result += """uiType=$uiType"""
        if (context != null) result += """context=$context"""
        if (classType != null) result += """classType=$classType"""
        return result.joinToString(prefix = "UIInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        uiType: Int? = this.uiType,
        context: ByteString? = this.context,
        classType: Int? = this.classType,
        unknownFields: ByteString = this.unknownFields
    ): UIInfo = UIInfo(uiType, context, classType, unknownFields)

    class Builder : Message.Builder<UIInfo, Builder>() {
        @JvmField
        var uiType: Int? = null

        @JvmField
        var context: ByteString? = null

        @JvmField
        var classType: Int? = null

        fun uiType(uiType: Int?): Builder {
            this.uiType = uiType
            return this
        }

        fun context(context: ByteString?): Builder {
            this.context = context
            return this
        }

        fun classType(classType: Int?): Builder {
            this.classType = classType
            return this
        }

        // buildUnknownFields collects anything added through addUnknownFields, including the bytes
        // that newBuilder copies in.
        override fun build(): UIInfo {
            return UIInfo(
                uiType = uiType,
                context = context,
                classType = classType,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {

        /**
         * 通过构建代码块创建消息
         *
         * @param body 构建代码块
         */
        inline fun build(body: Builder.() -> Unit): UIInfo = Builder().apply(body).build()

        private const val serialVersionUID = 0L

        /**
         * Declares the message as length-delimited, so a parent message embeds it behind a length
         * prefix. The type URL and Purchase.proto name record which schema it belongs to.
         */
        @JvmField
        val ADAPTER = object : ProtoAdapter<UIInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UIInfo::class,
            "type.googleapis.com/UIInfo",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: UIInfo): Int {
                var size = value.unknownFields.size
                // A null field adds 0. For uiType=3, the tag-1 key and the value take one varint
                // byte each, adding 2. A negative int32 is sign-extended to a 10-byte varint,
                // adding 11.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.uiType)
                // For a 3-byte context this adds 5: one key byte, one length byte and the 3
                // payload bytes.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.context)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.classType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UIInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uiType)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.context)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.classType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run opposite to the
            // forward encoder. The output bytes are the same: tags 1, 2 and 5, then the unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: UIInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.classType)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.context)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uiType)
            }

            override fun decode(reader: ProtoReader): UIInfo {
                var uiType: Int? = null
                var context: ByteString? = null
                var classType: Int? = null
                // forEachTag loops to the end of the message and returns the bytes of each
                // unrecognised tag gathered by readUnknownField. A tag seen twice overwrites the
                // earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uiType = ProtoAdapter.INT32.decode(reader)
                        2 -> context = ProtoAdapter.BYTES.decode(reader)
                        5 -> classType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UIInfo(
                    uiType = uiType,
                    context = context,
                    classType = classType,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; uiType, context and classType are kept as they
            // are.
            override fun redact(value: UIInfo): UIInfo {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}

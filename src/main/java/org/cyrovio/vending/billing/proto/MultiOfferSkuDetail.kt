/*
 * Defines an immutable proto2 message from Purchase.proto that holds an optional key and at most
 * one of four alternative values grouped under the oneof "value": sv, bv, iv or a nested
 * SkuSerializedDocIds. ADAPTER decodes wire bytes into local variables and then calls the
 * constructor, whose init block enforces the one-value rule. Builder setters for the oneof clear
 * the other three members, so build() passes that check. Unknown fields are kept through decode,
 * newBuilder and both encoders, and dropped only by redact.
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

class MultiOfferSkuDetail(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    @JvmField
    val key: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "value", schemaIndex = 1)
    @JvmField
    val sv: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", oneofName = "value", schemaIndex = 2)
    @JvmField
    val bv: Boolean? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", oneofName = "value", schemaIndex = 3)
    @JvmField
    val iv: Long? = null,
    @field:WireField(tag = 5, adapter = "org.cyrovio.vending.billing.proto.SkuSerializedDocIds#ADAPTER", oneofName = "value", schemaIndex = 4)
    @JvmField
    val skuSerializedDocIds: SkuSerializedDocIds? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MultiOfferSkuDetail, MultiOfferSkuDetail.Builder>(ADAPTER, unknownFields) {
    init {
        // Every construction path (decode, copy, build) ends here and throws
        // IllegalArgumentException when two or more are set. For example, sv = "a" with iv = 5
        // counts 2 and fails, so decoding input that carries two of tags 2 to 5 throws here. Key
        // is not counted and may accompany any of them.
        require(countNonNull(sv, bv, iv, skuSerializedDocIds) <= 1) {
            "At most one of sv, bv, iv, skuSerializedDocIds may be non-null"
        }
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.sv = sv
        builder.bv = bv
        builder.iv = iv
        builder.skuSerializedDocIds = skuSerializedDocIds
        // Copying the unknown bytes means a message rebuilt through newBuilder().build() encodes
        // the same unrecognised tags it was decoded with.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MultiOfferSkuDetail) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (iv != other.iv) return false
        if (skuSerializedDocIds != other.skuSerializedDocIds) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. A hash that
        // really works out to 0 is therefore recomputed on each call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (sv?.hashCode() ?: 0)
            result = result * 37 + (bv?.hashCode() ?: 0)
            result = result * 37 + (iv?.hashCode() ?: 0)
            result = result * 37 + (skuSerializedDocIds?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with key "k" and iv 5 prints as
        // MultiOfferSkuDetail{key=k, iv=5}. String values pass through sanitize, while booleans
        // and numbers are printed as they are.
        if (key != null) result += """key=${sanitize(key)}"""
        if (sv != null) result += """sv=${sanitize(sv)}"""
        if (bv != null) result += """bv=$bv"""
        if (iv != null) result += """iv=$iv"""
        if (skuSerializedDocIds != null) result += """skuSerializedDocIds=$skuSerializedDocIds"""
        return result.joinToString(prefix = "MultiOfferSkuDetail{", separator = ", ", postfix = "}")
    }

    /**
     * Copy goes through the constructor, so the one-value check applies. Calling copy(iv = 5) on a
     * message whose sv is set keeps sv and throws, unless sv = null is also passed.
     */
    fun copy(
        key: String? = this.key,
        sv: String? = this.sv,
        bv: Boolean? = this.bv,
        iv: Long? = this.iv,
        skuSerializedDocIds: SkuSerializedDocIds? = this.skuSerializedDocIds,
        unknownFields: ByteString = this.unknownFields
    ): MultiOfferSkuDetail = MultiOfferSkuDetail(key, sv, bv, iv, skuSerializedDocIds, unknownFields)

    /**
     * The oneof fields are public and mutable, so assigning them directly skips the clearing that
     * the setter methods do. Two of them set this way make build() throw.
     */
    class Builder : Message.Builder<MultiOfferSkuDetail, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var sv: String? = null

        @JvmField
        var bv: Boolean? = null

        @JvmField
        var iv: Long? = null

        @JvmField
        var skuSerializedDocIds: SkuSerializedDocIds? = null

        fun key(key: String?) = apply { this.key = key }

        // Each oneof setter stores its value and nulls the other three, so the last one called
        // wins. Passing null leaves all four empty.
        fun sv(sv: String?) = apply {
            this.sv = sv
            this.bv = null
            this.iv = null
            this.skuSerializedDocIds = null
        }

        fun bv(bv: Boolean?) = apply {
            this.sv = null
            this.bv = bv
            this.iv = null
            this.skuSerializedDocIds = null
        }

        fun iv(iv: Long?) = apply {
            this.sv = null
            this.bv = null
            this.iv = iv
            this.skuSerializedDocIds = null
        }

        fun skuSerializedDocIds(skuSerializedDocIds: SkuSerializedDocIds?) = apply {
            this.sv = null
            this.bv = null
            this.iv = null
            this.skuSerializedDocIds = skuSerializedDocIds
        }

        // Construction runs the init check, and the unknown bytes collected in the builder become
        // the message's unknown fields.
        override fun build(): MultiOfferSkuDetail = MultiOfferSkuDetail(key, sv, bv, iv, skuSerializedDocIds, buildUnknownFields())
    }

    companion object {
        /**
         * The adapter encodes the message as length-delimited bytes under the given type URL, with
         * proto2 syntax, no identity value and Purchase.proto as its source.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MultiOfferSkuDetail> = object : ProtoAdapter<MultiOfferSkuDetail>(
            FieldEncoding.LENGTH_DELIMITED, 
            MultiOfferSkuDetail::class, 
            "type.googleapis.com/MultiOfferSkuDetail", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Null fields add nothing, so the size is the unknown bytes plus each present field's
            // tag and value. It must agree with what both encode methods write.
            override fun encodedSize(value: MultiOfferSkuDetail): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sv)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bv)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.iv)
                size += SkuSerializedDocIds.ADAPTER.encodedSizeWithTag(5, value.skuSerializedDocIds)
                return size
            }

            // Fields are written in ascending tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: MultiOfferSkuDetail) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.iv)
                SkuSerializedDocIds.ADAPTER.encodeWithTag(writer, 5, value.skuSerializedDocIds)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so these calls run in the opposite
            // order to produce the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: MultiOfferSkuDetail) {
                writer.writeBytes(value.unknownFields)
                SkuSerializedDocIds.ADAPTER.encodeWithTag(writer, 5, value.skuSerializedDocIds)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.iv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): MultiOfferSkuDetail {
                var key: String? = null
                var sv: String? = null
                var bv: Boolean? = null
                var iv: Long? = null
                var skuSerializedDocIds: SkuSerializedDocIds? = null
                // If a tag repeats, the later value overwrites the earlier one. Tags outside 1 to
                // 5 are collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> key = ProtoAdapter.STRING.decode(reader)
                    2 -> sv = ProtoAdapter.STRING.decode(reader)
                    3 -> bv = ProtoAdapter.BOOL.decode(reader)
                    4 -> iv = ProtoAdapter.INT64.decode(reader)
                    5 -> skuSerializedDocIds = SkuSerializedDocIds.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return MultiOfferSkuDetail(
                    key = key,
                    sv = sv,
                    bv = bv,
                    iv = iv,
                    skuSerializedDocIds = skuSerializedDocIds,
                    unknownFields = unknownFields
                )
            }

            // Redacting keeps key, sv, bv and iv unchanged, passes the nested message through its
            // own adapter's redact and discards the unknown bytes.
            override fun redact(value: MultiOfferSkuDetail): MultiOfferSkuDetail = value.copy(
                skuSerializedDocIds = value.skuSerializedDocIds?.let(SkuSerializedDocIds.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller write MultiOfferSkuDetail.build { key("k"); iv(5) } and get the built
         * message in one expression.
         */
        fun build(body: Builder.() -> Unit): MultiOfferSkuDetail = Builder().apply(body).build()
    }
}

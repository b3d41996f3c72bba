/*
 * Holds a proto2 message with an optional string at tag 1 and an optional nested SkuInfo at tag 4,
 * plus any unrecognized fields kept as raw bytes. Bytes come in through ADAPTER.decode, which
 * builds an immutable instance, and go out through encode, with encodedSize giving the byte count.
 * newBuilder, copy and the companion build each produce a fresh instance and never change an
 * existing one. Unknown fields count in equality and hashing and are written back on encode, so a
 * decode and encode round trip keeps data this schema does not name.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

class SkuDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    ) @JvmField public val skuDetails: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.SkuInfo#ADAPTER",
        schemaIndex = 1
    ) @JvmField
    public val skuInfo: SkuInfo? = null, unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuDetails, SkuDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, unknown bytes included, so calling build() on the untouched builder
     * gives an instance equal to this one.
     */
    override fun newBuilder(): SkuDetails.Builder {
        val builder = SkuDetails.Builder()
        builder.skuDetails = skuDetails
        builder.skuInfo = skuInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetails) return false
        val that = other
        // Unknown fields are compared too, so two messages with the same named values but
        // different extra bytes are not equal.
        if (unknownFields != that.unknownFields) return false
        if (skuDetails != that.skuDetails) return false
        if (skuInfo != that.skuInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the inherited cache as not yet computed. A message whose hash really comes to
        // zero is recomputed on each call, which gives the same answer because the instance is
        // immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (skuDetails?.hashCode() ?: 0)
            result = result * 37 + (skuInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the string before it goes inside the braces. Unknown fields never
        // appear in the text.
        if (skuDetails != null) result += """skuDetails=${sanitize(skuDetails)}"""
        if (skuInfo != null) result += """skuInfo=$skuInfo"""
        return result.joinToString(
            prefix = "SkuDetails{",
            separator = ", ",
            postfix = "}"
        )
    }

    public fun copy(
        skuDetails: String? = this.skuDetails,
        skuInfo: SkuInfo? = this.skuInfo,
        unknownFields: ByteString = this.unknownFields
    ): SkuDetails = SkuDetails(skuDetails, skuInfo, unknownFields)

    public class Builder : Message.Builder<SkuDetails, Builder>() {
        @JvmField
        public var skuDetails: String? = null

        @JvmField
        public var skuInfo: SkuInfo? = null

        public fun skuDetails(skuDetails: String?): Builder {
            this.skuDetails = skuDetails
            return this
        }

        public fun skuInfo(skuInfo: SkuInfo?): Builder {
            this.skuInfo = skuInfo
            return this
        }

        // Adds the unknown bytes gathered through addUnknownFields. Fields left null stay absent
        // when the result is encoded.
        override fun build(): SkuDetails {
            return SkuDetails(skuDetails, skuInfo, buildUnknownFields())
        }
    }

    public companion object {
        public fun build(body: Builder.() -> Unit): SkuDetails {
            val builder = Builder()
            body.invoke(builder)
            return builder.build()
        }

        @JvmField
        public val ADAPTER: ProtoAdapter<SkuDetails> = object : ProtoAdapter<SkuDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetails::class,
            "type.googleapis.com/SkuDetails",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null field adds nothing. For example, skuDetails "abc" costs one key byte, one
            // length byte and three data bytes, five in all. The tag 4 key is (4 shl 3) or 2,
            // which is 34, so it also fits in one byte.
            override fun encodedSize(value: SkuDetails): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.skuDetails)
                size += SkuInfo.ADAPTER.encodedSizeWithTag(4, value.skuInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuDetails) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skuDetails)
                SkuInfo.ADAPTER.encodeWithTag(writer, 4, value.skuInfo)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the end, so fields go in the reverse of the
            // forward order. The output then still reads tag 1, tag 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SkuDetails) {
                writer.writeBytes(value.unknownFields)
                SkuInfo.ADAPTER.encodeWithTag(writer, 4, value.skuInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skuDetails)
            }

            override fun decode(reader: ProtoReader): SkuDetails {
                var skuDetails: String? = null
                var skuInfo: SkuInfo? = null
                // forEachTag reads until the message ends and returns the bytes kept by
                // readUnknownField. If a tag repeats, the value read last replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> skuDetails = ProtoAdapter.STRING.decode(reader)
                        4 -> skuInfo = SkuInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuDetails(
                    skuDetails = skuDetails,
                    skuInfo = skuInfo,
                    unknownFields = unknownFields
                )
            }

            // Keeps the tag 1 string unchanged, redacts the nested SkuInfo through its own
            // adapter, and drops the unknown bytes.
            override fun redact(value: SkuDetails): SkuDetails = value.copy(
                skuInfo = value.skuInfo?.let(SkuInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

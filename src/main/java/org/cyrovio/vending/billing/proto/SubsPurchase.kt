/*
 * Holds a proto2 message with four optional fields (two 64-bit integers under tags 1 and 2, two
 * strings under tags 5 and 6) and converts it to and from bytes with Wire. Instances are
 * immutable, so changes go through copy, newBuilder or the build helper, each of which returns a
 * new object. ADAPTER decodes the fields by tag and keeps any tag it does not know as raw bytes in
 * unknownFields. Encoding writes those bytes back out, so unknown data survives a round trip, and
 * equals and hashCode take it into account.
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

class SubsPurchase(startAt: Long? = null, expireAt: Long? = null, jsonData: String? = null, signature: String? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<SubsPurchase, SubsPurchase.Builder>(ADAPTER, unknownFields) {
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    @JvmField
    val startAt: Long? = startAt

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1)
    @JvmField
    val expireAt: Long? = expireAt

    /**
     * Tags 3 and 4 are not declared here, so if they appear on the wire they are kept in
     * unknownFields rather than read into a field.
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val jsonData: String? = jsonData

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    @JvmField
    val signature: String? = signature

    override fun newBuilder(): Builder = Builder().also {
        it.startAt = startAt
        it.expireAt = expireAt
        it.jsonData = jsonData
        it.signature = signature
        // Copying unknownFields into the builder means build() returns them through
        // buildUnknownFields, so a builder round trip does not drop unrecognized data.
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubsPurchase) return false
        if (unknownFields != other.unknownFields) return false
        if (startAt != other.startAt) return false
        if (expireAt != other.expireAt) return false
        if (jsonData != other.jsonData) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed";
        // a message whose hash really comes out as 0 is therefore recomputed on every call. As an
        // example, with unknownFields hashing to h, startAt = 5 and everything else null, the
        // result is ((h*37+5)*37)*37*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (startAt?.hashCode() ?: 0)
            result = result * 37 + (expireAt?.hashCode() ?: 0)
            result = result * 37 + (jsonData?.hashCode() ?: 0)
            result = result * 37 + (signature?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (startAt != null) result += "startAt=$startAt"
        if (expireAt != null) result += "expireAt=$expireAt"
        // Only the string fields go through sanitize; the numbers are printed as they are, and
        // unknownFields never appears in the output.
        if (jsonData != null) result += """jsonData=${sanitize(jsonData)}"""
        if (signature != null) result += """signature=${sanitize(signature)}"""
        return result.joinToString(prefix = "SubsPurchase{", separator = ", ", postfix = "}")
    }

    fun copy(startAt: Long? = this.startAt, expireAt: Long? = this.expireAt, jsonData: String? = this.jsonData, signature: String? = this.signature, unknownFields: ByteString = this.unknownFields) = SubsPurchase(startAt, expireAt, jsonData, signature, unknownFields)

    class Builder : Message.Builder<SubsPurchase, Builder>() {
        @JvmField
        var startAt: Long? = null

        @JvmField
        var expireAt: Long? = null

        @JvmField
        var jsonData: String? = null

        @JvmField
        var signature: String? = null

        fun startAt(startAt: Long?) = apply { this.startAt = startAt }

        fun expireAt(expireAt: Long?) = apply { this.expireAt = expireAt }

        fun jsonData(jsonData: String?) = apply { this.jsonData = jsonData }

        fun signature(signature: String?) = apply { this.signature = signature }

        override fun build() = SubsPurchase(startAt, expireAt, jsonData, signature, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubsPurchase> = object : ProtoAdapter<SubsPurchase>(
            FieldEncoding.LENGTH_DELIMITED, 
            SubsPurchase::class, 
            "type.googleapis.com/SubsPurchase", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing to the
            // size, and this total must match what encode writes.
            override fun encodedSize(value: SubsPurchase) = value.unknownFields.size + INT64.encodedSizeWithTag(1, value.startAt) + INT64.encodedSizeWithTag(2, value.expireAt) + STRING.encodedSizeWithTag(5, value.jsonData) + STRING.encodedSizeWithTag(6, value.signature)

            override fun encode(writer: ProtoWriter, value: SubsPurchase) {
                INT64.encodeWithTag(writer, 1, value.startAt)
                INT64.encodeWithTag(writer, 2, value.expireAt)
                STRING.encodeWithTag(writer, 5, value.jsonData)
                STRING.encodeWithTag(writer, 6, value.signature)
                // Unknown bytes are written after the known fields, which themselves go out in
                // ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. The calls are
            // therefore in the opposite order to the forward encode, and the resulting bytes come
            // out in the same layout.
            override fun encode(writer: ReverseProtoWriter, value: SubsPurchase) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 6, value.signature)
                STRING.encodeWithTag(writer, 5, value.jsonData)
                INT64.encodeWithTag(writer, 2, value.expireAt)
                INT64.encodeWithTag(writer, 1, value.startAt)
            }

            override fun decode(reader: ProtoReader): SubsPurchase {
                var startAt: Long? = null
                var expireAt: Long? = null
                var jsonData: String? = null
                var signature: String? = null
                // forEachTag reads up to the end of the message and returns the bytes gathered by
                // readUnknownField. If a known tag appears more than once, the last value read is
                // the one kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> startAt = INT64.decode(reader)
                        2 -> expireAt = INT64.decode(reader)
                        5 -> jsonData = STRING.decode(reader)
                        6 -> signature = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubsPurchase(
                    startAt = startAt,
                    expireAt = expireAt,
                    jsonData = jsonData,
                    signature = signature,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, because none of the four declared fields is marked
            // for redaction, so they stay as they are.
            override fun redact(value: SubsPurchase) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID = 0L

        /**
         * body runs against a fresh Builder before build(), and any field it does not set stays
         * null.
         */
        fun build(body: Builder.() -> Unit): SubsPurchase = Builder().apply(body).build()
    }
}

/*
 * Holds a proto2 billing request message as an immutable value and converts it to and from the
 * wire format through the Wire runtime. Callers build an instance with the constructor, `copy`,
 * the `Builder` or the `build { }` DSL. `ADAPTER` turns it into bytes and reads bytes back into a
 * new instance. Fields are keyed by tags 1 to 10, and tags the decoder does not know are kept as
 * `unknownFields` so that they survive a round trip. Scalars left as null, or lists left empty,
 * are treated as absent everywhere: in sizing, encoding, `toString` and hashing.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Nullable scalars stand for unset proto2 optional fields. The four repeated fields come in as
 * plain parameters and become properties in the class body. `ADAPTER` is handed to `Message`,
 * which is where encoding is routed.
 */
class SkuDetailsRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField
    val apiVersion: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", declaredName = "package", schemaIndex = 1)
    @JvmField
    val package_: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val type: String? = null,
    skuId: List<String> = emptyList(),
    dynamicSku: List<DynamicSku> = emptyList(),
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 5)
    @JvmField
    val isWifi: Boolean? = null,
    @field:WireField(tag = 7, adapter = "org.cyrovio.vending.billing.proto.SkuDetailsExtra#ADAPTER", schemaIndex = 6)
    @JvmField
    val skuDetailsExtra: SkuDetailsExtra? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7)
    @JvmField
    val skuPackage: String? = null,
    offerSkus: List<OfferSku> = emptyList(),
    multiOfferSkuDetail: List<MultiOfferSkuDetail> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SkuDetailsRequest, SkuDetailsRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the constructor argument passes through `immutableCopyOf`, labelled
     * with the field name. `schemaIndex` 3 keeps its schema position between `type` and
     * `dynamicSku`, even though it sits after the constructor properties.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 3)
    @JvmField
    val skuId: List<String> = immutableCopyOf("skuId", skuId)

    /**
     * Repeated field with tag 5, stored the same way as `skuId`.
     */
    @field:WireField(tag = 5, adapter = "org.cyrovio.vending.billing.proto.DynamicSku#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4)
    @JvmField
    val dynamicSku: List<DynamicSku> = immutableCopyOf("dynamicSku", dynamicSku)

    /**
     * Repeated field with tag 9. Tags 9 and 10 follow `skuPackage` (tag 8) in the schema order.
     */
    @field:WireField(tag = 9, adapter = "org.cyrovio.vending.billing.proto.OfferSku#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 8)
    @JvmField
    val offerSkus: List<OfferSku> = immutableCopyOf("offerSkus", offerSkus)

    /**
     * Repeated field with tag 10, the highest tag this message declares.
     */
    @field:WireField(tag = 10, adapter = "org.cyrovio.vending.billing.proto.MultiOfferSkuDetail#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 9)
    @JvmField
    val multiOfferSkuDetail: List<MultiOfferSkuDetail> = immutableCopyOf("multiOfferSkuDetail", multiOfferSkuDetail)

    /**
     * Moves every field, plus the preserved unknown bytes, into a fresh `Builder`, so that
     * `newBuilder().build()` gives an equal message. The list references are handed over as they
     * are, and the builder's setters replace them rather than changing them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.apiVersion = apiVersion
        builder.package_ = package_
        builder.type = type
        builder.skuId = skuId
        builder.dynamicSku = dynamicSku
        builder.isWifi = isWifi
        builder.skuDetailsExtra = skuDetailsExtra
        builder.skuPackage = skuPackage
        builder.offerSkus = offerSkus
        builder.multiOfferSkuDetail = multiOfferSkuDetail
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with the same known fields but
     * different unrecognised bytes are not equal. Lists are compared element by element through
     * their own `equals`.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (apiVersion != other.apiVersion) return false
        if (package_ != other.package_) return false
        if (type != other.type) return false
        if (skuId != other.skuId) return false
        if (dynamicSku != other.dynamicSku) return false
        if (isWifi != other.isWifi) return false
        if (skuDetailsExtra != other.skuDetailsExtra) return false
        if (skuPackage != other.skuPackage) return false
        if (offerSkus != other.offerSkus) return false
        if (multiOfferSkuDetail != other.multiOfferSkuDetail) return false
        return true
    }

    /**
     * `super.hashCode` doubles as a cache in which 0 means "not yet computed". A message whose
     * real hash comes out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        // Computed once and cached in the message
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, if the running value is h and `apiVersion` is 3, the next value is
            // h*37+3. Int overflow wraps silently.
            result = unknownFields.hashCode()
            result = result * 37 + (apiVersion?.hashCode() ?: 0)
            result = result * 37 + (package_?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + skuId.hashCode()
            result = result * 37 + dynamicSku.hashCode()
            result = result * 37 + (isWifi?.hashCode() ?: 0)
            result = result * 37 + (skuDetailsExtra?.hashCode() ?: 0)
            result = result * 37 + (skuPackage?.hashCode() ?: 0)
            result = result * 37 + offerSkus.hashCode()
            result = result * 37 + multiOfferSkuDetail.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set or non-empty, and leaves out `unknownFields`. A message with
     * only `apiVersion` = 3 prints as "SkuDetailsRequest{apiVersion=3}". String values go through
     * `sanitize` before they are added.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (apiVersion != null) result += "apiVersion=$apiVersion"
        if (package_ != null) result += "package_=${sanitize(package_)}"
        if (type != null) result += "type=${sanitize(type)}"
        if (skuId.isNotEmpty()) result += "skuId=${sanitize(skuId)}"
        if (dynamicSku.isNotEmpty()) result += "dynamicSku=$dynamicSku"
        if (isWifi != null) result += "isWifi=$isWifi"
        if (skuDetailsExtra != null) result += "skuDetailsExtra=$skuDetailsExtra"
        if (skuPackage != null) result += "skuPackage=${sanitize(skuPackage)}"
        if (offerSkus.isNotEmpty()) result += "offerSkus=$offerSkus"
        if (multiOfferSkuDetail.isNotEmpty()) result += "multiOfferSkuDetail=$multiOfferSkuDetail"
        return result.joinToString(separator = ", ", prefix = "SkuDetailsRequest{", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so callers name only what changes. The result
     * goes through the primary constructor again, which means repeated fields pass through
     * `immutableCopyOf` once more. `redact` relies on this method.
     */
    fun copy(
        apiVersion: Int? = this.apiVersion,
        package_: String? = this.package_,
        type: String? = this.type,
        skuId: List<String> = this.skuId,
        dynamicSku: List<DynamicSku> = this.dynamicSku,
        isWifi: Boolean? = this.isWifi,
        skuDetailsExtra: SkuDetailsExtra? = this.skuDetailsExtra,
        skuPackage: String? = this.skuPackage,
        offerSkus: List<OfferSku> = this.offerSkus,
        multiOfferSkuDetail: List<MultiOfferSkuDetail> = this.multiOfferSkuDetail,
        unknownFields: ByteString = this.unknownFields,
    ): SkuDetailsRequest = SkuDetailsRequest(apiVersion, package_, type, skuId, dynamicSku, isWifi, skuDetailsExtra, skuPackage, offerSkus, multiOfferSkuDetail, unknownFields)

    class Builder : Message.Builder<SkuDetailsRequest, Builder>() {
        @JvmField
        var apiVersion: Int? = null

        @JvmField
        var package_: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var skuId: List<String> = emptyList()

        @JvmField
        var dynamicSku: List<DynamicSku> = emptyList()

        @JvmField
        var isWifi: Boolean? = null

        @JvmField
        var skuDetailsExtra: SkuDetailsExtra? = null

        @JvmField
        var skuPackage: String? = null

        @JvmField
        var offerSkus: List<OfferSku> = emptyList()

        @JvmField
        var multiOfferSkuDetail: List<MultiOfferSkuDetail> = emptyList()

        // Each setter stores its value and returns this same builder so that calls can be chained.
        // Passing null clears a scalar field.
        fun apiVersion(apiVersion: Int?): Builder {
            this.apiVersion = apiVersion
            return this
        }

        fun package_(package_: String?): Builder {
            this.package_ = package_
            return this
        }

        fun type(type: String?): Builder {
            this.type = type
            return this
        }

        // Rejects a list that contains null elements before storing it, because the message's
        // `List<String>` type cannot hold nulls. This matters for Java callers.
        fun skuId(skuId: List<String>): Builder {
            checkElementsNotNull(skuId)
            this.skuId = skuId
            return this
        }

        fun dynamicSku(dynamicSku: List<DynamicSku>): Builder {
            checkElementsNotNull(dynamicSku)
            this.dynamicSku = dynamicSku
            return this
        }

        fun isWifi(isWifi: Boolean?): Builder {
            this.isWifi = isWifi
            return this
        }

        fun skuDetailsExtra(skuDetailsExtra: SkuDetailsExtra?): Builder {
            this.skuDetailsExtra = skuDetailsExtra
            return this
        }

        fun skuPackage(skuPackage: String?): Builder {
            this.skuPackage = skuPackage
            return this
        }

        fun offerSkus(offerSkus: List<OfferSku>): Builder {
            checkElementsNotNull(offerSkus)
            this.offerSkus = offerSkus
            return this
        }

        fun multiOfferSkuDetail(multiOfferSkuDetail: List<MultiOfferSkuDetail>): Builder {
            checkElementsNotNull(multiOfferSkuDetail)
            this.multiOfferSkuDetail = multiOfferSkuDetail
            return this
        }

        // Builds a new message from the builder's current state on each call, together with any
        // unknown fields that were added to the builder. The builder stays usable afterwards.
        override fun build(): SkuDetailsRequest {
            return SkuDetailsRequest(apiVersion, package_, type, skuId, dynamicSku, isWifi, skuDetailsExtra, skuPackage, offerSkus, multiOfferSkuDetail, buildUnknownFields())
        }
    }

    companion object {
        /**
         * Fixed serialisation id shared by every instance of this message type.
         */
        private const val serialVersionUID: Long = 0

        /**
         * Describes the message as length-delimited, proto2, and defined in Purchase.proto, with
         * the given type URL. Both `encode` overloads and `decode` must agree on the same
         * tag-to-field mapping.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsRequest> = object : ProtoAdapter<SkuDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetailsRequest::class,
            "type.googleapis.com/SkuDetailsRequest",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Adds up the tagged size of each field plus the raw unknown bytes. Null scalars and
            // empty lists contribute 0. Each element of a repeated field is counted with its own
            // tag. The total must match what `encode` writes, because callers use it to size the
            // length prefix.
            override fun encodedSize(value: SkuDetailsRequest): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.apiVersion)
                size += STRING.encodedSizeWithTag(2, value.package_)
                size += STRING.encodedSizeWithTag(3, value.type)
                size += STRING.asRepeated().encodedSizeWithTag(4, value.skuId)
                size += DynamicSku.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dynamicSku)
                size += BOOL.encodedSizeWithTag(6, value.isWifi)
                size += SkuDetailsExtra.ADAPTER.encodedSizeWithTag(7, value.skuDetailsExtra)
                size += STRING.encodedSizeWithTag(8, value.skuPackage)
                size += OfferSku.ADAPTER.asRepeated().encodedSizeWithTag(9, value.offerSkus)
                size += MultiOfferSkuDetail.ADAPTER.asRepeated().encodedSizeWithTag(10, value.multiOfferSkuDetail)
                return size
            }

            // Writes the fields in ascending tag order, 1 to 10, and appends the unknown bytes
            // last. Absent fields produce no output.
            override fun encode(writer: ProtoWriter, value: SkuDetailsRequest) {
                INT32.encodeWithTag(writer, 1, value.apiVersion)
                STRING.encodeWithTag(writer, 2, value.package_)
                STRING.encodeWithTag(writer, 3, value.type)
                STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
                DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
                BOOL.encodeWithTag(writer, 6, value.isWifi)
                SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
                STRING.encodeWithTag(writer, 8, value.skuPackage)
                OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
                MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
                writer.writeBytes(value.unknownFields)
            }

            // `ReverseProtoWriter` fills its buffer from the end toward the front, so the calls
            // run in the opposite order: unknown bytes first, tag 1 last. The resulting bytes
            // match the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: SkuDetailsRequest) {
                writer.writeBytes(value.unknownFields)
                MultiOfferSkuDetail.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.multiOfferSkuDetail)
                OfferSku.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.offerSkus)
                STRING.encodeWithTag(writer, 8, value.skuPackage)
                SkuDetailsExtra.ADAPTER.encodeWithTag(writer, 7, value.skuDetailsExtra)
                BOOL.encodeWithTag(writer, 6, value.isWifi)
                DynamicSku.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dynamicSku)
                STRING.asRepeated().encodeWithTag(writer, 4, value.skuId)
                STRING.encodeWithTag(writer, 3, value.type)
                STRING.encodeWithTag(writer, 2, value.package_)
                INT32.encodeWithTag(writer, 1, value.apiVersion)
            }

            // Reads tag by tag until `nextTag` returns -1. For scalar tags, a later occurrence
            // overwrites an earlier one, while repeated tags append. For example, the input
            // sequence tag 4 "a", tag 1 5, tag 4 "b" yields `skuId` ["a","b"] and `apiVersion` 5.
            override fun decode(reader: ProtoReader): SkuDetailsRequest {
                var apiVersion: Int? = null
                var package_: String? = null
                var type: String? = null
                val skuId = mutableListOf<String>()
                val dynamicSku = mutableListOf<DynamicSku>()
                var isWifi: Boolean? = null
                var skuDetailsExtra: SkuDetailsExtra? = null
                var skuPackage: String? = null
                val offerSkus = mutableListOf<OfferSku>()
                val multiOfferSkuDetail = mutableListOf<MultiOfferSkuDetail>()
                // The token from `beginMessage` must be passed to `endMessageAndGetUnknownFields`,
                // which returns the bytes that `readUnknownField` collected in between.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> apiVersion = INT32.decode(reader)
                        2 -> package_ = STRING.decode(reader)
                        3 -> type = STRING.decode(reader)
                        4 -> skuId.add(STRING.decode(reader))
                        // Each occurrence of tag 5 is a complete nested message, decoded by its
                        // own adapter and added in arrival order.
                        5 -> dynamicSku.add(DynamicSku.ADAPTER.decode(reader))
                        6 -> isWifi = BOOL.decode(reader)
                        7 -> skuDetailsExtra = SkuDetailsExtra.ADAPTER.decode(reader)
                        8 -> skuPackage = STRING.decode(reader)
                        9 -> offerSkus.add(OfferSku.ADAPTER.decode(reader))
                        10 -> multiOfferSkuDetail.add(MultiOfferSkuDetail.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The local mutable lists are handed to the constructor, where `immutableCopyOf`
                // wraps them before they become message fields.
                return SkuDetailsRequest(apiVersion, package_, type, skuId, dynamicSku, isWifi, skuDetailsExtra, skuPackage, offerSkus, multiOfferSkuDetail, reader.endMessageAndGetUnknownFields(token))
            }

            // Returns a copy in which the nested messages are passed through their adapters'
            // `redact`, a null `skuDetailsExtra` stays null, and all unknown bytes are dropped.
            // The scalar and string fields are carried over unchanged.
            override fun redact(value: SkuDetailsRequest): SkuDetailsRequest {
                return value.copy(
                    dynamicSku = value.dynamicSku.redactElements(DynamicSku.ADAPTER),
                    skuDetailsExtra = value.skuDetailsExtra?.let(SkuDetailsExtra.ADAPTER::redact),
                    offerSkus = value.offerSkus.redactElements(OfferSku.ADAPTER),
                    multiOfferSkuDetail = value.multiOfferSkuDetail.redactElements(MultiOfferSkuDetail.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * DSL entry point that runs the block on a fresh `Builder` and then builds. For example,
         * `build { apiVersion = 3; skuId = listOf("x") }` produces a message with exactly those
         * two fields set. Assigning fields inside the block bypasses the setters' null-element
         * checks.
         */
        fun build(body: Builder.() -> Unit): SkuDetailsRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

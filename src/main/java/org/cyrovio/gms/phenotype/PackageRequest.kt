/*
 * Holds an immutable proto2 message whose fields are a nested version message, a repeated list of
 * partition tags and four opaque byte fields. Its companion ADAPTER converts the message to and
 * from wire bytes. A Builder gives a mutable way to assemble one. Data goes in through the
 * constructor, the Builder or ADAPTER.decode, and leaves through encode. Any field whose tag the
 * decoder does not recognise is kept in unknownFields and written back unchanged at encode time,
 * so it survives a round trip.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Tags 5 and 7 have no property here. When decoding input, any field with either tag falls into
 * the else branch and is preserved in unknownFields.
 */
class PackageRequest(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.phenotype.PackageVersion#ADAPTER",
        schemaIndex = 0
    )
    val version: PackageVersion? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    val params: ByteString? = null,
    partitionTags: List<PartitionTag> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 3
    )
    val tokensTag: ByteString? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 4
    )
    val heterodyneInfo: ByteString? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 5
    )
    val runtimeProperties: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PackageRequest, PackageRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.phenotype.PartitionTag#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * The repeated field is declared in the class body instead of the constructor so that the
     * parameter first passes through immutableCopyOf. Every other member reads this property, not
     * the raw parameter.
     */
    val partitionTags: List<PartitionTag> = immutableCopyOf("partitionTags", partitionTags)

    /**
     * Copies all six fields and the unknown bytes into the builder. Calling build() with no
     * changes therefore yields a message that equals this one.
     */
    override fun newBuilder(): Builder {
        return Builder().also {
            it.version = version
            it.params = params
            it.partitionTags = partitionTags
            it.tokensTag = tokensTag
            it.heterodyneInfo = heterodyneInfo
            it.runtimeProperties = runtimeProperties
            it.addUnknownFields(unknownFields)
        }
    }

    /**
     * The unknown bytes are part of equality. Two messages with identical declared fields but
     * different unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (version != other.version) return false
        if (params != other.params) return false
        if (partitionTags != other.partitionTags) return false
        if (tokensTag != other.tokensTag) return false
        if (heterodyneInfo != other.heterodyneInfo) return false
        if (runtimeProperties != other.runtimeProperties) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means "not computed yet". A message whose hash
     * really works out to 0 is recomputed on every call. Null fields contribute 0 before each
     * multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (params?.hashCode() ?: 0)
            result = result * 37 + partitionTags.hashCode()
            result = result * 37 + (tokensTag?.hashCode() ?: 0)
            result = result * 37 + (heterodyneInfo?.hashCode() ?: 0)
            result = result * 37 + (runtimeProperties?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty partitionTags list are left out, and unknownFields is never
     * printed. A message with only version set prints as "PackageRequest{version=…}", and an empty
     * message prints as "PackageRequest{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (version != null) result += """version=$version"""
        if (params != null) result += """params=$params"""
        if (partitionTags.isNotEmpty()) result += """partitionTags=$partitionTags"""
        if (tokensTag != null) result += """tokensTag=$tokensTag"""
        if (heterodyneInfo != null) result += """heterodyneInfo=$heterodyneInfo"""
        if (runtimeProperties != null) result += """runtimeProperties=$runtimeProperties"""
        return result.joinToString(prefix = "PackageRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(params = x) changes only params. The
     * result goes back through the constructor, so partitionTags passes through immutableCopyOf
     * again.
     */
    fun copy(
        version: PackageVersion? = this.version,
        params: ByteString? = this.params,
        partitionTags: List<PartitionTag> = this.partitionTags,
        tokensTag: ByteString? = this.tokensTag,
        heterodyneInfo: ByteString? = this.heterodyneInfo,
        runtimeProperties: ByteString? = this.runtimeProperties,
        unknownFields: ByteString = this.unknownFields
    ) = PackageRequest(version, params, partitionTags, tokensTag, heterodyneInfo, runtimeProperties, unknownFields)

    class Builder : Message.Builder<PackageRequest, Builder>() {
        @JvmField
        var version: PackageVersion? = null

        @JvmField
        var params: ByteString? = null

        // Assigning this field directly bypasses the null-element check that the partitionTags()
        // setter performs.
        @JvmField
        var partitionTags: List<PartitionTag> = emptyList()

        @JvmField
        var tokensTag: ByteString? = null

        @JvmField
        var heterodyneInfo: ByteString? = null

        @JvmField
        var runtimeProperties: ByteString? = null
        fun version(version: PackageVersion?) = apply { this.version = version }
        fun params(params: ByteString?) = apply { this.params = params }
        // Rejects a list that contains a null element before storing it. This keeps nulls from
        // reaching the encoder.
        fun partitionTags(partitionTags: List<PartitionTag>) = apply {
            checkElementsNotNull(partitionTags)
            this.partitionTags = partitionTags
        }
        fun tokensTag(tokensTag: ByteString?) = apply { this.tokensTag = tokensTag }
        fun heterodyneInfo(heterodyneInfo: ByteString?) = apply { this.heterodyneInfo = heterodyneInfo }
        fun runtimeProperties(runtimeProperties: ByteString?) = apply { this.runtimeProperties = runtimeProperties }
        // buildUnknownFields() returns the bytes gathered through addUnknownFields, for example
        // those copied in by newBuilder.
        override fun build() = PackageRequest(version, params, partitionTags, tokensTag, heterodyneInfo, runtimeProperties, buildUnknownFields())
    }

    companion object {
        /**
         * The type URL and PROTO_2 syntax identify the message, and LENGTH_DELIMITED is how it is
         * framed when nested inside another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PackageRequest> = object : ProtoAdapter<PackageRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            PackageRequest::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.PackageRequest",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // Must match exactly what encode writes. A null field or an empty list adds 0, and the
            // unknown bytes add their raw length. For example, a message with only params set to 3
            // bytes adds one tag byte, one length byte and 3 data bytes, which is 5.
            override fun encodedSize(value: PackageRequest): Int {
                var size = value.unknownFields.size
                size += PackageVersion.ADAPTER.encodedSizeWithTag(1, value.version)
                size += BYTES.encodedSizeWithTag(2, value.params)
                size += PartitionTag.ADAPTER.asRepeated().encodedSizeWithTag(3, value.partitionTags)
                size += BYTES.encodedSizeWithTag(4, value.tokensTag)
                size += BYTES.encodedSizeWithTag(6, value.heterodyneInfo)
                size += BYTES.encodedSizeWithTag(8, value.runtimeProperties)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: PackageRequest) {
                PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.version)
                BYTES.encodeWithTag(writer, 2, value.params)
                PartitionTag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.partitionTags)
                BYTES.encodeWithTag(writer, 4, value.tokensTag)
                BYTES.encodeWithTag(writer, 6, value.heterodyneInfo)
                BYTES.encodeWithTag(writer, 8, value.runtimeProperties)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
            // exact opposite order of the forward encode. The final bytes are the same either way,
            // and changing one order without the other makes the two encoders disagree.
            override fun encode(writer: ReverseProtoWriter, value: PackageRequest) {
                writer.writeBytes(value.unknownFields)
                BYTES.encodeWithTag(writer, 8, value.runtimeProperties)
                BYTES.encodeWithTag(writer, 6, value.heterodyneInfo)
                BYTES.encodeWithTag(writer, 4, value.tokensTag)
                PartitionTag.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.partitionTags)
                BYTES.encodeWithTag(writer, 2, value.params)
                PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.version)
            }

            // Reads tags until nextTag() returns -1. Repeated tag 3 appends one element per
            // occurrence. For the singular fields a later occurrence overwrites an earlier one, so
            // the last value wins.
            override fun decode(reader: ProtoReader): PackageRequest {
                var version: PackageVersion? = null
                var params: ByteString? = null
                val partitionTags = mutableListOf<PartitionTag>()
                var tokensTag: ByteString? = null
                var heterodyneInfo: ByteString? = null
                var runtimeProperties: ByteString? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields at
                // the end. That call returns the bytes that readUnknownField set aside for
                // unrecognised tags.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> version = PackageVersion.ADAPTER.decode(reader)
                        2 -> params = BYTES.decode(reader)
                        3 -> partitionTags += PartitionTag.ADAPTER.decode(reader)
                        4 -> tokensTag = BYTES.decode(reader)
                        6 -> heterodyneInfo = BYTES.decode(reader)
                        8 -> runtimeProperties = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageRequest(version, params, partitionTags, tokensTag, heterodyneInfo, runtimeProperties, reader.endMessageAndGetUnknownFields(token))
            }

            // Recurses into the nested version and every partition tag using their own adapters.
            // The byte fields are kept as they are, and unknownFields is cleared.
            override fun redact(value: PackageRequest): PackageRequest = value.copy(
                version = value.version?.let { PackageVersion.ADAPTER.redact(it) },
                params = value.params,
                partitionTags = value.partitionTags.redactElements(PartitionTag.ADAPTER),
                tokensTag = value.tokensTag,
                heterodyneInfo = value.heterodyneInfo,
                runtimeProperties = value.runtimeProperties,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version id for the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets a message be built in a block, for example PackageRequest.build { params = bytes }.
         * The block runs on a fresh Builder and then build() is called.
         */
        inline fun build(body: Builder.() -> Unit): PackageRequest = Builder().apply(body).build()
    }
}

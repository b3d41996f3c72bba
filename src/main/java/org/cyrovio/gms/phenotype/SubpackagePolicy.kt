/*
 * Holds one optional boolean protocol-buffer field at tag 1 and moves it to and from the proto2
 * wire format through the Wire runtime. The companion ADAPTER does all sizing, encoding, decoding
 * and redaction. The constructor, copy and Builder create instances, and newBuilder followed by
 * build round-trips a message. Bytes for tags the adapter does not know are kept in unknownFields,
 * written back on encode and counted in equality and hashing.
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

import okio.ByteString

/**
 * forceCaller stays null when tag 1 is absent from the input, which keeps "unset" apart from
 * false. Null values are skipped on encode and add nothing to the size.
 */
class SubpackagePolicy(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0
    )
    val forceCaller: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubpackagePolicy, SubpackagePolicy.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.forceCaller = forceCaller
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages with equal forceCaller but different unknown bytes are unequal, because
     * unknownFields is compared too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubpackagePolicy) return false
        if (unknownFields != other.unknownFields) return false
        if (forceCaller != other.forceCaller) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base Message field, where 0 means not yet computed. A hash
        // that happens to come out as 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (forceCaller?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (forceCaller != null) result += """forceCaller=$forceCaller"""
        return result.joinToString(prefix = "SubpackagePolicy{", separator = ", ", postfix = "}")
    }

    fun copy(forceCaller: Boolean? = this.forceCaller, unknownFields: ByteString = this.unknownFields): SubpackagePolicy = SubpackagePolicy(forceCaller, unknownFields)

    class Builder : Message.Builder<SubpackagePolicy, Builder>() {
        var forceCaller: Boolean? = null

        fun forceCaller(forceCaller: Boolean?): Builder {
            this.forceCaller = forceCaller
            return this
        }

        // No field is required, so build does not fail; an empty builder yields a message with
        // forceCaller null.
        override fun build(): SubpackagePolicy = SubpackagePolicy(
                forceCaller = forceCaller,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SubpackagePolicy> = object : ProtoAdapter<SubpackagePolicy>(
                FieldEncoding.LENGTH_DELIMITED, 
                SubpackagePolicy::class, 
                "type.googleapis.com/org.cyrovio.gms.phenotype.SubpackagePolicy", 
                Syntax.PROTO_2, 
                null, 
                "phenotype.proto"
        ) {
            override fun encodedSize(value: SubpackagePolicy): Int {
                var size = value.unknownFields.size
                size += BOOL.encodedSizeWithTag(1, value.forceCaller)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SubpackagePolicy) {
                BOOL.encodeWithTag(writer, 1, value.forceCaller)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front. Fields are therefore written in
            // the opposite order to the forward encode, unknown bytes first and then tag 1, so the
            // output bytes match.
            override fun encode(writer: ReverseProtoWriter, value: SubpackagePolicy) {
                writer.writeBytes(value.unknownFields)
                BOOL.encodeWithTag(writer, 1, value.forceCaller)
            }

            override fun decode(reader: ProtoReader): SubpackagePolicy {
                var forceCaller: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites the previous
                        // value, so the last one wins.
                        1 -> forceCaller = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubpackagePolicy(
                        forceCaller = forceCaller,
                        unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; forceCaller is kept as is.
            override fun redact(value: SubpackagePolicy): SubpackagePolicy = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): SubpackagePolicy = Builder().apply(body).build()
    }
}

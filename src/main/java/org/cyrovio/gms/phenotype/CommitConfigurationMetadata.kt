/*
 * Defines a proto2 message carrying two optional 32-bit integers under tags 1 and 2, together with
 * the Wire adapter that encodes, sizes, decodes and redacts it. A null field means the field is
 * absent and is written as nothing. Construction follows the same pattern as the package's other
 * messages: constructor, `copy`, or a `Builder` finished by `build()`. Unknown tags are kept in
 * `unknownFields` and written back after the known fields.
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
 * Tags 1 and 2 must stay in step with the adapter's `encode`, `encodedSize` and `decode`, which
 * name them directly.
 */
class CommitConfigurationMetadata(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField
    val field1: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
    @JvmField
    val field2: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CommitConfigurationMetadata, CommitConfigurationMetadata.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder() = Builder().also {
        it.field1 = field1
        it.field2 = field2
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommitConfigurationMetadata) return false
        // Unrecognised bytes count toward equality along with both integers.
        return unknownFields == other.unknownFields
            && field1 == other.field1
            && field2 == other.field2
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited `hashCode`. For `field1 = 1` and `field2 = 2` it
        // is `u*37*37 + 1*37 + 2`, where `u` is the hash of `unknownFields`. A null field counts
        // as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + field1.hashCode()
            result = result * 37 + field2.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (field1 != null) result.add("field1=$field1")
        if (field2 != null) result.add("field2=$field2")
        return result.joinToString(prefix = "CommitConfigurationMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Unnamed arguments keep their current values, and passing null clears a field.
     */
    fun copy(
        field1: Int? = this.field1,
        field2: Int? = this.field2,
        unknownFields: ByteString = this.unknownFields
    ) = CommitConfigurationMetadata(field1, field2, unknownFields)

    class Builder : Message.Builder<CommitConfigurationMetadata, Builder>() {
        @JvmField
        var field1: Int? = null

        @JvmField
        var field2: Int? = null

        fun field1(field1: Int?) = apply {
            this.field1 = field1
        }

        fun field2(field2: Int?) = apply {
            this.field2 = field2
        }

        // Unknown bytes gathered in the builder become the new message's `unknownFields`.
        override fun build() = CommitConfigurationMetadata(
                field1 = field1,
                field2 = field2,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommitConfigurationMetadata> = object : ProtoAdapter<CommitConfigurationMetadata>(
                FieldEncoding.LENGTH_DELIMITED,
                CommitConfigurationMetadata::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.CommitConfigurationMetadata",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
        ) {
            override fun encodedSize(value: CommitConfigurationMetadata): Int {
                var size = value.unknownFields.size
                // INT32 writes negative values as ten-byte varints. So `field1 = -1` costs 11
                // bytes with its key, while `field1 = 5` costs 2.
                size += INT32.encodedSizeWithTag(1, value.field1)
                size += INT32.encodedSizeWithTag(2, value.field2)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CommitConfigurationMetadata) {
                INT32.encodeWithTag(writer, 1, value.field1)
                INT32.encodeWithTag(writer, 2, value.field2)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CommitConfigurationMetadata) {
                // The reverse writer fills its buffer from the end, so writing in the opposite
                // order gives the forward byte order.
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 2, value.field2)
                INT32.encodeWithTag(writer, 1, value.field1)
            }

            override fun decode(reader: ProtoReader): CommitConfigurationMetadata {
                var field1: Int? = null
                var field2: Int? = null
                // A later occurrence of tag 1 or 2 overwrites the earlier one. Other tags become
                // `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> field1 = INT32.decode(reader)
                        2 -> field2 = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommitConfigurationMetadata(
                        field1 = field1,
                        field2 = field2,
                        unknownFields = unknownFields
                )
            }

            // No field is redacted here. Only the unknown bytes are dropped.
            override fun redact(value: CommitConfigurationMetadata): CommitConfigurationMetadata = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID = 0L

        inline fun build(body: Builder.() -> Unit): CommitConfigurationMetadata = Builder().apply(body).build()
    }
}

/*
 * Defines a one-field protobuf message, encoded with Wire, that carries an optional boolean
 * streamFlagsBlob under tag 1. Instances are immutable: newBuilder copies the flag and any unknown
 * bytes into a Builder, and build or copy produce a new instance. The companion ADAPTER converts
 * to and from the wire form and keeps unrecognized tags so they are written back unchanged.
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
 * A null streamFlagsBlob means the field is absent, which differs from false: false is still
 * written and costs 2 bytes.
 */
class SharedStorageClientFlags(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0
    )
    val streamFlagsBlob: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SharedStorageClientFlags, SharedStorageClientFlags.Builder>(ADAPTER, unknownFields) {


    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.streamFlagsBlob = streamFlagsBlob
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so the same flag with different extra tags compares
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SharedStorageClientFlags) return false
        if (unknownFields != other.unknownFields) return false
        if (streamFlagsBlob != other.streamFlagsBlob) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message's hashCode field, with 0 marking an unset cache. With unknown-fields
        // hash h and the flag true, the result is h * 37 + 1231, which is Boolean's hash for true.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (streamFlagsBlob?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // An unset flag gives just SharedStorageClientFlags{}.
        val result = mutableListOf<String>()
        if (streamFlagsBlob != null) result += """streamFlagsBlob=$streamFlagsBlob"""
        return result.joinToString(
            prefix = "SharedStorageClientFlags{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        streamFlagsBlob: Boolean? = this.streamFlagsBlob,
        unknownFields: ByteString = this.unknownFields
    ): SharedStorageClientFlags = SharedStorageClientFlags(
        streamFlagsBlob = streamFlagsBlob,
        unknownFields = unknownFields
    )

    class Builder : Message.Builder<SharedStorageClientFlags, Builder>() {
        @JvmField
        var streamFlagsBlob: Boolean? = null

        fun streamFlagsBlob(streamFlagsBlob: Boolean?): Builder {
            this.streamFlagsBlob = streamFlagsBlob
            return this
        }

        override fun build() = SharedStorageClientFlags(
            streamFlagsBlob = streamFlagsBlob,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SharedStorageClientFlags> =
            object : ProtoAdapter<SharedStorageClientFlags>(
                FieldEncoding.LENGTH_DELIMITED,
                SharedStorageClientFlags::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.SharedStorageClientFlags",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
            ) {
                // Only a present flag adds bytes: one key byte plus one varint byte, so true or
                // false costs 2 and null costs 0.
                override fun encodedSize(value: SharedStorageClientFlags): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.streamFlagsBlob)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SharedStorageClientFlags) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.streamFlagsBlob)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its output from the end, so this mirrored order gives
                // the same bytes as the forward encode.
                override fun encode(
                    writer: ReverseProtoWriter,
                    value: SharedStorageClientFlags
                ) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.streamFlagsBlob)
                }

                // If tag 1 appears more than once, the last value is kept. Any other tag is saved
                // into the returned unknownFields.
                override fun decode(reader: ProtoReader): SharedStorageClientFlags {
                    var streamFlagsBlob: Boolean? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> streamFlagsBlob = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SharedStorageClientFlags(
                        streamFlagsBlob = streamFlagsBlob,
                        unknownFields = unknownFields
                    )
                }

                // Keeps the flag and strips only the unknown bytes.
                override fun redact(value: SharedStorageClientFlags): SharedStorageClientFlags =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }

        /**
         * Applies the block to a new Builder and builds it, for example build { streamFlagsBlob =
         * true }.
         */
        inline fun build(body: Builder.() -> Unit): SharedStorageClientFlags {
            return Builder().apply(body).build()
        }

        private const val serialVersionUID: Long = 0L
    }
}

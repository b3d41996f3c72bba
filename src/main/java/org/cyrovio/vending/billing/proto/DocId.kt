/*
 * Holds a proto2 message with three optional fields: a string at tag 1 and two int32 values at
 * tags 2 and 3, each null when absent. The companion ADAPTER turns instances into wire bytes and
 * back, while Builder collects values for build(). newBuilder and copy start from an existing
 * instance, so unchanged fields and unknown bytes carry over. Unrecognised tags read during decode
 * are kept as unknownFields and written out again after the known fields, and they take part in
 * equality and hashing.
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

class DocId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val backendDocId: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    val type: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    val backend: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DocId, DocId.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.backendDocId = backendDocId
        builder.type = type
        builder.backend = backend
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DocId) return false
        if (unknownFields != other.unknownFields) return false
        if (backendDocId != other.backendDocId) return false
        if (type != other.type) return false
        if (backend != other.backend) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
     * result that happens to be 0 is recomputed on each call. Fields are folded in order with a
     * factor of 37: with unknown-field hash u, backendDocId null, type 2 and backend 3, the value
     * is ((u*37 + 0)*37 + 2)*37 + 3.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (backendDocId?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (backend?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a value with just type 2 prints DocId{type=2}; the
     * string passes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (backendDocId != null) result += """backendDocId=${sanitize(backendDocId)}"""
        if (type != null) result += """type=$type"""
        if (backend != null) result += """backend=$backend"""
        return result.joinToString(prefix = "DocId{", separator = ", ", postfix = "}")
    }

    fun copy(
        backendDocId: String? = this.backendDocId,
        type: Int? = this.type,
        backend: Int? = this.backend,
        unknownFields: ByteString = this.unknownFields,
    ): DocId = DocId(backendDocId, type, backend, unknownFields)

    class Builder : Message.Builder<DocId, Builder>() {
        @JvmField
        var backendDocId: String? = null

        @JvmField
        var type: Int? = null

        @JvmField
        var backend: Int? = null

        fun backendDocId(backendDocId: String?): Builder {
            this.backendDocId = backendDocId
            return this
        }

        fun type(type: Int?): Builder {
            this.type = type
            return this
        }

        fun backend(backend: Int?): Builder {
            this.backend = backend
            return this
        }

        // Unknown fields added through addUnknownFields, for example by newBuilder, are carried
        // into the new instance.
        public override fun build(): DocId = DocId(
            backendDocId = backendDocId,
            type = type,
            backend = backend,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Runs the lambda against a fresh Builder and then builds it, as in DocId.build { type = 2
         * }.
         */
        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()

        @JvmField
        val ADAPTER: ProtoAdapter<DocId> = object : ProtoAdapter<DocId>(
            FieldEncoding.LENGTH_DELIMITED,
            DocId::class,
            "type.googleapis.com/DocId",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag yields 0 for a null field, so absent fields add nothing and an
            // empty DocId with no unknown bytes measures 0.
            override fun encodedSize(value: DocId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.backendDocId)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.backend)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DocId) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backendDocId)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.backend)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so writing in reverse order gives
            // the same layout as the forward encode: tag 1, tag 2, tag 3, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: DocId) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.backend)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backendDocId)
            }

            // Each known tag overwrites its variable, so if a tag repeats on the wire the last
            // value wins; any other tag is captured by readUnknownField and returned by
            // forEachTag.
            override fun decode(reader: ProtoReader): DocId {
                var backendDocId: String? = null
                var type: Int? = null
                var backend: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> backendDocId = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        3 -> backend = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DocId(
                    backendDocId = backendDocId,
                    type = type,
                    backend = backend,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all three declared fields are kept as they are.
            override fun redact(value: DocId): DocId = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

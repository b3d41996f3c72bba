/*
 * Holds one optional nested UpdatePartialPageProto under tag 1 as an immutable proto2 message and
 * converts it to and from protobuf bytes. ADAPTER.decode collects any other tags into
 * unknownFields, and both encode paths write them back after the field. Builder, copy and
 * newBuilder give new instances with changed values, and redact delegates to the nested adapter
 * while dropping unknown bytes.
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
import java.io.IOException

/**
 * A null updatePartialPageProto stands for tag 1 being absent, so the adapter writes nothing for
 * it and toString leaves it out.
 */
class UpdatePartialPageProtoWrapper(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.UpdatePartialPageProto#ADAPTER",
        schemaIndex = 0
    )
    val updatePartialPageProto: UpdatePartialPageProto? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatePartialPageProtoWrapper, UpdatePartialPageProtoWrapper.Builder>(
    ADAPTER,
    unknownFields
) {
    /**
     * Moves the field and the unknown bytes into a new Builder, so edits there leave this
     * immutable instance untouched until build() makes a new message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.updatePartialPageProto = updatePartialPageProto
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdatePartialPageProtoWrapper) return false
        // Unknown bytes count toward equality, so two messages with the same
        // updatePartialPageProto but different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (updatePartialPageProto != other.updatePartialPageProto) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call. Example: with a null field
        // the result is unknownFields.hashCode() * 37 + 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (updatePartialPageProto?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (updatePartialPageProto != null) result += """updatePartialPageProto=$updatePartialPageProto"""
        return result.joinToString(
            prefix = "UpdatePartialPageProtoWrapper{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        updatePartialPageProto: UpdatePartialPageProto? = this.updatePartialPageProto,
        unknownFields: ByteString = this.unknownFields
    ) = UpdatePartialPageProtoWrapper(updatePartialPageProto, unknownFields)

    class Builder : Message.Builder<UpdatePartialPageProtoWrapper, Builder>() {
        var updatePartialPageProto: UpdatePartialPageProto? = null

        fun updatePartialPageProto(updatePartialPageProto: UpdatePartialPageProto?) =
            apply { this.updatePartialPageProto = updatePartialPageProto }

        override fun build(): UpdatePartialPageProtoWrapper {
            return UpdatePartialPageProtoWrapper(
                updatePartialPageProto = updatePartialPageProto,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdatePartialPageProtoWrapper> = object :
            ProtoAdapter<UpdatePartialPageProtoWrapper>(
                FieldEncoding.LENGTH_DELIMITED,
                UpdatePartialPageProtoWrapper::class,
                "type.googleapis.com/UpdatePartialPageProtoWrapper",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
            override fun encodedSize(value: UpdatePartialPageProtoWrapper): Int {
                // Starts from the length of the unknown bytes because encode writes them out as
                // they are; encodedSizeWithTag adds nothing when the field is null.
                var size = value.unknownFields.size
                size += UpdatePartialPageProto.ADAPTER.encodedSizeWithTag(1, value.updatePartialPageProto)
                return size
            }

            @Throws(IOException::class)
            override fun encode(
                writer: ProtoWriter,
                value: UpdatePartialPageProtoWrapper
            ) {
                // Forward order is tag 1 first, then the preserved unknown bytes; a null field
                // produces no output.
                UpdatePartialPageProto.ADAPTER.encodeWithTag(writer, 1, value.updatePartialPageProto)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(
                writer: ReverseProtoWriter,
                value: UpdatePartialPageProtoWrapper
            ) {
                // A ReverseProtoWriter fills its output from the end backwards, so the steps run
                // opposite to the forward encode to give the same byte layout.
                writer.writeBytes(value.unknownFields)
                UpdatePartialPageProto.ADAPTER.encodeWithTag(writer, 1, value.updatePartialPageProto)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): UpdatePartialPageProtoWrapper {
                var updatePartialPageProto: UpdatePartialPageProto? = null
                // forEachTag walks every field and returns the bytes that readUnknownField
                // captured, so unrecognised tags survive a decode and re-encode. If tag 1 occurs
                // more than once, the last decoded value replaces earlier ones.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> updatePartialPageProto =
                            UpdatePartialPageProto.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdatePartialPageProtoWrapper(
                    updatePartialPageProto = updatePartialPageProto,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: UpdatePartialPageProtoWrapper): UpdatePartialPageProtoWrapper {
                // Redacts the nested message through its own adapter, keeps null as null, and
                // drops all unknown bytes.
                return value.copy(
                    updatePartialPageProto = value.updatePartialPageProto?.let(UpdatePartialPageProto.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a new Builder and builds it, e.g. build { updatePartialPageProto = p }
         * gives a wrapper holding p.
         */
        fun build(body: Builder.() -> Unit): UpdatePartialPageProtoWrapper = Builder().apply(body).build()
    }
}

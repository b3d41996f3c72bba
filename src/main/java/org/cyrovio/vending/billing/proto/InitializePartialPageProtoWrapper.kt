/*
 * Defines a proto2 Wire message whose only known field, tag 1, holds an optional
 * InitializePartialPageProto; any other fields are kept as raw bytes. Instances are immutable and
 * are changed through copy() or through a Builder obtained from newBuilder(). Its ADAPTER handles
 * only the envelope and passes the inner message's bytes to InitializePartialPageProto.ADAPTER for
 * sizing, encoding, decoding and redaction.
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

/**
 * unknownFields is passed to Message, which stores it and exposes it for equality, hashing and
 * re-encoding.
 */
class InitializePartialPageProtoWrapper(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.InitializePartialPageProto#ADAPTER",
        schemaIndex = 0
    )
    val partialPage: InitializePartialPageProto? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitializePartialPageProtoWrapper, InitializePartialPageProtoWrapper.Builder>(
    ADAPTER,
    unknownFields
) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.partialPage = partialPage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializePartialPageProtoWrapper) return false
        // Unknown bytes count toward equality, so wrappers that differ only in extra fields are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (partialPage != other.partialPage) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, with 0 meaning "not yet computed". An
        // unknown-bytes hash h and a null inner message give h*37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (partialPage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null inner message prints as InitializePartialPageProtoWrapper{}.
        if (partialPage != null) result += "partialPage=$partialPage"
        return result.joinToString(prefix = "InitializePartialPageProtoWrapper{", separator = ", ", postfix = "}")
    }

    fun copy(
        partialPage: InitializePartialPageProto? = this.partialPage,
        unknownFields: ByteString = this.unknownFields
    ): InitializePartialPageProtoWrapper = InitializePartialPageProtoWrapper(partialPage, unknownFields)

    class Builder : Message.Builder<InitializePartialPageProtoWrapper, Builder>() {
        @JvmField
        var partialPage: InitializePartialPageProto? = null
        fun partialPage(partialPage: InitializePartialPageProto?): Builder {
            this.partialPage = partialPage
            return this
        }

        // Attaches any unknown fields buffered in the builder, including ones copied in by
        // newBuilder.
        override fun build(): InitializePartialPageProtoWrapper {
            return InitializePartialPageProtoWrapper(
                partialPage = partialPage,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /** Builder method for [InitializePartialPageProtoWrapper]. */
        inline fun build(body: Builder.() -> Unit): InitializePartialPageProtoWrapper =
            Builder().apply(body).build()

        /**
         * The message is LENGTH_DELIMITED and proto2, and shares its "Purchase.proto" schema with
         * the inner message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InitializePartialPageProtoWrapper> = object :
            ProtoAdapter<InitializePartialPageProtoWrapper>(
                FieldEncoding.LENGTH_DELIMITED,
                InitializePartialPageProtoWrapper::class,
                "type.googleapis.com/InitializePartialPageProtoWrapper",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
            // A null inner message adds 0, so a wrapper with no inner message and no unknown bytes
            // has size 0. This must stay in step with both encoders.
            override fun encodedSize(value: InitializePartialPageProtoWrapper): Int {
                var size = value.unknownFields.size
                size += InitializePartialPageProto.ADAPTER.encodedSizeWithTag(1, value.partialPage)
                return size
            }

            // Writes field 1 first and the preserved unknown bytes last; a null inner message
            // writes nothing.
            override fun encode(writer: ProtoWriter, value: InitializePartialPageProtoWrapper) {
                InitializePartialPageProto.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.partialPage
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: InitializePartialPageProtoWrapper
            ) {
                // The reverse writer fills its buffer from the end, so writing unknown bytes
                // before field 1 produces the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                InitializePartialPageProto.ADAPTER.encodeWithTag(
                    writer, 1,
                    value.partialPage
                )
            }

            override fun decode(reader: ProtoReader): InitializePartialPageProtoWrapper {
                var partialPage: InitializePartialPageProto? = null
                // Every tag other than 1 is skipped through readUnknownField, and forEachTag
                // returns those bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> partialPage = InitializePartialPageProto.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitializePartialPageProtoWrapper(
                    partialPage = partialPage,
                    unknownFields = unknownFields
                )
            }

            // Redacts the inner message through its own adapter and drops the wrapper's unknown
            // bytes.
            override fun redact(value: InitializePartialPageProtoWrapper): InitializePartialPageProtoWrapper =
                value.copy(
                    partialPage = value.partialPage?.let(InitializePartialPageProto.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}

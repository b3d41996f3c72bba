/*
 * Wraps one optional nested AppDetails message at tag 1 and hands its sizing, encoding, decoding
 * and redaction to AppDetails.ADAPTER. Builder, newBuilder and copy move the single field plus any
 * unknown bytes between instances, and equality and hashing cover both. Tags other than 1 seen
 * during decode are kept as unknown bytes and written out again after the nested message.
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

class DocumentDetails(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.AppDetails#ADAPTER",
        schemaIndex = 0
    )
    val appDetails: AppDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DocumentDetails, DocumentDetails.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.appDetails = appDetails
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DocumentDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (appDetails != other.appDetails) return false
        return true
    }

    /**
     * The hash is cached the same way as in DocId: 0 in the base slot means not yet computed. The
     * value is the unknown-field hash times 37 plus the AppDetails hash, or plus 0 when appDetails
     * is null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (appDetails?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The nested message is printed through its own toString.
        if (appDetails != null) result += """appDetails=$appDetails"""
        return result.joinToString(prefix = "DocumentDetails{", separator = ", ", postfix = "}")
    }

    fun copy(appDetails: AppDetails? = this.appDetails, unknownFields: ByteString =
            this.unknownFields): DocumentDetails = DocumentDetails(appDetails, unknownFields)

    class Builder : Message.Builder<DocumentDetails, Builder>() {
        @JvmField
        var appDetails: AppDetails? = null

        fun appDetails(appDetails: AppDetails?): Builder {
            this.appDetails = appDetails
            return this
        }

        // Unknown bytes buffered on the builder, such as those copied in by newBuilder, go into
        // the built instance.
        public override fun build(): DocumentDetails = DocumentDetails(
            appDetails = appDetails,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        fun build(body: Builder.() -> Unit) = Builder().apply(body).build()

        @JvmField
        val ADAPTER: ProtoAdapter<DocumentDetails> = object : ProtoAdapter<DocumentDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            DocumentDetails::class,
            "type.googleapis.com/DocumentDetails",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null appDetails adds 0; otherwise the nested message's encoded length is added
            // along with its tag and length prefix.
            override fun encodedSize(value: DocumentDetails): Int {
                var size = value.unknownFields.size
                size += AppDetails.ADAPTER.encodedSizeWithTag(1, value.appDetails)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DocumentDetails) {
                AppDetails.ADAPTER.encodeWithTag(writer, 1, value.appDetails)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes at the end of the output, which matches the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DocumentDetails) {
                writer.writeBytes(value.unknownFields)
                AppDetails.ADAPTER.encodeWithTag(writer, 1, value.appDetails)
            }

            // A repeated tag 1 replaces the earlier AppDetails rather than combining the two.
            override fun decode(reader: ProtoReader): DocumentDetails {
                var appDetails: AppDetails? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appDetails = AppDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DocumentDetails(
                    appDetails = appDetails,
                    unknownFields = unknownFields
                )
            }

            // Redaction reaches into the nested message through AppDetails.ADAPTER.redact and
            // clears the unknown bytes at this level; a null appDetails stays null.
            override fun redact(value: DocumentDetails): DocumentDetails = value.copy(
                appDetails = value.appDetails?.let(AppDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

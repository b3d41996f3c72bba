/*
 * SecurePayloadData is an immutable proto2 message holding an optional byte payload (tag 1) and a
 * repeated list of SecureDataEntry messages (tag 2). Its companion ADAPTER handles the outer
 * fields itself and hands each entry to SecureDataEntry.ADAPTER for sizing, encoding, decoding and
 * redaction. Unrecognized tags are kept as raw unknownFields and written back after the known
 * fields. Builder, newBuilder and copy all end in the constructor, which wraps entries with
 * immutableCopyOf.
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
import okio.ByteString

/**
 * Null means the payload tag was absent, which is different from a present but empty ByteString.
 */
class SecurePayloadData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0
    ) @JvmField val securePayload: ByteString? = null,
    entries: List<SecureDataEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecurePayloadData, SecurePayloadData.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.SecureDataEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val entries: List<SecureDataEntry> = immutableCopyOf("entries", entries)

    override fun newBuilder() = Builder().also {
        it.securePayload = securePayload
        it.entries = entries
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecurePayloadData) return false
        // ByteString and the entry list are compared by content, and unknown bytes count too.
        if (unknownFields != other.unknownFields) return false
        if (securePayload != other.securePayload) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message base class
        var result = super.hashCode
        // Lazy hash cached in the base class: unknown bytes, then the payload (0 when null), then
        // the list hash, each step multiplied by 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (securePayload?.hashCode() ?: 0)
            result = result * 37 + entries.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The payload is printed through ByteString's own toString and each entry through its own
        // toString. Nothing is masked here.
        if (securePayload != null) result += "securePayload=$securePayload"
        if (entries.isNotEmpty()) result += "entries=$entries"
        return result.joinToString(prefix = "SecurePayloadData{", separator = ", ", postfix = "}")
    }

    fun copy(
        securePayload: ByteString? = this.securePayload,
        entries: List<SecureDataEntry> = this.entries,
        unknownFields: ByteString = this.unknownFields
    ): SecurePayloadData = SecurePayloadData(securePayload, entries, unknownFields)

    class Builder : Message.Builder<SecurePayloadData, Builder>() {
        @JvmField
        var securePayload: ByteString? = null
        @JvmField
        var entries: List<SecureDataEntry> = emptyList()
        fun securePayload(securePayload: ByteString?) = apply { this.securePayload = securePayload}
        fun entries(entries: List<SecureDataEntry>) = apply {
            // Null entries are refused here, before build() can pass them to the constructor.
            checkElementsNotNull(entries)
            this.entries = entries
        }

        override fun build() = SecurePayloadData(securePayload, entries, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecurePayloadData> = object : ProtoAdapter<SecurePayloadData>(
            FieldEncoding.LENGTH_DELIMITED,
            SecurePayloadData::class,
            "type.googleapis.com/SecurePayloadData",
            Syntax.PROTO_2,
            null,
            "Purchase.proto",
        ) {
            // Each entry adds its tag, a length prefix and the size reported by
            // SecureDataEntry.ADAPTER. A 3-byte payload adds 5 bytes: one tag, one length and
            // three data bytes.
            override fun encodedSize(value: SecurePayloadData): Int {

                var size = value.unknownFields.size
                size += BYTES.encodedSizeWithTag(1, value.securePayload)
                size += SecureDataEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.entries)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecurePayloadData) {
                BYTES.encodeWithTag(writer, 1, value.securePayload)
                SecureDataEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
                if (value.unknownFields != ByteString.EMPTY) {
                    writer.writeBytes(value.unknownFields)
                }
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: SecurePayloadData
            ) {
                // Written back to front, with unknown bytes first and then tags 2 and 1, to
                // produce the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                SecureDataEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
                BYTES.encodeWithTag(writer, 1, value.securePayload)
            }

            override fun decode(reader: ProtoReader): SecurePayloadData {
                var securePayload: ByteString? = null
                val entries = mutableListOf<SecureDataEntry>()
                // Each tag 2 decodes one nested entry and appends it, so entry order follows the
                // input. A repeated tag 1 keeps only the last payload.
                val unknownFields  = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> securePayload = BYTES.decode(reader)
                        2 -> entries.add(SecureDataEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecurePayloadData(
                    securePayload,
                    entries,
                    unknownFields
                )
            }

            // Each entry is redacted by SecureDataEntry.ADAPTER and unknown bytes are dropped.
            // securePayload keeps its copy default, so it passes through unchanged.
            override fun redact(value: SecurePayloadData): SecurePayloadData {
                return value.copy(
                    entries = value.entries.redactElements(SecureDataEntry.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builds through the Builder DSL; the annotation hides this function from Java callers.
         */
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit): SecurePayloadData =
            Builder().apply { body() }.build()
    }
}

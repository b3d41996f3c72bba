/*
 * Defines a protobuf message with one optional string field and converts it to and from the wire
 * format through the Wire library. The companion ADAPTER does all byte work: encodedSize gives the
 * length, the two encode overloads write the bytes, and decode reads them back. Tags the adapter
 * does not recognise are kept as raw unknownFields and written out again after the known field.
 * Builder is the mutable path to a new instance, and newBuilder and copy start from an existing
 * one.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * textContext is null when the field is absent, because proto2 fields are optional.
 */
class AccessibilityPaneData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val textContext: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<AccessibilityPaneData, AccessibilityPaneData.Builder>(ADAPTER, unknownFields) {


    /**
     * The builder gets both the field and the unknown bytes, so calling build() without changes
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.textContext = textContext
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccessibilityPaneData) return false
        // Unknown bytes count toward equality: two messages with the same textContext but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (textContext != other.textContext) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet. If the computed hash really is 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (textContext?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so an empty message prints as AccessibilityPaneData{}.
        if (textContext != null) result += """textContext=${sanitize(textContext)}"""
        return result.joinToString(prefix = "AccessibilityPaneData{", separator = ", ", postfix = "}")
    }

    fun copy(
        textContext: String? = this.textContext,
        unknownFields: ByteString = this.unknownFields
    ): AccessibilityPaneData = AccessibilityPaneData(textContext, unknownFields)

    /**
     * Each setter returns the builder so calls can be chained, and build() takes the unknown
     * fields gathered through addUnknownFields.
     */
    class Builder : com.squareup.wire.Message.Builder<AccessibilityPaneData, Builder>() {
        var textContext: String? = null

        fun textContext(textContext: String?): Builder {
            this.textContext = textContext
            return this
        }

        override fun build(): AccessibilityPaneData {
            return AccessibilityPaneData(
                textContext,
                buildUnknownFields()
            )
        }
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<AccessibilityPaneData> = object : ProtoAdapter<AccessibilityPaneData>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccessibilityPaneData::class,
            "type.googleapis.com/AccessibilityPaneData",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null string adds nothing. For "ab", one key byte, one length byte and two data
            // bytes give 4 bytes plus the unknown bytes.
            override fun encodedSize(value: AccessibilityPaneData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.textContext)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AccessibilityPaneData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.textContext)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so steps run in reverse order. The
            // bytes still come out as tag 1 followed by the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: AccessibilityPaneData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.textContext)
            }

            override fun decode(reader: ProtoReader): AccessibilityPaneData {
                var textContext: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final value wins.
                        1 -> textContext = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AccessibilityPaneData(
                    textContext,
                    unknownFields
                )
            }

            // Redaction keeps textContext and drops only the unknown bytes.
            override fun redact(value: AccessibilityPaneData): AccessibilityPaneData {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs body on a fresh Builder as its receiver and then builds.
         */
        fun build(body: Builder.() -> Unit): AccessibilityPaneData {
            val builder = Builder()
            body(builder)
            return builder.build()
        }
    }
}

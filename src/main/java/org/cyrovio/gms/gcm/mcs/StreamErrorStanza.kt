/*
 * Models a proto2 message with a required string `type` and an optional string `text` on the Wire
 * runtime. Instances are immutable: `Builder` gathers the fields, and `build()` refuses to produce
 * a stanza without `type`. `ADAPTER` does the sizing, encoding, decoding and redaction. Decoding
 * keeps unrecognized tags as raw `unknownFields` bytes, and encoding writes them back, so a
 * decode/encode round trip preserves them.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.internal.sanitize

import com.squareup.wire.internal.missingRequiredFields

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class StreamErrorStanza(
    @field: WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0,
    )
    @JvmField
    val type: String,
    @field: WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    @JvmField
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamErrorStanza, StreamErrorStanza.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.text = text
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * `unknownFields` take part in equality, so two stanzas with the same `type` and `text` but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamErrorStanza) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    /**
     * The result is cached in the inherited `hashCode` field, where 0 means "not computed yet". A
     * hash that genuinely equals 0 is therefore recomputed on every call. For example, with a null
     * `text` the result is (unknownFields.hashCode() * 37 + type.hashCode()) * 37 + 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String =
        buildList {
            add("type=${sanitize(type)}")
            // A null `text` is left out entirely. Present values go through `sanitize` before
            // being printed.
            if (text != null) add("text=${sanitize(text)}")
        }.joinToString(
            separator = ", ",
            prefix = "StreamErrorStanza{",
            postfix = "}",
        )

    fun copy(
        type: String = this.type,
        text: String? = this.text,
        unknownFields: ByteString = this.unknownFields,
    ): StreamErrorStanza = StreamErrorStanza(type,text,unknownFields)

    class Builder : Message.Builder<StreamErrorStanza, Builder>() {
        @JvmField
        var type: String? = null

        @JvmField
        var text: String? = null

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun text(text: String?): Builder {
            this.text = text
            return this
        }

        override fun build(): StreamErrorStanza {
            // A builder whose `type` was never set cannot produce a message; the exception comes
            // from `missingRequiredFields`.
            val type = this.type ?: throw missingRequiredFields(this.type, "type")
            return StreamErrorStanza(
                type = type,
                text = this.text,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<StreamErrorStanza> = object : ProtoAdapter<StreamErrorStanza>(
            FieldEncoding.LENGTH_DELIMITED,
            StreamErrorStanza::class,
            "type.googleapis.com/StreamErrorStanza",
            Syntax.PROTO_2,
            null,
            "mcs.proto"
        ) {
            override fun encodedSize(value: StreamErrorStanza): Int {
                var size = value.unknownFields.size
                // A null `text` adds nothing to the size, matching `encode`, which writes no field
                // for it.
                size += STRING.encodedSizeWithTag(1, value.type)
                size += STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: StreamErrorStanza) {
                STRING.encodeWithTag(writer, 1, value.type)
                STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            // `ReverseProtoWriter` fills its buffer from the end, so steps run in the opposite
            // order. This yields the same byte layout as the forward `encode`: tag 1, then tag 2,
            // then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: StreamErrorStanza) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 2, value.text)
                STRING.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): StreamErrorStanza {
                var type: String? = null
                var text: String? = null
                // `forEachTag` visits every field in the input and returns the bytes collected by
                // `readUnknownField`. If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = STRING.decode(reader)
                        2 -> text = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StreamErrorStanza(
                    type = type ?: throw missingRequiredFields(type, "type"),
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. `type` and `text` carry no redaction marking, so
            // they survive unchanged.
            override fun redact(value: StreamErrorStanza): StreamErrorStanza = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The lambda runs against a fresh `Builder` and ends in `build()`, so a body that never
         * sets `type` throws.
         */
        fun build(body: Builder.() -> Unit): StreamErrorStanza {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

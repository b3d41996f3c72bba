/*
 * Holds a proto2 message with one optional string, version, at tag 1, plus unrecognized fields
 * kept as raw bytes. ADAPTER turns bytes into immutable instances and back. Builders and copy make
 * new instances rather than changing one. Unknown bytes count in equals and hashCode and are
 * written after the known field on encode, so a round trip keeps them. It is declared in the same
 * schema file as SkuDetails and follows the same pattern.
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

class SkuDetailsExtra(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    ) @JvmField val version: String? = null, unknownFields: ByteString = ByteString.EMPTY
) : Message<SkuDetailsExtra, SkuDetailsExtra.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries version and the unknown bytes over, so building straight away gives an equal
     * instance.
     */
    override fun newBuilder(): SkuDetailsExtra.Builder {
        val builder = SkuDetailsExtra.Builder()
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuDetailsExtra) return false
        val that = other
        // Extra bytes make two messages with the same version unequal.
        if (unknownFields != that.unknownFields) return false
        if (version != that.version) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where zero means not yet computed. A hash that
     * really is zero is simply recomputed each time with the same result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The text shows only the version, escaped by sanitize. Unknown fields are never listed,
        // and a null version gives empty braces.
        if (version != null) result += """version=${sanitize(version)}"""
        return result.joinToString(
            prefix = "SkuDetailsExtra{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        version: String? = this.version,
        unknownFields: ByteString = this.unknownFields
    ): SkuDetailsExtra = SkuDetailsExtra(version, unknownFields)

    class Builder : Message.Builder<SkuDetailsExtra, Builder>() {
        @JvmField
        var version: String? = null

        fun version(version: String?): Builder {
            this.version = version
            return this
        }

        override fun build(): SkuDetailsExtra {
            return SkuDetailsExtra(version, buildUnknownFields())
        }
    }

    companion object {
        fun build(body: Builder.() -> Unit): SkuDetailsExtra {
            val builder = Builder()
            body.invoke(builder)
            return builder.build()
        }

        @JvmField
        val ADAPTER: ProtoAdapter<SkuDetailsExtra> = object : ProtoAdapter<SkuDetailsExtra>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuDetailsExtra::class,
            "type.googleapis.com/SkuDetailsExtra",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // For a version of "1.0" the size is one key byte, one length byte and three data
            // bytes, five in all. A null version adds nothing.
            override fun encodedSize(value: SkuDetailsExtra): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuDetailsExtra) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
                writer.writeBytes(value.unknownFields)
            }

            // Written in the reverse of the forward order because this writer fills from the end.
            // The output still reads tag 1, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SkuDetailsExtra) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
            }

            override fun decode(reader: ProtoReader): SkuDetailsExtra {
                var version: String? = null
                // Any tag other than 1 is read as unknown and kept. If tag 1 repeats, the last
                // string read is the one returned.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuDetailsExtra(
                    version = version,
                    unknownFields = unknownFields
                )
            }

            // The version is kept unchanged and only the unknown bytes are cleared. The result
            // therefore differs from the input only when the input had unknown fields.
            override fun redact(value: SkuDetailsExtra): SkuDetailsExtra = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

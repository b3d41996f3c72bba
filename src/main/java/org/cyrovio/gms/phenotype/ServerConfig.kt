/*
 * Represents a proto2 message with no declared fields: whatever it decodes is kept as raw
 * unknown-field bytes and written back unchanged. The companion ADAPTER, newBuilder, Builder and
 * copy only move those bytes between instances. As a result, equality, hashing and encoded size
 * all depend on the unknown bytes alone.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ServerConfig(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ServerConfig, ServerConfig.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServerConfig) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike messages with declared fields, the hash is taken directly from the unknown bytes on
     * each call and is not cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Prints empty braces whatever the unknown bytes hold, so two unequal instances can print the
     * same.
     */
    override fun toString(): String = "ServerConfig{}"

    fun copy(unknownFields: ByteString = this.unknownFields): ServerConfig = ServerConfig(unknownFields)

    class Builder : Message.Builder<ServerConfig, Builder>() {
        override fun build(): ServerConfig {
            return ServerConfig(
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServerConfig> = object : ProtoAdapter<ServerConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            ServerConfig::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.ServerConfig",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            override fun encodedSize(value: ServerConfig): Int {
                // For example, a payload of 5 unrecognised bytes gives an encoded size of 5, since
                // those bytes are written back exactly as they came.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ServerConfig) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ServerConfig) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ServerConfig {
                // Every tag goes to readUnknownField, so all input fields end up in the returned
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServerConfig(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an instance with no content, equal to ServerConfig().
            override fun redact(value: ServerConfig): ServerConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): ServerConfig = Builder().apply(body).build()
    }
}

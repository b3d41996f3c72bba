/*
 * An immutable proto2 message with three optional fields: a string at tag 1, a nested
 * CommitConfigurationMetadata at tag 2 and a string at tag 3. Bytes for any other tags are kept in
 * unknownFields. The companion ADAPTER encodes, decodes, sizes and redacts instances, and it is
 * the adapter handed to the Message base class. Builder and copy give two ways to derive a changed
 * instance, since the fields are read-only.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CommitConfigurationProperties(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val snapshotToken: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.phenotype.CommitConfigurationMetadata#ADAPTER",
        schemaIndex = 1
    )
    val metadata: CommitConfigurationMetadata? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    val configPackage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommitConfigurationProperties, CommitConfigurationProperties.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, unknown bytes included, so calling build() on the result gives back an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.snapshotToken = snapshotToken
        builder.metadata = metadata
        builder.configPackage = configPackage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommitConfigurationProperties) return false
        // Unknown bytes count toward equality. Two messages with the same three fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (snapshotToken != other.snapshotToken) return false
        if (metadata != other.metadata) return false
        if (configPackage != other.configPackage) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Each step multiplies by 37 and then adds the next field's hash, and a null field adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (snapshotToken?.hashCode() ?: 0)
            result = result * 37 + (metadata?.hashCode() ?: 0)
            result = result * 37 + (configPackage?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with no fields set prints as
        // CommitConfigurationProperties{}. Strings pass through sanitize, while metadata uses its
        // own toString.
        val result = mutableListOf<String>()
        if (snapshotToken != null) result += """snapshotToken=${sanitize(snapshotToken)}"""
        if (metadata != null) result += """metadata=$metadata"""
        if (configPackage != null) result += """configPackage=${sanitize(configPackage)}"""
        return result.joinToString(
            separator = ", ",
            prefix = "CommitConfigurationProperties{",
            postfix = "}"
        )
    }

    /**
     * Every parameter defaults to the current value, so naming one argument changes only that
     * field.
     */
    fun copy(
        snapshotToken: String? = this.snapshotToken,
        metadata: CommitConfigurationMetadata? = this.metadata,
        configPackage: String? = this.configPackage,
        unknownFields: ByteString = this.unknownFields,
    ) = CommitConfigurationProperties(snapshotToken, metadata, configPackage, unknownFields)

    class Builder : Message.Builder<CommitConfigurationProperties, Builder>() {
        @JvmField
        var snapshotToken: String? = null

        @JvmField
        var metadata: CommitConfigurationMetadata? = null

        @JvmField
        var configPackage: String? = null

        fun snapshotToken(snapshotToken: String?) = apply { this.snapshotToken = snapshotToken }

        fun metadata(metadata: CommitConfigurationMetadata?) = apply { this.metadata = metadata }

        fun configPackage(configPackage: String?) = apply { this.configPackage = configPackage }

        // buildUnknownFields collects whatever was added through addUnknownFields, for example
        // from newBuilder.
        override fun build(): CommitConfigurationProperties {
            return CommitConfigurationProperties(
                snapshotToken = snapshotToken,
                metadata = metadata,
                configPackage = configPackage,
                unknownFields = buildUnknownFields()
            )
        }

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommitConfigurationProperties> = object :
            ProtoAdapter<CommitConfigurationProperties>(
                FieldEncoding.LENGTH_DELIMITED,
                CommitConfigurationProperties::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.CommitConfigurationProperties",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
            ) {
            // encodedSizeWithTag returns 0 for a null value, so unset fields cost nothing. For
            // example, snapshotToken "abc" alone costs 1 tag byte, 1 length byte and 3 content
            // bytes, which is 5 bytes.
            override fun encodedSize(value: CommitConfigurationProperties): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.snapshotToken)
                size += CommitConfigurationMetadata.ADAPTER.encodedSizeWithTag(2, value.metadata)
                size += STRING.encodedSizeWithTag(3, value.configPackage)
                return size
            }

            // Writes the known fields in tag order, then appends the unknown bytes. The sizing
            // above must match these bytes.
            override fun encode(writer: ProtoWriter, value: CommitConfigurationProperties) {
                STRING.encodeWithTag(writer, 1, value.snapshotToken)
                CommitConfigurationMetadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
                STRING.encodeWithTag(writer, 3, value.configPackage)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the steps run in
            // reverse order. The final bytes come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CommitConfigurationProperties) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 3, value.configPackage)
                CommitConfigurationMetadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
                STRING.encodeWithTag(writer, 1, value.snapshotToken)
            }

            override fun decode(reader: ProtoReader): CommitConfigurationProperties {
                var snapshotToken: String? = null
                var metadata: CommitConfigurationMetadata? = null
                var configPackage: String? = null
                // forEachTag returns the bytes that readUnknownField recorded. If a tag appears
                // more than once, the last value read wins. A missing tag leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> snapshotToken = STRING.decode(reader)
                        2 -> metadata = CommitConfigurationMetadata.ADAPTER.decode(reader)
                        3 -> configPackage = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CommitConfigurationProperties(
                    snapshotToken = snapshotToken,
                    metadata = metadata,
                    configPackage = configPackage,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so both strings are kept as they are. Only the
            // nested metadata is redacted, through its own adapter, and the unknown bytes are
            // dropped.
            override fun redact(value: CommitConfigurationProperties): CommitConfigurationProperties {
                val metadata = value.metadata
                return value.copy(
                    metadata = metadata?.let(CommitConfigurationMetadata.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers set fields in a lambda run against a fresh Builder, then returns the built
         * message.
         */
        fun build(body: Builder.() -> Unit): CommitConfigurationProperties = Builder().apply(body).build()
    }
}

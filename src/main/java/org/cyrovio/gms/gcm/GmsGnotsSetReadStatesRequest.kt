/*
 * Defines the proto2 request message that pairs an optional GmsConfig at tag 1 with an optional
 * ReadStateList at tag 2, for the Wire runtime. The companion ADAPTER sizes, encodes and decodes
 * it by delegating each field to that type's own adapter, while unrecognised tags are carried
 * through as unknownFields. Instances are immutable and are changed through newBuilder and build
 * or through copy.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

class GmsGnotsSetReadStatesRequest(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.gcm.GmsConfig#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val config: GmsConfig? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.gcm.ReadStateList#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val readStates: ReadStateList? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GmsGnotsSetReadStatesRequest, GmsGnotsSetReadStatesRequest.Builder>(ADAPTER,
        unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.config = config
        builder.readStates = readStates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Either field may be null; two requests are equal only when both fields and the unknown bytes
     * are equal, compared through each nested type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GmsGnotsSetReadStatesRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (config != other.config) return false
        if (readStates != other.readStates) return false
        return true
    }

    /**
     * Combines the unknown-bytes hash with both field hashes in tag order, a null field counting
     * as 0, and caches the result unless it is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (config?.hashCode() ?: 0)
            result = result * 37 + (readStates?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (config != null) result += """config=$config"""
        if (readStates != null) result += """readStates=$readStates"""
        return result.joinToString(prefix = "GmsGnotsSetReadStatesRequest{", separator = ", ",
                postfix = "}")
    }

    fun copy(
        config: GmsConfig? = this.config,
        readStates: ReadStateList? = this.readStates,
        unknownFields: ByteString = this.unknownFields
    ): GmsGnotsSetReadStatesRequest = GmsGnotsSetReadStatesRequest(config, readStates, unknownFields)

    class Builder : Message.Builder<GmsGnotsSetReadStatesRequest, Builder>() {
        @JvmField
        var config: GmsConfig? = null

        @JvmField
        var readStates: ReadStateList? = null

        fun config(config: GmsConfig?) = apply {
            this.config = config
        }

        fun readStates(readStates: ReadStateList?) = apply {
            this.readStates = readStates
        }

        override fun build(): GmsGnotsSetReadStatesRequest = GmsGnotsSetReadStatesRequest(
            config = config,
            readStates = readStates,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GmsGnotsSetReadStatesRequest> = object :
                ProtoAdapter<GmsGnotsSetReadStatesRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GmsGnotsSetReadStatesRequest::class,
            "type.googleapis.com/social.boq.notifications.gmscoreapi.GmsGnotsSetReadStatesRequest",
            PROTO_2,
            null,
            "gnots.proto"
        ) {
            // The total is the sum of each present field's tagged size plus the unknown bytes;
            // with only config set to a 4-byte GmsConfig, tag 1 adds a key byte ((1 << 3) | 2 =
            // 10) and a one-byte length, giving 6.
            override fun encodedSize(value: GmsGnotsSetReadStatesRequest): Int {
                var size = value.unknownFields.size
                size += GmsConfig.ADAPTER.encodedSizeWithTag(1, value.config)
                size += ReadStateList.ADAPTER.encodedSizeWithTag(2, value.readStates)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GmsGnotsSetReadStatesRequest) {
                // Fields are written in ascending tag order, config then readStates, followed by
                // the unknown bytes unchanged.
                GmsConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
                ReadStateList.ADAPTER.encodeWithTag(writer, 2, value.readStates)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GmsGnotsSetReadStatesRequest) {
                // The reverse writer builds the buffer back to front, so the steps run in the
                // opposite order to produce the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                ReadStateList.ADAPTER.encodeWithTag(writer, 2, value.readStates)
                GmsConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GmsGnotsSetReadStatesRequest {
                var config: GmsConfig? = null
                var readStates: ReadStateList? = null
                // Tags 1 and 2 may arrive in any order; a repeated tag replaces the earlier value
                // rather than merging with it, and any other tag is stored in the returned unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> config = GmsConfig.ADAPTER.decode(reader)
                        2 -> readStates = ReadStateList.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GmsGnotsSetReadStatesRequest(
                    config = config,
                    readStates = readStates,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and drops the unknown
            // bytes at this level; null fields stay null.
            override fun redact(value: GmsGnotsSetReadStatesRequest): GmsGnotsSetReadStatesRequest =
                    value.copy(
                config = value.config?.let(GmsConfig.ADAPTER::redact),
                readStates = value.readStates?.let(ReadStateList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the block to a fresh Builder and builds it, for example
         * GmsGnotsSetReadStatesRequest.build { config = c; readStates = r }.
         */
        fun build(body: Builder.() -> Unit): GmsGnotsSetReadStatesRequest = Builder().apply(body).build()
    }
}

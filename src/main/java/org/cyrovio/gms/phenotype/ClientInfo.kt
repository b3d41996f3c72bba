/*
 * Defines a proto2 message of six optional fields (a count, two nested messages, a string, a byte
 * string and a flag) and its Wire adapter, which converts it to and from the protobuf wire format.
 * Instances are immutable, and a null field means the field is absent. They are made by decoding,
 * by the constructor, by `copy`, or by filling a `Builder` and calling `build()`. `newBuilder()`
 * starts a builder from an existing message. Bytes under tags the adapter does not handle are kept
 * in `unknownFields` and written back on encode, so they survive a decode and re-encode.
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

class ClientInfo(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    @JvmField
    val numAccounts: Long? = null,
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.phenotype.SyncInfo#ADAPTER", schemaIndex = 1)
    @JvmField
    val syncInfo: SyncInfo? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val deviceState: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 3)
    @JvmField
    val dogfoodsToken: ByteString? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 4)
    @JvmField
    val isExempt: Boolean? = null,
    @field:WireField(tag = 8, adapter = "org.cyrovio.gms.phenotype.ServerConfig#ADAPTER", schemaIndex = 5)
    @JvmField
    val serverConfig: ServerConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field plus the retained unknown bytes. Calling `build()` on an untouched
     * builder therefore yields a message equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.numAccounts = numAccounts
        it.syncInfo = syncInfo
        it.deviceState = deviceState
        it.dogfoodsToken = dogfoodsToken
        it.isExempt = isExempt
        it.serverConfig = serverConfig
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInfo) return false
        // `unknownFields` takes part in equality. Two messages with the same known fields but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields
            && numAccounts == other.numAccounts
            && syncInfo == other.syncInfo
            && deviceState == other.deviceState
            && dogfoodsToken == other.dogfoodsToken
            && isExempt == other.isExempt
            && serverConfig == other.serverConfig
    }

    override fun hashCode(): Int {
        // `hashCode` is a cache inherited from `Message`, and 0 means it is not yet computed. A
        // null property contributes 0 through Kotlin's nullable `hashCode()`. If the combined
        // result happens to be 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + numAccounts.hashCode()
            result = result * 37 + syncInfo.hashCode()
            result = result * 37 + deviceState.hashCode()
            result = result * 37 + dogfoodsToken.hashCode()
            result = result * 37 + isExempt.hashCode()
            result = result * 37 + serverConfig.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (numAccounts != null) result.add("numAccounts=$numAccounts")
        if (syncInfo != null) result.add("syncInfo=$syncInfo")
        // `deviceState` passes through `sanitize` before printing, while the other values print as
        // they are. Absent fields are left out, so an all-null message prints as `ClientInfo{}`.
        if (deviceState != null) result.add("deviceState=${sanitize(deviceState)}")
        if (dogfoodsToken != null) result.add("dogfoodsToken=$dogfoodsToken")
        if (isExempt != null) result.add("isExempt=$isExempt")
        if (serverConfig != null) result.add("serverConfig=$serverConfig")
        return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only the fields named change. Passing null
     * explicitly clears a field.
     */
    fun copy(
        numAccounts: Long? = this.numAccounts,
        syncInfo: SyncInfo? = this.syncInfo,
        deviceState: String? = this.deviceState,
        dogfoodsToken: ByteString? = this.dogfoodsToken,
        isExempt: Boolean? = this.isExempt,
        serverConfig: ServerConfig? = this.serverConfig,
        unknownFields: ByteString = this.unknownFields
    ) = ClientInfo(numAccounts, syncInfo, deviceState, dogfoodsToken, isExempt, serverConfig, unknownFields)

    class Builder : Message.Builder<ClientInfo, Builder>() {
        @JvmField
        var numAccounts: Long? = null

        @JvmField
        var syncInfo: SyncInfo? = null

        @JvmField
        var deviceState: String? = null

        @JvmField
        var dogfoodsToken: ByteString? = null

        @JvmField
        var isExempt: Boolean? = null

        @JvmField
        var serverConfig: ServerConfig? = null

        fun numAccounts(numAccounts: Long?) = apply {
            this.numAccounts = numAccounts
        }

        fun syncInfo(syncInfo: SyncInfo?) = apply {
            this.syncInfo = syncInfo
        }

        fun deviceState(deviceState: String?) = apply {
            this.deviceState = deviceState
        }

        fun dogfoodsToken(dogfoodsToken: ByteString?) = apply {
            this.dogfoodsToken = dogfoodsToken
        }

        fun isExempt(isExempt: Boolean?) = apply {
            this.isExempt = isExempt
        }

        fun serverConfig(serverConfig: ServerConfig?) = apply {
            this.serverConfig = serverConfig
        }

        // Unknown bytes added through `addUnknownFields` (for example by `newBuilder`) are
        // attached here. No field is required, so an empty builder builds an all-null message.
        override fun build() = ClientInfo(
                numAccounts = numAccounts,
                syncInfo = syncInfo,
                deviceState = deviceState,
                dogfoodsToken = dogfoodsToken,
                isExempt = isExempt,
                serverConfig = serverConfig,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Encoded as length-delimited, which is how it appears when nested in another message. The
         * type URL, proto2 syntax and source file name are passed to the adapter as metadata.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientInfo::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.ClientInfo",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
        ) {
            override fun encodedSize(value: ClientInfo): Int {
                // Null fields add 0 bytes. For example, `numAccounts = 300` costs 3 bytes: one key
                // byte for tag 2 and two varint bytes for 300. `isExempt = true` costs 2 bytes,
                // and the unknown bytes add their own length.
                var size = value.unknownFields.size
                size += INT64.encodedSizeWithTag(2, value.numAccounts)
                size += SyncInfo.ADAPTER.encodedSizeWithTag(4, value.syncInfo)
                size += STRING.encodedSizeWithTag(5, value.deviceState)
                size += BYTES.encodedSizeWithTag(6, value.dogfoodsToken)
                size += BOOL.encodedSizeWithTag(7, value.isExempt)
                size += ServerConfig.ADAPTER.encodedSizeWithTag(8, value.serverConfig)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientInfo) {
                INT64.encodeWithTag(writer, 2, value.numAccounts)
                SyncInfo.ADAPTER.encodeWithTag(writer, 4, value.syncInfo)
                STRING.encodeWithTag(writer, 5, value.deviceState)
                BYTES.encodeWithTag(writer, 6, value.dogfoodsToken)
                BOOL.encodeWithTag(writer, 7, value.isExempt)
                ServerConfig.ADAPTER.encodeWithTag(writer, 8, value.serverConfig)
                // Unknown bytes go after all known fields, in the order they were kept, and null
                // fields write nothing.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
                // `ReverseProtoWriter` fills its buffer from the end. Writing unknown bytes first
                // and tags in descending order gives the same byte order as the forward `encode`,
                // with tag 2 first and the unknown bytes last.
                writer.writeBytes(value.unknownFields)
                ServerConfig.ADAPTER.encodeWithTag(writer, 8, value.serverConfig)
                BOOL.encodeWithTag(writer, 7, value.isExempt)
                BYTES.encodeWithTag(writer, 6, value.dogfoodsToken)
                STRING.encodeWithTag(writer, 5, value.deviceState)
                SyncInfo.ADAPTER.encodeWithTag(writer, 4, value.syncInfo)
                INT64.encodeWithTag(writer, 2, value.numAccounts)
            }

            override fun decode(reader: ProtoReader): ClientInfo {
                var numAccounts: Long? = null
                var syncInfo: SyncInfo? = null
                var deviceState: String? = null
                var dogfoodsToken: ByteString? = null
                var isExempt: Boolean? = null
                var serverConfig: ServerConfig? = null
                // Reads tags until the message ends. A repeated tag replaces the earlier value,
                // nested messages included. Any other tag is handed to `readUnknownField`, and
                // `forEachTag` returns those bytes as `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> numAccounts = INT64.decode(reader)
                        4 -> syncInfo = SyncInfo.ADAPTER.decode(reader)
                        5 -> deviceState = STRING.decode(reader)
                        6 -> dogfoodsToken = BYTES.decode(reader)
                        7 -> isExempt = BOOL.decode(reader)
                        8 -> serverConfig = ServerConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClientInfo(
                        numAccounts = numAccounts,
                        syncInfo = syncInfo,
                        deviceState = deviceState,
                        dogfoodsToken = dogfoodsToken,
                        isExempt = isExempt,
                        serverConfig = serverConfig,
                        unknownFields = unknownFields
                )
            }

            // Redacts the two nested messages through their own adapters and drops the unknown
            // bytes. The scalar fields are kept unchanged.
            override fun redact(value: ClientInfo): ClientInfo = value.copy(
                    syncInfo = value.syncInfo?.let { SyncInfo.ADAPTER.redact(it) },
                    serverConfig = value.serverConfig?.let { ServerConfig.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID = 0L

        /**
         * Builder DSL: `ClientInfo.build { numAccounts = 1L }` fills a fresh builder inside the
         * lambda, then builds.
         */
        inline fun build(body: Builder.() -> Unit): ClientInfo = Builder().apply(body).build()
    }
}

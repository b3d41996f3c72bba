/*
 * Holds an acquire request as an immutable proto2 message, along with a mutable Builder and a
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Values enter through the constructor,
 * copy or Builder.build, and newBuilder turns a message back into a Builder. The constructor
 * copies the list and map fields, so the message does not change if the caller later changes its
 * collections. The adapter's forward and reverse encoders write the same fields in opposite orders
 * and give the same bytes. Decoding keeps unrecognised tags in unknownFields, so a decode followed
 * by an encode carries them through.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import okio.ByteString.Companion.EMPTY
import org.cyrovio.vending.proto.Timestamp

/**
 * A null singular field means the field is absent and is not written. Tag numbers have gaps (6, 7,
 * 11 and others are unused), and schemaIndex follows declaration order rather than tag order.
 * actionContext and authTokens are plain constructor parameters so they can be copied into the
 * immutable properties below. unknownFields holds the raw bytes of tags this class does not
 * recognise.
 */
class AcquireRequest(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.DocumentInfo#ADAPTER",
        schemaIndex = 0,
    )
    val documentInfo: DocumentInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ClientInfo#ADAPTER",
        schemaIndex = 1,
    )
    val clientInfo: ClientInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2,
    )
    val serverContextToken: ByteString? = null,
    actionContext: List<ByteString> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    val clientTokenB64: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.DeviceAuthInfo#ADAPTER",
        schemaIndex = 5,
    )
    val deviceAuthInfo: DeviceAuthInfo? = null,
    authTokens: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 10,
        adapter = "org.cyrovio.vending.billing.proto.SecurePayloadData#ADAPTER",
        schemaIndex = 7,
    )
    val securePayload: SecurePayloadData? = null,
    @field:WireField(
        tag = 12,
        adapter = "org.cyrovio.vending.billing.proto.UnkMessage5#ADAPTER",
        schemaIndex = 8,
    )
    val unknown12: UnkMessage5? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 9,
    )
    val deviceIDBase64: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 10,
    )
    val newAcquireCacheKey: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 11,
    )
    val nonce: String? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 12,
    )
    val theme: Int? = null,
    @field:WireField(
        tag = 31,
        adapter = "org.cyrovio.vending.proto.Timestamp#ADAPTER",
        schemaIndex = 13,
    )
    val createTimestamp: Timestamp? = null,
    unknownFields: ByteString = EMPTY,
) : Message<AcquireRequest, AcquireRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    // immutableCopyOf copies the list so that a caller's list, or the mutable list used in decode,
    // cannot change the message afterwards. It rejects null elements, and the first argument names
    // the field in the error.
    val actionContext: List<ByteString> = immutableCopyOf("actionContext", actionContext)

    @field:WireField(
        tag = 9,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    // The copy works the same way as for actionContext: the map becomes an immutable copy, and
    // null keys or values are rejected under the name authTokens.
    val authTokens: Map<String, String> = immutableCopyOf("authTokens", authTokens)

    // Hands every field to a fresh Builder. The list and map are passed by reference, which is
    // harmless because they are immutable, and Builder setters only replace them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.documentInfo = documentInfo
        builder.clientInfo = clientInfo
        builder.serverContextToken = serverContextToken
        builder.actionContext = actionContext
        builder.clientTokenB64 = clientTokenB64
        builder.deviceAuthInfo = deviceAuthInfo
        builder.authTokens = authTokens
        builder.securePayload = securePayload
        builder.unknown12 = unknown12
        builder.deviceIDBase64 = deviceIDBase64
        builder.newAcquireCacheKey = newAcquireCacheKey
        builder.nonce = nonce
        builder.theme = theme
        builder.createTimestamp = createTimestamp
        // Without this step, a message decoded with unrecognised tags would lose them when rebuilt
        // through its Builder.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is compared first, so two messages with identical known fields but different
    // unrecognised bytes are not equal. A null field equals only null, and the list and map
    // compare by content.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquireRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (documentInfo != other.documentInfo) return false
        if (clientInfo != other.clientInfo) return false
        if (serverContextToken != other.serverContextToken) return false
        if (actionContext != other.actionContext) return false
        if (clientTokenB64 != other.clientTokenB64) return false
        if (deviceAuthInfo != other.deviceAuthInfo) return false
        if (authTokens != other.authTokens) return false
        if (securePayload != other.securePayload) return false
        if (unknown12 != other.unknown12) return false
        if (deviceIDBase64 != other.deviceIDBase64) return false
        if (newAcquireCacheKey != other.newAcquireCacheKey) return false
        if (nonce != other.nonce) return false
        if (theme != other.theme) return false
        if (createTimestamp != other.createTimestamp) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet".
    // Caching is sound because every field is immutable. Each step multiplies by 37 and adds the
    // next field's hash, or 0 for null; theme adds its int value directly. For example, if every
    // other term were 0 and theme were 3, the theme step gives 3 and the last step gives 3*37 =
    // 111. A result that really is 0 is recomputed on each call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (documentInfo?.hashCode() ?: 0)
            result = result * 37 + (clientInfo?.hashCode() ?: 0)
            result = result * 37 + (serverContextToken?.hashCode() ?: 0)
            result = result * 37 + actionContext.hashCode()
            result = result * 37 + (clientTokenB64?.hashCode() ?: 0)
            result = result * 37 + (deviceAuthInfo?.hashCode() ?: 0)
            result = result * 37 + authTokens.hashCode()
            result = result * 37 + (securePayload?.hashCode() ?: 0)
            result = result * 37 + (unknown12?.hashCode() ?: 0)
            result = result * 37 + (deviceIDBase64?.hashCode() ?: 0)
            result = result * 37 + (newAcquireCacheKey?.hashCode() ?: 0)
            result = result * 37 + (nonce?.hashCode() ?: 0)
            result = result * 37 + (theme ?: 0)
            result = result * 37 + (createTimestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only null singular fields and empty collections are left out, and unknownFields is never
    // printed. String fields pass through sanitize so that characters inside them cannot be
    // confused with the surrounding separators. For example, a message with only nonce "a" prints
    // as AcquireRequest{nonce=a}. Byte fields print through ByteString.toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (documentInfo != null) result += """documentInfo=$documentInfo"""
        if (clientInfo != null) result += """clientInfo=$clientInfo"""
        if (serverContextToken != null) result += """serverContextToken=$serverContextToken"""
        if (actionContext.isNotEmpty()) result += """actionContext=$actionContext"""
        if (clientTokenB64 != null) result += """clientTokenB64=${sanitize(clientTokenB64!!)}"""
        if (deviceAuthInfo != null) result += """deviceAuthInfo=$deviceAuthInfo"""
        if (authTokens.isNotEmpty()) result += """authTokens=$authTokens"""
        if (securePayload != null) result += """securePayload=$securePayload"""
        if (unknown12 != null) result += """unknown12=$unknown12"""
        if (deviceIDBase64 != null) result += """deviceIDBase64=${sanitize(deviceIDBase64!!)}"""
        if (newAcquireCacheKey != null) result += """newAcquireCacheKey=${sanitize(newAcquireCacheKey!!)}"""
        if (nonce != null) result += """nonce=${sanitize(nonce!!)}"""
        if (theme != null) result += """theme=$theme"""
        if (createTimestamp != null) result += """createTimestamp=$createTimestamp"""
        return result.joinToString(prefix = "AcquireRequest{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so callers name only what changes. The result
    // goes through the constructor, so the list and map are copied and checked again.
    fun copy(
        documentInfo: DocumentInfo? = this.documentInfo,
        clientInfo: ClientInfo? = this.clientInfo,
        serverContextToken: ByteString? = this.serverContextToken,
        actionContext: List<ByteString> = this.actionContext,
        clientTokenB64: String? = this.clientTokenB64,
        deviceAuthInfo: DeviceAuthInfo? = this.deviceAuthInfo,
        authTokens: Map<String, String> = this.authTokens,
        securePayload: SecurePayloadData? = this.securePayload,
        unknown12: UnkMessage5? = this.unknown12,
        deviceIDBase64: String? = this.deviceIDBase64,
        newAcquireCacheKey: String? = this.newAcquireCacheKey,
        nonce: String? = this.nonce,
        theme: Int? = this.theme,
        createTimestamp: Timestamp? = this.createTimestamp,
        unknownFields: ByteString = this.unknownFields,
    ): AcquireRequest = AcquireRequest(
        documentInfo,
        clientInfo,
        serverContextToken,
        actionContext,
        clientTokenB64,
        deviceAuthInfo,
        authTokens,
        securePayload,
        unknown12,
        deviceIDBase64,
        newAcquireCacheKey,
        nonce,
        theme,
        createTimestamp,
        unknownFields
    )

    // A mutable staging object whose public @JvmField fields Java callers can assign directly; the
    // fluent setters return the same Builder for chaining. Direct assignment skips the setter
    // checks, but build still validates through the constructor's immutableCopyOf.
    class Builder : Message.Builder<AcquireRequest, Builder>() {
        @JvmField
        var documentInfo: DocumentInfo? = null

        @JvmField
        var clientInfo: ClientInfo? = null

        @JvmField
        var serverContextToken: ByteString? = null

        // Starts empty rather than null, so build always passes a non-null list, and an unset
        // field encodes as zero occurrences of tag 4.
        @JvmField
        var actionContext: List<ByteString> = emptyList()

        @JvmField
        var clientTokenB64: String? = null

        @JvmField
        var deviceAuthInfo: DeviceAuthInfo? = null

        // Starts empty. An empty map writes nothing under tag 9 and is left out of toString.
        @JvmField
        var authTokens: Map<String, String> = emptyMap()

        @JvmField
        var securePayload: SecurePayloadData? = null

        @JvmField
        var unknown12: UnkMessage5? = null

        @JvmField
        var deviceIDBase64: String? = null

        @JvmField
        var newAcquireCacheKey: String? = null

        @JvmField
        var nonce: String? = null

        @JvmField
        var theme: Int? = null

        @JvmField
        var createTimestamp: Timestamp? = null

        fun documentInfo(documentInfo: DocumentInfo?) = apply { this.documentInfo = documentInfo }

        fun clientInfo(clientInfo: ClientInfo?) = apply { this.clientInfo = clientInfo }

        fun serverContextToken(serverContextToken: ByteString?) =
            apply { this.serverContextToken = serverContextToken }

        // checkElementsNotNull fails at the moment a list containing null is set, rather than
        // later at build.
        fun actionContext(actionContext: List<ByteString>) = apply {
            checkElementsNotNull(actionContext)
            this.actionContext = actionContext
        }

        fun clientTokenB64(clientTokenB64: String?) = apply { this.clientTokenB64 = clientTokenB64 }

        fun deviceAuthInfo(deviceAuthInfo: DeviceAuthInfo?) =
            apply { this.deviceAuthInfo = deviceAuthInfo }

        // There is no check here; null keys or values are caught when build runs the constructor's
        // copy.
        fun authTokens(authTokens: Map<String, String>) =
            apply { this.authTokens = authTokens }

        fun securePayload(securePayload: SecurePayloadData?) =
            apply { this.securePayload = securePayload }

        fun unknown12(unknown12: UnkMessage5?) = apply { this.unknown12 = unknown12 }

        fun deviceIDBase64(deviceIDBase64: String?) = apply { this.deviceIDBase64 = deviceIDBase64 }

        fun newAcquireCacheKey(newAcquireCacheKey: String?) =
            apply { this.newAcquireCacheKey = newAcquireCacheKey }

        fun nonce(nonce: String?) = apply { this.nonce = nonce }

        fun theme(theme: Int?) = apply { this.theme = theme }

        fun createTimestamp(createTimestamp: Timestamp?) =
            apply { this.createTimestamp = createTimestamp }

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // carried over by newBuilder. Each call creates a new message with its own copies of the
        // collections, so the Builder can be changed and built again.
        override fun build() = AcquireRequest(
            documentInfo,
            clientInfo,
            serverContextToken,
            actionContext,
            clientTokenB64,
            deviceAuthInfo,
            authTokens,
            securePayload,
            unknown12,
            deviceIDBase64,
            newAcquireCacheKey,
            nonce,
            theme,
            createTimestamp,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type under which this message appears when nested in
         * another message. PROTO_2 means a field is written whenever it is non-null, even if it
         * holds a default value such as 0 or an empty string. When fields are added or removed,
         * encodedSize, both encode methods, decode and redact must be changed together.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AcquireRequest> = object : ProtoAdapter<AcquireRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquireRequest::class,
            "type.googleapis.com/AcquireRequest",
            PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Built lazily on first use. The map adapter encodes each entry as its own tag-9
            // record containing a string key and a string value, so a map with two entries
            // produces two tag-9 records.
            private val authTokensAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Sums each field's size including its tag; null fields and empty collections
            // contribute 0. The total must match what encode writes, because an enclosing message
            // uses it as the length prefix. For example, nonce "ab" under tag 22 has key 22<<3|2 =
            // 178, which needs a two-byte varint, plus one length byte and two data bytes, giving
            // 5. theme 3 under tag 25 takes 2 key bytes plus 1 value byte; a negative theme takes
            // 10 value bytes.
            override fun encodedSize(`value`: AcquireRequest): Int {
                var size = value.unknownFields.size
                size += DocumentInfo.ADAPTER.encodedSizeWithTag(1, value.documentInfo)
                size += ClientInfo.ADAPTER.encodedSizeWithTag(2, value.clientInfo)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.serverContextToken)
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(4, value.actionContext)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.clientTokenB64)
                size += DeviceAuthInfo.ADAPTER.encodedSizeWithTag(8, value.deviceAuthInfo)
                size += authTokensAdapter.encodedSizeWithTag(9, value.authTokens)
                size += SecurePayloadData.ADAPTER.encodedSizeWithTag(10, value.securePayload)
                size += UnkMessage5.ADAPTER.encodedSizeWithTag(12, value.unknown12)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.deviceIDBase64)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.newAcquireCacheKey)
                size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.nonce)
                size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.theme)
                size += Timestamp.ADAPTER.encodedSizeWithTag(31, value.createTimestamp)
                return size
            }

            // Writes fields in ascending tag order and appends the preserved unknown bytes last. A
            // null field or empty collection writes nothing.
            override fun encode(writer: ProtoWriter, `value`: AcquireRequest) {
                DocumentInfo.ADAPTER.encodeWithTag(writer, 1, value.documentInfo)
                ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.clientInfo)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.serverContextToken)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.actionContext)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.clientTokenB64)
                DeviceAuthInfo.ADAPTER.encodeWithTag(writer, 8, value.deviceAuthInfo)
                authTokensAdapter.encodeWithTag(writer, 9, value.authTokens)
                SecurePayloadData.ADAPTER.encodeWithTag(writer, 10, value.securePayload)
                UnkMessage5.ADAPTER.encodeWithTag(writer, 12, value.unknown12)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.deviceIDBase64)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.newAcquireCacheKey)
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.nonce)
                ProtoAdapter.INT32.encodeWithTag(writer, 25, value.theme)
                Timestamp.ADAPTER.encodeWithTag(writer, 31, value.createTimestamp)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Visiting unknownFields
            // first and then the tags in descending order therefore gives the same byte layout as
            // the forward encode above, so the two lists must stay exact mirrors.
            override fun encode(writer: ReverseProtoWriter, `value`: AcquireRequest) {
                writer.writeBytes(value.unknownFields)
                Timestamp.ADAPTER.encodeWithTag(writer, 31, value.createTimestamp)
                ProtoAdapter.INT32.encodeWithTag(writer, 25, value.theme)
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.nonce)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.newAcquireCacheKey)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.deviceIDBase64)
                UnkMessage5.ADAPTER.encodeWithTag(writer, 12, value.unknown12)
                SecurePayloadData.ADAPTER.encodeWithTag(writer, 10, value.securePayload)
                authTokensAdapter.encodeWithTag(writer, 9, value.authTokens)
                DeviceAuthInfo.ADAPTER.encodeWithTag(writer, 8, value.deviceAuthInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.clientTokenB64)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.actionContext)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.serverContextToken)
                ClientInfo.ADAPTER.encodeWithTag(writer, 2, value.clientInfo)
                DocumentInfo.ADAPTER.encodeWithTag(writer, 1, value.documentInfo)
            }

            // Collects fields into locals while reading, and any field that never appears stays
            // null or empty. If a singular tag occurs more than once, the later value replaces the
            // earlier one, and this includes nested messages. Each tag-4 occurrence adds one
            // element, in wire order.
            override fun decode(reader: ProtoReader): AcquireRequest {
                var documentInfo: DocumentInfo? = null
                var clientInfo: ClientInfo? = null
                var serverContextToken: ByteString? = null
                val actionContext = mutableListOf<ByteString>()
                var clientTokenB64: String? = null
                var deviceAuthInfo: DeviceAuthInfo? = null
                val authTokens = mutableMapOf<String, String>()
                var securePayload: SecurePayloadData? = null
                var unknown12: UnkMessage5? = null
                var deviceIDBase64: String? = null
                var newAcquireCacheKey: String? = null
                var nonce: String? = null
                var theme: Int? = null
                var createTimestamp: Timestamp? = null
                // forEachTag loops until the message ends. readUnknownField records the bytes of
                // any unmatched tag, and those recorded bytes become this block's result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> documentInfo = DocumentInfo.ADAPTER.decode(reader)
                        2 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
                        3 -> serverContextToken = ProtoAdapter.BYTES.decode(reader)
                        4 -> actionContext.add(ProtoAdapter.BYTES.decode(reader))
                        5 -> clientTokenB64 = ProtoAdapter.STRING.decode(reader)
                        8 -> deviceAuthInfo = DeviceAuthInfo.ADAPTER.decode(reader)
                        // Each tag-9 record decodes to a one-entry map that is merged in. A key
                        // seen again later overwrites the earlier value.
                        9 -> authTokens.putAll(authTokensAdapter.decode(reader))
                        10 -> securePayload = SecurePayloadData.ADAPTER.decode(reader)
                        12 -> unknown12 = UnkMessage5.ADAPTER.decode(reader)
                        19 -> deviceIDBase64 = ProtoAdapter.STRING.decode(reader)
                        20 -> newAcquireCacheKey = ProtoAdapter.STRING.decode(reader)
                        22 -> nonce = ProtoAdapter.STRING.decode(reader)
                        25 -> theme = ProtoAdapter.INT32.decode(reader)
                        31 -> createTimestamp = Timestamp.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies the mutable list and map into immutable ones, so these
                // locals can be discarded.
                return AcquireRequest(
                    documentInfo = documentInfo,
                    clientInfo = clientInfo,
                    serverContextToken = serverContextToken,
                    actionContext = actionContext,
                    clientTokenB64 = clientTokenB64,
                    deviceAuthInfo = deviceAuthInfo,
                    authTokens = authTokens,
                    securePayload = securePayload,
                    unknown12 = unknown12,
                    deviceIDBase64 = deviceIDBase64,
                    newAcquireCacheKey = newAcquireCacheKey,
                    nonce = nonce,
                    theme = theme,
                    createTimestamp = createTimestamp,
                    unknownFields = unknownFields
                )
            }

            // Replaces each nested message with its redacted form through that message's own
            // adapter; nested fields that are null stay null. unknownFields is cleared because its
            // contents cannot be inspected. Strings, bytes, theme, the list and the map are kept
            // unchanged, because none of their annotations sets redacted.
            override fun redact(`value`: AcquireRequest): AcquireRequest = value.copy(
                documentInfo = value.documentInfo?.let(DocumentInfo.ADAPTER::redact),
                clientInfo = value.clientInfo?.let(ClientInfo.ADAPTER::redact),
                deviceAuthInfo = value.deviceAuthInfo?.let(DeviceAuthInfo.ADAPTER::redact),
                securePayload = value.securePayload?.let(SecurePayloadData.ADAPTER::redact),
                unknown12 = value.unknown12?.let(UnkMessage5.ADAPTER::redact),
                createTimestamp = value.createTimestamp?.let(Timestamp.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Creates a Builder, runs body with the Builder as receiver, then builds. For example,
         * build { nonce = "x"; theme = 1 } yields a message with only those two fields set.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().also(body).build()
    }
}

/*
 * Defines a proto2 message on the Wire runtime, made of three parts: an immutable SyncRequest
 * value, a mutable Builder that produces it, and a companion ADAPTER that sizes, encodes, decodes
 * and redacts it. Values enter through the constructor or the Builder setters and become read-only
 * fields. newBuilder and copy turn a message back into editable form. Decoding gathers fields tag
 * by tag, keeps unrecognised tags as raw unknownFields so re-encoding writes them back, and ends
 * in the same constructor.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Wire field tags are 1, 2, 3, 4, 5, 7 and 11, and the schemaIndex values follow declaration
 * order. packages and appProperties are plain constructor parameters so the body can store
 * immutable copies of them instead of the caller's collections.
 */
class SyncRequest(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.phenotype.ClientInfo#ADAPTER", schemaIndex = 0)
    @JvmField val clientInfo: ClientInfo? = null,
    packages: List<PackageRequest> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2)
    @JvmField val bytesTag: ByteString? = null,
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.phenotype.FetchReason#ADAPTER", schemaIndex = 3)
    @JvmField val fetchReason: FetchReason? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4)
    @JvmField val apiVersion: Int? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5)
    @JvmField val packageId: String? = null,
    appProperties: Map<String, AppWideProperties> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncRequest, SyncRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf takes a read-only copy, so later changes to the list passed in cannot alter
     * this message.
     */
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.phenotype.PackageRequest#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    @JvmField val packages: List<PackageRequest> = immutableCopyOf("packages", packages)

    @field:WireField(tag = 11, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "org.cyrovio.gms.phenotype.AppWideProperties#ADAPTER", schemaIndex = 6)
    @JvmField val appProperties: Map<String, AppWideProperties> = immutableCopyOf("appProperties", appProperties)

    /**
     * The collections are handed over as they are because they are already immutable. Adding
     * unknownFields lets a later build() carry the unrecognised bytes forward.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientInfo = this.clientInfo
        builder.packages = this.packages
        builder.bytesTag = this.bytesTag
        builder.fetchReason = this.fetchReason
        builder.apiVersion = this.apiVersion
        builder.packageId = this.packageId
        builder.appProperties = this.appProperties
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in equality, so two requests whose known fields match but whose
     * unrecognised tags differ are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SyncRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (clientInfo != other.clientInfo) return false
        if (packages != other.packages) return false
        if (bytesTag != other.bytesTag) return false
        if (fetchReason != other.fetchReason) return false
        if (apiVersion != other.apiVersion) return false
        if (packageId != other.packageId) return false
        if (appProperties != other.appProperties) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
     * message whose real hash is 0 recomputes it on every call. apiVersion adds its raw int value,
     * and two more multiplications by 37 follow it. For example, apiVersion 5 contributes 5 × 37 ×
     * 37 = 6845, and the arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (clientInfo?.hashCode() ?: 0)
            result = result * 37 + packages.hashCode()
            result = result * 37 + (bytesTag?.hashCode() ?: 0)
            result = result * 37 + (fetchReason?.hashCode() ?: 0)
            result = result * 37 + (apiVersion ?: 0)
            result = result * 37 + (packageId?.hashCode() ?: 0)
            result = result * 37 + appProperties.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear in the output. A request holding only apiVersion 3 prints
     * SyncRequest{apiVersion=3}, and an empty one prints SyncRequest{}. packageId goes through
     * sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (clientInfo != null) result += """clientInfo=$clientInfo"""
        if (packages.isNotEmpty()) result += """packages=$packages"""
        if (bytesTag != null) result += """bytesTag=$bytesTag"""
        if (fetchReason != null) result += """fetchReason=$fetchReason"""
        if (apiVersion != null) result += """apiVersion=$apiVersion"""
        if (packageId != null) result += """packageId=${sanitize(packageId)}"""
        if (appProperties.isNotEmpty()) result += """appProperties=$appProperties"""
        return result.joinToString(prefix = "SyncRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every default is the current value, so callers name only the fields they want to change. The
     * result passes through the constructor, which copies the collections again.
     */
    fun copy(
        clientInfo: ClientInfo? = this.clientInfo,
        packages: List<PackageRequest> = this.packages,
        bytesTag: ByteString? = this.bytesTag,
        fetchReason: FetchReason? = this.fetchReason,
        apiVersion: Int? = this.apiVersion,
        packageId: String? = this.packageId,
        appProperties: Map<String, AppWideProperties> = this.appProperties,
        unknownFields: ByteString = this.unknownFields
    ): SyncRequest = SyncRequest(clientInfo, packages, bytesTag, fetchReason, apiVersion, packageId, appProperties, unknownFields)

    /**
     * The fields are public and mutable. Assigning packages directly skips the null-element check
     * in the packages() setter.
     */
    class Builder : Message.Builder<SyncRequest, Builder>() {
        @JvmField
        var clientInfo: ClientInfo? = null

        @JvmField
        var packages: List<PackageRequest> = emptyList()

        @JvmField
        var bytesTag: ByteString? = null

        @JvmField
        var fetchReason: FetchReason? = null

        @JvmField
        var apiVersion: Int? = null

        @JvmField
        var packageId: String? = null

        @JvmField
        var appProperties: Map<String, AppWideProperties> = emptyMap()

        fun clientInfo(clientInfo: ClientInfo?) = apply {
            this.clientInfo = clientInfo
        }

        // Rejects a list containing null elements before storing it, so the bad input fails here
        // rather than later.
        fun packages(packages: List<PackageRequest>) = apply {
            checkElementsNotNull(packages)
            this.packages = packages
        }

        fun bytesTag(bytesTag: ByteString?) = apply {
            this.bytesTag = bytesTag
        }

        fun fetchReason(fetchReason: FetchReason?) = apply {
            this.fetchReason = fetchReason
        }

        fun apiVersion(apiVersion: Int?) = apply {
            this.apiVersion = apiVersion
        }

        fun packageId(packageId: String?) = apply {
            this.packageId = packageId
        }

        fun appProperties(appProperties: Map<String, AppWideProperties>) = apply {
            this.appProperties = appProperties
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, for example
        // from newBuilder, so a rebuilt message keeps tags it does not recognise.
        override fun build(): SyncRequest {
            return SyncRequest(
                clientInfo = clientInfo,
                packages = packages,
                bytesTag = bytesTag,
                fetchReason = fetchReason,
                apiVersion = apiVersion,
                packageId = packageId,
                appProperties = appProperties,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested in another. The type
         * URL identifies it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SyncRequest> = object : ProtoAdapter<SyncRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SyncRequest::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.SyncRequest",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // lazy delays creating the map adapter until its first use. On the wire the map is a
            // repeated run of key/value entries under tag 11.
            private val appPropertiesAdapter: ProtoAdapter<Map<String, AppWideProperties>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AppWideProperties.ADAPTER) }

            // Null scalars and empty collections add nothing to the size. This sum must match the
            // byte count produced by both encode overloads.
            override fun encodedSize(value: SyncRequest): Int {
                var size = value.unknownFields.size
                size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.clientInfo)
                size += PackageRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.packages)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.bytesTag)
                size += FetchReason.ADAPTER.encodedSizeWithTag(4, value.fetchReason)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.apiVersion)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.packageId)
                size += appPropertiesAdapter.encodedSizeWithTag(11, value.appProperties)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: SyncRequest) {
                ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.clientInfo)
                PackageRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.packages)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.bytesTag)
                FetchReason.ADAPTER.encodeWithTag(writer, 4, value.fetchReason)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.apiVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.packageId)
                appPropertiesAdapter.encodeWithTag(writer, 11, value.appProperties)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward. Every step is therefore
            // reversed, with unknown bytes first and tag 1 last, which gives the same layout as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SyncRequest) {
                writer.writeBytes(value.unknownFields)
                appPropertiesAdapter.encodeWithTag(writer, 11, value.appProperties)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.packageId)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.apiVersion)
                FetchReason.ADAPTER.encodeWithTag(writer, 4, value.fetchReason)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.bytesTag)
                PackageRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.packages)
                ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.clientInfo)
            }

            // A scalar field seen more than once keeps its last value. Each tag-2 occurrence
            // appends one element to packages.
            override fun decode(reader: ProtoReader): SyncRequest {
                var clientInfo: ClientInfo? = null
                val packages = mutableListOf<PackageRequest>()
                var bytesTag: ByteString? = null
                var fetchReason: FetchReason? = null
                var apiVersion: Int? = null
                var packageId: String? = null
                val appProperties = mutableMapOf<String, AppWideProperties>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
                        2 -> packages += PackageRequest.ADAPTER.decode(reader)
                        3 -> bytesTag = ProtoAdapter.BYTES.decode(reader)
                        // An enum number that FetchReason does not know is kept as a varint
                        // unknown field, so it survives re-encoding. fetchReason keeps its
                        // previous value, which is null if no earlier tag 4 was read.
                        4 -> try {
                            fetchReason = FetchReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> apiVersion = ProtoAdapter.INT32.decode(reader)
                        7 -> packageId = ProtoAdapter.STRING.decode(reader)
                        // Each map entry on the wire decodes to a small map that is merged in, and
                        // a repeated key keeps its last value.
                        11 -> appProperties.putAll(appPropertiesAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable collections built while decoding are copied into immutable ones by
                // the constructor.
                return SyncRequest(
                    clientInfo = clientInfo,
                    packages = packages,
                    bytesTag = bytesTag,
                    fetchReason = fetchReason,
                    apiVersion = apiVersion,
                    packageId = packageId,
                    appProperties = appProperties,
                    unknownFields = unknownFields
                )
            }

            // clientInfo and the elements of each collection are redacted by their own adapters,
            // and unknownFields are dropped. bytesTag, fetchReason, apiVersion and packageId are
            // copied unchanged.
            override fun redact(value: SyncRequest): SyncRequest = value.copy(
                clientInfo = value.clientInfo?.let(ClientInfo.ADAPTER::redact),
                packages = value.packages.redactElements(PackageRequest.ADAPTER),
                appProperties = value.appProperties.redactElements(AppWideProperties.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Gives a Kotlin block form of the builder, for example SyncRequest.build { apiVersion = 1
         * }, which calls build() once the block has run.
         */
        inline fun build(block: Builder.() -> Unit): SyncRequest = Builder().apply(block).build()
    }
}

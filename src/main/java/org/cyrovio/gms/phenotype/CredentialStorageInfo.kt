/*
 * Holds one proto2 message record from the phenotype.proto schema and converts it to and from its
 * binary wire form through the Wire library. The record has a byte string, a string, a long, three
 * optional booleans, two repeated string lists, a packed int list and two nested messages. Values
 * are built either through the constructor or through the mutable Builder, whose build() passes
 * everything back into the constructor. The constructor takes copies of the three lists, so the
 * message cannot be changed after it is built. The companion ADAPTER computes sizes, encodes,
 * decodes and redacts, and it keeps unrecognised tags in unknownFields so they survive a
 * decode-then-encode round trip.
 */
package org.cyrovio.gms.phenotype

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

/**
 * Single-value fields are constructor properties whose WireField annotations bind them to tags
 * 1–4, 8 and 10–12. The three list parameters are plain parameters because the class body stores
 * copies of them rather than the caller's lists. No field declares tag 9, so a tag 9 arriving on
 * the wire ends up in unknownFields.
 */
class CredentialStorageInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0
    )
    @JvmField
    val secret: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1
    )
    @JvmField
    val enabled: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val directory: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3
    )
    @JvmField
    val generatedAtMillis: Long? = null,
    includeStaticConfigPackages: List<String> = emptyList(),
    excludeStaticConfigPackages: List<String> = emptyList(),
    storageTypes: List<Int> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.gms.phenotype.StoragePath#ADAPTER",
        schemaIndex = 7
    )
    @JvmField
    val path: StoragePath? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 8
    )
    @JvmField
    val enableCommitV2Api: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 9
    )
    @JvmField
    val allowEmptySnapshotToken: Boolean? = null,
    @field:WireField(
        tag = 12,
        adapter = "org.cyrovio.gms.phenotype.SharedStorageClientFlags#ADAPTER",
        schemaIndex = 10
    )
    @JvmField
    val clientFlags: SharedStorageClientFlags? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CredentialStorageInfo, CredentialStorageInfo.Builder>(ADAPTER, unknownFields) {
    // Tag 5 is REPEATED but not PACKED, so each string is written as its own tag-5 entry, in list
    // order.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    // immutableCopyOf copies the caller's list. If the caller later changes its own list, this
    // message does not change.
    @JvmField
    val includeStaticConfigPackages: List<String> = immutableCopyOf("includeStaticConfigPackages", includeStaticConfigPackages)

    // Tag 6 has the same rules as tag 5: one tag-6 entry per string, in list order.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 5
    )
    // Copied for the same reason as includeStaticConfigPackages, so later edits to the argument
    // list don't show here.
    @JvmField
    val excludeStaticConfigPackages: List<String> = immutableCopyOf("excludeStaticConfigPackages", excludeStaticConfigPackages)

    // PACKED means every value goes into one length-delimited tag-7 record of varints, not one tag
    // per value.
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
        schemaIndex = 6
    )
    // Like the string lists, this is a copy; an empty list writes nothing to the wire.
    @JvmField
    val storageTypes: List<Int> = immutableCopyOf("storageTypes", storageTypes)

    // Hands the current lists to the Builder as they are. They were copied in the constructor, so
    // the Builder cannot change this message through them. Replacing a list on the Builder leaves
    // this instance as it is.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.secret = secret
        builder.enabled = enabled
        builder.directory = directory
        builder.generatedAtMillis = generatedAtMillis
        builder.includeStaticConfigPackages = includeStaticConfigPackages
        builder.excludeStaticConfigPackages = excludeStaticConfigPackages
        builder.storageTypes = storageTypes
        builder.path = path
        builder.enableCommitV2Api = enableCommitV2Api
        builder.allowEmptySnapshotToken = allowEmptySnapshotToken
        builder.clientFlags = clientFlags
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only if every field and the preserved unknown bytes match. Lists are
    // compared element by element, in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CredentialStorageInfo) return false
        // Two messages that differ only in unrecognised tags are not equal, because unknownFields
        // is compared too.
        if (unknownFields != other.unknownFields) return false
        if (secret != other.secret) return false
        if (enabled != other.enabled) return false
        if (directory != other.directory) return false
        if (generatedAtMillis != other.generatedAtMillis) return false
        if (includeStaticConfigPackages != other.includeStaticConfigPackages) return false
        if (excludeStaticConfigPackages != other.excludeStaticConfigPackages) return false
        if (storageTypes != other.storageTypes) return false
        if (path != other.path) return false
        if (enableCommitV2Api != other.enableCommitV2Api) return false
        if (allowEmptySnapshotToken != other.allowEmptySnapshotToken) return false
        if (clientFlags != other.clientFlags) return false
        return true
    }

    // Computes the hash once and stores it in the inherited hashCode field, which stays 0 until
    // the first call.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero is the "not computed" mark. A message whose hash really works out to 0 is
        // recomputed on every call, but the result is the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with a null field adding
            // 0. For example, if unknownFields hashes to 1 and secret is null, result becomes
            // 1*37+0 = 37 before enabled is folded in.
            result = result * 37 + (secret?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + (directory?.hashCode() ?: 0)
            result = result * 37 + (generatedAtMillis?.hashCode() ?: 0)
            result = result * 37 + includeStaticConfigPackages.hashCode()
            result = result * 37 + excludeStaticConfigPackages.hashCode()
            result = result * 37 + storageTypes.hashCode()
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + (enableCommitV2Api?.hashCode() ?: 0)
            result = result * 37 + (allowEmptySnapshotToken?.hashCode() ?: 0)
            result = result * 37 + (clientFlags?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, meaning non-null or non-empty, so a message with nothing
    // set prints as CredentialStorageInfo{}.
    override fun toString(): String {
        val result = ArrayList<String>()
        if (secret != null) result += """secret=$secret"""
        if (enabled != null) result += """enabled=$enabled"""
        // sanitize is applied to string values and string lists before they go into the text. The
        // numeric, boolean and nested values are printed through their own toString.
        if (directory != null) result += """directory=${sanitize(directory)}"""
        if (generatedAtMillis != null) result += """generatedAtMillis=$generatedAtMillis"""
        if (includeStaticConfigPackages.isNotEmpty()) result += """includeStaticConfigPackages=${sanitize(includeStaticConfigPackages)}"""
        if (excludeStaticConfigPackages.isNotEmpty()) result += """excludeStaticConfigPackages=${sanitize(excludeStaticConfigPackages)}"""
        if (storageTypes.isNotEmpty()) result += """storageTypes=$storageTypes"""
        if (path != null) result += """path=$path"""
        if (enableCommitV2Api != null) result += """enableCommitV2Api=$enableCommitV2Api"""
        if (allowEmptySnapshotToken != null) result += """allowEmptySnapshotToken=$allowEmptySnapshotToken"""
        if (clientFlags != null) result += """clientFlags=$clientFlags"""
        return result.joinToString(prefix = "CredentialStorageInfo{", separator = ", ", postfix = "}")
    }

    // Goes through the constructor, so any list passed here is copied again. The unknown bytes
    // carry over unless another value is given.
    fun copy(
        secret: ByteString? = this.secret,
        enabled: Boolean? = this.enabled,
        directory: String? = this.directory,
        generatedAtMillis: Long? = this.generatedAtMillis,
        includeStaticConfigPackages: List<String> = this.includeStaticConfigPackages,
        excludeStaticConfigPackages: List<String> = this.excludeStaticConfigPackages,
        storageTypes: List<Int> = this.storageTypes,
        path: StoragePath? = this.path,
        enableCommitV2Api: Boolean? = this.enableCommitV2Api,
        allowEmptySnapshotToken: Boolean? = this.allowEmptySnapshotToken,
        clientFlags: SharedStorageClientFlags? = this.clientFlags,
        unknownFields: ByteString = this.unknownFields
    ): CredentialStorageInfo = CredentialStorageInfo(secret, enabled, directory, generatedAtMillis, includeStaticConfigPackages, excludeStaticConfigPackages, storageTypes, path, enableCommitV2Api, allowEmptySnapshotToken, clientFlags, unknownFields)

    // Mutable collector of field values. Nothing is checked across fields; build() just forwards
    // the current values.
    class Builder : Message.Builder<CredentialStorageInfo, Builder>() {
        @JvmField
        var secret: ByteString? = null

        @JvmField
        var enabled: Boolean? = null

        @JvmField
        var directory: String? = null

        @JvmField
        var generatedAtMillis: Long? = null

        // The list setters replace the whole list and do not append to it.
        @JvmField
        var includeStaticConfigPackages: List<String> = emptyList()

        @JvmField
        var excludeStaticConfigPackages: List<String> = emptyList()

        @JvmField
        var storageTypes: List<Int> = emptyList()

        @JvmField
        var path: StoragePath? = null

        @JvmField
        var enableCommitV2Api: Boolean? = null

        @JvmField
        var allowEmptySnapshotToken: Boolean? = null

        @JvmField
        var clientFlags: SharedStorageClientFlags? = null

        fun secret(secret: ByteString?): Builder {
            this.secret = secret
            return this
        }

        fun enabled(enabled: Boolean?): Builder {
            this.enabled = enabled
            return this
        }

        fun directory(directory: String?): Builder {
            this.directory = directory
            return this
        }

        fun generatedAtMillis(generatedAtMillis: Long?): Builder {
            this.generatedAtMillis = generatedAtMillis
            return this
        }

        fun includeStaticConfigPackages(includeStaticConfigPackages: List<String>): Builder {
            // Rejects a list that contains a null element here, when it is set, rather than later
            // when the message is encoded.
            checkElementsNotNull(includeStaticConfigPackages)
            this.includeStaticConfigPackages = includeStaticConfigPackages
            return this
        }

        fun excludeStaticConfigPackages(excludeStaticConfigPackages: List<String>): Builder {
            checkElementsNotNull(excludeStaticConfigPackages)
            this.excludeStaticConfigPackages = excludeStaticConfigPackages
            return this
        }

        fun storageTypes(storageTypes: List<Int>): Builder {
            checkElementsNotNull(storageTypes)
            this.storageTypes = storageTypes
            return this
        }

        fun path(path: StoragePath?): Builder {
            this.path = path
            return this
        }

        fun enableCommitV2Api(enableCommitV2Api: Boolean?): Builder {
            this.enableCommitV2Api = enableCommitV2Api
            return this
        }

        fun allowEmptySnapshotToken(allowEmptySnapshotToken: Boolean?): Builder {
            this.allowEmptySnapshotToken = allowEmptySnapshotToken
            return this
        }

        fun clientFlags(clientFlags: SharedStorageClientFlags?): Builder {
            this.clientFlags = clientFlags
            return this
        }

        // buildUnknownFields() returns the bytes collected through addUnknownFields. For a Builder
        // created by newBuilder, these are the original message's unknown bytes.
        override fun build(): CredentialStorageInfo = CredentialStorageInfo(
                secret = secret,
                enabled = enabled,
                directory = directory,
                generatedAtMillis = generatedAtMillis,
                includeStaticConfigPackages = includeStaticConfigPackages,
                excludeStaticConfigPackages = excludeStaticConfigPackages,
                storageTypes = storageTypes,
                path = path,
                enableCommitV2Api = enableCommitV2Api,
                allowEmptySnapshotToken = allowEmptySnapshotToken,
                clientFlags = clientFlags,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        /**
         * Message is Serializable, and this fixes the stream version so the class can still be
         * read back if it changes.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Declared as a length-delimited proto2 adapter with a type URL and phenotype.proto as its
         * source file. The null identity means no default instance is used as a shortcut.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CredentialStorageInfo> = object : ProtoAdapter<CredentialStorageInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            CredentialStorageInfo::class, 
            "type.googleapis.com/org.cyrovio.gms.phenotype.CredentialStorageInfo", 
            PROTO_2, 
            null, 
            "phenotype.proto"
        ) {
            // Must agree byte for byte with encode. The caller uses this size to write the length
            // prefix before the body.
            override fun encodedSize(value: CredentialStorageInfo): Int {
                // Starts from the raw unknown bytes, since encode writes them back verbatim. Each
                // encodedSizeWithTag call adds 0 for a null scalar or an empty list.
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.secret)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.directory)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.generatedAtMillis)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.includeStaticConfigPackages)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.excludeStaticConfigPackages)
                // For a packed field the size is one tag, one length and the varints. For example,
                // [1, 300] takes 1 + 1 + (1 + 2) = 5 bytes.
                size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(7, value.storageTypes)
                size += StoragePath.ADAPTER.encodedSizeWithTag(8, value.path)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.enableCommitV2Api)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.allowEmptySnapshotToken)
                size += SharedStorageClientFlags.ADAPTER.encodedSizeWithTag(12, value.clientFlags)
                return size
            }

            // Writes known fields in ascending tag order. A null or empty field writes nothing.
            override fun encode(writer: ProtoWriter, value: CredentialStorageInfo) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.secret)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.directory)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.generatedAtMillis)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.includeStaticConfigPackages)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.excludeStaticConfigPackages)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 7, value.storageTypes)
                StoragePath.ADAPTER.encodeWithTag(writer, 8, value.path)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.enableCommitV2Api)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.allowEmptySnapshotToken)
                SharedStorageClientFlags.ADAPTER.encodeWithTag(writer, 12, value.clientFlags)
                // Unknown tags are appended after all known fields, so their order relative to
                // known fields may differ from the input.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards. Writing in exactly the
            // reverse order of the forward encode gives the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: CredentialStorageInfo) {
                // Written first here so that, once reversed, the unknown bytes end up last, as in
                // the forward encoder.
                writer.writeBytes(value.unknownFields)
                SharedStorageClientFlags.ADAPTER.encodeWithTag(writer, 12, value.clientFlags)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.allowEmptySnapshotToken)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.enableCommitV2Api)
                StoragePath.ADAPTER.encodeWithTag(writer, 8, value.path)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 7, value.storageTypes)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.excludeStaticConfigPackages)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.includeStaticConfigPackages)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.generatedAtMillis)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.directory)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.secret)
            }

            // Reads tags until the end of this message. For single-value fields the last
            // occurrence wins, and repeated fields collect every occurrence.
            override fun decode(reader: ProtoReader): CredentialStorageInfo {
                var secret: ByteString? = null
                var enabled: Boolean? = null
                var directory: String? = null
                var generatedAtMillis: Long? = null
                // String lists start empty and get one element per tag-5 or tag-6 entry.
                val includeStaticConfigPackages = mutableListOf<String>()
                val excludeStaticConfigPackages = mutableListOf<String>()
                // Left null until tag 7 first appears, so a message without it avoids allocating a
                // list.
                var storageTypes: MutableList<Int>? = null
                var path: StoragePath? = null
                var enableCommitV2Api: Boolean? = null
                var allowEmptySnapshotToken: Boolean? = null
                var clientFlags: SharedStorageClientFlags? = null
                // beginMessage reads the length prefix and returns a token.
                // endMessageAndGetUnknownFields needs that token to finish exactly at this
                // message's end.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 when this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    when (tag) {
                        1 -> secret = ProtoAdapter.BYTES.decode(reader)
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        3 -> directory = ProtoAdapter.STRING.decode(reader)
                        4 -> generatedAtMillis = ProtoAdapter.INT64.decode(reader)
                        5 -> includeStaticConfigPackages.add(ProtoAdapter.STRING.decode(reader))
                        6 -> excludeStaticConfigPackages.add(ProtoAdapter.STRING.decode(reader))
                        // Accepts both packed and unpacked tag-7 data, so values arrive either as
                        // one record or as separate entries.
                        7 -> {
                            if (storageTypes == null) {
                                // The initial capacity comes from the field's minimum byte length.
                                // Each int32 takes at least one byte, hence the division by 1. For
                                // example, a 10-byte packed record holds at most 10 values, so the
                                // list starts at capacity 10.
                                val min = reader.nextFieldMinLengthInBytes()
                                // The cap keeps the Long-to-Int conversion from overflowing when a
                                // huge length is announced.
                                storageTypes = ArrayList(min.div(1L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                            }
                            // The list is created once and then reused, so later tag-7 records
                            // append to it rather than replacing it.
                            ProtoAdapter.INT32.tryDecode(reader, storageTypes)
                        }
                        8 -> path = StoragePath.ADAPTER.decode(reader)
                        10 -> enableCommitV2Api = ProtoAdapter.BOOL.decode(reader)
                        11 -> allowEmptySnapshotToken = ProtoAdapter.BOOL.decode(reader)
                        12 -> clientFlags = SharedStorageClientFlags.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every tag that went to readUnknownField, including tag 9.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // The constructor copies the lists again, so the decoded message keeps no
                // reference to these mutable buffers.
                return CredentialStorageInfo(
                    secret = secret,
                    enabled = enabled,
                    directory = directory,
                    generatedAtMillis = generatedAtMillis,
                    includeStaticConfigPackages = includeStaticConfigPackages,
                    excludeStaticConfigPackages = excludeStaticConfigPackages,
                    storageTypes = storageTypes ?: emptyList(),
                    path = path,
                    enableCommitV2Api = enableCommitV2Api,
                    allowEmptySnapshotToken = allowEmptySnapshotToken,
                    clientFlags = clientFlags,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are replaced by their own redacted form and the unknown bytes are
            // dropped. None of this class's own fields is marked redacted, so scalar and list
            // values are kept unchanged.
            override fun redact(value: CredentialStorageInfo): CredentialStorageInfo = value.copy(
                path = value.path?.let(StoragePath.ADAPTER::redact),
                clientFlags = value.clientFlags?.let(SharedStorageClientFlags.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets a caller write CredentialStorageInfo.build { directory = ...; enabled = true }
         * instead of chaining Builder setters. Inside the block the Builder's fields are set
         * directly.
         */
        inline fun build(body: Builder.() -> Unit): CredentialStorageInfo = Builder().apply(body).build()
    }
}

/*
 * A Wire protobuf message (proto2) holding a repeated list of key/value domain entries, a repeated
 * list of key pairs and three optional scalars. Each message's ADAPTER turns it into protobuf
 * bytes and back. Decoding loops over tags, fills local variables and then calls the constructor.
 * Encoding writes the known fields and then replays any unrecognized bytes kept in unknownFields,
 * so unknown data survives a decode/encode round trip. Builder is the mutable counterpart:
 * newBuilder copies a message's state into one, and build constructs a new immutable message from
 * it.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Scalars are nullable, and null means the field is absent on the wire. The two list parameters
 * are not stored directly; the bodies below wrap them with immutableCopyOf.
 */
class AccountData(
    domains: List<AccountData.DomainsEntry> = emptyList(),
    accountKeyPairs: List<KeyPair> = emptyList(),
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    val syncCount: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 3)
    val needsSync: Boolean? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 4)
    val accountTimestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountData, AccountData.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 2, repeated. Entries are kept as a list in wire order, so two entries with the same key
     * both stay in the list rather than one replacing the other.
     */
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.auth.folsom.AccountData\$DomainsEntry#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val domains: List<DomainsEntry> = immutableCopyOf("domains", domains)

    /**
     * Tag 3, repeated; each element is encoded by KeyPair.ADAPTER.
     */
    @field:WireField(tag = 3, adapter = "org.cyrovio.gms.auth.folsom.KeyPair#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val accountKeyPairs: List<KeyPair> = immutableCopyOf("accountKeyPairs", accountKeyPairs)

    @Suppress("DEPRECATION")
    override fun newBuilder(): Builder = Builder().also {
        it.domains = domains
        it.accountKeyPairs = accountKeyPairs
        it.syncCount = syncCount
        it.needsSync = needsSync
        it.accountTimestamp = accountTimestamp
        it.addUnknownFields(unknownFields)
    }

    /**
     * unknownFields takes part in equality, so two messages with the same known fields but
     * different unrecognized bytes are not equal. List comparison depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountData) return false
        return unknownFields == other.unknownFields && domains == other.domains && accountKeyPairs == other.accountKeyPairs && syncCount == other.syncCount && needsSync == other.needsSync && accountTimestamp == other.accountTimestamp
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
     * field is folded in with a multiplier of 37, and a null scalar counts as 0.
     */
    override fun hashCode() = hashCode.let {
        if (it != 0) it else (((((unknownFields.hashCode() * 37 + domains.hashCode()) * 37 + accountKeyPairs.hashCode()) * 37 + (syncCount?.hashCode() ?: 0)) * 37 + (needsSync?.hashCode() ?: 0)) * 37 + (accountTimestamp?.hashCode() ?: 0)).also { h -> hashCode = h }
    }

    /**
     * Empty lists and null scalars are left out. For example, a message with only syncCount = 3
     * prints as AccountData{syncCount=3}.
     */
    override fun toString() = "AccountData{${buildList {
        if (domains.isNotEmpty()) add("domains=$domains")
        if (accountKeyPairs.isNotEmpty()) add("accountKeyPairs=$accountKeyPairs")
        syncCount?.let { add("syncCount=$it") }
        needsSync?.let { add("needsSync=$it") }
        accountTimestamp?.let { add("accountTimestamp=$it") }
    }.joinToString(", ")}}"

    /**
     * Goes through the constructor, so the lists are wrapped with immutableCopyOf again.
     */
    fun copy(domains: List<DomainsEntry> = this.domains, accountKeyPairs: List<KeyPair> = this.accountKeyPairs, syncCount: Int? = this.syncCount, needsSync: Boolean? = this.needsSync, accountTimestamp: Long? = this.accountTimestamp, unknownFields: ByteString = this.unknownFields): AccountData = AccountData(domains, accountKeyPairs, syncCount, needsSync, accountTimestamp, unknownFields)

    class Builder : Message.Builder<AccountData, Builder>() {
        @JvmField var domains: List<DomainsEntry> = emptyList()
        @JvmField var accountKeyPairs: List<KeyPair> = emptyList()
        @JvmField var syncCount: Int? = null
        @JvmField var needsSync: Boolean? = null
        @JvmField var accountTimestamp: Long? = null

        // The setter rejects null elements, but assigning the @JvmField directly skips this check.
        fun domains(domains: List<DomainsEntry>) = apply { checkElementsNotNull(domains); this.domains = domains }
        fun accountKeyPairs(accountKeyPairs: List<KeyPair>) = apply { checkElementsNotNull(accountKeyPairs); this.accountKeyPairs = accountKeyPairs }
        fun syncCount(syncCount: Int?) = apply { this.syncCount = syncCount }
        fun needsSync(needsSync: Boolean?) = apply { this.needsSync = needsSync }
        fun accountTimestamp(accountTimestamp: Long?) = apply { this.accountTimestamp = accountTimestamp }

        // buildUnknownFields gathers the bytes passed to addUnknownFields, such as those copied in
        // by newBuilder.
        override fun build() = AccountData(domains, accountKeyPairs, syncCount, needsSync, accountTimestamp, buildUnknownFields())
    }

    /**
     * A single key/value pair with key on tag 1 and value on tag 2. The Kotlin property is value_,
     * while the schema name stays "value" through declaredName.
     */
    class DomainsEntry(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val key: String? = null,
        @field:WireField(tag = 2, adapter = "org.cyrovio.gms.auth.folsom.DomainData#ADAPTER", declaredName = "value", schemaIndex = 1)
        val value_: DomainData? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DomainsEntry, DomainsEntry.Builder>(ADAPTER, unknownFields) {

        fun copy(key: String? = this.key, value_: DomainData? = this.value_, unknownFields: ByteString = this.unknownFields): DomainsEntry = DomainsEntry(key, value_, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DomainsEntry) return false
            return unknownFields == other.unknownFields && key == other.key && value_ == other.value_
        }

        override fun hashCode() = hashCode.let {
            if (it != 0) it else ((unknownFields.hashCode() * 37 + (key?.hashCode() ?: 0)) * 37 + (value_?.hashCode() ?: 0)).also { h -> hashCode = h }
        }

        /**
         * The key goes through sanitize before printing, and the value uses DomainData's own
         * toString.
         */
        override fun toString() = "DomainsEntry{${buildList {
            key?.let { add("key=${sanitize(it)}") }
            value_?.let { add("value_=$it") }
        }.joinToString(", ")}}"

        @Suppress("DEPRECATION")
        override fun newBuilder(): Builder = Builder().also { it.key = key; it.value_ = value_; it.addUnknownFields(unknownFields) }

        class Builder : Message.Builder<DomainsEntry, Builder>() {
            @JvmField var key: String? = null
            @JvmField var value_: DomainData? = null
            fun key(key: String?) = apply { this.key = key }
            fun value_(value_: DomainData?) = apply { this.value_ = value_ }
            override fun build() = DomainsEntry(key, value_, buildUnknownFields())
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Length-delimited proto2 adapter; the type URL and the proto file name are metadata
             * passed to ProtoAdapter.
             */
            @JvmField val ADAPTER: ProtoAdapter<DomainsEntry> = object : ProtoAdapter<DomainsEntry>(FieldEncoding.LENGTH_DELIMITED, DomainsEntry::class, "type.googleapis.com/org.cyrovio.gms.auth.folsom.AccountData.DomainsEntry", Syntax.PROTO_2, null, "folsomkeystore.proto") {
                // The size must match what encode writes. A null field adds nothing because
                // encodedSizeWithTag counts a null value as absent.
                override fun encodedSize(value: DomainsEntry) = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) + DomainData.ADAPTER.encodedSizeWithTag(2, value.value_)
                override fun encode(writer: ProtoWriter, value: DomainsEntry) { ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key); DomainData.ADAPTER.encodeWithTag(writer, 2, value.value_); writer.writeBytes(value.unknownFields) }
                // ReverseProtoWriter builds output from the end backwards, so fields are written
                // in the reverse order of the ProtoWriter overload to produce the same byte order.
                override fun encode(writer: ReverseProtoWriter, value: DomainsEntry) { writer.writeBytes(value.unknownFields); DomainData.ADAPTER.encodeWithTag(writer, 2, value.value_); ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key) }
                // nextTag returns -1 at the end of this message. If a tag appears twice, the last
                // value wins. Unrecognized tags are collected by readUnknownField and handed back
                // by endMessageAndGetUnknownFields.
                override fun decode(reader: ProtoReader): DomainsEntry {
                    var key: String? = null; var value_: DomainData? = null
                    val token = reader.beginMessage()
                    while (true) { when (val tag = reader.nextTag()) { -1 -> break; 1 -> key = ProtoAdapter.STRING.decode(reader); 2 -> value_ = DomainData.ADAPTER.decode(reader); else -> reader.readUnknownField(tag) } }
                    return DomainsEntry(key, value_, reader.endMessageAndGetUnknownFields(token))
                }
                // The key is kept, the nested DomainData is redacted by its own adapter, and
                // unknown bytes are dropped.
                override fun redact(value: DomainsEntry) = value.copy(value_ = value.value_?.let { DomainData.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
            }
            /**
             * Runs a lambda against a fresh Builder and builds it, for example DomainsEntry.build
             * { key = "k" }.
             */
            inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<AccountData> = object : ProtoAdapter<AccountData>(FieldEncoding.LENGTH_DELIMITED, AccountData::class, "type.googleapis.com/org.cyrovio.gms.auth.folsom.AccountData", Syntax.PROTO_2, null, "folsomkeystore.proto") {
            // This sum must stay in step with both encode overloads. Each repeated list adds one
            // tagged, length-prefixed element per entry, and null scalars add 0.
            override fun encodedSize(value: AccountData) = value.unknownFields.size + DomainsEntry.ADAPTER.asRepeated().encodedSizeWithTag(2, value.domains) + KeyPair.ADAPTER.asRepeated().encodedSizeWithTag(3, value.accountKeyPairs) + ProtoAdapter.INT32.encodedSizeWithTag(10, value.syncCount) + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.needsSync) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.accountTimestamp)
            // Known fields are written in ascending tag order (2, 3, 10, 11, 12), followed by the
            // preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: AccountData) { DomainsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.domains); KeyPair.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accountKeyPairs); ProtoAdapter.INT32.encodeWithTag(writer, 10, value.syncCount); ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needsSync); ProtoAdapter.INT64.encodeWithTag(writer, 12, value.accountTimestamp); writer.writeBytes(value.unknownFields) }
            // This is the mirror of the forward encode: unknown bytes first, then tags 12 down to
            // 2. Because the writer fills from the end, the final byte order matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: AccountData) { writer.writeBytes(value.unknownFields); ProtoAdapter.INT64.encodeWithTag(writer, 12, value.accountTimestamp); ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needsSync); ProtoAdapter.INT32.encodeWithTag(writer, 10, value.syncCount); KeyPair.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accountKeyPairs); DomainsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.domains) }
            override fun decode(reader: ProtoReader): AccountData {
                val domains = mutableListOf<DomainsEntry>(); val accountKeyPairs = mutableListOf<KeyPair>()
                var syncCount: Int? = null; var needsSync: Boolean? = null; var accountTimestamp: Long? = null
                val token = reader.beginMessage()
                // Repeated tags 2 and 3 append in the order they are read, so interleaved entries
                // keep their relative order within each list. Scalar tags 10 to 12 overwrite, so
                // the last one read wins.
                while (true) { when (val tag = reader.nextTag()) { -1 -> break; 2 -> domains.add(DomainsEntry.ADAPTER.decode(reader)); 3 -> accountKeyPairs.add(KeyPair.ADAPTER.decode(reader)); 10 -> syncCount = ProtoAdapter.INT32.decode(reader); 11 -> needsSync = ProtoAdapter.BOOL.decode(reader); 12 -> accountTimestamp = ProtoAdapter.INT64.decode(reader); else -> reader.readUnknownField(tag) } }
                return AccountData(domains, accountKeyPairs, syncCount, needsSync, accountTimestamp, reader.endMessageAndGetUnknownFields(token))
            }
            // The scalars are kept as they are. Every list element is passed through its own
            // adapter's redact, and unknown bytes are cleared.
            override fun redact(value: AccountData) = value.copy(domains = value.domains.redactElements(DomainsEntry.ADAPTER), accountKeyPairs = value.accountKeyPairs.redactElements(KeyPair.ADAPTER), unknownFields = ByteString.EMPTY)
        }
        /**
         * Same DSL as DomainsEntry.build, for example AccountData.build { syncCount = 1 }.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

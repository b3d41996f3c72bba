/*
 * Defines an immutable proto2 message with two repeated lists of Keys entries, an optional byte
 * blob and several optional Int/Long status and timestamp fields, along with Wire's serialization
 * code for it. Instances come from the constructor, from copy(), or from the nested Builder.
 * newBuilder() loads a Builder from an existing message, and build() turns it back into a new
 * message. The companion ADAPTER sizes, encodes, decodes and redacts messages. Fields it does not
 * recognise while decoding are kept as raw bytes in unknownFields and written back when encoding,
 * so they survive a decode and re-encode round trip.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Field tags are not contiguous (4, 6–8, 10–12, 14, 20–23), and schemaIndex gives each field's
 * position in the schema. A null scalar means the field is absent: it is not written, and it is
 * left out of toString. keys and legacyKeys are plain constructor parameters, so the class body
 * can store defensive copies of them.
 */
class DomainData(
    keys: List<org.cyrovio.gms.auth.folsom.Keys> = emptyList(),

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
    @JvmField
    val domainMetadata: ByteString? = null,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2)
    @JvmField
    val lastFetchTimestamp: Long? = null,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 3)
    @JvmField
    val recoverabilityStatus: Int? = null,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4)
    @JvmField
    val localRecoveryStatus: Int? = null,

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 5)
    @JvmField
    val memberSyncTimestamp: Long? = null,

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 6)
    @JvmField
    val serverStatus: Int? = null,

    legacyKeys: List<org.cyrovio.gms.auth.folsom.Keys> = emptyList(),

    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 8)
    @JvmField
    val recoverabilityStatusTimestamp: Long? = null,

    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 9)
    @JvmField
    val localRecoveryStatusTimestamp: Long? = null,

    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 10)
    @JvmField
    val domainCreatedTimestamp: Long? = null,

    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 11)
    @JvmField
    val lastModifiedTimestamp: Long? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<DomainData, DomainData.Builder>(ADAPTER, unknownFields) {
    // immutableCopyOf copies the caller's list into an unmodifiable list and rejects any null
    // element, using the name "keys" in the error. A later change to the list that was passed in,
    // such as the mutable list built in decode, therefore cannot alter this message.
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.auth.folsom.Keys#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    @JvmField
    val keys: List<org.cyrovio.gms.auth.folsom.Keys> = immutableCopyOf("keys", keys)

    // Stored the same way as keys, under tag 14. Because of that tag it is encoded after the
    // scalar fields 6–12 and before the timestamps 20–23.
    @field:WireField(tag = 14, adapter = "org.cyrovio.gms.auth.folsom.Keys#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 7)
    @JvmField
    val legacyKeys: List<org.cyrovio.gms.auth.folsom.Keys> = immutableCopyOf("legacyKeys", legacyKeys)

    // The Builder receives the same already-immutable list instances, so nothing is copied here.
    // addUnknownFields passes the raw unknown bytes on, so that build() reproduces them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.keys = keys
        builder.domainMetadata = domainMetadata
        builder.lastFetchTimestamp = lastFetchTimestamp
        builder.recoverabilityStatus = recoverabilityStatus
        builder.localRecoveryStatus = localRecoveryStatus
        builder.memberSyncTimestamp = memberSyncTimestamp
        builder.serverStatus = serverStatus
        builder.legacyKeys = legacyKeys
        builder.recoverabilityStatusTimestamp = recoverabilityStatusTimestamp
        builder.localRecoveryStatusTimestamp = localRecoveryStatusTimestamp
        builder.domainCreatedTimestamp = domainCreatedTimestamp
        builder.lastModifiedTimestamp = lastModifiedTimestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is checked first. Two messages decoded from bytes whose unrecognised content
    // differs are therefore unequal even when every known field matches. Lists are compared
    // element by element through Keys.equals, and ByteString compares content.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DomainData) return false
        if (unknownFields != other.unknownFields) return false
        if (keys != other.keys) return false
        if (domainMetadata != other.domainMetadata) return false
        if (lastFetchTimestamp != other.lastFetchTimestamp) return false
        if (recoverabilityStatus != other.recoverabilityStatus) return false
        if (localRecoveryStatus != other.localRecoveryStatus) return false
        if (memberSyncTimestamp != other.memberSyncTimestamp) return false
        if (serverStatus != other.serverStatus) return false
        if (legacyKeys != other.legacyKeys) return false
        if (recoverabilityStatusTimestamp != other.recoverabilityStatusTimestamp) return false
        if (localRecoveryStatusTimestamp != other.localRecoveryStatusTimestamp) return false
        if (domainCreatedTimestamp != other.domainCreatedTimestamp) return false
        if (lastModifiedTimestamp != other.lastModifiedTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode once computed
        var result = super.hashCode
        // Zero is treated as "not computed yet". A message whose hash really comes out as 0 is
        // recomputed on every call, but it still gets the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // This fold uses multiplier 37, and each absent scalar adds 0. An empty list hashes to
            // 1, so an unknownFields hash h followed by no keys gives 37h + 1.
            result = result * 37 + keys.hashCode()
            result = result * 37 + (domainMetadata?.hashCode() ?: 0)
            result = result * 37 + (lastFetchTimestamp?.hashCode() ?: 0)
            result = result * 37 + (recoverabilityStatus?.hashCode() ?: 0)
            result = result * 37 + (localRecoveryStatus?.hashCode() ?: 0)
            result = result * 37 + (memberSyncTimestamp?.hashCode() ?: 0)
            result = result * 37 + (serverStatus?.hashCode() ?: 0)
            result = result * 37 + legacyKeys.hashCode()
            result = result * 37 + (recoverabilityStatusTimestamp?.hashCode() ?: 0)
            result = result * 37 + (localRecoveryStatusTimestamp?.hashCode() ?: 0)
            result = result * 37 + (domainCreatedTimestamp?.hashCode() ?: 0)
            result = result * 37 + (lastModifiedTimestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only present fields are listed: non-null scalars and non-empty lists. A message with nothing
    // set prints as DomainData{}, and unknownFields is never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (keys.isNotEmpty()) result += "keys=$keys"
        if (domainMetadata != null) result += "domainMetadata=$domainMetadata"
        if (lastFetchTimestamp != null) result += "lastFetchTimestamp=$lastFetchTimestamp"
        if (recoverabilityStatus != null) result += "recoverabilityStatus=$recoverabilityStatus"
        if (localRecoveryStatus != null) result += "localRecoveryStatus=$localRecoveryStatus"
        if (memberSyncTimestamp != null) result += "memberSyncTimestamp=$memberSyncTimestamp"
        if (serverStatus != null) result += "serverStatus=$serverStatus"
        if (legacyKeys.isNotEmpty()) result += "legacyKeys=$legacyKeys"
        if (recoverabilityStatusTimestamp != null) result += "recoverabilityStatusTimestamp=$recoverabilityStatusTimestamp"
        if (localRecoveryStatusTimestamp != null) result += "localRecoveryStatusTimestamp=$localRecoveryStatusTimestamp"
        if (domainCreatedTimestamp != null) result += "domainCreatedTimestamp=$domainCreatedTimestamp"
        if (lastModifiedTimestamp != null) result += "lastModifiedTimestamp=$lastModifiedTimestamp"
        return result.joinToString(prefix = "DomainData{", separator = ", ", postfix = "}")
    }

    // The defaults are the current values, so callers name only the fields they want to change.
    // The result goes through the constructor, so both lists are copied again and checked for null
    // elements. unknownFields is kept unless it is overridden, as redact does.
    fun copy(
        keys: List<org.cyrovio.gms.auth.folsom.Keys> = this.keys,
        domainMetadata: ByteString? = this.domainMetadata,
        lastFetchTimestamp: Long? = this.lastFetchTimestamp,
        recoverabilityStatus: Int? = this.recoverabilityStatus,
        localRecoveryStatus: Int? = this.localRecoveryStatus,
        memberSyncTimestamp: Long? = this.memberSyncTimestamp,
        serverStatus: Int? = this.serverStatus,
        legacyKeys: List<org.cyrovio.gms.auth.folsom.Keys> = this.legacyKeys,
        recoverabilityStatusTimestamp: Long? = this.recoverabilityStatusTimestamp,
        localRecoveryStatusTimestamp: Long? = this.localRecoveryStatusTimestamp,
        domainCreatedTimestamp: Long? = this.domainCreatedTimestamp,
        lastModifiedTimestamp: Long? = this.lastModifiedTimestamp,
        unknownFields: ByteString = this.unknownFields
    ): DomainData = DomainData(
        keys, domainMetadata, lastFetchTimestamp, recoverabilityStatus, localRecoveryStatus,
        memberSyncTimestamp, serverStatus, legacyKeys, recoverabilityStatusTimestamp,
        localRecoveryStatusTimestamp, domainCreatedTimestamp, lastModifiedTimestamp, unknownFields
    )

    // A mutable counterpart whose fields are public through @JvmField. Assigning a field directly
    // skips the checkElementsNotNull check in the fluent setters, but build() still rejects null
    // elements through the constructor's immutableCopyOf. build() may be called more than once,
    // and each call produces an independent message.
    class Builder : Message.Builder<DomainData, Builder>() {
        // The list reference is stored as given. build() copies it, so changing the list
        // afterwards does not affect messages already built.
        @JvmField
        var keys: List<org.cyrovio.gms.auth.folsom.Keys> = emptyList()

        @JvmField
        var domainMetadata: ByteString? = null

        @JvmField
        var lastFetchTimestamp: Long? = null

        @JvmField
        var recoverabilityStatus: Int? = null

        @JvmField
        var localRecoveryStatus: Int? = null

        @JvmField
        var memberSyncTimestamp: Long? = null

        @JvmField
        var serverStatus: Int? = null

        @JvmField
        var legacyKeys: List<org.cyrovio.gms.auth.folsom.Keys> = emptyList()

        @JvmField
        var recoverabilityStatusTimestamp: Long? = null

        @JvmField
        var localRecoveryStatusTimestamp: Long? = null

        @JvmField
        var domainCreatedTimestamp: Long? = null

        @JvmField
        var lastModifiedTimestamp: Long? = null

        // checkElementsNotNull makes a null element fail at the moment it is set rather than later
        // in build(). The list itself is kept by reference, not copied.
        fun keys(keys: List<org.cyrovio.gms.auth.folsom.Keys>): Builder {
            checkElementsNotNull(keys)
            this.keys = keys
            return this
        }

        // Passing null clears the field, so the next build() produces a message that omits tag 6
        // from its encoding. The scalar setters below behave the same way for their own tags.
        fun domainMetadata(domainMetadata: ByteString?): Builder {
            this.domainMetadata = domainMetadata
            return this
        }

        fun lastFetchTimestamp(lastFetchTimestamp: Long?): Builder {
            this.lastFetchTimestamp = lastFetchTimestamp
            return this
        }

        fun recoverabilityStatus(recoverabilityStatus: Int?): Builder {
            this.recoverabilityStatus = recoverabilityStatus
            return this
        }

        fun localRecoveryStatus(localRecoveryStatus: Int?): Builder {
            this.localRecoveryStatus = localRecoveryStatus
            return this
        }

        fun memberSyncTimestamp(memberSyncTimestamp: Long?): Builder {
            this.memberSyncTimestamp = memberSyncTimestamp
            return this
        }

        fun serverStatus(serverStatus: Int?): Builder {
            this.serverStatus = serverStatus
            return this
        }

        // Validated the same way as keys(), and stored by reference until build() copies it.
        fun legacyKeys(legacyKeys: List<org.cyrovio.gms.auth.folsom.Keys>): Builder {
            checkElementsNotNull(legacyKeys)
            this.legacyKeys = legacyKeys
            return this
        }

        fun recoverabilityStatusTimestamp(recoverabilityStatusTimestamp: Long?): Builder {
            this.recoverabilityStatusTimestamp = recoverabilityStatusTimestamp
            return this
        }

        fun localRecoveryStatusTimestamp(localRecoveryStatusTimestamp: Long?): Builder {
            this.localRecoveryStatusTimestamp = localRecoveryStatusTimestamp
            return this
        }

        fun domainCreatedTimestamp(domainCreatedTimestamp: Long?): Builder {
            this.domainCreatedTimestamp = domainCreatedTimestamp
            return this
        }

        fun lastModifiedTimestamp(lastModifiedTimestamp: Long?): Builder {
            this.lastModifiedTimestamp = lastModifiedTimestamp
            return this
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, for example by
        // newBuilder(). The constructor does the list copying and null checks.
        override fun build(): DomainData {
            return DomainData(
                keys = keys,
                domainMetadata = domainMetadata,
                lastFetchTimestamp = lastFetchTimestamp,
                recoverabilityStatus = recoverabilityStatus,
                localRecoveryStatus = localRecoveryStatus,
                memberSyncTimestamp = memberSyncTimestamp,
                serverStatus = serverStatus,
                legacyKeys = legacyKeys,
                recoverabilityStatusTimestamp = recoverabilityStatusTimestamp,
                localRecoveryStatusTimestamp = localRecoveryStatusTimestamp,
                domainCreatedTimestamp = domainCreatedTimestamp,
                lastModifiedTimestamp = lastModifiedTimestamp,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested as a field of another
         * message. The type URL identifies it when it is packed into an Any, and the last argument
         * names the schema file it belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DomainData> = object : ProtoAdapter<DomainData>(
            FieldEncoding.LENGTH_DELIMITED,
            DomainData::class,
            "type.googleapis.com/org.cyrovio.gms.auth.folsom.DomainData",
            Syntax.PROTO_2,
            null,
            "folsomkeystore.proto"
        ) {
            // This must equal exactly the number of bytes that encode writes, because a parent
            // writer uses it for the length prefix of a nested message. Null scalars and empty
            // lists add 0. For example, lastFetchTimestamp = 1 costs 2 bytes: a one-byte key (7
            // shl 3 = 56) plus a one-byte varint. Tags 20–23 give keys of 160 or more, which need
            // two varint bytes. Any negative INT32 or INT64 value is sign-extended to a 10-byte
            // varint.
            override fun encodedSize(value: DomainData): Int {
                var size = value.unknownFields.size
                // The repeated adapter adds, for every element, its own tag, a length prefix and
                // the element's encodedSize. Elements are never packed.
                size += org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodedSizeWithTag(4, value.keys)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.domainMetadata)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.lastFetchTimestamp)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.recoverabilityStatus)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.localRecoveryStatus)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.memberSyncTimestamp)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.serverStatus)
                size += org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodedSizeWithTag(14, value.legacyKeys)
                size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.recoverabilityStatusTimestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.localRecoveryStatusTimestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.domainCreatedTimestamp)
                size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.lastModifiedTimestamp)
                return size
            }

            // Fields are written in ascending tag order and unknown fields are appended last. Each
            // list element is written as a separate tag-4 or tag-14 record.
            override fun encode(writer: ProtoWriter, value: DomainData) {
                org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.keys)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.domainMetadata)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.lastFetchTimestamp)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.recoverabilityStatus)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.localRecoveryStatus)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.memberSyncTimestamp)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.serverStatus)
                org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.legacyKeys)
                ProtoAdapter.INT64.encodeWithTag(writer, 20, value.recoverabilityStatusTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 21, value.localRecoveryStatusTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 22, value.domainCreatedTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.lastModifiedTimestamp)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so these calls must mirror
            // the forward encode exactly: unknown fields first, then tags from 23 down to 4. That
            // ordering yields the same byte layout as the forward writer. Reordering one method
            // without the other would make the two encodings differ.
            override fun encode(writer: ReverseProtoWriter, value: DomainData) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.lastModifiedTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 22, value.domainCreatedTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 21, value.localRecoveryStatusTimestamp)
                ProtoAdapter.INT64.encodeWithTag(writer, 20, value.recoverabilityStatusTimestamp)
                org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.legacyKeys)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.serverStatus)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.memberSyncTimestamp)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.localRecoveryStatus)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.recoverabilityStatus)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.lastFetchTimestamp)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.domainMetadata)
                org.cyrovio.gms.auth.folsom.Keys.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.keys)
            }

            // Scalars start as null, so a tag that is missing from the input stays absent. If a
            // scalar tag appears more than once, the last value read wins. Repeated tags append in
            // the order they arrive.
            override fun decode(reader: ProtoReader): DomainData {
                val keys = mutableListOf<org.cyrovio.gms.auth.folsom.Keys>()
                val legacyKeys = mutableListOf<org.cyrovio.gms.auth.folsom.Keys>()
                var domainMetadata: ByteString? = null
                var lastFetchTimestamp: Long? = null
                var recoverabilityStatus: Int? = null
                var localRecoveryStatus: Int? = null
                var memberSyncTimestamp: Long? = null
                var serverStatus: Int? = null
                var recoverabilityStatusTimestamp: Long? = null
                var localRecoveryStatusTimestamp: Long? = null
                var domainCreatedTimestamp: Long? = null
                var lastModifiedTimestamp: Long? = null

                // The token must be handed to endMessageAndGetUnknownFields at the end, which
                // closes this message's bounds and returns the unknown bytes collected.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        // Each tag-4 record holds one nested Keys message. It is decoded and
                        // appended, so list order follows the order in the input.
                        4 -> keys.add(org.cyrovio.gms.auth.folsom.Keys.ADAPTER.decode(reader))
                        6 -> domainMetadata = ProtoAdapter.BYTES.decode(reader)
                        7 -> lastFetchTimestamp = ProtoAdapter.INT64.decode(reader)
                        8 -> recoverabilityStatus = ProtoAdapter.INT32.decode(reader)
                        10 -> localRecoveryStatus = ProtoAdapter.INT32.decode(reader)
                        11 -> memberSyncTimestamp = ProtoAdapter.INT64.decode(reader)
                        12 -> serverStatus = ProtoAdapter.INT32.decode(reader)
                        // Tag-14 records are gathered the same way as tag 4, but into the separate
                        // legacyKeys list.
                        14 -> legacyKeys.add(org.cyrovio.gms.auth.folsom.Keys.ADAPTER.decode(reader))
                        20 -> recoverabilityStatusTimestamp = ProtoAdapter.INT64.decode(reader)
                        21 -> localRecoveryStatusTimestamp = ProtoAdapter.INT64.decode(reader)
                        22 -> domainCreatedTimestamp = ProtoAdapter.INT64.decode(reader)
                        23 -> lastModifiedTimestamp = ProtoAdapter.INT64.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }

                // The mutable lists built above are passed to the constructor, which copies them
                // into unmodifiable lists.
                return DomainData(
                    keys = keys,
                    domainMetadata = domainMetadata,
                    lastFetchTimestamp = lastFetchTimestamp,
                    recoverabilityStatus = recoverabilityStatus,
                    localRecoveryStatus = localRecoveryStatus,
                    memberSyncTimestamp = memberSyncTimestamp,
                    serverStatus = serverStatus,
                    legacyKeys = legacyKeys,
                    recoverabilityStatusTimestamp = recoverabilityStatusTimestamp,
                    localRecoveryStatusTimestamp = localRecoveryStatusTimestamp,
                    domainCreatedTimestamp = domainCreatedTimestamp,
                    lastModifiedTimestamp = lastModifiedTimestamp,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each Keys element in both lists is redacted by the Keys adapter, and unknownFields
            // is dropped entirely. domainMetadata and the Int and Long fields are copied
            // unchanged, since none of them is marked for redaction here.
            override fun redact(value: DomainData): DomainData {
                return value.copy(
                    keys = value.keys.redactElements(org.cyrovio.gms.auth.folsom.Keys.ADAPTER),
                    legacyKeys = value.legacyKeys.redactElements(org.cyrovio.gms.auth.folsom.Keys.ADAPTER),
                    unknownFields = ByteString.EMPTY,
                )
            }
        }

        /**
         * A fixed version id for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Creates a Builder, applies the lambda to it, then builds. For example, build {
         * lastFetchTimestamp = 5L } yields a message with only tag 7 set. Because the function is
         * inline, the lambda is not allocated as an object.
         */
        inline fun build(body: Builder.() -> Unit): DomainData = Builder().apply(body).build()
    }
}

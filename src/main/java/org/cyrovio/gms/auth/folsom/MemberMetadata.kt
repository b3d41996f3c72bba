/*
 * Defines MemberMetadata, an immutable Wire protobuf message holding an optional verified flag and
 * at most one of six device submessages that share the oneof deviceMetadata. All construction
 * paths run through the primary constructor: direct calls, copy, Builder.build and ADAPTER.decode.
 * Its init block therefore enforces the oneof rule everywhere. The Builder keeps the rule while it
 * is being filled by having each device setter clear the other five fields. The companion ADAPTER
 * sizes, writes (forward or reverse), reads and redacts instances, and hashCode caches its result
 * in the field inherited from Message.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field is nullable and null means the field is absent, so nothing is written for it. The tag
 * numbers must stay in step with the adapter's encode and decode branches. unknownFields carries
 * the raw bytes of tags this class does not know, so they survive a decode/encode round trip.
 */
class MemberMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
    )
    val verified: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.auth.folsom.ChromeBrowserMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 1,
    )
    val chromeBrowser: ChromeBrowserMetadata? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.auth.folsom.IOSMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 2,
    )
    val ios: IOSMetadata? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.gms.auth.folsom.AndroidMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 3,
    )
    val android: AndroidMetadata? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.auth.folsom.LSKFMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 4,
    )
    val lskf: LSKFMetadata? = null,
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.gms.auth.folsom.ICloudKeychainMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 5,
    )
    val icloudKeychain: ICloudKeychainMetadata? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.gms.auth.folsom.GooglePasswordManagerMetadata#ADAPTER",
        oneofName = "deviceMetadata",
        schemaIndex = 6,
    )
    val googlePasswordManager: GooglePasswordManagerMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemberMetadata, MemberMetadata.Builder>(ADAPTER, unknownFields) {
    // countNonNull returns how many of its arguments are non-null. With ios and android both set
    // it returns 2, and require throws IllegalArgumentException with the message below; with none
    // set it returns 0 and passes.
    init {
        // The device metadata fields form a oneof
        require(countNonNull(chromeBrowser, ios, android, lskf, icloudKeychain, googlePasswordManager) <= 1) {
            "At most one of chromeBrowser, ios, android, lskf, icloudKeychain, googlePasswordManager may be non-null"
        }
    }

    // Assigns the builder's fields directly rather than through the device setters, which would
    // null each other out. This is sound because this instance already holds at most one device
    // field.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.verified = verified
        builder.chromeBrowser = chromeBrowser
        builder.ios = ios
        builder.android = android
        builder.lskf = lskf
        builder.icloudKeychain = icloudKeychain
        builder.googlePasswordManager = googlePasswordManager
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields take part in equality, so two messages with identical known fields but
    // different unrecognized bytes are not equal. Nested submessages are compared with their own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberMetadata) return false
        if (unknownFields != other.unknownFields) return false
        if (verified != other.verified) return false
        if (chromeBrowser != other.chromeBrowser) return false
        if (ios != other.ios) return false
        if (android != other.android) return false
        if (lskf != other.lskf) return false
        if (icloudKeychain != other.icloudKeychain) return false
        if (googlePasswordManager != other.googlePasswordManager) return false
        return true
    }

    // The inherited hashCode field acts as a cache where 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call. For example, with unknown-field hash h,
    // verified = true and everything else null, the result is (h*37 + 1231) and is then multiplied
    // by 37 once per remaining field. Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (verified?.hashCode() ?: 0)
            result = result * 37 + (chromeBrowser?.hashCode() ?: 0)
            result = result * 37 + (ios?.hashCode() ?: 0)
            result = result * 37 + (android?.hashCode() ?: 0)
            result = result * 37 + (lskf?.hashCode() ?: 0)
            result = result * 37 + (icloudKeychain?.hashCode() ?: 0)
            result = result * 37 + (googlePasswordManager?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null known fields and never prints unknownFields. A message with just
    // verified = true prints MemberMetadata{verified=true}, and an empty one prints
    // MemberMetadata{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (verified != null) result += """verified=$verified"""
        if (chromeBrowser != null) result += """chromeBrowser=$chromeBrowser"""
        if (ios != null) result += """ios=$ios"""
        if (android != null) result += """android=$android"""
        if (lskf != null) result += """lskf=$lskf"""
        if (icloudKeychain != null) result += """icloudKeychain=$icloudKeychain"""
        if (googlePasswordManager != null) result += """googlePasswordManager=$googlePasswordManager"""
        return result.joinToString(prefix = "MemberMetadata{", separator = ", ", postfix = "}")
    }

    // Builds through the primary constructor, so the oneof check applies here too. Calling
    // copy(ios = x) on an instance that already has android set throws unless android = null is
    // passed as well.
    fun copy(
        verified: Boolean? = this.verified,
        chromeBrowser: ChromeBrowserMetadata? = this.chromeBrowser,
        ios: IOSMetadata? = this.ios,
        android: AndroidMetadata? = this.android,
        lskf: LSKFMetadata? = this.lskf,
        icloudKeychain: ICloudKeychainMetadata? = this.icloudKeychain,
        googlePasswordManager: GooglePasswordManagerMetadata? = this.googlePasswordManager,
        unknownFields: ByteString = this.unknownFields
    ): MemberMetadata = MemberMetadata(verified, chromeBrowser, ios, android, lskf, icloudKeychain, googlePasswordManager, unknownFields)

    // The @JvmField vars are public, and assigning two device vars directly skips the clearing
    // done by the setter methods, in which case build() throws from the constructor's check.
    class Builder : Message.Builder<MemberMetadata, Builder>() {
        @JvmField
        var verified: Boolean? = null

        @JvmField
        var chromeBrowser: ChromeBrowserMetadata? = null

        @JvmField
        var ios: IOSMetadata? = null

        @JvmField
        var android: AndroidMetadata? = null

        @JvmField
        var lskf: LSKFMetadata? = null

        @JvmField
        var icloudKeychain: ICloudKeychainMetadata? = null

        @JvmField
        var googlePasswordManager: GooglePasswordManagerMetadata? = null

        fun verified(verified: Boolean?): Builder {
            this.verified = verified
            return this
        }

        // Each device setter stores its argument and nulls the other five device fields, so the
        // last setter called wins. Passing null clears all six. The four setters below follow the
        // same pattern for their own field.
        fun chromeBrowser(chromeBrowser: ChromeBrowserMetadata?): Builder {
            this.chromeBrowser = chromeBrowser
            this.ios = null
            this.android = null
            this.lskf = null
            this.icloudKeychain = null
            this.googlePasswordManager = null
            return this
        }

        fun ios(ios: IOSMetadata?): Builder {
            this.ios = ios
            this.chromeBrowser = null
            this.android = null
            this.lskf = null
            this.icloudKeychain = null
            this.googlePasswordManager = null
            return this
        }

        fun android(android: AndroidMetadata?): Builder {
            this.android = android
            this.chromeBrowser = null
            this.ios = null
            this.lskf = null
            this.icloudKeychain = null
            this.googlePasswordManager = null
            return this
        }

        fun lskf(lskf: LSKFMetadata?): Builder {
            this.lskf = lskf
            this.chromeBrowser = null
            this.ios = null
            this.android = null
            this.icloudKeychain = null
            this.googlePasswordManager = null
            return this
        }

        fun icloudKeychain(icloudKeychain: ICloudKeychainMetadata?): Builder {
            this.icloudKeychain = icloudKeychain
            this.chromeBrowser = null
            this.ios = null
            this.android = null
            this.lskf = null
            this.googlePasswordManager = null
            return this
        }

        fun googlePasswordManager(googlePasswordManager: GooglePasswordManagerMetadata?): Builder {
            this.googlePasswordManager = googlePasswordManager
            this.chromeBrowser = null
            this.ios = null
            this.android = null
            this.lskf = null
            this.icloudKeychain = null
            return this
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder. The constructor then rechecks the oneof rule.
        override fun build(): MemberMetadata = MemberMetadata(
            verified = verified,
            chromeBrowser = chromeBrowser,
            ios = ios,
            android = android,
            lskf = lskf,
            icloudKeychain = icloudKeychain,
            googlePasswordManager = googlePasswordManager,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the wire encoding used when this message is embedded in another. The
         * type URL, PROTO_2 syntax and source file name identify the schema, and the null argument
         * leaves the identity value unset.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MemberMetadata> = object : ProtoAdapter<MemberMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            MemberMetadata::class, 
            "type.googleapis.com/google.internal.identity.securitydomain.v1.MemberMetadata", 
            Syntax.PROTO_2, 
            null, 
            "securitydomainmembers.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so only present fields count, plus
            // the raw unknown bytes. With only verified = true, the result is one tag byte (1 << 3
            // | 0 = 8) plus one value byte, which totals 2. This sum must match what encode
            // writes.
            override fun encodedSize(value: MemberMetadata): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.verified)
                size += ChromeBrowserMetadata.ADAPTER.encodedSizeWithTag(2, value.chromeBrowser)
                size += IOSMetadata.ADAPTER.encodedSizeWithTag(3, value.ios)
                size += AndroidMetadata.ADAPTER.encodedSizeWithTag(4, value.android)
                size += LSKFMetadata.ADAPTER.encodedSizeWithTag(5, value.lskf)
                size += ICloudKeychainMetadata.ADAPTER.encodedSizeWithTag(6, value.icloudKeychain)
                size += GooglePasswordManagerMetadata.ADAPTER.encodedSizeWithTag(7, value.googlePasswordManager)
                return size
            }

            // Writes present fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: MemberMetadata) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.verified)
                ChromeBrowserMetadata.ADAPTER.encodeWithTag(writer, 2, value.chromeBrowser)
                IOSMetadata.ADAPTER.encodeWithTag(writer, 3, value.ios)
                AndroidMetadata.ADAPTER.encodeWithTag(writer, 4, value.android)
                LSKFMetadata.ADAPTER.encodeWithTag(writer, 5, value.lskf)
                ICloudKeychainMetadata.ADAPTER.encodeWithTag(writer, 6, value.icloudKeychain)
                GooglePasswordManagerMetadata.ADAPTER.encodeWithTag(writer, 7, value.googlePasswordManager)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Issuing the calls in the
            // opposite order, unknown bytes first and tag 1 last, yields the same byte layout as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MemberMetadata) {
                writer.writeBytes(value.unknownFields)
                GooglePasswordManagerMetadata.ADAPTER.encodeWithTag(writer, 7, value.googlePasswordManager)
                ICloudKeychainMetadata.ADAPTER.encodeWithTag(writer, 6, value.icloudKeychain)
                LSKFMetadata.ADAPTER.encodeWithTag(writer, 5, value.lskf)
                AndroidMetadata.ADAPTER.encodeWithTag(writer, 4, value.android)
                IOSMetadata.ADAPTER.encodeWithTag(writer, 3, value.ios)
                ChromeBrowserMetadata.ADAPTER.encodeWithTag(writer, 2, value.chromeBrowser)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.verified)
            }

            // Each field is gathered into a local and the message is built only after the whole
            // input has been read. forEachTag loops until the end of this message and returns the
            // bytes that readUnknownField captured for unrecognized tags. If a tag repeats, its
            // later value replaces the earlier one. If two different device tags appear, both
            // locals are set and the constructor throws IllegalArgumentException.
            override fun decode(reader: ProtoReader): MemberMetadata {
                var verified: Boolean? = null
                var chromeBrowser: ChromeBrowserMetadata? = null
                var ios: IOSMetadata? = null
                var android: AndroidMetadata? = null
                var lskf: LSKFMetadata? = null
                var icloudKeychain: ICloudKeychainMetadata? = null
                var googlePasswordManager: GooglePasswordManagerMetadata? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> verified = ProtoAdapter.BOOL.decode(reader)
                        2 -> chromeBrowser = ChromeBrowserMetadata.ADAPTER.decode(reader)
                        3 -> ios = IOSMetadata.ADAPTER.decode(reader)
                        4 -> android = AndroidMetadata.ADAPTER.decode(reader)
                        5 -> lskf = LSKFMetadata.ADAPTER.decode(reader)
                        6 -> icloudKeychain = ICloudKeychainMetadata.ADAPTER.decode(reader)
                        7 -> googlePasswordManager = GooglePasswordManagerMetadata.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemberMetadata(
                    verified = verified,
                    chromeBrowser = chromeBrowser,
                    ios = ios,
                    android = android,
                    lskf = lskf,
                    icloudKeychain = icloudKeychain,
                    googlePasswordManager = googlePasswordManager,
                    unknownFields = unknownFields
                )
            }

            // verified is kept as is. Each present device submessage is passed to its own
            // adapter's redact, and the unknown bytes are dropped. Because it goes through copy,
            // the result still satisfies the oneof rule.
            override fun redact(value: MemberMetadata): MemberMetadata = value.copy(
                chromeBrowser = value.chromeBrowser?.let(ChromeBrowserMetadata.ADAPTER::redact),
                ios = value.ios?.let(IOSMetadata.ADAPTER::redact),
                android = value.android?.let(AndroidMetadata.ADAPTER::redact),
                lskf = value.lskf?.let(LSKFMetadata.ADAPTER::redact),
                icloudKeychain = value.icloudKeychain?.let(ICloudKeychainMetadata.ADAPTER::redact),
                googlePasswordManager = value.googlePasswordManager?.let(GooglePasswordManagerMetadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Applies the lambda to a fresh Builder before building, as in MemberMetadata.build {
         * verified = true; ios(x) }. The oneof rule is checked once, at the final build() call.
         */
        fun build(body: Builder.() -> Unit): MemberMetadata {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

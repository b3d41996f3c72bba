/*
 * Models a proto2 message of three optional strings, packageName under tag 1, appCertSha1Hex under
 * tag 2 and extra under tag 3, alongside retained unrecognized bytes. ADAPTER converts between
 * wire bytes and instances, and AccountStateRequest calls it to size, write, read and redact its
 * header field. Every field is nullable, and a null field is left out of the encoding entirely
 * rather than written as an empty string. Builder mirrors the three fields for stepwise
 * construction, newBuilder copies an instance into a fresh Builder, and copy makes a changed
 * instance directly.
 */
package org.cyrovio.gms.auth.capabilities.proto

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

class AccountStateRequestHeader(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, tag = 1)
    @JvmField
    val packageName: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
    @JvmField
    val appCertSha1Hex: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, tag = 3)
    @JvmField
    val extra: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountStateRequestHeader, AccountStateRequestHeader.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three strings and the unknown bytes, so that newBuilder().build() yields a
     * message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.packageName = packageName
        builder.appCertSha1Hex = appCertSha1Hex
        builder.extra = extra
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader) return false
        // Retained unknown bytes take part in equality alongside the three strings.
        if (unknownFields != other.unknownFields) return false
        if (packageName != other.packageName) return false
        if (appCertSha1Hex != other.appCertSha1Hex) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cached value from Message when it is nonzero. Otherwise it folds each field
        // into the result with a factor of 37 and uses 0 for a null field. Example: all three
        // fields null and unknownFields hashing to u give u*37*37*37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (packageName?.hashCode() ?: 0)
            result = result * 37 + (appCertSha1Hex?.hashCode() ?: 0)
            result = result * 37 + (extra?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        // Null fields are left out of the string, and each present value goes through sanitize
        // before joining. Example: only packageName "a" set gives
        // AccountStateRequestHeader{packageName=a}.
        if (packageName != null) arrayList += """packageName=${sanitize(packageName)}"""
        if (appCertSha1Hex != null) arrayList += """appCertSha1Hex=${sanitize(appCertSha1Hex)}"""
        if (extra != null) arrayList += """extra=${sanitize(extra)}"""
        return arrayList.joinToString(", ", "AccountStateRequestHeader{", "}")
    }

    fun copy(
        packageName: String? = this.packageName,
        appCertSha1Hex: String? = this.appCertSha1Hex,
        extra: String? = this.extra,
        unknownFields: ByteString = this.unknownFields
    ): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader = org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader(
        packageName,
        appCertSha1Hex,
        extra,
        unknownFields
    )

    class Builder : Message.Builder<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader, Builder>() {
        @JvmField
        var packageName: String? = null

        @JvmField
        var appCertSha1Hex: String? = null

        @JvmField
        var extra: String? = null

        fun packageName(packageName: String?): Builder = apply {
            this.packageName = packageName
        }

        fun appCertSha1Hex(appCertSha1Hex: String?): Builder = apply {
            this.appCertSha1Hex = appCertSha1Hex
        }

        fun extra(extra: String?): Builder = apply {
            this.extra = extra
        }

        // buildUnknownFields returns whatever unknown bytes were added to this builder, for
        // example through newBuilder.
        override fun build(): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader = org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader(
            packageName = packageName,
            appCertSha1Hex = appCertSha1Hex,
            extra = extra,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader> = object :
            ProtoAdapter<org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader>(FieldEncoding.LENGTH_DELIMITED,
                org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader::class, "type.googleapis.com/AccountStateRequestHeader", Syntax.PROTO_2, null, "account_state.proto") {
            // Each present string costs one key byte, a varint length and its UTF-8 bytes.
            // Example: packageName "abc" alone adds 1 + 1 + 3 = 5 bytes, and null fields add 0.
            override fun encodedSize(value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.appCertSha1Hex)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.extra)
                return size
            }

            override fun encode(writer: ProtoWriter, value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appCertSha1Hex)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra)
                writer.writeBytes(value.unknownFields)
            }

            // The writer fills from the end, so fields go in reverse tag order with the unknown
            // bytes first, which yields tags 1, 2, 3 and then the unknown bytes in the output.
            override fun encode(writer: ReverseProtoWriter, value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appCertSha1Hex)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader {
                var packageName: String? = null
                var appCertSha1Hex: String? = null
                var extra: String? = null
                // Tags other than 1 to 3 are kept as unknown bytes rather than failing the decode.
                // A repeated tag overwrites the earlier value, so the last one read wins.
                val unknownFields = reader.forEachTag { when (it) {
                    1 -> packageName = ProtoAdapter.STRING.decode(reader)
                    2 -> appCertSha1Hex = ProtoAdapter.STRING.decode(reader)
                    3 -> extra = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(it)
                } }
                return org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader(
                    packageName = packageName,
                    appCertSha1Hex = appCertSha1Hex,
                    extra = extra,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. All three strings are kept as they are, so a
            // redacted header still carries packageName, appCertSha1Hex and extra.
            override fun redact(value: org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader): org.cyrovio.gms.auth.capabilities.proto.AccountStateRequestHeader = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write AccountStateRequestHeader.build { packageName = p } and receive a
         * built instance in a single expression.
         */
        inline fun build(body: AccountStateRequestHeader.Builder.() -> Unit): AccountStateRequestHeader = AccountStateRequestHeader.Builder().apply(body).build()
    }
}

/*
 * Models a proto2 key-pair record and its nested signature entries as immutable Wire messages,
 * with adapters that convert them to and from protobuf bytes. Values enter through the
 * constructor, a Builder, copy, or ADAPTER.decode, and leave through ADAPTER, which sizes and
 * writes each field by tag and then appends unknown fields so unrecognized data survives a round
 * trip. KeyPair's adapter delegates each repeated tag 3 item to SignaturesEntry.ADAPTER. Both
 * hashCode overrides cache their result in the base Message's hashCode slot, and redaction clears
 * unknown fields at both levels.
 */
package org.cyrovio.gms.auth.folsom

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar field is nullable, and null means the tag is absent on the wire, so it is skipped by
 * encodedSize, encode and toString.
 */
class KeyPair(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0
    )
    @JvmField
    val publicKey: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    @JvmField
    val privateKey: ByteString? = null,
    signatures: List<SignaturesEntry> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3
    )
    @JvmField
    val version: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    @JvmField
    val keyPairType: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 5
    )
    @JvmField
    val encryptedPrivateKey: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyPair, KeyPair.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter is wrapped by immutableCopyOf, so later changes to the caller's
     * list, including the one from decode, do not reach the message.
     */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.auth.folsom.KeyPair\$SignaturesEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    @JvmField
    val signatures: List<SignaturesEntry> = immutableCopyOf("signatures", signatures)

    /**
     * The builder receives the already immutable signatures list; Builder.signatures replaces the
     * list rather than mutating it, so the message is unaffected.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.publicKey = publicKey
        builder.privateKey = privateKey
        builder.signatures = signatures
        builder.version = version
        builder.keyPairType = keyPairType
        builder.encryptedPrivateKey = encryptedPrivateKey
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with identical known fields but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyPair) return false
        return unknownFields == other.unknownFields && publicKey == other.publicKey &&
            privateKey == other.privateKey && signatures == other.signatures &&
            version == other.version && keyPairType == other.keyPairType &&
            encryptedPrivateKey == other.encryptedPrivateKey
    }

    /**
     * Fields are folded with multiplier 37 and nulls count as 0, so a null version and a version
     * of 0 contribute the same amount.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a hash that happens to compute to 0 is recomputed on
        // every call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (publicKey?.hashCode() ?: 0)
        result = result * 37 + (privateKey?.hashCode() ?: 0)
        result = result * 37 + signatures.hashCode()
        result = result * 37 + (version ?: 0)
        result = result * 37 + (keyPairType ?: 0)
        result = result * 37 + (encryptedPrivateKey?.hashCode() ?: 0)
        super.hashCode = result
        return result
    }

    /**
     * Null fields and an empty signatures list are left out, so a message with nothing set prints
     * as KeyPair{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (publicKey != null) result += """publicKey=$publicKey"""
        if (privateKey != null) result += """privateKey=$privateKey"""
        if (signatures.isNotEmpty()) result += """signatures=$signatures"""
        if (version != null) result += """version=$version"""
        if (keyPairType != null) result += """keyPairType=$keyPairType"""
        if (encryptedPrivateKey != null) result += """encryptedPrivateKey=$encryptedPrivateKey"""
        return result.joinToString(prefix = "KeyPair{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, and the constructor wraps signatures with
     * immutableCopyOf again.
     */
    fun copy(
        publicKey: ByteString? = this.publicKey,
        privateKey: ByteString? = this.privateKey,
        signatures: List<SignaturesEntry> = this.signatures,
        version: Int? = this.version,
        keyPairType: Int? = this.keyPairType,
        encryptedPrivateKey: ByteString? = this.encryptedPrivateKey,
        unknownFields: ByteString = this.unknownFields
    ): KeyPair =
        KeyPair(
            publicKey, privateKey, signatures, version, keyPairType, encryptedPrivateKey,
            unknownFields
        )

    /**
     * All builder fields start null or empty, matching the constructor defaults, so build() on a
     * fresh builder gives a message with no fields set.
     */
    class Builder : Message.Builder<KeyPair, Builder>() {
        @JvmField
        var publicKey: ByteString? = null

        @JvmField
        var privateKey: ByteString? = null

        @JvmField
        var signatures: List<SignaturesEntry> = emptyList()

        @JvmField
        var version: Int? = null

        @JvmField
        var keyPairType: Int? = null

        @JvmField
        var encryptedPrivateKey: ByteString? = null

        fun publicKey(publicKey: ByteString?): Builder {
            this.publicKey = publicKey
            return this
        }

        fun privateKey(privateKey: ByteString?): Builder {
            this.privateKey = privateKey
            return this
        }

        // checkElementsNotNull rejects a list that contains null entries. Assigning the public
        // field directly skips that check.
        fun signatures(signatures: List<SignaturesEntry>): Builder {
            checkElementsNotNull(signatures)
            this.signatures = signatures
            return this
        }

        fun version(version: Int?): Builder {
            this.version = version
            return this
        }

        fun keyPairType(keyPairType: Int?): Builder {
            this.keyPairType = keyPairType
            return this
        }

        fun encryptedPrivateKey(encryptedPrivateKey: ByteString?): Builder {
            this.encryptedPrivateKey = encryptedPrivateKey
            return this
        }

        // buildUnknownFields collects whatever was added through addUnknownFields, which
        // newBuilder uses to carry unknown fields forward.
        override fun build(): KeyPair =
            KeyPair(
                publicKey, privateKey, signatures, version, keyPairType, encryptedPrivateKey,
                buildUnknownFields()
            )
    }

    /**
     * One key-to-bytes pair stored under KeyPair tag 3. The property is value_, but declaredName
     * keeps the schema name value.
     */
    class SignaturesEntry(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0
        )
        @JvmField
        val key: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            declaredName = "value",
            schemaIndex = 1
        )
        @JvmField
        val value_: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SignaturesEntry, SignaturesEntry.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.key = key
            builder.value_ = value_
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SignaturesEntry) return false
            return unknownFields == other.unknownFields && key == other.key &&
                value_ == other.value_
        }

        /**
         * This uses the same zero-means-uncached scheme as KeyPair.hashCode, folding key and
         * value_ with multiplier 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            super.hashCode = result
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The key is passed through sanitize so that characters in it can't be confused with
            // the separators and braces of this output.
            if (key != null) result += """key=${sanitize(key)}"""
            if (value_ != null) result += """value_=$value_"""
            return result.joinToString(prefix = "SignaturesEntry{", separator = ", ", postfix = "}")
        }

        fun copy(
            key: String? = this.key,
            value_: ByteString? = this.value_,
            unknownFields: ByteString = this.unknownFields
        ): SignaturesEntry = SignaturesEntry(key, value_, unknownFields)

        class Builder : Message.Builder<SignaturesEntry, Builder>() {
            @JvmField
            var key: String? = null

            @JvmField
            var value_: ByteString? = null

            fun key(key: String?): Builder {
                this.key = key
                return this
            }

            fun value_(value_: ByteString?): Builder {
                this.value_ = value_
                return this
            }

            override fun build(): SignaturesEntry = SignaturesEntry(key, value_, buildUnknownFields())
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SignaturesEntry> = object : ProtoAdapter<SignaturesEntry>(
                FieldEncoding.LENGTH_DELIMITED,
                SignaturesEntry::class,
                "type.googleapis.com/org.cyrovio.gms.auth.folsom.KeyPair.SignaturesEntry",
                PROTO_2,
                null,
                "folsomkeystore.proto"
            ) {
                // A null key or value_ adds 0. For example, a 3-character ASCII key costs 1 tag
                // byte, 1 length byte and 3 bytes, which is 5.
                override fun encodedSize(value: SignaturesEntry): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.value_)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SignaturesEntry) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the end backward, so fields are written in
                // reverse order. The final bytes then match the forward encode: tag 1, tag 2, then
                // unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: SignaturesEntry) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                }

                override fun decode(reader: ProtoReader): SignaturesEntry {
                    var key: String? = null
                    var value_: ByteString? = null
                    // forEachTag returns the raw bytes captured by readUnknownField for tags other
                    // than 1 and 2. If a known tag repeats, the last occurrence wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> key = ProtoAdapter.STRING.decode(reader)
                            2 -> value_ = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SignaturesEntry(
                        key = key,
                        value_ = value_,
                        unknownFields = unknownFields
                    )
                }

                // Neither field is marked redacted, so only the unknown fields are removed and key
                // and value_ stay as they are.
                override fun redact(value: SignaturesEntry): SignaturesEntry =
                    value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L

            /**
             * This is a builder block, for example SignaturesEntry.build { key = "k"; value_ =
             * bytes }, that configures a fresh Builder and calls build().
             */
            inline fun build(body: Builder.() -> Unit): SignaturesEntry =
                Builder().apply(body).build()
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeyPair> = object : ProtoAdapter<KeyPair>(
            FieldEncoding.LENGTH_DELIMITED,
            KeyPair::class,
            "type.googleapis.com/org.cyrovio.gms.auth.folsom.KeyPair",
            PROTO_2,
            null,
            "folsomkeystore.proto"
        ) {
            // This must agree byte for byte with encode. For example, a 32-byte publicKey costs 1
            // tag byte, 1 length byte and 32 bytes, which is 34. A version of 1 costs 2. A
            // negative INT32 is written as a 10-byte varint, so it costs 11.
            override fun encodedSize(value: KeyPair): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.publicKey)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.privateKey)
                // asRepeated sizes each entry as its own tag 3 record with its own length prefix.
                // An empty list adds 0.
                size += SignaturesEntry.ADAPTER.asRepeated().encodedSizeWithTag(3, value.signatures)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.keyPairType)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.encryptedPrivateKey)
                return size
            }

            // Fields are written in ascending tag order, with unknown fields appended last.
            override fun encode(writer: ProtoWriter, value: KeyPair) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.publicKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.privateKey)
                SignaturesEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.signatures)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.keyPairType)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.encryptedPrivateKey)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode, so both writers produce the same
            // byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: KeyPair) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.encryptedPrivateKey)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.keyPairType)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version)
                SignaturesEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.signatures)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.privateKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.publicKey)
            }

            // Every field starts absent. A tag missing from the input stays null, or for
            // signatures an empty list.
            override fun decode(reader: ProtoReader): KeyPair {
                var publicKey: ByteString? = null
                var privateKey: ByteString? = null
                // This list is mutable because tag 3 can appear any number of times, and the
                // constructor wraps it with immutableCopyOf.
                val signatures = mutableListOf<SignaturesEntry>()
                var version: Int? = null
                var keyPairType: Int? = null
                var encryptedPrivateKey: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> publicKey = ProtoAdapter.BYTES.decode(reader)
                        2 -> privateKey = ProtoAdapter.BYTES.decode(reader)
                        // Each occurrence of tag 3 adds one entry in input order. Scalar tags
                        // instead overwrite, so a repeated tag 1 keeps its last value.
                        3 -> signatures.add(SignaturesEntry.ADAPTER.decode(reader))
                        4 -> version = ProtoAdapter.INT32.decode(reader)
                        5 -> keyPairType = ProtoAdapter.INT32.decode(reader)
                        6 -> encryptedPrivateKey = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments map each decoded local to its parameter, and unknownFields keeps
                // the unrecognized tags so that encoding writes them back out.
                return KeyPair(
                    publicKey = publicKey,
                    privateKey = privateKey,
                    signatures = signatures,
                    version = version,
                    keyPairType = keyPairType,
                    encryptedPrivateKey = encryptedPrivateKey,
                    unknownFields = unknownFields
                )
            }

            // Each signature entry goes through SignaturesEntry.ADAPTER.redact, which removes only
            // its unknown fields. The other fields of KeyPair are copied over unchanged.
            override fun redact(value: KeyPair): KeyPair =
                value.copy(
                    signatures = value.signatures.redactElements(SignaturesEntry.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * This is a builder block, for example KeyPair.build { publicKey = bytes; version = 1 },
         * that runs against a fresh Builder and then calls build().
         */
        inline fun build(body: Builder.() -> Unit): KeyPair = Builder().apply(body).build()
    }
}

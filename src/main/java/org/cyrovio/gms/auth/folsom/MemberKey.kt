/*
 * Holds a proto2 message with an optional integer key type and two optional byte strings (a public
 * key and a wrapped key), plus the Wire adapter that converts it to and from bytes. Instances come
 * from the constructor, from the Builder (directly or through the companion build helper), or from
 * ADAPTER.decode. They are turned back into bytes by either ADAPTER.encode overload. Tags the
 * adapter does not recognise are kept as raw unknownFields. Those bytes are written back out after
 * the known fields, and they also take part in equality and hashing.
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
import okio.ByteString

/**
 * Every field is nullable and null means the field is absent. The Wire adapters write nothing for
 * a null value and count zero bytes for it.
 */
class MemberKey(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val keyType: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1,
    )
    @JvmField
    val publicKey: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2,
    )
    @JvmField
    val wrappedKey: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemberKey, MemberKey.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.keyType = keyType
        builder.publicKey = publicKey
        builder.wrappedKey = wrappedKey
        // Carrying the unknown bytes over lets newBuilder().build() return a message equal to this
        // one.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberKey) return false
        // Two keys with the same three fields but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (keyType != other.keyType) return false
        if (publicKey != other.publicKey) return false
        if (wrappedKey != other.wrappedKey) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 stands for not yet computed. A
        // message whose real hash is 0 is therefore rehashed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (keyType?.hashCode() ?: 0)
        result = result * 37 + (publicKey?.hashCode() ?: 0)
        result = result * 37 + (wrappedKey?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty MemberKey() prints as MemberKey{}.
        if (keyType != null) result += """keyType=$keyType"""
        if (publicKey != null) result += """publicKey=$publicKey"""
        if (wrappedKey != null) result += """wrappedKey=$wrappedKey"""
        return result.joinToString(prefix = """MemberKey{""", separator = """, """, postfix = """}""")
    }

    fun copy(
        keyType: Int? = this.keyType,
        publicKey: ByteString? = this.publicKey,
        wrappedKey: ByteString? = this.wrappedKey,
        unknownFields: ByteString = this.unknownFields,
    ): MemberKey = MemberKey(keyType, publicKey, wrappedKey, unknownFields)

    class Builder : Message.Builder<MemberKey, Builder>() {
        @JvmField
        var keyType: Int? = null

        @JvmField
        var publicKey: ByteString? = null

        @JvmField
        var wrappedKey: ByteString? = null

        fun keyType(keyType: Int?) = apply { this.keyType = keyType }

        fun publicKey(publicKey: ByteString?) = apply { this.publicKey = publicKey }

        fun wrappedKey(wrappedKey: ByteString?) = apply { this.wrappedKey = wrappedKey }

        // The unknown field bytes are those added through addUnknownFields, for example by
        // newBuilder.
        override fun build(): MemberKey = MemberKey(keyType, publicKey, wrappedKey, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MemberKey> = object : ProtoAdapter<MemberKey>(
            FieldEncoding.LENGTH_DELIMITED,
            MemberKey::class,
            "type.googleapis.com/google.internal.identity.securitydomain.v1.MemberKey",
            Syntax.PROTO_2,
            null,
            "securitydomainmembers.proto"
        ) {
            // This must equal the byte count that encode produces. Each null field adds 0, so
            // MemberKey() has size 0.
            override fun encodedSize(value: MemberKey): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.keyType)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.publicKey)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.wrappedKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MemberKey) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.keyType)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.wrappedKey)
                // Unknown fields go last, after tags 1 to 3.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order. The output is the same as the forward encode: tag 1, tag 2, tag 3, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: MemberKey) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.wrappedKey)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.keyType)
            }

            override fun decode(reader: ProtoReader): MemberKey {
                var keyType: Int? = null
                var publicKey: ByteString? = null
                var wrappedKey: ByteString? = null
                // forEachTag returns the bytes that readUnknownField collected for unrecognised
                // tags. If a tag appears twice, the later assignment replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> keyType = ProtoAdapter.INT32.decode(reader)
                        2 -> publicKey = ProtoAdapter.BYTES.decode(reader)
                        3 -> wrappedKey = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemberKey(
                    keyType = keyType,
                    publicKey = publicKey,
                    wrappedKey = wrappedKey,
                    unknownFields = unknownFields
                )
            }

            // No field is treated as sensitive here, so the key type and both keys survive
            // redaction and only the unknown bytes are dropped.
            override fun redact(value: MemberKey): MemberKey = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the lambda on a fresh Builder and then builds. For example, build { keyType = 1 }
         * gives a key with publicKey and wrappedKey both null.
         */
        fun build(body: Builder.() -> Unit): MemberKey {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

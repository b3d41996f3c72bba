/*
 * Holds a proto2 message with an optional int32 epoch (tag 1) and an optional bytes wrappedKey
 * (tag 2), together with the bytes of any tags it doesn't recognise, and converts it to and from
 * wire format through ADAPTER. The fields are read-only, so Builder, copy() and newBuilder()
 * create new instances. Encoding writes epoch, then wrappedKey, then the retained unknown bytes.
 * Decoding accepts tags in any order, so unrecognised fields survive a decode and re-encode.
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

class TrustedVaultKey(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val epoch: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1,
    )
    @JvmField
    val wrappedKey: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrustedVaultKey, TrustedVaultKey.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown bytes along so the rebuilt message compares equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.epoch = epoch
        builder.wrappedKey = wrappedKey
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrustedVaultKey) return false
        // Unknown bytes are part of equality, and ByteString compares wrappedKey by content, not
        // identity.
        if (unknownFields != other.unknownFields) return false
        if (epoch != other.epoch) return false
        if (wrappedKey != other.wrappedKey) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not computed yet, so a message that hashes to exactly 0 is hashed again
        // on each call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (epoch?.hashCode() ?: 0)
        result = result * 37 + (wrappedKey?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (epoch != null) result += """epoch=$epoch"""
        // wrappedKey is printed with ByteString's toString, and null fields are left out, so an
        // empty message prints TrustedVaultKey{}.
        if (wrappedKey != null) result += """wrappedKey=$wrappedKey"""
        return result.joinToString(prefix = "TrustedVaultKey{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, unknown bytes included.
     */
    fun copy(
        epoch: Int? = this.epoch,
        wrappedKey: ByteString? = this.wrappedKey,
        unknownFields: ByteString = this.unknownFields,
    ): TrustedVaultKey = TrustedVaultKey(epoch, wrappedKey, unknownFields)

    class Builder : Message.Builder<TrustedVaultKey, Builder>() {
        @JvmField
        var epoch: Int? = null

        @JvmField
        var wrappedKey: ByteString? = null

        fun epoch(epoch: Int?): Builder {
            this.epoch = epoch
            return this
        }

        fun wrappedKey(wrappedKey: ByteString?): Builder {
            this.wrappedKey = wrappedKey
            return this
        }

        override fun build(): TrustedVaultKey = TrustedVaultKey(
            epoch = epoch,
            wrappedKey = wrappedKey,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TrustedVaultKey> = object : ProtoAdapter<TrustedVaultKey>(
            FieldEncoding.LENGTH_DELIMITED, 
            TrustedVaultKey::class, 
            "type.googleapis.com/google.internal.identity.securitydomain.v1.TrustedVaultKey",
            Syntax.PROTO_2, 
            null, 
            "securitydomainmembers.proto"
        ) {
            // Must match what encode writes, because it becomes the length prefix when this
            // message is nested. INT32 writes negative values as ten-byte varints, so epoch 5
            // costs 2 bytes with its tag while epoch -1 costs 11. A 32-byte wrappedKey adds 1 tag
            // + 1 length + 32 = 34.
            override fun encodedSize(value: TrustedVaultKey): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.epoch)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.wrappedKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TrustedVaultKey) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.epoch)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.wrappedKey)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output back to front, so the unknown bytes go first
            // and epoch last to match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: TrustedVaultKey) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.wrappedKey)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.epoch)
            }

            override fun decode(reader: ProtoReader): TrustedVaultKey {
                var epoch: Int? = null
                var wrappedKey: ByteString? = null
                // forEachTag loops until the message ends and returns every byte passed to
                // readUnknownField; a tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> epoch = ProtoAdapter.INT32.decode(reader)
                        2 -> wrappedKey = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TrustedVaultKey(
                    epoch = epoch,
                    wrappedKey = wrappedKey,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; epoch and wrappedKey pass through unchanged.
            override fun redact(value: TrustedVaultKey): TrustedVaultKey = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies block to a new Builder and then builds it, e.g. build { epoch = 1 }.
         */
        inline fun build(block: Builder.() -> Unit): TrustedVaultKey = Builder().apply(block).build()
    }
}

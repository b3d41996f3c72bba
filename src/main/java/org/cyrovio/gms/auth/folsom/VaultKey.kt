/*
 * Holds a proto2 message with one optional bytes field, keyData at tag 1, plus the bytes of any
 * tags it doesn't recognise, and converts it to and from wire format through ADAPTER. The fields
 * are read-only, so Builder, copy() and newBuilder() give new instances. Encoding writes keyData
 * and then the retained unknown bytes. Decoding puts every other tag into unknownFields, so those
 * tags survive a round trip.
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
 * keyData stays null when tag 1 is absent; an empty ByteString is a set value and is encoded with
 * its tag and a zero length.
 */
class VaultKey(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 0,
    )
    @JvmField
    val keyData: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VaultKey, VaultKey.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.keyData = keyData
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VaultKey) return false
        // Messages that differ only in unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (keyData != other.keyData) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 doubles as not yet computed, so a hash of exactly 0 is recomputed on each call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (keyData?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // keyData prints through ByteString's toString; with keyData null the text is VaultKey{}.
        if (keyData != null) result += """keyData=$keyData"""
        return result.joinToString(prefix = "VaultKey{", separator = ", ", postfix = "}")
    }

    fun copy(keyData: ByteString? = this.keyData,
            unknownFields: ByteString = this.unknownFields): VaultKey = VaultKey(keyData,
            unknownFields)

    class Builder : Message.Builder<VaultKey, Builder>() {
        @JvmField
        var keyData: ByteString? = null

        fun keyData(keyData: ByteString?): Builder {
            this.keyData = keyData
            return this
        }

        override fun build(): VaultKey = VaultKey(
            keyData = keyData,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VaultKey> = object : ProtoAdapter<VaultKey>(
            FieldEncoding.LENGTH_DELIMITED, 
            VaultKey::class, 
            "type.googleapis.com/google.internal.identity.securitydomain.v1.VaultKey",
            Syntax.PROTO_2, 
            null, 
            "securitydomainmembers.proto"
        ) {
            // Must match encode's output because it is used as the length prefix when nested. A
            // 200-byte keyData needs 1 tag byte, 2 length bytes since 200 is over 127, and 200
            // data bytes, 203 in all.
            override fun encodedSize(value: VaultKey): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.keyData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VaultKey) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.keyData)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes are written before
            // keyData to land after it.
            override fun encode(writer: ReverseProtoWriter, value: VaultKey) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.keyData)
            }

            override fun decode(reader: ProtoReader): VaultKey {
                var keyData: ByteString? = null
                // Returns the bytes of all tags read through readUnknownField; if tag 1 repeats,
                // the last keyData wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> keyData = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VaultKey(
                    keyData = keyData,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and keeps keyData as it is.
            override fun redact(value: VaultKey): VaultKey = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(block: Builder.() -> Unit): VaultKey = Builder().apply(block).build()
    }
}

/*
 * Models a protobuf message that carries one optional 32-bit account index together with any
 * unrecognized bytes. Builder and copy produce new immutable instances. ADAPTER encodes the index
 * under tag 1 as an int32 varint and decodes it back, keeping unknown fields so they are written
 * out again unchanged. Redaction keeps the index and discards only the unknown bytes.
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
import okio.ByteString

class SignatureInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
    @JvmField
    val accountIndex: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SignatureInfo, SignatureInfo.Builder>(
    ADAPTER,
    unknownFields
) {

    /**
     * Copies the index and the unknown bytes, so rebuilding an untouched builder gives an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.accountIndex = accountIndex
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignatureInfo) return false
        // Unknown bytes take part in equality along with the index.
        if (unknownFields != other.unknownFields) return false
        if (accountIndex != other.accountIndex) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, where zero means not yet computed, so a hash
        // that really is zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null index adds 0, so null and an index of 0 hash alike, while equals still tells
            // them apart.
            result = result * 37 + (accountIndex ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result: MutableList<Any?> = ArrayList()
        // A null index is omitted, so an empty message prints as SignatureInfo{}.
        if (accountIndex != null) result.add("accountIndex=$accountIndex")
        return result.joinToString(", ", "SignatureInfo{", "}")
    }

    /**
     * Omitted arguments keep the current values, including the unknown bytes.
     */
    fun copy(
        accountIndex: Int? = this.accountIndex,
        unknownFields: ByteString = this.unknownFields,
    ): SignatureInfo = SignatureInfo(accountIndex, unknownFields)

    class Builder : Message.Builder<SignatureInfo, Builder>() {
        @JvmField
        var accountIndex: Int? = null

        fun accountIndex(accountIndex: Int?): Builder {
            this.accountIndex = accountIndex
            return this
        }

        // buildUnknownFields returns the bytes added to this builder, for example those newBuilder
        // carried over.
        override fun build(): SignatureInfo {
            return SignatureInfo(
                accountIndex = accountIndex,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SignatureInfo> = object : ProtoAdapter<SignatureInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SignatureInfo::class,
            "type.googleapis.com/org.cyrovio.gms.phenotype.SignatureInfo",
            Syntax.PROTO_2,
            null,
            "phenotype.proto"
        ) {
            // An int32 field is a varint: a null index adds nothing, an index of 5 takes one tag
            // byte plus one value byte, and a negative index takes ten value bytes.
            override fun encodedSize(value: SignatureInfo): Int = value.unknownFields.size + ProtoAdapter.INT32.encodedSizeWithTag(1, value.accountIndex)

            override fun encode(writer: ProtoWriter, value: SignatureInfo) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.accountIndex)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes go in first to land
            // after tag 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: SignatureInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.accountIndex)
            }

            override fun decode(reader: ProtoReader): SignatureInfo {
                var accountIndex: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> accountIndex = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SignatureInfo(
                    accountIndex = accountIndex,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the index passes through unchanged.
            override fun redact(value: SignatureInfo): SignatureInfo = value.copy(
                accountIndex = value.accountIndex,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the given block on a fresh Builder and returns the built message.
         */
        fun build(body: Builder.() -> Unit): SignatureInfo = Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
    }
}

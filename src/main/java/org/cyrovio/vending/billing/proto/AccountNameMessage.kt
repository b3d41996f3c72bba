/*
 * Holds one optional account name string as a proto2 message and moves it between objects and
 * protobuf bytes with Wire. Decoding goes through ADAPTER.decode, which fills the field and
 * gathers every unrecognised tag into unknownFields. Encoding goes through one of the two encode
 * overloads, which write the name under tag 1 and then append those kept bytes unchanged. Changes
 * are made by copying, either with copy or through newBuilder, a Builder and build.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null accountName means tag 1 was absent from the input.
 */
class AccountNameMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val accountName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<AccountNameMessage, AccountNameMessage.Builder>(ADAPTER, unknownFields) {


    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.accountName = accountName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountNameMessage) return false
        // Comparing unknownFields first means messages that differ only in unrecognised bytes are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (accountName != other.accountName) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field. For an accountName of null the name
        // adds 0, so the result is unknownFields.hashCode() times 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (accountName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the value before it goes into the text, and a null name is omitted.
        if (accountName != null) result += """accountName=${sanitize(accountName)}"""
        return result.joinToString(prefix = "AccountNameMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance, since the message itself has no setters.
     */
    fun copy(
        accountName: String? = this.accountName,
        unknownFields: ByteString = this.unknownFields
    ): AccountNameMessage = AccountNameMessage(accountName, unknownFields)

    class Builder : com.squareup.wire.Message.Builder<AccountNameMessage, Builder>() {
        var accountName: String? = null

        // Setting null clears the field, so build() will leave tag 1 out.
        fun accountName(accountName: String?): Builder {
            this.accountName = accountName
            return this
        }

        override fun build(): AccountNameMessage {
            return AccountNameMessage(
                accountName,
                buildUnknownFields()
            )
        }
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<AccountNameMessage> = object : ProtoAdapter<AccountNameMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountNameMessage::class, 
            "type.googleapis.com/AccountNameMessage",
            Syntax.PROTO_2, 
            null,
            "Purchase.proto"
        ) {
            // Must match what encode writes, because a length prefix is written from this size
            // before the bytes.
            override fun encodedSize(value: AccountNameMessage): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.accountName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AccountNameMessage) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.accountName)
                // Known fields go first and the unrecognised bytes after them, so fields this
                // adapter does not know survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AccountNameMessage) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer prepends, so unknown bytes are written first to end up last.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.accountName)
            }

            override fun decode(reader: ProtoReader): AccountNameMessage {
                var accountName: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Any other tag is read into the unknown-field buffer rather than skipped,
                        // and forEachTag returns that buffer.
                        1 -> accountName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AccountNameMessage(
                    accountName,
                    unknownFields
                )
            }

            // Clears only the unknown bytes. The account name stays visible in the redacted copy.
            override fun redact(value: AccountNameMessage): AccountNameMessage {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller write AccountNameMessage.build { accountName = "x" } instead of chaining
         * setters.
         */
        fun build(body: Builder.() -> Unit): AccountNameMessage {
            val builder = Builder()
            body(builder)
            return builder.build()
        }
    }
}

/*
 * Carries three optional values as a proto2 message: a nested PurchaseResult on tag 1, a boolean
 * on tag 2 and a 32-bit integer on tag 3, plus retained unknown bytes. The companion ADAPTER
 * converts between this class and the wire format. newBuilder and copy move the four values into a
 * Builder or a new instance, and equals, hashCode and toString each read them. A null field means
 * the tag was absent on the wire, and it is not written back out.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

class ScreenFinishAction(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.PurchaseResult#ADAPTER", schemaIndex = 0)
    val purchaseResult: PurchaseResult? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1)
    val successFlag: Boolean? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    val delayMs: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScreenFinishAction, ScreenFinishAction.Builder>(
ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.purchaseResult = purchaseResult
        builder.successFlag = successFlag
        builder.delayMs = delayMs
        // Handing the unknown bytes to the builder keeps them when the message is rebuilt after an
        // edit.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScreenFinishAction) return false
        // Retained unknown bytes take part in equality, so messages that match on all three known
        // fields can still differ.
        if (unknownFields != other.unknownFields) return false
        if (purchaseResult != other.purchaseResult) return false
        if (successFlag != other.successFlag) return false
        if (delayMs != other.delayMs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (purchaseResult?.hashCode() ?: 0)
            result = result * 37 + (successFlag?.hashCode() ?: 0)
            // delayMs adds its raw Int value instead of a hash, e.g. 250 adds 250 after the
            // multiply by 37; successFlag adds Boolean's hash, 1231 for true and 1237 for false.
            result = result * 37 + (delayMs ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchaseResult != null) result += """purchaseResult=$purchaseResult"""
        if (successFlag != null) result += """successFlag=$successFlag"""
        // Null fields are skipped, so a message with only delayMs = 250 prints
        // ScreenFinishAction{delayMs=250}.
        if (delayMs != null) result += """delayMs=$delayMs"""
        return result.joinToString(prefix = "ScreenFinishAction{", separator = ", ", postfix = "}")
    }

    fun copy(
        purchaseResult: PurchaseResult? = this.purchaseResult,
        successFlag: Boolean? = this.successFlag,
        delayMs: Int? = this.delayMs,
        unknownFields: ByteString = this.unknownFields
    ): ScreenFinishAction = ScreenFinishAction(purchaseResult, successFlag, delayMs, unknownFields)

    class Builder : Message.Builder<ScreenFinishAction,
            Builder>() {
        @JvmField
        var purchaseResult: PurchaseResult? = null

        @JvmField
        var successFlag: Boolean? = null

        @JvmField
        var delayMs: Int? = null

        fun purchaseResult(purchaseResult: PurchaseResult?): Builder {
            this.purchaseResult = purchaseResult
            return this
        }

        fun successFlag(successFlag: Boolean?): Builder {
            this.successFlag = successFlag
            return this
        }

        fun delayMs(delayMs: Int?): Builder {
            this.delayMs = delayMs
            return this
        }

        // buildUnknownFields gathers whatever bytes were added to the builder through
        // addUnknownFields.
        override fun build(): ScreenFinishAction = ScreenFinishAction(
            purchaseResult = purchaseResult,
            successFlag = successFlag,
            delayMs = delayMs,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScreenFinishAction> = object :
                ProtoAdapter<ScreenFinishAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScreenFinishAction::class, 
        "type.googleapis.com/ScreenFinishAction", 
        Syntax.PROTO_2, 
        null, 
        "Purchase.proto"
      ) {
            override fun encodedSize(value: ScreenFinishAction): Int {
                var size = value.unknownFields.size
                size += PurchaseResult.ADAPTER.encodedSizeWithTag(1, value.purchaseResult)
                // Each null field adds 0. A set field here takes one key byte, so successFlag =
                // true costs 2 bytes and delayMs = 250 costs 3, as 250 needs a two-byte varint; a
                // negative delayMs is sign-extended by INT32 to a ten-byte varint, costing 11.
                size += BOOL.encodedSizeWithTag(2, value.successFlag)
                size += INT32.encodedSizeWithTag(3, value.delayMs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScreenFinishAction) {
                PurchaseResult.ADAPTER.encodeWithTag(writer, 1, value.purchaseResult)
                BOOL.encodeWithTag(writer, 2, value.successFlag)
                INT32.encodeWithTag(writer, 3, value.delayMs)
                // Unknown bytes go last, after the known fields in tag order 1, 2, 3.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ScreenFinishAction) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in reverse tag order because this writer prepends, so the
                // final bytes come out in the same order as the forward encode.
                INT32.encodeWithTag(writer, 3, value.delayMs)
                BOOL.encodeWithTag(writer, 2, value.successFlag)
                PurchaseResult.ADAPTER.encodeWithTag(writer, 1, value.purchaseResult)
            }

            override fun decode(reader: ProtoReader): ScreenFinishAction {
                var purchaseResult: PurchaseResult? = null
                var successFlag: Boolean? = null
                var delayMs: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each known tag overwrites its local, so a tag seen twice keeps the last
                        // value; any other tag is kept by readUnknownField in the bytes that
                        // forEachTag returns.
                        1 -> purchaseResult = PurchaseResult.ADAPTER.decode(reader)
                        2 -> successFlag = BOOL.decode(reader)
                        3 -> delayMs = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScreenFinishAction(
                    purchaseResult = purchaseResult,
                    successFlag = successFlag,
                    delayMs = delayMs,
                    unknownFields = unknownFields
                )
            }

            // Only the nested result is redacted: successFlag and delayMs are copied unchanged,
            // and the unknown bytes are cleared.
            override fun redact(value: ScreenFinishAction): ScreenFinishAction = value.copy(
                purchaseResult = value.purchaseResult?.let(PurchaseResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Serializable, and this pins the stream version id.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers set builder fields in a lambda, e.g. build { delayMs = 250 }, and get the
         * built message.
         */
        inline fun build(block: Builder.() -> Unit): ScreenFinishAction = Builder().apply(block).build()
    }
}

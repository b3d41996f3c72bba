/*
 * Holds an optional string and an optional boolean as a proto2 message, field 1 and field 2.
 * ADAPTER reads and writes it in protobuf wire format and keeps any tag it does not know as raw
 * bytes, so those bytes survive a decode and re-encode. Builder gathers values in mutable fields,
 * build() turns them into an immutable instance, and newBuilder() goes back the other way.
 * Equality and hashing cover both fields and the unknown bytes.
 */
package org.cyrovio.gms.gcm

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

class ActionMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val actionUrl: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        declaredName = "value",
        schemaIndex = 1
    )
    val value_: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionMetadata, ActionMetadata.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder() = Builder().also {
        it.actionUrl = actionUrl
        it.value_ = value_
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionMetadata) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (actionUrl != other.actionUrl) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed; a message
        // whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so a message with only value_ = true hashes as (unknownHash *
            // 37 + 0) * 37 + true.hashCode().
            result = result * 37 + (actionUrl?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Absent fields are left out, so an empty message prints as ActionMetadata{}; the URL goes
        // through sanitize before it is joined.
        if (actionUrl != null) result += """actionUrl=${sanitize(actionUrl)}"""
        if (value_ != null) result += """value_=$value_"""
        return result.joinToString(prefix = "ActionMetadata{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(value_ = false) changes only that field
     * and keeps the URL and the unknown bytes.
     */
    fun copy(
        actionUrl: String? = this.actionUrl,
        value_: Boolean? = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): ActionMetadata = ActionMetadata(actionUrl, value_, unknownFields)

    class Builder : Message.Builder<ActionMetadata, Builder>() {
        @JvmField
        var actionUrl: String? = null

        @JvmField
        var value_: Boolean? = null

        fun actionUrl(actionUrl: String?): Builder {
            this.actionUrl = actionUrl
            return this
        }

        fun value_(value_: Boolean?): Builder {
            this.value_ = value_
            return this
        }

        // No field is required, so build() never fails on unset values and simply passes nulls
        // through.
        override fun build(): ActionMetadata = ActionMetadata(actionUrl, value_, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ActionMetadata> = object : ProtoAdapter<ActionMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActionMetadata::class, 
            "type.googleapis.com/social.boq.notifications.gmscoreapi.ActionMetadata", 
            Syntax.PROTO_2, 
            null, 
            "gnots.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing; this
            // total must match what encode writes.
            override fun encodedSize(value: ActionMetadata): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.actionUrl) +
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value_) 

            override fun encode(writer: ProtoWriter, value: ActionMetadata) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionUrl)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode, and the bytes still come out as field 1, field 2, then
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ActionMetadata) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.actionUrl)
            }

            override fun decode(reader: ProtoReader): ActionMetadata {
                var actionUrl: String? = null
                var value_: Boolean? = null
                // Tags 1 and 2 are decoded; if a tag repeats, the last value wins. Any other tag
                // is recorded by readUnknownField, and forEachTag returns those bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> actionUrl = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionMetadata(actionUrl, value_, unknownFields)
            }

            // Redaction only drops the unknown bytes, because neither field is marked redacted;
            // the URL and flag stay visible.
            override fun redact(value: ActionMetadata): ActionMetadata = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Runs the lambda on a fresh Builder, e.g. build { actionUrl = "x" } yields a message with
         * value_ left null.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

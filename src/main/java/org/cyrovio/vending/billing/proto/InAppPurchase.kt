/*
 * Holds a purchase result as two optional strings, jsonData (tag 1) and signature (tag 2), and
 * converts it to and from protobuf bytes through the companion ADAPTER. Any other tag read during
 * decode is kept in unknownFields and written back after the two strings, so a decode-then-encode
 * round trip keeps it. Objects are immutable; edits go through newBuilder() or copy().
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 应用内购买结果
 */
class InAppPurchase(
    jsonData: String? = null,
    signature: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InAppPurchase, InAppPurchase.Builder>(ADAPTER, unknownFields) {

    // 1.json数据（JSON结构字符串）：tag 1
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    /**
     * Null means tag 1 was absent; an empty string counts as a present value and is still encoded.
     */
    @JvmField
    val jsonData: String? = jsonData

    // 2.签名：tag 2
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val signature: String? = signature

    /**
     * Unknown fields are copied too, so rebuilding without edits gives an equal message.
     */
    override fun newBuilder() = Builder().apply {
        this.jsonData = this@InAppPurchase.jsonData
        this.signature = this@InAppPurchase.signature
        addUnknownFields(this@InAppPurchase.unknownFields)
    }

    /**
     * Strings compare by content, and differing unknown bytes alone make two messages unequal.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other !is InAppPurchase -> false
        unknownFields != other.unknownFields -> false
        jsonData != other.jsonData -> false
        signature != other.signature -> false
        else -> true
    }

    /**
     * Cached in Message's hashCode field. For unknown-field, jsonData and signature hashes u, j
     * and s (each 0 when null), the result is u·37² + j·37 + s with Int overflow wrapping; a
     * result of 0 is recomputed on every call.
     */
    override fun hashCode() = if (hashCode != 0) hashCode else (unknownFields.hashCode() * 37).let {
        (it + (jsonData?.hashCode() ?: 0)) * 37
    }.let {
        (it + (signature?.hashCode() ?: 0)).also { result -> hashCode = result }
    }

    /**
     * Both strings pass through Wire's sanitize before joining, and null fields are left out, so
     * an empty message prints "InAppPurchase{}".
     */
    override fun toString() = mutableListOf<String>().also {
        jsonData?.let { t -> it += "jsonData=${sanitize(t)}" }
        signature?.let { t -> it += "signature=${sanitize(t)}" }
    }.joinToString(", ", "InAppPurchase{", "}")

    /**
     * Omitted arguments keep the current values; passing null clears a field.
     */
    fun copy(
        jsonData: String? = this.jsonData,
        signature: String? = this.signature,
        unknownFields: ByteString = this.unknownFields
    ): InAppPurchase = InAppPurchase(jsonData, signature, unknownFields)

    /**
     * 构建器：给Wire框架用，也给你手动new对象用
     * 如果你要自己 new 改东西：先 newBuilder()。再用 apply 补需要改的字段，再build()
     */
    class Builder : Message.Builder<InAppPurchase, Builder>() {
        // Public mutable fields let Java callers assign values directly as well as through the
        // fluent setters below.
        @JvmField var jsonData: String? = null
        @JvmField var signature: String? = null

        /** 配置 [jsonData] 字段值，返回当前构建器 */
        fun jsonData(jsonData: String?) = apply { this.jsonData = jsonData }

        /** 配置 [signature] 字段值，返回当前构建器 */
        fun signature(signature: String?) = apply { this.signature = signature }

        // Takes the current field values, while buildUnknownFields() supplies whatever
        // addUnknownFields received.
        override fun build() = InAppPurchase(
            jsonData = jsonData,
            signature = signature,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InAppPurchase> = object : ProtoAdapter<InAppPurchase>(
            FieldEncoding.LENGTH_DELIMITED,
            InAppPurchase::class,
            "type.googleapis.com/InAppPurchase",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // For a 3-character ASCII jsonData and no signature, the size is 5: one tag byte, one
            // length byte and three bytes of text, plus any unknown bytes.
            override fun encodedSize(value: org.cyrovio.vending.billing.proto.InAppPurchase) = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.jsonData) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.signature)

            // Writes tag 1 and then tag 2, with the unknown bytes appended last.
            override fun encode(writer: ProtoWriter, value: org.cyrovio.vending.billing.proto.InAppPurchase) {
                value.jsonData?.let { jsonData -> ProtoAdapter.STRING.encodeWithTag(writer, 1, jsonData) }
                value.signature?.let { signature -> ProtoAdapter.STRING.encodeWithTag(writer, 2, signature) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so signature is written before jsonData to
            // give the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: org.cyrovio.vending.billing.proto.InAppPurchase) {
                writer.writeBytes(value.unknownFields)
                value.signature?.let { ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
                value.jsonData?.let { ProtoAdapter.STRING.encodeWithTag(writer, 1, it) }
            }

            // Tag -1 ends the message, and tags 1 and 2 are read as strings with the last
            // occurrence winning; any other tag is kept as raw bytes.
            override fun decode(reader: ProtoReader): org.cyrovio.vending.billing.proto.InAppPurchase {
                var jsonData: String? = null
                var signature: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> jsonData = ProtoAdapter.STRING.decode(reader)
                        2 -> signature = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return org.cyrovio.vending.billing.proto.InAppPurchase(
                    jsonData = jsonData,
                    signature = signature,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown fields are cleared; jsonData and signature are carried over
            // unchanged.
            override fun redact(value: org.cyrovio.vending.billing.proto.InAppPurchase) = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * A fixed version for Java serialization of Message instances.
         */
        private const val serialVersionUID: Long = 0L
        inline fun build(crossinline body: Builder.() -> Unit): InAppPurchase {
            // Runs body on a new Builder and then builds it; for example, InAppPurchase.build {
            // signature = s } yields a message with only signature set.
            val builder = Builder().apply(body)
            return builder.build()
        }
    }
}

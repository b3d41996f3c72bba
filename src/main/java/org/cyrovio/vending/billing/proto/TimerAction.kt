/*
 * Carries an optional nested ResponseBundle, a success flag, an integer delay and a URL as an
 * immutable proto2 message, and the companion ADAPTER maps them to tags 1 through 4. Encoding goes
 * through encodedSize and then either writer. Decoding goes through decode, which keeps
 * unrecognised tags as unknownFields so that re-encoding does not lose them.
 * ResponseBundle.ADAPTER handles the nested bundle at every step, including redact. newBuilder,
 * Builder.build and copy move all four fields plus the unknown bytes between instances.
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
 * Every field is nullable, and null means the tag is not sent. A null isSuccessful is therefore
 * distinct from false for equals, toString and encoding.
 */
class TimerAction(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ResponseBundle#ADAPTER", schemaIndex = 0)
    @JvmField
    val responseBundle: ResponseBundle? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1)
    @JvmField
    val isSuccessful: Boolean? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
    @JvmField
    val delay: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TimerAction, TimerAction.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.responseBundle = responseBundle
        builder.isSuccessful = isSuccessful
        builder.delay = delay
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The comparison includes unknownFields and relies on the nested bundle's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimerAction) return false
        return unknownFields == other.unknownFields &&
                responseBundle == other.responseBundle &&
                isSuccessful == other.isSuccessful &&
                delay == other.delay &&
                url == other.url
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (responseBundle?.hashCode() ?: 0)
            result = result * 37 + (isSuccessful?.hashCode() ?: 0)
            // The Int is used directly as its hash, so a null delay and a delay of 0 add the same
            // amount; equals still tells them apart.
            result = result * 37 + (delay ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * responseBundle is printed through its own toString, while only the url string goes through
     * sanitize. Absent fields are omitted, so a message with only delay 5 prints
     * TimerAction{delay=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        responseBundle?.let { result += """responseBundle=$it""" }
        isSuccessful?.let { result += """isSuccessful=$it""" }
        delay?.let { result += """delay=$it""" }
        url?.let { result += """url=${sanitize(it)}""" }
        return result.joinToString(prefix = "TimerAction{", separator = ", ", postfix = "}")
    }

    fun copy(
        responseBundle: ResponseBundle? = this.responseBundle,
        isSuccessful: Boolean? = this.isSuccessful,
        delay: Int? = this.delay,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): TimerAction = TimerAction(responseBundle, isSuccessful, delay, url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimerAction> = object : ProtoAdapter<TimerAction>(
            FieldEncoding.LENGTH_DELIMITED,
            TimerAction::class,
            "type.googleapis.com/TimerAction",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: TimerAction): Int {
                var size = value.unknownFields.size
                size += ResponseBundle.ADAPTER.encodedSizeWithTag(1, value.responseBundle)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isSuccessful)
                // INT32 is a plain varint, so delay 100 costs 2 bytes: key 24 plus one value byte.
                // Any negative delay is sign-extended to a 10-byte varint, 11 bytes in all. A true
                // isSuccessful costs 2 bytes, and a null field costs nothing.
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.delay)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
                return size
            }

            // Fields go out in ascending tag order, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, value: TimerAction) {
                ResponseBundle.ADAPTER.encodeWithTag(writer, 1, value.responseBundle)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSuccessful)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.delay)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse because this writer prepends, which gives the same final
            // layout as the forward encode: tags 1 to 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: TimerAction) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.delay)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isSuccessful)
                ResponseBundle.ADAPTER.encodeWithTag(writer, 1, value.responseBundle)
            }

            override fun decode(reader: ProtoReader): TimerAction {
                var responseBundle: ResponseBundle? = null
                var isSuccessful: Boolean? = null
                var delay: Int? = null
                var url: String? = null
                // Each field keeps the last value seen for its tag, so a second tag 1 replaces the
                // bundle decoded from the first.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> responseBundle = ResponseBundle.ADAPTER.decode(reader)
                        2 -> isSuccessful = ProtoAdapter.BOOL.decode(reader)
                        3 -> delay = ProtoAdapter.INT32.decode(reader)
                        4 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimerAction(
                    responseBundle = responseBundle,
                    isSuccessful = isSuccessful,
                    delay = delay,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // The nested bundle is redacted by its own adapter and the unknown bytes are dropped.
            // isSuccessful, delay and url are copied unchanged.
            override fun redact(value: TimerAction): TimerAction = value.copy(
                responseBundle = value.responseBundle?.let(ResponseBundle.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        // Runs the block on a fresh Builder, so any field the block does not set stays null.
        fun build(body: Builder.() -> Unit): TimerAction = Builder().apply(body).build()
    }
    
    class Builder : Message.Builder<TimerAction, Builder>() {
        @JvmField
        var responseBundle: ResponseBundle? = null

        @JvmField
        var isSuccessful: Boolean? = null

        @JvmField
        var delay: Int? = null

        @JvmField
        var url: String? = null
        fun responseBundle(responseBundle: ResponseBundle?) = apply { this.responseBundle = responseBundle }
        fun isSuccessful(isSuccessful: Boolean?) = apply { this.isSuccessful = isSuccessful }
        fun delay(delay: Int?) = apply { this.delay = delay }
        fun url(url: String?) = apply { this.url = url }
        /**
         * Unknown bytes come from buildUnknownFields, so a builder from newBuilder rebuilds an
         * equal message if nothing else was changed.
         */
        override fun build() = TimerAction(
            responseBundle = this.responseBundle,
            isSuccessful = this.isSuccessful,
            delay = this.delay,
            url = this.url,
            unknownFields = this.buildUnknownFields()
        )
    }
}

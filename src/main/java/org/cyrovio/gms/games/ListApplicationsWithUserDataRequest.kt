/*
 * Defines an immutable protobuf message with two optional string fields, locale (tag 1) and
 * androidSdk (tag 2), and keeps any unrecognised fields as raw bytes. Instances come from the
 * constructor, from copy, or from Builder, and newBuilder seeds a builder with every current value
 * so an edit-and-rebuild round trip keeps everything. The companion ADAPTER reads and writes the
 * proto2 wire format, using the same tag numbers in encodedSize, both encode overloads and decode.
 * redact drops only the unknown bytes.
 */
package org.cyrovio.gms.games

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

class ListApplicationsWithUserDataRequest(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        @JvmField
        val locale: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
        @JvmField
        val androidSdk: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ListApplicationsWithUserDataRequest, ListApplicationsWithUserDataRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies the unknown bytes too, so a message rebuilt from this builder still re-encodes fields
     * this class does not model.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.locale = locale
        it.androidSdk = androidSdk
        it.addUnknownFields(unknownFields)
    }

    /**
     * Unknown bytes count toward equality, so two messages with the same locale and androidSdk but
     * different unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is ListApplicationsWithUserDataRequest -> false
        unknownFields != other.unknownFields -> false
        locale != other.locale -> false
        androidSdk != other.androidSdk -> false
        else -> true
    }

    override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed yet; a hash that really is 0 is
        // recomputed on each call, with the same result because the message never changes.
        var result = super.hashCode
        // Computed once and cached in the message
        if (result == 0) {
            result = (unknownFields.hashCode() * 37 +
                    (locale?.hashCode() ?: 0)) * 37 +
                    (androidSdk?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so with both null the result is
     * ListApplicationsWithUserDataRequest{}, and locale "en" alone gives
     * ListApplicationsWithUserDataRequest{locale=en}.
     */
    override fun toString(): String = mutableListOf<String>().also {
        if (locale != null) it.add("locale=${sanitize(locale)}")
        if (androidSdk != null) it.add("androidSdk=${sanitize(androidSdk)}")
    }.joinToString(prefix = "ListApplicationsWithUserDataRequest{", separator = ", ", postfix = "}")

    /**
     * Any argument left out keeps this message's value, including the unknown bytes.
     */
    fun copy(
            locale: String? = this.locale,
            androidSdk: String? = this.androidSdk,
            unknownFields: ByteString = this.unknownFields
    ): ListApplicationsWithUserDataRequest = ListApplicationsWithUserDataRequest(locale, androidSdk, unknownFields)

    class Builder : Message.Builder<ListApplicationsWithUserDataRequest, Builder>() {
        @JvmField
        var locale: String? = null
        @JvmField
        var androidSdk: String? = null
        fun locale(locale: String?) = apply { this.locale = locale }
        fun androidSdk(androidSdk: String?) = apply { this.androidSdk = androidSdk }
        // Fields never set stay null, and the adapter then writes nothing for them.
        override fun build(): ListApplicationsWithUserDataRequest = ListApplicationsWithUserDataRequest(
                locale = locale,
                androidSdk = androidSdk,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListApplicationsWithUserDataRequest> = object : ProtoAdapter<ListApplicationsWithUserDataRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ListApplicationsWithUserDataRequest::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.ListApplicationsWithUserDataRequest",
                Syntax.PROTO_2,
                null,
                "games.proto"
        ) {
            // A null field adds 0 bytes; a set one costs a tag byte, a length varint and its UTF-8
            // bytes, so locale "en" adds 1 + 1 + 2 = 4.
            override fun encodedSize(value: ListApplicationsWithUserDataRequest): Int = value.unknownFields.size +
                    STRING.encodedSizeWithTag(1, value.locale) +
                    STRING.encodedSizeWithTag(2, value.androidSdk)

            override fun encode(writer: ProtoWriter, value: ListApplicationsWithUserDataRequest) {
                STRING.encodeWithTag(writer, 1, value.locale)
                STRING.encodeWithTag(writer, 2, value.androidSdk)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing in the opposite order
            // to the forward encoder yields the same layout: tag 1, tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ListApplicationsWithUserDataRequest) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 2, value.androidSdk)
                STRING.encodeWithTag(writer, 1, value.locale)
            }

            override fun decode(reader: ProtoReader): ListApplicationsWithUserDataRequest {
                var locale: String? = null
                var androidSdk: String? = null
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of this message. A repeated tag overwrites the
                // earlier value, so the last one wins, and any other tag is buffered as an unknown
                // field rather than rejected.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> locale = STRING.decode(reader)
                    2 -> androidSdk = STRING.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return ListApplicationsWithUserDataRequest(
                        locale = locale,
                        androidSdk = androidSdk,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither string field is marked redacted, so both are kept.
            override fun redact(value: ListApplicationsWithUserDataRequest): ListApplicationsWithUserDataRequest = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a fresh Builder, then builds once body returns.
         */
        fun build(body: Builder.() -> Unit): ListApplicationsWithUserDataRequest = Builder().apply(body).build()
    }
}

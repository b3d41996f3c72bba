/*
 * Represents one notification identifier as an immutable protobuf message with seven optional
 * fields, and converts it to and from protobuf bytes through the Wire ProtoAdapter held in
 * ADAPTER. Decoding reads tags in a loop and keeps the last value seen for each known tag. Any
 * other tag is kept as raw unknown fields, which both encoders write back after the known fields.
 * Instances are changed only by making new ones, either through copy or by running newBuilder and
 * then build on the Builder.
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

/**
 * Every field is nullable, and null means the field was absent: the adapter neither writes nor
 * counts it. Each field's tag number here must match the tag used in encodedSize, both encode
 * methods and decode, or round trips will lose data.
 */
class NotificationIdentifier(
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        @JvmField
        val type: String? = null,
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
        @JvmField
        val uniqueId: String? = null,
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 2)
        @JvmField
        val timestamp: Long? = null,
        @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
        @JvmField
        val source: String? = null,
        @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
        @JvmField
        val registrationId: String? = null,
        @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 5)
        @JvmField
        val receivedTime: Long? = null,
        @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 6)
        @JvmField
        val payload: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationIdentifier, NotificationIdentifier.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the current values and unknown fields into a fresh Builder, so calling build on it
     * without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.uniqueId = uniqueId
        builder.timestamp = timestamp
        builder.source = source
        builder.registrationId = registrationId
        builder.receivedTime = receivedTime
        builder.payload = payload
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationIdentifier) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different extra bytes from decoding are not equal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (uniqueId != other.uniqueId) return false
        if (timestamp != other.timestamp) return false
        if (source != other.source) return false
        if (registrationId != other.registrationId) return false
        if (receivedTime != other.receivedTime) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Mixes unknownFields and then each field in declaration order with multiplier 37, using 0 for
     * a null field. The result is cached in the base class's hashCode slot.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed", so a message whose hash really works out to 0 is
        // recomputed on every call. This is correct but not cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (uniqueId?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (registrationId?.hashCode() ?: 0)
            result = result * 37 + (receivedTime?.hashCode() ?: 0)
            result = result * 37 + (payload?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, so a message with only timestamp 5 set prints as
     * NotificationIdentifier{timestamp=5}.
     */
    override fun toString(): String {
        val arrayList = ArrayList<String>()
        // sanitize escapes separator characters such as commas and braces in string values, so the
        // joined output keeps its field boundaries.
        if (type != null) arrayList.add("type=" + sanitize(type))
        if (uniqueId != null) arrayList.add("uniqueId=" + sanitize(uniqueId))
        if (timestamp != null) arrayList.add("timestamp=$timestamp")
        if (source != null) arrayList.add("source=" + sanitize(source))
        if (registrationId != null) arrayList.add("registrationId=" + sanitize(registrationId))
        if (receivedTime != null) arrayList.add("receivedTime=$receivedTime")
        if (payload != null) arrayList.add("payload=$payload")
        return arrayList.joinToString(", ", "NotificationIdentifier{", "}")
    }

    /**
     * Any argument left out keeps this message's value. Passing null explicitly clears that field
     * in the copy.
     */
    fun copy(
            type: String? = this.type,
            uniqueId: String? = this.uniqueId,
            timestamp: Long? = this.timestamp,
            source: String? = this.source,
            registrationId: String? = this.registrationId,
            receivedTime: Long? = this.receivedTime,
            payload: ByteString? = this.payload,
            unknownFields: ByteString = this.unknownFields
    ): NotificationIdentifier = NotificationIdentifier(type, uniqueId, timestamp, source, registrationId, receivedTime, payload, unknownFields)

    companion object {
        // Protobuf-2 adapter. Each method handles fields in tag order 1 to 7, and the reverse
        // writer handles them in the opposite order.
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationIdentifier> = object : ProtoAdapter<NotificationIdentifier>(FieldEncoding.LENGTH_DELIMITED, NotificationIdentifier::class, "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationIdentifier", Syntax.PROTO_2, null, "gnots.proto") {
            // Sums tag, length and payload bytes for each non-null field, plus the raw unknown
            // bytes. For example, type "ab" alone costs 1 tag byte, 1 length byte and 2 data
            // bytes, which is 4 bytes. A negative timestamp or receivedTime takes 10 varint bytes.
            override fun encodedSize(value: NotificationIdentifier): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.type)
                size += STRING.encodedSizeWithTag(2, value.uniqueId)
                size += UINT64.encodedSizeWithTag(3, value.timestamp)
                size += STRING.encodedSizeWithTag(4, value.source)
                size += STRING.encodedSizeWithTag(5, value.registrationId)
                size += INT64.encodedSizeWithTag(6, value.receivedTime)
                size += BYTES.encodedSizeWithTag(7, value.payload)
                return size
            }

            // Writes known fields in ascending tag order and then the preserved unknown bytes, so
            // re-encoding a decoded message keeps its unrecognised data.
            override fun encode(writer: ProtoWriter, value: NotificationIdentifier) {
                STRING.encodeWithTag(writer, 1, value.type)
                STRING.encodeWithTag(writer, 2, value.uniqueId)
                UINT64.encodeWithTag(writer, 3, value.timestamp)
                STRING.encodeWithTag(writer, 4, value.source)
                STRING.encodeWithTag(writer, 5, value.registrationId)
                INT64.encodeWithTag(writer, 6, value.receivedTime)
                BYTES.encodeWithTag(writer, 7, value.payload)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so writing in reverse
            // order yields the same byte layout as the forward encode: tags 1 to 7 first and
            // unknown fields last.
            override fun encode(writer: ReverseProtoWriter, value: NotificationIdentifier) {
                writer.writeBytes(value.unknownFields)
                BYTES.encodeWithTag(writer, 7, value.payload)
                INT64.encodeWithTag(writer, 6, value.receivedTime)
                STRING.encodeWithTag(writer, 5, value.registrationId)
                STRING.encodeWithTag(writer, 4, value.source)
                UINT64.encodeWithTag(writer, 3, value.timestamp)
                STRING.encodeWithTag(writer, 2, value.uniqueId)
                STRING.encodeWithTag(writer, 1, value.type)
            }

            // Each field starts as null and stays null unless its tag appears. A repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            override fun decode(reader: ProtoReader): NotificationIdentifier {
                var type: String? = null
                var uniqueId: String? = null
                var timestamp: Long? = null
                var source: String? = null
                var registrationId: String? = null
                var receivedTime: Long? = null
                var payload: ByteString? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the end of this message's bytes is reached, which
                    // ends the loop.
                    if (tag == -1) break
                    when (tag) {
                        1 -> type = STRING.decode(reader)
                        2 -> uniqueId = STRING.decode(reader)
                        3 -> timestamp = UINT64.decode(reader)
                        4 -> source = STRING.decode(reader)
                        5 -> registrationId = STRING.decode(reader)
                        6 -> receivedTime = INT64.decode(reader)
                        7 -> payload = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must come after the loop. It closes the message begun by beginMessage and
                // returns the bytes of every tag that readUnknownField skipped.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return NotificationIdentifier(type, uniqueId, timestamp, source, registrationId, receivedTime, payload, unknownFields)
            }

            // No field here is marked for redaction, so all seven values are kept and only the
            // unknown bytes are dropped.
            override fun redact(value: NotificationIdentifier): NotificationIdentifier {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID = 0L

        // Creates a message by applying [body] to a fresh builder.
        fun build(body: Builder.() -> Unit): NotificationIdentifier = Builder().apply(body).build()
    }

    /**
     * Mutable counterpart of the message. The fields can be set directly or through the chaining
     * setters below, and nothing is validated before build.
     */
    class Builder : Message.Builder<NotificationIdentifier, Builder>() {
        @JvmField
        var type: String? = null
        @JvmField
        var uniqueId: String? = null
        @JvmField
        var timestamp: Long? = null
        @JvmField
        var source: String? = null
        @JvmField
        var registrationId: String? = null
        @JvmField
        var receivedTime: Long? = null
        @JvmField
        var payload: ByteString? = null

        /**
         * Each setter returns this Builder so calls can be chained, for example
         * Builder().type("a").timestamp(1L).build().
         */
        fun type(type: String?) = apply { this.type = type }
        fun uniqueId(uniqueId: String?) = apply { this.uniqueId = uniqueId }
        fun timestamp(timestamp: Long?) = apply { this.timestamp = timestamp }
        fun source(source: String?) = apply { this.source = source }
        fun registrationId(registrationId: String?) = apply { this.registrationId = registrationId }
        fun receivedTime(receivedTime: Long?) = apply { this.receivedTime = receivedTime }
        fun payload(payload: ByteString?) = apply { this.payload = payload }

        /**
         * Creates a new immutable message from the current values plus any unknown fields added to
         * this Builder, such as those copied by newBuilder.
         */
        override fun build() = NotificationIdentifier(type, uniqueId, timestamp, source, registrationId, receivedTime, payload, buildUnknownFields())
    }
}

/*
 * Represents a protobuf message made of an ordered list of NotificationIdentifier entries under
 * tag 1 and an optional DeviceInfo under tag 2. It is converted to and from bytes by the
 * ProtoAdapter in ADAPTER, which passes each entry to NotificationIdentifier.ADAPTER and the
 * device part to DeviceInfo.ADAPTER. Tags it does not know are kept as unknown fields and written
 * back on encoding. Redaction also passes through the two nested adapters.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The constructor takes the list as a plain parameter and stores its own copy in the notifications
 * property below, rather than keeping the caller's list.
 */
class NotificationIdentifierList(
        notifications: List<NotificationIdentifier> = emptyList(),
        @WireField(tag = 2, adapter = "org.cyrovio.gms.gcm.DeviceInfo#ADAPTER", schemaIndex = 1)
        @JvmField
        val deviceInfo: DeviceInfo? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationIdentifierList, NotificationIdentifierList.Builder>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf copies the argument into an unmodifiable list and rejects null elements.
     * Later changes to the caller's list therefore never reach the message.
     */
    @WireField(tag = 1, adapter = "org.cyrovio.gms.gcm.NotificationIdentifier#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    @JvmField
    val notifications: List<NotificationIdentifier> = immutableCopyOf("notifications", notifications)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // Sharing the list is harmless here because the message's list is unmodifiable and the
        // Builder only ever replaces it.
        builder.notifications = notifications
        builder.deviceInfo = deviceInfo
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationIdentifierList) return false
        if (unknownFields != other.unknownFields) return false
        if (notifications != other.notifications) return false
        if (deviceInfo != other.deviceInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A List hash combines the hashes of its elements in order, so reordering the entries
            // changes the result. Each element uses NotificationIdentifier's cached hash.
            result = result * 37 + notifications.hashCode()
            result = result * 37 + (deviceInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        // An empty list is left out, the same way a null field is, so a default instance prints as
        // NotificationIdentifierList{}.
        if (notifications.isNotEmpty()) arrayList.add("notifications=$notifications")
        if (deviceInfo != null) arrayList.add("deviceInfo=$deviceInfo")
        return arrayList.joinToString(", ", "NotificationIdentifierList{", "}")
    }

    fun copy(
            notifications: List<NotificationIdentifier> = this.notifications,
            deviceInfo: DeviceInfo? = this.deviceInfo,
            unknownFields: ByteString = this.unknownFields
    ): NotificationIdentifierList = NotificationIdentifierList(notifications, deviceInfo, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationIdentifierList> = object : ProtoAdapter<NotificationIdentifierList>(FieldEncoding.LENGTH_DELIMITED, NotificationIdentifierList::class, "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationIdentifierList", Syntax.PROTO_2, null, "gnots.proto") {
            // asRepeated sizes each entry as its own tag-1 record: 1 tag byte, a length varint and
            // the entry's encoded size. Two entries of 4 bytes each therefore add 12 bytes, and an
            // empty list adds nothing.
            override fun encodedSize(value: NotificationIdentifierList): Int {
                var size = value.unknownFields.size
                size += NotificationIdentifier.ADAPTER.asRepeated().encodedSizeWithTag(1, value.notifications)
                size += DeviceInfo.ADAPTER.encodedSizeWithTag(2, value.deviceInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotificationIdentifierList) {
                // Entries are written one record per element, in list order. Message elements
                // cannot be packed, so there is no shared length prefix.
                NotificationIdentifier.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notifications)
                DeviceInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward encode, so the reverse writer produces the same byte
            // layout: entries, then device info, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: NotificationIdentifierList) {
                writer.writeBytes(value.unknownFields)
                DeviceInfo.ADAPTER.encodeWithTag(writer, 2, value.deviceInfo)
                NotificationIdentifier.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.notifications)
            }

            // The list is built up here and then copied by the constructor into an immutable list.
            override fun decode(reader: ProtoReader): NotificationIdentifierList {
                var deviceInfo: DeviceInfo? = null
                val notifications = mutableListOf<NotificationIdentifier>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Every tag-1 record is appended, so duplicates are kept and order follows
                        // the input bytes.
                        1 -> notifications.add(NotificationIdentifier.ADAPTER.decode(reader))
                        // If tag 2 appears more than once, the later DeviceInfo replaces the
                        // earlier one instead of being merged with it.
                        2 -> deviceInfo = DeviceInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return NotificationIdentifierList(notifications, deviceInfo, unknownFields)
            }

            // Redacts each entry and the device info through their own adapters and drops this
            // message's unknown bytes. A null deviceInfo stays null.
            override fun redact(value: NotificationIdentifierList): NotificationIdentifierList {
                return value.copy(notifications = value.notifications.redactElements(NotificationIdentifier.ADAPTER), deviceInfo = value.deviceInfo?.let(DeviceInfo.ADAPTER::redact), unknownFields = ByteString.EMPTY)
            }
        }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID = 0L

        // Creates a message by applying [body] to a fresh builder.
        fun build(body: Builder.() -> Unit): NotificationIdentifierList = Builder().apply(body).build()
    }

    /**
     * Mutable counterpart of the message. Its list starts empty, and build passes the list through
     * the same immutable copy as the constructor.
     */
    class Builder : Message.Builder<NotificationIdentifierList, Builder>() {
        @JvmField
        var notifications: List<NotificationIdentifier> = listOf()
        @JvmField
        var deviceInfo: DeviceInfo? = null

        /**
         * checkElementsNotNull fails straight away on a null element, so the error shows up at the
         * setter rather than later in build. Assigning the field directly skips this check, but
         * build still rejects nulls.
         */
        fun notifications(notifications: List<NotificationIdentifier>) = apply {
            checkElementsNotNull(notifications)
            this.notifications = notifications
        }

        fun deviceInfo(deviceInfo: DeviceInfo?) = apply { this.deviceInfo = deviceInfo }

        override fun build() = NotificationIdentifierList(notifications, deviceInfo, buildUnknownFields())
    }
}

/*
 * Represents one proto2 protobuf message with ten optional fields, tags 1 to 10, as an immutable
 * Wire message in which a null property means the field is absent. The companion ADAPTER does all
 * the wire work: encodedSize predicts the byte count, the two encode overloads write the fields
 * forward or back to front, decode rebuilds an instance from a ProtoReader, and redact clears
 * nested data. Builder and copy are the ways to get an altered instance. newBuilder, build, decode
 * and encode all carry the unknown-field bytes along, so tags this class does not model survive a
 * decode followed by a re-encode.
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
import okio.ByteString

/**
 * The tag and adapter in each WireField annotation must match the tag and adapter used for that
 * property in ADAPTER below, because both describe the same field. The properties are vals, so an
 * instance never changes after construction.
 */
class NotificationData(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.gcm.UserInfo#ADAPTER", schemaIndex = 0)
    @JvmField
    val userInfo: UserInfo? = null,
    @field:WireField(tag = 2, adapter = "org.cyrovio.gms.gcm.NotificationIdentifier#ADAPTER", schemaIndex = 1)
    @JvmField
    val identifier: NotificationIdentifier? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2)
    @JvmField
    val isActive: Boolean? = null,
    @field:WireField(tag = 4, adapter = "org.cyrovio.gms.gcm.NotificationContent#ADAPTER", schemaIndex = 3)
    @JvmField
    val content: NotificationContent? = null,
    @field:WireField(tag = 5, adapter = "org.cyrovio.gms.gcm.NotificationAction#ADAPTER", schemaIndex = 4)
    @JvmField
    val action: NotificationAction? = null,
    @field:WireField(tag = 6, adapter = "org.cyrovio.gms.gcm.DeviceInfo#ADAPTER", schemaIndex = 5)
    @JvmField
    val deviceInfo: DeviceInfo? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 6)
    @JvmField
    val createTime: Long? = null,
    @field:WireField(tag = 8, adapter = "org.cyrovio.gms.gcm.IntentActions#ADAPTER", schemaIndex = 7)
    @JvmField
    val intentActions: IntentActions? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT64", schemaIndex = 8)
    @JvmField
    val expiryTime: Long? = null,
    @field:WireField(tag = 10, adapter = "org.cyrovio.gms.gcm.BinaryPayload#ADAPTER", schemaIndex = 9)
    @JvmField
    val binaryPayload: BinaryPayload? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationData, NotificationData.Builder>(ADAPTER, unknownFields) {
    // Every field and the unknown bytes are copied, so calling build() on the result without
    // changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.userInfo = userInfo
        builder.identifier = identifier
        builder.isActive = isActive
        builder.content = content
        builder.action = action
        builder.deviceInfo = deviceInfo
        builder.createTime = createTime
        builder.intentActions = intentActions
        builder.expiryTime = expiryTime
        builder.binaryPayload = binaryPayload
        // The builder starts empty, so appending here leaves it holding exactly this message's
        // unknown bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only if all ten fields and the unknown-field bytes match. A field
    // that is null on one side and set on the other counts as a difference.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationData) return false
        // Unknown bytes are compared first. Two messages whose known fields match but whose
        // unknown tags differ are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (identifier != other.identifier) return false
        if (isActive != other.isActive) return false
        if (content != other.content) return false
        if (action != other.action) return false
        if (deviceInfo != other.deviceInfo) return false
        if (createTime != other.createTime) return false
        if (intentActions != other.intentActions) return false
        if (expiryTime != other.expiryTime) return false
        if (binaryPayload != other.binaryPayload) return false
        return true
    }

    // The hash is memoised in the hashCode field inherited from Message, and 0 means "not yet
    // computed".
    override fun hashCode(): Int {
        var result = hashCode
        // If the combined hash really is 0, this check never short-circuits and the hash is
        // recomputed on every call, which gives the same answer.
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash. Null adds 0, so an absent
        // field and a field whose own hash is 0 mix in the same way, but equals still tells them
        // apart.
        result = result * 37 + (userInfo?.hashCode() ?: 0)
        result = result * 37 + (identifier?.hashCode() ?: 0)
        result = result * 37 + (isActive?.hashCode() ?: 0)
        result = result * 37 + (content?.hashCode() ?: 0)
        result = result * 37 + (action?.hashCode() ?: 0)
        result = result * 37 + (deviceInfo?.hashCode() ?: 0)
        result = result * 37 + (createTime?.hashCode() ?: 0)
        result = result * 37 + (intentActions?.hashCode() ?: 0)
        result = result * 37 + (expiryTime?.hashCode() ?: 0)
        result = result * 37 + (binaryPayload?.hashCode() ?: 0)
        // Storing the hash is sound only because every property is a val and cannot change after
        // construction.
        hashCode = result
        return result
    }

    // Only non-null fields are listed, and unknown bytes are never printed. An instance with every
    // field null prints as NotificationData{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (userInfo != null) result += """userInfo=$userInfo"""
        if (identifier != null) result += """identifier=$identifier"""
        if (isActive != null) result += """isActive=$isActive"""
        if (content != null) result += """content=$content"""
        if (action != null) result += """action=$action"""
        if (deviceInfo != null) result += """deviceInfo=$deviceInfo"""
        if (createTime != null) result += """createTime=$createTime"""
        if (intentActions != null) result += """intentActions=$intentActions"""
        if (expiryTime != null) result += """expiryTime=$expiryTime"""
        if (binaryPayload != null) result += """binaryPayload=$binaryPayload"""
        return result.joinToString(prefix = "NotificationData{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming one argument changes only that
    // field. Passing null explicitly clears it, and the unknown bytes are kept unless replaced.
    fun copy(
        userInfo: UserInfo? = this.userInfo,
        identifier: NotificationIdentifier? = this.identifier,
        isActive: Boolean? = this.isActive,
        content: NotificationContent? = this.content,
        action: NotificationAction? = this.action,
        deviceInfo: DeviceInfo? = this.deviceInfo,
        createTime: Long? = this.createTime,
        intentActions: IntentActions? = this.intentActions,
        expiryTime: Long? = this.expiryTime,
        binaryPayload: BinaryPayload? = this.binaryPayload,
        unknownFields: ByteString = this.unknownFields
    ): NotificationData = NotificationData(
        userInfo, identifier, isActive, content, action, deviceInfo, createTime, intentActions, expiryTime,
        binaryPayload, unknownFields
    )

    // The builder is the mutable counterpart of the message. Its fields start null, and each
    // setter returns the builder so calls can be chained.
    class Builder : Message.Builder<NotificationData, Builder>() {
        @JvmField
        var userInfo: UserInfo? = null
        @JvmField
        var identifier: NotificationIdentifier? = null
        @JvmField
        var isActive: Boolean? = null
        @JvmField
        var content: NotificationContent? = null
        @JvmField
        var action: NotificationAction? = null
        @JvmField
        var deviceInfo: DeviceInfo? = null
        @JvmField
        var createTime: Long? = null
        @JvmField
        var intentActions: IntentActions? = null
        @JvmField
        var expiryTime: Long? = null
        @JvmField
        var binaryPayload: BinaryPayload? = null

        fun userInfo(userInfo: UserInfo?): Builder {
            this.userInfo = userInfo
            return this
        }

        fun identifier(identifier: NotificationIdentifier?): Builder {
            this.identifier = identifier
            return this
        }

        fun isActive(isActive: Boolean?): Builder {
            this.isActive = isActive
            return this
        }

        fun content(content: NotificationContent?): Builder {
            this.content = content
            return this
        }

        fun action(action: NotificationAction?): Builder {
            this.action = action
            return this
        }

        fun deviceInfo(deviceInfo: DeviceInfo?): Builder {
            this.deviceInfo = deviceInfo
            return this
        }

        fun createTime(createTime: Long?): Builder {
            this.createTime = createTime
            return this
        }

        fun intentActions(intentActions: IntentActions?): Builder {
            this.intentActions = intentActions
            return this
        }

        fun expiryTime(expiryTime: Long?): Builder {
            this.expiryTime = expiryTime
            return this
        }

        fun binaryPayload(binaryPayload: BinaryPayload?): Builder {
            this.binaryPayload = binaryPayload
            return this
        }

        // A new immutable message is built from whatever the builder holds now. Later setter calls
        // do not affect messages built earlier.
        override fun build(): NotificationData = NotificationData(
            userInfo, identifier, isActive, content, action, deviceInfo, createTime, intentActions, expiryTime,
            binaryPayload, buildUnknownFields()
        )
    }

    companion object {
        /**
         * Messages of this type are LENGTH_DELIMITED, so when one is nested inside another message
         * it is written as a length prefix followed by its bytes. The string arguments are schema
         * metadata and do not affect encoding.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationData> = object : ProtoAdapter<NotificationData>(
            FieldEncoding.LENGTH_DELIMITED,
            NotificationData::class,
            "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationData",
            Syntax.PROTO_2,
            null,
            "gnots.proto"
        ) {
            // Must return exactly the number of bytes encode writes, because writers use this size
            // for length prefixes. A null field adds 0, since encodedSizeWithTag skips it.
            override fun encodedSize(value: NotificationData): Int {
                var size = value.unknownFields.size
                size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                size += NotificationIdentifier.ADAPTER.encodedSizeWithTag(2, value.identifier)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isActive)
                size += NotificationContent.ADAPTER.encodedSizeWithTag(4, value.content)
                size += NotificationAction.ADAPTER.encodedSizeWithTag(5, value.action)
                size += DeviceInfo.ADAPTER.encodedSizeWithTag(6, value.deviceInfo)
                // UINT64 is a varint. Zero costs one byte after the tag, while a value with the
                // top bit set takes the full ten bytes.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.createTime)
                size += IntentActions.ADAPTER.encodedSizeWithTag(8, value.intentActions)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.expiryTime)
                size += BinaryPayload.ADAPTER.encodedSizeWithTag(10, value.binaryPayload)
                return size
            }

            // Fields are written in ascending tag order, and encodeWithTag writes nothing for a
            // null value.
            override fun encode(writer: ProtoWriter, value: NotificationData) {
                UserInfo.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                NotificationIdentifier.ADAPTER.encodeWithTag(writer, 2, value.identifier)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isActive)
                NotificationContent.ADAPTER.encodeWithTag(writer, 4, value.content)
                NotificationAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.deviceInfo)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.createTime)
                IntentActions.ADAPTER.encodeWithTag(writer, 8, value.intentActions)
                ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.expiryTime)
                BinaryPayload.ADAPTER.encodeWithTag(writer, 10, value.binaryPayload)
                // Unknown bytes go last, after every known field, in the same order they were
                // read.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode. Writing the unknown bytes first places them last, and
            // the output matches the forward encoder byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: NotificationData) {
                writer.writeBytes(value.unknownFields)
                BinaryPayload.ADAPTER.encodeWithTag(writer, 10, value.binaryPayload)
                ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.expiryTime)
                IntentActions.ADAPTER.encodeWithTag(writer, 8, value.intentActions)
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.createTime)
                DeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.deviceInfo)
                NotificationAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                NotificationContent.ADAPTER.encodeWithTag(writer, 4, value.content)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isActive)
                NotificationIdentifier.ADAPTER.encodeWithTag(writer, 2, value.identifier)
                UserInfo.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            // Every field starts null and is set only if its tag appears, so any tag missing from
            // the input stays absent in the result.
            override fun decode(reader: ProtoReader): NotificationData {
                var userInfo: UserInfo? = null
                var identifier: NotificationIdentifier? = null
                var isActive: Boolean? = null
                var content: NotificationContent? = null
                var action: NotificationAction? = null
                var deviceInfo: DeviceInfo? = null
                var createTime: Long? = null
                var intentActions: IntentActions? = null
                var expiryTime: Long? = null
                var binaryPayload: BinaryPayload? = null
                // forEachTag calls the lambda once for each field in the input and returns the
                // unknown bytes it gathered. If a tag appears twice, the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> userInfo = UserInfo.ADAPTER.decode(reader)
                        2 -> identifier = NotificationIdentifier.ADAPTER.decode(reader)
                        3 -> isActive = ProtoAdapter.BOOL.decode(reader)
                        4 -> content = NotificationContent.ADAPTER.decode(reader)
                        5 -> action = NotificationAction.ADAPTER.decode(reader)
                        6 -> deviceInfo = DeviceInfo.ADAPTER.decode(reader)
                        // UINT64 decodes into a signed Long, so values above Long.MAX_VALUE come
                        // out negative. For example, the largest unsigned 64-bit value reads as
                        // -1, and it is written back as the same bytes.
                        7 -> createTime = ProtoAdapter.UINT64.decode(reader)
                        8 -> intentActions = IntentActions.ADAPTER.decode(reader)
                        9 -> expiryTime = ProtoAdapter.UINT64.decode(reader)
                        10 -> binaryPayload = BinaryPayload.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotificationData(
                    userInfo = userInfo,
                    identifier = identifier,
                    isActive = isActive,
                    content = content,
                    action = action,
                    deviceInfo = deviceInfo,
                    createTime = createTime,
                    intentActions = intentActions,
                    expiryTime = expiryTime,
                    binaryPayload = binaryPayload,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is passed through its own adapter's redact, and null fields stay
            // null. isActive, createTime and expiryTime are kept as they are. The unknown bytes
            // are discarded, so a redacted copy generally no longer equals the original.
            override fun redact(value: NotificationData): NotificationData = value.copy(
                userInfo = value.userInfo?.let(UserInfo.ADAPTER::redact),
                identifier = value.identifier?.let(NotificationIdentifier.ADAPTER::redact),
                content = value.content?.let(NotificationContent.ADAPTER::redact),
                action = value.action?.let(NotificationAction.ADAPTER::redact),
                deviceInfo = value.deviceInfo?.let(DeviceInfo.ADAPTER::redact),
                intentActions = value.intentActions?.let(IntentActions.ADAPTER::redact),
                binaryPayload = value.binaryPayload?.let(BinaryPayload.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Offers a builder-block form, for example NotificationData.build { createTime = 5L },
         * which sets only createTime and leaves every other field null.
         */
        inline fun build(body: Builder.() -> Unit): NotificationData = Builder().apply(body).build()

        /**
         * Message is Serializable, and this fixed ID is the one recorded in the serialized form of
         * this class.
         */
        private const val serialVersionUID: Long = 0
    }
}

/*
 * Models one notification payload as an immutable protobuf message of twenty optional fields,
 * nineteen single-valued and one repeated list of buttons, and converts it to and from the wire
 * format. Instances come from the constructor, from copy, from the Builder, or from
 * ADAPTER.decode, and newBuilder and copy carry every field across so an edit loses nothing.
 * ADAPTER holds the byte layout: its size, forward encode, reverse encode and decode all use the
 * same tag for each field. Tags it does not know are kept in unknownFields and written back out.
 * equals, hashCode and toString cover the same twenty fields, and equals and hashCode also cover
 * unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to null, or to an empty list for actionButtons, so a field absent from the
 * bytes and a field never set are the same state. The unknownFields bytes go to the Message base
 * and are compared, hashed and re-encoded along with the known fields. copy and Builder.build pass
 * their arguments by position in this parameter order, so adding or moving a parameter means
 * updating both calls.
 */
class NotificationContent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val priority: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.gcm.IconInfo#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val icon: IconInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    )
    @JvmField
    val accountName: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    @JvmField
    val email: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    @JvmField
    val description: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6
    )
    @JvmField
    val contentDescription: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7
    )
    @JvmField
    val notificationContentKey: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8
    )
    @JvmField
    val toastMessage: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 9
    )
    @JvmField
    val notifDefFlag: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 10
    )
    @JvmField
    val notifDefVibrateEnabled: Boolean? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 11
    )
    @JvmField
    val notifDefSound: Boolean? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 12
    )
    @JvmField
    val notifDefVisibilityLevel: Boolean? = null,
    @field:WireField(
        tag = 14,
        adapter = "org.cyrovio.gms.gcm.ActionButtons#ADAPTER",
        schemaIndex = 13
    )
    @JvmField
    val buttons: ActionButtons? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 14
    )
    @JvmField
    val isLocalOnly: Boolean? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 15
    )
    @JvmField
    val taskDescriptionLabel: String? = null,
    actionButtons: List<NotificationButton> = emptyList(),
    @field:WireField(
        tag = 18,
        adapter = "org.cyrovio.gms.gcm.NotificationChannelInfo#ADAPTER",
        schemaIndex = 17
    )
    @JvmField
    val channelInfo: NotificationChannelInfo? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 18
    )
    @JvmField
    val groupKey: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 19
    )
    @JvmField
    val substName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationContent, NotificationContent.Builder>(ADAPTER, unknownFields) {
    // The annotation sits on this body property rather than on the constructor parameter because
    // the stored list is the copy made below, not the list the caller passed. The REPEATED label
    // with tag 17 means each tag-17 record in the bytes adds one element.
    @field:WireField(
        tag = 17,
        adapter = "org.cyrovio.gms.gcm.NotificationButton#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 16
    )
    // immutableCopyOf stores a read-only copy, so later changes to the list the caller passed, a
    // Builder's list included, do not show through this message.
    @JvmField
    val actionButtons: List<NotificationButton> = immutableCopyOf("actionButtons", actionButtons)

    // Returns a Builder preset with every field of this message, so a caller can change one field
    // and call build() without retyping the rest. actionButtons is handed over as the same
    // read-only list, so a caller replaces it through the setter rather than mutating it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.priority = priority
        builder.icon = icon
        builder.title = title
        builder.accountName = accountName
        builder.email = email
        builder.description = description
        builder.contentDescription = contentDescription
        builder.notificationContentKey = notificationContentKey
        builder.toastMessage = toastMessage
        builder.notifDefFlag = notifDefFlag
        builder.notifDefVibrateEnabled = notifDefVibrateEnabled
        builder.notifDefSound = notifDefSound
        builder.notifDefVisibilityLevel = notifDefVisibilityLevel
        builder.buttons = buttons
        builder.isLocalOnly = isLocalOnly
        builder.taskDescriptionLabel = taskDescriptionLabel
        builder.actionButtons = actionButtons
        builder.channelInfo = channelInfo
        builder.groupKey = groupKey
        builder.substName = substName
        // Without this line, rebuilding a decoded message through a Builder would drop every field
        // whose tag this class does not list.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields before the named fields, so two messages with equal named fields but
    // different unrecognized bytes are unequal. Each field is compared with its own equals, and
    // actionButtons compares element by element in order, so the same buttons in a different order
    // are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationContent) return false
        if (unknownFields != other.unknownFields) return false
        if (priority != other.priority) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (accountName != other.accountName) return false
        if (email != other.email) return false
        if (description != other.description) return false
        if (contentDescription != other.contentDescription) return false
        if (notificationContentKey != other.notificationContentKey) return false
        if (toastMessage != other.toastMessage) return false
        if (notifDefFlag != other.notifDefFlag) return false
        if (notifDefVibrateEnabled != other.notifDefVibrateEnabled) return false
        if (notifDefSound != other.notifDefSound) return false
        if (notifDefVisibilityLevel != other.notifDefVisibilityLevel) return false
        if (buttons != other.buttons) return false
        if (isLocalOnly != other.isLocalOnly) return false
        if (taskDescriptionLabel != other.taskDescriptionLabel) return false
        if (actionButtons != other.actionButtons) return false
        if (channelInfo != other.channelInfo) return false
        if (groupKey != other.groupKey) return false
        if (substName != other.substName) return false
        return true
    }

    // Computes the hash once and stores it in the inherited hashCode field, where 0 stands for not
    // yet computed. A message whose hash truly comes out as 0 is recomputed on every call but
    // gives the same result each time. Caching is valid because every property is a val. Fields
    // are folded in declaration order as result * 37 + fieldHash, with 0 for a null field. For
    // example, unknownFields hash 0 and priority 5 give 0 * 37 + 5 = 5 before the icon step, and
    // Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // priority is an Int, so its value is added directly instead of calling hashCode. A
            // null priority adds 0, the same as a priority of 0, which equals still tells apart.
            result = result * 37 + (priority ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (accountName?.hashCode() ?: 0)
            result = result * 37 + (email?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (contentDescription?.hashCode() ?: 0)
            result = result * 37 + (notificationContentKey?.hashCode() ?: 0)
            result = result * 37 + (toastMessage?.hashCode() ?: 0)
            result = result * 37 + (notifDefFlag?.hashCode() ?: 0)
            result = result * 37 + (notifDefVibrateEnabled?.hashCode() ?: 0)
            result = result * 37 + (notifDefSound?.hashCode() ?: 0)
            result = result * 37 + (notifDefVisibilityLevel?.hashCode() ?: 0)
            result = result * 37 + (buttons?.hashCode() ?: 0)
            result = result * 37 + (isLocalOnly?.hashCode() ?: 0)
            result = result * 37 + (taskDescriptionLabel?.hashCode() ?: 0)
            // actionButtons is never null, so its List hash is used without a null check; an empty
            // list contributes 1 under the standard List hash.
            result = result * 37 + actionButtons.hashCode()
            result = result * 37 + (channelInfo?.hashCode() ?: 0)
            result = result * 37 + (groupKey?.hashCode() ?: 0)
            result = result * 37 + (substName?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in tag order, joined as NotificationContent{priority=2,
    // title=Hi}; an all-null message prints NotificationContent{}. String fields pass through the
    // library's sanitize, while numbers, booleans and nested messages print with their own
    // toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (priority != null) result += "priority=$priority"
        if (icon != null) result += "icon=$icon"
        if (title != null) result += """title=${sanitize(title)}"""
        if (accountName != null) result += """accountName=${sanitize(accountName)}"""
        if (email != null) result += """email=${sanitize(email)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (contentDescription != null) result += """contentDescription=${sanitize(contentDescription)}"""
        if (notificationContentKey != null) result += """notificationContentKey=${sanitize(notificationContentKey)}"""
        if (toastMessage != null) result += """toastMessage=${sanitize(toastMessage)}"""
        if (notifDefFlag != null) result += "notifDefFlag=$notifDefFlag"
        if (notifDefVibrateEnabled != null) result += "notifDefVibrateEnabled=$notifDefVibrateEnabled"
        if (notifDefSound != null) result += "notifDefSound=$notifDefSound"
        if (notifDefVisibilityLevel != null) result += "notifDefVisibilityLevel=$notifDefVisibilityLevel"
        if (buttons != null) result += "buttons=$buttons"
        if (isLocalOnly != null) result += "isLocalOnly=$isLocalOnly"
        if (taskDescriptionLabel != null) result += """taskDescriptionLabel=${sanitize(taskDescriptionLabel)}"""
        // An empty actionButtons list is skipped the same way a null single field is, so an empty
        // list and an absent one print alike.
        if (actionButtons.isNotEmpty()) result += "actionButtons=$actionButtons"
        if (channelInfo != null) result += "channelInfo=$channelInfo"
        if (groupKey != null) result += """groupKey=${sanitize(groupKey)}"""
        if (substName != null) result += """substName=${sanitize(substName)}"""
        return result.joinToString(prefix = "NotificationContent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this message's current value, so copy(title = "x") changes only
    // the title. The new instance goes through the constructor again, so the list is copied to a
    // read-only one and the hash starts uncomputed. redact below relies on this to replace only
    // the nested fields.
    fun copy(
        priority: Int? = this.priority,
        icon: IconInfo? = this.icon,
        title: String? = this.title,
        accountName: String? = this.accountName,
        email: String? = this.email,
        description: String? = this.description,
        contentDescription: String? = this.contentDescription,
        notificationContentKey: String? = this.notificationContentKey,
        toastMessage: String? = this.toastMessage,
        notifDefFlag: Boolean? = this.notifDefFlag,
        notifDefVibrateEnabled: Boolean? = this.notifDefVibrateEnabled,
        notifDefSound: Boolean? = this.notifDefSound,
        notifDefVisibilityLevel: Boolean? = this.notifDefVisibilityLevel,
        buttons: ActionButtons? = this.buttons,
        isLocalOnly: Boolean? = this.isLocalOnly,
        taskDescriptionLabel: String? = this.taskDescriptionLabel,
        actionButtons: List<NotificationButton> = this.actionButtons,
        channelInfo: NotificationChannelInfo? = this.channelInfo,
        groupKey: String? = this.groupKey,
        substName: String? = this.substName,
        unknownFields: ByteString = this.unknownFields
    ) = NotificationContent(priority, icon, title, accountName, email, description, contentDescription,
            notificationContentKey, toastMessage, notifDefFlag, notifDefVibrateEnabled, notifDefSound,
            notifDefVisibilityLevel, buttons, isLocalOnly, taskDescriptionLabel, actionButtons, channelInfo,
            groupKey, substName, unknownFields)

    // Mutable counterpart used to assemble a message field by field. Each setter returns the same
    // Builder for chaining, and build() creates a new immutable message from the current values.
    class Builder : Message.Builder<NotificationContent, Builder>() {
        // Fields are public and nullable, so Java and Kotlin callers may assign them directly
        // instead of calling the setters; a field left null is left out on encode.
        @JvmField
        var priority: Int? = null

        @JvmField
        var icon: IconInfo? = null

        @JvmField
        var title: String? = null

        @JvmField
        var accountName: String? = null

        @JvmField
        var email: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var contentDescription: String? = null

        @JvmField
        var notificationContentKey: String? = null

        @JvmField
        var toastMessage: String? = null

        @JvmField
        var notifDefFlag: Boolean? = null

        @JvmField
        var notifDefVibrateEnabled: Boolean? = null

        @JvmField
        var notifDefSound: Boolean? = null

        @JvmField
        var notifDefVisibilityLevel: Boolean? = null

        @JvmField
        var buttons: ActionButtons? = null

        @JvmField
        var isLocalOnly: Boolean? = null

        @JvmField
        var taskDescriptionLabel: String? = null

        // Starts as an empty list rather than null, matching the message property. Assigning this
        // field directly skips the null-element check that the actionButtons setter performs.
        @JvmField
        var actionButtons: List<NotificationButton> = emptyList()

        @JvmField
        var channelInfo: NotificationChannelInfo? = null

        @JvmField
        var groupKey: String? = null

        @JvmField
        var substName: String? = null

        // Like every single-valued setter below, this only stores the value and returns the
        // Builder; passing null clears a field set earlier.
        fun priority(priority: Int?) = apply {
            this.priority = priority
        }

        fun icon(icon: IconInfo?) = apply {
            this.icon = icon
        }

        fun title(title: String?) = apply {
            this.title = title
        }

        fun accountName(accountName: String?) = apply {
            this.accountName = accountName
        }

        fun email(email: String?) = apply {
            this.email = email
        }

        fun description(description: String?) = apply {
            this.description = description
        }

        fun contentDescription(contentDescription: String?) = apply {
            this.contentDescription = contentDescription
        }

        fun notificationContentKey(notificationContentKey: String?) = apply {
            this.notificationContentKey = notificationContentKey
        }

        fun toastMessage(toastMessage: String?) = apply {
            this.toastMessage = toastMessage
        }

        fun notifDefFlag(notifDefFlag: Boolean?) = apply {
            this.notifDefFlag = notifDefFlag
        }

        fun notifDefVibrateEnabled(notifDefVibrateEnabled: Boolean?) = apply {
            this.notifDefVibrateEnabled = notifDefVibrateEnabled
        }

        fun notifDefSound(notifDefSound: Boolean?) = apply {
            this.notifDefSound = notifDefSound
        }

        fun notifDefVisibilityLevel(notifDefVisibilityLevel: Boolean?) = apply {
            this.notifDefVisibilityLevel = notifDefVisibilityLevel
        }

        fun buttons(buttons: ActionButtons?) = apply {
            this.buttons = buttons
        }

        fun isLocalOnly(isLocalOnly: Boolean?) = apply {
            this.isLocalOnly = isLocalOnly
        }

        fun taskDescriptionLabel(taskDescriptionLabel: String?) = apply {
            this.taskDescriptionLabel = taskDescriptionLabel
        }

        // checkElementsNotNull rejects a list that contains null before the list is stored, so a
        // bad element is reported at this call. The list is stored as given and is copied only
        // when build() calls the constructor.
        fun actionButtons(actionButtons: List<NotificationButton>) = apply {
            checkElementsNotNull(actionButtons)
            this.actionButtons = actionButtons
        }

        fun channelInfo(channelInfo: NotificationChannelInfo?) = apply {
            this.channelInfo = channelInfo
        }

        fun groupKey(groupKey: String?) = apply {
            this.groupKey = groupKey
        }

        fun substName(substName: String?) = apply {
            this.substName = substName
        }

        // Passes the current fields by position in the constructor's order, plus the unknown bytes
        // gathered through addUnknownFields, to create an immutable message.
        override fun build() = NotificationContent(priority, icon, title, accountName, email, description,
                contentDescription, notificationContentKey, toastMessage, notifDefFlag, notifDefVibrateEnabled,
                notifDefSound, notifDefVisibilityLevel, buttons, isLocalOnly, taskDescriptionLabel, actionButtons,
                channelInfo, groupKey, substName, buildUnknownFields())
    }

    // ADAPTER is the codec that the Message base is constructed with and that other messages and
    // callers use for this type. Its tag numbers must stay in line with the WireField annotations
    // above.
    companion object {
        /**
         * LENGTH_DELIMITED is how a message of this type is framed when it is embedded in another
         * message. PROTO_2 means field presence is tracked, which the nullable properties carry.
         * The string argument is the type URL, the null leaves no identity value, and the last
         * argument names the schema source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationContent> = object : ProtoAdapter<NotificationContent>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotificationContent::class, 
            "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationContent", 
            Syntax.PROTO_2, 
            null, 
            "gnots.proto"
        ) {
            // Sums the bytes each set field takes; a null value or an empty list yields 0, so only
            // present fields count. Tags 1 to 15 need a one-byte key and tags 16 to 20 a two-byte
            // key. So a set BOOL at tag 10 costs 1 + 1 = 2 bytes, and a title "abc" at tag 3 costs
            // 1 key + 1 length + 3 = 5 bytes. The result must match what encode writes, since it
            // becomes the length prefix when this message is embedded.
            override fun encodedSize(value: NotificationContent): Int {
                // unknownFields.size counts the kept raw bytes as they are, because encode writes
                // them back unchanged.
                var size = value.unknownFields.size + INT32.encodedSizeWithTag(1, value.priority)
                size += IconInfo.ADAPTER.encodedSizeWithTag(2, value.icon)
                size += STRING.encodedSizeWithTag(3, value.title)
                size += STRING.encodedSizeWithTag(4, value.accountName)
                size += STRING.encodedSizeWithTag(5, value.email)
                size += STRING.encodedSizeWithTag(6, value.description)
                size += STRING.encodedSizeWithTag(7, value.contentDescription)
                size += STRING.encodedSizeWithTag(8, value.notificationContentKey)
                size += STRING.encodedSizeWithTag(9, value.toastMessage)
                size += BOOL.encodedSizeWithTag(10, value.notifDefFlag)
                size += BOOL.encodedSizeWithTag(11, value.notifDefVibrateEnabled)
                size += BOOL.encodedSizeWithTag(12, value.notifDefSound)
                size += BOOL.encodedSizeWithTag(13, value.notifDefVisibilityLevel)
                size += ActionButtons.ADAPTER.encodedSizeWithTag(14, value.buttons)
                size += BOOL.encodedSizeWithTag(15, value.isLocalOnly)
                size += STRING.encodedSizeWithTag(16, value.taskDescriptionLabel)
                // asRepeated sizes each button as its own tag-17 record, made of a key, a length
                // and a body, and adds them up; an empty list costs nothing.
                size += NotificationButton.ADAPTER.asRepeated().encodedSizeWithTag(17, value.actionButtons)
                size += NotificationChannelInfo.ADAPTER.encodedSizeWithTag(18, value.channelInfo)
                size += STRING.encodedSizeWithTag(19, value.groupKey)
                size += STRING.encodedSizeWithTag(20, value.substName)
                return size
            }

            // Writes the fields in ascending tag order and appends the unknown bytes last, so a
            // decoded message re-encodes with its unrecognized fields after the known ones. Null
            // fields and an empty list write nothing.
            override fun encode(writer: ProtoWriter, value: NotificationContent) {
                INT32.encodeWithTag(writer, 1, value.priority)
                IconInfo.ADAPTER.encodeWithTag(writer, 2, value.icon)
                STRING.encodeWithTag(writer, 3, value.title)
                STRING.encodeWithTag(writer, 4, value.accountName)
                STRING.encodeWithTag(writer, 5, value.email)
                STRING.encodeWithTag(writer, 6, value.description)
                STRING.encodeWithTag(writer, 7, value.contentDescription)
                STRING.encodeWithTag(writer, 8, value.notificationContentKey)
                STRING.encodeWithTag(writer, 9, value.toastMessage)
                BOOL.encodeWithTag(writer, 10, value.notifDefFlag)
                BOOL.encodeWithTag(writer, 11, value.notifDefVibrateEnabled)
                BOOL.encodeWithTag(writer, 12, value.notifDefSound)
                BOOL.encodeWithTag(writer, 13, value.notifDefVisibilityLevel)
                ActionButtons.ADAPTER.encodeWithTag(writer, 14, value.buttons)
                BOOL.encodeWithTag(writer, 15, value.isLocalOnly)
                STRING.encodeWithTag(writer, 16, value.taskDescriptionLabel)
                NotificationButton.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.actionButtons)
                NotificationChannelInfo.ADAPTER.encodeWithTag(writer, 18, value.channelInfo)
                STRING.encodeWithTag(writer, 19, value.groupKey)
                STRING.encodeWithTag(writer, 20, value.substName)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the calls run
            // in the opposite order to the forward encode: unknown bytes first, then tag 20 down
            // to tag 1. The resulting bytes come out in the same order as the forward encode.
            // Reordering a line here without mirroring the change in the other encode makes the
            // two outputs differ.
            override fun encode(writer: ReverseProtoWriter, value: NotificationContent) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 20, value.substName)
                STRING.encodeWithTag(writer, 19, value.groupKey)
                NotificationChannelInfo.ADAPTER.encodeWithTag(writer, 18, value.channelInfo)
                NotificationButton.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.actionButtons)
                STRING.encodeWithTag(writer, 16, value.taskDescriptionLabel)
                BOOL.encodeWithTag(writer, 15, value.isLocalOnly)
                ActionButtons.ADAPTER.encodeWithTag(writer, 14, value.buttons)
                BOOL.encodeWithTag(writer, 13, value.notifDefVisibilityLevel)
                BOOL.encodeWithTag(writer, 12, value.notifDefSound)
                BOOL.encodeWithTag(writer, 11, value.notifDefVibrateEnabled)
                BOOL.encodeWithTag(writer, 10, value.notifDefFlag)
                STRING.encodeWithTag(writer, 9, value.toastMessage)
                STRING.encodeWithTag(writer, 8, value.notificationContentKey)
                STRING.encodeWithTag(writer, 7, value.contentDescription)
                STRING.encodeWithTag(writer, 6, value.description)
                STRING.encodeWithTag(writer, 5, value.email)
                STRING.encodeWithTag(writer, 4, value.accountName)
                STRING.encodeWithTag(writer, 3, value.title)
                IconInfo.ADAPTER.encodeWithTag(writer, 2, value.icon)
                INT32.encodeWithTag(writer, 1, value.priority)
            }

            // Starts every field as null and the button list as empty, then reads tags until the
            // message ends. A single-valued tag that appears twice keeps the later value, so two
            // tag-3 records "a" then "b" give title "b". Each tag-17 record appends one button.
            // Any other tag goes to readUnknownField and ends up in the ByteString that forEachTag
            // returns, which the message keeps and re-encodes.
            override fun decode(reader: ProtoReader): NotificationContent {
                var priority: Int? = null
                var icon: IconInfo? = null
                var title: String? = null
                var accountName: String? = null
                var email: String? = null
                var description: String? = null
                var contentDescription: String? = null
                var notificationContentKey: String? = null
                var toastMessage: String? = null
                var notifDefFlag: Boolean? = null
                var notifDefVibrateEnabled: Boolean? = null
                var notifDefSound: Boolean? = null
                var notifDefVisibilityLevel: Boolean? = null
                var buttons: ActionButtons? = null
                var isLocalOnly: Boolean? = null
                var taskDescriptionLabel: String? = null
                val actionButtons = mutableListOf<NotificationButton>()
                var channelInfo: NotificationChannelInfo? = null
                var groupKey: String? = null
                var substName: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // INT32 reads a varint. A negative priority takes ten bytes in the encoded
                        // form, and decoding gives back the same Int.
                        1 -> priority = INT32.decode(reader)
                        2 -> icon = IconInfo.ADAPTER.decode(reader)
                        3 -> title = STRING.decode(reader)
                        4 -> accountName = STRING.decode(reader)
                        5 -> email = STRING.decode(reader)
                        6 -> description = STRING.decode(reader)
                        7 -> contentDescription = STRING.decode(reader)
                        8 -> notificationContentKey = STRING.decode(reader)
                        9 -> toastMessage = STRING.decode(reader)
                        10 -> notifDefFlag = BOOL.decode(reader)
                        11 -> notifDefVibrateEnabled = BOOL.decode(reader)
                        12 -> notifDefSound = BOOL.decode(reader)
                        13 -> notifDefVisibilityLevel = BOOL.decode(reader)
                        14 -> buttons = ActionButtons.ADAPTER.decode(reader)
                        15 -> isLocalOnly = BOOL.decode(reader)
                        16 -> taskDescriptionLabel = STRING.decode(reader)
                        // Each tag-17 record is decoded as a whole button message and appended, so
                        // the order of the buttons matches their order in the bytes.
                        17 -> actionButtons.add(NotificationButton.ADAPTER.decode(reader))
                        18 -> channelInfo = NotificationChannelInfo.ADAPTER.decode(reader)
                        19 -> groupKey = STRING.decode(reader)
                        20 -> substName = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable button list is passed to the constructor, which copies it to a
                // read-only list, so the list built here is never exposed.
                return NotificationContent(
                    priority = priority,
                    icon = icon,
                    title = title,
                    accountName = accountName,
                    email = email,
                    description = description,
                    contentDescription = contentDescription,
                    notificationContentKey = notificationContentKey,
                    toastMessage = toastMessage,
                    notifDefFlag = notifDefFlag,
                    notifDefVibrateEnabled = notifDefVibrateEnabled,
                    notifDefSound = notifDefSound,
                    notifDefVisibilityLevel = notifDefVisibilityLevel,
                    buttons = buttons,
                    isLocalOnly = isLocalOnly,
                    taskDescriptionLabel = taskDescriptionLabel,
                    actionButtons = actionButtons,
                    channelInfo = channelInfo,
                    groupKey = groupKey,
                    substName = substName,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy in which the icon, the buttons, each element of actionButtons and
            // channelInfo go through their own adapters' redact, and the unknown bytes are dropped
            // because their meaning is not known. No field of this type is marked redacted, so
            // string fields such as email and accountName stay as they are.
            override fun redact(value: NotificationContent) = value.copy(
                icon = value.icon?.let(IconInfo.ADAPTER::redact),
                buttons = value.buttons?.let(ActionButtons.ADAPTER::redact),
                actionButtons = value.actionButtons.redactElements(NotificationButton.ADAPTER),
                channelInfo = value.channelInfo?.let(NotificationChannelInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version of this class to a fixed value instead of one
         * derived from the class shape.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller write NotificationContent.build { title = "Hi"; priority = 1 }, which runs
         * the block on a fresh Builder and returns the built message. Because the function is
         * inline, the lambda adds no object at runtime.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

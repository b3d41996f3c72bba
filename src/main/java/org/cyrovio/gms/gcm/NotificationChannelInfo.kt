/*
 * Holds a proto2 message describing a notification channel with six optional fields, and converts
 * it to and from protobuf wire bytes through the Wire runtime. Instances are immutable: Builder
 * gathers values and build() makes a message, while newBuilder() and copy() go the other way. The
 * companion ADAPTER handles sizing, forward and reverse encoding, decoding and redaction. Tags 1
 * to 6 must stay identical across encodedSize, both encode methods and decode. Tags not recognised
 * during decoding are kept as raw bytes in unknownFields and written back out on encode.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.internal.sanitize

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
 * A null field means the field is absent on the wire, and nothing is encoded for it. Each field's
 * tag and adapter come from its WireField annotation.
 */
class NotificationChannelInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    ) @JvmField val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    ) @JvmField val description: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    ) @JvmField val groupId: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3
    ) @JvmField val groupName: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    ) @JvmField val importance: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    ) @JvmField val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationChannelInfo, NotificationChannelInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every known field and the preserved unknown bytes. Calling build() on an unchanged
     * builder therefore yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.description = description
        builder.groupId = groupId
        builder.groupName = groupName
        builder.importance = importance
        builder.name = name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotificationChannelInfo) return false
        // Unknown bytes are compared first. Two messages with identical known fields but different
        // preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (description != other.description) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (importance != other.importance) return false
        if (name != other.name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose real hash is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null. For example, a running value of 1 and an id hash of 2 give 1 * 37 + 2 =
            // 39.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (groupId?.hashCode() ?: 0)
            result = result * 37 + (groupName?.hashCode() ?: 0)
            // The Int value itself serves as the hash of importance.
            result = result * 37 + (importance ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, string values pass through sanitize, and unknownFields are
     * never shown. A message with every field null prints as NotificationChannelInfo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (groupId != null) result += """groupId=${sanitize(groupId)}"""
        if (groupName != null) result += """groupName=${sanitize(groupName)}"""
        if (importance != null) result += """importance=$importance"""
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "NotificationChannelInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, including unknownFields. A call such as
     * copy(importance = 4) changes only that field.
     */
    fun copy(
        id: String? = this.id,
        description: String? = this.description,
        groupId: String? = this.groupId,
        groupName: String? = this.groupName,
        importance: Int? = this.importance,
        name: String? = this.name,
        unknownFields: ByteString = this.unknownFields
    ): NotificationChannelInfo = NotificationChannelInfo(id, description, groupId, groupName, importance, name,
        unknownFields)

    /**
     * A mutable counterpart of the message. The fields are public through JvmField and can be set
     * directly, and each setter returns this so calls can be chained.
     */
    class Builder : Message.Builder<NotificationChannelInfo, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var groupId: String? = null

        @JvmField
        var groupName: String? = null

        @JvmField
        var importance: Int? = null

        @JvmField
        var name: String? = null

        fun id(id: String?): Builder {
            this.id = id
            return this
        }

        fun description(description: String?): Builder {
            this.description = description
            return this
        }

        fun groupId(groupId: String?): Builder {
            this.groupId = groupId
            return this
        }

        fun groupName(groupName: String?): Builder {
            this.groupName = groupName
            return this
        }

        fun importance(importance: Int?): Builder {
            this.importance = importance
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        // buildUnknownFields() returns the bytes collected through addUnknownFields, so values
        // copied in newBuilder survive the round trip.
        override fun build(): NotificationChannelInfo {
            return NotificationChannelInfo(
                id = id,
                description = description,
                groupId = groupId,
                groupName = groupName,
                importance = importance,
                name = name,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Registered as a length-delimited proto2 type, with the type URL and source file
         * gnots.proto passed to the Wire runtime.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NotificationChannelInfo> = object : ProtoAdapter<NotificationChannelInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            NotificationChannelInfo::class,
            "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationChannelInfo",
            Syntax.PROTO_2,
            null,
            "gnots.proto"
        ) {
            // Null fields add nothing to the size, and the unknown bytes add their raw length.
            // This total must equal the byte count that encode writes.
            override fun encodedSize(value: NotificationChannelInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.groupId)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.groupName)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.importance)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
                return size
            }

            // Fields are written in ascending tag order, skipping nulls, and the preserved unknown
            // bytes are appended last.
            override fun encode(writer: ProtoWriter, value: NotificationChannelInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groupId)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.groupName)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.importance)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in reverse
            // order. The resulting bytes match the forward encode: tags 1 to 6 first, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: NotificationChannelInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.importance)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.groupName)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groupId)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Every field starts as null, so tags missing from the input stay absent. If a tag
            // occurs more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): NotificationChannelInfo {
                var id: String? = null
                var description: String? = null
                var groupId: String? = null
                var groupName: String? = null
                var importance: Int? = null
                var name: String? = null
                // forEachTag calls the lambda once per tag and returns the bytes captured by
                // readUnknownField. Those bytes become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> description = ProtoAdapter.STRING.decode(reader)
                        3 -> groupId = ProtoAdapter.STRING.decode(reader)
                        4 -> groupName = ProtoAdapter.STRING.decode(reader)
                        5 -> importance = ProtoAdapter.INT32.decode(reader)
                        6 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotificationChannelInfo(
                    id = id,
                    description = description,
                    groupId = groupId,
                    groupName = groupName,
                    importance = importance,
                    name = name,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so the known values are kept and only the preserved
            // unknown bytes are dropped.
            override fun redact(value: NotificationChannelInfo): NotificationChannelInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda against a fresh Builder and then builds it. For example, build { id =
         * "a"; importance = 3 } gives a message whose other four fields are null.
         */
        fun build(body: Builder.() -> Unit): NotificationChannelInfo {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Holds a snapshot's descriptive metadata as an immutable proto2 message and converts it to and
 * from the protobuf wire format through the Wire library. Values come in through the constructor,
 * the chained Builder or ADAPTER.decode, and go out through ADAPTER.encode, which writes each
 * non-null field under its tag followed by any unknown fields kept from decoding. The newBuilder
 * and build round trip carries those unknown fields along, so a decoded message can be edited and
 * re-encoded without losing tags this class does not model. The nested time field relies on
 * SnapshotTimeInfo.ADAPTER for sizing, encoding, decoding and redaction.
 */
package org.cyrovio.gms.games

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Every field is optional, and null means the field is absent on the wire; tags 1 and 4 are not
 * modeled, so any such tags in the input end up in unknownFields instead of being read as fields.
 */
class SnapshotContent(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val description: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.games.SnapshotTimeInfo#ADAPTER",
        schemaIndex = 1,
    )
    val snapshotTimeInfo: SnapshotTimeInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
    )
    val progressValue: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val deviceName: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 4,
    )
    val duration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SnapshotContent, SnapshotContent.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field plus the unknown bytes, so building the result without changes yields a
     * message equal to this one.
     */
    public override fun newBuilder(): Builder = Builder().also {
        it.description = description
        it.snapshotTimeInfo = snapshotTimeInfo
        it.progressValue = progressValue
        it.deviceName = deviceName
        it.duration = duration
        it.addUnknownFields(unknownFields)
    }

    /**
     * Unknown fields take part in equality, so two messages with the same known values but
     * different unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SnapshotContent) return false
        if (unknownFields != other.unknownFields) return false
        if (description != other.description) return false
        if (snapshotTimeInfo != other.snapshotTimeInfo) return false
        if (progressValue != other.progressValue) return false
        if (deviceName != other.deviceName) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, which works because all fields are vals;
     * zero is the not-yet-computed marker, so a message whose hash happens to be zero is
     * recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (snapshotTimeInfo?.hashCode() ?: 0)
            result = result * 37 + (progressValue?.hashCode() ?: 0)
            result = result * 37 + (deviceName?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and strings pass through sanitize, so a message with only
     * progressValue 40 prints as SnapshotContent{progressValue=40}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (description != null) result += """description=${sanitize(description)}"""
        if (snapshotTimeInfo != null) result += """snapshotTimeInfo=$snapshotTimeInfo"""
        if (progressValue != null) result += """progressValue=$progressValue"""
        if (deviceName != null) result += """deviceName=${sanitize(deviceName)}"""
        if (duration != null) result += """duration=$duration"""
        return result.joinToString(prefix = "SnapshotContent{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, unknownFields included; redact overrides that
     * argument to drop them.
     */
    fun copy(
        description: String? = this.description,
        snapshotTimeInfo: SnapshotTimeInfo? = this.snapshotTimeInfo,
        progressValue: Long? = this.progressValue,
        deviceName: String? = this.deviceName,
        duration: Long? = this.duration,
        unknownFields: ByteString = this.unknownFields,
    ): SnapshotContent = SnapshotContent(description, snapshotTimeInfo, progressValue, deviceName,
            duration, unknownFields)

    /**
     * Mutable counterpart of the message; setters return the same builder for chaining, and build
     * can be called more than once to produce independent messages.
     */
    class Builder : Message.Builder<SnapshotContent, Builder>() {
        // Public JVM fields let Java callers assign values directly without the setter methods.
        @JvmField
        var description: String? = null

        @JvmField
        var snapshotTimeInfo: SnapshotTimeInfo? = null

        @JvmField
        var progressValue: Long? = null

        @JvmField
        var deviceName: String? = null

        @JvmField
        var duration: Long? = null

        fun description(description: String?): Builder {
            this.description = description
            return this
        }

        fun snapshotTimeInfo(snapshotTimeInfo: SnapshotTimeInfo?): Builder {
            this.snapshotTimeInfo = snapshotTimeInfo
            return this
        }

        fun progressValue(progressValue: Long?): Builder {
            this.progressValue = progressValue
            return this
        }

        fun deviceName(deviceName: String?): Builder {
            this.deviceName = deviceName
            return this
        }

        fun duration(duration: Long?): Builder {
            this.duration = duration
            return this
        }

        // buildUnknownFields gathers the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        public override fun build(): SnapshotContent = SnapshotContent(
            description = description,
            snapshotTimeInfo = snapshotTimeInfo,
            progressValue = progressValue,
            deviceName = deviceName,
            duration = duration,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED means the message is framed with a length prefix when it is nested
         * inside another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SnapshotContent> = object : ProtoAdapter<SnapshotContent>(
            FieldEncoding.LENGTH_DELIMITED, 
            SnapshotContent::class, 
            "type.googleapis.com/google.play.games.games.v1.SnapshotContent", 
            PROTO_2, 
            null, 
            "snapshot.proto"
        ) {
            // Must stay consistent with encode, because writers use it to size the length prefix;
            // a null field adds zero. For example, progressValue 5 costs two bytes: one key byte
            // (tag 5 shifted left three with the varint wire type, giving 40) and one varint byte,
            // while any negative INT64 value takes ten value bytes.
            override fun encodedSize(value: SnapshotContent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                size += SnapshotTimeInfo.ADAPTER.encodedSizeWithTag(3, value.snapshotTimeInfo)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.progressValue)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.deviceName)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.duration)
                return size
            }

            // Fields go out in ascending tag order, then the unknown bytes verbatim.
            override fun encode(writer: ProtoWriter, value: SnapshotContent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                SnapshotTimeInfo.ADAPTER.encodeWithTag(writer, 3, value.snapshotTimeInfo)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.progressValue)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deviceName)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.duration)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown fields
            // first and the tags in descending order gives the same byte layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: SnapshotContent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.duration)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deviceName)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.progressValue)
                SnapshotTimeInfo.ADAPTER.encodeWithTag(writer, 3, value.snapshotTimeInfo)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            }

            // forEachTag loops over each tag until the message ends and returns the bytes of every
            // tag routed to readUnknownField. A repeated tag simply overwrites the earlier value,
            // so the last occurrence wins; this includes the nested time field, which is replaced
            // rather than merged.
            override fun decode(reader: ProtoReader): SnapshotContent {
                var description: String? = null
                var snapshotTimeInfo: SnapshotTimeInfo? = null
                var progressValue: Long? = null
                var deviceName: String? = null
                var duration: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> description = ProtoAdapter.STRING.decode(reader)
                        3 -> snapshotTimeInfo = SnapshotTimeInfo.ADAPTER.decode(reader)
                        5 -> progressValue = ProtoAdapter.INT64.decode(reader)
                        6 -> deviceName = ProtoAdapter.STRING.decode(reader)
                        7 -> duration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SnapshotContent(
                    description = description,
                    snapshotTimeInfo = snapshotTimeInfo,
                    progressValue = progressValue,
                    deviceName = deviceName,
                    duration = duration,
                    unknownFields = unknownFields
                )
            }

            // Only the nested time info is passed to its own redactor and the unknown bytes are
            // cleared; the string and number fields here are kept as they are.
            override fun redact(value: SnapshotContent): SnapshotContent = value.copy(
                snapshotTimeInfo = value.snapshotTimeInfo?.let { SnapshotTimeInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is serializable through Java serialization, and this fixes the stream version.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Hidden from Java; it lets Kotlin callers write a builder block such as build {
         * progressValue = 5 }.
         */
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit): SnapshotContent = Builder().apply(body).build()
    }
}

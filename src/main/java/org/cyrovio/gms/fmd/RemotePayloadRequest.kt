/*
 * Holds a proto2 message with an optional location, token, password requirements, battery status,
 * connectivity status and lock-screen flag, plus a repeated int32 list of response codes, and
 * converts it to and from protobuf bytes with the Wire library. The immutable message, its mutable
 * Builder and the companion ADAPTER form a cycle: newBuilder copies the fields into a Builder,
 * build() makes a new message, and ADAPTER encodes and decodes messages. The handled tags are 1,
 * 2, 3, 5, 6, 7 and 8, so a tag 4 (or any other) read from the wire goes into unknownFields and is
 * written back unchanged. A null field means the field is absent, while response_codes is never
 * null and is empty when absent.
 */
package org.cyrovio.gms.fmd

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RemotePayloadRequest(
        @field:WireField(
                tag = 1,
                adapter = "org.cyrovio.gms.fmd.Location#ADAPTER",
                schemaIndex = 0
        )
        @JvmField
        val location: Location? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1
        )
        @JvmField
        val token: String? = null,
        response_codes: List<Int> = emptyList(),
        @field:WireField(
                tag = 5,
                adapter = "org.cyrovio.gms.fmd.PasswordRequirements#ADAPTER",
                schemaIndex = 3
        )
        @JvmField
        val password_requirements: PasswordRequirements? = null,
        @field:WireField(
                tag = 6,
                adapter = "org.cyrovio.gms.fmd.BatteryStatus#ADAPTER",
                schemaIndex = 4
        )
        @JvmField
        val battery_status: BatteryStatus? = null,
        @field:WireField(
                tag = 7,
                adapter = "org.cyrovio.gms.fmd.ConnectivityStatus#ADAPTER",
                schemaIndex = 5
        )
        @JvmField
        val connectivity_status: ConnectivityStatus? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 6
        )
        @JvmField
        val has_lock_screen: Boolean? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RemotePayloadRequest, RemotePayloadRequest.Builder>(ADAPTER, unknownFields) {
    // schemaIndex 2 puts this field between token (1) and password_requirements (3), even though
    // it is declared in the class body. The constructor's list goes through immutableCopyOf, so
    // later changes to the caller's list do not show up in the message.
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED,
            schemaIndex = 2
    )
    @JvmField
    val response_codes: List<Int> = immutableCopyOf("response_codes", response_codes)

    // The Builder receives the message's own response_codes list instance, not a copy. Adding the
    // unknown fields carries unread tags over, so newBuilder().build() gives an equal message.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.location = location
        builder.token = token
        builder.response_codes = response_codes
        builder.password_requirements = password_requirements
        builder.battery_status = battery_status
        builder.connectivity_status = connectivity_status
        builder.has_lock_screen = has_lock_screen
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is part of equality, so two messages with the same known fields but different
    // unread bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemotePayloadRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (location != other.location) return false
        if (token != other.token) return false
        if (response_codes != other.response_codes) return false
        if (password_requirements != other.password_requirements) return false
        if (battery_status != other.battery_status) return false
        if (connectivity_status != other.connectivity_status) return false
        if (has_lock_screen != other.has_lock_screen) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
    // message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash. A null field adds 0, but an empty response_codes list adds 1
    // because an empty List hashes to 1.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + response_codes.hashCode()
            result = result * 37 + (password_requirements?.hashCode() ?: 0)
            result = result * 37 + (battery_status?.hashCode() ?: 0)
            result = result * 37 + (connectivity_status?.hashCode() ?: 0)
            result = result * 37 + (has_lock_screen?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Null fields and an empty response_codes list are left out, and token is passed through
    // sanitize. For example, a message with only has_lock_screen = false prints
    // RemotePayloadRequest{has_lock_screen=false}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (location != null) result += """location=$location"""
        if (token != null) result += """token=${sanitize(token)}"""
        if (response_codes.isNotEmpty()) result += """response_codes=$response_codes"""
        if (password_requirements != null) result += """password_requirements=$password_requirements"""
        if (battery_status != null) result += """battery_status=$battery_status"""
        if (connectivity_status != null) result += """connectivity_status=$connectivity_status"""
        if (has_lock_screen != null) result += """has_lock_screen=$has_lock_screen"""
        return result.joinToString(prefix = "RemotePayloadRequest{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy() with no arguments gives an equal
    // message. The constructor copies response_codes again.
    fun copy(
            location: Location? = this.location,
            token: String? = this.token,
            response_codes: List<Int> = this.response_codes,
            password_requirements: PasswordRequirements? = this.password_requirements,
            battery_status: BatteryStatus? = this.battery_status,
            connectivity_status: ConnectivityStatus? = this.connectivity_status,
            has_lock_screen: Boolean? = this.has_lock_screen,
            unknownFields: ByteString = this.unknownFields
    ): RemotePayloadRequest = RemotePayloadRequest(location, token, response_codes, password_requirements, battery_status, connectivity_status, has_lock_screen, unknownFields)

    // A mutable accumulator for the message's fields. build() does no validation because no field
    // is required.
    class Builder : Message.Builder<RemotePayloadRequest, Builder>() {
        @JvmField
        var location: Location? = null

        @JvmField
        var token: String? = null

        @JvmField
        var response_codes: List<Int> = emptyList()

        @JvmField
        var password_requirements: PasswordRequirements? = null

        @JvmField
        var battery_status: BatteryStatus? = null

        @JvmField
        var connectivity_status: ConnectivityStatus? = null

        @JvmField
        var has_lock_screen: Boolean? = null

        fun location(location: Location?) = apply { this.location = location }

        fun token(token: String?) = apply { this.token = token }

        // Null elements, which are possible from Java callers, are rejected here. The list is
        // stored by reference and is only copied when build() calls the constructor.
        fun response_codes(response_codes: List<Int>) = apply {
            checkElementsNotNull(response_codes)
            this.response_codes = response_codes
        }

        fun password_requirements(password_requirements: PasswordRequirements?) = apply { this.password_requirements = password_requirements }

        fun battery_status(battery_status: BatteryStatus?) = apply { this.battery_status = battery_status }

        fun connectivity_status(connectivity_status: ConnectivityStatus?) = apply { this.connectivity_status = connectivity_status }

        fun has_lock_screen(has_lock_screen: Boolean?) = apply { this.has_lock_screen = has_lock_screen }

        // buildUnknownFields gathers the bytes added through addUnknownFields, including those
        // copied over by newBuilder.
        override fun build(): RemotePayloadRequest = RemotePayloadRequest(location, token, response_codes, password_requirements, battery_status, connectivity_status, has_lock_screen, buildUnknownFields())
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested in another message.
         * The proto2 syntax and the source file path are metadata for the adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RemotePayloadRequest> = object : ProtoAdapter<RemotePayloadRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                RemotePayloadRequest::class,
                "type.googleapis.com/google.internal.fmd.RemotePayloadRequest",
                Syntax.PROTO_2,
                null,
                "fmd/spot.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing.
            // asRepeated writes each element with its own tag, not packed. For example,
            // response_codes [1, 300] costs 1 key byte plus 1 varint byte for 1, and 1 key byte
            // plus 2 varint bytes for 300, giving 5 bytes in total. A negative int32 takes 10
            // varint bytes.
            override fun encodedSize(value: RemotePayloadRequest): Int {
                var size = value.unknownFields.size
                size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.response_codes)
                size += PasswordRequirements.ADAPTER.encodedSizeWithTag(5, value.password_requirements)
                size += BatteryStatus.ADAPTER.encodedSizeWithTag(6, value.battery_status)
                size += ConnectivityStatus.ADAPTER.encodedSizeWithTag(7, value.connectivity_status)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_lock_screen)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes come
            // last.
            override fun encode(writer: ProtoWriter, value: RemotePayloadRequest) {
                Location.ADAPTER.encodeWithTag(writer, 1, value.location)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.response_codes)
                PasswordRequirements.ADAPTER.encodeWithTag(writer, 5, value.password_requirements)
                BatteryStatus.ADAPTER.encodeWithTag(writer, 6, value.battery_status)
                ConnectivityStatus.ADAPTER.encodeWithTag(writer, 7, value.connectivity_status)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_lock_screen)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the calls run in the
            // opposite order. The result has the same byte layout as the forward encode: tag 1
            // first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: RemotePayloadRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_lock_screen)
                ConnectivityStatus.ADAPTER.encodeWithTag(writer, 7, value.connectivity_status)
                BatteryStatus.ADAPTER.encodeWithTag(writer, 6, value.battery_status)
                PasswordRequirements.ADAPTER.encodeWithTag(writer, 5, value.password_requirements)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.response_codes)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                Location.ADAPTER.encodeWithTag(writer, 1, value.location)
            }

            // Tags are read until the message ends. Each occurrence of tag 3 appends one element,
            // while a repeated singular tag overwrites the earlier value. Unrecognized tags are
            // collected as unknownFields and returned by forEachTag.
            override fun decode(reader: ProtoReader): RemotePayloadRequest {
                var location: Location? = null
                var token: String? = null
                val response_codes = mutableListOf<Int>()
                var password_requirements: PasswordRequirements? = null
                var battery_status: BatteryStatus? = null
                var connectivity_status: ConnectivityStatus? = null
                var has_lock_screen: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> location = Location.ADAPTER.decode(reader)
                        2 -> token = ProtoAdapter.STRING.decode(reader)
                        3 -> response_codes.add(ProtoAdapter.INT32.decode(reader))
                        5 -> password_requirements = PasswordRequirements.ADAPTER.decode(reader)
                        6 -> battery_status = BatteryStatus.ADAPTER.decode(reader)
                        7 -> connectivity_status = ConnectivityStatus.ADAPTER.decode(reader)
                        8 -> has_lock_screen = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemotePayloadRequest(
                        location = location,
                        token = token,
                        response_codes = response_codes,
                        password_requirements = password_requirements,
                        battery_status = battery_status,
                        connectivity_status = connectivity_status,
                        has_lock_screen = has_lock_screen,
                        unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and the unknown bytes are
            // dropped. token, response_codes and has_lock_screen are kept unchanged.
            override fun redact(value: RemotePayloadRequest): RemotePayloadRequest = value.copy(
                    location = value.location?.let(Location.ADAPTER::redact),
                    password_requirements = value.password_requirements?.let(PasswordRequirements.ADAPTER::redact),
                    battery_status = value.battery_status?.let(BatteryStatus.ADAPTER::redact),
                    connectivity_status = value.connectivity_status?.let(ConnectivityStatus.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Allows building a message in a block, such as build { token = "x" }, on a fresh Builder.
         */
        inline fun build(body: Builder.() -> Unit): RemotePayloadRequest = Builder().apply(body).build()
    }
}

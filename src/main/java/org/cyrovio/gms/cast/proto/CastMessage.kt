/*
 * Models one protocol-buffer message with five required fields and two optional payload fields,
 * plus the Wire adapter that sizes, encodes, decodes and redacts it. Instances are immutable: copy
 * builds variants, and equals and hashCode compare every field along with the retained unknown
 * bytes. The companion ADAPTER is handed to the Message superclass, so serialisation calls on an
 * instance go through it. Decoding accepts fields in any order and keeps unrecognised tags and
 * enum numbers as unknown bytes. It throws when a required field never arrived; encoding writes
 * tags 1 to 7 followed by the unknown bytes.
 */
package org.cyrovio.gms.cast.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * CastMessage {
 *     ProtocolVersion protocol_version = 1;
 *     string source_id = 2;
 *     string destination_id = 3;
 *     string namespace = 4;
 *     PayloadType payload_type = 5;
 *     string payload_utf8 = 6;
 *     bytes payload_binary = 7;
 * }
 */
public class CastMessage(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.cast.proto.CastMessage${'$'}ProtocolVersion#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 0
    )
    public val protocol_version: ProtocolVersion,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 1
    )
    public val source_id: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 2
    )
    public val destination_id: String,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        schemaIndex = 3
    )
    public val namespace: String,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.cast.proto.CastMessage${'$'}PayloadType#ADAPTER",
        label = WireField.Label.REQUIRED,
        schemaIndex = 4
    )
    public val payload_type: PayloadType,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    public val payload_utf8: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 6
    )
    public val payload_binary: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CastMessage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin callers and always throws AssertionError, so changed instances are made
    // with copy instead.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // unknownFields takes part in equality, so two messages with the same known fields but
    // different retained unknown bytes are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CastMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (protocol_version != other.protocol_version) return false
        if (source_id != other.source_id) return false
        if (destination_id != other.destination_id) return false
        if (namespace != other.namespace) return false
        if (payload_type != other.payload_type) return false
        if (payload_utf8 != other.payload_utf8) return false
        if (payload_binary != other.payload_binary) return false
        return true
    }

    // The inherited hashCode field starts at 0 and doubles as the "not computed yet" marker. A
    // message whose hash really is 0 is recomputed on each call but still gives the same answer.
    // Multiplying by 37 wraps silently on Int overflow, which is harmless for hashing.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + protocol_version.hashCode()
            result = result * 37 + source_id.hashCode()
            result = result * 37 + destination_id.hashCode()
            result = result * 37 + namespace.hashCode()
            result = result * 37 + payload_type.hashCode()
            result = result * 37 + (payload_utf8?.hashCode() ?: 0)
            result = result * 37 + (payload_binary?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Strings go through sanitize before printing, and the two optional payloads appear only when
    // non-null, giving e.g. CastMessage{protocol_version=CASTV2_1_0, source_id=..., ...,
    // payload_type=STRING, payload_utf8=...}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """protocol_version=$protocol_version"""
        result += """source_id=${sanitize(source_id)}"""
        result += """destination_id=${sanitize(destination_id)}"""
        result += """namespace=${sanitize(namespace)}"""
        result += """payload_type=$payload_type"""
        if (payload_utf8 != null) result += """payload_utf8=${sanitize(payload_utf8)}"""
        if (payload_binary != null) result += """payload_binary=$payload_binary"""
        return result.joinToString(prefix = "CastMessage{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so callers name only what changes. Passing
    // null for a payload clears it, and unknownFields is carried over unless replaced, which
    // redact relies on.
    public fun copy(
        protocol_version: ProtocolVersion = this.protocol_version,
        source_id: String = this.source_id,
        destination_id: String = this.destination_id,
        namespace: String = this.namespace,
        payload_type: PayloadType = this.payload_type,
        payload_utf8: String? = this.payload_utf8,
        payload_binary: ByteString? = this.payload_binary,
        unknownFields: ByteString = this.unknownFields,
    ): CastMessage = CastMessage(protocol_version, source_id, destination_id, namespace, payload_type,
            payload_utf8, payload_binary, unknownFields)


    // The value is the number written on the wire as a varint, 0 for STRING and 1 for BINARY.
    public enum class PayloadType(
        override val value: Int,
    ) : WireEnum {
        STRING(0),
        BINARY(1),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<PayloadType> = object :
                    EnumAdapter<PayloadType>(PayloadType::class, Syntax.PROTO_2, PayloadType.STRING) {
                // When this returns null, EnumAdapter throws EnumConstantNotFoundException, which
                // CastMessage decode catches per field.
                override fun fromValue(value: Int): PayloadType? = PayloadType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): PayloadType? = when (value) {
                0 -> STRING
                1 -> BINARY
                else -> null
            }
        }
    }

    // Only the number 0 is recognised, so a message carrying any other version number cannot be
    // decoded into this class.
    public enum class ProtocolVersion(
        override val value: Int,
    ) : WireEnum {
        CASTV2_1_0(0),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ProtocolVersion> = object :
                    EnumAdapter<ProtocolVersion>(ProtocolVersion::class, Syntax.PROTO_2, CASTV2_1_0) {
                override fun fromValue(value: Int): ProtocolVersion? =
                    ProtocolVersion.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(value: Int): ProtocolVersion? = when (value) {
                0 -> CASTV2_1_0
                else -> null
            }
        }
    }

    public companion object {
        /**
         * LENGTH_DELIMITED is used because a message is written as a length-prefixed block when
         * nested in another. The null argument is the identity value, and "cast_channel.proto"
         * names the schema file the message comes from.
         */
        public @JvmField val ADAPTER: ProtoAdapter<CastMessage> = object : ProtoAdapter<CastMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            CastMessage::class, 
            "type.googleapis.com/CastMessage", 
            Syntax.PROTO_2, 
            null, 
            "cast_channel.proto"
        ) {
            // Sums the tag-plus-value size of each field. encodedSizeWithTag gives 0 for a null
            // value, so absent payloads add nothing. This must stay in step with both encode
            // methods, or length prefixes written around this message would be wrong.
            public override fun encodedSize(`value`: CastMessage): Int {
                var size = value.unknownFields.size
                size += ProtocolVersion.ADAPTER.encodedSizeWithTag(1, value.protocol_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.destination_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.namespace)
                size += PayloadType.ADAPTER.encodedSizeWithTag(5, value.payload_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.payload_utf8)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.payload_binary)
                return size
            }

            // Writes tags in ascending order, then appends the retained unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, `value`: CastMessage) {
                ProtocolVersion.ADAPTER.encodeWithTag(writer, 1, value.protocol_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destination_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.namespace)
                PayloadType.ADAPTER.encodeWithTag(writer, 5, value.payload_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payload_utf8)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.payload_binary)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode: the unknown bytes
            // written first end up last.
            public override fun encode(writer: ReverseProtoWriter, `value`: CastMessage) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.payload_binary)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payload_utf8)
                PayloadType.ADAPTER.encodeWithTag(writer, 5, value.payload_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.namespace)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destination_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id)
                ProtocolVersion.ADAPTER.encodeWithTag(writer, 1, value.protocol_version)
            }

            // Each local starts as null so a missing field can be detected afterwards. A tag that
            // repeats overwrites the earlier value, so the last occurrence wins.
            public override fun decode(reader: ProtoReader): CastMessage {
                var protocol_version: ProtocolVersion? = null
                var source_id: String? = null
                var destination_id: String? = null
                var namespace: String? = null
                var payload_type: PayloadType? = null
                var payload_utf8: String? = null
                var payload_binary: ByteString? = null
                // forEachTag runs the block once per tag and returns the unknown bytes gathered
                // along the way. Tags outside 1 to 7 are copied there by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 ->
                                try {
                                    protocol_version = ProtocolVersion.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // An unrecognised enum number is kept as a varint unknown
                                    // field under its own tag. For example, tag 1 with value 3 is
                                    // stored as unknown and protocol_version stays null, so the
                                    // required check below throws unless a later tag 1 carries 0.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                        2 -> source_id = ProtoAdapter.STRING.decode(reader)
                        3 -> destination_id = ProtoAdapter.STRING.decode(reader)
                        4 -> namespace = ProtoAdapter.STRING.decode(reader)
                        5 ->
                                try {
                                    payload_type = PayloadType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Same handling as tag 1. For example, payload_type 2 is kept
                                    // as unknown bytes and leaves the field null, which makes
                                    // decode fail as a missing required field.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                        6 -> payload_utf8 = ProtoAdapter.STRING.decode(reader)
                        7 -> payload_binary = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are evaluated in order, so the first required field still null throws
                // the exception built by missingRequiredFields, naming only that field. The two
                // payloads may both be absent.
                return CastMessage(
                    protocol_version = protocol_version ?: throw missingRequiredFields(protocol_version, "protocol_version"),
                    source_id = source_id ?: throw missingRequiredFields(source_id, "source_id"),
                    destination_id = destination_id ?: throw missingRequiredFields(destination_id, "destination_id"),
                    namespace = namespace ?: throw missingRequiredFields(namespace, "namespace"),
                    payload_type = payload_type ?: throw missingRequiredFields(payload_type, "payload_type"),
                    payload_utf8 = payload_utf8,
                    payload_binary = payload_binary,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; every known field is kept as it is, since none
            // is marked for redaction.
            public override fun redact(`value`: CastMessage): CastMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * A fixed value keeps the Java serialisation identity of this class stable.
         */
        private const val serialVersionUID: Long = 0L
    }
}

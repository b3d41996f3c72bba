/*
 * Models an authentication-failure message whose only content is a required enum saying why
 * authentication failed, and carries the Wire adapter that sizes, encodes, decodes and redacts it.
 * Encoding writes field 1 through the nested enum's adapter and then appends any unknown bytes
 * kept from decoding. Decoding reads tags until the message ends, fills field 1 and keeps every
 * other tag as unknown bytes. Instances are immutable, `copy` builds changed ones, and `hashCode`
 * is computed once and cached in the inherited `hashCode` field.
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
import okio.ByteString

class AuthError(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.cast.proto.AuthError\$ErrorType#ADAPTER", label = WireField.Label.REQUIRED, schemaIndex = 0)
    val error_type: ErrorType,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AuthError, Nothing>(ADAPTER, unknownFields) {
    /**
     * `value` is the number written on the wire, so renaming a constant changes nothing in encoded
     * bytes, but changing its number does.
     */
    enum class ErrorType(override val value: Int) : WireEnum {
        INTERNAL_ERROR(0),

        NO_TLS(1),

        SIGNATURE_ALGORITHM_UNAVAILABLE(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ErrorType> = object : EnumAdapter<ErrorType>(
                ErrorType::class, Syntax.PROTO_2,
                INTERNAL_ERROR
            ) {
                // Delegates to the companion lookup, so a number with no constant yields null,
                // which reaches `decode` below as `EnumConstantNotFoundException`.
                override fun fromValue(value: Int): ErrorType? = ErrorType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ErrorType? = when (value) {
                0 -> INTERNAL_ERROR
                1 -> NO_TLS
                2 -> SIGNATURE_ALGORITHM_UNAVAILABLE
                else -> null
            }
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Calling this always throws; the hidden deprecation keeps it out of Kotlin call sites.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuthError) return false
        // Unknown bytes count toward equality, so two messages with the same `error_type` but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return error_type == other.error_type
    }

    override fun hashCode(): Int {
        // Zero means the hash is not cached yet; a hash that really equals zero is recomputed on
        // each call but stays correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error_type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """error_type=$error_type"""
        return result.joinToString(prefix = "AuthError{", separator = ", ", postfix = "}")
    }

    fun copy(error_type: ErrorType = this.error_type, unknownFields: ByteString = this.unknownFields): AuthError = AuthError(error_type, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuthError> = object : ProtoAdapter<AuthError>(
            FieldEncoding.LENGTH_DELIMITED,
            AuthError::class,
            "type.googleapis.com/AuthError",
            Syntax.PROTO_2,
            null, "cast_channel.proto"
        ) {
            // For NO_TLS this is one key byte plus one value byte, 2 bytes in all, plus however
            // many unknown bytes are kept.
            override fun encodedSize(value: AuthError): Int {
                var size = value.unknownFields.size
                size += ErrorType.ADAPTER.encodedSizeWithTag(1, value.error_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AuthError) {
                ErrorType.ADAPTER.encodeWithTag(writer, 1, value.error_type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward `encode` to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: AuthError) {
                writer.writeBytes(value.unknownFields)
                ErrorType.ADAPTER.encodeWithTag(writer, 1, value.error_type)
            }

            override fun decode(reader: ProtoReader): AuthError {
                var error_type: ErrorType? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces an earlier one, so the last valid value wins.
                        1 -> try {
                            error_type = ErrorType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number with no constant is kept as a varint unknown field so
                            // re-encoding keeps it, but `error_type` stays null for that
                            // occurrence.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Throws if no tag 1 with a known number was read, including when the only value
                // was unrecognised.
                return AuthError(
                    error_type = error_type ?: throw missingRequiredFields(error_type, "error_type"),
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; `error_type` is kept as is.
            override fun redact(value: AuthError): AuthError = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

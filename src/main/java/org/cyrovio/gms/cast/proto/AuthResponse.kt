/*
 * Models an authentication reply made of a required signature, a required client certificate and
 * any number of intermediate certificates, all held as raw bytes, and carries the Wire adapter
 * that moves it to and from the wire. Decoding walks every tag: tags 1 and 2 set the required
 * fields, each tag 3 appends one certificate in arrival order, and any other tag is kept as
 * unknown bytes. Decoding throws if either required field never appeared. The two encoders write
 * fields 1, 2 and 3 plus the unknown bytes so that both produce the same layout. Equality, hashing
 * and `copy` cover all four values.
 */
package org.cyrovio.gms.cast.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class AuthResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, schemaIndex = 0)
    val signature: ByteString,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, schemaIndex = 1)
    val client_auth_certificate: ByteString,
    intermediate_certificate: List<ByteString> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AuthResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated field 3; it may be empty, and element order is the order passed in or decoded.
     */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REPEATED, schemaIndex = 2)
    val intermediate_certificate: List<ByteString> = immutableCopyOf("intermediate_certificate", intermediate_certificate)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuthResponse) return false
        // Unknown bytes take part in equality, and the list compares element by element, so the
        // same certificates in a different order make the messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (signature != other.signature) return false
        if (client_auth_certificate != other.client_auth_certificate) return false
        if (intermediate_certificate != other.intermediate_certificate) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means the hash is not cached yet; the fields are mixed in the same order that
        // `equals` compares them.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + client_auth_certificate.hashCode()
            result = result * 37 + intermediate_certificate.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """signature=$signature"""
        result += """client_auth_certificate=$client_auth_certificate"""
        // An empty certificate list is left out of the text, while both required fields always
        // appear.
        if (intermediate_certificate.isNotEmpty()) result += """intermediate_certificate=$intermediate_certificate"""
        return result.joinToString(prefix = "AuthResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        signature: ByteString = this.signature,
        client_auth_certificate: ByteString = this.client_auth_certificate,
        intermediate_certificate: List<ByteString> = this.intermediate_certificate,
        unknownFields: ByteString = this.unknownFields
    ): AuthResponse = AuthResponse(signature, client_auth_certificate, intermediate_certificate, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuthResponse> = object : ProtoAdapter<AuthResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            AuthResponse::class,
            "type.googleapis.com/AuthResponse",
            Syntax.PROTO_2,
            null, "cast_channel.proto"
        ) {
            // Each list element gets its own key and length prefix; for example, two 100-byte
            // certificates cost 1 key byte + 1 length byte + 100 = 102 bytes each, 204 in total.
            override fun encodedSize(value: AuthResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.signature)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.client_auth_certificate)
                size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.intermediate_certificate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AuthResponse) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.signature)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.client_auth_certificate)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.intermediate_certificate)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so fields are written last to first, giving
            // the same byte order as the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: AuthResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.intermediate_certificate)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.client_auth_certificate)
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.signature)
            }

            override fun decode(reader: ProtoReader): AuthResponse {
                var signature: ByteString? = null
                var client_auth_certificate: ByteString? = null
                val intermediate_certificate = mutableListOf<ByteString>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or tag 2 overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> signature = ProtoAdapter.BYTES.decode(reader)
                        2 -> client_auth_certificate = ProtoAdapter.BYTES.decode(reader)
                        // Each occurrence adds one entry, so duplicates are kept and order follows
                        // the input.
                        3 -> intermediate_certificate.add(ProtoAdapter.BYTES.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Throws, naming the field, if tag 1 or tag 2 was never seen; an empty certificate
                // list is allowed.
                return AuthResponse(
                    signature = signature ?: throw missingRequiredFields(signature, "signature"),
                    client_auth_certificate = client_auth_certificate ?: throw missingRequiredFields(client_auth_certificate, "client_auth_certificate"),
                    intermediate_certificate = intermediate_certificate,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the signature and all certificates stay in the
            // redacted copy.
            override fun redact(value: AuthResponse): AuthResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

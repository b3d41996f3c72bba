/*
 * Holds a protobuf message with an optional int32 type, an opaque authorization byte string and an
 * optional int32 duration in milliseconds, and converts it to and from bytes through ADAPTER.
 * Decoding fills locals tag by tag and then calls the constructor, Builder gathers the same values
 * for build(), and newBuilder() and copy() turn a message back into editable values. Every
 * declared field is nullable, and null means the field is not on the wire. Bytes under undeclared
 * tags are kept as unknownFields and written after the known fields on encode.
 */
package org.cyrovio.gms.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

class OAuthTokenData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    public val fieldType: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1,
    )
    public val authorization: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    public val durationMillis: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OAuthTokenData, OAuthTokenData.Builder>(ADAPTER, unknownFields) {
    /**
     * Builder fields take the same values, and ByteString is immutable, so sharing the
     * authorization reference between message and builder does not let either change the other.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.fieldType = fieldType
        builder.authorization = authorization
        builder.durationMillis = durationMillis
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OAuthTokenData) return false
        // Equality includes the preserved unknown bytes, so messages that differ only in extra
        // data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (fieldType != other.fieldType) return false
        if (authorization != other.authorization) return false
        if (durationMillis != other.durationMillis) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, with 0 meaning not yet computed; null
        // fields count as 0, so a message with no fields hashes to unknownFields.hashCode() after
        // three multiplications by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fieldType ?: 0)
            result = result * 37 + (authorization?.hashCode() ?: 0)
            result = result * 37 + (durationMillis ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are printed, so an empty message prints as "OAuthTokenData{}".
        if (fieldType != null) result += """fieldType=$fieldType"""
        if (authorization != null) result += """authorization=$authorization"""
        if (durationMillis != null) result += """durationMillis=$durationMillis"""
        return result.joinToString(
            prefix = "OAuthTokenData{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this message's value; passing null clears that field instead.
     */
    public fun copy(
        fieldType: Int? = this.fieldType,
        authorization: ByteString? = this.authorization,
        durationMillis: Int? = this.durationMillis,
        unknownFields: ByteString = this.unknownFields,
    ): OAuthTokenData = OAuthTokenData(fieldType, authorization, durationMillis,
            unknownFields)

    public class Builder : Message.Builder<OAuthTokenData, Builder>() {
        @JvmField
        public var fieldType: Int? = null

        @JvmField
        public var authorization: ByteString? = null

        @JvmField
        public var durationMillis: Int? = null

        // Setters return the builder so calls can be chained before build().
        public fun fieldType(fieldType: Int?): Builder {
            this.fieldType = fieldType
            return this
        }

        public fun authorization(authorization: ByteString?): Builder {
            this.authorization = authorization
            return this
        }

        public fun durationMillis(durationMillis: Int?): Builder {
            this.durationMillis = durationMillis
            return this
        }

        // build() snapshots the unknown fields gathered so far along with the three declared
        // values.
        public override fun build(): OAuthTokenData = OAuthTokenData(
            fieldType = fieldType,
            authorization = authorization,
            durationMillis = durationMillis,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OAuthTokenData> = object : ProtoAdapter<OAuthTokenData>(
            FieldEncoding.LENGTH_DELIMITED,
            OAuthTokenData::class,
            "type.googleapis.com/OAuthTokenData",
            PROTO_2,
            null,
            "auth.proto"
        ) {
            public override fun encodedSize(`value`: OAuthTokenData): Int {
                var size = `value`.unknownFields.size
                // Example: fieldType 1 takes a key byte plus a 1-byte varint, 2 bytes, and a
                // 10-byte authorization takes key, length and payload, 12 bytes. durationMillis
                // 60000 takes a key byte plus a 3-byte varint, 4 bytes, so the total is 18 plus
                // any unknown bytes.
                size += INT32.encodedSizeWithTag(1, `value`.fieldType)
                size += BYTES.encodedSizeWithTag(2, `value`.authorization)
                size += INT32.encodedSizeWithTag(3, `value`.durationMillis)
                return size
            }

            // Fields are written in tag order, then the unknown bytes, which encodedSize must
            // match byte for byte.
            public override fun encode(writer: ProtoWriter, `value`: OAuthTokenData): Unit {
                INT32.encodeWithTag(writer, 1, `value`.fieldType)
                BYTES.encodeWithTag(writer, 2, `value`.authorization)
                INT32.encodeWithTag(writer, 3, `value`.durationMillis)
                writer.writeBytes(`value`.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so fields are written in
            // the opposite order to produce the same bytes as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: OAuthTokenData): Unit {
                writer.writeBytes(`value`.unknownFields)
                INT32.encodeWithTag(writer, 3, `value`.durationMillis)
                BYTES.encodeWithTag(writer, 2, `value`.authorization)
                INT32.encodeWithTag(writer, 1, `value`.fieldType)
            }

            public override fun decode(reader: ProtoReader): OAuthTokenData {
                var fieldType: Int? = null
                var authorization: ByteString? = null
                var durationMillis: Int? = null
                // forEachTag visits each field and returns the raw bytes of the fields routed to
                // readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence of
                        // each field wins.
                        1 -> fieldType = INT32.decode(reader)
                        2 -> authorization = BYTES.decode(reader)
                        3 -> durationMillis = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags that never appeared stay null.
                return OAuthTokenData(
                    fieldType = fieldType,
                    authorization = authorization,
                    durationMillis = durationMillis,
                    unknownFields = unknownFields
                )
            }

            // No declared field is cleared here, including authorization; only the unknown bytes
            // are dropped.
            public override fun redact(`value`: OAuthTokenData): OAuthTokenData = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write OAuthTokenData.build { durationMillis = 1000 } and get the built
         * message back.
         */
        public inline fun build(body: Builder.() -> Unit): OAuthTokenData =
                Builder().apply(body).build()
    }
}

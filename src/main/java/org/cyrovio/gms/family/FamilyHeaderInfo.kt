/*
 * Holds a small proto2 message with an optional string title at tag 1 and an optional int32 type
 * at tag 2, and keeps any other tags as raw unknown bytes. The companion ADAPTER computes sizes,
 * encodes in forward or reverse order, decodes and redacts. newBuilder and copy produce changed
 * instances, while the message itself stays read-only. A null field is absent: it is skipped when
 * printing, sizing and writing.
 */
package org.cyrovio.gms.family

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FamilyHeaderInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @JvmField
    val type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyHeaderInfo, FamilyHeaderInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.title = title
        builder.type = type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyHeaderInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (type != other.type) return false
        return true
    }

    /**
     * The value is cached after the first call, with 0 meaning not yet computed. A null title or
     * type contributes 0. For example, with a null title and type 5, the result is (u*37+0)*37+5,
     * where u is the hash of the unknown bytes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (type ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, and the title goes through sanitize first. A message with only
     * type 3 prints FamilyHeaderInfo{type=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        title?.let { result += """title=${sanitize(it)}""" }
        type?.let { result += """type=$it""" }
        return result.joinToString(prefix = "FamilyHeaderInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String? = this.title,
        type: Int? = this.type,
        unknownFields: ByteString = this.unknownFields
    ): FamilyHeaderInfo = FamilyHeaderInfo(title, type, unknownFields)

    class Builder : Message.Builder<FamilyHeaderInfo, Builder>() {
        @JvmField
        var title: String? = null

        @JvmField
        var type: Int? = null

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun type(type: Int?): Builder {
            this.type = type
            return this
        }

        override fun build(): FamilyHeaderInfo = FamilyHeaderInfo(title, type,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FamilyHeaderInfo> = object : ProtoAdapter<FamilyHeaderInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            FamilyHeaderInfo::class, 
            "type.googleapis.com/google.familymanagement.v1.FamilyHeaderInfo", 
            Syntax.PROTO_2, 
            null, 
            "familymanagement.proto"
        ) {
            // Each present field costs its tag byte plus the value. Type 3 takes 2 bytes: tag byte
            // 16 ((2<<3)|0) and a one-byte varint 3. A negative type encodes as a 10-byte varint
            // under int32 rules.
            override fun encodedSize(value: FamilyHeaderInfo): Int = 
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.type) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: FamilyHeaderInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order because the reverse writer prepends, which
            // yields the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FamilyHeaderInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Each field starts as null, and a later duplicate of tag 1 or 2 overwrites the
            // earlier value. Tags other than 1 and 2 are collected by forEachTag into the returned
            // unknownFields.
            override fun decode(reader: ProtoReader): FamilyHeaderInfo {
                var title: String? = null
                var type: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FamilyHeaderInfo(
                    title = title,
                    type = type,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. Title and type are kept as they are, because
            // neither field is marked for redaction here.
            override fun redact(value: FamilyHeaderInfo): FamilyHeaderInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write FamilyHeaderInfo.build { type(3) } instead of creating and finishing
         * a Builder by hand.
         */
        fun build(body: Builder.() -> Unit): FamilyHeaderInfo {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

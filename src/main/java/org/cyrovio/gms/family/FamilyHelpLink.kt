/*
 * A protobuf message type with three optional strings on field numbers 1, 2 and 4, plus a builder
 * and a companion adapter that sizes, encodes and decodes it. Decoding accepts the fields in any
 * order and keeps unrecognized tags as raw unknown-field bytes, which both encoders write back
 * after the known fields. Instances are immutable, so changes go through copy or newBuilder and
 * build. equals, hashCode and toString all read the same three fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package org.cyrovio.gms.family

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
 * Field number 3 is not used here, so a value sent on tag 3 is kept only in unknownFields.
 */
class FamilyHelpLink(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField val tag: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField val appContext: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FamilyHelpLink, FamilyHelpLink.Builder>(ADAPTER, unknownFields) {
    /**
     * Copying unknownFields into the builder means that a newBuilder().build() round trip keeps
     * bytes this schema does not recognize.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tag = tag
        builder.appContext = appContext
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is part of equality, so two messages with the same three strings but different
     * preserved extra bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyHelpLink) return false
    return unknownFields == other.unknownFields
        && tag == other.tag
        && appContext == other.appContext
        && url == other.url
    }

    override fun hashCode(): Int {
    // Zero means the hash has not been computed yet. If a message really hashes to 0, it is
    // recomputed on every call, which gives the same result each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The three strings are nullable, and Kotlin's hashCode on a null value gives 0, so an
      // absent field adds nothing beyond the multiplication by 37.
      result = result * 37 + tag.hashCode()
      result = result * 37 + appContext.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
    }

    override fun toString(): String {
    // Null fields are left out, so a message with all three unset prints as FamilyHelpLink{}.
    val result = mutableListOf<String>()
    if (tag != null) result += """tag=${sanitize(tag)}"""
    if (appContext != null) result += """appContext=${sanitize(appContext)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "FamilyHelpLink{", separator = ", ", postfix = "}")
    }

    fun copy(
        tag: String? = this.tag,
        appContext: String? = this.appContext,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields,
    ): FamilyHelpLink = FamilyHelpLink(tag, appContext, url, unknownFields)

    class Builder : Message.Builder<FamilyHelpLink, Builder>() {
        @JvmField
        var tag: String? = null

        @JvmField
        var appContext: String? = null

        @JvmField
        var url: String? = null

        fun tag(tag: String?): Builder = apply {
            this.tag = tag
        }

        fun appContext(appContext: String?): Builder = apply {
            this.appContext = appContext
        }

        fun url(url: String?): Builder = apply {
            this.url = url
        }

        // buildUnknownFields collects any bytes added through addUnknownFields, such as the ones
        // newBuilder copies in.
        override fun build(): FamilyHelpLink =
            FamilyHelpLink(tag = tag, appContext = appContext, url = url,
                    unknownFields = buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
	val ADAPTER: ProtoAdapter<FamilyHelpLink> = object :
            ProtoAdapter<FamilyHelpLink>(
            FieldEncoding.LENGTH_DELIMITED, 
            FamilyHelpLink::class, 
            "type.googleapis.com/google.familymanagement.v1.FamilyHelpLink", 
            Syntax.PROTO_2, 
            null, 
            "familymanagement.proto"
        ) {
            override fun encodedSize(value: FamilyHelpLink): Int {
                var size = value.unknownFields.size
                // Wire's encodedSizeWithTag returns 0 for a null value, and encodeWithTag writes
                // nothing for one, so unset fields take no space on the wire.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.appContext)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FamilyHelpLink) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appContext)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing the steps
            // in reverse therefore gives the same layout as the forward encoder: tag 1, tag 2, tag
            // 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: FamilyHelpLink) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appContext)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            override fun decode(reader: ProtoReader): FamilyHelpLink {
                var tag: String? = null
                var appContext: String? = null
                var url: String? = null
                // Each known tag overwrites its local variable, so if a tag appears twice the last
                // value wins. Fields that never appear stay null.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> appContext = ProtoAdapter.STRING.decode(reader)
                        4 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                return FamilyHelpLink(
                    tag = tag,
                    appContext = appContext,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; the three strings are kept as they are.
            override fun redact(value: FamilyHelpLink): FamilyHelpLink = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This runs the lambda on a new Builder and then builds, so any field the lambda does not
         * set stays null.
         */
        inline fun build(body: Builder.() -> Unit): FamilyHelpLink = Builder().apply(body).build()
    }
}

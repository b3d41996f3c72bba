/*
 * Defines an immutable protobuf message with an optional string tag (field 1), an optional int
 * code (field 2) and a repeated list of FirstPartyApplication messages (field 3). It also keeps
 * any unrecognised fields as raw bytes. The constructor stores an immutable copy of the list, and
 * Builder, copy and newBuilder all create instances through that constructor. The companion
 * ADAPTER reads and writes the proto2 wire format and hands each list element to
 * FirstPartyApplication.ADAPTER, and redact applies that adapter element by element. equals and
 * hashCode cover the three fields plus the unknown bytes, while toString shows only the fields.
 */
package org.cyrovio.gms.games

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

class ListApplicationsWithUserDataResponse(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        @JvmField
        val tag: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
        @JvmField
        val code: Int? = null,
        firstPartyApplication: List<FirstPartyApplication> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ListApplicationsWithUserDataResponse, ListApplicationsWithUserDataResponse.Builder>(ADAPTER, unknownFields) {

    /**
     * Copied at construction, so a mutable list passed in, such as the one decode fills, cannot
     * change the message afterwards. An empty list stands for an absent field 3.
     */
    @field:WireField(tag = 3, adapter = "org.cyrovio.gms.games.FirstPartyApplication#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
    @JvmField
    val firstPartyApplication: List<FirstPartyApplication> = immutableCopyOf("firstPartyApplication", firstPartyApplication)

    /**
     * The builder receives the message's list reference as is. Assigning a new list replaces that
     * reference and does not edit the list.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.tag = tag
        it.code = code
        it.firstPartyApplication = firstPartyApplication
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is ListApplicationsWithUserDataResponse -> false
        // Unknown bytes count toward equality, as in the other fields' checks below.
        unknownFields != other.unknownFields -> false
        tag != other.tag -> false
        code != other.code -> false
        firstPartyApplication != other.firstPartyApplication -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Computed once and cached in the message
        if (result == 0) {
            // Each step multiplies by 37 before adding the next field. code enters as its raw int
            // and null counts as 0, so code 0 and an absent code hash alike, although equals tells
            // them apart.
            result = ((unknownFields.hashCode() * 37 +
                    (tag?.hashCode() ?: 0)) * 37 +
                    (code ?: 0)) * 37 +
                    firstPartyApplication.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().also {
        if (tag != null) it.add("tag=${sanitize(tag)}")
        if (code != null) it.add("code=$code")
        // An empty list is omitted just like a null scalar, and each element prints through its
        // own toString. code needs no sanitize because it is a number.
        if (firstPartyApplication.isNotEmpty()) it.add("firstPartyApplication=$firstPartyApplication")
    }.joinToString(prefix = "ListApplicationsWithUserDataResponse{", separator = ", ", postfix = "}")

    fun copy(
            tag: String? = this.tag,
            code: Int? = this.code,
            firstPartyApplication: List<FirstPartyApplication> = this.firstPartyApplication,
            unknownFields: ByteString = this.unknownFields
    ): ListApplicationsWithUserDataResponse = ListApplicationsWithUserDataResponse(tag, code, firstPartyApplication, unknownFields)

    class Builder : Message.Builder<ListApplicationsWithUserDataResponse, Builder>() {
        @JvmField
        var tag: String? = null
        @JvmField
        var code: Int? = null
        @JvmField
        var firstPartyApplication: List<FirstPartyApplication> = emptyList()
        fun tag(tag: String?) = apply { this.tag = tag }
        fun code(code: Int?) = apply { this.code = code }
        // Rejects a list that contains null elements before storing it. The list is stored as
        // given and copied only when build runs the constructor.
        fun firstPartyApplication(firstPartyApplication: List<FirstPartyApplication>) =
                apply {
                    checkElementsNotNull(firstPartyApplication)
                    this.firstPartyApplication = firstPartyApplication
                }
        override fun build(): ListApplicationsWithUserDataResponse = ListApplicationsWithUserDataResponse(
                tag = tag,
                code = code,
                firstPartyApplication = firstPartyApplication,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListApplicationsWithUserDataResponse> = object : ProtoAdapter<ListApplicationsWithUserDataResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ListApplicationsWithUserDataResponse::class,
                "type.googleapis.com/google.play.games.whitelisted.v1whitelisted.ListApplicationsWithUserDataResponse",
                Syntax.PROTO_2,
                null,
                "games.proto"
        ) {
            // The repeated adapter counts one tagged, length-delimited entry per element, so an
            // empty list adds 0 bytes, as do a null tag and a null code.
            override fun encodedSize(value: ListApplicationsWithUserDataResponse): Int = value.unknownFields.size +
                    STRING.encodedSizeWithTag(1, value.tag) +
                    INT32.encodedSizeWithTag(2, value.code) +
                    FirstPartyApplication.ADAPTER.asRepeated().encodedSizeWithTag(3, value.firstPartyApplication)

            override fun encode(writer: ProtoWriter, value: ListApplicationsWithUserDataResponse) {
                STRING.encodeWithTag(writer, 1, value.tag)
                INT32.encodeWithTag(writer, 2, value.code)
                FirstPartyApplication.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.firstPartyApplication)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encoder in reverse, because ReverseProtoWriter fills from the
            // end. The bytes come out as tag 1, tag 2, every list element in order, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ListApplicationsWithUserDataResponse) {
                writer.writeBytes(value.unknownFields)
                FirstPartyApplication.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.firstPartyApplication)
                INT32.encodeWithTag(writer, 2, value.code)
                STRING.encodeWithTag(writer, 1, value.tag)
            }

            override fun decode(reader: ProtoReader): ListApplicationsWithUserDataResponse {
                var tag: String? = null
                var code: Int? = null
                val firstPartyApplication = mutableListOf<FirstPartyApplication>()
                val token = reader.beginMessage()
                // The loop variable is fieldTag because tag already holds the field-1 value here.
                // Each tag-3 occurrence decodes one element and appends it, so list order follows
                // wire order; tags 1 and 2 keep their last value, and -1 ends the loop.
                while (true) when (val fieldTag = reader.nextTag()) {
                    1 -> tag = STRING.decode(reader)
                    2 -> code = INT32.decode(reader)
                    3 -> firstPartyApplication.add(FirstPartyApplication.ADAPTER.decode(reader))
                    -1 -> break
                    else -> reader.readUnknownField(fieldTag)
                }
                return ListApplicationsWithUserDataResponse(
                        tag = tag,
                        code = code,
                        firstPartyApplication = firstPartyApplication,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each element is redacted through FirstPartyApplication.ADAPTER, tag and code stay
            // unchanged, and the unknown bytes are dropped.
            override fun redact(value: ListApplicationsWithUserDataResponse): ListApplicationsWithUserDataResponse = value.copy(
                    firstPartyApplication = value.firstPartyApplication.redactElements(FirstPartyApplication.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        /**
         * Runs body against a fresh Builder, then builds, so list elements are null-checked when
         * body sets them.
         */
        fun build(body: Builder.() -> Unit): ListApplicationsWithUserDataResponse = Builder().apply(body).build()
    }
}

/*
 * Holds two repeated fields as an immutable protobuf message: int32 values at tag 1 and
 * FamilyMemberIdList messages at tag 2, with unrecognised tags kept in unknownFields. The
 * constructor copies both lists into immutable lists, so later changes to a caller's list do not
 * reach the message. ADAPTER decodes by appending one element for each occurrence of a tag, and
 * encodes each element under its own tag in list order. It hands every nested element to
 * FamilyMemberIdList.ADAPTER for sizing, encoding, decoding and redaction. Builder, newBuilder and
 * copy move whole lists in and out, and no method edits a list in place.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FamilyTypeList(
    type: List<Int> = emptyList(),
    memberIdList: List<FamilyMemberIdList> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyTypeList, FamilyTypeList.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Copying here also freezes the mutable lists that decode passes in.
     */
    @JvmField
    val type: List<Int> = immutableCopyOf("type", type)

    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.family.FamilyMemberIdList#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val memberIdList: List<FamilyMemberIdList> = immutableCopyOf("memberIdList", memberIdList)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The immutable lists go to the Builder as they are, and its setters replace a list whole
        // instead of modifying it.
        builder.type = type
        builder.memberIdList = memberIdList
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyTypeList) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so type [1, 2] and type [2, 1] make different messages.
        if (type != other.type) return false
        if (memberIdList != other.memberIdList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + memberIdList.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a message with nothing set prints as FamilyTypeList{}.
        if (type.isNotEmpty()) result += "type=$type"
        if (memberIdList.isNotEmpty()) result += "memberIdList=$memberIdList"
        return result.joinToString(prefix = "FamilyTypeList{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: List<Int> = this.type,
        memberIdList: List<FamilyMemberIdList> = this.memberIdList,
        unknownFields: ByteString = this.unknownFields
    ) = FamilyTypeList(type, memberIdList, unknownFields)

    class Builder : Message.Builder<FamilyTypeList, Builder>() {
        @JvmField
        var type: List<Int> = emptyList()

        @JvmField
        var memberIdList: List<FamilyMemberIdList> = emptyList()

        fun type(type: List<Int>): Builder {
            // Throws if any element is null, so a list passed through this setter reaches build
            // with no null elements.
            checkElementsNotNull(type)
            this.type = type
            return this
        }

        fun memberIdList(memberIdList: List<FamilyMemberIdList>): Builder {
            checkElementsNotNull(memberIdList)
            this.memberIdList = memberIdList
            return this
        }

        override fun build() =
            FamilyTypeList(
                type = type,
                memberIdList = memberIdList,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FamilyTypeList> = object : ProtoAdapter<FamilyTypeList>(
            FieldEncoding.LENGTH_DELIMITED,
            FamilyTypeList::class,
            "type.googleapis.com/google.familymanagement.v1.FamilyTypeList",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Each element is sized with its own key. For example, type = [1, 2] costs 4 bytes (08
            // 01 08 02), and each nested message adds a key byte and a length prefix to its own
            // size. Empty lists add nothing.
            override fun encodedSize(value: FamilyTypeList): Int =
                ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.type) +
                FamilyMemberIdList.ADAPTER.asRepeated().encodedSizeWithTag(2, value.memberIdList) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: FamilyTypeList) {
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.type)
                FamilyMemberIdList.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.memberIdList)
                writer.writeBytes(value.unknownFields)
            }

            // Writing fields in reverse tag order into the back-filled buffer gives the same bytes
            // as the forward encode, and each list keeps its element order.
            override fun encode(writer: ReverseProtoWriter, value: FamilyTypeList) {
                writer.writeBytes(value.unknownFields)
                FamilyMemberIdList.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.memberIdList)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): FamilyTypeList {
                val type = mutableListOf<Int>()
                val memberIdList = mutableListOf<FamilyMemberIdList>()

                // Each tag 1 appends one int and each tag 2 decodes one nested message, so
                // repeated tags build up in the order they arrive instead of overwriting each
                // other.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> type.add(ProtoAdapter.INT32.decode(reader))
                    2 -> memberIdList.add(FamilyMemberIdList.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return FamilyTypeList(
                    type = type,
                    memberIdList = memberIdList,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted through its own adapter and the unknown bytes are
            // dropped, while the int list is kept unchanged.
            override fun redact(value: FamilyTypeList) = value.copy(
                memberIdList = value.memberIdList.redactElements(FamilyMemberIdList.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs body on a fresh Builder and then builds. For example, build { type(listOf(7)) }
         * gives type [7] and an empty memberIdList.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

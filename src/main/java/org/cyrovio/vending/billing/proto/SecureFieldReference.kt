/*
 * SecureFieldReference is an immutable proto2 message with an optional string key (tag 1), an
 * optional 64-bit componentId (tag 2) and two repeated int32 lists (tags 3 and 4). Its companion
 * ADAPTER converts it to and from wire bytes. Tags it does not know are kept as raw unknownFields
 * on decode and written back on encode. Builder, newBuilder and copy all end in the primary
 * constructor, so every instance, however made, has its lists passed through immutableCopyOf.
 * hashCode is computed lazily and cached in the Message base class.
 */
package org.cyrovio.vending.billing.proto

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

/**
 * The two list parameters are plain constructor arguments rather than properties, so the stored
 * fields below can wrap them. unknownFields carries the bytes of unrecognized tags to the Message
 * base class.
 */
class SecureFieldReference(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    ) @JvmField val key: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1
    ) @JvmField val componentId: Long? = null,
    nestedFieldList: List<Int> = emptyList(),
    fieldReferenceList: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SecureFieldReference, SecureFieldReference.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    @JvmField
    val nestedFieldList: List<Int> = immutableCopyOf("nestedFieldList", nestedFieldList)

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    @JvmField
    val fieldReferenceList: List<Int> = immutableCopyOf("fieldReferenceList", fieldReferenceList)

    /**
     * Every field, including the unknown bytes, is carried over, so newBuilder().build() gives a
     * message equal to this one.
     */
    override fun newBuilder() = Builder().also {
        it.key = key
        it.componentId = componentId
        it.nestedFieldList = nestedFieldList
        it.fieldReferenceList = fieldReferenceList
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SecureFieldReference) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (componentId != other.componentId) return false
        if (nestedFieldList != other.nestedFieldList) return false
        if (fieldReferenceList != other.fieldReferenceList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message base class
        var result = super.hashCode
        // Zero means the hash is not yet computed; a hash that happens to be zero is simply
        // recomputed on each call. Each step multiplies by 37 and adds the next field, with null
        // counting as 0: a running value of 1 followed by a null key gives 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (componentId?.hashCode() ?: 0)
            result = result * 37 + nestedFieldList.hashCode()
            result = result * 37 + fieldReferenceList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and empty lists are left out, so key "a" with componentId 5 prints as
        // SecureFieldReference{key=a, componentId=5}, and an empty message prints as
        // SecureFieldReference{}.
        if (key != null) result += "key=${sanitize(key)}"
        if (componentId != null) result += "componentId=$componentId"
        if (nestedFieldList.isNotEmpty()) result += "nestedFieldList=$nestedFieldList"
        if (fieldReferenceList.isNotEmpty()) result += "fieldReferenceList=$fieldReferenceList"
        return result.joinToString(prefix = "SecureFieldReference{", separator = ", ", postfix = "}")
    }

    fun copy(
        key: String? = this.key,
        componentId: Long? = this.componentId,
        nestedFieldList: List<Int> = this.nestedFieldList,
        fieldReferenceList: List<Int> = this.fieldReferenceList,
        unknownFields: ByteString = this.unknownFields
    ): SecureFieldReference =
        SecureFieldReference(key, componentId, nestedFieldList, fieldReferenceList, unknownFields)

    /**
     * Mutable staging object whose public fields can also be set directly, which bypasses the
     * null-element checks in the setter methods.
     */
    class Builder : Message.Builder<SecureFieldReference,  Builder>()   {
        @JvmField
        var key: String? = null
        @JvmField
        var componentId: Long? = null
        @JvmField
        var nestedFieldList: List<Int> = emptyList()
        @JvmField
        var fieldReferenceList: List<Int> = emptyList()

        fun key(key: String?) = apply { this.key = key }

        fun componentId(componentId: Long?) = apply { this.componentId = componentId }

        fun nestedFieldList(nestedFieldList: List<Int>) = apply {
            // Rejects a list containing null before it is stored, so build() never receives null
            // elements through this setter.
            checkElementsNotNull(nestedFieldList)
            this.nestedFieldList = nestedFieldList
        }

        fun fieldReferenceList(fieldReferenceList: List<Int>) = apply {
            checkElementsNotNull(fieldReferenceList)
            this.fieldReferenceList = fieldReferenceList
        }

        override fun build() =
            SecureFieldReference(key, componentId, nestedFieldList, fieldReferenceList, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureFieldReference> = object : ProtoAdapter<SecureFieldReference>(
            FieldEncoding.LENGTH_DELIMITED,
            SecureFieldReference::class,
            "type.googleapis.com/SecureFieldReference",
            Syntax.PROTO_2,
            null,
            "Purchase.proto",) {
            // Must match exactly the bytes that encode writes. Absent values add nothing, and each
            // list element adds its own tag and varint. For example, key "ab" adds 4 bytes (tag,
            // length, two chars) and componentId 5 adds 2 bytes (tag, varint), giving 6.
            override fun encodedSize(value: SecureFieldReference): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.key)
                size += INT64.encodedSizeWithTag(2, value.componentId)
                size += INT32.asRepeated().encodedSizeWithTag(3, value.nestedFieldList)
                size += INT32.asRepeated().encodedSizeWithTag(4, value.fieldReferenceList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SecureFieldReference) {
                STRING.encodeWithTag(writer, 1, value.key)
                INT64.encodeWithTag(writer, 2, value.componentId)
                INT32.asRepeated().encodeWithTag(writer, 3, value.nestedFieldList)
                INT32.asRepeated().encodeWithTag(writer, 4, value.fieldReferenceList)
                // Unknown bytes go after all known fields, in their original raw form.
                if (value.unknownFields != ByteString.EMPTY) {
                    writer.writeBytes(value.unknownFields)
                }
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: SecureFieldReference
            ) {
                // A reverse writer fills its output from the back, so fields are written in the
                // opposite order (unknown bytes, then tags 4 to 1). This produces the same byte
                // order as the forward encode.
                writer.writeBytes(value.unknownFields)
                INT32.asRepeated().encodeWithTag(writer, 4, value.fieldReferenceList)
                INT32.asRepeated().encodeWithTag(writer, 3, value.nestedFieldList)
                INT64.encodeWithTag(writer, 2, value.componentId)
                STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): SecureFieldReference {
                var key: String? = null
                var componentId: Long? = null
                val nestedFieldList = mutableListOf<Int>()
                val fieldReferenceList = mutableListOf<Int>()
                // forEachTag reads until the message ends and returns the bytes of skipped tags. A
                // repeated tag 1 or 2 overwrites earlier values, so the last one wins. Each tag 3
                // or 4 appends one element, in the order it was read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = STRING.decode(reader)
                        2 -> componentId = INT64.decode(reader)
                        3 -> nestedFieldList.add(INT32.decode(reader) )
                        4 -> fieldReferenceList.add(INT32.decode(reader) )
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SecureFieldReference(
                    key = key,
                    componentId = componentId,
                    nestedFieldList = nestedFieldList,
                    fieldReferenceList = fieldReferenceList,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. The key, componentId and both lists are kept
            // unchanged.
            override fun redact(value: SecureFieldReference): SecureFieldReference {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L

        /**
         * Lets Kotlin callers write SecureFieldReference.build { key = "x" }; the annotation hides
         * this function from Java.
         */
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit): SecureFieldReference =
            Builder().apply { body() }.build()
    }
}

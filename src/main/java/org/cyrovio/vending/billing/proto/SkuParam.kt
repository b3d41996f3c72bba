/*
 * Models one proto2 message of parameter values: a string name at tag 1, single string, boolean
 * and 64-bit integer values at tags 2 to 4, and a repeated string at tag 5. Unrecognised tags are
 * kept as raw bytes. Instances are fixed once built, and changed copies come from copy, or from
 * newBuilder followed by build. The companion ADAPTER decodes by reading tags into locals,
 * appending each tag-5 entry to a list, and then passes them all to the constructor. encodedSize
 * and both encode methods measure or write the fields in tag order, with the unknown bytes last.
 * Nothing here ties name to which value field is set, so any mix of the value fields can be
 * present together.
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
 * The four single fields are nullable and are left out of the encoding when null; svList is a
 * plain constructor parameter so that the stored property in the body can hold the result of
 * immutableCopyOf.
 */
class SkuParam (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val sv: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
    )
    val bv: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
    )
    val i64v: Long? = null,
    svList: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SkuParam, SkuParam.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    /**
     * Declared in the body rather than in the constructor, so the stored list is whatever
     * immutableCopyOf returns for the argument. decode passes its MutableList here, and equals,
     * hashCode, toString and encode all read this stored value.
     */
    val svList: List<String> = immutableCopyOf("svList", svList)

    /**
     * Assigns the builder fields directly rather than through the setters, so checkElementsNotNull
     * is not run here on a list that has already been through immutableCopyOf.
     */
    override fun newBuilder() = Builder().also { builder ->
        builder.name = name
        builder.sv = sv
        builder.bv = bv
        builder.i64v = i64v
        builder.svList = svList
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuParam) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (i64v != other.i64v) return false
        // Lists compare element by element in order, so ["a","b"] and ["b","a"] make unequal
        // messages, while two empty lists are equal.
        if (svList != other.svList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            // Uses the same fold as SkuItem, widened to six parts: each step adds the next field's
            // hash (0 when null) and multiplies by 37, ending with the list hash, which has no
            // null case.
            result = unknownFields.hashCode() * 37
            result = (result + (name?.hashCode() ?: 0)) * 37
            result = (result + (sv?.hashCode() ?: 0)) * 37
            result = (result + (bv?.hashCode() ?: 0)) * 37
            result = (result + (i64v?.hashCode() ?: 0)) * 37
            result = (result + svList.hashCode())
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += "name=${sanitize(name)}"
        if (sv != null) result += "sv=${sanitize(sv)}"
        if (bv != null) result += "bv=$bv"
        if (i64v != null) result += "i64v=$i64v"
        // An empty svList is skipped just as null fields are, so SkuParam(name = "a", bv = true)
        // prints SkuParam{name=a, bv=true}; bv and i64v are printed without sanitize.
        if (svList.isNotEmpty()) result += "svList=${sanitize(svList)}"
        return result.joinToString(prefix = "SkuParam{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String? = this.name,
        sv: String? = this.sv,
        bv: Boolean? = this.bv,
        i64v: Long? = this.i64v,
        svList: List<String> = this.svList,
        unknownFields: ByteString = this.unknownFields,
    ): SkuParam = SkuParam(name, sv, bv, i64v, svList, unknownFields)

    class Builder : Message.Builder<SkuParam, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var sv: String? = null

        @JvmField
        var bv: Boolean? = null

        @JvmField
        var i64v: Long? = null

        @JvmField
        var svList: List<String> = emptyList()

        fun name(name: String?) = apply {
            this.name = name
        }

        fun sv(sv: String?) = apply {
            this.sv = sv
        }

        fun bv(bv: Boolean?) = apply {
            this.bv = bv
        }

        fun i64v(i64v: Long?) = apply {
            this.i64v = i64v
        }

        // Elements go through checkElementsNotNull before the list is stored; assigning the
        // JvmField directly skips that call.
        fun svList(svList: List<String>) = apply {
            checkElementsNotNull(svList)
            this.svList = svList
        }

        // Passes the builder's list to the constructor, where it goes through immutableCopyOf,
        // together with the unknown bytes gathered so far.
        override fun build(): SkuParam = SkuParam(
            name = name,
            sv = sv,
            bv = bv,
            i64v = i64v,
            svList = svList,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuParam> = object : ProtoAdapter<SkuParam>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuParam::class,
            "type.googleapis.com/SkuParam",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            override fun encodedSize(value: SkuParam): Int {
                var size = value.unknownFields.size
                // Strings use length-delimited wire type 2, so each present one costs a tag byte
                // (1<<3|2 = 10 for name), a varint length and its UTF-8 bytes; a name of "ab" adds
                // 4.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sv)
                // A present bv adds 2 bytes: the tag byte 3<<3 = 24 and one varint byte for false
                // or true.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bv)
                // INT64 writes a plain varint, so small non-negative values stay short, but -1 is
                // sign-extended to 64 bits and takes 10 varint bytes, 11 with its tag byte 32.
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.i64v)
                // asRepeated counts each element as its own tagged string, so ["a","bc"] adds 3 +
                // 4 = 7 bytes, and an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.svList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SkuParam) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.svList)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go last-tag-first because ReverseProtoWriter builds the output from its end,
            // which yields the same tag order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SkuParam) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.svList)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): SkuParam {
                var name: String? = null
                var sv: String? = null
                var bv: Boolean? = null
                var i64v: Long? = null
                // Collects tag-5 entries in arrival order, even when other tags are interleaved
                // between them; every occurrence is kept, unlike the single fields, where the last
                // value wins.
                val svList = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> sv = ProtoAdapter.STRING.decode(reader)
                        3 -> bv = ProtoAdapter.BOOL.decode(reader)
                        4 -> i64v = ProtoAdapter.INT64.decode(reader)
                        // Each occurrence carries exactly one string, because proto2 repeated
                        // strings are never packed.
                        5 -> svList.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuParam(
                    name = name,
                    sv = sv,
                    bv = bv,
                    i64v = i64v,
                    svList = svList,
                    unknownFields = unknownFields
                )
            }

            // Keeps every known field, the list included, and drops only the unknown bytes; none
            // of the WireField annotations here sets redacted.
            override fun redact(value: SkuParam): SkuParam = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builder DSL, for example SkuParam.build { name = "n"; svList = listOf("a") }; assigning
         * svList this way goes straight to the field.
         */
        fun build(body: Builder.() -> Unit): SkuParam = Builder().apply(body).build()
    }
}

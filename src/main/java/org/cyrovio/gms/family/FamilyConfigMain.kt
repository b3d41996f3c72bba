/*
 * Holds one proto2 message with three fields: an optional FamilyTypeList at tag 2, a repeated
 * FamilyOption at tag 5 and an optional FamilyInviteConfig at tag 6, plus any tags it does not
 * know, kept as raw bytes. The ADAPTER converts between wire bytes and instances, and hands each
 * nested value to that type's own ADAPTER. Instances are read-only. Changes go through newBuilder
 * or copy, which create a new message. The Builder and the companion build function collect values
 * and then call the same constructor.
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

class FamilyConfigMain(
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.family.FamilyTypeList#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val familyTypeList: FamilyTypeList? = null,
    familyOption: List<FamilyOption> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "org.cyrovio.gms.family.FamilyInviteConfig#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val familyInviteConfig: FamilyInviteConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyConfigMain, FamilyConfigMain.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor takes familyOption as a plain parameter, so the property is declared here
     * and filled through immutableCopyOf rather than holding the caller's list object directly.
     */
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.family.FamilyOption#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    @JvmField
    val familyOption: List<FamilyOption> = immutableCopyOf("familyOption", familyOption)

    /**
     * The builder gets the current values and unknown bytes, so build() on an unchanged builder
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.familyTypeList = familyTypeList
        builder.familyOption = familyOption
        builder.familyInviteConfig = familyInviteConfig
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are part of equality. Two messages with the same three fields but different
     * unrecognised tags are not equal. Lists compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyConfigMain) return false
        if (unknownFields != other.unknownFields) return false
        if (familyTypeList != other.familyTypeList) return false
        if (familyOption != other.familyOption) return false
        if (familyInviteConfig != other.familyInviteConfig) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. Each field is folded in with a multiplier of 37, and a null field adds 0. If the
     * computed value is 0, it is computed again on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (familyTypeList?.hashCode() ?: 0)
            result = result * 37 + familyOption.hashCode()
            result = result * 37 + (familyInviteConfig?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty list are left out, so a message with only familyInviteConfig set
     * prints as FamilyConfigMain{familyInviteConfig=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        familyTypeList?.let { result += """familyTypeList=$it""" }
        if (familyOption.isNotEmpty()) result += """familyOption=$familyOption"""
        familyInviteConfig?.let { result += """familyInviteConfig=$it""" }
        return result.joinToString(prefix = "FamilyConfigMain{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, and the result passes back through the
     * constructor, so the list is copied again.
     */
    fun copy(
        familyTypeList: FamilyTypeList? = this.familyTypeList,
        familyOption: List<FamilyOption> = this.familyOption,
        familyInviteConfig: FamilyInviteConfig? = this.familyInviteConfig,
        unknownFields: ByteString = this.unknownFields
    ): FamilyConfigMain = FamilyConfigMain(familyTypeList, familyOption, familyInviteConfig,
        unknownFields)

    class Builder : Message.Builder<FamilyConfigMain, Builder>() {
        @JvmField
        var familyTypeList: FamilyTypeList? = null

        @JvmField
        var familyOption: List<FamilyOption> = emptyList()

        @JvmField
        var familyInviteConfig: FamilyInviteConfig? = null

        fun familyTypeList(familyTypeList: FamilyTypeList?): Builder {
            this.familyTypeList = familyTypeList
            return this
        }

        // Rejects a list that contains null elements before storing it. Assigning the field
        // directly skips this check.
        fun familyOption(familyOption: List<FamilyOption>): Builder {
            checkElementsNotNull(familyOption)
            this.familyOption = familyOption
            return this
        }

        fun familyInviteConfig(familyInviteConfig: FamilyInviteConfig?): Builder {
            this.familyInviteConfig = familyInviteConfig
            return this
        }

        override fun build(): FamilyConfigMain = FamilyConfigMain(familyTypeList, familyOption,
            familyInviteConfig, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FamilyConfigMain> = object : ProtoAdapter<FamilyConfigMain>(
            FieldEncoding.LENGTH_DELIMITED, 
            FamilyConfigMain::class, 
            "type.googleapis.com/google.familymanagement.v1.FamilyConfigMain", 
            Syntax.PROTO_2, 
            null, 
            "familymanagement.proto"
        ) {
            // This sum must match what encode writes. A null optional field and an empty list add
            // nothing, and the unknown bytes count at their raw length.
            override fun encodedSize(value: FamilyConfigMain): Int = 
                FamilyTypeList.ADAPTER.encodedSizeWithTag(2, value.familyTypeList) +
                FamilyOption.ADAPTER.asRepeated().encodedSizeWithTag(5, value.familyOption) +
                FamilyInviteConfig.ADAPTER.encodedSizeWithTag(6, value.familyInviteConfig) +
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: FamilyConfigMain) {
                FamilyTypeList.ADAPTER.encodeWithTag(writer, 2, value.familyTypeList)
                FamilyOption.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.familyOption)
                FamilyInviteConfig.ADAPTER.encodeWithTag(writer, 6, value.familyInviteConfig)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written in the
            // opposite order: unknown bytes first, tag 2 last. The output bytes come out the same
            // as the forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: FamilyConfigMain) {
                writer.writeBytes(value.unknownFields)
                FamilyInviteConfig.ADAPTER.encodeWithTag(writer, 6, value.familyInviteConfig)
                FamilyOption.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.familyOption)
                FamilyTypeList.ADAPTER.encodeWithTag(writer, 2, value.familyTypeList)
            }

            // Tag 5 may occur any number of times, and each occurrence is appended, so two tag-5
            // entries give a two-element list in wire order. Tags 2 and 6 are simply assigned, so
            // a later occurrence replaces an earlier one. Any other tag, for example 3, is saved
            // into unknownFields and written again after the known fields on the next encode.
            override fun decode(reader: ProtoReader): FamilyConfigMain {
                var familyTypeList: FamilyTypeList? = null
                val familyOption = mutableListOf<FamilyOption>()
                var familyInviteConfig: FamilyInviteConfig? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> familyTypeList = FamilyTypeList.ADAPTER.decode(reader)
                        5 -> familyOption.add(FamilyOption.ADAPTER.decode(reader))
                        6 -> familyInviteConfig = FamilyInviteConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FamilyConfigMain(
                    familyTypeList = familyTypeList,
                    familyOption = familyOption,
                    familyInviteConfig = familyInviteConfig,
                    unknownFields = unknownFields
                )
            }

            // Redaction is applied recursively through each nested adapter, and unknown bytes are
            // dropped because their content cannot be inspected.
            override fun redact(value: FamilyConfigMain): FamilyConfigMain = value.copy(
                familyTypeList = value.familyTypeList?.let(FamilyTypeList.ADAPTER::redact),
                familyOption = value.familyOption.redactElements(FamilyOption.ADAPTER),
                familyInviteConfig = value.familyInviteConfig?.let(FamilyInviteConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block against a new Builder and builds the result, e.g. build {
         * familyOption(listOf(x)) }.
         */
        fun build(body: Builder.() -> Unit): FamilyConfigMain {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

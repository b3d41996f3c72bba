/*
 * Holds one rule message from Purchase.proto as an immutable Wire value: a list of 64-bit ids,
 * four optional 32-bit or boolean scalars, a nested DataStateCondition under a very large tag, and
 * any bytes for tags it does not read. The companion ADAPTER is the only codec. Its decode reads
 * tags into locals and then calls the constructor. Its encodedSize and two encode methods write
 * the same fields, so their byte counts must agree. Changes go through newBuilder or copy, which
 * carry every field and the unknown bytes across, and equality, hashing and toString cover the
 * same seven values.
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
import okio.ByteString

/**
 * Every scalar and nested field is nullable, with null meaning absent on the wire; dataIds is
 * empty when absent. unknownFields keeps bytes for tags this class does not read, so re-encoding a
 * decoded rule does not lose them.
 */
class ConditionRule(
    dataIds: List<Long> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val extensionFieldNumber: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    @JvmField
    val conditionId: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
    )
    @JvmField
    val negated: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    @JvmField
    val unknown5: Int? = null,
    @field:WireField(
        tag = 232946268,
        adapter = "org.cyrovio.vending.billing.proto.DataStateCondition#ADAPTER",
        schemaIndex = 5,
    )
    @JvmField
    val dataStateCondition: DataStateCondition? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConditionRule, ConditionRule.Builder>(ADAPTER, unknownFields) {
    /**
     * dataIds is declared in the body so the constructor argument can pass through
     * immutableCopyOf. The adapter uses asRepeated rather than asPacked, so each id is written
     * under its own tag-1 key.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf returns an unmodifiable list and throws IllegalArgumentException naming
     * dataIds if any element is null, so a caller that later mutates its own list cannot change
     * this message.
     */
    @JvmField
    val dataIds: List<Long> = immutableCopyOf("dataIds", dataIds)

    /**
     * The builder receives the same immutable dataIds list and the stored unknown bytes, so
     * calling build on an untouched builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataIds = dataIds
        builder.extensionFieldNumber = extensionFieldNumber
        builder.conditionId = conditionId
        builder.negated = negated
        builder.unknown5 = unknown5
        builder.dataStateCondition = dataStateCondition
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields is compared first, so two rules with identical known fields but different
     * unrecognised bytes are not equal; dataStateCondition relies on that class's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConditionRule) return false
        if (unknownFields != other.unknownFields) return false
        if (dataIds != other.dataIds) return false
        if (extensionFieldNumber != other.extensionFieldNumber) return false
        if (conditionId != other.conditionId) return false
        if (negated != other.negated) return false
        if (unknown5 != other.unknown5) return false
        if (dataStateCondition != other.dataStateCondition) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, with 0 meaning not yet computed;
     * this works because no field can change after construction. A rule whose hash comes out as
     * exactly 0 is recomputed on every call. Null fields add 0 at their step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dataIds.hashCode()
            result = result * 37 + (extensionFieldNumber ?: 0)
            result = result * 37 + (conditionId ?: 0)
            result = result * 37 + (negated?.hashCode() ?: 0)
            result = result * 37 + (unknown5 ?: 0)
            result = result * 37 + (dataStateCondition?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only present fields are listed, so a rule with nothing set prints ConditionRule{} and one
     * with conditionId 7 and negated false prints ConditionRule{conditionId=7, negated=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dataIds.isNotEmpty()) result += """dataIds=$dataIds"""
        if (extensionFieldNumber != null) result += """extensionFieldNumber=$extensionFieldNumber"""
        if (conditionId != null) result += """conditionId=$conditionId"""
        if (negated != null) result += """negated=$negated"""
        if (unknown5 != null) result += """unknown5=$unknown5"""
        if (dataStateCondition != null) result += """dataStateCondition=$dataStateCondition"""
        return result.joinToString(prefix = "ConditionRule{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(negated = true) changes one field and
     * keeps the rest, including unknownFields; the constructor copies dataIds again.
     */
    fun copy(
        dataIds: List<Long> = this.dataIds,
        extensionFieldNumber: Int? = this.extensionFieldNumber,
        conditionId: Int? = this.conditionId,
        negated: Boolean? = this.negated,
        unknown5: Int? = this.unknown5,
        dataStateCondition: DataStateCondition? = this.dataStateCondition,
        unknownFields: ByteString = this.unknownFields
    ): ConditionRule = ConditionRule(dataIds, extensionFieldNumber, conditionId, negated, unknown5,
            dataStateCondition, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and the companion build block; its fields start
     * absent and nothing is checked until build, except in the dataIds setter.
     */
    class Builder : Message.Builder<ConditionRule, Builder>() {
        @JvmField
        var dataIds: List<Long> = emptyList()

        @JvmField
        var extensionFieldNumber: Int? = null

        @JvmField
        var conditionId: Int? = null

        @JvmField
        var negated: Boolean? = null

        @JvmField
        var unknown5: Int? = null

        @JvmField
        var dataStateCondition: DataStateCondition? = null

        // checkElementsNotNull rejects a list with a null element here; assigning the public field
        // directly skips this check, and the null is then caught by immutableCopyOf when build
        // runs the constructor.
        fun dataIds(dataIds: List<Long>): Builder {
            checkElementsNotNull(dataIds)
            this.dataIds = dataIds
            return this
        }

        fun extensionFieldNumber(extensionFieldNumber: Int?): Builder {
            this.extensionFieldNumber = extensionFieldNumber
            return this
        }

        fun conditionId(conditionId: Int?): Builder {
            this.conditionId = conditionId
            return this
        }

        fun negated(negated: Boolean?): Builder {
            this.negated = negated
            return this
        }

        fun unknown5(unknown5: Int?): Builder {
            this.unknown5 = unknown5
            return this
        }

        fun dataStateCondition(dataStateCondition: DataStateCondition?): Builder {
            this.dataStateCondition = dataStateCondition
            return this
        }

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // carried over by newBuilder.
        override fun build(): ConditionRule = ConditionRule(
            dataIds = dataIds,
            extensionFieldNumber = extensionFieldNumber,
            conditionId = conditionId,
            negated = negated,
            unknown5 = unknown5,
            dataStateCondition = dataStateCondition,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Proto2 length-delimited codec; encodedSize, both encode methods and decode must list the
         * same six tags, or a round trip would drop fields or move them into unknownFields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ConditionRule> = object : ProtoAdapter<ConditionRule>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConditionRule::class, 
            "type.googleapis.com/ConditionRule", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // Sums key plus value bytes for each present field, while null fields and an empty
            // dataIds add 0. For conditionId = 3 the key 3<<3 = 24 and the value each fit in one
            // varint byte, so that field adds 2; a negative INT32 such as -1 is sign-extended to a
            // 10-byte varint, adding 11.
            override fun encodedSize(value: ConditionRule): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1,
                        value.dataIds)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.extensionFieldNumber)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.conditionId)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.negated)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.unknown5)
                size += DataStateCondition.ADAPTER.encodedSizeWithTag(232946268,
                        value.dataStateCondition)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unrecognised
            // bytes last.
            override fun encode(writer: ProtoWriter, value: ConditionRule) {
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.extensionFieldNumber)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conditionId)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.negated)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.unknown5)
                DataStateCondition.ADAPTER.encodeWithTag(writer, 232946268,
                        value.dataStateCondition)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written from the
            // highest tag down and unknownFields first; the finished bytes come out in the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ConditionRule) {
                writer.writeBytes(value.unknownFields)
                DataStateCondition.ADAPTER.encodeWithTag(writer, 232946268,
                        value.dataStateCondition)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.unknown5)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.negated)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conditionId)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.extensionFieldNumber)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
            }

            // Reads until nextTag returns -1 at the end of this message's bounds. A repeated
            // singular tag overwrites the earlier value, while tag 1 appends each id. Any other
            // tag is kept by readUnknownField and returned by endMessageAndGetUnknownFields, which
            // needs the token from beginMessage.
            override fun decode(reader: ProtoReader): ConditionRule {
                val dataIds = mutableListOf<Long>()
                var extensionFieldNumber: Int? = null
                var conditionId: Int? = null
                var negated: Boolean? = null
                var unknown5: Int? = null
                var dataStateCondition: DataStateCondition? = null
                val token = reader.beginMessage()
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> dataIds.add(ProtoAdapter.INT64.decode(reader))
                    2 -> extensionFieldNumber = ProtoAdapter.INT32.decode(reader)
                    3 -> conditionId = ProtoAdapter.INT32.decode(reader)
                    4 -> negated = ProtoAdapter.BOOL.decode(reader)
                    5 -> unknown5 = ProtoAdapter.INT32.decode(reader)
                    232946268 -> dataStateCondition = DataStateCondition.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                return ConditionRule(
                    dataIds = dataIds,
                    extensionFieldNumber = extensionFieldNumber,
                    conditionId = conditionId,
                    negated = negated,
                    unknown5 = unknown5,
                    dataStateCondition = dataStateCondition,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the nested condition is redacted recursively, and the unknown bytes are
            // dropped; the scalar fields and dataIds pass through unchanged because none is marked
            // redacted.
            override fun redact(value: ConditionRule): ConditionRule = value.copy(
                dataStateCondition = value.dataStateCondition?.let(DataStateCondition.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers write ConditionRule.build { conditionId = 3; negated = true } and get an
         * immutable rule built from the builder's fields.
         */
        fun build(body: Builder.() -> Unit): ConditionRule {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

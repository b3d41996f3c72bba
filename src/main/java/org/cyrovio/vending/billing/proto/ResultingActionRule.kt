/*
 * Defines an immutable protocol-buffer message that holds a list of 64-bit ids, two optional
 * integers and up to five optional nested message values, plus the raw bytes of any fields it does
 * not recognise. Instances come from the constructor, copy, the mutable Builder or decode, and
 * each of these paths ends in the same constructor, which freezes the id list. The companion
 * ADAPTER turns instances into wire bytes and back. encodedSize sizes the output, the two encode
 * methods write it front-to-back or back-to-front, and decode reads tags until the input ends.
 * Unrecognised tags are kept as bytes, so a decode-then-encode round trip carries them along,
 * while redact strips them.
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
 * dataIds is a plain constructor parameter, not a property, so the class body can store an
 * immutable copy of it. Every other field is stored as passed and may be null, which means absent.
 * The code puts no limit on how many of the nested action fields are set at once.
 */
class ResultingActionRule(
    dataIds: kotlin.collections.List<kotlin.Long> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val extensionFieldNumber: kotlin.Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
    )
    @JvmField
    val resultingActionId: kotlin.Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.TriggerRule#ADAPTER",
        schemaIndex = 3,
    )
    @JvmField
    val followUpTrigger: TriggerRule? = null,
    @field:WireField(
        tag = 233780160,
        adapter = "org.cyrovio.vending.billing.proto.InfrastructureAction#ADAPTER",
        schemaIndex = 4,
    )
    @JvmField
    val infrastructureAction: InfrastructureAction? = null,
    @field:WireField(
        tag = 233806715,
        adapter = "org.cyrovio.vending.billing.proto.DataResultingAction#ADAPTER",
        schemaIndex = 5,
    )
    @JvmField
    val dataResultingAction: DataResultingAction? = null,
    @field:WireField(
        tag = 238549017,
        adapter = "org.cyrovio.vending.billing.proto.ConditionValueAction#ADAPTER",
        schemaIndex = 6,
    )
    @JvmField
    val conditionValueAction: ConditionValueAction? = null,
    @field:WireField(
        tag = 265929774,
        adapter = "org.cyrovio.vending.billing.proto.AnimatedImageAction#ADAPTER",
        schemaIndex = 7,
    )
    @JvmField
    val animatedImageAction: AnimatedImageAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResultingActionRule, ResultingActionRule.Builder>(ADAPTER, unknownFields) {
    // Repeated field with tag 1. immutableCopyOf copies the caller's list, so later changes to
    // that list, or to a Builder's list, cannot alter this message. An empty list means the field
    // is absent, and nothing is written for it.
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    @JvmField
    val dataIds: kotlin.collections.List<kotlin.Long> = immutableCopyOf("dataIds", dataIds)

    // Hands every current value to a fresh Builder, including unknown fields, so calling build()
    // on the untouched result gives a message equal to this one. The id list is shared rather than
    // copied, and it is immutable.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataIds = dataIds
        builder.extensionFieldNumber = extensionFieldNumber
        builder.resultingActionId = resultingActionId
        builder.followUpTrigger = followUpTrigger
        builder.infrastructureAction = infrastructureAction
        builder.dataResultingAction = dataResultingAction
        builder.conditionValueAction = conditionValueAction
        builder.animatedImageAction = animatedImageAction
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResultingActionRule) return false
        // Unknown fields take part in equality, so two messages with identical known fields differ
        // if one of them carried unrecognised bytes from decoding. The cheap reference and type
        // checks run first.
        if (unknownFields != other.unknownFields) return false
        return dataIds == other.dataIds &&
            extensionFieldNumber == other.extensionFieldNumber &&
            resultingActionId == other.resultingActionId &&
            followUpTrigger == other.followUpTrigger &&
            infrastructureAction == other.infrastructureAction &&
            dataResultingAction == other.dataResultingAction &&
            conditionValueAction == other.conditionValueAction &&
            animatedImageAction == other.animatedImageAction
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. A message
        // whose real hash happens to be 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dataIds.hashCode()
            // Integer fields are added directly, with null counted as 0, so extensionFieldNumber =
            // null and extensionFieldNumber = 0 hash alike while equals still tells them apart.
            // Each step multiplies by 37 before adding, so field order matters, and Int overflow
            // simply wraps.
            result = result * 37 + (extensionFieldNumber ?: 0)
            result = result * 37 + (resultingActionId ?: 0)
            result = result * 37 + (followUpTrigger?.hashCode() ?: 0)
            result = result * 37 + (infrastructureAction?.hashCode() ?: 0)
            result = result * 37 + (dataResultingAction?.hashCode() ?: 0)
            result = result * 37 + (conditionValueAction?.hashCode() ?: 0)
            result = result * 37 + (animatedImageAction?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Only present fields appear, so a message with nothing set prints as ResultingActionRule{}.
    // Unknown fields are never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dataIds.isNotEmpty()) result += """dataIds=$dataIds"""
        if (extensionFieldNumber != null) result += """extensionFieldNumber=$extensionFieldNumber"""
        if (resultingActionId != null) result += """resultingActionId=$resultingActionId"""
        if (followUpTrigger != null) result += """followUpTrigger=$followUpTrigger"""
        if (infrastructureAction != null) result += """infrastructureAction=$infrastructureAction"""
        if (dataResultingAction != null) result += """dataResultingAction=$dataResultingAction"""
        if (conditionValueAction != null) result += """conditionValueAction=$conditionValueAction"""
        if (animatedImageAction != null) result += """animatedImageAction=$animatedImageAction"""
        return result.joinToString(prefix = "ResultingActionRule{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so copy(resultingActionId = 4) changes only
    // that field. The result goes through the constructor and therefore copies the id list again.
    fun copy(
        dataIds: kotlin.collections.List<kotlin.Long> = this.dataIds,
        extensionFieldNumber: kotlin.Int? = this.extensionFieldNumber,
        resultingActionId: kotlin.Int? = this.resultingActionId,
        followUpTrigger: TriggerRule? = this.followUpTrigger,
        infrastructureAction: InfrastructureAction? = this.infrastructureAction,
        dataResultingAction: DataResultingAction? = this.dataResultingAction,
        conditionValueAction: ConditionValueAction? = this.conditionValueAction,
        animatedImageAction: AnimatedImageAction? = this.animatedImageAction,
        unknownFields: ByteString = this.unknownFields,
    ): ResultingActionRule = ResultingActionRule(dataIds, extensionFieldNumber, resultingActionId,
        followUpTrigger, infrastructureAction, dataResultingAction, conditionValueAction,
        animatedImageAction, unknownFields)

    // Mutable counterpart used by newBuilder and the build helper. Its setters return the Builder
    // so calls can be chained, and unknown bytes gathered through the base class are attached only
    // in build().
    class Builder : Message.Builder<ResultingActionRule, Builder>() {
        @JvmField
        var dataIds: kotlin.collections.List<kotlin.Long> = emptyList()

        @JvmField
        var extensionFieldNumber: kotlin.Int? = null

        @JvmField
        var resultingActionId: kotlin.Int? = null

        @JvmField
        var followUpTrigger: TriggerRule? = null

        @JvmField
        var infrastructureAction: InfrastructureAction? = null

        @JvmField
        var dataResultingAction: DataResultingAction? = null

        @JvmField
        var conditionValueAction: ConditionValueAction? = null

        @JvmField
        var animatedImageAction: AnimatedImageAction? = null

        fun dataIds(dataIds: kotlin.collections.List<kotlin.Long>) = apply {
            // Rejects a list that contains nulls, which matters for Java callers because Kotlin's
            // List<Long> type alone does not stop them. The list itself is stored without a copy
            // until build() runs.
            checkElementsNotNull(dataIds)
            this.dataIds = dataIds
        }

        fun extensionFieldNumber(extensionFieldNumber: kotlin.Int?) = apply {
            this.extensionFieldNumber = extensionFieldNumber
        }

        fun resultingActionId(resultingActionId: kotlin.Int?) = apply {
            this.resultingActionId = resultingActionId
        }

        fun followUpTrigger(followUpTrigger: TriggerRule?) = apply {
            this.followUpTrigger = followUpTrigger
        }

        fun infrastructureAction(infrastructureAction: InfrastructureAction?) = apply {
            this.infrastructureAction = infrastructureAction
        }

        fun dataResultingAction(dataResultingAction: DataResultingAction?) = apply {
            this.dataResultingAction = dataResultingAction
        }

        fun conditionValueAction(conditionValueAction: ConditionValueAction?) = apply {
            this.conditionValueAction = conditionValueAction
        }

        fun animatedImageAction(animatedImageAction: AnimatedImageAction?) = apply {
            this.animatedImageAction = animatedImageAction
        }

        // buildUnknownFields() returns whatever unknown bytes were added to this builder, such as
        // those carried over by newBuilder.
        override fun build(): ResultingActionRule = ResultingActionRule(dataIds, extensionFieldNumber,
            resultingActionId, followUpTrigger, infrastructureAction, dataResultingAction,
            conditionValueAction, animatedImageAction, buildUnknownFields())
    }

    companion object {
        /**
         * Single shared adapter for this message. It is length-delimited when nested inside
         * another message, follows proto2 rules, and names the type by its type URL and by its
         * source file Purchase.proto.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ResultingActionRule> = object : ProtoAdapter<ResultingActionRule>(
            FieldEncoding.LENGTH_DELIMITED,
            ResultingActionRule::class,
            "type.googleapis.com/ResultingActionRule",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Sums the bytes that each present field will take, key plus payload, and a null field
            // adds nothing. For example, dataIds = [1, 2] costs 4 bytes: one key byte and one
            // value byte per element. Any of the large tags needs a 5-byte key, because 233780160
            // shifted left by 3 exceeds 2^28. A negative Int32 such as -1 takes 10 value bytes,
            // because it is sign-extended to 64 bits.
            override fun encodedSize(value: ResultingActionRule): Int {
                var size = value.unknownFields.size
                // asRepeated, unlike packed encoding, writes each id with its own tag-1 key, which
                // is why the list above costs one key per element.
                size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.dataIds)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.extensionFieldNumber)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.resultingActionId)
                size += TriggerRule.ADAPTER.encodedSizeWithTag(5, value.followUpTrigger)
                size += InfrastructureAction.ADAPTER.encodedSizeWithTag(233780160,
                    value.infrastructureAction)
                size += DataResultingAction.ADAPTER.encodedSizeWithTag(233806715,
                    value.dataResultingAction)
                size += ConditionValueAction.ADAPTER.encodedSizeWithTag(238549017,
                    value.conditionValueAction)
                size += AnimatedImageAction.ADAPTER.encodedSizeWithTag(265929774,
                    value.animatedImageAction)
                return size
            }

            // Writes the fields in ascending tag order and appends the preserved unknown bytes
            // last. The total must equal encodedSize, so any field added here must also be added
            // there and in the reverse encoder.
            override fun encode(writer: ProtoWriter, value: ResultingActionRule) {
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.extensionFieldNumber)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.resultingActionId)
                TriggerRule.ADAPTER.encodeWithTag(writer, 5, value.followUpTrigger)
                InfrastructureAction.ADAPTER.encodeWithTag(writer, 233780160,
                    value.infrastructureAction)
                DataResultingAction.ADAPTER.encodeWithTag(writer, 233806715,
                    value.dataResultingAction)
                ConditionValueAction.ADAPTER.encodeWithTag(writer, 238549017,
                    value.conditionValueAction)
                AnimatedImageAction.ADAPTER.encodeWithTag(writer, 265929774,
                    value.animatedImageAction)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the calls here run in
            // the exact reverse of the forward encoder. The finished bytes match the forward
            // output, with unknown fields still at the end.
            override fun encode(writer: ReverseProtoWriter, value: ResultingActionRule) {
                writer.writeBytes(value.unknownFields)
                AnimatedImageAction.ADAPTER.encodeWithTag(writer, 265929774,
                    value.animatedImageAction)
                ConditionValueAction.ADAPTER.encodeWithTag(writer, 238549017,
                    value.conditionValueAction)
                DataResultingAction.ADAPTER.encodeWithTag(writer, 233806715,
                    value.dataResultingAction)
                InfrastructureAction.ADAPTER.encodeWithTag(writer, 233780160,
                    value.infrastructureAction)
                TriggerRule.ADAPTER.encodeWithTag(writer, 5, value.followUpTrigger)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.resultingActionId)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.extensionFieldNumber)
                ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
            }

            override fun decode(reader: ProtoReader): ResultingActionRule {
                // Each local starts empty or null, so any field missing from the input stays
                // absent in the result.
                var dataIds = mutableListOf<kotlin.Long>()
                var extensionFieldNumber: kotlin.Int? = null
                var resultingActionId: kotlin.Int? = null
                var followUpTrigger: TriggerRule? = null
                var infrastructureAction: InfrastructureAction? = null
                var dataResultingAction: DataResultingAction? = null
                var conditionValueAction: ConditionValueAction? = null
                var animatedImageAction: AnimatedImageAction? = null
                // forEachTag loops until this message's bytes run out and returns the bytes of
                // every tag handed to readUnknownField. Those bytes become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends one value, so the ids keep their order
                        // of arrival across the whole input.
                        1 -> dataIds.add(ProtoAdapter.INT64.decode(reader))
                        // For single fields, a later occurrence overwrites an earlier one. For the
                        // nested message fields, the later value replaces the earlier one whole
                        // instead of merging with it.
                        2 -> extensionFieldNumber = ProtoAdapter.INT32.decode(reader)
                        3 -> resultingActionId = ProtoAdapter.INT32.decode(reader)
                        5 -> followUpTrigger = TriggerRule.ADAPTER.decode(reader)
                        233780160 -> infrastructureAction =
                            InfrastructureAction.ADAPTER.decode(reader)
                        233806715 -> dataResultingAction =
                            DataResultingAction.ADAPTER.decode(reader)
                        238549017 -> conditionValueAction =
                            ConditionValueAction.ADAPTER.decode(reader)
                        265929774 -> animatedImageAction =
                            AnimatedImageAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the mutable list here is fine, because the constructor stores an
                // immutable copy.
                return ResultingActionRule(
                    dataIds = dataIds,
                    extensionFieldNumber = extensionFieldNumber,
                    resultingActionId = resultingActionId,
                    followUpTrigger = followUpTrigger,
                    infrastructureAction = infrastructureAction,
                    dataResultingAction = dataResultingAction,
                    conditionValueAction = conditionValueAction,
                    animatedImageAction = animatedImageAction,
                    unknownFields = unknownFields
                )
            }

            override
            // Returns a copy in which each present nested message is redacted by its own adapter
            // and the unknown bytes are dropped. dataIds and the two integers are kept unchanged,
            // and null nested fields stay null.
            fun redact(value: ResultingActionRule): ResultingActionRule = value.copy(
                followUpTrigger = value.followUpTrigger?.let(TriggerRule.ADAPTER::redact),
               infrastructureAction = value.infrastructureAction?.let(InfrastructureAction.ADAPTER::redact),
               dataResultingAction = value.dataResultingAction?.let(DataResultingAction.ADAPTER::redact),
               conditionValueAction = value.conditionValueAction?.let(ConditionValueAction.ADAPTER::redact),
               animatedImageAction = value.animatedImageAction?.let(AnimatedImageAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
           )
       }

        /**
         * Fixed at 0, so Java serialization sees a stable version number for this class.
         */
        private const val serialVersionUID: Long = 0L
        /**
         * Runs body on a fresh Builder and then builds. For example, ResultingActionRule.build {
         * resultingActionId = 3 } gives a message with only tag 3 set. Because the function is
         * inline, body is compiled into the caller without a lambda object.
         */
        inline fun build(body: Builder.() -> Unit): ResultingActionRule {
            val builder = Builder()
            body(builder)
            return builder.build()
        }
                            }
                        }

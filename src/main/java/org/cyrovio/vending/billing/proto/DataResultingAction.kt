/*
 * Models a proto2 message that names a resulting action by a ResultingActionType (tag 1) and
 * carries at most one parameter in the actionParam oneof: either an int32 enablementState (tag 2)
 * or a FunctionalDataExecutionState (tag 3). The oneof rule is enforced in two places: the
 * constructor rejects instances with both set, and the Builder setters clear the other member. The
 * companion ADAPTER encodes forward or in reverse to the same bytes. Its decode keeps any
 * unrecognized enum number as an unknown varint field, so decoding does not fail on that number
 * and re-encoding reproduces it. ResultingActionType maps wire numbers 0 through 8 to constants,
 * and any other number maps to null.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

class DataResultingAction(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.DataResultingAction${'$'}ResultingActionType#ADAPTER",
        schemaIndex = 0,
    )
    val resultActionType: ResultingActionType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        oneofName = "actionParam",
    )
    val enablementState: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.FunctionalDataExecutionState#ADAPTER",
        schemaIndex = 2,
        oneofName = "actionParam",
    )
    val executionState: FunctionalDataExecutionState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataResultingAction, DataResultingAction.Builder>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments, and require throws IllegalArgumentException
        // when the count is 2; this also fires if decode sees both tag 2 and tag 3.
        require(countNonNull(enablementState, executionState) <= 1) {
            "At most one of enablementState, executionState may be non-null"
        }
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resultActionType = resultActionType
        builder.enablementState = enablementState
        builder.executionState = executionState
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataResultingAction) return false
        if (unknownFields != other.unknownFields) return false
        if (resultActionType != other.resultActionType) return false
        if (enablementState != other.enablementState) return false
        if (executionState != other.executionState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (resultActionType?.hashCode() ?: 0)
            // The Int itself is the hash contribution, so enablementState = 3 adds 3 after
            // multiplying the running result by 37.
            result = result * 37 + (enablementState ?: 0)
            result = result * 37 + (executionState?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (resultActionType != null) result += """resultActionType=$resultActionType"""
        if (enablementState != null) result += """enablementState=$enablementState"""
        if (executionState != null) result += """executionState=$executionState"""
        return result.joinToString(prefix = "DataResultingAction{", separator = ", ", postfix = "}")
    }

    fun copy(
        resultActionType: ResultingActionType? = this.resultActionType,
        enablementState: Int? = this.enablementState,
        executionState: FunctionalDataExecutionState? = this.executionState,
        unknownFields: ByteString = this.unknownFields,
    ): DataResultingAction = DataResultingAction(resultActionType, enablementState, executionState, unknownFields)

    class Builder : Message.Builder<DataResultingAction, Builder>() {
        // The @JvmField builder fields can be assigned directly, which bypasses the clearing done
        // by the setters, so setting both parameter fields this way makes build throw.
        @JvmField
        var resultActionType: ResultingActionType? = null

        @JvmField
        var enablementState: Int? = null

        @JvmField
        var executionState: FunctionalDataExecutionState? = null

        fun resultActionType(resultActionType: ResultingActionType?): Builder {
            this.resultActionType = resultActionType
            return this
        }

        // Clearing executionState keeps the oneof valid: executionState(x) followed by
        // enablementState(1) leaves only enablementState set.
        fun enablementState(enablementState: Int?): Builder {
            this.enablementState = enablementState
            this.executionState = null
            return this
        }

        // Clears enablementState for the same reason, so whichever parameter setter runs last
        // wins.
        fun executionState(executionState: FunctionalDataExecutionState?): Builder {
            this.executionState = executionState
            this.enablementState = null
            return this
        }

        override fun build(): DataResultingAction {
            return DataResultingAction(
                resultActionType = resultActionType,
                enablementState = enablementState,
                executionState = executionState,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * value is the number written on the wire for each constant.
     */
    enum class ResultingActionType(
        override val value: Int,
    ) : WireEnum {
        RESULTING_ACTION_TYPE_UNKNOWN(0),
        RESULTING_ACTION_TYPE_ENABLEMENT_STATE_CHANGE(1),
        RESULTING_ACTION_TYPE_SCROLL_TO(2),
        RESULTING_ACTION_TYPE_FUNCTIONAL_DATA_EXECUTION_STATE_CHANGE(3),
        RESULTING_ACTION_TYPE_SET_VALUE_BY_REFERENCE(4),
        RESULTING_ACTION_TYPE_RUN_VALIDATION(5),
        RESULTING_ACTION_TYPE_NEW_ACTIVE_VALIDATION_ID(6),
        RESULTING_ACTION_TYPE_SAVE_SNAPSHOT(7),
        RESULTING_ACTION_TYPE_RESTORE_SNAPSHOT(8);

        companion object {
            /**
             * RESULTING_ACTION_TYPE_UNKNOWN is passed to EnumAdapter as the identity constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ResultingActionType> = object : EnumAdapter<ResultingActionType>(
                ResultingActionType::class,
                Syntax.PROTO_2,
                RESULTING_ACTION_TYPE_UNKNOWN
            ) {
                // When fromValue returns null, Wire's EnumAdapter throws
                // EnumConstantNotFoundException, which DataResultingAction's decode catches.
                override fun fromValue(value: Int) = ResultingActionType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ResultingActionType? = when (value) {
                0 -> RESULTING_ACTION_TYPE_UNKNOWN
                1 -> RESULTING_ACTION_TYPE_ENABLEMENT_STATE_CHANGE
                2 -> RESULTING_ACTION_TYPE_SCROLL_TO
                3 -> RESULTING_ACTION_TYPE_FUNCTIONAL_DATA_EXECUTION_STATE_CHANGE
                4 -> RESULTING_ACTION_TYPE_SET_VALUE_BY_REFERENCE
                5 -> RESULTING_ACTION_TYPE_RUN_VALIDATION
                6 -> RESULTING_ACTION_TYPE_NEW_ACTIVE_VALIDATION_ID
                7 -> RESULTING_ACTION_TYPE_SAVE_SNAPSHOT
                8 -> RESULTING_ACTION_TYPE_RESTORE_SNAPSHOT
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DataResultingAction> = object : ProtoAdapter<DataResultingAction>(
            FieldEncoding.LENGTH_DELIMITED,
            DataResultingAction::class,
            "type.googleapis.com/DataResultingAction",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Under the oneof rule at most one of tags 2 and 3 contributes a non-zero size, and
            // absent fields add 0.
            override fun encodedSize(value: DataResultingAction): Int {
                var size = value.unknownFields.size
                size += ResultingActionType.ADAPTER.encodedSizeWithTag(1, value.resultActionType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.enablementState)
                size += FunctionalDataExecutionState.ADAPTER.encodedSizeWithTag(
                    3,
                    value.executionState
                )
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: DataResultingAction) {
                ResultingActionType.ADAPTER.encodeWithTag(writer, 1, value.resultActionType)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.enablementState)
                FunctionalDataExecutionState.ADAPTER.encodeWithTag(writer, 3, value.executionState)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in the reverse of the forward overload because this writer prepends,
            // which gives an identical byte layout.
            override fun encode(writer: ReverseProtoWriter, value: DataResultingAction) {
                writer.writeBytes(value.unknownFields)
                FunctionalDataExecutionState.ADAPTER.encodeWithTag(writer, 3, value.executionState)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.enablementState)
                ResultingActionType.ADAPTER.encodeWithTag(writer, 1, value.resultActionType)
            }

            override fun decode(reader: ProtoReader): DataResultingAction {
                var resultActionType: ResultingActionType? = null
                var enablementState: Int? = null
                var executionState: FunctionalDataExecutionState? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 carries 9, resultActionType keeps its previous value and 9 is
                        // stored as an unknown varint under tag 1, so the number survives a
                        // re-encode.
                        1 -> try {
                            resultActionType = ResultingActionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> enablementState = ProtoAdapter.INT32.decode(reader)
                        // The same fallback applies to tag 3 when its adapter reports an
                        // unrecognized enum constant; the number is kept as an unknown varint
                        // instead of failing the decode.
                        3 -> try {
                            executionState = FunctionalDataExecutionState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's require runs here, so input that carries both oneof members
                // fails with IllegalArgumentException instead of returning a message.
                return DataResultingAction(
                    resultActionType = resultActionType,
                    enablementState = enablementState,
                    executionState = executionState,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; resultActionType and both oneof members are
            // returned unchanged, with no nested redaction.
            override fun redact(value: DataResultingAction): DataResultingAction = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * For example, build { enablementState(1) } goes through the setter, so the oneof is kept
         * valid before build runs.
         */
        fun build(body: Builder.() -> Unit): DataResultingAction = Builder().apply(body).build()
    }
}

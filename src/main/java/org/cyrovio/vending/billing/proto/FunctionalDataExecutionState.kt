/*
 * Maps six execution states to the fixed protobuf numbers 0 to 5 and back through a Wire enum
 * adapter, whose lookup delegates to the companion fromValue so both paths share one table.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class FunctionalDataExecutionState(
    override val `value`: Int,
) : WireEnum {
    /**
     * Number 0 is also passed to the adapter below as its identity value.
     */
    FUNCTIONAL_DATA_EXECUTION_STATE_UNKNOWN(0),
    FUNCTIONAL_DATA_EXECUTION_STATE_NOT_STARTED(1),
    FUNCTIONAL_DATA_EXECUTION_STATE_RUNNING(2),
    FUNCTIONAL_DATA_EXECUTION_STATE_CANCELLED(3),
    FUNCTIONAL_DATA_EXECUTION_STATE_COMPLETED(4),
    FUNCTIONAL_DATA_EXECUTION_STATE_FAILED(5),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FunctionalDataExecutionState> =
            object : EnumAdapter<FunctionalDataExecutionState>(
                FunctionalDataExecutionState::class,
                Syntax.PROTO_2,
                FUNCTIONAL_DATA_EXECUTION_STATE_UNKNOWN
            ) {
                // Delegates to the companion lookup so decoding and direct callers resolve numbers
                // the same way.
                override fun fromValue(`value`: Int): FunctionalDataExecutionState? =
                    FunctionalDataExecutionState.fromValue(value)
            }

        @JvmStatic
        public fun fromValue(`value`: Int): FunctionalDataExecutionState? = when (value) {
            0 -> FUNCTIONAL_DATA_EXECUTION_STATE_UNKNOWN
            1 -> FUNCTIONAL_DATA_EXECUTION_STATE_NOT_STARTED
            2 -> FUNCTIONAL_DATA_EXECUTION_STATE_RUNNING
            3 -> FUNCTIONAL_DATA_EXECUTION_STATE_CANCELLED
            4 -> FUNCTIONAL_DATA_EXECUTION_STATE_COMPLETED
            5 -> FUNCTIONAL_DATA_EXECUTION_STATE_FAILED
            else -> null
        }
    }
}

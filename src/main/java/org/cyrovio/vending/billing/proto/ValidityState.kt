/*
 * Lists five validity states with their proto2 numbers 0 to 4. EnumAdapter uses VALIDITY_UNKNOWN
 * as its identity value and leaves number lookup to fromValue.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ValidityState(override val value: Int) : WireEnum {
    VALIDITY_UNKNOWN(0),
    VALIDITY_VALID(1),
    VALIDITY_INVALID(2),
    VALIDITY_PENDING(3),
    VALIDITY_NO_VALUE(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ValidityState> = object : EnumAdapter<ValidityState>(
            ValidityState::class, Syntax.PROTO_2, VALIDITY_UNKNOWN
        ) {
            override fun fromValue(value: Int): ValidityState? = ValidityState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ValidityState? = when (value) {
            0 -> VALIDITY_UNKNOWN
            1 -> VALIDITY_VALID
            2 -> VALIDITY_INVALID
            3 -> VALIDITY_PENDING
            4 -> VALIDITY_NO_VALUE
            else -> null
        }
    }
}

/*
 * Maps the numbers 0 to 4 used on the wire to session restore options, with number 0 as the
 * unknown constant. The ADAPTER delegates its number lookup to fromValue, so the adapter and
 * direct callers share one mapping.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SessionRestoreOption(
    override val value: Int,
) : WireEnum {
    SESSION_RESTORE_OPTION_UNKNOWN(0),
    SESSION_RESTORE_OPTION_NONE(1),
    SESSION_RESTORE_OPTION_REQUIRE(2),
    SESSION_RESTORE_OPTION_TRY(3),
    SESSION_RESTORE_OPTION_STORE(4),
    ;

    companion object {
        /**
         * The adapter is built with SESSION_RESTORE_OPTION_UNKNOWN, the constant for number 0, as
         * its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SessionRestoreOption> = object : EnumAdapter<SessionRestoreOption>(
            SessionRestoreOption::class,
            Syntax.PROTO_2,
            SESSION_RESTORE_OPTION_UNKNOWN
        ) {
            override fun fromValue(value: Int): SessionRestoreOption? =
                SessionRestoreOption.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SessionRestoreOption? = when (value) {
            0 -> SESSION_RESTORE_OPTION_UNKNOWN
            1 -> SESSION_RESTORE_OPTION_NONE
            2 -> SESSION_RESTORE_OPTION_REQUIRE
            3 -> SESSION_RESTORE_OPTION_TRY
            4 -> SESSION_RESTORE_OPTION_STORE
            else -> null
        }
    }
}

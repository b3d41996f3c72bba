/*
 * Maps the proto2 result-code numbers to enum constants and back. ADAPTER delegates decoding to
 * fromValue and uses RESULT_CODE_UNKNOWN, value 0, as its default.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ResultCode(override val value: Int) : WireEnum {
    RESULT_CODE_UNKNOWN(0),
    RESULT_CODE_SUCCESS(1),
    RESULT_CODE_CANCEL(2),
    RESULT_CODE_ERROR(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResultCode> = object : EnumAdapter<ResultCode>(
            ResultCode::class,
            Syntax.PROTO_2,
            RESULT_CODE_UNKNOWN
        ) {
            override fun fromValue(value: Int): ResultCode? = ResultCode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ResultCode? = when (value) {
            0 -> RESULT_CODE_UNKNOWN
            1 -> RESULT_CODE_SUCCESS
            2 -> RESULT_CODE_CANCEL
            3 -> RESULT_CODE_ERROR
            else -> null
        }
    }
}

/*
 * Wire enum for the kind of purchase-manager URL; each constant carries its protobuf number in
 * value. The companion's fromValue maps the numbers 0 to 5 back to constants and returns null for
 * any other number. ADAPTER delegates to fromValue and is given INITIALIZE as its default
 * constant.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PurchaseManagerUrlType(
    override val value: Int
) : WireEnum {
    INITIALIZE(0),

    SUBMIT(1),

    INITIALIZE_TEMPLATE(2),

    ADDRESS_SUGGESTION(3),

    ADDRESS_METADATA(4),

    PURCHASE_MANAGER_URL_TYPE_UNKNOWN(5),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseManagerUrlType> = object : EnumAdapter<PurchaseManagerUrlType>(
            PurchaseManagerUrlType::class, 
            Syntax.PROTO_2, 
            INITIALIZE
        ) {
            // Delegating here means the adapter and direct callers share one table from number to
            // constant.
            override fun fromValue(value: Int): PurchaseManagerUrlType? = PurchaseManagerUrlType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PurchaseManagerUrlType? = when (value) {
            0 -> INITIALIZE
            1 -> SUBMIT
            2 -> INITIALIZE_TEMPLATE
            3 -> ADDRESS_SUGGESTION
            4 -> ADDRESS_METADATA
            5 -> PURCHASE_MANAGER_URL_TYPE_UNKNOWN
            else -> null
        }
    }
}

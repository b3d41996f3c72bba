/*
 * Closed set of top-place kinds mapped to fixed protocol-buffer numbers 0 to 3, with a
 * number-to-constant lookup and an enum adapter that serializes each constant as its number.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TopPlaceType(override val value: Int) : WireEnum {
    UNKNOWN_TOP_PLACE_TYPE(0),

    NEAREST_PLACE(1),

    GJ_UPGRADE_HOME(2),

    GJ_UPGRADE_WORK(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TopPlaceType? = when (value) {
            0 -> UNKNOWN_TOP_PLACE_TYPE
            1 -> NEAREST_PLACE
            2 -> GJ_UPGRADE_HOME
            3 -> GJ_UPGRADE_WORK
            else -> null
        }

        @JvmField
        val ADAPTER: ProtoAdapter<TopPlaceType> = object : EnumAdapter<TopPlaceType>(
            TopPlaceType::class, Syntax.PROTO_2,
            UNKNOWN_TOP_PLACE_TYPE
        ) {
            override fun fromValue(value: Int) = TopPlaceType.fromValue(value)
        }
    }
}

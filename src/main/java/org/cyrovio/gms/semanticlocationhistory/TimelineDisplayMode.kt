/*
 * Closed set of timeline display modes, each tied to a fixed protocol-buffer number, with a lookup
 * from number to constant and an adapter that reads and writes a mode as that number.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TimelineDisplayMode(override val value: Int) : WireEnum {
    UNSPECIFIED_TIMELINE_DISPLAY_MODE(0),

    DEFAULT_UI(1),

    CONFIRM_UI(2),

    NEIGHBORHOOD_UI(3),

    PLATINUM_EDIT_UI(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TimelineDisplayMode? = when (value) {
            0 -> UNSPECIFIED_TIMELINE_DISPLAY_MODE
            1 -> DEFAULT_UI
            2 -> CONFIRM_UI
            3 -> NEIGHBORHOOD_UI
            4 -> PLATINUM_EDIT_UI
            else -> null
        }

        @JvmField
        val ADAPTER: ProtoAdapter<TimelineDisplayMode> =
            object : EnumAdapter<TimelineDisplayMode>(
                TimelineDisplayMode::class, Syntax.PROTO_2,
                UNSPECIFIED_TIMELINE_DISPLAY_MODE
            ) {
                override fun fromValue(value: Int) = TimelineDisplayMode.fromValue(value)
            }
    }
}

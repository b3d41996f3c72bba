/*
 * Lists the three values of a proto2 enum and maps ints to them and back, with ADAPTER encoding
 * each constant as its value.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SegmentSource(
    override val value: Int,
) : WireEnum {
    SOURCE_UNKNOWN(0),
    SOURCE_INFERRED(1),
    SOURCE_USER_INPUT(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SegmentSource> = object : EnumAdapter<SegmentSource>(
            SegmentSource::class,
            Syntax.PROTO_2,
            SOURCE_UNKNOWN
        ) {
            override fun fromValue(value: Int) = SegmentSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SegmentSource? = when (value) {
            0 -> SOURCE_UNKNOWN
            1 -> SOURCE_INFERRED
            2 -> SOURCE_USER_INPUT
            else -> null
        }
    }
}

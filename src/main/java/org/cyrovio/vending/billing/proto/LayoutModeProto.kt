/*
 * Maps the integer wire values 0 to 7 to layout-mode constants and back for proto2 encoding with
 * Wire. The adapter passes every number lookup to fromValue and is built with LAYOUT_MODE_UNKNOWN
 * as its default constant.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LayoutModeProto(
  override val `value`: Int,
) : WireEnum {
  LAYOUT_MODE_UNKNOWN(0),
  LAYOUT_MODE_RELATIVE(1),
  LAYOUT_MODE_FLEX(2),
  LAYOUT_MODE_GRID(3),
  LAYOUT_MODE_FLOAT(4),
  LAYOUT_MODE_FLEX_DEPRECATED(5),
  LAYOUT_MODE_GLIF_ICON_CONTAINER(6),
  LAYOUT_MODE_GLIF_HEADER_CONTAINER(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LayoutModeProto> = object : EnumAdapter<LayoutModeProto>(
      LayoutModeProto::class,
      Syntax.PROTO_2,
      LAYOUT_MODE_UNKNOWN
    ) {
      // Uses the same table as the companion fromValue, so the adapter and direct callers agree on
      // every number.
      override fun fromValue(`value`: Int): LayoutModeProto? = LayoutModeProto.fromValue(value)
    }

    /**
     * Returns null for any number outside 0..7, such as 8 or -1, so callers must handle a missing
     * constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LayoutModeProto? = when (`value`) {
      0 -> LAYOUT_MODE_UNKNOWN
      1 -> LAYOUT_MODE_RELATIVE
      2 -> LAYOUT_MODE_FLEX
      3 -> LAYOUT_MODE_GRID
      4 -> LAYOUT_MODE_FLOAT
      5 -> LAYOUT_MODE_FLEX_DEPRECATED
      6 -> LAYOUT_MODE_GLIF_ICON_CONTAINER
      7 -> LAYOUT_MODE_GLIF_HEADER_CONTAINER
      else -> null
    }
  }
}

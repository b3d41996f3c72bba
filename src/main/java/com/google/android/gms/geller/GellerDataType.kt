/*
 * Declares a proto2 enum with no constants, plus its Wire adapter; the adapter's lookup and the
 * static lookup both end in the same companion fromValue.
 */
package com.google.android.gms.geller

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * No constant of it is known: a value read stays in its user's unknownFields.
 */
public enum class GellerDataType(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GellerDataType> = object : EnumAdapter<GellerDataType>(
      GellerDataType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): GellerDataType? = GellerDataType.fromValue(`value`)
    }

    /**
     * The when has only an else branch, so any input, such as 0 or 7, maps to null, and the
     * adapter gets null for it too.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GellerDataType? = when (`value`) {
      else -> null
    }
  }
}

/*
 * Declares a proto2 enum with no constants and the Wire adapter for it; the adapter defers to the
 * companion fromValue, so both give the same result.
 */
package com.google.android.gms.locationsharingreporter.service

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * No constant of it is known: a value read stays in its user's unknownFields.
 */
public enum class NetworkConnectivityState(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkConnectivityState> = object : EnumAdapter<NetworkConnectivityState>(
      NetworkConnectivityState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): NetworkConnectivityState? = NetworkConnectivityState.fromValue(`value`)
    }

    /**
     * With only an else branch, every int value maps to null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): NetworkConnectivityState? = when (`value`) {
      else -> null
    }
  }
}

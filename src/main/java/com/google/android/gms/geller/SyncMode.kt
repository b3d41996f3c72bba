/*
 * Defines the sync modes as protobuf enum numbers 0 to 3 and provides the adapter that maps wire
 * integers to them.
 */
package com.google.android.gms.geller

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SyncMode(override val value: Int) : WireEnum {
  SYNC_MODE_UNKNOWN(0),
  SYNC_MODE_FULL(1),
  SYNC_MODE_DELTA(2),
  SYNC_MODE_RESTORE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SyncMode> = object : EnumAdapter<SyncMode>(
      SyncMode::class,
      Syntax.PROTO_2,
      SYNC_MODE_UNKNOWN
    ) {
      override fun fromValue(value: Int) = SyncMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SyncMode? = when (value) {
      0 -> SYNC_MODE_UNKNOWN
      1 -> SYNC_MODE_FULL
      2 -> SYNC_MODE_DELTA
      3 -> SYNC_MODE_RESTORE
      else -> null
    }
  }
}

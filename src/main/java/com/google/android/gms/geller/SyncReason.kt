/*
 * Defines the reasons for a sync as protobuf enum numbers 0 to 3, together with the adapter that
 * turns wire integers back into these constants.
 */
package com.google.android.gms.geller

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SyncReason(override val value: Int) : WireEnum {
  SYNC_REASON_UNKNOWN(0),
  SYNC_REASON_PERIODIC(1),
  SYNC_REASON_PUSH(2),
  SYNC_REASON_RESTORE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SyncReason> = object : EnumAdapter<SyncReason>(
      SyncReason::class,
      Syntax.PROTO_2,
      SYNC_REASON_UNKNOWN
    ) {
      override fun fromValue(value: Int) = SyncReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SyncReason? = when (value) {
      0 -> SYNC_REASON_UNKNOWN
      1 -> SYNC_REASON_PERIODIC
      2 -> SYNC_REASON_PUSH
      3 -> SYNC_REASON_RESTORE
      else -> null
    }
  }
}

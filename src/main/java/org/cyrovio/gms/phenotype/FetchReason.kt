/*
 * Defines the numbered reasons a fetch can carry on the wire, and maps between each constant and
 * its protobuf number. The Wire adapter hands decoding to fromValue, so the numbers in the
 * constants and in fromValue must stay in step.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FetchReason(
  override val `value`: Int
) : WireEnum {
  UNSPECIFIED(0),
  PERIODIC(1),
  ADAPTIVE(2),
  GCM_PUSH(3),
  APPLICATION_PUSH(4),
  NEW_USER(5),
  NEW_APPLICATION(6),
  NEW_REGISTER_VERSION(7),
  NEW_REGISTER_OTHER(8),
  MOBDOG(9),
  RETRY_AFTER(10),
  APPLICATION_PUSH_RETRY(11),
  NEW_USER_SYNC(12),
  NEW_APPLICATION_SYNC(13),
  NEW_REGISTER_VERSION_SYNC(14),
  NEW_REGISTER_OTHER_SYNC(15),
  NEW_APP_PROPERTIES(16),
  GMSCORE_SAFEBOOT(17),
  CHECK_IN(18),
  FORCE_SYNC(19),
  FLAG_CORRUPTION(20),
  FLAG_OVERRIDE(21),
  MOBILE_UTILITIES(22),
  GMSCORE_APP_DOCTOR_SOS(23),
  ;

  companion object {
    /**
     * Proto2 enum adapter with UNSPECIFIED as its identity value. Encoding writes each constant's
     * value field, and decoding goes through fromValue below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FetchReason> = object : EnumAdapter<FetchReason>(
      FetchReason::class,
      Syntax.PROTO_2,
      UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): FetchReason? = FetchReason.fromValue(value)
    }

    /**
     * Reverse lookup by number: 0 gives UNSPECIFIED and 23 gives GMSCORE_APP_DOCTOR_SOS. Any other
     * number, such as -1 or 24, gives null rather than throwing.
     */
    @JvmStatic
    fun fromValue(`value`: Int): FetchReason? = when (value) {
      0 -> UNSPECIFIED
      1 -> PERIODIC
      2 -> ADAPTIVE
      3 -> GCM_PUSH
      4 -> APPLICATION_PUSH
      5 -> NEW_USER
      6 -> NEW_APPLICATION
      7 -> NEW_REGISTER_VERSION
      8 -> NEW_REGISTER_OTHER
      9 -> MOBDOG
      10 -> RETRY_AFTER
      11 -> APPLICATION_PUSH_RETRY
      12 -> NEW_USER_SYNC
      13 -> NEW_APPLICATION_SYNC
      14 -> NEW_REGISTER_VERSION_SYNC
      15 -> NEW_REGISTER_OTHER_SYNC
      16 -> NEW_APP_PROPERTIES
      17 -> GMSCORE_SAFEBOOT
      18 -> CHECK_IN
      19 -> FORCE_SYNC
      20 -> FLAG_CORRUPTION
      21 -> FLAG_OVERRIDE
      22 -> MOBILE_UTILITIES
      23 -> GMSCORE_APP_DOCTOR_SOS
      else -> null
    }
  }
}

/*
 * Maps the wire integers 0 through 6 to enum constants and back for proto2 messages, with
 * UNKNOWN_BACKING (0) as the adapter's default constant.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class AndroidBacking(override val value: Int) : WireEnum {
  UNKNOWN_BACKING(0),

  SHARED_PREFS(1),

  CONTENT_PROVIDER(2),

  PROCESS_STABLE_CONTENT_PROVIDER(3),

  TIKTOK(4),

  DEVICE_CONFIG(5),

  FILE(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidBacking> = object : EnumAdapter<AndroidBacking>(
        AndroidBacking::class,
        Syntax.PROTO_2,
        UNKNOWN_BACKING
    ) {
      // Delegates to the companion lookup so decoding and direct calls share one mapping.
      override fun fromValue(value: Int) = AndroidBacking.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AndroidBacking? = when (value) {
      0 -> UNKNOWN_BACKING
      1 -> SHARED_PREFS
      2 -> CONTENT_PROVIDER
      3 -> PROCESS_STABLE_CONTENT_PROVIDER
      4 -> TIKTOK
      5 -> DEVICE_CONFIG
      6 -> FILE
      else -> null
    }
  }
}

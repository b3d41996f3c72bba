/*
 * Maps the wire integers 0 through 14 of a protobuf enum to Kotlin constants and back, so Wire can
 * write a ResultingActionType as its value and read it again through ADAPTER. Decoding goes from
 * ADAPTER.fromValue to the companion fromValue, whose when table must list every constant with the
 * same number it declares; any integer the table does not list yields null.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ResultingActionType(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is also the constant handed to the adapter below as its default.
   */
  RESULTING_ACTION_TYPE_UNKNOWN(0),
  RESULTING_ACTION_TYPE_SUBMIT(1),
  RESULTING_ACTION_TYPE_FINISH(2),
  RESULTING_ACTION_TYPE_LOAD_URL(3),
  RESULTING_ACTION_TYPE_TRIGGER_FULL_SCREEN_SPINNER(4),
  RESULTING_ACTION_TYPE_FALLBACK_TO_O1_WIDGET(5),
  RESULTING_ACTION_TYPE_ANNOUNCE_FOR_ACCESSIBILITY(6),
  RESULTING_ACTION_TYPE_UPDATE_FOCUS(7),
  RESULTING_ACTION_TYPE_REINITIALIZE(8),
  RESULTING_ACTION_TYPE_DIAL_NUMBER(9),
  RESULTING_ACTION_TYPE_PRINT_PAGE(10),
  RESULTING_ACTION_TYPE_COPY_TO_CLIPBOARD(11),
  RESULTING_ACTION_TYPE_SEND_PAYMENT_EVENT_CALLBACK_DATA(12),
  RESULTING_ACTION_TYPE_SYSTEM_SHARE(13),
  RESULTING_ACTION_TYPE_FINISH_WITH_REDIRECT(14),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResultingActionType> = object : EnumAdapter<ResultingActionType>(
      ResultingActionType::class,
      Syntax.PROTO_2,
      RESULTING_ACTION_TYPE_UNKNOWN
    ) {
      // Delegates to the companion lookup, so the adapter and Java callers share one table.
      override fun fromValue(value: Int): ResultingActionType? = ResultingActionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ResultingActionType? = when (value) {
      0 -> RESULTING_ACTION_TYPE_UNKNOWN
      1 -> RESULTING_ACTION_TYPE_SUBMIT
      2 -> RESULTING_ACTION_TYPE_FINISH
      3 -> RESULTING_ACTION_TYPE_LOAD_URL
      4 -> RESULTING_ACTION_TYPE_TRIGGER_FULL_SCREEN_SPINNER
      5 -> RESULTING_ACTION_TYPE_FALLBACK_TO_O1_WIDGET
      6 -> RESULTING_ACTION_TYPE_ANNOUNCE_FOR_ACCESSIBILITY
      7 -> RESULTING_ACTION_TYPE_UPDATE_FOCUS
      8 -> RESULTING_ACTION_TYPE_REINITIALIZE
      9 -> RESULTING_ACTION_TYPE_DIAL_NUMBER
      10 -> RESULTING_ACTION_TYPE_PRINT_PAGE
      11 -> RESULTING_ACTION_TYPE_COPY_TO_CLIPBOARD
      12 -> RESULTING_ACTION_TYPE_SEND_PAYMENT_EVENT_CALLBACK_DATA
      13 -> RESULTING_ACTION_TYPE_SYSTEM_SHARE
      14 -> RESULTING_ACTION_TYPE_FINISH_WITH_REDIRECT
      else -> null
    }
  }
}

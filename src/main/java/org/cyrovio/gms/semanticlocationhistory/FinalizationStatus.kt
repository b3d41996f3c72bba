package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * No constant of it is known: a value read stays in its user's unknownFields.
 */
public enum class FinalizationStatus(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FinalizationStatus> = object : EnumAdapter<FinalizationStatus>(
      FinalizationStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): FinalizationStatus? = FinalizationStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FinalizationStatus? = when (`value`) {
      else -> null
    }
  }
}

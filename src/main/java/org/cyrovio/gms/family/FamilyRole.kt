package org.cyrovio.gms.family

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Only HEAD_OF_HOUSEHOLD is named in the tree; its value is not known from it, and 1 is chosen.
 */
public enum class FamilyRole(
  override val `value`: Int,
) : WireEnum {
  HEAD_OF_HOUSEHOLD(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyRole> = object : EnumAdapter<FamilyRole>(
      FamilyRole::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): FamilyRole? = FamilyRole.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FamilyRole? = when (`value`) {
      1 -> HEAD_OF_HOUSEHOLD
      else -> null
    }
  }
}

/*
 * Maps the integer values of a proto2 enum to constants for the kind of place a location is, such
 * as home, work, their inferred forms, a searched address or an aliased location. ADAPTER decodes
 * through fromValue and uses SEMANTIC_TYPE_UNKNOWN as its default value.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class SemanticType(
  public override val `value`: Int,
) : WireEnum {
  SEMANTIC_TYPE_UNKNOWN(0),
  SEMANTIC_TYPE_HOME(1),
  SEMANTIC_TYPE_WORK(2),
  SEMANTIC_TYPE_INFERRED_HOME(3),
  SEMANTIC_TYPE_INFERRED_WORK(4),
  SEMANTIC_TYPE_SEARCHED_ADDRESS(5),
  SEMANTIC_TYPE_ALIASED_LOCATION(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SemanticType> = object : EnumAdapter<SemanticType>(SemanticType::class, Syntax.PROTO_2, SEMANTIC_TYPE_UNKNOWN) {
      override fun fromValue(`value`: Int): SemanticType? = SemanticType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SemanticType? = when (value) {
      0 -> SEMANTIC_TYPE_UNKNOWN
      1 -> SEMANTIC_TYPE_HOME
      2 -> SEMANTIC_TYPE_WORK
      3 -> SEMANTIC_TYPE_INFERRED_HOME
      4 -> SEMANTIC_TYPE_INFERRED_WORK
      5 -> SEMANTIC_TYPE_SEARCHED_ADDRESS
      6 -> SEMANTIC_TYPE_ALIASED_LOCATION
      else -> null
    }
  }
}

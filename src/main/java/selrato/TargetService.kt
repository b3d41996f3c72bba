/*
 * Converts between the proto3 wire number of a target-service enum and its Kotlin constant. Only
 * the unspecified zero value is defined.
 */
package selrato

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Only the identity constant that its user needs is known.
 */
public enum class TargetService(
  override val `value`: Int,
) : WireEnum {
  TARGET_SERVICE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetService> = object : EnumAdapter<TargetService>(
      TargetService::class,
      Syntax.PROTO_3,
      TARGET_SERVICE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): TargetService? = TargetService.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TargetService? = when (`value`) {
      // Only 0 maps to a constant. Any other number gives null.
      0 -> TARGET_SERVICE_UNSPECIFIED
      else -> null
    }
  }
}

package google.internal.notifications.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * No constant of it is known: a value read stays in its user's unknownFields.
 */
public enum class AppBlockState(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppBlockState> = object : EnumAdapter<AppBlockState>(
      AppBlockState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): AppBlockState? = AppBlockState.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AppBlockState? = when (`value`) {
      else -> null
    }
  }
}

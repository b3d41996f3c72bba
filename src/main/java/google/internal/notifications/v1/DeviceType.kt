package google.internal.notifications.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * No constant of it is known: a value read stays in its user's unknownFields.
 */
public enum class DeviceType(
  override val `value`: Int,
) : WireEnum {
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
      DeviceType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): DeviceType? = DeviceType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DeviceType? = when (`value`) {
      else -> null
    }
  }
}

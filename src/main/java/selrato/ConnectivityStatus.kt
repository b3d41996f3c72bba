/*
 * Maps the proto3 wire number of a connectivity enum to a Kotlin constant, with only the zero
 * value defined. The adapter decodes through fromValue.
 */
package selrato

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Only the identity constant that its user needs is known.
 */
public enum class ConnectivityStatus(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN_CONNECTIVITY(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectivityStatus> = object : EnumAdapter<ConnectivityStatus>(
      ConnectivityStatus::class,
      Syntax.PROTO_3,
      UNKNOWN_CONNECTIVITY
    ) {
      override fun fromValue(`value`: Int): ConnectivityStatus? = ConnectivityStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ConnectivityStatus? = when (`value`) {
      // Zero is the only known number. Every other value returns null instead of a constant.
      0 -> UNKNOWN_CONNECTIVITY
      else -> null
    }
  }
}

/*
 * Lists the key type numbers 1 to 3 and supplies the adapter that maps them to and from wire
 * varints.
 */
package securemessage

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class PublicKeyType(
  override val `value`: Int,
) : WireEnum {
  EC_P256(1),

  RSA2048(2),

  DH2048_MODP(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PublicKeyType> = object : EnumAdapter<PublicKeyType>(
      PublicKeyType::class, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun fromValue(`value`: Int): PublicKeyType? = PublicKeyType.fromValue(value)
    }

    /**
     * Any other number gives null; the enum adapter treats null as unknown and throws, and
     * GenericPublicKey's decode catches that exception.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PublicKeyType? = when (value) {
      1 -> EC_P256
      2 -> RSA2048
      3 -> DH2048_MODP
      else -> null
    }
  }
}

/*
 * Lists the numbered operations an LSKF consent request can name, and maps wire numbers to them
 * through ADAPTER and fromValue.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LskfConsentOperation(
  override val `value`: Int
) : WireEnum {
  LSKF_CONSENT_OPERATION_UNSPECIFIED(0),
  LSKF_CONSENT_ENROLL(1),
  LSKF_CONSENT_VERIFY(2),
  LSKF_CONSENT_ADD_MEMBER(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LskfConsentOperation> = object : EnumAdapter<LskfConsentOperation>(
      LskfConsentOperation::class, 
      Syntax.PROTO_2,
      LSKF_CONSENT_OPERATION_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): LskfConsentOperation? = LskfConsentOperation.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): LskfConsentOperation? = when (value) {
      0 -> LSKF_CONSENT_OPERATION_UNSPECIFIED
      1 -> LSKF_CONSENT_ENROLL
      2 -> LSKF_CONSENT_VERIFY
      3 -> LSKF_CONSENT_ADD_MEMBER
      else -> null
    }
  }
}

/*
 * Lists the key delivery operation kinds as proto2 enum numbers 0 to 4 and supplies the Wire
 * adapter that maps wire integers to these constants.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic
import kotlin.jvm.JvmField

enum class KeyDeliveryOperationType(
    override val value: Int
) : WireEnum {
    KEY_DELIVERY_OPERATION_TYPE_UNSPECIFIED(0),
    START_KEY_RETRIEVAL(1),
    DEGRADED_RECOVERABILITY_FIX(2),
    INITIAL_ENROLLMENT(3),
    LSKF_CONSENT(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeyDeliveryOperationType> = object : EnumAdapter<KeyDeliveryOperationType>(
            KeyDeliveryOperationType::class,
            Syntax.PROTO_2,
            KEY_DELIVERY_OPERATION_TYPE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int) = KeyDeliveryOperationType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): KeyDeliveryOperationType? = when (value) {
            0 -> KEY_DELIVERY_OPERATION_TYPE_UNSPECIFIED
            1 -> START_KEY_RETRIEVAL
            2 -> DEGRADED_RECOVERABILITY_FIX
            3 -> INITIAL_ENROLLMENT
            4 -> LSKF_CONSENT
            else -> null
        }
    }
}

/*
 * Maps the wire integers 0, 1 and 2 to the three constants through fromValue. ADAPTER reuses that
 * mapping to read and write this enum in proto2 messages.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Indicates the secure element state of the device.
 */
enum class SecureElementState(
    override val value: Int,
) : WireEnum {
    SECURE_ELEMENT_STATE_UNKNOWN(0),
    SECURE_ELEMENT_STATE_NOT_SUPPORTED(1),
    SECURE_ELEMENT_STATE_SUPPORTED(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SecureElementState> = object : EnumAdapter<SecureElementState>(
            SecureElementState::class,
            Syntax.PROTO_2,
            SECURE_ELEMENT_STATE_UNKNOWN
        ) {
            override fun fromValue(value: Int): SecureElementState? = SecureElementState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SecureElementState? = when (value) {
            0 -> SECURE_ELEMENT_STATE_UNKNOWN
            1 -> SECURE_ELEMENT_STATE_NOT_SUPPORTED
            2 -> SECURE_ELEMENT_STATE_SUPPORTED
            else -> null
        }
    }
}

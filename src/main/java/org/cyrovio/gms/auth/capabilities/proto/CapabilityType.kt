/*
 * Lists the two wire values for a capability's type and supplies the adapter that reads and writes
 * them as varints, with TYPE_UNKNOWN (0) as the proto2 default.
 */
package org.cyrovio.gms.auth.capabilities.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class CapabilityType(
    override val value: Int
) : WireEnum {
    TYPE_UNKNOWN(0),
    TYPE_DEFAULT(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CapabilityType> = object : EnumAdapter<CapabilityType>(
            CapabilityType::class,
            Syntax.PROTO_2,
            TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): CapabilityType? = CapabilityType.fromValue(value)
        }

        /**
         * Any number other than 0 or 1 yields null, which the adapter reports as an unknown
         * constant; Capability.decode then keeps that number as an unknown field.
         */
        @JvmStatic
        fun fromValue(value: Int): CapabilityType? = when (value) {
            0 -> TYPE_UNKNOWN
            1 -> TYPE_DEFAULT
            else -> null
        }
    }
}

/*
 * Lists the four wire values for a capability's status and supplies the adapter that converts them
 * to and from varints, with STATUS_UNKNOWN (0) as the proto2 default.
 */
package org.cyrovio.gms.auth.capabilities.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class CapabilityStatus(
    override val value: Int
) : WireEnum {
    STATUS_UNKNOWN(0),
    STATUS_ALLOWED(1),
    STATUS_DENIED(2),
    STATUS_PENDING(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CapabilityStatus> = object : EnumAdapter<CapabilityStatus>(
            CapabilityStatus::class,
            Syntax.PROTO_2,
            STATUS_UNKNOWN
        ) {
            override fun fromValue(value: Int): CapabilityStatus? = CapabilityStatus.fromValue(value)
        }

        /**
         * Numbers outside 0..3, such as 4, yield null, and the adapter then raises
         * EnumConstantNotFoundException while decoding.
         */
        @JvmStatic
        fun fromValue(value: Int): CapabilityStatus? = when (value) {
            0 -> STATUS_UNKNOWN
            1 -> STATUS_ALLOWED
            2 -> STATUS_DENIED
            3 -> STATUS_PENDING
            else -> null
        }
    }
}

/*
 * Maps the wire integers 0, 1 and 2 to three registration sources and supplies the Wire adapter
 * that reads and writes them, with UNKNOWN passed as the adapter's identity value.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RegistrationSource(override val value: Int) : WireEnum {
    UNKNOWN(0),
    CLIENT(1),
    RESOURCE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistrationSource> = object : EnumAdapter<RegistrationSource>(
            RegistrationSource::class,
            Syntax.PROTO_2,
            UNKNOWN
        ) {
            override fun fromValue(value: Int): RegistrationSource? = RegistrationSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RegistrationSource? = when (value) {
            0 -> UNKNOWN
            1 -> CLIENT
            2 -> RESOURCE
            else -> null
        }
    }
}

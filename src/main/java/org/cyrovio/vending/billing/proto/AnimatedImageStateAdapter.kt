/*
 * Turns wire integers into DataValue.AnimatedImageState constants for Wire's enum decoding,
 * handing the lookup to the enum's own fromValue.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class AnimatedImageStateAdapter internal constructor(
    kc: KClass<DataValue.AnimatedImageState>,
    syntax: Syntax,
    state: DataValue.AnimatedImageState,
) : EnumAdapter<DataValue.AnimatedImageState>(
    kc,
    syntax,
    state
) {
    override fun fromValue(`value`: Int): DataValue.AnimatedImageState? = DataValue.AnimatedImageState.fromValue(value)
}

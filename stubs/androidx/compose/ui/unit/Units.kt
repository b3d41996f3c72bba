// Stand-in for Compose UI's units (an AAR that this Maven build cannot use).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

@JvmInline
value class TextUnit(val value: Float)

val Int.dp: Dp
    get() = Dp(toFloat())

val Int.sp: TextUnit
    get() = TextUnit(toFloat())

val Double.sp: TextUnit
    get() = TextUnit(toFloat())

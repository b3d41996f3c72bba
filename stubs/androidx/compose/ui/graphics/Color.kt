// Stand-in for Compose UI's Color (an AAR that this Maven build cannot use): an ARGB value.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val argb: Int) {
    companion object {
        val Blue = Color(0xFF0000FF.toInt())
        val Red = Color(0xFFFF0000.toInt())
    }
}

// Stand-in for Compose UI's Modifier and Alignment (an AAR that this Maven build cannot use). The stand-in lays
// nothing out, so they carry no data.
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}

interface Alignment {
    interface Vertical

    companion object {
        val TopStart: Alignment = object : Alignment {}
        val Top: Vertical = object : Vertical {}
    }
}

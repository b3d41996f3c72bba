// Stand-in for androidx.activity SystemBarStyle: the scrim colours of a system bar in light and in dark mode.
package androidx.activity

class SystemBarStyle private constructor(private val lightScrim: Int, private val darkScrim: Int) {
    internal fun scrim(dark: Boolean) = if (dark) darkScrim else lightScrim

    companion object {
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int) = SystemBarStyle(lightScrim, darkScrim)
    }
}

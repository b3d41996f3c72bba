// Stand-in for androidx.navigation NavDestination: one page of a navigation graph (here always a fragment class).
package androidx.navigation

open class NavDestination internal constructor(internal val className: String)

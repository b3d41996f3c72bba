// Stand-in for androidx.navigation NavBackStackEntry: one visit of a destination, with a unique id.
package androidx.navigation

import java.util.UUID

class NavBackStackEntry internal constructor(val destination: NavDestination) {
    val id: String = UUID.randomUUID().toString()
}

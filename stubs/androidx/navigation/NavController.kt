// Stand-in for androidx.navigation NavController: reads a navigation graph, shows its start page (with no arguments) as a fragment tagged with the back-stack entry id, and tells listeners of each change.
package androidx.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.xmlpull.v1.XmlPullParser

/**
 * Reads only the fragment tags of a navigation graph, keeps the last startDestination attribute
 * found anywhere in it, and shows that one page. Unlike the library, it has no public navigate or
 * pop call, so the back stack never grows past that first entry.
 */
open class NavController internal constructor(private val host: NavHostFragment) {
    private val destinations = HashMap<Int, NavDestination>()
    private val backStack = ArrayList<NavBackStackEntry>()
    private val listeners = ArrayList<OnDestinationChangedListener>()

    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners += listener
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, null) }
    }

    internal fun setGraph(graphResId: Int) {
        val parser = host.resources.getXml(graphResId)
        var start = 0
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == "startDestination") start = parser.getAttributeResourceValue(i, 0)
            }
            if (parser.name == "fragment") {
                val id = parser.getAttributeResourceValue(ANDROID, "id", 0)
                destinations[id] = NavDestination(parser.getAttributeValue(ANDROID, "name"))
            }
        }
        navigate(destinations[start] ?: throw IllegalArgumentException("Graph has no start destination"))
    }

    private fun navigate(destination: NavDestination) {
        val entry = NavBackStackEntry(destination)
        val fragment = host.requireContext().classLoader.loadClass(destination.className)
            .getDeclaredConstructor().newInstance() as Fragment
        host.childFragmentManager.beginTransaction().replace(host.id, fragment, entry.id).commit()
        backStack += entry
        listeners.toList().forEach { it.onDestinationChanged(this, destination, null) }
    }

    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}

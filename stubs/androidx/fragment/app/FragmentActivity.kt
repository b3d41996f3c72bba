// Stand-in for androidx.fragment FragmentActivity: an activity whose fragment manager follows its lifecycle.
package androidx.fragment.app

import android.os.Bundle
import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager: FragmentManager by lazy { FragmentManager(this, null) }

    /**
     * The bundle is not handed on to the fragment manager, whereas AndroidX restores the saved
     * fragments from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.dispatchState(FragmentManager.CREATED)
    }

    override fun onStart() {
        super.onStart()
        supportFragmentManager.dispatchState(FragmentManager.STARTED)
    }

    override fun onPostResume() {
        super.onPostResume()
        supportFragmentManager.dispatchState(FragmentManager.RESUMED)
    }

    override fun onPause() {
        supportFragmentManager.dispatchState(FragmentManager.STARTED)
        super.onPause()
    }

    override fun onStop() {
        supportFragmentManager.dispatchState(FragmentManager.VIEW_CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        supportFragmentManager.dispatchState(FragmentManager.INITIALIZING)
        super.onDestroy()
    }
}

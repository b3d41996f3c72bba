// Stand-in for androidx.activity ComponentActivity: the Activity base of FragmentActivity and AppCompatActivity.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity()

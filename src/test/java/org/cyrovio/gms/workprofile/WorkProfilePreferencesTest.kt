/*
 * Checks that WorkProfilePreferences' allowCreateWorkAccount starts false and that writes of true,
 * then false, reach a separate instance.
 */
package org.cyrovio.gms.workprofile

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkProfilePreferencesTest {
    @Test
    fun settingReadsBackThroughTheProvider() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(WorkProfilePreferences(context).allowCreateWorkAccount)
        // Each step builds a new instance, so a value held only in one object would fail the next
        // assert.
        WorkProfilePreferences(context).allowCreateWorkAccount = true
        assertTrue(WorkProfilePreferences(context).allowCreateWorkAccount)
        WorkProfilePreferences(context).allowCreateWorkAccount = false
        assertFalse(WorkProfilePreferences(context).allowCreateWorkAccount)
    }
}

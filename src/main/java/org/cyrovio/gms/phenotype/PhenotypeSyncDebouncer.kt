package org.cyrovio.gms.phenotype

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts a sync of every package shortly after a change asks for one. The requests of that wait
 * make one sync, with the highest reason among them.
 */
object PhenotypeSyncDebouncer {
    private const val DELAY_MILLIS = 2000L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var pendingReason: FetchReason? = null

    /** Returns at once; the sync runs off the caller's thread. */
    fun trigger(context: Context, reason: FetchReason) {
        val applicationContext = context.applicationContext ?: context
        synchronized(this) {
            val pending = pendingReason
            if (pending != null) {
                if (reason.value > pending.value) pendingReason = reason
                return
            }
            pendingReason = reason
        }
        scope.launch {
            delay(DELAY_MILLIS)
            val fetchReason = synchronized(this@PhenotypeSyncDebouncer) { pendingReason.also { pendingReason = null } } ?: return@launch
            HeterodyneSyncer(applicationContext).syncAllPackages(fetchReason = fetchReason)
        }
    }
}

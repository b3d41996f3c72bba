/*
 * Turns a callbacks object into a function that reports a status to onUnregistered.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks

fun unregisterCallback(callbacks: IPhenotypeCallbacks): (Status) -> Unit =
    callbacks::onUnregistered

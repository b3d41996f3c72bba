/*
 * Turns a callbacks object into a function that reports a status to onAppSpecificPropertiesSet.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks

fun setAppSpecificPropertiesCallback(callbacks: IPhenotypeCallbacks): (Status) -> Unit =
    callbacks::onAppSpecificPropertiesSet

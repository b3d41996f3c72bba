/*
 * Turns a callbacks object into a function that forwards a status and optional configurations to
 * onConfiguration.
 */
package org.cyrovio.gms.phenotype

import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks

fun registerSyncCallback(callbacks: IPhenotypeCallbacks): (Status, Configurations?) -> Unit =
    callbacks::onConfiguration

package org.cyrovio.gms.phenotype

import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.Flag

/**
 * Per-package adjustments of snapshots and shared files for older clients. No package has any, so
 * snapshots and flags pass unchanged and no override is a preset.
 */
object LegacyConfigurationOptions {
    fun apply(packageName: String, snapshot: Configurations): Configurations = snapshot

    fun mergeFlags(packageName: String, flags: List<Flag>): List<Flag> = flags

    fun isPreset(packageName: String, flag: Flag): Boolean = false
}

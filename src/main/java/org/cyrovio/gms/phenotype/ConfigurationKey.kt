package org.cyrovio.gms.phenotype

/** One configuration of a package: its version as seen by one user. */
data class ConfigurationKey(val packageName: String, val version: Long, val user: String)

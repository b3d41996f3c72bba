package org.cyrovio.gms.phenotype

/** One ExperimentStates row. */
data class ExperimentState(val id: Long, val user: String, val version: Long, val configHash: String)

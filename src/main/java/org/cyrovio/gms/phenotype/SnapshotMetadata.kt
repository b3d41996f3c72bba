/*
 * Bundles a token string with a delta flag as an immutable data class value.
 */
package org.cyrovio.gms.phenotype

internal data class SnapshotMetadata(
    val token: String,
    val delta: Boolean
)

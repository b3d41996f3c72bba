/*
 * Immutable serializable value of two flags and four integer settings, compared by value.
 */
package org.cyrovio.gms.gcm

import java.io.Serializable

data class ServiceConfiguration(
    val enabled: Boolean,
    val confirmNewApps: Boolean,
    val mobile: Int,
    val wifi: Int,
    val roaming: Int,
    val other: Int
) : Serializable

package org.cyrovio.gms.phenotype

/** How often and how late registerSync syncs again while it gets no snapshot token. */
data class RegisterSyncRetryPolicy(val retries: Long, val delayMillis: Long, val backoffFactor: Long)

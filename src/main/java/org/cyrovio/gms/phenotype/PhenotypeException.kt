package org.cyrovio.gms.phenotype

/**
 * A refused phenotype call; statusCode is the Status code handed back to the client (29500 bad
 * argument, 29503 package not registered, ...).
 */
class PhenotypeException(val statusCode: Int, message: String, cause: Throwable? = null) : Exception(message, cause)

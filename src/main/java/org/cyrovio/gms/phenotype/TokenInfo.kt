package org.cyrovio.gms.phenotype

/** The tokens stored with one ExperimentTokens row. */
data class TokenInfo(
    val experimentToken: ByteArray?,
    val serverToken: String,
    val servingVersion: Long,
    val configHash: String = "",
    val tokensTag: ByteArray? = null,
) {
    companion object {
        val EMPTY = TokenInfo(null, "", 0L)
    }
}

package org.cyrovio.gms.phenotype

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * What a snapshot token stands for: the user and package it was taken for, the state it was taken
 * from, and when. encode() gives an opaque URL-safe Base64 string (never "CURRENT:..."), and
 * parse() reads every field back.
 */
data class SnapshotTokenInfo(
    val user: String,
    val source: String,
    val version: Long,
    val changeCount: Long,
    val configHash: String,
    val target: String,
    val committedConfigHash: String,
    val isDelta: Boolean,
    val experimentStateToCommit: Long,
    val committedExperimentState: Long,
    val latestExperimentState: Long,
    val isPhixitToken: Boolean,
    val createdAtMillis: Long = System.currentTimeMillis(),
) {
    fun encode(): String {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeByte(FORMAT)
            out.writeUTF(user)
            out.writeUTF(source)
            out.writeLong(version)
            out.writeLong(changeCount)
            out.writeUTF(configHash)
            out.writeUTF(target)
            out.writeUTF(committedConfigHash)
            out.writeBoolean(isDelta)
            out.writeLong(experimentStateToCommit)
            out.writeLong(committedExperimentState)
            out.writeLong(latestExperimentState)
            out.writeBoolean(isPhixitToken)
            out.writeLong(createdAtMillis)
        }
        return Base64.encodeToString(bytes.toByteArray(), BASE64_FLAGS)
    }

    companion object {
        private const val FORMAT = 1
        private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

        /** With checkExpired, a token taken longer ago than this no longer parses. */
        private const val MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000

        /** Null for a null, empty or malformed token, and, with checkExpired, for an expired one. */
        fun parse(token: String?, checkExpired: Boolean): SnapshotTokenInfo? {
            if (token.isNullOrEmpty()) return null
            val info = try {
                DataInputStream(ByteArrayInputStream(Base64.decode(token, BASE64_FLAGS))).use { input ->
                    if (input.readByte().toInt() != FORMAT) return null
                    SnapshotTokenInfo(
                        input.readUTF(), input.readUTF(), input.readLong(), input.readLong(), input.readUTF(), input.readUTF(),
                        input.readUTF(), input.readBoolean(), input.readLong(), input.readLong(), input.readLong(), input.readBoolean(),
                        input.readLong(),
                    ).takeIf { input.read() == -1 }
                }
            } catch (_: IOException) {
                null
            } catch (_: IllegalArgumentException) {
                null
            } ?: return null
            if (checkExpired && System.currentTimeMillis() - info.createdAtMillis > MAX_AGE_MILLIS) return null
            return info
        }
    }
}

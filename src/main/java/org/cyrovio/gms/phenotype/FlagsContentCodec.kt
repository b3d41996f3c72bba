/*
 * Encodes flag lists into a compact binary form and builds the shared file that carries them. Each
 * flag gets a numeric name hash, which is nonzero only for plain decimal names, or keeps its
 * string name. Flags are sorted by hash and then name, duplicates are rejected, and each entry is
 * written as a varint hash delta tagged with its type before the whole buffer is raw-deflated.
 * fromLegacyFlags converts legacy Flag objects for encode, encodeSharedFile frames the result with
 * metadata, and sharedFileRelativePath derives that file's location.
 */
package org.cyrovio.gms.phenotype

import android.util.Base64
import com.google.android.gms.phenotype.Flag
import com.google.common.hash.Hashing
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

object FlagsContentCodec {
    /**
     * Type codes must stay below 8 because encodeRaw packs them into three bits, and booleans
     * carry their value in the type, so they have no payload.
     */
    const val PHIXIT_BOOL_FALSE = 0
    const val PHIXIT_BOOL_TRUE = 1
    const val PHIXIT_INT = 2
    const val PHIXIT_DOUBLE = 3
    const val PHIXIT_STRING = 4
    const val PHIXIT_BYTES = 5

    data class PhixitFlag(
        val nameHash: Long,
        val name: String?,
        val type: Int,
        val longValue: Long = 0L,
        val stringValue: String? = null,
        val bytesValue: ByteArray? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhixitFlag) return false
            return nameHash == other.nameHash && name == other.name && type == other.type &&
                    longValue == other.longValue && stringValue == other.stringValue &&
                    bytesValue.contentEquals(other.bytesValue)
        }

        /**
         * Hashes a subset of the fields that equals compares, so equal flags still get equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = nameHash.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + type
            return result
        }
    }

    /**
     * Returns a nonzero hash only for canonical positive decimals: "42" gives 42, while "042",
     * "0", "-1" and "4a" give 0. The 19-digit limit and toLongOrNull keep parsing within Long, and
     * the cap keeps a hash below 2^61 so it survives the shift by three in encodeRaw.
     */
    fun nameToHash(name: String): Long {
        if (name.isEmpty() || name.length > 19) return 0L
        if (name[0] == '0' && name.length > 1) return 0L
        if (!name.all { it in '0'..'9' }) return 0L

        val value = name.toLongOrNull() ?: return 0L
        return if (value in 1..MAX_NAME_HASH) value else 0L
    }

    /**
     * Flags compare equal when their hashes match and, for hash 0, their names match, so two
     * numeric flags with the same hash are rejected.
     */
    fun encode(flags: List<PhixitFlag>): ByteArray {
        val sorted = flags.sortedWith(flagOrder)
        sorted.zipWithNext().forEach { (left, right) ->
            if (flagOrder.compare(left, right) == 0) {
                throw IllegalArgumentException("Duplicate Phixit flag name")
            }
        }
        return compress(encodeRaw(sorted))
    }

    /**
     * The output holds two fixed varints, then the metadata and the compressed content, each
     * prefixed with its varint length.
     */
    fun encodeSharedFile(metadata: SharedConfigurationMetadata, flags: List<PhixitFlag>): ByteArray {
        val metadataBytes = metadata.encode()
        val contentBytes = encode(flags)
        val out = ByteArrayOutputStream()
        out.writeVarint(1L)
        out.writeVarint(0L)
        out.writeVarint(metadataBytes.size.toLong())
        out.write(metadataBytes)
        out.writeVarint(contentBytes.size.toLong())
        out.write(contentBytes)
        return out.toByteArray()
    }

    fun sharedFileRelativePath(secret: ByteArray, packageName: String, user: String): String {
        val base64Secret = Base64.encodeToString(secret, Base64.URL_SAFE or Base64.NO_WRAP)
        // The zero byte keeps ("ab", "c") and ("a", "bc") from hashing the same input.
        val digest = Hashing.murmur3_128(0).hashBytes(packageName.toByteArray(Charsets.UTF_8) + byteArrayOf(0) + user.toByteArray(Charsets.UTF_8))
        val base64Basename = Base64.encodeToString(digest.asBytes(), Base64.URL_SAFE or Base64.NO_WRAP)
        return "$base64Secret/$base64Basename.pb"
    }

    /**
     * Legacy type codes differ from Phixit codes; for example, legacy type 1 becomes PHIXIT_INT. A
     * null name becomes "", which hashes to 0 and is kept as the string name.
     */
    fun fromLegacyFlags(flags: List<Flag>): List<PhixitFlag> = flags.map { flag ->
        val name = flag.name ?: ""
        val hash = nameToHash(name)
        // Numeric names are stored only as their hash
        val stringName = if (hash == 0L) name else null
        when (flag.dataType) {
            4 -> PhixitFlag(hash, stringName, PHIXIT_STRING, stringValue = flag.string)
            1 -> PhixitFlag(hash, stringName, PHIXIT_INT, longValue = flag.long)
            3 -> PhixitFlag(hash, stringName, PHIXIT_DOUBLE, longValue = java.lang.Double.doubleToRawLongBits(flag.double))
            2 -> PhixitFlag(hash, stringName, if (flag.bool) PHIXIT_BOOL_TRUE else PHIXIT_BOOL_FALSE)
            5 -> PhixitFlag(hash, stringName, PHIXIT_BYTES, bytesValue = flag.bytes)
            else -> throw IllegalArgumentException("Unrecognized flag type: ${flag.dataType}")
        }
    }

    /**
     * Input must be sorted so that every delta is non-negative. For example, hashes 0, 5 and 12
     * give deltas 0, 5 and 7, and an INT flag with delta 5 is written as (5 shl 3) or 2 = 42.
     */
    private fun encodeRaw(sortedFlags: List<PhixitFlag>): ByteArray {
        val out = ByteArrayOutputStream()
        out.writeVarint(sortedFlags.size.toLong())
        var previousNameHash = 0L
        sortedFlags.forEach { flag ->
            // Delta to the previous name hash, with the flag type in the low three bits
            val hashDelta = flag.nameHash - previousNameHash
            out.writeVarint((hashDelta shl 3) or flag.type.toLong())
            previousNameHash = flag.nameHash
            val name = flag.name
            // Only string-named flags write their name, so a hash-0 flag with a null name writes
            // none.
            if (flag.nameHash == 0L && name != null) {
                val nameBytes = name.toByteArray(Charsets.UTF_8)
                out.writeVarint(nameBytes.size.toLong())
                out.write(nameBytes)
            }
            when (flag.type) {
                PHIXIT_BOOL_FALSE, PHIXIT_BOOL_TRUE -> {}
                PHIXIT_INT -> out.writeVarint(flag.longValue)
                PHIXIT_DOUBLE -> {
                    // Doubles arrive as raw bits from fromLegacyFlags and are written as eight
                    // little-endian bytes.
                    val buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                    buffer.putLong(flag.longValue)
                    out.write(buffer.array())
                }
                PHIXIT_STRING -> {
                    val bytes = (flag.stringValue ?: "").toByteArray(Charsets.UTF_8)
                    out.writeVarint(bytes.size.toLong())
                    out.write(bytes)
                }
                PHIXIT_BYTES -> {
                    val bytes = flag.bytesValue ?: ByteArray(0)
                    out.writeVarint(bytes.size.toLong())
                    out.write(bytes)
                }
                else -> throw IllegalArgumentException("Unknown Phixit flag type: ${flag.type}")
            }
        }
        return out.toByteArray()
    }

    private fun compress(data: ByteArray): ByteArray {
        // Raw deflate without zlib header
        val deflater = Deflater(Deflater.BEST_SPEED, true)
        return try {
            val out = ByteArrayOutputStream()
            DeflaterOutputStream(out, deflater).use { it.write(data) }
            out.toByteArray()
        } finally {
            // A supplied Deflater is not ended when the stream closes, so its native memory is
            // released here.
            deflater.end()
        }
    }

    /**
     * Writes seven bits per byte, low bits first, with the high bit marking more to come: 300
     * becomes 0xAC 0x02. The ushr makes negative values end after ten bytes.
     */
    private fun java.io.ByteArrayOutputStream.writeVarint(value: Long) {
        var remaining = value
        while (remaining and 0x7FL.inv() != 0L) {
            write(((remaining and 0x7FL) or 0x80L).toInt())
            remaining = remaining ushr 7
        }
        write(remaining.toInt())
    }

    /**
     * Names break ties only among hash-0 flags, and numeric flags tie only on equal hashes.
     */
    private val flagOrder = compareBy<PhixitFlag> { it.nameHash }
        .thenBy { if (it.nameHash == 0L) it.name.orEmpty() else "" }

    private const val MAX_NAME_HASH = 0x1FFFFFFFFFFFFFFFL
}

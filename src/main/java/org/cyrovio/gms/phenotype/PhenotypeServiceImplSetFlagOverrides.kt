/*
 * Parses one flag override from its string value by its numeric data type and applies it for the
 * given package and user.
 */
package org.cyrovio.gms.phenotype

import android.util.Base64

import com.google.android.gms.common.api.Status
import com.google.android.gms.phenotype.Flag

suspend fun PhenotypeServiceImpl.setFlagOverridesImpl(packageName: String?, name: String?, value: String?, dataType: Int, source: Int, user: String?): Status {
    try {
        if (packageName.isNullOrEmpty() || name.isNullOrEmpty()) throw PhenotypeException(29500, "No package or flag name")
        if (value == null) throw IllegalArgumentException("No flag value")
        // Type 1 is long, 2 boolean, 3 double, 4 string and 5 Base64 bytes, so type 1 with "42"
        // gives 42, while "4x" throws a NumberFormatException, which is an
        // IllegalArgumentException and is caught below.
        val flag: Flag = when (dataType) {
            1 -> Flag(name, value.toLong(), source)
            2 -> {
                // Only "true" or "false" pass, in any case, so "yes" is rejected and not read as
                // false.
                if (!value.equals("true", ignoreCase = true) && !value.equals("false", ignoreCase = true)) throw IllegalArgumentException("Invalid boolean value")
                Flag(name, value.equals("true", ignoreCase = true), source)
            }
            3 -> Flag(name, value.toDouble(), source)
            4 -> Flag(name, value, source)
            5 -> Flag(name, Base64.decode(value, Base64.NO_PADDING or Base64.NO_WRAP), source)
            else -> throw IllegalArgumentException("Unrecognized flag type")
        }
        return context.setPhenotypeFlagOverrides(database, callingPackage, packageName, user, listOf(flag))
    } catch (e: IllegalArgumentException) {
        throw PhenotypeException(29500, "Invalid flag value")
    }
}

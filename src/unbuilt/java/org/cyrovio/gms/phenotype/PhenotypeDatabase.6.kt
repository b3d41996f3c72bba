package org.cyrovio.gms.phenotype

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

import com.google.android.gms.phenotype.Configuration
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.Flag

const val DEFAULT_COMMITTED = 0

const val SERVER_TOKEN_FLAG_NAME = "__phenotype_server_token"

class PhenotypeDatabase internal constructor(
    private val storageContext: Context, private val sharedPublicationLock: Any
) :
    SQLiteOpenHelper(storageContext, "phenotype.db", null, DATABASE_VERSION) {

    fun clearCommittedConfigurations(androidPackageName: String) {
        // The shared lock covers the transaction, the shared-storage delete and the
        // device-protected cleanup, so no other holder of the lock runs between these steps.
        synchronized(sharedPublicationLock) {
            val db = writableDatabase
            var roomsRemovedPackages = emptyList<String>()
            var storageInfo: StorageInfo? = null

            db.beginTransaction()
            try {
                val configPackages = getConfigPackageNamesByAndroidPackage(androidPackageName)
                configPackages.forEach { configPackage ->
                    db.delete("Flags", "packageName = ? AND committed = 1", arrayOf(configPackage))
                    db.delete(
                        "ExperimentTokens",
                        "packageName = ? AND isCommitted = 1",
                        arrayOf(configPackage)
                    )
                    db.delete(
                        "FlagOverrides",
                        "packageName = ? AND committed = 1",
                        arrayOf(configPackage)
                    )
                    // ApplicationStates rows go regardless of their committed state.
                    db.delete("ApplicationStates", "packageName = ?", arrayOf(configPackage))
                    // ExperimentStates rows are kept and only reset to uncommitted, unlike the
                    // other tables, whose committed rows are deleted.
                    db.update("ExperimentStates", ContentValues().apply {
                        put("committed", 0)
                    }, "packageName = ?", arrayOf(configPackage))
                    db.delete(
                        "CrossLoggedExperimentTokens",
                        "fromPackageName = ? AND isCommitted = 1",
                        arrayOf(configPackage)
                    )
                }

                if (configPackages.isNotEmpty()) {
                    // If any config packages were cleared, drop the package's storage info as well
                    storageInfo = getStorageInfo(androidPackageName)
                    db.delete(
                        "StorageInfos",
                        "androidPackageName = ?",
                        arrayOf(androidPackageName)
                    )
                }
                // Set only once every delete has run, so an exception leaves the list empty and
                // the code after the transaction never runs.
                roomsRemovedPackages = configPackages
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // File removal happens only after the transaction has ended; a failed transaction
            // throws before reaching here.
            if (storageInfo != null) {
                PhenotypeSharedStorage.delete(storageContext, storageInfo)
            }
            // Also called with an empty list when the package had no config packages.
            deleteDeviceProtectedPackageState(roomsRemovedPackages, unregister = false)
        }
    }

    fun getFlags(
        packageName: String,
        version: Long,
        user: String = "",
        committed: Int = DEFAULT_COMMITTED
    ): List<Flag> = readFlags(
        "Flags",
        "packageName = ? AND version = ? AND user = ? AND committed = ?",
        arrayOf(
            packageName,
            "$version",
            user,
            "$committed"
        )
    )

    /**
     * Column indexes must match the projection in readFlags. The first non-null value column wins,
     * in the order int, bool, double, string, bytes; a row with no value returns null.
     */
    private fun Cursor.parseSingleFlagFromCurrentRow(): Flag? {
        val type = getInt(0)
        val name = getString(1)
        return when {
            !isNull(2) -> {
                Flag(name, getLong(2), type)
            }
            !isNull(3) -> {
                // reading 0|1 signed Int to bool seems to be correct here
                Flag(name, getInt(3) != 0, type)
            }
            !isNull(4) -> {
                Flag(name, getDouble(4), type)
            }
            !isNull(5) -> {
                Flag(name, getString(5), type)
            }
            !isNull(6) -> {
                Flag(name, getBlob(6), type)
            }
            else -> null
        }
    }

    private fun readFlags(
        tableName: String,
        selection: String,
        selectionArgs: Array<String>,
        orderBy: String = "name"
    ) = readableDatabase.query(
        tableName,
        arrayOf("flagType", "name", "intVal", "boolVal", "floatVal", "stringVal", "extensionVal"),
        selection,
        selectionArgs,
        null,
        null,
        orderBy // orderBy ASC
    ).use { cursor ->
        buildList {
            // Rows without any value are dropped, so the list can be shorter than the row count.
            while (cursor.moveToNext()) {
                cursor.parseSingleFlagFromCurrentRow()?.let { add(it) }
            }
        }
    }

    fun getCommittedFlag(
        packageName: String,
        name: String,
        flagType: Int? = null,
    ): Flag? {
        // The selection placeholders and finalArgs must stay in step: the flagType argument is
        // added only together with its clause.
        val finalSelection =
            "packageName = ? AND name = ? AND committed = 1${
                if (flagType != null) " AND flagType = ?" else ""
            }"
        val finalArgs = if (flagType == null) {
            arrayOf(packageName, name)
        } else {
            arrayOf(packageName, name, flagType.toString())
        }
        // Overrides come second, so associateBy keeps them over flags with the same type and name;
        // of the remaining types, the lowest flagType is returned.
        return mergeFlags(
            readFlags("Flags", finalSelection, finalArgs),
            readFlags("FlagOverrides", finalSelection, finalArgs),
        ).values.minByOrNull { it.flagType }
    }

    // Overrides replace flags with the same flag type and name
    private fun mergeFlags(
        flags: List<Flag>, overrides: List<Flag>
    ) = (flags + overrides).associateBy {
        val keyStruct = it.flagType to it.name
        keyStruct
    }


    private fun flagsEqual(flag: Flag, another: Flag): Boolean =
        flag.name == another.name && flag.flagType == another.flagType && flag.dataType == another.dataType && when (flag.dataType) {
            1 -> flag.getLong() == another.getLong()
            2 -> flag.getBool() == another.getBool()
            // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0.
            3 -> flag.getDouble().compareTo(another.getDouble()) == 0
            4 -> flag.getString() == another.getString()
            // Byte arrays are compared by content, not by reference.
            5 -> flag.getBytes().contentEquals(another.getBytes())
            else -> false
        }


    private fun tokensWithOverrides(
        originalTokenInfo: TokenInfo?, committedFlagOverrides: List<Flag>
    ): TokenInfo {
        // Without overrides the original token is returned unchanged. With any override,
        // experimentToken is dropped and servingVersion becomes 0, even when no server-token
        // override exists.
        if (committedFlagOverrides.isEmpty()) return originalTokenInfo ?: TokenInfo.EMPTY
        // Only a string-typed (dataType 4) override counts as a server token.
        val serverTokenFlag =
            committedFlagOverrides.firstOrNull { it.name == SERVER_TOKEN_FLAG_NAME && it.dataType == 4 }
        val tokenString = serverTokenFlag?.getString() ?: originalTokenInfo?.serverToken ?: ""
        return TokenInfo(
            experimentToken = null,
            serverToken = tokenString,
            servingVersion = 0L,
        )
    }


    fun getRegistrationSnapshot(): Configurations {
        val flags = readableDatabase.query(
            "Packages",
            arrayOf("packageName", "version", "androidPackageName"),
            null,
            null,
            null,
            null,
            null
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    val packageName = c.getString(0)
                    val registration =
                        DeclarativeRegistration(
                            packageName = packageName,
                            version = c.getLong(1),
                            androidPackageName = c.getString(2),
                        )
                    // Each registration becomes a flag of type 0 named after its package, and all
                    // of them go into the single configuration with id 0.
                    val flag = Flag(packageName, registration.encode(), 0)
                    add(flag)
                }
            }
        }
        val resultConfiguration = Configurations().apply {
            snapshotToken = ""
            serverToken = ""
            field4 = buildList {
                add(Configuration().apply {
                    id = 0
                    this.flags = flags.toTypedArray()
                    this.removeNames = emptyArray()
                })
            }.toTypedArray()
        }
        return resultConfiguration
    }

    fun getCommittedConfiguration(packageName: String): Configurations? {
        val db = readableDatabase
        // A transaction is opened only when none is active, so that the reads below see one
        // consistent state. A caller's transaction is left for the caller to end.
        val inTransaction = db.inTransaction()
        if (!inTransaction) {
            db.beginTransaction()
        }
        try {
            // The early return still passes through finally, which ends the transaction.
            if (!packageExists(packageName)) return null
            val ss = arrayOf(packageName)
            val committedFlagOverrides =
                readFlags("FlagOverrides", "packageName = ? AND committed = 1", ss)
            val committedFlags =
                readFlags("Flags", "packageName = ? AND committed = 1", ss)

            val mergedFlags =
                mergeFlags(committedFlags, committedFlagOverrides).values

            val recentToken =
                db.query(
                    "ExperimentTokens",
                    arrayOf(
                        "experimentToken",
                        "serverToken",
                        "servingVersion",
                    ),
                    "packageName = ? AND isCommitted = 1",
                    ss,
                    null,
                    null,
                    null,
                    "1", // limit
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        TokenInfo(
                            experimentToken = if (cursor.isNull(0)) null else cursor.getBlob(0),
                            serverToken = cursor.getString(1) ?: "",
                            servingVersion = cursor.getLong(2),
                        )
                    } else null
                }
            return configurationResult(
                flags = mergedFlags,
                deleteFlags = emptyList(),
                snapshotToken = "",
                tokens = tokensWithOverrides(
                    recentToken,
                    committedFlagOverrides
                ),
                delta = false,
            )
        } finally {
            // Read-only access: the transaction is never marked successful
            if (!inTransaction) {
                db.endTransaction()
            }
        }
    }


    private fun configurationResult(
        flags: Collection<Flag>, deleteFlags: Collection<Flag>,
        snapshotToken: String,
        tokens: TokenInfo,
        delta: Boolean
    ): Configurations {
        // Each flagType found in either list gets one Configuration, in ascending id order. For
        // example, flags of types {0, 2} and deletes of type {1} give ids 0, 1 and 2, and id 1 has
        // no flags.
        val group = flags.groupBy { it.flagType }
        val groupDelete = deleteFlags.groupBy { it.flagType }
        val configurations = Configurations().apply {
            this.snapshotToken = snapshotToken
            this.serverToken = tokens.serverToken
            this.version = tokens.servingVersion
            this.field4 =
                (group.keys union groupDelete.keys).sorted().mapTo(ArrayList()) { id ->
                    Configuration().apply {
                        this.id = id
                        this.flags = group[id].orEmpty()
                            .sortedBy { it.name }
                            .toTypedArray()
                        this.removeNames = groupDelete[id].orEmpty()
                            .map { it.name }
                            .sorted()
                            .toTypedArray()
                    }
                }.toTypedArray()
            this.field5 = delta
            this.field6 = tokens.experimentToken
        }
        return configurations
    }


}

/*
 * Runs `PhenotypeDatabase` and its helpers against SQLite under Robolectric. Covered are
 * registration and its fetch reasons, pending flags written as a sync writes them, snapshots and
 * deltas, commits, overrides, experiment tokens, properties in the sync request, unregistering and
 * the shared flag files. Each test first closes and drops the process-wide instance, so it gets a
 * database bound to its own application. `code` turns a `PhenotypeException` into its status code,
 * or 0 when no exception is thrown, so refusals are checked as plain numbers.
 */
package org.cyrovio.gms.phenotype

import android.content.Context
import android.database.DatabaseUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.phenotype.Flag
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhenotypeDatabaseTest {
  /**
   * A getter rather than a stored value, so it always returns the current test's application.
   */
  private val context: Context get() = RuntimeEnvironment.getApplication()
  private lateinit var database: PhenotypeDatabase

  @Before
  fun openFreshDatabase() {
    // The process-wide instance would still point at the previous test's application.
    val instance = PhenotypeDatabase::class.java.getDeclaredField("credentialInstance").apply { isAccessible = true }
    (instance.get(null) as PhenotypeDatabase?)?.close()
    // Clearing the field makes `getInstance` build a new database for this test's context.
    instance.set(null, null)
    database = PhenotypeDatabase.getInstance(context)
  }

  /**
   * By default registers PKG version 3 for APP with log source LOG_A and params {1, 2}, and
   * returns the fetch reason the registrar decides.
   */
  private fun register(pkg: String = PKG, version: Int = 3, weak: Boolean = false, weakIds: IntArray? = null) =
    PhenotypeRegistrar.register(context, clientRegistration(pkg, version, APP, arrayOf("LOG_A"), byteArrayOf(1, 2), weak, weakIds))

  /** Replaces the pending flags of PKG version 3 for the default user, as a sync writes them. */
  private fun pending(vararg flags: Pair<String, Long>, hash: String) {
    // A later call that leaves out a flag drops it from the pending state; the delta test relies
    // on this to produce a removal.
    val db = database.writableDatabase
    database.deleteUncommittedFlagsByPartition(db, PKG, 3, "", 0)
    flags.forEach { (name, value) -> database.insertFlagDirect(db, PKG, 3, name, 0, intVal = value) }
    database.insertExperimentTokenDirect(db, PKG, 3, "", byteArrayOf(9), "server", 100L, configHash = hash, configurationChanged = true)
  }

  /** The binder of a caller, outside any service: the operations called here don't use its lifecycle. */
  private fun service(caller: String) = PhenotypeServiceImpl(context, caller, object : LifecycleOwner {
    // `createUnsafe` skips the main-thread checks, and the registry never leaves its initial
    // state.
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
  }.lifecycle)

  /**
   * Only `PhenotypeException` is caught; any other exception still fails the test.
   */
  private fun code(block: () -> Unit): Int = try {
    block()
    0
  } catch (e: PhenotypeException) {
    e.statusCode
  }

  @Test
  fun registerReadsBackAndRejects() {
    // Trace: first registration gives NEW_APPLICATION_SYNC, a repeat before any sync gives it
    // again, after marking version 3 synced gives UNSPECIFIED, and version 4 gives
    // NEW_REGISTER_VERSION_SYNC.
    assertEquals(FetchReason.NEW_APPLICATION_SYNC, register())
    // Until a sync has fetched it, registering again still asks for one.
    assertEquals(FetchReason.NEW_APPLICATION_SYNC, register())
    database.markPackageSyncedDirect(database.writableDatabase, PKG, 3)
    assertEquals(FetchReason.UNSPECIFIED, register())
    assertEquals(FetchReason.NEW_REGISTER_VERSION_SYNC, register(version = 4))
    // The registration snapshot keeps the registration encoded as a single flag's bytes; after
    // re-registering, only one configuration is left, and it carries version 4.
    val declared = DeclarativeRegistration.ADAPTER.decode(database.getRegistrationSnapshot().configurations.single().flags.single().bytes)
    assertEquals(listOf<Any?>(PKG, 4L, APP), listOf(declared.configPackage, declared.versionCode, declared.androidPackage))

    fun rejected(registration: DeclarativeRegistration) = code { database.registerPackage(registration, null, null, null) }
    // Each of these gives 29500: empty config package, empty android package, weak ids without
    // weak, source 0, and an empty log source name.
    assertEquals(29500, rejected(clientRegistration("", 1, APP, null, null)))
    assertEquals(29500, rejected(clientRegistration(PKG, 1, "", null, null)))
    assertEquals(29500, rejected(clientRegistration(PKG, 1, APP, null, null, weak = false, weakIds = intArrayOf(5))))
    assertEquals(29500, rejected(clientRegistration(PKG, 1, APP, null, null, source = 0)))
    assertEquals(29500, rejected(DeclarativeRegistration(configPackage = PKG, androidPackage = APP, logSources = listOf(""), registrationSource = RegistrationSource.CLIENT)))
    // Registering PKG under another android package gives 29506 instead.
    assertEquals(29506, rejected(clientRegistration(PKG, 1, "com.example.other", null, null)))
  }

  @Test
  fun snapshotDeltaAndCommit() {
    register()
    pending("flag_a" to 1L, "flag_b" to 5L, hash = "h1")
    val first = database.getConfigurationSnapshot(PKG)
    // The first snapshot is full and lists both pending flags, sorted by name.
    assertEquals(listOf("flag_a", "flag_b"), first.configurations.single().flags.map { it.name })
    assertEquals("server", first.serverToken)
    assertFalse(first.isDelta)
    // Committing through the context helper with the snapshot token must give status 0 and make
    // the flag value and the experiment token readable as committed.
    assertEquals(0, context.commitPhenotypeConfiguration(database, APP, first.snapshotToken, null).statusCode)
    assertEquals(5L, database.getCommittedFlag(PKG, "flag_b")!!.long)
    assertArrayEquals(byteArrayOf(9), database.getCommittedConfiguration(PKG)!!.experimentToken)

    pending("flag_a" to 2L, hash = "h2")
    // Passing the first token as the base gives a delta: flag_a changed, and flag_b, which the
    // second pending write left out, appears in `removeNames`.
    val delta = database.getConfigurationSnapshot(PKG, "", first.snapshotToken)
    assertTrue(delta.isDelta)
    assertEquals(listOf("flag_a"), delta.configurations.single().flags.map { it.name })
    assertEquals(listOf("flag_b"), delta.configurations.single().removeNames.toList())
    // A newer state makes the first token stale; a token that isn't one is refused.
    assertEquals(29542, code { database.commitConfiguration(first.snapshotToken) })
    assertEquals(29500, code { database.commitConfiguration("garbage") })
    // A successful commit returns the committed package name.
    assertEquals(PKG, database.commitConfiguration(delta.snapshotToken))
    assertEquals(2L, database.getCommittedFlag(PKG, "flag_a")!!.long)
    assertNull(database.getCommittedFlag(PKG, "flag_b"))
  }

  @Test
  fun flagOverridesSetListedAndDeleted() {
    register()
    // An ordinary override can target the default user "".
    assertEquals(0, context.setPhenotypeFlagOverrides(database, APP, PKG, "", listOf(Flag("over", "v", 0))).statusCode)
    // The commit-now marker is taken only for every user, and then commits at once.
    assertEquals(29500, code { context.setPhenotypeFlagOverrides(database, APP, PKG, "", listOf(Flag("now", true, -1000))) })
    context.setPhenotypeFlagOverrides(database, APP, PKG, "*", listOf(Flag("now", true, -1000)))
    assertTrue(database.getCommittedFlag(PKG, "now")!!.bool)
    assertEquals("v", database.getConfigurationSnapshot(PKG).configurations.single().flags.single { it.name == "over" }.string)
    fun listed() = database.listFlagOverrides(PKG, null, null, false).map { it.flag.name to it.committed }
    // The commit-now override is listed twice, once uncommitted and once committed, after "over".
    assertEquals(listOf("over" to false, "now" to false, "now" to true), listed())
    // A name pattern containing "*" is refused here with 29500.
    assertEquals(29500, code { database.listFlagOverrides(PKG, null, "ov*", false) })
    // Deleting for user "" removes only "over"; the "now" rows were set for "*" and stay.
    assertEquals(listOf("over"), database.deleteFlagOverrides(PKG, "", null).map { it.flag.name })
    assertEquals(listOf("now" to false, "now" to true), listed())
  }

  @Test
  fun experimentTokensForPackageAndLogSource() {
    register()
    pending("flag_a" to 1L, hash = "h1")
    // "CURRENT::" plus the package commits the current pending state without a token from a
    // snapshot.
    database.commitConfiguration("CURRENT::$PKG")
    // Tokens can be found through the package itself or through a log source it registered; an
    // unknown log source gives null.
    assertArrayEquals(byteArrayOf(9), database.getExperimentTokens(PKG, null, APP)!!.direct)
    assertArrayEquals(byteArrayOf(9), database.getExperimentTokens(null, "LOG_A", APP)!!.direct)
    assertNull(database.getExperimentTokens(null, "LOG_OTHER", APP))
    register("com.example.weak", weak = true, weakIds = intArrayOf(9, 7))
    // Weak ids come back sorted ascending: registered as 9, 7 and read as 7, 9.
    assertArrayEquals(intArrayOf(7, 9), database.getExperimentTokens("com.example.weak", null, APP)!!.weak)
    // Asking by package and log source together, or with no caller package, is refused with 29500.
    assertEquals(29500, code { database.getExperimentTokens(PKG, "LOG_A", APP) })
    assertEquals(29500, code { database.getExperimentTokens(PKG, null, null) })
  }

  @Test
  fun propertiesDogfoodsTokenAndExternalExperimentsGoIntoTheRequest() {
    register()
    // Storing the same bytes a second time returns 0.
    assertEquals(1, database.setAppSpecificProperties(PKG, APP, byteArrayOf(5)))
    assertEquals(0, database.setAppSpecificProperties(PKG, APP, byteArrayOf(5)))
    // A caller other than APP setting APP's properties gets 29503.
    assertEquals(29503, code { runBlocking { service("com.example.other").setAppSpecificPropertiesImpl(PKG, byteArrayOf(6)) } })
    database.setDogfoodsToken(byteArrayOf(3))
    database.setAppWideProperties(APP, AppWideProperties(properties = "wide".encodeUtf8()).encode())
    // The request is rebuilt on each call, so every assertion sees the latest writes.
    fun request() = database.createSyncRequest(mapOf(PKG to 3L), listOf(""), FetchReason.PERIODIC).request
    // The app-specific properties {5} are sent as the params in place of the registered {1, 2}.
    assertEquals(byteArrayOf(5).toByteString(), request().packages.single().params)
    assertEquals(byteArrayOf(3).toByteString(), request().clientInfo!!.dogfoodsToken)
    assertEquals("wide".encodeUtf8(), request().appProperties.getValue(APP).properties)
    // With runtime properties the registered params go with them.
    assertEquals(1, database.setRuntimeProperties(PKG, APP, byteArrayOf(7)))
    // Once runtime properties are set, params go back to the registered {1, 2} and {7} goes in its
    // own field.
    assertEquals(listOf(byteArrayOf(1, 2).toByteString(), byteArrayOf(7).toByteString()), request().packages.single().let { listOf(it.params, it.runtimeProperties) })

    // External experiments are stored per namespace and also appear as the external tokens of the
    // ".metrics" package.
    runBlocking { service(APP).setExternalExperimentsImpl(listOf(byteArrayOf(4)), "ns") }
    assertArrayEquals(byteArrayOf(4), database.getExternalExperiments("ns")!!.single())
    assertArrayEquals(byteArrayOf(4), database.getExperimentTokens(".metrics", null, APP)!!.external.single())
  }

  @Test
  fun unregisterRemovesEveryRowAndTheSharedFiles() {
    register()
    pending("flag_a" to 1L, hash = "h1")
    database.commitConfiguration("CURRENT::$PKG")
    context.setPhenotypeFlagOverrides(database, APP, PKG, "", listOf(Flag("over", 1L, 0)))
    // The storage info's secret is part of the shared file's path, so the path can only be rebuilt
    // from it.
    val storage = database.getOrCreateStorageInfo(context, APP)
    val file = File(PhenotypeSharedStorage.directory(context), FlagsContentCodec.sharedFileRelativePath(storage.secret, PKG, ""))
    assertTrue(file.exists())

    assertTrue(database.unregisterPackage(PKG))
    // All eight tables must be empty, StorageInfos included, because PKG was the only package
    // registered.
    for (table in listOf("Packages", "Flags", "ExperimentTokens", "ExperimentStates", "LogSources", "FlagOverrides", "ApplicationStates", "StorageInfos")) {
      assertEquals(table, 0L, DatabaseUtils.queryNumEntries(database.readableDatabase, table))
    }
    assertFalse(file.exists())
    // After unregistering, a snapshot of PKG carries an empty token.
    assertEquals("", database.getConfigurationSnapshot(PKG).snapshotToken)
  }

  @Test
  fun sharedFilesCarryMetadataAndEncodedFlags() {
    register()
    pending("flag_a" to 1L, "123" to 5L, hash = "h1")
    // The directory and secret come from the encoded storage info, as a client reading it would
    // get them.
    val info = SharedStorageInfo.ADAPTER.decode(context.getPhenotypeStorageInfo(database, APP)).credentialEncrypted!!
    val file = File(info.directory!!, FlagsContentCodec.sharedFileRelativePath(info.secret!!.toByteArray(), PKG, ""))
    // A named user's file holds the default user's flags and tokens too.
    val userFile = database.publishSharedConfigurations(context, listOf(PKG to "u"), 0L).single()
    for (shared in listOf(file, userFile)) {
      val input = ByteArrayInputStream(shared.readBytes())
      // File layout: the varints 1 and 0, then the length-prefixed metadata, then length-prefixed
      // content that is raw deflate without a zlib header, hence `Inflater(true)`.
      assertEquals(listOf(1L, 0L), List(2) { input.varint() })
      val metadata = SharedConfigurationMetadata.ADAPTER.decode(input.readNBytes(input.varint().toInt()))
      assertEquals("server", metadata.serverToken)
      assertEquals(PKG, SnapshotTokenInfo.parse(metadata.snapshotToken, true)!!.target)
      val content = InflaterInputStream(ByteArrayInputStream(input.readNBytes(input.varint().toInt())), Inflater(true))
      // Two flags: "flag_a" by name (hash 0, type INT), then "123" by its number as the hash delta.
      assertEquals(listOf(2L, 2L, 6L), List(3) { content.varint() })
      assertEquals("flag_a", String(content.readNBytes(6)))
      // After value 1 comes the second key, 123 shl 3 or 2 = 986, and then its value 5.
      assertEquals(listOf(1L, 123L shl 3 or 2, 5L), List(3) { content.varint() })
    }
  }

  /**
   * Reads a base-128 varint, low bits first: bytes 0xDA 0x07 give 0x5A or (7 shl 7) = 90 + 896 =
   * 986. A stream that ends mid-value throws through `check`.
   */
  private fun InputStream.varint(): Long {
    var result = 0L
    var shift = 0
    while (true) {
      val byte = read()
      check(byte >= 0) { "Ends inside a varint" }
      result = result or ((byte and 0x7f).toLong() shl shift)
      if (byte and 0x80 == 0) return result
      shift += 7
    }
  }

  companion object {
    /**
     * The config package and the app that registers it, shared by every test.
     */
    const val PKG = "com.example.config"
    const val APP = "com.example.app"
  }
}

/*
 * Drives the phenotype service end to end under Robolectric, calling it only through binder
 * proxies, against a LoopbackPhenotypeServer whose URL reaches the sync client through a system
 * property. Before each test the process-wide database is reset, a client package owned by
 * CLIENT_UID is installed and that uid becomes the caller. bind resolves the service from the
 * manifest and asks its broker for the phenotype binder. Every answer lands in one shared Results
 * queue in arrival order, so each call that answers must be read once before the next call's
 * answer is read. Calls that only this app itself may make switch the calling uid to
 * Process.myUid() around them.
 */
package org.cyrovio.gms.phenotype

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Process
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ConnectionInfo
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.phenotype.Configurations
import com.google.android.gms.phenotype.ExperimentTokens
import com.google.android.gms.phenotype.Flag
import com.google.android.gms.phenotype.FlagOverride
import com.google.android.gms.phenotype.RegistrationInfo
import com.google.android.gms.phenotype.internal.IFlagUpdateListener
import com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
import com.google.android.gms.phenotype.internal.IPhenotypeService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.toByteString
import org.cyrovio.gms.common.GmsService
import org.cyrovio.stubs.LoopbackPhenotypeServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowPackageManager

@RunWith(RobolectricTestRunner::class)
class PhenotypeServiceTest {
  private val context = RuntimeEnvironment.getApplication()
  private val database get() = PhenotypeDatabase.getInstance(context)
  /**
   * One queue serves every call in a test and is never cleared, so an answer left unread would be
   * taken by the next read and shift every later assertion.
   */
  private val results = Results()
  private var server = LoopbackPhenotypeServer()

  /** What the service hands back, received through the binder as a client in another process would. */
  private class Results : IPhenotypeCallbacks.Stub() {
    // Each answer is kept as a status and payload pair; callbacks that carry no payload queue null
    // as the payload.
    private val queue = LinkedBlockingQueue<Pair<Status, Any?>>()
    // Waits up to 20 seconds for the next answer and fails with "No result" if none comes, so a
    // missing callback ends the test instead of hanging it.
    fun next() = queue.poll(20, SECONDS) ?: error("No result")
    fun status() = next().first.statusCode
    @Suppress("UNCHECKED_CAST")
    fun <T> value(): T = next().let { (status, value) -> check(status.statusCode == 0) { "Status ${status.statusCode}" }; value as T }
    // Returning null makes Stub.asInterface on the service side build a proxy, so every answer is
    // parceled through transact as it would be across processes, not handed over as a direct call.
    override fun queryLocalInterface(descriptor: String): IInterface? = null
    override fun onConfiguration(status: Status, configurations: Configurations?) { queue += status to configurations }
    override fun onAppSpecificPropertiesSet(status: Status) { queue += status to null }
    override fun onDogfoodsTokenSet(status: Status) { queue += status to null }
    override fun onFlagOverridesSet(status: Status) { queue += status to null }
    override fun onUnregistered(status: Status) { queue += status to null }
    override fun onRegistered(status: Status) { queue += status to null }
    override fun onCommitted(status: Status) { queue += status to null }
    override fun onRuntimePropertiesSet(status: Status) { queue += status to null }
    override fun onAppWidePropertiesSet(status: Status) { queue += status to null }
    override fun onExternalExperimentsSet(status: Status) { queue += status to null }
    override fun onFlagUpdateListenerRegistered(status: Status) { queue += status to null }
    override fun onSyncAfter(status: Status) { queue += status to null }
    override fun onExperimentTokens(status: Status, tokens: ExperimentTokens?) { queue += status to tokens }
    override fun onServingVersion(status: Status, servingVersion: Long) { queue += status to servingVersion }
    override fun onStorageInfo(status: Status, storageInfo: ByteArray?) { queue += status to storageInfo }
    override fun onFlagOverrides(status: Status, overrides: Array<FlagOverride>?) { queue += status to overrides }
  }

  /** A client's flag-update listener; [onUpdate] runs on each update. */
  private class Listener(val onUpdate: (ByteArray) -> Unit) : IFlagUpdateListener.Stub() {
    /**
     * As in Results, null forces the service to reach this listener through a proxy, so each
     * update arrives parceled.
     */
    override fun queryLocalInterface(descriptor: String): IInterface? = null
    override fun onFlagUpdate(flagUpdate: ByteArray) = onUpdate(flagUpdate)
  }

  @Before
  fun clientAppAndLoopbackServer() {
    // The process-wide database instance would still point at the previous test's application.
    val instance = PhenotypeDatabase::class.java.getDeclaredField("credentialInstance").apply { isAccessible = true }
    (instance.get(null) as PhenotypeDatabase?)?.close()
    // Clearing the static field makes the next getInstance build a database for this test's
    // application; the old instance is closed first so it is released before being dropped.
    instance.set(null, null)
    // The client package must exist and map to CLIENT_UID, so the service can match the calling
    // uid to the package name the client claims.
    shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = CLIENT; applicationInfo = ApplicationInfo().apply { packageName = CLIENT } })
    shadowOf(context.packageManager).setPackagesForUid(CLIENT_UID, CLIENT)
    // From here on every binder call appears to come from the client app, not from this test's own
    // process.
    ShadowBinder.setCallingUid(CLIENT_UID)
    // An empty server is always running, so syncs started by any test reach a live endpoint unless
    // the test replaces it.
    serve(emptyMap())
  }

  @After
  fun stopServer() {
    server.close()
    // Cleared so nothing that runs later in the process reads the URL of a closed server.
    System.clearProperty(PhenotypeSyncClient.SERVER_URL_PROPERTY)
  }

  /**
   * flags maps a config package and its version, such as CLIENT at 1, to the values served for it;
   * tokens lists the auth tokens the server accepts.
   */
  private fun serve(flags: Map<Pair<String, Long>, List<FlagValue>>, tokens: Set<String> = emptySet()) {
    server.close()
    server = LoopbackPhenotypeServer(flags, tokens)
    // Set only after the new server is up, so the sync client's next request goes to its port.
    System.setProperty(PhenotypeSyncClient.SERVER_URL_PROPERTY, server.url)
  }

  /** Binds the service by its action and asks the broker for the phenotype binder, both through their binders. */
  private fun bind(packageName: String = CLIENT): IPhenotypeService {
    // setPackage limits resolution to this app, so the service found is the one its own manifest
    // declares for the phenotype action.
    val intent = Intent(GmsService.PHENOTYPE.action).setPackage(context.packageName)
    val name = context.packageManager.resolveService(intent, 0)!!.serviceInfo.name
    // The broker is whatever onBind returns; remote wraps it below, so getService is parceled as
    // well.
    val broker = Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().get().onBind(intent)!!
    var binder: IBinder? = null
    IGmsServiceBroker.Stub.asInterface(remote(broker)).getService(object : IGmsCallbacks.Stub() {
      override fun onPostInitComplete(statusCode: Int, binder: IBinder?, params: Bundle?) = Unit
      // Both the advertised feature and the phenotype binder arrive only through this callback.
      override fun onPostInitCompleteWithConnectionInfo(statusCode: Int, service: IBinder?, info: ConnectionInfo?) {
        assertTrue(info!!.features.any { it.name == "get_serving_version_api" })
        binder = service
      }
    }, GetServiceRequest(GmsService.PHENOTYPE.serviceId).apply { this.packageName = packageName })
    // binder!! fails the test if the broker has not answered this callback by the time getService
    // returns; a refused package surfaces as a SecurityException out of bind instead.
    return IPhenotypeService.Stub.asInterface(remote(binder!!))
  }

  /**
   * Delegates every IBinder call to binder but hides its local interface, so asInterface returns a
   * proxy and all arguments are parceled.
   */
  private fun remote(binder: IBinder) = object : IBinder by binder {
    override fun queryLocalInterface(descriptor: String): IInterface? = null
  }

  private fun waitUntil(condition: () -> Boolean) {
    // Polls every 50 ms for up to 15 seconds, for state that background syncs write and no
    // callback reports.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "Timed out" }
      Thread.sleep(50)
    }
  }

  /**
   * version defaults to 1, matching the flags the tests serve for CLIENT at version 1.
   */
  private fun info(pkg: String = CLIENT, version: Int = 1, client: String? = null) =
    RegistrationInfo().apply { packageName = pkg; this.version = version; clientPackageName = client; registrationSource = 1 }

  @Test
  fun registeredPackageIsSyncedThenSnapshotAndCommitReturnItsFlags() {
    // Only CLIENT at version 1 has flags, and register below declares exactly that version.
    serve(mapOf((CLIENT to 1L) to listOf(FlagValue(name = "color", stringValue = "blue", valueType = 4))))
    val client = bind()
    val updates = LinkedBlockingQueue<ByteArray>()
    // The listener goes in before register, so the update from the first sync is caught.
    client.registerFlagUpdateListener(results, Listener { updates += it }, null)
    assertEquals(0, results.status())
    client.register(results, CLIENT, 1, arrayOf("LOG_A"), null, false, null)
    assertEquals(0, results.status())
    // The debounced sync fetches the flags and tells the app's listener.
    assertEquals(listOf(CLIENT), FlagUpdate.ADAPTER.decode(updates.poll(20, SECONDS)!!).configPackages)
    // One register led to exactly one sync request.
    assertEquals(1, server.requests.size)

    client.getConfigurationSnapshot(results, CLIENT, "", null)
    // The snapshot's token is what commitToConfiguration takes, and its experiment token is what
    // getExperimentTokens must later return as direct.
    val snapshot = results.value<Configurations>()
    assertEquals("blue", snapshot.configurations.single().flags.single().string)
    client.commitToConfiguration(results, snapshot.snapshotToken)
    assertEquals(0, results.status())
    client.getCommittedConfiguration(results, CLIENT)
    assertEquals("blue", results.value<Configurations>().configurations.single().flags.single().string)
    client.getExperimentTokens(results, CLIENT, null)
    assertArrayEquals(snapshot.experimentToken, results.value<ExperimentTokens>().direct)

    client.getServingVersion(results)
    val servingVersion = results.value<Long>()
    // Positive once the first sync has stored a serving version.
    assertTrue(servingVersion > 0)
    // Tokens older than the version asked for are fetched once; the same version again needs nothing.
    repeat(2) {
      client.syncAfter(results, CLIENT, servingVersion)
      assertEquals(0, results.status())
    }
    // One request from the register sync plus one from the first syncAfter gives 2.
    assertEquals(2, server.requests.size)
  }

  @Test
  fun registerSyncRetriesWhileTheRegistrationIsGone() {
    serve(mapOf((CLIENT to 1L) to listOf(FlagValue(name = "color", stringValue = "blue", valueType = 4))))
    // The server's retry policy, set as committed overrides of the phenotype package by this app itself.
    ShadowBinder.setCallingUid(Process.myUid())
    // Flags given: retrying on, CLIENT among the static config packages, at most 2 retries, a 10
    // ms delay and a backoff factor of 2.
    bind(context.packageName).setFlagOverrides(results, "com.google.android.gms.phenotype", "*", arrayOf(
      Flag("Sync__retry_register_sync", true, -1000),
      Flag("Sync__retry_register_sync_static_config_packages", ExperimentLogSources(names = listOf(CLIENT)).encode(), -1000),
      Flag("Sync__retry_register_sync_max_retries", 2L, -1000),
      Flag("Sync__retry_register_sync_delay_millis", 10L, -1000),
      Flag("Sync__retry_register_sync_delay_backoff_factor", 2L, -1000)))
    assertEquals(0, results.status())
    // Back to the client's uid for the calls under test.
    ShadowBinder.setCallingUid(CLIENT_UID)
    val client = bind()
    // The app is removed meanwhile: its registration goes right after a sync, before the snapshot is taken.
    var removals = 1
    // removals counts how many of the following updates unregister CLIENT; each update reads the
    // counter and lowers it.
    client.registerFlagUpdateListener(results, Listener { if (removals-- > 0) PhenotypeRegistrar.unregisterForPackage(context, CLIENT) }, null)
    assertEquals(0, results.status())

    client.registerSync(results, info(), "", null)
    assertEquals("blue", results.value<Configurations>().configurations.single().flags.single().string)
    // The first sync's update removes the registration, so one retry registers and syncs again: 1
    // + 1 = 2 requests, and the second update leaves CLIENT registered, so the snapshot has the
    // flag.
    assertEquals(2, server.requests.size)
    // Removed after every attempt: both retries register and sync again, then registerSync gives up.
    PhenotypeRegistrar.unregisterForPackage(context, CLIENT)
    // Now three updates unregister: the first attempt and both retries each lose their
    // registration, and their 3 syncs bring the count from 2 to 5 before registerSync stops.
    removals = 3
    client.registerSync(results, info(), "", null)
    assertEquals(29546, results.status())
    assertEquals(5, server.requests.size)
    // With the server closed the sync itself fails, and the status differs from the one after
    // retries ran out.
    server.close()
    client.registerSync(results, info(), "", null)
    assertEquals(29504, results.status())
  }

  @Test
  fun packageEventsRegisterAndRemoveAnAppsConfiguration() {
    // Flags exist only for version 6, the version the package update will declare.
    serve(mapOf((YOUTUBE to 6L) to listOf(FlagValue(name = "autoplay", boolValue = true, valueType = 2))))
    // The app declares its registration in a raw resource named by its meta-data.
    var declared = DeclarativeRegistration(configPackage = YOUTUBE, version = 5, logSources = listOf("YT_LOG"))
    // Any raw resource id of this package reads back the current declared value, so reassigning
    // declared changes what the next broadcast reads.
    ShadowPackageManager.resources[YOUTUBE] = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
      override fun openRawResource(id: Int) = declared.encode().inputStream()
    }
    shadowOf(context.packageManager).installPackage(PackageInfo().apply {
      packageName = YOUTUBE
      // The meta-data holds a resource id; the override above ignores the id, so 1 serves.
      applicationInfo = ApplicationInfo().apply { packageName = YOUTUBE; flags = ApplicationInfo.FLAG_INSTALLED; metaData = Bundle().apply { putInt(PhenotypeResourceReader.REGISTRATION_META_DATA, 1) } }
    })
    // Robolectric's own delivery drops the manifest's data scheme, so the system's is played here: to each receiver that the manifest matches.
    fun broadcast(action: String, data: Uri? = Uri.fromParts("package", YOUTUBE, null)) {
      val intent = Intent(action, data)
      val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)
      // Exactly one manifest receiver must match each action, so a missing or doubled receiver
      // entry fails here.
      assertEquals(1, receivers.size)
      receivers.forEach { context.sendBroadcast(Intent(intent).setClassName(context, it.activityInfo.name)) }
      // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
      // asserts below.
      shadowOf(Looper.getMainLooper()).idle()
    }
    // At boot every installed app is registered; an update registers its new version.
    broadcast(Intent.ACTION_BOOT_COMPLETED, null)
    assertEquals(5L, database.getPackageVersion(YOUTUBE))
    declared = declared.copy(version = 6)
    broadcast(Intent.ACTION_PACKAGE_REPLACED)
    assertEquals(6L, database.getPackageVersion(YOUTUBE))
    // The update's sync runs in the background; its end shows only as a positive serving version.
    waitUntil { database.getServingVersion() > 0 }
    // Boot and update together led to a single request to the server.
    assertEquals(1, server.requests.size)
    // Commit first, so the synced value is readable as a committed flag.
    database.commitConfiguration("CURRENT::$YOUTUBE")
    assertTrue(database.getCommittedFlag(YOUTUBE, "autoplay")!!.bool)
    broadcast(Intent.ACTION_PACKAGE_DATA_CLEARED)
    // Clearing the app's data drops its committed flag.
    assertNull(database.getCommittedFlag(YOUTUBE, "autoplay"))

    // The package is deleted before the broadcast, as the system does before sending
    // ACTION_PACKAGE_FULLY_REMOVED.
    shadowOf(context.packageManager).deletePackage(YOUTUBE)
    broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED)
    assertFalse(database.packageExists(YOUTUBE))
    // The stored flags for version 6 go along with the registration.
    assertTrue(database.getFlags(YOUTUBE, 6, "").isEmpty())
  }

  @Test
  fun propertiesGoWithTheNextSyncAndOverridesStorageAndChecksWork() {
    val client = bind()
    // Makes one call on the client and requires status 0 from its answer.
    fun ok(call: IPhenotypeService.() -> Unit) {
      client.call()
      assertEquals(0, results.status())
    }
    ok { register(results, CLIENT, 1, null, byteArrayOf(1), false, null) }
    ok { setAppSpecificProperties(results, CLIENT, byteArrayOf(2)) }
    ok { setRuntimeProperties(results, CLIENT, byteArrayOf(3)) }
    ok { setAppWideProperties(results, AppWideProperties(properties = byteArrayOf(4).toByteString()).encode()) }
    ok { setExternalExperiments(results, "ns", listOf(byteArrayOf(5))) }
    ok { setFlagOverride(results, CLIENT, "", "over", "7", 1, 0) }
    // The changes of those two seconds go with one sync.
    val request = server.requests.poll(20, SECONDS)!!
    assertEquals(byteArrayOf(3).toByteString(), request.packages.single().runtimeProperties)
    assertEquals(byteArrayOf(4).toByteString(), request.appProperties.getValue(CLIENT).properties)
    // External experiments and the override are checked only after the sync has stored its result.
    waitUntil { database.getServingVersion() > 0 }
    assertArrayEquals(byteArrayOf(5), database.getExternalExperiments("ns")!!.single())
    client.getConfigurationSnapshot(results, CLIENT, "", null)
    // The override's string "7" reads back as the long 7.
    assertEquals(7L, results.value<Configurations>().configurations.single().flags.single().long)
    client.getStorageInfo(results)
    // The storage info must carry a 16-byte secret.
    assertTrue(SharedStorageInfo.ADAPTER.decode(results.value<ByteArray>()).credentialEncrypted!!.secret!!.size == 16)

    // Another app's package, the first-party calls and a package name that isn't the caller's are refused.
    assertThrows(SecurityException::class.java) { client.getConfigurationSnapshot(results, "com.example.other", "", null) }
    assertThrows(SecurityException::class.java) { client.setDogfoodsToken(results, byteArrayOf(1)) }
    assertThrows(SecurityException::class.java) { client.listFlagOverrides(results, null, null, null) }
    // Refused at bind, so no binder for another package is ever handed to this caller.
    assertThrows(SecurityException::class.java) { bind("com.example.other") }
    // A Google app's name that the caller doesn't own grants nothing, at bind or when the binder is handed on.
    assertThrows(SecurityException::class.java) { bind(YOUTUBE) }
    // This app itself may bind as the YOUTUBE package; the binder is then used with the client's
    // uid.
    ShadowBinder.setCallingUid(Process.myUid())
    val handedOn = bind(YOUTUBE)
    ShadowBinder.setCallingUid(CLIENT_UID)
    // The handed-on binder still checks the calling uid, so the client gains nothing from it.
    assertThrows(SecurityException::class.java) { handedOn.getConfigurationSnapshot(results, "com.example.other", "", null) }
    ShadowBinder.setCallingUid(Process.myUid())
    val own = bind(context.packageName)
    // Listing overrides for another package is allowed only because the caller is this app.
    own.listFlagOverrides(results, CLIENT, null, null)
    assertEquals(listOf("over"), results.value<Array<FlagOverride>>().map { it.flag.name })
    own.deleteFlagOverrides(results, CLIENT, "", "over")
    // deleteFlagOverrides also answers with an array of overrides, here the one named "over".
    assertEquals(listOf("over"), results.value<Array<FlagOverride>>().map { it.flag.name })
    own.setDogfoodsToken(results, byteArrayOf(6))
    assertEquals(0, results.status())
    assertArrayEquals(byteArrayOf(6), database.getDogfoodsToken())

    client.unregister(results, CLIENT)
    assertEquals(0, results.status())
    client.getConfigurationSnapshot(results, CLIENT, "", null)
    // With the registration gone, the snapshot comes back with an empty token.
    assertEquals("", results.value<Configurations>().snapshotToken)
  }

  @Test
  fun batchRegistrationSkipsBadEntries() {
    // registerBatch is called as this app itself.
    ShadowBinder.setCallingUid(Process.myUid())
    val own = bind(context.packageName)
    // One good entry between a null entry and one with an empty package name; the good entry is
    // stored even though the batch answers with a nonzero status.
    own.registerBatch(results, arrayOf(info("com.example.batch", client = CLIENT), null, info("", client = CLIENT)))
    assertEquals(29507, results.status())
    assertEquals(CLIENT, database.getAndroidPackageName("com.example.batch"))
    own.registerBatch(results, arrayOf(info(client = "com.example.missing")))
    // A client package that is not installed makes the batch fail with another status.
    assertEquals(29500, results.status())
    // Waits until the good entry's sync reaches the server and stores its result before the test
    // ends.
    server.requests.poll(20, SECONDS)!!
    waitUntil { database.getServingVersion() > 0 }
  }

  @Test
  fun syncFailuresGiveTheirResultCodes() {
    // Runs a full sync on this thread and keeps only its result code; with no user given, every
    // account is tried.
    fun sync(user: String? = null) = runBlocking { HeterodyneSyncer(context).syncAllPackages(user).resultCode }
    assertEquals(HeterodyneSyncer.RESULT_NO_PACKAGES, sync())
    // Once a package is registered the same call succeeds; no accounts exist yet.
    PhenotypeRegistrar.register(context, clientRegistration(CLIENT, 1, CLIENT, null, null))
    assertEquals(HeterodyneSyncer.RESULT_SUCCESS, sync())

    val accounts = AccountManager.get(context)
    // Adds an account and, when a token is given, caches it for the experimentsandconfigs scope
    // that the sync uses.
    fun account(name: String, token: String?) = Account(name, "com.google").also {
      shadowOf(accounts).addAccount(it)
      if (token != null) accounts.setAuthToken(it, "oauth2:https://www.googleapis.com/auth/experimentsandconfigs", token)
    }
    account("good@example.com", "good")
    val bad = account("bad@example.com", "bad")
    // The new server accepts only the token "good".
    serve(emptyMap(), tokens = setOf("good"))
    assertEquals(HeterodyneSyncer.RESULT_SUCCESS, sync("good@example.com"))
    // The server refuses the account's token: 401, and the token is dropped.
    assertEquals(HeterodyneSyncer.RESULT_AUTH_ERROR, sync("bad@example.com"))
    assertNull(accounts.peekAuthToken(bad, "oauth2:https://www.googleapis.com/auth/experimentsandconfigs"))
    // The server refuses one of several accounts, or an account has no token: the others are synced.
    accounts.setAuthToken(bad, "oauth2:https://www.googleapis.com/auth/experimentsandconfigs", "bad")
    // "good" succeeds and "bad" is refused, so syncing every account gives partial success.
    assertEquals(HeterodyneSyncer.RESULT_PARTIAL_SUCCESS, sync())
    account("none@example.com", null)
    // An account with no cached token fails alone with an auth error, but leaves the all-accounts
    // sync partial.
    assertEquals(HeterodyneSyncer.RESULT_AUTH_ERROR, sync("none@example.com"))
    assertEquals(HeterodyneSyncer.RESULT_PARTIAL_SUCCESS, sync())
    server.close()
    // With no server listening, the sync fails with a network error.
    assertEquals(HeterodyneSyncer.RESULT_NETWORK_ERROR, sync(""))
  }

  companion object {
    const val CLIENT = "com.example.client"
    const val CLIENT_UID = 10123
    const val YOUTUBE = "com.google.android.youtube"
  }
}

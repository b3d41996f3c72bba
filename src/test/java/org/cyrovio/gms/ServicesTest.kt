/*
 * Checks that the service broker hands each GMS service's binder to a caller from another app, and
 * that it refuses bad requests, without a real second process. Before each test,
 * `callFromAnotherApp` makes uid 10123 own the client package and makes it the Binder calling uid.
 * `request` finds the service through the manifest, binds it, and sends a `GetServiceRequest`
 * through a proxy. It returns the recording `Answer`, and the tests then assert on its status
 * code, binder and connection info.
 */
package org.cyrovio.gms

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.common.internal.ConnectionInfo
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import org.cyrovio.gms.common.GmsService
import org.cyrovio.gms.potokens.FEATURES
import org.cyrovio.gms.potokens.PoTokensServiceImpl
import org.cyrovio.gms.udc.FacsCacheServiceImpl
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clientUid = 10123
    private val client = "com.example.client"

    /** What the service answered through the client's callbacks. */
    private class Answer : IGmsCallbacks.Stub() {
        /**
         * Starts at -1 so a test can tell a missing callback apart from a status of 0.
         */
        var statusCode = -1
        var binder: IBinder? = null
        var info: ConnectionInfo? = null
        override fun onPostInitComplete(statusCode: Int, binder: IBinder?, params: Bundle?) {
            this.statusCode = statusCode; this.binder = binder
        }
        override fun onPostInitCompleteWithConnectionInfo(statusCode: Int, binder: IBinder?, info: ConnectionInfo?) {
            // Passes on to `onPostInitComplete` so both callback forms record status and binder
            // the same way; only this form keeps the connection info.
            onPostInitComplete(statusCode, binder, null); this.info = info
        }
    }

    @Before
    fun callFromAnotherApp() {
        // Both steps are needed: the package mapping lets the service turn the calling uid into
        // package names, and the calling uid is what it checks a claimed package against.
        shadowOf(context.packageManager).setPackagesForUid(clientUid, client)
        ShadowBinder.setCallingUid(clientUid)
    }

    /** Resolves the action through the manifest, creates and binds the service, and sends the request through the broker's binder as a remote client would. */
    private fun request(service: GmsService, serviceId: Int = service.serviceId, packageName: String? = client): Answer {
        val intent = Intent(service.action).setPackage(context.packageName)
        val name = context.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        // The class is loaded from the resolved manifest name, so a missing or wrong manifest
        // entry fails here, before any request is made.
        val bound = Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().get().onBind(intent)!!
        // With `queryLocalInterface` returning null, `asInterface` builds a proxy instead of
        // handing back the Stub itself, so request and callbacks are marshalled through
        // `transact`.
        val remote = object : IBinder by bound { override fun queryLocalInterface(descriptor: String) = null }
        // The package name defaults to the client registered for the calling uid; tests override
        // it to null or to a package that uid does not own.
        return Answer().also { IGmsServiceBroker.Stub.asInterface(remote).getService(it, GetServiceRequest(serviceId).apply { this.packageName = packageName }) }
    }

    @Test
    fun poTokensHandsItsBinderWithFeatures() {
        val answer = request(GmsService.PO_TOKENS)
        assertEquals(0, answer.statusCode)
        // The cast fails if the broker handed back a different binder type, so this also checks
        // which implementation answered.
        assertEquals(client, (answer.binder as PoTokensServiceImpl).packageName)
        // Compared as ordered name-version pairs, so the connection info must list exactly
        // `FEATURES`, in the same order.
        assertEquals(FEATURES.map { it.name to it.version }, answer.info!!.features.map { it.name to it.version })
    }

    @Test
    fun facsCacheHandsItsBinderToTheConfirmedCaller() {
        val answer = request(GmsService.FACS_CACHE)
        assertEquals(0, answer.statusCode)
        assertEquals(client, (answer.binder as FacsCacheServiceImpl).callingPackage)
    }

    @Test
    fun facsCacheRefusesMissingOrForeignPackageAndOtherServices() {
        // Three refusals: no package name, a package the calling uid does not own, and the FACS
        // cache endpoint asked for the PO tokens service id; each must reach the caller as the
        // exception type named.
        assertThrows(IllegalArgumentException::class.java) { request(GmsService.FACS_CACHE, packageName = null) }
        assertThrows(SecurityException::class.java) { request(GmsService.FACS_CACHE, packageName = "com.example.other") }
        val refused = assertThrows(IllegalArgumentException::class.java) { request(GmsService.FACS_CACHE, GmsService.PO_TOKENS.serviceId) }
        assertTrue(refused.message!!.contains("not offered"))
    }
}

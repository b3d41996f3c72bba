/*
 * Tests that safe-parcel types survive being written to and read back from an Android Parcel under
 * Robolectric. The roundTrip helper writes a value, reads it through its creator, checks the whole
 * buffer was consumed and that the copy re-encodes to identical bytes, and each test then checks
 * chosen fields. Two tests build raw objects with SafeParcelWriter to check that unknown field ids
 * are skipped and that a field running past its object's declared size is rejected. One test sends
 * a request through an AIDL proxy into a stub in the same process.
 */
package com.google.android.gms.common.internal.safeparcel

import android.graphics.PointF
import android.graphics.Rect
import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.home.interaction.OnRequestParams
import com.google.android.gms.home.interaction.internal.ICompletionCallback
import com.google.android.gms.home.interaction.internal.IInteractionService
import com.google.android.gms.identitycredentials.ClearCreationOptionsRequest.ClearTypedCreationOption
import com.google.android.gms.identitycredentials.CredentialInformation
import com.google.android.gms.identitycredentials.CredentialInformationRequest
import com.google.android.gms.identitycredentials.CredentialInformationResponse
import com.google.android.gms.semanticlocationhistory.Persona
import com.google.mlkit.vision.barcode.internal.*
import com.google.mlkit.vision.face.FrameMetadataParcel
import com.google.mlkit.vision.face.aidls.ContourParcel
import com.google.mlkit.vision.face.aidls.FaceParcel
import com.google.mlkit.vision.face.aidls.LandmarkParcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeParcelTest {
  /**
   * Marshals with flags 0 and recycles the parcel after copying its bytes out, so roundTrip can
   * compare encodings of two values.
   */
  private fun bytes(value: Parcelable): ByteArray {
    val parcel = Parcel.obtain()
    value.writeToParcel(parcel, 0)
    return parcel.marshall().also { parcel.recycle() }
  }

  /** Writes, reads back through the creator, and checks the copy writes the same bytes and the read stopped at the end. */
  private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    value.writeToParcel(parcel, 0)
    // Reading must start from the first byte written.
    parcel.setDataPosition(0)
    val copy = creator.createFromParcel(parcel)
    // The creator must stop exactly at the end. Reading too little or too much leaves the position
    // unequal to the data size.
    assertEquals(parcel.dataSize(), parcel.dataPosition())
    parcel.recycle()
    // Re-encoding the copy catches fields that were read but dropped, or written back differently.
    assertArrayEquals(bytes(value), bytes(copy as Parcelable))
    return copy
  }

  @Test
  fun barcodeRecordsRoundTrip() {
    val contact = ContactInfo().apply {
      name = PersonName().apply { first = "Ada"; last = "Lovelace"; formattedName = "Ada Lovelace" }
      organization = "Engines"
      // The null second element checks that a null inside a typed array survives.
      phones = arrayOf(Phone().apply { type = 2; number = "+44 20 7946 0000" }, null)
      emails = arrayOf(Email().apply { type = 1; address = "ada@example.org"; subject = "Hi" })
      urls = arrayOf("https://example.org")
      addresses = arrayOf(Address().apply { type = 1; addressLines = arrayOf("1 Main St", "London") })
    }
    val copy = roundTrip(contact, ContactInfo.CREATOR)
    assertEquals("Lovelace", copy.name.last)
    assertEquals("+44 20 7946 0000", copy.phones[0].number)
    assertNull(copy.phones[1])
    assertEquals("London", copy.addresses[0].addressLines[1])
    // A field never set must come back as null, not an empty string.
    assertNull(copy.title)

    val event = CalendarEvent().apply {
      summary = "Launch"; location = "Hall"
      // The start carries rawValue while the end carries isUtc, so each flag is checked on only
      // one of the two nested values.
      start = CalendarDateTime().apply { year = 2024; month = 5; day = 17; hours = 9; rawValue = "20240517T090000" }
      end = CalendarDateTime().apply { year = 2024; month = 5; day = 17; hours = 11; isUtc = true }
    }
    val eventCopy = roundTrip(event, CalendarEvent.CREATOR)
    assertEquals(11, eventCopy.end.hours)
    assertTrue(eventCopy.end.isUtc)
    assertEquals("Launch", eventCopy.summary)

    assertEquals("Smith", roundTrip(DriverLicense().apply { firstName = "Jo"; lastName = "Smith"; issuingCountry = "USA" }, DriverLicense.CREATOR).lastName)
    // A delta of 0.0 demands that the double comes back bit-exact.
    assertEquals(-0.1276, roundTrip(GeoPoint().apply { lat = 51.5072; lng = -0.1276 }, GeoPoint.CREATOR).lng, 0.0)
    assertEquals("https://example.org", roundTrip(UrlBookmark().apply { title = "Ex"; url = "https://example.org" }, UrlBookmark.CREATOR).url)
  }

  @Test
  fun faceParcelsRoundTrip() {
    // This timestamp exceeds the Int maximum of 2,147,483,647, so it checks that all 64 bits of
    // the long survive.
    val frame = roundTrip(FrameMetadataParcel().apply { format = 17; width = 640; height = 480; rotation = 90; timestampMillis = 1_700_000_000_000L }, FrameMetadataParcel.CREATOR)
    assertEquals(1_700_000_000_000L, frame.timestampMillis)
    assertEquals(90, frame.rotation)

    // The seven floats are all distinct, so reading one in another's position would change the
    // asserted value.
    val face = FaceParcel(
      7, Rect(10, 20, 110, 140), 1.5f, -2f, 3f, 0.9f, 0.8f, 0.7f, 0.95f,
      listOf(LandmarkParcel(4, PointF(30f, 40f)), LandmarkParcel(10, PointF(60f, 40f))),
      listOf(ContourParcel(1, listOf(PointF(1f, 2f), PointF(3f, 4f), PointF(5f, 6f)))),
    )
    val copy = roundTrip(face, FaceParcel.CREATOR)
    assertEquals(Rect(10, 20, 110, 140), copy.boundingBox)
    // 0.7f is the sixth float passed, so a swap with its 0.9f, 0.8f or 0.95f neighbours would fail
    // here.
    assertEquals(0.7f, copy.smileProbability, 0f)
    assertEquals(PointF(60f, 40f), copy.landmarkParcelList[1].position)
    // Index 2 of a three-point contour checks that nested lists keep both their length and order.
    assertEquals(PointF(5f, 6f), copy.contourParcelList[0].pointsList[2])
  }

  @Test
  fun identityCredentialParcelsRoundTrip() {
    val option = roundTrip(ClearTypedCreationOption(true, "passkey", listOf("r1", "r2")), ClearTypedCreationOption.CREATOR)
    assertTrue(option.deleteAllForType)
    assertEquals(listOf("r1", "r2"), option.registryIds)
    assertEquals(listOf("com.example"), roundTrip(CredentialInformationRequest(listOf("com.example")), CredentialInformationRequest.CREATOR).packageNames)
    // A null list must stay null instead of becoming an empty list.
    assertNull(roundTrip(CredentialInformationRequest(null), CredentialInformationRequest.CREATOR).packageNames)
    val response = CredentialInformationResponse(listOf(CredentialInformation(), CredentialInformation()))
    assertEquals(2, roundTrip(response, CredentialInformationResponse.CREATOR).credentialInformationList.size)
  }

  @Test
  fun tripSummaryStatusAndDataHolderRoundTrip() {
    // The values come in float, long and int pairs. The assertions pick the second of each pair,
    // so a swapped pair would show.
    val trip = roundTrip(Persona.TripSummary(4.5f, 3.2f, 1800L, 1500L, 12000, 9000), Persona.TripSummary.CREATOR)
    assertEquals(3.2f, trip.medianSpeedMetersPerSecond, 0f)
    assertEquals(1500L, trip.medianDurationSeconds)
    assertEquals(12000, trip.avgDistanceMeters)
    val status = roundTrip(Status(29513, "Configuration snapshot too large"), Status.CREATOR)
    assertEquals(29513, status.statusCode)
    assertEquals("Configuration snapshot too large", status.statusMessage)
    // The predefined error status has no message, and it must stay null after the round trip.
    assertNull(roundTrip(Status.INTERNAL_ERROR, Status.CREATOR).statusMessage)
    // Only roundTrip's own checks apply to the empty holder.
    roundTrip(DataHolder(), DataHolder.CREATOR)
  }

  @Test
  fun unknownFieldsAreSkipped() {
    // A newer writer's Status with fields this reader does not know, followed by a second object.
    val parcel = Parcel.obtain()
    // Returns the position after the header, which is later used to patch the object's size.
    val start = SafeParcelWriter.writeObjectHeader(parcel)
    // Ids 9, 10 and 11 are not read by Status, and they are mixed in between the known ids 1 and
    // 2.
    SafeParcelWriter.write(parcel, 9, "extra", false)
    SafeParcelWriter.write(parcel, 1, 13)
    SafeParcelWriter.write(parcel, 10, 99L)
    SafeParcelWriter.write(parcel, 11, Rect(1, 2, 3, 4), 0, false)
    SafeParcelWriter.write(parcel, 2, "error", false)
    SafeParcelWriter.finishObjectHeader(parcel, start)
    // A second object follows, so skipping must land exactly on the first object's end.
    Status.SUCCESS.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    val status = Status.CREATOR.createFromParcel(parcel)
    assertEquals(13, status.statusCode)
    assertEquals("error", status.statusMessage)
    // Reading 0 here shows the second object started at the right offset.
    assertEquals(0, Status.CREATOR.createFromParcel(parcel).statusCode)
    assertEquals(parcel.dataSize(), parcel.dataPosition())
    parcel.recycle()
  }

  @Test
  fun overreadIsRejected() {
    // The object header claims 4 bytes, but its string field runs past them.
    val parcel = Parcel.obtain()
    val start = SafeParcelWriter.writeObjectHeader(parcel)
    SafeParcelWriter.write(parcel, 2, "longer than the object", false)
    SafeParcelWriter.finishObjectHeader(parcel, start)
    // The size int sits in the 4 bytes before start. Overwriting it with 4 shrinks the object to 4
    // bytes, which the string cannot fit.
    parcel.setDataPosition(start - 4)
    parcel.writeInt(4)
    parcel.setDataPosition(0)
    val error = runCatching { Status.CREATOR.createFromParcel(parcel) }.exceptionOrNull()
    // The limit is start plus the claimed size. If start were 8, the message would read end=12.
    assertEquals("Overread allowed size end=${start + 4}", error?.message)
    parcel.recycle()
  }

  @Test
  fun interactionRequestCrossesTheBinder() {
    var received: OnRequestParams? = null
    val service = object : IInteractionService.Stub() {
      override fun onRequest(params: OnRequestParams) { received = params }
    }
    // A binder with no local interface, so asInterface hands back the Proxy, which transacts into the Stub.
    val remote = object : Binder() {
      // Passing the transaction straight to the stub lets a proxy call reach the stub's
      // onTransact.
      override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = service.transact(code, data, reply, flags)
    }
    val statusCallback = object : IStatusCallback.Stub() {}
    val completionCallback = object : ICompletionCallback.Stub() {
      override fun onComplete(dataHolder: DataHolder?) {}
    }
    // The request is marshalled by the proxy and unmarshalled by the stub into received.
    IInteractionService.Stub.asInterface(remote).onRequest(OnRequestParams(byteArrayOf(1, 2, 3), statusCallback, completionCallback))

    assertArrayEquals(byteArrayOf(1, 2, 3), received!!.request)
    // assertSame requires that each callback arrives as the very instance passed in, not a new
    // wrapper.
    assertSame(statusCallback, received!!.statusCallback)
    assertSame(completionCallback, received!!.completionCallback)
  }
}

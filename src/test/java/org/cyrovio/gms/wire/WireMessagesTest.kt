/*
 * Round-trips one message per proto package through Wire's generated adapters. assertRoundTrip
 * checks that decoding the encoded bytes gives an equal message, then appends a tag-999 string
 * field that the message must keep in unknownFields and write back unchanged after its known
 * fields. opaque is an encoded message with one string field; several types take it as their only
 * constructor argument, and it must survive too. The remaining tests check field tags above 2^28,
 * required fields, enum values this build does not know, oneof exclusivity and proto3's omission
 * of default values.
 */
package org.cyrovio.gms.wire

import com.google.android.gms.geller.BatchSyncResponse
import com.google.android.gms.geller.ErrorResult
import com.google.android.gms.geller.GellerAny
import com.google.android.gms.geller.GellerElement
import com.google.android.gms.geller.HasMoreInfo
import com.google.android.gms.geller.SyncResponseItem
import com.google.android.gms.geller.SyncResult
import com.google.android.gms.locationsharingreporter.service.LocationSharingInfo
import com.google.android.gms.locationsharingreporter.service.ReportingRequestStore
import com.google.android.gms.potokens.CipherKey
import com.google.android.gms.potokens.Key
import com.google.android.gms.potokens.KeyData
import com.google.android.gms.potokens.KeySet
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import google.internal.notifications.v1.GmsDeviceProfile
import google.internal.notifications.v1.NotificationChannel
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.cyrovio.gms.auth.ConsentUrlResponse
import org.cyrovio.gms.auth.Cookie
import org.cyrovio.gms.auth.capabilities.proto.AccountStateResponse
import org.cyrovio.gms.auth.capabilities.proto.Capabilities
import org.cyrovio.gms.auth.capabilities.proto.Capability
import org.cyrovio.gms.auth.capabilities.proto.CapabilityStatus
import org.cyrovio.gms.auth.capabilities.proto.VisibilityPackage
import org.cyrovio.gms.cast.proto.CastMessage
import org.cyrovio.gms.checkin.DeviceConfig
import org.cyrovio.gms.family.FamilyInvite
import org.cyrovio.gms.family.FamilyRole
import org.cyrovio.gms.family.InviteInfo
import org.cyrovio.gms.family.MemberProfile
import org.cyrovio.gms.fmd.BatteryStatus
import org.cyrovio.gms.fmd.Location
import org.cyrovio.gms.fmd.RemotePayloadRequest
import org.cyrovio.gms.games.GameSnapshot
import org.cyrovio.gms.games.GetSnapshotResponse
import org.cyrovio.gms.gcm.IconInfo
import org.cyrovio.gms.gcm.IntentActions
import org.cyrovio.gms.gcm.NotificationContent
import org.cyrovio.gms.gcm.NotificationData
import org.cyrovio.gms.gcm.NotificationIdentifier
import org.cyrovio.gms.googlehelp.CallerAppInfo
import org.cyrovio.gms.googlehelp.RequestBody
import org.cyrovio.gms.googlehelp.RequestContent
import org.cyrovio.gms.phenotype.AppWideProperties
import org.cyrovio.gms.phenotype.FetchReason
import org.cyrovio.gms.phenotype.PackageRequest
import org.cyrovio.gms.phenotype.PackageVersion
import org.cyrovio.gms.phenotype.SyncRequest
import org.cyrovio.gms.semanticlocationhistory.LocationHistorySegmentProto
import org.cyrovio.gms.semanticlocationhistory.PathProto
import org.cyrovio.gms.semanticlocationhistory.SegmentSource
import org.cyrovio.gms.semanticlocationhistory.SegmentTypeUnion
import org.cyrovio.gms.semanticlocationhistory.VisitProto
import org.cyrovio.gms.udc.ActivityControlItem
import org.cyrovio.gms.udc.ActivityControlsSettings
import org.cyrovio.gms.udc.GlobalSettings
import org.cyrovio.vending.UploadDeviceConfigRequest
import org.cyrovio.vending.billing.proto.AcquireRequest
import org.cyrovio.vending.billing.proto.DataValue
import org.cyrovio.vending.billing.proto.DerivedApkId
import org.cyrovio.vending.billing.proto.DocumentInfo
import org.cyrovio.vending.billing.proto.SkuParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import securemessage.EcP256PublicKey
import securemessage.GenericPublicKey
import securemessage.PublicKeyType
import selrato.BatchNotifyGroupDevicesRequest
import selrato.DeviceActivityStatus
import social.userlocation.frontend.BatteryInfo
import social.userlocation.frontend.DeviceLocationMessage
import social.userlocation.frontend.DeviceLocationRecord
import social.userlocation.frontend.GeoPoint
import social.userlocation.frontend.UnknownIntMessage
import social.userlocation.frontend.UploadLocationRequest

/** One round trip per proto group: decode(encode(x)) == x, and a field this build does not know survives. */
class WireMessagesTest {
  /**
   * Encodes one length-delimited string field. For field(1, "opaque") that is a key byte, (1 << 3)
   * | 2 = 10, a length byte of 6 and the six characters, 8 bytes in all.
   */
  private fun field(tag: Int, text: String): ByteString =
      Buffer().also { ProtoAdapter.STRING.encodeWithTag(ProtoWriter(it), tag, text) }.readByteString()

  /** Bytes of a message whose fields are not known to this build; its holder keeps them as they are. */
  private val opaque = field(1, "opaque")

  private fun <M : Message<M, *>> assertRoundTrip(message: M) {
    val bytes = message.encodeByteString()
    // Decoding plain encoded bytes must give a message equal to the original, with no unknown
    // fields.
    assertEquals(message, message.adapter.decode(bytes))
    // The key for tag 999 is (999 << 3) | 2 = 7994, which takes two varint bytes.
    val unknown = field(999, "new")
    val decoded = message.adapter.decode(Buffer().write(bytes).write(unknown).readByteString())
    // Equality with just these bytes also requires that the message's own fields all decoded as
    // known fields.
    assertEquals(unknown, decoded.unknownFields)
    // Re-encoding writes the known fields first and the kept unknown bytes last, which reproduces
    // the input exactly.
    assertEquals(Buffer().write(bytes).write(unknown).readByteString(), decoded.encodeByteString())
  }

  /**
   * Covers a nested message, repeated strings, repeated bytes and a string map in one request.
   */
  @Test fun billing() = assertRoundTrip(AcquireRequest(
    documentInfo = DocumentInfo(opaque),
    clientInfo = org.cyrovio.vending.billing.proto.ClientInfo(
      apiVersion = 3, package_ = "app", skuParamList = listOf(SkuParam(name = "n", svList = listOf("a", "b"))),
      oldSkuPurchaseToken = "t", derivedApkId = DerivedApkId(derivedId = 7), skuPackageSignatureSha256 = "sig"),
    actionContext = listOf("c1".encodeUtf8(), "c2".encodeUtf8()),
    authTokens = mapOf("a" to "1", "b" to "2"),
    nonce = "nonce",
  ))

  /**
   * Each of the tags checked below exceeds 2^28 = 268,435,456, so its key, tag × 8 + wire type, is
   * above 2^31 - 1 (290,848,973 × 8 = 2,326,791,784).
   */
  @Test fun billingEncryptionExtensionsAboveTwoToThe28() {
    val value = DataValue(
      componentId = 1,
      ephemeralECPublicKey = DataValue.EphemeralECPublicKey(ecdhPublicKey = "pub"),
      sessionKeyExtension = DataValue.SessionKeyExtension(reqSessionKey = "session"),
      encryptionActionExtension = DataValue.EncryptionActionExtension(encryptionValue = "enc"),
      animatedImageDataValueExtension = DataValue.AnimatedImageDataValueExtension(state = DataValue.AnimatedImageState.ANIMATED_IMAGE_STATE_RUNNING),
    )
    val decoded = DataValue.ADAPTER.decode(value.encode())
    assertEquals(value, decoded)
    // All four extension fields must decode into their own properties, with nothing left over as
    // unknown.
    assertEquals(ByteString.EMPTY, decoded.unknownFields)
    val reader = ProtoReader(Buffer().write(value.encode()))
    val tags = mutableListOf<Int>()
    // skip() consumes each field's value; without it the reader would not move on to the next tag.
    reader.forEachTag { tags += it; reader.skip() }
    // The list of tags read is the failure message, and the three extension tags must all be
    // present.
    assertTrue(tags.toString(), tags.containsAll(listOf(290848973, 290848974, 290848975)))
  }

  /**
   * Covers an enum field and a map whose values are messages.
   */
  @Test fun phenotype() = assertRoundTrip(SyncRequest(
    clientInfo = org.cyrovio.gms.phenotype.ClientInfo(numAccounts = 2, deviceState = "state"),
    packages = listOf(PackageRequest(version = PackageVersion(packageName = "p", version = 4), params = "x".encodeUtf8())),
    fetchReason = FetchReason.NEW_USER,
    appProperties = mapOf("app" to AppWideProperties(properties = "props".encodeUtf8())),
  ))

  /**
   * One item carries an error and the other a sync result, and both hold GellerAny values wrapping
   * opaque bytes.
   */
  @Test fun geller() {
    assertRoundTrip(BatchSyncResponse(items = listOf(
      SyncResponseItem(error = ErrorResult(errorCode = 5, errorMessage = "no", details = listOf(GellerAny("t", opaque)))),
      SyncResponseItem(syncResult = SyncResult(corpusName = "c", mutations = listOf(GellerElement(elementId = "e", payload = GellerAny("u", opaque)))),
        hasMore = HasMoreInfo(hasMore = true)),
    )))
    // errorCode and errorMessage are required: a result without them is refused.
    assertThrows(IllegalStateException::class.java) { ErrorResult.ADAPTER.decode(ByteString.EMPTY) }
  }

  /**
   * The empty GameSnapshot in the list must come back as its own element.
   */
  @Test fun games() = assertRoundTrip(GetSnapshotResponse(gameSnapshot = listOf(GameSnapshot(opaque), GameSnapshot()), dataSnapshot = "d"))

  @Test fun gcm() = assertRoundTrip(NotificationData(
    identifier = NotificationIdentifier(type = "t", uniqueId = "u", timestamp = 9),
    content = NotificationContent(icon = IconInfo(opaque), title = "title"),
    deviceInfo = org.cyrovio.gms.gcm.DeviceInfo(opaque),
    intentActions = IntentActions(),
  ))

  @Test fun family() {
    // Covers a known enum value, which must decode to HEAD_OF_HOUSEHOLD.
    assertRoundTrip(FamilyInvite(invitationId = "i", inviteInfo = InviteInfo(opaque), profile = MemberProfile(email = "e"), role = FamilyRole.HEAD_OF_HOUSEHOLD))
    // A role this build does not know is kept as an unknown field and written back.
    val unknownRole = Buffer().also { ProtoAdapter.INT32.encodeWithTag(ProtoWriter(it), 4, 99) }.readByteString()
    val invite = FamilyInvite.ADAPTER.decode(unknownRole)
    // Value 99 is no FamilyRole, so role decodes as null.
    assertEquals(null, invite.role)
    // The unknown enum value is written back byte for byte.
    assertEquals(unknownRole, invite.encodeByteString())
  }

  @Test fun fmd() = assertRoundTrip(RemotePayloadRequest(
    location = Location(latitude = 1.5, longitude = 2.5), response_codes = listOf(1, 2), battery_status = BatteryStatus(opaque),
  ))

  @Test fun locationSharing() {
    // A map with email-like string keys and message values.
    assertRoundTrip(ReportingRequestStore(batterySaverState = 1, accountLocationSharingMap = mapOf("a@example.org" to LocationSharingInfo(opaque))))
    // A repeated message nested three levels deep, down to a repeated message that holds one int.
    assertRoundTrip(UploadLocationRequest(requestCreationTime = 5, deviceLocationMessageList = listOf(DeviceLocationMessage(DeviceLocationRecord(
      geoPoint = GeoPoint(opaque), batteryInfo = BatteryInfo(batteryLevelPercent = 50), unKnownMessage5 = listOf(UnknownIntMessage(3)))))))
  }

  @Test fun semanticLocationHistory() {
    // Covers a packed-style repeated int list inside the path case of the oneof and an enum
    // source.
    assertRoundTrip(LocationHistorySegmentProto(
      start_time = org.cyrovio.gms.semanticlocationhistory.Timestamp(seconds = 10, nanos = 1),
      segment_data = SegmentTypeUnion(path = PathProto(lat_e7s = listOf(1, 2), lng_e7s = listOf(3, 4))),
      source = SegmentSource.SOURCE_USER_INPUT, segment_id = "s",
    ))
    // visit, activity, path, memory and summary are one oneof: only one may be set.
    assertThrows(IllegalArgumentException::class.java) { SegmentTypeUnion(visit = VisitProto(), path = PathProto()) }
  }

  /**
   * The proto3 messages here use snake_case field names; repeated strings and a nested message
   * around opaque must round-trip.
   */
  @Test fun cryptauth() = assertRoundTrip(BatchNotifyGroupDevicesRequest(
    context = selrato.RequestContext(group = "g", client_metadata = selrato.ClientMetadata(opaque), device_id = "d"),
    notify_device_ids = listOf("a", "b"), feature_type = "f",
  ))

  @Test fun proto3OmitsIdentityValues() {
    // In proto3, an empty string and a zero number are not written, so this message encodes to
    // zero bytes.
    assertEquals(0, DeviceActivityStatus(device_id = "", last_activity_time_sec = 0).encode().size)
    val status = DeviceActivityStatus(device_id = "d", last_activity_time_sec = 0, last_update_time = selrato.Timestamp())
    // device_id (1 + 1 + 1 bytes) and the empty timestamp message (1 + 1); the zero time is left out.
    assertEquals(5, status.encode().size)
    // The empty timestamp decodes back as present, so a set message field is kept even when it has
    // no content.
    assertEquals(status, DeviceActivityStatus.ADAPTER.decode(status.encode()))
  }

  /**
   * Covers an enum beside a nested message with two bytes fields.
   */
  @Test fun secureMessage() = assertRoundTrip(GenericPublicKey(
    type = PublicKeyType.EC_P256, ec_p256_public_key = EcP256PublicKey(x = "x".encodeUtf8(), y = "y".encodeUtf8()),
  ))

  @Test fun auth() {
    // Covers a list of capabilities, each with an enum status and a repeated message list.
    assertRoundTrip(AccountStateResponse(primaryEmail = "e", services = listOf("mail"), capabilities = Capabilities(entries = listOf(
      Capability(name = "c", status = CapabilityStatus.STATUS_ALLOWED, visibility = listOf(VisibilityPackage("pkg")))))))
    // A second auth message, whose cookie is built from the opaque bytes.
    assertRoundTrip(ConsentUrlResponse(resultCode = 1, consentUrl = "u", cookie = Cookie(opaque)))
  }

  /**
   * Two enums and a bytes payload in one message.
   */
  @Test fun cast() = assertRoundTrip(CastMessage(
    protocol_version = CastMessage.ProtocolVersion.CASTV2_1_0, source_id = "s", destination_id = "d", namespace = "ns",
    payload_type = CastMessage.PayloadType.BINARY, payload_binary = "bin".encodeUtf8(),
  ))

  /**
   * A caller info built from opaque beside an ordinary nested body.
   */
  @Test fun help() = assertRoundTrip(RequestContent(appInfo = CallerAppInfo(opaque), body = RequestBody(session = "s", gmsVersionCode = 1), host = "h"))

  /**
   * A list of items built from opaque next to a nested settings message.
   */
  @Test fun udc() = assertRoundTrip(ActivityControlsSettings(items = listOf(ActivityControlItem(opaque)), global = GlobalSettings(enabled = 1)))

  /**
   * Keys nest three levels deep, down to a cipher key built from the opaque bytes.
   */
  @Test fun poTokens() = assertRoundTrip(KeySet(keyId = 1, keyList = listOf(Key(data_ = KeyData(typeUrl = "t", value_ = CipherKey(opaque)), keyId = 1))))

  /**
   * A list of channels, each built from the opaque bytes.
   */
  @Test fun notificationsRegistration() = assertRoundTrip(GmsDeviceProfile(model = "m", sdkVersion = 35, channels = listOf(NotificationChannel(opaque))))

  /**
   * The device configuration is built from the opaque bytes.
   */
  @Test fun vendingMisc() = assertRoundTrip(UploadDeviceConfigRequest(deviceConfiguration = DeviceConfig(opaque), manufacturer = "m"))
}

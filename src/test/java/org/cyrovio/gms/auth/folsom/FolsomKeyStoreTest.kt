/*
 * Checks that a `FolsomKeyStore` with nested account and domain entries, keys and aliases
 * round-trips through its `ADAPTER`. It then appends a field the schema does not define and checks
 * that decode keeps it and encode writes it back byte for byte.
 */
package org.cyrovio.gms.auth.folsom

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolsomKeyStoreTest {
  @Test
  fun keyStoreSurvivesEncodeAndDecodeWithUnknownFields() {
    val domain = DomainData(domainMetadata = "meta".encodeUtf8(), lastFetchTimestamp = 42L, recoverabilityStatus = 2)
    val account = AccountData(syncCount = 3, needsSync = true, domains = listOf(AccountData.DomainsEntry(key = "users", value_ = domain)))
    val store = FolsomKeyStore(
      accounts = listOf(FolsomKeyStore.AccountsEntry(key = "a@example.org", value_ = account)),
      encryptionKeys = listOf("k1".encodeUtf8(), "k2".encodeUtf8()),
      encryptionKeyAliases = listOf("alias"),
      lastGlobalSyncTimestamp = 1_700_000_000_000L,
    )
    assertEquals(store, FolsomKeyStore.ADAPTER.decode(store.encode()))

    // A field this version does not know (tag 15, a string) is kept through decode and re-encode.
    val withUnknown = Buffer().write(store.encode()).writeByte(15 shl 3 or 2).writeByte(3).writeUtf8("new").readByteString()
    val decoded = FolsomKeyStore.ADAPTER.decode(withUnknown)
    assertEquals(store.accounts, decoded.accounts)
    // Exact byte equality holds because Wire writes unknown fields after the known ones, which is
    // where this one was appended.
    assertEquals(withUnknown, decoded.encodeByteString())
  }
}

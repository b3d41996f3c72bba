/*
 * Holds a protobuf message, read and written through the Wire library, with a list of account
 * entries, repeated key bytes with string aliases, and an optional sync timestamp, plus a nested
 * entry message for one account. Instances cannot change; edits go through newBuilder() or copy(),
 * and both end in the primary constructor. The companion ADAPTER objects handle all wire I/O:
 * decode gathers tags into locals and then calls the constructor, while encode and encodedSize
 * walk the fields by tag. Tags not listed are kept as unknown fields and written back out, so a
 * decode and encode round trip keeps them.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

// Source: folsomkeystore.proto
class FolsomKeyStore(
  accounts: List<AccountsEntry> = emptyList(),
  encryptionKeys: List<ByteString> = emptyList(),
  encryptionKeyAliases: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 3,
  )
  @JvmField
  val lastGlobalSyncTimestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FolsomKeyStore, FolsomKeyStore.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3: each entry is written as its own length-delimited record, and decode appends entries in
   * arrival order, so two entries with the same key stay separate. immutableCopyOf rejects null
   * elements.
   */
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.auth.folsom.FolsomKeyStore${'$'}AccountsEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  @JvmField
  val accounts: List<AccountsEntry> = immutableCopyOf("accounts", accounts)

  /**
   * Tag 5: one length-delimited record per key, kept in the order they were read.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  @JvmField
  val encryptionKeys: List<ByteString> = immutableCopyOf("encryptionKeys", encryptionKeys)

  /**
   * Tag 6: one record per alias; toString passes these through sanitize before printing.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  @JvmField
  val encryptionKeyAliases: List<String> = immutableCopyOf("encryptionKeyAliases", encryptionKeyAliases)

  /**
   * Hands the current lists to a fresh Builder by reference; the builder's setters replace a list
   * instead of changing it, and unknown fields are carried over so a rebuild keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.accounts = accounts
    builder.encryptionKeys = encryptionKeys
    builder.encryptionKeyAliases = encryptionKeyAliases
    builder.lastGlobalSyncTimestamp = lastGlobalSyncTimestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first, so two stores with the same known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FolsomKeyStore) return false
    if (unknownFields != other.unknownFields) return false
    if (accounts != other.accounts) return false
    if (encryptionKeys != other.encryptionKeys) return false
    if (encryptionKeyAliases != other.encryptionKeyAliases) return false
    if (lastGlobalSyncTimestamp != other.lastGlobalSyncTimestamp) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a store whose
   * hash really is 0 recomputes it on every call. A null timestamp adds 0 through Kotlin's
   * nullable hashCode, and the multiply by 37 at each step makes field order count.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accounts.hashCode()
      result = result * 37 + encryptionKeys.hashCode()
      result = result * 37 + encryptionKeyAliases.hashCode()
      result = result * 37 + lastGlobalSyncTimestamp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Skips empty lists and a null timestamp: an empty store prints "FolsomKeyStore{}", and one with
   * only timestamp 5 prints "FolsomKeyStore{lastGlobalSyncTimestamp=5}". Unknown fields are never
   * printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (accounts.isNotEmpty()) result += """accounts=$accounts"""
    if (encryptionKeys.isNotEmpty()) result += """encryptionKeys=$encryptionKeys"""
    if (encryptionKeyAliases.isNotEmpty()) result += """encryptionKeyAliases=${sanitize(encryptionKeyAliases)}"""
    if (lastGlobalSyncTimestamp != null) result += """lastGlobalSyncTimestamp=$lastGlobalSyncTimestamp"""
    return result.joinToString(prefix = "FolsomKeyStore{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so replacement lists get the same null-element check as
   * a new store.
   */
  fun copy(
    accounts: List<AccountsEntry> = this.accounts,
    encryptionKeys: List<ByteString> = this.encryptionKeys,
    encryptionKeyAliases: List<String> = this.encryptionKeyAliases,
    lastGlobalSyncTimestamp: Long? = this.lastGlobalSyncTimestamp,
    unknownFields: ByteString = this.unknownFields,
  ): FolsomKeyStore = FolsomKeyStore(accounts, encryptionKeys, encryptionKeyAliases,
      lastGlobalSyncTimestamp, unknownFields)

  /**
   * Mutable counterpart of the store. Fields can be assigned directly, which skips the setters'
   * checks, but build() still passes through the constructor, which rejects null elements.
   */
  class Builder : Message.Builder<FolsomKeyStore, Builder>() {
    @JvmField
    var accounts: List<AccountsEntry> = emptyList()

    @JvmField
    var encryptionKeys: List<ByteString> = emptyList()

    @JvmField
    var encryptionKeyAliases: List<String> = emptyList()

    @JvmField
    var lastGlobalSyncTimestamp: Long? = null

    // Checks for null elements when the list is set, so the failure shows up at the call site and
    // not later in build().
    fun accounts(accounts: List<AccountsEntry>): Builder {
      checkElementsNotNull(accounts)
      this.accounts = accounts
      return this
    }

    fun encryptionKeys(encryptionKeys: List<ByteString>): Builder {
      checkElementsNotNull(encryptionKeys)
      this.encryptionKeys = encryptionKeys
      return this
    }

    fun encryptionKeyAliases(encryptionKeyAliases: List<String>): Builder {
      checkElementsNotNull(encryptionKeyAliases)
      this.encryptionKeyAliases = encryptionKeyAliases
      return this
    }

    // Passing null clears the timestamp, and encode then leaves tag 7 out entirely.
    fun lastGlobalSyncTimestamp(lastGlobalSyncTimestamp: Long?): Builder {
      this.lastGlobalSyncTimestamp = lastGlobalSyncTimestamp
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields collected, for example the bytes copied
    // in by newBuilder().
    override fun build(): FolsomKeyStore = FolsomKeyStore(
      accounts = accounts,
      encryptionKeys = encryptionKeys,
      encryptionKeyAliases = encryptionKeyAliases,
      lastGlobalSyncTimestamp = lastGlobalSyncTimestamp,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One account record: an optional string key under tag 1 and optional AccountData under tag 2;
   * declaredName keeps the schema name "value" for the field value_.
   */
  class AccountsEntry(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
    )
    @JvmField
    val key: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "org.cyrovio.gms.auth.folsom.AccountData#ADAPTER",
      declaredName = "value",
      schemaIndex = 1,
    )
    @JvmField
    val value_: AccountData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AccountsEntry, AccountsEntry.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the key, the value and the unknown fields into a fresh Builder, so a rebuilt entry
     * keeps tags this class does not know.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      builder.value_ = value_
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AccountsEntry) return false
      if (unknownFields != other.unknownFields) return false
      if (key != other.key) return false
      if (value_ != other.value_) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode; a null key or value adds 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + key.hashCode()
        result = result * 37 + value_.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * The key goes through sanitize, while the value uses AccountData's own toString; null fields
     * are left out.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (value_ != null) result += """value_=$value_"""
      return result.joinToString(prefix = "AccountsEntry{", separator = ", ", postfix = "}")
    }

    fun copy(
      key: String? = this.key,
      value_: AccountData? = this.value_,
      unknownFields: ByteString = this.unknownFields,
    ): AccountsEntry = AccountsEntry(key, value_, unknownFields)

    class Builder : Message.Builder<AccountsEntry, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var value_: AccountData? = null

      fun key(key: String?): Builder {
        this.key = key
        return this
      }

      fun value_(value_: AccountData?): Builder {
        this.value_ = value_
        return this
      }

      override fun build(): AccountsEntry = AccountsEntry(
        key = key,
        value_ = value_,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Fields missing from the wire stay null instead of taking a default value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<AccountsEntry> = object : ProtoAdapter<AccountsEntry>(
        FieldEncoding.LENGTH_DELIMITED, 
        AccountsEntry::class, 
        "type.googleapis.com/org.cyrovio.gms.auth.folsom.FolsomKeyStore.AccountsEntry", 
        PROTO_2, 
        null, 
        "folsomkeystore.proto"
      ) {
        // Must equal the number of bytes encode writes; a null field adds 0. Key "ab" adds 4: one
        // tag byte, one length byte and two data bytes.
        override fun encodedSize(value: AccountsEntry): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += AccountData.ADAPTER.encodedSizeWithTag(2, value.value_)
          return size
        }

        // Writes tags in ascending order and puts unknown fields last.
        override fun encode(writer: ProtoWriter, value: AccountsEntry) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          AccountData.ADAPTER.encodeWithTag(writer, 2, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so the steps run in reverse to give
        // the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: AccountsEntry) {
          writer.writeBytes(value.unknownFields)
          AccountData.ADAPTER.encodeWithTag(writer, 2, value.value_)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        }

        // Each assignment overwrites the last one, so if tag 1 or 2 appears twice the later value
        // wins; a tag that never appears leaves null.
        override fun decode(reader: ProtoReader): AccountsEntry {
          var key: String? = null
          var value_: AccountData? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> value_ = AccountData.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AccountsEntry(
            key = key,
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // Drops unknown fields and redacts the nested value through AccountData's adapter; the key
        // is kept unchanged.
        override fun redact(value: AccountsEntry): AccountsEntry = value.copy(
          value_ = value.value_?.let(AccountData.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version of this class.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Runs body against a fresh Builder and builds the entry from it.
       */
      fun build(body: Builder.() -> Unit): AccountsEntry {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FolsomKeyStore> = object : ProtoAdapter<FolsomKeyStore>(
      FieldEncoding.LENGTH_DELIMITED, 
      FolsomKeyStore::class, 
      "type.googleapis.com/org.cyrovio.gms.auth.folsom.FolsomKeyStore", 
      PROTO_2, 
      null, 
      "folsomkeystore.proto"
    ) {
      // Sums the bytes for each tag plus the unknown fields. A timestamp of 5 on its own adds 2
      // bytes, one for tag 7's varint key and one for the value; empty lists add nothing.
      override fun encodedSize(value: FolsomKeyStore): Int {
        var size = value.unknownFields.size
        size += AccountsEntry.ADAPTER.asRepeated().encodedSizeWithTag(3, value.accounts)
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(5, value.encryptionKeys)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.encryptionKeyAliases)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.lastGlobalSyncTimestamp)
        return size
      }

      // Fields go out in tag order 3, 5, 6, 7, with unknown fields appended last.
      override fun encode(writer: ProtoWriter, value: FolsomKeyStore) {
        AccountsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accounts)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 5, value.encryptionKeys)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.encryptionKeyAliases)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.lastGlobalSyncTimestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The same layout as the forward encode, written from the back, so the steps run in reverse
      // with unknown fields first.
      override fun encode(writer: ReverseProtoWriter, value: FolsomKeyStore) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.lastGlobalSyncTimestamp)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.encryptionKeyAliases)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 5, value.encryptionKeys)
        AccountsEntry.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accounts)
      }

      // Every repeated tag appends to its list, so the order of elements on the wire is kept.
      override fun decode(reader: ProtoReader): FolsomKeyStore {
        val accounts = mutableListOf<AccountsEntry>()
        val encryptionKeys = mutableListOf<ByteString>()
        val encryptionKeyAliases = mutableListOf<String>()
        var lastGlobalSyncTimestamp: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> accounts.add(AccountsEntry.ADAPTER.decode(reader))
            5 -> encryptionKeys.add(ProtoAdapter.BYTES.decode(reader))
            6 -> encryptionKeyAliases.add(ProtoAdapter.STRING.decode(reader))
            // If tag 7 appears more than once, only the last value is kept.
            7 -> lastGlobalSyncTimestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's immutableCopyOf turns the mutable decode lists into lists that cannot
        // change.
        return FolsomKeyStore(
          accounts = accounts,
          encryptionKeys = encryptionKeys,
          encryptionKeyAliases = encryptionKeyAliases,
          lastGlobalSyncTimestamp = lastGlobalSyncTimestamp,
          unknownFields = unknownFields
        )
      }

      // Only the accounts are redacted, one element at a time; the key bytes, the aliases and the
      // timestamp pass through unchanged, and unknown fields are dropped.
      override fun redact(value: FolsomKeyStore): FolsomKeyStore = value.copy(
        accounts = value.accounts.redactElements(AccountsEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder and returns the built store.
     */
    fun build(body: Builder.() -> Unit): FolsomKeyStore {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

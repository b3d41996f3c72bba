/*
 * Holds a snapshot of reporting state as an immutable proto2 message: battery saver and location
 * setting codes, several timestamps, a network connectivity enum and a map keyed by account
 * string. Values are built through the constructor, the Builder or the companion build block, and
 * each path ends in the same constructor, which takes its own copy of the map. ADAPTER turns
 * instances into protobuf bytes and back, keeping unrecognized tags in unknownFields so they
 * survive a decode and re-encode round trip. The only mutable state is the hash cache inherited
 * from Message, which is filled on the first hashCode call.
 */
package com.google.android.gms.locationsharingreporter.service

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A null scalar or enum field means the tag is absent, and the adapter writes nothing for it. The
 * map parameter is only a constructor argument; the stored property is declared in the body so it
 * can be wrapped first.
 */
class ReportingRequestStore(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  @JvmField
  val batterySaverState: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  @JvmField
  val locationSettingState: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 2,
  )
  @JvmField
  val lastReceivedLocationTs: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 3,
  )
  @JvmField
  val recordedSessionStartTime: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.google.android.gms.locationsharingreporter.service.NetworkConnectivityState#ADAPTER",
    schemaIndex = 4,
  )
  @JvmField
  val networkConnectivityState: NetworkConnectivityState? = null,
  accountLocationSharingMap: Map<String, LocationSharingInfo> = emptyMap(),
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 6,
  )
  @JvmField
  val createTimestamp: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 7,
  )
  @JvmField
  val startReportingTimestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportingRequestStore, ReportingRequestStore.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 12 carries schemaIndex 5, so the map keeps its schema position between
   * networkConnectivityState (index 4) and createTimestamp (index 6), even though it is declared
   * in the body.
   */
  @field:WireField(
    tag = 12,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.google.android.gms.locationsharingreporter.service.LocationSharingInfo#ADAPTER",
    schemaIndex = 5,
  )
  /**
   * Stored as an immutable copy of the argument, so later changes to the caller's map cannot
   * change this message or its cached hash.
   */
  @JvmField
  val accountLocationSharingMap: Map<String, LocationSharingInfo> =
      immutableCopyOf("accountLocationSharingMap", accountLocationSharingMap)

  /**
   * Copies every field, including unknownFields, so calling build() on an unchanged builder gives
   * a message equal to this one. The map reference can be shared because the stored map is an
   * immutable copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.batterySaverState = batterySaverState
    builder.locationSettingState = locationSettingState
    builder.lastReceivedLocationTs = lastReceivedLocationTs
    builder.recordedSessionStartTime = recordedSessionStartTime
    builder.networkConnectivityState = networkConnectivityState
    builder.accountLocationSharingMap = accountLocationSharingMap
    builder.createTimestamp = createTimestamp
    builder.startReportingTimestamp = startReportingTimestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields are compared first, so two messages with identical known fields are still
   * unequal if only one kept unrecognized tags from decoding.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportingRequestStore) return false
    if (unknownFields != other.unknownFields) return false
    if (batterySaverState != other.batterySaverState) return false
    if (locationSettingState != other.locationSettingState) return false
    if (lastReceivedLocationTs != other.lastReceivedLocationTs) return false
    if (recordedSessionStartTime != other.recordedSessionStartTime) return false
    if (networkConnectivityState != other.networkConnectivityState) return false
    if (accountLocationSharingMap != other.accountLocationSharingMap) return false
    if (createTimestamp != other.createTimestamp) return false
    if (startReportingTimestamp != other.startReportingTimestamp) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that really works out to 0 is therefore recomputed on each call but stays correct. Int fields
   * are added as their raw value: batterySaverState = 3 adds 3 at its step before the later
   * multiplications by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batterySaverState ?: 0)
      result = result * 37 + (locationSettingState ?: 0)
      result = result * 37 + (lastReceivedLocationTs?.hashCode() ?: 0)
      result = result * 37 + (recordedSessionStartTime?.hashCode() ?: 0)
      result = result * 37 + (networkConnectivityState?.hashCode() ?: 0)
      result = result * 37 + accountLocationSharingMap.hashCode()
      result = result * 37 + (createTimestamp?.hashCode() ?: 0)
      result = result * 37 + (startReportingTimestamp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields, an empty map and unknownFields are all left out. A message with only
   * batterySaverState = 1 prints "ReportingRequestStore{batterySaverState=1}", and an empty one
   * prints "ReportingRequestStore{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batterySaverState != null) result += """batterySaverState=$batterySaverState"""
    if (locationSettingState != null) result += """locationSettingState=$locationSettingState"""
    if (lastReceivedLocationTs != null) result +=
        """lastReceivedLocationTs=$lastReceivedLocationTs"""
    if (recordedSessionStartTime != null) result +=
        """recordedSessionStartTime=$recordedSessionStartTime"""
    if (networkConnectivityState != null) result +=
        """networkConnectivityState=$networkConnectivityState"""
    if (accountLocationSharingMap.isNotEmpty()) result +=
        """accountLocationSharingMap=$accountLocationSharingMap"""
    if (createTimestamp != null) result += """createTimestamp=$createTimestamp"""
    if (startReportingTimestamp != null) result +=
        """startReportingTimestamp=$startReportingTimestamp"""
    return result.joinToString(prefix = "ReportingRequestStore{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument not passed keeps the current value. The result goes through the primary
   * constructor, so a map passed here is copied again and later changes to it are not seen.
   */
  fun copy(
    batterySaverState: Int? = this.batterySaverState,
    locationSettingState: Int? = this.locationSettingState,
    lastReceivedLocationTs: Long? = this.lastReceivedLocationTs,
    recordedSessionStartTime: Long? = this.recordedSessionStartTime,
    networkConnectivityState: NetworkConnectivityState? = this.networkConnectivityState,
    accountLocationSharingMap: Map<String, LocationSharingInfo> = this.accountLocationSharingMap,
    createTimestamp: Long? = this.createTimestamp,
    startReportingTimestamp: Long? = this.startReportingTimestamp,
    unknownFields: ByteString = this.unknownFields,
  ): ReportingRequestStore = ReportingRequestStore(batterySaverState, locationSettingState,
      lastReceivedLocationTs, recordedSessionStartTime, networkConnectivityState,
      accountLocationSharingMap, createTimestamp, startReportingTimestamp, unknownFields)

  /**
   * A mutable counterpart whose public fields can be assigned directly from Java or through the
   * chaining setters; nothing is checked until build().
   */
  class Builder : Message.Builder<ReportingRequestStore, Builder>() {
    @JvmField
    var batterySaverState: Int? = null

    @JvmField
    var locationSettingState: Int? = null

    @JvmField
    var lastReceivedLocationTs: Long? = null

    @JvmField
    var recordedSessionStartTime: Long? = null

    @JvmField
    var networkConnectivityState: NetworkConnectivityState? = null

    // Starts empty, which matches the message default, so a builder that never sets it produces no
    // tag 12 on the wire.
    @JvmField
    var accountLocationSharingMap: Map<String, LocationSharingInfo> = emptyMap()

    @JvmField
    var createTimestamp: Long? = null

    @JvmField
    var startReportingTimestamp: Long? = null

    fun batterySaverState(batterySaverState: Int?): Builder = apply {
      this.batterySaverState = batterySaverState
    }

    fun locationSettingState(locationSettingState: Int?): Builder = apply {
      this.locationSettingState = locationSettingState
    }

    fun lastReceivedLocationTs(lastReceivedLocationTs: Long?): Builder = apply {
      this.lastReceivedLocationTs = lastReceivedLocationTs
    }

    fun recordedSessionStartTime(recordedSessionStartTime: Long?): Builder = apply {
      this.recordedSessionStartTime = recordedSessionStartTime
    }

    fun networkConnectivityState(networkConnectivityState: NetworkConnectivityState?): Builder =
        apply {
      this.networkConnectivityState = networkConnectivityState
    }

    // Replaces the whole map rather than merging entries into the current one.
    fun accountLocationSharingMap(accountLocationSharingMap: Map<String, LocationSharingInfo>):
        Builder = apply {
      this.accountLocationSharingMap = accountLocationSharingMap
    }

    fun createTimestamp(createTimestamp: Long?): Builder = apply {
      this.createTimestamp = createTimestamp
    }

    fun startReportingTimestamp(startReportingTimestamp: Long?): Builder = apply {
      this.startReportingTimestamp = startReportingTimestamp
    }

    // buildUnknownFields() gathers whatever addUnknownFields received, for example the bytes
    // carried over by newBuilder().
    override fun build(): ReportingRequestStore = ReportingRequestStore(batterySaverState,
        locationSettingState, lastReceivedLocationTs, recordedSessionStartTime,
        networkConnectivityState, accountLocationSharingMap, createTimestamp,
        startReportingTimestamp, buildUnknownFields())
  }

  companion object {
    /**
     * The adapter for the whole message. It is length-delimited when nested, and the type URL and
     * proto file path identify the schema for proto2 handling.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ReportingRequestStore> = object :
        ProtoAdapter<ReportingRequestStore>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportingRequestStore::class, 
      "type.googleapis.com/com.google.android.gms.locationsharingreporter.service.ReportingRequestStore", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/reporting.proto"
    ) {
      // Lazy, so the map adapter and LocationSharingInfo.ADAPTER are only touched on first use
      // rather than while this companion initializes.
      private val accountLocationSharingMapAdapter:
          ProtoAdapter<Map<String, LocationSharingInfo>> by lazy {
        ProtoAdapter.newMapAdapter(keyAdapter = ProtoAdapter.STRING, valueAdapter =
            LocationSharingInfo.ADAPTER)
      }

      // The sum must equal the byte count written by either encode. Null fields and an empty map
      // add 0, so an empty message with no unknown fields has size 0.
      override fun encodedSize(value: ReportingRequestStore): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.batterySaverState)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.locationSettingState)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.lastReceivedLocationTs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.recordedSessionStartTime)
        size += NetworkConnectivityState.ADAPTER.encodedSizeWithTag(11,
            value.networkConnectivityState)
        size += accountLocationSharingMapAdapter.encodedSizeWithTag(12,
            value.accountLocationSharingMap)
        size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.createTimestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.startReportingTimestamp)
        return size
      }

      // Known tags are written in ascending order (2, 3, 4, 7, 11, 12, 14, 15), and the preserved
      // unknown bytes are written last.
      override fun encode(writer: ProtoWriter, value: ReportingRequestStore) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batterySaverState)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.locationSettingState)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastReceivedLocationTs)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.recordedSessionStartTime)
        NetworkConnectivityState.ADAPTER.encodeWithTag(writer, 11, value.networkConnectivityState)
        accountLocationSharingMapAdapter.encodeWithTag(writer, 12, value.accountLocationSharingMap)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.createTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.startReportingTimestamp)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so each step here mirrors the forward
      // encode in exact reverse. That yields identical bytes: unknownFields, written first here,
      // end up last.
      override fun encode(writer: ReverseProtoWriter, value: ReportingRequestStore) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.startReportingTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.createTimestamp)
        accountLocationSharingMapAdapter.encodeWithTag(writer, 12, value.accountLocationSharingMap)
        NetworkConnectivityState.ADAPTER.encodeWithTag(writer, 11, value.networkConnectivityState)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.recordedSessionStartTime)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastReceivedLocationTs)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.locationSettingState)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batterySaverState)
      }

      // For a scalar tag that appears more than once, the last value read wins. Map entries from
      // every tag 12 occurrence accumulate, and a key seen again replaces its earlier value.
      override fun decode(reader: ProtoReader): ReportingRequestStore {
        var batterySaverState: Int? = null
        var locationSettingState: Int? = null
        var lastReceivedLocationTs: Long? = null
        var recordedSessionStartTime: Long? = null
        var networkConnectivityState: NetworkConnectivityState? = null
        val accountLocationSharingMap = mutableMapOf<String, LocationSharingInfo>()
        var createTimestamp: Long? = null
        var startReportingTimestamp: Long? = null
        // forEachTag runs the block once per tag and returns the bytes of every tag passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> batterySaverState = ProtoAdapter.INT32.decode(reader)
            3 -> locationSettingState = ProtoAdapter.INT32.decode(reader)
            4 -> lastReceivedLocationTs = ProtoAdapter.INT64.decode(reader)
            7 -> recordedSessionStartTime = ProtoAdapter.INT64.decode(reader)
            // An enum number this code does not know raises EnumConstantNotFoundException. The
            // number is kept as a varint unknown field under tag 11 so it is written back on
            // re-encode, while networkConnectivityState keeps its earlier value, or null.
            11 -> try {
              networkConnectivityState = NetworkConnectivityState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> accountLocationSharingMap.putAll(accountLocationSharingMapAdapter.decode(reader))
            14 -> createTimestamp = ProtoAdapter.INT64.decode(reader)
            15 -> startReportingTimestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable map built above goes through the constructor, which stores an immutable copy
        // of it.
        return ReportingRequestStore(
          batterySaverState = batterySaverState,
          locationSettingState = locationSettingState,
          lastReceivedLocationTs = lastReceivedLocationTs,
          recordedSessionStartTime = recordedSessionStartTime,
          networkConnectivityState = networkConnectivityState,
          accountLocationSharingMap = accountLocationSharingMap,
          createTimestamp = createTimestamp,
          startReportingTimestamp = startReportingTimestamp,
          unknownFields = unknownFields
        )
      }

      // Each map value is redacted with LocationSharingInfo's adapter, and all unknown fields are
      // dropped. The scalar and enum fields are copied through unchanged.
      override fun redact(value: ReportingRequestStore): ReportingRequestStore = value.copy(
        accountLocationSharingMap =
            value.accountLocationSharingMap.redactElements(LocationSharingInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0, so the serialized form of Message instances depends only on this constant.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers write ReportingRequestStore.build { batterySaverState = 1 }. The block
     * runs on a fresh Builder, and the message is built when the block returns.
     */
    inline fun build(body: Builder.() -> Unit): ReportingRequestStore =
        Builder().apply(body).build()
  }
}

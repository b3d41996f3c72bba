/*
 * A Wire protobuf message for the sync answer, made by decode from the wire or through Builder and
 * copy, and read through its @JvmField properties. The two repeated fields are held as immutable
 * copies, the three optional fields are null when absent, and any tag outside 1 to 5 is kept in
 * unknownFields, so encoding it again keeps that tag. encodedSize, both encode methods, decode and
 * the WireField annotations must agree on every tag and adapter, so changing a tag means changing
 * it in all of them.
 */
package org.cyrovio.gms.phenotype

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
 * The server's answer to a SyncRequest: one ConfigPackage per answered package and account, the
 * next request tag, the server time, the positions of the accounts whose token failed, and the
 * pseudonymous device id. The tags are not known from the tree; 1 to 5 are chosen in field order.
 */
class SyncResponse(
  configPackages: List<ConfigPackage> = listOf(),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
  @JvmField
  val bytesTag: ByteString? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2)
  @JvmField
  val serverTimestamp: Long? = null,
  failedAccounts: List<Int> = listOf(),
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
  @JvmField
  val deviceState: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncResponse, SyncResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the list passed in, such as the
   * mutable list decode fills, do not reach the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.phenotype.ConfigPackage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  @JvmField
  val configPackages: List<ConfigPackage> = immutableCopyOf("configPackages", configPackages)

  /**
   * Written by asRepeated as one tag 4 field per entry, and decode adds one entry for each tag 4
   * it reads.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  @JvmField
  val failedAccounts: List<Int> = immutableCopyOf("failedAccounts", failedAccounts)

  /**
   * The builder gets the same list instances; build passes them back through the constructor,
   * which copies them again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configPackages = configPackages
    builder.bytesTag = bytesTag
    builder.serverTimestamp = serverTimestamp
    builder.failedAccounts = failedAccounts
    builder.deviceState = deviceState
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part, so two responses with equal known fields but different unread tags
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SyncResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (configPackages != other.configPackages) return false
    if (bytesTag != other.bytesTag) return false
    if (serverTimestamp != other.serverTimestamp) return false
    if (failedAccounts != other.failedAccounts) return false
    if (deviceState != other.deviceState) return false
    return true
  }

  /**
   * The result is cached in Message's hashCode field, where 0 means not yet computed, so a
   * response whose hash really is 0 is computed again on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + configPackages.hashCode()
      result = result * 37 + (bytesTag?.hashCode() ?: 0)
      result = result * 37 + (serverTimestamp?.hashCode() ?: 0)
      result = result * 37 + failedAccounts.hashCode()
      result = result * 37 + (deviceState?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear: an empty response prints SyncResponse{}, and one with only
   * serverTimestamp 5 prints SyncResponse{serverTimestamp=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (configPackages.isNotEmpty()) result += """configPackages=$configPackages"""
    if (bytesTag != null) result += """bytesTag=$bytesTag"""
    if (serverTimestamp != null) result += """serverTimestamp=$serverTimestamp"""
    if (failedAccounts.isNotEmpty()) result += """failedAccounts=$failedAccounts"""
    if (deviceState != null) result += """deviceState=$deviceState"""
    return result.joinToString(prefix = "SyncResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    configPackages: List<ConfigPackage> = this.configPackages,
    bytesTag: ByteString? = this.bytesTag,
    serverTimestamp: Long? = this.serverTimestamp,
    failedAccounts: List<Int> = this.failedAccounts,
    deviceState: String? = this.deviceState,
    unknownFields: ByteString = this.unknownFields
  ): SyncResponse = SyncResponse(configPackages, bytesTag, serverTimestamp, failedAccounts, deviceState, unknownFields)

  /**
   * Plain mutable fields with no checks; build hands them to the constructor, where the lists are
   * copied.
   */
  class Builder : Message.Builder<SyncResponse, Builder>() {
    @JvmField
    var configPackages: List<ConfigPackage> = listOf()

    @JvmField
    var bytesTag: ByteString? = null

    @JvmField
    var serverTimestamp: Long? = null

    @JvmField
    var failedAccounts: List<Int> = listOf()

    @JvmField
    var deviceState: String? = null

    override fun build(): SyncResponse = SyncResponse(configPackages, bytesTag, serverTimestamp, failedAccounts, deviceState, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SyncResponse> = object : ProtoAdapter<SyncResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SyncResponse::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.SyncResponse",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // Absent optional fields add nothing, because encodedSizeWithTag counts 0 for null, and each
      // element of a repeated field counts its own tag.
      override fun encodedSize(`value`: SyncResponse): Int {
        var size = value.unknownFields.size
        size += ConfigPackage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configPackages)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.bytesTag)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.serverTimestamp)
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.failedAccounts)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deviceState)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SyncResponse) {
        ConfigPackage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configPackages)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bytesTag)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimestamp)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.failedAccounts)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceState)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields go in from last to first
      // here to come out in the same order as the forward encode, with unknownFields after tag 5.
      override fun encode(writer: ReverseProtoWriter, `value`: SyncResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceState)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.failedAccounts)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimestamp)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bytesTag)
        ConfigPackage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configPackages)
      }

      // Repeated values collect in the order they appear, an optional tag seen twice keeps its
      // last value, and forEachTag returns the bytes of every unknown tag for unknownFields.
      override fun decode(reader: ProtoReader): SyncResponse {
        val configPackages = mutableListOf<ConfigPackage>()
        var bytesTag: ByteString? = null
        var serverTimestamp: Long? = null
        val failedAccounts = mutableListOf<Int>()
        var deviceState: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> configPackages.add(ConfigPackage.ADAPTER.decode(reader))
            2 -> bytesTag = ProtoAdapter.BYTES.decode(reader)
            3 -> serverTimestamp = ProtoAdapter.INT64.decode(reader)
            4 -> failedAccounts.add(ProtoAdapter.INT32.decode(reader))
            5 -> deviceState = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SyncResponse(configPackages, bytesTag, serverTimestamp, failedAccounts, deviceState, unknownFields)
      }

      // Each ConfigPackage is redacted through its own adapter and the unknown fields are dropped;
      // the other fields are kept as they are.
      override fun redact(`value`: SyncResponse): SyncResponse = value.copy(
        configPackages = value.configPackages.redactElements(ConfigPackage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

/*
 * Holds one package answer as a Wire protobuf message with five optional fields, two repeated ones
 * and any unknown bytes. decode reads tags in stream order: a later singular field overwrites an
 * earlier one, and repeated entries are appended. The two encode methods write the same fields,
 * the ReverseProtoWriter one in the opposite order, and encodedSize must total exactly those bytes
 * so that the length prefix written by a parent message matches. newBuilder, copy and
 * Builder.build all go through the constructor, which freezes both lists.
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
 * The server's answer for one requested package version and account: its flag partitions, the
 * experiment, server and tokens-tag tokens, cross-logged tokens and the serving version. The tags
 * are not known from the tree; 1 to 7 are chosen in field order.
 */
class ConfigPackage(
  @field:WireField(tag = 1, adapter = "org.cyrovio.gms.phenotype.PackageVersion#ADAPTER", schemaIndex = 0)
  @JvmField
  val version: PackageVersion? = null,
  flagPartitions: List<FlagPartition> = listOf(),
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 2)
  @JvmField
  val experimentToken: ByteString? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
  @JvmField
  val serverToken: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 4)
  @JvmField
  val tokensTag: ByteString? = null,
  crossLoggedTokens: List<CrossLoggedToken> = listOf(),
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 6)
  @JvmField
  val servingVersion: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfigPackage, ConfigPackage.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf copies the caller's list, so later changes to a mutable list passed in do not
   * reach this message.
   */
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.phenotype.FlagPartition#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  @JvmField
  val flagPartitions: List<FlagPartition> = immutableCopyOf("flagPartitions", flagPartitions)

  /**
   * Copied the same way as flagPartitions; entries keep the order in which they were read or
   * given.
   */
  @field:WireField(
    tag = 6,
    adapter = "org.cyrovio.gms.phenotype.CrossLoggedToken#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5
  )
  @JvmField
  val crossLoggedTokens: List<CrossLoggedToken> = immutableCopyOf("crossLoggedTokens", crossLoggedTokens)

  /**
   * The builder gets the frozen lists themselves; to change entries, assign a new list before
   * build().
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.flagPartitions = flagPartitions
    builder.experimentToken = experimentToken
    builder.serverToken = serverToken
    builder.tokensTag = tokensTag
    builder.crossLoggedTokens = crossLoggedTokens
    builder.servingVersion = servingVersion
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count too, so two packages with equal fields but different unread data are not
   * equal; the lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfigPackage) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (flagPartitions != other.flagPartitions) return false
    if (experimentToken != other.experimentToken) return false
    if (serverToken != other.serverToken) return false
    if (tokensTag != other.tokensTag) return false
    if (crossLoggedTokens != other.crossLoggedTokens) return false
    if (servingVersion != other.servingVersion) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * field is folded in order as result * 37 + fieldHash, with null counted as 0; a hash that
   * really comes out 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + flagPartitions.hashCode()
      result = result * 37 + (experimentToken?.hashCode() ?: 0)
      result = result * 37 + (serverToken?.hashCode() ?: 0)
      result = result * 37 + (tokensTag?.hashCode() ?: 0)
      result = result * 37 + crossLoggedTokens.hashCode()
      result = result * 37 + (servingVersion?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and empty lists are left out; a package with only servingVersion = 5 prints
   * ConfigPackage{servingVersion=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=$version"""
    if (flagPartitions.isNotEmpty()) result += """flagPartitions=$flagPartitions"""
    if (experimentToken != null) result += """experimentToken=$experimentToken"""
    if (serverToken != null) result += """serverToken=$serverToken"""
    if (tokensTag != null) result += """tokensTag=$tokensTag"""
    if (crossLoggedTokens.isNotEmpty()) result += """crossLoggedTokens=$crossLoggedTokens"""
    if (servingVersion != null) result += """servingVersion=$servingVersion"""
    return result.joinToString(prefix = "ConfigPackage{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(servingVersion = 8) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(
    version: PackageVersion? = this.version,
    flagPartitions: List<FlagPartition> = this.flagPartitions,
    experimentToken: ByteString? = this.experimentToken,
    serverToken: String? = this.serverToken,
    tokensTag: ByteString? = this.tokensTag,
    crossLoggedTokens: List<CrossLoggedToken> = this.crossLoggedTokens,
    servingVersion: Long? = this.servingVersion,
    unknownFields: ByteString = this.unknownFields
  ): ConfigPackage = ConfigPackage(version, flagPartitions, experimentToken, serverToken, tokensTag, crossLoggedTokens, servingVersion, unknownFields)

  /**
   * Fields are plain and mutable until build(), which passes them through the constructor, so the
   * lists are copied there.
   */
  class Builder : Message.Builder<ConfigPackage, Builder>() {
    @JvmField
    var version: PackageVersion? = null

    @JvmField
    var flagPartitions: List<FlagPartition> = listOf()

    @JvmField
    var experimentToken: ByteString? = null

    @JvmField
    var serverToken: String? = null

    @JvmField
    var tokensTag: ByteString? = null

    @JvmField
    var crossLoggedTokens: List<CrossLoggedToken> = listOf()

    @JvmField
    var servingVersion: Long? = null

    override fun build(): ConfigPackage = ConfigPackage(version, flagPartitions, experimentToken, serverToken, tokensTag, crossLoggedTokens, servingVersion, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ConfigPackage> = object : ProtoAdapter<ConfigPackage>(
      FieldEncoding.LENGTH_DELIMITED,
      ConfigPackage::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.ConfigPackage",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // Null singular fields and empty lists add 0 bytes. Any field added to encode must be added
      // here too, or the length prefix will be wrong.
      override fun encodedSize(`value`: ConfigPackage): Int {
        var size = value.unknownFields.size
        size += PackageVersion.ADAPTER.encodedSizeWithTag(1, value.version)
        size += FlagPartition.ADAPTER.asRepeated().encodedSizeWithTag(2, value.flagPartitions)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.experimentToken)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.serverToken)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.tokensTag)
        size += CrossLoggedToken.ADAPTER.asRepeated().encodedSizeWithTag(6, value.crossLoggedTokens)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.servingVersion)
        return size
      }

      // Writes in tag order 1 to 7, then the unknown bytes unchanged after the known fields.
      override fun encode(writer: ProtoWriter, `value`: ConfigPackage) {
        PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.version)
        FlagPartition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.flagPartitions)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.experimentToken)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serverToken)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.tokensTag)
        CrossLoggedToken.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.crossLoggedTokens)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.servingVersion)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the back, so calling the fields from the last to
      // the first gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfigPackage) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.servingVersion)
        CrossLoggedToken.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.crossLoggedTokens)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.tokensTag)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serverToken)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.experimentToken)
        FlagPartition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.flagPartitions)
        PackageVersion.ADAPTER.encodeWithTag(writer, 1, value.version)
      }

      // Lists start empty and singular fields start null, so absent tags leave the defaults the
      // constructor would use.
      override fun decode(reader: ProtoReader): ConfigPackage {
        var version: PackageVersion? = null
        val flagPartitions = mutableListOf<FlagPartition>()
        var experimentToken: ByteString? = null
        var serverToken: String? = null
        var tokensTag: ByteString? = null
        val crossLoggedTokens = mutableListOf<CrossLoggedToken>()
        var servingVersion: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier version rather than merging with it; the same
            // holds for tags 3, 4, 5 and 7.
            1 -> version = PackageVersion.ADAPTER.decode(reader)
            // Each tag 2 occurrence adds one partition, in stream order.
            2 -> flagPartitions.add(FlagPartition.ADAPTER.decode(reader))
            3 -> experimentToken = ProtoAdapter.BYTES.decode(reader)
            4 -> serverToken = ProtoAdapter.STRING.decode(reader)
            5 -> tokensTag = ProtoAdapter.BYTES.decode(reader)
            6 -> crossLoggedTokens.add(CrossLoggedToken.ADAPTER.decode(reader))
            7 -> servingVersion = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags other than 1 to 7 arrive here as unknownFields and are written back by encode.
        return ConfigPackage(version, flagPartitions, experimentToken, serverToken, tokensTag, crossLoggedTokens, servingVersion, unknownFields)
      }

      // Nested messages are redacted through their own adapters, the tokens and servingVersion are
      // kept as they are, and only the unknown bytes are cleared.
      override fun redact(`value`: ConfigPackage): ConfigPackage = value.copy(
        version = value.version?.let(PackageVersion.ADAPTER::redact),
        flagPartitions = value.flagPartitions.redactElements(FlagPartition.ADAPTER),
        crossLoggedTokens = value.crossLoggedTokens.redactElements(CrossLoggedToken.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

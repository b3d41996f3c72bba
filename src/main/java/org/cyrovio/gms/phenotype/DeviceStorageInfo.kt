/*
 * Holds one proto2 message of the phenotype schema as an immutable Wire value, with a nested
 * Builder and a companion ProtoAdapter that converts it to and from protobuf bytes. Decoding reads
 * tags in any order into locals and hands them to the constructor, which stores the three repeated
 * fields through immutableCopyOf, and encoding reads the same properties back out. Tags the
 * adapter does not list, including the gaps at 6 and 9, are kept as unknownFields and written
 * again after the known fields, so a decode followed by an encode keeps them. Builder, copy,
 * newBuilder and decode all end in the same constructor, so every instance goes through the same
 * list handling.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Scalar and nested fields are nullable because proto2 keeps presence: null means the tag is
 * absent on the wire, while a false Boolean or an empty string is still written. Repeated fields
 * arrive as plain constructor parameters and become properties in the class body below.
 */
public class DeviceStorageInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 0,
  )
  public val secret: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
  )
  public val enabled: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val directory: String? = null,
  includeStaticConfigPackages: List<String> = emptyList(),
  excludeStaticConfigPackages: List<String> = emptyList(),
  storageTypes: List<Int> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "org.cyrovio.gms.phenotype.StoragePath#ADAPTER",
    schemaIndex = 6,
  )
  public val path: StoragePath? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7,
  )
  public val enableCommitV2Api: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 8,
  )
  public val allowEmptySnapshotToken: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "org.cyrovio.gms.phenotype.SharedStorageClientFlags#ADAPTER",
    schemaIndex = 9,
  )
  public val clientFlags: SharedStorageClientFlags? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceStorageInfo, DeviceStorageInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Kept as a body property so the constructor argument passes through immutableCopyOf, whose
   * first argument names the field for its error message; the decoder passes its own mutable list
   * here.
   */
  public val includeStaticConfigPackages: List<String> =
      immutableCopyOf("includeStaticConfigPackages", includeStaticConfigPackages)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val excludeStaticConfigPackages: List<String> =
      immutableCopyOf("excludeStaticConfigPackages", excludeStaticConfigPackages)

  /**
   * Tag 7 is written packed, as one length-delimited run of varints, while tags 4 and 5 repeat the
   * tag once per element.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
    schemaIndex = 5,
  )
  public val storageTypes: List<Int> = immutableCopyOf("storageTypes", storageTypes)

  /**
   * Copies every field by reference, including the three lists, and replays unknownFields into the
   * builder, so build() on the result gives an equal message unless something is changed first.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.secret = secret
    builder.enabled = enabled
    builder.directory = directory
    builder.includeStaticConfigPackages = includeStaticConfigPackages
    builder.excludeStaticConfigPackages = excludeStaticConfigPackages
    builder.storageTypes = storageTypes
    builder.path = path
    builder.enableCommitV2Api = enableCommitV2Api
    builder.allowEmptySnapshotToken = allowEmptySnapshotToken
    builder.clientFlags = clientFlags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceStorageInfo) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal; lists compare element by element in order.
    if (unknownFields != other.unknownFields) return false
    if (secret != other.secret) return false
    if (enabled != other.enabled) return false
    if (directory != other.directory) return false
    if (includeStaticConfigPackages != other.includeStaticConfigPackages) return false
    if (excludeStaticConfigPackages != other.excludeStaticConfigPackages) return false
    if (storageTypes != other.storageTypes) return false
    if (path != other.path) return false
    if (enableCommitV2Api != other.enableCommitV2Api) return false
    if (allowEmptySnapshotToken != other.allowEmptySnapshotToken) return false
    if (clientFlags != other.clientFlags) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cached value kept in the Message base class, where 0 means not yet computed,
    // so a message whose hash really comes out as 0 is recomputed on each call. Fields fold in
    // declaration order with factor 37 and absent fields add 0, but each one still multiplies the
    // running total by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (secret?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (directory?.hashCode() ?: 0)
      result = result * 37 + includeStaticConfigPackages.hashCode()
      result = result * 37 + excludeStaticConfigPackages.hashCode()
      result = result * 37 + storageTypes.hashCode()
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (enableCommitV2Api?.hashCode() ?: 0)
      result = result * 37 + (allowEmptySnapshotToken?.hashCode() ?: 0)
      result = result * 37 + (clientFlags?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields and non-empty lists appear, so a message with just enabled=true prints
    // DeviceStorageInfo{enabled=true}; strings and string lists pass through sanitize, while
    // secret uses ByteString's own toString.
    if (secret != null) result += """secret=$secret"""
    if (enabled != null) result += """enabled=$enabled"""
    if (directory != null) result += """directory=${sanitize(directory)}"""
    if (includeStaticConfigPackages.isNotEmpty()) result +=
        """includeStaticConfigPackages=${sanitize(includeStaticConfigPackages)}"""
    if (excludeStaticConfigPackages.isNotEmpty()) result +=
        """excludeStaticConfigPackages=${sanitize(excludeStaticConfigPackages)}"""
    if (storageTypes.isNotEmpty()) result += """storageTypes=$storageTypes"""
    if (path != null) result += """path=$path"""
    if (enableCommitV2Api != null) result += """enableCommitV2Api=$enableCommitV2Api"""
    if (allowEmptySnapshotToken != null) result +=
        """allowEmptySnapshotToken=$allowEmptySnapshotToken"""
    if (clientFlags != null) result += """clientFlags=$clientFlags"""
    return result.joinToString(prefix = "DeviceStorageInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value; the result goes through the constructor again,
   * so list arguments pass through immutableCopyOf as in any other construction.
   */
  public fun copy(
    secret: ByteString? = this.secret,
    enabled: Boolean? = this.enabled,
    directory: String? = this.directory,
    includeStaticConfigPackages: List<String> = this.includeStaticConfigPackages,
    excludeStaticConfigPackages: List<String> = this.excludeStaticConfigPackages,
    storageTypes: List<Int> = this.storageTypes,
    path: StoragePath? = this.path,
    enableCommitV2Api: Boolean? = this.enableCommitV2Api,
    allowEmptySnapshotToken: Boolean? = this.allowEmptySnapshotToken,
    clientFlags: SharedStorageClientFlags? = this.clientFlags,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceStorageInfo = DeviceStorageInfo(
    secret = secret,
    enabled = enabled,
    directory = directory,
    includeStaticConfigPackages = includeStaticConfigPackages,
    excludeStaticConfigPackages = excludeStaticConfigPackages,
    storageTypes = storageTypes,
    path = path,
    enableCommitV2Api = enableCommitV2Api,
    allowEmptySnapshotToken = allowEmptySnapshotToken,
    clientFlags = clientFlags,
    unknownFields = unknownFields
  )

  public class Builder : Message.Builder<DeviceStorageInfo, Builder>() {
    @JvmField
    public var secret: ByteString? = null

    @JvmField
    public var enabled: Boolean? = null

    @JvmField
    public var directory: String? = null

    @JvmField
    public var includeStaticConfigPackages: List<String> = emptyList()

    @JvmField
    public var excludeStaticConfigPackages: List<String> = emptyList()

    @JvmField
    public var storageTypes: List<Int> = emptyList()

    @JvmField
    public var path: StoragePath? = null

    @JvmField
    public var enableCommitV2Api: Boolean? = null

    @JvmField
    public var allowEmptySnapshotToken: Boolean? = null

    @JvmField
    public var clientFlags: SharedStorageClientFlags? = null

    public fun secret(secret: ByteString?): Builder = apply {
      this.secret = secret
    }

    public fun enabled(enabled: Boolean?): Builder = apply {
      this.enabled = enabled
    }

    public fun directory(directory: String?): Builder = apply {
      this.directory = directory
    }

    public fun includeStaticConfigPackages(includeStaticConfigPackages: List<String>): Builder =
        apply {
      // Fails on a list holding a null element before storing it; assigning the field directly
      // skips this check.
      checkElementsNotNull(includeStaticConfigPackages)
      this.includeStaticConfigPackages = includeStaticConfigPackages
    }

    public fun excludeStaticConfigPackages(excludeStaticConfigPackages: List<String>): Builder =
        apply {
      checkElementsNotNull(excludeStaticConfigPackages)
      this.excludeStaticConfigPackages = excludeStaticConfigPackages
    }

    public fun storageTypes(storageTypes: List<Int>): Builder = apply {
      checkElementsNotNull(storageTypes)
      this.storageTypes = storageTypes
    }

    public fun path(path: StoragePath?): Builder = apply {
      this.path = path
    }

    public fun enableCommitV2Api(enableCommitV2Api: Boolean?): Builder = apply {
      this.enableCommitV2Api = enableCommitV2Api
    }

    public fun allowEmptySnapshotToken(allowEmptySnapshotToken: Boolean?): Builder = apply {
      this.allowEmptySnapshotToken = allowEmptySnapshotToken
    }

    public fun clientFlags(clientFlags: SharedStorageClientFlags?): Builder = apply {
      this.clientFlags = clientFlags
    }

    // buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
    // newBuilder copies in.
    public override fun build(): DeviceStorageInfo = DeviceStorageInfo(
      secret = secret,
      enabled = enabled,
      directory = directory,
      includeStaticConfigPackages = includeStaticConfigPackages,
      excludeStaticConfigPackages = excludeStaticConfigPackages,
      storageTypes = storageTypes,
      path = path,
      enableCommitV2Api = enableCommitV2Api,
      allowEmptySnapshotToken = allowEmptySnapshotToken,
      clientFlags = clientFlags,
      unknownFields = buildUnknownFields())
  }

  public companion object {
    /**
     * Adapter for length-delimited encoding with proto2 syntax; the string is the type URL that
     * identifies this message, and phenotype.proto is recorded as its source file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceStorageInfo> = object : ProtoAdapter<DeviceStorageInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceStorageInfo::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.DeviceStorageInfo", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      public override fun encodedSize(`value`: DeviceStorageInfo): Int {
        // Sums the tagged size of each field; encodedSizeWithTag gives 0 for a null value or an
        // empty list, so absent fields cost nothing, and the total must match what encode writes
        // byte for byte.
        var size = value.unknownFields.size
        size += BYTES.encodedSizeWithTag(1, value.secret)
        size += BOOL.encodedSizeWithTag(2, value.enabled)
        size += STRING.encodedSizeWithTag(3, value.directory)
        size += STRING.asRepeated().encodedSizeWithTag(4, value.includeStaticConfigPackages)
        size += STRING.asRepeated().encodedSizeWithTag(5, value.excludeStaticConfigPackages)
        size += INT32.asPacked().encodedSizeWithTag(7, value.storageTypes)
        size += StoragePath.ADAPTER.encodedSizeWithTag(8, value.path)
        size += BOOL.encodedSizeWithTag(10, value.enableCommitV2Api)
        size += BOOL.encodedSizeWithTag(11, value.allowEmptySnapshotToken)
        size += SharedStorageClientFlags.ADAPTER.encodedSizeWithTag(12, value.clientFlags)
        return size
      }

      // Writes fields in ascending tag order, skipping null values and empty lists, then appends
      // the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: DeviceStorageInfo): Unit {
        BYTES.encodeWithTag(writer, 1, value.secret)
        BOOL.encodeWithTag(writer, 2, value.enabled)
        STRING.encodeWithTag(writer, 3, value.directory)
        STRING.asRepeated().encodeWithTag(writer, 4, value.includeStaticConfigPackages)
        STRING.asRepeated().encodeWithTag(writer, 5, value.excludeStaticConfigPackages)
        INT32.asPacked().encodeWithTag(writer, 7, value.storageTypes)
        StoragePath.ADAPTER.encodeWithTag(writer, 8, value.path)
        BOOL.encodeWithTag(writer, 10, value.enableCommitV2Api)
        BOOL.encodeWithTag(writer, 11, value.allowEmptySnapshotToken)
        SharedStorageClientFlags.ADAPTER.encodeWithTag(writer, 12, value.clientFlags)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceStorageInfo): Unit {
        // ReverseProtoWriter builds the output from the end backwards, so the calls run in the
        // opposite order to the forward encode; the bytes produced match it, with unknownFields
        // still at the end.
        writer.writeBytes(value.unknownFields)
        SharedStorageClientFlags.ADAPTER.encodeWithTag(writer, 12, value.clientFlags)
        BOOL.encodeWithTag(writer, 11, value.allowEmptySnapshotToken)
        BOOL.encodeWithTag(writer, 10, value.enableCommitV2Api)
        StoragePath.ADAPTER.encodeWithTag(writer, 8, value.path)
        INT32.asPacked().encodeWithTag(writer, 7, value.storageTypes)
        STRING.asRepeated().encodeWithTag(writer, 5, value.excludeStaticConfigPackages)
        STRING.asRepeated().encodeWithTag(writer, 4, value.includeStaticConfigPackages)
        STRING.encodeWithTag(writer, 3, value.directory)
        BOOL.encodeWithTag(writer, 2, value.enabled)
        BYTES.encodeWithTag(writer, 1, value.secret)
      }

      public override fun decode(reader: ProtoReader): DeviceStorageInfo {
        // Every field starts absent; a tag seen twice overwrites scalar and nested fields with the
        // later value, while tags 4, 5 and 7 append to their lists.
        var secret: ByteString? = null
        var enabled: Boolean? = null
        var directory: String? = null
        val includeStaticConfigPackages = mutableListOf<String>()
        val excludeStaticConfigPackages = mutableListOf<String>()
        var storageTypes: MutableList<Int>? = null
        var path: StoragePath? = null
        var enableCommitV2Api: Boolean? = null
        var allowEmptySnapshotToken: Boolean? = null
        var clientFlags: SharedStorageClientFlags? = null
        // forEachTag loops until the message ends and returns the bytes of every tag handed to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> secret = BYTES.decode(reader)
            2 -> enabled = BOOL.decode(reader)
            3 -> directory = STRING.decode(reader)
            4 -> includeStaticConfigPackages.add(STRING.decode(reader))
            5 -> excludeStaticConfigPackages.add(STRING.decode(reader))
            // tryDecode accepts both the packed and the one-per-tag form of tag 7. The list is
            // created only on the first occurrence, sized from the reader's lower bound on the
            // field's length and clamped to Int.MAX_VALUE so toInt cannot overflow; a bound of
            // 3,000,000,000 becomes 2,147,483,647.
            7 -> INT32.tryDecode(reader, storageTypes ?: ArrayList<Int>(reader.nextFieldMinLengthInBytes().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).also { storageTypes = it })
            8 -> path = StoragePath.ADAPTER.decode(reader)
            10 -> enableCommitV2Api = BOOL.decode(reader)
            11 -> allowEmptySnapshotToken = BOOL.decode(reader)
            12 -> clientFlags = SharedStorageClientFlags.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // An absent tag 7 leaves storageTypes null, so it falls back to an empty list here; the
        // other two lists are allocated up front.
        return DeviceStorageInfo(
          secret = secret,
          enabled = enabled,
          directory = directory,
          includeStaticConfigPackages = includeStaticConfigPackages,
          excludeStaticConfigPackages = excludeStaticConfigPackages,
          storageTypes = storageTypes ?: emptyList(),
          path = path,
          enableCommitV2Api = enableCommitV2Api,
          allowEmptySnapshotToken = allowEmptySnapshotToken,
          clientFlags = clientFlags,
          unknownFields = unknownFields
        )
      }

      // Replaces the two nested messages with their own redacted forms, keeping null as null, and
      // drops unknownFields; the other fields are copied unchanged.
      public override fun redact(`value`: DeviceStorageInfo): DeviceStorageInfo = value.copy(
        path = value.path?.let(StoragePath.ADAPTER::redact),
        clientFlags = value.clientFlags?.let(SharedStorageClientFlags.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and builds it, e.g. DeviceStorageInfo.build { enabled = true;
     * directory = "d" } gives a message with only tags 2 and 3 set.
     */
    public fun build(body: Builder.() -> Unit): DeviceStorageInfo = Builder().apply(body).build()
  }
}

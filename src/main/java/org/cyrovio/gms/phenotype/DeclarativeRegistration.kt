/*
 * Defines an immutable protobuf (proto2) message built on the Wire runtime, together with its
 * mutable Builder, a nested Format enum and the ADAPTER that converts between instances and wire
 * bytes. Values enter through the constructor, the Builder, copy or ADAPTER.decode, and every path
 * ends in the constructor, whose init block allows at most one member of each oneof group
 * (version/versionCode and androidPackage/field10). The Builder's oneof setters clear the sibling
 * member, so build() passes that check when only those setters are used. ADAPTER.encode writes the
 * fields back out, in forward or reverse writer order. Unrecognised tags and unknown enum numbers
 * are kept in unknownFields so that a decode followed by an encode carries them through.
 */
package org.cyrovio.gms.phenotype

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields become public properties, while the two list parameters are only constructor
 * inputs and are copied into properties further down. unknownFields holds raw bytes for tags this
 * class does not model, and it is passed to Message so that encoding can append them again.
 */
class DeclarativeRegistration(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    @JvmField
    val configPackage: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        oneofName = "configurationVersion",
        schemaIndex = 1,
    )
    @JvmField
    val version: Int? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        oneofName = "configurationVersion",
        schemaIndex = 2,
    )
    @JvmField
    val versionCode: Long? = null,
    logSources: List<String> = emptyList(),
    weakExperimentIds: List<Int> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 5,
    )
    @JvmField
    val params: ByteString? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
    )
    @JvmField
    val weak: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "owner",
        schemaIndex = 7,
    )
    @JvmField
    val androidPackage: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "owner",
        schemaIndex = 8,
    )
    @JvmField
    val field10: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.gms.phenotype.RegistrationSource#ADAPTER",
        schemaIndex = 9,
    )
    @JvmField
    val registrationSource: RegistrationSource? = null,
    @field:WireField(
        tag = 9,
        adapter = "org.cyrovio.gms.phenotype.DeclarativeRegistration${'$'}Format#ADAPTER",
        schemaIndex = 10,
    )
    @JvmField
    val registrationFormat: DeclarativeRegistration.Format? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 11,
    )
    @JvmField
    val autoSubpackage: Boolean? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 12,
    )
    @JvmField
    val deleteRuntimeProperties: Boolean? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 13,
    )
    @JvmField
    val baselineCl: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 14,
    )
    @JvmField
    val heterodyneInfo: ByteString? = null,
    @field:WireField(
        tag = 16,
        adapter = "org.cyrovio.gms.phenotype.AndroidBacking#ADAPTER",
        schemaIndex = 15,
    )
    @JvmField
    val androidBacking: AndroidBacking? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeclarativeRegistration, DeclarativeRegistration.Builder>(ADAPTER, unknownFields) {
  // Each constant's value is the number written on the wire for tag 9. The numbers run from 0
  // through 3, and fromValue returns null for any other number.
  enum class Format(
    override val value: Int
    ) : WireEnum {
      XML(0),

      FIELD1(1),

      FIELD2(2),

      BINARY(3);

    companion object {
        /**
         * XML is passed to EnumAdapter as the identity value. With this EnumAdapter, a number that
         * fromValue cannot map raises ProtoAdapter.EnumConstantNotFoundException, which the
         * message decoder catches for tag 9.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Format> = object : EnumAdapter<Format>(
            Format::class,
            Syntax.PROTO_2,
            Format.XML
        ) {
            // Delegates to the companion lookup, so the mapping from numbers to constants exists
            // in only one place.
            override fun fromValue(`value`: Int): Format? = Format.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Format? = when (value) {
          0 -> XML
          1 -> FIELD1
          2 -> FIELD2
          3 -> BINARY
          else -> null
        }
  }
  }

  // Repeated, unpacked strings: each element is written as its own tag-3 record, and on decode
  // each record is appended in the order it is read.
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  // immutableCopyOf stores a read-only copy, so later changes to the caller's list do not alter
  // this message. The name string labels any error it raises.
  @JvmField
  val logSources: List<String> = immutableCopyOf("logSources", logSources)

  // PACKED means the whole list is written as one length-delimited tag-4 record of back-to-back
  // varints, rather than one record per element.
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
    schemaIndex = 4,
  )
  // Copied in the same way as logSources, so a list passed to the constructor cannot be changed
  // afterwards through the message.
  @JvmField
  val weakExperimentIds: List<Int> = immutableCopyOf("weakExperimentIds", weakExperimentIds)

  // Enforces the two oneof groups on every construction path, including decode and copy. For
  // example, version = 3 together with versionCode = 5L throws IllegalArgumentException, while
  // either one alone, or neither, passes.
  init {
    require(countNonNull(this.version, this.versionCode) <= 1) {
      "At most one of version, versionCode may be non-null"  }
    require(countNonNull(this.androidPackage, this.field10) <= 1) { "At most one of androidPackage, field10 may be non-null" }
  }

  // Assigns the Builder's public fields directly instead of calling its setters, so no oneof
  // member is cleared here. The lists are handed over as they are, since the message already holds
  // read-only copies.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configPackage = this.configPackage
    builder.version = this.version
    builder.versionCode = this.versionCode
    builder.logSources = this.logSources
    builder.weakExperimentIds = this.weakExperimentIds
    builder.params = this.params
    builder.weak = this.weak
    builder.androidPackage = this.androidPackage
    builder.field10 = this.field10
    builder.registrationSource = this.registrationSource
    builder.registrationFormat = this.registrationFormat
    builder.autoSubpackage = this.autoSubpackage
    builder.deleteRuntimeProperties = this.deleteRuntimeProperties
    builder.baselineCl = this.baselineCl
    builder.heterodyneInfo = this.heterodyneInfo
    builder.androidBacking = this.androidBacking
    // Carries the preserved unknown bytes into the builder, so a message rebuilt with no changes
    // encodes the same extra fields.
    builder.addUnknownFields(unknownFields)
    return builder
  }

    // Two messages are equal only if they have the same unknown bytes and every modelled field is
    // equal. Lists are compared element by element in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeclarativeRegistration) return false
        if (unknownFields != other.unknownFields) return false
        if (configPackage != other.configPackage) return false
        if (version != other.version) return false
        if (versionCode != other.versionCode) return false
        if (logSources != other.logSources) return false
        if (weakExperimentIds != other.weakExperimentIds) return false
        if (params != other.params) return false
        if (weak != other.weak) return false
        if (androidPackage != other.androidPackage) return false
        if (field10 != other.field10) return false
        if (registrationSource != other.registrationSource) return false
        if (registrationFormat != other.registrationFormat) return false
        if (autoSubpackage != other.autoSubpackage) return false
        if (deleteRuntimeProperties != other.deleteRuntimeProperties) return false
        if (baselineCl != other.baselineCl) return false
        if (heterodyneInfo != other.heterodyneInfo) return false
        if (androidBacking != other.androidBacking) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means the value has not been
    // computed yet. A message whose combined hash really is 0 is therefore recomputed on each
    // call. Null fields contribute 0 through Kotlin's nullable hashCode.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the order of fields
            // matters. For example, starting from result 1 and a field hash of 2, the step gives 1
            // * 37 + 2 = 39.
            result = result * 37 + configPackage.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + versionCode.hashCode()
            result = result * 37 + logSources.hashCode()
            result = result * 37 + weakExperimentIds.hashCode()
            result = result * 37 + params.hashCode()
            result = result * 37 + weak.hashCode()
            result = result * 37 + androidPackage.hashCode()
            result = result * 37 + field10.hashCode()
            result = result * 37 + registrationSource.hashCode()
            result = result * 37 + registrationFormat.hashCode()
            result = result * 37 + autoSubpackage.hashCode()
            result = result * 37 + deleteRuntimeProperties.hashCode()
            result = result * 37 + baselineCl.hashCode()
            result = result * 37 + heterodyneInfo.hashCode()
            result = result * 37 + androidBacking.hashCode()
            hashCode = result
        }
        return result
    }

  // Lists only the fields that are set: null scalars and empty lists are skipped, and string
  // values pass through sanitize. For example, a message with only configPackage "a" and weak true
  // prints as DeclarativeRegistration{configPackage=a, weak=true}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.configPackage != null) result += """configPackage=${sanitize(this.configPackage)}"""
    if (this.version != null) result += """version=$version"""
    if (this.versionCode != null) result += """versionCode=$versionCode"""
    if (this.logSources.isNotEmpty()) result += """logSources=${sanitize(this.logSources)}"""
    if (this.weakExperimentIds.isNotEmpty()) result += """weakExperimentIds=$weakExperimentIds"""
    if (this.params != null) result += """params=$params"""
    if (this.weak != null) result += """weak=$weak"""
    if (this.androidPackage != null) result += """androidPackage=${sanitize(this.androidPackage)}"""
    if (this.field10 != null) result += """field10=${sanitize(this.field10)}"""
    if (this.registrationSource != null) result += """registrationSource=$registrationSource"""
    if (this.registrationFormat != null) result += """registrationFormat=$registrationFormat"""
    if (this.autoSubpackage != null) result += """autoSubpackage=$autoSubpackage"""
    if (this.deleteRuntimeProperties != null) result += """deleteRuntimeProperties=$deleteRuntimeProperties"""
    if (this.baselineCl != null) result += """baselineCl=$baselineCl"""
    if (this.heterodyneInfo != null) result += """heterodyneInfo=$heterodyneInfo"""
    if (this.androidBacking != null) result += """androidBacking=$androidBacking"""
    return result.joinToString(prefix = "DeclarativeRegistration{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, and the call goes through the constructor, so the
  // lists are copied again and the oneof check runs again. Calling copy(versionCode = 5L) on an
  // instance whose version is set therefore throws, because copy does not clear the other member.
  fun copy(
    configPackage: String? = this.configPackage,
    version: Int? = this.version,
    versionCode: Long? = this.versionCode,
    logSources: List<String> = this.logSources,
    weakExperimentIds: List<Int> = this.weakExperimentIds,
    params: ByteString? = this.params,
    weak: Boolean? = this.weak,
    androidPackage: String? = this.androidPackage,
    field10: String? = this.field10,
    registrationSource: RegistrationSource? = this.registrationSource,
    registrationFormat: DeclarativeRegistration.Format? = this.registrationFormat,
    autoSubpackage: Boolean? = this.autoSubpackage,
    deleteRuntimeProperties: Boolean? = this.deleteRuntimeProperties,
    baselineCl: Long? = this.baselineCl,
    heterodyneInfo: ByteString? = this.heterodyneInfo,
    androidBacking: AndroidBacking? = this.androidBacking,
    unknownFields: ByteString = this.unknownFields,
  ): DeclarativeRegistration = DeclarativeRegistration(
      configPackage = configPackage,
      version = version,
      versionCode = versionCode,
      logSources = logSources,
      weakExperimentIds = weakExperimentIds,
      params = params,
      weak = weak,
      androidPackage = androidPackage,
      field10 = field10,
      registrationSource = registrationSource,
      registrationFormat = registrationFormat,
      autoSubpackage = autoSubpackage,
      deleteRuntimeProperties = deleteRuntimeProperties,
      baselineCl = baselineCl,
      heterodyneInfo = heterodyneInfo,
      androidBacking = androidBacking,
      unknownFields = unknownFields
  )

  // Mutable counterpart of the message. Its fields are public, so assigning them directly skips
  // the sibling clearing in the oneof setters and the null-element checks in the list setters.
  // build() still applies the constructor checks.
  class Builder : Message.Builder<DeclarativeRegistration, Builder>() {
    @JvmField
    var configPackage: String? = null

    @JvmField
    var version: Int? = null

    @JvmField
    var versionCode: Long? = null

    // Starts as the shared empty list, which build() passes to the constructor as the empty value.
    @JvmField
    var logSources: List<String> = emptyList()

    @JvmField
    var weakExperimentIds: List<Int> = emptyList()

    @JvmField
    var params: ByteString? = null

    @JvmField
    var weak: Boolean? = null

    @JvmField
    var androidPackage: String? = null

    @JvmField
    var field10: String? = null

    @JvmField
    var registrationSource: RegistrationSource? = null

    @JvmField
    var registrationFormat: DeclarativeRegistration.Format? = null

    @JvmField
    var autoSubpackage: Boolean? = null

    @JvmField
    var deleteRuntimeProperties: Boolean? = null

    @JvmField
    var baselineCl: Long? = null

    @JvmField
    var heterodyneInfo: ByteString? = null

    @JvmField
    var androidBacking: AndroidBacking? = null

    // Plain setters like this one return the Builder itself, so calls can be chained.
    fun configPackage(configPackage: String?) = apply { this.configPackage = configPackage }

    // checkElementsNotNull rejects a list that contains a null element, which matters for callers
    // from Java that can pass nulls into a List<String>.
    fun logSources(logSources: List<String>) = apply {
      checkElementsNotNull(logSources)
      this.logSources = logSources
    }

    // Applies the same null-element rule as logSources.
    fun weakExperimentIds(weakExperimentIds: List<Int>) = apply {
      checkElementsNotNull(weakExperimentIds)
      this.weakExperimentIds = weakExperimentIds
    }

    fun params(params: ByteString?) = apply { this.params = params }

    fun weak(weak: Boolean?) = apply { this.weak = weak }

    fun registrationSource(registrationSource: RegistrationSource?) = apply { this.registrationSource = registrationSource }

    fun registrationFormat(registrationFormat: DeclarativeRegistration.Format?) = apply { this.registrationFormat = registrationFormat }

    fun autoSubpackage(autoSubpackage: Boolean?) = apply { this.autoSubpackage = autoSubpackage }

    fun deleteRuntimeProperties(deleteRuntimeProperties: Boolean?) = apply { this.deleteRuntimeProperties = deleteRuntimeProperties }

    fun baselineCl(baselineCl: Long?) = apply { this.baselineCl = baselineCl }

    fun heterodyneInfo(heterodyneInfo: ByteString?) = apply { this.heterodyneInfo = heterodyneInfo }

    fun androidBacking(androidBacking: AndroidBacking?) = apply { this.androidBacking = androidBacking }

    // Setting version clears versionCode. Calling version(null) therefore leaves both members of
    // the oneof empty.
    fun version(version: Int?) = apply {
      this.version = version
      this.versionCode = null
    }

    // Mirror of version(): it clears version first, then stores the new versionCode.
    fun versionCode(versionCode: Long?) = apply {
      this.version = null
      this.versionCode = versionCode
    }

    // Setting androidPackage clears field10 in the same way that version() clears versionCode.
    fun androidPackage(androidPackage: String?) = apply {
      this.androidPackage = androidPackage
      this.field10 = null
    }

    // Clears androidPackage, then stores field10, so at most one member of the owner group stays
    // set.
    fun field10(field10: String?) = apply {
      this.androidPackage = null
      this.field10 = field10
    }

    // buildUnknownFields gathers the bytes added through addUnknownFields. All other values pass
    // through the constructor, which copies the lists and checks the oneofs.
    override fun build() = DeclarativeRegistration(
      configPackage = configPackage,
      version = version,
      versionCode = versionCode,
      logSources = logSources,
      weakExperimentIds = weakExperimentIds,
      params = params,
      weak = weak,
      androidPackage = androidPackage,
      field10 = field10,
      registrationSource = registrationSource,
      registrationFormat = registrationFormat,
      autoSubpackage = autoSubpackage,
      deleteRuntimeProperties = deleteRuntimeProperties,
      baselineCl = baselineCl,
      heterodyneInfo = heterodyneInfo,
      androidBacking = androidBacking,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED because a message embedded in another is written as a length-prefixed
     * block. The type URL, PROTO_2 syntax and the source name "phenotype.proto" describe this
     * message's schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeclarativeRegistration> = object : ProtoAdapter<DeclarativeRegistration>(
      FieldEncoding.LENGTH_DELIMITED,
      DeclarativeRegistration::class,
      "type.googleapis.com/org.cyrovio.gms.phenotype.DeclarativeRegistration",
      Syntax.PROTO_2,
      null,
      "phenotype.proto"
    ) {
      // Adds up the size of each field, key included, plus the raw unknown bytes. Null scalars and
      // empty lists add 0. For example, configPackage "ab" takes 1 key byte, 1 length byte and 2
      // data bytes, which is 4 bytes. weakExperimentIds [1, 300] takes 1 key byte, 1 length byte
      // and then 1 + 2 varint bytes, which is 5 bytes.
      override fun encodedSize(`value`: DeclarativeRegistration): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.configPackage)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.versionCode)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.logSources)
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(4, value.weakExperimentIds)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.params)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.weak)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.androidPackage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.field10)
        size += RegistrationSource.ADAPTER.encodedSizeWithTag(8, value.registrationSource)
        size += DeclarativeRegistration.Format.ADAPTER.encodedSizeWithTag(9, value.registrationFormat)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.autoSubpackage)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.deleteRuntimeProperties)
        size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.baselineCl)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(14, value.heterodyneInfo)
        size += AndroidBacking.ADAPTER.encodedSizeWithTag(16, value.androidBacking)
        return size
      }

      // Writes the fields that are not in a oneof first, then the oneof members, then the unknown
      // bytes. Readers accept tags in any order, so this order affects only the exact byte layout.
      // Any change here must be mirrored in the ReverseProtoWriter overload.
      override fun encode(writer: ProtoWriter, `value`: DeclarativeRegistration) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configPackage)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.logSources)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 4, value.weakExperimentIds)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.params)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.weak)
        RegistrationSource.ADAPTER.encodeWithTag(writer, 8, value.registrationSource)
        DeclarativeRegistration.Format.ADAPTER.encodeWithTag(writer, 9, value.registrationFormat)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.autoSubpackage)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.deleteRuntimeProperties)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.baselineCl)
        ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.heterodyneInfo)
        AndroidBacking.ADAPTER.encodeWithTag(writer, 16, value.androidBacking)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.versionCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.androidPackage)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.field10)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end towards the start, so the calls run in
      // exactly the reverse order of the forward encode. The two writers then produce the same
      // bytes, and writing unknownFields first here places those bytes last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: DeclarativeRegistration) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.field10)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.androidPackage)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.versionCode)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        AndroidBacking.ADAPTER.encodeWithTag(writer, 16, value.androidBacking)
        ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.heterodyneInfo)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.baselineCl)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.deleteRuntimeProperties)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.autoSubpackage)
        DeclarativeRegistration.Format.ADAPTER.encodeWithTag(writer, 9, value.registrationFormat)
        RegistrationSource.ADAPTER.encodeWithTag(writer, 8, value.registrationSource)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.weak)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.params)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 4, value.weakExperimentIds)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.logSources)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configPackage)
      }

      // Collects each tag into a local variable, then builds one message at the end. When a scalar
      // tag appears more than once, the last value wins, and repeated tags append. If a stream
      // sets both members of a oneof, both locals are set and the constructor check rejects the
      // message.
      override fun decode(reader: ProtoReader): DeclarativeRegistration {
        var configPackage: String? = null
        // logSources starts as a real empty list because every tag 3 appends to it.
        // weakExperimentIds is created only when tag 4 is first seen.
        val logSources = mutableListOf<String>()
        var weakExperimentIds: MutableList<Int>? = null
        var params: ByteString? = null
        var weak: Boolean? = null
        var registrationSource: RegistrationSource? = null
        var registrationFormat: DeclarativeRegistration.Format? = null
        var autoSubpackage: Boolean? = null
        var deleteRuntimeProperties: Boolean? = null
        var baselineCl: Long? = null
        var heterodyneInfo: ByteString? = null
        var androidBacking: AndroidBacking? = null
        var version: Int? = null
        var versionCode: Long? = null
        var androidPackage: String? = null
        var field10: String? = null
        // forEachTag runs the block once for each field key and returns the unknown bytes
        // collected through readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> configPackage = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.INT32.decode(reader)
            15 -> versionCode = ProtoAdapter.INT64.decode(reader)
            3 -> logSources.add(ProtoAdapter.STRING.decode(reader))
            // Every tag-4 record adds to the same list, so several records join together in the
            // order they are read.
            4 -> {
              if (weakExperimentIds == null) {
                // Presize from the remaining field length, each packed value taking at least one byte
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                weakExperimentIds = ArrayList(initialCapacity)
              }
              ProtoAdapter.INT32.tryDecode(reader, weakExperimentIds!!)
            }
            5 -> params = ProtoAdapter.BYTES.decode(reader)
            6 -> weak = ProtoAdapter.BOOL.decode(reader)
            7 -> androidPackage = ProtoAdapter.STRING.decode(reader)
            10 -> field10 = ProtoAdapter.STRING.decode(reader)
            // A number the enum adapter cannot map is kept as an unknown varint under the same
            // tag, and the field stays null. For example, the number 7 on tag 8 is stored as
            // unknown tag 8 with value 7, and re-encoding writes it out again.
            8 -> try {
              registrationSource = RegistrationSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same handling applies to Format. For example, the number 9 is not in fromValue,
            // so registrationFormat stays null and 9 is kept as an unknown tag-9 varint.
            9 -> try {
              registrationFormat = DeclarativeRegistration.Format.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> autoSubpackage = ProtoAdapter.BOOL.decode(reader)
            12 -> deleteRuntimeProperties = ProtoAdapter.BOOL.decode(reader)
            13 -> baselineCl = ProtoAdapter.INT64.decode(reader)
            14 -> heterodyneInfo = ProtoAdapter.BYTES.decode(reader)
            // The same catch handles an unmapped number raised while decoding AndroidBacking,
            // keeping it as an unknown tag-16 varint.
            16 -> try {
              androidBacking = AndroidBacking.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the data through the constructor makes the decoded lists read-only copies and
        // applies the oneof checks. A null weakExperimentIds means tag 4 never appeared, and it
        // becomes an empty list.
        return DeclarativeRegistration(
          configPackage = configPackage,
          version = version,
          versionCode = versionCode,
          logSources = logSources,
          weakExperimentIds = weakExperimentIds ?: emptyList(),
          params = params,
          weak = weak,
          androidPackage = androidPackage,
          field10 = field10,
          registrationSource = registrationSource,
          registrationFormat = registrationFormat,
          autoSubpackage = autoSubpackage,
          deleteRuntimeProperties = deleteRuntimeProperties,
          baselineCl = baselineCl,
          heterodyneInfo = heterodyneInfo,
          androidBacking = androidBacking,
          unknownFields = unknownFields
        )
      }

      // Keeps every modelled field and drops only the preserved unknown bytes.
      override fun redact(`value`: DeclarativeRegistration): DeclarativeRegistration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version constant, set to 0.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the given block on a new Builder and then builds, for example
     * DeclarativeRegistration.build { configPackage("x"); version(1) }.
     */
    fun build(body: Builder.() -> Unit): DeclarativeRegistration = Builder().apply(body).build()
  }
}

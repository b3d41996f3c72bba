/*
 * Holds an immutable proto2 message of five optional fields, one of them a nested SignatureInfo,
 * plus the raw bytes of any fields the decoder did not recognise. The companion ADAPTER converts
 * instances to and from the protobuf wire format. Builder, newBuilder and copy are the ways to
 * derive changed instances, and all three carry unknownFields along. equals, hashCode, toString,
 * Builder and every adapter method each list the same five fields, so a new field has to be added
 * to all of them together.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PackageVersion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val packageName: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
  )
  @JvmField
  val version: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.phenotype.SignatureInfo#ADAPTER",
    schemaIndex = 2,
  )
  @JvmField
  val signatureInfo: SignatureInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SFIXED64",
    schemaIndex = 3,
  )
  @JvmField
  val baselineCl: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  @JvmField
  val androidPackageName: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PackageVersion, PackageVersion.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes, so calling build() right away yields a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.packageName = packageName
    builder.version = version
    builder.signatureInfo = signatureInfo
    builder.baselineCl = baselineCl
    builder.androidPackageName = androidPackageName
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same five known values but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PackageVersion) return false
    if (unknownFields != other.unknownFields) return false
    if (packageName != other.packageName) return false
    if (version != other.version) return false
    if (signatureInfo != other.signatureInfo) return false
    if (baselineCl != other.baselineCl) return false
    if (androidPackageName != other.androidPackageName) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A null
   * field contributes 0, because Kotlin's hashCode on null returns 0. A hash that really is 0 is
   * recomputed on every call rather than cached.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + packageName.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + signatureInfo.hashCode()
      result = result * 37 + baselineCl.hashCode()
      result = result * 37 + androidPackageName.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out entirely, so an empty message prints as "PackageVersion{}". String
   * fields go through sanitize before they are printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (packageName != null) result += """packageName=${sanitize(packageName)}"""
    if (version != null) result += """version=$version"""
    if (signatureInfo != null) result += """signatureInfo=$signatureInfo"""
    if (baselineCl != null) result += """baselineCl=$baselineCl"""
    if (androidPackageName != null) result += """androidPackageName=${sanitize(androidPackageName)}"""
    return result.joinToString(prefix = "PackageVersion{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(version = 5L) changes only version and
   * keeps the other fields and unknownFields.
   */
  fun copy(
    packageName: String? = this.packageName,
    version: Long? = this.version,
    signatureInfo: SignatureInfo? = this.signatureInfo,
    baselineCl: Long? = this.baselineCl,
    androidPackageName: String? = this.androidPackageName,
    unknownFields: ByteString = this.unknownFields,
  ): PackageVersion = PackageVersion(
    packageName = packageName,
    version = version,
    signatureInfo = signatureInfo,
    baselineCl = baselineCl,
    androidPackageName = androidPackageName,
    unknownFields = unknownFields
  )

  /**
   * Builder is a mutable counterpart whose fields start as null. Each setter returns the builder
   * so that calls can be chained.
   */
  class Builder : Message.Builder<PackageVersion, Builder>() {
    @JvmField
    var packageName: String? = null

    @JvmField
    var version: Long? = null

    @JvmField
    var signatureInfo: SignatureInfo? = null

    @JvmField
    var baselineCl: Long? = null

    @JvmField
    var androidPackageName: String? = null

    fun packageName(packageName: String?): Builder {
      this.packageName = packageName
      return this
    }

    fun version(version: Long?): Builder {
      this.version = version
      return this
    }

    fun signatureInfo(signatureInfo: SignatureInfo?): Builder {
      this.signatureInfo = signatureInfo
      return this
    }

    fun baselineCl(baselineCl: Long?): Builder {
      this.baselineCl = baselineCl
      return this
    }

    fun androidPackageName(androidPackageName: String?): Builder {
      this.androidPackageName = androidPackageName
      return this
    }

    // Unknown fields collected with addUnknownFields, for example by newBuilder, are turned back
    // into bytes here.
    override fun build(): PackageVersion = PackageVersion(
      packageName = packageName,
      version = version,
      signatureInfo = signatureInfo,
      baselineCl = baselineCl,
      androidPackageName = androidPackageName,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Wire adapter for the message. The type URL, the PROTO_2 syntax and the source file name
     * describe the schema, and the methods below read and write the five tags 1 to 5.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PackageVersion> = object : ProtoAdapter<PackageVersion>(
      FieldEncoding.LENGTH_DELIMITED, 
      PackageVersion::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.PackageVersion", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      // The size must match exactly what encode writes, since callers use it to write length
      // prefixes. A null field adds 0 bytes. For example, packageName "ab" adds 4 bytes (1 key, 1
      // length, 2 data), and baselineCl always adds 9 bytes (1 key plus 8 fixed bytes).
      override fun encodedSize(`value`: PackageVersion): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
        size += SignatureInfo.ADAPTER.encodedSizeWithTag(3, value.signatureInfo)
        size += ProtoAdapter.SFIXED64.encodedSizeWithTag(4, value.baselineCl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.androidPackageName)
        return size
      }

      // Writes the fields in ascending tag order and skips nulls, then appends the unknown-field
      // bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: PackageVersion) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        SignatureInfo.ADAPTER.encodeWithTag(writer, 3, value.signatureInfo)
        ProtoAdapter.SFIXED64.encodeWithTag(writer, 4, value.baselineCl)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.androidPackageName)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end, so the steps run in the opposite order.
      // The resulting bytes match the forward encode: tags 1 to 5 first, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PackageVersion) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.androidPackageName)
        ProtoAdapter.SFIXED64.encodeWithTag(writer, 4, value.baselineCl)
        SignatureInfo.ADAPTER.encodeWithTag(writer, 3, value.signatureInfo)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
      }

      // Every field starts as null and stays null if its tag never appears.
      override fun decode(reader: ProtoReader): PackageVersion {
        var packageName: String? = null
        var version: Long? = null
        var signatureInfo: SignatureInfo? = null
        var baselineCl: Long? = null
        var androidPackageName: String? = null
        // If a tag appears more than once, the later value overwrites the earlier one, including
        // for the nested SignatureInfo. Tags other than 1 to 5 are read as unknown and returned by
        // forEachTag as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> packageName = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.INT64.decode(reader)
            3 -> signatureInfo = SignatureInfo.ADAPTER.decode(reader)
            4 -> baselineCl = ProtoAdapter.SFIXED64.decode(reader)
            5 -> androidPackageName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PackageVersion(
          packageName = packageName,
          version = version,
          signatureInfo = signatureInfo,
          baselineCl = baselineCl,
          androidPackageName = androidPackageName,
          unknownFields = unknownFields
        )
      }

      // Keeps the plain fields, redacts the nested SignatureInfo through its own adapter (null
      // stays null), and drops all unknown-field bytes.
      override fun redact(`value`: PackageVersion): PackageVersion = value.copy(
        signatureInfo = value.signatureInfo?.let(SignatureInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets a message be built in one expression, e.g. PackageVersion.build { version = 3L }.
     */
    inline fun build(body: Builder.() -> Unit): PackageVersion = Builder().apply(body).build()
  }
}

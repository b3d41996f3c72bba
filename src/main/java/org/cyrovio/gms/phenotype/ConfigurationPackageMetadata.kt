/*
 * Holds a proto2 message with two optional nested policies, a LogSourcePolicy at tag 2 and a
 * SubpackagePolicy at tag 3, plus any bytes for tags it does not recognise. ADAPTER in the
 * companion converts between instances and protobuf bytes. Its decode gathers fields from a
 * ProtoReader into locals and then builds one immutable instance. Its two encode methods write the
 * same fields in opposite orders, one for forward writers and one for reverse writers. Changed
 * instances come from copy, Builder or the inline build function, since an instance's fields never
 * change once it is made.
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
import okio.ByteString

/**
 * Both fields default to null, meaning the tag was absent. unknownFields keeps the bytes of tags
 * that decode did not recognise, so encoding the instance again writes them back out.
 */
class ConfigurationPackageMetadata(
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.phenotype.LogSourcePolicy#ADAPTER",
    schemaIndex = 0,
  )
  public val logSources: LogSourcePolicy? = null,
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.phenotype.SubpackagePolicy#ADAPTER",
    schemaIndex = 1,
  )
  public val subpackage: SubpackagePolicy? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfigurationPackageMetadata, ConfigurationPackageMetadata.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Hidden from Kotlin callers, who should use copy or the companion build function instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies both fields and the unknown bytes into a fresh Builder, so later changes to the builder
   * never reach this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.logSources = logSources
    builder.subpackage = subpackage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality. Two messages with the same policies but different
   * preserved extra bytes are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfigurationPackageMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (logSources != other.logSources) return false
    if (subpackage != other.subpackage) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 before
   * adding, so the order of the fields changes the result.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (logSources?.hashCode() ?: 0)
      result = result * 37 + (subpackage?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed; with only subpackage set the result is
   * ConfigurationPackageMetadata{subpackage=...}. Unknown fields never appear.
   */
  public override fun toString(): String {
    val arrayList = ArrayList<String>()
    if (logSources != null) arrayList.add("logSources=$logSources")
    if (subpackage != null) arrayList.add("subpackage=$subpackage")
    return arrayList.joinToString(separator = ", ", prefix = "ConfigurationPackageMetadata{",
        postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, and passing null clears a field.
   */
  public fun copy(
    logSources: LogSourcePolicy? = this.logSources,
    subpackage: SubpackagePolicy? = this.subpackage,
    unknownFields: ByteString = this.unknownFields,
  ): ConfigurationPackageMetadata = ConfigurationPackageMetadata(logSources, subpackage,
      unknownFields)

  /**
   * Mutable counterpart used by newBuilder and by the companion build function. build() hands the
   * unknown fields gathered so far to the new instance.
   */
  public class Builder : Message.Builder<ConfigurationPackageMetadata, Builder>() {
    @JvmField
    public var logSources: LogSourcePolicy? = null

    @JvmField
    public var subpackage: SubpackagePolicy? = null

    public fun logSources(logSources: LogSourcePolicy?): Builder {
      this.logSources = logSources
      return this
    }

    public fun subpackage(subpackage: SubpackagePolicy?): Builder {
      this.subpackage = subpackage
      return this
    }

    public override fun build(): ConfigurationPackageMetadata = ConfigurationPackageMetadata(
        logSources = logSources,
        subpackage = subpackage,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfigurationPackageMetadata> = object :
        ProtoAdapter<ConfigurationPackageMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfigurationPackageMetadata::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.ConfigurationPackageMetadata", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      // Must match what encode writes: the unknown bytes plus each present field with its tag and
      // length prefix. A null field adds nothing.
      public override fun encodedSize(value: ConfigurationPackageMetadata): Int {
        var size = value.unknownFields.size
        size += LogSourcePolicy.ADAPTER.encodedSizeWithTag(2, value.logSources)
        size += SubpackagePolicy.ADAPTER.encodedSizeWithTag(3, value.subpackage)
        return size
      }

      // Known fields go out in tag order, and the unknown bytes are appended unchanged after them.
      public override fun encode(writer: ProtoWriter, value: ConfigurationPackageMetadata): Unit {
        LogSourcePolicy.ADAPTER.encodeWithTag(writer, 2, value.logSources)
        SubpackagePolicy.ADAPTER.encodeWithTag(writer, 3, value.subpackage)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing the unknown bytes first and then
      // tags 3 and 2 yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ConfigurationPackageMetadata):
          Unit {
        writer.writeBytes(value.unknownFields)
        SubpackagePolicy.ADAPTER.encodeWithTag(writer, 3, value.subpackage)
        LogSourcePolicy.ADAPTER.encodeWithTag(writer, 2, value.logSources)
      }

      // Both fields start as null and stay null when their tag is absent. If a tag appears twice,
      // the later value replaces the earlier one. Unrecognised tags are read into the unknown
      // bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): ConfigurationPackageMetadata {
        var logSources: LogSourcePolicy? = null
        var subpackage: SubpackagePolicy? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> logSources = LogSourcePolicy.ADAPTER.decode(reader)
            3 -> subpackage = SubpackagePolicy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfigurationPackageMetadata(
          logSources = logSources,
          subpackage = subpackage,
          unknownFields = unknownFields
        )
      }

      // Each present policy is redacted through its own adapter. Unknown bytes are dropped because
      // their contents cannot be inspected.
      public override fun redact(value: ConfigurationPackageMetadata):
          ConfigurationPackageMetadata = value.copy(
        logSources = value.logSources?.let(LogSourcePolicy.ADAPTER::redact),
        subpackage = value.subpackage?.let(SubpackagePolicy.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the lambda on a new Builder and then builds; it is marked JvmSynthetic, so it is meant
     * for Kotlin callers.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): ConfigurationPackageMetadata =
        Builder().apply(body).build()
  }
}

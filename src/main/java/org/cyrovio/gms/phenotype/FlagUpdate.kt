/*
 * A proto2 message carrying a repeated list of config package names, keeping unknown fields as raw
 * bytes. The Builder collects the list and build() passes it through the constructor, while
 * newBuilder() and copy() rebuild from an existing message. The companion ADAPTER writes each name
 * as its own tag-1 string and reads them back in order.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FlagUpdate(
  configPackages: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlagUpdate, FlagUpdate.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * An immutable copy of the argument, so the mutable list filled during decode cannot change
   * afterwards.
   */
  public val configPackages: List<String> = immutableCopyOf("configPackages",
      configPackages)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configPackages = configPackages
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlagUpdate) return false
    // Unparsed bytes count for equality just as the names do.
    if (unknownFields != other.unknownFields) return false
    if (configPackages != other.configPackages) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and cached in the inherited hashCode field, where 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + configPackages.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Names pass through sanitize before printing, and an empty list prints as FlagUpdate{}.
    if (configPackages.isNotEmpty()) result +=
        """configPackages=${sanitize(configPackages)}"""
    return result.joinToString(prefix = "FlagUpdate{", separator = ", ", postfix = "}")
  }

  public fun copy(configPackages: List<String> = this.configPackages, unknownFields:
      ByteString = this.unknownFields): FlagUpdate = FlagUpdate(configPackages,
      unknownFields)

  public class Builder : Message.Builder<FlagUpdate, Builder>() {
    @JvmField
    public var configPackages: List<String> = emptyList()

    public fun configPackages(configPackages: List<String>): Builder = apply {
      // Null names are rejected here; setting the public field directly does not run this check.
      checkElementsNotNull(configPackages)
      this.configPackages = configPackages
    }

    public override fun build(): FlagUpdate = FlagUpdate(
      configPackages = configPackages,
      unknownFields = buildUnknownFields(),
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FlagUpdate> = object : ProtoAdapter<FlagUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      FlagUpdate::class, 
      "type.googleapis.com/org.cyrovio.gms.phenotype.FlagUpdate", 
      Syntax.PROTO_2, 
      null, 
      "phenotype.proto"
    ) {
      public override fun encodedSize(`value`: FlagUpdate): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, while two names add two tag-1 entries, each with its own
        // length prefix.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.configPackages)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FlagUpdate) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.configPackages)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go first because the reverse writer builds its output from the end, so they
      // still land after the names.
      public override fun encode(writer: ReverseProtoWriter, `value`: FlagUpdate) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.configPackages)
      }

      public override fun decode(reader: ProtoReader): FlagUpdate {
        val configPackages = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends, keeping wire order. Any other tag is kept as unknown
            // bytes, which encode writes back out.
            1 -> configPackages.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FlagUpdate(
          configPackages = configPackages,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; the package names stay visible in the redacted copy.
      public override fun redact(`value`: FlagUpdate): FlagUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): FlagUpdate = Builder().apply(body).build()
  }
}

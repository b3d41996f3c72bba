/*
 * Holds a required type URL string and a required byte payload as a proto2 message, converted to
 * and from the wire by the Wire adapter in the companion object. Instances come from the
 * constructor, copy, the Builder, or ADAPTER.decode. The Builder and decode both throw when either
 * field is absent. Unknown fields read by decode are kept on the instance, written back after the
 * known fields, and counted in equals and hashCode.
 */
package com.google.android.gms.geller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.missingRequiredFields
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The constructor itself does no checks; both fields are non-null by type, so the required rule is
 * enforced only in Builder.build and decode.
 */
class GellerAny(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  val typeUrl: String,
  value_: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GellerAny, GellerAny.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "value",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  /**
   * declaredName ties this Kotlin property to the proto field named value at tag 2.
   */
  val value_: ByteString = value_

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.typeUrl = typeUrl
    builder.value_ = value_
    // Copying unknown fields lets a rebuilt message re-encode the bytes it was decoded with.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GellerAny) return false
    // Unknown fields count, so two messages with equal typeUrl and value_ but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (typeUrl != other.typeUrl) return false
    if (value_ != other.value_) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache field from Message, where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call; e.g. with part hashes u, t and v the
    // result is (u*37 + t)*37 + v.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + typeUrl.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the type URL text; unknown fields are left out of the output.
    result += """typeUrl=${sanitize(typeUrl)}"""
    result += """value_=$value_"""
    return result.joinToString(prefix = "GellerAny{", separator = ", ", postfix = "}")
  }

  public fun copy(
    typeUrl: String = this.typeUrl,
    value_: ByteString = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): GellerAny = GellerAny(typeUrl, value_, unknownFields)

  public class Builder : Message.Builder<GellerAny, Builder>() {
    @JvmField
    public var typeUrl: String? = null

    @JvmField
    public var value_: ByteString? = null

    public fun typeUrl(typeUrl: String): Builder = apply {
      this.typeUrl = typeUrl
    }

    public fun value_(value_: ByteString): Builder = apply {
      this.value_ = value_
    }

    public override fun build(): GellerAny {
      // Throws if either required field was never set, naming the missing one.
      val typeUrl = typeUrl ?: throw missingRequiredFields(typeUrl, "typeUrl")
      val value_ = value_ ?: throw missingRequiredFields(value_, "value_")
      return GellerAny(
        typeUrl = typeUrl,
        value_ = value_,
        unknownFields = buildUnknownFields(),
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GellerAny> = object : ProtoAdapter<GellerAny>(
      FieldEncoding.LENGTH_DELIMITED,
      GellerAny::class,
      "type.googleapis.com/geller.oneplatform.GellerAny",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      // Must match what encode writes: both tagged fields plus the raw unknown bytes.
      public override fun encodedSize(`value`: GellerAny): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.typeUrl)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GellerAny) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.typeUrl)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so writing in reverse order yields tag 1, tag 2,
      // then unknown fields, the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GellerAny) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.typeUrl)
      }

      public override fun decode(reader: ProtoReader): GellerAny {
        var typeUrl: String? = null
        var value_: ByteString? = null
        // forEachTag collects every tag passed to readUnknownField; if a known tag repeats, the
        // last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> typeUrl = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing tag fails here instead of producing an object with null fields.
        return GellerAny(
          typeUrl = typeUrl ?: throw missingRequiredFields(typeUrl, "typeUrl"),
          value_ = value_ ?: throw missingRequiredFields(value_, "value"),
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; typeUrl and value_ stay as they are.
      public override fun redact(`value`: GellerAny): GellerAny = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * DSL form of the Builder; throws like Builder.build if either field is left null.
     */
    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): GellerAny = Builder().apply(block).build()
  }
}

/*
 * Models a proto2 message with two optional fields, an encrypted byte payload and an integer
 * version, and converts it to and from the wire through the Wire adapter in the companion object.
 * Every path accepts nulls: the constructor, copy, the Builder and decode all yield an instance
 * even when both fields are absent. Unknown fields read by decode are kept, written back after the
 * known fields, and counted in equals and hashCode, while redact discards them.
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
import okio.ByteString

/**
 * A null field means the tag is absent on the wire, not an empty payload or a zero version.
 */
class GellerE2eeElement(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 0,
  )
  val encryptedData: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  val encryptionVersion: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GellerE2eeElement, GellerE2eeElement.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.encryptedData = encryptedData
    builder.encryptionVersion = encryptionVersion
    // Carrying unknown fields over keeps them through a newBuilder and build round trip.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GellerE2eeElement) return false
    // Unknown fields count, so equal known fields with different unrecognized bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (encryptedData != other.encryptedData) return false
    // Equality tells a null version from 0, even though both hash the same below.
    if (encryptionVersion != other.encryptionVersion) return false
    return true
  }

  public override fun hashCode(): Int {
    // The Message cache field uses 0 for not yet computed, so a real hash of 0 is recomputed on
    // each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (encryptedData?.hashCode() ?: 0)
      // An absent version adds 0, exactly like version 0; e.g. with no unknown fields and no
      // payload, version 3 gives (0*37 + 0)*37 + 3 = 3.
      result = result * 37 + (encryptionVersion ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are skipped, so a message with neither field prints as GellerE2eeElement{}.
    if (encryptedData != null) result += """encryptedData=$encryptedData"""
    if (encryptionVersion != null) result += """encryptionVersion=$encryptionVersion"""
    return result.joinToString(prefix = "GellerE2eeElement{", separator = ", ", postfix = "}")
  }

  public fun copy(
    encryptedData: ByteString? = this.encryptedData,
    encryptionVersion: Int? = this.encryptionVersion,
    unknownFields: ByteString = this.unknownFields,
  ): GellerE2eeElement = GellerE2eeElement(encryptedData, encryptionVersion, unknownFields)

  public class Builder : Message.Builder<GellerE2eeElement, Builder>() {
    @JvmField
    public var encryptedData: ByteString? = null

    @JvmField
    public var encryptionVersion: Int? = null

    public fun encryptedData(encryptedData: ByteString?): Builder = apply {
      this.encryptedData = encryptedData
    }

    public fun encryptionVersion(encryptionVersion: Int?): Builder = apply {
      this.encryptionVersion = encryptionVersion
    }

    // No validation: an all-null builder yields a message that encodes to its unknown fields
    // alone.
    public override fun build(): GellerE2eeElement = GellerE2eeElement(
      encryptedData = encryptedData,
      encryptionVersion = encryptionVersion,
      unknownFields = buildUnknownFields(),
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GellerE2eeElement> = object :
        ProtoAdapter<GellerE2eeElement>(
      FieldEncoding.LENGTH_DELIMITED,
      GellerE2eeElement::class,
      "type.googleapis.com/geller.oneplatform.GellerE2eeElement",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      public override fun encodedSize(`value`: GellerE2eeElement): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for null, so absent fields cost nothing; version 1 alone
        // costs two bytes, one key byte and one varint byte, while a negative version takes a
        // ten-byte varint.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encryptedData)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.encryptionVersion)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GellerE2eeElement) {
        // encodeWithTag writes nothing for a null value, so only present fields reach the output.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encryptedData)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.encryptionVersion)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GellerE2eeElement) {
        // Reverse order because ReverseProtoWriter fills from the end; the result matches the
        // forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.encryptionVersion)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encryptedData)
      }

      public override fun decode(reader: ProtoReader): GellerE2eeElement {
        var encryptedData: ByteString? = null
        var encryptionVersion: Int? = null
        // Bytes of tags other than 1 and 2 are gathered as unknown fields; a repeated known tag
        // keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> encryptedData = ProtoAdapter.BYTES.decode(reader)
            2 -> encryptionVersion = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags never seen stay null, so an empty input decodes to a message with both fields
        // absent.
        return GellerE2eeElement(
          encryptedData = encryptedData,
          encryptionVersion = encryptionVersion,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; encryptedData and encryptionVersion pass through
      // redaction unchanged.
      public override fun redact(`value`: GellerE2eeElement): GellerE2eeElement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmSynthetic
    public inline fun build(block: Builder.() -> Unit): GellerE2eeElement =
        Builder().apply(block).build()
  }
}

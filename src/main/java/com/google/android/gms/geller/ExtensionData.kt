/*
 * Models a message with no declared fields: everything read from the wire is kept as raw unknown
 * bytes and written back unchanged. ADAPTER, Builder and copy all pass only those bytes through
 * the constructor.
 */
package com.google.android.gms.geller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ExtensionData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtensionData, ExtensionData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionData) return false
    // Equality rests on the raw bytes alone, so two encodings of the same fields in a different
    // order compare unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached in super.hashCode, so it is recomputed from the bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so this always returns ExtensionData{} whatever bytes the message
    // holds.
    return result.joinToString(
      prefix = "ExtensionData{",
      separator = ", ",
      postfix = "}",
    )
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): ExtensionData =
      ExtensionData(unknownFields)

  public class Builder : Message.Builder<ExtensionData, Builder>() {
    @Suppress("UNCHECKED_CAST")
    public override fun build(): ExtensionData = ExtensionData(buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): ExtensionData = Builder().apply(body).build()

    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionData> = object : ProtoAdapter<ExtensionData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionData::class, 
      "type.googleapis.com/geller.oneplatform.ExtensionData", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: ExtensionData): Int {
        // Size equals the stored byte count, so an empty message encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExtensionData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExtensionData {
        // Every tag is handed to readUnknownField, so all fields end up in the unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ExtensionData(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty message, since nothing else is stored.
      @Suppress("DEPRECATION")
      override fun redact(`value`: ExtensionData): ExtensionData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

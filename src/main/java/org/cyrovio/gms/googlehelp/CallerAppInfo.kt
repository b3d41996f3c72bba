/*
 * Keeps a proto2 message as one raw byte block, so decode and encode return the input unchanged.
 * Each tag read is collected into the unknown-field buffer. Both encoders write that buffer back,
 * and encodedSize gives its length for the enclosing length prefix. Building, copying and equality
 * rest only on that ByteString.
 */
package org.cyrovio.gms.googlehelp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * None of its fields is known: all of them are kept in unknownFields and written back as read.
 */
public class CallerAppInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallerAppInfo, CallerAppInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallerAppInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CallerAppInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CallerAppInfo = CallerAppInfo(unknownFields)

  /**
   * The builder's only state is the byte block passed to addUnknownFields, and build() wraps it
   * unchanged.
   */
  public class Builder : Message.Builder<CallerAppInfo, Builder>() {
    override fun build(): CallerAppInfo = CallerAppInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallerAppInfo> = object : ProtoAdapter<CallerAppInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CallerAppInfo::class,
      "type.googleapis.com/CallerAppInfo",
      Syntax.PROTO_2,
      null,
      "help.proto"
    ) {
      // The raw byte count is returned, because encode adds neither tag nor length. An empty
      // message gives 0.
      override fun encodedSize(`value`: CallerAppInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CallerAppInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CallerAppInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag sends every tag to readUnknownField and returns the kept bytes, which become
      // the new instance's only state.
      override fun decode(reader: ProtoReader): CallerAppInfo = CallerAppInfo(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: CallerAppInfo): CallerAppInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

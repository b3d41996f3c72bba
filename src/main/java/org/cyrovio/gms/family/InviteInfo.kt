/*
 * A field-less family-management message handled by Wire. Its adapter reads each incoming field
 * with readUnknownField inside forEachTag and returns the collected ByteString, which becomes
 * unknownFields. Writing, sizing, comparing and hashing use only that ByteString. A builder or
 * copy receives the same bytes, while redact returns an instance with none.
 */
package org.cyrovio.gms.family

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
public class InviteInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteInfo, InviteInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Because the builder holds the same bytes, building it at once returns a message equal to this
   * one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Messages with identical stored bytes are equal even when they are separate instances.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "InviteInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): InviteInfo = InviteInfo(unknownFields)

  public class Builder : Message.Builder<InviteInfo, Builder>() {
    override fun build(): InviteInfo = InviteInfo(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InviteInfo> = object : ProtoAdapter<InviteInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      InviteInfo::class,
      "type.googleapis.com/google.familymanagement.v1.InviteInfo",
      Syntax.PROTO_2,
      null,
      "familymanagement.proto"
    ) {
      // Nothing but the stored bytes is written, so the size is their length: 3 bytes give 3.
      override fun encodedSize(`value`: InviteInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: InviteInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: InviteInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag loops until the message ends and hands back every field it met as one
      // ByteString.
      override fun decode(reader: ProtoReader): InviteInfo = InviteInfo(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: InviteInfo): InviteInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Set to 0 so that serialized forms stay tied to a fixed version number.
     */
    private const val serialVersionUID: Long = 0L
  }
}

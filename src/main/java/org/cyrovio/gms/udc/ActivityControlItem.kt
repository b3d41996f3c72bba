package org.cyrovio.gms.udc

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
public class ActivityControlItem(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityControlItem, ActivityControlItem.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityControlItem) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ActivityControlItem{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ActivityControlItem = ActivityControlItem(unknownFields)

  public class Builder : Message.Builder<ActivityControlItem, Builder>() {
    override fun build(): ActivityControlItem = ActivityControlItem(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityControlItem> = object : ProtoAdapter<ActivityControlItem>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityControlItem::class,
      "type.googleapis.com/ActivityControlItem",
      Syntax.PROTO_2,
      null,
      "controlsettings.proto"
    ) {
      override fun encodedSize(`value`: ActivityControlItem): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ActivityControlItem) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ActivityControlItem) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActivityControlItem = ActivityControlItem(reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ActivityControlItem): ActivityControlItem = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

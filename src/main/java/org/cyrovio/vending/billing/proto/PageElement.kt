/*
 * Carries PageElement as raw field bytes and declares a ContentType enum that holds only the value
 * 0. The message adapter stores every decoded field in unknownFields and writes it back unchanged,
 * and it never uses ContentType. ContentType's own adapter and fromValue work with that single
 * constant.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * None of its fields is known: all of them are kept in unknownFields and written back as read.
 */
public class PageElement(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageElement, PageElement.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with the message's bytes, keeping content through a rebuild.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality depends only on the stored bytes, and their order counts.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageElement) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "PageElement{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PageElement = PageElement(unknownFields)

  public class Builder : Message.Builder<PageElement, Builder>() {
    // Builds a PageElement from whatever bytes the builder holds.
    override fun build(): PageElement = PageElement(buildUnknownFields())
  }

  /**
   * Only the identity constant that ContentTypeAdapter needs is known.
   */
  public enum class ContentType(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * The only constant: its wire value 0 maps to this entry.
     */
    CONTENT_TYPE_UNKNOWN(0),
    ;

    public companion object {
      /**
       * The adapter is given the enum class, the proto2 syntax and CONTENT_TYPE_UNKNOWN.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ContentType> = ContentTypeAdapter(ContentType::class, Syntax.PROTO_2, CONTENT_TYPE_UNKNOWN)

      @JvmStatic
      public fun fromValue(`value`: Int): ContentType? = when (`value`) {
        0 -> CONTENT_TYPE_UNKNOWN
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PageElement> = object : ProtoAdapter<PageElement>(
      FieldEncoding.LENGTH_DELIMITED,
      PageElement::class,
      "type.googleapis.com/PageElement",
      Syntax.PROTO_2,
      null,
      "Purchase.proto"
    ) {
      // Nothing but the stored bytes is written, so their length is the size.
      override fun encodedSize(`value`: PageElement): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PageElement) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PageElement) {
        writer.writeBytes(value.unknownFields)
      }

      // Reads every tag as unknown, so any content-type field stays inside the raw bytes.
      override fun decode(reader: ProtoReader): PageElement = PageElement(reader.forEachTag(reader::readUnknownField))

      // Redacting empties the element, which then encodes to 0 bytes.
      override fun redact(`value`: PageElement): PageElement = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Describes a notification button as a protobuf message with five optional fields: text (tag 1), a
 * nested NotificationAction (tag 2), icon (tag 3), an isEnabled flag (tag 4) and an integer
 * buttonType (tag 6). The companion ADAPTER turns bytes into an instance through decode and turns
 * it back through encodedSize and the two encode methods, and any unrecognised tag is carried
 * along in unknownFields. Builder gathers values and build() freezes them into a new instance,
 * while newBuilder and copy go the other way. equals, hashCode and toString each cover all five
 * fields, and the hash is cached once it is computed.
 */
package org.cyrovio.gms.gcm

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

/**
 * Each field is nullable, and null means the field is absent on the wire; for example, isEnabled =
 * null is neither equal to nor encoded like isEnabled = false.
 */
class NotificationButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  @JvmField
  val text: String? = null,
  @field:WireField(tag = 2, adapter =
      "org.cyrovio.gms.gcm.NotificationAction#ADAPTER", schemaIndex = 1)
  @JvmField
  val action: NotificationAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  @JvmField
  val icon: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3
  )
  @JvmField
  val isEnabled: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 4
  )
  @JvmField
  val buttonType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationButton, NotificationButton.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.text = text
    builder.action = action
    builder.icon = icon
    builder.isEnabled = isEnabled
    builder.buttonType = buttonType
    // Re-adding the preserved bytes keeps fields this class does not know, such as a tag 5, across
    // a round trip through the builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationButton) return false
    // Unknown bytes count toward equality, so two buttons that differ only in an unrecognised
    // field are not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (action != other.action) return false
    if (icon != other.icon) return false
    if (isEnabled != other.isEnabled) return false
    if (buttonType != other.buttonType) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value is reused only when it is non-zero, and caching is valid because the
    // instance cannot change after construction.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (isEnabled?.hashCode() ?: 0)
      result = result * 37 + (buttonType?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields go through sanitize so that commas or braces inside text and icon do not
    // blur the "name=value, " layout of the output.
    if (text != null) result += """text=${sanitize(text)}"""
    if (action != null) result += """action=$action"""
    if (icon != null) result += """icon=${sanitize(icon)}"""
    if (isEnabled != null) result += """isEnabled=$isEnabled"""
    if (buttonType != null) result += """buttonType=$buttonType"""
    return result.joinToString(prefix = "NotificationButton{", separator = ", ", postfix = "}")
  }

  fun copy(
    text: String? = this.text,
    action: NotificationAction? = this.action,
    icon: String? = this.icon,
    isEnabled: Boolean? = this.isEnabled,
    buttonType: Int? = this.buttonType,
    unknownFields: ByteString = this.unknownFields,
  ): NotificationButton = NotificationButton(text, action, icon, isEnabled, buttonType,
      unknownFields)

  /**
   * Builder setters return the builder itself so calls can be chained; nothing is checked until
   * build(), and build() accepts every field left null.
   */
  class Builder : Message.Builder<NotificationButton, Builder>() {
    @JvmField
    var text: String? = null

    @JvmField
    var action: NotificationAction? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var isEnabled: Boolean? = null

    @JvmField
    var buttonType: Int? = null

    fun text(text: String?): Builder {
      this.text = text
      return this
    }

    fun action(action: NotificationAction?): Builder {
      this.action = action
      return this
    }

    fun icon(icon: String?): Builder {
      this.icon = icon
      return this
    }

    fun isEnabled(isEnabled: Boolean?): Builder {
      this.isEnabled = isEnabled
      return this
    }

    fun buttonType(buttonType: Int?): Builder {
      this.buttonType = buttonType
      return this
    }

    override fun build(): NotificationButton = NotificationButton(
      text = text,
      action = action,
      icon = icon,
      isEnabled = isEnabled,
      buttonType = buttonType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Create a new builder with the provided statements within the init block.
     *
     * Statements may reference the builder as the "this" object.
     */
    inline fun build(crossinline body: Builder.() -> Unit): NotificationButton =
        Builder().apply(body).build()

    @JvmField
    val ADAPTER: ProtoAdapter<NotificationButton> = object :
        ProtoAdapter<NotificationButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationButton::class, 
      "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationButton", 
      Syntax.PROTO_2, 
      null, 
      "gnots.proto"
    ) {
      // The size adds tag and payload for each field that is present; for example, text "OK" costs
      // 4 bytes (tag, length, two characters), isEnabled costs 2 and buttonType = 1 under tag 6
      // costs 2. A negative buttonType takes 11 bytes, because int32 negatives are written as
      // 10-byte varints.
      override fun encodedSize(value: NotificationButton): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        size += NotificationAction.ADAPTER.encodedSizeWithTag(2, value.action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isEnabled)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.buttonType)
        return size
      }

      // A non-null value is written even if it equals a default such as false or 0, so presence
      // survives encoding; the unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: NotificationButton) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        NotificationAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isEnabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.buttonType)
        writer.writeBytes(value.unknownFields)
      }

      // The order here is the reverse of the forward encoder because the reverse writer prepends
      // each field, so the final bytes come out as tags 1, 2, 3, 4, 6 followed by the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: NotificationButton) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.buttonType)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isEnabled)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        NotificationAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): NotificationButton {
        var text: String? = null
        var action: NotificationAction? = null
        var icon: String? = null
        var isEnabled: Boolean? = null
        var buttonType: Int? = null
        // Tag 5 has no case, so it falls to readUnknownField and lands in unknownFields; a
        // repeated known tag keeps only the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> action = NotificationAction.ADAPTER.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> isEnabled = ProtoAdapter.BOOL.decode(reader)
            6 -> buttonType = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationButton(
          text = text,
          action = action,
          icon = icon,
          isEnabled = isEnabled,
          buttonType = buttonType,
          unknownFields = unknownFields
        )
      }

      // Only the nested action is redacted in turn; text, icon, isEnabled and buttonType are
      // copied unchanged, and the preserved unknown bytes are cleared.
      override fun redact(value: NotificationButton): NotificationButton = value.copy(
        action = value.action?.let(NotificationAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

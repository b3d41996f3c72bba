/*
 * Holds one protobuf message made of five optional submessage fields and moves it to and from the
 * wire through the Wire runtime. Instances are immutable: changes go through newBuilder or copy,
 * and Builder.build packages the collected fields and buffered unknown bytes into a new Screen.
 * ADAPTER sizes, writes, reads and redacts the message by handing each field to that field type's
 * own ADAPTER under its tag. Tags it does not recognise are kept as raw unknownFields, so a decode
 * followed by an encode carries them along.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Tags are protobuf field numbers and are not consecutive (1, 2, 5, 7, 175996169), while
 * schemaIndex gives declaration order 0 to 4; null means the field is absent on the wire.
 */
class Screen(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.vending.billing.proto.UIInfo#ADAPTER",
    schemaIndex = 0
  )
  val uiInfo: UIInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.vending.billing.proto.ScreenActionState#ADAPTER",
    schemaIndex = 1
  )
  val actionState: ScreenActionState? = null,
  @field:WireField(
    tag = 5,
    adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
    schemaIndex = 2
  )
  val action: Action? = null,
  @field:WireField(
    tag = 7,
    adapter = "org.cyrovio.vending.billing.proto.SecurePaymentWrapper#ADAPTER",
    schemaIndex = 3
  )
  val securePayment: SecurePaymentWrapper? = null,
  @field:WireField(
    tag = 175996169,
    adapter = "org.cyrovio.vending.billing.proto.UiComponents#ADAPTER",
    schemaIndex = 4
  )
  val uiComponents: UiComponents? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Screen, Screen.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknownFields included, so building the returned Builder unchanged yields
   * a Screen equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uiInfo = uiInfo
    builder.actionState = actionState
    builder.action = action
    builder.securePayment = securePayment
    builder.uiComponents = uiComponents
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Screen) return false
    if (unknownFields != other.unknownFields) return false
    if (uiInfo != other.uiInfo) return false
    if (actionState != other.actionState) return false
    if (action != other.action) return false
    if (securePayment != other.securePayment) return false
    if (uiComponents != other.uiComponents) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cached value as not yet computed; a message whose hash really is 0 is
    // recomputed on each call and gets the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With h the unknownFields hash, the five steps give h*37^5 + uiInfo*37^4 + actionState*37^3
      // + action*37^2 + securePayment*37 + uiComponents, where a null field counts as 0 and Int
      // overflow wraps.
      result = result * 37 + (uiInfo?.hashCode() ?: 0)
      result = result * 37 + (actionState?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (securePayment?.hashCode() ?: 0)
      result = result * 37 + (uiComponents?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknownFields are left out, so a message with nothing
    // set prints as Screen{}.
    val result = mutableListOf<String>()
    if (uiInfo != null) result += """uiInfo=$uiInfo"""
    if (actionState != null) result += """actionState=$actionState"""
    if (action != null) result += """action=$action"""
    if (securePayment != null) result += """securePayment=$securePayment"""
    if (uiComponents != null) result += """uiComponents=$uiComponents"""
    return result.joinToString(prefix = "Screen{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's references to its submessages rather than copying them.
   */
  fun copy(
    uiInfo: UIInfo? = this.uiInfo,
    actionState: ScreenActionState? = this.actionState,
    action: Action? = this.action,
    securePayment: SecurePaymentWrapper? = this.securePayment,
    uiComponents: UiComponents? = this.uiComponents,
    unknownFields: ByteString = this.unknownFields
  ): Screen = Screen(uiInfo, actionState, action, securePayment, uiComponents, unknownFields)

  /**
   * All fields are optional, so build passes them through as they are and never rejects a missing
   * one.
   */
  class Builder : Message.Builder<Screen, Builder>() {
    @JvmField
    var uiInfo: UIInfo? = null

    @JvmField
    var actionState: ScreenActionState? = null

    @JvmField
    var action: Action? = null

    @JvmField
    var securePayment: SecurePaymentWrapper? = null

    @JvmField
    var uiComponents: UiComponents? = null

    fun uiInfo(uiInfo: UIInfo?): Builder {
      this.uiInfo = uiInfo
      return this
    }

    fun actionState(actionState: ScreenActionState?): Builder {
      this.actionState = actionState
      return this
    }

    fun action(action: Action?): Builder {
      this.action = action
      return this
    }

    fun securePayment(securePayment: SecurePaymentWrapper?): Builder {
      this.securePayment = securePayment
      return this
    }

    fun uiComponents(uiComponents: UiComponents?): Builder {
      this.uiComponents = uiComponents
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
    // newBuilder copies in.
    override fun build(): Screen = Screen(
      uiInfo = uiInfo,
      actionState = actionState,
      action = action,
      securePayment = securePayment,
      uiComponents = uiComponents,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Screen> = object : ProtoAdapter<Screen>(
      FieldEncoding.LENGTH_DELIMITED, 
      Screen::class, 
      "type.googleapis.com/Screen", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // encodedSizeWithTag adds nothing for a null field; tag 175996169 needs a five-byte key,
      // because 175996169*8+2 is above 2^28, while tag 1 needs one byte.
      override fun encodedSize(value: Screen): Int {
        var size = value.unknownFields.size
        size += UIInfo.ADAPTER.encodedSizeWithTag(1, value.uiInfo)
        size += ScreenActionState.ADAPTER.encodedSizeWithTag(2, value.actionState)
        size += Action.ADAPTER.encodedSizeWithTag(5, value.action)
        size += SecurePaymentWrapper.ADAPTER.encodedSizeWithTag(7, value.securePayment)
        size += UiComponents.ADAPTER.encodedSizeWithTag(175996169, value.uiComponents)
        return size
      }

      // Fields go out in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: Screen) {
        UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
        ScreenActionState.ADAPTER.encodeWithTag(writer, 2, value.actionState)
        Action.ADAPTER.encodeWithTag(writer, 5, value.action)
        SecurePaymentWrapper.ADAPTER.encodeWithTag(writer, 7, value.securePayment)
        UiComponents.ADAPTER.encodeWithTag(writer, 175996169, value.uiComponents)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the back, so the steps run in the reverse order
      // of the forward encode to produce the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: Screen) {
        writer.writeBytes(value.unknownFields)
        UiComponents.ADAPTER.encodeWithTag(writer, 175996169, value.uiComponents)
        SecurePaymentWrapper.ADAPTER.encodeWithTag(writer, 7, value.securePayment)
        Action.ADAPTER.encodeWithTag(writer, 5, value.action)
        ScreenActionState.ADAPTER.encodeWithTag(writer, 2, value.actionState)
        UIInfo.ADAPTER.encodeWithTag(writer, 1, value.uiInfo)
      }

      override fun decode(reader: ProtoReader): Screen {
        var uiInfo: UIInfo? = null
        var actionState: ScreenActionState? = null
        var action: Action? = null
        var securePayment: SecurePaymentWrapper? = null
        var uiComponents: UiComponents? = null
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField; if a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uiInfo = UIInfo.ADAPTER.decode(reader)
            2 -> actionState = ScreenActionState.ADAPTER.decode(reader)
            5 -> action = Action.ADAPTER.decode(reader)
            7 -> securePayment = SecurePaymentWrapper.ADAPTER.decode(reader)
            175996169 -> uiComponents = UiComponents.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Screen(
          uiInfo = uiInfo,
          actionState = actionState,
          action = action,
          securePayment = securePayment,
          uiComponents = uiComponents,
          unknownFields = unknownFields
        )
      }

      // Each present submessage is redacted through its own adapter, and unknownFields are dropped
      // completely.
      override fun redact(value: Screen): Screen = value.copy(
        uiInfo = value.uiInfo?.let(UIInfo.ADAPTER::redact),
        actionState = value.actionState?.let(ScreenActionState.ADAPTER::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        securePayment = value.securePayment?.let(SecurePaymentWrapper.ADAPTER::redact),
        uiComponents = value.uiComponents?.let(UiComponents.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder; for example, Screen.build { action = a } gives a Screen with
     * only action set.
     */
    fun build(body: Builder.() -> Unit): Screen {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds a proto2 error record with a required numeric code, a required message text and a repeated
 * list of GellerAny details, plus any unrecognized wire bytes kept in unknownFields. The companion
 * ADAPTER turns instances into wire bytes and back, while Builder and copy produce new instances.
 * Every path to an instance ends in the constructor, which freezes details. Both build and decode
 * reject input lacking errorCode or errorMessage, so no instance exists without them.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ErrorResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED,
    schemaIndex = 0,
  )
  public val errorCode: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED,
    schemaIndex = 1,
  )
  public val errorMessage: String,
  details: List<GellerAny> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ErrorResult, ErrorResult.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.google.android.gms.geller.GellerAny#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * immutableCopyOf copies the caller's list into an unmodifiable one, so later changes to the
   * passed list or to a builder's list don't reach this message.
   */
  public val details: List<GellerAny> = immutableCopyOf("details", details)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errorCode = errorCode
    builder.errorMessage = errorMessage
    builder.details = details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorResult) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (errorCode != other.errorCode) return false
    if (errorMessage != other.errorMessage) return false
    if (details != other.details) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result with 0 meaning not yet computed, so a message whose
    // combined hash is exactly 0 recomputes on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errorCode.hashCode()
      result = result * 37 + errorMessage.hashCode()
      result = result * 37 + details.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """errorCode=$errorCode"""
    // sanitize escapes characters that could be confused with this output's own commas and braces.
    // Empty details are left out, so ErrorResult(5, "x") prints ErrorResult{errorCode=5,
    // errorMessage=x}.
    result += """errorMessage=${sanitize(errorMessage)}"""
    if (details.isNotEmpty()) result += """details=$details"""
    return result.joinToString(
      prefix = "ErrorResult{",
      separator = ", ",
      postfix = "}",
    )
  }

  public fun copy(
    errorCode: Int = this.errorCode,
    errorMessage: String = this.errorMessage,
    details: List<GellerAny> = this.details,
    unknownFields: ByteString = this.unknownFields,
  ): ErrorResult = ErrorResult(errorCode, errorMessage, details, unknownFields)

  public class Builder : Message.Builder<ErrorResult, Builder>() {
    @JvmField
    public var errorCode: Int? = null

    @JvmField
    public var errorMessage: String? = null

    @JvmField
    public var details: List<GellerAny> = listOf()

    public fun errorCode(errorCode: Int): Builder {
      this.errorCode = errorCode
      return this
    }

    public fun errorMessage(errorMessage: String): Builder {
      this.errorMessage = errorMessage
      return this
    }

    public fun details(details: List<@JvmWildcard GellerAny>): Builder {
      // Rejects a null element at this point rather than later; assigning the public field
      // directly skips this check.
      checkElementsNotNull(details)
      this.details = details
      return this
    }

    @Suppress("UNCHECKED_CAST")
    public override fun build(): ErrorResult {
      // Null means the setter was never called. errorCode is checked first, so it is the one
      // reported when both fields are missing.
      val errorCode_ = errorCode ?: throw missingRequiredFields(errorCode, "errorCode")
      val errorMessage_ = errorMessage ?: throw missingRequiredFields(errorMessage, "errorMessage")
      return ErrorResult(errorCode_, errorMessage_, details, buildUnknownFields())
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    public inline fun build(body: Builder.() -> Unit): ErrorResult = Builder().apply(body).build()

    @JvmField
    public val ADAPTER: ProtoAdapter<ErrorResult> = object : ProtoAdapter<ErrorResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ErrorResult::class, 
      "type.googleapis.com/geller.oneplatform.ErrorResult", 
      Syntax.PROTO_2, 
      null, 
      "batchsync.proto"
    ) {
      override fun encodedSize(value: ErrorResult): Int {
        var size = value.unknownFields.size
        // Both required fields are always counted, even when the code is 0 or the text is empty;
        // the repeated details field adds nothing when the list is empty.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.errorCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
        size += GellerAny.ADAPTER.asRepeated().encodedSizeWithTag(3, value.details)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ErrorResult) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
        GellerAny.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.details)
        // Fields go out in tag order, with unknown bytes appended last so they survive a
        // decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes first and tag 1
      // last yields the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ErrorResult) {
        writer.writeBytes(value.unknownFields)
        GellerAny.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.details)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode)
      }

      override fun decode(reader: ProtoReader): ErrorResult {
        var errorCode: Int? = null
        var errorMessage: String? = null
        val details = mutableListOf<GellerAny>()
        // forEachTag reads fields until the message ends and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 3. A repeated tag 1 or 2 overwrites the
        // earlier value, while each tag 3 appends one GellerAny.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errorCode = ProtoAdapter.INT32.decode(reader)
            2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
            3 -> details.add(GellerAny.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Input lacking tag 1 or tag 2 throws here instead of producing a partial ErrorResult.
        return ErrorResult(
          errorCode = errorCode ?: throw missingRequiredFields(errorCode, "errorCode"),
          errorMessage = errorMessage ?: throw missingRequiredFields(errorMessage, "errorMessage"),
          details = details,
          unknownFields = unknownFields
        )
      }

      // Clears unknown bytes and redacts each GellerAny through its adapter; errorCode and
      // errorMessage are kept unchanged.
      @Suppress("DEPRECATION")
      override fun redact(`value`: ErrorResult): ErrorResult = value.copy(
        details = value.details.redactElements(GellerAny.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

/*
 * Holds an immutable proto2 message with one optional int32 and four optional string fields at
 * wire tags 1, 2, 3, 5 and 6, and keeps any unrecognized bytes in unknownFields. The companion
 * ADAPTER turns instances into protobuf bytes and back: decode reads tags in any order into locals
 * and then constructs the message, while the two encode paths emit the same fields plus the
 * unknown bytes. Builder, newBuilder and copy move values between the immutable message and a
 * mutable form, and each of them carries unknownFields along, so a decode-modify-encode round trip
 * keeps fields this class does not declare.
 */
package org.cyrovio.gms.family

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
 * A null field means the field is absent, so it is skipped when encoding and left out of toString.
 * Tag 4 is not declared, so a tag-4 field in the input ends up in unknownFields instead of being
 * dropped.
 */
class ReAuthSettingsOption(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0) @JvmField val type: Int? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1) @JvmField val resetPinUrlPart1: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2) @JvmField val resetPinUrlPart2: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3) @JvmField val resetPinUrlPart3: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4) @JvmField val recoveryUrl: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReAuthSettingsOption, ReAuthSettingsOption.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and appends the unknown bytes, so calling build() on the result without
   * changes gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.resetPinUrlPart1 = resetPinUrlPart1
    builder.resetPinUrlPart2 = resetPinUrlPart2
    builder.resetPinUrlPart3 = resetPinUrlPart3
    builder.recoveryUrl = recoveryUrl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknownFields comparison means two messages with identical known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReAuthSettingsOption) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (resetPinUrlPart1 != other.resetPinUrlPart1) return false
    if (resetPinUrlPart2 != other.resetPinUrlPart2) return false
    if (resetPinUrlPart3 != other.resetPinUrlPart3) return false
    if (recoveryUrl != other.recoveryUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base message once computed
    var result = super.hashCode
    // A zero means the hash is not cached yet. A message whose real hash is 0 is recomputed on
    // each call, which costs time but gives the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the next field's hash, with null adding 0, so
      // field order matters. A type of 2 adds 2 at this step.
      result = result * 37 + (type ?: 0)
      result = result * 37 + (resetPinUrlPart1?.hashCode() ?: 0)
      result = result * 37 + (resetPinUrlPart2?.hashCode() ?: 0)
      result = result * 37 + (resetPinUrlPart3?.hashCode() ?: 0)
      result = result * 37 + (recoveryUrl?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through sanitize before printing, while type is printed as is. With only
    // type=1 set, the result is "ReAuthSettingsOption{type=1}".
    if (type != null) result += """type=$type"""
    if (resetPinUrlPart1 != null) result += """resetPinUrlPart1=${sanitize(resetPinUrlPart1)}"""
    if (resetPinUrlPart2 != null) result += """resetPinUrlPart2=${sanitize(resetPinUrlPart2)}"""
    if (resetPinUrlPart3 != null) result += """resetPinUrlPart3=${sanitize(resetPinUrlPart3)}"""
    if (recoveryUrl != null) result += """recoveryUrl=${sanitize(recoveryUrl)}"""
    return result.joinToString(prefix = "ReAuthSettingsOption{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values. Passing null explicitly clears a field.
   */
  fun copy(
    type: Int? = this.type,
    resetPinUrlPart1: String? = this.resetPinUrlPart1,
    resetPinUrlPart2: String? = this.resetPinUrlPart2,
    resetPinUrlPart3: String? = this.resetPinUrlPart3,
    recoveryUrl: String? = this.recoveryUrl,
    unknownFields: ByteString = this.unknownFields
  ): ReAuthSettingsOption = ReAuthSettingsOption(type, resetPinUrlPart1, resetPinUrlPart2, resetPinUrlPart3,
      recoveryUrl, unknownFields)

  /**
   * A mutable counterpart whose public fields can be set directly or through the chaining setters
   * below. build() turns it into an immutable message.
   */
  class Builder : Message.Builder<ReAuthSettingsOption, Builder>() {
    @JvmField
    var type: Int? = null

    @JvmField
    var resetPinUrlPart1: String? = null

    @JvmField
    var resetPinUrlPart2: String? = null

    @JvmField
    var resetPinUrlPart3: String? = null

    @JvmField
    var recoveryUrl: String? = null

    fun type(type: Int?) = apply { this.type = type }

    fun resetPinUrlPart1(resetPinUrlPart1: String?) = apply { this.resetPinUrlPart1 = resetPinUrlPart1 }

    fun resetPinUrlPart2(resetPinUrlPart2: String?) = apply { this.resetPinUrlPart2 = resetPinUrlPart2 }

    fun resetPinUrlPart3(resetPinUrlPart3: String?) = apply { this.resetPinUrlPart3 = resetPinUrlPart3 }

    fun recoveryUrl(recoveryUrl: String?) = apply { this.recoveryUrl = recoveryUrl }

    // buildUnknownFields() returns whatever was added through addUnknownFields, such as the bytes
    // copied in by newBuilder.
    override fun build() = ReAuthSettingsOption(
      type = type,
      resetPinUrlPart1 = resetPinUrlPart1,
      resetPinUrlPart2 = resetPinUrlPart2,
      resetPinUrlPart3 = resetPinUrlPart3,
      recoveryUrl = recoveryUrl,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReAuthSettingsOption> = object : ProtoAdapter<ReAuthSettingsOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReAuthSettingsOption::class, 
      "type.googleapis.com/google.familymanagement.v1.ReAuthSettingsOption", 
      Syntax.PROTO_2, 
      null, 
      "familymanagement.proto"
    ) {
      // encodedSizeWithTag counts 0 for a null value, so absent fields add nothing, and the total
      // matches what encode writes.
      override fun encodedSize(value: ReAuthSettingsOption): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.resetPinUrlPart1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.resetPinUrlPart2)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.resetPinUrlPart3)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.recoveryUrl)
        return size
      }

      // Writes in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: ReAuthSettingsOption) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resetPinUrlPart1)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resetPinUrlPart2)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.resetPinUrlPart3)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.recoveryUrl)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and tag 1
      // last produces the same layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: ReAuthSettingsOption) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.recoveryUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.resetPinUrlPart3)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.resetPinUrlPart2)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resetPinUrlPart1)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): ReAuthSettingsOption {
        var type: Int? = null
        var resetPinUrlPart1: String? = null
        var resetPinUrlPart2: String? = null
        var resetPinUrlPart3: String? = null
        var recoveryUrl: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.INT32.decode(reader)
            2 -> resetPinUrlPart1 = ProtoAdapter.STRING.decode(reader)
            3 -> resetPinUrlPart2 = ProtoAdapter.STRING.decode(reader)
            5 -> resetPinUrlPart3 = ProtoAdapter.STRING.decode(reader)
            6 -> recoveryUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReAuthSettingsOption(
          type = type,
          resetPinUrlPart1 = resetPinUrlPart1,
          resetPinUrlPart2 = resetPinUrlPart2,
          resetPinUrlPart3 = resetPinUrlPart3,
          recoveryUrl = recoveryUrl,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, because none of the declared fields is annotated as
      // redacted. The string values stay in the result.
      override fun redact(`value`: ReAuthSettingsOption): ReAuthSettingsOption = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write ReAuthSettingsOption.build { type = 1 }. The lambda runs against a fresh
     * Builder and then build() is called.
     */
    fun build(body: Builder.() -> Unit): ReAuthSettingsOption = Builder().apply(body).build()
  }
}

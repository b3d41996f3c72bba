/*
 * Holds a security domain's state as a protobuf message, with an optional DegradedState under tag
 * 1 and an integer stateEnum under tag 3. The companion ADAPTER moves it to and from wire bytes.
 * Decode collects tags into locals and calls the constructor, while size, encode and redact read
 * the properties back. Builder, newBuilder and copy create altered instances. Unrecognised tags
 * such as tag 2 are kept in unknownFields and written back on encode.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SecurityDomainState(
  @field:WireField(tag = 1, adapter = "org.cyrovio.gms.auth.folsom.DegradedState#ADAPTER", oneofName =
      "stateType", schemaIndex = 0)
  @JvmField
  val degraded: DegradedState? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
  @JvmField
  val stateEnum: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SecurityDomainState, SecurityDomainState.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.degraded = degraded
    builder.stateEnum = stateEnum
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknownFields take part in equality, so differing unrecognised bytes make two otherwise
   * equal states unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SecurityDomainState) return false
    if (unknownFields != other.unknownFields) return false
    if (degraded != other.degraded) return false
    if (stateEnum != other.stateEnum) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // example, with unknown-bytes hash h, no degraded and stateEnum 4, the result is h*37*37 + 4 =
    // h*1369 + 4.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (degraded?.hashCode() ?: 0)
      result = result * 37 + (stateEnum ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (degraded != null) result += """degraded=$degraded"""
    if (stateEnum != null) result += """stateEnum=$stateEnum"""
    return result.joinToString(prefix = "SecurityDomainState{", separator = ", ", postfix = "}")
  }

  fun copy(
    degraded: DegradedState? = this.degraded,
    stateEnum: Int? = this.stateEnum,
    unknownFields: ByteString = this.unknownFields,
  ): SecurityDomainState = SecurityDomainState(degraded, stateEnum, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SecurityDomainState> = object :
        ProtoAdapter<SecurityDomainState>(
      FieldEncoding.LENGTH_DELIMITED, 
      SecurityDomainState::class, 
      "type.googleapis.com/google.internal.identity.securitydomain.v1.SecurityDomainState",
      Syntax.PROTO_2, 
      null, 
      "securitydomainmembers.proto"
    ) {
      // A null field adds nothing, so a state with only stateEnum set is sized as the unknown
      // bytes plus that one tagged int.
      override fun encodedSize(`value`: SecurityDomainState): Int = value.unknownFields.size +
          DegradedState.ADAPTER.encodedSizeWithTag(1, value.degraded) +
          ProtoAdapter.INT32.encodedSizeWithTag(3, value.stateEnum)

      // Puts stateEnum (tag 3) ahead of degraded (tag 1) and then the unknown bytes. Decode
      // accepts fields in any order because it dispatches on each tag.
      override fun encode(writer: ProtoWriter, `value`: SecurityDomainState) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.stateEnum)
        DegradedState.ADAPTER.encodeWithTag(writer, 1, value.degraded)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output back to front. Writing unknown bytes, then tag 1, then
      // tag 3 yields the same final layout as the forward encode: tag 3, tag 1, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: SecurityDomainState) {
        writer.writeBytes(value.unknownFields)
        DegradedState.ADAPTER.encodeWithTag(writer, 1, value.degraded)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.stateEnum)
      }

      override fun decode(reader: ProtoReader): SecurityDomainState {
        var degraded: DegradedState? = null
        var stateEnum: Int? = null
        // If tag 1 or tag 3 appears more than once, only its last value is kept. Any other tag,
        // for example tag 2, goes through readUnknownField into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> degraded = DegradedState.ADAPTER.decode(reader)
            3 -> stateEnum = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SecurityDomainState(
          degraded = degraded,
          stateEnum = stateEnum,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested DegradedState with its own adapter and clears the unknown bytes. The
      // stateEnum value is kept as it is.
      override fun redact(`value`: SecurityDomainState): SecurityDomainState = value.copy(
        degraded = value.degraded?.let(DegradedState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Builds a state from a Builder lambda, such as build { stateEnum = 3 }.
    fun build(body: Builder.() -> Unit): SecurityDomainState {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }

  class Builder : Message.Builder<SecurityDomainState, Builder>() {
    @JvmField
    var degraded: DegradedState? = null

    @JvmField
    var stateEnum: Int? = null

    fun degraded(degraded: DegradedState?) = apply { this.degraded = degraded }

    fun stateEnum(stateEnum: Int?) = apply { this.stateEnum = stateEnum }

    /**
     * Carries over any unknown bytes added to the builder, such as those copied in by newBuilder.
     */
    override fun build(): SecurityDomainState = SecurityDomainState(
      degraded = degraded,
      stateEnum = stateEnum,
      unknownFields = buildUnknownFields()
    )
  }
}

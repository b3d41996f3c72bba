/*
 * Holds a proto2 message and turns it to and from protobuf bytes through the companion ADAPTER.
 * The message has a repeated list of 64-bit ids, two optional 32-bit numbers and two optional
 * nested messages at very large field numbers. Instances cannot be changed; newBuilder and copy
 * both lead back into the constructor. Decoding reads fields tag by tag and keeps unrecognised
 * tags as raw bytes in unknownFields, which both encoders write back, so unknown data survives a
 * decode and re-encode. equals and hashCode cover all five fields plus unknownFields, while
 * toString shows only the fields that are set.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Absent scalar and nested fields are null rather than a default value, so callers can tell "not
 * sent" apart from zero; dataIds alone uses an empty list for absence.
 */
class TriggerRule(
  dataIds: List<Long> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  val triggerId: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  val extensionFieldNumber: Int? = null,
  @field:WireField(
    tag = 232946268,
    adapter = "org.cyrovio.vending.billing.proto.TriggerTypeExtension#ADAPTER",
    schemaIndex = 3,
  )
  val triggerTypeExt: TriggerTypeExtension? = null,
  @field:WireField(
    tag = 234156385,
    adapter = "org.cyrovio.vending.billing.proto.NodeTriggerExtension#ADAPTER",
    schemaIndex = 4,
  )
  val nodeTriggerExt: NodeTriggerExtension? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TriggerRule, TriggerRule.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Declared in the body so the constructor argument passes through immutableCopyOf, which the
   * constructor, copy, Builder.build and decode all reach.
   */
  val dataIds: List<Long> = immutableCopyOf("dataIds", dataIds)

  /**
   * Seeds a mutable Builder with every field and the unknown bytes, so a rebuilt message keeps
   * anything the decoder did not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dataIds = dataIds
    builder.triggerId = triggerId
    builder.extensionFieldNumber = extensionFieldNumber
    builder.triggerTypeExt = triggerTypeExt
    builder.nodeTriggerExt = nodeTriggerExt
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TriggerRule) return false
    // Unknown bytes take part in equality: two rules with the same known fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (dataIds != other.dataIds) return false
    if (triggerId != other.triggerId) return false
    if (extensionFieldNumber != other.extensionFieldNumber) return false
    if (triggerTypeExt != other.triggerTypeExt) return false
    if (nodeTriggerExt != other.nodeTriggerExt) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // combination that happens to hash to 0 is recomputed on every call. A null field adds 0, so
    // triggerId null and triggerId 0 contribute the same.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dataIds.hashCode()
      result = result * 37 + (triggerId ?: 0)
      result = result * 37 + (extensionFieldNumber ?: 0)
      result = result * 37 + (triggerTypeExt?.hashCode() ?: 0)
      result = result * 37 + (nodeTriggerExt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set or non-empty appear, e.g. a rule with just triggerId 5 prints
    // TriggerRule{triggerId=5}.
    if (dataIds.isNotEmpty()) result += """dataIds=$dataIds"""
    if (triggerId != null) result += """triggerId=$triggerId"""
    if (extensionFieldNumber != null) result += """extensionFieldNumber=$extensionFieldNumber"""
    if (triggerTypeExt != null) result += """triggerTypeExt=$triggerTypeExt"""
    if (nodeTriggerExt != null) result += """nodeTriggerExt=$nodeTriggerExt"""
    return result.joinToString(prefix = "TriggerRule{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a list passed here also goes through immutableCopyOf.
   */
  fun copy(
    dataIds: List<Long> = this.dataIds,
    triggerId: Int? = this.triggerId,
    extensionFieldNumber: Int? = this.extensionFieldNumber,
    triggerTypeExt: TriggerTypeExtension? = this.triggerTypeExt,
    nodeTriggerExt: NodeTriggerExtension? = this.nodeTriggerExt,
    unknownFields: ByteString = this.unknownFields,
  ): TriggerRule = TriggerRule(dataIds, triggerId, extensionFieldNumber, triggerTypeExt,
      nodeTriggerExt, unknownFields)

  class Builder : Message.Builder<TriggerRule, Builder>() {
    @JvmField
    var dataIds: List<Long> = emptyList()

    @JvmField
    var triggerId: Int? = null

    @JvmField
    var extensionFieldNumber: Int? = null

    @JvmField
    var triggerTypeExt: TriggerTypeExtension? = null

    @JvmField
    var nodeTriggerExt: NodeTriggerExtension? = null

    // Rejects a list containing null elements, which Java callers could pass despite the Kotlin
    // type.
    fun dataIds(dataIds: List<Long>): Builder {
      checkElementsNotNull(dataIds)
      this.dataIds = dataIds
      return this
    }

    fun triggerId(triggerId: Int?): Builder {
      this.triggerId = triggerId
      return this
    }

    fun extensionFieldNumber(extensionFieldNumber: Int?): Builder {
      this.extensionFieldNumber = extensionFieldNumber
      return this
    }

    fun triggerTypeExt(triggerTypeExt: TriggerTypeExtension?): Builder {
      this.triggerTypeExt = triggerTypeExt
      return this
    }

    fun nodeTriggerExt(nodeTriggerExt: NodeTriggerExtension?): Builder {
      this.nodeTriggerExt = nodeTriggerExt
      return this
    }

    override fun build(): TriggerRule = TriggerRule(
      dataIds = dataIds,
      triggerId = triggerId,
      extensionFieldNumber = extensionFieldNumber,
      triggerTypeExt = triggerTypeExt,
      nodeTriggerExt = nodeTriggerExt,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TriggerRule> = object : ProtoAdapter<TriggerRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      TriggerRule::class, 
      "type.googleapis.com/TriggerRule", 
      Syntax.PROTO_2, 
      null, 
      "Purchase.proto"
    ) {
      // Must agree with encode byte for byte, because the length prefix written when this message
      // is nested comes from it. Null fields and an empty dataIds add 0. For example, triggerId 5
      // costs 2 bytes (one key byte, one value byte). A set extension field pays 5 bytes for its
      // key alone, since its tag shifted left by 3 exceeds 2^28.
      override fun encodedSize(value: TriggerRule): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.dataIds)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.triggerId)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.extensionFieldNumber)
        size += TriggerTypeExtension.ADAPTER.encodedSizeWithTag(232946268,
            value.triggerTypeExt)
        size += NodeTriggerExtension.ADAPTER.encodedSizeWithTag(234156385,
            value.nodeTriggerExt)
        return size
      }

      // Writes fields in ascending tag order, with one tagged entry per dataIds element, and skips
      // null fields; unknownFields are appended unchanged at the end.
      override fun encode(writer: ProtoWriter, value: TriggerRule) {
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.triggerId)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.extensionFieldNumber)
        TriggerTypeExtension.ADAPTER.encodeWithTag(writer, 232946268, value.triggerTypeExt)
        NodeTriggerExtension.ADAPTER.encodeWithTag(writer, 234156385, value.nodeTriggerExt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are emitted in the opposite
      // order to the forward encode to give the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: TriggerRule) {
        writer.writeBytes(value.unknownFields)
        NodeTriggerExtension.ADAPTER.encodeWithTag(writer, 234156385, value.nodeTriggerExt)
        TriggerTypeExtension.ADAPTER.encodeWithTag(writer, 232946268, value.triggerTypeExt)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.extensionFieldNumber)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.triggerId)
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.dataIds)
      }

      // If a singular tag repeats, the last value wins; this includes the nested messages, which
      // are replaced rather than merged. dataIds stays null until the first tag 1 and becomes an
      // empty list if none appears. Any other tag is read into the unknown-field buffer that
      // forEachTag returns.
      override fun decode(reader: ProtoReader): TriggerRule {
        var dataIds: MutableList<Long>? = null
        var triggerId: Int? = null
        var extensionFieldNumber: Int? = null
        var triggerTypeExt: TriggerTypeExtension? = null
        var nodeTriggerExt: NodeTriggerExtension? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> (dataIds ?: mutableListOf<Long>().also { dataIds = it
                }).add(ProtoAdapter.INT64.decode(reader))
            2 -> triggerId = ProtoAdapter.INT32.decode(reader)
            3 -> extensionFieldNumber = ProtoAdapter.INT32.decode(reader)
            232946268 -> triggerTypeExt = TriggerTypeExtension.ADAPTER.decode(reader)
            234156385 -> nodeTriggerExt = NodeTriggerExtension.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TriggerRule(
          dataIds = dataIds.orEmpty(),
          triggerId = triggerId,
          extensionFieldNumber = extensionFieldNumber,
          triggerTypeExt = triggerTypeExt,
          nodeTriggerExt = nodeTriggerExt,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages through their own adapters and drops the unknown bytes;
      // dataIds, triggerId and extensionFieldNumber are kept as they are.
      override fun redact(value: TriggerRule): TriggerRule = value.copy(
        triggerTypeExt = value.triggerTypeExt?.let(TriggerTypeExtension.ADAPTER::redact),
        nodeTriggerExt = value.nodeTriggerExt?.let(NodeTriggerExtension.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Builds a message in one expression, e.g. TriggerRule.build { triggerId = 5 } sets the
     * builder field and then calls build.
     */
    fun build(body: Builder.() -> Unit): TriggerRule = Builder().apply(body).build()
  }
}

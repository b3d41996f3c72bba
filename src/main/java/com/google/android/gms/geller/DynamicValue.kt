/*
 * Models a proto2 message whose value is one of six alternatives: int, double, string, bool, a
 * nested FeatureMap or a nested DynamicList. The same class also converts that message to and from
 * the wire format. Instances are immutable. newBuilder, copy, decode and redact all end in the
 * constructor, so the at-most-one check in init runs for every new instance. The companion ADAPTER
 * does all serialization and hands nested values to FeatureMap.ADAPTER and DynamicList.ADAPTER.
 * Fields with unrecognized tags are kept as raw bytes in unknownFields and written back out after
 * the known fields.
 */
package com.google.android.gms.geller

import com.squareup.wire.internal.sanitize

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * Holds at most one value of the `valueType` oneof; the rest stay null.
 *
 * Each setter on [Builder] clears the other five fields, so chained
 * `intValue(...)` after `stringValue(...)` ends up with only `intValue` set.
 * Constructing [DynamicValue] directly with more than one of the six
 * populated throws [IllegalArgumentException].
 */
class DynamicValue(
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", oneofName = "valueType", schemaIndex = 0)
  @JvmField
  val intValue: Int? = null,
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", oneofName = "valueType", schemaIndex = 1)
  @JvmField
  val doubleValue: Double? = null,
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "valueType", schemaIndex = 2)
  @JvmField
  val stringValue: String? = null,
  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", oneofName = "valueType", schemaIndex = 3)
  @JvmField
  val boolValue: Boolean? = null,
  @WireField(
    tag = 5,
    adapter = "com.google.android.gms.geller.FeatureMap#ADAPTER",
    oneofName = "valueType",
    schemaIndex = 4,
  )
  @JvmField
  val nestedMap: FeatureMap? = null,
  @WireField(
    tag = 6,
    adapter = "com.google.android.gms.geller.DynamicList#ADAPTER",
    oneofName = "valueType",
    schemaIndex = 5,
  )
  @JvmField
  val listValue: DynamicList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DynamicValue, DynamicValue.Builder>(ADAPTER, unknownFields) {
  /**
   * Every construction path reaches this block: the primary constructor, copy, Builder.build and
   * ADAPTER.decode.
   */
  init {
    // countNonNull counts how many of the six arguments are non-null. With all six null the count
    // is 0 and the instance is still valid, which represents an unset oneof.
    val setCount = countNonNull(
      intValue,
      doubleValue,
      stringValue,
      boolValue,
      nestedMap,
      listValue,
    )
    require(setCount <= 1) {
      "At most one of intValue, doubleValue, stringValue, boolValue, nestedMap, listValue may be non-null"
    }
  }

  /**
   * Assigns the builder's public fields directly rather than calling its setter methods, because
   * each setter would null the other five. unknownFields are carried over so a rebuilt message
   * keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.intValue = intValue
    builder.doubleValue = doubleValue
    builder.stringValue = stringValue
    builder.boolValue = boolValue
    builder.nestedMap = nestedMap
    builder.listValue = listValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when unknownFields and all six oneof fields match. Nested FeatureMap and
   * DynamicList values are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DynamicValue) return false
    if (unknownFields != other.unknownFields) return false
    if (intValue != other.intValue) return false
    if (doubleValue != other.doubleValue) return false
    if (stringValue != other.stringValue) return false
    if (boolValue != other.boolValue) return false
    if (nestedMap != other.nestedMap) return false
    if (listValue != other.listValue) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 stands for "not yet computed", so
   * a value whose hash works out to 0 is recomputed on each call. Each field is folded in with
   * multiplier 37, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (intValue?.hashCode() ?: 0)
      result = result * 37 + (doubleValue?.hashCode() ?: 0)
      result = result * 37 + (stringValue?.hashCode() ?: 0)
      result = result * 37 + (boolValue?.hashCode() ?: 0)
      result = result * 37 + (nestedMap?.hashCode() ?: 0)
      result = result * 37 + (listValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an unset oneof prints as DynamicValue{}. stringValue goes
   * through sanitize before it is embedded.
   */
  override fun toString(): String {
    val fieldStrings = mutableListOf<String>()
    if (intValue != null) fieldStrings += "intValue=$intValue"
    if (doubleValue != null) fieldStrings += "doubleValue=$doubleValue"
    if (stringValue != null) fieldStrings += "stringValue=${sanitize(stringValue)}"
    if (boolValue != null) fieldStrings += "boolValue=$boolValue"
    if (nestedMap != null) fieldStrings += "nestedMap=$nestedMap"
    if (listValue != null) fieldStrings += "listValue=$listValue"
    return fieldStrings.joinToString(", ", prefix = "DynamicValue{", postfix = "}")
  }

  /**
   * Every argument defaults to the current value. On an instance holding intValue = 5,
   * copy(stringValue = "x") keeps intValue as well, so the constructor throws. Use copy(intValue =
   * null, stringValue = "x") to switch the alternative.
   */
  fun copy(
    intValue: Int? = this.intValue,
    doubleValue: Double? = this.doubleValue,
    stringValue: String? = this.stringValue,
    boolValue: Boolean? = this.boolValue,
    nestedMap: FeatureMap? = this.nestedMap,
    listValue: DynamicList? = this.listValue,
    unknownFields: ByteString = this.unknownFields,
  ): DynamicValue = DynamicValue(
    intValue,
    doubleValue,
    stringValue,
    boolValue,
    nestedMap,
    listValue,
    unknownFields,
  )

  /**
   * Mutable holder for the six fields. Its public fields can be assigned directly, which skips the
   * clearing done by the setter methods; in that case build() still enforces the single-value rule
   * through the constructor.
   */
  class Builder : Message.Builder<DynamicValue, Builder>() {
    @JvmField
    var intValue: Int? = null

    @JvmField
    var doubleValue: Double? = null

    @JvmField
    var stringValue: String? = null

    @JvmField
    var boolValue: Boolean? = null

    @JvmField
    var nestedMap: FeatureMap? = null

    @JvmField
    var listValue: DynamicList? = null

    // Passing null clears the whole oneof, because the other five fields are nulled as well. The
    // same holds for each of the other five setters.
    fun intValue(intValue: Int?): Builder = apply {
      this.intValue = intValue
      this.doubleValue = null
      this.stringValue = null
      this.boolValue = null
      this.nestedMap = null
      this.listValue = null
    }

    fun doubleValue(doubleValue: Double?): Builder = apply {
      this.doubleValue = doubleValue
      this.intValue = null
      this.stringValue = null
      this.boolValue = null
      this.nestedMap = null
      this.listValue = null
    }

    fun stringValue(stringValue: String?): Builder = apply {
      this.stringValue = stringValue
      this.intValue = null
      this.doubleValue = null
      this.boolValue = null
      this.nestedMap = null
      this.listValue = null
    }

    fun boolValue(boolValue: Boolean?): Builder = apply {
      this.boolValue = boolValue
      this.intValue = null
      this.doubleValue = null
      this.stringValue = null
      this.nestedMap = null
      this.listValue = null
    }

    fun nestedMap(nestedMap: FeatureMap?): Builder = apply {
      this.nestedMap = nestedMap
      this.intValue = null
      this.doubleValue = null
      this.stringValue = null
      this.boolValue = null
      this.listValue = null
    }

    fun listValue(listValue: DynamicList?): Builder = apply {
      this.listValue = listValue
      this.intValue = null
      this.doubleValue = null
      this.stringValue = null
      this.boolValue = null
      this.nestedMap = null
    }

    // Passes the collected unknown fields to the constructor. Throws IllegalArgumentException if
    // more than one field was assigned directly on the builder.
    override fun build(): DynamicValue = DynamicValue(
      intValue,
      doubleValue,
      stringValue,
      boolValue,
      nestedMap,
      listValue,
      buildUnknownFields(),
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry point: DynamicValue.build { intValue(3) } applies the lambda to a fresh Builder
     * and returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): DynamicValue =
      Builder().apply(body).build()

    /**
     * Length-delimited proto2 adapter. The constructor passes it to Message, so the inherited
     * encode and decode calls all go through this object.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DynamicValue> = object : ProtoAdapter<DynamicValue>(
      FieldEncoding.LENGTH_DELIMITED,
      DynamicValue::class,
      "type.googleapis.com/geller.oneplatform.DynamicValue",
      Syntax.PROTO_2,
      null,
      "batchsync.proto",
    ) {
      // Sums the tagged size of each field plus the raw unknown bytes. encodedSizeWithTag returns
      // 0 for a null value, so at most one field contributes.
      override fun encodedSize(value: DynamicValue): Int = value.unknownFields.size +
        ProtoAdapter.INT32.encodedSizeWithTag(1, value.intValue) +
        ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.doubleValue) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.stringValue) +
        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.boolValue) +
        FeatureMap.ADAPTER.encodedSizeWithTag(5, value.nestedMap) +
        DynamicList.ADAPTER.encodedSizeWithTag(6, value.listValue)

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: DynamicValue) {
        // Writes fields in tag order, then the unknown bytes. encodeWithTag writes nothing for a
        // null value.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.intValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boolValue)
        FeatureMap.ADAPTER.encodeWithTag(writer, 5, value.nestedMap)
        DynamicList.ADAPTER.encodeWithTag(writer, 6, value.listValue)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: DynamicValue) {
        // ReverseProtoWriter fills its output from the end backward. The steps therefore run in
        // the opposite order and yield the same layout as the forward encode: tags 1 to 6, then
        // the unknown fields.
        writer.writeBytes(value.unknownFields)
        DynamicList.ADAPTER.encodeWithTag(writer, 6, value.listValue)
        FeatureMap.ADAPTER.encodeWithTag(writer, 5, value.nestedMap)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.boolValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stringValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.intValue)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DynamicValue {
        var intValue: Int? = null
        var doubleValue: Double? = null
        var stringValue: String? = null
        var boolValue: Boolean? = null
        var nestedMap: FeatureMap? = null
        var listValue: DynamicList? = null
        // The token marks the bounds of this message and must be handed to
        // endMessageAndGetUnknownFields once the loop ends.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once this message's bytes are consumed. If a tag appears twice, the
          // later value overwrites the earlier one. Any other tag is stored as an unknown field.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> intValue = ProtoAdapter.INT32.decode(reader)
            2 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
            3 -> stringValue = ProtoAdapter.STRING.decode(reader)
            4 -> boolValue = ProtoAdapter.BOOL.decode(reader)
            5 -> nestedMap = FeatureMap.ADAPTER.decode(reader)
            6 -> listValue = DynamicList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input holding two different oneof tags, such as 1 and 3, fills two locals, and this
        // constructor call then throws IllegalArgumentException instead of returning a message.
        return DynamicValue(
          intValue,
          doubleValue,
          stringValue,
          boolValue,
          nestedMap,
          listValue,
          reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Keeps scalar and string values as they are, redacts a nested map or list recursively, and
      // drops all unknown fields.
      override fun redact(value: DynamicValue): DynamicValue = value.copy(
        nestedMap = value.nestedMap?.let { FeatureMap.ADAPTER.redact(it) },
        listValue = value.listValue?.let { DynamicList.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY,
      )
    }
  }
}

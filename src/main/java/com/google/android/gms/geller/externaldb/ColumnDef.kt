/*
 * Defines a proto2 Wire message that describes one column: its name, an integer type code, key and
 * index flags, and an optional nested default value. Every field is nullable, and null means the
 * field is absent on the wire. ADAPTER turns bytes into instances by reading tags into local
 * variables, and turns instances back into bytes by writing tags 1 through 5 followed by any
 * unknown fields. Builder and copy produce modified instances without mutating the original.
 * Unrecognized tags are carried in unknownFields, so a decode and re-encode round trip keeps them.
 */
package com.google.android.gms.geller.externaldb

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

class ColumnDef(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  @JvmField
  val type: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  @JvmField
  val isKey: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  @JvmField
  val isIndexed: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.google.android.gms.geller.externaldb.ColumnDefaultValue#ADAPTER",
    schemaIndex = 4,
  )
  @JvmField
  val defaultValue: ColumnDefaultValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ColumnDef, ColumnDef.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown-field bytes, so calling build() on the returned builder
   * without changes yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.type = type
    builder.isKey = isKey
    builder.isIndexed = isIndexed
    builder.defaultValue = defaultValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognized tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ColumnDef) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (isKey != other.isKey) return false
    if (isIndexed != other.isIndexed) return false
    if (defaultValue != other.defaultValue) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and zero means it has not been
    // computed yet. A hash that really works out to zero is therefore recomputed on every call.
    // Each step multiplies by 37 and adds the next field's hash, using 0 for null. For type, the
    // raw int is added, so type = 3 adds 3.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type ?: 0)
      result = result * 37 + (isKey?.hashCode() ?: 0)
      result = result * 37 + (isIndexed?.hashCode() ?: 0)
      result = result * 37 + (defaultValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out, so an instance with no fields set prints as "ColumnDef{}". Only
    // name goes through sanitize before it is printed.
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (type != null) result += """type=$type"""
    if (isKey != null) result += """isKey=$isKey"""
    if (isIndexed != null) result += """isIndexed=$isIndexed"""
    if (defaultValue != null) result += """defaultValue=$defaultValue"""
    return result.joinToString(prefix = "ColumnDef{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    type: Int? = this.type,
    isKey: Boolean? = this.isKey,
    isIndexed: Boolean? = this.isIndexed,
    defaultValue: ColumnDefaultValue? = this.defaultValue,
    unknownFields: ByteString = this.unknownFields,
  ): ColumnDef = ColumnDef(name, type, isKey, isIndexed, defaultValue, unknownFields)

  /**
   * Setters return the builder so calls can be chained. build() attaches any unknown fields
   * collected through addUnknownFields.
   */
  class Builder : Message.Builder<ColumnDef, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var type: Int? = null

    @JvmField
    var isKey: Boolean? = null

    @JvmField
    var isIndexed: Boolean? = null

    @JvmField
    var defaultValue: ColumnDefaultValue? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun type(type: Int?): Builder {
      this.type = type
      return this
    }

    fun isKey(isKey: Boolean?): Builder {
      this.isKey = isKey
      return this
    }

    fun isIndexed(isIndexed: Boolean?): Builder {
      this.isIndexed = isIndexed
      return this
    }

    fun defaultValue(defaultValue: ColumnDefaultValue?): Builder {
      this.defaultValue = defaultValue
      return this
    }

    override fun build(): ColumnDef = ColumnDef(name, type, isKey, isIndexed, defaultValue, buildUnknownFields())
  }

  companion object {
    /**
     * Registered with the proto2 type URL. The adapter's methods are the only place where tag
     * numbers are mapped to fields.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ColumnDef> = object : ProtoAdapter<ColumnDef>(
      FieldEncoding.LENGTH_DELIMITED, 
      ColumnDef::class, 
      "type.googleapis.com/geller.externaldb.ColumnDef", 
      Syntax.PROTO_2, 
      null, 
      "externaldbsync.proto"
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. The total
      // must match what encode writes, because the size is used to frame the message when it is
      // nested.
      override fun encodedSize(value: ColumnDef): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isKey)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isIndexed)
        size += ColumnDefaultValue.ADAPTER.encodedSizeWithTag(5, value.defaultValue)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ColumnDef) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isKey)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isIndexed)
        ColumnDefaultValue.ADAPTER.encodeWithTag(writer, 5, value.defaultValue)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ColumnDef) {
        writer.writeBytes(value.unknownFields)
        ColumnDefaultValue.ADAPTER.encodeWithTag(writer, 5, value.defaultValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isIndexed)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isKey)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ColumnDef {
        var name: String? = null
        var type: Int? = null
        var isKey: Boolean? = null
        var isIndexed: Boolean? = null
        var defaultValue: ColumnDefaultValue? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.INT32.decode(reader)
            3 -> isKey = ProtoAdapter.BOOL.decode(reader)
            4 -> isIndexed = ProtoAdapter.BOOL.decode(reader)
            5 -> defaultValue = ColumnDefaultValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ColumnDef(
          name = name,
          type = type,
          isKey = isKey,
          isIndexed = isIndexed,
          defaultValue = defaultValue,
          unknownFields = unknownFields
        )
      }

      // Keeps name, type and both flags as they are, redacts the nested default value through its
      // own adapter, and drops the unknown fields, because their contents cannot be inspected.
      override fun redact(value: ColumnDef): ColumnDef = value.copy(
        defaultValue = value.defaultValue?.let(ColumnDefaultValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda against a fresh Builder and builds it, for example build { name = "id";
     * isKey = true }.
     */
    fun build(body: Builder.() -> Unit): ColumnDef {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Carries six optional fields (two integers, three byte strings and a string) and converts them to
 * and from protobuf bytes through the companion ADAPTER. Any field may be null, which means it is
 * absent on the wire, and null fields are skipped when sizing and writing. The key field uses tag
 * 6 but comes first in the constructor and in every method, so encoded output starts with tag 6
 * before tags 1 to 5. Unknown tags read during decode are held in unknownFields and written back
 * after the known fields.
 */
package com.google.android.gms.potokens

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

// Source file: potoken.proto
public class PoTokenInfo(
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  public val key: Int? = null,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val time: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 2,
  )
  public val inputData: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val pkgName: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 4,
  )
  public val pkgSignSha256: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 5,
  )
  public val tokenData: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PoTokenInfo, PoTokenInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with every current field plus the unknown fields, so build() on an unchanged
   * builder returns an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.time = time
    builder.inputData = inputData
    builder.pkgName = pkgName
    builder.pkgSignSha256 = pkgSignSha256
    builder.tokenData = tokenData
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PoTokenInfo) return false
    // Unknown fields take part in equality, so two messages with the same six fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (time != other.time) return false
    if (inputData != other.inputData) return false
    if (pkgName != other.pkgName) return false
    if (pkgSignSha256 != other.pkgSignSha256) return false
    if (tokenData != other.tokenData) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the cached value inherited from Message, where 0 means it is not yet computed. Each
    // null field adds 0 before the next multiplication by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + inputData.hashCode()
      result = result * 37 + pkgName.hashCode()
      result = result * 37 + pkgSignSha256.hashCode()
      result = result * 37 + tokenData.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=$key"""
    if (time != null) result += """time=$time"""
    if (inputData != null) result += """inputData=$inputData"""
    // Only pkgName goes through sanitize, while the byte string fields are printed with their own
    // ByteString toString.
    if (pkgName != null) result += """pkgName=${sanitize(pkgName)}"""
    if (pkgSignSha256 != null) result += """pkgSignSha256=$pkgSignSha256"""
    if (tokenData != null) result += """tokenData=$tokenData"""
    return result.joinToString(prefix = "PoTokenInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(time = 5) changes only time and keeps
   * the unknown fields.
   */
  public fun copy(
    key: Int? = this.key,
    time: Int? = this.time,
    inputData: ByteString? = this.inputData,
    pkgName: String? = this.pkgName,
    pkgSignSha256: ByteString? = this.pkgSignSha256,
    tokenData: ByteString? = this.tokenData,
    unknownFields: ByteString = this.unknownFields,
  ): PoTokenInfo = PoTokenInfo(key, time, inputData, pkgName, pkgSignSha256, tokenData,
      unknownFields)

  public class Builder : Message.Builder<PoTokenInfo, Builder>() {
    @JvmField
    public var key: Int? = null

    @JvmField
    public var time: Int? = null

    @JvmField
    public var inputData: ByteString? = null

    @JvmField
    public var pkgName: String? = null

    @JvmField
    public var pkgSignSha256: ByteString? = null

    @JvmField
    public var tokenData: ByteString? = null

    // Each setter returns the same Builder so calls can be chained. None of them checks its value,
    // and passing null clears a field.
    public fun key(key: Int?): Builder {
      this.key = key
      return this
    }

    public fun time(time: Int?): Builder {
      this.time = time
      return this
    }

    public fun inputData(inputData: ByteString?): Builder {
      this.inputData = inputData
      return this
    }

    public fun pkgName(pkgName: String?): Builder {
      this.pkgName = pkgName
      return this
    }

    public fun pkgSignSha256(pkgSignSha256: ByteString?): Builder {
      this.pkgSignSha256 = pkgSignSha256
      return this
    }

    public fun tokenData(tokenData: ByteString?): Builder {
      this.tokenData = tokenData
      return this
    }

    // The unknown fields collected through addUnknownFields are carried into the new message.
    public override fun build(): PoTokenInfo = PoTokenInfo(
      key = key,
      time = time,
      inputData = inputData,
      pkgName = pkgName,
      pkgSignSha256 = pkgSignSha256,
      tokenData = tokenData,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PoTokenInfo> = object : ProtoAdapter<PoTokenInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PoTokenInfo::class, 
      "type.googleapis.com/PoTokenInfo", 
      Syntax.PROTO_2, 
      null, 
      "potoken.proto"
    ) {
      // The size must match what encode writes, so the same six fields and the unknown bytes are
      // counted here. A null field adds nothing.
      public override fun encodedSize(`value`: PoTokenInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.key)
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.time)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.inputData)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pkgName)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.pkgSignSha256)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.tokenData)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PoTokenInfo) {
        // Fields are written in declaration order, so tag 6 comes before tag 1. Decoders match by
        // tag, so this order does not change the decoded values.
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.key)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.time)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.inputData)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pkgName)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.pkgSignSha256)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.tokenData)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its buffer from the end, so fields are written last to first.
      // This gives the same byte order as the forward encode: 6, 1, 2, 3, 4, 5, then the unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PoTokenInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.tokenData)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.pkgSignSha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pkgName)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.inputData)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.time)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.key)
      }

      public override fun decode(reader: ProtoReader): PoTokenInfo {
        var key: Int? = null
        var time: Int? = null
        var inputData: ByteString? = null
        var pkgName: String? = null
        var pkgSignSha256: ByteString? = null
        var tokenData: ByteString? = null
        // forEachTag runs the block for each field in the input and returns the bytes of the
        // fields passed to readUnknownField. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            6 -> key = ProtoAdapter.INT32.decode(reader)
            1 -> time = ProtoAdapter.INT32.decode(reader)
            2 -> inputData = ProtoAdapter.BYTES.decode(reader)
            3 -> pkgName = ProtoAdapter.STRING.decode(reader)
            4 -> pkgSignSha256 = ProtoAdapter.BYTES.decode(reader)
            5 -> tokenData = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields missing from the input stay null rather than taking a default value.
        return PoTokenInfo(
          key = key,
          time = time,
          inputData = inputData,
          pkgName = pkgName,
          pkgSignSha256 = pkgSignSha256,
          tokenData = tokenData,
          unknownFields = unknownFields
        )
      }

      // Keeps every field, including tokenData and pkgSignSha256, and removes only the unknown
      // fields.
      public override fun redact(`value`: PoTokenInfo): PoTokenInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the block on a new Builder, as in PoTokenInfo.build { key = 1; time = 2 }, and returns
     * the result of its build().
     */
    public fun build(body: Builder.() -> Unit): PoTokenInfo {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

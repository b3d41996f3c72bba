/*
 * Holds a proto2 message made of repeated scope entries (tag 1), an optional TokenField (tag 3)
 * and an optional int32 liveTime (tag 4), and converts it to and from protobuf bytes through the
 * companion ADAPTER. Decoding walks the tags in the stream and builds one nested ScopeEntry per
 * tag-1 record. Every tag it does not handle, tag 2 included, is kept as raw unknownFields, which
 * encoding writes back after the known fields. Instances are immutable, so changes go through
 * copy, or through newBuilder followed by build. ItMetadataData and ScopeEntry follow the same
 * pattern, and ScopeEntry values nest inside entries.
 */
package org.cyrovio.gms.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ItMetadataData(
  entries: List<ScopeEntry> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "org.cyrovio.gms.auth.TokenField#ADAPTER",
    declaredName = "field",
    schemaIndex = 1
  )
  @JvmField
  val field_: TokenField? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2
  )
  @JvmField
  val liveTime: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItMetadataData, ItMetadataData.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field stored as an immutable copy of the constructor argument, so later changes to a
   * caller's mutable list never show here, and a null element makes the copy throw. An empty list
   * means none were sent, since repeated fields have no absent state.
   */
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.auth.ItMetadataData${'$'}ScopeEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  @JvmField
  val entries: List<ScopeEntry> = immutableCopyOf("entries", entries)

  /**
   * The builder receives this immutable list itself rather than a copy. It also receives the
   * existing unknown fields, so a rebuilt message still round-trips them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.entries = entries
    builder.field_ = field_
    builder.liveTime = liveTime
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItMetadataData) return false
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (entries != other.entries) return false
    if (field_ != other.field_) return false
    if (liveTime != other.liveTime) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. A result
    // that happens to be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entries.hashCode()
      result = result * 37 + (field_?.hashCode() ?: 0)
      // An absent liveTime contributes 0, the same as liveTime = 0, so those two messages share a
      // hash even though equals tells them apart.
      result = result * 37 + (liveTime ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a message with nothing set prints as
    // ItMetadataData{}.
    if (entries.isNotEmpty()) result += """entries=$entries"""
    if (field_ != null) result += """field_=$field_"""
    if (liveTime != null) result += """liveTime=$liveTime"""
    return result.joinToString(prefix = "ItMetadataData{", separator = ", ", postfix = "}")
  }

  /**
   * Each default takes the current value, so copy(liveTime = 60) keeps entries, field_ and
   * unknownFields unchanged.
   */
  fun copy(
    entries: List<ScopeEntry> = this.entries,
    field_: TokenField? = this.field_,
    liveTime: Int? = this.liveTime,
    unknownFields: ByteString = this.unknownFields
  ): ItMetadataData = ItMetadataData(entries, field_, liveTime, unknownFields)

  class Builder : Message.Builder<ItMetadataData, Builder>() {
    @JvmField
    var entries: List<ScopeEntry> = emptyList()

    @JvmField
    var field_: TokenField? = null

    @JvmField
    var liveTime: Int? = null

    // Rejects a list with a null element before storing it. Assigning the field directly skips
    // this check and leaves it to the constructor's copy at build time.
    fun entries(entries: List<ScopeEntry>): Builder {
      checkElementsNotNull(entries)
      this.entries = entries
      return this
    }

    fun field_(field_: TokenField?): Builder {
      this.field_ = field_
      return this
    }

    fun liveTime(liveTime: Int?): Builder {
      this.liveTime = liveTime
      return this
    }

    // buildUnknownFields gathers any bytes added through addUnknownFields, such as those carried
    // over by newBuilder.
    override fun build(): ItMetadataData = ItMetadataData(
      entries = entries,
      field_ = field_,
      liveTime = liveTime,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message with repeated strings at tag 1 and an optional int32 id at tag 2, written
   * inside ItMetadataData as one length-delimited tag-1 record per entry.
   */
  class ScopeEntry(
    name: List<String> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 1
    )
    @JvmField
    val id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ScopeEntry, ScopeEntry.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    @JvmField
    val name: List<String> = immutableCopyOf("name", name)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.id = id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScopeEntry) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + (id ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // sanitize escapes the strings, so commas or brackets inside a name cannot be mistaken for
      // the separators of this output.
      if (name.isNotEmpty()) result += """name=${sanitize(name)}"""
      if (id != null) result += """id=$id"""
      return result.joinToString(prefix = "ScopeEntry{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: List<String> = this.name,
      id: Int? = this.id,
      unknownFields: ByteString = this.unknownFields
    ): ScopeEntry = ScopeEntry(name, id, unknownFields)

    class Builder : Message.Builder<ScopeEntry, Builder>() {
      @JvmField
      var name: List<String> = emptyList()

      @JvmField
      var id: Int? = null

      fun name(name: List<String>): Builder {
        checkElementsNotNull(name)
        this.name = name
        return this
      }

      fun id(id: Int?): Builder {
        this.id = id
        return this
      }

      override fun build(): ScopeEntry = ScopeEntry(
        name = name,
        id = id,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScopeEntry> = object : ProtoAdapter<ScopeEntry>(
        FieldEncoding.LENGTH_DELIMITED,
        ScopeEntry::class,
        "type.googleapis.com/ItMetadataData.ScopeEntry",
        PROTO_2,
        null,
        "auth.proto"
      ) {
        // Sums the tag-prefixed size of each field plus the raw unknown bytes, and a null id adds
        // 0. For id = 150, tag 2 takes one byte and the varint 150 takes two, adding 3.
        override fun encodedSize(`value`: ScopeEntry): Int {
          var size = value.unknownFields.size
          size += STRING.asRepeated().encodedSizeWithTag(1, value.name)
          size += INT32.encodedSizeWithTag(2, value.id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ScopeEntry) {
          STRING.asRepeated().encodeWithTag(writer, 1, value.name)
          INT32.encodeWithTag(writer, 2, value.id)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields are written in the opposite
        // order to encode(ProtoWriter). The bytes come out the same: name, then id, then unknown
        // fields.
        override fun encode(writer: ReverseProtoWriter, `value`: ScopeEntry) {
          writer.writeBytes(value.unknownFields)
          INT32.encodeWithTag(writer, 2, value.id)
          STRING.asRepeated().encodeWithTag(writer, 1, value.name)
        }

        // Each tag-1 occurrence appends one string, while a repeated tag 2 overwrites id, so the
        // last value wins.
        override fun decode(reader: ProtoReader): ScopeEntry {
          var id: Int? = null
          val name = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name.add(STRING.decode(reader))
              2 -> id = INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScopeEntry(
            name = name,
            id = id,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are stripped; name and id carry no redaction mark and are kept.
        override fun redact(`value`: ScopeEntry): ScopeEntry = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      inline fun build(body: Builder.() -> Unit): ScopeEntry = Builder().apply(body).build()
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItMetadataData> = object : ProtoAdapter<ItMetadataData>(
      FieldEncoding.LENGTH_DELIMITED,
      ItMetadataData::class,
      "type.googleapis.com/ItMetadataData",
      PROTO_2,
      null,
      "auth.proto"
    ) {
      // A negative liveTime is sign-extended as an int32 varint, so it takes ten bytes after its
      // one-byte tag.
      override fun encodedSize(`value`: ItMetadataData): Int {
        var size = value.unknownFields.size
        size += ScopeEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
        size += TokenField.ADAPTER.encodedSizeWithTag(3, value.field_)
        size += INT32.encodedSizeWithTag(4, value.liveTime)
        return size
      }

      // Fields go out in tag order, followed by the unknown fields. A null field_ or liveTime
      // writes nothing, and neither does an empty entries list.
      override fun encode(writer: ProtoWriter, `value`: ItMetadataData) {
        ScopeEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
        TokenField.ADAPTER.encodeWithTag(writer, 3, value.field_)
        INT32.encodeWithTag(writer, 4, value.liveTime)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ItMetadataData) {
        writer.writeBytes(value.unknownFields)
        INT32.encodeWithTag(writer, 4, value.liveTime)
        TokenField.ADAPTER.encodeWithTag(writer, 3, value.field_)
        ScopeEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
      }

      // Tag 3 replaces field_ on each occurrence instead of merging. Any tag other than 1, 3 or 4
      // is copied into unknownFields.
      override fun decode(reader: ProtoReader): ItMetadataData {
        var field_: TokenField? = null
        var liveTime: Int? = null
        val entries = mutableListOf<ScopeEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> entries.add(ScopeEntry.ADAPTER.decode(reader))
            3 -> field_ = TokenField.ADAPTER.decode(reader)
            4 -> liveTime = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItMetadataData(
          entries = entries,
          field_ = field_,
          liveTime = liveTime,
          unknownFields = unknownFields
        )
      }

      // Each entry and field_ are redacted through their own adapters, while liveTime is kept as
      // is.
      override fun redact(`value`: ItMetadataData): ItMetadataData = value.copy(
        entries = value.entries.redactElements(ScopeEntry.ADAPTER),
        field_ = value.field_?.let(TokenField.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder and then builds it, for example build { liveTime(60) }.
     */
    inline fun build(body: Builder.() -> Unit): ItMetadataData = Builder().apply(body).build()
  }
}

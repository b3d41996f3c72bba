/*
 * Models one sync record as an immutable protobuf message holding an optional data type, sync
 * token and corpus name, plus two ordered lists of elements called mutations and deletions. The
 * companion ADAPTER converts it to and from proto2 wire bytes under tags 1 to 5. It keeps any tags
 * it doesn't recognize as unknownFields, so they survive a decode-then-encode round trip. Every
 * property is read-only, so changed values come from copy or from newBuilder and Builder.
 * Equality, hashing and toString all cover the same five fields.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The three scalar properties default to null, meaning absent on the wire. The two lists arrive as
 * plain constructor parameters so the body can store copies of them.
 */
class SyncItem(
  @field:WireField(
    tag = 1,
    adapter = "com.google.android.gms.geller.GellerDataType#ADAPTER",
    schemaIndex = 0
  )
  @JvmField
  val dataType: GellerDataType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  @JvmField
  val syncToken: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  @JvmField
  val corpusName: String? = null,
  mutations: List<GellerElement> = listOf(),
  deletions: List<GellerElement> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncItem, SyncItem.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.google.android.gms.geller.GellerElement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  @JvmField
  val mutations: List<GellerElement> = immutableCopyOf("mutations", mutations)

  @field:WireField(
    tag = 5,
    adapter = "com.google.android.gms.geller.GellerElement#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4
  )
  @JvmField
  val deletions: List<GellerElement> = immutableCopyOf("deletions", deletions)

  /**
   * The lists are handed over without copying because they are already immutable. Unknown fields
   * are carried across so a rebuilt message still writes them back out.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dataType = dataType
    builder.syncToken = syncToken
    builder.corpusName = corpusName
    builder.mutations = mutations
    builder.deletions = deletions
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SyncItem) return false
    // Two messages whose known fields match but whose unrecognized tags differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (dataType != other.dataType) return false
    if (syncToken != other.syncToken) return false
    if (corpusName != other.corpusName) return false
    if (mutations != other.mutations) return false
    if (deletions != other.deletions) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message uses 0 to mean "not computed yet", so a message
    // whose real hash is 0 just recomputes it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so the order of fields
      // matters; an absent scalar adds 0.
      result = result * 37 + (dataType?.hashCode() ?: 0)
      result = result * 37 + (syncToken?.hashCode() ?: 0)
      result = result * 37 + (corpusName?.hashCode() ?: 0)
      result = result * 37 + mutations.hashCode()
      result = result * 37 + deletions.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (dataType != null) result += """dataType=$dataType"""
    // Strings pass through sanitize, which escapes characters such as commas and braces. Absent or
    // empty fields are left out, so a message with nothing set prints as SyncItem{}.
    if (syncToken != null) result += """syncToken=${sanitize(syncToken)}"""
    if (corpusName != null) result += """corpusName=${sanitize(corpusName)}"""
    if (mutations.isNotEmpty()) result += """mutations=$mutations"""
    if (deletions.isNotEmpty()) result += """deletions=$deletions"""
    return result.joinToString(prefix = """SyncItem{""", separator = """, """, postfix = """}""")
  }

  /**
   * Any argument left out keeps its current value. The constructor copies the lists again, so a
   * mutable list passed here is captured as it stands at this moment.
   */
  fun copy(
    dataType: GellerDataType? = this.dataType,
    syncToken: String? = this.syncToken,
    corpusName: String? = this.corpusName,
    mutations: List<GellerElement> = this.mutations,
    deletions: List<GellerElement> = this.deletions,
    unknownFields: ByteString = this.unknownFields
  ): SyncItem = SyncItem(dataType, syncToken, corpusName, mutations, deletions, unknownFields)

  /**
   * This is the mutable form used by newBuilder and by the companion build block; the scalar
   * setters accept null to clear a field.
   */
  class Builder : Message.Builder<SyncItem, Builder>() {
    @JvmField
    var dataType: GellerDataType? = null

    @JvmField
    var syncToken: String? = null

    @JvmField
    var corpusName: String? = null

    @JvmField
    var mutations: List<GellerElement> = listOf()

    @JvmField
    var deletions: List<GellerElement> = listOf()

    fun dataType(dataType: GellerDataType?): Builder {
      this.dataType = dataType
      return this
    }

    fun syncToken(syncToken: String?): Builder {
      this.syncToken = syncToken
      return this
    }

    fun corpusName(corpusName: String?): Builder {
      this.corpusName = corpusName
      return this
    }

    fun mutations(mutations: List<GellerElement>): Builder {
      // A null element fails here, at the setter, rather than later inside build().
      checkElementsNotNull(mutations)
      this.mutations = mutations
      return this
    }

    fun deletions(deletions: List<GellerElement>): Builder {
      checkElementsNotNull(deletions)
      this.deletions = deletions
      return this
    }

    // The lists are not copied here; the SyncItem constructor copies them, so changing a list
    // after build() does not reach the built message.
    override fun build(): SyncItem {
      return SyncItem(
        dataType = dataType,
        syncToken = syncToken,
        corpusName = corpusName,
        mutations = mutations,
        deletions = deletions,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * The message is length-delimited because it is embedded inside other messages as a sized byte
     * run.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SyncItem> = object : ProtoAdapter<SyncItem>(
      FieldEncoding.LENGTH_DELIMITED,
      SyncItem::class,
      "type.googleapis.com/geller.oneplatform.SyncItem",
      Syntax.PROTO_2,
      null,
      "batchsync.proto"
    ) {
      // This must match encode byte for byte, because the writer uses it for the length prefix
      // when this message is nested. Null scalars and empty lists add 0.
      override fun encodedSize(value: SyncItem): Int {
        var size = value.unknownFields.size
        size += GellerDataType.ADAPTER.encodedSizeWithTag(1, value.dataType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.syncToken)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.corpusName)
        size += GellerElement.ADAPTER.asRepeated().encodedSizeWithTag(4, value.mutations)
        size += GellerElement.ADAPTER.asRepeated().encodedSizeWithTag(5, value.deletions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SyncItem) {
        GellerDataType.ADAPTER.encodeWithTag(writer, 1, value.dataType)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.syncToken)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.corpusName)
        // Each element is written as its own tag-and-length record, and an empty list writes
        // nothing.
        GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.mutations)
        GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.deletions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to encode. This yields the same layout: tag 1 first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, value: SyncItem) {
        writer.writeBytes(value.unknownFields)
        GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.deletions)
        GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.mutations)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.corpusName)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.syncToken)
        GellerDataType.ADAPTER.encodeWithTag(writer, 1, value.dataType)
      }

      // Fields may arrive in any order. If a scalar tag repeats, the last value wins. Each tag 4
      // or 5 record appends one element, so the lists keep wire order.
      override fun decode(reader: ProtoReader): SyncItem {
        var dataType: GellerDataType? = null
        var syncToken: String? = null
        var corpusName: String? = null
        val mutations = mutableListOf<GellerElement>()
        val deletions = mutableListOf<GellerElement>()
        // forEachTag reads fields until the message ends and returns the bytes of every field
        // recorded as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that GellerDataType.ADAPTER cannot map is kept as a varint unknown
            // field under tag 1 instead of failing the decode.
            1 -> try {
              dataType = GellerDataType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> syncToken = ProtoAdapter.STRING.decode(reader)
            3 -> corpusName = ProtoAdapter.STRING.decode(reader)
            4 -> mutations.add(GellerElement.ADAPTER.decode(reader))
            5 -> deletions.add(GellerElement.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SyncItem(
          dataType = dataType,
          syncToken = syncToken,
          corpusName = corpusName,
          mutations = mutations,
          deletions = deletions,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped and each element is redacted through GellerElement's adapter;
      // the scalar fields are kept unchanged.
      override fun redact(value: SyncItem): SyncItem = value.copy(
        mutations = value.mutations.redactElements(GellerElement.ADAPTER),
        deletions = value.deletions.redactElements(GellerElement.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * For example, SyncItem.build { syncToken = "t" } yields a message that has only tag 2 set.
     */
    fun build(body: Builder.() -> Unit): SyncItem {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Holds a protobuf message whose "type" oneof carries a trip, a note or neither, and converts it
 * to and from the wire format through the companion ADAPTER. Instances are immutable. Changes go
 * through newBuilder() or copy(), and both end in the constructor, where the oneof check runs
 * again. ADAPTER hands each field to the nested message's own adapter. It keeps tags it does not
 * recognise as unknownFields, so they survive a decode followed by an encode.
 */
package org.cyrovio.gms.semanticlocationhistory

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class MemoryProto(
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.TripProto#ADAPTER",
    schemaIndex = 0,
    oneofName = "type"
  )
  val trip: TripProto? = null,
  @field:WireField(
    tag = 2,
    adapter = "org.cyrovio.gms.semanticlocationhistory.NoteProto#ADAPTER",
    schemaIndex = 1,
    oneofName = "type"
  )
  val note: NoteProto? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MemoryProto, MemoryProto.Builder>(ADAPTER, unknownFields) {

  /**
   * This check runs on every construction path, including decode. Input that holds both tag 1 and
   * tag 2 makes decode throw here rather than return a message.
   */
  init {
    // trip and note belong to the same oneof "type"
    require(countNonNull(trip, note) <= 1) {
      "At most one of trip, note may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.trip = trip
    builder.note = note
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryProto) return false
    if (unknownFields != other.unknownFields) return false
    if (trip != other.trip) return false
    if (note != other.note) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode from the Message base uses 0 to mean "not yet computed". A hash that
    // itself works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trip?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (trip != null) result += """trip=$trip"""
    if (note != null) result += """note=$note"""
    return """MemoryProto{${result.joinToString(", ")}}"""
  }

  fun copy(
    trip: TripProto? = this.trip,
    note: NoteProto? = this.note,
    unknownFields: ByteString = this.unknownFields
  ): MemoryProto = MemoryProto(trip, note, unknownFields)

  class Builder : Message.Builder<MemoryProto, Builder>() {
    @JvmField
    var trip: TripProto? = null

    @JvmField
    var note: NoteProto? = null

    // Setting one member of the oneof clears the other, so build() passes the init check.
    // Assigning both @JvmField fields directly skips this, and build() then throws.
    fun trip(trip: TripProto?): Builder {
      this.trip = trip
      this.note = null
      return this
    }

    fun note(note: NoteProto?): Builder {
      this.note = note
      this.trip = null
      return this
    }

    override fun build(): MemoryProto {
      return MemoryProto(
        trip = trip,
        note = note,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MemoryProto> = object : ProtoAdapter<MemoryProto>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryProto::class, 
      "type.googleapis.com/semanticlocationhistory.MemoryProto", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      // A null field adds no bytes, so a message holding only a note is its unknown bytes plus the
      // tag, length and body of the note.
      override fun encodedSize(value: MemoryProto): Int {
        var size = value.unknownFields.size
        size += TripProto.ADAPTER.encodedSizeWithTag(1, value.trip)
        size += NoteProto.ADAPTER.encodedSizeWithTag(2, value.note)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MemoryProto) {
        TripProto.ADAPTER.encodeWithTag(writer, 1, value.trip)
        NoteProto.ADAPTER.encodeWithTag(writer, 2, value.note)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the fields are written in reverse. The output
      // then matches the forward encode: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: MemoryProto) {
        writer.writeBytes(value.unknownFields)
        NoteProto.ADAPTER.encodeWithTag(writer, 2, value.note)
        TripProto.ADAPTER.encodeWithTag(writer, 1, value.trip)
      }

      override fun decode(reader: ProtoReader): MemoryProto {
        var trip: TripProto? = null
        var note: NoteProto? = null
        // A repeated tag overwrites the earlier value, so the last trip or note read wins. Any
        // other tag is collected into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip = TripProto.ADAPTER.decode(reader)
            2 -> note = NoteProto.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryProto(
          trip = trip,
          note = note,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters. Unknown bytes are dropped, since
      // nothing here knows what they hold.
      override fun redact(value: MemoryProto): MemoryProto = value.copy(
        trip = value.trip?.let(TripProto.ADAPTER::redact),
        note = value.note?.let(NoteProto.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): MemoryProto = Builder().apply(body).build()
  }
}

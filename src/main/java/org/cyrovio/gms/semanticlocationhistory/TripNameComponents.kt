/*
 * Holds a list of destination messages, which is field 1 of a proto2 message, and converts it to
 * and from protobuf bytes through the companion ADAPTER. Decoding gathers every tag-1 record into
 * the list. It keeps every other tag as raw unknown bytes, and encoding writes those bytes back
 * after the known field so they survive a round trip. The constructor, copy, Builder and the
 * companion build function all end in the same constructor, which stores an immutable copy of the
 * list. Equality and hashing cover both the list and the unknown bytes.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TripNameComponents(
  destinations: List<DestinationProto> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripNameComponents, TripNameComponents.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.semanticlocationhistory.DestinationProto#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Later changes to the caller's list do not show through, because only the copy is kept.
   */
  public val destinations: List<DestinationProto> = immutableCopyOf("destinations", destinations)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the same already-immutable list, so its field is swapped out when changed
    // rather than edited in place.
    builder.destinations = destinations
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripNameComponents) return false
    // Unknown bytes count toward equality, so two messages with the same destinations but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (destinations != other.destinations) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet, so it is built once and cached; a
    // result that is itself 0 is rebuilt on each call. For example, an unknown-bytes hash of 1 and
    // a list hash of 2 give 1*37+2 = 39.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + destinations.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no destinations prints as TripNameComponents{};
    // unknown bytes are never printed.
    if (destinations.isNotEmpty()) result += """destinations=$destinations"""
    return result.joinToString(prefix = "TripNameComponents{", separator = ", ", postfix = "}")
  }

  public fun copy(destinations: List<DestinationProto> = this.destinations, unknownFields:
      ByteString = this.unknownFields): TripNameComponents = TripNameComponents(destinations,
      unknownFields)

  public class Builder : Message.Builder<TripNameComponents, Builder>() {
    @JvmField
    public var destinations: List<DestinationProto> = listOf()

    public fun destinations(destinations: List<DestinationProto>): Builder {
      // A list containing a null element is rejected here; assigning the public field directly
      // does not run this check.
      checkElementsNotNull(destinations)
      this.destinations = destinations
      return this
    }

    public override fun build(): TripNameComponents = TripNameComponents(destinations,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripNameComponents> =
        object : ProtoAdapter<TripNameComponents>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripNameComponents::class, 
      "type.googleapis.com/semanticlocationhistory.TripNameComponents", 
      Syntax.PROTO_2, 
      null, 
      "segment.proto"
    ) {
      public override fun encodedSize(`value`: TripNameComponents): Int {
        var size = value.unknownFields.size
        // Each destination is written as its own tag-1 length-delimited record, so the size adds
        // tag, length prefix and body for every element; an empty list adds 0.
        size += DestinationProto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.destinations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TripNameComponents): Unit {
        DestinationProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.destinations)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards: unknown bytes
      // written first land last, matching the order of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: TripNameComponents): Unit {
        writer.writeBytes(value.unknownFields)
        DestinationProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.destinations)
      }

      public override fun decode(reader: ProtoReader): TripNameComponents {
        var destinations: MutableList<DestinationProto> = mutableListOf()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // Each tag-1 occurrence appends one element, so destinations keep their wire order and a
          // repeated tag never replaces earlier entries.
          1 -> destinations.add(DestinationProto.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        } }
        return TripNameComponents(
          destinations = destinations,
          unknownFields = unknownFields
        )
      }

      // Every destination is redacted through its own adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: TripNameComponents): TripNameComponents = value.copy(
        destinations = value.destinations.redactElements(DestinationProto.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The lambda sets builder fields, then build() turns them, plus any unknown fields added in
     * the lambda, into a message.
     */
    public fun build(body: Builder.() -> Unit): TripNameComponents {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

/*
 * Models a protobuf message with one repeated uint64 field (tag 1) plus any unrecognised bytes,
 * and moves it to and from the wire format through the companion ADAPTER. The constructor, copy,
 * Builder.build and decode all go through the primary constructor, which stores a copy of the list
 * made by immutableCopyOf. newBuilder hands the list and unknown bytes to a Builder, and build
 * wraps them back into a new message. Equality, hash and text form all take the list into account,
 * and equality and hash also take the unknown bytes.
 */
package google.internal.notifications.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

public class FeatureBitmapList(
  featureBitmaps: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureBitmapList, FeatureBitmapList.Builder>(ADAPTER, unknownFields) {
  /**
   * Marked repeated but not packed, so each element is written as its own tag-1 varint record.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val featureBitmaps: List<Long> = immutableCopyOf("featureBitmaps", featureBitmaps)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.featureBitmaps = featureBitmaps
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureBitmapList) return false
    if (unknownFields != other.unknownFields) return false
    if (featureBitmaps != other.featureBitmaps) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and a result of 0 counts as not yet cached, so such a
    // value is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + featureBitmaps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so [5, 7] prints FeatureBitmapList{featureBitmaps=[5, 7]} and an
    // empty list prints FeatureBitmapList{}.
    if (featureBitmaps.isNotEmpty()) result += """featureBitmaps=$featureBitmaps"""
    return result.joinToString(prefix = "FeatureBitmapList{", separator = ", ", postfix = "}")
  }

  public fun copy(
    featureBitmaps: List<Long> = this.featureBitmaps,
    unknownFields: ByteString = this.unknownFields,
  ): FeatureBitmapList = FeatureBitmapList(featureBitmaps, unknownFields)

  public class Builder : Message.Builder<FeatureBitmapList, Builder>() {
    @JvmField
    public var featureBitmaps: List<Long> = emptyList()

    public fun featureBitmaps(featureBitmaps: List<Long>): Builder {
      // Only this setter checks for null elements; assigning the public field directly skips the
      // check.
      checkElementsNotNull(featureBitmaps)
      this.featureBitmaps = featureBitmaps
      return this
    }

    override fun build(): FeatureBitmapList = FeatureBitmapList(featureBitmaps, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FeatureBitmapList> = object : ProtoAdapter<FeatureBitmapList>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureBitmapList::class, 
      "type.googleapis.com/google.internal.notifications.v1.FeatureBitmapList", 
      Syntax.PROTO_2, 
      null, 
      "registration.proto"
    ) {
      override fun encodedSize(`value`: FeatureBitmapList): Int {
        var size = value.unknownFields.size
        // The total is the raw unknown bytes plus, for each element, one tag plus its varint
        // length.
        size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1, value.featureBitmaps)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeatureBitmapList) {
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.featureBitmaps)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeatureBitmapList) {
        // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first
        // places them after the tag-1 records, the same order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.featureBitmaps)
      }

      override fun decode(reader: ProtoReader): FeatureBitmapList {
        val featureBitmaps = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one value in arrival order; any other tag is stored as
            // unknown bytes, which forEachTag returns.
            1 -> featureBitmaps.add(ProtoAdapter.UINT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FeatureBitmapList(
          featureBitmaps = featureBitmaps,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; the bitmap values are kept as they are.
      override fun redact(`value`: FeatureBitmapList): FeatureBitmapList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin builder entry: runs body on a fresh Builder and then builds it, e.g. build {
     * featureBitmaps = listOf(1L) }.
     */
    public fun build(body: Builder.() -> Unit): FeatureBitmapList {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

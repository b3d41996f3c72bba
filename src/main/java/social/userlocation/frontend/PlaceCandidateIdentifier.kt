/*
 * Holds two optional 64-bit values, highId and lowId, as an immutable message with a Builder,
 * copy, value equality and a companion ADAPTER for the protocol buffer format. Both fields use
 * fixed-width 64-bit encoding, so each present value takes exactly eight bytes after its tag,
 * whatever its magnitude. Tags other than 1 and 2 met while decoding are kept in unknownFields and
 * written back after the two known fields.
 */
package social.userlocation.frontend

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

class PlaceCandidateIdentifier(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
    schemaIndex = 0,
  )
  @JvmField
  val highId: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
    schemaIndex = 1,
  )
  @JvmField
  val lowId: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PlaceCandidateIdentifier, PlaceCandidateIdentifier.Builder>(ADAPTER, unknownFields) {
  /**
   * Both ids and the unknown bytes are carried over, so an unedited build() returns an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.highId = highId
    builder.lowId = lowId
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields count here, so equal ids alone do not make two instances equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaceCandidateIdentifier) return false
    if (unknownFields != other.unknownFields) return false
    if (highId != other.highId) return false
    if (lowId != other.lowId) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, where 0 means not yet computed. A null id
   * adds 0 after each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (highId?.hashCode() ?: 0)
      result = result * 37 + (lowId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Unset ids are omitted, and set ones print as signed decimal Longs. With only highId = 5 set,
   * the output is PlaceCandidateIdentifier{highId=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (highId != null) result += """highId=$highId"""
    if (lowId != null) result += """lowId=$lowId"""
    return result.joinToString(prefix = "PlaceCandidateIdentifier{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    highId: Long? = this.highId,
    lowId: Long? = this.lowId,
    unknownFields: ByteString = this.unknownFields
  ): PlaceCandidateIdentifier = PlaceCandidateIdentifier(highId, lowId, unknownFields)

  class Builder : Message.Builder<PlaceCandidateIdentifier, Builder>() {
    @JvmField
    var highId: Long? = null

    @JvmField
    var lowId: Long? = null

    fun highId(highId: Long?): Builder {
      this.highId = highId
      return this
    }

    fun lowId(lowId: Long?): Builder {
      this.lowId = lowId
      return this
    }

    override fun build(): PlaceCandidateIdentifier = PlaceCandidateIdentifier(highId, lowId,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlaceCandidateIdentifier> = object :
        ProtoAdapter<PlaceCandidateIdentifier>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlaceCandidateIdentifier::class, 
      "type.googleapis.com/social.userlocation.frontend.PlaceCandidateIdentifier", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // Each set field costs one key byte plus eight data bytes. With both set and no unknown
      // bytes this gives 9 + 9 = 18, with one set 9, and with neither 0.
      override fun encodedSize(value: PlaceCandidateIdentifier): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.highId)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(2, value.lowId)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: PlaceCandidateIdentifier) {
        ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.highId)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.lowId)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: PlaceCandidateIdentifier) {
        // The reverse writer fills from the end, so tag 2 is written before tag 1 to leave tag 1
        // first in the output.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.lowId)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.highId)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): PlaceCandidateIdentifier {
        var highId: Long? = null
        var lowId: Long? = null
        // If a tag repeats, the later value overwrites the earlier one. Any other tag is read into
        // the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> highId = ProtoAdapter.FIXED64.decode(reader)
            2 -> lowId = ProtoAdapter.FIXED64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlaceCandidateIdentifier(
          highId = highId,
          lowId = lowId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; both ids pass through unchanged.
      override fun redact(value: PlaceCandidateIdentifier): PlaceCandidateIdentifier =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers set highId and lowId inside a lambda on a fresh Builder before build().
     */
    inline fun build(body: Builder.() -> Unit): PlaceCandidateIdentifier =
        Builder().apply(body).build()
  }
}

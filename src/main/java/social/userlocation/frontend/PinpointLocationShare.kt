/*
 * Holds one message with a repeated list of conditions, optional options, an optional label and an
 * optional URL, and converts it to and from the protocol buffer wire format through the companion
 * ADAPTER. Instances are immutable: the Builder collects mutable values, and build() hands them to
 * the constructor, which passes the condition list through immutableCopyOf. ADAPTER writes fields
 * in tag order 2, 4, 5, 7, then any retained unknown bytes, and reads them back in whatever order
 * they arrive. Tags it does not recognise while decoding are kept in unknownFields, so re-encoding
 * a decoded message does not drop them.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class PinpointLocationShare(
  shareConditions: List<LocationShareCondition> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "social.userlocation.frontend.LocationShareOptions#ADAPTER",
    schemaIndex = 1,
  )
  @JvmField
  val locationShareOptions: LocationShareOptions? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val shareLabel: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  @JvmField
  val locationShareUrl: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PinpointLocationShare, PinpointLocationShare.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is declared in the body rather than as a constructor property so the incoming
   * argument can pass through immutableCopyOf, with the field name given for its error reporting,
   * before being stored.
   */
  @field:WireField(
    tag = 2,
    adapter = "social.userlocation.frontend.LocationShareCondition#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  @JvmField
  val shareConditions: List<LocationShareCondition> = immutableCopyOf("shareConditions", shareConditions)

  /**
   * Every field and the unknown bytes are carried over, so calling build() without edits yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.shareConditions = shareConditions
    builder.locationShareOptions = locationShareOptions
    builder.shareLabel = shareLabel
    builder.locationShareUrl = locationShareUrl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * retained unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PinpointLocationShare) return false
    if (unknownFields != other.unknownFields) return false
    if (shareConditions != other.shareConditions) return false
    if (locationShareOptions != other.locationShareOptions) return false
    if (shareLabel != other.shareLabel) return false
    if (locationShareUrl != other.locationShareUrl) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a message
   * whose hash really is 0 recomputes it on each call. Each step multiplies by 37 and adds the
   * next field's hash, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shareConditions.hashCode()
      result = result * 37 + (locationShareOptions?.hashCode() ?: 0)
      result = result * 37 + (shareLabel?.hashCode() ?: 0)
      result = result * 37 + (locationShareUrl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed and unknownFields are never shown, so a default instance prints
   * PinpointLocationShare{}. Strings go through sanitize before being joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shareConditions.isNotEmpty()) result += """shareConditions=$shareConditions"""
    if (locationShareOptions != null) result += """locationShareOptions=$locationShareOptions"""
    if (shareLabel != null) result += """shareLabel=${sanitize(shareLabel)}"""
    if (locationShareUrl != null) result += """locationShareUrl=${sanitize(locationShareUrl)}"""
    return result.joinToString(prefix = "PinpointLocationShare{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the given list is passed through immutableCopyOf again.
   */
  fun copy(
    shareConditions: List<LocationShareCondition> = this.shareConditions,
    locationShareOptions: LocationShareOptions? = this.locationShareOptions,
    shareLabel: String? = this.shareLabel,
    locationShareUrl: String? = this.locationShareUrl,
    unknownFields: ByteString = this.unknownFields
  ): PinpointLocationShare = PinpointLocationShare(shareConditions, locationShareOptions, shareLabel,
      locationShareUrl, unknownFields)

  /**
   * The fields are public and can be assigned directly, which skips the null-element check done by
   * shareConditions(...).
   */
  class Builder : Message.Builder<PinpointLocationShare, Builder>() {
    @JvmField
    var shareConditions: List<LocationShareCondition> = listOf()

    @JvmField
    var locationShareOptions: LocationShareOptions? = null

    @JvmField
    var shareLabel: String? = null

    @JvmField
    var locationShareUrl: String? = null

    // checkElementsNotNull rejects a list containing a null element before it is stored.
    fun shareConditions(shareConditions: List<LocationShareCondition>): Builder {
      checkElementsNotNull(shareConditions)
      this.shareConditions = shareConditions
      return this
    }

    fun locationShareOptions(locationShareOptions: LocationShareOptions?): Builder {
      this.locationShareOptions = locationShareOptions
      return this
    }

    fun shareLabel(shareLabel: String?): Builder {
      this.shareLabel = shareLabel
      return this
    }

    fun locationShareUrl(locationShareUrl: String?): Builder {
      this.locationShareUrl = locationShareUrl
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    override fun build(): PinpointLocationShare = PinpointLocationShare(shareConditions,
        locationShareOptions, shareLabel, locationShareUrl, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PinpointLocationShare> = object : ProtoAdapter<PinpointLocationShare>(
      FieldEncoding.LENGTH_DELIMITED, 
      PinpointLocationShare::class, 
      "type.googleapis.com/social.userlocation.frontend.PinpointLocationShare", 
      Syntax.PROTO_2, 
      null, 
      "locationsharingreporter/user_location_frontend_service.proto"
    ) {
      // A null field or an empty list adds 0. The repeated adapter adds tag, length and body for
      // each element. The total must match the bytes written by both encode overloads.
      override fun encodedSize(value: PinpointLocationShare): Int {
        var size = value.unknownFields.size
        size += LocationShareCondition.ADAPTER.asRepeated().encodedSizeWithTag(2, value.shareConditions)
        size += LocationShareOptions.ADAPTER.encodedSizeWithTag(4, value.locationShareOptions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.shareLabel)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.locationShareUrl)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: PinpointLocationShare) {
        LocationShareCondition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.shareConditions)
        LocationShareOptions.ADAPTER.encodeWithTag(writer, 4, value.locationShareOptions)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.shareLabel)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locationShareUrl)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: PinpointLocationShare) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse of the
        // forward encode: unknown bytes first and tag 2 last. The finished output then has the
        // same byte order as the ProtoWriter version.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.locationShareUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.shareLabel)
        LocationShareOptions.ADAPTER.encodeWithTag(writer, 4, value.locationShareOptions)
        LocationShareCondition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.shareConditions)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): PinpointLocationShare {
        val shareConditions = mutableListOf<LocationShareCondition>()
        var locationShareOptions: LocationShareOptions? = null
        var shareLabel: String? = null
        var locationShareUrl: String? = null
        // forEachTag loops over every field in the message and returns the bytes that
        // readUnknownField collected for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-2 record appends one element, so the list keeps wire order. For tags 4, 5
            // and 7, a later occurrence replaces an earlier one.
            2 -> shareConditions.add(LocationShareCondition.ADAPTER.decode(reader))
            4 -> locationShareOptions = LocationShareOptions.ADAPTER.decode(reader)
            5 -> shareLabel = ProtoAdapter.STRING.decode(reader)
            7 -> locationShareUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PinpointLocationShare(
          shareConditions = shareConditions,
          locationShareOptions = locationShareOptions,
          shareLabel = shareLabel,
          locationShareUrl = locationShareUrl,
          unknownFields = unknownFields
        )
      }

      // Each condition and the options are replaced by their own adapters' redacted forms, and
      // unknown bytes are dropped. copy carries shareLabel and locationShareUrl over unchanged.
      override fun redact(value: PinpointLocationShare): PinpointLocationShare = value.copy(
        shareConditions = value.shareConditions.redactElements(LocationShareCondition.ADAPTER),
        locationShareOptions = value.locationShareOptions?.let(LocationShareOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers fill a Builder in a lambda. For example, build { shareLabel = "x" }
     * returns a message with only tag 5 set.
     */
    inline fun build(body: Builder.() -> Unit): PinpointLocationShare = Builder().apply(body).build()
  }
}

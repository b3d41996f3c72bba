/*
 * Defines an immutable protobuf message that pairs two optional nested messages, metadata under
 * tag 1 and intent under tag 2, and keeps any unrecognised fields as raw bytes in unknownFields.
 * The companion ADAPTER does all wire work: decode walks the tags and builds an instance, while
 * the two encode methods and encodedSize write it back out with unknown bytes preserved. Builder
 * is the mutable counterpart; newBuilder and copy start from an existing instance and build
 * produces a new one. The hash is computed lazily and cached in the base class, which is valid
 * only because every field is read-only.
 */
package org.cyrovio.gms.gcm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NotificationAction(
  @field:WireField(adapter = "org.cyrovio.gms.gcm.ActionMetadata#ADAPTER", tag = 1,
      schemaIndex = 0)
  @JvmField
  val metadata: ActionMetadata? = null,
  @field:WireField(adapter = "org.cyrovio.gms.gcm.ActionIntent#ADAPTER", tag = 2,
      schemaIndex = 1)
  @JvmField
  val intent: ActionIntent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationAction, NotificationAction.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.metadata = metadata
    builder.intent = intent
    // Carrying the preserved unknown bytes into the builder means that newBuilder().build()
    // re-encodes to the same bytes as the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationAction) return false
    // Unknown fields take part in equality, so two actions with equal metadata and intent but
    // different preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (metadata != other.metadata) return false
    if (intent != other.intent) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet; if the real hash happens to be 0 it is
    // recomputed on every call, which is harmless.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (intent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (metadata != null) result += """metadata=$metadata"""
    if (intent != null) result += """intent=$intent"""
    return result.joinToString(prefix = "NotificationAction{", separator = ", ", postfix = "}")
  }

  fun copy(
    metadata: ActionMetadata? = this.metadata,
    intent: ActionIntent? = this.intent,
    unknownFields: ByteString = this.unknownFields,
  ): NotificationAction = NotificationAction(metadata, intent, unknownFields)

  /**
   * The builder's fields can be reassigned at any time, and each build() takes a snapshot of their
   * current values, so one builder can produce several messages.
   */
  class Builder : Message.Builder<NotificationAction, Builder>() {
    @JvmField
    var metadata: ActionMetadata? = null

    @JvmField
    var intent: ActionIntent? = null

    fun metadata(metadata: ActionMetadata?): Builder {
      this.metadata = metadata
      return this
    }

    fun intent(intent: ActionIntent?): Builder {
      this.intent = intent
      return this
    }

    override fun build(): NotificationAction = NotificationAction(
      metadata = metadata,
      intent = intent,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Create a new builder with the provided statements within the init block.
     *
     * Statements may reference the builder as the "this" object.
     */
    inline fun build(crossinline body: Builder.() -> Unit): NotificationAction =
        Builder().apply(body).build()

    @JvmField
    val ADAPTER: ProtoAdapter<NotificationAction> = object :
        ProtoAdapter<NotificationAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationAction::class, 
      "type.googleapis.com/social.boq.notifications.gmscoreapi.NotificationAction", 
      Syntax.PROTO_2, 
      null, 
      "gnots.proto"
    ) {
      // This must equal the exact byte count that encode writes; encodedSizeWithTag returns 0 for
      // a null field, so an absent metadata or intent adds nothing.
      override fun encodedSize(value: NotificationAction): Int {
        var size = value.unknownFields.size
        size += ActionMetadata.ADAPTER.encodedSizeWithTag(1, value.metadata)
        size += ActionIntent.ADAPTER.encodedSizeWithTag(2, value.intent)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotificationAction) {
        ActionMetadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
        ActionIntent.ADAPTER.encodeWithTag(writer, 2, value.intent)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in reverse order,
      // unknown bytes first, to give the same layout as the forward encoder: tag 1, then tag 2,
      // then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: NotificationAction) {
        writer.writeBytes(value.unknownFields)
        ActionIntent.ADAPTER.encodeWithTag(writer, 2, value.intent)
        ActionMetadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
      }

      override fun decode(reader: ProtoReader): NotificationAction {
        var metadata: ActionMetadata? = null
        var intent: ActionIntent? = null
        // forEachTag reads the message's fields one at a time and returns the unknown ones
        // collected as bytes; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> metadata = ActionMetadata.ADAPTER.decode(reader)
            2 -> intent = ActionIntent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationAction(
          metadata = metadata,
          intent = intent,
          unknownFields = unknownFields
        )
      }

      // Nothing here is marked redacted, so both nested messages are kept and only redacted in
      // turn, while the preserved unknown bytes are dropped.
      override fun redact(value: NotificationAction): NotificationAction = value.copy(
        metadata = value.metadata?.let(ActionMetadata.ADAPTER::redact),
        intent = value.intent?.let(ActionIntent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

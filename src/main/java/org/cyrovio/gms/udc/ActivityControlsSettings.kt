/*
 * Holds one protobuf message built on the Wire runtime: a repeated list of activity-control items
 * and an optional GlobalSettings record. The companion ADAPTER turns instances into wire bytes and
 * back. When decoding, it collects every tag 1 into the list, keeps the last tag 2, and stores any
 * other tag as unknown-field bytes so that re-encoding writes them out again. Instances are
 * immutable, so changes go through newBuilder, copy or the build helper, and each of these creates
 * a new instance.
 */
package org.cyrovio.gms.udc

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

class ActivityControlsSettings(
    items: List<ActivityControlItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.udc.GlobalSettings#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val global: GlobalSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityControlsSettings, ActivityControlsSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * The constructor list is passed through Wire's immutableCopyOf, which stores a read-only list
     * rather than the caller's list.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.udc.ActivityControlItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val items: List<ActivityControlItem> = immutableCopyOf("items", items)

    /**
     * Seeds the builder with the current values and unknown bytes, so building it without changes
     * yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.items = items
        builder.global = global
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivityControlsSettings) return false
        // Unknown bytes take part in equality: two messages with the same items and global but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (global != other.global) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in Message, and 0 means not yet computed. A message whose hash
        // really comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, and a null global adds 0.
            result = result * 37 + items.hashCode()
            result = result * 37 + (global?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out an empty list, a null global and all unknown fields, so a message with neither
     * field prints as ActivityControlsSettings{}.
     */
    override fun toString(): String = buildList {
        if (items.isNotEmpty()) add("items=$items")
        if (global != null) add("global=$global")
    }.joinToString(prefix = "ActivityControlsSettings{", separator = ", ", postfix = "}")

    fun copy(
        items: List<ActivityControlItem> = this.items,
        global: GlobalSettings? = this.global,
        unknownFields: ByteString = this.unknownFields
    ): ActivityControlsSettings = ActivityControlsSettings(items, global, unknownFields)

    class Builder : Message.Builder<ActivityControlsSettings, Builder>() {
        @JvmField
        var items: List<ActivityControlItem> = emptyList()
        @JvmField
        var global: GlobalSettings? = null

        // Rejects null elements before storing the list, a check that is skipped when the public
        // items field is assigned directly.
        fun items(items: List<ActivityControlItem>): Builder {
            checkElementsNotNull(items)
            this.items = items
            return this
        }

        fun global(global: GlobalSettings?): Builder {
            this.global = global
            return this
        }

        override fun build(): ActivityControlsSettings {
            // The stored list goes through the constructor, so it is copied into an immutable list
            // at this point.
            return ActivityControlsSettings(items, global, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActivityControlsSettings> = object : ProtoAdapter<ActivityControlsSettings>(
            FieldEncoding.LENGTH_DELIMITED,
            ActivityControlsSettings::class,
            "type.googleapis.com/ActivityControlsSettings",
            Syntax.PROTO_2,
            null,
            "controlsettings.proto"
        ) {
            // Must match encode byte for byte. An empty list and a null global each add 0 bytes,
            // because neither writes anything.
            override fun encodedSize(value: ActivityControlsSettings): Int = value.unknownFields.size + ActivityControlItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items) + GlobalSettings.ADAPTER.encodedSizeWithTag(2, value.global)

            override fun encode(writer: ProtoWriter, value: ActivityControlsSettings) {
                ActivityControlItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                GlobalSettings.ADAPTER.encodeWithTag(writer, 2, value.global)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the back, so the steps run in reverse.
            // Unknown bytes are written first so they end up last, which gives the same byte order
            // as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ActivityControlsSettings) {
                writer.writeBytes(value.unknownFields)
                GlobalSettings.ADAPTER.encodeWithTag(writer, 2, value.global)
                ActivityControlItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ActivityControlsSettings {
                val items = mutableListOf<ActivityControlItem>()
                var global: GlobalSettings? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 occurrence decodes one nested message and appends it, so item
                        // order follows the input order.
                        1 -> items.add(ActivityControlItem.ADAPTER.decode(reader))
                        // A second tag 2 replaces the first one instead of merging with it.
                        2 -> global = GlobalSettings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActivityControlsSettings(items, global, unknownFields)
            }

            // Clears the unknown bytes and passes each item and any global through its own
            // adapter's redact.
            override fun redact(value: ActivityControlsSettings): ActivityControlsSettings = value.copy(
                items = value.items.redactElements(ActivityControlItem.ADAPTER),
                global = value.global?.let(GlobalSettings.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers fill a Builder in a lambda, for example build { global =
         * GlobalSettings(enabled = 1) }, and returns the built message.
         */
        inline fun build(body: Builder.() -> Unit): ActivityControlsSettings = Builder().apply(body).build()
    }
}

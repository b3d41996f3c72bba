/*
 * Holds three repeated protobuf fields as an immutable message: two lists of ContentComponent
 * under tags 1 and 2, and a list of FooterComponent under tag 3. The companion ADAPTER converts it
 * to and from the wire format. Decoding fills mutable lists tag by tag and hands them to the
 * constructor. Encoding writes each list under its tag and then replays any unknown-field bytes
 * kept from decoding. Builder and copy are two ways to derive a changed instance, and both end in
 * the constructor. equals and hashCode cover the three lists together with those unknown bytes.
 */
package org.cyrovio.vending.billing.proto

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
import java.io.IOException
import okio.ByteString

/**
 * unknownFields carries the raw bytes of tags this message does not map, and encode writes them
 * back, so they survive a decode and re-encode round trip.
 */
class UiComponents constructor(
    contentComponent1: List<ContentComponent> = emptyList(),
    contentComponent2: List<ContentComponent> = emptyList(),
    footerComponent: List<FooterComponent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UiComponents, UiComponents.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is REPEATED, so each element is written as its own tag-1 record, in list order.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ContentComponent#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    @JvmField
    val contentComponent1: List<ContentComponent> = immutableCopyOf("contentComponent1", contentComponent1)

    /**
     * Tag 2 uses the same element adapter as tag 1, so only the tag number tells the two content
     * lists apart on the wire.
     */
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.ContentComponent#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    @JvmField
    val contentComponent2: List<ContentComponent> = immutableCopyOf("contentComponent2", contentComponent2)

    /**
     * Tag 3 is the only field decoded with the FooterComponent adapter.
     */
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.FooterComponent#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    @JvmField
    val footerComponent: List<FooterComponent> = immutableCopyOf("footerComponent", footerComponent)

    /**
     * Seeds a fresh Builder with this message's lists and unknown bytes, so a builder starts from
     * exactly this message's contents.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.contentComponent1 = contentComponent1
        builder.contentComponent2 = contentComponent2
        builder.footerComponent = footerComponent
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared as well, so two messages with equal lists but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiComponents) return false
        if (unknownFields != other.unknownFields) return false
        if (contentComponent1 != other.contentComponent1) return false
        if (contentComponent2 != other.contentComponent2) return false
        if (footerComponent != other.footerComponent) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
     * message whose hash works out to 0 is recomputed on every call. Example: unknown bytes
     * hashing to 1 and lists hashing to 2, 3 and 4 give ((1*37+2)*37+3)*37+4 = 53506.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + contentComponent1.hashCode()
            result = result * 37 + contentComponent2.hashCode()
            result = result * 37 + footerComponent.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out, so a message with all lists empty prints as "UiComponents{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (contentComponent1.isNotEmpty()) result += """contentComponent1=$contentComponent1"""
        if (contentComponent2.isNotEmpty()) result += """contentComponent2=$contentComponent2"""
        if (footerComponent.isNotEmpty()) result += """footerComponent=$footerComponent"""
        return result.joinToString(prefix = "UiComponents{", separator = ", ", postfix = "}")
    }

    /**
     * Goes back through the constructor, so the result is built the same way as a decoded or built
     * message.
     */
    fun copy(
        contentComponent1: List<ContentComponent> = this.contentComponent1,
        contentComponent2: List<ContentComponent> = this.contentComponent2,
        footerComponent: List<FooterComponent> = this.footerComponent,
        unknownFields: ByteString = this.unknownFields,
    ): UiComponents = UiComponents(contentComponent1, contentComponent2, footerComponent, unknownFields)

    /**
     * The fields are public, and the null-element check runs only through the setter methods, not
     * on direct assignment.
     */
    class Builder : Message.Builder<UiComponents, Builder>() {
        @JvmField
        var contentComponent1: List<ContentComponent> = emptyList()

        @JvmField
        var contentComponent2: List<ContentComponent> = emptyList()

        @JvmField
        var footerComponent: List<FooterComponent> = emptyList()

        // checkElementsNotNull rejects a list that contains a null element before it is stored,
        // which keeps build from receiving one.
        fun contentComponent1(contentComponent1: List<ContentComponent>): Builder {
            checkElementsNotNull(contentComponent1)
            this.contentComponent1 = contentComponent1
            return this
        }

        fun contentComponent2(contentComponent2: List<ContentComponent>): Builder {
            checkElementsNotNull(contentComponent2)
            this.contentComponent2 = contentComponent2
            return this
        }

        fun footerComponent(footerComponent: List<FooterComponent>): Builder {
            checkElementsNotNull(footerComponent)
            this.footerComponent = footerComponent
            return this
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, such as those
        // newBuilder copies over.
        override fun build(): UiComponents = UiComponents(
            contentComponent1 = contentComponent1,
            contentComponent2 = contentComponent2,
            footerComponent = footerComponent,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED means the message travels as a length-prefixed record when nested
         * inside another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UiComponents> =
            object : ProtoAdapter<UiComponents>(
                FieldEncoding.LENGTH_DELIMITED, 
                UiComponents::class, 
                "type.googleapis.com/UiComponents", 
                Syntax.PROTO_2, 
                null, 
                "Purchase.proto"
            ) {
                // Must equal the byte count encode writes. Example: two tag-1 elements with 5-byte
                // bodies each take 1 tag byte, 1 length byte and 5 body bytes, so 7 + 7 = 14
                // bytes, plus the unknown bytes.
                override fun encodedSize(value: UiComponents): Int {
                    var size = value.unknownFields.size
                    size += ContentComponent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.contentComponent1)
                    size += ContentComponent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contentComponent2)
                    size += FooterComponent.ADAPTER.asRepeated().encodedSizeWithTag(3, value.footerComponent)
                    return size
                }

                // Writes tags 1, 2 and 3 in ascending order, then appends the unknown bytes
                // verbatim at the end.
                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: UiComponents) {
                    ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contentComponent1)
                    ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contentComponent2)
                    FooterComponent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footerComponent)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer back to front, so the steps run in the
                // opposite order; the final bytes match the forward encode.
                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: UiComponents) {
                    writer.writeBytes(value.unknownFields)
                    FooterComponent.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.footerComponent)
                    ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contentComponent2)
                    ContentComponent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.contentComponent1)
                }

                // Each occurrence of a tag appends, so elements keep their stream order even when
                // tags 1 and 2 interleave. Any other tag goes to readUnknownField, and forEachTag
                // returns those bytes as unknownFields.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): UiComponents {
                    val contentComponent1 = mutableListOf<ContentComponent>()
                    val contentComponent2 = mutableListOf<ContentComponent>()
                    val footerComponent = mutableListOf<FooterComponent>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> contentComponent1.add(ContentComponent.ADAPTER.decode(reader))
                            2 -> contentComponent2.add(ContentComponent.ADAPTER.decode(reader))
                            3 -> footerComponent.add(FooterComponent.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UiComponents(
                        contentComponent1 = contentComponent1,
                        contentComponent2 = contentComponent2,
                        footerComponent = footerComponent,
                        unknownFields = unknownFields
                    )
                }

                // Each element is redacted through its own adapter, and the unknown bytes are
                // dropped entirely.
                override fun redact(value: UiComponents): UiComponents = value.copy(
                    contentComponent1 = value.contentComponent1.redactElements(ContentComponent.ADAPTER),
                    contentComponent2 = value.contentComponent2.redactElements(ContentComponent.ADAPTER),
                    footerComponent = value.footerComponent.redactElements(FooterComponent.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a new Builder and builds it, so the setter checks apply whenever
         * the lambda uses the setter methods.
         */
        inline fun build(body: Builder.() -> Unit): UiComponents = Builder().apply(body).build()
    }
}

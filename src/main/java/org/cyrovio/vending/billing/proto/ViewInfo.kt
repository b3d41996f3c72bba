/*
 * Defines an immutable protobuf message, serialized through the Wire library, that carries a
 * view's tag, sizes, margins, paddings, colour values, content description, a nested Action and a
 * list of gravity values, almost all as optional numbers. Instances come from the constructor, the
 * nested Builder, copy or the build DSL, and newBuilder turns an instance back into a mutable
 * Builder. The companion ADAPTER converts between instances and proto2 wire bytes: decode reads
 * fields in any order and keeps unrecognized tags as unknownFields, which both encode methods
 * write back, so those bytes survive a round trip. equals, hashCode, toString, copy, the Builder
 * and every adapter method each walk the same field set, so a new field must be added to all of
 * them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which stands for absence in proto2, except
 * gravity, which defaults to an empty list. The WireField tag is the wire field number and
 * schemaIndex is the declaration order, which is why backgroundColorType has tag 37 but sits at
 * index 12 between fields 12 and 14. Changing a tag number breaks reading of bytes written with
 * the old number, because decode dispatches purely on it.
 */
class ViewInfo(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val tag: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 1)
        val widthValue: Float? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 2)
        val heightValue: Float? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 3)
        val startMargin: Float? = null,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 4)
        val topMargin: Float? = null,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 5)
        val endMargin: Float? = null,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 6)
        val bottomMargin: Float? = null,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 7)
        val startPadding: Float? = null,
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 8)
        val topPadding: Float? = null,
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 9)
        val endPadding: Float? = null,
        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", schemaIndex = 10)
        val bottomPadding: Float? = null,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 11)
        val backgroundColor: Int? = null,
        @field:WireField(tag = 37, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 12)
        val backgroundColorType: Int? = null,
        @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 13)
        val contentDescription: String? = null,
        @field:WireField(tag = 20, adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER", schemaIndex = 14)
        val action: Action? = null,
        gravity: List<Int> = emptyList(),
        @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 16)
        val widthTypedValue: Int? = null,
        @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 17)
        val heightTypedValue: Int? = null,
        @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 18)
        val visibilityType: Int? = null,
        @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 19)
        val borderColorType: Int? = null,
        @field:WireField(tag = 41, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 20)
        val startMarginType: Int? = null,
        @field:WireField(tag = 42, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 21)
        val topMarginType: Int? = null,
        @field:WireField(tag = 43, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 22)
        val endMarginType: Int? = null,
        @field:WireField(tag = 44, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 23)
        val bottomMarginType: Int? = null,
        @field:WireField(tag = 45, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 24)
        val startPaddingType: Int? = null,
        @field:WireField(tag = 46, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 25)
        val topPaddingType: Int? = null,
        @field:WireField(tag = 47, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 26)
        val endPaddingType: Int? = null,
        @field:WireField(tag = 48, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 27)
        val bottomPaddingType: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ViewInfo, ViewInfo.Builder>(ADAPTER, unknownFields) {

    // The constructor parameter is copied into an immutable list here, so a caller that later
    // mutates the list it passed in, such as the MutableList that decode fills, cannot change this
    // message; the annotation sits on this property because only the copy is stored as a field.
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED, schemaIndex = 15)
    val gravity: List<Int> = immutableCopyOf("gravity", gravity)

    // Returns a mutable Builder preloaded with every field and the raw unknown-field bytes, so
    // calling build on it without changes yields a message equal to this one. gravity is handed
    // over as the same immutable list, which the builder replaces rather than edits.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tag = tag
        builder.widthValue = widthValue
        builder.heightValue = heightValue
        builder.startMargin = startMargin
        builder.topMargin = topMargin
        builder.endMargin = endMargin
        builder.bottomMargin = bottomMargin
        builder.startPadding = startPadding
        builder.topPadding = topPadding
        builder.endPadding = endPadding
        builder.bottomPadding = bottomPadding
        builder.backgroundColor = backgroundColor
        builder.backgroundColorType = backgroundColorType
        builder.contentDescription = contentDescription
        builder.action = action
        builder.gravity = gravity
        builder.widthTypedValue = widthTypedValue
        builder.heightTypedValue = heightTypedValue
        builder.visibilityType = visibilityType
        builder.borderColorType = borderColorType
        builder.startMarginType = startMarginType
        builder.topMarginType = topMarginType
        builder.endMarginType = endMarginType
        builder.bottomMarginType = bottomMarginType
        builder.startPaddingType = startPaddingType
        builder.topPaddingType = topPaddingType
        builder.endPaddingType = endPaddingType
        builder.bottomPaddingType = bottomPaddingType
        // Unknown fields are carried over so that a message rebuilt from this builder still
        // re-encodes tags this class does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when their unknown bytes and every modeled field match; each
    // check returns false as soon as one value differs. Because unknown bytes count, a message
    // decoded from input carrying an extra tag is not equal to one built with the same known
    // fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (widthValue != other.widthValue) return false
        if (heightValue != other.heightValue) return false
        if (startMargin != other.startMargin) return false
        if (topMargin != other.topMargin) return false
        if (endMargin != other.endMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (startPadding != other.startPadding) return false
        if (topPadding != other.topPadding) return false
        if (endPadding != other.endPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorType != other.backgroundColorType) return false
        if (contentDescription != other.contentDescription) return false
        if (action != other.action) return false
        // List equality compares elements in order, so the same values in a different order make
        // the messages unequal.
        if (gravity != other.gravity) return false
        if (widthTypedValue != other.widthTypedValue) return false
        if (heightTypedValue != other.heightTypedValue) return false
        if (visibilityType != other.visibilityType) return false
        if (borderColorType != other.borderColorType) return false
        if (startMarginType != other.startMarginType) return false
        if (topMarginType != other.topMarginType) return false
        if (endMarginType != other.endMarginType) return false
        if (bottomMarginType != other.bottomMarginType) return false
        if (startPaddingType != other.startPaddingType) return false
        if (topPaddingType != other.topPaddingType) return false
        if (endPaddingType != other.endPaddingType) return false
        if (bottomPaddingType != other.bottomPaddingType) return false
        return true
    }

    // Computes the hash once and caches it in the hashCode property inherited from Message, which
    // works because every field is immutable. A computed value of 0 cannot be told apart from not
    // yet cached, so such a message recomputes on each call. Each step multiplies the running
    // value by 37 and adds one field's hash, with null adding 0; for example, if the running value
    // is 5 and widthValue is null, the next value is 5 * 37 + 0 = 185. Int overflow simply wraps
    // around.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // tag is nullable, and Kotlin's hashCode on a null receiver returns 0, so no elvis is
            // needed here or for contentDescription and action.
            result = result * 37 + tag.hashCode()
            result = result * 37 + (widthValue?.hashCode() ?: 0)
            result = result * 37 + (heightValue?.hashCode() ?: 0)
            result = result * 37 + (startMargin?.hashCode() ?: 0)
            result = result * 37 + (topMargin?.hashCode() ?: 0)
            result = result * 37 + (endMargin?.hashCode() ?: 0)
            result = result * 37 + (bottomMargin?.hashCode() ?: 0)
            result = result * 37 + (startPadding?.hashCode() ?: 0)
            result = result * 37 + (topPadding?.hashCode() ?: 0)
            result = result * 37 + (endPadding?.hashCode() ?: 0)
            result = result * 37 + (bottomPadding?.hashCode() ?: 0)
            // Int fields add their own value directly, so a backgroundColor of 7 adds exactly 7
            // after the multiplication.
            result = result * 37 + (backgroundColor ?: 0)
            result = result * 37 + (backgroundColorType ?: 0)
            result = result * 37 + contentDescription.hashCode()
            result = result * 37 + action.hashCode()
            // The list hash depends on element order, matching equals, where [1, 2] and [2, 1]
            // differ.
            result = result * 37 + gravity.hashCode()
            result = result * 37 + (widthTypedValue ?: 0)
            result = result * 37 + (heightTypedValue ?: 0)
            result = result * 37 + (visibilityType ?: 0)
            result = result * 37 + (borderColorType ?: 0)
            result = result * 37 + (startMarginType ?: 0)
            result = result * 37 + (topMarginType ?: 0)
            result = result * 37 + (endMarginType ?: 0)
            result = result * 37 + (bottomMarginType ?: 0)
            result = result * 37 + (startPaddingType ?: 0)
            result = result * 37 + (topPaddingType ?: 0)
            result = result * 37 + (endPaddingType ?: 0)
            result = result * 37 + (bottomPaddingType ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, in declaration order, omitting nulls and an empty
    // gravity and leaving unknown fields out entirely; for example, a message with only tag "a"
    // and widthValue 2.0 prints as ViewInfo{tag=a, widthValue=2.0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize so that text containing separators or braces cannot
        // be mistaken for the structure of the printed form.
        if (tag != null) result += """tag=${sanitize(tag)}"""
        if (widthValue != null) result += """widthValue=$widthValue"""
        if (heightValue != null) result += """heightValue=$heightValue"""
        if (startMargin != null) result += """startMargin=$startMargin"""
        if (topMargin != null) result += """topMargin=$topMargin"""
        if (endMargin != null) result += """endMargin=$endMargin"""
        if (bottomMargin != null) result += """bottomMargin=$bottomMargin"""
        if (startPadding != null) result += """startPadding=$startPadding"""
        if (topPadding != null) result += """topPadding=$topPadding"""
        if (endPadding != null) result += """endPadding=$endPadding"""
        if (bottomPadding != null) result += """bottomPadding=$bottomPadding"""
        if (backgroundColor != null) result += """backgroundColor=$backgroundColor"""
        if (backgroundColorType != null) result += """backgroundColorType=$backgroundColorType"""
        if (contentDescription != null) result += """contentDescription=${sanitize(contentDescription)}"""
        if (action != null) result += """action=$action"""
        // gravity is never null, so the check is on emptiness, and an explicitly empty list prints
        // the same as one never set.
        if (gravity.isNotEmpty()) result += """gravity=$gravity"""
        if (widthTypedValue != null) result += """widthTypedValue=$widthTypedValue"""
        if (heightTypedValue != null) result += """heightTypedValue=$heightTypedValue"""
        if (visibilityType != null) result += """visibilityType=$visibilityType"""
        if (borderColorType != null) result += """borderColorType=$borderColorType"""
        if (startMarginType != null) result += """startMarginType=$startMarginType"""
        if (topMarginType != null) result += """topMarginType=$topMarginType"""
        if (endMarginType != null) result += """endMarginType=$endMarginType"""
        if (bottomMarginType != null) result += """bottomMarginType=$bottomMarginType"""
        if (startPaddingType != null) result += """startPaddingType=$startPaddingType"""
        if (topPaddingType != null) result += """topPaddingType=$topPaddingType"""
        if (endPaddingType != null) result += """endPaddingType=$endPaddingType"""
        if (bottomPaddingType != null) result += """bottomPaddingType=$bottomPaddingType"""
        // With no field set, the result is ViewInfo{}.
        return result.joinToString(prefix = "ViewInfo{", separator = ", ", postfix = "}")
    }

    // Returns a new message with the given fields replaced and the rest taken from this one.
    // Because the result goes through the constructor, gravity is copied into an immutable list
    // again, and unknownFields stays the same unless passed explicitly, as redact does.
    fun copy(
            tag: String? = this.tag,
            widthValue: Float? = this.widthValue,
            heightValue: Float? = this.heightValue,
            startMargin: Float? = this.startMargin,
            topMargin: Float? = this.topMargin,
            endMargin: Float? = this.endMargin,
            bottomMargin: Float? = this.bottomMargin,
            startPadding: Float? = this.startPadding,
            topPadding: Float? = this.topPadding,
            endPadding: Float? = this.endPadding,
            bottomPadding: Float? = this.bottomPadding,
            backgroundColor: Int? = this.backgroundColor,
            backgroundColorType: Int? = this.backgroundColorType,
            contentDescription: String? = this.contentDescription,
            action: Action? = this.action,
            gravity: List<Int> = this.gravity,
            widthTypedValue: Int? = this.widthTypedValue,
            heightTypedValue: Int? = this.heightTypedValue,
            visibilityType: Int? = this.visibilityType,
            borderColorType: Int? = this.borderColorType,
            startMarginType: Int? = this.startMarginType,
            topMarginType: Int? = this.topMarginType,
            endMarginType: Int? = this.endMarginType,
            bottomMarginType: Int? = this.bottomMarginType,
            startPaddingType: Int? = this.startPaddingType,
            topPaddingType: Int? = this.topPaddingType,
            endPaddingType: Int? = this.endPaddingType,
            bottomPaddingType: Int? = this.bottomPaddingType,
            unknownFields: ByteString = this.unknownFields
    ) = ViewInfo(tag, widthValue, heightValue, startMargin, topMargin, endMargin, bottomMargin, startPadding, topPadding, endPadding, bottomPadding, backgroundColor, backgroundColorType, contentDescription, action, gravity, widthTypedValue, heightTypedValue, visibilityType, borderColorType, startMarginType, topMarginType, endMarginType, bottomMarginType, startPaddingType, topPaddingType, endPaddingType, bottomPaddingType, unknownFields)

    // Mutable counterpart of the message, used by newBuilder, the build DSL and Java callers; the
    // setter methods return the builder for chaining, and the public vars can also be assigned
    // directly. Nothing is validated until build, except that the gravity setter rejects null
    // elements.
    class Builder : Message.Builder<ViewInfo, Builder>() {
        // JvmField exposes each slot as a plain public Java field with no getter or setter. A slot
        // left null means the field is omitted from the encoded output.
        @JvmField
        var tag: String? = null
        @JvmField
        var widthValue: Float? = null
        @JvmField
        var heightValue: Float? = null
        @JvmField
        var startMargin: Float? = null
        @JvmField
        var topMargin: Float? = null
        @JvmField
        var endMargin: Float? = null
        @JvmField
        var bottomMargin: Float? = null
        @JvmField
        var startPadding: Float? = null
        @JvmField
        var topPadding: Float? = null
        @JvmField
        var endPadding: Float? = null
        @JvmField
        var bottomPadding: Float? = null
        @JvmField
        var backgroundColor: Int? = null
        @JvmField
        var backgroundColorType: Int? = null
        @JvmField
        var contentDescription: String? = null
        @JvmField
        var action: Action? = null
        // Starts empty rather than null because a repeated field has no absent state; an empty
        // list encodes no tag-22 records at all.
        @JvmField
        var gravity: List<Int> = emptyList()
        @JvmField
        var widthTypedValue: Int? = null
        @JvmField
        var heightTypedValue: Int? = null
        @JvmField
        var visibilityType: Int? = null
        @JvmField
        var borderColorType: Int? = null
        @JvmField
        var startMarginType: Int? = null
        @JvmField
        var topMarginType: Int? = null
        @JvmField
        var endMarginType: Int? = null
        @JvmField
        var bottomMarginType: Int? = null
        @JvmField
        var startPaddingType: Int? = null
        @JvmField
        var topPaddingType: Int? = null
        @JvmField
        var endPaddingType: Int? = null
        @JvmField
        var bottomPaddingType: Int? = null

        // Each fluent setter stores its argument, including null to clear the field, and returns
        // this builder through apply.
        fun tag(tag: String?) = apply { this.tag = tag }
        fun widthValue(widthValue: Float?) = apply { this.widthValue = widthValue }
        fun heightValue(heightValue: Float?) = apply { this.heightValue = heightValue }
        fun startMargin(startMargin: Float?) = apply { this.startMargin = startMargin }
        fun topMargin(topMargin: Float?) = apply { this.topMargin = topMargin }
        fun endMargin(endMargin: Float?) = apply { this.endMargin = endMargin }
        fun bottomMargin(bottomMargin: Float?) = apply { this.bottomMargin = bottomMargin }
        fun startPadding(startPadding: Float?) = apply { this.startPadding = startPadding }
        fun topPadding(topPadding: Float?) = apply { this.topPadding = topPadding }
        fun endPadding(endPadding: Float?) = apply { this.endPadding = endPadding }
        fun bottomPadding(bottomPadding: Float?) = apply { this.bottomPadding = bottomPadding }
        fun backgroundColor(backgroundColor: Int?) = apply { this.backgroundColor = backgroundColor }
        fun backgroundColorType(backgroundColorType: Int?) = apply { this.backgroundColorType = backgroundColorType }
        fun contentDescription(contentDescription: String?) = apply { this.contentDescription = contentDescription }
        fun action(action: Action?) = apply { this.action = action }

        // Replaces the whole list instead of appending to it, so adding one value means passing
        // the old list plus the new element.
        fun gravity(gravity: List<Int>) = apply {
            // Fails on a list holding nulls, which Java callers can pass despite the Kotlin
            // element type; this check runs only in this setter, not when the gravity field is
            // assigned directly.
            checkElementsNotNull(gravity)
            this.gravity = gravity
        }

        fun widthTypedValue(widthTypedValue: Int?) = apply { this.widthTypedValue = widthTypedValue }
        fun heightTypedValue(heightTypedValue: Int?) = apply { this.heightTypedValue = heightTypedValue }
        fun visibilityType(visibilityType: Int?) = apply { this.visibilityType = visibilityType }
        fun borderColorType(borderColorType: Int?) = apply { this.borderColorType = borderColorType }
        fun startMarginType(startMarginType: Int?) = apply { this.startMarginType = startMarginType }
        fun topMarginType(topMarginType: Int?) = apply { this.topMarginType = topMarginType }
        fun endMarginType(endMarginType: Int?) = apply { this.endMarginType = endMarginType }
        fun bottomMarginType(bottomMarginType: Int?) = apply { this.bottomMarginType = bottomMarginType }
        fun startPaddingType(startPaddingType: Int?) = apply { this.startPaddingType = startPaddingType }
        fun topPaddingType(topPaddingType: Int?) = apply { this.topPaddingType = topPaddingType }
        fun endPaddingType(endPaddingType: Int?) = apply { this.endPaddingType = endPaddingType }
        fun bottomPaddingType(bottomPaddingType: Int?) = apply { this.bottomPaddingType = bottomPaddingType }

        // Builds through the primary constructor, so gravity is copied into an immutable list and
        // later changes to the builder do not reach the built message. buildUnknownFields returns
        // the bytes added through addUnknownFields, such as those newBuilder carries over.
        override fun build() = ViewInfo(tag, widthValue, heightValue, startMargin, topMargin, endMargin, bottomMargin, startPadding, topPadding, endPadding, bottomPadding, backgroundColor, backgroundColorType, contentDescription, action, gravity, widthTypedValue, heightTypedValue, visibilityType, borderColorType, startMarginType, topMarginType, endMarginType, bottomMarginType, startPaddingType, topPaddingType, endPaddingType, bottomPaddingType, buildUnknownFields())
    }

    // Holds the ADAPTER that every instance hands to the Message superclass, plus the Kotlin build
    // DSL.
    companion object {
        /**
         * Single codec for this type. LENGTH_DELIMITED is how an enclosing message writes this
         * one, the type URL identifies the type when it is packed in a protobuf Any, and PROTO_2
         * together with the source file name feed Wire's schema metadata.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ViewInfo> = object : ProtoAdapter<ViewInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                ViewInfo::class,
                "type.googleapis.com/ViewInfo",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
        ) {
            // Sums the unknown bytes and each field's key-plus-value size; encodedSizeWithTag
            // returns 0 for a null field, so unset fields cost nothing. Keys for tags 1 to 15 take
            // one byte and keys for tags 16 to 2047 take two, so widthValue 1.5 costs 1 + 4 = 5
            // bytes, while backgroundColorType 1 costs 2 + 1 = 3 bytes because its key is 37 * 8 =
            // 296. A negative INT32 value is sign-extended into a 10-byte varint.
            override fun encodedSize(value: ViewInfo): Int {
                // Unknown bytes are counted first because both encode methods write them out
                // verbatim.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.widthValue)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.heightValue)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.startMargin)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.topMargin)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.endMargin)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.bottomMargin)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.startPadding)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.topPadding)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.endPadding)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.bottomPadding)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.backgroundColor)
                size += ProtoAdapter.INT32.encodedSizeWithTag(37, value.backgroundColorType)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.contentDescription)
                size += Action.ADAPTER.encodedSizeWithTag(20, value.action)
                // gravity is not packed, so each element is a separate record with its own
                // two-byte key of 22 * 8 = 176; [1, 2] costs 3 + 3 = 6 bytes and an empty list
                // costs 0.
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(22, value.gravity)
                size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.widthTypedValue)
                size += ProtoAdapter.INT32.encodedSizeWithTag(24, value.heightTypedValue)
                size += ProtoAdapter.INT32.encodedSizeWithTag(29, value.visibilityType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.borderColorType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(41, value.startMarginType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(42, value.topMarginType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(43, value.endMarginType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(44, value.bottomMarginType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(45, value.startPaddingType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(46, value.topPaddingType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(47, value.endPaddingType)
                size += ProtoAdapter.INT32.encodedSizeWithTag(48, value.bottomPaddingType)
                return size
            }

            // Writes fields front to back in schema order, which puts tag 37 between tags 12 and
            // 14 rather than in numeric order; proto decoders accept fields in any order. When
            // this message is nested, the forward writer uses encodedSize as its length prefix, so
            // both methods must cover exactly the same fields.
            override fun encode(writer: ProtoWriter, value: ViewInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.widthValue)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.heightValue)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.startMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.topMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.endMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.bottomMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.startPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.endPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.bottomPadding)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.backgroundColor)
                // backgroundColorType follows its schema position here, not its tag number.
                ProtoAdapter.INT32.encodeWithTag(writer, 37, value.backgroundColorType)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contentDescription)
                Action.ADAPTER.encodeWithTag(writer, 20, value.action)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 22, value.gravity)
                ProtoAdapter.INT32.encodeWithTag(writer, 23, value.widthTypedValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 24, value.heightTypedValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 29, value.visibilityType)
                ProtoAdapter.INT32.encodeWithTag(writer, 30, value.borderColorType)
                ProtoAdapter.INT32.encodeWithTag(writer, 41, value.startMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 42, value.topMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 43, value.endMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 44, value.bottomMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 45, value.startPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 46, value.topPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 47, value.endPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 48, value.bottomPaddingType)
                // Unknown bytes go last and are written verbatim, because decode kept them as
                // complete tag-plus-value records; this lets a decoded and re-encoded message keep
                // fields this class does not model.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so this method makes the
            // same calls as the forward encode in exactly reverse order to produce the same byte
            // layout. A field added to the forward encode has to be mirrored at the matching
            // position here.
            override fun encode(writer: ReverseProtoWriter, value: ViewInfo) {
                // Written first so that the unknown bytes end up last in the finished buffer, as
                // in the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 48, value.bottomPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 47, value.endPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 46, value.topPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 45, value.startPaddingType)
                ProtoAdapter.INT32.encodeWithTag(writer, 44, value.bottomMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 43, value.endMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 42, value.topMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 41, value.startMarginType)
                ProtoAdapter.INT32.encodeWithTag(writer, 30, value.borderColorType)
                ProtoAdapter.INT32.encodeWithTag(writer, 29, value.visibilityType)
                ProtoAdapter.INT32.encodeWithTag(writer, 24, value.heightTypedValue)
                ProtoAdapter.INT32.encodeWithTag(writer, 23, value.widthTypedValue)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 22, value.gravity)
                Action.ADAPTER.encodeWithTag(writer, 20, value.action)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contentDescription)
                ProtoAdapter.INT32.encodeWithTag(writer, 37, value.backgroundColorType)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.backgroundColor)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.bottomPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.endPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.startPadding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.bottomMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.endMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.topMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.startMargin)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.heightValue)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.widthValue)
                // Tag 1 is written last here, so it comes first in the finished buffer.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            // Starts every field at null, reads tagged records until the message ends, then builds
            // the result through the constructor. A scalar tag that appears twice keeps its last
            // value, so two records for tag 1 leave the second string, while each tag-22 record
            // appends one entry to gravity. Tags this class does not handle, such as 13 or 15, are
            // kept through readUnknownField. Fields that never appear stay null, and since no
            // field is required, decoding an empty message also succeeds.
            override fun decode(reader: ProtoReader): ViewInfo {
                var tag: String? = null
                var widthValue: Float? = null
                var heightValue: Float? = null
                var startMargin: Float? = null
                var topMargin: Float? = null
                var endMargin: Float? = null
                var bottomMargin: Float? = null
                var startPadding: Float? = null
                var topPadding: Float? = null
                var endPadding: Float? = null
                var bottomPadding: Float? = null
                var backgroundColor: Int? = null
                var backgroundColorType: Int? = null
                var contentDescription: String? = null
                var action: Action? = null
                // Stays mutable while decoding; the constructor then freezes it into an immutable
                // copy.
                val gravity = mutableListOf<Int>()
                var widthTypedValue: Int? = null
                var heightTypedValue: Int? = null
                var visibilityType: Int? = null
                var borderColorType: Int? = null
                var startMarginType: Int? = null
                var topMarginType: Int? = null
                var endMarginType: Int? = null
                var bottomMarginType: Int? = null
                var startPaddingType: Int? = null
                var topPaddingType: Int? = null
                var endPaddingType: Int? = null
                var bottomPaddingType: Int? = null
                // The token marks where this message's bytes end, which matters when it sits
                // nested inside another message; it must be passed back to
                // endMessageAndGetUnknownFields once the loop stops.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes covered by the token are used up, which
                    // ends the loop.
                    when (val nextTag = reader.nextTag()) {
                        -1 -> break
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> widthValue = ProtoAdapter.FLOAT.decode(reader)
                        3 -> heightValue = ProtoAdapter.FLOAT.decode(reader)
                        4 -> startMargin = ProtoAdapter.FLOAT.decode(reader)
                        5 -> topMargin = ProtoAdapter.FLOAT.decode(reader)
                        6 -> endMargin = ProtoAdapter.FLOAT.decode(reader)
                        7 -> bottomMargin = ProtoAdapter.FLOAT.decode(reader)
                        8 -> startPadding = ProtoAdapter.FLOAT.decode(reader)
                        9 -> topPadding = ProtoAdapter.FLOAT.decode(reader)
                        10 -> endPadding = ProtoAdapter.FLOAT.decode(reader)
                        11 -> bottomPadding = ProtoAdapter.FLOAT.decode(reader)
                        12 -> backgroundColor = ProtoAdapter.INT32.decode(reader)
                        14 -> contentDescription = ProtoAdapter.STRING.decode(reader)
                        // The nested message is decoded in full by its own adapter; if tag 20
                        // appears twice, the later Action replaces the earlier one instead of
                        // being merged with it.
                        20 -> action = Action.ADAPTER.decode(reader)
                        22 -> gravity += ProtoAdapter.INT32.decode(reader)
                        23 -> widthTypedValue = ProtoAdapter.INT32.decode(reader)
                        24 -> heightTypedValue = ProtoAdapter.INT32.decode(reader)
                        29 -> visibilityType = ProtoAdapter.INT32.decode(reader)
                        30 -> borderColorType = ProtoAdapter.INT32.decode(reader)
                        // Tag 37 is matched here in numeric order, even though both encode methods
                        // place it next to tag 12.
                        37 -> backgroundColorType = ProtoAdapter.INT32.decode(reader)
                        41 -> startMarginType = ProtoAdapter.INT32.decode(reader)
                        42 -> topMarginType = ProtoAdapter.INT32.decode(reader)
                        43 -> endMarginType = ProtoAdapter.INT32.decode(reader)
                        44 -> bottomMarginType = ProtoAdapter.INT32.decode(reader)
                        45 -> startPaddingType = ProtoAdapter.INT32.decode(reader)
                        46 -> topPaddingType = ProtoAdapter.INT32.decode(reader)
                        47 -> endPaddingType = ProtoAdapter.INT32.decode(reader)
                        48 -> bottomPaddingType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                // Named arguments keep each local matched to its parameter, since most share a
                // type and positional order would not catch a swap.
                return ViewInfo(
                        tag = tag,
                        widthValue = widthValue,
                        heightValue = heightValue,
                        startMargin = startMargin,
                        topMargin = topMargin,
                        endMargin = endMargin,
                        bottomMargin = bottomMargin,
                        startPadding = startPadding,
                        topPadding = topPadding,
                        endPadding = endPadding,
                        bottomPadding = bottomPadding,
                        backgroundColor = backgroundColor,
                        backgroundColorType = backgroundColorType,
                        contentDescription = contentDescription,
                        action = action,
                        gravity = gravity,
                        widthTypedValue = widthTypedValue,
                        heightTypedValue = heightTypedValue,
                        visibilityType = visibilityType,
                        borderColorType = borderColorType,
                        startMarginType = startMarginType,
                        topMarginType = topMarginType,
                        endMarginType = endMarginType,
                        bottomMarginType = bottomMarginType,
                        startPaddingType = startPaddingType,
                        topPaddingType = topPaddingType,
                        endPaddingType = endPaddingType,
                        bottomPaddingType = bottomPaddingType,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy in which the nested Action goes through its own adapter's redact and
            // all unknown bytes are dropped, while a null action stays null. No field of this
            // class is marked redacted, so every other value is kept unchanged.
            override fun redact(value: ViewInfo) = value.copy(
                    action = value.action?.let(Action.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message supports Java serialization, and a fixed serialVersionUID keeps the class
         * version of the serialized form stable.
         */
        private const val serialVersionUID = 0L

        /**
         * Lets Kotlin callers write ViewInfo.build { tag = "x"; widthValue = 10f } instead of
         * chaining setters. The lambda runs on a fresh Builder, so any field it leaves unset stays
         * null and gravity stays empty.
         */
        fun build(body: Builder.() -> Unit): ViewInfo = Builder().apply(body).build()
    }
}

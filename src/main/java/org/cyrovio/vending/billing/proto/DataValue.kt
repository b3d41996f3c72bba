/*
 * Models one protocol-buffer message, DataValue, together with its nested extension messages and
 * an enum, as immutable Wire values that can be built, compared, printed, serialized and parsed. A
 * value comes from its constructor, from a Builder (newBuilder copies a value back into one) or
 * from the companion build DSL. Every field is optional, so null or an empty list means the field
 * is absent. Each type's companion ADAPTER turns a value into protobuf bytes and back, and
 * DataValue's adapter hands its nested fields to the adapters of DataStateInfo, DataFieldReference
 * and the nested types. Tags that decode has no case for are kept as raw bytes in unknownFields
 * and written back when the value is re-encoded, and redact returns a copy with those bytes
 * cleared here and in each nested message passed to its adapter's redact.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor property carries a WireField annotation, and its tag must match the tag used
 * for the same field in encodedSize, both encode overloads and decode of the companion ADAPTER.
 * The adapter string names the ProtoAdapter for that tag, and schemaIndex counts the fields 0 to
 * 20 in declaration order. Tags run 1 to 14 plus eight large ones. Tag 10 has no field, so a
 * tag-10 record ends up in unknownFields. Instances cannot be changed in place; changes go through
 * copy or newBuilder.
 */
class DataValue(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    val componentId: Long? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 1)
    val unknown2: ByteString? = null,
    @field:WireField(tag = 3, adapter = "org.cyrovio.vending.billing.proto.DataStateInfo#ADAPTER", schemaIndex = 2)
    val dataState: DataStateInfo? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
    val description: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 4)
    val unknown5: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 5)
    val unknown6: Boolean? = null,
    childComponentIds: List<Int> = emptyList(),
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 7)
    val submitConfig: Int? = null,
    fieldRefs: List<DataFieldReference> = emptyList(),
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BYTES", schemaIndex = 9)
    val unknown11: ByteString? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 10)
    val unknown12: Int? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 11)
    val unknown13: Int? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 12)
    val spacerHeight: Long? = null,
    @field:WireField(tag = 204201689, adapter = "org.cyrovio.vending.billing.proto.DataValue\$Message204201689#ADAPTER", schemaIndex = 13)
    val message204201689: Message204201689? = null,
    @field:WireField(tag = 239872231, adapter = "org.cyrovio.vending.billing.proto.DataValue\$Message239872231#ADAPTER", schemaIndex = 14)
    val unknown1: Message239872231? = null,
    @field:WireField(tag = 244241556, adapter = "org.cyrovio.vending.billing.proto.DataValue\$ConditionValueExtension#ADAPTER", schemaIndex = 15)
    val conditionValueExt: ConditionValueExtension? = null,
    @field:WireField(tag = 265521645, adapter = "org.cyrovio.vending.billing.proto.DataValue\$AnimatedImageDataValueExtension#ADAPTER", schemaIndex = 16)
    val animatedImageDataValueExtension: AnimatedImageDataValueExtension? = null,
    @field:WireField(tag = 290848973, adapter = "org.cyrovio.vending.billing.proto.DataValue\$EphemeralECPublicKey#ADAPTER", schemaIndex = 17)
    val ephemeralECPublicKey: EphemeralECPublicKey? = null,
    @field:WireField(tag = 290848974, adapter = "org.cyrovio.vending.billing.proto.DataValue\$SessionKeyExtension#ADAPTER", schemaIndex = 18)
    val sessionKeyExtension: SessionKeyExtension? = null,
    @field:WireField(tag = 290848975, adapter = "org.cyrovio.vending.billing.proto.DataValue\$EncryptionActionExtension#ADAPTER", schemaIndex = 19)
    val encryptionActionExtension: EncryptionActionExtension? = null,
    @field:WireField(tag = 235650857, adapter = "org.cyrovio.vending.billing.proto.DataValue\$TextInputDataValueExtension#ADAPTER", schemaIndex = 20)
    val textInputDataValueExtension: TextInputDataValueExtension? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataValue, DataValue.Builder>(ADAPTER, unknownFields) {

    // The list properties are declared in the class body so that the constructor parameter can
    // pass through immutableCopyOf under the field's name. These properties, not the parameters,
    // are what equals, hashCode, toString, copy and the adapter read. PACKED puts all values in
    // one tag-7 record. For example, [1, 300] becomes a key byte, a length byte of 3, one byte for
    // 1 and two bytes for 300, which is 5 bytes in total.
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.PACKED, schemaIndex = 6)
    val childComponentIds: List<Int> = immutableCopyOf("childComponentIds", childComponentIds)

    // Unlike tag 7, this repeated field is not packed. Each DataFieldReference is written as its
    // own length-delimited tag-9 record, and decode appends one element per record in the order
    // the records arrive.
    @field:WireField(tag = 9, adapter = "org.cyrovio.vending.billing.proto.DataFieldReference#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 8)
    val fieldRefs: List<DataFieldReference> = immutableCopyOf("fieldRefs", fieldRefs)

    // Copies every field, lists included, into a fresh Builder, so calling build() on it without
    // changes returns a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.componentId = componentId
        builder.unknown2 = unknown2
        builder.dataState = dataState
        builder.description = description
        builder.unknown5 = unknown5
        builder.unknown6 = unknown6
        builder.childComponentIds = childComponentIds
        builder.submitConfig = submitConfig
        builder.fieldRefs = fieldRefs
        builder.unknown11 = unknown11
        builder.unknown12 = unknown12
        builder.unknown13 = unknown13
        builder.spacerHeight = spacerHeight
        builder.message204201689 = message204201689
        builder.unknown1 = unknown1
        builder.conditionValueExt = conditionValueExt
        builder.animatedImageDataValueExtension = animatedImageDataValueExtension
        builder.ephemeralECPublicKey = ephemeralECPublicKey
        builder.sessionKeyExtension = sessionKeyExtension
        builder.encryptionActionExtension = encryptionActionExtension
        builder.textInputDataValueExtension = textInputDataValueExtension
        // Without this step, the raw bytes of unparsed tags would be lost on a
        // newBuilder().build() round trip, and the rebuilt message would no longer equal the
        // original.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares all 21 fields plus the preserved unknown bytes by value. The identity and type
    // checks come first, so comparing a message with itself or with another class returns early.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataValue) return false
        // Two messages with identical known fields are still unequal if only one was decoded with
        // extra unknown tags, because those bytes take part in equality.
        if (unknownFields != other.unknownFields) return false
        if (componentId != other.componentId) return false
        if (unknown2 != other.unknown2) return false
        if (dataState != other.dataState) return false
        if (description != other.description) return false
        if (unknown5 != other.unknown5) return false
        if (unknown6 != other.unknown6) return false
        // List equality compares element by element and depends on order, so [1, 2] and [2, 1]
        // make two messages unequal.
        if (childComponentIds != other.childComponentIds) return false
        if (submitConfig != other.submitConfig) return false
        if (fieldRefs != other.fieldRefs) return false
        if (unknown11 != other.unknown11) return false
        if (unknown12 != other.unknown12) return false
        if (unknown13 != other.unknown13) return false
        if (spacerHeight != other.spacerHeight) return false
        if (message204201689 != other.message204201689) return false
        if (unknown1 != other.unknown1) return false
        if (conditionValueExt != other.conditionValueExt) return false
        if (animatedImageDataValueExtension != other.animatedImageDataValueExtension) return false
        if (ephemeralECPublicKey != other.ephemeralECPublicKey) return false
        if (sessionKeyExtension != other.sessionKeyExtension) return false
        if (encryptionActionExtension != other.encryptionActionExtension) return false
        if (textInputDataValueExtension != other.textInputDataValueExtension) return false
        return true
    }

    // Computes the hash once and stores it in the base class's hashCode field, which can be reused
    // because every property is read-only. Each step multiplies by 37 and adds the next field's
    // hash, with null counting as 0. With only componentId = 5 set and u as the unknownFields
    // hash, the result is (u * 37 + 5) multiplied by 37 twenty more times, and Int overflow wraps
    // silently.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero also means "not yet computed", so a message whose hash happens to be 0 is
        // recomputed on every call; the returned value is still the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (componentId?.hashCode() ?: 0)
            result = result * 37 + (unknown2?.hashCode() ?: 0)
            result = result * 37 + (dataState?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (unknown5?.hashCode() ?: 0)
            result = result * 37 + (unknown6?.hashCode() ?: 0)
            // Lists are never null, so their hash is added directly; by the List hashCode
            // contract, an empty list contributes 1 rather than 0.
            result = result * 37 + childComponentIds.hashCode()
            result = result * 37 + (submitConfig?.hashCode() ?: 0)
            result = result * 37 + fieldRefs.hashCode()
            result = result * 37 + (unknown11?.hashCode() ?: 0)
            result = result * 37 + (unknown12?.hashCode() ?: 0)
            result = result * 37 + (unknown13?.hashCode() ?: 0)
            result = result * 37 + (spacerHeight?.hashCode() ?: 0)
            result = result * 37 + (message204201689?.hashCode() ?: 0)
            result = result * 37 + (unknown1?.hashCode() ?: 0)
            result = result * 37 + (conditionValueExt?.hashCode() ?: 0)
            result = result * 37 + (animatedImageDataValueExtension?.hashCode() ?: 0)
            result = result * 37 + (ephemeralECPublicKey?.hashCode() ?: 0)
            result = result * 37 + (sessionKeyExtension?.hashCode() ?: 0)
            result = result * 37 + (encryptionActionExtension?.hashCode() ?: 0)
            result = result * 37 + (textInputDataValueExtension?.hashCode() ?: 0)
            // Storing the result makes later calls return straight after the zero check above.
            super.hashCode = result
        }
        return result
    }

    // Builds a debug string that lists only the fields that are set: null properties and empty
    // lists are skipped, so a message with nothing set prints as DataValue{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (componentId != null) result += "componentId=$componentId"
        if (unknown2 != null) result += "unknown2=$unknown2"
        if (dataState != null) result += "dataState=$dataState"
        // String fields pass through Wire's sanitize before being added; the other values use
        // their own toString.
        if (description != null) result += "description=${sanitize(description)}"
        if (unknown5 != null) result += "unknown5=$unknown5"
        if (unknown6 != null) result += "unknown6=$unknown6"
        // Lists are tested with isNotEmpty rather than against null, because they default to
        // emptyList and never hold null.
        if (childComponentIds.isNotEmpty()) result += "childComponentIds=$childComponentIds"
        if (submitConfig != null) result += "submitConfig=$submitConfig"
        if (fieldRefs.isNotEmpty()) result += "fieldRefs=$fieldRefs"
        if (unknown11 != null) result += "unknown11=$unknown11"
        if (unknown12 != null) result += "unknown12=$unknown12"
        if (unknown13 != null) result += "unknown13=$unknown13"
        if (spacerHeight != null) result += "spacerHeight=$spacerHeight"
        if (message204201689 != null) result += "message204201689=$message204201689"
        if (unknown1 != null) result += "unknown1=$unknown1"
        if (conditionValueExt != null) result += "conditionValueExt=$conditionValueExt"
        if (animatedImageDataValueExtension != null) result +=
            "animatedImageDataValueExtension=$animatedImageDataValueExtension"
        if (ephemeralECPublicKey != null) result += "ephemeralECPublicKey=$ephemeralECPublicKey"
        if (sessionKeyExtension != null) result += "sessionKeyExtension=$sessionKeyExtension"
        if (encryptionActionExtension != null) result += "encryptionActionExtension=$encryptionActionExtension"
        if (textInputDataValueExtension != null) result +=
            "textInputDataValueExtension=$textInputDataValueExtension"
        // With componentId = 5 and spacerHeight = 20 set, the result is DataValue{componentId=5,
        // spacerHeight=20}: fields appear in declaration order, joined by ", ".
        return result.joinToString(prefix = "DataValue{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(description = "x") changes one field
    // and keeps the rest. The new instance runs the constructor again, so list arguments pass
    // through immutableCopyOf once more. unknownFields carries over unless it is overridden, as
    // redact does with ByteString.EMPTY.
    fun copy(
        componentId: Long? = this.componentId,
        unknown2: ByteString? = this.unknown2,
        dataState: DataStateInfo? = this.dataState,
        description: String? = this.description,
        unknown5: Int? = this.unknown5,
        unknown6: Boolean? = this.unknown6,
        childComponentIds: List<Int> = this.childComponentIds,
        submitConfig: Int? = this.submitConfig,
        fieldRefs: List<DataFieldReference> = this.fieldRefs,
        unknown11: ByteString? = this.unknown11,
        unknown12: Int? = this.unknown12,
        unknown13: Int? = this.unknown13,
        spacerHeight: Long? = this.spacerHeight,
        message204201689: Message204201689? = this.message204201689,
        unknown1: Message239872231? = this.unknown1,
        conditionValueExt: ConditionValueExtension? = this.conditionValueExt,
        animatedImageDataValueExtension: AnimatedImageDataValueExtension? = this.animatedImageDataValueExtension,
        ephemeralECPublicKey: EphemeralECPublicKey? = this.ephemeralECPublicKey,
        sessionKeyExtension: SessionKeyExtension? = this.sessionKeyExtension,
        encryptionActionExtension: EncryptionActionExtension? = this.encryptionActionExtension,
        textInputDataValueExtension: TextInputDataValueExtension? = this.textInputDataValueExtension,
        unknownFields: ByteString = this.unknownFields
    ): DataValue = DataValue(
        componentId, unknown2, dataState, description, unknown5, unknown6, childComponentIds, submitConfig,
        fieldRefs, unknown11, unknown12, unknown13, spacerHeight, message204201689, unknown1, conditionValueExt,
        animatedImageDataValueExtension, ephemeralECPublicKey, sessionKeyExtension, encryptionActionExtension,
        textInputDataValueExtension, unknownFields
    )

    // Nested message with an enum state at tag 1 and an Int progress at tag 2, stored in DataValue
    // under tag 265521645. It follows the parent's pattern: read-only fields, a Builder, and an
    // adapter that keeps unknown tags.
    class AnimatedImageDataValueExtension(
        @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.DataValue\$AnimatedImageState#ADAPTER", schemaIndex = 0)
        val state: AnimatedImageState? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
        val progress: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AnimatedImageDataValueExtension, AnimatedImageDataValueExtension.Builder>(ADAPTER, unknownFields) {

        // Returns a builder seeded with both fields and the unknown bytes, so build() on it gives
        // an equal value.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.state = state
            builder.progress = progress
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // unknownFields is compared first; state is compared as an enum constant and progress by
        // Int value.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AnimatedImageDataValueExtension) return false
            if (unknownFields != other.unknownFields) return false
            if (state != other.state) return false
            if (progress != other.progress) return false
            return true
        }

        // Uses the same cached scheme as DataValue.hashCode. state contributes an enum constant's
        // hashCode, which is an identity hash, so the result can differ between JVM runs even for
        // equal contents and is only meaningful within one process.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (state?.hashCode() ?: 0)
                result = result * 37 + (progress?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // state prints by its constant name, for example
        // AnimatedImageDataValueExtension{state=ANIMATED_IMAGE_STATE_RUNNING, progress=50}; fields
        // that are not set are left out.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (state != null) result += "state=$state"
            if (progress != null) result += "progress=$progress"
            return result.joinToString(prefix = "AnimatedImageDataValueExtension{", separator = ", ", postfix = "}")
        }

        // The defaults keep current values. Passing null for a field clears it, which removes that
        // tag from the encoded form.
        fun copy(
            state: AnimatedImageState? = this.state,
            progress: Int? = this.progress,
            unknownFields: ByteString = this.unknownFields
        ): AnimatedImageDataValueExtension = AnimatedImageDataValueExtension(state, progress, unknownFields)

        // Mutable holder used by newBuilder, the companion build DSL and callers. Fields start
        // null and build() does no validation, so an untouched builder yields a message with
        // nothing set.
        class Builder : Message.Builder<AnimatedImageDataValueExtension, Builder>() {
            var state: AnimatedImageState? = null

            var progress: Int? = null

            /**
             * Sets the value of [state].
             */
            fun state(state: AnimatedImageState?) = apply {
                // apply returns this builder, so setters chain, as in
                // Builder().state(s).progress(50).build().
                this.state = state
            }

            /**
             * Sets the value of [progress].
             */
            fun progress(progress: Int?) = apply {
                this.progress = progress
            }

            // buildUnknownFields supplies the bytes gathered through addUnknownFields, which is
            // how values from newBuilder keep their unparsed tags.
            override fun build() = AnimatedImageDataValueExtension(
                state = state,
                progress = progress,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * A nested message is written LENGTH_DELIMITED inside its parent. The type URL,
             * PROTO_2 syntax and the source .proto name are descriptive metadata, and null is
             * passed as the identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AnimatedImageDataValueExtension> = object : ProtoAdapter<AnimatedImageDataValueExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                AnimatedImageDataValueExtension::class,
                "type.googleapis.com/DataValue.AnimatedImageDataValueExtension",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Adds up the bytes each set field takes, plus the raw unknown bytes; a null field
                // adds 0. With state RUNNING, progress 50 and no unknown bytes, each field is a
                // one-byte key plus a one-byte varint, 4 bytes in total. The ProtoWriter path
                // writes this number as the length prefix, so it must match what encode writes.
                override fun encodedSize(`value`: AnimatedImageDataValueExtension): Int {
                    var size = value.unknownFields.size
                    size += AnimatedImageState.ADAPTER.encodedSizeWithTag(1, value.state)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.progress)
                    return size
                }

                // Writes the known fields in ascending tag order, then appends unknownFields
                // unchanged, so unparsed tags come out after the known ones.
                override fun encode(writer: ProtoWriter, `value`: AnimatedImageDataValueExtension) {
                    AnimatedImageState.ADAPTER.encodeWithTag(writer, 1, value.state)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the calls run in the
                // opposite order of the forward encode. The finished bytes still read state, then
                // progress, then the unknown bytes, the same as the ProtoWriter path produces.
                override fun encode(writer: ReverseProtoWriter, `value`: AnimatedImageDataValueExtension) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.progress)
                    AnimatedImageState.ADAPTER.encodeWithTag(writer, 1, value.state)
                }

                // Reads tag by tag until the message ends. forEachTag returns the bytes of every
                // tag that was passed to readUnknownField or addUnknownField. A repeated tag
                // overwrites the earlier value, so the last occurrence wins.
                override fun decode(reader: ProtoReader): AnimatedImageDataValueExtension {
                    var state: AnimatedImageState? = null
                    var progress: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number that AnimatedImageState has no constant for makes the
                            // adapter throw EnumConstantNotFoundException; catching it here lets
                            // decoding go on with the next tag.
                            1 -> try {
                                state = AnimatedImageState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Stores the raw number as a varint under tag 1 in unknownFields,
                                // so re-encoding writes it back. For the value 7 on the wire,
                                // state stays null and the message still encodes to bytes carrying
                                // 7 under tag 1.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // INT32 reads a varint; a negative progress arrives as a ten-byte
                            // sign-extended varint and decodes back to the same Int.
                            2 -> progress = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Any field that never appeared stays null, which marks it as absent rather
                    // than set to a default.
                    return AnimatedImageDataValueExtension(
                        state = state,
                        progress = progress,
                        unknownFields = unknownFields
                    )
                }

                // No field here is treated as sensitive, so redact keeps state and progress and
                // only drops the unknown bytes.
                override fun redact(`value`: AnimatedImageDataValueExtension): AnimatedImageDataValueExtension = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed version id for Java serialization of this Message type.
             */
            private const val serialVersionUID: Long = 0L

            /**
             * Inline DSL: build { state = s; progress = 50 } creates a Builder, runs the block on
             * it and returns build().
             */
            inline fun build(body: Builder.() -> Unit): AnimatedImageDataValueExtension =
                Builder().apply(body).build()
        }
    }

    // Each constant carries its wire number in value, which is what the adapter writes. The
    // numbers, not the declaration order, define the encoding, so renumbering a constant changes
    // which bytes map to it.
    enum class AnimatedImageState(
        override val value: Int
    ) : WireEnum {
        /**
         * This constant is also passed to the EnumAdapter as its third argument.
         */
        ANIMATED_IMAGE_STATE_UNKNOWN(0),
        ANIMATED_IMAGE_STATE_NOT_STARTED(1),
        ANIMATED_IMAGE_STATE_RUNNING(2),
        ANIMATED_IMAGE_STATE_COMPLETED(3);

        companion object {
            /**
             * EnumAdapter writes a constant as its value varint and uses fromValue to map numbers
             * back. A null result there surfaces as the EnumConstantNotFoundException that the
             * extension's decode catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AnimatedImageState> = object : EnumAdapter<AnimatedImageState>(
                AnimatedImageState::class,
                PROTO_2,
                ANIMATED_IMAGE_STATE_UNKNOWN
            ) {
                // Maps 0 to 3 to constants and any other number, negative ones included, to null.
                override fun fromValue(`value`: Int): AnimatedImageState? = when (value) {
                    0 -> ANIMATED_IMAGE_STATE_UNKNOWN
                    1 -> ANIMATED_IMAGE_STATE_NOT_STARTED
                    2 -> ANIMATED_IMAGE_STATE_RUNNING
                    3 -> ANIMATED_IMAGE_STATE_COMPLETED
                    else -> null
                }
            }

            /**
             * Public lookup with the same mapping as the adapter's override, so adding a constant
             * means updating both when expressions.
             */
            @JvmStatic
            fun fromValue(`value`: Int): AnimatedImageState? = when (value) {
                0 -> ANIMATED_IMAGE_STATE_UNKNOWN
                1 -> ANIMATED_IMAGE_STATE_NOT_STARTED
                2 -> ANIMATED_IMAGE_STATE_RUNNING
                3 -> ANIMATED_IMAGE_STATE_COMPLETED
                else -> null
            }
        }
    }

    // Each property mirrors a constructor field and starts out absent. Each fluent function below
    // sets one field and returns the builder, and build() hands everything to the DataValue
    // constructor.
    class Builder : Message.Builder<DataValue, Builder>() {
        var componentId: Long? = null

        var unknown2: ByteString? = null

        var dataState: DataStateInfo? = null

        var description: String? = null

        var unknown5: Int? = null

        var unknown6: Boolean? = null

        /**
         * The list properties default to emptyList, so build() never passes null for a list
         * parameter.
         */
        var childComponentIds: List<Int> = emptyList()

        var submitConfig: Int? = null

        var fieldRefs: List<DataFieldReference> = emptyList()

        var unknown11: ByteString? = null

        var unknown12: Int? = null

        var unknown13: Int? = null

        var spacerHeight: Long? = null

        var message204201689: Message204201689? = null

        var unknown1: Message239872231? = null

        var conditionValueExt: ConditionValueExtension? = null

        var animatedImageDataValueExtension: AnimatedImageDataValueExtension? = null

        var ephemeralECPublicKey: EphemeralECPublicKey? = null

        var sessionKeyExtension: SessionKeyExtension? = null

        var encryptionActionExtension: EncryptionActionExtension? = null

        var textInputDataValueExtension: TextInputDataValueExtension? = null

        /**
         * Sets the value of [componentId].
         */
        fun componentId(componentId: Long?) = apply {
            this.componentId = componentId
        }

        /**
         * Sets the value of [unknown2].
         */
        fun unknown2(unknown2: ByteString?) = apply {
            this.unknown2 = unknown2
        }

        /**
         * Sets the value of [dataState].
         */
        fun dataState(dataState: DataStateInfo?) = apply {
            this.dataState = dataState
        }

        /**
         * Sets the value of [description].
         */
        fun description(description: String?) = apply {
            this.description = description
        }

        /**
         * Sets the value of [unknown5].
         */
        fun unknown5(unknown5: Int?) = apply {
            this.unknown5 = unknown5
        }

        /**
         * Sets the value of [unknown6].
         */
        fun unknown6(unknown6: Boolean?) = apply {
            this.unknown6 = unknown6
        }

        /**
         * Sets the value of [childComponentIds].
         */
        fun childComponentIds(childComponentIds: List<Int>) = apply {
            // Rejects a list that holds null elements before storing it, which can happen with
            // lists coming from Java; assigning the property directly skips this check.
            checkElementsNotNull(childComponentIds)
            this.childComponentIds = childComponentIds
        }

        /**
         * Sets the value of [submitConfig].
         */
        fun submitConfig(submitConfig: Int?) = apply {
            this.submitConfig = submitConfig
        }

        /**
         * Sets the value of [fieldRefs].
         */
        fun fieldRefs(fieldRefs: List<DataFieldReference>) = apply {
            // Applies the same null-element check as childComponentIds; the list is kept as given
            // until build() passes it to the constructor.
            checkElementsNotNull(fieldRefs)
            this.fieldRefs = fieldRefs
        }

        /**
         * Sets the value of [unknown11].
         */
        fun unknown11(unknown11: ByteString?) = apply {
            this.unknown11 = unknown11
        }

        /**
         * Sets the value of [unknown12].
         */
        fun unknown12(unknown12: Int?) = apply {
            this.unknown12 = unknown12
        }

        /**
         * Sets the value of [unknown13].
         */
        fun unknown13(unknown13: Int?) = apply {
            this.unknown13 = unknown13
        }

        /**
         * Sets the value of [spacerHeight].
         */
        fun spacerHeight(spacerHeight: Long?) = apply {
            this.spacerHeight = spacerHeight
        }

        /**
         * Sets the value of [message204201689].
         */
        fun message204201689(message204201689: Message204201689?) = apply {
            this.message204201689 = message204201689
        }

        /**
         * Sets the value of [unknown1].
         */
        fun unknown1(unknown1: Message239872231?) = apply {
            this.unknown1 = unknown1
        }

        /**
         * Sets the value of [conditionValueExt].
         */
        fun conditionValueExt(conditionValueExt: ConditionValueExtension?) = apply {
            this.conditionValueExt = conditionValueExt
        }

        /**
         * Sets the value of [animatedImageDataValueExtension].
         */
        fun animatedImageDataValueExtension(animatedImageDataValueExtension: AnimatedImageDataValueExtension?) =
            apply {
                this.animatedImageDataValueExtension = animatedImageDataValueExtension
            }

        /**
         * Sets the value of [ephemeralECPublicKey].
         */
        fun ephemeralECPublicKey(ephemeralECPublicKey: EphemeralECPublicKey?) = apply {
            this.ephemeralECPublicKey = ephemeralECPublicKey
        }

        /**
         * Sets the value of [sessionKeyExtension].
         */
        fun sessionKeyExtension(sessionKeyExtension: SessionKeyExtension?) = apply {
            this.sessionKeyExtension = sessionKeyExtension
        }

        /**
         * Sets the value of [encryptionActionExtension].
         */
        fun encryptionActionExtension(encryptionActionExtension: EncryptionActionExtension?) = apply {
            this.encryptionActionExtension = encryptionActionExtension
        }

        /**
         * Sets the value of [textInputDataValueExtension].
         */
        fun textInputDataValueExtension(textInputDataValueExtension: TextInputDataValueExtension?) = apply {
            this.textInputDataValueExtension = textInputDataValueExtension
        }

        /**
         * Passes the current values, lists included, to the constructor, which runs
         * immutableCopyOf on the lists; calling build twice gives two equal but separate messages.
         */
        override fun build() = DataValue(
            componentId = componentId,
            unknown2 = unknown2,
            dataState = dataState,
            description = description,
            unknown5 = unknown5,
            unknown6 = unknown6,
            childComponentIds = childComponentIds,
            submitConfig = submitConfig,
            fieldRefs = fieldRefs,
            unknown11 = unknown11,
            unknown12 = unknown12,
            unknown13 = unknown13,
            spacerHeight = spacerHeight,
            message204201689 = message204201689,
            unknown1 = unknown1,
            conditionValueExt = conditionValueExt,
            animatedImageDataValueExtension = animatedImageDataValueExtension,
            ephemeralECPublicKey = ephemeralECPublicKey,
            sessionKeyExtension = sessionKeyExtension,
            encryptionActionExtension = encryptionActionExtension,
            textInputDataValueExtension = textInputDataValueExtension,
            unknownFields = buildUnknownFields()
        )
    }

    // Single-field nested message holding an Int at tag 1, stored in DataValue under tag
    // 244241556.
    class ConditionValueExtension(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
        val conditionValue: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ConditionValueExtension, ConditionValueExtension.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.conditionValue = conditionValue
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ConditionValueExtension) return false
            if (unknownFields != other.unknownFields) return false
            if (conditionValue != other.conditionValue) return false
            return true
        }

        /**
         * With conditionValue = 3 and u as the hash of unknownFields, the cached result is u * 37
         * + 3.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (conditionValue?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (conditionValue != null) result += "conditionValue=$conditionValue"
            return result.joinToString(prefix = "ConditionValueExtension{", separator = ", ", postfix = "}")
        }

        fun copy(
            conditionValue: Int? = this.conditionValue,
            unknownFields: ByteString = this.unknownFields
        ): ConditionValueExtension = ConditionValueExtension(conditionValue, unknownFields)

        class Builder : Message.Builder<ConditionValueExtension, Builder>() {
            var conditionValue: Int? = null

            /**
             * Sets the value of [conditionValue].
             */
            fun conditionValue(conditionValue: Int?) = apply {
                this.conditionValue = conditionValue
            }

            override fun build() = ConditionValueExtension(
                conditionValue = conditionValue,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ConditionValueExtension> = object : ProtoAdapter<ConditionValueExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                ConditionValueExtension::class,
                "type.googleapis.com/DataValue.ConditionValueExtension",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // conditionValue = 300 takes a one-byte key and a two-byte varint, 3 bytes in all;
                // a negative value such as -1 is sign-extended to a ten-byte varint, 11 bytes.
                override fun encodedSize(`value`: ConditionValueExtension): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.conditionValue)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: ConditionValueExtension) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionValue)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: ConditionValueExtension) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conditionValue)
                }

                override fun decode(reader: ProtoReader): ConditionValueExtension {
                    var conditionValue: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Any tag other than 1 is kept as raw bytes instead of being dropped.
                            1 -> conditionValue = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ConditionValueExtension(
                        conditionValue = conditionValue,
                        unknownFields = unknownFields
                    )
                }

                // conditionValue is kept as is; only the unknown bytes are cleared.
                override fun redact(`value`: ConditionValueExtension): ConditionValueExtension = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): ConditionValueExtension = Builder().apply(body).build()
        }
    }

    // Nested message with one string at tag 1, stored in DataValue under tag 290848975.
    class EncryptionActionExtension(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val encryptionValue: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EncryptionActionExtension, EncryptionActionExtension.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.encryptionValue = encryptionValue
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EncryptionActionExtension) return false
            if (unknownFields != other.unknownFields) return false
            if (encryptionValue != other.encryptionValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (encryptionValue?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // encryptionValue passes through sanitize and is printed in full, so logging this
            // message shows its content.
            if (encryptionValue != null) result += "encryptionValue=${sanitize(encryptionValue)}"
            return result.joinToString(prefix = "EncryptionActionExtension{", separator = ", ", postfix = "}")
        }

        fun copy(
            encryptionValue: String? = this.encryptionValue,
            unknownFields: ByteString = this.unknownFields
        ): EncryptionActionExtension = EncryptionActionExtension(encryptionValue, unknownFields)

        class Builder : Message.Builder<EncryptionActionExtension, Builder>() {
            var encryptionValue: String? = null

            /**
             * Sets the value of [encryptionValue].
             */
            fun encryptionValue(encryptionValue: String?) = apply {
                this.encryptionValue = encryptionValue
            }

            override fun build() = EncryptionActionExtension(
                encryptionValue = encryptionValue,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<EncryptionActionExtension> = object : ProtoAdapter<EncryptionActionExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                EncryptionActionExtension::class,
                "type.googleapis.com/DataValue.EncryptionActionExtension",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(`value`: EncryptionActionExtension): Int {
                    var size = value.unknownFields.size
                    // A string field costs a key byte, a varint length and its UTF-8 bytes:
                    // "hello" takes 1 + 1 + 5 = 7 bytes, and a non-ASCII character such as é adds
                    // 2 bytes rather than 1.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.encryptionValue)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EncryptionActionExtension) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encryptionValue)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: EncryptionActionExtension) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encryptionValue)
                }

                override fun decode(reader: ProtoReader): EncryptionActionExtension {
                    var encryptionValue: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // STRING.decode reads the length-prefixed bytes as UTF-8; a later
                            // tag-1 record replaces the earlier string.
                            1 -> encryptionValue = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EncryptionActionExtension(
                        encryptionValue = encryptionValue,
                        unknownFields = unknownFields
                    )
                }

                // encryptionValue stays in the redacted copy; only unknownFields is emptied.
                override fun redact(`value`: EncryptionActionExtension): EncryptionActionExtension = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): EncryptionActionExtension = Builder().apply(body).build()
        }
    }

    // Nested message carrying one string at tag 1, stored in DataValue under tag 290848973.
    class EphemeralECPublicKey(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val ecdhPublicKey: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EphemeralECPublicKey, EphemeralECPublicKey.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.ecdhPublicKey = ecdhPublicKey
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EphemeralECPublicKey) return false
            if (unknownFields != other.unknownFields) return false
            if (ecdhPublicKey != other.ecdhPublicKey) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (ecdhPublicKey?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // ecdhPublicKey is printed in full after sanitize, so toString output contains the
            // whole string.
            if (ecdhPublicKey != null) result += "ecdhPublicKey=${sanitize(ecdhPublicKey)}"
            return result.joinToString(prefix = "EphemeralECPublicKey{", separator = ", ", postfix = "}")
        }

        fun copy(
            ecdhPublicKey: String? = this.ecdhPublicKey,
            unknownFields: ByteString = this.unknownFields
        ): EphemeralECPublicKey = EphemeralECPublicKey(ecdhPublicKey, unknownFields)

        class Builder : Message.Builder<EphemeralECPublicKey, Builder>() {
            var ecdhPublicKey: String? = null

            /**
             * Sets the value of [ecdhPublicKey].
             */
            fun ecdhPublicKey(ecdhPublicKey: String?) = apply {
                this.ecdhPublicKey = ecdhPublicKey
            }

            override fun build() = EphemeralECPublicKey(
                ecdhPublicKey = ecdhPublicKey,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<EphemeralECPublicKey> = object : ProtoAdapter<EphemeralECPublicKey>(
                FieldEncoding.LENGTH_DELIMITED,
                EphemeralECPublicKey::class,
                "type.googleapis.com/DataValue.EphemeralECPublicKey",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(`value`: EphemeralECPublicKey): Int {
                    var size = value.unknownFields.size
                    // The size follows the string rule: key byte, varint length, then the UTF-8
                    // byte count of ecdhPublicKey.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ecdhPublicKey)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EphemeralECPublicKey) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ecdhPublicKey)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: EphemeralECPublicKey) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ecdhPublicKey)
                }

                override fun decode(reader: ProtoReader): EphemeralECPublicKey {
                    var ecdhPublicKey: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Only tag 1 fills a field; other tags go to unknownFields.
                            1 -> ecdhPublicKey = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EphemeralECPublicKey(
                        ecdhPublicKey = ecdhPublicKey,
                        unknownFields = unknownFields
                    )
                }

                // ecdhPublicKey is kept in the redacted copy; only unknownFields is emptied.
                override fun redact(`value`: EphemeralECPublicKey): EphemeralECPublicKey = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): EphemeralECPublicKey = Builder().apply(body).build()
        }
    }

    // Nested message with a string at tag 1 and an Int at tag 2, stored in DataValue under tag
    // 204201689.
    class Message204201689(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val text: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 1)
        val unknown2: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Message204201689, Message204201689.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            builder.unknown2 = unknown2
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Message204201689) return false
            if (unknownFields != other.unknownFields) return false
            if (text != other.text) return false
            if (unknown2 != other.unknown2) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (unknown2?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (text != null) result += "text=${sanitize(text)}"
            if (unknown2 != null) result += "unknown2=$unknown2"
            return result.joinToString(prefix = "Message204201689{", separator = ", ", postfix = "}")
        }

        fun copy(
            text: String? = this.text,
            unknown2: Int? = this.unknown2,
            unknownFields: ByteString = this.unknownFields
        ): Message204201689 = Message204201689(text, unknown2, unknownFields)

        class Builder : Message.Builder<Message204201689, Builder>() {
            var text: String? = null

            var unknown2: Int? = null

            /**
             * Sets the value of [text].
             */
            fun text(text: String?) = apply {
                this.text = text
            }

            /**
             * Sets the value of [unknown2].
             */
            fun unknown2(unknown2: Int?) = apply {
                this.unknown2 = unknown2
            }

            override fun build() = Message204201689(
                text = text,
                unknown2 = unknown2,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Message204201689> = object : ProtoAdapter<Message204201689>(
                FieldEncoding.LENGTH_DELIMITED,
                Message204201689::class,
                "type.googleapis.com/DataValue.Message204201689",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // With text "ab" and unknown2 null, the size is 1 + 1 + 2 = 4 bytes. The parent
                // then adds a five-byte key, since a tag this large needs five varint bytes, plus
                // a one-byte length, so the field takes 10 bytes inside DataValue.
                override fun encodedSize(`value`: Message204201689): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.unknown2)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Message204201689) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknown2)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: Message204201689) {
                    writer.writeBytes(value.unknownFields)
                    // The reverse writer gets tag 2 before tag 1, so the final bytes read tag 1,
                    // tag 2, then the unknown bytes, matching the forward encode.
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknown2)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                override fun decode(reader: ProtoReader): Message204201689 {
                    var text: String? = null
                    var unknown2: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // The when on the tag accepts both fields in any order on the wire.
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> unknown2 = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Message204201689(
                        text = text,
                        unknown2 = unknown2,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: Message204201689): Message204201689 = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Message204201689 = Builder().apply(body).build()
        }
    }

    // Its only declared field uses tag 2, so a tag-1 record or any other tag lands in
    // unknownFields. DataValue holds it in the unknown1 property under tag 239872231.
    class Message239872231(
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
        val unknown2: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Message239872231, Message239872231.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.unknown2 = unknown2
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Message239872231) return false
            if (unknownFields != other.unknownFields) return false
            if (unknown2 != other.unknown2) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (unknown2?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (unknown2 != null) result += "unknown2=$unknown2"
            return result.joinToString(prefix = "Message239872231{", separator = ", ", postfix = "}")
        }

        fun copy(
            unknown2: Int? = this.unknown2,
            unknownFields: ByteString = this.unknownFields
        ): Message239872231 = Message239872231(unknown2, unknownFields)

        class Builder : Message.Builder<Message239872231, Builder>() {
            var unknown2: Int? = null

            /**
             * Sets the value of [unknown2].
             */
            fun unknown2(unknown2: Int?) = apply {
                this.unknown2 = unknown2
            }

            override fun build() = Message239872231(
                unknown2 = unknown2,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Message239872231> = object : ProtoAdapter<Message239872231>(
                FieldEncoding.LENGTH_DELIMITED,
                Message239872231::class,
                "type.googleapis.com/DataValue.Message239872231",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(`value`: Message239872231): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.unknown2)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Message239872231) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknown2)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: Message239872231) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unknown2)
                }

                override fun decode(reader: ProtoReader): Message239872231 {
                    var unknown2: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Only tag 2 is read into a field; everything else is preserved as raw
                            // bytes for re-encoding.
                            2 -> unknown2 = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Message239872231(
                        unknown2 = unknown2,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: Message239872231): Message239872231 = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Message239872231 = Builder().apply(body).build()
        }
    }

    // Nested message with one string at tag 1, stored in DataValue under tag 290848974.
    class SessionKeyExtension(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val reqSessionKey: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SessionKeyExtension, SessionKeyExtension.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.reqSessionKey = reqSessionKey
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SessionKeyExtension) return false
            if (unknownFields != other.unknownFields) return false
            if (reqSessionKey != other.reqSessionKey) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (reqSessionKey?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // reqSessionKey is printed in full after sanitize.
            if (reqSessionKey != null) result += "reqSessionKey=${sanitize(reqSessionKey)}"
            return result.joinToString(prefix = "SessionKeyExtension{", separator = ", ", postfix = "}")
        }

        fun copy(
            reqSessionKey: String? = this.reqSessionKey,
            unknownFields: ByteString = this.unknownFields
        ): SessionKeyExtension = SessionKeyExtension(reqSessionKey, unknownFields)

        class Builder : Message.Builder<SessionKeyExtension, Builder>() {
            var reqSessionKey: String? = null

            /**
             * Sets the value of [reqSessionKey].
             */
            fun reqSessionKey(reqSessionKey: String?) = apply {
                this.reqSessionKey = reqSessionKey
            }

            override fun build() = SessionKeyExtension(
                reqSessionKey = reqSessionKey,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SessionKeyExtension> = object : ProtoAdapter<SessionKeyExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                SessionKeyExtension::class,
                "type.googleapis.com/DataValue.SessionKeyExtension",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(`value`: SessionKeyExtension): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reqSessionKey)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: SessionKeyExtension) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reqSessionKey)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: SessionKeyExtension) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reqSessionKey)
                }

                override fun decode(reader: ProtoReader): SessionKeyExtension {
                    var reqSessionKey: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag-1 record replaces the earlier reqSessionKey.
                            1 -> reqSessionKey = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SessionKeyExtension(
                        reqSessionKey = reqSessionKey,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: SessionKeyExtension): SessionKeyExtension = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): SessionKeyExtension = Builder().apply(body).build()
        }
    }

    // Nested message with one string at tag 1, stored in DataValue under tag 235650857.
    class TextInputDataValueExtension(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val text: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TextInputDataValueExtension, TextInputDataValueExtension.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TextInputDataValueExtension) return false
            if (unknownFields != other.unknownFields) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (text?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (text != null) result += "text=${sanitize(text)}"
            return result.joinToString(prefix = "TextInputDataValueExtension{", separator = ", ", postfix = "}")
        }

        fun copy(
            text: String? = this.text,
            unknownFields: ByteString = this.unknownFields
        ): TextInputDataValueExtension = TextInputDataValueExtension(text, unknownFields)

        class Builder : Message.Builder<TextInputDataValueExtension, Builder>() {
            var text: String? = null

            /**
             * Sets the value of [text].
             */
            fun text(text: String?) = apply {
                this.text = text
            }

            override fun build() = TextInputDataValueExtension(
                text = text,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TextInputDataValueExtension> = object : ProtoAdapter<TextInputDataValueExtension>(
                FieldEncoding.LENGTH_DELIMITED,
                TextInputDataValueExtension::class,
                "type.googleapis.com/DataValue.TextInputDataValueExtension",
                PROTO_2,
                null,
                "Purchase.proto"
            ) {
                override fun encodedSize(`value`: TextInputDataValueExtension): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: TextInputDataValueExtension) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: TextInputDataValueExtension) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                }

                override fun decode(reader: ProtoReader): TextInputDataValueExtension {
                    var text: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // STRING.decode reads UTF-8 text; other tags are kept in
                            // unknownFields.
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TextInputDataValueExtension(
                        text = text,
                        unknownFields = unknownFields
                    )
                }

                // text is kept in the redacted copy; only unknownFields is emptied.
                override fun redact(`value`: TextInputDataValueExtension): TextInputDataValueExtension = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): TextInputDataValueExtension = Builder().apply(body).build()
        }
    }

    companion object {
        /**
         * The Message base constructor in the class header receives this adapter, and it is the
         * single place where tags map to fields for both writing and reading.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DataValue> = object : ProtoAdapter<DataValue>(
            FieldEncoding.LENGTH_DELIMITED,
            DataValue::class,
            "type.googleapis.com/DataValue",
            PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Adds up the encoded size of each field, plus the unknown bytes. Fields at tags 1 to
            // 14 use a one-byte key, so componentId = 5 costs 2 bytes. INT64 and INT32 negatives
            // such as -1 become ten-byte varints, 11 bytes with the key. A null field adds 0. The
            // forward encode path writes this total as the length prefix, so it must stay in step
            // with encode.
            override fun encodedSize(`value`: DataValue): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.componentId)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.unknown2)
                size += DataStateInfo.ADAPTER.encodedSizeWithTag(3, value.dataState)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.unknown5)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.unknown6)
                // The packed adapter adds nothing for an empty list; otherwise it counts one key,
                // one length and the sum of the varints.
                size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(7, value.childComponentIds)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.submitConfig)
                // Each element costs its own key, length prefix and body size, so n references add
                // n keys.
                size += DataFieldReference.ADAPTER.asRepeated().encodedSizeWithTag(9, value.fieldRefs)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(11, value.unknown11)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.unknown12)
                size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.unknown13)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.spacerHeight)
                // Tags from 204201689 upward need a five-byte key, so each present extension field
                // costs at least 5 bytes for the key plus its length prefix.
                size += Message204201689.ADAPTER.encodedSizeWithTag(204201689, value.message204201689)
                size += Message239872231.ADAPTER.encodedSizeWithTag(239872231, value.unknown1)
                size += ConditionValueExtension.ADAPTER.encodedSizeWithTag(244241556, value.conditionValueExt)
                size += AnimatedImageDataValueExtension.ADAPTER.encodedSizeWithTag(
                    265521645,
                    value.animatedImageDataValueExtension
                )
                size += EphemeralECPublicKey.ADAPTER.encodedSizeWithTag(290848973, value.ephemeralECPublicKey)
                size += SessionKeyExtension.ADAPTER.encodedSizeWithTag(290848974, value.sessionKeyExtension)
                size += EncryptionActionExtension.ADAPTER.encodedSizeWithTag(
                    290848975,
                    value.encryptionActionExtension
                )
                // This tag is smaller than the three before it but is summed and written after
                // them; field order has no effect on size.
                size += TextInputDataValueExtension.ADAPTER.encodedSizeWithTag(
                    235650857,
                    value.textInputDataValueExtension
                )
                return size
            }

            // Writes fields in the order listed, which differs from numeric tag order at the end.
            // Protobuf readers accept fields in any order, and decode here dispatches on the tag
            // itself.
            override fun encode(writer: ProtoWriter, `value`: DataValue) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.componentId)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.unknown2)
                DataStateInfo.ADAPTER.encodeWithTag(writer, 3, value.dataState)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.unknown5)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.unknown6)
                // An empty list writes nothing, so no tag-7 record appears.
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 7, value.childComponentIds)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.submitConfig)
                // Writes one tag-9 record per element in list order; decode restores the same
                // order.
                DataFieldReference.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fieldRefs)
                ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.unknown11)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.unknown12)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.unknown13)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.spacerHeight)
                Message204201689.ADAPTER.encodeWithTag(writer, 204201689, value.message204201689)
                Message239872231.ADAPTER.encodeWithTag(writer, 239872231, value.unknown1)
                ConditionValueExtension.ADAPTER.encodeWithTag(writer, 244241556, value.conditionValueExt)
                AnimatedImageDataValueExtension.ADAPTER.encodeWithTag(
                    writer,
                    265521645,
                    value.animatedImageDataValueExtension
                )
                EphemeralECPublicKey.ADAPTER.encodeWithTag(writer, 290848973, value.ephemeralECPublicKey)
                SessionKeyExtension.ADAPTER.encodeWithTag(writer, 290848974, value.sessionKeyExtension)
                EncryptionActionExtension.ADAPTER.encodeWithTag(writer, 290848975, value.encryptionActionExtension)
                // Written last among the known fields even though its tag is smaller than the
                // three above it; the reverse encode mirrors this position.
                TextInputDataValueExtension.ADAPTER.encodeWithTag(writer, 235650857, value.textInputDataValueExtension)
                // Unknown bytes go after all known fields, so a decoded then re-encoded message
                // keeps them, though not necessarily at their original position.
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the ProtoWriter encode step for step in reverse, because the reverse writer
            // prepends. Adding a field means inserting it in both methods at matching positions,
            // or the two paths produce different bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: DataValue) {
                // Written first so that, after prepending the rest, it ends up at the end of the
                // output.
                writer.writeBytes(value.unknownFields)
                TextInputDataValueExtension.ADAPTER.encodeWithTag(writer, 235650857, value.textInputDataValueExtension)
                EncryptionActionExtension.ADAPTER.encodeWithTag(writer, 290848975, value.encryptionActionExtension)
                SessionKeyExtension.ADAPTER.encodeWithTag(writer, 290848974, value.sessionKeyExtension)
                EphemeralECPublicKey.ADAPTER.encodeWithTag(writer, 290848973, value.ephemeralECPublicKey)
                AnimatedImageDataValueExtension.ADAPTER.encodeWithTag(
                    writer,
                    265521645,
                    value.animatedImageDataValueExtension
                )
                ConditionValueExtension.ADAPTER.encodeWithTag(writer, 244241556, value.conditionValueExt)
                Message239872231.ADAPTER.encodeWithTag(writer, 239872231, value.unknown1)
                Message204201689.ADAPTER.encodeWithTag(writer, 204201689, value.message204201689)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.spacerHeight)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.unknown13)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.unknown12)
                ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.unknown11)
                DataFieldReference.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.fieldRefs)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.submitConfig)
                // An empty list again writes nothing here.
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 7, value.childComponentIds)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.unknown6)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.unknown5)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                DataStateInfo.ADAPTER.encodeWithTag(writer, 3, value.dataState)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.unknown2)
                // The last call lands first in the buffer, so the output starts with componentId,
                // as in the forward encode.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.componentId)
            }

            // Collects each field into a local variable while walking the tags, then builds the
            // message once at the end. Scalar and nested-message fields keep only their last
            // occurrence, lists accumulate, and unmatched tags become unknownFields.
            override fun decode(reader: ProtoReader): DataValue {
                var componentId: Long? = null
                var unknown2: ByteString? = null
                var dataState: DataStateInfo? = null
                var description: String? = null
                var unknown5: Int? = null
                var unknown6: Boolean? = null
                // Stays null until the first tag-7 record, so the list can be sized from that
                // record; if tag 7 never appears, emptyList is used.
                var childComponentIds: MutableList<Int>? = null
                var submitConfig: Int? = null
                // Starts empty and gains one element per tag-9 record.
                val fieldRefs = mutableListOf<DataFieldReference>()
                var unknown11: ByteString? = null
                var unknown12: Int? = null
                var unknown13: Int? = null
                var spacerHeight: Long? = null
                var message204201689: Message204201689? = null
                var unknown1: Message239872231? = null
                var conditionValueExt: ConditionValueExtension? = null
                var animatedImageDataValueExtension: AnimatedImageDataValueExtension? = null
                var ephemeralECPublicKey: EphemeralECPublicKey? = null
                var sessionKeyExtension: SessionKeyExtension? = null
                var encryptionActionExtension: EncryptionActionExtension? = null
                var textInputDataValueExtension: TextInputDataValueExtension? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each assignment replaces any earlier value for the same tag, so a
                        // duplicated componentId keeps the later one.
                        1 -> componentId = ProtoAdapter.INT64.decode(reader)
                        2 -> unknown2 = ProtoAdapter.BYTES.decode(reader)
                        // A second tag-3 record replaces the first DataStateInfo rather than being
                        // merged with it.
                        3 -> dataState = DataStateInfo.ADAPTER.decode(reader)
                        4 -> description = ProtoAdapter.STRING.decode(reader)
                        5 -> unknown5 = ProtoAdapter.INT32.decode(reader)
                        6 -> unknown6 = ProtoAdapter.BOOL.decode(reader)
                        7 -> {
                            // Pre-size the list from the minimum byte length of the packed field (1 byte per value)
                            if (childComponentIds == null) {
                                // nextFieldMinLengthInBytes returns a Long, and coerceAtMost caps
                                // it at Int.MAX_VALUE before toInt, so the conversion cannot wrap
                                // to a negative capacity.
                                val initialCapacity = reader.nextFieldMinLengthInBytes()
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                childComponentIds = ArrayList(initialCapacity)
                            }
                            // tryDecode appends the values of this record to the list; a second
                            // tag-7 record appends to the same list instead of starting a new one.
                            ProtoAdapter.INT32.tryDecode(reader, childComponentIds!!)
                        }
                        8 -> submitConfig = ProtoAdapter.INT32.decode(reader)
                        // Each record decodes one DataFieldReference and appends it, keeping wire
                        // order.
                        9 -> fieldRefs.add(DataFieldReference.ADAPTER.decode(reader))
                        11 -> unknown11 = ProtoAdapter.BYTES.decode(reader)
                        12 -> unknown12 = ProtoAdapter.INT32.decode(reader)
                        13 -> unknown13 = ProtoAdapter.INT32.decode(reader)
                        14 -> spacerHeight = ProtoAdapter.INT64.decode(reader)
                        // The large-tag fields decode through their nested adapters; a repeated
                        // record replaces the earlier value.
                        204201689 -> message204201689 = Message204201689.ADAPTER.decode(reader)
                        239872231 -> unknown1 = Message239872231.ADAPTER.decode(reader)
                        244241556 -> conditionValueExt = ConditionValueExtension.ADAPTER.decode(reader)
                        265521645 -> animatedImageDataValueExtension =
                            AnimatedImageDataValueExtension.ADAPTER.decode(reader)
                        290848973 -> ephemeralECPublicKey = EphemeralECPublicKey.ADAPTER.decode(reader)
                        290848974 -> sessionKeyExtension = SessionKeyExtension.ADAPTER.decode(reader)
                        290848975 -> encryptionActionExtension = EncryptionActionExtension.ADAPTER.decode(reader)
                        // This case is listed last, but the when matches by value, so its place in
                        // the list has no effect.
                        235650857 -> textInputDataValueExtension = TextInputDataValueExtension.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Lists are passed as collected, and the constructor applies immutableCopyOf to
                // them.
                return DataValue(
                    componentId = componentId,
                    unknown2 = unknown2,
                    dataState = dataState,
                    description = description,
                    unknown5 = unknown5,
                    unknown6 = unknown6,
                    childComponentIds = childComponentIds ?: emptyList(),
                    submitConfig = submitConfig,
                    fieldRefs = fieldRefs,
                    unknown11 = unknown11,
                    unknown12 = unknown12,
                    unknown13 = unknown13,
                    spacerHeight = spacerHeight,
                    message204201689 = message204201689,
                    unknown1 = unknown1,
                    conditionValueExt = conditionValueExt,
                    animatedImageDataValueExtension = animatedImageDataValueExtension,
                    ephemeralECPublicKey = ephemeralECPublicKey,
                    sessionKeyExtension = sessionKeyExtension,
                    encryptionActionExtension = encryptionActionExtension,
                    textInputDataValueExtension = textInputDataValueExtension,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with unknownFields cleared and every nested message passed through
            // its own adapter's redact, including each fieldRefs element. Scalar, string and bytes
            // fields such as description and componentId are kept unchanged.
            override fun redact(`value`: DataValue): DataValue = value.copy(
                dataState = value.dataState?.let(DataStateInfo.ADAPTER::redact),
                fieldRefs = value.fieldRefs.redactElements(DataFieldReference.ADAPTER),
                message204201689 = value.message204201689?.let(Message204201689.ADAPTER::redact),
                unknown1 = value.unknown1?.let(Message239872231.ADAPTER::redact),
                conditionValueExt = value.conditionValueExt?.let(ConditionValueExtension.ADAPTER::redact),
                animatedImageDataValueExtension = value.animatedImageDataValueExtension?.let(
                    AnimatedImageDataValueExtension.ADAPTER::redact
                ),
                ephemeralECPublicKey = value.ephemeralECPublicKey?.let(EphemeralECPublicKey.ADAPTER::redact),
                sessionKeyExtension = value.sessionKeyExtension?.let(SessionKeyExtension.ADAPTER::redact),
                encryptionActionExtension = value.encryptionActionExtension?.let(
                    EncryptionActionExtension.ADAPTER::redact
                ),
                textInputDataValueExtension = value.textInputDataValueExtension?.let(
                    TextInputDataValueExtension.ADAPTER::redact
                ),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of DataValue.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Inline DSL: DataValue.build { componentId = 5; description = "d" } creates a Builder,
         * applies the block and returns build(), so the same defaults and checks apply as with the
         * Builder directly.
         */
        inline fun build(body: Builder.() -> Unit): DataValue = Builder().apply(body).build()
    }
}

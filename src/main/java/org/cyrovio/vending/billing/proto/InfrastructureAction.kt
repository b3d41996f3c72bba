/*
 * Models a proto2 protobuf message from Purchase.proto: an optional enum at tag 1 and a oneof
 * named actionParam whose five nested-message members sit at tags 2, 3, 4, 7 and 12, plus whatever
 * unknown fields were read. Instances are immutable, so changes go through copy or through
 * newBuilder and Builder, whose oneof setters clear the other members so that build passes the
 * constructor's at-most-one check. The companion ADAPTER converts instances to and from bytes.
 * encodedSize and both encode methods handle each non-null field under its tag, decode accepts
 * tags in any order and keeps ones it doesn't recognise, and redact strips nested data and unknown
 * bytes.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.internal.countNonNull

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * resultActionType sits outside the oneof, so it can be set alongside any one actionParam member.
 * Tags are not contiguous (5, 6 and 8 to 11 are unused here), so bytes carrying those tags end up
 * in unknownFields.
 */
class InfrastructureAction(
    @field:WireField(tag = 1, adapter = "org.cyrovio.vending.billing.proto.ResultingActionType#ADAPTER", schemaIndex = 0)
    @JvmField
    val resultActionType: ResultingActionType? = null,
    @field:WireField(
        tag = 2,
        oneofName = "actionParam",
        adapter = "org.cyrovio.vending.billing.proto.SubmitActionParams#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val submitParams: SubmitActionParams? = null,
    @field:WireField(
        tag = 3,
        oneofName = "actionParam",
        adapter = "org.cyrovio.vending.billing.proto.FinishActionParams#ADAPTER",
        schemaIndex = 2
    )
    @JvmField
    val finishParams: FinishActionParams? = null,
    @field:WireField(
        tag = 4,
        oneofName = "actionParam",
        adapter = "org.cyrovio.vending.billing.proto.URLWrapper#ADAPTER",
        schemaIndex = 3
    )
    @JvmField
    val urlWrapper: URLWrapper? = null,
    @field:WireField(
        tag = 7,
        oneofName = "actionParam",
        adapter = "org.cyrovio.vending.billing.proto.AccessibilityPaneData#ADAPTER",
        schemaIndex = 4
    )
    @JvmField
    val accessibilityPane: AccessibilityPaneData? = null,
    @field:WireField(
        tag = 12,
        oneofName = "actionParam",
        adapter = "org.cyrovio.vending.billing.proto.CopyToClipboard#ADAPTER",
        schemaIndex = 5
    )
    @JvmField
    val copyToClipboard: CopyToClipboard? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InfrastructureAction, InfrastructureAction.Builder>(ADAPTER, unknownFields) {
    // Any construction path, whether constructor, copy, Builder.build or decode, passes through
    // this check. For example, submitParams and urlWrapper both non-null makes countNonNull return
    // 2, and require throws IllegalArgumentException with the message below.
    init {
        require(
            countNonNull(
                submitParams, finishParams, urlWrapper, accessibilityPane,
                copyToClipboard
            ) <= 1
        ) {
            "At most one of submitParams, finishParams, urlWrapper, accessibilityPane, copyToClipboard may be non-null"
        }
    }

    // Assigns the builder's fields directly instead of calling its setters, so no oneof clearing
    // runs; that is harmless because the init block already guarantees at most one member is set.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resultActionType = resultActionType
        builder.submitParams = submitParams
        builder.finishParams = finishParams
        builder.urlWrapper = urlWrapper
        builder.accessibilityPane = accessibilityPane
        builder.copyToClipboard = copyToClipboard
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unknown bytes compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InfrastructureAction) return false
        if (unknownFields != other.unknownFields) return false
        if (resultActionType != other.resultActionType) return false
        if (submitParams != other.submitParams) return false
        if (finishParams != other.finishParams) return false
        if (urlWrapper != other.urlWrapper) return false
        if (accessibilityPane != other.accessibilityPane) return false
        if (copyToClipboard != other.copyToClipboard) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash genuinely works out to 0 is recomputed on every call. Null fields
    // contribute 0 through Kotlin's nullable hashCode, and each step multiplies the running value
    // by 37 with ordinary Int overflow wrapping.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + resultActionType.hashCode()
            result = result * 37 + submitParams.hashCode()
            result = result * 37 + finishParams.hashCode()
            result = result * 37 + urlWrapper.hashCode()
            result = result * 37 + accessibilityPane.hashCode()
            result = result * 37 + copyToClipboard.hashCode()
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, and unknown fields are never printed, so a message with
    // nothing set prints as InfrastructureAction{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (resultActionType != null) result += """resultActionType=$resultActionType"""
        if (submitParams != null) result += """submitParams=$submitParams"""
        if (finishParams != null) result += """finishParams=$finishParams"""
        if (urlWrapper != null) result += """urlWrapper=$urlWrapper"""
        if (accessibilityPane != null) result += """accessibilityPane=$accessibilityPane"""
        if (copyToClipboard != null) result += """copyToClipboard=$copyToClipboard"""
        return result.joinToString(prefix = "InfrastructureAction{", separator = ", ", postfix = "}")
    }

    // Because copy calls the constructor, the oneof check runs again; copying a message that holds
    // submitParams with finishParams set throws unless submitParams = null is passed as well.
    fun copy(
        resultActionType: ResultingActionType? = this.resultActionType,
        submitParams: SubmitActionParams? = this.submitParams,
        finishParams: FinishActionParams? = this.finishParams,
        urlWrapper: URLWrapper? = this.urlWrapper,
        accessibilityPane: AccessibilityPaneData? = this.accessibilityPane,
        copyToClipboard: CopyToClipboard? = this.copyToClipboard,
        unknownFields: ByteString = this.unknownFields
    ) = InfrastructureAction(
        resultActionType, submitParams, finishParams, urlWrapper,
        accessibilityPane, copyToClipboard, unknownFields
    )

    // The fields are public and mutable. Assigning them directly bypasses the clearing done by the
    // setter methods, in which case build throws if more than one oneof member is left non-null.
    class Builder : Message.Builder<InfrastructureAction, Builder>() {
        @JvmField
        var resultActionType: ResultingActionType? = null

        @JvmField
        var submitParams: SubmitActionParams? = null

        @JvmField
        var finishParams: FinishActionParams? = null

        @JvmField
        var urlWrapper: URLWrapper? = null

        @JvmField
        var accessibilityPane: AccessibilityPaneData? = null

        @JvmField
        var copyToClipboard: CopyToClipboard? = null
        // Touches only the enum, leaving whichever oneof member is set unchanged.
        fun resultActionType(resultActionType: ResultingActionType?): Builder {
            this.resultActionType = resultActionType
            return this
        }

        // Each oneof setter nulls the other four members, so the last call wins: submitParams(a)
        // followed by urlWrapper(b) leaves only urlWrapper. Passing null clears all five.
        fun submitParams(submitParams: SubmitActionParams?): Builder {
            this.submitParams = submitParams
            this.finishParams = null
            this.urlWrapper = null
            this.accessibilityPane = null
            this.copyToClipboard = null
            return this
        }

        fun finishParams(finishParams: FinishActionParams?): Builder {
            this.finishParams = finishParams
            this.submitParams = null
            this.urlWrapper = null
            this.accessibilityPane = null
            this.copyToClipboard = null
            return this
        }

        fun urlWrapper(urlWrapper: URLWrapper?): Builder {
            this.urlWrapper = urlWrapper
            this.submitParams = null
            this.finishParams = null
            this.accessibilityPane = null
            this.copyToClipboard = null
            return this
        }

        fun accessibilityPane(accessibilityPane: AccessibilityPaneData?): Builder {
            this.accessibilityPane = accessibilityPane
            this.submitParams = null
            this.finishParams = null
            this.urlWrapper = null
            this.copyToClipboard = null
            return this
        }

        fun copyToClipboard(copyToClipboard: CopyToClipboard?): Builder {
            this.copyToClipboard = copyToClipboard
            this.submitParams = null
            this.finishParams = null
            this.urlWrapper = null
            this.accessibilityPane = null
            return this
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build() =
            InfrastructureAction(
                resultActionType, submitParams, finishParams, urlWrapper,
                accessibilityPane, copyToClipboard, buildUnknownFields()
            )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is embedded inside another. The
         * type URL, PROTO_2 syntax and source file name are metadata carried by the adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InfrastructureAction> =
            object : ProtoAdapter<InfrastructureAction>(
                FieldEncoding.LENGTH_DELIMITED,
                InfrastructureAction::class,
                "type.googleapis.com/InfrastructureAction",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Sums the unknown bytes and each field's tag plus payload length, where a null
                // field adds 0. The total must match what encode writes, because enclosing
                // messages use it as this message's length prefix.
                override fun encodedSize(value: InfrastructureAction): Int {
                    var size = value.unknownFields.size
                    size += ResultingActionType.ADAPTER.encodedSizeWithTag(1, value.resultActionType)
                    size += SubmitActionParams.ADAPTER.encodedSizeWithTag(2, value.submitParams)
                    size += FinishActionParams.ADAPTER.encodedSizeWithTag(3, value.finishParams)
                    size += URLWrapper.ADAPTER.encodedSizeWithTag(4, value.urlWrapper)
                    size += AccessibilityPaneData.ADAPTER.encodedSizeWithTag(
                        7,
                        value.accessibilityPane
                    )
                    size += CopyToClipboard.ADAPTER.encodedSizeWithTag(12, value.copyToClipboard)
                    return size
                }

                // Writes the fields in ascending tag order and appends the unknown bytes last, so
                // round-tripped unknown data trails the known fields.
                override fun encode(writer: ProtoWriter, value: InfrastructureAction) {
                    ResultingActionType.ADAPTER.encodeWithTag(writer, 1, value.resultActionType)
                    SubmitActionParams.ADAPTER.encodeWithTag(writer, 2, value.submitParams)
                    FinishActionParams.ADAPTER.encodeWithTag(writer, 3, value.finishParams)
                    URLWrapper.ADAPTER.encodeWithTag(writer, 4, value.urlWrapper)
                    AccessibilityPaneData.ADAPTER.encodeWithTag(writer, 7, value.accessibilityPane)
                    CopyToClipboard.ADAPTER.encodeWithTag(writer, 12, value.copyToClipboard)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the front, so the calls
                // run in exactly the opposite order of the forward encode. Both paths produce the
                // same byte layout, with tag 1 first and unknown bytes last.
                override fun encode(writer: ReverseProtoWriter, value: InfrastructureAction) {
                    writer.writeBytes(value.unknownFields)
                    CopyToClipboard.ADAPTER.encodeWithTag(writer, 12, value.copyToClipboard)
                    AccessibilityPaneData.ADAPTER.encodeWithTag(writer, 7, value.accessibilityPane)
                    URLWrapper.ADAPTER.encodeWithTag(writer, 4, value.urlWrapper)
                    FinishActionParams.ADAPTER.encodeWithTag(writer, 3, value.finishParams)
                    SubmitActionParams.ADAPTER.encodeWithTag(writer, 2, value.submitParams)
                    ResultingActionType.ADAPTER.encodeWithTag(writer, 1, value.resultActionType)
                }

                // Every local starts as null, and forEachTag loops over each field in the input,
                // returning the accumulated unknown fields once the message ends. A tag seen more
                // than once simply overwrites the earlier value; nested messages are not merged.
                override fun decode(reader: ProtoReader): InfrastructureAction {
                    var resultActionType: ResultingActionType? = null
                    var submitParams: SubmitActionParams? = null
                    var finishParams: FinishActionParams? = null
                    var urlWrapper: URLWrapper? = null
                    var accessibilityPane: AccessibilityPaneData? = null
                    var copyToClipboard: CopyToClipboard? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A number with no matching ResultingActionType constant throws
                            // EnumConstantNotFoundException. The raw number is then kept as a
                            // VARINT unknown field so that re-encoding preserves it.
                            1 -> resultActionType = try {
                                ResultingActionType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(
                                    tag,
                                    FieldEncoding.VARINT,
                                    e.value.toLong()
                                )
                                // Skipping the assignment leaves resultActionType at its earlier
                                // value, which is null unless a valid tag 1 appeared before.
                                return@forEachTag Unit
                            }
                            // Each nested member is decoded by its own adapter, which reads the
                            // length-delimited payload at the reader's current position.
                            2 -> submitParams = SubmitActionParams.ADAPTER.decode(reader)
                            3 -> finishParams = FinishActionParams.ADAPTER.decode(reader)
                            4 -> urlWrapper = URLWrapper.ADAPTER.decode(reader)
                            7 -> accessibilityPane = AccessibilityPaneData.ADAPTER.decode(reader)
                            12 -> copyToClipboard = CopyToClipboard.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // unknownFields here is the ByteString returned by forEachTag, containing
                    // every tag routed to readUnknownField or addUnknownField.
                    return InfrastructureAction(
                        resultActionType, submitParams, finishParams, urlWrapper,
                        accessibilityPane, copyToClipboard, unknownFields
                    )
                }

                // The enum is kept as it is, each present oneof member is passed through its own
                // adapter's redact, and unknown fields are emptied because the schema says nothing
                // about what they contain.
                override fun redact(value: InfrastructureAction) =
                    value.copy(
                        submitParams = value.submitParams?.let(SubmitActionParams.ADAPTER::redact),
                        finishParams = value.finishParams?.let(FinishActionParams.ADAPTER::redact),
                        urlWrapper = value.urlWrapper?.let(URLWrapper.ADAPTER::redact),
                        accessibilityPane = value.accessibilityPane?.let(
                            AccessibilityPaneData.ADAPTER::redact
                        ),
                        copyToClipboard = value.copyToClipboard?.let(CopyToClipboard.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
            }

        /**
         * Fixes the Java serialization version identifier for this message type at 0.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers configure a fresh Builder in a lambda, for example build { submitParams(p)
         * }, and then build it. The result still goes through the oneof check.
         */
        fun build(body: Builder.() -> Unit): InfrastructureAction {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

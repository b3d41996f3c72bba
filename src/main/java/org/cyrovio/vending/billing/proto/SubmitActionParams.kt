/*
 * Carries a repeated int64 list at tag 1 and three optional fields, mode and statusMark as int32
 * at tags 3 and 7 and scope at tag 5, as a proto2 message encoded and decoded through the Wire
 * library. ADAPTER sizes, writes and reads the fields in tag order and hands scope to
 * SubmitActionScope.ADAPTER at every step, so the nested type is encoded and redacted by its own
 * rules. Tags it does not declare are kept as raw bytes in unknownFields and written back after
 * the known fields. Instances are immutable, and changes go through copy, newBuilder or the
 * companion build function.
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
import okio.ByteString

/**
 * Any other tag read from the wire, such as 2 or 4, lands in unknownFields rather than being
 * dropped.
 */
class SubmitActionParams(
    componentIds: List<Long> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
    )
    @JvmField
    val mode: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.vending.billing.proto.SubmitActionScope#ADAPTER",
        schemaIndex = 2,
    )
    @JvmField
    val scope: SubmitActionScope? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    @JvmField
    val statusMark: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitActionParams, SubmitActionParams.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Wrapped by immutableCopyOf, so later changes to the list passed in do not alter the message.
     */
    @JvmField
    val componentIds: List<Long> = immutableCopyOf("componentIds", componentIds)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.componentIds = componentIds
        builder.mode = mode
        builder.scope = scope
        builder.statusMark = statusMark
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * A field left null differs from one set to a value, so mode = 0 and mode = null are unequal
     * and also encode differently, because null fields are not written.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubmitActionParams) return false
        if (unknownFields != other.unknownFields) return false
        if (componentIds != other.componentIds) return false
        if (mode != other.mode) return false
        if (scope != other.scope) return false
        if (statusMark != other.statusMark) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field with 0 meaning not yet computed; each field folds in
     * with factor 37, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + componentIds.hashCode()
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (scope?.hashCode() ?: 0)
            result = result * 37 + (statusMark?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty and non-null fields print, so a message with mode = 2 and statusMark = 5
     * alone shows SubmitActionParams{mode=2, statusMark=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (componentIds.isNotEmpty()) result += "componentIds=$componentIds"
        if (mode != null) result += "mode=$mode"
        if (scope != null) result += "scope=$scope"
        if (statusMark != null) result += "statusMark=$statusMark"
        return result.joinToString(prefix = "SubmitActionParams{", separator = ", ", postfix = "}")
    }

    /**
     * Passing null clears an optional field, so copy(mode = null) makes every later encode skip
     * tag 3.
     */
    fun copy(
        componentIds: List<Long> = this.componentIds,
        mode: Int? = this.mode,
        scope: SubmitActionScope? = this.scope,
        statusMark: Int? = this.statusMark,
        unknownFields: ByteString = this.unknownFields
    ): SubmitActionParams = SubmitActionParams(componentIds, mode, scope, statusMark, unknownFields)

    class Builder : Message.Builder<SubmitActionParams, Builder>() {
        @JvmField
        var componentIds: List<Long> = emptyList()

        @JvmField
        var mode: Int? = null

        @JvmField
        var scope: SubmitActionScope? = null

        @JvmField
        var statusMark: Int? = null

        override fun build(): SubmitActionParams = SubmitActionParams(
            componentIds = componentIds,
            mode = mode,
            scope = scope,
            statusMark = statusMark,
            unknownFields = buildUnknownFields()
        )

        // Rejects a list holding null elements; assigning the componentIds field directly skips
        // this check.
        fun componentIds(componentIds: List<Long>): Builder {
            checkElementsNotNull(componentIds)
            this.componentIds = componentIds
            return this
        }

        fun mode(mode: Int?): Builder {
            this.mode = mode
            return this
        }

        fun scope(scope: SubmitActionScope?): Builder {
            this.scope = scope
            return this
        }

        fun statusMark(statusMark: Int?): Builder {
            this.statusMark = statusMark
            return this
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubmitActionParams> = object : ProtoAdapter<SubmitActionParams>(
            FieldEncoding.LENGTH_DELIMITED,
            SubmitActionParams::class,
            "type.googleapis.com/SubmitActionParams",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Null fields add nothing; mode = 3 costs one key byte and one value byte, while a
            // negative int32 is sign-extended to 64 bits and takes ten value bytes.
            override fun encodedSize(value: SubmitActionParams): Int {
                var size = value.unknownFields.size
                size += INT64.asRepeated().encodedSizeWithTag(1, value.componentIds)
                size += INT32.encodedSizeWithTag(3, value.mode)
                size += SubmitActionScope.ADAPTER.encodedSizeWithTag(5, value.scope)
                size += INT32.encodedSizeWithTag(7, value.statusMark)
                return size
            }

            // Writes known fields in rising tag order and appends the unknown bytes last, matching
            // the byte count from encodedSize.
            override fun encode(writer: ProtoWriter, value: SubmitActionParams) {
                INT64.asRepeated().encodeWithTag(writer, 1, value.componentIds)
                INT32.encodeWithTag(writer, 3, value.mode)
                SubmitActionScope.ADAPTER.encodeWithTag(writer, 5, value.scope)
                INT32.encodeWithTag(writer, 7, value.statusMark)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order
            // to the forward encode to yield the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: SubmitActionParams) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 7, value.statusMark)
                SubmitActionScope.ADAPTER.encodeWithTag(writer, 5, value.scope)
                INT32.encodeWithTag(writer, 3, value.mode)
                INT64.asRepeated().encodeWithTag(writer, 1, value.componentIds)
            }

            // Singular tags 3, 5 and 7 are overwritten by each later occurrence, so the last value
            // on the wire wins, while tag 1 appends one id per occurrence and keeps duplicates.
            override fun decode(reader: ProtoReader): SubmitActionParams {
                var componentIds: MutableList<Long>? = null
                var mode: Int? = null
                var scope: SubmitActionScope? = null
                var statusMark: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> if (componentIds == null) {
                            componentIds = mutableListOf()
                            componentIds!!.add(INT64.decode(reader))
                        } else {
                            componentIds!!.add(INT64.decode(reader))
                        }

                        3 -> mode = INT32.decode(reader)
                        5 -> scope = SubmitActionScope.ADAPTER.decode(reader)
                        7 -> statusMark = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A message without tag 1 gets an empty list, and optional fields never seen stay
                // null.
                return SubmitActionParams(
                    componentIds = componentIds?.toList() ?: emptyList(),
                    mode = mode,
                    scope = scope,
                    statusMark = statusMark,
                    unknownFields = unknownFields
                )
            }

            // A present scope is passed through its own adapter's redact, a null scope stays null,
            // and the unknown bytes are dropped while the other fields are kept.
            override fun redact(value: SubmitActionParams): SubmitActionParams =
                value.copy(scope = value.scope?.let(SubmitActionScope.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the serial form's version number, since the Wire Message base class is
         * Serializable.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder and then builds, so fields the lambda does not set
         * keep the builder defaults of an empty list and nulls.
         */
        fun build(body: Builder.() -> Unit): SubmitActionParams {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

/*
 * Models a proto2 message whose two fields form the oneof PartialPageProtoWrapper: an
 * InitializePartialPageProtoWrapper at tag 2 or an UpdatePartialPageProtoWrapper at tag 3. The
 * constructor rejects instances with both set, and copy, Builder.build and ADAPTER.decode all
 * construct through it, so each of them is bound by that rule. The Builder setters keep the rule
 * by clearing the other member. The companion ADAPTER, handed to the Message superclass, handles
 * encoding, decoding and redaction. Tag 1 is not declared here, so any tag 1 read from input is
 * kept in unknownFields.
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

class InitializeResponseUnknown2(
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.InitializePartialPageProtoWrapper#ADAPTER",
        oneofName = "PartialPageProtoWrapper",
        schemaIndex = 0
    )
    @JvmField
    val initializePartialPageProtoWrapper: InitializePartialPageProtoWrapper? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.UpdatePartialPageProtoWrapper#ADAPTER",
        oneofName = "PartialPageProtoWrapper",
        schemaIndex = 1
    )
    @JvmField
    val updatePartialPageProtoWrapper: UpdatePartialPageProtoWrapper? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InitializeResponseUnknown2, InitializeResponseUnknown2.Builder>(ADAPTER, unknownFields) {
    /**
     * Throws IllegalArgumentException when both members are non-null. Both null is allowed and
     * means no case is set.
     */
    init {
        require(countNonNull(initializePartialPageProtoWrapper, updatePartialPageProtoWrapper) <= 1) {
            "At most one of initializePartialPageProtoWrapper, updatePartialPageProtoWrapper may be non-null"
        }
    }

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.initializePartialPageProtoWrapper = initializePartialPageProtoWrapper
        builder.updatePartialPageProtoWrapper = updatePartialPageProtoWrapper
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Also runs the constructor check. For example, copy(updatePartialPageProtoWrapper = u) on an
     * instance holding the initialize member throws unless initializePartialPageProtoWrapper =
     * null is passed too.
     */
    fun copy(
        initializePartialPageProtoWrapper: InitializePartialPageProtoWrapper? = this.initializePartialPageProtoWrapper,
        updatePartialPageProtoWrapper: UpdatePartialPageProtoWrapper? = this.updatePartialPageProtoWrapper,
        unknownFields: ByteString = this.unknownFields
    ): InitializeResponseUnknown2 =
        InitializeResponseUnknown2(initializePartialPageProtoWrapper, updatePartialPageProtoWrapper, unknownFields)

    /**
     * Unknown bytes are compared as well, so equal members with different retained tags are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitializeResponseUnknown2) return false
        if (unknownFields != other.unknownFields) return false
        if (initializePartialPageProtoWrapper != other.initializePartialPageProtoWrapper) return false
        if (updatePartialPageProtoWrapper != other.updatePartialPageProtoWrapper) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning unset. The members are folded with
     * multiplier 37 and null as 0, in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (initializePartialPageProtoWrapper?.hashCode() ?: 0)
            result = result * 37 + (updatePartialPageProtoWrapper?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * With at most one member set, this prints one field or just InitializeResponseUnknown2{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (initializePartialPageProtoWrapper != null) result += """initializePartialPageProtoWrapper=${initializePartialPageProtoWrapper}"""
        if (updatePartialPageProtoWrapper != null) result += """updatePartialPageProtoWrapper=${updatePartialPageProtoWrapper}"""
        return result.joinToString(prefix = "InitializeResponseUnknown2{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<InitializeResponseUnknown2, Builder>() {
        @JvmField
        var initializePartialPageProtoWrapper: InitializePartialPageProtoWrapper? = null

        @JvmField
        var updatePartialPageProtoWrapper: UpdatePartialPageProtoWrapper? = null

        /**
         * Setting this member clears the tag 3 member. Passing null therefore leaves both unset.
         */
        fun initializePartialPageProtoWrapper(initializePartialPageProtoWrapper: InitializePartialPageProtoWrapper?): Builder {
            this.initializePartialPageProtoWrapper = initializePartialPageProtoWrapper
            this.updatePartialPageProtoWrapper = null
            return this
        }

        /**
         * Mirrors the setter above by clearing the initialize member, so chained setters alone can
         * never make build fail the oneof check.
         */
        fun updatePartialPageProtoWrapper(updatePartialPageProtoWrapper: UpdatePartialPageProtoWrapper?): Builder {
            this.updatePartialPageProtoWrapper = updatePartialPageProtoWrapper
            this.initializePartialPageProtoWrapper = null
            return this
        }

        /**
         * buildUnknownFields carries over any retained unknown bytes, including a decoded tag 1.
         */
        override fun build(): InitializeResponseUnknown2 = InitializeResponseUnknown2(
            initializePartialPageProtoWrapper,
            updatePartialPageProtoWrapper,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InitializeResponseUnknown2> = object : ProtoAdapter<InitializeResponseUnknown2>(
            FieldEncoding.LENGTH_DELIMITED,
            InitializeResponseUnknown2::class,
            "type.googleapis.com/InitializeResponseUnknown2",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null member, so the size is the unknown bytes
            // plus the tagged size of the one set member.
            override fun encodedSize(value: InitializeResponseUnknown2): Int {
                var size = value.unknownFields.size
                size += InitializePartialPageProtoWrapper.ADAPTER.encodedSizeWithTag(2, value.initializePartialPageProtoWrapper)
                size += UpdatePartialPageProtoWrapper.ADAPTER.encodedSizeWithTag(3, value.updatePartialPageProtoWrapper)
                return size
            }

            // Writes tag 2 before tag 3 and unknown bytes last. A null member writes nothing.
            override fun encode(writer: ProtoWriter, value: InitializeResponseUnknown2) {
                InitializePartialPageProtoWrapper.ADAPTER.encodeWithTag(writer, 2, value.initializePartialPageProtoWrapper)
                UpdatePartialPageProtoWrapper.ADAPTER.encodeWithTag(writer, 3, value.updatePartialPageProtoWrapper)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end backwards, so these steps run
            // backwards to match the forward encode's byte order.
            override fun encode(writer: ReverseProtoWriter, value: InitializeResponseUnknown2) {
                writer.writeBytes(value.unknownFields)
                UpdatePartialPageProtoWrapper.ADAPTER.encodeWithTag(writer, 3, value.updatePartialPageProtoWrapper)
                InitializePartialPageProtoWrapper.ADAPTER.encodeWithTag(writer, 2, value.initializePartialPageProtoWrapper)
            }

            // If input carries both tag 2 and tag 3, both locals end up non-null and the
            // constructor throws IllegalArgumentException instead of returning a message. A single
            // repeated tag just keeps its last value.
            override fun decode(reader: ProtoReader): InitializeResponseUnknown2 {
                var initializePartialPageProtoWrapper: InitializePartialPageProtoWrapper? = null
                var updatePartialPageProtoWrapper: UpdatePartialPageProtoWrapper? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> initializePartialPageProtoWrapper =
                            InitializePartialPageProtoWrapper.ADAPTER.decode(reader)
                        3 -> updatePartialPageProtoWrapper =
                            UpdatePartialPageProtoWrapper.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitializeResponseUnknown2(
                    initializePartialPageProtoWrapper,
                    updatePartialPageProtoWrapper,
                    unknownFields
                )
            }

            // Redacts whichever member is set through that member's own adapter and drops unknown
            // fields. Since at most one member is non-null, the copy still passes the oneof check.
            override fun redact(value: InitializeResponseUnknown2): InitializeResponseUnknown2 {
                return value.copy(
                    initializePartialPageProtoWrapper = value.initializePartialPageProtoWrapper?.let {
                        InitializePartialPageProtoWrapper.ADAPTER.redact(it)
                    },
                    updatePartialPageProtoWrapper = value.updatePartialPageProtoWrapper?.let {
                        UpdatePartialPageProtoWrapper.ADAPTER.redact(it)
                    },
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): InitializeResponseUnknown2 = Builder().apply(body).build()
    }
}

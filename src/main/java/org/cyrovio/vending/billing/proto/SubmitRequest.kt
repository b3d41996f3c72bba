/*
 * Holds a proto2 request with an optional nested ClientToken.Info1 at tag 1, a repeated DataValue
 * list at tag 2 and an optional ComponentTreeNode at tag 3, along with any unrecognised bytes. It
 * converts to and from protobuf bytes through the Wire runtime. The companion ADAPTER works field
 * by field and leaves each nested type's sizing, writing, reading and redaction to that type's own
 * ADAPTER. The Builder collects values, and build passes them with the collected unknown bytes to
 * the constructor; newBuilder and copy derive changed versions from an existing request.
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

import okio.ByteString

class SubmitRequest(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.ClientToken${'$'}Info1#ADAPTER",
        schemaIndex = 0
    ) val clientToken: ClientToken.Info1? = null,
    dataValue: List<DataValue> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ComponentTreeNode#ADAPTER",
        schemaIndex = 2
    ) val componentTree: ComponentTreeNode? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitRequest, SubmitRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.vending.billing.proto.DataValue#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The constructor argument is not stored as given but passed through immutableCopyOf, with the
     * name dataValue, and the Builder relies on this step rather than doing its own.
     */
    val dataValue: List<DataValue> = immutableCopyOf("dataValue", dataValue)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientToken = clientToken
        builder.dataValue = dataValue
        builder.componentTree = componentTree
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * List equality follows element order, so the same DataValues in another order make two
     * requests unequal. Unknown bytes count as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubmitRequest) return false
        return unknownFields == other.unknownFields
                && clientToken == other.clientToken
                && dataValue == other.dataValue
                && componentTree == other.componentTree
    }

    /**
     * Cached as in other Wire messages, with 0 meaning not yet computed. The list's hash is mixed
     * in even when the list is empty, and each nested message contributes its own hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (clientToken?.hashCode() ?: 0)
            result = result * 37 + dataValue.hashCode()
            result = result * 37 + (componentTree?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An empty list and null nested messages are left out, so a request with nothing set prints as
     * SubmitRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        clientToken?.let { result += """clientToken=$it""" }
        if (dataValue.isNotEmpty()) result += """dataValue=$dataValue"""
        componentTree?.let { result += """heqc=$it""" }
        return result.joinToString(prefix = "SubmitRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        clientToken: ClientToken.Info1? = this.clientToken,
        dataValue: List<DataValue> = this.dataValue,
        componentTree: ComponentTreeNode? = this.componentTree,
        unknownFields: ByteString = this.unknownFields
    ) = SubmitRequest(clientToken, dataValue, componentTree, unknownFields)

    class Builder : Message.Builder<SubmitRequest, Builder>() {
        var clientToken: ClientToken.Info1? = null

        var dataValue: List<DataValue> = emptyList()

        var componentTree: ComponentTreeNode? = null

        fun clientToken(clientToken: ClientToken.Info1?) =
            apply { this.clientToken = clientToken }

        // checkElementsNotNull fails this call if the list holds a null element, so the error
        // surfaces here rather than later in build.
        fun dataValue(dataValue: List<DataValue>) = apply {
            checkElementsNotNull(dataValue)
            this.dataValue = dataValue
        }

        fun componentTree(componentTree: ComponentTreeNode?) =
            apply { this.componentTree = componentTree }

        override fun build() =
            SubmitRequest(
                clientToken = clientToken,
                dataValue = dataValue,
                componentTree = componentTree,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubmitRequest> = object : ProtoAdapter<SubmitRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SubmitRequest::class,
            "type.googleapis.com/SubmitRequest",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Each nested message costs a tag byte, a length prefix and its own encoded size.
            // Message lists are not packed, so every element pays this separately, while an empty
            // list and null fields add 0. Example: two DataValues of 5 bytes each add 2 × (1 + 1 +
            // 5) = 14 bytes.
            override fun encodedSize(value: SubmitRequest) = value.unknownFields.size +
                    ClientToken.Info1.ADAPTER.encodedSizeWithTag(1, value.clientToken) +
                    DataValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.dataValue) +
                    ComponentTreeNode.ADAPTER.encodedSizeWithTag(3, value.componentTree)

            // Writes fields in tag order, with one tag 2 record per list element, then appends the
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: SubmitRequest) {
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.dataValue)
                ComponentTreeNode.ADAPTER.encodeWithTag(writer, 3, value.componentTree)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from the end, so the fields run in reverse to give the same field
            // order as the forward encode, with unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: SubmitRequest) {
                writer.writeBytes(value.unknownFields)
                ComponentTreeNode.ADAPTER.encodeWithTag(writer, 3, value.componentTree)
                DataValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.dataValue)
                ClientToken.Info1.ADAPTER.encodeWithTag(writer, 1, value.clientToken)
            }

            override fun decode(reader: ProtoReader): SubmitRequest {
                var clientToken: ClientToken.Info1? = null
                val dataValue = mutableListOf<DataValue>()
                var componentTree: ComponentTreeNode? = null
                // Each tag 2 record appends one element, so the list keeps input order. Tags 1 and
                // 3 keep the last value read if they repeat, and any other tag is preserved as
                // unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> clientToken = ClientToken.Info1.ADAPTER.decode(reader)
                        2 -> dataValue.add(DataValue.ADAPTER.decode(reader))
                        3 -> componentTree = ComponentTreeNode.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubmitRequest(
                    clientToken = clientToken,
                    dataValue = dataValue,
                    componentTree = componentTree,
                    unknownFields = unknownFields
                )
            }

            // Redaction descends into each nested message and every list element through their own
            // adapters. Null fields stay null, and this message's unknown bytes are dropped.
            override fun redact(value: SubmitRequest) = value.copy(
                clientToken = value.clientToken?.let(ClientToken.Info1.ADAPTER::redact),
                dataValue = value.dataValue.redactElements(DataValue.ADAPTER),
                componentTree = value.componentTree?.let(ComponentTreeNode.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Example: build { componentTree = node } yields a request with that node, no client
         * token, an empty list and no unknown bytes.
         */
        inline fun build(body: Builder.() -> Unit): SubmitRequest =
            Builder().apply(body).build()
    }
}

/*
 * Describes the state of one item of data as an immutable Wire protobuf message. It holds optional
 * integers for role, enablement and error code, two enum states, and a list of ClientStateEntry
 * messages. Instances come from the constructor, copy, the Builder or ADAPTER.decode, and
 * newBuilder turns an instance back into a Builder. The companion ADAPTER computes sizes, writes
 * fields in tag order with unrecognised bytes last, and reads them back. While decoding it keeps
 * anything it does not recognise, including unknown enum numbers, in unknownFields, so a
 * decode-then-encode round trip keeps that data. Tags run 1 and 3 to 7.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import java.io.IOException

/**
 * Scalar and enum properties default to null, which means absent and not written; the list
 * defaults to empty, which is how an absent repeated field is held. No property has tag 2, so a
 * tag 2 field in the input lands in unknownFields.
 */
class DataStateInfo (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    @JvmField
    val dataRole: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.ValidityState#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val validityState: ValidityState? = null,
    @field:WireField(
        tag = 4,
        adapter = "org.cyrovio.vending.billing.proto.FunctionalDataExecutionState#ADAPTER",
        schemaIndex = 2,
    )
    @JvmField
    val executionState: FunctionalDataExecutionState? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
    )
    @JvmField
    val enablementState: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4,
    )
    @JvmField
    val errorCode: Int? = null,
    clientStates: List<ClientStateEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataStateInfo, DataStateInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * Declared in the class body rather than as a constructor property so that the incoming list
     * passes through immutableCopyOf before it is stored.
     */
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.vending.billing.proto.ClientStateEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    @JvmField
    val clientStates: List<ClientStateEntry> = immutableCopyOf("clientStates", clientStates)

    /**
     * The list is handed to the Builder field directly rather than through the clientStates
     * setter, so the setter's null check is not repeated.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataRole = dataRole
        builder.validityState = validityState
        builder.executionState = executionState
        builder.enablementState = enablementState
        builder.errorCode = errorCode
        builder.clientStates = clientStates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataStateInfo) return false
        // Unknown bytes count toward equality, and the list compares element by element in order,
        // so the same entries in another order make the messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (dataRole != other.dataRole) return false
        if (validityState != other.validityState) return false
        if (executionState != other.executionState) return false
        if (enablementState != other.enablementState) return false
        if (errorCode != other.errorCode) return false
        if (clientStates != other.clientStates) return false
        return true
    }

    // The result is cached in Message.hashCode; 0 means it has not been computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dataRole?.hashCode() ?: 0)
            result = result * 37 + (validityState?.hashCode() ?: 0)
            result = result * 37 + (executionState?.hashCode() ?: 0)
            result = result * 37 + (enablementState?.hashCode() ?: 0)
            result = result * 37 + (errorCode?.hashCode() ?: 0)
            // The list is never null, so its hash is added directly; an empty list contributes its
            // own list hash rather than 0.
            result = result * 37 + clientStates.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dataRole != null) result += "dataRole=$dataRole"
        if (validityState != null) result += "validityState=$validityState"
        if (executionState != null) result += "executionState=$executionState"
        if (enablementState != null) result += "enablementState=$enablementState"
        if (errorCode != null) result += "errorCode=$errorCode"
        // An empty list is left out like a null field, so a message with only errorCode = 3 prints
        // DataStateInfo{errorCode=3}.
        if (clientStates.isNotEmpty()) result += "clientStates=$clientStates"
        return result.joinToString(prefix = "DataStateInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep the current values, and the new instance passes whatever list it
     * receives through immutableCopyOf again.
     */
    fun copy(
        dataRole: Int? = this.dataRole,
        validityState: ValidityState? = this.validityState,
        executionState: FunctionalDataExecutionState? = this.executionState,
        enablementState: Int? = this.enablementState,
        errorCode: Int? = this.errorCode,
        clientStates: List<ClientStateEntry> = this.clientStates,
        unknownFields: ByteString = this.unknownFields,
    ): DataStateInfo = DataStateInfo(dataRole, validityState, executionState, enablementState, errorCode,
        clientStates, unknownFields)

    /**
     * Mutable counterpart for assembling a DataStateInfo with chained setters; every field starts
     * absent and the list starts empty.
     */
    class Builder : Message.Builder<DataStateInfo, Builder>() {
        @JvmField
        var dataRole: Int? = null

        @JvmField
        var validityState: ValidityState? = null

        @JvmField
        var executionState: FunctionalDataExecutionState? = null

        @JvmField
        var enablementState: Int? = null

        @JvmField
        var errorCode: Int? = null

        @JvmField
        var clientStates: List<ClientStateEntry> = emptyList()

        fun dataRole(dataRole: Int?): Builder {
            this.dataRole = dataRole
            return this
        }

        fun validityState(validityState: ValidityState?): Builder {
            this.validityState = validityState
            return this
        }

        fun executionState(executionState: FunctionalDataExecutionState?): Builder {
            this.executionState = executionState
            return this
        }

        fun enablementState(enablementState: Int?): Builder {
            this.enablementState = enablementState
            return this
        }

        fun errorCode(errorCode: Int?): Builder {
            this.errorCode = errorCode
            return this
        }

        // checkElementsNotNull rejects a list that contains null before storing it; assigning the
        // field directly skips this check.
        fun clientStates(clientStates: List<ClientStateEntry>): Builder {
            checkElementsNotNull(clientStates)
            this.clientStates = clientStates
            return this
        }

        // The list is passed on as it stands, and the constructor's immutableCopyOf decides what
        // the message stores.
        override fun build(): DataStateInfo {
            return DataStateInfo(
                dataRole = dataRole,
                validityState = validityState,
                executionState = executionState,
                enablementState = enablementState,
                errorCode = errorCode,
                clientStates = clientStates,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DataStateInfo> = object : ProtoAdapter<DataStateInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            DataStateInfo::class, 
            "type.googleapis.com/DataStateInfo", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto",
        ) {
            // Each present scalar or enum adds its key byte plus its varint, so errorCode = 300
            // adds 3 (one key byte and two varint bytes for 300). The repeated adapter adds a key,
            // length prefix and body for every entry, and nothing for an empty list.
            override fun encodedSize(value: DataStateInfo): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.dataRole)
                size += ValidityState.ADAPTER.encodedSizeWithTag(3, value.validityState)
                size += FunctionalDataExecutionState.ADAPTER.encodedSizeWithTag(4, value.executionState)
                size += INT32.encodedSizeWithTag(5, value.enablementState)
                size += INT32.encodedSizeWithTag(6, value.errorCode)
                size += ClientStateEntry.ADAPTER.asRepeated().encodedSizeWithTag(7, value.clientStates)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: DataStateInfo) {
                // Writes tags 1, 3, 4, 5 and 6, then one tag-7 record per entry in list order,
                // then the unknown bytes; null fields are skipped.
                INT32.encodeWithTag(writer, 1, value.dataRole)
                ValidityState.ADAPTER.encodeWithTag(writer, 3, value.validityState)
                FunctionalDataExecutionState.ADAPTER.encodeWithTag(writer, 4, value.executionState)
                INT32.encodeWithTag(writer, 5, value.enablementState)
                INT32.encodeWithTag(writer, 6, value.errorCode)
                ClientStateEntry.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.clientStates)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: DataStateInfo) {
                // Writes the same fields in exact reverse because ReverseProtoWriter prepends, so
                // the output matches the forward encoder byte for byte.
                writer.writeBytes(value.unknownFields)
                ClientStateEntry.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.clientStates)
                INT32.encodeWithTag(writer, 6, value.errorCode)
                INT32.encodeWithTag(writer, 5, value.enablementState)
                FunctionalDataExecutionState.ADAPTER.encodeWithTag(writer, 4, value.executionState)
                ValidityState.ADAPTER.encodeWithTag(writer, 3, value.validityState)
                INT32.encodeWithTag(writer, 1, value.dataRole)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): DataStateInfo {
                var dataRole: Int? = null
                var validityState: ValidityState? = null
                var executionState: FunctionalDataExecutionState? = null
                var enablementState: Int? = null
                var errorCode: Int? = null
                // Each tag-7 record appends one entry, so entries keep their input order even when
                // other fields arrive between them.
                val clientStates = mutableListOf<ClientStateEntry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Repeated scalar tags overwrite each other, so the last value read wins.
                        1 -> dataRole = INT32.decode(reader)
                        // An enum number with no matching constant is not dropped. The field stays
                        // null and the number is stored as a varint unknown field under the same
                        // tag, so encoding writes it back, though after the known fields. For
                        // example, tag 3 carrying 99 with no such ValidityState leaves
                        // validityState null and adds tag 3 = 99 to unknownFields.
                        3 -> try {
                            validityState = ValidityState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Applies the same fallback to an unrecognised
                        // FunctionalDataExecutionState number under tag 4.
                        4 -> try {
                            executionState = FunctionalDataExecutionState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> enablementState = INT32.decode(reader)
                        6 -> errorCode = INT32.decode(reader)
                        7 -> clientStates.add(ClientStateEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataStateInfo(
                    dataRole = dataRole,
                    validityState = validityState,
                    executionState = executionState,
                    enablementState = enablementState,
                    errorCode = errorCode,
                    clientStates = clientStates,
                    unknownFields = unknownFields
                )
            }

            // Each ClientStateEntry is redacted by its own adapter and the unknown bytes are
            // dropped; the integer and enum fields are kept unchanged.
            override fun redact(value: DataStateInfo): DataStateInfo = value.copy(
                clientStates = value.clientStates.redactElements(ClientStateEntry.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Kotlin shorthand: DataStateInfo.build { errorCode = 3 } sets up a fresh Builder in the
         * block and builds it.
         */
        inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}

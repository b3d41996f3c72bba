/*
 * Models a protobuf message of eight optional fields: Int values, an encryptedData bytes field, a
 * Boolean requiresAuth and a repeated Int list supportedTypes under tag 7, plus raw unknownFields
 * for tags it does not know, such as 8. Instances come from the constructor, copy or the Builder,
 * and all three funnel into the primary constructor, which stores the list read-only. The
 * companion ADAPTER encodes fields in ascending tag order and decodes them into locals before one
 * constructor call, while equals, hashCode and toString walk the same fields plus the unknown
 * bytes.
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
 * supportedTypes is a plain parameter here, not a property, so the class body can wrap it before
 * storing it.
 */
class PaymentMethodParams(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    @JvmField
    val methodType: Int? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 1
    )
    @JvmField
    val encryptedData: ByteString? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @JvmField
    val version: Int? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3
    )
    @JvmField
    val requiresAuth: Boolean? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    @JvmField
    val authType: Int? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 5
    )
    @JvmField
    val priority: Int? = null,

    supportedTypes: List<Int> = emptyList(),

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7
    )
    @JvmField
    val status: Int? = null,

    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<PaymentMethodParams, PaymentMethodParams.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 6
    )
    /**
     * immutableCopyOf stores a read-only list, so later edits to a mutable list the caller passed
     * in do not change this message.
     */
    @JvmField
    val supportedTypes: List<Int> = immutableCopyOf("supportedTypes", supportedTypes)

    /**
     * The builder gets the stored read-only list; replacing it through supportedTypes() is how a
     * caller changes it, since it cannot be edited in place.
     */
    override fun newBuilder() = Builder().also {
        it.methodType = methodType
        it.encryptedData = encryptedData
        it.version = version
        it.requiresAuth = requiresAuth
        it.authType = authType
        it.priority = priority
        it.supportedTypes = supportedTypes
        it.status = status
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentMethodParams) return false
        // Unknown fields are compared first, so messages that differ only in unrecognised tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (methodType != other.methodType) return false
        if (encryptedData != other.encryptedData) return false
        if (version != other.version) return false
        if (requiresAuth != other.requiresAuth) return false
        if (authType != other.authType) return false
        if (priority != other.priority) return false
        if (supportedTypes != other.supportedTypes) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 is taken as not yet computed, so a real hash of 0 is recomputed each
        // call; the list hashes by content, so an empty list adds 1 under Java's List.hashCode
        // rule.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (methodType?.hashCode() ?: 0)
            result = result * 37 + (encryptedData?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (requiresAuth?.hashCode() ?: 0)
            result = result * 37 + (authType?.hashCode() ?: 0)
            result = result * 37 + (priority?.hashCode() ?: 0)
            result = result * 37 + supportedTypes.hashCode()
            result = result * 37 + (status?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString() = buildList<String> {
        if (methodType != null) add("methodType=$methodType")
        if (encryptedData != null) add("encryptedData=$encryptedData")
        if (version != null) add("version=$version")
        if (requiresAuth != null) add("requiresAuth=$requiresAuth")
        if (authType != null) add("authType=$authType")
        if (priority != null) add("priority=$priority")
        // An empty list is left out, the same way null scalars are, so a message with nothing set
        // prints as PaymentMethodParams{}.
        if (supportedTypes.isNotEmpty()) add("supportedTypes=$supportedTypes")
        if (status != null) add("status=$status")
    }.joinToString(prefix = "PaymentMethodParams{", separator = ", ", postfix = "}")

    /**
     * A new list passed here goes through the constructor and so is stored read-only like any
     * other.
     */
    fun copy(
        methodType: Int? = this.methodType,
        encryptedData: ByteString? = this.encryptedData,
        version: Int? = this.version,
        requiresAuth: Boolean? = this.requiresAuth,
        authType: Int? = this.authType,
        priority: Int? = this.priority,
        supportedTypes: List<Int> = this.supportedTypes,
        status: Int? = this.status,
        unknownFields: ByteString = this.unknownFields
    ): PaymentMethodParams = PaymentMethodParams(
        methodType, encryptedData, version, requiresAuth, authType,
        priority, supportedTypes, status, unknownFields
    )

    class Builder : Message.Builder<PaymentMethodParams, Builder>() {

        @JvmField
        var methodType: Int? = null

        @JvmField
        var encryptedData: ByteString? = null

        @JvmField
        var version: Int? = null

        @JvmField
        var requiresAuth: Boolean? = null

        @JvmField
        var authType: Int? = null

        @JvmField
        var priority: Int? = null

        // Assigning this field directly skips the null-element check done by supportedTypes().
        @JvmField
        var supportedTypes: List<Int> = emptyList()

        @JvmField
        var status: Int? = null

        fun methodType(methodType: Int?) = apply {
            this.methodType = methodType
        }

        fun encryptedData(encryptedData: ByteString?) = apply {
            this.encryptedData = encryptedData
        }

        fun version(version: Int?) = apply {
            this.version = version
        }

        fun requiresAuth(requiresAuth: Boolean?) = apply {
            this.requiresAuth = requiresAuth
        }

        fun authType(authType: Int?) = apply {
            this.authType = authType
        }

        fun priority(priority: Int?) = apply {
            this.priority = priority
        }

        // checkElementsNotNull rejects a list with a null element before it is stored.
        fun supportedTypes(supportedTypes: List<Int>) = apply {
            checkElementsNotNull(supportedTypes)
            this.supportedTypes = supportedTypes
        }

        fun status(status: Int?) = apply {
            this.status = status
        }

        // Unknown fields gathered by addUnknownFields are turned into one ByteString and passed
        // last.
        override fun build() = PaymentMethodParams(
            methodType, encryptedData, version, requiresAuth, authType,
            priority, supportedTypes, status, buildUnknownFields()
        )
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<PaymentMethodParams> =
            object : ProtoAdapter<PaymentMethodParams>(
                FieldEncoding.LENGTH_DELIMITED,
                PaymentMethodParams::class,
                "type.googleapis.com/PaymentMethodParams",
                Syntax.PROTO_2,
                null,
                "Purchase.proto"
            ) {
                // Each null scalar adds 0. asRepeated writes every list element with its own key,
                // so supportedTypes [1, 2] costs 4 bytes: for each, a 1-byte key for tag 7 and a
                // 1-byte varint. methodType = 3 costs 2 bytes, while a negative INT32 takes a
                // 10-byte varint plus its key.
                override fun encodedSize(value: PaymentMethodParams) =
                    value.unknownFields.size +
                            ProtoAdapter.INT32.encodedSizeWithTag(1, value.methodType) +
                            ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encryptedData) +
                            ProtoAdapter.INT32.encodedSizeWithTag(3, value.version) +
                            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.requiresAuth) +
                            ProtoAdapter.INT32.encodedSizeWithTag(5, value.authType) +
                            ProtoAdapter.INT32.encodedSizeWithTag(6, value.priority) +
                            ProtoAdapter.INT32.asRepeated()
                                .encodedSizeWithTag(7, value.supportedTypes) +
                            ProtoAdapter.INT32.encodedSizeWithTag(9, value.status)


                // Fields go out in ascending tag order with unknown bytes last; encodedSize adds
                // up exactly these writes and must change with them.
                override fun encode(writer: ProtoWriter, value: PaymentMethodParams) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.methodType)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.requiresAuth)
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.authType)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.priority)
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.supportedTypes)
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.status)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds output from the end, so the calls run in descending
                // tag order to produce the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: PaymentMethodParams) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.status)
                    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 7, value.supportedTypes)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.priority)
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.authType)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.requiresAuth)
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encryptedData)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.methodType)
                }

                override fun decode(reader: ProtoReader): PaymentMethodParams {
                    // Every scalar starts null, so a field missing from the input stays null
                    // rather than taking a default value.
                    var methodType: Int? = null
                    var encryptedData: ByteString? = null
                    var version: Int? = null
                    var requiresAuth: Boolean? = null
                    var authType: Int? = null
                    var priority: Int? = null
                    // A mutable list collects repeated entries; the constructor later stores it as
                    // a read-only list.
                    val supportedTypes = mutableListOf<Int>()
                    var status: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // For a scalar tag seen more than once, the last value read replaces
                            // earlier ones.
                            1 -> methodType = ProtoAdapter.INT32.decode(reader)
                            2 -> encryptedData =
                                ProtoAdapter.BYTES.decode(reader)

                            3 -> version = ProtoAdapter.INT32.decode(reader)
                            4 -> requiresAuth = ProtoAdapter.BOOL.decode(reader)
                            5 -> authType = ProtoAdapter.INT32.decode(reader)
                            6 -> priority = ProtoAdapter.INT32.decode(reader)
                            // Each occurrence of tag 7 appends, so element order follows the
                            // input.
                            7 -> supportedTypes.add(ProtoAdapter.INT32.decode(reader))
                            // status sits at tag 9; tag 8 has no case, so like any unlisted tag it
                            // falls to readUnknownField and is kept in the returned unknownFields
                            // bytes.
                            9 -> status = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments make the differing order of version and requiresAuth here
                    // harmless.
                    return PaymentMethodParams(
                        methodType = methodType,
                        encryptedData = encryptedData,
                        requiresAuth = requiresAuth,
                        version = version,
                        authType = authType,
                        priority = priority,
                        supportedTypes = supportedTypes,
                        status = status,
                        unknownFields = unknownFields
                    )
                }

                // Redaction removes only unknown fields; encryptedData and the other fields are
                // kept because none is marked as redacted.
                override fun redact(value: PaymentMethodParams) = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L

        /**
         * Lets a caller write PaymentMethodParams.build { status = 1; supportedTypes = listOf(2)
         * }, running the block on a fresh Builder and then calling build().
         */
        @Suppress("FunctionName")
        inline fun build(body: Builder.() -> Unit): PaymentMethodParams =
            Builder().apply(body).build()
    }
}

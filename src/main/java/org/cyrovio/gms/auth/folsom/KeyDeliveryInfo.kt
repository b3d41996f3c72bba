/*
 * Defines a proto2 Wire message that carries an operation type, a session string and at most one
 * of four request payloads, together with its builder and its adapter. The constructor enforces
 * the at-most-one payload rule. The builder keeps that rule by clearing the other three payloads
 * whenever one is set. The companion ADAPTER sizes, encodes (forward or reverse), decodes by tag
 * and redacts the message. Decoding keeps unrecognized tags and unknown enum numbers in
 * unknownFields, so they are written back on re-encode, and hashCode caches its result after the
 * first call.
 */
package org.cyrovio.gms.auth.folsom

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class KeyDeliveryInfo(
    @field:WireField(adapter = "org.cyrovio.gms.auth.folsom.KeyDeliveryOperationType#ADAPTER", schemaIndex = 0, tag = 1)
    @JvmField val operationType: KeyDeliveryOperationType? = null,
    @field:WireField(adapter = "org.cyrovio.gms.auth.folsom.StartKeyRetrievalRequest#ADAPTER", oneofName = "data", schemaIndex = 1, tag = 2)
    @JvmField val keyRetrieval: StartKeyRetrievalRequest? = null,
    @field:WireField(adapter = "org.cyrovio.gms.auth.folsom.DegradedRecoverabilityFixRequest#ADAPTER", oneofName = "data", schemaIndex = 2, tag = 3)
    @JvmField val degradedFix: DegradedRecoverabilityFixRequest? = null,
    @field:WireField(adapter = "org.cyrovio.gms.auth.folsom.InitialEnrollmentRequest#ADAPTER", oneofName = "data", schemaIndex = 3, tag = 4)
    @JvmField val initialEnrollment: InitialEnrollmentRequest? = null,
    @field:WireField(adapter = "org.cyrovio.gms.auth.folsom.LskfConsentRequest#ADAPTER", oneofName = "data", schemaIndex = 4, tag = 5)
    @JvmField val consentRequest: LskfConsentRequest? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5, tag = 6)
    @JvmField val sessionId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyDeliveryInfo, KeyDeliveryInfo.Builder>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. For example, setting keyRetrieval and
        // degradedFix gives 2, and require throws IllegalArgumentException, while all four null
        // passes, so a message with no payload is valid. Every path that builds an instance (copy,
        // Builder.build and decode) goes through this check.
        require(countNonNull(keyRetrieval, degradedFix, initialEnrollment, consentRequest) <= 1) {
            "At most one of keyRetrieval, degradedFix, initialEnrollment, consentRequest may be non-null"
        }
    }

    /**
     * Assigns the builder's fields directly rather than through its setter functions, so no
     * payload is cleared. Copying unknownFields lets newBuilder().build() reproduce an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.operationType = operationType
        builder.keyRetrieval = keyRetrieval
        builder.degradedFix = degradedFix
        builder.initialEnrollment = initialEnrollment
        builder.consentRequest = consentRequest
        builder.sessionId = sessionId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in the comparison, so two messages that differ only in unrecognized
     * wire bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyDeliveryInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (operationType != other.operationType) return false
        if (keyRetrieval != other.keyRetrieval) return false
        if (degradedFix != other.degradedFix) return false
        if (initialEnrollment != other.initialEnrollment) return false
        if (consentRequest != other.consentRequest) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field starts at 0 and 0 means not yet computed. A hash that
        // really comes out as 0 is simply recomputed on every call, which gives the same result.
        // The fields are combined in declaration order with multiplier 37, and a null field
        // contributes 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operationType?.hashCode() ?: 0)
            result = result * 37 + (keyRetrieval?.hashCode() ?: 0)
            result = result * 37 + (degradedFix?.hashCode() ?: 0)
            result = result * 37 + (initialEnrollment?.hashCode() ?: 0)
            result = result * 37 + (consentRequest?.hashCode() ?: 0)
            result = result * 37 + (sessionId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operationType != null) result += "operationType=$operationType"
        if (keyRetrieval != null) result += "keyRetrieval=$keyRetrieval"
        if (degradedFix != null) result += "degradedFix=$degradedFix"
        if (initialEnrollment != null) result += "initialEnrollment=$initialEnrollment"
        if (consentRequest != null) result += "consentRequest=$consentRequest"
        // Only sessionId goes through sanitize. The other fields print their own toString, and a
        // message with every field null prints KeyDeliveryInfo{}.
        if (sessionId != null) result += "sessionId=${sanitize(sessionId)}"
        return result.joinToString(prefix = "KeyDeliveryInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Runs through the constructor, so the init check applies again. Passing a new payload without
     * nulling the one already set throws.
     */
    fun copy(
        operationType: KeyDeliveryOperationType? = this.operationType,
        keyRetrieval: StartKeyRetrievalRequest? = this.keyRetrieval,
        degradedFix: DegradedRecoverabilityFixRequest? = this.degradedFix,
        initialEnrollment: InitialEnrollmentRequest? = this.initialEnrollment,
        consentRequest: LskfConsentRequest? = this.consentRequest,
        sessionId: String? = this.sessionId,
        unknownFields: ByteString = this.unknownFields
    ): KeyDeliveryInfo = KeyDeliveryInfo(operationType, keyRetrieval, degradedFix, initialEnrollment,
        consentRequest, sessionId, unknownFields)

    /**
     * The fields are public and mutable. Assigning them directly skips the clearing that the
     * setter functions do, so build() throws if more than one payload is left non-null.
     */
    class Builder : Message.Builder<KeyDeliveryInfo, Builder>() {
        @JvmField var operationType: KeyDeliveryOperationType? = null
        @JvmField var keyRetrieval: StartKeyRetrievalRequest? = null
        @JvmField var degradedFix: DegradedRecoverabilityFixRequest? = null
        @JvmField var initialEnrollment: InitialEnrollmentRequest? = null
        @JvmField var consentRequest: LskfConsentRequest? = null
        @JvmField var sessionId: String? = null

        fun operationType(operationType: KeyDeliveryOperationType?) = apply {
            this.operationType = operationType
        }

        fun sessionId(sessionId: String?) = apply {
            this.sessionId = sessionId
        }

        // Setting one payload nulls the other three. Passing null therefore leaves all four
        // payloads empty.
        fun keyRetrieval(keyRetrieval: StartKeyRetrievalRequest?) = apply {
            this.keyRetrieval = keyRetrieval
            this.degradedFix = null
            this.initialEnrollment = null
            this.consentRequest = null
        }

        fun degradedFix(degradedFix: DegradedRecoverabilityFixRequest?) = apply {
            this.degradedFix = degradedFix
            this.keyRetrieval = null
            this.initialEnrollment = null
            this.consentRequest = null
        }

        fun initialEnrollment(initialEnrollment: InitialEnrollmentRequest?) = apply {
            this.initialEnrollment = initialEnrollment
            this.keyRetrieval = null
            this.degradedFix = null
            this.consentRequest = null
        }

        fun consentRequest(consentRequest: LskfConsentRequest?) = apply {
            this.consentRequest = consentRequest
            this.keyRetrieval = null
            this.degradedFix = null
            this.initialEnrollment = null
        }

        // buildUnknownFields returns the bytes gathered by addUnknownFields, or an empty
        // ByteString if none were added.
        override fun build() = KeyDeliveryInfo(operationType, keyRetrieval, degradedFix, initialEnrollment,
            consentRequest, sessionId, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<KeyDeliveryInfo> = object : ProtoAdapter<KeyDeliveryInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            KeyDeliveryInfo::class,
            "type.googleapis.com/org.cyrovio.gms.auth.folsom.KeyDeliveryInfo",
            Syntax.PROTO_2,
            null,
            "folsomkeystore.proto"
        ) {
            // encodedSizeWithTag adds nothing for a null field, so only present fields and the raw
            // unknown bytes count. This total must match what either encode writes.
            override fun encodedSize(value: KeyDeliveryInfo): Int {
                var size = value.unknownFields.size
                size += KeyDeliveryOperationType.ADAPTER.encodedSizeWithTag(1, value.operationType)
                size += StartKeyRetrievalRequest.ADAPTER.encodedSizeWithTag(2, value.keyRetrieval)
                size += DegradedRecoverabilityFixRequest.ADAPTER.encodedSizeWithTag(3, value.degradedFix)
                size += InitialEnrollmentRequest.ADAPTER.encodedSizeWithTag(4, value.initialEnrollment)
                size += LskfConsentRequest.ADAPTER.encodedSizeWithTag(5, value.consentRequest)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sessionId)
                return size
            }

            // Writes tag 1, then tag 6, then tags 2 to 5, then the unknown bytes. Null fields are
            // skipped.
            override fun encode(writer: ProtoWriter, value: KeyDeliveryInfo) {
                KeyDeliveryOperationType.ADAPTER.encodeWithTag(writer, 1, value.operationType)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sessionId)
                StartKeyRetrievalRequest.ADAPTER.encodeWithTag(writer, 2, value.keyRetrieval)
                DegradedRecoverabilityFixRequest.ADAPTER.encodeWithTag(writer, 3, value.degradedFix)
                InitialEnrollmentRequest.ADAPTER.encodeWithTag(writer, 4, value.initialEnrollment)
                LskfConsentRequest.ADAPTER.encodeWithTag(writer, 5, value.consentRequest)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. Calling the adapters in exactly
            // the reverse of the forward order therefore produces the same byte layout: tag 1, 6,
            // 2 to 5, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: KeyDeliveryInfo) {
                writer.writeBytes(value.unknownFields)
                LskfConsentRequest.ADAPTER.encodeWithTag(writer, 5, value.consentRequest)
                InitialEnrollmentRequest.ADAPTER.encodeWithTag(writer, 4, value.initialEnrollment)
                DegradedRecoverabilityFixRequest.ADAPTER.encodeWithTag(writer, 3, value.degradedFix)
                StartKeyRetrievalRequest.ADAPTER.encodeWithTag(writer, 2, value.keyRetrieval)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sessionId)
                KeyDeliveryOperationType.ADAPTER.encodeWithTag(writer, 1, value.operationType)
            }

            override fun decode(reader: ProtoReader): KeyDeliveryInfo {
                var operationType: KeyDeliveryOperationType? = null
                var keyRetrieval: StartKeyRetrievalRequest? = null
                var degradedFix: DegradedRecoverabilityFixRequest? = null
                var initialEnrollment: InitialEnrollmentRequest? = null
                var consentRequest: LskfConsentRequest? = null
                var sessionId: String? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // recorded through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number that fromValue does not map raises
                        // EnumConstantNotFoundException. The raw number is then kept as a varint
                        // under tag 1, and operationType is not assigned. For example, a wire
                        // value of 7 leaves operationType null and puts tag 1 = 7 into
                        // unknownFields.
                        1 -> try {
                            operationType = KeyDeliveryOperationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each case is a plain assignment, so if a tag repeats, the last
                        // occurrence replaces the earlier one.
                        2 -> keyRetrieval = StartKeyRetrievalRequest.ADAPTER.decode(reader)
                        3 -> degradedFix = DegradedRecoverabilityFixRequest.ADAPTER.decode(reader)
                        4 -> initialEnrollment = InitialEnrollmentRequest.ADAPTER.decode(reader)
                        5 -> consentRequest = LskfConsentRequest.ADAPTER.decode(reader)
                        6 -> sessionId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Input that carries more than one of tags 2 to 5 produces two or more non-null
                // payloads here, so the constructor's require makes decode throw
                // IllegalArgumentException.
                return KeyDeliveryInfo(
                    operationType = operationType,
                    keyRetrieval = keyRetrieval,
                    degradedFix = degradedFix,
                    initialEnrollment = initialEnrollment,
                    consentRequest = consentRequest,
                    sessionId = sessionId,
                    unknownFields = unknownFields
                )
            }

            // Redacts whichever payload is present through its own adapter and drops the unknown
            // bytes. operationType and sessionId are copied unchanged.
            override fun redact(value: KeyDeliveryInfo): KeyDeliveryInfo = value.copy(
                keyRetrieval = value.keyRetrieval?.let { StartKeyRetrievalRequest.ADAPTER.redact(it) },
                degradedFix = value.degradedFix?.let { DegradedRecoverabilityFixRequest.ADAPTER.redact(it) },
                initialEnrollment = value.initialEnrollment?.let { InitialEnrollmentRequest.ADAPTER.redact(it) },
                consentRequest = value.consentRequest?.let { LskfConsentRequest.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs body on a fresh Builder and then builds it. For example, build { sessionId("s");
         * keyRetrieval(r) } yields a message with only those two fields set.
         */
        fun build(body: Builder.() -> Unit): KeyDeliveryInfo {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

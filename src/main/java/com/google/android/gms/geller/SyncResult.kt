/*
 * Models one protocol-buffer message that carries a data type, its name, a corpus name, two
 * repeated lists of GellerElement and a sync token, and converts it to and from the proto2 wire
 * format through the Wire library. Instances are immutable. Changes go through Builder, which
 * comes from newBuilder or the companion build block, or through copy. The companion ADAPTER does
 * all sizing, encoding, decoding and redaction, so field tags 1, 2, 4, 5, 6 and 8 must agree
 * across every one of its methods. Tags it does not recognise are kept as unknown fields and
 * survive a decode followed by a re-encode.
 */
package com.google.android.gms.geller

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar field is null when absent from the input, the two lists default to empty rather than
 * null, and unknownFields holds the raw bytes of fields the adapter did not recognise.
 */
class SyncResult(
    @field:WireField(
        tag = 1,
        adapter = "com.google.android.gms.geller.GellerDataType#ADAPTER",
        schemaIndex = 0
    )
    @JvmField
    val dataType: GellerDataType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @JvmField
    val dataTypeName: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @JvmField
    val corpusName: String? = null,
    mutations: List<GellerElement> = emptyList(),
    results: List<GellerElement> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5
    )
    @JvmField
    val syncToken: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncResult, SyncResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 5. Decoding appends one element per occurrence in the input, so wire order is
     * kept.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.google.android.gms.geller.GellerElement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    @JvmField
    val mutations: List<GellerElement> = immutableCopyOf("mutations", mutations)

    /**
     * Repeated tag 6, handled like mutations but kept in its own list.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.google.android.gms.geller.GellerElement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    @JvmField
    val results: List<GellerElement> = immutableCopyOf("results", results)

    /**
     * The builder receives the same list references held by this message, and the unknown fields
     * are added to the builder's own. Building an untouched builder therefore yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.dataType = dataType
        builder.dataTypeName = dataTypeName
        builder.corpusName = corpusName
        builder.mutations = mutations
        builder.results = results
        builder.syncToken = syncToken
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Equality is by value over every field, including unknownFields, so two messages that differ
     * only in an unrecognised tag are unequal. Lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SyncResult) return false
        if (unknownFields != other.unknownFields) return false
        if (dataType != other.dataType) return false
        if (dataTypeName != other.dataTypeName) return false
        if (corpusName != other.corpusName) return false
        if (mutations != other.mutations) return false
        if (results != other.results) return false
        if (syncToken != other.syncToken) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
     * result that happens to be zero is recomputed on every call. Each field is folded in with
     * multiplier 37, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (dataType?.hashCode() ?: 0)
            result = result * 37 + (dataTypeName?.hashCode() ?: 0)
            result = result * 37 + (corpusName?.hashCode() ?: 0)
            result = result * 37 + mutations.hashCode()
            result = result * 37 + results.hashCode()
            result = result * 37 + (syncToken?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null scalars and empty lists are left out, and string values pass through sanitize before
     * joining, so an empty message prints as SyncResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (dataType != null) result += """dataType=$dataType"""
        if (dataTypeName != null) result += """dataTypeName=${sanitize(dataTypeName)}"""
        if (corpusName != null) result += """corpusName=${sanitize(corpusName)}"""
        if (mutations.isNotEmpty()) result += """mutations=$mutations"""
        if (results.isNotEmpty()) result += """results=$results"""
        if (syncToken != null) result += """syncToken=${sanitize(syncToken)}"""
        return result.joinToString(prefix = "SyncResult{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument that is left out keeps this message's value, and the constructor runs the list
     * arguments through immutableCopyOf again.
     */
    fun copy(
        dataType: GellerDataType? = this.dataType,
        dataTypeName: String? = this.dataTypeName,
        corpusName: String? = this.corpusName,
        mutations: List<GellerElement> = this.mutations,
        results: List<GellerElement> = this.results,
        syncToken: String? = this.syncToken,
        unknownFields: ByteString = this.unknownFields
    ): SyncResult = SyncResult(dataType, dataTypeName, corpusName, mutations, results, syncToken, unknownFields)

    /**
     * Mutable counterpart used to assemble a SyncResult step by step. Its fields may also be
     * assigned directly, which skips the null-element checks in the list setters.
     */
    class Builder : Message.Builder<SyncResult, Builder>() {
        @JvmField
        var dataType: GellerDataType? = null
        @JvmField
        var dataTypeName: String? = null
        @JvmField
        var corpusName: String? = null
        @JvmField
        var mutations: List<GellerElement> = emptyList()
        @JvmField
        var results: List<GellerElement> = emptyList()
        @JvmField
        var syncToken: String? = null
        fun dataType(dataType: GellerDataType?): Builder {
            this.dataType = dataType
            return this
        }

        fun dataTypeName(dataTypeName: String?): Builder {
            this.dataTypeName = dataTypeName
            return this
        }

        fun corpusName(corpusName: String?): Builder {
            this.corpusName = corpusName
            return this
        }

        // Throws if any element is null, so a null cannot reach the built message through this
        // setter.
        fun mutations(mutations: List<GellerElement>): Builder {
            checkElementsNotNull(mutations)
            this.mutations = mutations
            return this
        }

        fun results(results: List<GellerElement>): Builder {
            checkElementsNotNull(results)
            this.results = results
            return this
        }

        fun syncToken(syncToken: String?): Builder {
            this.syncToken = syncToken
            return this
        }

        // Unknown fields added through addUnknownFields are passed on here together with the
        // current field values.
        override fun build(): SyncResult = SyncResult(
            dataType, dataTypeName, corpusName, mutations, results, syncToken, buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited adapter for proto2 with no identity value. The last argument names the
         * schema file the message belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SyncResult> = object : ProtoAdapter<SyncResult>(
            FieldEncoding.LENGTH_DELIMITED,
            SyncResult::class,
            "type.googleapis.com/geller.oneplatform.SyncResult",
            Syntax.PROTO_2,
            null,
            "batchsync.proto"
        ) {
            // Sums the tag-plus-payload size of each field. Null scalars and empty lists add
            // nothing, and the unknown-field bytes are counted as they are, so the total matches
            // what encode writes.
            override fun encodedSize(value: SyncResult): Int {
                var size = value.unknownFields.size
                size += GellerDataType.ADAPTER.encodedSizeWithTag(1, value.dataType)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dataTypeName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.corpusName)
                size += GellerElement.ADAPTER.asRepeated().encodedSizeWithTag(5, value.mutations)
                size += GellerElement.ADAPTER.asRepeated().encodedSizeWithTag(6, value.results)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.syncToken)
                return size
            }

            // Writes the fields in ascending tag order and appends the unknown fields last.
            override fun encode(writer: ProtoWriter, value: SyncResult) {
                GellerDataType.ADAPTER.encodeWithTag(writer, 1, value.dataType)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dataTypeName)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.corpusName)
                GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mutations)
                GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.results)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.syncToken)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in the reverse of the
            // forward encoder's order. The resulting bytes still read front to back as tags 1, 2,
            // 4, 5, 6, 8, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: SyncResult) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.syncToken)
                GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.results)
                GellerElement.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mutations)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.corpusName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dataTypeName)
                GellerDataType.ADAPTER.encodeWithTag(writer, 1, value.dataType)
            }

            // If a scalar tag repeats, the last value seen wins, while tags 5 and 6 append on each
            // occurrence.
            override fun decode(reader: ProtoReader): SyncResult {
                var dataType: GellerDataType? = null
                var dataTypeName: String? = null
                var corpusName: String? = null
                val mutations = mutableListOf<GellerElement>()
                val results = mutableListOf<GellerElement>()
                var syncToken: String? = null
                // The token returned here must be passed to endMessageAndGetUnknownFields, which
                // closes this message and collects its unknown fields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are exhausted, which ends the
                    // loop. Any tag not listed is skipped and recorded through readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            dataType = GellerDataType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no GellerDataType constant is not treated as an
                            // error. It is stored as a varint unknown field under tag 1, which
                            // leaves dataType null but keeps the number for re-encoding.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> dataTypeName = ProtoAdapter.STRING.decode(reader)
                        4 -> corpusName = ProtoAdapter.STRING.decode(reader)
                        5 -> mutations.add(GellerElement.ADAPTER.decode(reader))
                        6 -> results.add(GellerElement.ADAPTER.decode(reader))
                        8 -> syncToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists filled above go through the constructor, which stores them
                // through immutableCopyOf.
                return SyncResult(
                    dataType = dataType,
                    dataTypeName = dataTypeName,
                    corpusName = corpusName,
                    mutations = mutations,
                    results = results,
                    syncToken = syncToken,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps dataType, the two names and syncToken as they are, redacts each list element
            // through GellerElement's adapter, and discards the unknown fields.
            override fun redact(value: SyncResult): SyncResult = value.copy(
                mutations = value.mutations.redactElements(GellerElement.ADAPTER),
                results = value.results.redactElements(GellerElement.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Kotlin DSL entry point. The block configures a fresh Builder, as in SyncResult.build {
         * syncToken = "t" }, and build runs once the block returns.
         */
        inline fun build(body: Builder.() -> Unit): SyncResult = Builder().apply(body).build()
    }
}

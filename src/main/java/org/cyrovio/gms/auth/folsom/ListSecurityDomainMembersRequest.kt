/*
 * Holds one request to list security domain members, as a proto2 message with paging fields (page
 * size and token), a parent string, repeated view and filter values, optional filter options and a
 * request id. Instances are immutable. Builder collects values and build() produces a message,
 * while newBuilder() and copy() go back the other way. ADAPTER turns messages into bytes and back.
 * Tags the decoder does not know are kept as raw bytes in unknownFields and written out again on
 * encode, so they survive a decode/encode round trip.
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
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The view and filter arguments are plain constructor parameters, not properties; the class body
 * copies them into the public fields. Tag 5 belongs to no field, so a tag 5 read from the wire
 * ends up in unknownFields.
 */
class ListSecurityDomainMembersRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val parent: String? = null,
    view: List<Int> = emptyList(),
    filter: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3
    )
    @JvmField
    val pageSize: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4
    )
    @JvmField
    val pageToken: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "org.cyrovio.gms.auth.folsom.FilterOptions#ADAPTER",
        schemaIndex = 5
    )
    @JvmField
    val filterOptions: FilterOptions? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6
    )
    @JvmField
    val requestId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListSecurityDomainMembersRequest, ListSecurityDomainMembersRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * PACKED means the encoder writes every view value as one tag-2 record holding a run of
     * varints, not one record per value.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
        schemaIndex = 1
    )
    /**
     * The copy keeps the message immutable even if the caller later changes the list it passed in;
     * the "view" string names the field in any error the copy raises.
     */
    @JvmField
    val view: List<Int> = immutableCopyOf("view", view)

    /**
     * REPEATED without packing writes each string as its own tag-3 record.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    @JvmField
    val filter: List<String> = immutableCopyOf("filter", filter)

    /**
     * The lists can be handed over without copying because they are already immutable copies. The
     * builder's setters replace these lists, so they never change this message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.parent = parent
        builder.view = view
        builder.filter = filter
        builder.pageSize = pageSize
        builder.pageToken = pageToken
        builder.filterOptions = filterOptions
        builder.requestId = requestId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields takes part in the comparison, so two messages with equal known fields but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSecurityDomainMembersRequest) return false
        return unknownFields == other.unknownFields &&
                parent == other.parent &&
                view == other.view &&
                filter == other.filter &&
                pageSize == other.pageSize &&
                pageToken == other.pageToken &&
                filterOptions == other.filterOptions &&
                requestId == other.requestId
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
     * message whose hash really works out to 0 is therefore recomputed on every call. Each field
     * is folded in with a factor of 37. For example, after a running value of 2, a pageSize of 10
     * gives 2 * 37 + 10 = 84, because an Int contributes its own value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (parent?.hashCode() ?: 0)
            result = result * 37 + view.hashCode()
            result = result * 37 + filter.hashCode()
            result = result * 37 + (pageSize?.toInt() ?: 0)
            result = result * 37 + (pageToken?.hashCode() ?: 0)
            result = result * 37 + (filterOptions?.hashCode() ?: 0)
            result = result * 37 + (requestId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and empty lists are left out. String values go through sanitize, while view and
     * filterOptions use their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (parent != null) result += "parent=${sanitize(parent)}"
        if (view.isNotEmpty()) result += "view=$view"
        if (filter.isNotEmpty()) result += "filter=${sanitize(filter)}"
        if (pageSize != null) result += "pageSize=${pageSize}"
        if (pageToken != null) result += "pageToken=${sanitize(pageToken)}"
        if (filterOptions != null) result += "filterOptions=$filterOptions"
        if (requestId != null) result += "requestId=${sanitize(requestId)}"
        return result.joinToString(prefix = "ListSecurityDomainMembersRequest{", separator = ", ", postfix = "}")
    }

    /**
     * The defaults are this message's current values. The result goes through the primary
     * constructor, so any list passed in is copied again.
     */
    fun copy(
        parent: String? = this.parent,
        view: List<Int> = this.view,
        filter: List<String> = this.filter,
        pageSize: Int? = this.pageSize,
        pageToken: String? = this.pageToken,
        filterOptions: FilterOptions? = this.filterOptions,
        requestId: String? = this.requestId,
        unknownFields: ByteString = this.unknownFields
    ) = ListSecurityDomainMembersRequest(
        parent,
        view,
        filter,
        pageSize,
        pageToken,
        filterOptions,
        requestId,
        unknownFields
    )

    /**
     * The builder is mutable and checks nothing beyond null elements in the two lists; every field
     * may stay null or empty.
     */
    class Builder : Message.Builder<ListSecurityDomainMembersRequest, Builder>() {
        @JvmField
        var parent: String? = null

        @JvmField
        var view: List<Int> = emptyList()

        @JvmField
        var filter: List<String> = emptyList()

        @JvmField
        var pageSize: Int? = null

        @JvmField
        var pageToken: String? = null

        @JvmField
        var filterOptions: FilterOptions? = null

        @JvmField
        var requestId: String? = null

        fun parent(parent: String?) = apply { this.parent = parent }

        // checkElementsNotNull guards against Java callers putting null into a List<Int>.
        // Assigning the @JvmField directly skips that check.
        fun view(view: List<Int>) = apply {
            checkElementsNotNull(view)
            this.view = view
        }

        fun filter(filter: List<String>) = apply {
            checkElementsNotNull(filter)
            this.filter = filter
        }

        fun pageSize(pageSize: Int?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun filterOptions(filterOptions: FilterOptions?) = apply { this.filterOptions = filterOptions }

        fun requestId(requestId: String?) = apply { this.requestId = requestId }

        // The constructor copies the lists, so the builder can be changed and built again without
        // touching messages it has already produced.
        override fun build() = ListSecurityDomainMembersRequest(
            parent,
            view,
            filter,
            pageSize,
            pageToken,
            filterOptions,
            requestId,
            buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the wire type this message uses when it is nested as a field of
         * another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ListSecurityDomainMembersRequest> = object : ProtoAdapter<ListSecurityDomainMembersRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListSecurityDomainMembersRequest::class,
            "type.googleapis.com/google.internal.identity.securitydomain.v1.ListSecurityDomainMembersRequest",
            Syntax.PROTO_2,
            null,
            "securitydomainmembers.proto"
        ) {
            // This must add up the same fields that encode writes. A null singular field and an
            // empty list each add 0, so absent fields cost no bytes.
            override fun encodedSize(value: ListSecurityDomainMembersRequest) = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.parent) +
                    ProtoAdapter.INT32.asPacked().encodedSizeWithTag(2, value.view) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.filter) +
                    ProtoAdapter.INT32.encodedSizeWithTag(4, value.pageSize) +
                    ProtoAdapter.STRING.encodedSizeWithTag(6, value.pageToken) +
                    FilterOptions.ADAPTER.encodedSizeWithTag(7, value.filterOptions) +
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.requestId)

            // Fields go out in ascending tag order, and the kept unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: ListSecurityDomainMembersRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.parent)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 2, value.view)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.filter)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pageSize)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pageToken)
                FilterOptions.ADAPTER.encodeWithTag(writer, 7, value.filterOptions)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.requestId)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the back. Calling the steps in the opposite
            // order yields the same byte layout as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: ListSecurityDomainMembersRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.requestId)
                FilterOptions.ADAPTER.encodeWithTag(writer, 7, value.filterOptions)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pageToken)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pageSize)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.filter)
                ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 2, value.view)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.parent)
            }

            // Fields missing from the input stay null or empty. If a singular field's tag appears
            // more than once, the last value read wins.
            override fun decode(reader: ProtoReader): ListSecurityDomainMembersRequest {
                var parent: String? = null
                var view: MutableList<Int>? = null
                val filter = mutableListOf<String>()
                var pageSize: Int? = null
                var pageToken: String? = null
                var filterOptions: FilterOptions? = null
                var requestId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> parent = ProtoAdapter.STRING.decode(reader)
                        // The list is created only when the first tag-2 record arrives, so a
                        // message without views allocates nothing.
                        2 -> {
                            if (view == null) {
                                // Each varint takes at least one byte, so this bounds the element count.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The capacity comes from the length of the record. For example, a
                                // packed record of 12 bytes holds at most 12 varints, so 12 slots
                                // are reserved before reading.
                                view = ArrayList(initialCapacity)
                            }
                            // The same list is reused for every tag-2 record, so several records
                            // for the field add to one list in the order they were read.
                            ProtoAdapter.INT32.tryDecode(reader, view!!)
                        }
                        // Each tag-3 record adds one string, keeping the order of the wire.
                        3 -> filter.add(ProtoAdapter.STRING.decode(reader))
                        4 -> pageSize = ProtoAdapter.INT32.decode(reader)
                        6 -> pageToken = ProtoAdapter.STRING.decode(reader)
                        7 -> filterOptions = FilterOptions.ADAPTER.decode(reader)
                        8 -> requestId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A missing view becomes an empty list. The mutable filter list is copied by the
                // constructor, so the message does not share it.
                return ListSecurityDomainMembersRequest(
                    parent,
                    view ?: emptyList(),
                    filter,
                    pageSize,
                    pageToken,
                    filterOptions,
                    requestId,
                    unknownFields
                )
            }

            // Only the nested filterOptions is redacted, through its own adapter, and the kept
            // unknown bytes are dropped. All other fields stay as they are.
            override fun redact(value: ListSecurityDomainMembersRequest) = value.copy(
                filterOptions = value.filterOptions?.let { FilterOptions.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This runs the lambda against a fresh Builder and then builds it, as a shorthand for
         * setting fields one by one.
         */
        fun build(body: Builder.() -> Unit): ListSecurityDomainMembersRequest = Builder().apply(body).build()
    }
}

/*
 * Wraps a list of VisitProto values and an optional DateProto as a protobuf message, and hands the
 * encoding of both to their own ADAPTER objects. Each visit goes out as its own tag-1 record, and
 * the date goes out as tag 3, both as nested messages. Decoding collects them back and keeps
 * unrecognised tags in unknownFields. Redaction is passed down into every nested visit and the
 * date.
 */
package org.cyrovio.gms.semanticlocationhistory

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

/**
 * date is a constructor property, while top_visits is taken as a plain parameter and stored
 * through immutableCopyOf; a null date means tag 3 is neither written nor counted.
 */
class PeriodSummaryProto(
    top_visits: List<VisitProto> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.gms.semanticlocationhistory.DateProto#ADAPTER",
        schemaIndex = 1
    )
    @JvmField
    val date: DateProto? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PeriodSummaryProto, PeriodSummaryProto.Builder>(ADAPTER, unknownFields) {
    /**
     * Labelled REPEATED rather than PACKED, because message values cannot be packed, so each visit
     * is a separate length-delimited record with tag 1.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.semanticlocationhistory.VisitProto#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @JvmField
    val top_visits: List<VisitProto> = immutableCopyOf("top_visits", top_visits)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.top_visits = top_visits
        builder.date = date
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PeriodSummaryProto) return false
        if (unknownFields != other.unknownFields) return false
        if (top_visits != other.top_visits) return false
        if (date != other.date) return false
        return true
    }

    /**
     * A null date adds 0 before the multiply-by-37 chain, and the result is cached like any
     * message hash, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + top_visits.hashCode()
            result = result * 37 + (date?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Leaves out an empty visit list and a null date, so a message with neither prints as
     * PeriodSummaryProto{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (top_visits.isNotEmpty()) result += """top_visits=$top_visits"""
        if (date != null) result += """date=$date"""
        return result.joinToString(prefix = "PeriodSummaryProto{", separator = ", ", postfix = "}")
    }

    fun copy(
        top_visits: List<VisitProto> = this.top_visits,
        date: DateProto? = this.date,
        unknownFields: ByteString = this.unknownFields
    ): PeriodSummaryProto = PeriodSummaryProto(top_visits, date, unknownFields)

    class Builder : Message.Builder<PeriodSummaryProto, Builder>() {
        @JvmField
        var top_visits: List<VisitProto> = emptyList()

        @JvmField
        var date: DateProto? = null

        // Only the list setter checks for null elements; date accepts null because absence is a
        // valid value.
        fun top_visits(top_visits: List<VisitProto>): Builder {
            checkElementsNotNull(top_visits)
            this.top_visits = top_visits
            return this
        }

        fun date(date: DateProto?): Builder {
            this.date = date
            return this
        }

        override fun build(): PeriodSummaryProto {
            return PeriodSummaryProto(
                top_visits = top_visits,
                date = date,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PeriodSummaryProto> = object : ProtoAdapter<PeriodSummaryProto>(
            FieldEncoding.LENGTH_DELIMITED,
            PeriodSummaryProto::class,
            "type.googleapis.com/semanticlocationhistory.PeriodSummaryProto",
            Syntax.PROTO_2,
            null,
            "segment.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null date, so a missing date adds no bytes; each
            // visit counts its tag, its length prefix and the size that VisitProto.ADAPTER
            // reports.
            override fun encodedSize(value: PeriodSummaryProto): Int {
                var size = value.unknownFields.size
                size += VisitProto.ADAPTER.asRepeated()
                    .encodedSizeWithTag(1, value.top_visits)
                size += DateProto.ADAPTER.encodedSizeWithTag(3, value.date)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PeriodSummaryProto) {
                VisitProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.top_visits)
                DateProto.ADAPTER.encodeWithTag(writer, 3, value.date)
                writer.writeBytes(value.unknownFields)
            }

            // Runs back to front for ReverseProtoWriter, so the bytes match the forward encode:
            // visits, then date, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: PeriodSummaryProto) {
                writer.writeBytes(value.unknownFields)
                DateProto.ADAPTER.encodeWithTag(writer, 3, value.date)
                VisitProto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.top_visits)
            }

            // Visits are appended in the order they are read; a second tag-3 record replaces the
            // first date whole rather than merging with it.
            override fun decode(reader: ProtoReader): PeriodSummaryProto {
                var top_visits: MutableList<VisitProto>? = null
                var date: DateProto? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            if (top_visits == null) {
                                top_visits = mutableListOf()
                            }
                            // Reads exactly one nested message per tag-1 record, so a summary with
                            // five visits takes five passes through this branch.
                            top_visits!!.add(VisitProto.ADAPTER.decode(reader))
                        }
                        3 -> date = DateProto.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // orEmpty turns a list that never saw tag 1 into an empty list, while date stays
                // null when tag 3 was absent.
                return PeriodSummaryProto(
                    top_visits = top_visits.orEmpty(),
                    date = date,
                    unknownFields = unknownFields
                )
            }

            // Each visit and the date go through their own adapters' redact, so whatever redaction
            // those types apply also applies here; a null date stays null and unknown bytes are
            // dropped.
            override fun redact(value: PeriodSummaryProto): PeriodSummaryProto = value.copy(
                top_visits = value.top_visits.redactElements(VisitProto.ADAPTER),
                date = value.date?.let(DateProto.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets callers fill a Builder in a lambda, for example build { date = someDate }, and
         * returns the built message.
         */
        fun build(body: Builder.() -> Unit): PeriodSummaryProto {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

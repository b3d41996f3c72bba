/*
 * Represents a protobuf message with no declared fields, so its only content is the unknown bytes,
 * which pass through decoding and encoding unchanged. Its Builder, copy and adapter serve only to
 * move those bytes, and redact empties them.
 */
package org.cyrovio.vending.billing.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class DerivedApkIdAbsent(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DerivedApkIdAbsent, DerivedApkIdAbsent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DerivedApkIdAbsent) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages that have fields, this one does not cache and recomputes from
     * unknownFields on each call; equal unknown bytes give equal hashes, which agrees with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text never changes, since unknown bytes are not printed.
     */
    override fun toString(): String = "DerivedApkIdAbsent{}"

    fun copy(unknownFields: ByteString = this.unknownFields): DerivedApkIdAbsent = DerivedApkIdAbsent(unknownFields)

    class Builder : Message.Builder<DerivedApkIdAbsent, Builder>() {
        override fun build(): DerivedApkIdAbsent = DerivedApkIdAbsent(
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DerivedApkIdAbsent> = object : ProtoAdapter<DerivedApkIdAbsent>(
            FieldEncoding.LENGTH_DELIMITED, 
            DerivedApkIdAbsent::class, 
            "type.googleapis.com/DerivedApkIdAbsent", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            // The size is exactly the length of the kept unknown bytes, so an instance without
            // them encodes to zero bytes.
            override fun encodedSize(value: DerivedApkIdAbsent): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: DerivedApkIdAbsent) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DerivedApkIdAbsent) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DerivedApkIdAbsent {
                // Every tag goes to readUnknownField, so the whole input is kept as unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return DerivedApkIdAbsent(
                    unknownFields = unknownFields
                )
            }

            // The result equals DerivedApkIdAbsent() built with no arguments.
            override fun redact(value: DerivedApkIdAbsent): DerivedApkIdAbsent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(block: Builder.() -> Unit): DerivedApkIdAbsent = Builder().apply(block).build()
    }
}

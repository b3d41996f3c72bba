/*
 * Defines an immutable protobuf message that pairs an optional string key with at most one typed
 * value: a string, a boolean, a 64-bit integer, a 32-bit integer or a nested BundleStringList, all
 * in the oneof named value. The constructor enforces the single-value rule, so decode, copy and
 * Builder.build all pass through that check. The companion ProtoAdapter writes tags 1 to 6 in
 * order, followed by any unknown bytes, and decode gathers the fields back into a new item. The
 * Builder's value setters clear the other value slots, so a chain of setters always leaves a
 * buildable state.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BundleItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val key: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "value", schemaIndex = 1)
    val sv: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", oneofName = "value", schemaIndex = 2)
    val bv: Boolean? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", oneofName = "value", schemaIndex = 3)
    val i64v: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", oneofName = "value", schemaIndex = 4)
    val i32v: Int? = null,
    @field:WireField(tag = 6, adapter = "org.cyrovio.vending.billing.proto.BundleStringList#ADAPTER", oneofName = "value", schemaIndex = 5)
    val sList: BundleStringList? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BundleItem, BundleItem.Builder>(ADAPTER, unknownFields) {
    /**
     * key is not part of the oneof. A case with sv = "a" and bv = true counts 2 and throws
     * IllegalArgumentException. All five null counts 0 and is allowed.
     */
    init {
        require(countNonNull(sv, bv, i64v, i32v, sList) <= 1) {
            "At most one of sv, bv, i64v, i32v, sList may be non-null"
        }
    }

    /**
     * The slots are copied by direct assignment rather than through the clearing setters, which is
     * enough because the source already holds at most one value.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.sv = sv
        builder.bv = bv
        builder.i64v = i64v
        builder.i32v = i32v
        builder.sList = sList
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BundleItem) return false
        // The unknown bytes count toward equality, so otherwise identical items with different
        // unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (sv != other.sv) return false
        if (bv != other.bv) return false
        if (i64v != other.i64v) return false
        if (i32v != other.i32v) return false
        if (sList != other.sList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base class, with 0 meaning not computed. Each null slot still multiplies
        // the running value by 37 and adds 0, so field order affects the result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (sv?.hashCode() ?: 0)
            result = result * 37 + (bv?.hashCode() ?: 0)
            result = result * 37 + (i64v?.hashCode() ?: 0)
            result = result * 37 + (i32v?.hashCode() ?: 0)
            result = result * 37 + (sList?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the two string fields go through sanitize. Null slots are omitted, so an empty item
        // prints as BundleItem{}.
        if (key != null) result += """key=${sanitize(key)}"""
        if (sv != null) result += """sv=${sanitize(sv)}"""
        if (bv != null) result += """bv=$bv"""
        if (i64v != null) result += """i64v=$i64v"""
        if (i32v != null) result += """i32v=$i32v"""
        if (sList != null) result += """sList=$sList"""
        return result.joinToString(prefix = "BundleItem{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments go straight to the constructor. On an item with sv = "a", copy(bv = true) throws
     * because two values would be set, while copy(sv = null, bv = true) succeeds.
     */
    fun copy(
        key: String? = this.key,
        sv: String? = this.sv,
        bv: Boolean? = this.bv,
        i64v: Long? = this.i64v,
        i32v: Int? = this.i32v,
        sList: BundleStringList? = this.sList,
        unknownFields: ByteString = this.unknownFields,
    ) = BundleItem(key, sv, bv, i64v, i32v, sList, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BundleItem> = object : ProtoAdapter<BundleItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            BundleItem::class, 
            "type.googleapis.com/BundleItem", 
            Syntax.PROTO_2, 
            null, 
            "Purchase.proto"
        ) {
            override fun encodedSize(value: BundleItem): Int {
                var size = value.unknownFields.size
                // Null slots add 0, so only the key, the one set value and the unknown bytes
                // contribute to the size.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sv)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bv)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.i64v)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.i32v)
                size += BundleStringList.ADAPTER.encodedSizeWithTag(6, value.sList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BundleItem) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.i32v)
                BundleStringList.ADAPTER.encodeWithTag(writer, 6, value.sList)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BundleItem) {
                // The calls run in reverse tag order because this writer fills from the end, which
                // gives the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                BundleStringList.ADAPTER.encodeWithTag(writer, 6, value.sList)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.i32v)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.i64v)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bv)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sv)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): BundleItem {
                var key: String? = null
                var sv: String? = null
                var bv: Boolean? = null
                var i64v: Long? = null
                var i32v: Int? = null
                var sList: BundleStringList? = null
                // Each known tag overwrites its local slot, so a repeated tag keeps its last
                // value. Unrecognised tags are collected into the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> sv = ProtoAdapter.STRING.decode(reader)
                        3 -> bv = ProtoAdapter.BOOL.decode(reader)
                        4 -> i64v = ProtoAdapter.INT64.decode(reader)
                        5 -> i32v = ProtoAdapter.INT32.decode(reader)
                        6 -> sList = BundleStringList.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor check also applies here, so input that carries two different
                // value tags, such as 2 and 3, makes decode throw instead of returning an item.
                return BundleItem(
                    key = key,
                    sv = sv,
                    bv = bv,
                    i64v = i64v,
                    i32v = i32v,
                    sList = sList,
                    unknownFields = unknownFields
                )
            }

            // The key and the scalar values are kept as they are. Only the nested list is
            // redacted, and the unknown bytes are dropped.
            override fun redact(value: BundleItem): BundleItem = value.copy(
                sList = value.sList?.let(BundleStringList.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        // Applies the lambda to a fresh Builder and then builds, so the oneof check runs at the
        // end.
        fun build(body: Builder.() -> Unit): BundleItem {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    class Builder : Message.Builder<BundleItem, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var sv: String? = null

        @JvmField
        var bv: Boolean? = null

        @JvmField
        var i64v: Long? = null

        @JvmField
        var i32v: Int? = null

        @JvmField
        var sList: BundleStringList? = null

        fun key(key: String?): Builder {
            this.key = key
            return this
        }

        /**
         * All other value slots are cleared first. Passing null leaves every value slot empty,
         * which is still valid.
         */
        fun sv(sv: String?): Builder {
            this.sv = sv
            this.bv = null
            this.i64v = null
            this.i32v = null
            this.sList = null
            return this
        }

        fun bv(bv: Boolean?): Builder {
            this.bv = bv
            this.sv = null
            this.i64v = null
            this.i32v = null
            this.sList = null
            return this
        }

        fun i64v(i64v: Long?): Builder {
            this.i64v = i64v
            this.sv = null
            this.bv = null
            this.i32v = null
            this.sList = null
            return this
        }

        fun i32v(i32v: Int?): Builder {
            this.i32v = i32v
            this.sv = null
            this.bv = null
            this.i64v = null
            this.sList = null
            return this
        }

        /**
         * Follows the same pattern as the other value setters: setting the list clears the four
         * scalar slots.
         */
        fun sList(sList: BundleStringList?): Builder {
            this.sList = sList
            this.sv = null
            this.bv = null
            this.i64v = null
            this.i32v = null
            return this
        }

        /**
         * The constructor check runs here. Assigning sv = "a" and then bv = true as fields throws,
         * while sv("a").bv(true) builds an item holding only bv.
         */
        public override fun build(): BundleItem {
            return BundleItem(
                key = key,
                sv = sv,
                bv = bv,
                i64v = i64v,
                i32v = i32v,
                sList = sList,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

/*
 * ItemColor is a proto2 message with five optional int32 values under tags 1 to 5, plus any
 * unknown fields kept as raw bytes. null marks a field that is not set and is never written. A
 * field set to 0 is written, so null and 0 stay distinct through a round trip. ADAPTER converts
 * between Kotlin objects and wire bytes. Builder, newBuilder() and copy() let callers create
 * instances or change one. equals, hashCode and toString look at all five fields.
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
import okio.ByteString

class ItemColor(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0
    )
    val androidAppsColor: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    val booksColor: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    val musicColor: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3
    )
    val moviesColor: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 4
    )
    val newsStandColor: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemColor, ItemColor.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields are carried into the builder so that rebuilding keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.androidAppsColor = androidAppsColor
        builder.booksColor = booksColor
        builder.musicColor = musicColor
        builder.moviesColor = moviesColor
        builder.newsStandColor = newsStandColor
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemColor) return false
        // Comparing unknown fields first means a message carrying extra unrecognised tags never
        // equals one without them.
        if (unknownFields != other.unknownFields) return false
        if (androidAppsColor != other.androidAppsColor) return false
        if (booksColor != other.booksColor) return false
        if (musicColor != other.musicColor) return false
        if (moviesColor != other.moviesColor) return false
        if (newsStandColor != other.newsStandColor) return false
        return true
    }

    /**
     * null and 0 both add 0 here, so such messages share a hash but still differ under equals.
     * Example with empty unknown fields of hash u and only booksColor = 5 set: the steps give
     * u*37, u*1369+5, u*50653+185, u*1874161+6845 and finally u*69343957+253265, with overflow
     * wrapping. A result of exactly 0 is not kept and is recomputed on the next call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (androidAppsColor ?: 0)
            result = result * 37 + (booksColor ?: 0)
            result = result * 37 + (musicColor ?: 0)
            result = result * 37 + (moviesColor ?: 0)
            result = result * 37 + (newsStandColor ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Fields that are not set are left out, so an empty message prints "ItemColor{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (androidAppsColor != null) result += """androidAppsColor=$androidAppsColor"""
        if (booksColor != null) result += """booksColor=$booksColor"""
        if (musicColor != null) result += """musicColor=$musicColor"""
        if (moviesColor != null) result += """moviesColor=$moviesColor"""
        if (newsStandColor != null) result += """newsStandColor=$newsStandColor"""
        return result.joinToString(
            prefix = "ItemColor{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps the current value, unknown fields included.
     */
    fun copy(
        androidAppsColor: Int? = this.androidAppsColor,
        booksColor: Int? = this.booksColor,
        musicColor: Int? = this.musicColor,
        moviesColor: Int? = this.moviesColor,
        newsStandColor: Int? = this.newsStandColor,
        unknownFields: ByteString = this.unknownFields
    ) = ItemColor(androidAppsColor, booksColor, musicColor, moviesColor, newsStandColor, unknownFields)

    class Builder : Message.Builder<ItemColor, Builder>() {
        @JvmField
        var androidAppsColor: Int? = null

        @JvmField
        var booksColor: Int? = null

        @JvmField
        var musicColor: Int? = null

        @JvmField
        var moviesColor: Int? = null

        @JvmField
        var newsStandColor: Int? = null

        fun androidAppsColor(androidAppsColor: Int?): Builder {
            this.androidAppsColor = androidAppsColor
            return this
        }

        fun booksColor(booksColor: Int?): Builder {
            this.booksColor = booksColor
            return this
        }

        fun musicColor(musicColor: Int?): Builder {
            this.musicColor = musicColor
            return this
        }

        fun moviesColor(moviesColor: Int?): Builder {
            this.moviesColor = moviesColor
            return this
        }

        fun newsStandColor(newsStandColor: Int?): Builder {
            this.newsStandColor = newsStandColor
            return this
        }

        // Unknown fields added to the builder go into the new message.
        override fun build(): ItemColor {
            return ItemColor(
                androidAppsColor = androidAppsColor,
                booksColor = booksColor,
                musicColor = musicColor,
                moviesColor = moviesColor,
                newsStandColor = newsStandColor,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * The ItemColor type is marked LENGTH_DELIMITED, so when it is nested in another message
         * it is written with a length prefix.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ItemColor> = object : ProtoAdapter<ItemColor>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemColor::class, 
            "type.googleapis.com/ItemColor",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // A null field contributes 0 bytes. A set field costs one key byte plus its varint.
            // For example, androidAppsColor = 300 takes 1 + 2 = 3 bytes. Under the protobuf int32
            // rules a negative value is sign-extended to a 10-byte varint, which makes it 11
            // bytes.
            override fun encodedSize(value: ItemColor): Int {
                var size = value.unknownFields.size
                size += INT32.encodedSizeWithTag(1, value.androidAppsColor)
                size += INT32.encodedSizeWithTag(2, value.booksColor)
                size += INT32.encodedSizeWithTag(3, value.musicColor)
                size += INT32.encodedSizeWithTag(4, value.moviesColor)
                size += INT32.encodedSizeWithTag(5, value.newsStandColor)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: ItemColor) {
                INT32.encodeWithTag(writer, 1, value.androidAppsColor)
                INT32.encodeWithTag(writer, 2, value.booksColor)
                INT32.encodeWithTag(writer, 3, value.musicColor)
                INT32.encodeWithTag(writer, 4, value.moviesColor)
                INT32.encodeWithTag(writer, 5, value.newsStandColor)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each record, so writing in descending order leaves tag 1
            // first and the unknown fields last. That matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ItemColor) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 5, value.newsStandColor)
                INT32.encodeWithTag(writer, 4, value.moviesColor)
                INT32.encodeWithTag(writer, 3, value.musicColor)
                INT32.encodeWithTag(writer, 2, value.booksColor)
                INT32.encodeWithTag(writer, 1, value.androidAppsColor)
            }

            override fun decode(reader: ProtoReader): ItemColor {
                var androidAppsColor: Int? = null
                var booksColor: Int? = null
                var musicColor: Int? = null
                var moviesColor: Int? = null
                var newsStandColor: Int? = null
                // An unknown tag is read by readUnknownField and its bytes are collected. If a
                // known tag appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> androidAppsColor = INT32.decode(reader)
                        2 -> booksColor = INT32.decode(reader)
                        3 -> musicColor = INT32.decode(reader)
                        4 -> moviesColor = INT32.decode(reader)
                        5 -> newsStandColor = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemColor(
                    androidAppsColor = androidAppsColor,
                    booksColor = booksColor,
                    musicColor = musicColor,
                    moviesColor = moviesColor,
                    newsStandColor = newsStandColor,
                    unknownFields = unknownFields
                )
            }

            // No field here is treated as sensitive, so redaction keeps all five values and only
            // drops the unknown fields.
            override fun redact(value: ItemColor): ItemColor = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Builds an ItemColor from a lambda that sets builder fields, for example ItemColor.build
         * { musicColor = 3 }.
         */
        inline fun build(body: Builder.() -> Unit): ItemColor = Builder().apply(body).build()
    }
}

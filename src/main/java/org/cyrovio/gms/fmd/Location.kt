/*
 * Models a location message whose longitude, latitude, accuracy and timestamp are each optional,
 * and serializes it in proto2 form with the Wire library through the companion ADAPTER. Decoding
 * reads tags 1, 2, 3 and 5 into locals and keeps every other tag as raw unknown-field bytes, which
 * encoding writes back after the known fields so they survive a round trip. Builder gathers fields
 * mutably and build() turns them into an immutable Location, while newBuilder and copy start from
 * an existing one.
 */
package org.cyrovio.gms.fmd

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null field means the value is absent and is not written; the field numbers skip 4, so a tag 4
 * read from input ends up in unknownFields.
 */
class Location(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 0
    )
    @JvmField
    val longitude: Double? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        schemaIndex = 1
    )
    @JvmField
    val latitude: Double? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 2
    )
    @JvmField
    val accuracy: Float? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3
    )
    @JvmField
    val timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Location, Location.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown bytes too, so calling build() on an unchanged builder gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.longitude = longitude
        builder.latitude = latitude
        builder.accuracy = accuracy
        builder.timestamp = timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Location) return false
        // Unknown bytes take part in equality, so two messages with the same known values but
        // different extra fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (accuracy != other.accuracy) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * result that really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so swapping longitude and latitude values
            // usually gives a different hash.
            result = result * 37 + (longitude?.hashCode() ?: 0)
            result = result * 37 + (latitude?.hashCode() ?: 0)
            result = result * 37 + (accuracy?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and unknown bytes are left out, so a message with only latitude 1.5 prints as
     * Location{latitude=1.5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (longitude != null) result += """longitude=$longitude"""
        if (latitude != null) result += """latitude=$latitude"""
        if (accuracy != null) result += """accuracy=$accuracy"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        return result.joinToString(prefix = "Location{", separator = ", ", postfix = "}")
    }

    fun copy(
        longitude: Double? = this.longitude,
        latitude: Double? = this.latitude,
        accuracy: Float? = this.accuracy,
        timestamp: Long? = this.timestamp,
        unknownFields: ByteString = this.unknownFields,
    ): Location = Location(longitude, latitude, accuracy, timestamp, unknownFields)

    class Builder : Message.Builder<Location, Builder>() {
        @JvmField
        var accuracy: Float? = null

        @JvmField
        var latitude: Double? = null

        @JvmField
        var longitude: Double? = null

        @JvmField
        var timestamp: Long? = null

        fun longitude(longitude: Double?): Builder {
            this.longitude = longitude
            return this
        }

        fun latitude(latitude: Double?): Builder {
            this.latitude = latitude
            return this
        }

        fun accuracy(accuracy: Float?): Builder {
            this.accuracy = accuracy
            return this
        }

        fun timestamp(timestamp: Long?): Builder {
            this.timestamp = timestamp
            return this
        }

        // Unknown fields added through the builder are packed into one ByteString here.
        override fun build(): Location = Location(longitude, latitude, accuracy, timestamp,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Location> = object : ProtoAdapter<Location>(
            FieldEncoding.LENGTH_DELIMITED,
            Location::class,
            "type.googleapis.com/google.internal.fmd.Location",
            Syntax.PROTO_2,
            null,
            "fmd/spot.proto"
        ) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing; a
            // present longitude costs 1 tag byte plus 8 value bytes, 9 in all.
            override fun encodedSize(`value`: Location): Int = ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.longitude) +
                  ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.latitude) +
                  ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.accuracy) +
                  ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp) +
                  value.unknownFields.size

            // Known fields go out in ascending tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: Location) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.longitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.accuracy)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to give the same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: Location) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.accuracy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.longitude)
            }

            // If a tag appears more than once, the last value read wins, because each one
            // overwrites the local.
            override fun decode(reader: ProtoReader): Location {
                var longitude: Double? = null
                var latitude: Double? = null
                var accuracy: Float? = null
                var timestamp: Long? = null
                // forEachTag returns the bytes that readUnknownField collected for tags not
                // handled by the when branches.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> accuracy = ProtoAdapter.FLOAT.decode(reader)
                        5 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Location(
                  longitude = longitude,
                  latitude = latitude,
                  accuracy = accuracy,
                  timestamp = timestamp,
                  unknownFields = unknownFields
                )
            }

            // Redaction only removes unknown bytes; coordinates and timestamp stay as they are.
            override fun redact(`value`: Location): Location = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0

        /**
         * Lets callers write Location.build { latitude = 1.0; longitude = 2.0 } instead of
         * chaining builder calls.
         */
        inline fun build(crossinline body: Builder.() -> Unit): Location = Builder().apply(body).build()
    }
}

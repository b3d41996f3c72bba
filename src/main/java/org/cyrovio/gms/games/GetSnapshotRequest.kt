/*
 * Holds a proto2 request message with a repeated int32 at tag 3 and optional int32 fields at tags
 * 4 and 6, and turns it into and out of protobuf wire bytes through the companion ADAPTER.
 * Decoding gathers fields into locals and then builds one immutable instance. Encoding walks the
 * same tags forward for ProtoWriter and backward for ReverseProtoWriter, and also writes out any
 * bytes kept from unrecognised tags. Builder, newBuilder and copy all end in the primary
 * constructor, so the list is always wrapped by immutableCopyOf.
 */
package org.cyrovio.gms.games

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
import java.io.IOException

/**
 * A null optional field and an empty list both encode to nothing, so a default instance encodes to
 * zero bytes.
 */
class GetSnapshotRequest(
    unknownFileIntList3: List<Int> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1
    )
    @kotlin.jvm.JvmField
    val unknownFileInt4: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2
    )
    @kotlin.jvm.JvmField
    val unknownFileInt6: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSnapshotRequest, GetSnapshotRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Uses asRepeated rather than asPacked, so on encode each element is written with its own tag
     * 3 key. The constructor argument is copied into an immutable list, so later changes to the
     * caller's list do not show here.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @kotlin.jvm.JvmField
    val unknownFileIntList3: List<Int> = immutableCopyOf("unknownFileIntList3", unknownFileIntList3)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This is the adapter handed to the Message superclass in the class header.
        // LENGTH_DELIMITED is the wire type used when this message is nested in another one.
        @JvmField
        val ADAPTER: ProtoAdapter<GetSnapshotRequest> = object : ProtoAdapter<GetSnapshotRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetSnapshotRequest::class, 
            "type.googleapis.com/google.play.games.games.v1.GetSnapshotRequest", 
            Syntax.PROTO_2, 
            null, 
            "snapshot.proto"
        ) {
            // Must agree byte for byte with both encode methods. Example: only unknownFileInt4 = 5
            // gives a key byte (4 shl 3 = 32) plus one varint byte, for 2 bytes. A negative int32
            // takes a 10-byte varint, so 11 bytes.
            override fun encodedSize(value: GetSnapshotRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.unknownFileIntList3)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.unknownFileInt4)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.unknownFileInt6)
                return size
            }

            // Writes tags in ascending order, and the kept unknown bytes go last.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GetSnapshotRequest) {
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.unknownFileIntList3)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.unknownFileInt6)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. The steps therefore run backward,
            // unknown bytes first and tag 3 last, to produce the same byte order as the forward
            // encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GetSnapshotRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.unknownFileInt6)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.unknownFileIntList3)
            }

            // Tag 3 values are appended in arrival order. If tag 4 or 6 appears more than once,
            // the last value wins. Any other tag is kept by readUnknownField and handed back by
            // endMessageAndGetUnknownFields.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetSnapshotRequest {
                val unknownFileIntList3 = mutableListOf<Int>()
                var unknownFileInt4: Int? = null
                var unknownFileInt6: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which leaves the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        3 -> unknownFileIntList3.add(ProtoAdapter.INT32.decode(reader))
                        4 -> unknownFileInt4 = ProtoAdapter.INT32.decode(reader)
                        6 -> unknownFileInt6 = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSnapshotRequest(
                    unknownFileIntList3 = unknownFileIntList3,
                    unknownFileInt4 = unknownFileInt4,
                    unknownFileInt6 = unknownFileInt6,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are dropped. None of the three fields is marked redacted, so
            // their values survive.
            override fun redact(value: GetSnapshotRequest): GetSnapshotRequest {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        // Lets callers write GetSnapshotRequest.build { unknownFileInt4 = 1 } instead of chaining
        // setters.
        inline fun build(body: Builder.() -> Unit): GetSnapshotRequest {
            return Builder().apply(body).build()
        }
    }

    class Builder : Message.Builder<GetSnapshotRequest, Builder>() {
        @JvmField
        var unknownFileIntList3: List<Int> = emptyList()

        @JvmField
        var unknownFileInt4: Int? = null

        @JvmField
        var unknownFileInt6: Int? = null

        /**
         * Throws if any element is null, which Java callers can pass despite the Kotlin type.
         * Assigning the public field directly skips this check.
         */
        fun unknownFileIntList3(unknownFileIntList3: List<Int>): Builder {
            checkElementsNotNull(unknownFileIntList3)
            this.unknownFileIntList3 = unknownFileIntList3
            return this
        }

        fun unknownFileInt4(unknownFileInt4: Int?): Builder {
            this.unknownFileInt4 = unknownFileInt4
            return this
        }

        fun unknownFileInt6(unknownFileInt6: Int?): Builder {
            this.unknownFileInt6 = unknownFileInt6
            return this
        }

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, for example
         * those copied in by newBuilder.
         */
        override fun build(): GetSnapshotRequest {
            return GetSnapshotRequest(
                unknownFileIntList3 = unknownFileIntList3,
                unknownFileInt4 = unknownFileInt4,
                unknownFileInt6 = unknownFileInt6,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * The builder can share the immutable list, because replacing it in the builder leaves this
     * instance unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()

        builder.unknownFileIntList3 = unknownFileIntList3

        builder.unknownFileInt4 = unknownFileInt4
        builder.unknownFileInt6 = unknownFileInt6

        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The unknown bytes take part, so two messages with equal fields but different kept unknown
     * tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSnapshotRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (unknownFileIntList3 != other.unknownFileIntList3) return false
        if (unknownFileInt4 != other.unknownFileInt4) return false
        if (unknownFileInt6 != other.unknownFileInt6) return false
        return true
    }

    /**
     * The result is cached in the superclass field, with 0 meaning not yet computed. A message
     * whose hash is truly 0 is therefore recomputed on every call. Null fields count as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + unknownFileIntList3.hashCode()
            result = result * 37 + (unknownFileInt4 ?: 0)
            result = result * 37 + (unknownFileInt6 ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null and empty fields are left out. For example, only unknownFileInt4 = 7 prints
     * GetSnapshotRequest{unknownFileInt4=7}. Unknown bytes are never shown.
     */
    override fun toString(): String {
        val components = mutableListOf<String>()
        if (unknownFileIntList3.isNotEmpty()) components += "unknownFileIntList3=$unknownFileIntList3"
        unknownFileInt4?.let { components += "unknownFileInt4=$it" }
        unknownFileInt6?.let { components += "unknownFileInt6=$it" }
        return components.joinToString(prefix = "GetSnapshotRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including the unknown bytes. The new list
     * still passes through immutableCopyOf in the constructor.
     */
    fun copy(
        unknownFileIntList3: List<Int> = this.unknownFileIntList3,
        unknownFileInt4: Int? = this.unknownFileInt4,
        unknownFileInt6: Int? = this.unknownFileInt6,
        unknownFields: ByteString = this.unknownFields
    ): GetSnapshotRequest {
        return GetSnapshotRequest(
            unknownFileIntList3 = unknownFileIntList3,
            unknownFileInt4 = unknownFileInt4,
            unknownFileInt6 = unknownFileInt6,
            unknownFields = unknownFields
        )
    }
}

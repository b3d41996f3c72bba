/*
 * Holds a proto2 response message with a repeated GameSnapshot message at tag 1, optional strings
 * at tags 2 and 3, and an optional int32 at tag 4. It is converted to and from wire bytes by the
 * companion ADAPTER, which hands each nested element to GameSnapshot.ADAPTER. Decoding collects
 * values into locals, keeps unrecognised tags as raw bytes, and builds one immutable instance. The
 * forward and reverse encoders must emit the same bytes that encodedSize counts. Builder,
 * newBuilder and copy all end in the primary constructor, which wraps the list with
 * immutableCopyOf.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Strings are written as UTF-8 through ProtoAdapter.STRING. A null string writes no bytes, while
 * an empty string still writes its key and a zero length.
 */
class GetSnapshotResponse(
    gameSnapshot: List<GameSnapshot> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    @kotlin.jvm.JvmField
    val dataSnapshot: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2
    )
    @kotlin.jvm.JvmField
    val unknownFileString3: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3
    )
    @kotlin.jvm.JvmField
    val unknownFileInt4: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSnapshotResponse, GetSnapshotResponse.Builder>(ADAPTER, unknownFields) {

    /**
     * Each list element is encoded as its own length-delimited tag 1 entry, and its bytes come
     * from GameSnapshot.ADAPTER. The list is copied on construction, so the caller's list can
     * change without affecting this message.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.games.GameSnapshot#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    @kotlin.jvm.JvmField
    val gameSnapshot: List<GameSnapshot> = immutableCopyOf("gameSnapshot", gameSnapshot)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The superclass is given this adapter in the class header. LENGTH_DELIMITED is the wire
        // type used when this response is nested in another message.
        @JvmField
        val ADAPTER: ProtoAdapter<GetSnapshotResponse> = object : ProtoAdapter<GetSnapshotResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetSnapshotResponse::class, 
            "type.googleapis.com/google.play.games.games.v1.GetSnapshotResponse", 
            Syntax.PROTO_2, 
            null, 
            "snapshot.proto"
        ) {
            // Each element of gameSnapshot costs a key byte, a varint length and its own encoded
            // size. Example: dataSnapshot = "abc" adds a key byte (2 shl 3 or 2 = 18), a length
            // byte of 3 and 3 data bytes, for 5 bytes. Non-ASCII characters take more than one
            // UTF-8 byte each.
            override fun encodedSize(value: GetSnapshotResponse): Int {
                var size = value.unknownFields.size
                size += GameSnapshot.ADAPTER.asRepeated().encodedSizeWithTag(1, value.gameSnapshot)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dataSnapshot)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.unknownFileString3)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.unknownFileInt4)
                return size
            }

            // Tags go in ascending order, and the kept unknown bytes are written last.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GetSnapshotResponse) {
                GameSnapshot.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gameSnapshot)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dataSnapshot)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknownFileString3)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backward. Running the steps in the
            // opposite order, unknown bytes first, gives the same byte sequence as the forward
            // encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GetSnapshotResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unknownFileInt4)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unknownFileString3)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dataSnapshot)
                GameSnapshot.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gameSnapshot)
            }

            // Every tag 1 entry is decoded by GameSnapshot.ADAPTER and appended in arrival order.
            // For tags 2, 3 and 4, a later occurrence overwrites an earlier one. Any other tag is
            // saved by readUnknownField and returned by endMessageAndGetUnknownFields.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetSnapshotResponse {
                val gameSnapshot = mutableListOf<GameSnapshot>()
                var dataSnapshot: String? = null
                var unknownFileString3: String? = null
                var unknownFileInt4: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    // -1 from nextTag marks the end of this message.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> gameSnapshot.add(GameSnapshot.ADAPTER.decode(reader))
                        2 -> dataSnapshot = ProtoAdapter.STRING.decode(reader)
                        3 -> unknownFileString3 = ProtoAdapter.STRING.decode(reader)
                        4 -> unknownFileInt4 = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSnapshotResponse(
                    gameSnapshot = gameSnapshot,
                    dataSnapshot = dataSnapshot,
                    unknownFileString3 = unknownFileString3,
                    unknownFileInt4 = unknownFileInt4,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each nested element is run through GameSnapshot.ADAPTER.redact and unknown bytes are
            // cleared. The two strings and the int are kept, because none of them is marked
            // redacted.
            override fun redact(value: GetSnapshotResponse): GetSnapshotResponse {
                return value.copy(
                    gameSnapshot = value.gameSnapshot.redactElements(GameSnapshot.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        // Lets callers write GetSnapshotResponse.build { dataSnapshot = "x" } with the Builder as
        // receiver.
        inline fun build(body: Builder.() -> Unit): GetSnapshotResponse {
            return Builder().apply(body).build()
        }
    }

    class Builder : Message.Builder<GetSnapshotResponse, Builder>() {
        @JvmField
        var gameSnapshot: List<GameSnapshot> = emptyList()

        @JvmField
        var dataSnapshot: String? = null

        @JvmField
        var unknownFileString3: String? = null

        @JvmField
        var unknownFileInt4: Int? = null

        /**
         * Throws if any element is null, which Java callers could pass. Setting the public field
         * directly bypasses the check, but the constructor's copy still runs when build is called.
         */
        fun gameSnapshot(gameSnapshot: List<GameSnapshot>): Builder {
            checkElementsNotNull(gameSnapshot)
            this.gameSnapshot = gameSnapshot
            return this
        }

        fun dataSnapshot(dataSnapshot: String?): Builder {
            this.dataSnapshot = dataSnapshot
            return this
        }

        fun unknownFileString3(unknownFileString3: String?): Builder {
            this.unknownFileString3 = unknownFileString3
            return this
        }

        fun unknownFileInt4(unknownFileInt4: Int?): Builder {
            this.unknownFileInt4 = unknownFileInt4
            return this
        }

        /**
         * buildUnknownFields supplies bytes gathered through addUnknownFields, such as those
         * newBuilder copies from an existing message.
         */
        override fun build(): GetSnapshotResponse {
            return GetSnapshotResponse(
                gameSnapshot = gameSnapshot,
                dataSnapshot = dataSnapshot,
                unknownFileString3 = unknownFileString3,
                unknownFileInt4 = unknownFileInt4,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * The immutable list is shared rather than copied, since assigning a new list in the builder
     * does not alter this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()

        builder.gameSnapshot = gameSnapshot

        builder.dataSnapshot = dataSnapshot
        builder.unknownFileString3 = unknownFileString3
        builder.unknownFileInt4 = unknownFileInt4

        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknown bytes first, then the list element by element, which relies on GameSnapshot
     * equality, then the three scalar fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSnapshotResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (gameSnapshot != other.gameSnapshot) return false
        if (dataSnapshot != other.dataSnapshot) return false
        if (unknownFileString3 != other.unknownFileString3) return false
        if (unknownFileInt4 != other.unknownFileInt4) return false
        return true
    }

    /**
     * The value is cached in the superclass field and recomputed whenever it is 0, including when
     * the real hash is 0. Null strings and a null int each contribute 0 before the multiply by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gameSnapshot.hashCode()
            result = result * 37 + (dataSnapshot?.hashCode() ?: 0)
            result = result * 37 + (unknownFileString3?.hashCode() ?: 0)
            result = result * 37 + (unknownFileInt4 ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The strings go through sanitize before printing, and null or empty fields are skipped. For
     * example, unknownFileInt4 = 2 alone prints GetSnapshotResponse{unknownFileInt4=2}.
     */
    override fun toString(): String {
        val components = mutableListOf<String>()
        if (gameSnapshot.isNotEmpty()) components += "gameSnapshot=$gameSnapshot"
        dataSnapshot?.let { components += "dataSnapshot=${sanitize(it)}" }
        unknownFileString3?.let { components += "unknownFileString3=${sanitize(it)}" }
        unknownFileInt4?.let { components += "unknownFileInt4=$it" }
        return components.joinToString(prefix = "GetSnapshotResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this message's values, including the unknown bytes. Redact uses this
     * to replace only the list and the unknown bytes.
     */
    fun copy(
        gameSnapshot: List<GameSnapshot> = this.gameSnapshot,
        dataSnapshot: String? = this.dataSnapshot,
        unknownFileString3: String? = this.unknownFileString3,
        unknownFileInt4: Int? = this.unknownFileInt4,
        unknownFields: ByteString = this.unknownFields
    ): GetSnapshotResponse {
        return GetSnapshotResponse(
            gameSnapshot = gameSnapshot,
            dataSnapshot = dataSnapshot,
            unknownFileString3 = unknownFileString3,
            unknownFileInt4 = unknownFileInt4,
            unknownFields = unknownFields
        )
    }
}

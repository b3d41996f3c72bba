/*
 * Holds a proto2 message from Purchase.proto with a string-keyed map of screens (tag 1), an
 * acquire result (tag 3), a server context token as raw bytes (tag 4), an action (tag 8) and a
 * needClear flag (tag 11), on the Wire runtime. Scalar and message fields are nullable, so an
 * absent field stays distinct from false or empty bytes, while the map defaults to empty. The
 * companion ADAPTER sizes, encodes and decodes the message, routing the map through one shared map
 * adapter and keeping unrecognised tags in unknownFields. Changed instances are derived through
 * copy or Builder.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

class AcquireResponse(
    screen: Map<String, Screen> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "org.cyrovio.vending.billing.proto.AcquireResult#ADAPTER",
        schemaIndex = 1,
    )
    val acquireResult: AcquireResult? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        schemaIndex = 2,
    )
    val serverContextToken: ByteString? = null,
    @field:WireField(
        tag = 8,
        adapter = "org.cyrovio.vending.billing.proto.Action#ADAPTER",
        schemaIndex = 3,
    )
    val action: Action? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
    )
    val needClear: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcquireResponse, AcquireResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so a map the caller goes on mutating, such as the one decode
     * fills, cannot change this message afterwards; the property has no null state, only empty.
     */
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.vending.billing.proto.Screen#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val screen: Map<String, Screen> = immutableCopyOf("screen", screen)

    /**
     * The builder receives the already immutable map; assigning a new map to builder.screen
     * replaces it rather than editing it in place.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.screen = screen
        builder.acquireResult = acquireResult
        builder.serverContextToken = serverContextToken
        builder.action = action
        builder.needClear = needClear
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcquireResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (screen != other.screen) return false
        if (acquireResult != other.acquireResult) return false
        if (serverContextToken != other.serverContextToken) return false
        if (action != other.action) return false
        if (needClear != other.needClear) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The map's hash is added with no null check because screen is never null; map hashes
            // do not depend on entry order, so equal maps hash alike.
            result = result * 37 + screen.hashCode()
            result = result * 37 + (acquireResult?.hashCode() ?: 0)
            result = result * 37 + (serverContextToken?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (needClear?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is skipped in the same way null fields are, so a message with no screen
        // entries prints no screen part.
        if (screen.isNotEmpty()) result += """screen=$screen"""
        if (acquireResult != null) result += """acquireResult=$acquireResult"""
        if (serverContextToken != null) result += """serverContextToken=$serverContextToken"""
        if (action != null) result += """action=$action"""
        if (needClear != null) result += """needClear=$needClear"""
        return result.joinToString(prefix = "AcquireResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        screen: Map<String, Screen> = this.screen,
        acquireResult: AcquireResult? = this.acquireResult,
        serverContextToken: ByteString? = this.serverContextToken,
        action: Action? = this.action,
        needClear: Boolean? = this.needClear,
        unknownFields: ByteString = this.unknownFields,
    ): AcquireResponse = AcquireResponse(screen, acquireResult, serverContextToken, action, needClear, unknownFields)

    class Builder : Message.Builder<AcquireResponse, Builder>() {
        @JvmField
        var screen: Map<String, Screen> = emptyMap()

        @JvmField
        var acquireResult: AcquireResult? = null

        @JvmField
        var serverContextToken: ByteString? = null

        @JvmField
        var action: Action? = null

        @JvmField
        var needClear: Boolean? = null

        fun screen(screen: Map<String, Screen>): Builder {
            this.screen = screen
            return this
        }

        fun acquireResult(acquireResult: AcquireResult?): Builder {
            this.acquireResult = acquireResult
            return this
        }

        fun serverContextToken(serverContextToken: ByteString?): Builder {
            this.serverContextToken = serverContextToken
            return this
        }

        fun action(action: Action?): Builder {
            this.action = action
            return this
        }

        fun needClear(needClear: Boolean?): Builder {
            this.needClear = needClear
            return this
        }

        override fun build(): AcquireResponse = AcquireResponse(
            screen = screen,
            acquireResult = acquireResult,
            serverContextToken = serverContextToken,
            action = action,
            needClear = needClear,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcquireResponse> = object : ProtoAdapter<AcquireResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            AcquireResponse::class,
            "type.googleapis.com/AcquireResponse",
            Syntax.PROTO_2,
            null,
            "Purchase.proto"
        ) {
            // Built lazily on first use and then shared by every size, encode and decode call;
            // each map entry travels as its own tag-1 record holding a string key and a Screen
            // value.
            private val screenAdapter: ProtoAdapter<Map<String, Screen>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Screen.ADAPTER)
            }

            // Null fields and an empty map add nothing; a message with only needClear = true comes
            // to 2 bytes, the key (11<<3|0 = 88, one varint byte) plus one byte for the value.
            override fun encodedSize(value: AcquireResponse): Int {
                var size = value.unknownFields.size
                size += screenAdapter.encodedSizeWithTag(1, value.screen)
                size += AcquireResult.ADAPTER.encodedSizeWithTag(3, value.acquireResult)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.serverContextToken)
                size += Action.ADAPTER.encodedSizeWithTag(8, value.action)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.needClear)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcquireResponse) {
                screenAdapter.encodeWithTag(writer, 1, value.screen)
                AcquireResult.ADAPTER.encodeWithTag(writer, 3, value.acquireResult)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.serverContextToken)
                Action.ADAPTER.encodeWithTag(writer, 8, value.action)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needClear)
                writer.writeBytes(value.unknownFields)
            }

            // Runs the forward encode's steps in reverse because ReverseProtoWriter fills from the
            // end; the resulting bytes match the forward order, with tag 1 first and unknownFields
            // last.
            override fun encode(writer: ReverseProtoWriter, value: AcquireResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.needClear)
                Action.ADAPTER.encodeWithTag(writer, 8, value.action)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.serverContextToken)
                AcquireResult.ADAPTER.encodeWithTag(writer, 3, value.acquireResult)
                screenAdapter.encodeWithTag(writer, 1, value.screen)
            }

            override fun decode(reader: ProtoReader): AcquireResponse {
                // Mutable because entries arrive one tag at a time; the constructor then copies it
                // into the immutable screen property.
                val screen = mutableMapOf<String, Screen>()
                var acquireResult: AcquireResult? = null
                var serverContextToken: ByteString? = null
                var action: Action? = null
                var needClear: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes to a single-entry map that is merged in, so a
                        // key seen twice keeps the value from the later record; the other fields
                        // are plain assignments and likewise keep their last value.
                        1 -> screen += screenAdapter.decode(reader)
                        3 -> acquireResult = AcquireResult.ADAPTER.decode(reader)
                        4 -> serverContextToken = ProtoAdapter.BYTES.decode(reader)
                        8 -> action = Action.ADAPTER.decode(reader)
                        11 -> needClear = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcquireResponse(
                    screen = screen,
                    acquireResult = acquireResult,
                    serverContextToken = serverContextToken,
                    action = action,
                    needClear = needClear,
                    unknownFields = unknownFields
                )
            }

            // The map's Screen values, acquireResult and action are passed through their own
            // adapters' redact; serverContextToken and needClear are not given to copy, so they
            // keep their values, and unknownFields is dropped.
            override fun redact(value: AcquireResponse): AcquireResponse = value.copy(
                screen = value.screen.redactElements(Screen.ADAPTER),
                acquireResult = value.acquireResult?.let(AcquireResult.ADAPTER::redact),
                action = value.action?.let(Action.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
        inline
        /**
         * Applies a Builder-scoped block to a fresh Builder and builds it, for example
         * AcquireResponse.build { needClear = true }.
         */
        fun build(body: Builder.() -> Unit): AcquireResponse = Builder().apply(body).build()
    }
}

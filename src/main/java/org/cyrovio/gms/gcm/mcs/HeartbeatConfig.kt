/*
 * Holds one HeartbeatConfig protocol-buffer message from mcs.proto, with an optional bool at tag
 * 1, a string at tag 2 and an int32 at tag 3, and converts it to and from bytes through the
 * companion ADAPTER. The data path runs from bytes through ADAPTER.decode into an immutable
 * instance, and from an instance through one of the two encode overloads back to bytes. Changes
 * are made through Builder or copy, and both preserve unrecognized tags held in unknownFields. The
 * cached hash relies on the instance never changing after construction.
 */
package org.cyrovio.gms.gcm.mcs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class HeartbeatConfig(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                schemaIndex = 0
        )
        val upload_stat: Boolean? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                schemaIndex = 1
        )
        val ip: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                schemaIndex = 2
        )
        val interval_ms: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatConfig, HeartbeatConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a builder with every field and the unknown bytes, so an unmodified build() yields a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.upload_stat = upload_stat
        builder.ip = ip
        builder.interval_ms = interval_ms
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatConfig) return false
        // Differing unknown bytes make two configs unequal even when upload_stat, ip and
        // interval_ms match.
        if (unknownFields != other.unknownFields) return false
        if (upload_stat != other.upload_stat) return false
        if (ip != other.ip) return false
        if (interval_ms != other.interval_ms) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed. Example:
     * upload_stat=false (Boolean hash 1237), ip=null, interval_ms=30000 and an unknown-field hash
     * h give ((h*37+1237)*37+0)*37+30000.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (upload_stat?.hashCode() ?: 0)
            result = result * 37 + (ip?.hashCode() ?: 0)
            result = result * 37 + (interval_ms ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (upload_stat != null) result += """upload_stat=$upload_stat"""
        // The ip string is passed through Wire's sanitize before printing, while the other fields
        // print as their plain values.
        if (ip != null) result += """ip=${sanitize(ip)}"""
        if (interval_ms != null) result += """interval_ms=$interval_ms"""
        return result.joinToString(prefix = "HeartbeatConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so copy(ip = null) clears only ip and leaves the unknown
     * bytes attached.
     */
    fun copy(
            upload_stat: Boolean? = this.upload_stat,
            ip: String? = this.ip,
            interval_ms: Int? = this.interval_ms,
            unknownFields: ByteString = this.unknownFields
    ): HeartbeatConfig = HeartbeatConfig(upload_stat, ip, interval_ms, unknownFields)

    /**
     * Mutable form used by newBuilder, the build DSL and Java code through the JvmField fields;
     * each setter returns this builder so calls can be chained.
     */
    class Builder : Message.Builder<HeartbeatConfig, Builder>() {
        @JvmField
        var upload_stat: Boolean? = null

        @JvmField
        var ip: String? = null

        @JvmField
        var interval_ms: Int? = null

        /**
         * Sets [HeartbeatConfig.upload_stat].
         */
        fun upload_stat(upload_stat: Boolean?): Builder {
            this.upload_stat = upload_stat
            return this
        }

        /**
         * Sets [HeartbeatConfig.ip].
         */
        fun ip(ip: String?): Builder {
            this.ip = ip
            return this
        }

        /**
         * Sets [HeartbeatConfig.interval_ms].
         */
        fun interval_ms(interval_ms: Int?): Builder {
            this.interval_ms = interval_ms
            return this
        }

        // The builder's collected unknown bytes become the new message's unknownFields.
        override fun build(): HeartbeatConfig = HeartbeatConfig(
                upload_stat = upload_stat,
                ip = ip,
                interval_ms = interval_ms,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatConfig> = object : ProtoAdapter<HeartbeatConfig>(
                FieldEncoding.LENGTH_DELIMITED, 
                HeartbeatConfig::class, 
                "type.googleapis.com/HeartbeatConfig", 
                Syntax.PROTO_2, 
                null, 
                "mcs.proto"
        ) {
            // Null fields cost nothing. Example: only upload_stat=true with no unknown bytes gives
            // 1 tag byte plus 1 value byte, for 2 in total.
            override fun encodedSize(value: HeartbeatConfig): Int = value.unknownFields.size +
            BOOL.encodedSizeWithTag(1, value.upload_stat) +
            STRING.encodedSizeWithTag(2, value.ip) +
            INT32.encodedSizeWithTag(3, value.interval_ms)

            // Writes the set fields in tag order and the unknown bytes after them.
            override fun encode(writer: ProtoWriter, value: HeartbeatConfig) {
                BOOL.encodeWithTag(writer, 1, value.upload_stat)
                STRING.encodeWithTag(writer, 2, value.ip)
                INT32.encodeWithTag(writer, 3, value.interval_ms)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so the unknown bytes go first and
            // tag 1 goes last, which gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: HeartbeatConfig) {
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 3, value.interval_ms)
                STRING.encodeWithTag(writer, 2, value.ip)
                BOOL.encodeWithTag(writer, 1, value.upload_stat)
            }

            // Missing tags leave their field null, and a repeated tag keeps the last value read.
            // Tags other than 1 to 3 go to readUnknownField, and forEachTag returns those bytes as
            // unknownFields.
            override fun decode(reader: ProtoReader): HeartbeatConfig {
                var upload_stat: Boolean? = null
                var ip: String? = null
                var interval_ms: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> upload_stat = BOOL.decode(reader)
                        2 -> ip = STRING.decode(reader)
                        3 -> interval_ms = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatConfig(
                        upload_stat = upload_stat,
                        ip = ip,
                        interval_ms = interval_ms,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed, because none of the three fields is marked as
            // redacted.
            override fun redact(value: HeartbeatConfig): HeartbeatConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies body to a new Builder, as in build { interval_ms = 60000 }, and then builds the
         * message.
         */
        fun build(body: Builder.() -> Unit): HeartbeatConfig {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

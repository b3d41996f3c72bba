/*
 * Wraps one optional package name as an immutable proto2 message using Wire. It keeps unrecognised
 * fields as raw bytes so they survive a decode and re-encode. The companion's ADAPTER decodes tag
 * 1 into packageName and collects every other tag into unknownFields. The two encoders write tag 1
 * and then append those bytes. New instances come from the Builder, reached through newBuilder or
 * the companion build function, or from copy.
 */
package org.cyrovio.gms.auth.capabilities.proto

import com.squareup.wire.internal.sanitize

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class VisibilityPackage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    @JvmField
    val packageName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<VisibilityPackage, VisibilityPackage.Builder>(ADAPTER, unknownFields) {

    /**
     * Unknown fields are copied in too, so a round trip through the builder keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.packageName = packageName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : Message.Builder<VisibilityPackage, Builder>() {
        @JvmField
        var packageName: String? = null

        /**
         * Returns the same builder so calls can be chained before build.
         */
        fun packageName(packageName: String?): Builder {
            this.packageName = packageName
            return this
        }

        override fun build(): VisibilityPackage {
            return VisibilityPackage(
                packageName = this.packageName,
                unknownFields = this.buildUnknownFields()
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VisibilityPackage) return false
        // Two messages with the same packageName but different unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached after the first computation, and 0 means not cached, so a true hash
        // of 0 is recomputed on each call. With an unknown-field hash h and packageName "a", the
        // result is h * 37 + 97.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (packageName?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An unset name prints as just VisibilityPackage{}.
        if (packageName != null) result += """packageName=${sanitize(packageName)}"""
        return result.joinToString(prefix = "VisibilityPackage{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, so a call that names only unknownFields changes only that.
     */
    fun copy(
        packageName: String? = this.packageName,
        unknownFields: ByteString = this.unknownFields
    ): VisibilityPackage {
        return VisibilityPackage(
            packageName = packageName,
            unknownFields = unknownFields
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VisibilityPackage> = object : ProtoAdapter<VisibilityPackage>(
            FieldEncoding.LENGTH_DELIMITED,
            VisibilityPackage::class,
            "type.googleapis.com/VisibilityPackage",
            Syntax.PROTO_2,
            null,
            "account_state.proto"
        ) {
            // A null name adds nothing, because encodedSizeWithTag returns 0 for null. The total
            // must agree with the bytes encode produces.
            override fun encodedSize(value: VisibilityPackage): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
                return size
            }

            // Unknown bytes go last, after tag 1.
            override fun encode(writer: ProtoWriter, value: VisibilityPackage) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing prepends, so the unknown bytes are written first and end up after
            // tag 1, matching the forward encoder's layout.
            override fun encode(writer: ReverseProtoWriter, value: VisibilityPackage) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
            }

            override fun decode(reader: ProtoReader): VisibilityPackage {
                var packageName: String? = null
                // If tag 1 repeats, only the last value is kept. Any other tag is kept as raw
                // bytes in the returned ByteString, and a missing tag 1 leaves packageName null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VisibilityPackage(
                    packageName = packageName,
                    unknownFields = unknownFields
                )
            }

            // Keeps packageName and drops only the unknown fields.
            override fun redact(value: VisibilityPackage): VisibilityPackage {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Applies the lambda to a fresh Builder and returns the built message.
         */
        fun build(body: Builder.() -> Unit): VisibilityPackage {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}

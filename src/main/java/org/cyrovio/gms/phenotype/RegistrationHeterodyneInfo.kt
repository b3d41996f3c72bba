/*
 * Holds one optional string field, tag 1, as a proto2 Wire message, and keeps every other field it
 * decodes as raw unknown-field bytes so that re-encoding loses nothing. The companion ADAPTER
 * turns bytes into instances and back. The newBuilder, copy and Builder members move the field and
 * the unknown bytes between immutable instances and a mutable builder. Equality, hashing and the
 * encoded form all count both the field and the unknown bytes.
 */
package org.cyrovio.gms.phenotype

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

class RegistrationHeterodyneInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
    val configPackage: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RegistrationHeterodyneInfo, RegistrationHeterodyneInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.configPackage = configPackage
        // Carries the unknown bytes over so that a message rebuilt from this builder still
        // re-encodes fields this class does not declare.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistrationHeterodyneInfo) return false
        // Unknown bytes take part in equality, so two instances with the same configPackage but
        // different unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        return configPackage == other.configPackage
    }

    override fun hashCode(): Int {
        // The inherited hashCode slot caches the result, and 0 means not yet computed, so a hash
        // that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (configPackage?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * A null configPackage is left out entirely, so a message with no field set prints with empty
     * braces.
     */
    override fun toString(): String = "RegistrationHeterodyneInfo{${
        mutableListOf<String>().apply {
            if (configPackage != null) add("configPackage=${sanitize(configPackage)}")
        }.joinToString(separator = ", ")
    }}"

    fun copy(
        configPackage: String? = this.configPackage,
        unknownFields: ByteString = this.unknownFields
    ): RegistrationHeterodyneInfo = RegistrationHeterodyneInfo(configPackage, unknownFields)

    class Builder : Message.Builder<RegistrationHeterodyneInfo, Builder>() {
        @JvmField
        var configPackage: String? = null

        fun configPackage(configPackage: String?): Builder {
            this.configPackage = configPackage
            return this
        }

        override fun build(): RegistrationHeterodyneInfo {
            return RegistrationHeterodyneInfo(
                configPackage = configPackage,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistrationHeterodyneInfo> = object :
            ProtoAdapter<RegistrationHeterodyneInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                RegistrationHeterodyneInfo::class,
                "type.googleapis.com/org.cyrovio.gms.phenotype.RegistrationHeterodyneInfo",
                Syntax.PROTO_2,
                null,
                "phenotype.proto"
            ) {
            override fun encodedSize(value: RegistrationHeterodyneInfo): Int {
                // A null configPackage adds nothing, because the STRING adapter reports zero size
                // for a null value, and the unknown bytes count at their stored length.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.configPackage)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RegistrationHeterodyneInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configPackage)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // places them after field 1, matching the forward encode order.
            override fun encode(writer: ReverseProtoWriter, value: RegistrationHeterodyneInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configPackage)
            }

            override fun decode(reader: ProtoReader): RegistrationHeterodyneInfo {
                var _configPackage: String? = null
                // forEachTag returns the bytes of every field passed to readUnknownField; if tag 1
                // appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> _configPackage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RegistrationHeterodyneInfo(configPackage = _configPackage, unknownFields = unknownFields)
            }

            // Only the unknown bytes are dropped; configPackage is kept as it is.
            override fun redact(value: RegistrationHeterodyneInfo): RegistrationHeterodyneInfo =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the block on a fresh Builder, so build { configPackage = "x" } gives an instance
         * with that value and no unknown fields unless the block adds some.
         */
        inline fun build(body: Builder.() -> Unit): RegistrationHeterodyneInfo = Builder().apply(body).build()
    }
}

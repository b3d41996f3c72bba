/*
 * Defines the protobuf response message GetFamilyManagementConfigResponse as an immutable Wire
 * message that holds two optional nested messages, FamilyConfigExtra and FamilyConfigMain.
 * Decoding through the companion ADAPTER hands each nested tag to that type's own adapter, and any
 * other tag is kept as raw bytes in unknownFields. Encoding writes the two nested messages and
 * then those raw bytes, so unknown data survives a round trip. Builder, copy and the build DSL
 * make new values without changing an existing one.
 */
package org.cyrovio.gms.family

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
 * Both nested fields are nullable, and a null field is not written at all when encoding.
 */
class GetFamilyManagementConfigResponse(
    @field:WireField(
        tag = 1,
        adapter = "org.cyrovio.gms.family.FamilyConfigExtra#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val configExtra: FamilyConfigExtra? = null,
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.family.FamilyConfigMain#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val configMain: FamilyConfigMain? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFamilyManagementConfigResponse, GetFamilyManagementConfigResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both nested references and the raw unknownFields, so a rebuilt message still encodes
     * the same unknown tags.
     */
    override fun newBuilder(): Builder =
        Builder().also {
            it.configExtra = configExtra
            it.configMain = configMain
            it.addUnknownFields(unknownFields)
        }

    /**
     * Equality also depends on unknownFields, so two responses that differ only in tags this class
     * does not know are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFamilyManagementConfigResponse) return false
        return unknownFields == other.unknownFields &&
            configExtra == other.configExtra &&
            configMain == other.configMain
    }

    /**
     * Computed once and stored in the inherited hashCode field, which is 0 while no hash has been
     * computed; a hash that really is 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (configExtra?.hashCode() ?: 0)
            result = result * 37 + (configMain?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and each nested value is shown through its own toString.
     */
    override fun toString(): String = buildList {
        configExtra?.let { add("configExtra=$it") }
        configMain?.let { add("configMain=$it") }
    }.joinToString(
        prefix = "GetFamilyManagementConfigResponse{",
        separator = ", ",
        postfix = "}",
    )

    /**
     * Arguments that are left out keep this instance's values, so copy() with no arguments gives
     * an equal message.
     */
    fun copy(
        configExtra: FamilyConfigExtra? = this.configExtra,
        configMain: FamilyConfigMain? = this.configMain,
        unknownFields: ByteString = this.unknownFields,
    ) = GetFamilyManagementConfigResponse(
        configExtra = configExtra,
        configMain = configMain,
        unknownFields = unknownFields,
    )

    /**
     * Fields start as null and setters can be chained; build does not check that either config is
     * present.
     */
    class Builder : Message.Builder<GetFamilyManagementConfigResponse, Builder>() {
        @JvmField
        var configExtra: FamilyConfigExtra? = null

        @JvmField
        var configMain: FamilyConfigMain? = null

        /** Assign [configExtra].*/
        fun configExtra(configExtra: FamilyConfigExtra?): Builder = apply { this.configExtra = configExtra }

        /** Assign [configMain].*/
        fun configMain(configMain: FamilyConfigMain?): Builder = apply { this.configMain = configMain }

        // The new message's unknownFields come from whatever was passed to addUnknownFields, for
        // example by newBuilder.
        override fun build() = GetFamilyManagementConfigResponse(
            configExtra = configExtra,
            configMain = configMain,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0

        /**
         * Proto2 adapter for the response type URL; it delegates each nested field to that field
         * type's ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetFamilyManagementConfigResponse> = object : ProtoAdapter<GetFamilyManagementConfigResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetFamilyManagementConfigResponse::class,
            "type.googleapis.com/google.familymanagement.v1.GetFamilyManagementConfigResponse",
            Syntax.PROTO_2,
            null,
            "familymanagement.proto"
        ) {
            // Each present nested message costs one key byte, a length prefix and its body. For
            // example, if configMain alone encodes to 5 bytes, this returns 1 + 1 + 5 = 7 plus
            // unknownFields.size.
            override fun encodedSize(value: GetFamilyManagementConfigResponse): Int = FamilyConfigExtra.ADAPTER.encodedSizeWithTag(1, value.configExtra) +
                FamilyConfigMain.ADAPTER.encodedSizeWithTag(2, value.configMain) +
                value.unknownFields.size

            // Writes tag 1 before tag 2, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: GetFamilyManagementConfigResponse) {
                FamilyConfigExtra.ADAPTER.encodeWithTag(writer, 1, value.configExtra)
                FamilyConfigMain.ADAPTER.encodeWithTag(writer, 2, value.configMain)
                writer.writeBytes(value.unknownFields)
            }

            // Runs back to front because the reverse writer prepends, so the output has the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetFamilyManagementConfigResponse) {
                writer.writeBytes(value.unknownFields)
                FamilyConfigMain.ADAPTER.encodeWithTag(writer, 2, value.configMain)
                FamilyConfigExtra.ADAPTER.encodeWithTag(writer, 1, value.configExtra)
            }

            override fun decode(reader: ProtoReader): GetFamilyManagementConfigResponse {
                var configExtra: FamilyConfigExtra? = null
                var configMain: FamilyConfigMain? = null
                // A nested tag that appears again replaces the earlier decoded value, and
                // unrecognized tags are collected into the returned unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> configExtra = FamilyConfigExtra.ADAPTER.decode(reader)
                        2 -> configMain = FamilyConfigMain.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFamilyManagementConfigResponse(
                    configExtra = configExtra,
                    configMain = configMain,
                    unknownFields = unknownFields,
                )
            }

            // Both nested messages go through their own redact, and unknownFields is cleared so
            // that no unrecognized data is kept.
            override fun redact(value: GetFamilyManagementConfigResponse): GetFamilyManagementConfigResponse = value.copy(
                configExtra = value.configExtra?.let(FamilyConfigExtra.ADAPTER::redact),
                configMain = value.configMain?.let(FamilyConfigMain.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Runs the lambda on a fresh Builder and returns the built response.
         */
        fun build(body: Builder.() -> Unit): GetFamilyManagementConfigResponse = Builder().apply(body).build()
    }
}

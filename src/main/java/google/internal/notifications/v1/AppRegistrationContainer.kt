/*
 * Wraps an optional AppRegistration as field 1 of an outer protobuf message, where it is the only
 * member of the appRegistrationChoice oneof. For size, encode, decode and redact, the adapter
 * delegates the nested message to AppRegistration.ADAPTER. Like the inner type, it keeps any other
 * tag as unknown bytes. Builder, copy, equality and hashing follow the same scheme as
 * AppRegistration, and the nested message is compared and hashed through its own equals and
 * hashCode.
 */
package google.internal.notifications.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AppRegistrationContainer(
    @field:WireField(
        tag = 1,
        adapter = "google.internal.notifications.v1.AppRegistration#ADAPTER",
        oneofName = "appRegistrationChoice",
        schemaIndex = 0
    )
    @JvmField
    val appRegistration: AppRegistration? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppRegistrationContainer, AppRegistrationContainer.Builder>(ADAPTER, unknownFields) {
    /**
     * Passes the same nested message reference to the builder rather than copying it, along with
     * the unknown bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.appRegistration = appRegistration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The nested comparison uses AppRegistration.equals, so the inner message's unknown bytes also
     * affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppRegistrationContainer) return false
        if (unknownFields != other.unknownFields) return false
        if (appRegistration != other.appRegistration) return false
        return true
    }

    /**
     * Uses the same cached scheme as AppRegistration: 0 means not yet computed, and a null nested
     * message adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (appRegistration?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The nested message is rendered through its own toString, for example
     * AppRegistrationContainer{appRegistration=AppRegistration{androidId=5}}. An empty container
     * prints AppRegistrationContainer{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (appRegistration != null) result += """appRegistration=$appRegistration"""
        return result.joinToString(prefix = "AppRegistrationContainer{", separator = ", ", postfix =
                "}")
    }

    fun copy(
        appRegistration: AppRegistration? = this.appRegistration,
        unknownFields: ByteString = this.unknownFields
    ): AppRegistrationContainer = AppRegistrationContainer(appRegistration, unknownFields)

    class Builder : Message.Builder<AppRegistrationContainer, Builder>() {
        @JvmField
        var appRegistration: AppRegistration? = null

        fun appRegistration(appRegistration: AppRegistration?) = apply {
            this.appRegistration = appRegistration
        }

        override fun build(): AppRegistrationContainer = AppRegistrationContainer(
            appRegistration = appRegistration,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppRegistrationContainer> = object :
                ProtoAdapter<AppRegistrationContainer>(
            FieldEncoding.LENGTH_DELIMITED,
            AppRegistrationContainer::class,
            "type.googleapis.com/google.internal.notifications.v1.AppRegistrationContainer",
            Syntax.PROTO_2,
            null,
            "registration.proto"
        ) {
            // The nested field is length-delimited. For an inner message of 7 bytes, this adds 1
            // tag byte, 1 length byte and the 7 payload bytes, which is 9 in total. A null nested
            // message adds 0.
            override fun encodedSize(`value`: AppRegistrationContainer): Int {
                var size = value.unknownFields.size
                size += AppRegistration.ADAPTER.encodedSizeWithTag(1, value.appRegistration)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AppRegistrationContainer) {
                AppRegistration.ADAPTER.encodeWithTag(writer, 1, value.appRegistration)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer fills from back to front,
            // which places them after field 1 in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: AppRegistrationContainer) {
                writer.writeBytes(value.unknownFields)
                AppRegistration.ADAPTER.encodeWithTag(writer, 1, value.appRegistration)
            }

            // A repeated tag 1 replaces the earlier inner message instead of merging with it. Any
            // other tag is kept as unknown bytes.
            override fun decode(reader: ProtoReader): AppRegistrationContainer {
                var appRegistration: AppRegistration? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> appRegistration = AppRegistration.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
                return AppRegistrationContainer(
                    appRegistration = appRegistration,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested message through its own adapter, which clears the inner unknown
            // bytes, and also clears the container's own unknown bytes.
            override fun redact(`value`: AppRegistrationContainer): AppRegistrationContainer =
                    value.copy(
                appRegistration = value.appRegistration?.let {
                    AppRegistration.ADAPTER.redact(it)
                },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Same builder helper as AppRegistration.build: it runs block against a new Builder and
         * returns the built container.
         */
        inline fun build(block: Builder.() -> Unit): AppRegistrationContainer = 
      Builder().apply(block).build()
    }
}
